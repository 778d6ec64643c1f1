package com.melvitro.cldtoarchive.sep;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.patient.PatientClientDto;
import com.melvitro.cldtoarchive.visit.VisitClientDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Data transport object for a sep.
 */

public class SepClientDto extends ClientDtoBase implements Serializable {

    /**
     * Field slots index values and modified, which are 6 entries long; the Child_ and Parent_
     * constants below index a separate array, childsParents, so they may repeat these numbers.
     */
    public static final int Pk = 0;
    public static final int PatPk = 1;
    public static final int SepId = 2;
    public static final int SepComment = 3;
    public static final int SepStartDateTime = 4;
    public static final int SepStopDateTime = 5;

    /**
     * Children come before parents in childsParents; childEndIndex = 1 marks where the children
     * end.
     */
    public static final int Child_visit = 0;
    public static final int Parent_patient = 1;


    /**
     * Constructor
     */
    public SepClientDto() {

        this.values = new Object[6];
        this.modified = new byte[6];
        // Slot 0 holds the visit list and slot 1 the parent patient; both start out null.
        this.childsParents = new Object[2];
        this.childEndIndex = 1;
        this.dtoDictIndex = 27;
        this.dtoGroupIndex = 1;
    }
    
    /**
     * Constructor
     * @param values Object[]
     * @param modified byte[] 
     * @param childsParents Object[] 
     */
    public SepClientDto(Object[] values, byte[] modified, Object[] childsParents) {

        this.values = values;
        this.modified = modified;
        // A null childsParents gets a fresh two-slot array so the child and parent accessors can
        // index it without a NullPointerException.
        if (childsParents != null) {
            this.childsParents = childsParents;
        } else {
            this.childsParents = new Object[2];
        }
        // Fixed at 1 because this layout has exactly one child list.
        this.childEndIndex = 1;
        this.dtoDictIndex = 27;
        this.dtoGroupIndex = 1;
    }

    /**
     * Constructor
     * @param clientDtoBase ClientDtoBase
     */
    public SepClientDto(ClientDtoBase clientDtoBase) {

        this.values = clientDtoBase.getValues();
        this.modified = clientDtoBase.getModified();
        // Shares the source's arrays; if the source has no childsParents, the child and parent
        // accessors throw NullPointerException.
        this.childsParents = clientDtoBase.getChildsParents();
        this.childEndIndex = clientDtoBase.getChildEndIndex(); 
        this.dtoDictIndex = clientDtoBase.getDtoDictIndex();
        this.dtoGroupIndex = 1;
    }

    /**
     * Get sep-pk
     * @return sep-pk
     */
    public String getPk() {

        return (String) values[Pk];
    }
    /**
     * Set sep-pk
     * @param pk String
     */
    public void setPk(String pk) {

        modified[Pk] = 1;
        this.values[Pk] = pk;
    }

    /**
     * Get Patient-pk
     * @return Patient-pk
     */
    public String getPatPk() {

        return (String) values[PatPk];
    }
    /**
     * Set Patient-pk
     * @param patPk String
     */
    public void setPatPk(String patPk) {

        modified[PatPk] = 1;
        this.values[PatPk] = patPk;
    }

    /**
     * Get Sep identifier
     * @return Sep identifier
     */
    public String getSepId() {

        return (String) values[SepId];
    }
    /**
     * Set Sep identifier
     * @param sepId String
     */
    public void setSepId(String sepId) {

        modified[SepId] = 1;
        this.values[SepId] = sepId;
    }

    /**
     * Get The comment to an sep
     * @return The comment to an sep
     */
    public String getSepComment() {

        return (String) values[SepComment];
    }
    /**
     * Set The comment to an sep
     * @param sepComment String
     */
    public void setSepComment(String sepComment) {

        modified[SepComment] = 1;
        this.values[SepComment] = sepComment;
    }

