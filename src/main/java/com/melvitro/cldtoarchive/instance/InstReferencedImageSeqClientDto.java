/*
 * Holds one image reference as four String slots, each with a flag in the modified array that its
 * setter sets to 1. Instances are collected in the child list kept by
 * InstReferencedSeriesSeqClientDto. Constants, accessor indexes and setDtoValue tags share one
 * numbering, and the first two constructors fix dictionary index 22 and group index 1.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class InstReferencedImageSeqClientDto extends ClientDtoBase implements Serializable{
   
	public static final int Pk = 0;
	public static final int InrefserseqPK = 1;
	public static final int ReferencedSopClassUID = 2;
	public static final int ReferencedSopInstanceUID = 3;

	/**
	 * Four null values and four zero flags.
	 */
	public InstReferencedImageSeqClientDto(){
			values = new Object[4];
		    modified = new byte[4];
		    
		    this.dtoDictIndex = 22;
		    this.dtoGroupIndex = 1;
	}

    /**
     * Adopts the caller's arrays unchecked; a values array shorter than four breaks the higher
     * setters.
     */
    public InstReferencedImageSeqClientDto( Object[] values, byte[] modified, Object[] childsParents ) { 
		this.values = values; 
		this.modified = modified;
		
		this.dtoDictIndex = 22;
		this.dtoGroupIndex = 1;
	}
	
	/**
	 * Keeps the source DTO's dictionary index instead of 22.
	 */
	public InstReferencedImageSeqClientDto( ClientDtoBase dto ) { 
		this.values = dto.getValues(); 
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		
		this.dtoDictIndex = dto.getDtoDictIndex();
		this.dtoGroupIndex = 1;
	}
	public String getPk() {
		return (String)values[0];
	}

	public void setPk(String pk) {
		this.modified[0] = 1;
		this.values[0] = pk;
	}
	public String getInrefserseqPK() {
		return (String)values[1];
	}

	public void setInrefserseqPK(String inrefserseqPK) {
		this.modified[1] = 1;
		this.values[1] = inrefserseqPK;
	}
	public String getReferencedSopClassUID() {
		return (String)values[2];
	}

	public void setReferencedSopClassUID(String referencedSopClassUID) {
		this.modified[2] = 1;
		this.values[2] = referencedSopClassUID;
	}
	public String getReferencedSopInstanceUID() {
		return (String)values[3];
	}

	public void setReferencedSopInstanceUID(String referencedSopInstanceUID) {
		this.modified[3] = 1;
		this.values[3] = referencedSopInstanceUID;
	}

		public Object[] getValues(){
			return values;
		}
		/**
		 * Marks fields through setAllModifiedFields(true) and then replaces the array without
		 * resizing the flags.
		 */
		public void setValues(Object[] values){
		    setAllModifiedFields(true);
		    this.values = values;
		}

		/**
		 * Casts every value to String, so a non-String throws ClassCastException; tags beyond 3
		 * throw Exception.
		 */
		public void setDtoValue( int tag, Object value ) throws Exception {
			if (tag==0) this.setPk( (String)value );
			else if (tag==1) this.setInrefserseqPK( (String)value );
			else if (tag==2) this.setReferencedSopClassUID( (String)value );
			else if (tag==3) this.setReferencedSopInstanceUID( (String)value );
			else throw new Exception("Unknown InstReferencedImageSeqClientDto Tag:"+tag);
       }
}
