package com.melvitro.cldtoarchive.rp;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

/**
 * Field layout for one RpPhysician row: each public constant is both the slot in values and the
 * slot in modified, so both arrays must hold at least 19 entries (indexes 0 to 18).
 */
public class RpPhysicianClientDto extends ClientDtoBase implements Serializable {

    /**
     * These constants are also the tags accepted by setDtoValue; renumbering one moves the data to
     * another slot and changes which tag it answers to.
     */
    public static final int Pk = 0;
    public static final int RpPk = 1;
    public static final int RelationType = 2;
    public static final int InstCodeValue = 3;
    public static final int InstCodingSchemeDesignator = 4;
    public static final int InstCodingSchemeVersion = 5;
    public static final int InstCodeMeaning = 6;
    public static final int InstAddress = 7;
    public static final int InstName = 8;
    public static final int PersCodeValue = 9;
    public static final int PersCodingSchemeDesignator = 10;
    public static final int PersCodingSchemeVersion = 11;
    public static final int PersCodeMeaning = 12;
    public static final int PerspersonAddress = 13;
    public static final int PersMobilePhone = 14;
    public static final int PersHomePhone = 15;
    public static final int PersCompanyPhone = 16;
    public static final int PersOtherPhone = 17;
    public static final int PersName = 18;


    /**
     * Constructor
     */
    public RpPhysicianClientDto() {

        // Sized 19 to cover the highest index, PersName = 18; adding a field means raising both
        // array sizes and adding a case to setDtoValue.
        this.values = new Object[19];
        // One flag per field, all starting at 0; a setter writes 1 into the matching slot.
        this.modified = new byte[19];
        // This class never allocates childsParents, so it has no child or parent links.
        this.dtoDictIndex = 37;
        this.dtoGroupIndex = 1;
    }
    
    /**
     * Constructor
     * @param values Object[]
     * @param modified byte[] 
     * @param childsParents Object[] 
     */
    public RpPhysicianClientDto(Object[] values, byte[] modified, Object[] childsParents) {

        // The arrays are kept as passed, not copied, so changes made here are seen by the caller
        // and the other way round; their length is not checked, and an array shorter than 19 gives
        // an ArrayIndexOutOfBoundsException on the first access past its end.
        this.values = values;
        // The childsParents argument is ignored here.
        this.modified = modified;
        this.dtoDictIndex = 37;
        this.dtoGroupIndex = 1;
    }

    /**
     * Constructor
     * @param clientDtoBase ClientDtoBase
     */
    public RpPhysicianClientDto(ClientDtoBase clientDtoBase) {

        // Shares the source's arrays rather than copying them, so both objects see each other's
        // edits.
        this.values = clientDtoBase.getValues();
        this.modified = clientDtoBase.getModified();
        this.childsParents = clientDtoBase.getChildsParents();
        this.childEndIndex = clientDtoBase.getChildEndIndex(); 
        // Unlike the other constructors, the dictionary index comes from the source and is not
        // fixed at 37; the group index is still forced to 1.
        this.dtoDictIndex = clientDtoBase.getDtoDictIndex();
        this.dtoGroupIndex = 1;
    }

    /**
     * Get RpPhysician pk
     * @return RpPhysician pk
     */
    public String getPk() {

        // The cast throws ClassCastException if the slot holds something other than a String; a
        // null slot returns null.
        return (String) values[Pk];
    }
    /**
     * Set RpPhysician pk
     * @param pk String
     */
    public void setPk(String pk) {

        // The flag is set before the value is stored and is set even when the new value equals the
        // old one or is null, so any setter call counts as a change.
        modified[Pk] = 1;
        this.values[Pk] = pk;
    }

    /**
     * Get Rp-pk
     * @return Rp-pk
     */
    public String getRpPk() {

        return (String) values[RpPk];
    }
    /**
     * Set Rp-pk
     * @param rpPk String
     */
    public void setRpPk(String rpPk) {

        modified[RpPk] = 1;
        this.values[RpPk] = rpPk;
    }

    /**
     * Get Relationship type.
     * @return Relationship type
     */
    public String getRelationType() {

        return (String) values[RelationType];
    }
    /**
     * Set Relationship type.
     * @param relationType String
     */
    public void setRelationType(String relationType) {

        modified[RelationType] = 1;
        this.values[RelationType] = relationType;
    }

    /**
     * Get RpInstitutionCode code string.
     * @return RpInstitutionCode code string
     */
    public String getInstCodeValue() {

        return (String) values[InstCodeValue];
    }
    /**
     * Set RpInstitutionCode code string.
     * @param instCodeValue String
     */
    public void setInstCodeValue(String instCodeValue) {

        modified[InstCodeValue] = 1;
        this.values[InstCodeValue] = instCodeValue;
    }

