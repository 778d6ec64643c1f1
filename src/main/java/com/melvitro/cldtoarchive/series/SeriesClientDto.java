/*
 * Represents one series row with 21 typed columns, held in a positional values array and a
 * parallel modified flag array. Eight related-object slots in childsParents hold the instance,
 * file-location, request-attribute, performed-protocol, procedure-step and physician lists, a
 * single equipment object and the owning study. Column setters raise a flag and then store the
 * value, and setDtoValue writes by tag, parsing the text of non-Integer input for the four integer
 * columns. List slots are created lazily by the add methods, so their getters return null until
 * something is set or added. Only the instance list links each child back to this series, through
 * setSeries.
 */
package com.melvitro.cldtoarchive.series;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.equipment.EquipmentClientDto;
import com.melvitro.cldtoarchive.filelocation.FileLocationClientDto;
import com.melvitro.cldtoarchive.instance.InstanceClientDto;
import com.melvitro.cldtoarchive.study.StudyClientDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

public class SeriesClientDto extends ClientDtoBase  implements Serializable {
/**
 * Column constants 0 to 20 index values and modified; the Child_ and Parent_ constants that follow
 * reuse numbers from 0 and index childsParents instead, so the two sets must not be mixed.
 */
public static final int Pk = 0; //Standard
public static final int StudyPk = 1; //Parent
public static final int Modality = 2; //Standard
public static final int SeriesNumber = 3; //Standard
public static final int SeriesUID = 4; //Standard
public static final int NumberOfSeriesRelatedInstances = 5; //Standard
public static final int PerformedProcedureStepID = 6; //Standard
public static final int PerformedProcedureStepStartDateTime = 7; //Standard
public static final int Laterality = 8; //Standard
public static final int SeriesDateTime = 9; //Standard
public static final int ProtocolName = 10; //Standard
public static final int SeriesDescription = 11; //Standard
public static final int BodyPartExamined = 12; //Standard
public static final int PatientPosition = 13; //Standard
public static final int SmallestPixelValueInSeries = 14; //Standard
public static final int LargestPixelValueInSeries = 15; //Standard
public static final int PerformedProcedureStepDescription = 16; //Standard
public static final int CommentsOnThePerformedProcedureStep = 17; //Standard
public static final int UserComment1 = 18; //Standard
public static final int UserComment2 = 19; //Standard
public static final int StoreDateTime = 20; //Standard
/**
 * Slot 1 holds a single equipment object, not a list, and slot 7 holds the study; the rest hold
 * ArrayLists.
 */
public static final int Child_instances = 0; //Childs
public static final int Child_equipment = 1; //Parents
public static final int Child_fileLocations = 2; //Childs
public static final int Child_SeriesRequestAttribute = 3; //Childs
public static final int Child_SeriesPerformedProt = 4; //Childs
public static final int Child_PerformedProcedureStepSeq = 5; //Childs
public static final int Child_SeriesPhysicians = 6; //Childs
public static final int Parent_study = 7; //Study

//========================================================================================//
//Constructors

	public SeriesClientDto() { //constructor
		super();
		// 21 column slots and 8 related-object slots, matching the two constant sets.
		values = new Object[21];
		modified = new byte[21];
		childsParents = new Object[8];
		// childEndIndex is 7, the study slot and the last index of childsParents.
		childEndIndex = 7;	
		dtoDictIndex = 11;
		dtoGroupIndex = 1;
	}
	
	
	public SeriesClientDto(Object[] values, byte[] modified, Object[] childsParents) { //constructor
		this.values = values;
		this.modified = modified;
		// A null childsParents is replaced with a fresh 8-slot array, so the related-object
		// accessors can index it without a null check; values and modified are taken as given.
		if (childsParents != null)
		{
			this.childsParents = childsParents;
		}
		else
		{
			this.childsParents = new Object[8];
			
		}
		childEndIndex = 7;	
		dtoDictIndex = 11;
		dtoGroupIndex = 1;
			
	}
	/**
	 * Takes whatever arrays the source DTO's getters return, plus its dictionary index, while the
	 * group index is fixed at 1; the source's childsParents must have 8 slots for this class's
	 * accessors.
	 */
	public SeriesClientDto(ClientDtoBase dto) { //constructor
		this.values = dto.getValues();
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
		
	}

//========================================================================================//
//Methods
//<ColumnGetSet>
//Begin:-----------------------------getter/setter--------------------------------    

//column getters/setters --------primitive types

	public String getPk() { //standard
		return (String)values[0];
	}

	public void setPk(String pk) { //standard
		// The flag rises even when pk is null, so clearing the key is recorded as a change.
		modified[0]=1;
		values[0] = pk;
	}


	public String getStudyPk() { //parent
		return (String)values[1];
	}

	public void setStudyPk(String studyPk) { //parent
		modified[1]=1;
		values[1] = studyPk;
	}


	public String getModality() { //standard
		return (String)values[2];
	}

	public void setModality(String modality) { //standard
		modified[2]=1;
		values[2] = modality;
	}


	/**
	 * Unboxes values[3], so it throws NullPointerException while the series number is unset and
	 * ClassCastException if the slot holds a non-Integer; getSeriesNumber returns null instead.
	 */
	public int getSeriesNumberIntValue() { //standard
		return ((Integer)values[3]).intValue();
	}
        
	public Integer getSeriesNumber() { //standard
		return ((Integer)values[3]);
	}

	public void setSeriesNumber(int seriesNumber) { //standard
		modified[3]=1;
		// Boxes the primitive; both overloads raise the same flag, so callers may use either.
		values[3] = new Integer(seriesNumber);
	}
	
	public void setSeriesNumber(Integer seriesNumber) { //standard
		modified[3]=1;
		values[3] = seriesNumber;
	}


	public String getSeriesUID() { //standard
		return (String)values[4];
	}

	public void setSeriesUID(String seriesUID) { //standard
		modified[4]=1;
		values[4] = seriesUID;
	}


	/**
	 * Same unboxing rule as the series number: an unset count throws NullPointerException.
	 */
	public int getNumberOfSeriesRelatedInstancesIntValue() { //standard
		return ((Integer)values[5]).intValue();
	}
        
	public Integer getNumberOfSeriesRelatedInstances() { //standard
		return ((Integer)values[5]);
	}

	public void setNumberOfSeriesRelatedInstances(int numberOfSeriesRelatedInstances) { //standard
		modified[5]=1;
		values[5] = new Integer(numberOfSeriesRelatedInstances);
	}
	
	/**
	 * The Integer overload stores null as given, which the IntValue getter will then reject.
	 */
	public void setNumberOfSeriesRelatedInstances(Integer numberOfSeriesRelatedInstances) { //standard
		modified[5]=1;
		values[5] = numberOfSeriesRelatedInstances;
	}


	public String getPerformedProcedureStepID() { //standard
		return (String)values[6];
	}

	public void setPerformedProcedureStepID(String performedProcedureStepID) { //standard
		modified[6]=1;
		values[6] = performedProcedureStepID;
	}


	/**
	 * The Date is stored and returned as the same object, so changes made to the returned Date
	 * show up in this row without raising a flag.
	 */
	public Date getPerformedProcedureStepStartDateTime() { //standard
		return (Date)values[7];
	}

	public void setPerformedProcedureStepStartDateTime(Date performedProcedureStepStartDateTime) { //standard
		modified[7]=1;
		values[7] = performedProcedureStepStartDateTime;
	}


	public String getLaterality() { //standard
		return (String)values[8];
	}

	public void setLaterality(String laterality) { //standard
		modified[8]=1;
		values[8] = laterality;
	}


	public Date getSeriesDateTime() { //standard
		return (Date)values[9];
	}

	public void setSeriesDateTime(Date seriesDateTime) { //standard
		modified[9]=1;
		values[9] = seriesDateTime;
	}


	public String getProtocolName() { //standard
		return (String)values[10];
	}

	public void setProtocolName(String protocolName) { //standard
		modified[10]=1;
		values[10] = protocolName;
	}


	public String getSeriesDescription() { //standard
		return (String)values[11];
	}

	public void setSeriesDescription(String seriesDescription) { //standard
		modified[11]=1;
		values[11] = seriesDescription;
	}


	public String getBodyPartExamined() { //standard
		return (String)values[12];
	}

	public void setBodyPartExamined(String bodyPartExamined) { //standard
		modified[12]=1;
		values[12] = bodyPartExamined;
	}


	public String getPatientPosition() { //standard
		return (String)values[13];
	}

	public void setPatientPosition(String patientPosition) { //standard
		modified[13]=1;
		values[13] = patientPosition;
	}


	/**
	 * Smallest and largest pixel values follow the same int and Integer pattern as the series
	 * number, at slots 14 and 15.
	 */
	public int getSmallestPixelValueInSeriesIntValue() { //standard
		return ((Integer)values[14]).intValue();
	}
        
