/*
 * Holds four string fields by position in values, and the modified byte array records which slots
 * were written through setters. The public int constants give the slot numbers, and setDtoValue
 * routes a numeric tag to the matching setter. The class has the same layout as the
 * patient-sequence DTO but fixes dtoDictIndex at 6.
 */
package com.melvitro.cldtoarchive.study;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class ReferencedStudySeqClientDto extends ClientDtoBase implements Serializable {
    
    /**
     * These constants double as the tags accepted by setDtoValue.
     */
    public final static int Pk = 0;
    public final static int StudyPk = 1;
    public final static int ReferencedSopClassUID = 2;
    public final static int ReferencedSopInstanceUID = 3;
    
    public ReferencedStudySeqClientDto() {
        super();
        // Both arrays have length 4, one slot for each constant above.
        values = new Object[4];
        modified = new byte[4];
        dtoDictIndex = 6;
        dtoGroupIndex = 1;
    }

    /**
     * Adopts the given arrays as they are, so their lengths set which accessors work.
     */
    public ReferencedStudySeqClientDto(Object[] values, byte[] modified, Object[] childsParents) {
        super();
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 6;
        dtoGroupIndex = 1;
    }

    /**
     * dtoDictIndex comes from the source, so it may differ from 6; dtoGroupIndex is always 1.
     */
    public ReferencedStudySeqClientDto(ClientDtoBase dto) {
        super();
        this.values = dto.getValues();
        this.modified = dto.getModified();
        this.childsParents = dto.getChildsParents();
        this.childEndIndex = dto.getChildEndIndex();
        this.dtoDictIndex = dto.getDtoDictIndex();
        this.dtoGroupIndex = 1;
    }

    public String getPk() {
        // The cast fails with ClassCastException if the slot holds a non-String.
        return (String)values[0];
    }

    public void setPk(String Pk) {
        // Writing the flag first means the slot counts as modified even if the store is the same
        // value.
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
        // Invoked before the swap, so it acts while the previous values array is still held.
        setAllModifiedFields(true);
        this.values = values;
    }

    public void setDtoValue(int tag,Object val) throws Exception {
        // For example, tag 3 with "9.8" flags modified[3] and stores "9.8" in values[3]; a
        // non-String val fails at the cast before any flag is written.
        if (tag==0) setPk((String)val)
        ;
        else if (tag==1) setStudyPk((String)val)
        ;
        else if (tag==2) setReferencedSopClassUID((String)val)
        ;
        else if (tag==3) setReferencedSopInstanceUID((String)val)
        ;
        else {        
            // Thrown for every tag other than 0, 1, 2 and 3.
            throw new Exception("Unknown ReferencedStudySeqClientDto Tag:"+tag);
        }   
    }

}
