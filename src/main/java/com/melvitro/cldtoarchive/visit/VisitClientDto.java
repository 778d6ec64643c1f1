/*
 * Holds one visit record as a flat row: 21 scalar fields live in the inherited values array at the
 * index constants, and each typed setter also sets the matching entry of modified to 1.
 * setDtoValue routes an integer tag to those same setters, so generic loaders and direct calls
 * flag fields the same way. The childsParents array holds four lazily created child lists
 * (institutions, physicians, codes, isr) followed by the single Sep parent at slot 4. Adding or
 * setting isr children also points each child back at this visit, while the other three lists are
 * stored without a back link.
 */
package com.melvitro.cldtoarchive.visit;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.isr.IsrClientDto;
import com.melvitro.cldtoarchive.sep.SepClientDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

public class VisitClientDto extends ClientDtoBase implements Serializable  {

	/**
	 * Indices into both values and modified; the constants run densely from 0 to 20 to match the
	 * length 21 allocated in the no-argument constructor, and any index of 21 or more would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int Pk = 0;
	public static final int SepPk = 1;
	public static final int InstName = 2;
	public static final int InstAddr = 3;
	public static final int AdmissionId = 4;
	public static final int IssuerId = 5;
	public static final int VisitStatId = 6;
	public static final int PatientLocation = 7;
	public static final int PatInstResidence = 8;
	public static final int VisitComments = 9;
	public static final int RefPhysicianName = 10;
	public static final int RefPhysicianAddr = 11;
	public static final int RefPhysicianTelNr = 12;
	public static final int AdmittingDiagDesc = 13;
	public static final int AdimissionRoute = 14;
	public static final int AdmittingDateTime = 15;
	public static final int DischargeDateTime = 16;
	public static final int DischargeDiagDesc = 17;
	public static final int ScheduledAdmissionDateTime = 18;
	public static final int ScheduledDischargeDateTime = 19;
	public static final int ScheduledPatInstResidence = 20;

	/**
	 * Slots of childsParents: 0-3 hold ArrayLists of children, while 4 holds the parent
	 * SepClientDto itself rather than a list, so childsParents needs five entries.
	 */
	public static final int Child_VisitInstitution = 0;
	public static final int Child_VisitPhysician = 1;
	public static final int Child_VisitCode = 2;
	public static final int Child_isr = 3;
	public static final int Parent_Sep = 4;
	

	/**
	 * Starts with every value null and every modified flag 0 until a setter runs; childEndIndex 4
	 * marks where the child-list slots end and the Parent_Sep slot begins, and dtoDictIndex 29
	 * must stay equal to the value in the array constructor.
	 */
	public VisitClientDto() {
		values = new Object[21];
		modified = new byte[21];
		childsParents = new Object[5];
		childEndIndex = 4;
		dtoDictIndex = 29;
		dtoGroupIndex = 1;
	}

