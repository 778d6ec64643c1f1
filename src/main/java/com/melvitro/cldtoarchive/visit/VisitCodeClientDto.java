/*
 * Holds one coded entry of a visit as a flat row of seven String fields, stored in the inherited
 * values array at the index constants 0-6. Each setter also sets the matching modified flag to 1,
 * and setDtoValue maps an integer tag onto those same setters.
 */
package com.melvitro.cldtoarchive.visit;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class VisitCodeClientDto extends ClientDtoBase implements Serializable  {

	public static final int Pk = 0;
	public static final int VisitPk = 1;
	public static final int CodeValue = 2;
	public static final int CodingSchemeDesignator = 3;
	public static final int CodingSchemeVersion = 4;
	public static final int CodeMeaning = 5;
	public static final int RelationType = 6;
	

	/**
	 * Allocates seven empty value and flag slots, one per index constant; dtoDictIndex 28 is
	 * repeated in the array constructor, and the two must stay equal.
	 */
	public VisitCodeClientDto() {
		values = new Object[7];
		modified = new byte[7];
		dtoDictIndex = 28;
		dtoGroupIndex = 1;
	}

    /**
     * Uses the given arrays by reference, so setters write into the caller's arrays; values and
     * modified need at least seven entries.
     */
    public VisitCodeClientDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 28;
		dtoGroupIndex = 1;
    }

	/**
	 * Takes the arrays and indices another DTO's getters return; for a VisitCodeClientDto
	 * argument, getValues returns its own array, so both objects share it.
	 */
	public VisitCodeClientDto(ClientDtoBase dto) {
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

	public String getCodeValue() {
		return (String) values[CodeValue];
	}

	public void setCodeValue(String codeValue) {
		this.modified[CodeValue] = 1;
		this.values[CodeValue] = codeValue;
	}

	public String getCodingSchemeDesignator() {
		return (String) values[CodingSchemeDesignator];
	}

	public void setCodingSchemeDesignator(String codingSchemeDesignator) {
		this.modified[CodingSchemeDesignator] = 1;
		this.values[CodingSchemeDesignator] = codingSchemeDesignator;
	}

	public String getCodingSchemeVersion() {
		return (String) values[CodingSchemeVersion];
	}

	public void setCodingSchemeVersion(String codingSchemeVersion) {
		this.modified[CodingSchemeVersion] = 1;
		this.values[CodingSchemeVersion] = codingSchemeVersion;
	}

	public String getCodeMeaning() {
		return (String) values[CodeMeaning];
	}

	public void setCodeMeaning(String codeMeaning) {
		this.modified[CodeMeaning] = 1;
		this.values[CodeMeaning] = codeMeaning;
	}

	public String getRelationType() {
		return (String) values[RelationType];
	}

	public void setRelationType(String relationType) {
		this.modified[RelationType] = 1;
		this.values[RelationType] = relationType;
	}


    @Override
    public Object[] getValues() {
        return this.values;
    }

    /**
     * Calls setAllModifiedFields(true) before swapping in the new array, so the replacement counts
     * as changed as a whole.
     */
    public void setValues(Object[] values) {
		this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Tag 5, for example, casts value to String and calls setCodeMeaning, flagging slot 5; a
     * non-String value throws ClassCastException, and a tag outside 0-6 throws a checked Exception
     * naming it.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
    	if (tag == Pk) {
    		this.setPk((String) value);
		} else if (tag == VisitPk) {
			this.setVisitPk((String) value);
		} else if (tag == CodeValue) {
			this.setCodeValue((String) value);
		} else if (tag == CodingSchemeDesignator) {
			this.setCodingSchemeDesignator((String) value);
		} else if (tag == CodingSchemeVersion) {
			this.setCodingSchemeVersion((String) value);
		} else if (tag == CodeMeaning) {
			this.setCodeMeaning((String) value);
		} else if (tag == RelationType) {
			this.setRelationType((String) value);
		} else {
			throw new Exception("Unknown VisitCodeClientDto Tag:" + tag);
    	}
    	
    }

	
}
