/*
 * Stores six string fields of one record in a positional Object array, with a parallel byte array
 * that marks which slots have been written. Each typed setter writes its slot and sets the
 * matching flag to 1. setDtoValue maps a numeric tag onto those same setters, so generic code can
 * fill the record by position. The three constructors either allocate fresh six-slot arrays, adopt
 * arrays the caller passes in, or take the arrays of another ClientDtoBase.
 */
package com.melvitro.cldtoarchive.series;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class SeriesPerformedProtClientDto extends ClientDtoBase implements Serializable {
	/**
	 * These constants are the slot indexes into values and modified, and setDtoValue's tags use
	 * the same numbers, so a renumbering must change both.
	 */
	public static final  int Pk = 0;
	public static final  int SeriesPk = 1;
	public static final  int CodeValue = 2;
	public static final  int CodingSchemeDesignator = 3;
	public static final  int CodingSchemeVersion = 4;
	public static final  int CodeMeaning = 5;

	public  SeriesPerformedProtClientDto() {
		super();
		// Both arrays need exactly one slot per constant; any setter on a shorter array throws
		// ArrayIndexOutOfBoundsException.
		values = new Object[6];
		modified = new byte[6];
		dtoDictIndex = 14;
		dtoGroupIndex = 1;
	}
	/**
	 * The arrays are stored as given with no length check, so each needs at least six slots;
	 * nchilds is ignored because this record keeps no child lists.
	 */
	public  SeriesPerformedProtClientDto(Object[] nvalues, byte[] nmodified, Object[] nchilds) {
		values = nvalues;
		modified = nmodified;
		dtoDictIndex = 14;
		dtoGroupIndex = 1;
	}
	/**
	 * dtoDictIndex is copied from the source rather than fixed at 14, while dtoGroupIndex is still
	 * forced to 1.
	 */
	public SeriesPerformedProtClientDto(ClientDtoBase dto) {
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}
	
	//getValue method for: Pk
	public String getPk(){
		return (String)values[Pk];
	}

	//setValue method for: Pk
	public void setPk(String nValue){
		modified[Pk] = 1;
		values[Pk] = nValue;
	}

	//getValue method for: SeriesPk
	public String getSeriesPk(){
		return (String)values[SeriesPk];
	}

	//setValue method for: SeriesPk
	public void setSeriesPk(String nValue){
		modified[SeriesPk] = 1;
		values[SeriesPk] = nValue;
	}

	//getValue method for: CodeValue
	public String getCodeValue(){
		return (String)values[CodeValue];
	}

	//setValue method for: CodeValue
	public void setCodeValue(String nValue){
		modified[CodeValue] = 1;
		values[CodeValue] = nValue;
	}

	//getValue method for: CodingSchemeDesignator
	public String getCodingSchemeDesignator(){
		return (String)values[CodingSchemeDesignator];
	}

	//setValue method for: CodingSchemeDesignator
	public void setCodingSchemeDesignator(String nValue){
		modified[CodingSchemeDesignator] = 1;
		values[CodingSchemeDesignator] = nValue;
	}

	//getValue method for: CodingSchemeVersion
	public String getCodingSchemeVersion(){
		return (String)values[CodingSchemeVersion];
	}

	//setValue method for: CodingSchemeVersion
	public void setCodingSchemeVersion(String nValue){
		modified[CodingSchemeVersion] = 1;
		values[CodingSchemeVersion] = nValue;
	}

	//getValue method for: CodeMeaning
	public String getCodeMeaning(){
		return (String)values[CodeMeaning];
	}

	//setValue method for: CodeMeaning
	public void setCodeMeaning(String nValue){
		modified[CodeMeaning] = 1;
		values[CodeMeaning] = nValue;
	}

	@Override
	public Object[] getValues() {
		return values;
	}
	public void setValues(Object[] nValues) {
		// Every field is flagged as modified, so a bulk replacement counts as a change to all
		// slots.
		setAllModifiedFields(true);
		values = nValues;
	}
	
									
	/**
	 * For example, tag 3 with "X" calls setCodingSchemeDesignator and sets modified[3] to 1, while
	 * tag 6 throws Exception; a non-String value fails the cast with ClassCastException.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == 0) setPk((String)value);
		else if (tag == 1) setSeriesPk((String)value);
		else if (tag == 2) setCodeValue((String)value);
		else if (tag == 3) setCodingSchemeDesignator((String)value);
		else if (tag == 4) setCodingSchemeVersion((String)value);
		else if (tag == 5) setCodeMeaning((String)value);
		else throw new Exception("Unknown SeriesPerformedProtClientDto Tag:" + tag);
	}
	
}
