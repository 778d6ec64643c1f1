/*
 * Holds one patient's demographic record as 29 positional values, with a parallel modified array
 * that each setter flags. Three related objects sit in childsParents: the insurance-plan list, the
 * language list and the owning patient. Callers can work through typed accessors or generically,
 * passing a field constant to setDtoValue or a dictionary index to getDto, addOrSetDto and setDto.
 * createFilterElement turns the non-null values into equality conditions. dumpDto writes a text
 * dump that can recurse into related objects, with a flags map that stops revisits. writeExternal
 * and readExternal pass the base state first, then the patient, insurance list and language list,
 * in that fixed order.
 */
package com.melvitro.dto.patient;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the class for JAXB under this namespace and type name, so the web-service schema sees it
 * as patientDmgDto.
 */
@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "patientDmgDto")
public class PatientDmgDto extends DtoBase implements Externalizable
{
    /**
     * Lays out an empty record: 29 value slots and 29 modified flags, one per field constant 0 to
     * 28, plus three related-object slots. The two lists start empty so that the add and remove
     * methods work at once, while the patient slot starts null.
     */
    public PatientDmgDto()
    {
        // The length 29 must equal PatientState + 1. Adding a field means growing both arrays and
        // extending setDtoValue and dumpDto, which reads values[0] to values[28] by literal index.
        values = new Object[29];
        modified = new byte[29];
        // Slot positions come from Child_InsurancePlans = 0, Child_Language = 1 and Parent_Patient
        // = 2, which differ from the dictionary indices in childsParentsDictMap.
        childsParents = new Object[3];
        childsParents[Child_InsurancePlans] = new ArrayList<InsurancePlanDto>();
        childsParents[Child_Language] = new ArrayList<LanguageDto>();
        childsParents[Parent_Patient] = null;
        // dictionary indices of InsurancePlanDto, LanguageDto and PatientDto
        childsParentsDictMap = new short[]{2, 3, 0};
        // Matches the slot layout: slots below 2 hold the child lists and slot 2 holds the parent.
        childEndIndex = 2;

        // This record's own dictionary index is 1, next to 0 for PatientDto, 2 for
        // InsurancePlanDto and 3 for LanguageDto. That is why getDto and addOrSetDto reject 1.
        dtoDictIndex = 1;
        dtoGroupIndex = 1;
    }


    /**
     * Stores the given arrays by reference, so later changes through this object are seen by the
     * caller's arrays too. No length check is made, so values and modified need at least 29
     * entries for the field constants to index safely.
     */
    public PatientDmgDto(Object[] values, byte[] modified, Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;
        // A null childsParents gets the same defaults as the no-arg constructor, leaving both
        // lists empty and no patient.
        if (childsParents != null)
        {
            this.childsParents = childsParents;
        }
        else
        {
            this.childsParents = new Object[3];
            this.childsParents[Child_InsurancePlans] = new ArrayList<InsurancePlanDto>();
            this.childsParents[Child_Language] = new ArrayList<LanguageDto>();
            this.childsParents[Parent_Patient] = null;
        }
        childsParentsDictMap = new short[]{2, 3, 0};
        childEndIndex = 2;

        dtoDictIndex = 1;
        dtoGroupIndex = 1;
    }

    /**
     * Each getter casts its slot, so a slot filled through setValues or the array constructor with
     * another type fails here with a ClassCastException rather than at the store.
     */
    public String getPk()
    {
        return (String) values[Pk];
    }
    
    /**
     * Each setter flags the field in modified before storing, so a field set to null still counts
     * as modified.
     */
    public void setPk(String obj)
    {
    	modified[Pk] = 1;
        values[Pk] = obj;
    }
    
    public String getPatientPk()
    {
        return (String) values[PatientPk];
    }
    
    public void setPatientPk(String obj)
    {
    	modified[PatientPk] = 1;
        values[PatientPk] = obj;
    }
    
