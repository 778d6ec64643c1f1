/*
 * Holds one referenced-study record as four string fields in a `values` array (indexes 0–3), with
 * a parallel `modified` byte array that records which fields have been set. Typed setters and
 * `setDtoValue` write a value and raise its flag, while `setValues` flags every field at once.
 * `createFilterElement` turns the non-null values into equality filters for a query, and `dumpDto`
 * writes each field as a text line, which `toString` collects in memory. This type has no child
 * DTOs, so the child operations always throw, and serialization is left to `DtoBase`.
 */
package com.melvitro.dto.study;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

@javax.xml.bind.annotation.XmlType(namespace="http://server.wsdl.spirit.com/", name="referencedStudySeqDto")
public class ReferencedStudySeqDto extends DtoBase implements java.io.Externalizable
{
	/**
	 * Field indexes into `values` and `modified`; `setDtoValue` tags, the filter field numbers and
	 * the handle's field definitions all use this same 0–3 order.
	 */
	public static final int Pk = 0;
	public static final int StudyPk = 1;
	public static final int ReferencedSopClassUID = 2;
	public static final int ReferencedSopInstanceUID = 3;

	/**
	 * Empty instance with four null values and four clear flags; dictionary index 6 is the same
	 * number the handle looks for in its `dtoHandles` set.
	 */
	public ReferencedStudySeqDto() {
		this.values = new Object[4];
		this.modified = new byte[4];
		dtoDictIndex = 6;
		dtoGroupIndex = 1;
	}	
	/**
	 * Keeps the caller's arrays as given, so later changes to them show through here; both need at
	 * least four slots because the accessors index up to 3.
	 */
	public ReferencedStudySeqDto(Object[] values, byte[] modified, Object[] arrAttachValues) {
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 6;
		dtoGroupIndex = 1;
	}	
	/**
	 * Each setter raises the field's modified flag before storing; the handle passes these flags
	 * to `createUpdateSql`.
	 */
	public String getPk() { return (String)values[0]; }	public void setPk(String val) { this.modified[0] = 1; this.values[0] = val;	}
	public String getStudyPk() { return (String)values[1]; }	public void setStudyPk(String val) { this.modified[1] = 1; this.values[1] = val;	}
	public String getReferencedSopClassUID() { return (String)values[2]; }	public void setReferencedSopClassUID(String val) { this.modified[2] = 1; this.values[2] = val;	}
	public String getReferencedSopInstanceUID() { return (String)values[3]; }	public void setReferencedSopInstanceUID(String val) { this.modified[3] = 1; this.values[3] = val;	}

	public Object[] getValues() { return values; }
	/**
	 * Every field is flagged before the array is swapped in, so the whole new array counts as
	 * modified.
	 */
	public void setValues(Object[] p_values) {
		setAllModifiedFields(true);
		this.values = p_values;
	}
	/**
	 * Goes through the typed setters so the modified flag is raised; a non-String value fails on
	 * the cast, and tags outside 0–3 throw.
	 */
	public void setDtoValue(int tag, Object val) throws Exception {
		if (tag == 0) setPk((String)val);
		else if (tag == 1) setStudyPk((String)val);
		else if (tag == 2) setReferencedSopClassUID((String)val);
		else if (tag == 3) setReferencedSopInstanceUID((String)val);
		else throw new Exception("Unknown ReferencedStudySeqDto Tag:" + tag);
	}
	/**
	 * With no child DTO types, every lookup or add reports the requested index in an exception.
	 */
	public Object getDto(int dtoDictIndex) throws Exception {
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}
	public void addOrSetDto(DtoBase val) throws Exception {
		final short dtoDictIndexFK = val.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndexFK);
	}
	public void setDto(final int dtoDictIndexI, final Object valI) throws Exception {
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndexI);
	}
	
	/**
	 * Each non-null value becomes an equality filter on its field index. The first value sets
	 * whether the group is OR or AND; later values are joined the same way. With all values null
	 * the element has no filter group.
	 */
	public FilterElement createFilterElement(final Filter f, final FilterElement parentfel, final boolean isORRelation)
	{
		final FilterElement fel;
		if(parentfel != null)
			fel = f.createFetchResultAndRelationJoin(parentfel, new ReferencedStudySeqDtoHandle());
		else
			fel = f.createFetchResultAndRelation(new ReferencedStudySeqDtoHandle());

		FilterGroup fgrp = null;
		for (int i = 0; i < values.length; i++) {
			if(values[i] != null)
			{
				final FilterValue fv = new FilterValue(i,"=",values[i]);
				if(fgrp == null) 
				{
					if (isORRelation)fgrp = fel.createORFilterGroup(fv);
					else fgrp = fel.createANDFilterGroup(fv);
				}
				else if (isORRelation) //following Elements
				{
					// In the OR case each later value gets its own OR group on `fel` instead of
					// joining `fgrp`.
					fel.createORFilterGroup(fv);
				}
				else
				{
					// In the AND case later values join the first group; for example, with Pk and
					// studyPk set there is one group holding Pk = and studyPk =.
					fgrp.setANDValue(fv);
				}//end Else
			}//end if
		}//end for
		return fel;
	}
	
	public String toString() 
	{
		return(toStringDto(false, false));
	}
	/**
	 * Output goes to an in-memory buffer; a failure is only printed, so the caller still gets
	 * whatever text was written before it.
	 */
	public String toStringDto(boolean dumpChilds, boolean dumpAll) 
	{
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try 
		{
			try {
				dumpDto(out, dumpChilds, dumpAll);
			}	
			finally {
				out.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return (out.toString());
	}

	public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll) 
	{
		try 
		{
			dumpDto(out, dumpChilds, dumpAll, new java.util.HashMap());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	
	
	/**
	 * Values print raw, so a null field shows as 'null'; the type name is recorded in `hmCheck`.
	 */
	public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll, java.util.HashMap hmCheck) throws Exception
	{
		out.write("*********************** d u m p D t o ReferencedStudySeqDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
		out.write(("********  studyPk = '" + values[1] + "'\n").getBytes());
		out.write(("********  referencedSopClassUID = '" + values[2] + "'\n").getBytes());
		out.write(("********  referencedSopInstanceUID = '" + values[3] + "'\n").getBytes());
		hmCheck.put("ReferencedStudySeqDto", null);
		if (dumpChilds || dumpAll) 
		{
			if(!dumpAll) dumpChilds = false;
		}
	}
	
	/**
	 * The field data itself is written by `DtoBase`; the flush pushes it to the stream before
	 * returning.
	 */
	public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
		super.writeExternal(out);
		out.flush();
	}
	public void readExternal(java.io.ObjectInput in) throws java.io.IOException, java.lang.ClassNotFoundException {
		super.readExternal(in);
	}
	
}
