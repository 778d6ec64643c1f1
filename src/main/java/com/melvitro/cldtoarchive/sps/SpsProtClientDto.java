/*
 * Holds seven String fields of a coded protocol entry linked to an Sps record: keys, code value,
 * scheme designator, scheme version, meaning and relation type. Each field sits at a fixed index
 * of values and modified. Each typed setter raises the flag at its index, and setDtoValue
 * dispatches tags 0 to 6 to those setters. Its dtoDictIndex of 40 matches SpsProtDto. SpsClientDto
 * keeps instances in its Child_SpsProt list, and this class has no child or parent slots of its
 * own.
 */
package com.melvitro.cldtoarchive.sps;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class SpsProtClientDto extends ClientDtoBase implements Serializable {
	public final static int Pk=0;
	public final static int SpsPk=1;
	public final static int CodeValue=2;
	public final static int CodingSchemeDesignator=3;
	public final static int CodingSchemeVersion=4;
	public final static int CodeMeaning=5;
	public final static int RelationType=6;
	
	public SpsProtClientDto(){
		values=new Object[7];
		modified=new byte[7];
		dtoDictIndex=40;
		dtoGroupIndex=1;

	}
	/**
	 * Ignores the childsParents argument. values and modified must have at least 7 entries, or
	 * setRelationType (index 6) fails.
	 */
	public SpsProtClientDto(Object[] values, byte[] modified,Object[] childsParents) {
		this.values=values;
		this.modified=modified;
		this.dtoDictIndex=40;
		this.dtoGroupIndex=1;
	}
	/**
	 * Copies childsParents and childEndIndex from the source even though this class never uses
	 * them, and forces dtoGroupIndex to 1.
	 */
	public SpsProtClientDto(ClientDtoBase dto){
		this.values=dto.getValues();
		this.modified=dto.getModified();
		this.childsParents=dto.getChildsParents();
		this.childEndIndex=dto.getChildEndIndex();
		this.dtoDictIndex=dto.getDtoDictIndex();
		this.dtoGroupIndex=1;

	}


	public String getPk(){ return (String)values[Pk]; }
	/**
	 * Marks modified[0] and then stores the value, null included. The other six setters follow the
	 * same pattern.
	 */
	public void setPk(String pk){
		modified[Pk]=1;
		values[Pk]=pk;
	}
	public String getSpsPk(){ return (String)values[SpsPk]; }
	public void setSpsPk(String spsPk){
		modified[SpsPk]=1;
		values[SpsPk]=spsPk;
	}
	public String getCodeValue(){ return (String)values[CodeValue]; }
	public void setCodeValue(String codeValue){
		modified[CodeValue]=1;
		values[CodeValue]=codeValue;
	}
	public String getCodingSchemeDesignator(){ return (String)values[CodingSchemeDesignator]; }
	public void setCodingSchemeDesignator(String codingSchemeDesignator){
		modified[CodingSchemeDesignator]=1;
		values[CodingSchemeDesignator]=codingSchemeDesignator;
	}
	public String getCodingSchemeVersion(){ return (String)values[CodingSchemeVersion]; }
	public void setCodingSchemeVersion(String codingSchemeVersion){
		modified[CodingSchemeVersion]=1;
		values[CodingSchemeVersion]=codingSchemeVersion;
	}
	public String getCodeMeaning(){ return (String)values[CodeMeaning]; }
	public void setCodeMeaning(String codeMeaning){
		modified[CodeMeaning]=1;
		values[CodeMeaning]=codeMeaning;
	}
	public String getRelationType(){ return (String)values[RelationType]; }
	public void setRelationType(String relationType){
		modified[RelationType]=1;
		values[RelationType]=relationType;
	}

	public Object[] getValues(){
		return values;
	}
	/**
	 * Sets the flags through setAllModifiedFields(true) and then swaps in the array without
	 * checking its length.
	 */
	public void setValues(Object[] values){
		setAllModifiedFields(true);
		this.values=values;
	}
	
	/**
	 * Tag 7 or above, or any negative tag, throws an Exception naming the tag. A value that is not
	 * a String fails the cast with ClassCastException before any flag is set.
	 */
	public void setDtoValue(int tag, Object value) throws Exception{
		if(tag==Pk){
			setPk((String)value);
		}else if(tag==SpsPk){
			setSpsPk((String)value);
		}else if(tag==CodeValue){
			setCodeValue((String)value);
		}else if(tag==CodingSchemeDesignator){
			setCodingSchemeDesignator((String)value);
		}else if(tag==CodingSchemeVersion){
			setCodingSchemeVersion((String)value);
		}else if(tag==CodeMeaning){
			setCodeMeaning((String)value);
		}else if(tag==RelationType){
			setRelationType((String)value);
		}else{
			throw new Exception("Unknown SpsProtClientDto Tag:"+tag);
		}
	}
	
}