    public String getEthnicGroup()
    {
        return (String) values[EthnicGroup];
    }
    
    public void setEthnicGroup(String obj)
    {
    	modified[EthnicGroup] = 1;
        values[EthnicGroup] = obj;
    }
    
    public String getOccupation()
    {
        return (String) values[Occupation];
    }
    
    public void setOccupation(String obj)
    {
    	modified[Occupation] = 1;
        values[Occupation] = obj;
    }
    
    public String getAdditionalPatientHistory()
    {
        return (String) values[AdditionalPatientHistory];
    }
    
    public void setAdditionalPatientHistory(String obj)
    {
    	modified[AdditionalPatientHistory] = 1;
        values[AdditionalPatientHistory] = obj;
    }
    
    public String getPatientComments()
    {
        return (String) values[PatientComments];
    }
    
    public void setPatientComments(String obj)
    {
    	modified[PatientComments] = 1;
        values[PatientComments] = obj;
    }
    
    public String getPatientsAge()
    {
        return (String) values[PatientsAge];
    }
    
    public void setPatientsAge(String obj)
    {
    	modified[PatientsAge] = 1;
        values[PatientsAge] = obj;
    }
    
    public String getPatientsSize()
    {
        return (String) values[PatientsSize];
    }
    
    public void setPatientsSize(String obj)
    {
    	modified[PatientsSize] = 1;
        values[PatientsSize] = obj;
    }
    
    public String getPatientsWeight()
    {
        return (String) values[PatientsWeight];
    }
    
    public void setPatientsWeight(String obj)
    {
    	modified[PatientsWeight] = 1;
        values[PatientsWeight] = obj;
    }
    
    public String getIssuerOfPatientID()
    {
        return (String) values[IssuerOfPatientID];
    }
    
    public void setIssuerOfPatientID(String obj)
    {
    	modified[IssuerOfPatientID] = 1;
        values[IssuerOfPatientID] = obj;
    }
    
    public String getPatientsBirthName()
    {
        return (String) values[PatientsBirthName];
    }
    
    public void setPatientsBirthName(String obj)
    {
    	modified[PatientsBirthName] = 1;
        values[PatientsBirthName] = obj;
    }
    
    public String getPatientsMothersBirthName()
    {
        return (String) values[PatientsMothersBirthName];
    }
    
    public void setPatientsMothersBirthName(String obj)
    {
    	modified[PatientsMothersBirthName] = 1;
        values[PatientsMothersBirthName] = obj;
    }
    
    public String getMedicalRecordLocator()
    {
        return (String) values[MedicalRecordLocator];
    }
    
    public void setMedicalRecordLocator(String obj)
    {
    	modified[MedicalRecordLocator] = 1;
        values[MedicalRecordLocator] = obj;
    }
    
    public String getPatientAddress()
    {
        return (String) values[PatientAddress];
    }
    
    public void setPatientAddress(String obj)
    {
    	modified[PatientAddress] = 1;
        values[PatientAddress] = obj;
    }
    
    public String getMilitaryRank()
    {
        return (String) values[MilitaryRank];
    }
    
    public void setMilitaryRank(String obj)
    {
    	modified[MilitaryRank] = 1;
        values[MilitaryRank] = obj;
    }
    
    public String getBranchOfService()
    {
        return (String) values[BranchOfService];
    }
    
    public void setBranchOfService(String obj)
    {
    	modified[BranchOfService] = 1;
        values[BranchOfService] = obj;
    }
    
    public String getCountryOfResidence()
    {
        return (String) values[CountryOfResidence];
    }
    
    public void setCountryOfResidence(String obj)
    {
    	modified[CountryOfResidence] = 1;
        values[CountryOfResidence] = obj;
    }
    
    public String getRegionOfResidence()
    {
        return (String) values[RegionOfResidence];
    }
    
