/*
 * Holds one physician's link to a study as a fixed set of slots. Each value sits in the inherited
 * values array at the index given by the int constants, and a parallel modified byte array gets a
 * 1 when a setter writes that slot. Typed getters and setters, and the tag-driven setDtoValue, all
 * go through these two arrays. createFilterElement turns every non-null slot into an equality
 * condition on a filter. The dump methods and toString print every slot as text. Externalization
 * is left entirely to DtoBase.
 */
package com.melvitro.dto.study;

import com.melvitro.cldtoarchive.shared.PhysicianBaseSetter;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

/**
 * Both constructors size the arrays from PersName, so that constant must remain the highest slot
 * index; a field added after it needs the sizing changed too.
 */
@XmlType(namespace="http://server.wsdl.spirit.com/", name="studyPhysicianDto")
public   class StudyPhysicianDto extends com.melvitro.dto.base.DtoBase implements java.io.Externalizable
, PhysicianBaseSetter {

/**
 * Slot indices 0 to 20, used both as array positions and as the tags accepted by setDtoValue and
 * emitted as FilterValue keys, so renumbering changes all three.
 */
public static final int Pk = 0; 
public static final int StudyPk = 1; 
public static final int RelationType = 2; 
public static final int Index = 3; 
public static final int StudyReadDateTime = 4; 
public static final int InstCodeValue = 5; 
public static final int InstCodingSchemeDesignator = 6; 
public static final int InstCodingSchemeVersion = 7; 
public static final int InstCodeMeaning = 8; 
public static final int InstAddress = 9; 
public static final int InstName = 10; 
public static final int PersCodeValue = 11; 
public static final int PersCodingSchemeDesignator = 12; 
public static final int PersCodingSchemeVersion = 13; 
public static final int PersCodeMeaning = 14; 
public static final int PerspersonAddress = 15; 
public static final int PersMobilePhone = 16; 
public static final int PersHomePhone = 17; 
public static final int PersCompanyPhone = 18; 
public static final int PersOtherPhone = 19; 
public static final int PersName = 20; 


/**
 * Builds 21 empty slots: every value starts null and every flag starts 0. Both constructors set
 * the same dtoDictIndex and dtoGroupIndex.
 */
public StudyPhysicianDto() {
	values = new Object[StudyPhysicianDto.PersName+1];
	modified = new byte[StudyPhysicianDto.PersName+1];
	dtoDictIndex = 8;
	dtoGroupIndex=1;
}

/**
 * Keeps the caller's arrays by reference, so later writes through either side are shared;
 * childsParents is not used. The arrays need at least 21 entries or accessors for high slots throw
 * ArrayIndexOutOfBoundsException.
 */
public StudyPhysicianDto(Object[] values, byte [] modified, Object [] childsParents) {
	this.values = values;
	this.modified = modified;
	dtoDictIndex = 8;
	dtoGroupIndex=1;
}


public String getPk(){
	return (String)values[StudyPhysicianDto.Pk];
}
/**
 * Setters flag the slot before storing, and a null argument still marks the slot as modified.
 */
public void setPk(String pk) {
	modified[StudyPhysicianDto.Pk]=1;
	values[StudyPhysicianDto.Pk]=pk;
}

public String getStudyPk(){
	return (String)values[StudyPhysicianDto.StudyPk];
}
public void setStudyPk(String studyPk) {
	modified[StudyPhysicianDto.StudyPk]=1;
	values[StudyPhysicianDto.StudyPk]=studyPk;
}

public String getRelationType(){
	return (String)values[StudyPhysicianDto.RelationType];
}
public void setRelationType(String relationType) {
	modified[StudyPhysicianDto.RelationType]=1;
	values[StudyPhysicianDto.RelationType]=relationType;
}

/**
 * Unboxes the stored Integer, so it throws NullPointerException while Index has never been set.
 */
public int getIndexIntValue(){
	return ((Integer)values[StudyPhysicianDto.Index]).intValue();
}
public Integer getIndex(){
	return (Integer)values[StudyPhysicianDto.Index];
}
/**
 * Boxes the primitive so the slot always holds an Integer, which is what getIndex casts to.
 */
public void setIndex(int index) {
	modified[StudyPhysicianDto.Index]=1;
	values[StudyPhysicianDto.Index]=new Integer(index);
}
public void setIndex(Integer index) {
	modified[StudyPhysicianDto.Index]=1;
	values[StudyPhysicianDto.Index]=index;
}

public Date getStudyReadDateTime(){
	return (Date)values[StudyPhysicianDto.StudyReadDateTime];
}
/**
 * The Date is stored by reference, so changing the caller's Date afterwards also changes this
 * slot.
 */
public void setStudyReadDateTime(Date studyReadDateTime) {
	modified[StudyPhysicianDto.StudyReadDateTime]=1;
	values[StudyPhysicianDto.StudyReadDateTime]=studyReadDateTime;
}

public String getInstCodeValue(){
	return (String)values[StudyPhysicianDto.InstCodeValue];
}
public void setInstCodeValue(String instCodeValue) {
	modified[StudyPhysicianDto.InstCodeValue]=1;
	values[StudyPhysicianDto.InstCodeValue]=instCodeValue;
}

public String getInstCodingSchemeDesignator(){
	return (String)values[StudyPhysicianDto.InstCodingSchemeDesignator];
}
public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {
	modified[StudyPhysicianDto.InstCodingSchemeDesignator]=1;
	values[StudyPhysicianDto.InstCodingSchemeDesignator]=instCodingSchemeDesignator;
}

public String getInstCodingSchemeVersion(){
	return (String)values[StudyPhysicianDto.InstCodingSchemeVersion];
}
public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {
	modified[StudyPhysicianDto.InstCodingSchemeVersion]=1;
	values[StudyPhysicianDto.InstCodingSchemeVersion]=instCodingSchemeVersion;
}

public String getInstCodeMeaning(){
	return (String)values[StudyPhysicianDto.InstCodeMeaning];
}
public void setInstCodeMeaning(String instCodeMeaning) {
	modified[StudyPhysicianDto.InstCodeMeaning]=1;
	values[StudyPhysicianDto.InstCodeMeaning]=instCodeMeaning;
}

public String getInstAddress(){
	return (String)values[StudyPhysicianDto.InstAddress];
}
public void setInstAddress(String instAddress) {
	modified[StudyPhysicianDto.InstAddress]=1;
	values[StudyPhysicianDto.InstAddress]=instAddress;
}

public String getInstName(){
	return (String)values[StudyPhysicianDto.InstName];
}
public void setInstName(String instName) {
	modified[StudyPhysicianDto.InstName]=1;
	values[StudyPhysicianDto.InstName]=instName;
}

public String getPersCodeValue(){
	return (String)values[StudyPhysicianDto.PersCodeValue];
}
public void setPersCodeValue(String persCodeValue) {
	modified[StudyPhysicianDto.PersCodeValue]=1;
	values[StudyPhysicianDto.PersCodeValue]=persCodeValue;
}

public String getPersCodingSchemeDesignator(){
	return (String)values[StudyPhysicianDto.PersCodingSchemeDesignator];
}
public void setPersCodingSchemeDesignator(String persCodingSchemeDesignator) {
	modified[StudyPhysicianDto.PersCodingSchemeDesignator]=1;
	values[StudyPhysicianDto.PersCodingSchemeDesignator]=persCodingSchemeDesignator;
}

public String getPersCodingSchemeVersion(){
	return (String)values[StudyPhysicianDto.PersCodingSchemeVersion];
}
public void setPersCodingSchemeVersion(String persCodingSchemeVersion) {
	modified[StudyPhysicianDto.PersCodingSchemeVersion]=1;
	values[StudyPhysicianDto.PersCodingSchemeVersion]=persCodingSchemeVersion;
}

public String getPersCodeMeaning(){
	return (String)values[StudyPhysicianDto.PersCodeMeaning];
}
public void setPersCodeMeaning(String persCodeMeaning) {
	modified[StudyPhysicianDto.PersCodeMeaning]=1;
	values[StudyPhysicianDto.PersCodeMeaning]=persCodeMeaning;
}

public String getPerspersonAddress(){
	return (String)values[StudyPhysicianDto.PerspersonAddress];
}
public void setPerspersonAddress(String perspersonAddress) {
	modified[StudyPhysicianDto.PerspersonAddress]=1;
	values[StudyPhysicianDto.PerspersonAddress]=perspersonAddress;
}

public String getPersMobilePhone(){
	return (String)values[StudyPhysicianDto.PersMobilePhone];
}
public void setPersMobilePhone(String persMobilePhone) {
	modified[StudyPhysicianDto.PersMobilePhone]=1;
	values[StudyPhysicianDto.PersMobilePhone]=persMobilePhone;
}

public String getPersHomePhone(){
	return (String)values[StudyPhysicianDto.PersHomePhone];
}
public void setPersHomePhone(String persHomePhone) {
	modified[StudyPhysicianDto.PersHomePhone]=1;
	values[StudyPhysicianDto.PersHomePhone]=persHomePhone;
}

public String getPersCompanyPhone(){
	return (String)values[StudyPhysicianDto.PersCompanyPhone];
}
public void setPersCompanyPhone(String persCompanyPhone) {
	modified[StudyPhysicianDto.PersCompanyPhone]=1;
	values[StudyPhysicianDto.PersCompanyPhone]=persCompanyPhone;
}

public String getPersOtherPhone(){
	return (String)values[StudyPhysicianDto.PersOtherPhone];
}
public void setPersOtherPhone(String persOtherPhone) {
	modified[StudyPhysicianDto.PersOtherPhone]=1;
	values[StudyPhysicianDto.PersOtherPhone]=persOtherPhone;
}

public String getPersName(){
	return (String)values[StudyPhysicianDto.PersName];
}
public void setPersName(String persName) {
	modified[StudyPhysicianDto.PersName]=1;
	values[StudyPhysicianDto.PersName]=persName;
}

/**
 * Hands out the live array; writing into it bypasses the modified flags.
 */
public Object[] getValues() {
	return values;
}

/**
 * Calls the inherited setAllModifiedFields(true) before the swap. The modified array is kept as
 * is, so the new values array should have the same 21 slots.
 */
public void setValues(Object[] values){
	setAllModifiedFields(true);
	this.values= values;
}


/**
 * Dispatches on the slot constant to the typed setter. A value of the wrong class throws
 * ClassCastException, while null passes every cast except for Index.
 */
public void setDtoValue(int tag, Object value) throws Exception {
	if (tag==StudyPhysicianDto.Pk) {
		setPk((String)value);
	}else  if (tag==StudyPhysicianDto.StudyPk) {
		setStudyPk((String)value);
	}else  if (tag==StudyPhysicianDto.RelationType) {
		setRelationType((String)value);
	}else  if (tag==StudyPhysicianDto.Index) {
		// An Integer is stored as is. Anything else goes through its string form: a Long 7 becomes
		// "7" and then 7, but 7.5 gives "7.5" and null gives "null", both of which throw
		// NumberFormatException.
		if (value instanceof Integer) {
			setIndex((Integer)value);
		}else {
			setIndex(new Integer(value+""));
		}
	}else  if (tag==StudyPhysicianDto.StudyReadDateTime) {
		setStudyReadDateTime((Date)value);
	}else  if (tag==StudyPhysicianDto.InstCodeValue) {
		setInstCodeValue((String)value);
	}else  if (tag==StudyPhysicianDto.InstCodingSchemeDesignator) {
		setInstCodingSchemeDesignator((String)value);
	}else  if (tag==StudyPhysicianDto.InstCodingSchemeVersion) {
		setInstCodingSchemeVersion((String)value);
	}else  if (tag==StudyPhysicianDto.InstCodeMeaning) {
		setInstCodeMeaning((String)value);
	}else  if (tag==StudyPhysicianDto.InstAddress) {
		setInstAddress((String)value);
	}else  if (tag==StudyPhysicianDto.InstName) {
		setInstName((String)value);
	}else  if (tag==StudyPhysicianDto.PersCodeValue) {
		setPersCodeValue((String)value);
	}else  if (tag==StudyPhysicianDto.PersCodingSchemeDesignator) {
		setPersCodingSchemeDesignator((String)value);
	}else  if (tag==StudyPhysicianDto.PersCodingSchemeVersion) {
		setPersCodingSchemeVersion((String)value);
	}else  if (tag==StudyPhysicianDto.PersCodeMeaning) {
		setPersCodeMeaning((String)value);
	}else  if (tag==StudyPhysicianDto.PerspersonAddress) {
		setPerspersonAddress((String)value);
	}else  if (tag==StudyPhysicianDto.PersMobilePhone) {
		setPersMobilePhone((String)value);
	}else  if (tag==StudyPhysicianDto.PersHomePhone) {
		setPersHomePhone((String)value);
	}else  if (tag==StudyPhysicianDto.PersCompanyPhone) {
		setPersCompanyPhone((String)value);
	}else  if (tag==StudyPhysicianDto.PersOtherPhone) {
		setPersOtherPhone((String)value);
	}else  if (tag==StudyPhysicianDto.PersName) {
		setPersName((String)value);
	}else {
		// Any tag outside 0 to 20, for example 21 or -1, ends here.
		throw new Exception("Unknown StudyPhysicianDto Tag:"+tag);
	}
}



/* ---------- Total DTO VO ReadWirte Graph Object Retrieve/Set: ----------*/

public Object getDto(int dtoDictIndex) throws Exception {
	// No nested DTO slots exist in this type, so every dictionary index is rejected.
	throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
}

public void addOrSetDto(DtoBase obj) throws Exception {
	// The index is read only to build the error text; the object is never stored.
	short dtoDictIndex = obj.getDtoDictIndex();
	throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
}

public void setDto(int dtoDictIndex, Object obj) throws Exception {
	throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
}


/* ----- Filter Implementierung Start ---------*/

public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
	// With a parent element, the new element is joined to it; otherwise it becomes a root fetch
	// element. Both use a fresh StudyPhysicianDtoHandle.
	FilterElement fel=null;
	if (parentfel!=null) {
		fel=f.createFetchResultAndRelationJoin(parentfel, new StudyPhysicianDtoHandle()); 
	}else {
		fel=f.createFetchResultAndRelation(new StudyPhysicianDtoHandle());
	}
	// Null slots are skipped. If every slot is null, no group is created and the element carries
	// no conditions.
	FilterGroup fgrp=null;
	// Slots are visited in index order, so the first non-null slot always opens the first group.
	for (int i=0;i<values.length;i++) {
		if (values[i]!=null) {
			FilterValue fv = new FilterValue(i, "=", values[i]);
			// The first value opens the group in either mode. In AND mode, later values join that
			// same group: Pk "a" and PersName "b" give one group requiring Pk = a and PersName =
			// b.
			if (fgrp==null) {
				if (isORRelation) {
					fgrp=fel.createORFilterGroup(fv);
				}else {
					fgrp=fel.createANDFilterGroup(fv);
				}
			}else if (isORRelation) {
				// With isORRelation every later value opens an OR group of its own.
				fel.createORFilterGroup(fv);
			}else {
				// fgrp can only be non-null here, because the first pass through the loop assigned
				// it.
				fgrp.setANDValue(fv);
			}
		}
	}
	return fel;
}


