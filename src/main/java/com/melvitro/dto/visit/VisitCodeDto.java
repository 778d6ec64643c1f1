/*
 * Holds one visit code record as seven String slots in the inherited values array, with a parallel
 * modified byte array that every setter flags. The int constants are the slot indexes, and
 * setDtoValue uses them to route a generic tag to the matching typed setter. createFilterElement
 * turns the non-null slots into equality conditions for a Filter query. The dump methods write
 * every slot as text, and externalization delegates to DtoBase.
 */
package com.melvitro.dto.visit;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(namespace="http://server.wsdl.spirit.com/",name="visitCodeDto")
public class VisitCodeDto extends DtoBase implements Externalizable {

	/**
	 * Slot indexes into values and modified; the field definitions in VisitCodeDtoHandle give the
	 * same positions 0 to 6, so reordering one side breaks the column mapping.
	 */
	public final static int Pk = 0;
	public final static int VisitPk = 1;
	public final static int CodeValue = 2;
	public final static int CodingSchemeDesignator = 3;
	public final static int CodingSchemeVersion = 4;
	public final static int CodeMeaning = 5;
	public final static int RelationType = 6;

	/**
	 * Both arrays get one entry per constant (7); dtoDictIndex 28 is the number VisitCodeDtoHandle
	 * looks for in dtoHandles.
	 */
	public VisitCodeDto() {
		values = new Object[7];
		modified = new byte[7];
		dtoDictIndex = 28;
		dtoGroupIndex = 1;
	}

	/**
	 * The given arrays are stored by reference and must hold at least 7 entries, or the accessors
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public VisitCodeDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 28;
		dtoGroupIndex = 1;
	}

	public String getPk() {
		return (String) values[Pk];
	}
	/**
	 * Each setter sets the slot's modified flag to 1 before storing, and the handle's update path
	 * reads these flags through getAllModifiedFields.
	 */
	public void setPk(String v) {
		modified[Pk] = 1;
		values[Pk] = v;
	}
	public String getVisitPk() {
		return (String) values[VisitPk];
	}
	public void setVisitPk(String v) {
		modified[VisitPk] = 1;
		values[VisitPk] = v;
	}
	public String getCodeValue() {
		return (String) values[CodeValue];
	}
	public void setCodeValue(String v) {
		modified[CodeValue] = 1;
		values[CodeValue] = v;
	}
	public String getCodingSchemeDesignator() {
		return (String) values[CodingSchemeDesignator];
	}
	public void setCodingSchemeDesignator(String v) {
		modified[CodingSchemeDesignator] = 1;
		values[CodingSchemeDesignator] = v;
	}
	public String getCodingSchemeVersion() {
		return (String) values[CodingSchemeVersion];
	}
	public void setCodingSchemeVersion(String v) {
		modified[CodingSchemeVersion] = 1;
		values[CodingSchemeVersion] = v;
	}
	public String getCodeMeaning() {
		return (String) values[CodeMeaning];
	}
	public void setCodeMeaning(String v) {
		modified[CodeMeaning] = 1;
		values[CodeMeaning] = v;
	}
	public String getRelationType() {
		return (String) values[RelationType];
	}
	public void setRelationType(String v) {
		modified[RelationType] = 1;
		values[RelationType] = v;
	}
	public Object[] getValues() {
		return values;
	}
	public void setValues(Object[] o) {
		// All fields are flagged as modified before the array is replaced, so a later update
		// writes every column.
		setAllModifiedFields(true);
		this.values = o;
	}

	/**
	 * Maps a numeric tag to its setter, for example tag 2 calls setCodeValue; a value that is not
	 * a String throws ClassCastException, and a tag outside 0 to 6 throws.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == Pk)
			this.setPk((String) value);
		else if (tag == VisitPk)
			this.setVisitPk((String) value);
		else if (tag == CodeValue)
			this.setCodeValue((String) value);
		else if (tag == CodingSchemeDesignator)
			this.setCodingSchemeDesignator((String) value);
		else if (tag == CodingSchemeVersion)
			this.setCodingSchemeVersion((String) value);
		else if (tag == CodeMeaning)
			this.setCodeMeaning((String) value);
		else if (tag == RelationType)
			this.setRelationType((String) value);
		else
			throw new Exception("Unknown VisitCodeDto Tag:" + tag);
	}

	/**
	 * This DTO holds no child DTOs, so each child accessor always throws.
	 */
	public Object getDto(int dtoDictIndex) throws Exception {
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public void addOrSetDto(DtoBase dto) throws Exception { 
		short dtoDictIndex = dto.getDtoDictIndex();
		
		
		
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}
	
	public void setDto(int arrayId ,Object dto) throws Exception { 
		throw new Exception("addDto .. Unknown dtoDictIndex" + arrayId);
	}
	
	/**
	 * Each non-null field becomes an "=" condition; the first one opens the group, either OR or
	 * AND, and every later one is joined the same way.
	 */
	public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
		FilterElement fel = null;
		FilterValue fv;
		// With a parent element the fetch is joined to it; otherwise it starts a standalone
		// relation.
		if (parentfel != null) {
			fel = f.createFetchResultAndRelationJoin(parentfel, new VisitCodeDtoHandle());
		} else {
			fel = f.createFetchResultAndRelation(new VisitCodeDtoHandle());

		}
		FilterGroup fgrp = null;
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				// The slot index becomes the field number, so a non-null slot 2 holding "X" yields
				// the condition CodeValue = "X".
				fv = new FilterValue(i, "=", values[i]);
				if (fgrp == null) {
					if (isORRelation)
						fgrp = fel.createORFilterGroup(fv);
					else
						fgrp = fel.createANDFilterGroup(fv);
				} else if (isORRelation)
					fel.createORFilterGroup(fv);
				else
					fgrp.setANDValue(fv);
			}
		}

		return fel;
	}

	public String toString() {
		return toStringDto(false, false);
	}

	/**
	 * The stream is closed in finally, and if dumping fails the stack trace is printed and
	 * whatever was already written is still returned.
	 */
	public String toStringDto(boolean dumpChilds, boolean dumpAll) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			try {
				dumpDto(out, dumpChilds, dumpAll);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out.toString();
	}

	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
		try {
			dumpDto(out, dumpChilds, dumpAll, new HashMap());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * real dump method
	 */
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
		int i;
		out.write(("*********************** d u m p D t o VisitCodeDto ****** S T A R T ******\n").getBytes());

		i = Pk;
		out.write(("********  Pk = '" + (values[i] + "'\n")).getBytes());
		i = VisitPk;
		out.write(("********  VisitPk = '" + (values[i] + "'\n")).getBytes());
		i = CodeValue;
		out.write(("********  CodeValue = '" + (values[i] + "'\n")).getBytes());
		i = CodingSchemeDesignator;
		out.write(("********  CodingSchemeDesignator = '" + (values[i] + "'\n")).getBytes());
		i = CodingSchemeVersion;
		out.write(("********  CodingSchemeVersion = '" + (values[i] + "'\n")).getBytes());
		i = CodeMeaning;
		out.write(("********  CodeMeaning = '" + (values[i] + "'\n")).getBytes());
		i = RelationType;
		out.write(("********  relationType = '" + (values[i] + "'\n")).getBytes());

		// Records this class name in the shared map with a null value.
		map.put("VisitCodeDto", null);

		if ((dumpChilds || dumpAll)) {
			// check the childs
			if (!dumpAll) {
				dumpChilds = false;
			}
		}
	}

	
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		// Flushes after the base class has written its state.
		out.flush();
	}
	
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
	{
		super.readExternal(in);
	}


}
