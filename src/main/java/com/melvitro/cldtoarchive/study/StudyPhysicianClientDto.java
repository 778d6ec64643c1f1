/*
 * Stores twenty-one typed slots in a positional values array with a parallel modified byte array;
 * each setter writes 1 at its own index before storing the value. Most slots hold Strings, slot 3
 * holds an Integer and slot 4 a Date. setDtoValue is the generic entry point: it maps a numeric
 * tag from 0 to 20 to the typed setter, converts non-Integer input for slot 3 and casts every
 * other value. The constructors allocate empty arrays, adopt caller-supplied arrays, or take state
 * from another ClientDtoBase, and all three set dtoGroupIndex to 1.
 */
package com.melvitro.cldtoarchive.study;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.shared.PhysicianBaseSetter;

import java.io.Serializable;
import java.util.Date;

public class StudyPhysicianClientDto extends ClientDtoBase implements Serializable, PhysicianBaseSetter {
	/**
	 * These slot numbers index both values and modified and are the tags setDtoValue accepts; the
	 * unbroken range 0 to 20 matches the array length of 21.
	 */
	public static final int Pk = 0;
	public static final int StudyPk = 1;
	public static final int RelationType = 2;
	public static final int Index = 3;
	public static final int StudyReadDateTime = 4;
	public static final int InstCodeValue = 5;
	public static final int InstCodingSchemeDesignator = 6;
	public static final int InstCodingSchemeVersion = 7;
	public static final int InstCodeMeaning = 8;
	public static final int InstAddress = 9;
	public static final int InstName = 10;
	public static final int PersCodeValue = 11;
	public static final int PersCodingSchemeDesignator = 12;
	public static final int PersCodingSchemeVersion = 13;
	public static final int PersCodeMeaning = 14;
	public static final int PerspersonAddress = 15;
	public static final int PersMobilePhone = 16;
	public static final int PersHomePhone = 17;
	public static final int PersCompanyPhone = 18;
	public static final int PersOtherPhone = 19;
	public static final int PersName = 20;

	/**
	 * Every slot starts null and every flag 0, so the getters return null, and getIndexIntValue
	 * throws NullPointerException until slot 3 is set.
	 */
	public StudyPhysicianClientDto() {
		this.values = new Object[21];
		this.modified = new byte[21];
		this.dtoDictIndex = 8;
		this.dtoGroupIndex = 1;
	}