    /**
     * Get RpInstitutionCode Coding scheme Designator.
     * @return RpInstitutionCode Coding scheme Designator
     */
    public String getInstCodingSchemeDesignator() {

        return (String) values[InstCodingSchemeDesignator];
    }
    /**
     * Set RpInstitutionCode Coding scheme Designator.
     * @param instCodingSchemeDesignator String
     */
    public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {

        modified[InstCodingSchemeDesignator] = 1;
        this.values[InstCodingSchemeDesignator] = instCodingSchemeDesignator;
    }

    /**
     * Get RpInstitutionCode Coding Scheme Version.
     * @return RpInstitutionCode Coding Scheme Version
     */
    public String getInstCodingSchemeVersion() {

        return (String) values[InstCodingSchemeVersion];
    }
    /**
     * Set RpInstitutionCode Coding Scheme Version.
     * @param instCodingSchemeVersion String
     */
    public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {

        modified[InstCodingSchemeVersion] = 1;
        this.values[InstCodingSchemeVersion] = instCodingSchemeVersion;
    }

    /**
     * Get RpInstitutionCode meaning.
     * @return RpInstitutionCode meaning
     */
    public String getInstCodeMeaning() {

        return (String) values[InstCodeMeaning];
    }
    /**
     * Set RpInstitutionCode meaning.
     * @param instCodeMeaning String
     */
    public void setInstCodeMeaning(String instCodeMeaning) {

        modified[InstCodeMeaning] = 1;
        this.values[InstCodeMeaning] = instCodeMeaning;
    }

    /**
     * Get RpInstitutionAddress.
     * @return RpInstitutionAddress
     */
    public String getInstAddress() {

        return (String) values[InstAddress];
    }
    /**
     * Set RpInstitutionAddress.
     * @param instAddress String
     */
    public void setInstAddress(String instAddress) {

        modified[InstAddress] = 1;
        this.values[InstAddress] = instAddress;
    }

    /**
     * Get RpInstitutionName.
     * @return RpInstitutionName
     */
    public String getInstName() {

        return (String) values[InstName];
    }
    /**
     * Set RpInstitutionName.
     * @param instName String
     */
    public void setInstName(String instName) {

        modified[InstName] = 1;
        this.values[InstName] = instName;
    }

    /**
     * Get code string.
     * @return code string
     */
    public String getPersCodeValue() {

        return (String) values[PersCodeValue];
    }
    /**
     * Set code string.
     * @param persCodeValue String
     */
    public void setPersCodeValue(String persCodeValue) {

        modified[PersCodeValue] = 1;
        this.values[PersCodeValue] = persCodeValue;
    }

    /**
     * Get Coding scheme Designator.
     * @return Coding scheme Designator
     */
    public String getPersCodingSchemeDesignator() {

        return (String) values[PersCodingSchemeDesignator];
    }
    /**
     * Set Coding scheme Designator.
     * @param persCodingSchemeDesignator String
     */
    public void setPersCodingSchemeDesignator(String persCodingSchemeDesignator) {

        modified[PersCodingSchemeDesignator] = 1;
        this.values[PersCodingSchemeDesignator] = persCodingSchemeDesignator;
    }

    /**
     * Get Coding Scheme Version.
     * @return Coding Scheme Version
     */
    public String getPersCodingSchemeVersion() {

        return (String) values[PersCodingSchemeVersion];
    }
    /**
     * Set Coding Scheme Version.
     * @param persCodingSchemeVersion String
     */
    public void setPersCodingSchemeVersion(String persCodingSchemeVersion) {

        modified[PersCodingSchemeVersion] = 1;
        this.values[PersCodingSchemeVersion] = persCodingSchemeVersion;
    }

    /**
     * Get code meaning.
     * @return code meaning
     */
    public String getPersCodeMeaning() {

        return (String) values[PersCodeMeaning];
    }
    /**
     * Set code meaning.
     * @param persCodeMeaning String
     */
    public void setPersCodeMeaning(String persCodeMeaning) {

        modified[PersCodeMeaning] = 1;
        this.values[PersCodeMeaning] = persCodeMeaning;
    }

    /**
     * Get physician address.
     * @return physician address
     */
    public String getPerspersonAddress() {

        return (String) values[PerspersonAddress];
    }
    /**
     * Set physician address.
     * @param perspersonAddress String
     */
    public void setPerspersonAddress(String perspersonAddress) {

        modified[PerspersonAddress] = 1;
        this.values[PerspersonAddress] = perspersonAddress;
    }

