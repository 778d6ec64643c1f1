/*
 * Holds one study record as a DTO whose 40 field values sit in a shared Object array indexed by
 * the tag constants, with a parallel byte array that each setter sets to 1 at the same index. A
 * third array, childsParents, holds eight child lists in slots 0 to 7 and the owning patient in
 * slot 8. Fields are set through typed setters or through setDtoValue, which maps a numeric tag
 * onto the same setters. Series children get a back-link to this study when attached, and the
 * other child kinds do not.
 */
package com.melvitro.cldtoarchive.study;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.patient.PatientClientDto;
import com.melvitro.cldtoarchive.series.SeriesClientDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

public class StudyClientDto extends ClientDtoBase implements Serializable{ 

	/**
	 * Sizes every array to match the constants below, so the typed accessors can index them
	 * without bounds checks.
	 */
	public StudyClientDto(){
		// 40 slots, one per tag constant from Pk (0) to AdmissionID (39). The modified array has
		// the same length, so a tag indexes both arrays.
		values = new Object[ 40 ];
		modified = new byte[ 40 ];
		
		// Nine slots: child lists at 0 to 7 and the patient parent at 8. childEndIndex is set to
		// 8, which is the index of Parent_patient, the first slot after the child lists.
		childsParents = new Object[ 9 ];
		childEndIndex = 8;
		
		// The array constructor sets these same two values. The copy constructor takes the first
		// one from its source but always sets the second to 1.
		dtoDictIndex = 4;
		dtoGroupIndex = 1; 
		
	}

	/**
	 * Stores the given arrays by reference without copying them, so the caller and this DTO see
	 * each other's changes. values and modified must have at least 40 entries, or an accessor for
	 * a higher tag throws ArrayIndexOutOfBoundsException.
	 */
	public StudyClientDto(Object[] values, byte[] modified, Object[] childsParents){
		this.values = values;
		this.modified = modified;
		
		// Only childsParents gets a default. A null values or modified array is stored as given,
		// and the first accessor call then throws NullPointerException.
		if( childsParents == null ){
			this.childsParents = new Object[ 9 ];
		}else{
			this.childsParents = childsParents;
		}
		
		childEndIndex = 8;
		
		dtoDictIndex = 4;
		dtoGroupIndex = 1; 
		
	}
	
	/**
	 * Takes the arrays returned by the source DTO's getters and makes no copy of its own, so a
	 * shared array links the two objects. The child end index is copied rather than fixed at 8.
	 */
	public StudyClientDto( ClientDtoBase dto ){
		this.values = dto.getValues();
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		
		dtoDictIndex = dto.getDtoDictIndex();
		// Stays 1 whatever the source DTO reports, unlike the dictionary index on the line above.
		dtoGroupIndex = 1; 

	}

	//Tag index
	public static final int Pk						= 0;
	/**
	 * Each constant is a position in both values and modified. setDtoValue tests the same numbers
	 * as literals, so renumbering a tag means changing that method too.
	 */
	public static final int PatientPk				= 1;
	public static final int StudyUID				= 2;
	public static final int Studydatetime				= 3;
	public static final int StudyID				= 4;
	public static final int AccessionNumber				= 5;
	public static final int StudyDescription				= 6;
	public static final int AdmittingDiagnoseDescription				= 7;
	public static final int PatientsAge				= 8;
	public static final int PatientsSize				= 9;
	public static final int PatientsWeight				= 10;
	public static final int Occupation				= 11;
	public static final int AdditionalPatientsHistory				= 12;
	public static final int ModalitiesInStudy				= 13;
	public static final int OtherStudyNr				= 14;
	public static final int InterpretationAuthor				= 15;
	public static final int StudyIDIssuer				= 16;
	public static final int StudyStatusID				= 17;
	public static final int StudyPriorityID				= 18;
	public static final int StudyComments				= 19;
	public static final int ReadDateTime				= 20;
	public static final int ScheduledStudyStartDateTime				= 21;
	public static final int ScheduledStudyStopDateTime				= 22;
	public static final int ScheduledStudyLocation				= 23;
	public static final int ScheduledStudyLocationAET				= 24;
	public static final int ReasonForStudy				= 25;
	public static final int RequestingService				= 26;
	public static final int RequestingProcedureDescription				= 27;
	public static final int RequestingContrastAgent				= 28;
	public static final int StudyArrivalDateTime				= 29;
	public static final int StudyCompletionDateTime				= 30;
	public static final int StudyVerifiedDateTime				= 31;
	public static final int SeriesInStudy				= 32;
	public static final int NumberOfStudyRelatedSeries				= 33;
	public static final int NumberOfStudyRelatedInstances				= 34;
	public static final int AcquisitionsInStudy				= 35;
	public static final int InsuranceFlag				= 36;
	public static final int TouchedDateTime				= 37;
	public static final int StoreDateTime				= 38;
	/**
	 * The highest tag is 39, which is why the default constructor allocates 40 slots.
	 */
	public static final int AdmissionID				= 39;
	
