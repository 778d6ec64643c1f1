/*
 * Stores six string fields by position in a values array, and modified records with 1 each slot
 * written through a setter. The constants give the slot numbers: slot 0 is Pk and slot 1 is
 * StudyPk, and slots 2 to 5 carry a code value, scheme designator, scheme version and meaning.
 * setDtoValue lets a caller fill the slots by numeric tag rather than by named setter, and the
 * constructors either allocate fresh six-slot arrays or adopt arrays from elsewhere. dtoDictIndex
 * is fixed at 7 unless it is copied from another DTO.
 */
package com.melvitro.cldtoarchive.study;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class StudyAdmittingDiagClientDto extends ClientDtoBase implements Serializable {
    
    /**
     * values and modified must have at least 6 slots for every accessor here to work.
     */
    public final static int Pk = 0;
    public final static int StudyPk = 1;
    public final static int CodeValue = 2;
    public final static int CodingSchemeDesignator = 3;
    public final static int CodingSchemeVersion = 4;
    public final static int CodeMeaning = 5;
    
    public StudyAdmittingDiagClientDto() {
        super();
        // Six slots, one for each constant above.
        values = new Object[6];
        modified = new byte[6];
        dtoDictIndex = 7;
        dtoGroupIndex = 1;
    }

    /**
     * The lengths of the given arrays are not checked, so an array shorter than 6 makes the higher
     * accessors throw ArrayIndexOutOfBoundsException.
     */
    public StudyAdmittingDiagClientDto(Object[] values, byte[] modified, Object[] childsParents) {
        super();
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 7;
        dtoGroupIndex = 1;
    }

    /**
     * Copies dtoDictIndex from the source DTO instead of using 7; dtoGroupIndex is set to 1
     * whatever the source held.
     */
    public StudyAdmittingDiagClientDto(ClientDtoBase dto) {
        super();
        this.values = dto.getValues();
        this.modified = dto.getModified();
        this.childsParents = dto.getChildsParents();
        this.childEndIndex = dto.getChildEndIndex();
        this.dtoDictIndex = dto.getDtoDictIndex();
        this.dtoGroupIndex = 1;
    }

    public String getPk() {
        return (String)values[0];
    }

    public void setPk(String Pk) {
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

    public String getCodeValue() {
        // Like the other getters, this throws ClassCastException when the slot holds a non-String.
        return (String)values[2];
    }

    public void setCodeValue(String CodeValue) {
        modified[2]=1;
        values[2] = CodeValue;
    }

    public String getCodingSchemeDesignator() {
        return (String)values[3];
    }

    public void setCodingSchemeDesignator(String CodingSchemeDesignator) {
        modified[3]=1;
        values[3] = CodingSchemeDesignator;
    }

    public String getCodingSchemeVersion() {
        return (String)values[4];
    }

    public void setCodingSchemeVersion(String CodingSchemeVersion) {
        // A setter marks its slot even when it stores null or the unchanged value.
        modified[4]=1;
        values[4] = CodingSchemeVersion;
    }

    public String getCodeMeaning() {
        return (String)values[5];
    }

    public void setCodeMeaning(String CodeMeaning) {
        modified[5]=1;
        values[5] = CodeMeaning;
    }


    @Override
    public Object[] getValues() {
        return values;
    }

    public void setValues(Object[] values) {
        // Runs before the replacement, so it works on the state held before this call.
        setAllModifiedFields(true);
        this.values = values;
    }

    public void setDtoValue(int tag,Object val) throws Exception {
        // Example: tag 5 with "Fever" sets modified[5]=1 and values[5]="Fever"; the String cast
        // happens before the setter, so a wrong type leaves both arrays unchanged.
        if (tag==0) setPk((String)val)
        ;
        else if (tag==1) setStudyPk((String)val)
        ;
        else if (tag==2) setCodeValue((String)val)
        ;
        else if (tag==3) setCodingSchemeDesignator((String)val)
        ;
        else if (tag==4) setCodingSchemeVersion((String)val)
        ;
        else if (tag==5) setCodeMeaning((String)val)
        ;
        else {        
            // Any tag outside 0 to 5, for example 6, lands here.
            throw new Exception("Unknown StudyAdmittingDiagClientDto Tag:"+tag);
        }   
    }

}