	public Integer getSmallestPixelValueInSeries() { //standard
		return ((Integer)values[14]);
	}

	public void setSmallestPixelValueInSeries(int smallestPixelValueInSeries) { //standard
		modified[14]=1;
		values[14] = new Integer(smallestPixelValueInSeries);
	}
	
	public void setSmallestPixelValueInSeries(Integer smallestPixelValueInSeries) { //standard
		modified[14]=1;
		values[14] = smallestPixelValueInSeries;
	}


	public int getLargestPixelValueInSeriesIntValue() { //standard
		return ((Integer)values[15]).intValue();
	}
        
	public Integer getLargestPixelValueInSeries() { //standard
		return ((Integer)values[15]);
	}

	public void setLargestPixelValueInSeries(int largestPixelValueInSeries) { //standard
		modified[15]=1;
		values[15] = new Integer(largestPixelValueInSeries);
	}
	
	public void setLargestPixelValueInSeries(Integer largestPixelValueInSeries) { //standard
		modified[15]=1;
		values[15] = largestPixelValueInSeries;
	}


	public String getPerformedProcedureStepDescription() { //standard
		return (String)values[16];
	}

	public void setPerformedProcedureStepDescription(String performedProcedureStepDescription) { //standard
		modified[16]=1;
		values[16] = performedProcedureStepDescription;
	}


	public String getCommentsOnThePerformedProcedureStep() { //standard
		return (String)values[17];
	}

	public void setCommentsOnThePerformedProcedureStep(String commentsOnThePerformedProcedureStep) { //standard
		modified[17]=1;
		values[17] = commentsOnThePerformedProcedureStep;
	}


	public String getUserComment1() { //standard
		return (String)values[18];
	}

	public void setUserComment1(String userComment1) { //standard
		modified[18]=1;
		values[18] = userComment1;
	}


	public String getUserComment2() { //standard
		return (String)values[19];
	}

	public void setUserComment2(String userComment2) { //standard
		modified[19]=1;
		values[19] = userComment2;
	}


	/**
	 * StoreDateTime at slot 20 is the last column; a new column goes after it and needs the
	 * default constructor's array sizes raised.
	 */
	public Date getStoreDateTime() { //standard
		return (Date)values[20];
	}

	public void setStoreDateTime(Date storeDateTime) { //standard
		modified[20]=1;
		values[20] = storeDateTime;
	}



    /**
     * Returns the live array, so writes into it bypass the modified flags.
     */
    public Object[] getValues() {
        return this.values;
    }

    public void setValues(Object[] values)
    {
    	// The base class's setAllModifiedFields(true) runs before the swap, so a full replace does
    	// not go through the per-column flag writes; the new array needs 21 slots.
    	setAllModifiedFields(true);
    	this.values = values;
    }


