/*
 * Holds a record of 19 string fields, named for a relation, an institution and a person, in a
 * positional values array. A parallel modified array holds byte flags, and each setter sets its
 * slot's flag to 1. Callers reach a field through its named getter and setter, or through
 * setDtoValue with one of the tag constants, which double as array indexes. createFilterElement
 * turns the non-null fields into equality conditions on a filter, dumpDto and toString print every
 * slot as text, and serialization is left to the base class.
 */
package com.melvitro.dto.rp;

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

/**
 * Bound for XML under the type name rpPhysicianDto; it is Externalizable, but both stream methods
 * only call the base class, so whatever DtoBase writes is the whole serialized form.
 */
@SuppressWarnings("unused")
@XmlType(namespace="http://server.wsdl.spirit.com/", name="rpPhysicianDto")
public class RpPhysicianDto extends DtoBase implements Externalizable {
	/**
	 * Tags 0 through 18 are the slot indexes into values and modified; the accessors, setDtoValue,
	 * createFilterElement and dumpDto all use this numbering, so a new field needs a new tag, a
	 * larger array in the constructor and an entry in each of those places.
	 */
	public final static int Pk = 0;
	public final static int RpPk = 1;
	public final static int RelationType = 2;
	public final static int InstCodeValue = 3;
	public final static int InstCodingSchemeDesignator = 4;
	public final static int InstCodingSchemeVersion = 5;
	public final static int InstCodeMeaning = 6;
	public final static int InstAddress = 7;
	public final static int InstName = 8;
	public final static int PersCodeValue = 9;
	public final static int PersCodingSchemeDesignator = 10;
	public final static int PersCodingSchemeVersion = 11;
	public final static int PersCodeMeaning = 12;
	public final static int PerspersonAddress = 13;
	public final static int PersMobilePhone = 14;
	public final static int PersHomePhone = 15;
	public final static int PersCompanyPhone = 16;
	public final static int PersOtherPhone = 17;
	public final static int PersName = 18;

	/**
	 * Both arrays get 19 slots, one per tag; Java starts every value as null and every flag as 0,
	 * so a fresh object has no field set and none marked modified.
	 */
	public RpPhysicianDto() {
		values = new Object[19];
		modified = new byte[19];
		dtoDictIndex = 37;
		dtoGroupIndex = 1;
	}

	/**
	 * The given arrays are kept by reference, so later writes by the caller or by the setters show
	 * on both sides; each needs at least 19 elements or accessors for the higher tags throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public RpPhysicianDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 37;
		dtoGroupIndex = 1;
	}

	/**
	 * Each getter casts its slot to String, so a non-String placed through setValues or this
	 * constructor fails here with ClassCastException; an unset slot returns null.
	 */
	public String getPk() { return (String)values[0]; }

	/**
	 * Each setter flags its slot before storing and stores null like any other value, so clearing
	 * a field still marks it modified.
	 */
	public void setPk(String Pk) {
		modified[0] = 1;
		values[0] = Pk;
	}

	public String getRpPk() { return (String)values[1]; }

	public void setRpPk(String RpPk) {
		modified[1] = 1;
		values[1] = RpPk;
	}

	public String getRelationType() { return (String)values[2]; }

	public void setRelationType(String relationType) {
		modified[2] = 1;
		values[2] = relationType;
	}

	public String getInstCodeValue() { return (String)values[3]; }

	public void setInstCodeValue(String InstCodeValue) {
		modified[3] = 1;
		values[3] = InstCodeValue;
	}

	public String getInstCodingSchemeDesignator() { return (String)values[4]; }

	public void setInstCodingSchemeDesignator(String InstCodingSchemeDesignator) {
		modified[4] = 1;
		values[4] = InstCodingSchemeDesignator;
	}

	public String getInstCodingSchemeVersion() { return (String)values[5]; }

	public void setInstCodingSchemeVersion(String InstCodingSchemeVersion) {
		modified[5] = 1;
		values[5] = InstCodingSchemeVersion;
	}

	public String getInstCodeMeaning() { return (String)values[6]; }

	public void setInstCodeMeaning(String InstCodeMeaning) {
		modified[6] = 1;
		values[6] = InstCodeMeaning;
	}

	public String getInstAddress() { return (String)values[7]; }

	public void setInstAddress(String InstAddress) {
		modified[7] = 1;
		values[7] = InstAddress;
	}

	public String getInstName() { return (String)values[8]; }

	public void setInstName(String InstName) {
		modified[8] = 1;
		values[8] = InstName;
	}