/* ----- Filter Implementierung Ende ---------*/


public String toString() {
	return toStringDto(false, false);
}
/**
 * Writes into an in-memory buffer. Closing a ByteArrayOutputStream has no effect on its contents,
 * so the text is still readable after close.
 */
public String toStringDto(boolean dumpChilds, boolean dumpAll){
	// Alles Auf einen Stream schreiben:
	java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
	try {
	try {
		dumpDto(out, dumpChilds, dumpAll);
	} finally {
		out.close();
	}
	}catch (Exception e) {
		e.printStackTrace();
	}
	return out.toString();
}
public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll) {
	try {
		// Each top-level dump starts with an empty map. Exceptions are printed rather than thrown.
		dumpDto(out, dumpChilds, dumpAll, new java.util.HashMap());
	}catch (Exception e) {
		e.printStackTrace();
	}
}
public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception{
	// Text is encoded with getBytes() in the platform default charset. An unset slot prints as
	// 'null' through string concatenation.
	out.write("*********************** d u m p D t o StudyPhysicianDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '"+values[StudyPhysicianDto.Pk]+"'\n").getBytes());
		out.write(("********  studyPk = '"+values[StudyPhysicianDto.StudyPk]+"'\n").getBytes());
		out.write(("********  relationType = '"+values[StudyPhysicianDto.RelationType]+"'\n").getBytes());
		out.write(("********  index = '"+values[StudyPhysicianDto.Index]+"'\n").getBytes());
		out.write(("********  studyReadDateTime = '"+values[StudyPhysicianDto.StudyReadDateTime]+"'\n").getBytes());
		out.write(("********  InstCodeValue = '"+values[StudyPhysicianDto.InstCodeValue]+"'\n").getBytes());
		out.write(("********  InstCodingSchemeDesignator = '"+values[StudyPhysicianDto.InstCodingSchemeDesignator]+"'\n").getBytes());
		out.write(("********  InstCodingSchemeVersion = '"+values[StudyPhysicianDto.InstCodingSchemeVersion]+"'\n").getBytes());
		out.write(("********  InstCodeMeaning = '"+values[StudyPhysicianDto.InstCodeMeaning]+"'\n").getBytes());
		out.write(("********  InstAddress = '"+values[StudyPhysicianDto.InstAddress]+"'\n").getBytes());
		out.write(("********  InstName = '"+values[StudyPhysicianDto.InstName]+"'\n").getBytes());
		out.write(("********  PersCodeValue = '"+values[StudyPhysicianDto.PersCodeValue]+"'\n").getBytes());
		out.write(("********  PersCodingSchemeDesignator = '"+values[StudyPhysicianDto.PersCodingSchemeDesignator]+"'\n").getBytes());
		out.write(("********  PersCodingSchemeVersion = '"+values[StudyPhysicianDto.PersCodingSchemeVersion]+"'\n").getBytes());
		out.write(("********  PersCodeMeaning = '"+values[StudyPhysicianDto.PersCodeMeaning]+"'\n").getBytes());
		out.write(("********  PerspersonAddress = '"+values[StudyPhysicianDto.PerspersonAddress]+"'\n").getBytes());
		out.write(("********  PersMobilePhone = '"+values[StudyPhysicianDto.PersMobilePhone]+"'\n").getBytes());
		out.write(("********  PersHomePhone = '"+values[StudyPhysicianDto.PersHomePhone]+"'\n").getBytes());
		out.write(("********  PersCompanyPhone = '"+values[StudyPhysicianDto.PersCompanyPhone]+"'\n").getBytes());
		out.write(("********  PersOtherPhone = '"+values[StudyPhysicianDto.PersOtherPhone]+"'\n").getBytes());
		out.write(("********  PersName = '"+values[StudyPhysicianDto.PersName]+"'\n").getBytes());
	// Records this type's name in the shared map with a null value.
	map.put("StudyPhysicianDto", null);
	if ((dumpChilds || dumpAll) && !dumpAll) {
		dumpChilds=false;
	}
}

	/**
	 * All slot data is written by the DtoBase implementation; the stream is flushed afterwards.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
	 	out.flush();
	}

    /**
     * Mirrors writeExternal: reading is left wholly to DtoBase, so both sides must stay in step
     * with it.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    	super.readExternal(in);
    }
}
