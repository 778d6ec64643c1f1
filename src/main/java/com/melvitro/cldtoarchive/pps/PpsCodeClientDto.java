/*
 * Holds one coded entry of a performed procedure step as seven String fields in the values array,
 * with a byte flag per field that each setter sets to 1. It has no child or parent accessors of
 * its own, and PpsClientDto keeps these objects in its child list. setDtoValue gives generic code
 * access by index through the same setters.
 */
package com.melvitro.cldtoarchive.pps;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

/**
 * PpsCode at client level.
 * Part of group with PpsClientDto
 */
public class PpsCodeClientDto extends ClientDtoBase implements Serializable {

	// static public field indices for fast access
	static public final int Pk = 0;
	/**
	 * Each index must stay below 7, the array length the default constructor sets.
	 */
	static public final int PpsPk = 1;
	static public final int CodeValue = 2;
	static public final int CodingSchemeDesignator = 3;
	static public final int CodingSchemeVersion = 4;
	static public final int CodeMeaning = 5;
	static public final int RelationType = 6;

	// safety cons		 		
	public PpsCodeClientDto() {

		// No childsParents array is created, since this class has no child or parent accessors;
		// dtoDictIndex is fixed to 41.
		values = new Object[7];
		modified = new byte[7];
		dtoDictIndex = 41;
		dtoGroupIndex = 1;
	}

	// convenience cons
	public PpsCodeClientDto(Object[] values, byte[] modified, Object[] childsParents) {

		// The childsParents argument is ignored, and the two arrays are kept by reference, not
		// copied.
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 41;
		dtoGroupIndex = 1;
	}

	// convert cons
	public PpsCodeClientDto(ClientDtoBase dto) {

		values = dto.getValues();
		modified = dto.getModified();
		// Unlike the other constructors, this one also takes childsParents and childEndIndex from
		// dto, sharing every array with it.
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}

	// Assessor methods
	public String getPk() {

		return (String) ( values[Pk] );
	}

	public void setPk(String pk) {

		// As in every setter here, the flag at the field's index goes to 1 before the value is
		// stored.
		modified[Pk] = 1;
		values[Pk] = pk;
	}

	public String getPpsPk() {

		return (String) ( values[PpsPk] );
	}

	public void setPpsPk(String ppsPk) {

		modified[PpsPk] = 1;
		values[PpsPk] = ppsPk;
	}

	public String getCodeValue() {

		return (String) ( values[CodeValue] );
	}

	public void setCodeValue(String codeValue) {

		modified[CodeValue] = 1;
		values[CodeValue] = codeValue;
	}

	public String getCodingSchemeDesignator() {

		return (String) ( values[CodingSchemeDesignator] );
	}

	public void setCodingSchemeDesignator(String codingSchemeDesignator) {

		modified[CodingSchemeDesignator] = 1;
		values[CodingSchemeDesignator] = codingSchemeDesignator;
	}

	public String getCodingSchemeVersion() {

		return (String) ( values[CodingSchemeVersion] );
	}

	public void setCodingSchemeVersion(String codingSchemeVersion) {

		modified[CodingSchemeVersion] = 1;
		values[CodingSchemeVersion] = codingSchemeVersion;
	}

	public String getCodeMeaning() {

		return (String) ( values[CodeMeaning] );
	}

	public void setCodeMeaning(String codeMeaning) {

		modified[CodeMeaning] = 1;
		values[CodeMeaning] = codeMeaning;
	}

	public String getRelationType() {

		return (String) ( values[RelationType] );
	}

	public void setRelationType(String relationType) {

		modified[RelationType] = 1;
		values[RelationType] = relationType;
	}

	@Override
	public Object[] getValues() {

		return values;
	}

	public void setValues(Object[] values) {

		// All fields are marked changed before the new array is kept by reference; the getters
		// need it to have seven slots.
		setAllModifiedFields(true);
		this.values = values;
	}

	// set dto val via tag
	public void setDtoValue(int tag, Object value) throws Exception {

		// Tag 2, for example, calls setCodeValue and sets modified[2] to 1; a tag of 7 or more
		// throws "Unknown PpsCodeClientDto Tag:" plus the tag, and a non-String value fails the
		// cast with ClassCastException.
		if ( tag == Pk )
			setPk((String) value);
		else if ( tag == PpsPk )
			setPpsPk((String) value);
		else if ( tag == CodeValue )
			setCodeValue((String) value);
		else if ( tag == CodingSchemeDesignator )
			setCodingSchemeDesignator((String) value);
		else if ( tag == CodingSchemeVersion )
			setCodingSchemeVersion((String) value);
		else if ( tag == CodeMeaning )
			setCodeMeaning((String) value);
		else if ( tag == RelationType )
			setRelationType((String) value);
		else
			throw new Exception("Unknown PpsCodeClientDto Tag:" + tag);
	} // setDtoValue

} // PpsCodeClientDto

// Local Variables:
// tab-width: 4
// End:
