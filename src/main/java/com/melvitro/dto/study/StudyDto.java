/*
 * Holds one study record as a positional array of 40 field values, with a parallel byte array that
 * flags each field its setter has written, plus a nine-slot array that keeps eight lists of
 * related child records and one parent patient. Typed getters and setters, and the tag-driven
 * setDtoValue, read and write fields by the index constants declared at the top. getDto,
 * addOrSetDto and setDto reach the related-record slots through a second numbering, the dictionary
 * indices listed in childsParentsDictMap. createFilterElement turns the fields that are set into
 * equality conditions, dumpDto writes a readable text dump and can recurse into related records,
 * and writeExternal/readExternal stream the base state, then the patient, then the eight lists, in
 * one fixed order.
 */
package com.melvitro.dto.study;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.series.SeriesDto;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the class to the XML type studyDto in this namespace. Because the class is Externalizable,
 * Java serialization goes through writeExternal and readExternal below rather than writing fields
 * by default.
 */
@XmlType(name = "studyDto", namespace = "http://server.wsdl.spirit.com/")
public class StudyDto extends DtoBase implements java.io.Externalizable  
{
	
	/**
	 * Field tags 0 to 39 are positions in both values and modified. setDtoValue, the getters and
	 * setters, the FilterValue index in createFilterElement and the order of lines in dumpDto all
	 * use these same positions, so renumbering one tag means changing every one of those places.
	 */
	public static final int Pk = 0;
	public static final int PatientPk = 1;
	public static final int StudyUID = 2;
	/**
	 * Slots 3, 20, 21, 22, 29, 30, 31, 37 and 38 hold java.util.Date, slots 32, 33 and 34 hold
	 * Integer, and every other slot holds String. setDtoValue and the getters cast to exactly
	 * these types.
	 */
	public static final int Studydatetime = 3;
	public static final int StudyID = 4;
	public static final int AccessionNumber = 5;
	public static final int StudyDescription = 6;
	public static final int AdmittingDiagnoseDescription = 7;
	public static final int PatientsAge = 8;
	public static final int PatientsSize = 9;
	public static final int PatientsWeight = 10;
	public static final int Occupation = 11;
	public static final int AdditionalPatientsHistory = 12;
	public static final int ModalitiesInStudy = 13;
	public static final int OtherStudyNr = 14;
	public static final int InterpretationAuthor = 15;
	public static final int StudyIDIssuer = 16;
	public static final int StudyStatusID = 17;
	public static final int StudyPriorityID = 18;
	public static final int StudyComments = 19;
	public static final int ReadDateTime = 20;
	public static final int ScheduledStudyStartDateTime = 21;
	public static final int ScheduledStudyStopDateTime = 22;
	public static final int ScheduledStudyLocation = 23;
	public static final int ScheduledStudyLocationAET = 24;
	public static final int ReasonForStudy = 25;
	public static final int RequestingService = 26;
	public static final int RequestingProcedureDescription = 27;
	public static final int RequestingContrastAgent = 28;
	public static final int StudyArrivalDateTime = 29;
	public static final int StudyCompletionDateTime = 30;
	public static final int StudyVerifiedDateTime = 31;
	public static final int SeriesInStudy = 32;
	public static final int NumberOfStudyRelatedSeries = 33;
	public static final int NumberOfStudyRelatedInstances = 34;
	public static final int AcquisitionsInStudy = 35;
	public static final int InsuranceFlag = 36;
	public static final int TouchedDateTime = 37;
	public static final int StoreDateTime = 38;
	/**
	 * AdmissionID is the highest tag, which is why both arrays in the constructors are sized 40,
	 * one more than the last index.
	 */
	public static final int AdmissionID = 39;
	
	/**
	 * Child constants are slot numbers in childsParents, not field tags. They reuse the values 0
	 * to 7, so passing one where a field tag is expected would silently address a different field.
	 */
	public static final int Child_series = 0;
	public static final int Child_studyMandant = 1;
	public static final int Child_StudyPhysicians = 2;
	public static final int Child_studyReqProc = 3;
	public static final int Child_studyProc = 4;
	public static final int Child_studyAdmittingDiag = 5;
	public static final int Child_referencedStudySeq = 6;
	public static final int Child_referencedPatientSeq = 7;
	
	/**
	 * Slot 8 is the only non-list slot in childsParents. It holds a single PatientDto, or null
	 * until a patient is attached.
	 */
	public static final int Parent_patient = 8;
	
		
	
	/**
	 * Starts with every field null and every modified flag zero. Each child slot gets an empty
	 * list, so the add methods can append at once without a null check, while the patient slot
	 * stays null.
	 */
	public StudyDto()
    {
		values = new Object[40];
		modified = new byte[40];
		
		// Nine slots: eight child lists at positions 0 to 7, then the parent at position 8.
		childsParents = new Object[9];
		childsParents[0] = new java.util.ArrayList<SeriesDto>();
		childsParents[1] = new java.util.ArrayList<StudyMandantDto>();
		childsParents[2] = new java.util.ArrayList<StudyPhysicianDto>();
		childsParents[3] = new java.util.ArrayList<StudyReqProcDto>();
		childsParents[4] = new java.util.ArrayList<StudyProcDto>();
		childsParents[5] = new java.util.ArrayList<StudyAdmittingDiagDto>();
		childsParents[6] = new java.util.ArrayList<ReferencedStudySeqDto>();
		childsParents[7] = new java.util.ArrayList<ReferencedPatientSeqDto>();
		childsParents[8] = null;
		
	
		
		// Entry k is the dictionary index of the record type held in slot k. For example, slot 0
		// (series) pairs with 11 and slot 8 (patient) pairs with 0. getDto, addOrSetDto and setDto
		// hard-code the same pairs, so all four must change together.
		childsParentsDictMap = new short[] {11,43,8,10,9,7,6,5,0};
		
		// Equals Parent_patient, the first slot that holds a parent rather than a child list.
		childEndIndex = 8  ;
		
		// Dictionary index 4 and group index 1 of this type. addOrSetDto below chooses a slot by
		// reading the same kind of index from the DTO it is given.
		dtoDictIndex = 4;
		dtoGroupIndex = 1;
   	}