	//child index in childsParents array
	public static final int Child_series					= 0;
	/**
	 * The child list methods below use the literal indices 0 to 7 rather than these names, so the
	 * two must stay aligned.
	 */
	public static final int Child_studyMandant					= 1;
	public static final int Child_StudyPhysicians					= 2;
	public static final int Child_studyReqProc					= 3;
	public static final int Child_studyProc					= 4;
	public static final int Child_studyAdmittingDiag					= 5;
	public static final int Child_referencedStudySeq					= 6;
	public static final int Child_referencedPatientSeq					= 7;
	
	/**
	 * The parent slot comes after all child slots and is the last of the nine entries.
	 */
	public static final int Parent_patient					= 8;
	

		
	//Bean methods
	public String getPk(){ return (String)values[Pk]; }
	/**
	 * Each setter first sets the field's modified byte to 1 and then stores the value. It does not
	 * compare with the old value, so setting the same value or null still marks the field.
	 */
	public void setPk(String value){ 
		modified[Pk] = 1; 
		values[Pk] = value;
	}

	public String getPatientPk(){ return (String)values[PatientPk]; }
	public void setPatientPk(String value){ 
		modified[PatientPk] = 1; 
		values[PatientPk] = value;
	}

	public String getStudyUID(){ return (String)values[StudyUID]; }
	public void setStudyUID(String value){ 
		modified[StudyUID] = 1; 
		values[StudyUID] = value;
	}

	/**
	 * Date getters cast the stored object. A non-Date placed in the slot through setValues or the
	 * array constructor makes the getter throw ClassCastException.
	 */
	public Date getStudydatetime(){ return (Date)values[Studydatetime]; }
	public void setStudydatetime(Date value){ 
		modified[Studydatetime] = 1; 
		values[Studydatetime] = value;
	}

	public String getStudyID(){ return (String)values[StudyID]; }
	public void setStudyID(String value){ 
		modified[StudyID] = 1; 
		values[StudyID] = value;
	}

	public String getAccessionNumber(){ return (String)values[AccessionNumber]; }
	public void setAccessionNumber(String value){ 
		modified[AccessionNumber] = 1; 
		values[AccessionNumber] = value;
	}

	public String getStudyDescription(){ return (String)values[StudyDescription]; }
	public void setStudyDescription(String value){ 
		modified[StudyDescription] = 1; 
		values[StudyDescription] = value;
	}

	public String getAdmittingDiagnoseDescription(){ return (String)values[AdmittingDiagnoseDescription]; }
	public void setAdmittingDiagnoseDescription(String value){ 
		modified[AdmittingDiagnoseDescription] = 1; 
		values[AdmittingDiagnoseDescription] = value;
	}

	public String getPatientsAge(){ return (String)values[PatientsAge]; }
	public void setPatientsAge(String value){ 
		modified[PatientsAge] = 1; 
		values[PatientsAge] = value;
	}

	public String getPatientsSize(){ return (String)values[PatientsSize]; }
	public void setPatientsSize(String value){ 
		modified[PatientsSize] = 1; 
		values[PatientsSize] = value;
	}

	public String getPatientsWeight(){ return (String)values[PatientsWeight]; }
	public void setPatientsWeight(String value){ 
		modified[PatientsWeight] = 1; 
		values[PatientsWeight] = value;
	}

	public String getOccupation(){ return (String)values[Occupation]; }
	public void setOccupation(String value){ 
		modified[Occupation] = 1; 
		values[Occupation] = value;
	}

	public String getAdditionalPatientsHistory(){ return (String)values[AdditionalPatientsHistory]; }
	public void setAdditionalPatientsHistory(String value){ 
		modified[AdditionalPatientsHistory] = 1; 
		values[AdditionalPatientsHistory] = value;
	}

	public String getModalitiesInStudy(){ return (String)values[ModalitiesInStudy]; }
	public void setModalitiesInStudy(String value){ 
		modified[ModalitiesInStudy] = 1; 
		values[ModalitiesInStudy] = value;
	}

	public String getOtherStudyNr(){ return (String)values[OtherStudyNr]; }
	public void setOtherStudyNr(String value){ 
		modified[OtherStudyNr] = 1; 
		values[OtherStudyNr] = value;
	}

	public String getInterpretationAuthor(){ return (String)values[InterpretationAuthor]; }
	public void setInterpretationAuthor(String value){ 
		modified[InterpretationAuthor] = 1; 
		values[InterpretationAuthor] = value;
	}

	public String getStudyIDIssuer(){ return (String)values[StudyIDIssuer]; }
	public void setStudyIDIssuer(String value){ 
		modified[StudyIDIssuer] = 1; 
		values[StudyIDIssuer] = value;
	}

	public String getStudyStatusID(){ return (String)values[StudyStatusID]; }
	public void setStudyStatusID(String value){ 
		modified[StudyStatusID] = 1; 
		values[StudyStatusID] = value;
	}

	public String getStudyPriorityID(){ return (String)values[StudyPriorityID]; }
	public void setStudyPriorityID(String value){ 
		modified[StudyPriorityID] = 1; 
		values[StudyPriorityID] = value;
	}

	public String getStudyComments(){ return (String)values[StudyComments]; }
	public void setStudyComments(String value){ 
		modified[StudyComments] = 1; 
		values[StudyComments] = value;
	}

	public Date getReadDateTime(){ return (Date)values[ReadDateTime]; }
	public void setReadDateTime(Date value){ 
		modified[ReadDateTime] = 1; 
		values[ReadDateTime] = value;
	}

	public Date getScheduledStudyStartDateTime(){ return (Date)values[ScheduledStudyStartDateTime]; }
	public void setScheduledStudyStartDateTime(Date value){ 
		modified[ScheduledStudyStartDateTime] = 1; 
		values[ScheduledStudyStartDateTime] = value;
	}

	public Date getScheduledStudyStopDateTime(){ return (Date)values[ScheduledStudyStopDateTime]; }
	public void setScheduledStudyStopDateTime(Date value){ 
		modified[ScheduledStudyStopDateTime] = 1; 
		values[ScheduledStudyStopDateTime] = value;
	}

	public String getScheduledStudyLocation(){ return (String)values[ScheduledStudyLocation]; }
	public void setScheduledStudyLocation(String value){ 
		modified[ScheduledStudyLocation] = 1; 
		values[ScheduledStudyLocation] = value;
	}

	public String getScheduledStudyLocationAET(){ return (String)values[ScheduledStudyLocationAET]; }
	public void setScheduledStudyLocationAET(String value){ 
		modified[ScheduledStudyLocationAET] = 1; 
		values[ScheduledStudyLocationAET] = value;
	}

	public String getReasonForStudy(){ return (String)values[ReasonForStudy]; }
	public void setReasonForStudy(String value){ 
		modified[ReasonForStudy] = 1; 
		values[ReasonForStudy] = value;
	}

	public String getRequestingService(){ return (String)values[RequestingService]; }
	public void setRequestingService(String value){ 
		modified[RequestingService] = 1; 
		values[RequestingService] = value;
	}

	public String getRequestingProcedureDescription(){ return (String)values[RequestingProcedureDescription]; }
	public void setRequestingProcedureDescription(String value){ 
		modified[RequestingProcedureDescription] = 1; 
		values[RequestingProcedureDescription] = value;
	}

	public String getRequestingContrastAgent(){ return (String)values[RequestingContrastAgent]; }
	public void setRequestingContrastAgent(String value){ 
		modified[RequestingContrastAgent] = 1; 
		values[RequestingContrastAgent] = value;
	}

	public Date getStudyArrivalDateTime(){ return (Date)values[StudyArrivalDateTime]; }
	public void setStudyArrivalDateTime(Date value){ 
		modified[StudyArrivalDateTime] = 1; 
		values[StudyArrivalDateTime] = value;
	}

	public Date getStudyCompletionDateTime(){ return (Date)values[StudyCompletionDateTime]; }
	public void setStudyCompletionDateTime(Date value){ 
		modified[StudyCompletionDateTime] = 1; 
		values[StudyCompletionDateTime] = value;
	}

	public Date getStudyVerifiedDateTime(){ return (Date)values[StudyVerifiedDateTime]; }
	public void setStudyVerifiedDateTime(Date value){ 
		modified[StudyVerifiedDateTime] = 1; 
		values[StudyVerifiedDateTime] = value;
	}

	/**
	 * Unboxes the stored Integer. An empty slot (null) makes this throw NullPointerException, so
	 * use getSeriesInStudy when the value may be absent.
	 */
	public int getSeriesInStudyIntValue(){ return ((Integer)values[SeriesInStudy]).intValue(); }
	public Integer getSeriesInStudy(){ return (Integer)values[SeriesInStudy]; }
	/**
	 * The int overload boxes the value, so the slot never holds null after this call.
	 */
	public void setSeriesInStudy(int value){ 
		modified[SeriesInStudy] = 1; 
		values[SeriesInStudy] = new Integer(value);
	}
	/**
	 * The Integer overload accepts null, after which the IntValue getter throws.
	 */
	public void setSeriesInStudy(Integer value){ 
		modified[SeriesInStudy] = 1; 
		values[SeriesInStudy] = value;
	}

	/**
	 * Same null rule as the series count: the int form throws on an unset slot and the Integer
	 * form returns null.
	 */
	public int getNumberOfStudyRelatedSeriesIntValue(){ return ((Integer)values[NumberOfStudyRelatedSeries]).intValue(); }
	public Integer getNumberOfStudyRelatedSeries(){ return (Integer)values[NumberOfStudyRelatedSeries]; }
	public void setNumberOfStudyRelatedSeries(int value){ 
		modified[NumberOfStudyRelatedSeries] = 1; 
		values[NumberOfStudyRelatedSeries] = new Integer(value);
	}
	public void setNumberOfStudyRelatedSeries(Integer value){ 
		modified[NumberOfStudyRelatedSeries] = 1; 
		values[NumberOfStudyRelatedSeries] = value;
	}

	/**
	 * Same boxing and unboxing pattern as the two counters above.
	 */
	public int getNumberOfStudyRelatedInstancesIntValue(){ return ((Integer)values[NumberOfStudyRelatedInstances]).intValue(); }
	public Integer getNumberOfStudyRelatedInstances(){ return (Integer)values[NumberOfStudyRelatedInstances]; }
	public void setNumberOfStudyRelatedInstances(int value){ 
		modified[NumberOfStudyRelatedInstances] = 1; 
		values[NumberOfStudyRelatedInstances] = new Integer(value);
	}
	public void setNumberOfStudyRelatedInstances(Integer value){ 
		modified[NumberOfStudyRelatedInstances] = 1; 
		values[NumberOfStudyRelatedInstances] = value;
	}

	public String getAcquisitionsInStudy(){ return (String)values[AcquisitionsInStudy]; }
	public void setAcquisitionsInStudy(String value){ 
		modified[AcquisitionsInStudy] = 1; 
		values[AcquisitionsInStudy] = value;
	}

	public String getInsuranceFlag(){ return (String)values[InsuranceFlag]; }
	public void setInsuranceFlag(String value){ 
		modified[InsuranceFlag] = 1; 
		values[InsuranceFlag] = value;
	}

	public Date getTouchedDateTime(){ return (Date)values[TouchedDateTime]; }
	public void setTouchedDateTime(Date value){ 
		modified[TouchedDateTime] = 1; 
		values[TouchedDateTime] = value;
	}

	public Date getStoreDateTime(){ return (Date)values[StoreDateTime]; }
	public void setStoreDateTime(Date value){ 
		modified[StoreDateTime] = 1; 
		values[StoreDateTime] = value;
	}

	public String getAdmissionID(){ return (String)values[AdmissionID]; }
	public void setAdmissionID(String value){ 
		modified[AdmissionID] = 1; 
		values[AdmissionID] = value;
	}

		
	/**
	 * Returns the live array. Writes made through it bypass the modified flags, which only the
	 * setters update.
	 */
	public Object[] getValues(){ 
		return values; 
	}
	
	/**
	 * setAllModifiedFields(true) runs before the new array replaces the old one. The modified
	 * array itself is not replaced.
	 */
	public void setValues(Object[] values){ 
		setAllModifiedFields(true);
		this.values = values; 
	}

