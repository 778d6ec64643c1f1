package com.melvitro.cldtoarchive.rp;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

/**
 * Field layout for one RpRefStudySeq row: the four constants index both values and modified, so
 * both arrays need at least 4 entries.
 */
public class RpRefStudySeqClientDto extends ClientDtoBase implements Serializable {

    public static final int Pk = 0;
    public static final int RpPk = 1;
    public static final int ReferencedSopClassUID = 2;
    public static final int ReferencedSopInstanceUID = 3;


    /**
     * Constructor
     */
    public RpRefStudySeqClientDto() {

        // Sized 4 to cover the highest index, ReferencedSopInstanceUID = 3.
        this.values = new Object[4];
        this.modified = new byte[4];
        // No childsParents array is allocated, so there are no child or parent links.
        this.dtoDictIndex = 36;
        this.dtoGroupIndex = 1;
    }
    
    /**
     * Constructor
     * @param values Object[]
     * @param modified byte[] 
     * @param childsParents Object[] 
     */
    public RpRefStudySeqClientDto(Object[] values, byte[] modified, Object[] childsParents) {

        // The arrays are kept by reference, their length is not checked, and the childsParents
        // argument is ignored.
        this.values = values;
        this.modified = modified;
        this.dtoDictIndex = 36;
        this.dtoGroupIndex = 1;
    }

    /**
     * Constructor
     * @param clientDtoBase ClientDtoBase
     */
    public RpRefStudySeqClientDto(ClientDtoBase clientDtoBase) {

        // Shares the source's arrays; the dictionary index comes from the source rather than being
        // fixed at 36.
        this.values = clientDtoBase.getValues();
        this.modified = clientDtoBase.getModified();
        this.childsParents = clientDtoBase.getChildsParents();
        this.childEndIndex = clientDtoBase.getChildEndIndex(); 
        this.dtoDictIndex = clientDtoBase.getDtoDictIndex();
        this.dtoGroupIndex = 1;
    }

    /**
     * Get RpRefStudySeq pk
     * @return RpRefStudySeq pk
     */
    public String getPk() {

        return (String) values[Pk];
    }
    /**
     * Set RpRefStudySeq pk
     * @param pk String
     */
    public void setPk(String pk) {

        // A setter always marks the field modified, even for null or an unchanged value.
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
     * Get referencedSopClassUid.
     * @return referencedSopClassUid
     */
    public String getReferencedSopClassUID() {

        return (String) values[ReferencedSopClassUID];
    }
    /**
     * Set referencedSopClassUid.
     * @param referencedSopClassUID String
     */
    public void setReferencedSopClassUID(String referencedSopClassUID) {

        modified[ReferencedSopClassUID] = 1;
        this.values[ReferencedSopClassUID] = referencedSopClassUID;
    }

    /**
     * Get referencedSopInstanceUid.
     * @return referencedSopInstanceUid
     */
    public String getReferencedSopInstanceUID() {

        return (String) values[ReferencedSopInstanceUID];
    }
    /**
     * Set referencedSopInstanceUid.
     * @param referencedSopInstanceUID String
     */
    public void setReferencedSopInstanceUID(String referencedSopInstanceUID) {

        modified[ReferencedSopInstanceUID] = 1;
        this.values[ReferencedSopInstanceUID] = referencedSopInstanceUID;
    }

    /**
     * Get Values
     * @return Values
     */
    @Override
    public Object[] getValues() {

        return values;
    }
    /**
     * Set Values:fields are all modified
     * @param values Object[]
     */
    public void setValues(Object[] values) {

        // Every field is flagged as modified; the array is kept by reference without checking its
        // length.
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

        // Dispatches through the typed setters so the modified flag stays in step with the value;
        // a value that is not a String throws ClassCastException.
        switch(fieldIndex) {
            case Pk:
                this.setPk((String)value);
                break;

            case RpPk:
                this.setRpPk((String)value);
                break;

            case ReferencedSopClassUID:
                this.setReferencedSopClassUID((String)value);
                break;

            case ReferencedSopInstanceUID:
                this.setReferencedSopInstanceUID((String)value);
                break;

            default:
                // A tag outside 0 to 3 changes nothing.
                throw new Exception("Unknown RpRefStudySeqClientDto Tag:" + fieldIndex);

        } //switch(fieldIndex) 
    } // setDtoValue(int fieldIndex, Object value) 

} // class RpRefStudySeqClientDto