	/**
	 * The arrays are adopted by reference without a length check; if they are shorter than 21, a
	 * later access to a high slot throws ArrayIndexOutOfBoundsException.
	 */
	public StudyPhysicianClientDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		this.dtoDictIndex = 8;
		this.dtoGroupIndex = 1;
	}

	/**
	 * dtoDictIndex is taken from the source dto instead of being fixed at 8, while dtoGroupIndex
	 * is forced to 1.
	 */
	public StudyPhysicianClientDto(ClientDtoBase dto) {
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

	public String getRelationType() {
		return (String) this.values[2];
	}

	public void setRelationType(String relationType) {
		this.modified[2] = 1;
		this.values[2] = relationType;
	}

	/**
	 * This unboxes slot 3, so an unset index throws NullPointerException; use getIndex where null
	 * is possible.
	 */
	public int getIndexIntValue() {
		return ((Integer) this.values[3]).intValue();
	}

	public Integer getIndex() {
		return (Integer) this.values[3];
	}

	/**
	 * This boxes the primitive into slot 3. Both overloads flag modified[3] the same way, and only
	 * the Integer overload can store null.
	 */
	public void setIndex(int index) {
		this.modified[3] = 1;
		this.values[3] = new Integer(index);
	}

	public void setIndex(Integer index) {
		this.modified[3] = 1;
		this.values[3] = index;
	}

	/**
	 * The stored Date reference is returned as is, so changes a caller makes to it are also seen
	 * in this slot.
	 */
	public Date getStudyReadDateTime() {
		return (Date) this.values[4];
	}

	public void setStudyReadDateTime(Date studyReadDateTime) {
		this.modified[4] = 1;
		this.values[4] = studyReadDateTime;
	}

	public String getInstCodeValue() {
		return (String) this.values[5];
	}

	public void setInstCodeValue(String instCodeValue) {
		this.modified[5] = 1;
		this.values[5] = instCodeValue;
	}

	public String getInstCodingSchemeDesignator() {
		return (String) this.values[6];
	}

	public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {
		this.modified[6] = 1;
		this.values[6] = instCodingSchemeDesignator;
	}

	public String getInstCodingSchemeVersion() {
		return (String) this.values[7];
	}

	public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {
		this.modified[7] = 1;
		this.values[7] = instCodingSchemeVersion;
	}

	public String getInstCodeMeaning() {
		return (String) this.values[8];
	}

	public void setInstCodeMeaning(String instCodeMeaning) {
		this.modified[8] = 1;
		this.values[8] = instCodeMeaning;
	}

	public String getInstAddress() {
		return (String) this.values[9];
	}

	public void setInstAddress(String instAddress) {
		this.modified[9] = 1;
		this.values[9] = instAddress;
	}

	public String getInstName() {
		return (String) this.values[10];
	}

	public void setInstName(String instName) {
		this.modified[10] = 1;
		this.values[10] = instName;
	}

	public String getPersCodeValue() {
		return (String) this.values[11];
	}

	public void setPersCodeValue(String persCodeValue) {
		this.modified[11] = 1;
		this.values[11] = persCodeValue;
	}

	public String getPersCodingSchemeDesignator() {
		return (String) this.values[12];
	}

	public void setPersCodingSchemeDesignator(String persCodingSchemeDesignator) {
		this.modified[12] = 1;
		this.values[12] = persCodingSchemeDesignator;
	}

	public String getPersCodingSchemeVersion() {
		return (String) this.values[13];
	}

	public void setPersCodingSchemeVersion(String persCodingSchemeVersion) {
		this.modified[13] = 1;
		this.values[13] = persCodingSchemeVersion;
	}

	public String getPersCodeMeaning() {
		return (String) this.values[14];
	}

	public void setPersCodeMeaning(String persCodeMeaning) {
		this.modified[14] = 1;
		this.values[14] = persCodeMeaning;
	}

	public String getPerspersonAddress() {
		return (String) this.values[15];
	}

	public void setPerspersonAddress(String perspersonAddress) {
		this.modified[15] = 1;
		this.values[15] = perspersonAddress;
	}

	public String getPersMobilePhone() {
		return (String) this.values[16];
	}

	public void setPersMobilePhone(String persMobilePhone) {
		this.modified[16] = 1;
		this.values[16] = persMobilePhone;
	}

	public String getPersHomePhone() {
		return (String) this.values[17];
	}

	public void setPersHomePhone(String persHomePhone) {
		this.modified[17] = 1;
		this.values[17] = persHomePhone;
	}

	public String getPersCompanyPhone() {
		return (String) this.values[18];
	}

	public void setPersCompanyPhone(String persCompanyPhone) {
		this.modified[18] = 1;
		this.values[18] = persCompanyPhone;
	}

	public String getPersOtherPhone() {
		return (String) this.values[19];
	}

	public void setPersOtherPhone(String persOtherPhone) {
		this.modified[19] = 1;
		this.values[19] = persOtherPhone;
	}

	public String getPersName() {
		return (String) this.values[20];
	}

	public void setPersName(String persName) {
		this.modified[20] = 1;
		this.values[20] = persName;
	}

	public Object[] getValues() {
		return this.values;
	}

	/**
	 * setAllModifiedFields(true) runs while the old array is still in place, and then the new
	 * array is taken by reference without a length check.
	 */
	public void setValues(Object[] values) {
		this.setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * For the String and Date slots, a wrong runtime type fails the cast with ClassCastException
	 * before the setter runs, so that slot and its flag stay unchanged. For those same slots, null
	 * passes the cast and is stored with its flag set.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == 0) {
			this.setPk((String) value);
		} else if (tag == 1) {
			this.setStudyPk((String) value);
		} else if (tag == 2) {
			this.setRelationType((String) value);
		} else if (tag == 3) {
			// For example, Integer 7 is stored as is, and the string "7" or a Long 7 both become
			// Integer 7. Null turns into the text "null" and, like "7.5", throws
			// NumberFormatException.
			if (value instanceof Integer) {
				this.setIndex((Integer) value);
			} else {
				// non-Integer values are parsed from their string form
				this.setIndex(new Integer(value + ""));
			}
		} else if (tag == 4) {
			// No conversion happens here, so a date given as a String fails the cast instead of
			// being parsed.
			this.setStudyReadDateTime((Date) value);
		} else if (tag == 5) {
			this.setInstCodeValue((String) value);
		} else if (tag == 6) {
			this.setInstCodingSchemeDesignator((String) value);
		} else if (tag == 7) {
			this.setInstCodingSchemeVersion((String) value);
		} else if (tag == 8) {
			this.setInstCodeMeaning((String) value);
		} else if (tag == 9) {
			this.setInstAddress((String) value);
		} else if (tag == 10) {
			this.setInstName((String) value);
		} else if (tag == 11) {
			this.setPersCodeValue((String) value);
		} else if (tag == 12) {
			this.setPersCodingSchemeDesignator((String) value);
		} else if (tag == 13) {
			this.setPersCodingSchemeVersion((String) value);
		} else if (tag == 14) {
			this.setPersCodeMeaning((String) value);
		} else if (tag == 15) {
			this.setPerspersonAddress((String) value);
		} else if (tag == 16) {
			this.setPersMobilePhone((String) value);
		} else if (tag == 17) {
			this.setPersHomePhone((String) value);
		} else if (tag == 18) {
			this.setPersCompanyPhone((String) value);
		} else if (tag == 19) {
			this.setPersOtherPhone((String) value);
		} else {
			// Tag 20 is the last valid slot; any other tag, including a negative one, reaches this
			// throw, and the message carries the class name and the tag.
			if (tag != 20) {
				throw new Exception("Unknown StudyPhysicianClientDto Tag:" + tag);
			}

			this.setPersName((String) value);
		}

	}
}