    public void setRegionOfResidence(String obj)
    {
    	modified[RegionOfResidence] = 1;
        values[RegionOfResidence] = obj;
    }
    
    public String getMobilePhone()
    {
        return (String) values[MobilePhone];
    }
    
    public void setMobilePhone(String obj)
    {
    	modified[MobilePhone] = 1;
        values[MobilePhone] = obj;
    }
    
    public String getHomePhone()
    {
        return (String) values[HomePhone];
    }
    
    public void setHomePhone(String obj)
    {
    	modified[HomePhone] = 1;
        values[HomePhone] = obj;
    }
    
    public String getCompanyPhone()
    {
        return (String) values[CompanyPhone];
    }
    
    public void setCompanyPhone(String obj)
    {
    	modified[CompanyPhone] = 1;
        values[CompanyPhone] = obj;
    }
    
    public String getPatientReligiousPreference()
    {
        return (String) values[PatientReligiousPreference];
    }
    
    public void setPatientReligiousPreference(String obj)
    {
    	modified[PatientReligiousPreference] = 1;
        values[PatientReligiousPreference] = obj;
    }
    
    public String getMedicalAlerts()
    {
        return (String) values[MedicalAlerts];
    }
    
    public void setMedicalAlerts(String obj)
    {
    	modified[MedicalAlerts] = 1;
        values[MedicalAlerts] = obj;
    }
    
    public String getContrastAllergies()
    {
        return (String) values[ContrastAllergies];
    }
    
    public void setContrastAllergies(String obj)
    {
    	modified[ContrastAllergies] = 1;
        values[ContrastAllergies] = obj;
    }
    
    public String getSmokingStatus()
    {
        return (String) values[SmokingStatus];
    }
    
    public void setSmokingStatus(String obj)
    {
    	modified[SmokingStatus] = 1;
        values[SmokingStatus] = obj;
    }
    
    public String getPregnancyStatus()
    {
        return (String) values[PregnancyStatus];
    }
    
    public void setPregnancyStatus(String obj)
    {
    	modified[PregnancyStatus] = 1;
        values[PregnancyStatus] = obj;
    }
    
    /**
     * LastMenstrualDate, at slot 26, is the only field typed as Date. Every other field is a
     * String.
     */
    public Date getLastMenstrualDate()
    {
        return (Date) values[LastMenstrualDate];
    }
    
    public void setLastMenstrualDate(Date obj)
    {
    	modified[LastMenstrualDate] = 1;
        values[LastMenstrualDate] = obj;
    }
    
    public String getSpecialNeeds()
    {
        return (String) values[SpecialNeeds];
    }
    
    public void setSpecialNeeds(String obj)
    {
    	modified[SpecialNeeds] = 1;
        values[SpecialNeeds] = obj;
    }
    
    public String getPatientState()
    {
        return (String) values[PatientState];
    }
    
    public void setPatientState(String obj)
    {
    	modified[PatientState] = 1;
        values[PatientState] = obj;
    }
    
    /**
     * Returns the live array, not a copy, so writes through it bypass the modified flags.
     */
    @Override
    public Object[] getValues()
    {
        return values;
    }