    /**
     * Get mobile number of physician.
     * @return mobile number of physician
     */
    public String getPersMobilePhone() {

        return (String) values[PersMobilePhone];
    }
    /**
     * Set mobile number of physician.
     * @param persMobilePhone String
     */
    public void setPersMobilePhone(String persMobilePhone) {

        modified[PersMobilePhone] = 1;
        this.values[PersMobilePhone] = persMobilePhone;
    }

    /**
     * Get home phone of physician.
     * @return home phone of physician
     */
    public String getPersHomePhone() {

        return (String) values[PersHomePhone];
    }
    /**
     * Set home phone of physician.
     * @param persHomePhone String
     */
    public void setPersHomePhone(String persHomePhone) {

        modified[PersHomePhone] = 1;
        this.values[PersHomePhone] = persHomePhone;
    }

    /**
     * Get physician's company phone.
     * @return physician's company phone
     */
    public String getPersCompanyPhone() {

        return (String) values[PersCompanyPhone];
    }
    /**
     * Set physician's company phone.
     * @param persCompanyPhone String
     */
    public void setPersCompanyPhone(String persCompanyPhone) {

        modified[PersCompanyPhone] = 1;
        this.values[PersCompanyPhone] = persCompanyPhone;
    }

    /**
     * Get other telephone number of physician.
     * @return other telephone number of physician
     */
    public String getPersOtherPhone() {

        return (String) values[PersOtherPhone];
    }
    /**
     * Set other telephone number of physician.
     * @param persOtherPhone String
     */
    public void setPersOtherPhone(String persOtherPhone) {

        modified[PersOtherPhone] = 1;
        this.values[PersOtherPhone] = persOtherPhone;
    }

    /**
     * Get physician name.
     * @return physician name
     */
    public String getPersName() {

        return (String) values[PersName];
    }
    /**
     * Set physician name.
     * @param persName String
     */
    public void setPersName(String persName) {

        modified[PersName] = 1;
        this.values[PersName] = persName;
    }

    /**
     * Get Values
     * @return Values
     */
    @Override
    public Object[] getValues() {

        // Returns the live array, not a copy; writing into it skips the modified flags.
        return values;
    }
    /**
     * Set Values:fields are all modified
     * @param values Object[]
     */
    public void setValues(Object[] values) {

        // Every field is flagged as modified, whatever the new array holds. The array is kept by
        // reference, and its length is not checked against 19.
        this.setAllModifiedFields(true);
        this.values = values;
    } 

    /**
     * Set an DTO value
     * @param fieldIndex int
     * @param value Object
     * @throws Exception
     */
    public void setDtoValue(int fieldIndex, Object value) throws Exception {

        // Maps a numeric tag to its typed setter, so every path sets the modified flag as well. A
        // value that is not a String throws ClassCastException; null is accepted.
        switch(fieldIndex) {
            case Pk:
                this.setPk((String)value);
                break;

            case RpPk:
                this.setRpPk((String)value);
                break;

            case RelationType:
                this.setRelationType((String)value);
                break;

            case InstCodeValue:
                this.setInstCodeValue((String)value);
                break;

            case InstCodingSchemeDesignator:
                this.setInstCodingSchemeDesignator((String)value);
                break;

            case InstCodingSchemeVersion:
                this.setInstCodingSchemeVersion((String)value);
                break;

            case InstCodeMeaning:
                this.setInstCodeMeaning((String)value);
                break;

            case InstAddress:
                this.setInstAddress((String)value);
                break;

            case InstName:
                this.setInstName((String)value);
                break;

            case PersCodeValue:
                this.setPersCodeValue((String)value);
                break;

            case PersCodingSchemeDesignator:
                this.setPersCodingSchemeDesignator((String)value);
                break;

            case PersCodingSchemeVersion:
                this.setPersCodingSchemeVersion((String)value);
                break;

            case PersCodeMeaning:
                this.setPersCodeMeaning((String)value);
                break;

            case PerspersonAddress:
                this.setPerspersonAddress((String)value);
                break;

            case PersMobilePhone:
                this.setPersMobilePhone((String)value);
                break;

            case PersHomePhone:
                this.setPersHomePhone((String)value);
                break;

            case PersCompanyPhone:
                this.setPersCompanyPhone((String)value);
                break;

            case PersOtherPhone:
                this.setPersOtherPhone((String)value);
                break;

            case PersName:
                this.setPersName((String)value);
                break;

            default:
                // A tag outside 0 to 18 changes no values or flags.
                throw new Exception("Unknown RpPhysicianClientDto Tag:" + fieldIndex);

        } //switch(fieldIndex) 
    } // setDtoValue(int fieldIndex, Object value) 

} // class RpPhysicianClientDto
