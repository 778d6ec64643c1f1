/*
 * Holds one row of six string columns in a values array, with a parallel modified array that each
 * setter flags for its slot. The index constants tie the typed setters, setDtoValue,
 * createFilterElement and dumpDto to the same slots 0 to 5. createFilterElement turns the non-null
 * slots into equality conditions on a query Filter, and toStringDto/dumpDto render the slots as
 * text. This type has no child DTOs, so getDto, addOrSetDto and setDto throw for any index.
 * Externalization is handed to DtoBase.
 */
package com.melvitro.dto.series;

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

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "requestAttributeSpsDto")
public class RequestAttributeSpsDto extends DtoBase implements
		Externalizable {

	/**
	 * Slot indexes into values and modified; they match the sixth argument of each DTOFieldDef in
	 * RequestAttributeSpsDtoHandle, so column i of the table maps to values[i].
	 */
	public static final int Pk = 0;
	public static final int SeriesRequestAttributePk = 1;
	public static final int CodeValue = 2;
	public static final int CodingSchemeDesignator = 3;
	public static final int CodingSchemeVersion = 4;
	public static final int CodeMeaning = 5;
	
	public RequestAttributeSpsDto() {
		// Both arrays need one slot per constant; a setter writes 1 into modified at its own
		// index.
		values = new Object[6];
		modified = new byte[6];

		// The same dictionary index 13 is passed to the handle's super constructor and is the
		// entry the handle looks for in dtoHandles.
		dtoDictIndex = 13;
		dtoGroupIndex = 1;
	}

	/**
	 * The given arrays are assigned as they are, so they must have length 6; childsParents is not
	 * stored.
	 */
	public RequestAttributeSpsDto(Object[] values,
			byte[] modified,
			Object[] childsParents) {

		this.values = values;
		this.modified = modified;

		dtoDictIndex = 13;
		dtoGroupIndex = 1;
	}

	public String getPk() {
		return (String) values[0];
	}

	public void setPk(String Pk) {
		modified[0] = 1;
		values[0] = Pk;
	}

	public String getSeriesRequestAttributePk() {
		return (String) values[1];
	}

	public void setSeriesRequestAttributePk(String SeriesRequestAttributePk) {
		modified[1] = 1;
		values[1] = SeriesRequestAttributePk;
	}

	public String getCodeValue() {
		return (String) values[2];
	}

	public void setCodeValue(String CodeValue) {
		modified[2] = 1;
		values[2] = CodeValue;
	}

	public String getCodingSchemeDesignator() {
		return (String) values[3];
	}

	public void setCodingSchemeDesignator(String CodingSchemeDesignator) {
		modified[3] = 1;
		values[3] = CodingSchemeDesignator;
	}

	public String getCodingSchemeVersion() {
		return (String) values[4];
	}

	public void setCodingSchemeVersion(String CodingSchemeVersion) {
		modified[4] = 1;
		values[4] = CodingSchemeVersion;
	}

	public String getCodeMeaning() {
		return (String) values[5];
	}

	public void setCodeMeaning(String CodeMeaning) {
		modified[5] = 1;
		values[5] = CodeMeaning;
	}

	
	@Override
	public Object[] getValues() {
		return values;
	}

	/**
	 * Every field is flagged modified before the new array replaces the old one.
	 */
	public void setValues(Object[] values) {
		setAllModifiedFields(true);

		this.values = values;
	}

	/**
	 * Goes through the typed setters so the modified flag is set; a non-String value fails the
	 * cast, and a tag outside 0 to 5 throws.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == Pk) {
			setPk((String) value);
		} else if (tag == SeriesRequestAttributePk) {
			setSeriesRequestAttributePk((String) value);
		} else if (tag == CodeValue) {
			setCodeValue((String) value);
		} else if (tag == CodingSchemeDesignator) {
			setCodingSchemeDesignator((String) value);
		} else if (tag == CodingSchemeVersion) {
			setCodingSchemeVersion((String) value);
		} else if (tag == CodeMeaning) {
			setCodeMeaning((String) value);
		} 
		else throw new Exception("Unknown RequestAttributeSpsDto Tag:" + tag);
	}

	public Object getDto(int dtoDictIndex) throws Exception {
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	/**
	 * No child DTO can be attached, so every call throws with the argument's dictionary index.
	 */
	public void addOrSetDto(DtoBase obj) throws Exception {
		short dtoDictIndex = obj.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public void setDto(int dtoDictIndex,
			Object obj) throws Exception {
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public FilterElement createFilterElement(Filter f,
			FilterElement parentfel,
			boolean isORRelation) {

		FilterElement fel;
		// With a parent element the fetch result is joined to it; without one it starts a
		// standalone fetch.
		if (parentfel != null) {
			fel = f.createFetchResultAndRelationJoin(parentfel, new
					RequestAttributeSpsDtoHandle());
		} else {
			fel = f.createFetchResultAndRelation(new RequestAttributeSpsDtoHandle());
		}

		FilterGroup fgrp = null;
		// Each non-null field becomes an "=" condition keyed by its index; the first one opens the
		// group and the rest are ORed when isORRelation is set, else ANDed.
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				// The FilterValue is keyed by the slot index, not by a column name.
				FilterValue fv = new FilterValue(i, "=", values[i]);

				if (fgrp == null) {
					if (isORRelation)
						fgrp = fel.createORFilterGroup(fv);
					else
						fgrp = fel.createANDFilterGroup(fv);
				} else if (isORRelation) {
					// Example: Pk and CodeValue set with isORRelation true give two separate OR
					// groups; with false they give one AND group holding both values.
					fel.createORFilterGroup(fv);
				} else {
					fgrp.setANDValue(fv);
				}
			}
		}

		// If every slot is null, the element carries no filter group at all.
		return fel;
	}

	@Override
	public String toString() {
		return toStringDto(false, false);
	}

	public String toStringDto(boolean dumpChilds, boolean dumpAll) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// The stream is closed in finally; any exception is only printed, and whatever text was
		// written so far is returned.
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

	public void dumpDto(OutputStream out,
			boolean dumpChilds,
			boolean dumpAll) {
		try {
			dumpDto(out, dumpChilds, dumpAll, new HashMap());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a banner and one line per slot; a null slot prints as 'null' through string
	 * concatenation.
	 */
	public void dumpDto(OutputStream out,
			boolean dumpChilds,
			boolean dumpAll,
			HashMap map) throws Exception {
		out.write("*********************** d u m p D t o RequestAttributeSpsDto ****** S T A R T ******\n".getBytes());

		out.write(("********  Pk = '" + values[0] +
			"'\n").getBytes());
		out.write(("********  SeriesRequestAttributePk = '" + values[1] +
			"'\n").getBytes());
		out.write(("********  CodeValue = '" + values[2] +
			"'\n").getBytes());
		out.write(("********  CodingSchemeDesignator = '" + values[3] +
			"'\n").getBytes());
		out.write(("********  CodingSchemeVersion = '" + values[4] +
			"'\n").getBytes());
		out.write(("********  CodeMeaning = '" + values[5] +
			"'\n").getBytes());

		map.put("RequestAttributeSpsDto", null);

		if (dumpChilds || dumpAll) {
			if (!dumpAll) {
				dumpChilds = false;
			}
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		// All state is written by DtoBase; the flush only pushes buffered output.
		super.writeExternal(out);

		out.flush();
	}

	@Override
	public void readExternal(ObjectInput in)
			throws IOException,
			ClassNotFoundException {

		super.readExternal(in);
	}

}