	public String getPersCodeValue() { return (String)values[9]; }

	public void setPersCodeValue(String PersCodeValue) {
		modified[9] = 1;
		values[9] = PersCodeValue;
	}

	public String getPersCodingSchemeDesignator() { return (String)values[10]; }

	public void setPersCodingSchemeDesignator(String PersCodingSchemeDesignator) {
		modified[10] = 1;
		values[10] = PersCodingSchemeDesignator;
	}

	public String getPersCodingSchemeVersion() { return (String)values[11]; }

	public void setPersCodingSchemeVersion(String PersCodingSchemeVersion) {
		modified[11] = 1;
		values[11] = PersCodingSchemeVersion;
	}

	public String getPersCodeMeaning() { return (String)values[12]; }

	public void setPersCodeMeaning(String PersCodeMeaning) {
		modified[12] = 1;
		values[12] = PersCodeMeaning;
	}

	public String getPerspersonAddress() { return (String)values[13]; }

	public void setPerspersonAddress(String PerspersonAddress) {
		modified[13] = 1;
		values[13] = PerspersonAddress;
	}

	public String getPersMobilePhone() { return (String)values[14]; }

	public void setPersMobilePhone(String PersMobilePhone) {
		modified[14] = 1;
		values[14] = PersMobilePhone;
	}

	public String getPersHomePhone() { return (String)values[15]; }

	public void setPersHomePhone(String PersHomePhone) {
		modified[15] = 1;
		values[15] = PersHomePhone;
	}

	public String getPersCompanyPhone() { return (String)values[16]; }

	public void setPersCompanyPhone(String PersCompanyPhone) {
		modified[16] = 1;
		values[16] = PersCompanyPhone;
	}

	public String getPersOtherPhone() { return (String)values[17]; }

	public void setPersOtherPhone(String PersOtherPhone) {
		modified[17] = 1;
		values[17] = PersOtherPhone;
	}

	public String getPersName() { return (String)values[18]; }

	public void setPersName(String PersName) {
		modified[18] = 1;
		values[18] = PersName;
	}

	public Object[] getValues() { return values; }

	/**
	 * setAllModifiedFields(true) runs against the modified array already held, before the new
	 * array replaces the old reference; the new array is neither copied nor size-checked.
	 */
	public void setValues(Object[] values) {
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * Routes a tag to its setter, so the slot is flagged as by a direct call; for example tag 14
	 * with "123" sets modified[14] to 1 and values[14] to "123". A non-String value throws
	 * ClassCastException before anything is stored, and a tag outside 0..18 throws with nothing
	 * changed.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if(tag == Pk) setPk((String) value);
		else if(tag == RpPk) setRpPk((String) value);
		else if(tag == RelationType) setRelationType((String) value);
		else if(tag == InstCodeValue) setInstCodeValue((String) value);
		else if(tag == InstCodingSchemeDesignator) setInstCodingSchemeDesignator((String) value);
		else if(tag == InstCodingSchemeVersion) setInstCodingSchemeVersion((String) value);
		else if(tag == InstCodeMeaning) setInstCodeMeaning((String) value);
		else if(tag == InstAddress) setInstAddress((String) value);
		else if(tag == InstName) setInstName((String) value);
		else if(tag == PersCodeValue) setPersCodeValue((String) value);
		else if(tag == PersCodingSchemeDesignator) setPersCodingSchemeDesignator((String) value);
		else if(tag == PersCodingSchemeVersion) setPersCodingSchemeVersion((String) value);
		else if(tag == PersCodeMeaning) setPersCodeMeaning((String) value);
		else if(tag == PerspersonAddress) setPerspersonAddress((String) value);
		else if(tag == PersMobilePhone) setPersMobilePhone((String) value);
		else if(tag == PersHomePhone) setPersHomePhone((String) value);
		else if(tag == PersCompanyPhone) setPersCompanyPhone((String) value);
		else if(tag == PersOtherPhone) setPersOtherPhone((String) value);
		else if(tag == PersName) setPersName((String) value);
		else throw new Exception("Unknown RpPhysicianDto Tag:" + tag);
	}

