/*
 * Holds thirteen scalar values by fixed index, with per-index modified flags, plus three link
 * slots in childsParents: a list of IsrPhysicianClientDto children, a list of RpClientDto children
 * and a single VisitClientDto parent. Setters flag and store, and setDtoValue dispatches a numeric
 * tag to the matching setter. Rp links run both ways, because setRp and addRp call setIsr(this) on
 * each child. The physician list and the visit slot are plain references. childEndIndex 2 splits
 * the slots, so indices 0 and 1 hold child lists and index 2 holds the parent.
 */
package com.melvitro.cldtoarchive.isr;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.rp.RpClientDto;
import com.melvitro.cldtoarchive.visit.VisitClientDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

/**
  * The CLDTO class for Isr.
  */

public class IsrClientDto extends ClientDtoBase implements Serializable
{
    /**
     * Slot indexes and setDtoValue tags for values 0 through 12; adding a field means growing both
     * arrays beyond 13 and extending setDtoValue.
     */
    public static final int Pk = 0;
    public static final int VPk = 1;
    public static final int ReasonForImgServiceRq = 2;
    public static final int ISRComments = 3;
    public static final int ReqPhysician = 4;
    public static final int RefPhysicianName = 5;
    public static final int ReqService = 6;
    public static final int AccNumber = 7;
    public static final int ISRIssueDateTime = 8;
    public static final int PlacerOrderNr = 9;
    public static final int FillerOrderNr = 10;
    public static final int OrderEnteredBy = 11;
    public static final int OrderCallbackPhoneNr = 12;

    /**
     * Indexes into childsParents rather than values: the two child lists come first, then the
     * parent.
     */
    public static final int Child_physician = 0;
    public static final int Child_rp = 1;

    public static final int Parent_visit = 2;

    public IsrClientDto()
    {
        values = new Object[13];
        modified = new byte[13];
        // Three slots, all null at first; childEndIndex 2 means slots below 2 hold child lists and
        // slot 2 holds the parent.
        childsParents = new Object[3];

        childEndIndex = 2;
        dtoDictIndex = 32;
        dtoGroupIndex = 1;
    }

    public IsrClientDto(Object[] values, byte[] modified, Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;

        // A null childsParents gets a fresh three-slot array, so the child and parent accessors
        // can index it.
        if(childsParents != null)
            this.childsParents = childsParents;
        else
            this.childsParents = new Object[3];

        childEndIndex = 2;
        dtoDictIndex = 32;
        dtoGroupIndex = 1;
    }

    public IsrClientDto(ClientDtoBase dto)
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

    public String getVPk()
    {
        return (String)this.values[1];
    }

    public void setVPk(String val)
    {
        this.modified[1] = 1;
        this.values[1] = val;
    }

    public String getReasonForImgServiceRq()
    {
        return (String)this.values[2];
    }

    public void setReasonForImgServiceRq(String val)
    {
        this.modified[2] = 1;
        this.values[2] = val;
    }

    public String getISRComments()
    {
        return (String)this.values[3];
    }

    public void setISRComments(String val)
    {
        this.modified[3] = 1;
        this.values[3] = val;
    }

    public String getReqPhysician()
    {
        return (String)this.values[4];
    }

    public void setReqPhysician(String val)
    {
        this.modified[4] = 1;
        this.values[4] = val;
    }

    public String getRefPhysicianName()
    {
        return (String)this.values[5];
    }

    public void setRefPhysicianName(String val)
    {
        this.modified[5] = 1;
        this.values[5] = val;
    }

    public String getReqService()
    {
        return (String)this.values[6];
    }

    public void setReqService(String val)
    {
        this.modified[6] = 1;
        this.values[6] = val;
    }

    public String getAccNumber()
    {
        return (String)this.values[7];
    }

    public void setAccNumber(String val)
    {
        this.modified[7] = 1;
        this.values[7] = val;
    }

    /**
     * Slot 8 is the only Date slot; any other value type stored there fails this cast.
     */
    public Date getISRIssueDateTime()
    {
        return (Date)this.values[8];
    }

    public void setISRIssueDateTime(Date val)
    {
        this.modified[8] = 1;
        this.values[8] = val;
    }

    public String getPlacerOrderNr()
    {
        return (String)this.values[9];
    }

    public void setPlacerOrderNr(String val)
    {
        this.modified[9] = 1;
        this.values[9] = val;
    }

    public String getFillerOrderNr()
    {
        return (String)this.values[10];
    }

    public void setFillerOrderNr(String val)
    {
        this.modified[10] = 1;
        this.values[10] = val;
    }

    public String getOrderEnteredBy()
    {
        return (String)this.values[11];
    }

    public void setOrderEnteredBy(String val)
    {
        this.modified[11] = 1;
        this.values[11] = val;
    }

    public String getOrderCallbackPhoneNr()
    {
        return (String)this.values[12];
    }

    public void setOrderCallbackPhoneNr(String val)
    {
        this.modified[12] = 1;
        this.values[12] = val;
    }


    public Object[] getValues()
    {
        return this.values;
    }