	/**
	 * Adopts the caller's arrays by reference, so later changes through either side are shared.
	 * values and modified are not length-checked, and any getter or setter for a tag beyond the
	 * array length throws ArrayIndexOutOfBoundsException.
	 */
	public StudyDto (Object[] values, byte[] modified, Object[] childsParents)
    {
		this.values = values;
		this.modified = modified;
		
		// A caller-supplied childsParents must follow the same nine-slot layout, because every
		// child method casts its slot to ArrayList and slot 8 to PatientDto.
		if (childsParents != null)
			this.childsParents = childsParents;
		else
		{
		  	// With no related records given, builds the same empty lists and null parent as the
		  	// no-argument constructor.
		  	this.childsParents = new Object[9];
			this.childsParents[0] = new java.util.ArrayList<SeriesDto>();
			this.childsParents[1] = new java.util.ArrayList<StudyMandantDto>();
			this.childsParents[2] = new java.util.ArrayList<StudyPhysicianDto>();
			this.childsParents[3] = new java.util.ArrayList<StudyReqProcDto>();
			this.childsParents[4] = new java.util.ArrayList<StudyProcDto>();
			this.childsParents[5] = new java.util.ArrayList<StudyAdmittingDiagDto>();
			this.childsParents[6] = new java.util.ArrayList<ReferencedStudySeqDto>();
			this.childsParents[7] = new java.util.ArrayList<ReferencedPatientSeqDto>();
			this.childsParents[8] = null;
		}
		
	
		
		// The metadata is set again here because this constructor does not delegate to the
		// no-argument one.
		childsParentsDictMap = new short[] {11,43,8,10,9,7,6,5,0};
		
		childEndIndex = 8  ;
		
		dtoDictIndex = 4;
		dtoGroupIndex = 1;
   	}
	
	
	/**
	 * Getters return whatever is in the slot, null if it was never set. If setValues or the array
	 * constructor placed a value of another type there, the cast throws ClassCastException.
	 */
	public String getPk()
	{
		return (String) values[0];
	}
	
	/**
	 * Each setter raises the slot's modified flag before storing the value. Nothing in this class
	 * clears the flag again, and setting null still marks the field as modified.
	 */
	public void setPk(String value)
	{
		modified[0] = 1;
		values[0] = value;
	}
	
	
	public String getPatientPk()
	{
		return (String) values[1];
	}
	
	public void setPatientPk(String value)
	{
		modified[1] = 1;
		values[1] = value;
	}
	
	
	public String getStudyUID()
	{
		return (String) values[2];
	}
	
	public void setStudyUID(String value)
	{
		modified[2] = 1;
		values[2] = value;
	}
	
	
	/**
	 * Returns the stored Date object itself. Mutating it changes this record without setting the
	 * field's modified flag.
	 */
	public java.util.Date getStudydatetime()
	{
		return (java.util.Date) values[3];
	}
	
	public void setStudydatetime(java.util.Date value)
	{
		modified[3] = 1;
		values[3] = value;
	}
	
	
	public String getStudyID()
	{
		return (String) values[4];
	}
	
	public void setStudyID(String value)
	{
		modified[4] = 1;
		values[4] = value;
	}
	
	
	public String getAccessionNumber()
	{
		return (String) values[5];
	}
	
	public void setAccessionNumber(String value)
	{
		modified[5] = 1;
		values[5] = value;
	}
	
	
	public String getStudyDescription()
	{
		return (String) values[6];
	}
	
	public void setStudyDescription(String value)
	{
		modified[6] = 1;
		values[6] = value;
	}
	
	
	public String getAdmittingDiagnoseDescription()
	{
		return (String) values[7];
	}
	
	public void setAdmittingDiagnoseDescription(String value)
	{
		modified[7] = 1;
		values[7] = value;
	}
	
	
	public String getPatientsAge()
	{
		return (String) values[8];
	}
	
	public void setPatientsAge(String value)
	{
		modified[8] = 1;
		values[8] = value;
	}
	
	
	public String getPatientsSize()
	{
		return (String) values[9];
	}
	
	public void setPatientsSize(String value)
	{
		modified[9] = 1;
		values[9] = value;
	}
	
	
	public String getPatientsWeight()
	{
		return (String) values[10];
	}
	
	public void setPatientsWeight(String value)
	{
		modified[10] = 1;
		values[10] = value;
	}
	
	
	public String getOccupation()
	{
		return (String) values[11];
	}
	
	public void setOccupation(String value)
	{
		modified[11] = 1;
		values[11] = value;
	}
	
	
	public String getAdditionalPatientsHistory()
	{
		return (String) values[12];
	}
	
	public void setAdditionalPatientsHistory(String value)
	{
		modified[12] = 1;
		values[12] = value;
	}
	
	
	public String getModalitiesInStudy()
	{
		return (String) values[13];
	}
	
	public void setModalitiesInStudy(String value)
	{
		modified[13] = 1;
		values[13] = value;
	}
	
	
	public String getOtherStudyNr()
	{
		return (String) values[14];
	}
	
	public void setOtherStudyNr(String value)
	{
		modified[14] = 1;
		values[14] = value;
	}
	
	
	public String getInterpretationAuthor()
	{
		return (String) values[15];
	}
	
	public void setInterpretationAuthor(String value)
	{
		modified[15] = 1;
		values[15] = value;
	}
	
	
	public String getStudyIDIssuer()
	{
		return (String) values[16];
	}
	
	public void setStudyIDIssuer(String value)
	{
		modified[16] = 1;
		values[16] = value;
	}
	
	
	public String getStudyStatusID()
	{
		return (String) values[17];
	}
	
	public void setStudyStatusID(String value)
	{
		modified[17] = 1;
		values[17] = value;
	}
	
	
	public String getStudyPriorityID()
	{
		return (String) values[18];
	}
	
	public void setStudyPriorityID(String value)
	{
		modified[18] = 1;
		values[18] = value;
	}
	
	
	public String getStudyComments()
	{
		return (String) values[19];
	}
	
	public void setStudyComments(String value)
	{
		modified[19] = 1;
		values[19] = value;
	}
	
	
	public java.util.Date getReadDateTime()
	{
		return (java.util.Date) values[20];
	}
	
	public void setReadDateTime(java.util.Date value)
	{
		modified[20] = 1;
		values[20] = value;
	}
	
	
	public java.util.Date getScheduledStudyStartDateTime()
	{
		return (java.util.Date) values[21];
	}
	
	public void setScheduledStudyStartDateTime(java.util.Date value)
	{
		modified[21] = 1;
		values[21] = value;
	}
	
	
	public java.util.Date getScheduledStudyStopDateTime()
	{
		return (java.util.Date) values[22];
	}
	
	public void setScheduledStudyStopDateTime(java.util.Date value)
	{
		modified[22] = 1;
		values[22] = value;
	}
	
	
	public String getScheduledStudyLocation()
	{
		return (String) values[23];
	}
	
	public void setScheduledStudyLocation(String value)
	{
		modified[23] = 1;
		values[23] = value;
	}
	
	
	public String getScheduledStudyLocationAET()
	{
		return (String) values[24];
	}
	