	/**
	 * Routes a tag to its typed setter. The cast happens before the setter runs, so a value of the
	 * wrong type throws ClassCastException and leaves both value and flag untouched. A null passes
	 * the String and Date casts and is stored, with its field marked.
	 */
	public void setDtoValue( int tag, Object value ) throws Exception{
		
		if( tag == 0 ) setPk( (String)value );
		else if( tag == 1 ) setPatientPk( (String)value );
		else if( tag == 2 ) setStudyUID( (String)value );
		else if( tag == 3 ) setStudydatetime( (Date)value );
		else if( tag == 4 ) setStudyID( (String)value );
		else if( tag == 5 ) setAccessionNumber( (String)value );
		else if( tag == 6 ) setStudyDescription( (String)value );
		else if( tag == 7 ) setAdmittingDiagnoseDescription( (String)value );
		else if( tag == 8 ) setPatientsAge( (String)value );
		else if( tag == 9 ) setPatientsSize( (String)value );
		else if( tag == 10 ) setPatientsWeight( (String)value );
		else if( tag == 11 ) setOccupation( (String)value );
		else if( tag == 12 ) setAdditionalPatientsHistory( (String)value );
		else if( tag == 13 ) setModalitiesInStudy( (String)value );
		else if( tag == 14 ) setOtherStudyNr( (String)value );
		else if( tag == 15 ) setInterpretationAuthor( (String)value );
		else if( tag == 16 ) setStudyIDIssuer( (String)value );
		else if( tag == 17 ) setStudyStatusID( (String)value );
		else if( tag == 18 ) setStudyPriorityID( (String)value );
		else if( tag == 19 ) setStudyComments( (String)value );
		else if( tag == 20 ) setReadDateTime( (Date)value );
		else if( tag == 21 ) setScheduledStudyStartDateTime( (Date)value );
		else if( tag == 22 ) setScheduledStudyStopDateTime( (Date)value );
		else if( tag == 23 ) setScheduledStudyLocation( (String)value );
		else if( tag == 24 ) setScheduledStudyLocationAET( (String)value );
		else if( tag == 25 ) setReasonForStudy( (String)value );
		else if( tag == 26 ) setRequestingService( (String)value );
		else if( tag == 27 ) setRequestingProcedureDescription( (String)value );
		else if( tag == 28 ) setRequestingContrastAgent( (String)value );
		else if( tag == 29 ) setStudyArrivalDateTime( (Date)value );
		else if( tag == 30 ) setStudyCompletionDateTime( (Date)value );
		else if( tag == 31 ) setStudyVerifiedDateTime( (Date)value );
		else if( tag == 32 ){ 
		
				// An Integer is stored as is. Other values, including null, which fails
				// instanceof, take the string conversion below.
				if( value instanceof Integer ){
				
					setSeriesInStudy( (Integer)value );			
			
				}else{
					
					// Converts through the text form. A Long 12 becomes "12" and then 12. A Double
					// 3.0 becomes "3.0", and null becomes "null"; both throw
					// NumberFormatException, as does a string with surrounding spaces, because the
					// Integer(String) constructor does not trim.
					setSeriesInStudy( new Integer( value+"" ) );						
					
				}		
		
		}

		else if( tag == 33 ){ 
		
				if( value instanceof Integer ){
				
					setNumberOfStudyRelatedSeries( (Integer)value );			
			
				}else{
					
					// Same conversion and failure cases as tag 32.
					setNumberOfStudyRelatedSeries( new Integer( value+"" ) );						
					
				}		
		
		}

		else if( tag == 34 ){ 
		
				if( value instanceof Integer ){
				
					setNumberOfStudyRelatedInstances( (Integer)value );			
			
				}else{
					
					// Same conversion and failure cases as tag 32.
					setNumberOfStudyRelatedInstances( new Integer( value+"" ) );						
					
				}		
		
		}

		else if( tag == 35 ) setAcquisitionsInStudy( (String)value );
		else if( tag == 36 ) setInsuranceFlag( (String)value );
		else if( tag == 37 ) setTouchedDateTime( (Date)value );
		else if( tag == 38 ) setStoreDateTime( (Date)value );
		else if( tag == 39 ) setAdmissionID( (String)value );
		else{
			
			// Reached for any tag outside 0 to 39, including negative values.
			throw new Exception( "Unknown StudyClientDto Tag:" + tag );
			
		}
				
	}
	
	
	//parent & childs methods
	@XmlTransient
	public PatientClientDto getPatient(){ 
		// Returns slot 8, which stays null until setPatient is called. The @XmlTransient
		// annotation makes JAXB leave this property out of XML binding.
		return (PatientClientDto)childsParents[Parent_patient]; 
	}
	/**
	 * Only stores the reference. Nothing here adds this study to the patient's own lists.
	 */
	public void setPatient( PatientClientDto parent ){ 
		childsParents[Parent_patient] = parent;
	}
	/**
	 * Returns the live list, or null if no series were ever set or added. Changing the list
	 * directly skips the back-link that setSeries and addSerie set.
	 */
	public ArrayList<SeriesClientDto> getSeries(){ return (ArrayList<SeriesClientDto>)childsParents[0]; }
	@SuppressWarnings("unchecked")
	public void setSeries(ArrayList<SeriesClientDto> child){ 
		// Stores the caller's list itself rather than a copy, then points each element back at
		// this study.
		childsParents[0] = child; 
		
		// Testing child for null in the loop condition lets setSeries(null) clear the slot without
		// throwing.
		for( int i=0; (child != null) && i<child.size(); i++ ){
		 
			// A null element in the list throws NullPointerException here. Elements before it have
			// already been linked.
			child.get(i).setStudy( this ); 
		
		}
			
	}
	@SuppressWarnings("unchecked")
	public void addSerie( SeriesClientDto child ){
		// Creates the list on first add, so the getter returns null until a series is attached.
		if( childsParents[0] == null ){
			childsParents[0] = new ArrayList<SeriesClientDto>();
		}
		((ArrayList<SeriesClientDto>)childsParents[0]).add( child );
		
		// The child is already in the list when this runs, so a null child is added and then
		// throws NullPointerException here.
		child.setStudy( this );
	}
	/**
	 * Removes the first element equal to child and does nothing if there is no list. The removed
	 * series keeps its reference to this study.
	 */
	@SuppressWarnings("unchecked")
	public void removeSerie( SeriesClientDto child ){
		if( childsParents[0] == null ){
			return;
		}
		((ArrayList<SeriesClientDto>)childsParents[0]).remove( child );
		
	}
	/**
	 * Removes by position through ArrayList.remove(int). An index outside 0 to size minus 1 throws
	 * IndexOutOfBoundsException once a list exists.
	 */
	@SuppressWarnings("unchecked")
	public void removeSerie( int indx ){
		if( childsParents[0] == null ){
			return;
		}
		((ArrayList<SeriesClientDto>)childsParents[0]).remove( indx );
		
	}