    /**
     * setAllModifiedFields(true) runs before the new array is stored, and the array's length is
     * not checked against 13.
     */
    public void setValues(Object[] values)
    {
        this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Tag 8 needs a Date and tags 0-7 and 9-12 a String; e.g. tag 7 with "A1" sets values[7] and
     * modified[7], while tag 13 throws.
     */
    public void setDtoValue(int fieldTag, Object val) throws Exception
    {
        if(fieldTag == 0) //Pk
        {
            this.setPk((String)val);
        }
        else if(fieldTag == 1) //VPk
        {
            this.setVPk((String)val);
        }
        else if(fieldTag == 2) //ReasonForImgServiceRq
        {
            this.setReasonForImgServiceRq((String)val);
        }
        else if(fieldTag == 3) //ISRComments
        {
            this.setISRComments((String)val);
        }
        else if(fieldTag == 4) //ReqPhysician
        {
            this.setReqPhysician((String)val);
        }
        else if(fieldTag == 5) //RefPhysicianName
        {
            this.setRefPhysicianName((String)val);
        }
        else if(fieldTag == 6) //ReqService
        {
            this.setReqService((String)val);
        }
        else if(fieldTag == 7) //AccNumber
        {
            this.setAccNumber((String)val);
        }
        else if(fieldTag == 8) //ISRIssueDateTime
        {
            this.setISRIssueDateTime((Date)val);
        }
        else if(fieldTag == 9) //PlacerOrderNr
        {
            this.setPlacerOrderNr((String)val);
        }
        else if(fieldTag == 10) //FillerOrderNr
        {
            this.setFillerOrderNr((String)val);
        }
        else if(fieldTag == 11) //OrderEnteredBy
        {
            this.setOrderEnteredBy((String)val);
        }
        else if(fieldTag == 12) //OrderCallbackPhoneNr
        {
            this.setOrderCallbackPhoneNr((String)val);
        }
        else
            throw new Exception("Unknown IsrClientDto Tag:" + fieldTag);
    }

    public ArrayList<IsrPhysicianClientDto> getPhysician()
    {
        // Returns the live list, or null if none was set or added.
        return (ArrayList<IsrPhysicianClientDto>)this.childsParents[0];
    }

    public void setPhysician(ArrayList<IsrPhysicianClientDto> val)
    {
        this.childsParents[0] = val;
    }

    /**
     * Lazily creates the physician list; no link is set on the child.
     */
    public void addPhysician(IsrPhysicianClientDto child)
    {
        if(this.childsParents[0] == null)
            this.childsParents[0] = new ArrayList<IsrPhysicianClientDto>();

        ArrayList<IsrPhysicianClientDto> val = (ArrayList<IsrPhysicianClientDto>)this.childsParents[0];
        val.add(child);
    }

    /**
     * Removes the first element equal to child; a null list or an absent child changes nothing.
     */
    public void removePhysician(IsrPhysicianClientDto child)
    {
        if(this.childsParents[0] == null)
            return;
        ArrayList<IsrPhysicianClientDto> val = (ArrayList<IsrPhysicianClientDto>)this.childsParents[0];
        val.remove(child);
    }

    /**
     * A null list is a no-op; an index outside the list throws IndexOutOfBoundsException.
     */
    public void removePhysician(int index)
    {
        if(this.childsParents[0] == null)
            return;
        ArrayList<IsrPhysicianClientDto> val = (ArrayList<IsrPhysicianClientDto>)this.childsParents[0];
        val.remove(index);
    }

    public ArrayList<RpClientDto> getRp()
    {
        return (ArrayList<RpClientDto>)this.childsParents[1];
    }

    /**
     * Stores the list as is, then points each element back at this dto; a null element in the list
     * throws NullPointerException at setIsr.
     */
    public void setRp(ArrayList<RpClientDto> val)
    {
        this.childsParents[1] = val;
        if(val != null)
        {
            for(int i = 0; i < val.size(); i++)
            {
                val.get(i).setIsr(this);
            }
        }
    }

    /**
     * Adds the child and then calls setIsr(this), so after addRp(r) the list contains r and r has
     * been linked to this dto.
     */
    public void addRp(RpClientDto child)
    {
        if(this.childsParents[1] == null)
            this.childsParents[1] = new ArrayList<RpClientDto>();

        ArrayList<RpClientDto> val = (ArrayList<RpClientDto>)this.childsParents[1];
        val.add(child);
        child.setIsr(this);
    }

    /**
     * Only takes child out of this list, matching by equals; it makes no setIsr call on the
     * removed child.
     */
    public void removeRp(RpClientDto child)
    {
        if(this.childsParents[1] == null)
            return;
        ArrayList<RpClientDto> val = (ArrayList<RpClientDto>)this.childsParents[1];
        val.remove(child);
    }

    public void removeRp(int index)
    {
        if(this.childsParents[1] == null)
            return;
        ArrayList<RpClientDto> val = (ArrayList<RpClientDto>)this.childsParents[1];
        val.remove(index);
    }

    /**
     * JAXB skips this property, so marshalling an IsrClientDto does not follow the link up to its
     * visit.
     */
    @XmlTransient
    public VisitClientDto getVisit()
    {
        return (VisitClientDto)this.childsParents[2];
    }

    /**
     * Sets only the parent slot and makes no call on val, so any link from the visit down to this
     * dto must be set separately.
     */
    public void setVisit(VisitClientDto val)
    {
        this.childsParents[2] = val;
    }
}
