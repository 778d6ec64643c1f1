/*
 * Holds one SER_PERF_PROT row as a six-slot values array with a parallel modified-flag array,
 * where each typed setter stores into its slot and flags it. setDtoValue routes a slot index to
 * the matching setter, and createFilterElement turns the non-null slots into equality conditions
 * for a query filter. The child-DTO methods always throw, because this DTO has no child types.
 * Serialization is left to the base class, and the dump methods write every field as text.
 */
package com.melvitro.dto.series;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * 	Dto Object for Table SER_PERF_PROT
 * </pre>
 */
@XmlType(namespace="http://server.wsdl.spirit.com/", name="seriesPerformedProtDto")
public class SeriesPerformedProtDto extends com.melvitro.dto.base.DtoBase implements  java.io.Externalizable {

/**
 * Slot positions in values and modified; setDtoValue and createFilterElement (which passes slot i
 * as the column) use the same numbering.
 */
public static final int Pk = 0;
public static final int SeriesPk = 1;
public static final int CodeValue = 2;
public static final int CodingSchemeDesignator = 3;
public static final int CodingSchemeVersion = 4;
public static final int CodeMeaning = 5;
/**
 * Starts with six null values and six zero flags; 14 matches the dictionary index the handle
 * passes to its super constructor and the id it looks for in dtoHandles.
 */
public SeriesPerformedProtDto() {
	values = new Object[6];
	modified = new byte[6];
	dtoDictIndex = 14;
	dtoGroupIndex = 1;
	}

/**
 * <pre>
 *  Generate a new SeriesPerformedProtDto with the given values and modified arrays
 */
public SeriesPerformedProtDto(Object[] theValues,byte[] theModified,Object[] childsParents) {
	// The arrays are used as given, and the getters read up to slot 5, so each array needs at
	// least six entries.
	this.values = theValues;
	this.modified = theModified;
	dtoDictIndex = 14;
	dtoGroupIndex = 1;
	}

/**
 * Getters cast to String, so a non-String stored through setValues fails here with
 * ClassCastException.
 */
public String getPk() {
	return (String)values[0];
	}

public void setPk( String val) {
	 // Flag 1 marks the slot as changed; the handle passes these flags to createUpdateSql to pick
	 // the columns to write.
	 modified[0] = 1;values[0] = val;
	}

public String getSeriesPk() {
	return (String)values[1];
	}

public void setSeriesPk( String val) {
	 modified[1] = 1;values[1] = val;
	}

public String getCodeValue() {
	return (String)values[2];
	}

public void setCodeValue( String val) {
	 modified[2] = 1;values[2] = val;
	}

public String getCodingSchemeDesignator() {
	return (String)values[3];
	}

public void setCodingSchemeDesignator( String val) {
	 modified[3] = 1;values[3] = val;
	}

public String getCodingSchemeVersion() {
	return (String)values[4];
	}

public void setCodingSchemeVersion( String val) {
	 modified[4] = 1;values[4] = val;
	}

public String getCodeMeaning() {
	return (String)values[5];
	}

public void setCodeMeaning( String val) {
	 modified[5] = 1;values[5] = val;
	}

@Override
public Object[] getValues() {return values;}

/**
 * Set the values array (no deep copy)
 */
public void setValues(Object[] newValues) {
 	// Every field is flagged, so a later update writes all columns.
 	setAllModifiedFields(true);
	values = newValues;
	}

/**
 * <pre>
 * 	Set the value at table index position
 */
public void setDtoValue(int index,Object val) throws Exception  {
// For example, setDtoValue(3, "X") calls setCodingSchemeDesignator and flags slot 3, while index 6
// throws.
if(index==0)
	setPk((String)val);
else
if(index==1)
	setSeriesPk((String)val);
else
if(index==2)
	setCodeValue((String)val);
else
if(index==3)
	setCodingSchemeDesignator((String)val);
else
if(index==4)
	setCodingSchemeVersion((String)val);
else
if(index==5)
	setCodeMeaning((String)val);
else
	throw new Exception("Unknown SeriesPerformedProtDto Tag:"+index);
	}

/**
 * No child DTO types exist, so every index throws.
 */
public java.lang.Object getDto(int dtoDictIndex) throws Exception  {
	throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
	}

public void addOrSetDto(DtoBase dto) throws Exception  {
	// The index is read only to build the error message.
	short indx = dto.getDtoDictIndex();
	throw new Exception("addDto .. Unknown dtoDictIndex"+indx);
	}

public void setDto(int dtoDictIndex,Object dto) throws Exception  {
	throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
	}

/**
 * <pre>
 *  Create the FilterElement for this dto, joined to parentfel if given
 * </pre>
 */
public FilterElement createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation) {
// With a parent, the new element is joined to it; without one, it stands alone.
FilterElement fel = null;
if(parentfel!=null)
	fel = f.createFetchResultAndRelationJoin(parentfel,new SeriesPerformedProtDtoHandle());
else
	fel = f.createFetchResultAndRelation(new SeriesPerformedProtDtoHandle());
FilterGroup fgrp = null;
for(int i=0; i < values.length;i++) {
	// Null slots add no condition; if all are null, fel is returned with no filter group.
	if(values[i]==null) continue;
	// Every non-null value becomes an equality condition
	FilterValue fv = new FilterValue(i, "=", values[i]);
	// Example with isORRelation false and only CodeValue=a and CodeMeaning=b set: slot 2 opens the
	// AND group and slot 5 is added to it, giving CodeValue = a AND CodeMeaning = b.
	if(fgrp==null) {
	if(isORRelation)
		fgrp = fel.createORFilterGroup(fv);
	else
		fgrp = fel.createANDFilterGroup(fv);
	}
	// Every later value follows isORRelation too: it opens an OR group of its own, or it is
	// added with AND to the same group.
	else if(isORRelation) {
	fel.createORFilterGroup(fv);
	}
	else {
	fgrp.setANDValue(fv);
	}
	}
	return fel;
	}