    public void setDtoValue(int tag,Object value) throws Exception {
        // Tags equal the column constants, and each branch calls the typed setter, so the flag for
        // that column is raised too.
        if (tag == 0) { //DTO COLUMN TYPE PK (tag=0)
        	setPk((String)value);
        	return;
        } else if (tag == 1) { //DTO COLUMN TYPE PARENT (tag=1)
        		setStudyPk((String)value);
        		return;
        } else if (tag == 2) { //DTO COLUMN TYPE STANDARD (tag=2)
        		setModality((String)value);
        		return;
        } else if (tag == 3) { //DTO COLUMN TYPE STANDARD (tag=3)
        		// An Integer is stored directly; anything else is turned into text and parsed,
        		// e.g. a Long 42 becomes "42" and then Integer 42, while 3.5 or null (text "null")
        		// throws NumberFormatException.
        		if (value instanceof Integer)
			  		{
			  			 setSeriesNumber((Integer)value); 
			  		}
			  		else
			  		{
			  			setSeriesNumber(new Integer(value+"")); 
			  		} 
        		return;
        } else if (tag == 4) { //DTO COLUMN TYPE STANDARD (tag=4)
        		setSeriesUID((String)value);
        		return;
        } else if (tag == 5) { //DTO COLUMN TYPE STANDARD (tag=5)
        		if (value instanceof Integer)
			  		{
			  			 setNumberOfSeriesRelatedInstances((Integer)value); 
			  		}
			  		else
			  		{
			  			setNumberOfSeriesRelatedInstances(new Integer(value+"")); 
			  		} 
        		return;
        } else if (tag == 6) { //DTO COLUMN TYPE STANDARD (tag=6)
        		setPerformedProcedureStepID((String)value);
        		return;
        } else if (tag == 7) { //DTO COLUMN TYPE STANDARD (tag=7)
        		// Date columns are cast, not parsed, so a String date throws ClassCastException.
        		setPerformedProcedureStepStartDateTime((Date)value);
        		return;
        } else if (tag == 8) { //DTO COLUMN TYPE STANDARD (tag=8)
        		setLaterality((String)value);
        		return;
        } else if (tag == 9) { //DTO COLUMN TYPE STANDARD (tag=9)
        		setSeriesDateTime((Date)value);
        		return;
        } else if (tag == 10) { //DTO COLUMN TYPE STANDARD (tag=10)
        		setProtocolName((String)value);
        		return;
        } else if (tag == 11) { //DTO COLUMN TYPE STANDARD (tag=11)
        		setSeriesDescription((String)value);
        		return;
        } else if (tag == 12) { //DTO COLUMN TYPE STANDARD (tag=12)
        		setBodyPartExamined((String)value);
        		return;
        } else if (tag == 13) { //DTO COLUMN TYPE STANDARD (tag=13)
        		setPatientPosition((String)value);
        		return;
        } else if (tag == 14) { //DTO COLUMN TYPE STANDARD (tag=14)
        		if (value instanceof Integer)
			  		{
			  			 setSmallestPixelValueInSeries((Integer)value); 
			  		}
			  		else
			  		{
			  			setSmallestPixelValueInSeries(new Integer(value+"")); 
			  		} 
        		return;
        } else if (tag == 15) { //DTO COLUMN TYPE STANDARD (tag=15)
        		if (value instanceof Integer)
			  		{
			  			 setLargestPixelValueInSeries((Integer)value); 
			  		}
			  		else
			  		{
			  			setLargestPixelValueInSeries(new Integer(value+"")); 
			  		} 
        		return;
        } else if (tag == 16) { //DTO COLUMN TYPE STANDARD (tag=16)
        		setPerformedProcedureStepDescription((String)value);
        		return;
        } else if (tag == 17) { //DTO COLUMN TYPE STANDARD (tag=17)
        		setCommentsOnThePerformedProcedureStep((String)value);
        		return;
        } else if (tag == 18) { //DTO COLUMN TYPE STANDARD (tag=18)
        		setUserComment1((String)value);
        		return;
        } else if (tag == 19) { //DTO COLUMN TYPE STANDARD (tag=19)
        		setUserComment2((String)value);
        		return;
        } else if (tag == 20) { //DTO COLUMN TYPE STANDARD (tag=20)
        		setStoreDateTime((Date)value);
        		return;
        } else {
        	// Tags outside 0 to 20 end here with a checked Exception naming the tag; no column
        	// changes.
        	throw new Exception("Unknown SeriesClientDto Tag:"+tag);
        }
    }


//End:-----------------------------getter/setter--------------------------------  
//</ColumnGetSet>    

//<Child>

    public ArrayList<InstanceClientDto> getInstances() {
        // Returns the stored list itself, or null if none was set or added yet; a slot holding a
        // non-list throws ClassCastException here, while wrong element types surface only when
        // elements are read.
        return (ArrayList<InstanceClientDto>)(this.childsParents[0]);
    }
         
    public void setInstances(ArrayList<InstanceClientDto> instances) {
        // The list is stored by reference, then each element gets this series as its parent; a
        // null list is stored and the loop is skipped, but a null element throws
        // NullPointerException.
        this.childsParents[0] = instances;
		for (int i=0; instances != null && i<instances.size(); i++)
		{
			instances.get(i).setSeries(this); 
	    }
    }
    
    public void addInstance(InstanceClientDto instance) {
       // The list is created on first add, so getInstances stays null until then.
       if (this.childsParents[0] == null) {
            this.childsParents[0] = new ArrayList<InstanceClientDto>();
         }
         ((ArrayList<InstanceClientDto>)this.childsParents[0]).add(instance);
        // Back-link after adding, keeping the instance's series in step with the list.
        instance.setSeries(this);
    }
    
    /**
     * Removes by equals, only the first match, and returns quietly when no list exists; the
     * instance's own series link is left as it was.
     */
    public void removeInstance(InstanceClientDto instance) {
       //check for null list object
       if (this.childsParents[0] == null)
       {
          return;
       }
       //remove the child instance
       ((ArrayList<InstanceClientDto>)this.childsParents[0]).remove(instance);
    }
    