	/**
	 * No child DTO is reachable from this type, so every index is rejected.
	 */
	public Object getDto(int dtoDictIndex) throws Exception {
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	/**
	 * The index read from obj only feeds the message; a null obj throws NullPointerException
	 * instead.
	 */
	public void addOrSetDto(DtoBase obj) throws Exception {
		short dtoDictIndex = obj.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	/**
	 * As in getDto, every index is rejected and obj is never looked at.
	 */
	public void setDto(int dtoDictIndex, Object obj) throws Exception {
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	/**
	 * Builds a result element for this type, joined under parentfel when one is given and
	 * standalone otherwise, then adds one "=" condition per non-null slot, with the slot index as
	 * the field tag. If every slot is null, no group is created and the element comes back without
	 * conditions. For example, with Pk "A", PersName "B" and isORRelation false, the AND group
	 * starts with field 0 = "A" and then gains field 18 = "B".
	 */
	public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
		FilterElement fel;
		if (parentfel != null) fel = f.createFetchResultAndRelationJoin(parentfel,  new RpPhysicianDtoHandle());
		else fel = f.createFetchResultAndRelation(new RpPhysicianDtoHandle());
		FilterGroup fgrp = null;
		for (int i = 0; i < values.length; i++) {
			// A null slot adds no condition even when it is flagged modified, so only stored
			// values narrow the query.
			if (values[i] == null) continue;
			FilterValue fv = new FilterValue(i, "=", values[i]);
			// The first non-null value decides the group type from isORRelation; every later value
			// opens an OR group of its own with isORRelation, else it is added with setANDValue,
			// so all conditions are joined by OR or all by AND.
			if (fgrp == null) { // first time
				if (isORRelation) fgrp = fel.createORFilterGroup(fv);
				else fgrp = fel.createANDFilterGroup(fv);
			}
			else if (isORRelation) fel.createORFilterGroup(fv);
			else fgrp.setANDValue(fv);
		}
		return fel;
	}

	public String toString() {
		return toStringDto(false, false);
	}
	/**
	 * Dumps into memory and returns the text, decoded with the platform default charset that the
	 * getBytes calls in dumpDto also use. An exception during the dump is printed, and whatever
	 * was written before it is still returned.
	 */
	public String toStringDto(boolean dumpChilds, boolean dumpAll) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			dumpDto(out, dumpChilds, dumpAll);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return out.toString();
	}

	/**
	 * Starts a fresh map for each dump and prints rather than rethrows any exception, so callers
	 * of this overload never see a failure.
	 */
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
		try {
			dumpDto(out, dumpChilds, dumpAll, new HashMap());
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Writes a start banner and then one line per slot in tag order, each value in quotes; a null
	 * slot prints as 'null'.
	 */
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
		out.write("*********************** d u m p D t o RpPhysicianDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
		out.write(("********  RpPk = '" + values[1] + "'\n").getBytes());
		out.write(("********  relationType = '" + values[2] + "'\n").getBytes());
		out.write(("********  InstCodeValue = '" + values[3] + "'\n").getBytes());
		out.write(("********  InstCodingSchemeDesignator = '" + values[4] + "'\n").getBytes());
		out.write(("********  InstCodingSchemeVersion = '" + values[5] + "'\n").getBytes());
		out.write(("********  InstCodeMeaning = '" + values[6] + "'\n").getBytes());
		out.write(("********  InstAddress = '" + values[7] + "'\n").getBytes());
		out.write(("********  InstName = '" + values[8] + "'\n").getBytes());
		out.write(("********  PersCodeValue = '" + values[9] + "'\n").getBytes());
		out.write(("********  PersCodingSchemeDesignator = '" + values[10] + "'\n").getBytes());
		out.write(("********  PersCodingSchemeVersion = '" + values[11] + "'\n").getBytes());
		out.write(("********  PersCodeMeaning = '" + values[12] + "'\n").getBytes());
		out.write(("********  PerspersonAddress = '" + values[13] + "'\n").getBytes());
		out.write(("********  PersMobilePhone = '" + values[14] + "'\n").getBytes());
		out.write(("********  PersHomePhone = '" + values[15] + "'\n").getBytes());
		out.write(("********  PersCompanyPhone = '" + values[16] + "'\n").getBytes());
		out.write(("********  PersOtherPhone = '" + values[17] + "'\n").getBytes());
		out.write(("********  PersName = '" + values[18] + "'\n").getBytes());
		// Records this type's name, with a null value, in the map passed along the dump.
		map.put("RpPhysicianDto", null);
		// This type has no child DTOs, so whatever dumpChilds and dumpAll hold, nothing is written
		// after the field lines.
		if(!dumpChilds && !dumpAll)
			return;
		dumpChilds = false;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		// Flushing after the base class writes pushes any buffered bytes through to the underlying
		// stream before control returns.
		out.flush();
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads back exactly what writeExternal wrote, which is only the base class state; the two
		// must stay in step if either one starts writing fields here.
		super.readExternal(in);
	}
}