@Override
public String toString() {
	return toStringDto(false,false);
	}

public String toStringDto(boolean dumpChilds,boolean dumpAll) {
	// Builds the dump in memory; an exception is printed and whatever text was written so far is
	// returned.
	java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
try {
	try {
		dumpDto(out,dumpChilds,dumpAll);
	}
finally {
	out.close();
	}
}
catch( Exception e) {
	e.printStackTrace();
	}
	return out.toString();
	}

public void dumpDto (java.io.OutputStream out,boolean dumpChilds,boolean dumpAll) {
try {
	// Each top-level dump starts with an empty map of dumped DTO types.
	dumpDto(out,dumpChilds,dumpAll,new java.util.HashMap());
	}
catch (Exception ex) {

	ex.printStackTrace();
	}
 }

public void dumpDto (java.io.OutputStream out,boolean dumpChilds,boolean dumpAll,java.util.HashMap dumpDoneForDTO) throws Exception {
// A null slot prints as 'null', and the text is encoded with the platform default charset.
out.write("*********************** d u m p D t o SeriesPerformedProtDto ****** S T A R T ******\n".getBytes());
out.write(("********  Pk = '" + values[0]+"'\n").getBytes());
out.write(("********  seriesPk = '" + values[1]+"'\n").getBytes());
out.write(("********  CodeValue = '" + values[2]+"'\n").getBytes());
out.write(("********  CodingSchemeDesignator = '" + values[3]+"'\n").getBytes());
out.write(("********  CodingSchemeVersion = '" + values[4]+"'\n").getBytes());
out.write(("********  CodeMeaning = '" + values[5]+"'\n").getBytes());
// Records that this type has been dumped.
dumpDoneForDTO.put("SeriesPerformedProtDto",null);
if((dumpChilds || dumpAll) && !dumpAll)
	dumpChilds = false;
 }

  @Override
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // All field state is written by the base class; this override only adds a flush.
    super.writeExternal(out);
    out.flush();
  }

  @Override
  public void readExternal(java.io.ObjectInput inp) throws java.io.IOException,ClassNotFoundException {
    // Restores the state written by writeExternal.
    super.readExternal(inp);
 }
}