	/**
	 * Unlike series, the study mandant children get no back-link from setters or adders.
	 */
	public ArrayList<StudyMandantClientDto> getStudyMandant(){ return (ArrayList<StudyMandantClientDto>)childsParents[1]; }
	@SuppressWarnings("unchecked")
	public void setStudyMandant(ArrayList<StudyMandantClientDto> child){ 
		childsParents[1] = child; 
		
	}
	/**
	 * Creates the list lazily, like addSerie, but never touches the child, so a null child is
	 * accepted into the list.
	 */
	@SuppressWarnings("unchecked")
	public void addStudyMandant( StudyMandantClientDto child ){
		if( childsParents[1] == null ){
			childsParents[1] = new ArrayList<StudyMandantClientDto>();
		}
		((ArrayList<StudyMandantClientDto>)childsParents[1]).add( child );
		
	}
	/**
	 * Matches by equals and returns quietly when no list exists yet.
	 */
	@SuppressWarnings("unchecked")
	public void removeStudyMandant( StudyMandantClientDto child ){
		if( childsParents[1] == null ){
			return;
		}
		((ArrayList<StudyMandantClientDto>)childsParents[1]).remove( child );
		
	}
	/**
	 * Removes by position, with the same bounds rule as removeSerie(int).
	 */
	@SuppressWarnings("unchecked")
	public void removeStudyMandant( int indx ){
		if( childsParents[1] == null ){
			return;
		}
		((ArrayList<StudyMandantClientDto>)childsParents[1]).remove( indx );
		
	}