	public void setScheduledStudyLocationAET(String value)
	{
		modified[24] = 1;
		values[24] = value;
	}
	
	
	public String getReasonForStudy()
	{
		return (String) values[25];
	}
	
	public void setReasonForStudy(String value)
	{
		modified[25] = 1;
		values[25] = value;
	}
	
	
	public String getRequestingService()
	{
		return (String) values[26];
	}
	
	public void setRequestingService(String value)
	{
		modified[26] = 1;
		values[26] = value;
	}
	
	
	public String getRequestingProcedureDescription()
	{
		return (String) values[27];
	}
	
	public void setRequestingProcedureDescription(String value)
	{
		modified[27] = 1;
		values[27] = value;
	}
	
	
	public String getRequestingContrastAgent()
	{
		return (String) values[28];
	}
	
	public void setRequestingContrastAgent(String value)
	{
		modified[28] = 1;
		values[28] = value;
	}
	
	
	public java.util.Date getStudyArrivalDateTime()
	{
		return (java.util.Date) values[29];
	}
	
	public void setStudyArrivalDateTime(java.util.Date value)
	{
		modified[29] = 1;
		values[29] = value;
	}
	
	
	public java.util.Date getStudyCompletionDateTime()
	{
		return (java.util.Date) values[30];
	}
	
	public void setStudyCompletionDateTime(java.util.Date value)
	{
		modified[30] = 1;
		values[30] = value;
	}
	
	
	public java.util.Date getStudyVerifiedDateTime()
	{
		return (java.util.Date) values[31];
	}
	
	public void setStudyVerifiedDateTime(java.util.Date value)
	{
		modified[31] = 1;
		values[31] = value;
	}
	
	
	/**
	 * Unboxes the stored count, so an unset slot throws NullPointerException here.
	 * getSeriesInStudy returns null in that case instead.
	 */
	public int getSeriesInStudyIntValue()
	{
		return ((Integer) values[32]).intValue();
	}
	public Integer getSeriesInStudy()
	{
		return (Integer) values[32];
	}
	
	/**
	 * The int overload always stores a non-null Integer. Use the Integer overload to clear the
	 * count with null.
	 */
	public void setSeriesInStudy(int value)
	{
		modified[32] = 1;
		values[32] = new Integer(value);
	}
	
	
	/**
	 * Accepts null, which empties the count slot but still flags it as modified.
	 */
	public void setSeriesInStudy(Integer value)
	{
		modified[32] = 1;
		values[32] = value;
	}
	
	
	/**
	 * Unboxes the stored count, so an unset slot throws NullPointerException, as with
	 * getSeriesInStudyIntValue.
	 */
	public int getNumberOfStudyRelatedSeriesIntValue()
	{
		return ((Integer) values[33]).intValue();
	}
	public Integer getNumberOfStudyRelatedSeries()
	{
		return (Integer) values[33];
	}
	
	public void setNumberOfStudyRelatedSeries(int value)
	{
		modified[33] = 1;
		values[33] = new Integer(value);
	}
	
	
	public void setNumberOfStudyRelatedSeries(Integer value)
	{
		modified[33] = 1;
		values[33] = value;
	}
	
	
	/**
	 * Same unboxing rule: a null slot 34 throws NullPointerException.
	 */
	public int getNumberOfStudyRelatedInstancesIntValue()
	{
		return ((Integer) values[34]).intValue();
	}
	public Integer getNumberOfStudyRelatedInstances()
	{
		return (Integer) values[34];
	}
	
	public void setNumberOfStudyRelatedInstances(int value)
	{
		modified[34] = 1;
		values[34] = new Integer(value);
	}
	
	
	public void setNumberOfStudyRelatedInstances(Integer value)
	{
		modified[34] = 1;
		values[34] = value;
	}
	
	
	public String getAcquisitionsInStudy()
	{
		return (String) values[35];
	}
	
	public void setAcquisitionsInStudy(String value)
	{
		modified[35] = 1;
		values[35] = value;
	}
	
	
	public String getInsuranceFlag()
	{
		return (String) values[36];
	}
	
	public void setInsuranceFlag(String value)
	{
		modified[36] = 1;
		values[36] = value;
	}
	
	
	public java.util.Date getTouchedDateTime()
	{
		return (java.util.Date) values[37];
	}
	
	public void setTouchedDateTime(java.util.Date value)
	{
		modified[37] = 1;
		values[37] = value;
	}
	
	
	public java.util.Date getStoreDateTime()
	{
		return (java.util.Date) values[38];
	}
	
	public void setStoreDateTime(java.util.Date value)
	{
		modified[38] = 1;
		values[38] = value;
	}
	
	
	public String getAdmissionID()
	{
		return (String) values[39];
	}
	
	public void setAdmissionID(String value)
	{
		modified[39] = 1;
		values[39] = value;
	}
	
	
	
	/**
	 * Hands out the live array. Writes made through it bypass the setters, so the modified flags
	 * are not touched.
	 */
	public Object[] getValues()
	{
		return values;
	}
	
	
	/**
	 * Flags every field through setAllModifiedFields before swapping in the new array. The array's
	 * length and element types are not checked here.
	 */
	public void setValues(Object[] values)
	{
		setAllModifiedFields(true);
		this.values = values;
	}
	
	
	