    /**
     * Updates the modification flags before installing the new array. The old modified array is
     * kept, so the new array needs the same 29-slot layout for the setters and flags to line up.
     */
    public void setValues(Object[] values)
    {
    	setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Routes a value to its typed setter by field constant, so the modified flag is set just as
     * with a direct call. For example, setDtoValue(26, someDate) stores values[26] and sets
     * modified[26] = 1. A value of the wrong type throws ClassCastException, and any index outside
     * 0 to 28 throws an Exception that names the tag.
     */
    public void setDtoValue(int dictIndex, Object value) throws Exception
    {
    	 if (dictIndex == PatientDmgDto.Pk) setPk((String) value);
    else if (dictIndex == PatientDmgDto.PatientPk) setPatientPk((String) value);
    else if (dictIndex == PatientDmgDto.EthnicGroup) setEthnicGroup((String) value);
    else if (dictIndex == PatientDmgDto.Occupation) setOccupation((String) value);
    else if (dictIndex == PatientDmgDto.AdditionalPatientHistory) setAdditionalPatientHistory((String) value);
    else if (dictIndex == PatientDmgDto.PatientComments) setPatientComments((String) value);
    else if (dictIndex == PatientDmgDto.PatientsAge) setPatientsAge((String) value);
    else if (dictIndex == PatientDmgDto.PatientsSize) setPatientsSize((String) value);
    else if (dictIndex == PatientDmgDto.PatientsWeight) setPatientsWeight((String) value);
    else if (dictIndex == PatientDmgDto.IssuerOfPatientID) setIssuerOfPatientID((String) value);
    else if (dictIndex == PatientDmgDto.PatientsBirthName) setPatientsBirthName((String) value);
    else if (dictIndex == PatientDmgDto.PatientsMothersBirthName) setPatientsMothersBirthName((String) value);
    else if (dictIndex == PatientDmgDto.MedicalRecordLocator) setMedicalRecordLocator((String) value);
    else if (dictIndex == PatientDmgDto.PatientAddress) setPatientAddress((String) value);
    else if (dictIndex == PatientDmgDto.MilitaryRank) setMilitaryRank((String) value);
    else if (dictIndex == PatientDmgDto.BranchOfService) setBranchOfService((String) value);
    else if (dictIndex == PatientDmgDto.CountryOfResidence) setCountryOfResidence((String) value);
    else if (dictIndex == PatientDmgDto.RegionOfResidence) setRegionOfResidence((String) value);
    else if (dictIndex == PatientDmgDto.MobilePhone) setMobilePhone((String) value);
    else if (dictIndex == PatientDmgDto.HomePhone) setHomePhone((String) value);
    else if (dictIndex == PatientDmgDto.CompanyPhone) setCompanyPhone((String) value);
    else if (dictIndex == PatientDmgDto.PatientReligiousPreference) setPatientReligiousPreference((String) value);
    else if (dictIndex == PatientDmgDto.MedicalAlerts) setMedicalAlerts((String) value);
    else if (dictIndex == PatientDmgDto.ContrastAllergies) setContrastAllergies((String) value);
    else if (dictIndex == PatientDmgDto.SmokingStatus) setSmokingStatus((String) value);
    else if (dictIndex == PatientDmgDto.PregnancyStatus) setPregnancyStatus((String) value);
    else if (dictIndex == PatientDmgDto.LastMenstrualDate) setLastMenstrualDate((Date) value);
    else if (dictIndex == PatientDmgDto.SpecialNeeds) setSpecialNeeds((String) value);
    else if (dictIndex == PatientDmgDto.PatientState) setPatientState((String) value);
    else throw new Exception("Unknown PatientDmgDto Tag:" + dictIndex);    
    	
    }
    
  	
  	
    /**
     * Leaves the parent patient out of XML binding, while both child lists stay bound.
     */
    @XmlTransient
  	public PatientDto getPatient()
  	{
  		return (PatientDto) childsParents[PatientDmgDto.Parent_Patient]; 	
  	}
  	
  	/**
  	 * Related-object setters write childsParents only and never touch the modified flags.
  	 */
  	public void setPatient(PatientDto obj)
  	{
  		childsParents[PatientDmgDto.Parent_Patient] = obj;
  	}
  	/**
  	 * Returns the live list, so callers that add to it change this record directly.
  	 */
  	public ArrayList<InsurancePlanDto> getInsurancePlans()
  	{
  		return (ArrayList<InsurancePlanDto>)childsParents[PatientDmgDto.Child_InsurancePlans];
  	}

  	/**
  	 * Replaces the list wholesale. A null here makes later add and remove calls on this slot throw
  	 * NullPointerException.
  	 */
  	public void setInsurancePlans(ArrayList<InsurancePlanDto> inObj)
  	{
  		childsParents[PatientDmgDto.Child_InsurancePlans] = inObj;
  	}

  	public void addInsurancePlan(InsurancePlanDto inObj)
  	{
  		((ArrayList<InsurancePlanDto>)childsParents[PatientDmgDto.Child_InsurancePlans]).add(inObj);
  	}
  	

  	/**
  	 * Removes the first element equal to inObj by equals, and does nothing if none is found.
  	 */
  	public void removeInsurancePlan(InsurancePlanDto inObj)
  	{
  		((ArrayList<InsurancePlanDto>)childsParents[PatientDmgDto.Child_InsurancePlans]).remove(inObj);
  	}
  	

  	/**
  	 * Removes by position and shifts later elements down. An index outside the list throws
  	 * IndexOutOfBoundsException.
  	 */
  	public void removeInsurancePlan(int idx)
  	{
  		((ArrayList<InsurancePlanDto>)childsParents[PatientDmgDto.Child_InsurancePlans]).remove(idx);
  	}
  	

    /**
     * Returns the live language list, the same one that addLanguage and removeLanguage change.
     */
    public ArrayList<LanguageDto> getLanguage()
  	{
  		return (ArrayList<LanguageDto>)childsParents[PatientDmgDto.Child_Language];
  	}

  	/**
  	 * Replaces the language list. As with insurance plans, a non-null list is needed for the add
  	 * and remove methods to work.
  	 */
  	public void setLanguage(ArrayList<LanguageDto> inObj)
  	{
  		childsParents[PatientDmgDto.Child_Language] = inObj;
  	}

  	public void addLanguage(LanguageDto inObj)
  	{
  		((ArrayList<LanguageDto>)childsParents[PatientDmgDto.Child_Language]).add(inObj);
  	}
  	

  	public void removeLanguage(LanguageDto inObj)
  	{
  		((ArrayList<LanguageDto>)childsParents[PatientDmgDto.Child_Language]).remove(inObj);
  	}
  	

  	/**
  	 * The int overload removes by position, while the LanguageDto overload removes by equality.
  	 */
  	public void removeLanguage(int idx)
  	{
  		((ArrayList<LanguageDto>)childsParents[PatientDmgDto.Child_Language]).remove(idx);
  	}
  	

  	/**
  	 * Field constants give the positions in values and modified, and double as the field index in
  	 * filter conditions. dumpDto and setDtoValue rely on this exact numbering.
  	 */
  	public static final int Pk = 0;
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
    /**
     * Slot positions within childsParents. For example, InsurancePlanDto has dictionary index 2
     * but lives in slot 0.
     */
    public static final int Child_InsurancePlans = 0;
    public static final int Child_Language = 1;
    public static final int Parent_Patient = 2;
       
    // idx is a dictionary index: 0 = PatientDto, 2 = InsurancePlanDto, 3 = LanguageDto
    public Object getDto(int idx) throws Exception
    {

  		// Maps a dictionary index to its slot: 0 returns the patient or null, 2 returns
  		// childsParents[0] and 3 returns childsParents[1]. Any other index, including this class's
  		// own 1, throws.
  		if(idx == 0)
  		    return childsParents[Parent_Patient];
  		
        if (idx == 2)
            return (ArrayList<InsurancePlanDto>) childsParents[Child_InsurancePlans];
        if (idx == 3)
            return (ArrayList<LanguageDto>) childsParents[Child_Language];
          throw new Exception("getDto .. Unknown dtoDictIndex" + idx);
    }

    /**
     * Chooses the slot from the given object's own dictionary index. A PatientDto with index 0
     * overwrites the parent, while index 2 or 3 appends to the matching list, so repeated calls
     * grow the lists. The raw ArrayList cast performs no element type check.
     */
    public void addOrSetDto(DtoBase dto) throws Exception
    {
        short index = dto.getDtoDictIndex();
  		if(index == 0)
  		    childsParents[Parent_Patient] = dto;
  		
        else if (index == 2)
            ((ArrayList) childsParents[Child_InsurancePlans]).add(dto);
        else if (index == 3)
            ((ArrayList) childsParents[Child_Language]).add(dto);
        else
            throw new Exception("addDto .. Unknown dtoDictIndex" + index);
    }

    /**
     * Replaces a whole slot, chosen by dictionary index as in getDto. A null value is accepted and
     * stored before returning. Unknown indices throw, and the message says addDto.
     */
    public void setDto(int index , Object dtoListObj) throws Exception
    {    	
  		if(index == 0){
  		    childsParents[Parent_Patient] = dtoListObj;
  		if(dtoListObj == null)
            return;
  		}
  		else
        if (index == 2){
            childsParents[Child_InsurancePlans] = dtoListObj;
        if(dtoListObj == null)
            return;
            }
        else
        if (index == 3){
            childsParents[Child_Language] = dtoListObj;
        if(dtoListObj == null)
            return;
            }
        else
            throw new Exception("addDto .. Unknown dtoDictIndex" + index);
    }
  	
    /**
     * Each non-null field becomes an equality condition on its index. The first one opens the
     * group as OR or AND depending on isORRelation, and every later one is joined the same way. If
     * all fields are null, no group is created and the element puts no limit on the field values.
     */
    public FilterElement createFilterElement(Filter filter, FilterElement parentElement, boolean isORRelation)
    {
        // Joins the new element to parentElement when one is given, and otherwise starts it as a
        // root fetch. Both use a PatientDmgDtoHandle.
        FilterElement fe = null;
        if (parentElement != null)
        {
            fe = filter.createFetchResultAndRelationJoin(parentElement, new PatientDmgDtoHandle());
        }
        else
        {
            fe = filter.createFetchResultAndRelation(new PatientDmgDtoHandle());
        }
        FilterGroup fg = null;

        // Scans all 29 slots in index order, so each condition's field index is the slot's field
        // constant. For example, with only Pk and PatientState set, the conditions are on 0 and
        // 28.
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] != null)
            {
                FilterValue fv = new FilterValue(i, "=", values[i]);
                // The first non-null value creates fg, and later values either add groups or join
                // fg depending on the relation.
                if (fg == null)
                {
                    if (isORRelation)
                    {
                        fg = fe.createORFilterGroup(fv);
                    }
                    else
                    {
                        fg = fe.createANDFilterGroup(fv);
                    }
                }
                else if (isORRelation)
                {
                    fe.createORFilterGroup(fv);
                }
                else
                {
                    fg.setANDValue(fv);
                }
            }
        }
        // If every value is null, the element is returned with no group at all.
        return fe;
    }

 	/**
 	 * Gives a field-only dump, without related objects.
 	 */
 	public String toString()
    {
    	
  		return toStringDto(false, false);
    }
    
    
    /**
     * Collects the dump in memory. Any exception is printed, and whatever text was written before
     * it is still returned. The bytes are decoded with the platform default charset, as getBytes
     * encoded them.
     */
    public String toStringDto(boolean dumpChilds, boolean dumpAll)
    {
  		ByteArrayOutputStream bo = new ByteArrayOutputStream();
 		try
 		{
  		 try{
    		dumpDto(bo, dumpChilds, dumpAll);
  		 }finally{
  			bo.close();
  		 }
     		}
     		catch(Exception E) {
     			E.printStackTrace();
     		}
  		return bo.toString();
    }

    /**
     * Starts a dump with an empty flags map and prints, rather than throws, any failure.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll)
    {
  		try {
   			dumpDto(out, dumpChilds, dumpAll, new HashMap());
   		} catch  (Exception E) {
	   		E.printStackTrace();
   		}  
    }
  	
    /**
     * Writes a start banner and one line per field, and null fields print as 'null'. Nothing marks
     * the end of the dump.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap flags) throws Exception
    {
      			 out.write(("*********************** d u m p D t o PatientDmgDto ****** S T A R T ******\n").getBytes());
 					
			 out.write(("********" + "  Pk = '" + values[0] + "'\n").getBytes());
			 out.write(("********" + "  PatientPk = '" + values[1] + "'\n").getBytes());
			 out.write(("********" + "  EthnicGroup = '" + values[2] + "'\n").getBytes());
			 out.write(("********" + "  Occupation = '" + values[3] + "'\n").getBytes());
			 out.write(("********" + "  AdditionalPatientHistory = '" + values[4] + "'\n").getBytes());
			 out.write(("********" + "  PatientComments  = '" + values[5] + "'\n").getBytes());
			 out.write(("********" + "  PatientsAge = '" + values[6] + "'\n").getBytes());
			 out.write(("********" + "  PatientsSize = '" + values[7] + "'\n").getBytes());
			 out.write(("********" + "  PatientsWeight = '" + values[8] + "'\n").getBytes());
			 out.write(("********" + "  IssuerOfPatientID = '" + values[9] + "'\n").getBytes());
			 out.write(("********" + "  PatientsBirthName = '" + values[10] + "'\n").getBytes());
			 out.write(("********" + "  PatientsMothersBirthName = '" + values[11] + "'\n").getBytes());
			 out.write(("********" + "  MedicalRecordLocator = '" + values[12] + "'\n").getBytes());
			 out.write(("********" + "  PatientAddress = '" + values[13] + "'\n").getBytes());
			 out.write(("********" + "  MilitaryRank = '" + values[14] + "'\n").getBytes());
			 out.write(("********" + "  BranchOfService = '" + values[15] + "'\n").getBytes());
			 out.write(("********" + "  CountryOfResidence = '" + values[16] + "'\n").getBytes());
			 out.write(("********" + "  RegionOfResidence = '" + values[17] + "'\n").getBytes());
			 out.write(("********" + "  MobilePhone = '" + values[18] + "'\n").getBytes());
			 out.write(("********" + "  HomePhone = '" + values[19] + "'\n").getBytes());
			 out.write(("********" + "  CompanyPhone = '" + values[20] + "'\n").getBytes());
			 out.write(("********" + "  PatientReligiousPreference = '" + values[21] + "'\n").getBytes());
			 out.write(("********" + "  MedicalAlerts = '" + values[22] + "'\n").getBytes());
			 out.write(("********" + "  ContrastAllergies = '" + values[23] + "'\n").getBytes());
			 out.write(("********" + "  SmokingStatus = '" + values[24] + "'\n").getBytes());
			 out.write(("********" + "  PregnancyStatus = '" + values[25] + "'\n").getBytes());
			 out.write(("********" + "  LastMenstrualDate = '" + values[26] + "'\n").getBytes());
			 out.write(("********" + "  SpecialNeeds = '" + values[27] + "'\n").getBytes());
			 out.write(("********" + "  PatientState = '" + values[28] + "'\n").getBytes());
			 
  		// Records this class name in flags. Nested dumps that receive clones of this map, and
  		// check it the way this method checks its own keys, can then skip PatientDmgDto.
  		flags.put(PatientDmgDto.class.getSimpleName(), null);
  		if(dumpChilds || dumpAll)
  		{
  			// With dumpChilds alone, the flag is cleared before recursing, so related objects
  			// receive (false, false). For example, dumpDto(out, true, false) passes dumpChilds =
  			// false and dumpAll = false down. With dumpAll the flags pass through unchanged.
  			if(! dumpAll)
  			  dumpChilds = false;
            // Each related object gets its own clone of flags, so siblings never see each other's
            // marks and see only the marks of the dumps above them.
            if (!flags.containsKey(PatientDto.class.getSimpleName()))
            {
              // A null patient makes the call throw NullPointerException, which is caught so that
              // an error line is written in place of the patient.
              try
              {
                ((PatientDto) childsParents[PatientDmgDto.Parent_Patient]).dumpDto(out, dumpChilds, dumpAll, (HashMap) flags.clone());
              }
              catch (Exception E)
              {
                out.write(("Err.... object null ?? Patient\n").getBytes());
              }
            }
            // Each list element is dumped in its own try, so one failing element writes an error
            // line and the loop continues with the next.
            if(!flags.containsKey(InsurancePlanDto.class.getSimpleName()))
            {
                for(Iterator it = ((ArrayList<InsurancePlanDto>)childsParents[PatientDmgDto.Child_InsurancePlans]).iterator();it.hasNext();){
                    try{
                        ((InsurancePlanDto)it.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap)flags.clone());
                    }catch(Exception E)
                    {out.write(("Err.... object null ?? InsurancePlans\n").getBytes());}
                }
            }
            if(!flags.containsKey(LanguageDto.class.getSimpleName()))
            {
                for(Iterator it = ((ArrayList<LanguageDto>)childsParents[PatientDmgDto.Child_Language]).iterator();it.hasNext();){
                    try{
                        ((LanguageDto)it.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap)flags.clone());
                    }catch(Exception E)
                    {out.write(("Err.... object null ?? Language\n").getBytes());}
                }
            }
  		}
 
    }
  	 /**
  	     * The object implements the writeExternal method to save its contents
  	     * by calling the methods of DataOutput for its primitive values or
  	     * calling the writeObject method of ObjectOutput for objects, strings,
  	     * and arrays.
  	     *
  	     * @param out the stream to write the object to
  	     * @throws IOException Includes any I/O exceptions that may occur
  	     */
  	    @Override
  	    public void writeExternal(ObjectOutput out)
  	            throws IOException {
  			// Writes the base state first, then the patient, the insurance list and the language
  			// list. readExternal must read them back in exactly this order.
  			super.writeExternal(out); 
  			
            out.writeObject((PatientDto) childsParents[PatientDmgDto.Parent_Patient]);
            out.writeObject((ArrayList<InsurancePlanDto>)childsParents[PatientDmgDto.Child_InsurancePlans]);
            out.writeObject((ArrayList<LanguageDto>)childsParents[PatientDmgDto.Child_Language]);
   			// Flushes so the written objects reach the underlying stream before the call returns.
   			out.flush();
  		}
  	    
  	    /**
  	     * The object implements the readExternal method to restore its
  	     * contents by calling the methods of DataInput for primitive
  	     * types and readObject for objects, strings and arrays.  The
  	     * readExternal method must read the values in the same sequence
  	     * and with the same types as were written by writeExternal.
  	     *
  	     * @param in the stream to read data from in order to restore the
  	     * object
  	     * @throws IOException    if I/O errors occur
  	     * @throws ClassNotFoundException If the class for an object being
  	     *                                restored cannot be found.
  	     */
  	    @Override
  	    public void readExternal(ObjectInput in)
  	       throws IOException, ClassNotFoundException {
  	    	// Relies on childsParents already existing, which the public no-arg constructor that
  	    	// Externalizable requires provides before this method runs.
  	    	super.readExternal(in); 
  			
            // Reads in the same order writeExternal wrote, and each slot is replaced by the
            // deserialized object, null included. The casts are unchecked, so wrong element types
            // surface only when the elements are used.
            childsParents[PatientDmgDto.Parent_Patient] = (PatientDto) in.readObject();
            childsParents[PatientDmgDto.Child_InsurancePlans] = (ArrayList<InsurancePlanDto>) in.readObject();
            childsParents[PatientDmgDto.Child_Language] = (ArrayList<LanguageDto>) in.readObject();
 	    }
  		

}