	/**
	 * Returns the live list at slot 2, or null before the first set or add.
	 */
	public ArrayList<StudyPhysicianClientDto> getStudyPhysicians(){ return (ArrayList<StudyPhysicianClientDto>)childsParents[2]; }
	@SuppressWarnings("unchecked")
	public void setStudyPhysicians(ArrayList<StudyPhysicianClientDto> child){ 
		childsParents[2] = child; 
		
	}
	/**
	 * Creates the list lazily in slot 2. The physician is not given a back-link.
	 */
	@SuppressWarnings("unchecked")
	public void addStudyPhysician( StudyPhysicianClientDto child ){
		if( childsParents[2] == null ){
			childsParents[2] = new ArrayList<StudyPhysicianClientDto>();
		}
		((ArrayList<StudyPhysicianClientDto>)childsParents[2]).add( child );
		
	}
	@SuppressWarnings("unchecked")
	public void removeStudyPhysician( StudyPhysicianClientDto child ){
		if( childsParents[2] == null ){
			return;
		}
		((ArrayList<StudyPhysicianClientDto>)childsParents[2]).remove( child );
		
	}
	/**
	 * Removes by position, so an out-of-range index throws once the list exists.
	 */
	@SuppressWarnings("unchecked")
	public void removeStudyPhysician( int indx ){
		if( childsParents[2] == null ){
			return;
		}
		((ArrayList<StudyPhysicianClientDto>)childsParents[2]).remove( indx );
		
	}

	/**
	 * Slot 3 holds these children. setStudyReqProc stores the given list reference without copying
	 * or linking its elements.
	 */
	public ArrayList<StudyReqProcClientDto> getStudyReqProc(){ return (ArrayList<StudyReqProcClientDto>)childsParents[3]; }
	@SuppressWarnings("unchecked")
	public void setStudyReqProc(ArrayList<StudyReqProcClientDto> child){ 
		childsParents[3] = child; 
		
	}
	/**
	 * Creates the list lazily, the same way as the other adders.
	 */
	@SuppressWarnings("unchecked")
	public void addStudyReqProc( StudyReqProcClientDto child ){
		if( childsParents[3] == null ){
			childsParents[3] = new ArrayList<StudyReqProcClientDto>();
		}
		((ArrayList<StudyReqProcClientDto>)childsParents[3]).add( child );
		
	}
	@SuppressWarnings("unchecked")
	public void removeStudyReqProc( StudyReqProcClientDto child ){
		if( childsParents[3] == null ){
			return;
		}
		((ArrayList<StudyReqProcClientDto>)childsParents[3]).remove( child );
		
	}
	/**
	 * Removes by index from slot 3 and does nothing when the slot is empty.
	 */
	@SuppressWarnings("unchecked")
	public void removeStudyReqProc( int indx ){
		if( childsParents[3] == null ){
			return;
		}
		((ArrayList<StudyReqProcClientDto>)childsParents[3]).remove( indx );
		
	}

	/**
	 * Slot 4. Get, set, add and remove follow the same lazy-list pattern as slot 3.
	 */
	public ArrayList<StudyProcClientDto> getStudyProc(){ return (ArrayList<StudyProcClientDto>)childsParents[4]; }
	@SuppressWarnings("unchecked")
	public void setStudyProc(ArrayList<StudyProcClientDto> child){ 
		childsParents[4] = child; 
		
	}
	@SuppressWarnings("unchecked")
	public void addStudyProc( StudyProcClientDto child ){
		if( childsParents[4] == null ){
			childsParents[4] = new ArrayList<StudyProcClientDto>();
		}
		((ArrayList<StudyProcClientDto>)childsParents[4]).add( child );
		
	}
	@SuppressWarnings("unchecked")
	public void removeStudyProc( StudyProcClientDto child ){
		if( childsParents[4] == null ){
			return;
		}
		((ArrayList<StudyProcClientDto>)childsParents[4]).remove( child );
		
	}
	/**
	 * Removes by position through the int overload of ArrayList.remove.
	 */
	@SuppressWarnings("unchecked")
	public void removeStudyProc( int indx ){
		if( childsParents[4] == null ){
			return;
		}
		((ArrayList<StudyProcClientDto>)childsParents[4]).remove( indx );
		
	}

