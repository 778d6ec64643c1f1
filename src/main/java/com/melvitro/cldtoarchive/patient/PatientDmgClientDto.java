/*
 * Holds the demographic record attached to a patient as a change-tracked value bag. Its 29 scalar
 * fields sit in the inherited values array at the index constants, and every setter flags its slot
 * in the parallel modified array. The three childsParents slots hold two lists, insurance plans
 * and languages, followed by the owning PatientClientDto. PatientClientDto.setPatientDmgDto fills
 * the parent slot through setPatient, so the link back to the patient exists only after that call
 * or a direct setPatient. The insurance-plan and language methods only store and edit the lists;
 * they call nothing on the elements.
 */
package com.melvitro.cldtoarchive.patient;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

/** Patient's DMG data
 *
 * Field values, child lists and the parent patient are stored in index-addressed arrays of the base class.
 */
public class PatientDmgClientDto
    extends ClientDtoBase
    implements Serializable
{
/**
 * Builds an empty record with 29 value and flag slots, one per index constant 0 to 28, and 3
 * childsParents slots.
 */
public PatientDmgClientDto()
{
    values = new Object[29];
    modified = new byte[29];
    childsParents = new Object[3];
    // 2 is the number of Child_ constants; slot 2 is Parent_Patient, so the child slots end before
    // it.
    childEndIndex = 2;
    // dtoDictIndex 1 sets this class apart from the patient class, which uses 0; dtoGroupIndex is
    // 1 in both.
    dtoDictIndex  = 1;
    dtoGroupIndex  = 1;
}

/**
 * Uses the caller's arrays as given. values and modified need at least 29 slots for the setters to
 * work. A null childsParents is replaced by a fresh 3-slot array so the parent and list accessors
 * can index it.
 */
public PatientDmgClientDto(Object[] values,byte[] modified,Object[] childsParents)
{
    this.values = values;
    this.modified = modified;
    if(childsParents!=null)
    {
          this.childsParents = childsParents;
    }
    else
    {
          this.childsParents = new Object[3];
    }
    childEndIndex = 2;
    dtoDictIndex  = 1;
    dtoGroupIndex  = 1;
}

/**
 * Takes the arrays, childEndIndex and dtoDictIndex from any ClientDtoBase and forces only
 * dtoGroupIndex to 1. The caller must pass a dto laid out like this class, since nothing checks
 * it.
 */
public PatientDmgClientDto(ClientDtoBase dto)
{
    values = dto.getValues();
    modified = dto.getModified();
    childsParents = dto.getChildsParents();
    childEndIndex = dto.getChildEndIndex();
    dtoDictIndex = dto.getDtoDictIndex();
    dtoGroupIndex  = 1;
}

// Values index 
public static final int Pk = 0;
/**
 * Value slot indexes run contiguously from 0 to 28, below the array size 29 that the no-argument
 * constructor allocates. Adding a field means a new constant, a larger size in that constructor,
 * an accessor pair and a branch in setDtoValue.
 */
public static final int PatientPk = 1;
public static final int EthnicGroup = 2;
public static final int Occupation = 3;
public static final int AdditionalPatientHistory = 4;
public static final int PatientComments = 5;
public static final int PatientsAge = 6;
public static final int PatientsSize = 7;
public static final int PatientsWeight = 8;
public static final int IssuerOfPatientID = 9;
public static final int PatientsBirthName = 10;
public static final int PatientsMothersBirthName = 11;
public static final int MedicalRecordLocator = 12;
public static final int PatientAddress = 13;
public static final int MilitaryRank = 14;
public static final int BranchOfService = 15;
public static final int CountryOfResidence = 16;
public static final int RegionOfResidence = 17;
public static final int MobilePhone = 18;
public static final int HomePhone = 19;
public static final int CompanyPhone = 20;
public static final int PatientReligiousPreference = 21;
public static final int MedicalAlerts = 22;
public static final int ContrastAllergies = 23;
public static final int SmokingStatus = 24;
public static final int PregnancyStatus = 25;
public static final int LastMenstrualDate = 26;
public static final int SpecialNeeds = 27;
public static final int PatientState = 28;

// ChildsParents index 
public static final int Child_InsurancePlans = 0;	// 0:n
/**
 * These are indexes into childsParents. Slots 0 and 1 hold lists that start null and are created
 * on the first add. Slot 2 holds the parent patient, which is set through setPatient.
 */
public static final int Child_Language = 1;	// 0:n
public static final int Parent_Patient = 2;	// 0:1

/**
 * Getters cast the stored Object, so they return null for unset fields and throw
 * ClassCastException if the slot holds another type.
 */
public String getPk( )
{
    return (String)values[Pk];
}

public	void setPk(String Pk)
{
    // Each setter flags the slot before storing, so storing null also counts as a change.
    modified[PatientDmgClientDto.Pk] = 1;
    values[PatientDmgClientDto.Pk] = Pk;
}

public String getPatientPk( )
{
    return (String)values[PatientPk];
}

public	void setPatientPk(String PatientPk)
{
    modified[PatientDmgClientDto.PatientPk] = 1;
    values[PatientDmgClientDto.PatientPk] = PatientPk;
}

public String getEthnicGroup( )
{
    return (String)values[EthnicGroup];
}

public	void setEthnicGroup(String EthnicGroup)
{
    modified[PatientDmgClientDto.EthnicGroup] = 1;
    values[PatientDmgClientDto.EthnicGroup] = EthnicGroup;
}

public String getOccupation( )
{
    return (String)values[Occupation];
}

public	void setOccupation(String Occupation)
{
    modified[PatientDmgClientDto.Occupation] = 1;
    values[PatientDmgClientDto.Occupation] = Occupation;
}

public String getAdditionalPatientHistory( )
{
    return (String)values[AdditionalPatientHistory];
}

public	void setAdditionalPatientHistory(String AdditionalPatientHistory)
{
    modified[PatientDmgClientDto.AdditionalPatientHistory] = 1;
    values[PatientDmgClientDto.AdditionalPatientHistory] = AdditionalPatientHistory;
}

public String getPatientComments( )
{
    return (String)values[PatientComments];
}

public	void setPatientComments(String PatientComments)
{
    modified[PatientDmgClientDto.PatientComments] = 1;
    values[PatientDmgClientDto.PatientComments] = PatientComments;
}

public String getPatientsAge( )
{
    return (String)values[PatientsAge];
}

/**
 * Age, size and weight are held as text, and this class applies no format or range check.
 * setDtoValue casts them to String, so an Integer passed for them throws ClassCastException.
 */
public	void setPatientsAge(String PatientsAge)
{
    modified[PatientDmgClientDto.PatientsAge] = 1;
    values[PatientDmgClientDto.PatientsAge] = PatientsAge;
}

public String getPatientsSize( )
{
    return (String)values[PatientsSize];
}

public	void setPatientsSize(String PatientsSize)
{
    modified[PatientDmgClientDto.PatientsSize] = 1;
    values[PatientDmgClientDto.PatientsSize] = PatientsSize;
}

public String getPatientsWeight( )
{
    return (String)values[PatientsWeight];
}

public	void setPatientsWeight(String PatientsWeight)
{
    modified[PatientDmgClientDto.PatientsWeight] = 1;
    values[PatientDmgClientDto.PatientsWeight] = PatientsWeight;
}

public String getIssuerOfPatientID( )
{
    return (String)values[IssuerOfPatientID];
}

public	void setIssuerOfPatientID(String IssuerOfPatientID)
{
    modified[PatientDmgClientDto.IssuerOfPatientID] = 1;
    values[PatientDmgClientDto.IssuerOfPatientID] = IssuerOfPatientID;
}

public String getPatientsBirthName( )
{
    return (String)values[PatientsBirthName];
}

public	void setPatientsBirthName(String PatientsBirthName)
{
    modified[PatientDmgClientDto.PatientsBirthName] = 1;
    values[PatientDmgClientDto.PatientsBirthName] = PatientsBirthName;
}

public String getPatientsMothersBirthName( )
{
    return (String)values[PatientsMothersBirthName];
}

public	void setPatientsMothersBirthName(String PatientsMothersBirthName)
{
    modified[PatientDmgClientDto.PatientsMothersBirthName] = 1;
    values[PatientDmgClientDto.PatientsMothersBirthName] = PatientsMothersBirthName;
}

public String getMedicalRecordLocator( )
{
    return (String)values[MedicalRecordLocator];
}

public	void setMedicalRecordLocator(String MedicalRecordLocator)
{
    modified[PatientDmgClientDto.MedicalRecordLocator] = 1;
    values[PatientDmgClientDto.MedicalRecordLocator] = MedicalRecordLocator;
}

public String getPatientAddress( )
{
    return (String)values[PatientAddress];
}

public	void setPatientAddress(String PatientAddress)
{
    modified[PatientDmgClientDto.PatientAddress] = 1;
    values[PatientDmgClientDto.PatientAddress] = PatientAddress;
}

public String getMilitaryRank( )
{
    return (String)values[MilitaryRank];
}

public	void setMilitaryRank(String MilitaryRank)
{
    modified[PatientDmgClientDto.MilitaryRank] = 1;
    values[PatientDmgClientDto.MilitaryRank] = MilitaryRank;
}

public String getBranchOfService( )
{
    return (String)values[BranchOfService];
}

public	void setBranchOfService(String BranchOfService)
{
    modified[PatientDmgClientDto.BranchOfService] = 1;
    values[PatientDmgClientDto.BranchOfService] = BranchOfService;
}

public String getCountryOfResidence( )
{
    return (String)values[CountryOfResidence];
}

public	void setCountryOfResidence(String CountryOfResidence)
{
    modified[PatientDmgClientDto.CountryOfResidence] = 1;
    values[PatientDmgClientDto.CountryOfResidence] = CountryOfResidence;
}

public String getRegionOfResidence( )
{
    return (String)values[RegionOfResidence];
}

public	void setRegionOfResidence(String RegionOfResidence)
{
    modified[PatientDmgClientDto.RegionOfResidence] = 1;
    values[PatientDmgClientDto.RegionOfResidence] = RegionOfResidence;
}

public String getMobilePhone( )
{
    return (String)values[MobilePhone];
}

public	void setMobilePhone(String MobilePhone)
{
    modified[PatientDmgClientDto.MobilePhone] = 1;
    values[PatientDmgClientDto.MobilePhone] = MobilePhone;
}

public String getHomePhone( )
{
    return (String)values[HomePhone];
}

public	void setHomePhone(String HomePhone)
{
    modified[PatientDmgClientDto.HomePhone] = 1;
    values[PatientDmgClientDto.HomePhone] = HomePhone;
}

public String getCompanyPhone( )
{
    return (String)values[CompanyPhone];
}

public	void setCompanyPhone(String CompanyPhone)
{
    modified[PatientDmgClientDto.CompanyPhone] = 1;
    values[PatientDmgClientDto.CompanyPhone] = CompanyPhone;
}

public String getPatientReligiousPreference( )
{
    return (String)values[PatientReligiousPreference];
}

public	void setPatientReligiousPreference(String PatientReligiousPreference)
{
    modified[PatientDmgClientDto.PatientReligiousPreference] = 1;
    values[PatientDmgClientDto.PatientReligiousPreference] = PatientReligiousPreference;
}

public String getMedicalAlerts( )
{
    return (String)values[MedicalAlerts];
}

public	void setMedicalAlerts(String MedicalAlerts)
{
    modified[PatientDmgClientDto.MedicalAlerts] = 1;
    values[PatientDmgClientDto.MedicalAlerts] = MedicalAlerts;
}

public String getContrastAllergies( )
{
    return (String)values[ContrastAllergies];
}

public	void setContrastAllergies(String ContrastAllergies)
{
    modified[PatientDmgClientDto.ContrastAllergies] = 1;
    values[PatientDmgClientDto.ContrastAllergies] = ContrastAllergies;
}

public String getSmokingStatus( )
{
    return (String)values[SmokingStatus];
}

public	void setSmokingStatus(String SmokingStatus)
{
    modified[PatientDmgClientDto.SmokingStatus] = 1;
    values[PatientDmgClientDto.SmokingStatus] = SmokingStatus;
}

public String getPregnancyStatus( )
{
    return (String)values[PregnancyStatus];
}

public	void setPregnancyStatus(String PregnancyStatus)
{
    modified[PatientDmgClientDto.PregnancyStatus] = 1;
    values[PatientDmgClientDto.PregnancyStatus] = PregnancyStatus;
}

public Date getLastMenstrualDate( )
{
    return (Date)values[LastMenstrualDate];
}

/**
 * The given Date object is stored, not copied, so later changes to that object show through
 * getLastMenstrualDate.
 */
public	void setLastMenstrualDate(Date LastMenstrualDate)
{
    modified[PatientDmgClientDto.LastMenstrualDate] = 1;
    values[PatientDmgClientDto.LastMenstrualDate] = LastMenstrualDate;
}

public String getSpecialNeeds( )
{
    return (String)values[SpecialNeeds];
}

public	void setSpecialNeeds(String SpecialNeeds)
{
    modified[PatientDmgClientDto.SpecialNeeds] = 1;
    values[PatientDmgClientDto.SpecialNeeds] = SpecialNeeds;
}

public String getPatientState( )
{
    return (String)values[PatientState];
}

public	void setPatientState(String PatientState)
{
    modified[PatientDmgClientDto.PatientState] = 1;
    values[PatientDmgClientDto.PatientState] = PatientState;
}

/** getValues
 *  @return Object[]  : Fields values
 */
@Override
public Object[] getValues()
{
    return values;
}

/**
 * Calls the base setAllModifiedFields(true) and then replaces the values array. The array is
 * stored as given and must keep this class's 29-slot order.
 */
public	void setValues(Object[] values)
{
    this.setAllModifiedFields(true);
    this.values = values;
}

/** setDtoValue
 * @param dtoTag index of the field to set
 * @param value new field value
 * @throws Exception if the tag is unknown
 */
public    void setDtoValue(int dtoTag, Object value) throws Exception
{
    // Routes each tag to its typed setter, so the modified flag is set exactly as a direct call
    // sets it. Every field is a String except LastMenstrualDate, which must be a Date. Unlike the
    // patient class, no value is converted, so a mismatched type throws ClassCastException. Tags
    // outside 0 to 28 throw a plain Exception naming the tag; tag 29, for example, gives "Unknown
    // PatientDmgClientDto Tag:29".
    if(dtoTag == PatientDmgClientDto.Pk)
        setPk((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientPk)
        setPatientPk((String)value);
    else if(dtoTag == PatientDmgClientDto.EthnicGroup)
        setEthnicGroup((String)value);
    else if(dtoTag == PatientDmgClientDto.Occupation)
        setOccupation((String)value);
    else if(dtoTag == PatientDmgClientDto.AdditionalPatientHistory)
        setAdditionalPatientHistory((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientComments)
        setPatientComments((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientsAge)
        setPatientsAge((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientsSize)
        setPatientsSize((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientsWeight)
        setPatientsWeight((String)value);
    else if(dtoTag == PatientDmgClientDto.IssuerOfPatientID)
        setIssuerOfPatientID((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientsBirthName)
        setPatientsBirthName((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientsMothersBirthName)
        setPatientsMothersBirthName((String)value);
    else if(dtoTag == PatientDmgClientDto.MedicalRecordLocator)
        setMedicalRecordLocator((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientAddress)
        setPatientAddress((String)value);
    else if(dtoTag == PatientDmgClientDto.MilitaryRank)
        setMilitaryRank((String)value);
    else if(dtoTag == PatientDmgClientDto.BranchOfService)
        setBranchOfService((String)value);
    else if(dtoTag == PatientDmgClientDto.CountryOfResidence)
        setCountryOfResidence((String)value);
    else if(dtoTag == PatientDmgClientDto.RegionOfResidence)
        setRegionOfResidence((String)value);
    else if(dtoTag == PatientDmgClientDto.MobilePhone)
        setMobilePhone((String)value);
    else if(dtoTag == PatientDmgClientDto.HomePhone)
        setHomePhone((String)value);
    else if(dtoTag == PatientDmgClientDto.CompanyPhone)
        setCompanyPhone((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientReligiousPreference)
        setPatientReligiousPreference((String)value);
    else if(dtoTag == PatientDmgClientDto.MedicalAlerts)
        setMedicalAlerts((String)value);
    else if(dtoTag == PatientDmgClientDto.ContrastAllergies)
        setContrastAllergies((String)value);
    else if(dtoTag == PatientDmgClientDto.SmokingStatus)
        setSmokingStatus((String)value);
    else if(dtoTag == PatientDmgClientDto.PregnancyStatus)
        setPregnancyStatus((String)value);
    else if(dtoTag == PatientDmgClientDto.LastMenstrualDate)
        setLastMenstrualDate((Date)value);
    else if(dtoTag == PatientDmgClientDto.SpecialNeeds)
        setSpecialNeeds((String)value);
    else if(dtoTag == PatientDmgClientDto.PatientState)
        setPatientState((String)value);
    else
          throw new Exception("Unknown PatientDmgClientDto Tag:" + dtoTag);
}

/** Getter/Setter for all parents
 */
@XmlTransient
public	PatientClientDto getPatient()
{
    // Returns the owning patient, or null until setPatient has run. JAXB skips this property
    // because of XmlTransient, so binding does not follow this link back to the patient, whose
    // slot 0 points here again.
    return (PatientClientDto)childsParents[PatientDmgClientDto.Parent_Patient];
}

public	void setPatient(PatientClientDto patient)
{
    // Only stores the reference; it does not put this record into the patient's slot. Use the
    // patient's setPatientDmgDto to link both ways in one call.
    childsParents[PatientDmgClientDto.Parent_Patient] = patient;
}

/** Getter/Setter for all childs selects
 */
public	ArrayList<InsurancePlanClientDto> getInsurancePlans()
{
    // Returns the stored list itself, or null if none was set or added.
    return (ArrayList<InsurancePlanClientDto>)childsParents[PatientDmgClientDto.Child_InsurancePlans];
}

public	void setInsurancePlans(ArrayList<InsurancePlanClientDto> insurancePlans)
{
    // Stores the list by reference without touching its elements; null clears the slot.
    childsParents[PatientDmgClientDto.Child_InsurancePlans] = insurancePlans;
}

public	void addInsurancePlan(InsurancePlanClientDto insurancePlanElement)
{
    // Creates the list lazily on the first add; the element, even null, is appended as it is.
    if(childsParents[PatientDmgClientDto.Child_InsurancePlans] == null)
         childsParents[PatientDmgClientDto.Child_InsurancePlans] = new ArrayList<InsurancePlanClientDto>();
    ((ArrayList<InsurancePlanClientDto>)childsParents[PatientDmgClientDto.Child_InsurancePlans]).add(insurancePlanElement);
}

public	void removeInsurancePlan(InsurancePlanClientDto insurancePlanElement)
{
     // Returns silently when no list exists. Otherwise ArrayList.remove(Object) drops the first
     // equal element, or nothing if no element is equal.
     if(childsParents[PatientDmgClientDto.Child_InsurancePlans] == null)
          return;
     ((ArrayList<InsurancePlanClientDto>)childsParents[PatientDmgClientDto.Child_InsurancePlans]).remove(insurancePlanElement);
}

public	void removeInsurancePlan(int index)
{
     // ArrayList.remove(int) throws IndexOutOfBoundsException for an index outside 0 to size-1.
     // When there is no list, the index is never checked.
     if(childsParents[PatientDmgClientDto.Child_InsurancePlans] == null)
          return;
     ((ArrayList<InsurancePlanClientDto>)childsParents[PatientDmgClientDto.Child_InsurancePlans]).remove(index);
}

public	ArrayList<LanguageClientDto> getLanguage()
{
    // Returns the stored language list itself, or null before any set or add.
    return (ArrayList<LanguageClientDto>)childsParents[PatientDmgClientDto.Child_Language];
}

public	void setLanguage(ArrayList<LanguageClientDto> language)
{
    // Stores the language list by reference, like setInsurancePlans; null clears the slot.
    childsParents[PatientDmgClientDto.Child_Language] = language;
}

public	void addLanguage(LanguageClientDto languageElement)
{
    // Creates the language list lazily, as addInsurancePlan does for plans.
    if(childsParents[PatientDmgClientDto.Child_Language] == null)
         childsParents[PatientDmgClientDto.Child_Language] = new ArrayList<LanguageClientDto>();
    ((ArrayList<LanguageClientDto>)childsParents[PatientDmgClientDto.Child_Language]).add(languageElement);
}

public	void removeLanguage(LanguageClientDto languageElement)
{
     // Does nothing when no language list exists; otherwise it removes the first equal element.
     if(childsParents[PatientDmgClientDto.Child_Language] == null)
          return;
     ((ArrayList<LanguageClientDto>)childsParents[PatientDmgClientDto.Child_Language]).remove(languageElement);
}

public	void removeLanguage(int index)
{
     // With a list present, a bad index throws IndexOutOfBoundsException; without one, the call
     // returns quietly.
     if(childsParents[PatientDmgClientDto.Child_Language] == null)
          return;
     ((ArrayList<LanguageClientDto>)childsParents[PatientDmgClientDto.Child_Language]).remove(index);
}
}