	/**
	 * Dispatches on the tag to the matching typed setter, so the value ends up flagged as
	 * modified. A value of the wrong type fails its cast with ClassCastException before anything
	 * is stored, and a tag outside 0 to 39 throws Exception.
	 */
	public void setDtoValue(int tag, Object value) throws Exception
	{
		if (tag == Pk)
			setPk((String)value);
		else if (tag == PatientPk)
			setPatientPk((String)value);
		else if (tag == StudyUID)
			setStudyUID((String)value);
		else if (tag == Studydatetime)
			setStudydatetime((java.util.Date)value);
		else if (tag == StudyID)
			setStudyID((String)value);
		else if (tag == AccessionNumber)
			setAccessionNumber((String)value);
		else if (tag == StudyDescription)
			setStudyDescription((String)value);
		else if (tag == AdmittingDiagnoseDescription)
			setAdmittingDiagnoseDescription((String)value);
		else if (tag == PatientsAge)
			setPatientsAge((String)value);
		else if (tag == PatientsSize)
			setPatientsSize((String)value);
		else if (tag == PatientsWeight)
			setPatientsWeight((String)value);
		else if (tag == Occupation)
			setOccupation((String)value);
		else if (tag == AdditionalPatientsHistory)
			setAdditionalPatientsHistory((String)value);
		else if (tag == ModalitiesInStudy)
			setModalitiesInStudy((String)value);
		else if (tag == OtherStudyNr)
			setOtherStudyNr((String)value);
		else if (tag == InterpretationAuthor)
			setInterpretationAuthor((String)value);
		else if (tag == StudyIDIssuer)
			setStudyIDIssuer((String)value);
		else if (tag == StudyStatusID)
			setStudyStatusID((String)value);
		else if (tag == StudyPriorityID)
			setStudyPriorityID((String)value);
		else if (tag == StudyComments)
			setStudyComments((String)value);
		else if (tag == ReadDateTime)
			setReadDateTime((java.util.Date)value);
		else if (tag == ScheduledStudyStartDateTime)
			setScheduledStudyStartDateTime((java.util.Date)value);
		else if (tag == ScheduledStudyStopDateTime)
			setScheduledStudyStopDateTime((java.util.Date)value);
		else if (tag == ScheduledStudyLocation)
			setScheduledStudyLocation((String)value);
		else if (tag == ScheduledStudyLocationAET)
			setScheduledStudyLocationAET((String)value);
		else if (tag == ReasonForStudy)
			setReasonForStudy((String)value);
		else if (tag == RequestingService)
			setRequestingService((String)value);
		else if (tag == RequestingProcedureDescription)
			setRequestingProcedureDescription((String)value);
		else if (tag == RequestingContrastAgent)
			setRequestingContrastAgent((String)value);
		else if (tag == StudyArrivalDateTime)
			setStudyArrivalDateTime((java.util.Date)value);
		else if (tag == StudyCompletionDateTime)
			setStudyCompletionDateTime((java.util.Date)value);
		else if (tag == StudyVerifiedDateTime)
			setStudyVerifiedDateTime((java.util.Date)value);
		else if (tag == SeriesInStudy)
		{
			// Count fields also accept non-Integer values through their string form. A Long 5
			// becomes "5" and then Integer 5. The string "abc", or null (which becomes "null"),
			// throws NumberFormatException.
			if (value instanceof Integer)
				setSeriesInStudy((Integer)value);
			else
				setSeriesInStudy(new Integer(value + ""));
		}
		else if (tag == NumberOfStudyRelatedSeries)
		{
			// Same conversion rule as SeriesInStudy, applied to slot 33.
			if (value instanceof Integer)
				setNumberOfStudyRelatedSeries((Integer)value);
			else
				setNumberOfStudyRelatedSeries(new Integer(value + ""));
		}
		else if (tag == NumberOfStudyRelatedInstances)
		{
			// Same conversion rule, applied to slot 34.
			if (value instanceof Integer)
				setNumberOfStudyRelatedInstances((Integer)value);
			else
				setNumberOfStudyRelatedInstances(new Integer(value + ""));
		}
		else if (tag == AcquisitionsInStudy)
			setAcquisitionsInStudy((String)value);
		else if (tag == InsuranceFlag)
			setInsuranceFlag((String)value);
		else if (tag == TouchedDateTime)
			setTouchedDateTime((java.util.Date)value);
		else if (tag == StoreDateTime)
			setStoreDateTime((java.util.Date)value);
		else if (tag == AdmissionID)
			setAdmissionID((String)value);
		else
			throw new Exception("Unknown StudyDto Tag:" + tag);
		
	}
	
	
	/**
	 * Leaves the parent link out of the XML mapping, so marshalling does not walk from a study
	 * back up to its patient.
	 */
	@XmlTransient
	public PatientDto getPatient()
	{
		// Returns null when no patient has been attached.
		return (PatientDto) childsParents[8];
	}
	
	/**
	 * Sets only this side of the link. The patient object is not told about this study.
	 */
	public void setPatient(PatientDto parentDto)
	{
		childsParents[8] = parentDto;
	}
	
	
	/**
	 * Returns the live list, so callers can add to it directly, but additions made that way skip
	 * the setStudy back-link that addSerie sets.
	 */
	public java.util.ArrayList<SeriesDto> getSeries()
	{
		return (java.util.ArrayList<SeriesDto>) childsParents[0];
	}
	
	/**
	 * Replaces the whole list and points every series in it back at this study. A null list is
	 * stored and the loop guard skips it, but later add or remove calls on slot 0 will then throw
	 * NullPointerException.
	 */
	public void setSeries(java.util.ArrayList<SeriesDto> series)
	{
		childsParents[0] = series;
		
		java.util.ArrayList<SeriesDto> list = series;
		
		for (int i=0; list != null && i < list.size(); i++)
		{
			SeriesDto elem = list.get(i);
			
			elem.setStudy(this);
		}
	}
	
	
	/**
	 * Appends without checking for duplicates, so adding the same series twice lists it twice. It
	 * then links the series back to this study.
	 */
	public void addSerie(SeriesDto series)
	{
		((java.util.ArrayList) childsParents[0]).add(series);
		series.setStudy(this);
	}
	

	
	

	/**
	 * Removes the first element equal to the argument and does nothing when there is none. The
	 * removed series keeps its back-link to this study.
	 */
	public void removeSerie(SeriesDto series)
	{
		((java.util.ArrayList<SeriesDto>) childsParents[0]).remove(series);
	}
	

	
	
	
	/**
	 * Removes by position and shifts later elements down. An index outside 0 to size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public void removeSerie(int index)
	{
		((java.util.ArrayList<SeriesDto>) childsParents[0]).remove(index);
	}
	
	
	
	
	/**
	 * Slot 1, dictionary index 43. Unlike series, none of the methods for this list set a
	 * back-link on the elements.
	 */
	public java.util.ArrayList<StudyMandantDto> getStudyMandant()
	{
		return (java.util.ArrayList<StudyMandantDto>) childsParents[1];
	}
	
	/**
	 * Stores the list as given, including null, without touching its elements.
	 */
	public void setStudyMandant(java.util.ArrayList<StudyMandantDto> studyMandant)
	{
		childsParents[1] = studyMandant;
	}
	
	
	/**
	 * The raw ArrayList cast lets add accept the element without a generic check. No back-link is
	 * set.
	 */
	public void addStudyMandant(StudyMandantDto studyMandant)
	{
		((java.util.ArrayList) childsParents[1]).add(studyMandant);
	}
	

	
	

	public void removeStudyMandant(StudyMandantDto studyMandant)
	{
		((java.util.ArrayList<StudyMandantDto>) childsParents[1]).remove(studyMandant);
	}
	

	
	
	
	public void removeStudyMandant(int index)
	{
		((java.util.ArrayList<StudyMandantDto>) childsParents[1]).remove(index);
	}
	
	
	
	
	/**
	 * Slot 2, dictionary index 8 in getDto, addOrSetDto and setDto.
	 */
	public java.util.ArrayList<StudyPhysicianDto> getStudyPhysicians()
	{
		return (java.util.ArrayList<StudyPhysicianDto>) childsParents[2];
	}
	
