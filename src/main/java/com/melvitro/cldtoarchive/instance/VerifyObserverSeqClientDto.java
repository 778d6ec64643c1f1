/*
 * Holds five scalar values by fixed index, tracked by per-index modified flags, plus one child
 * slot in childsParents that holds a list of VerifyingObserverIdentCodeSeqClientDto items. Setters
 * flag and store, and setDtoValue maps a numeric tag to the matching setter. The child methods
 * create, read, replace and trim that list. Slot 3 holds a Date while the rest hold Strings, so
 * callers of setDtoValue must pass the right type for each tag.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
  * The CLDTO class for VerifyObserverSeq.
  */

public class VerifyObserverSeqClientDto extends ClientDtoBase implements Serializable
{
    public static final int Pk = 0;
    public static final int InstancePK = 1;
    public static final int VerifyingOrganization = 2;
    public static final int VerificationDateTime = 3;
    public static final int VerifyingObserverName = 4;

    /**
     * Index into childsParents, not into values; childEndIndex 1 marks slot 0 as the only child
     * slot.
     */
    public static final int Child_verifyingObserverIdentCodeSeq = 0;

    public VerifyObserverSeqClientDto()
    {
        values = new Object[5];
        modified = new byte[5];
        // One slot for the child list; it stays null until a list is set or the first child is
        // added.
        childsParents = new Object[1];

        childEndIndex = 1;
        dtoDictIndex = 25;
        dtoGroupIndex = 1;
    }

    public VerifyObserverSeqClientDto(Object[] values, byte[] modified, Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;

        // A null childsParents is replaced by a fresh one-slot array, so the child methods can
        // always index slot 0.
        if(childsParents != null)
            this.childsParents = childsParents;
        else
            this.childsParents = new Object[1];

        childEndIndex = 1;
        dtoDictIndex = 25;
        dtoGroupIndex = 1;
    }

    public VerifyObserverSeqClientDto(ClientDtoBase dto)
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
        this.modified[0] = 1;
        this.values[0] = val;
    }

    public String getInstancePK()
    {
        return (String)this.values[1];
    }

    public void setInstancePK(String val)
    {
        this.modified[1] = 1;
        this.values[1] = val;
    }

    public String getVerifyingOrganization()
    {
        return (String)this.values[2];
    }

    public void setVerifyingOrganization(String val)
    {
        this.modified[2] = 1;
        this.values[2] = val;
    }

    /**
     * Casts slot 3 to Date, so a String stored there through setValues raises ClassCastException
     * here.
     */
    public Date getVerificationDateTime()
    {
        return (Date)this.values[3];
    }

    public void setVerificationDateTime(Date val)
    {
        this.modified[3] = 1;
        this.values[3] = val;
    }

    public String getVerifyingObserverName()
    {
        return (String)this.values[4];
    }

    public void setVerifyingObserverName(String val)
    {
        this.modified[4] = 1;
        this.values[4] = val;
    }


    public Object[] getValues()
    {
        return this.values;
    }

    /**
     * Replaces all five values at once after setAllModifiedFields(true); the array length is not
     * checked.
     */
    public void setValues(Object[] values)
    {
        this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Tag 3 needs a Date and every other valid tag a String; e.g. tag 2 with "Org" sets values[2]
     * and modified[2], while tag 5 or above throws with the tag in the message.
     */
    public void setDtoValue(int fieldTag, Object val) throws Exception
    {
        if(fieldTag == 0) //Pk
        {
            this.setPk((String)val);
        }
        else if(fieldTag == 1) //InstancePK
        {
            this.setInstancePK((String)val);
        }
        else if(fieldTag == 2) //VerifyingOrganization
        {
            this.setVerifyingOrganization((String)val);
        }
        else if(fieldTag == 3) //VerificationDateTime
        {
            this.setVerificationDateTime((Date)val);
        }
        else if(fieldTag == 4) //VerifyingObserverName
        {
            this.setVerifyingObserverName((String)val);
        }
        else
            throw new Exception("Unknown VerifyObserverSeqClientDto Tag:" + fieldTag);
    }

    public ArrayList<VerifyingObserverIdentCodeSeqClientDto> getVerifyingObserverIdentCodeSeq()
    {
        // Returns the stored list itself, or null when no child was ever added or set; changes
        // made to it act on this dto's children.
        return (ArrayList<VerifyingObserverIdentCodeSeqClientDto>)this.childsParents[0];
    }

    /**
     * Stores the given list, or null, as is, and sets no link back on the children.
     */
    public void setVerifyingObserverIdentCodeSeq(ArrayList<VerifyingObserverIdentCodeSeqClientDto> val)
    {
        this.childsParents[0] = val;
    }

    /**
     * Creates the list lazily, so the first add turns a null slot into a one-item list.
     */
    public void addVerifyingObserverIdentCodeSeq(VerifyingObserverIdentCodeSeqClientDto child)
    {
        if(this.childsParents[0] == null)
            this.childsParents[0] = new ArrayList<VerifyingObserverIdentCodeSeqClientDto>();

        ArrayList<VerifyingObserverIdentCodeSeqClientDto> val = (ArrayList<VerifyingObserverIdentCodeSeqClientDto>)this.childsParents[0];
        val.add(child);
    }

    /**
     * ArrayList.remove(Object) drops the first element equal to child; a null list or an absent
     * child leaves things unchanged.
     */
    public void removeVerifyingObserverIdentCodeSeq(VerifyingObserverIdentCodeSeqClientDto child)
    {
        if(this.childsParents[0] == null)
            return;
        ArrayList<VerifyingObserverIdentCodeSeqClientDto> val = (ArrayList<VerifyingObserverIdentCodeSeqClientDto>)this.childsParents[0];
        val.remove(child);
    }

    /**
     * A null list is a no-op, but an index outside 0..size-1 on an existing list throws
     * IndexOutOfBoundsException.
     */
    public void removeVerifyingObserverIdentCodeSeq(int index)
    {
        if(this.childsParents[0] == null)
            return;
        ArrayList<VerifyingObserverIdentCodeSeqClientDto> val = (ArrayList<VerifyingObserverIdentCodeSeqClientDto>)this.childsParents[0];
        val.remove(index);
    }


}
