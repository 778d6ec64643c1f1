/*
 * Holds one header record as five slots: four String identifiers and a byte array at slot 4. Each
 * slot has a flag in the parallel modified array that its setter sets to 1. Constants, accessor
 * indexes and setDtoValue tags share the numbering, and the first two constructors fix dictionary
 * index 44 and group index 1.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class DcmHeaderClientDto extends ClientDtoBase implements Serializable{
   
	public static final int Pk = 0;
	public static final int InstancePK = 1;
	public static final int SeriesPK = 2;
	public static final int SopInstanceUID = 3;
	public static final int DCMHeader = 4;

	public DcmHeaderClientDto(){
			values = new Object[5];
		    modified = new byte[5];
		    
		    this.dtoDictIndex = 44;
		    this.dtoGroupIndex = 1;
	}

    /**
     * Keeps both arrays by reference with no length check; the childsParents argument is ignored.
     */
    public DcmHeaderClientDto( Object[] values, byte[] modified, Object[] childsParents ) { 
		this.values = values; 
		this.modified = modified;
		
		this.dtoDictIndex = 44;
		this.dtoGroupIndex = 1;
	}
	
	/**
	 * Takes values, flags and children from the source DTO and keeps its dictionary index, so the
	 * result may not carry 44.
	 */
	public DcmHeaderClientDto( ClientDtoBase dto ) { 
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
	public String getSeriesPK() {
		return (String)values[2];
	}

	public void setSeriesPK(String seriesPK) {
		this.modified[2] = 1;
		this.values[2] = seriesPK;
	}
	public String getSopInstanceUID() {
		return (String)values[3];
	}

	public void setSopInstanceUID(String sopInstanceUID) {
		this.modified[3] = 1;
		this.values[3] = sopInstanceUID;
	}

	/**
	 * Returns the stored array itself; editing its bytes changes this DTO without marking slot 4
	 * modified.
	 */
	public byte[] getDCMHeader() {
		return (byte[])values[4];
	}

	public void setDCMHeader(byte[] DCMHeader) {
		this.modified[4] = 1;
		this.values[4] = DCMHeader;
	}

		public Object[] getValues(){
			return values;
		}
		public void setValues(Object[] values){
		    setAllModifiedFields(true);
		    this.values = values;
		}

		/**
		 * Casts slots 0 to 3 to String and slot 4 to byte[], so a mismatched value throws
		 * ClassCastException; unknown tags throw Exception.
		 */
		public void setDtoValue( int tag, Object value ) throws Exception {
			if (tag==0) this.setPk( (String)value );
			else if (tag==1) this.setInstancePK( (String)value );
			else if (tag==2) this.setSeriesPK( (String)value );
			else if (tag==3) this.setSopInstanceUID( (String)value );
			else if (tag==4) this.setDCMHeader( (byte[])value );
			else throw new Exception("Unknown DcmHeaderClientDto Tag:"+tag);
       }
}