	/**
	 * Slot 5 holds these children. A null list stays null until the first add.
	 */
	public ArrayList<StudyAdmittingDiagClientDto> getStudyAdmittingDiag(){ return (ArrayList<StudyAdmittingDiagClientDto>)childsParents[5]; }
	@SuppressWarnings("unchecked")
	public void setStudyAdmittingDiag(ArrayList<StudyAdmittingDiagClientDto> child){ 
		childsParents[5] = child; 
		
	}
	/**
	 * Creates the list lazily in slot 5. The child keeps no reference to this study.
	 */
	@SuppressWarnings("unchecked")
	public void addStudyAdmittingDiag( StudyAdmittingDiagClientDto child ){
		if( childsParents[5] == null ){
			childsParents[5] = new ArrayList<StudyAdmittingDiagClientDto>();
		}
		((ArrayList<StudyAdmittingDiagClientDto>)childsParents[5]).add( child );
		
	}
	@SuppressWarnings("unchecked")
	public void removeStudyAdmittingDiag( StudyAdmittingDiagClientDto child ){
		if( childsParents[5] == null ){
			return;
		}
		((ArrayList<StudyAdmittingDiagClientDto>)childsParents[5]).remove( child );
		
	}
	@SuppressWarnings("unchecked")
	public void removeStudyAdmittingDiag( int indx ){
		if( childsParents[5] == null ){
			return;
		}
		((ArrayList<StudyAdmittingDiagClientDto>)childsParents[5]).remove( indx );
		
	}

	/**
	 * Slot 6. setReferencedStudySeq replaces the whole list reference, including with null.
	 */
	public ArrayList<ReferencedStudySeqClientDto> getReferencedStudySeq(){ return (ArrayList<ReferencedStudySeqClientDto>)childsParents[6]; }
	@SuppressWarnings("unchecked")
	public void setReferencedStudySeq(ArrayList<ReferencedStudySeqClientDto> child){ 
		childsParents[6] = child; 
		
	}
	/**
	 * Creates the list lazily, using literal index 6, which matches Child_referencedStudySeq.
	 */
	@SuppressWarnings("unchecked")
	public void addReferencedStudySeq( ReferencedStudySeqClientDto child ){
		if( childsParents[6] == null ){
			childsParents[6] = new ArrayList<ReferencedStudySeqClientDto>();
		}
		((ArrayList<ReferencedStudySeqClientDto>)childsParents[6]).add( child );
		
	}
	@SuppressWarnings("unchecked")
	public void removeReferencedStudySeq( ReferencedStudySeqClientDto child ){
		if( childsParents[6] == null ){
			return;
		}
		((ArrayList<ReferencedStudySeqClientDto>)childsParents[6]).remove( child );
		
	}
	/**
	 * Removes by position from slot 6 and returns quietly when no list exists.
	 */
	@SuppressWarnings("unchecked")
	public void removeReferencedStudySeq( int indx ){
		if( childsParents[6] == null ){
			return;
		}
		((ArrayList<ReferencedStudySeqClientDto>)childsParents[6]).remove( indx );
		
	}

	/**
	 * Slot 7 is the last child slot, just below the parent slot at 8.
	 */
	public ArrayList<ReferencedPatientSeqClientDto> getReferencedPatientSeq(){ return (ArrayList<ReferencedPatientSeqClientDto>)childsParents[7]; }
	@SuppressWarnings("unchecked")
	public void setReferencedPatientSeq(ArrayList<ReferencedPatientSeqClientDto> child){ 
		childsParents[7] = child; 
		
	}
	/**
	 * Creates the list lazily, using literal index 7, which matches Child_referencedPatientSeq.
	 */
	@SuppressWarnings("unchecked")
	public void addReferencedPatientSeq( ReferencedPatientSeqClientDto child ){
		if( childsParents[7] == null ){
			childsParents[7] = new ArrayList<ReferencedPatientSeqClientDto>();
		}
		((ArrayList<ReferencedPatientSeqClientDto>)childsParents[7]).add( child );
		
	}
	/**
	 * Removes the first equal element and does nothing when slot 7 is empty.
	 */
	@SuppressWarnings("unchecked")
	public void removeReferencedPatientSeq( ReferencedPatientSeqClientDto child ){
		if( childsParents[7] == null ){
			return;
		}
		((ArrayList<ReferencedPatientSeqClientDto>)childsParents[7]).remove( child );
		
	}
	/**
	 * Removes by index. An index past the end throws IndexOutOfBoundsException once the list
	 * exists.
	 */
	@SuppressWarnings("unchecked")
	public void removeReferencedPatientSeq( int indx ){
		if( childsParents[7] == null ){
			return;
		}
		((ArrayList<ReferencedPatientSeqClientDto>)childsParents[7]).remove( indx );
		
	}

	
}
