/*
 * Holds one four-field record of strings in the values array and tracks in the parallel modified
 * byte array which fields have been set since the flags were last cleared. The setters and
 * setDtoValue write a value and flag its slot, while setValues swaps in a whole array after
 * flagging everything. createFilterElement turns the non-null values into equality conditions on a
 * new ContentTemplateSeqDtoHandle query element. toString and the dumpDto overloads render the
 * fields as text, and externalization leaves all state handling to the superclass.
 */
package com.melvitro.dto.instance;

import com.melvitro.dto.base.DtoBase;

@javax.xml.bind.annotation.XmlType(namespace="http://server.wsdl.spirit.com/",name="contentTemplateSeqDto")
public class ContentTemplateSeqDto extends DtoBase implements java.io.Externalizable {

	/**
	 * These constants index both values and modified; they are also the tags accepted by
	 * setDtoValue and the field numbers given to FilterValue.
	 */
	public static final int Pk          = 0;
	public static final int InstancePK          = 1;
	public static final int Templateidentifier          = 2;
	public static final int MappingResource          = 3;

		/**
	 * Default Constructor
	 */
	public ContentTemplateSeqDto() {

		// There are four slots, one per index constant 0..3, and the flag array has the same
		// length so each field has its own flag.
		values = new Object[4];
		modified = new byte [4];
		// 48 is the dictionary index that ContentTemplateSeqDtoHandle passes to its superclass and
		// looks for in dtoHandles before doing any SQL.
		dtoDictIndex = 48;
		dtoGroupIndex = 1;
	}

	/**init with given values
	 * ContentTemplateSeqDto(Object[] values ...
	 */
	public ContentTemplateSeqDto(Object[] values, byte[] modified, Object[] childsParents) {
		// Both arrays are kept by reference, so later changes made by the caller show through;
		// each needs at least four slots because the getters read up to index 3.
		this.values = values;
		this.modified = modified;
		this.dtoDictIndex = 48;
		this.dtoGroupIndex = 1;
	}

	public String getPk() {
		// A non-String object in this slot makes the cast throw ClassCastException; null is
		// returned as null.
		return (String)values[Pk];
	}

	public void setPk(String _pk) {
		// The flag is set even when the new value equals the old one, so any setter call counts as
		// a modification for the later update.
		modified[Pk] = 1;
		values[Pk] = _pk;
	}

	public String getInstancePK() {
		return (String)values[InstancePK];
	}

	public void setInstancePK(String _instancepk) {
		modified[InstancePK] = 1;
		values[InstancePK] = _instancepk;
	}

	public String getTemplateidentifier() {
		return (String)values[Templateidentifier];
	}

	public void setTemplateidentifier(String _templateidentifier) {
		modified[Templateidentifier] = 1;
		values[Templateidentifier] = _templateidentifier;
	}

	public String getMappingResource() {
		return (String)values[MappingResource];
	}

	public void setMappingResource(String _mappingresource) {
		modified[MappingResource] = 1;
		values[MappingResource] = _mappingresource;
	}

	public Object[] getValues() {
		return values;
	}

	public void setValues(Object[] values) {
			// The flags are set through setAllModifiedFields before the new array is stored; the
			// modified array itself is kept, so the new values array should also have four slots.
			setAllModifiedFields(true);
			this.values=values;
	}

