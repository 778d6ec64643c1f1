/*
 * Holds one physician linked to an Isr record as nineteen untyped slots, with the public int
 * constants naming each slot's index. Every typed setter writes its slot and flags the same index
 * in the parallel modified byte array, so the pair records both the value and which fields have
 * changed. setDtoValue lets generic code fill the object by numeric tag, routing each tag through
 * the matching setter so the flag is set too.
 */
package com.melvitro.cldtoarchive.isr;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class IsrPhysicianClientDto extends ClientDtoBase implements Serializable
{
	// pk of this object
	public static final int Pk = 0;
	// Isr object's pk
	public static final int IsrPk = 1;
	// relation type of the physician to the Isr object
	public static final int RelationType = 2;
	// institution's InstCode ObjectId
	public static final int InstCodeValue = 3;
	/**
	 * Indexes 4 to 6 follow InstCodeValue in order: designator, scheme version, then meaning.
	 */
	public static final int InstCodingSchemeDesignator = 4;
	public static final int InstCodingSchemeVersion = 5;
	public static final int InstCodeMeaning = 6;
	// institution's address
	public static final int InstAddress = 7;
	// institution's name
	public static final int InstName = 8;
	// physician's PersCode ObjectId
	public static final int PersCodeValue = 9;
	/**
	 * Indexes 10 to 12 follow PersCodeValue in the same order.
	 */
	public static final int PersCodingSchemeDesignator = 10;
	public static final int PersCodingSchemeVersion = 11;
	public static final int PersCodeMeaning = 12;
	// physician's address
	public static final int PerspersonAddress = 13;
	// physician's mobile phone
	public static final int PersMobilePhone = 14;
	// physician's home phone
	public static final int PersHomePhone = 15;
	// physician's company phone
	public static final int PersCompanyPhone = 16;
	// physician's other phone
	public static final int PersOtherPhone = 17;
	// physician's name
	public static final int PersName = 18;

	/**
	 * Starts empty: all 19 slots are null, and Java zero-fills the new byte array, so no field
	 * counts as modified until a setter runs.
	 */
	public IsrPhysicianClientDto()
	{
		values = new Object[19];
		modified = new byte[values.length];
		dtoDictIndex = 33;
		dtoGroupIndex = 1;
	}//end default constructor

	/**
	 * Adopts the caller's arrays as they are, with no length check; accessors index up to 18, so
	 * both arrays need at least 19 entries or an ArrayIndexOutOfBoundsException follows.
	 */
	public IsrPhysicianClientDto(Object[] values, byte[] modified, Object[] childsParents)
	{
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 33;
		dtoGroupIndex = 1;
	}//end constructor

	/**
	 * Rewraps another ClientDtoBase through the source's getters; unlike the other constructors it
	 * keeps the source's dtoDictIndex rather than setting 33, while dtoGroupIndex is still forced
	 * to 1.
	 */
	public IsrPhysicianClientDto(ClientDtoBase dto)
	{
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}//end conversion constructor

	/**
	 * Each getter casts its slot to String, so a non-String placed there through setValues or a
	 * constructor throws ClassCastException; each setter sets modified[i]=1 before storing, and a
	 * null argument is stored and flagged like any value.
	 */
	public  String getPk(){ return (String)values[0]; }
	public  void setPk(String pk){ modified[0]=1; values[0]= pk; }
	public  String getIsrPk(){ return (String)values[1]; }
	public  void setIsrPk(String isrPk){ modified[1]=1; values[1]= isrPk; }
	public  String getRelationType(){ return (String)values[2]; }
	public  void setRelationType(String relationType){ modified[2]=1; values[2]= relationType; }
	public  String getInstCodeValue(){ return (String)values[3]; }
	public  void setInstCodeValue(String instCodeValue){ modified[3]=1; values[3]= instCodeValue; }
	public  String getInstCodingSchemeDesignator(){ return (String)values[4]; }
	public  void setInstCodingSchemeDesignator(String instCodingSchemeDesignator){ modified[4]=1; values[4]= instCodingSchemeDesignator; }
	public  String getInstCodingSchemeVersion(){ return (String)values[5]; }
	public  void setInstCodingSchemeVersion(String instCodingSchemeVersion){ modified[5]=1; values[5]= instCodingSchemeVersion; }
	public  String getInstCodeMeaning(){ return (String)values[6]; }
	public  void setInstCodeMeaning(String instCodeMeaning){ modified[6]=1; values[6]= instCodeMeaning; }
	public  String getInstAddress(){ return (String)values[7]; }
	public  void setInstAddress(String instAddress){ modified[7]=1; values[7]= instAddress; }
	public  String getInstName(){ return (String)values[8]; }
	public  void setInstName(String instName){ modified[8]=1; values[8]= instName; }
	public  String getPersCodeValue(){ return (String)values[9]; }
	public  void setPersCodeValue(String persCodeValue){ modified[9]=1; values[9]= persCodeValue; }
	public  String getPersCodingSchemeDesignator(){ return (String)values[10]; }
	public  void setPersCodingSchemeDesignator(String persCodingSchemeDesignator){ modified[10]=1; values[10]= persCodingSchemeDesignator; }
	public  String getPersCodingSchemeVersion(){ return (String)values[11]; }
	public  void setPersCodingSchemeVersion(String persCodingSchemeVersion){ modified[11]=1; values[11]= persCodingSchemeVersion; }
	public  String getPersCodeMeaning(){ return (String)values[12]; }
	public  void setPersCodeMeaning(String persCodeMeaning){ modified[12]=1; values[12]= persCodeMeaning; }
	public  String getPerspersonAddress(){ return (String)values[13]; }
	public  void setPerspersonAddress(String perspersonAddress){ modified[13]=1; values[13]= perspersonAddress; }
	public  String getPersMobilePhone(){ return (String)values[14]; }
	public  void setPersMobilePhone(String persMobilePhone){ modified[14]=1; values[14]= persMobilePhone; }
	public  String getPersHomePhone(){ return (String)values[15]; }
	public  void setPersHomePhone(String persHomePhone){ modified[15]=1; values[15]= persHomePhone; }
	public  String getPersCompanyPhone(){ return (String)values[16]; }
	public  void setPersCompanyPhone(String persCompanyPhone){ modified[16]=1; values[16]= persCompanyPhone; }
	public  String getPersOtherPhone(){ return (String)values[17]; }
	public  void setPersOtherPhone(String persOtherPhone){ modified[17]=1; values[17]= persOtherPhone; }
	public  String getPersName(){ return (String)values[18]; }
	public  void setPersName(String persName){ modified[18]=1; values[18]= persName; }
	/**
	 * Returns the field itself, so writes through the returned array change this object without
	 * touching the modified flags.
	 */
	public Object[] getValues(){ return values; }
	public void setValues(Object[] values)
	{
		// The flags are set through the base class before the swap, and modified keeps its current
		// length, so the new array should match it for index i to stay paired with flag i.
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * Routes a tag to its setter, so storing and flagging happen together; for example
	 * setDtoValue(9, "A1") calls setPersCodeValue, leaving values[9] = "A1" and modified[9] = 1. A
	 * non-String value fails the cast with ClassCastException, and tags outside 0 to 18 throw an
	 * Exception naming the tag.
	 */
	public void setDtoValue(int tag, Object value) throws Exception
	{
		if(tag == 0) setPk((String)value);
		else 		if(tag == 1) setIsrPk((String)value);
		else 		if(tag == 2) setRelationType((String)value);
		else 		if(tag == 3) setInstCodeValue((String)value);
		else 		if(tag == 4) setInstCodingSchemeDesignator((String)value);
		else 		if(tag == 5) setInstCodingSchemeVersion((String)value);
		else 		if(tag == 6) setInstCodeMeaning((String)value);
		else 		if(tag == 7) setInstAddress((String)value);
		else 		if(tag == 8) setInstName((String)value);
		else 		if(tag == 9) setPersCodeValue((String)value);
		else 		if(tag == 10) setPersCodingSchemeDesignator((String)value);
		else 		if(tag == 11) setPersCodingSchemeVersion((String)value);
		else 		if(tag == 12) setPersCodeMeaning((String)value);
		else 		if(tag == 13) setPerspersonAddress((String)value);
		else 		if(tag == 14) setPersMobilePhone((String)value);
		else 		if(tag == 15) setPersHomePhone((String)value);
		else 		if(tag == 16) setPersCompanyPhone((String)value);
		else 		if(tag == 17) setPersOtherPhone((String)value);
		else 		if(tag == 18) setPersName((String)value);
		else throw new Exception("Unknown IsrPhysicianClientDto Tag:"+tag);
	}//end setDtoValue
}//end client dto class
