/*
 * Holds one coded entry of a requested procedure as seven String fields in the values array, each
 * paired with a change flag in the modified array that its setter sets to 1. RpClientDto keeps
 * these entries in the child list reached through getRpCode and addRpCode, and this class has no
 * child or parent accessors. setDtoValue maps a field index to the matching setter so that generic
 * code keeps the flags consistent.
 */
package com.melvitro.cldtoarchive.rp;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

/**
 * RpCode at client level
 * Part of group with RpClientDto
 */
public class RpCodeClientDto extends ClientDtoBase implements Serializable {

	// static public field indices for fast access
	static public final int Pk = 0;
	/**
	 * These positions index both values and modified, so each must stay below 7.
	 */
	static public final int RpPk = 1;
	static public final int CodeValue = 2;
	static public final int CodingSchemeDesignator = 3;
	static public final int CodingSchemeVersion = 4;
	static public final int CodeMeaning = 5;
	static public final int RelationType = 6;

	// safety cons		 		
	public RpCodeClientDto() {

		// The arrays are sized for the seven constants, and no childsParents array is made;
		// dtoDictIndex is fixed to 35.
		values = new Object[7];
		modified = new byte[7];
		dtoDictIndex = 35;
		dtoGroupIndex = 1;
	}

	// convenience cons
	public RpCodeClientDto(Object[] values, byte[] modified, Object[] childsParents) {

		// The childsParents argument is not used, and values and modified are shared with the
		// caller rather than copied.
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 35;
		dtoGroupIndex = 1;
	}

	// convert cons
	public RpCodeClientDto(ClientDtoBase dto) {

		values = dto.getValues();
		modified = dto.getModified();
		// Unlike the other constructors, this one takes childsParents and childEndIndex from dto,
		// so both objects share every array.
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}

	// str val assessor methods
	public String getPk() {

		return (String) ( values[Pk] );
	}

	public void setPk(String pk) {

		// Every setter sets the flag at its own index before storing the value; getters only cast,
		// so a non-String in a slot throws ClassCastException when read.
		modified[Pk] = 1;
		values[Pk] = pk;
	}

	public String getRpPk() {

		return (String) ( values[RpPk] );
	}

	public void setRpPk(String rpPk) {

		modified[RpPk] = 1;
		values[RpPk] = rpPk;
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

	// value bulk accessor methods

	@Override
	public Object[] getValues() {

		return values;
	}

	public void setValues(Object[] values) {

		// Marks every field as changed, then keeps the caller's array by reference; it needs at
		// least seven slots for the getters to work.
		setAllModifiedFields(true);
		this.values = values;
	}

	// no childs of leaf dto
	public void setDtoValue(int tag, Object value) throws Exception {

		// Tag 5, for example, goes to setCodeMeaning and sets modified[5] to 1; any tag outside 0
		// to 6 throws "Unknown RpCodeClientDto Tag:" plus the tag, and a non-String value fails
		// the cast with ClassCastException.
		if ( tag == Pk )
			setPk((String) value);
		else if ( tag == RpPk )
			setRpPk((String) value);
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
			throw new Exception("Unknown RpCodeClientDto Tag:" + tag);

	} // setDtoValue

} // RpCodeClientDto

// Local Variables:
// tab-width: 4
// End:
