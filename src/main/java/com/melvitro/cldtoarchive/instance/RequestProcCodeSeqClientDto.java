/*
 * Holds one row of six values in the base class's values array, each at a fixed index that the
 * public int constants name, with a parallel modified array that each setter flags at the same
 * index. Typed getters and setters cast and store by those indices. setDtoValue routes a numeric
 * tag to the matching setter, so callers holding only a tag and an Object can fill the row.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

/**
  * The CLDTO class for RequestProcCodeSeq.
  */

public class RequestProcCodeSeqClientDto extends ClientDtoBase implements Serializable
{
    /**
     * Each constant is both the slot index into values and modified and the tag accepted by
     * setDtoValue; keep them in step with the getters, the setters and the array length of 6.
     */
    public static final int Pk = 0;
    public static final int RefRequestSeqPk = 1;
    public static final int CodeValue = 2;
    public static final int CodingSchemeDesignator = 3;
    public static final int CodingSchemeVersion = 4;
    public static final int CodeMeaning = 5;

    /**
     * Starts with six null values and six zero flags.
     */
    public RequestProcCodeSeqClientDto()
    {
        values = new Object[6];
        modified = new byte[6];

        dtoDictIndex = 23;
        dtoGroupIndex = 1;
    }

    /**
     * Adopts the given values and modified arrays as they are, with no check of their length
     * against the six slots.
     */
    public RequestProcCodeSeqClientDto(Object[] values, byte[] modified, Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;

        dtoDictIndex = 23;
        dtoGroupIndex = 1;
    }

    /**
     * Takes the arrays, the child and parent slots, the child end index and the dictionary index
     * from any ClientDtoBase, while the group index is always set to 1.
     */
    public RequestProcCodeSeqClientDto(ClientDtoBase dto)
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
        // The flag is set even when the new value is null or equal to the old one; e.g. setPk("A")
        // leaves modified[0] == 1 and values[0] == "A".
        this.modified[0] = 1;
        this.values[0] = val;
    }

    public String getRefRequestSeqPk()
    {
        return (String)this.values[1];
    }

    public void setRefRequestSeqPk(String val)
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
     * Replaces the whole array after calling setAllModifiedFields(true) instead of flagging
     * indices one by one; the new array's length is not checked, so getters read whatever was
     * passed.
     */
    public void setValues(Object[] values)
    {
        this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Tag 2 with "X" goes to setCodeValue, setting modified[2] and values[2]. A non-String val
     * throws ClassCastException at the cast, before any flag changes. Tag 6 or a negative tag
     * reaches the Exception below.
     */
    public void setDtoValue(int fieldTag, Object val) throws Exception
    {
        if(fieldTag == 0) //Pk
        {
            this.setPk((String)val);
        }
        else if(fieldTag == 1) //RefRequestSeqPk
        {
            this.setRefRequestSeqPk((String)val);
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
            throw new Exception("Unknown RequestProcCodeSeqClientDto Tag:" + fieldTag);
    }
}
