/*
 * Holds one template reference as four String slots, pairing each value with a byte in the
 * modified array that its setter sets to 1. Slot constants, accessor indexes and setDtoValue tags
 * use the same numbering. The default and three-argument constructors fix the dictionary index at
 * 48 and the group index at 1.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class ContentTemplateSeqClientDto extends ClientDtoBase implements Serializable{
   
	public static final int Pk = 0;
	public static final int InstancePK = 1;
	public static final int Templateidentifier = 2;
	public static final int MappingResource = 3;

	/**
	 * Fresh four-slot arrays, with all values null and all flags 0.
	 */
	public ContentTemplateSeqClientDto(){
			values = new Object[4];
		    modified = new byte[4];
		    
		    this.dtoDictIndex = 48;
		    this.dtoGroupIndex = 1;
	}

    /**
     * Takes the given arrays as they are; childsParents is not kept.
     */
    public ContentTemplateSeqClientDto( Object[] values, byte[] modified, Object[] childsParents ) { 
		this.values = values; 
		this.modified = modified;
		
		this.dtoDictIndex = 48;
		this.dtoGroupIndex = 1;
	}
	
	/**
	 * Reuses another DTO's state and its dictionary index, so the result need not carry 48.
	 */
	public ContentTemplateSeqClientDto( ClientDtoBase dto ) { 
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
	public String getTemplateidentifier() {
		return (String)values[2];
	}

	public void setTemplateidentifier(String templateidentifier) {
		this.modified[2] = 1;
		this.values[2] = templateidentifier;
	}
	public String getMappingResource() {
		return (String)values[3];
	}

	public void setMappingResource(String mappingResource) {
		this.modified[3] = 1;
		this.values[3] = mappingResource;
	}

		public Object[] getValues(){
			return values;
		}
		/**
		 * The modified array is left as is, so the replacement must still have four slots for the
		 * setters to index.
		 */
		public void setValues(Object[] values){
		    setAllModifiedFields(true);
		    this.values = values;
		}

		/**
		 * Tags 0 to 3 map to the setters in slot order; any other tag throws Exception with the
		 * tag in its message.
		 */
		public void setDtoValue( int tag, Object value ) throws Exception {
			if (tag==0) this.setPk( (String)value );
			else if (tag==1) this.setInstancePK( (String)value );
			else if (tag==2) this.setTemplateidentifier( (String)value );
			else if (tag==3) this.setMappingResource( (String)value );
			else throw new Exception("Unknown ContentTemplateSeqClientDto Tag:"+tag);
       }
}