    /**
     * Wraps the caller's arrays by reference, so later setter calls write into them; values and
     * modified need at least 21 entries. A null childsParents is replaced by a fresh five-slot
     * array so the child and parent accessors can always index it.
     */
    public VisitClientDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		if (childsParents != null)
			this.childsParents = childsParents;
		else
			this.childsParents = new Object[5];
		this.childEndIndex = 4;
		dtoDictIndex = 29;
		dtoGroupIndex = 1;
    }

	/**
	 * Builds a typed view over another DTO from the arrays and indices its getters return; when
	 * dto is a VisitClientDto, getValues hands back its own array, so both objects then share it.
	 * Only dtoGroupIndex is forced to 1.
	 */
	public VisitClientDto(ClientDtoBase dto) {
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
    }

	/**
	 * Getters cast the raw slot: an unset slot returns null, and a slot holding another type, for
	 * example after setValues with a differently filled array, throws ClassCastException.
	 */
	public String getPk() {
		return (String) values[Pk];
	}

	/**
	 * The flag is set before the store, so storing null or an unchanged value still counts as a
	 * modification; every setter below follows the same pattern.
	 */
	public void setPk(String pk) {
		this.modified[Pk] = 1;
		this.values[Pk] = pk;
	}

	public String getSepPk() {
		return (String) values[SepPk];
	}

	public void setSepPk(String sepPk) {
		this.modified[SepPk] = 1;
		this.values[SepPk] = sepPk;
	}

	public String getInstName() {
		return (String) values[InstName];
	}

	public void setInstName(String instName) {
		this.modified[InstName] = 1;
		this.values[InstName] = instName;
	}

	public String getInstAddr() {
		return (String) values[InstAddr];
	}

	public void setInstAddr(String instAddr) {
		this.modified[InstAddr] = 1;
		this.values[InstAddr] = instAddr;
	}

	public String getAdmissionId() {
		return (String) values[AdmissionId];
	}

	public void setAdmissionId(String admissionId) {
		this.modified[AdmissionId] = 1;
		this.values[AdmissionId] = admissionId;
	}

	public String getIssuerId() {
		return (String) values[IssuerId];
	}

	public void setIssuerId(String issuerId) {
		this.modified[IssuerId] = 1;
		this.values[IssuerId] = issuerId;
	}

	public String getVisitStatId() {
		return (String) values[VisitStatId];
	}

	public void setVisitStatId(String visitStatId) {
		this.modified[VisitStatId] = 1;
		this.values[VisitStatId] = visitStatId;
	}

	public String getPatientLocation() {
		return (String) values[PatientLocation];
	}

	public void setPatientLocation(String patientLocation) {
		this.modified[PatientLocation] = 1;
		this.values[PatientLocation] = patientLocation;
	}

	public String getPatInstResidence() {
		return (String) values[PatInstResidence];
	}

	public void setPatInstResidence(String patInstResidence) {
		this.modified[PatInstResidence] = 1;
		this.values[PatInstResidence] = patInstResidence;
	}

	public String getVisitComments() {
		return (String) values[VisitComments];
	}

	public void setVisitComments(String visitComments) {
		this.modified[VisitComments] = 1;
		this.values[VisitComments] = visitComments;
	}

	public String getRefPhysicianName() {
		return (String) values[RefPhysicianName];
	}

	public void setRefPhysicianName(String refPhysicianName) {
		this.modified[RefPhysicianName] = 1;
		this.values[RefPhysicianName] = refPhysicianName;
	}

	public String getRefPhysicianAddr() {
		return (String) values[RefPhysicianAddr];
	}

	public void setRefPhysicianAddr(String refPhysicianAddr) {
		this.modified[RefPhysicianAddr] = 1;
		this.values[RefPhysicianAddr] = refPhysicianAddr;
	}

	public String getRefPhysicianTelNr() {
		return (String) values[RefPhysicianTelNr];
	}

	public void setRefPhysicianTelNr(String refPhysicianTelNr) {
		this.modified[RefPhysicianTelNr] = 1;
		this.values[RefPhysicianTelNr] = refPhysicianTelNr;
	}

	public String getAdmittingDiagDesc() {
		return (String) values[AdmittingDiagDesc];
	}

	public void setAdmittingDiagDesc(String admittingDiagDesc) {
		this.modified[AdmittingDiagDesc] = 1;
		this.values[AdmittingDiagDesc] = admittingDiagDesc;
	}

	public String getAdimissionRoute() {
		return (String) values[AdimissionRoute];
	}

	public void setAdimissionRoute(String adimissionRoute) {
		this.modified[AdimissionRoute] = 1;
		this.values[AdimissionRoute] = adimissionRoute;
	}

	/**
	 * The four date slots (15, 16, 18 and 19) hold java.util.Date; all other slots hold String.
	 */
	public Date getAdmittingDateTime() {
		return (Date) values[AdmittingDateTime];
	}

	public void setAdmittingDateTime(Date admittingDateTime) {
		this.modified[AdmittingDateTime] = 1;
		this.values[AdmittingDateTime] = admittingDateTime;
	}

	public Date getDischargeDateTime() {
		return (Date) values[DischargeDateTime];
	}

	public void setDischargeDateTime(Date dischargeDateTime) {
		this.modified[DischargeDateTime] = 1;
		this.values[DischargeDateTime] = dischargeDateTime;
	}

	public String getDischargeDiagDesc() {
		return (String) values[DischargeDiagDesc];
	}

	public void setDischargeDiagDesc(String dischargeDiagDesc) {
		this.modified[DischargeDiagDesc] = 1;
		this.values[DischargeDiagDesc] = dischargeDiagDesc;
	}

	public Date getScheduledAdmissionDateTime() {
		return (Date) values[ScheduledAdmissionDateTime];
	}

	public void setScheduledAdmissionDateTime(Date scheduledAdmissionDateTime) {
		this.modified[ScheduledAdmissionDateTime] = 1;
		this.values[ScheduledAdmissionDateTime] = scheduledAdmissionDateTime;
	}

	public Date getScheduledDischargeDateTime() {
		return (Date) values[ScheduledDischargeDateTime];
	}

	public void setScheduledDischargeDateTime(Date scheduledDischargeDateTime) {
		this.modified[ScheduledDischargeDateTime] = 1;
		this.values[ScheduledDischargeDateTime] = scheduledDischargeDateTime;
	}

	public String getScheduledPatInstResidence() {
		return (String) values[ScheduledPatInstResidence];
	}

	public void setScheduledPatInstResidence(String scheduledPatInstResidence) {
		this.modified[ScheduledPatInstResidence] = 1;
		this.values[ScheduledPatInstResidence] = scheduledPatInstResidence;
	}


    /**
     * Returns the live array, not a copy, so writes through it bypass the modified flags.
     */
    @Override
    public Object[] getValues() {
        return this.values;
    }

    /**
     * Calls setAllModifiedFields(true) and then swaps in the new array, so the replacement is
     * treated as changed as a whole rather than field by field; its length is not checked against
     * the 21 constants.
     */
    public void setValues(Object[] values) {
		this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Dispatches a numeric tag to the matching typed setter. For example, tag 15 casts value to
     * Date and calls setAdmittingDateTime, flagging slot 15; a String there throws
     * ClassCastException, while null passes the cast and is stored as a flagged null.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
    	if (tag == Pk) {
    		this.setPk((String) value);
		} else if (tag == SepPk) {
			this.setSepPk((String) value);
		} else if (tag == InstName) {
			this.setInstName((String) value);
		} else if (tag == InstAddr) {
			this.setInstAddr((String) value);
		} else if (tag == AdmissionId) {
			this.setAdmissionId((String) value);
		} else if (tag == IssuerId) {
			this.setIssuerId((String) value);
		} else if (tag == VisitStatId) {
			this.setVisitStatId((String) value);
		} else if (tag == PatientLocation) {
			this.setPatientLocation((String) value);
		} else if (tag == PatInstResidence) {
			this.setPatInstResidence((String) value);
		} else if (tag == VisitComments) {
			this.setVisitComments((String) value);
		} else if (tag == RefPhysicianName) {
			this.setRefPhysicianName((String) value);
		} else if (tag == RefPhysicianAddr) {
			this.setRefPhysicianAddr((String) value);
		} else if (tag == RefPhysicianTelNr) {
			this.setRefPhysicianTelNr((String) value);
		} else if (tag == AdmittingDiagDesc) {
			this.setAdmittingDiagDesc((String) value);
		} else if (tag == AdimissionRoute) {
			this.setAdimissionRoute((String) value);
		} else if (tag == AdmittingDateTime) {
			this.setAdmittingDateTime((Date) value);
		} else if (tag == DischargeDateTime) {
			this.setDischargeDateTime((Date) value);
		} else if (tag == DischargeDiagDesc) {
			this.setDischargeDiagDesc((String) value);
		} else if (tag == ScheduledAdmissionDateTime) {
			this.setScheduledAdmissionDateTime((Date) value);
		} else if (tag == ScheduledDischargeDateTime) {
			this.setScheduledDischargeDateTime((Date) value);
		} else if (tag == ScheduledPatInstResidence) {
			this.setScheduledPatInstResidence((String) value);
		} else {
			// Tags outside 0-20 end here with a checked Exception naming the tag, and nothing is
			// stored.
			throw new Exception("Unknown VisitClientDto Tag:" + tag);
    	}
    	
    }

	/**
	 * Returns null until addVisitInstitution or setVisitInstitution has filled slot 0, so callers
	 * must check before iterating.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<VisitInstitutionClientDto> getVisitInstitution() {
		return (ArrayList<VisitInstitutionClientDto>) this.childsParents[Child_VisitInstitution];
	}

    /**
     * Stores the given list by reference, and null clears the slot; unlike setIsr, it does not
     * link the children back to this visit.
     */
    public void setVisitInstitution(ArrayList<VisitInstitutionClientDto> VisitInstitution){
        this.childsParents[Child_VisitInstitution] = VisitInstitution;
    }
	/**
	 * Creates the list on first use; duplicates are appended again, since ArrayList allows them.
	 */
	public void addVisitInstitution(VisitInstitutionClientDto VisitInstitution){
		if (this.childsParents[Child_VisitInstitution] == null)
			this.childsParents[Child_VisitInstitution] = new ArrayList<VisitInstitutionClientDto>();
        ((ArrayList<VisitInstitutionClientDto>) this.childsParents[Child_VisitInstitution]).add(VisitInstitution);
    }
    /**
     * Does nothing when the list was never created; otherwise ArrayList.remove(Object) drops the
     * first element equal to the argument.
     */
    public void removeVisitInstitution(VisitInstitutionClientDto VisitInstitution) {
		if (this.childsParents[Child_VisitInstitution] == null)
			return;
        ((ArrayList<VisitInstitutionClientDto>) this.childsParents[Child_VisitInstitution]).remove(VisitInstitution);
    }
    /**
     * A missing list returns quietly, but an index outside 0..size-1 of an existing list throws
     * IndexOutOfBoundsException.
     */
    public void removeVisitInstitution(int index) {
		if (this.childsParents[Child_VisitInstitution] == null)
			return;
        ((ArrayList<VisitInstitutionClientDto>) this.childsParents[Child_VisitInstitution]).remove(index);
    }

	/**
	 * The physician methods repeat the lazy-list pattern of the institution methods, on slot 1.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<VisitPhysicianClientDto> getVisitPhysician() {
		return (ArrayList<VisitPhysicianClientDto>) this.childsParents[Child_VisitPhysician];
	}

    public void setVisitPhysician(ArrayList<VisitPhysicianClientDto> VisitPhysician){
        this.childsParents[Child_VisitPhysician] = VisitPhysician;
    }
	public void addVisitPhysician(VisitPhysicianClientDto VisitPhysician){
		if (this.childsParents[Child_VisitPhysician] == null)
			this.childsParents[Child_VisitPhysician] = new ArrayList<VisitPhysicianClientDto>();
        ((ArrayList<VisitPhysicianClientDto>) this.childsParents[Child_VisitPhysician]).add(VisitPhysician);
    }
    public void removeVisitPhysician(VisitPhysicianClientDto VisitPhysician) {
		if (this.childsParents[Child_VisitPhysician] == null)
			return;
        ((ArrayList<VisitPhysicianClientDto>) this.childsParents[Child_VisitPhysician]).remove(VisitPhysician);
    }
    public void removeVisitPhysician(int index) {
		if (this.childsParents[Child_VisitPhysician] == null)
			return;
        ((ArrayList<VisitPhysicianClientDto>) this.childsParents[Child_VisitPhysician]).remove(index);
    }

	/**
	 * The code methods repeat the same lazy-list pattern, on slot 2.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<VisitCodeClientDto> getVisitCode() {
		return (ArrayList<VisitCodeClientDto>) this.childsParents[Child_VisitCode];
	}

    public void setVisitCode(ArrayList<VisitCodeClientDto> VisitCode){
        this.childsParents[Child_VisitCode] = VisitCode;
    }
	public void addVisitCode(VisitCodeClientDto VisitCode){
		if (this.childsParents[Child_VisitCode] == null)
			this.childsParents[Child_VisitCode] = new ArrayList<VisitCodeClientDto>();
        ((ArrayList<VisitCodeClientDto>) this.childsParents[Child_VisitCode]).add(VisitCode);
    }
    public void removeVisitCode(VisitCodeClientDto VisitCode) {
		if (this.childsParents[Child_VisitCode] == null)
			return;
        ((ArrayList<VisitCodeClientDto>) this.childsParents[Child_VisitCode]).remove(VisitCode);
    }
    public void removeVisitCode(int index) {
		if (this.childsParents[Child_VisitCode] == null)
			return;
        ((ArrayList<VisitCodeClientDto>) this.childsParents[Child_VisitCode]).remove(index);
    }

	@SuppressWarnings("unchecked")
	public ArrayList<IsrClientDto> getIsr() {
		return (ArrayList<IsrClientDto>) this.childsParents[Child_isr];
	}

    /**
     * Stores the list and then calls setVisit(this) on each element, so every isr child points at
     * this visit; the isr != null test in the loop condition lets a null list clear the slot
     * without a NullPointerException.
     */
    public void setIsr(ArrayList<IsrClientDto> isr){
        this.childsParents[Child_isr] = isr;
		for (int i = 0; isr != null && i < isr.size(); i++) {
			isr.get(i).setVisit(this);
		}		
    }
	/**
	 * Appends first and then links the child to this visit, so isr must be non-null, since
	 * setVisit is called on it.
	 */
	public void addIsr(IsrClientDto isr){
		if (this.childsParents[Child_isr] == null)
			this.childsParents[Child_isr] = new ArrayList<IsrClientDto>();
        ((ArrayList<IsrClientDto>) this.childsParents[Child_isr]).add(isr);
		isr.setVisit(this);
    }
    /**
     * Removes the child from the list only; nothing is called on the removed isr, so its link to
     * this visit is left as it was.
     */
    public void removeIsr(IsrClientDto isr) {
		if (this.childsParents[Child_isr] == null)
			return;
        ((ArrayList<IsrClientDto>) this.childsParents[Child_isr]).remove(isr);
    }
    public void removeIsr(int index) {
		if (this.childsParents[Child_isr] == null)
			return;
        ((ArrayList<IsrClientDto>) this.childsParents[Child_isr]).remove(index);
    }

	@XmlTransient
	public SepClientDto getSep() {
		return (SepClientDto) this.childsParents[Parent_Sep];
	}

    /**
     * Sets only this side of the link, since nothing is called on sep.
     */
    public void setSep(SepClientDto sep){
        this.childsParents[Parent_Sep] = sep;
    }
	
}
