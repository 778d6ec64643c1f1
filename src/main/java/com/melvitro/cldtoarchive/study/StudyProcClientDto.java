/*
 * Stores six string slots (Pk, StudyPk, and a coded entry made of value, scheme designator, scheme
 * version and meaning) in a positional values array with a parallel modified byte array. Each
 * setter marks its flag slot with 1 and stores the value at the same index. setDtoValue dispatches
 * a numeric tag from 0 to 5 to those setters. The first two constructors fix dtoDictIndex at 9,
 * and the third copies it from the source dto.
 */
package com.melvitro.cldtoarchive.study;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class StudyProcClientDto extends ClientDtoBase implements Serializable {
	/**
	 * These constants index values and modified, and they are also the only tags setDtoValue
	 * accepts.
	 */
	public static final int Pk = 0;
	public static final int StudyPk = 1;
	public static final int CodeValue = 2;
	public static final int CodingSchemeDesignator = 3;
	public static final int CodingSchemeVersion = 4;
	public static final int CodeMeaning = 5;

	public StudyProcClientDto() {
		this.values = new Object[6];
		this.modified = new byte[6];
		this.dtoDictIndex = 9;
		this.dtoGroupIndex = 1;
	}

	/**
	 * Both arrays are taken by reference; they need at least six slots, or the higher getters and
	 * setters throw ArrayIndexOutOfBoundsException.
	 */
	public StudyProcClientDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		this.dtoDictIndex = 9;
		this.dtoGroupIndex = 1;
	}

	public StudyProcClientDto(ClientDtoBase dto) {
		this.values = dto.getValues();
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		this.dtoDictIndex = dto.getDtoDictIndex();
		this.dtoGroupIndex = 1;
	}

	public String getPk() {
		return (String) this.values[0];
	}

	public void setPk(String pk) {
		this.modified[0] = 1;
		this.values[0] = pk;
	}

	public String getStudyPk() {
		return (String) this.values[1];
	}

	public void setStudyPk(String studyPk) {
		this.modified[1] = 1;
		this.values[1] = studyPk;
	}

	public String getCodeValue() {
		return (String) this.values[2];
	}

	public void setCodeValue(String codeValue) {
		this.modified[2] = 1;
		this.values[2] = codeValue;
	}

	public String getCodingSchemeDesignator() {
		return (String) this.values[3];
	}

	public void setCodingSchemeDesignator(String codingSchemeDesignator) {
		this.modified[3] = 1;
		this.values[3] = codingSchemeDesignator;
	}

	public String getCodingSchemeVersion() {
		return (String) this.values[4];
	}

	public void setCodingSchemeVersion(String codingSchemeVersion) {
		this.modified[4] = 1;
		this.values[4] = codingSchemeVersion;
	}

	public String getCodeMeaning() {
		return (String) this.values[5];
	}

	public void setCodeMeaning(String codeMeaning) {
		this.modified[5] = 1;
		this.values[5] = codeMeaning;
	}

	public Object[] getValues() {
		return this.values;
	}

	/**
	 * Flags are set through setAllModifiedFields(true) first, and then the new array is swapped in
	 * by reference without a length check.
	 */
	public void setValues(Object[] values) {
		this.setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * For example, tag 3 with "X" stores it and sets modified[3] to 1. A non-String value throws
	 * ClassCastException before anything changes, and null is stored with its flag set.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == 0) {
			this.setPk((String) value);
		} else if (tag == 1) {
			this.setStudyPk((String) value);
		} else if (tag == 2) {
			this.setCodeValue((String) value);
		} else if (tag == 3) {
			this.setCodingSchemeDesignator((String) value);
		} else if (tag == 4) {
			this.setCodingSchemeVersion((String) value);
		} else {
			// Tags below 0 or above 5 end here, and the message carries the tag.
			if (tag != 5) {
				throw new Exception("Unknown StudyProcClientDto Tag:" + tag);
			}

			this.setCodeMeaning((String) value);
		}

	}
}