	public void setStudyPhysicians(java.util.ArrayList<StudyPhysicianDto> studyPhysicians)
	{
		childsParents[2] = studyPhysicians;
	}
	
	
	public void addStudyPhysician(StudyPhysicianDto studyPhysician)
	{
		((java.util.ArrayList) childsParents[2]).add(studyPhysician);
	}
	

	
	

	public void removeStudyPhysician(StudyPhysicianDto studyPhysician)
	{
		((java.util.ArrayList<StudyPhysicianDto>) childsParents[2]).remove(studyPhysician);
	}
	

	
	
	
	public void removeStudyPhysician(int index)
	{
		((java.util.ArrayList<StudyPhysicianDto>) childsParents[2]).remove(index);
	}
	
	
	
	
	/**
	 * Slot 3, dictionary index 10.
	 */
	public java.util.ArrayList<StudyReqProcDto> getStudyReqProc()
	{
		return (java.util.ArrayList<StudyReqProcDto>) childsParents[3];
	}
	
	public void setStudyReqProc(java.util.ArrayList<StudyReqProcDto> studyReqProc)
	{
		childsParents[3] = studyReqProc;
	}
	
	
	public void addStudyReqProc(StudyReqProcDto studyReqProc)
	{
		((java.util.ArrayList) childsParents[3]).add(studyReqProc);
	}
	

	
	

	public void removeStudyReqProc(StudyReqProcDto studyReqProc)
	{
		((java.util.ArrayList<StudyReqProcDto>) childsParents[3]).remove(studyReqProc);
	}
	

	
	
	
	public void removeStudyReqProc(int index)
	{
		((java.util.ArrayList<StudyReqProcDto>) childsParents[3]).remove(index);
	}
	
	
	
	
	/**
	 * Slot 4, dictionary index 9.
	 */
	public java.util.ArrayList<StudyProcDto> getStudyProc()
	{
		return (java.util.ArrayList<StudyProcDto>) childsParents[4];
	}
	
	public void setStudyProc(java.util.ArrayList<StudyProcDto> studyProc)
	{
		childsParents[4] = studyProc;
	}
	
	
	public void addStudyProc(StudyProcDto studyProc)
	{
		((java.util.ArrayList) childsParents[4]).add(studyProc);
	}
	

	
	

	public void removeStudyProc(StudyProcDto studyProc)
	{
		((java.util.ArrayList<StudyProcDto>) childsParents[4]).remove(studyProc);
	}
	

	
	
	
	public void removeStudyProc(int index)
	{
		((java.util.ArrayList<StudyProcDto>) childsParents[4]).remove(index);
	}
	
	
	
	
	/**
	 * Slot 5, dictionary index 7.
	 */
	public java.util.ArrayList<StudyAdmittingDiagDto> getStudyAdmittingDiag()
	{
		return (java.util.ArrayList<StudyAdmittingDiagDto>) childsParents[5];
	}
	
	public void setStudyAdmittingDiag(java.util.ArrayList<StudyAdmittingDiagDto> studyAdmittingDiag)
	{
		childsParents[5] = studyAdmittingDiag;
	}
	
	
	public void addStudyAdmittingDiag(StudyAdmittingDiagDto studyAdmittingDiag)
	{
		((java.util.ArrayList) childsParents[5]).add(studyAdmittingDiag);
	}
	

	
	

	public void removeStudyAdmittingDiag(StudyAdmittingDiagDto studyAdmittingDiag)
	{
		((java.util.ArrayList<StudyAdmittingDiagDto>) childsParents[5]).remove(studyAdmittingDiag);
	}
	

	
	
	
	public void removeStudyAdmittingDiag(int index)
	{
		((java.util.ArrayList<StudyAdmittingDiagDto>) childsParents[5]).remove(index);
	}
	
	
	
	
	/**
	 * Slot 6, dictionary index 6.
	 */
	public java.util.ArrayList<ReferencedStudySeqDto> getReferencedStudySeq()
	{
		return (java.util.ArrayList<ReferencedStudySeqDto>) childsParents[6];
	}
	
	public void setReferencedStudySeq(java.util.ArrayList<ReferencedStudySeqDto> referencedStudySeq)
	{
		childsParents[6] = referencedStudySeq;
	}
	
	
	public void addReferencedStudySeq(ReferencedStudySeqDto referencedStudySeq)
	{
		((java.util.ArrayList) childsParents[6]).add(referencedStudySeq);
	}
	

	
	

	public void removeReferencedStudySeq(ReferencedStudySeqDto referencedStudySeq)
	{
		((java.util.ArrayList<ReferencedStudySeqDto>) childsParents[6]).remove(referencedStudySeq);
	}
	

	
	
	
	public void removeReferencedStudySeq(int index)
	{
		((java.util.ArrayList<ReferencedStudySeqDto>) childsParents[6]).remove(index);
	}
	
	
	
	
	/**
	 * Slot 7, dictionary index 5.
	 */
	public java.util.ArrayList<ReferencedPatientSeqDto> getReferencedPatientSeq()
	{
		return (java.util.ArrayList<ReferencedPatientSeqDto>) childsParents[7];
	}
	
	public void setReferencedPatientSeq(java.util.ArrayList<ReferencedPatientSeqDto> referencedPatientSeq)
	{
		childsParents[7] = referencedPatientSeq;
	}
	
	
	public void addReferencedPatientSeq(ReferencedPatientSeqDto referencedPatientSeq)
	{
		((java.util.ArrayList) childsParents[7]).add(referencedPatientSeq);
	}
	

	
	