    /**
     * Removes by position and shifts later elements down one; an index outside the list throws
     * IndexOutOfBoundsException. Passing an int picks this overload, not the object one.
     */
    public void removeInstance(int index) {
       //check for null list object
       if (this.childsParents[0] == null)
       {
          return;
       }
       //remove the child instance
       ((ArrayList<InstanceClientDto>)this.childsParents[0]).remove(index);
    }
    

 //</Child>

	@XmlTransient
	public StudyClientDto getStudy() {
        // @XmlTransient keeps JAXB from writing the study when this series is marshalled; the
        // getter returns null until setStudy is called.
        return (StudyClientDto)(this.childsParents[7]);
    }
         
	public void setStudy(StudyClientDto study) {
        // Only this side is set; nothing is added to the study's own data here.
        this.childsParents[7] = study;
		       
    }
	

	/**
	 * Equipment is a single object in slot 1 despite its Child_ constant, and setEquipment
	 * replaces it outright.
	 */
	public EquipmentClientDto getEquipment() {
        return (EquipmentClientDto)(this.childsParents[1]);
    }
         
	public void setEquipment(EquipmentClientDto equipment) {
        this.childsParents[1] = equipment;
		       
    }
	

    public ArrayList<FileLocationClientDto> getFileLocations() {
        return (ArrayList<FileLocationClientDto>)(this.childsParents[2]);
    }
         
    /**
     * Unlike setInstances, this and the other list setters store the list without linking its
     * elements back to this series.
     */
    public void setFileLocations(ArrayList<FileLocationClientDto> fileLocations) {
        this.childsParents[2] = fileLocations;
		       
    }
    
    /**
     * Same lazy creation as addInstance, but with no back-link.
     */
    public void addFileLocation(FileLocationClientDto fileLocation) {
       if (this.childsParents[2] == null) {
            this.childsParents[2] = new ArrayList<FileLocationClientDto>();
         }
         ((ArrayList<FileLocationClientDto>)this.childsParents[2]).add(fileLocation);
    }
    
    public void removeFileLocation(FileLocationClientDto fileLocation) {
       //check for null list object
       if (this.childsParents[2] == null)
       {
          return;
       }
       //remove the child fileLocation
       ((ArrayList<FileLocationClientDto>)this.childsParents[2]).remove(fileLocation);
    }
    
    /**
     * Same positional rules as removeInstance(int): out-of-range indexes throw, and later elements
     * shift down.
     */
    public void removeFileLocation(int index) {
       //check for null list object
       if (this.childsParents[2] == null)
       {
          return;
       }
       //remove the child fileLocation
       ((ArrayList<FileLocationClientDto>)this.childsParents[2]).remove(index);
    }
    

    public ArrayList<SeriesRequestAttributeClientDto> getSeriesRequestAttribute() {
        return (ArrayList<SeriesRequestAttributeClientDto>)(this.childsParents[3]);
    }
         
    public void setSeriesRequestAttribute(ArrayList<SeriesRequestAttributeClientDto> seriesRequestAttribute) {
        this.childsParents[3] = seriesRequestAttribute;
		       
    }
    
    public void addSeriesRequestAttribute(SeriesRequestAttributeClientDto seriesRequestAttribute) {
       if (this.childsParents[3] == null) {
            this.childsParents[3] = new ArrayList<SeriesRequestAttributeClientDto>();
         }
         ((ArrayList<SeriesRequestAttributeClientDto>)this.childsParents[3]).add(seriesRequestAttribute);
    }
    
    public void removeSeriesRequestAttribute(SeriesRequestAttributeClientDto seriesRequestAttribute) {
       //check for null list object
       if (this.childsParents[3] == null)
       {
          return;
       }
       //remove the child seriesRequestAttribute
       ((ArrayList<SeriesRequestAttributeClientDto>)this.childsParents[3]).remove(seriesRequestAttribute);
    }
    
    /**
     * Index removal for request attributes; returns quietly if no list has been created.
     */
    public void removeSeriesRequestAttribute(int index) {
       //check for null list object
       if (this.childsParents[3] == null)
       {
          return;
       }
       //remove the child seriesRequestAttribute
       ((ArrayList<SeriesRequestAttributeClientDto>)this.childsParents[3]).remove(index);
    }
    

    public ArrayList<SeriesPerformedProtClientDto> getSeriesPerformedProt() {
        return (ArrayList<SeriesPerformedProtClientDto>)(this.childsParents[4]);
    }
         
