/*
 * Stores three string slots (Pk, StudyPk, Mandant) in a positional values array with a parallel
 * modified byte array. Each setter writes 1 into its own flag slot and then stores the value.
 * setDtoValue routes a numeric tag to the matching setter. setValues replaces the whole array
 * after calling setAllModifiedFields(true).
 */
package com.melvitro.cldtoarchive.study;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class StudyMandantClientDto extends ClientDtoBase implements Serializable {
	/**
	 * These slot numbers index both values and modified, and they are the tags 0 to 2 that
	 * setDtoValue accepts.
	 */
	public static final int Pk = 0;
	public static final int StudyPk = 1;
	public static final int Mandant = 2;

	public StudyMandantClientDto() {
		this.values = new Object[3];
		this.modified = new byte[3];
		this.dtoDictIndex = 43;
		this.dtoGroupIndex = 1;
	}

	/**
	 * Both arrays are kept by reference, not copied, and their length is not checked; they need at
	 * least three slots, or the getters and setters throw ArrayIndexOutOfBoundsException.
	 */
	public StudyMandantClientDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		this.dtoDictIndex = 43;
		this.dtoGroupIndex = 1;
	}

	public StudyMandantClientDto(ClientDtoBase dto) {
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

	public String getMandant() {
		return (String) this.values[2];
	}

	public void setMandant(String mandant) {
		this.modified[2] = 1;
		this.values[2] = mandant;
	}

	public Object[] getValues() {
		return this.values;
	}

	public void setValues(Object[] values) {
		this.setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * For example, tag 2 with "A" ends in setMandant and sets modified[2] to 1. A tag outside 0 to
	 * 2 throws. A non-String value fails the cast with ClassCastException before anything changes.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == 0) {
			this.setPk((String) value);
		} else if (tag == 1) {
			this.setStudyPk((String) value);
		} else {
			if (tag != 2) {
				throw new Exception("Unknown StudyMandantClientDto Tag:" + tag);
			}

			this.setMandant((String) value);
		}

	}
}
