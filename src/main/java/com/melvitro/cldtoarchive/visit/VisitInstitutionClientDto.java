/*
 * Holds one institution entry of a visit as a flat row of eight String fields, stored in the
 * inherited values array at the index constants 0-7. Each setter marks its slot in modified before
 * storing, so even a null or unchanged value counts as changed. setDtoValue lets generic code fill
 * the row by numeric tag through the same setters.
 */
package com.melvitro.cldtoarchive.visit;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class VisitInstitutionClientDto extends ClientDtoBase implements Serializable  {

	public static final int Pk = 0;
	public static final int VisitPk = 1;
	public static final int InstCodeValue = 2;
	public static final int InstCodingSchemeDesignator = 3;
	public static final int InstCodingSchemeVersion = 4;
	public static final int InstCodeMeaning = 5;
	public static final int InstAddress = 6;
	public static final int InstName = 7;
	

	/**
	 * Allocates eight empty value and flag slots, one per index constant; dtoDictIndex 30 is
	 * repeated in the array constructor, and the two must stay equal.
	 */
	public VisitInstitutionClientDto() {
		values = new Object[8];
		modified = new byte[8];
		dtoDictIndex = 30;
		dtoGroupIndex = 1;
	}

    /**
     * Uses the given arrays by reference, so later setter calls write into the caller's arrays;
     * values and modified need at least eight entries, or setting InstName (index 7) throws
     * ArrayIndexOutOfBoundsException.
     */
    public VisitInstitutionClientDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 30;
		dtoGroupIndex = 1;
    }

	/**
	 * Takes the arrays and indices another DTO's getters return, forcing only dtoGroupIndex to 1;
	 * for a VisitInstitutionClientDto argument, getValues returns its own array, so both objects
	 * share it.
	 */
	public VisitInstitutionClientDto(ClientDtoBase dto) {
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
    }

	public String getPk() {
		return (String) values[Pk];
	}

	public void setPk(String pk) {
		this.modified[Pk] = 1;
		this.values[Pk] = pk;
	}

	public String getVisitPk() {
		return (String) values[VisitPk];
	}

	public void setVisitPk(String visitPk) {
		this.modified[VisitPk] = 1;
		this.values[VisitPk] = visitPk;
	}

	public String getInstCodeValue() {
		return (String) values[InstCodeValue];
	}

	public void setInstCodeValue(String instCodeValue) {
		this.modified[InstCodeValue] = 1;
		this.values[InstCodeValue] = instCodeValue;
	}

	public String getInstCodingSchemeDesignator() {
		return (String) values[InstCodingSchemeDesignator];
	}

	public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {
		this.modified[InstCodingSchemeDesignator] = 1;
		this.values[InstCodingSchemeDesignator] = instCodingSchemeDesignator;
	}

	public String getInstCodingSchemeVersion() {
		return (String) values[InstCodingSchemeVersion];
	}

	public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {
		this.modified[InstCodingSchemeVersion] = 1;
		this.values[InstCodingSchemeVersion] = instCodingSchemeVersion;
	}

	public String getInstCodeMeaning() {
		return (String) values[InstCodeMeaning];
	}

	public void setInstCodeMeaning(String instCodeMeaning) {
		this.modified[InstCodeMeaning] = 1;
		this.values[InstCodeMeaning] = instCodeMeaning;
	}

	public String getInstAddress() {
		return (String) values[InstAddress];
	}

	public void setInstAddress(String instAddress) {
		this.modified[InstAddress] = 1;
		this.values[InstAddress] = instAddress;
	}

	public String getInstName() {
		return (String) values[InstName];
	}

	public void setInstName(String instName) {
		this.modified[InstName] = 1;
		this.values[InstName] = instName;
	}


    /**
     * Returns the live array, not a copy, so writes through it skip the modified flags.
     */
    @Override
    public Object[] getValues() {
        return this.values;
    }

    /**
     * Calls setAllModifiedFields(true) before replacing the array, so the new row counts as
     * changed as a whole; its length is not checked against the eight constants.
     */
    public void setValues(Object[] values) {
		this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Tag 6, for example, casts value to String and calls setInstAddress, flagging slot 6; a
     * non-String value throws ClassCastException, null is stored as a flagged null, and a tag
     * outside 0-7 throws a checked Exception naming it.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
    	if (tag == Pk) {
    		this.setPk((String) value);
		} else if (tag == VisitPk) {
			this.setVisitPk((String) value);
		} else if (tag == InstCodeValue) {
			this.setInstCodeValue((String) value);
		} else if (tag == InstCodingSchemeDesignator) {
			this.setInstCodingSchemeDesignator((String) value);
		} else if (tag == InstCodingSchemeVersion) {
			this.setInstCodingSchemeVersion((String) value);
		} else if (tag == InstCodeMeaning) {
			this.setInstCodeMeaning((String) value);
		} else if (tag == InstAddress) {
			this.setInstAddress((String) value);
		} else if (tag == InstName) {
			this.setInstName((String) value);
		} else {
			throw new Exception("Unknown VisitInstitutionClientDto Tag:" + tag);
    	}
    	
    }

	
}