	public void removeReferencedPatientSeq(ReferencedPatientSeqDto referencedPatientSeq)
	{
		((java.util.ArrayList<ReferencedPatientSeqDto>) childsParents[7]).remove(referencedPatientSeq);
	}
	

	
	
	
	public void removeReferencedPatientSeq(int index)
	{
		((java.util.ArrayList<ReferencedPatientSeqDto>) childsParents[7]).remove(index);
	}
	
	
	
	


	
	/**
	 * Translates a dictionary index to its slot by the pairs in childsParentsDictMap. For example,
	 * 11 returns the series list and 0 returns the patient, which may be null. The parameter
	 * shadows the field of the same name, so 4, this type's own index, is not handled and throws.
	 */
	public Object getDto(int dtoDictIndex) throws Exception
	{	
		if (dtoDictIndex == 0)
			return childsParents[8];
			
		if (dtoDictIndex == 11)
			return childsParents[0];
		
		if (dtoDictIndex == 43)
			return childsParents[1];
		
		if (dtoDictIndex == 8)
			return childsParents[2];
		
		if (dtoDictIndex == 10)
			return childsParents[3];
		
		if (dtoDictIndex == 9)
			return childsParents[4];
		
		if (dtoDictIndex == 7)
			return childsParents[5];
		
		if (dtoDictIndex == 6)
			return childsParents[6];
		
		if (dtoDictIndex == 5)
			return childsParents[7];
		
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);	 
	}	

	

	/**
	 * Chooses the slot from the incoming record's own dictionary index. A patient replaces slot 8,
	 * and every other known type is appended to its list. A null dto throws NullPointerException
	 * on the first call.
	 */
	public void addOrSetDto(DtoBase dto) throws Exception
	{
		
		short dtoDictOID = dto.getDtoDictIndex();
		
		if (dtoDictOID == 0)
			childsParents[8] = dto;
		
		else if (dtoDictOID == 11)
		{
			((java.util.ArrayList) childsParents[0]).add(dto);
			
			((com.melvitro.dto.series.SeriesDto) dto).setStudy(this);
		}
		else if (dtoDictOID == 43)
			((java.util.ArrayList) childsParents[1]).add(dto);
		
		else if (dtoDictOID == 8)
			((java.util.ArrayList) childsParents[2]).add(dto);
		
		else if (dtoDictOID == 10)
			((java.util.ArrayList) childsParents[3]).add(dto);
		
		else if (dtoDictOID == 9)
			((java.util.ArrayList) childsParents[4]).add(dto);
		
		else if (dtoDictOID == 7)
			((java.util.ArrayList) childsParents[5]).add(dto);
		
		else if (dtoDictOID == 6)
			((java.util.ArrayList) childsParents[6]).add(dto);
		
		else if (dtoDictOID == 5)
			((java.util.ArrayList) childsParents[7]).add(dto);
		
		else
			throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictOID);
		
		 
	}
	
	/**
	 * Replaces a whole slot by dictionary index, accepting null. For index 11 the object must be
	 * an ArrayList of SeriesDto, and each element is linked back to this study. Unknown indices
	 * throw, with the same message text that addOrSetDto uses.
	 */
	public void setDto(int dtoDictIndex,Object obj) throws Exception
	{
	
		if (dtoDictIndex  == 0)
		{
			childsParents[8] = obj;
			
			if (obj == null)
				return;
		}
		else if (dtoDictIndex  == 11)
		{
			childsParents[0] = obj;
			
			if (obj == null)
				return;
			
			// A non-list object, or a list holding anything other than SeriesDto, fails here with
			// ClassCastException, after slot 0 has already been replaced.
			java.util.ArrayList list = (java.util.ArrayList) obj;
			
			for (int i=0; list != null && i < list.size(); i++)
			{
				com.melvitro.dto.series.SeriesDto elem = (com.melvitro.dto.series.SeriesDto) list.get(i);
				
				elem.setStudy(this);
			}
		}
		else if (dtoDictIndex  == 43)
		{
			childsParents[1] = obj;
			
			if (obj == null)
				return;
		}
		else if (dtoDictIndex  == 8)
		{
			childsParents[2] = obj;
			
			if (obj == null)
				return;
		}
		else if (dtoDictIndex  == 10)
		{
			childsParents[3] = obj;
			
			if (obj == null)
				return;
		}
		else if (dtoDictIndex  == 9)
		{
			childsParents[4] = obj;
			
			if (obj == null)
				return;
		}
		else if (dtoDictIndex  == 7)
		{
			childsParents[5] = obj;
			
			if (obj == null)
				return;
		}
		else if (dtoDictIndex  == 6)
		{
			childsParents[6] = obj;
			
			if (obj == null)
				return;
		}
		else if (dtoDictIndex  == 5)
		{
			childsParents[7] = obj;
			
			if (obj == null)
				return;
		}
		else
			throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
		

	}	
	
	
	
	/**
	 * Builds the fetch element for this record type. It is joined to parentfel when one is given,
	 * or starts a new fetch otherwise. Only non-null values count, and the modified flags are not
	 * consulted.
	 */
	public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) 
	{
		
		FilterElement fel;
		
		
		   // The StudyDtoHandle passed here tells the filter which record type the conditions
		   // below apply to.
		   if (parentfel != null)
			   fel = f.createFetchResultAndRelationJoin(parentfel,new StudyDtoHandle());
		   else
			   fel = f.createFetchResultAndRelation(new StudyDtoHandle());
	     
		  
	        // The first non-null value opens the group, all further
	        // values are ORed or ANDed as isORRelation says.
	    
	          FilterGroup fgrp=null;
	          // Every condition uses plain equality. No ranges or patterns are produced here.
	          String op = "=";
	      
	         // Every non-null value becomes an equality condition on its tag index. Example: only
	         // Pk and StudyUID set gives Pk = x AND StudyUID = y, or Pk = x OR StudyUID = y with
	         // isORRelation. With no values set, no filter group is created.
	         for (int i=0;i < values.length; i++)
	         {
	        	 if (values[i] != null)
	        	 {
	        		 // The condition is keyed by the slot position i, which is the same number as
	        		 // the field tag constants.
	        		 FilterValue fv = new FilterValue(i, op , values[i]);
	        	 	
	        		 
	        		 if (fgrp ==null)
	        		 {
	        			 // With isORRelation each further value opens an OR group of its own;
	        			 // values inside one group are ANDed.
	        			 if (isORRelation)
	        				 fgrp = fel.createORFilterGroup(fv);
	        			 else
	        				 fgrp = fel.createANDFilterGroup(fv);
	        		 }
	        		 else if (isORRelation)
	        		 {
	        			 // In OR mode fgrp keeps pointing at the first group, and each later value
	        			 // gets a group of its own.
	        			 fel.createORFilterGroup(fv);
	        		 }
	        		 else
	        		 {
	        			 // In AND mode every later value is added to the single group opened by
	        			 // the first non-null value.
	        			 fgrp.setANDValue(fv);
	        		 }
		            
	        	 }
	         }

	         return fel;
    }
	
	
	/**
	 * Prints only this record's own fields. No related records are included.
	 */
	public String toString()
	{
		return toStringDto(false,false);
	}
	
	
	/**
	 * Collects the dump in memory and returns whatever text was written, even if dumping failed
	 * partway, since the exception is only printed. Bytes are encoded and decoded with the
	 * platform default charset.
	 */
	public String toStringDto(boolean fetchChilds,boolean fetchAll)
	{
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		
		try
	     {
	        try 
	        {
	            dumpDto(out,fetchChilds,fetchAll);
	        }
	        finally 
	        {
	            out.close();
	        }
	     }
	     catch (Exception e) {
	        e.printStackTrace();
	     }
		
        return out.toString();
  
	}	
	
	
	public void dumpDto(java.io.OutputStream out,boolean fetchChilds,boolean fetchAll)
	{ 		
	     try 
	     {
	        // Starts each top-level dump with an empty map of visited type names.
	        dumpDto(out,fetchChilds,fetchAll,new java.util.HashMap());
	        
	     } catch (Exception e) {
	        e.printStackTrace();
	     }
	} 
		
	/**
	 * Writes one line per field, then optionally the parent and children. fetchedDict holds the
	 * type names already on the current path; each related record gets its own clone of it, so
	 * only ancestors block recursion and siblings do not see each other's entries.
	 */
	public void dumpDto(java.io.OutputStream out,boolean fetchChilds,boolean fetchAll, java.util.HashMap fetchedDict) throws Exception
	{ 		
		out.write("*********************** d u m p D t o StudyDto ****** S T A R T ******\n".getBytes());
		
		// Fields are printed by position, and a null slot prints as the text null through string
		// concatenation.
		out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
		out.write(("********  patientPk = '" + values[1] + "'\n").getBytes());
		out.write(("********  studyUID = '" + values[2] + "'\n").getBytes());
		out.write(("********  studydatetime = '" + values[3] + "'\n").getBytes());
		out.write(("********  studyID = '" + values[4] + "'\n").getBytes());
		out.write(("********  accessionNumber = '" + values[5] + "'\n").getBytes());
		out.write(("********  studyDescription = '" + values[6] + "'\n").getBytes());
		out.write(("********  admittingDiagnoseDescription = '" + values[7] + "'\n").getBytes());
		out.write(("********  patientsAge = '" + values[8] + "'\n").getBytes());
		out.write(("********  patientsSize = '" + values[9] + "'\n").getBytes());
		out.write(("********  patientsWeight = '" + values[10] + "'\n").getBytes());
		out.write(("********  occupation = '" + values[11] + "'\n").getBytes());
		out.write(("********  additionalPatientsHistory = '" + values[12] + "'\n").getBytes());
		out.write(("********  modalitiesInStudy = '" + values[13] + "'\n").getBytes());
		out.write(("********  otherStudyNr = '" + values[14] + "'\n").getBytes());
		out.write(("********  interpretationAuthor = '" + values[15] + "'\n").getBytes());
		out.write(("********  studyIDIssuer = '" + values[16] + "'\n").getBytes());
		out.write(("********  studyStatusID = '" + values[17] + "'\n").getBytes());
		out.write(("********  studyPriorityID = '" + values[18] + "'\n").getBytes());
		out.write(("********  studyComments = '" + values[19] + "'\n").getBytes());
		out.write(("********  readDateTime = '" + values[20] + "'\n").getBytes());
		out.write(("********  scheduledStudyStartDateTime = '" + values[21] + "'\n").getBytes());
		out.write(("********  scheduledStudyStopDateTime = '" + values[22] + "'\n").getBytes());
		out.write(("********  scheduledStudyLocation = '" + values[23] + "'\n").getBytes());
		out.write(("********  scheduledStudyLocationAET = '" + values[24] + "'\n").getBytes());
		out.write(("********  reasonForStudy = '" + values[25] + "'\n").getBytes());
		out.write(("********  requestingService = '" + values[26] + "'\n").getBytes());
		out.write(("********  requestingProcedureDescription = '" + values[27] + "'\n").getBytes());
		out.write(("********  requestingContrastAgent = '" + values[28] + "'\n").getBytes());
		out.write(("********  studyArrivalDateTime = '" + values[29] + "'\n").getBytes());
		out.write(("********  studyCompletionDateTime = '" + values[30] + "'\n").getBytes());
		out.write(("********  studyVerifiedDateTime = '" + values[31] + "'\n").getBytes());
		out.write(("********  seriesInStudy = '" + values[32] + "'\n").getBytes());
		out.write(("********  numberOfStudyRelatedSeries = '" + values[33] + "'\n").getBytes());
		out.write(("********  numberOfStudyRelatedInstances = '" + values[34] + "'\n").getBytes());
		out.write(("********  acquisitionsInStudy = '" + values[35] + "'\n").getBytes());
		out.write(("********  insuranceFlag = '" + values[36] + "'\n").getBytes());
		out.write(("********  touchedDateTime = '" + values[37] + "'\n").getBytes());
		out.write(("********  StoreDateTime = '" + values[38] + "'\n").getBytes());
		out.write(("********  admissionID = '" + values[39] + "'\n").getBytes());
		
		// Marks this type before descending, so any related record that leads back to a StudyDto
		// stops instead of looping. Only the key matters; the value is null.
		fetchedDict.put("StudyDto",null);
		
		if (fetchChilds || fetchAll)
		{
			// With fetchChilds alone, the flag is cleared before recursing, so the patient and
			// children print their own fields and nothing deeper. Example: fetchChilds true and
			// fetchAll false gives the study, its patient and its children, one level only. With
			// fetchAll true the recursion continues until a visited type is reached.
			if (fetchAll == false)
				fetchChilds = false;
	        
	        
			// Patient !!.
			try
			{
				// An unset patient slot casts to null, and calling dumpDto on it throws
				// NullPointerException, which the catch below turns into an error line.
				if (fetchedDict.containsKey("PatientDto") == false)
					((PatientDto) childsParents[8]).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());
			    
			}
			catch (Exception e)
			{
				out.write(("Err.... object null ?? patient\n").getBytes());
			}
			
			
					         
	         // Series !!
			if (fetchedDict.containsKey("SeriesDto") == false)
	         { 				
				 // A null list slot makes iterator() throw here, outside the per-element try, so
				 // the exception leaves this method.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[0]).iterator(); iter.hasNext(); )
		         {
			         // Each element is dumped in its own try, so one failing child writes an error
			         // line and the loop moves on to the next child.
			         try
					 {	
			         	((SeriesDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());
			                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? series\n").getBytes());
					 }
		         }
		    }
			 
	         // StudyMandant !!
			if (fetchedDict.containsKey("StudyMandantDto") == false)
	         { 				
				 // Same pattern for the slot 1 list, skipped when StudyMandantDto is already on
				 // the path.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[1]).iterator(); iter.hasNext(); )
		         {
			         try
					 {			     
			         	((StudyMandantDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());		                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? studyMandant\n").getBytes());
					 }
		         }
		    }
			
	         // StudyPhysician !!
			if (fetchedDict.containsKey("StudyPhysicianDto") == false)
	         { 				
				 // Same pattern for slot 2.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[2]).iterator(); iter.hasNext(); )
		         {
			         try
					 {			     
			         	((StudyPhysicianDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());		                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? StudyPhysicians\n").getBytes());
					 }
		         }
		    }
			
	         // StudyReqProc !!
			if (fetchedDict.containsKey("StudyReqProcDto") == false)
	         { 				
				 // Same pattern for slot 3.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[3]).iterator(); iter.hasNext(); )
		         {
			         try
					 {			     
			         	((StudyReqProcDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());		                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? studyReqProc\n").getBytes());
					 }
		         }
		    }
			
	         // StudyProc !!
			if (fetchedDict.containsKey("StudyProcDto") == false)
	         { 				
				 // Same pattern for slot 4.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[4]).iterator(); iter.hasNext(); )
		         {
			         try
					 {			     
			         	((StudyProcDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());		                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? studyProc\n").getBytes());
					 }
		         }
		    }
			
	         // StudyAdmittingDiag !!
			if (fetchedDict.containsKey("StudyAdmittingDiagDto") == false)
	         { 				
				 // Same pattern for slot 5.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[5]).iterator(); iter.hasNext(); )
		         {
			         try
					 {			     
			         	((StudyAdmittingDiagDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());		                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? studyAdmittingDiag\n").getBytes());
					 }
		         }
		    }
			
	         // ReferencedStudySeq !!
			if (fetchedDict.containsKey("ReferencedStudySeqDto") == false)
	         { 				
				 // Same pattern for slot 6.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[6]).iterator(); iter.hasNext(); )
		         {
			         try
					 {			     
			         	((ReferencedStudySeqDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());		                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? referencedStudySeq\n").getBytes());
					 }
		         }
		    }
			
	         // ReferencedPatientSeq !!
			if (fetchedDict.containsKey("ReferencedPatientSeqDto") == false)
	         { 				
				 // Same pattern for slot 7.
				 for (java.util.Iterator iter = ((java.util.ArrayList) childsParents[7]).iterator(); iter.hasNext(); )
		         {
			         try
					 {			     
			         	((ReferencedPatientSeqDto) iter.next()).dumpDto(out ,fetchChilds ,fetchAll ,(java.util.HashMap) fetchedDict.clone());		                    	  
					 }
					 catch (Exception e)
					 {
						out.write(("Err.... object null ?? referencedPatientSeq\n").getBytes());
					 }
		         }
		    }
			
	    }
		
	} 
	

	
	/**
	 * Writes the base state first, then the patient, then lists 0 to 7. readExternal reads in
	 * exactly this order, so any change to the sequence must be made in both methods.
	 */
	public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
	{
		super.writeExternal(out);

		out.writeObject((PatientDto) childsParents[8]);
		out.writeObject((java.util.ArrayList) childsParents[0]);
		out.writeObject((java.util.ArrayList) childsParents[1]);
		out.writeObject((java.util.ArrayList) childsParents[2]);
		out.writeObject((java.util.ArrayList) childsParents[3]);
		out.writeObject((java.util.ArrayList) childsParents[4]);
		out.writeObject((java.util.ArrayList) childsParents[5]);
		out.writeObject((java.util.ArrayList) childsParents[6]);
		out.writeObject((java.util.ArrayList) childsParents[7]);
		
		// Pushes any buffered bytes to the underlying stream before returning.
		out.flush();
	}
	
	/**
	 * Relies on childsParents already being allocated. Externalizable always creates the object
	 * through its public no-argument constructor before calling this, so the nine-slot array
	 * exists and each slot is overwritten here.
	 */
	public void readExternal(java.io.ObjectInput in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		super.readExternal(in);
	
		// Must read the patient first to match writeExternal. A stream written in another order
		// fails these casts with ClassCastException.
		childsParents[8]= (PatientDto) in.readObject();
		childsParents[0]= (java.util.ArrayList) in.readObject();
		childsParents[1]= (java.util.ArrayList) in.readObject();
		childsParents[2]= (java.util.ArrayList) in.readObject();
		childsParents[3]= (java.util.ArrayList) in.readObject();
		childsParents[4]= (java.util.ArrayList) in.readObject();
		childsParents[5]= (java.util.ArrayList) in.readObject();
		childsParents[6]= (java.util.ArrayList) in.readObject();
		childsParents[7]= (java.util.ArrayList) in.readObject();
	}
	
	
	
	/**
	 * Linear search of the slot 1 list that returns the first entry whose mandant equals the
	 * argument, or null when none matches. A null argument or a null list throws
	 * NullPointerException.
	 */
	public StudyMandantDto getStudyMandant(String mandantVal)
    {
    	java.util.ArrayList<StudyMandantDto> list = getStudyMandant();
    	
    	for (int i=0; i < list.size(); i++)
    	{
    		StudyMandantDto styMandant = list.get(i);
    		
    		// equals is called on the argument, so entries with a null mandant simply never match.
    		if (mandantVal.equals(styMandant.getMandant()))
    			return styMandant;
    	}
    	
    	return null;
    	
    }
	
	
	/**
	 * Adds any series modality not yet in ModalitiesInStudy to its backslash-separated list.
	 * Existing entries are never removed. Example: stored CT with series modalities MR, CT and MR
	 * gives CT\MR.
	 */
	public void updateModInStudy()
	{
		java.util.ArrayList list = getSeries();
		String modInSty = getModalitiesInStudy();
		
		// A null stored value is treated as empty. The empty string splits into one empty element,
		// so the first modality added gets no leading backslash.
		if (modInSty == null)
			modInSty = "";
		
		// The Java literal is the regex \\, which matches one literal backslash.
		String[] modIn = modInSty.split("\\\\");
		String seriesMod;
		java.util.HashMap mapStored = new java.util.HashMap();
		
		for (int j=0; j < modIn.length; j++)
			mapStored.put(modIn[j], null);
			
		// A null series list throws NullPointerException here, and series whose modality is null
		// are skipped.
		for (int i=0; i < list.size(); i++)
		{
			SeriesDto series = (SeriesDto) list.get(i);
			seriesMod = series.getModality();
			
			if (seriesMod != null)
			{
				// The map blocks both values already stored and repeats among the series, so each
				// modality is appended only once.
				if (!mapStored.containsKey(seriesMod))
				{
					String add = "";
					
					if (modInSty.length() > 0)
						add = "\\";
					
					modInSty = modInSty.concat(add + seriesMod);
					
					mapStored.put(seriesMod, null);
				}
			}
		}
		
		
		// Writes only on a case-insensitive change, which keeps the modified flag down when
		// nothing was added. A null stored value with no new modalities still compares unequal to
		// the empty string, so it is written as the empty string and flagged.
		if (modInSty.equalsIgnoreCase(getModalitiesInStudy()) == false)
			setModalitiesInStudy(modInSty);
	}
	
	
	
		
}
