/*
 * Stores four string fields in a positional values array, with a parallel modified byte array
 * where each setter marks its slot with 1. The int constants are the slot indexes, and setDtoValue
 * maps the same numbers to the setters, so a caller can fill the object by named setter or by
 * numeric tag. The constructors either allocate empty arrays or take the arrays of a caller or
 * another ClientDtoBase.
 */
package com.melvitro.cldtoarchive.study;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class ReferencedPatientSeqClientDto extends ClientDtoBase implements Serializable {
    
    /**
     * Slot indexes shared by values and modified; both arrays must be at least 4 long for the
     * accessors below.
     */
    public final static int Pk = 0;
    public final static int StudyPk = 1;
    public final static int ReferencedSopClassUID = 2;
    public final static int ReferencedSopInstanceUID = 3;
    
    public ReferencedPatientSeqClientDto() {
        super();
        // Sizes equal the count of index constants; dtoDictIndex is fixed at 5 for this class.
        values = new Object[4];
        modified = new byte[4];
        dtoDictIndex = 5;
        dtoGroupIndex = 1;
    }

    public ReferencedPatientSeqClientDto(Object[] values, byte[] modified, Object[] childsParents) {
        super();
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 5;
        dtoGroupIndex = 1;
    }

    /**
     * Takes dtoDictIndex from the source DTO rather than fixing it at 5, while dtoGroupIndex is
     * still forced to 1.
     */
    public ReferencedPatientSeqClientDto(ClientDtoBase dto) {
        super();
        this.values = dto.getValues();
        this.modified = dto.getModified();
        this.childsParents = dto.getChildsParents();
        this.childEndIndex = dto.getChildEndIndex();
        this.dtoDictIndex = dto.getDtoDictIndex();
        this.dtoGroupIndex = 1;
    }

    public String getPk() {
        // A non-String in the slot, which setValues or the array constructors can put there, makes
        // this cast throw ClassCastException.
        return (String)values[0];
    }

    public void setPk(String Pk) {
        // The flag is set even when the new value equals the old one.
        modified[0]=1;
        values[0] = Pk;
    }

    public String getStudyPk() {
        return (String)values[1];
    }

    public void setStudyPk(String StudyPk) {
        modified[1]=1;
        values[1] = StudyPk;
    }

    public String getReferencedSopClassUID() {
        return (String)values[2];
    }

    public void setReferencedSopClassUID(String ReferencedSopClassUID) {
        modified[2]=1;
        values[2] = ReferencedSopClassUID;
    }

    public String getReferencedSopInstanceUID() {
        return (String)values[3];
    }

    public void setReferencedSopInstanceUID(String ReferencedSopInstanceUID) {
        modified[3]=1;
        values[3] = ReferencedSopInstanceUID;
    }


    @Override
    public Object[] getValues() {
        return values;
    }

    public void setValues(Object[] values) {
        // Runs while the old values array is still in place; the new array then replaces it with
        // no length check.
        setAllModifiedFields(true);
        this.values = values;
    }

    public void setDtoValue(int tag,Object val) throws Exception {
        // Example: tag 2 with "1.2.3" sets modified[2]=1 and values[2]="1.2.3"; the cast runs
        // before the setter, so a non-String val throws ClassCastException and leaves modified
        // unchanged.
        if (tag==0) setPk((String)val)
        ;
        else if (tag==1) setStudyPk((String)val)
        ;
        else if (tag==2) setReferencedSopClassUID((String)val)
        ;
        else if (tag==3) setReferencedSopInstanceUID((String)val)
        ;
        else {        
            // Reached for any tag outside 0 to 3, such as -1 or 4.
            throw new Exception("Unknown ReferencedPatientSeqClientDto Tag:"+tag);
        }   
    }

}
