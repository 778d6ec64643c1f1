/*
 * Holds one patient record as a change-tracked value bag. Scalar fields live in slots of the
 * inherited values array, addressed by the index constants. Each setter raises the matching byte
 * in the parallel modified array. Related records sit in the three-slot childsParents array: one
 * demographic record and two lists, service episodes and studies. setDtoValue lets generic code
 * write any field by tag, and it goes through the typed setters, so the modified flag is set the
 * same way. The set and add methods for children also call setPatient(this) on the child, so a
 * child attached here can reach its patient.
 */
package com.melvitro.cldtoarchive.patient;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.sep.SepClientDto;
import com.melvitro.cldtoarchive.study.StudyClientDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/** Patients
 *
 * Field values and child lists are stored in index-addressed arrays of the base class.
 */
public class PatientClientDto
    extends ClientDtoBase
    implements Serializable
{
/**
 * Builds an empty patient with 20 value and flag slots, one per index constant 0 to 19, and 3
 * childsParents slots, one per Child_ constant.
 */
public PatientClientDto()
{
    values = new Object[20];
    modified = new byte[20];
    childsParents = new Object[3];
    // 3 matches the number of Child_ constants, so all three childsParents slots hold children;
    // the demographic class uses 2 because its slot 2 holds a parent.
    childEndIndex = 3;
    // This class uses dtoDictIndex 0, while PatientDmgClientDto uses 1; both use dtoGroupIndex 1.
    dtoDictIndex  = 0;
    dtoGroupIndex  = 1;
}

/**
 * Wraps the caller's arrays as they are, with no length or type check. values and modified need at
 * least 20 slots, or a setter throws ArrayIndexOutOfBoundsException. A slot of the wrong type
 * fails only when its getter casts it.
 */
public PatientClientDto(Object[] values,byte[] modified,Object[] childsParents)
{
    this.values = values;
    this.modified = modified;
    if(childsParents!=null)
    {
          this.childsParents = childsParents;
    }
    else
    {
          // A null childsParents is replaced by a fresh 3-slot array so the child accessors can
          // index it without a null check.
          this.childsParents = new Object[3];
    }
    childEndIndex = 3;
    dtoDictIndex  = 0;
    dtoGroupIndex  = 1;
}

/**
 * Rebuilds a patient from any ClientDtoBase by taking its arrays, childEndIndex and dtoDictIndex
 * through the base getters; dtoGroupIndex is set to 1 instead of being copied. The caller must
 * pass a dto laid out in this class's index order, since nothing here checks it.
 */
public PatientClientDto(ClientDtoBase dto)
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
 * Slot indexes into values and modified run from 0 to 19 and must stay below the size 20 that the
 * no-argument constructor allocates. A new field needs a constant, an accessor pair and a branch
 * in setDtoValue.
 */
public static final int FamilyName = 1;
public static final int GivenName = 2;
public static final int MiddleName = 3;
public static final int NamePrefix = 4;
public static final int NameSuffix = 5;
public static final int PatID = 6;
public static final int Sex = 7;
public static final int Birthdate = 8;
public static final int PatOtherIDs1 = 9;
public static final int PatOtherIDs2 = 10;
public static final int OtherNames = 11;
public static final int ConfidentialityConstrain = 12;
public static final int NumberOfRelatedStudies = 13;
public static final int NumberOfPatientRelatedSeries = 14;
public static final int NumberOfPatientRelatedInstances = 15;
public static final int RelatedPatientPK = 16;
public static final int Charset = 17;
public static final int StoreDateTime = 18;
public static final int StoreMandant = 19;

// ChildsParents index 
public static final int Child_PatientDmgDto = 0;	// 0:1
/**
 * These are indexes into childsParents. Slot 0 holds a single PatientDmgClientDto, and slots 1 and
 * 2 hold ArrayLists that stay null until they are set or first added to.
 */
public static final int Child_serviceEpisode = 1;	// 0:n
public static final int Child_Studies = 2;	// 0:n

/**
 * Getters cast the stored Object to the field type, so an unset field returns null and a slot
 * holding another type throws ClassCastException.
 */
public String getPk( )
{
    return (String)values[Pk];
}

public	void setPk(String Pk)
{
    // Each setter flags the slot before storing the value, so passing null still marks the field
    // modified while clearing it.
    modified[PatientClientDto.Pk] = 1;
    values[PatientClientDto.Pk] = Pk;
}

public String getFamilyName( )
{
    return (String)values[FamilyName];
}

public	void setFamilyName(String FamilyName)
{
    modified[PatientClientDto.FamilyName] = 1;
    values[PatientClientDto.FamilyName] = FamilyName;
}

public String getGivenName( )
{
    return (String)values[GivenName];
}

public	void setGivenName(String GivenName)
{
    modified[PatientClientDto.GivenName] = 1;
    values[PatientClientDto.GivenName] = GivenName;
}

public String getMiddleName( )
{
    return (String)values[MiddleName];
}

public	void setMiddleName(String MiddleName)
{
    modified[PatientClientDto.MiddleName] = 1;
    values[PatientClientDto.MiddleName] = MiddleName;
}

public String getNamePrefix( )
{
    return (String)values[NamePrefix];
}

public	void setNamePrefix(String NamePrefix)
{
    modified[PatientClientDto.NamePrefix] = 1;
    values[PatientClientDto.NamePrefix] = NamePrefix;
}

public String getNameSuffix( )
{
    return (String)values[NameSuffix];
}

public	void setNameSuffix(String NameSuffix)
{
    modified[PatientClientDto.NameSuffix] = 1;
    values[PatientClientDto.NameSuffix] = NameSuffix;
}

public String getPatID( )
{
    return (String)values[PatID];
}

public	void setPatID(String PatID)
{
    modified[PatientClientDto.PatID] = 1;
    values[PatientClientDto.PatID] = PatID;
}

public String getSex( )
{
    return (String)values[Sex];
}

public	void setSex(String Sex)
{
    modified[PatientClientDto.Sex] = 1;
    values[PatientClientDto.Sex] = Sex;
}

public Date getBirthdate( )
{
    return (Date)values[Birthdate];
}

public	void setBirthdate(Date Birthdate)
{
    modified[PatientClientDto.Birthdate] = 1;
    values[PatientClientDto.Birthdate] = Birthdate;
}

public String getPatOtherIDs1( )
{
    return (String)values[PatOtherIDs1];
}

public	void setPatOtherIDs1(String PatOtherIDs1)
{
    modified[PatientClientDto.PatOtherIDs1] = 1;
    values[PatientClientDto.PatOtherIDs1] = PatOtherIDs1;
}

public String getPatOtherIDs2( )
{
    return (String)values[PatOtherIDs2];
}

public	void setPatOtherIDs2(String PatOtherIDs2)
{
    modified[PatientClientDto.PatOtherIDs2] = 1;
    values[PatientClientDto.PatOtherIDs2] = PatOtherIDs2;
}

public String getOtherNames( )
{
    return (String)values[OtherNames];
}

public	void setOtherNames(String OtherNames)
{
    modified[PatientClientDto.OtherNames] = 1;
    values[PatientClientDto.OtherNames] = OtherNames;
}

public String getConfidentialityConstrain( )
{
    return (String)values[ConfidentialityConstrain];
}

public	void setConfidentialityConstrain(String ConfidentialityConstrain)
{
    modified[PatientClientDto.ConfidentialityConstrain] = 1;
    values[PatientClientDto.ConfidentialityConstrain] = ConfidentialityConstrain;
}

/**
 * Unboxes the count. If the field was never set, the slot is null and this throws
 * NullPointerException; use getNumberOfRelatedStudies when the value may be absent.
 */
public int getNumberOfRelatedStudiesIntValue()
{
    return ((Integer)values[NumberOfRelatedStudies]).intValue();
}

public Integer getNumberOfRelatedStudies( )
{
    return (Integer)values[NumberOfRelatedStudies];
}

public	void setNumberOfRelatedStudies(int NumberOfRelatedStudies)
{
    modified[PatientClientDto.NumberOfRelatedStudies] = 1;
    // Boxes the primitive so the slot holds an Integer, which both the Integer getter and the
    // IntValue getter cast to.
    values[PatientClientDto.NumberOfRelatedStudies] = new Integer(NumberOfRelatedStudies);
}

public	void setNumberOfRelatedStudies(Integer NumberOfRelatedStudies)
{
    modified[PatientClientDto.NumberOfRelatedStudies] = 1;
    values[PatientClientDto.NumberOfRelatedStudies] = NumberOfRelatedStudies;
}

/**
 * Unboxes like getNumberOfRelatedStudiesIntValue, so an unset series count throws
 * NullPointerException.
 */
public int getNumberOfPatientRelatedSeriesIntValue()
{
    return ((Integer)values[NumberOfPatientRelatedSeries]).intValue();
}

public Integer getNumberOfPatientRelatedSeries( )
{
    return (Integer)values[NumberOfPatientRelatedSeries];
}

public	void setNumberOfPatientRelatedSeries(int NumberOfPatientRelatedSeries)
{
    modified[PatientClientDto.NumberOfPatientRelatedSeries] = 1;
    values[PatientClientDto.NumberOfPatientRelatedSeries] = new Integer(NumberOfPatientRelatedSeries);
}

public	void setNumberOfPatientRelatedSeries(Integer NumberOfPatientRelatedSeries)
{
    modified[PatientClientDto.NumberOfPatientRelatedSeries] = 1;
    values[PatientClientDto.NumberOfPatientRelatedSeries] = NumberOfPatientRelatedSeries;
}

/**
 * Unboxes like the other IntValue getters, so an unset instance count throws NullPointerException.
 */
public int getNumberOfPatientRelatedInstancesIntValue()
{
    return ((Integer)values[NumberOfPatientRelatedInstances]).intValue();
}

public Integer getNumberOfPatientRelatedInstances( )
{
    return (Integer)values[NumberOfPatientRelatedInstances];
}

public	void setNumberOfPatientRelatedInstances(int NumberOfPatientRelatedInstances)
{
    modified[PatientClientDto.NumberOfPatientRelatedInstances] = 1;
    values[PatientClientDto.NumberOfPatientRelatedInstances] = new Integer(NumberOfPatientRelatedInstances);
}

public	void setNumberOfPatientRelatedInstances(Integer NumberOfPatientRelatedInstances)
{
    modified[PatientClientDto.NumberOfPatientRelatedInstances] = 1;
    values[PatientClientDto.NumberOfPatientRelatedInstances] = NumberOfPatientRelatedInstances;
}

public String getRelatedPatientPK( )
{
    return (String)values[RelatedPatientPK];
}

public	void setRelatedPatientPK(String RelatedPatientPK)
{
    modified[PatientClientDto.RelatedPatientPK] = 1;
    values[PatientClientDto.RelatedPatientPK] = RelatedPatientPK;
}

public String getCharset( )
{
    return (String)values[Charset];
}

public	void setCharset(String Charset)
{
    modified[PatientClientDto.Charset] = 1;
    values[PatientClientDto.Charset] = Charset;
}

public Date getStoreDateTime( )
{
    return (Date)values[StoreDateTime];
}

public	void setStoreDateTime(Date StoreDateTime)
{
    modified[PatientClientDto.StoreDateTime] = 1;
    values[PatientClientDto.StoreDateTime] = StoreDateTime;
}

public String getStoreMandant( )
{
    return (String)values[StoreMandant];
}

public	void setStoreMandant(String StoreMandant)
{
    modified[PatientClientDto.StoreMandant] = 1;
    values[PatientClientDto.StoreMandant] = StoreMandant;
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
 * Calls the base setAllModifiedFields(true) and then replaces the array. The new array is stored
 * as given, so it must have at least 20 slots in this class's order.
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
    // Maps a tag to its typed setter, so the modified flag is set exactly as a direct setter call
    // sets it. Apart from the three count fields, value must already have the field's type, or the
    // cast throws ClassCastException. A tag outside 0 to 19 throws a plain Exception.
    if(dtoTag == PatientClientDto.Pk)
        setPk((String)value);
    else if(dtoTag == PatientClientDto.FamilyName)
        setFamilyName((String)value);
    else if(dtoTag == PatientClientDto.GivenName)
        setGivenName((String)value);
    else if(dtoTag == PatientClientDto.MiddleName)
        setMiddleName((String)value);
    else if(dtoTag == PatientClientDto.NamePrefix)
        setNamePrefix((String)value);
    else if(dtoTag == PatientClientDto.NameSuffix)
        setNameSuffix((String)value);
    else if(dtoTag == PatientClientDto.PatID)
        setPatID((String)value);
    else if(dtoTag == PatientClientDto.Sex)
        setSex((String)value);
    else if(dtoTag == PatientClientDto.Birthdate)
        setBirthdate((Date)value);
    else if(dtoTag == PatientClientDto.PatOtherIDs1)
        setPatOtherIDs1((String)value);
    else if(dtoTag == PatientClientDto.PatOtherIDs2)
        setPatOtherIDs2((String)value);
    else if(dtoTag == PatientClientDto.OtherNames)
        setOtherNames((String)value);
    else if(dtoTag == PatientClientDto.ConfidentialityConstrain)
        setConfidentialityConstrain((String)value);
    else if(dtoTag == PatientClientDto.NumberOfRelatedStudies)
    {
        // Count fields also accept non-Integer values by parsing their string form. A Long 7
        // becomes "7" and then Integer 7. null becomes "null" and a Double 3.5 becomes "3.5", and
        // both throw NumberFormatException.
        if(value instanceof Integer)
                setNumberOfRelatedStudies((Integer)value);
        else
                setNumberOfRelatedStudies(new Integer(value+""));
    }
    else if(dtoTag == PatientClientDto.NumberOfPatientRelatedSeries)
    {
        if(value instanceof Integer)
                setNumberOfPatientRelatedSeries((Integer)value);
        else
                setNumberOfPatientRelatedSeries(new Integer(value+""));
    }
    else if(dtoTag == PatientClientDto.NumberOfPatientRelatedInstances)
    {
        if(value instanceof Integer)
                setNumberOfPatientRelatedInstances((Integer)value);
        else
                setNumberOfPatientRelatedInstances(new Integer(value+""));
    }
    else if(dtoTag == PatientClientDto.RelatedPatientPK)
        setRelatedPatientPK((String)value);
    else if(dtoTag == PatientClientDto.Charset)
        setCharset((String)value);
    else if(dtoTag == PatientClientDto.StoreDateTime)
        setStoreDateTime((Date)value);
    else if(dtoTag == PatientClientDto.StoreMandant)
        setStoreMandant((String)value);
    else
          throw new Exception("Unknown PatientClientDto Tag:" + dtoTag);
}

/** Getter/Setter for all childs selects
 */
public	PatientDmgClientDto getPatientDmgDto()
{

    // Returns the single demographic child, or null if none was set.
    return (PatientDmgClientDto)childsParents[PatientClientDto.Child_PatientDmgDto];
}

public	void setPatientDmgDto(PatientDmgClientDto patientDmgDto)
{
    // Stores the child, then points the child's Parent_Patient slot back at this patient. A null
    // argument is stored first, and calling setPatient on it then throws NullPointerException.
    childsParents[PatientClientDto.Child_PatientDmgDto] = patientDmgDto;
    patientDmgDto.setPatient(this);
}

public	ArrayList<SepClientDto> getServiceEpisode()
{
    // Returns the stored list itself, so elements added to it directly do not get the setPatient
    // link that the set and add methods give them.
    return (ArrayList<SepClientDto>)childsParents[PatientClientDto.Child_serviceEpisode];
}

public	void setServiceEpisode(ArrayList<SepClientDto> serviceEpisode)
{
    // Stores the list reference, not a copy, then calls setPatient(this) on each element. A null
    // list clears the slot, and the loop condition skips the loop.
    childsParents[PatientClientDto.Child_serviceEpisode] = serviceEpisode;
    for(int i=0;serviceEpisode!=null && i<serviceEpisode.size();i++)
    {
          serviceEpisode.get(i).setPatient(this);
    }
}

public	void addServiceEpisode(SepClientDto serviceEpisodeElement)
{
    // The list is created lazily on the first add, so the slot can be null until then.
    if(childsParents[PatientClientDto.Child_serviceEpisode] == null)
         childsParents[PatientClientDto.Child_serviceEpisode] = new ArrayList<SepClientDto>();
    ((ArrayList<SepClientDto>)childsParents[PatientClientDto.Child_serviceEpisode]).add(serviceEpisodeElement);
    // Links the added episode back to this patient once it is in the list.
    serviceEpisodeElement.setPatient(this);
}

public	void removeServiceEpisode(SepClientDto serviceEpisodeElement)
{
     // Does nothing when no list exists yet. Otherwise ArrayList.remove(Object) drops the first
     // element equal to the argument, if there is one.
     if(childsParents[PatientClientDto.Child_serviceEpisode] == null)
          return;
     ((ArrayList<SepClientDto>)childsParents[PatientClientDto.Child_serviceEpisode]).remove(serviceEpisodeElement);
}

/**
 * Calls ArrayList.remove(int), so an index outside 0 to size-1 throws IndexOutOfBoundsException.
 * When there is no list, the method returns without checking the index.
 */
public	void removeServiceEpisode(int index)
{
     if(childsParents[PatientClientDto.Child_serviceEpisode] == null)
          return;
     ((ArrayList<SepClientDto>)childsParents[PatientClientDto.Child_serviceEpisode]).remove(index);
}

public	ArrayList<StudyClientDto> getStudies()
{
    return (ArrayList<StudyClientDto>)childsParents[PatientClientDto.Child_Studies];
}

public	void setStudies(ArrayList<StudyClientDto> studies)
{
    // Follows the same pattern as setServiceEpisode: the list is stored by reference, and each
    // study gets setPatient(this).
    childsParents[PatientClientDto.Child_Studies] = studies;
    for(int i=0;studies!=null && i<studies.size();i++)
    {
          studies.get(i).setPatient(this);
    }
}

public	void addStudie(StudyClientDto studieElement)
{
    // Creates the studies list on the first add, then appends the study and links it to this
    // patient.
    if(childsParents[PatientClientDto.Child_Studies] == null)
         childsParents[PatientClientDto.Child_Studies] = new ArrayList<StudyClientDto>();
    ((ArrayList<StudyClientDto>)childsParents[PatientClientDto.Child_Studies]).add(studieElement);
    studieElement.setPatient(this);
}

public	void removeStudie(StudyClientDto studieElement)
{
     // Does nothing when no studies list exists; otherwise it removes the first equal element.
     if(childsParents[PatientClientDto.Child_Studies] == null)
          return;
     ((ArrayList<StudyClientDto>)childsParents[PatientClientDto.Child_Studies]).remove(studieElement);
}

public	void removeStudie(int index)
{
     // With a list present, an index outside 0 to size-1 throws IndexOutOfBoundsException from
     // ArrayList.remove(int).
     if(childsParents[PatientClientDto.Child_Studies] == null)
          return;
     ((ArrayList<StudyClientDto>)childsParents[PatientClientDto.Child_Studies]).remove(index);
}
}