    /**
     * Get The start date+time of an sep.
     * @return The start date+time of an sep
     */
    public Date getSepStartDateTime() {

        // The value is stored as the Date object itself, so changing it in place does not set the
        // modified flag.
        return (Date) values[SepStartDateTime];
    }
    /**
     * Set The start date+time of an sep.
     * @param sepStartDateTime Date
     */
    public void setSepStartDateTime(Date sepStartDateTime) {

        modified[SepStartDateTime] = 1;
        this.values[SepStartDateTime] = sepStartDateTime;
    }

    /**
     * Get The stop date+time of an sep
     * @return The stop date+time of an sep
     */
    public Date getSepStopDateTime() {

        return (Date) values[SepStopDateTime];
    }
    /**
     * Set The stop date+time of an sep
     * @param sepStopDateTime Date
     */
    public void setSepStopDateTime(Date sepStopDateTime) {

        modified[SepStopDateTime] = 1;
        this.values[SepStopDateTime] = sepStopDateTime;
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

        switch(fieldIndex) {
            case Pk:
                this.setPk((String)value);
                break;

            case PatPk:
                this.setPatPk((String)value);
                break;

            case SepId:
                this.setSepId((String)value);
                break;

            case SepComment:
                this.setSepComment((String)value);
                break;

            case SepStartDateTime:
                this.setSepStartDateTime((Date)value);
                break;

            case SepStopDateTime:
                this.setSepStopDateTime((Date)value);
                break;

            default:
                throw new Exception("Unknown SepClientDto Tag:" + fieldIndex);

        } //switch(fieldIndex) 
    } // setDtoValue(int fieldIndex, Object value) 

    //************************************************************************************************
    //************ CHILDREN and PARENTS **************************************************************

    /**
     * Get Child Visits
     * @return Child Visits
     */
    public ArrayList<VisitClientDto> getVisit() {

        // This is an unchecked cast; a non-list in the slot only fails when an element is used,
        // not here.
        return (ArrayList<VisitClientDto>) childsParents[Child_visit];
    }
    /**
     * Set Child Visits
     * @param visit ArrayList
     */
    public void setVisit(ArrayList<VisitClientDto> visit ) {

        // Replacing the list sets no modified flag; child links are tracked apart from field
        // changes.
        childsParents[Child_visit] = visit;

        // Back-links each visit to this sep; a null list simply clears the slot, and visits in the
        // old list keep their link.
        for (int i=0; (visit!=null && i<visit.size()); i++) {
            visit.get(i).setSep(this); 
        }
    }
    /**
     * Add a child Visit
     * @param visit VisitClientDto
     */
    public void addVisit(VisitClientDto visit) {

        // The list is created lazily on the first add, so getVisit returns null until then.
        if (childsParents[Child_visit]==null) {
            childsParents[Child_visit] = new ArrayList<VisitClientDto>();
        }
        ((ArrayList<VisitClientDto>) childsParents[Child_visit]).add(visit);
        // A null visit is added to the list, then throws NullPointerException here.
        visit.setSep(this);
    }
    /**
     * Remove a child Visit
     * @param visit VisitClientDto
     */
    public void removeVisit(VisitClientDto visit) {

        // With no list nothing happens, so removing from an empty sep is a no-op; a removed visit
        // keeps its link back to this sep.
        if (childsParents[Child_visit]==null) return;

        ((ArrayList<VisitClientDto>) childsParents[Child_visit]).remove(visit);
    }
    /**
     * Remove a child Visit
     * @param index int
     */
    public void removeVisit(int index) {

        // An index out of range throws IndexOutOfBoundsException once the list exists.
        if (childsParents[Child_visit]==null) return;

        ((ArrayList<VisitClientDto>) childsParents[Child_visit]).remove(index);
    }

    /**
     * Parent Patient
     * @return Parent Patient
     */
    @XmlTransient
    public PatientClientDto getPatient() {

        // @XmlTransient keeps the parent out of XML binding; leaving it out would create a cycle,
        // because the patient can in turn point back to its seps.
        return (PatientClientDto) childsParents[Parent_patient];
    }
    /**
     * Set Parent Patient
     * @param patient PatientClientDto
     */
    public void setPatient(PatientClientDto patient) {

        // One-way only: the patient's own child list is not updated.
        this.childsParents[Parent_patient] = patient;
    }

} // class SepClientDto