    public void setSeriesPerformedProt(ArrayList<SeriesPerformedProtClientDto> seriesPerformedProt) {
        // Replaces the slot outright; a previous list is dropped from this series, but its
        // elements are untouched.
        this.childsParents[4] = seriesPerformedProt;
		       
    }
    
    public void addSeriesPerformedProt(SeriesPerformedProtClientDto seriesPerformedProt) {
       if (this.childsParents[4] == null) {
            this.childsParents[4] = new ArrayList<SeriesPerformedProtClientDto>();
         }
         ((ArrayList<SeriesPerformedProtClientDto>)this.childsParents[4]).add(seriesPerformedProt);
    }
    
    public void removeSeriesPerformedProt(SeriesPerformedProtClientDto seriesPerformedProt) {
       //check for null list object
       if (this.childsParents[4] == null)
       {
          return;
       }
       //remove the child seriesPerformedProt
       ((ArrayList<SeriesPerformedProtClientDto>)this.childsParents[4]).remove(seriesPerformedProt);
    }
    
    public void removeSeriesPerformedProt(int index) {
       //check for null list object
       if (this.childsParents[4] == null)
       {
          return;
       }
       //remove the child seriesPerformedProt
       ((ArrayList<SeriesPerformedProtClientDto>)this.childsParents[4]).remove(index);
    }
    

    /**
     * Its rows carry their own SeriesPk column, which these methods do not fill in.
     */
    public ArrayList<PerformedProcedureStepSeqClientDto> getPerformedProcedureStepSeq() {
        return (ArrayList<PerformedProcedureStepSeqClientDto>)(this.childsParents[5]);
    }
         
    public void setPerformedProcedureStepSeq(ArrayList<PerformedProcedureStepSeqClientDto> performedProcedureStepSeq) {
        this.childsParents[5] = performedProcedureStepSeq;
		       
    }
    
    public void addPerformedProcedureStepSeq(PerformedProcedureStepSeqClientDto performedProcedureStepSeq) {
       if (this.childsParents[5] == null) {
            this.childsParents[5] = new ArrayList<PerformedProcedureStepSeqClientDto>();
         }
         ((ArrayList<PerformedProcedureStepSeqClientDto>)this.childsParents[5]).add(performedProcedureStepSeq);
    }
    
    public void removePerformedProcedureStepSeq(PerformedProcedureStepSeqClientDto performedProcedureStepSeq) {
       //check for null list object
       if (this.childsParents[5] == null)
       {
          return;
       }
       //remove the child performedProcedureStepSeq
       ((ArrayList<PerformedProcedureStepSeqClientDto>)this.childsParents[5]).remove(performedProcedureStepSeq);
    }
    
    public void removePerformedProcedureStepSeq(int index) {
       //check for null list object
       if (this.childsParents[5] == null)
       {
          return;
       }
       //remove the child performedProcedureStepSeq
       ((ArrayList<PerformedProcedureStepSeqClientDto>)this.childsParents[5]).remove(index);
    }
    

    public ArrayList<SeriesPhysicianClientDto> getSeriesPhysicians() {
        return (ArrayList<SeriesPhysicianClientDto>)(this.childsParents[6]);
    }
         
    public void setSeriesPhysicians(ArrayList<SeriesPhysicianClientDto> seriesPhysicians) {
        this.childsParents[6] = seriesPhysicians;
		       
    }
    
    /**
     * Duplicates are allowed, as ArrayList.add appends without checking; removeSeriesPhysician
     * with an object then drops only the first equal entry.
     */
    public void addSeriesPhysician(SeriesPhysicianClientDto seriesPhysician) {
       if (this.childsParents[6] == null) {
            this.childsParents[6] = new ArrayList<SeriesPhysicianClientDto>();
         }
         ((ArrayList<SeriesPhysicianClientDto>)this.childsParents[6]).add(seriesPhysician);
    }
    
    public void removeSeriesPhysician(SeriesPhysicianClientDto seriesPhysician) {
       //check for null list object
       if (this.childsParents[6] == null)
       {
          return;
       }
       //remove the child seriesPhysician
       ((ArrayList<SeriesPhysicianClientDto>)this.childsParents[6]).remove(seriesPhysician);
    }
    
    public void removeSeriesPhysician(int index) {
       //check for null list object
       if (this.childsParents[6] == null)
       {
          return;
       }
       //remove the child seriesPhysician
       ((ArrayList<SeriesPhysicianClientDto>)this.childsParents[6]).remove(index);
    }
    

//========================================================================================//


}
