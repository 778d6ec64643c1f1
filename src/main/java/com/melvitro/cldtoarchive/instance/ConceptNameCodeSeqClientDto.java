/*
 * Holds one coded concept entry as six String slots in the inherited values array, with a parallel
 * modified byte array that each setter marks with 1. The constants, the accessor indexes and the
 * tags accepted by setDtoValue share one numbering. The first two constructors fix the dictionary
 * index at 20 and the group index at 1.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class ConceptNameCodeSeqClientDto extends ClientDtoBase implements Serializable{
   
	/**
	 * Positions in values and modified; keep them in step with the accessor indexes and the
	 * setDtoValue tags.
	 */
	public static final int Pk = 0;
	public static final int InstancePK = 1;
	public static final int CodeValue = 2;
	public static final int CodingSchemeDesignator = 3;
	public static final int CodingSchemeVersion = 4;
	public static final int CodeMeaning = 5;

	/**
	 * Six null values and six zero flags.
	 */
	public ConceptNameCodeSeqClientDto(){
			values = new Object[6];
		    modified = new byte[6];
		    
		    this.dtoDictIndex = 20;
		    this.dtoGroupIndex = 1;
	}

    /**
     * Stores both arrays by reference without checking their length; the childsParents argument is
     * dropped.
     */
    public ConceptNameCodeSeqClientDto( Object[] values, byte[] modified, Object[] childsParents ) { 
		this.values = values; 
		this.modified = modified;
		
		this.dtoDictIndex = 20;
		this.dtoGroupIndex = 1;
	}
	
	/**
	 * Takes state from another DTO and keeps that DTO's dictionary index rather than 20.
	 */
	public ConceptNameCodeSeqClientDto( ClientDtoBase dto ) { 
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
	public String getInstancePK() {
		return (String)values[1];
	}

	public void setInstancePK(String instancePK) {
		this.modified[1] = 1;
		this.values[1] = instancePK;
	}
	public String getCodeValue() {
		return (String)values[2];
	}

	public void setCodeValue(String codeValue) {
		this.modified[2] = 1;
		this.values[2] = codeValue;
	}
	public String getCodingSchemeDesignator() {
		return (String)values[3];
	}

	public void setCodingSchemeDesignator(String codingSchemeDesignator) {
		this.modified[3] = 1;
		this.values[3] = codingSchemeDesignator;
	}
	public String getCodingSchemeVersion() {
		return (String)values[4];
	}

	public void setCodingSchemeVersion(String codingSchemeVersion) {
		this.modified[4] = 1;
		this.values[4] = codingSchemeVersion;
	}
	public String getCodeMeaning() {
		return (String)values[5];
	}

	public void setCodeMeaning(String codeMeaning) {
		this.modified[5] = 1;
		this.values[5] = codeMeaning;
	}

		public Object[] getValues(){
			return values;
		}
		/**
		 * Flags fields via setAllModifiedFields(true) before replacing the array. The flag array
		 * keeps its old length, so the new values array needs the same six-slot layout.
		 */
		public void setValues(Object[] values){
		    setAllModifiedFields(true);
		    this.values = values;
		}

		/**
		 * Dispatches by tag to the typed setter, casting to String. A non-String value throws
		 * ClassCastException, and a tag outside 0 to 5 throws Exception.
		 */
		public void setDtoValue( int tag, Object value ) throws Exception {
			if (tag==0) this.setPk( (String)value );
			else if (tag==1) this.setInstancePK( (String)value );
			else if (tag==2) this.setCodeValue( (String)value );
			else if (tag==3) this.setCodingSchemeDesignator( (String)value );
			else if (tag==4) this.setCodingSchemeVersion( (String)value );
			else if (tag==5) this.setCodeMeaning( (String)value );
			else throw new Exception("Unknown ConceptNameCodeSeqClientDto Tag:"+tag);
       }
}
