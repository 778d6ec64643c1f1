/*
 * Holds one language entry for a patient as six untyped slots indexed by the public constants: its
 * own pk, the owning patient's pk and the four parts of a language code. Setters store a value and
 * flag its index in the parallel modified array, and setDtoValue lets callers set fields by
 * numeric tag through those same setters.
 */
package com.melvitro.cldtoarchive.patient;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class LanguageClientDto extends ClientDtoBase implements Serializable
{
	public static final int Pk = 0;
	// pk of the patient object that this object depends on
	public static final int PatientdmgPk = 1;
	// target id of the LanguageCode item
	public static final int CodeValue = 2;
	// the LanguageCode scheme designator
	public static final int CodingSchemeDesignator = 3;
	// the LanguageCode scheme version
	public static final int CodingSchemeVersion = 4;
	// the LanguageCode item meaning
	public static final int CodeMeaning = 5;

	public LanguageClientDto()
	{
		// Six null slots, one per constant; the new byte array is zero-filled, so nothing is
		// flagged yet.
		values = new Object[6];
		modified = new byte[values.length];
		dtoDictIndex = 3;
		dtoGroupIndex = 1;
	}//end default constructor

	/**
	 * Takes the passed arrays without copying or checking length; fewer than six entries makes the
	 * accessors throw.
	 */
	public LanguageClientDto(Object[] values, byte[] modified, Object[] childsParents)
	{
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 3;
		dtoGroupIndex = 1;
	}//end constructor

	/**
	 * Carries over the source's dtoDictIndex rather than 3; dtoGroupIndex is reset to 1.
	 */
	public LanguageClientDto(ClientDtoBase dto)
	{
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}//end conversion constructor

	public  String getPk(){ return (String)values[0]; }
	public  void setPk(String pk){ modified[0]=1; values[0]= pk; }
	public  String getPatientdmgPk(){ return (String)values[1]; }
	public  void setPatientdmgPk(String patientdmgPk){ modified[1]=1; values[1]= patientdmgPk; }
	public  String getCodeValue(){ return (String)values[2]; }
	public  void setCodeValue(String codeValue){ modified[2]=1; values[2]= codeValue; }
	public  String getCodingSchemeDesignator(){ return (String)values[3]; }
	public  void setCodingSchemeDesignator(String codingSchemeDesignator){ modified[3]=1; values[3]= codingSchemeDesignator; }
	public  String getCodingSchemeVersion(){ return (String)values[4]; }
	public  void setCodingSchemeVersion(String codingSchemeVersion){ modified[4]=1; values[4]= codingSchemeVersion; }
	public  String getCodeMeaning(){ return (String)values[5]; }
	public  void setCodeMeaning(String codeMeaning){ modified[5]=1; values[5]= codeMeaning; }
	public Object[] getValues(){ return values; }
	public void setValues(Object[] values)
	{
		// modified is not replaced here, so a values array of another length would leave slots and
		// flags out of step.
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * Example: setDtoValue(5, "M") calls setCodeMeaning, so values[5] = "M" and modified[5] = 1;
	 * any tag beyond 0 to 5 throws an Exception, and a non-String value a ClassCastException.
	 */
	public void setDtoValue(int tag, Object value) throws Exception
	{
		if(tag == 0) setPk((String)value);
		else 		if(tag == 1) setPatientdmgPk((String)value);
		else 		if(tag == 2) setCodeValue((String)value);
		else 		if(tag == 3) setCodingSchemeDesignator((String)value);
		else 		if(tag == 4) setCodingSchemeVersion((String)value);
		else 		if(tag == 5) setCodeMeaning((String)value);
		else throw new Exception("Unknown LanguageClientDto Tag:"+tag);
	}//end setDtoValue
}//end client dto class
