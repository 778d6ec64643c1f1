/*
 * Holds one row of six String values, each at a fixed index named by the int constants, with a
 * modified flag per index set by every setter. Getters cast back by the same index. setDtoValue
 * maps a numeric tag onto the matching setter for callers that have only a tag and an Object.
 * VerifyObserverSeqClientDto keeps items of this type in its child list.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

/**
  * The CLDTO class for VerifyingObserverIdentCodeSeq.
  */

public class VerifyingObserverIdentCodeSeqClientDto extends ClientDtoBase implements Serializable
{
    /**
     * These serve as slot indexes and setDtoValue tags at once; the arrays are sized 6 to match Pk
     * through CodeMeaning.
     */
    public static final int Pk = 0;
    public static final int VerifyObserverSeqPk = 1;
    public static final int CodeValue = 2;
    public static final int CodingSchemeDesignator = 3;
    public static final int CodingSchemeVersion = 4;
    public static final int CodeMeaning = 5;

    public VerifyingObserverIdentCodeSeqClientDto()
    {
        values = new Object[6];
        modified = new byte[6];

        dtoDictIndex = 24;
        dtoGroupIndex = 1;
    }

    /**
     * Uses the given values and modified arrays directly, with no length check.
     */
    public VerifyingObserverIdentCodeSeqClientDto(Object[] values, byte[] modified, Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;

        dtoDictIndex = 24;
        dtoGroupIndex = 1;
    }

    /**
     * Copies the dictionary index from the source dto, so it can differ from the 24 set by the
     * other constructors, while the group index is fixed at 1.
     */
    public VerifyingObserverIdentCodeSeqClientDto(ClientDtoBase dto)
    {
        this.values = dto.getValues();
        this.modified = dto.getModified();
        this.childsParents = dto.getChildsParents();
        this.childEndIndex = dto.getChildEndIndex();

        dtoDictIndex = dto.getDtoDictIndex();
        dtoGroupIndex = 1;
    }

    public String getPk()
    {
        return (String)this.values[0];
    }

    public void setPk(String val)
    {
        // Flag first, value second; a null val still counts as a change.
        this.modified[0] = 1;
        this.values[0] = val;
    }

    public String getVerifyObserverSeqPk()
    {
        return (String)this.values[1];
    }

    public void setVerifyObserverSeqPk(String val)
    {
        this.modified[1] = 1;
        this.values[1] = val;
    }

    public String getCodeValue()
    {
        return (String)this.values[2];
    }

    public void setCodeValue(String val)
    {
        this.modified[2] = 1;
        this.values[2] = val;
    }

    public String getCodingSchemeDesignator()
    {
        return (String)this.values[3];
    }

    public void setCodingSchemeDesignator(String val)
    {
        this.modified[3] = 1;
        this.values[3] = val;
    }

    public String getCodingSchemeVersion()
    {
        return (String)this.values[4];
    }

    public void setCodingSchemeVersion(String val)
    {
        this.modified[4] = 1;
        this.values[4] = val;
    }

    public String getCodeMeaning()
    {
        return (String)this.values[5];
    }

    public void setCodeMeaning(String val)
    {
        this.modified[5] = 1;
        this.values[5] = val;
    }


    public Object[] getValues()
    {
        return this.values;
    }

    /**
     * Whole-array replacement goes through setAllModifiedFields(true), and getters then read
     * whatever length the new array has.
     */
    public void setValues(Object[] values)
    {
        this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Tag 5 with "M" ends as values[5] == "M" and modified[5] == 1. An unknown tag throws, and a
     * non-String val fails at the cast before any flag is set.
     */
    public void setDtoValue(int fieldTag, Object val) throws Exception
    {
        if(fieldTag == 0) //Pk
        {
            this.setPk((String)val);
        }
        else if(fieldTag == 1) //VerifyObserverSeqPk
        {
            this.setVerifyObserverSeqPk((String)val);
        }
        else if(fieldTag == 2) //CodeValue
        {
            this.setCodeValue((String)val);
        }
        else if(fieldTag == 3) //CodingSchemeDesignator
        {
            this.setCodingSchemeDesignator((String)val);
        }
        else if(fieldTag == 4) //CodingSchemeVersion
        {
            this.setCodingSchemeVersion((String)val);
        }
        else if(fieldTag == 5) //CodeMeaning
        {
            this.setCodeMeaning((String)val);
        }
        else
            throw new Exception("Unknown VerifyingObserverIdentCodeSeqClientDto Tag:" + fieldTag);
    }
}