	/**
	 * Going through the setters marks the field modified; a tag outside 0..3 throws, and a
	 * non-String value fails the cast.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if(tag == 0) {
			setPk((String)value);
		} else
		if(tag == 1) {
			setInstancePK((String)value);
		} else
		if(tag == 2) {
			setTemplateidentifier((String)value);
		} else
		if(tag == 3) {
			setMappingResource((String)value);
		} else
		{throw new Exception("Unknown ContentTemplateSeqDto Tag:"+tag);}
	}

	public Object getDto(int dtoDictIndex) throws Exception {
		// No child DTO type is known here, so any index throws.
		throw new Exception("getDto .. Unknown dtoDictIndex" +dtoDictIndex);
	}

	public void addOrSetDto(DtoBase obj) throws Exception {

		// The index is read only to build the exception message.
		short dtoDictIndex = obj.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public void setDto(int dtoDictIndex, Object obj) throws Exception {
		throw new Exception("addDto .. Unknown dtoDictIndex" +dtoDictIndex);
	}

	/**
	 * Builds a filter element matching all non-null values of this DTO
	 */
	public com.melvitro.dto.filter.FilterElement  createFilterElement(com.melvitro.dto.filter.Filter f, com.melvitro.dto.filter.FilterElement parentfel, boolean isORRelation) {
			com.melvitro.dto.filter.FilterElement  fel = null;
			// With a parent element the new element is joined to it; without one it stands alone.
			if(parentfel != null) {
				fel = f.createFetchResultAndRelationJoin(parentfel,new ContentTemplateSeqDtoHandle());
			} else {
				fel= f.createFetchResultAndRelation(new ContentTemplateSeqDtoHandle());
			}
			com.melvitro.dto.filter.FilterGroup fgrp = null;
			com.melvitro.dto.filter.FilterValue fv;

			// The loop index is used as the field number, so it matches the index constants; null
			// slots add no condition, and an all-null DTO yields an element with no filter group.
			for(int i=0;i< values.length; i++) {
				if(values[i] != null) {
					// Value ..
					fv = new com.melvitro.dto.filter.FilterValue(i, "=", values[i]);
					if(fgrp == null) {
						// The first value chooses the group kind; later values open OR groups
						// of their own with isORRelation, else they are added with AND, so
						// three values give three ORed groups or one ANDed group.
						if(isORRelation) {
							fgrp=fel.createORFilterGroup(fv);
						} else {
							fgrp=fel.createANDFilterGroup(fv);
						} 
					} else if(isORRelation) {
						fel.createORFilterGroup(fv);
					} else {
						fgrp.setANDValue(fv);
					}
					
				}
			}
			return fel;
	}
	
	/**
	 * From Object to String
	 */
	public String toString () {
		return toStringDto(false, false);
	}

	public String toStringDto (boolean dumpChilds, boolean dumpAll) {

		// The stream is closed in the finally block; any exception is printed, and whatever was
		// written before it is still returned.
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
			try {
				dumpDto(out, dumpChilds, dumpAll);
			} finally {
				out.close();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return (out.toString());
	}

	public void dumpDto (java.io.OutputStream out, boolean dumpChilds, boolean dumpAll) {
		try{
			dumpDto(out,dumpChilds, dumpAll, new java.util.HashMap());
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	public void dumpDto (java.io.OutputStream out, boolean dumpChilds, boolean dumpAll, java.util.HashMap map) throws Exception {

		out.write("*********************** d u m p D t o ContentTemplateSeqDto ****** S T A R T ******\n".getBytes());

		// Each line prints the raw slot, so a null field shows as 'null' inside the quotes.
		out.write(("********  Pk = '"+values[Pk] +"'\n").getBytes());
		out.write(("********  instancePK = '"+values[InstancePK] +"'\n").getBytes());
		out.write(("********  Templateidentifier = '"+values[Templateidentifier] +"'\n").getBytes());
		out.write(("********  MappingResource = '"+values[MappingResource] +"'\n").getBytes());

		// add my DTO to HashMap ..
		map.put("ContentTemplateSeqDto",null);
        if( (dumpChilds == true || dumpAll == true) && dumpAll == false) {
        	dumpChilds = false;
        }
	}


	/**
	 * Externalizable method
	 */
	public void writeExternal(java.io.ObjectOutput out ) throws java.io.IOException {

		// No fields are written here, so the serialized form is exactly the superclass's; the
		// flush follows the superclass write.
		super.writeExternal(out);
		out.flush();
	}

	/**
	 * Externalizable method
	 */
	public void readExternal(java.io.ObjectInput in ) throws java.io.IOException, ClassNotFoundException {
		// This must read what writeExternal wrote, and since that is only the superclass part,
		// only the superclass reads.
		super.readExternal(in);
	}

}
