package com.melvitro.dto.series;

import com.melvitro.cldto.base.DtoSorter;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoTsxHelper;
import com.melvitro.dto.base.FLInstanceList;
import com.melvitro.dto.base.FLTsxInstanceList;
import com.melvitro.dto.base.FLTsxInstanceListItem;
import com.melvitro.dto.base.SeriesFLMap;
import com.melvitro.dto.base.SeriesFLMapInstance;
import com.melvitro.dto.equipment.EquipmentDto;
import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.instance.InstanceDto;
import com.melvitro.dto.study.StudyDto;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType( namespace = "http://server.wsdl.spirit.com/", name="seriesDto")
public class SeriesDto extends DtoBase implements Externalizable {

 public static final int Pk = 0;
 public static final int StudyPk = 1;
 public static final int Modality = 2;
 public static final int SeriesNumber = 3;
 public static final int SeriesUID = 4;
 public static final int NumberOfSeriesRelatedInstances = 5;
 public static final int PerformedProcedureStepID = 6;
 public static final int PerformedProcedureStepStartDateTime = 7;
 public static final int Laterality = 8;
 public static final int SeriesDateTime = 9;
 public static final int ProtocolName = 10;
 public static final int SeriesDescription = 11;
 public static final int BodyPartExamined = 12;
 public static final int PatientPosition = 13;
 public static final int SmallestPixelValueInSeries = 14;
 public static final int LargestPixelValueInSeries = 15;
 public static final int PerformedProcedureStepDescription = 16;
 public static final int CommentsOnThePerformedProcedureStep = 17;
 public static final int UserComment1 = 18;
 public static final int UserComment2 = 19;
 public static final int StoreDateTime = 20;
 public static final int Child_instances = 0;
 public static final int Child_equipment = 1;
 public static final int Child_fileLocations = 2;
 public static final int Child_SeriesRequestAttribute = 3;
 public static final int Child_SeriesPerformedProt = 4;
 public static final int Child_PerformedProcedureStepSeq = 5;
 public static final int Child_SeriesPhysicians = 6;
 public static final int Parent_study = 7;
  public static final String ImplicitVRLittleEndian="1.2.840.10008.1.2";
  public static final String ExplicitVRLittleEndian="1.2.840.10008.1.2.1";


  private static final int MAX_INT_ORDER=10000;
  private static final int ADD_ORDER_HTTP=20000;


	public SeriesDto() {
		// Both arrays hold one slot per attribute constant, 0 through StoreDateTime (20).
		values = new Object[21];
		modified = new byte[21];
		// The list slots start as empty lists, so the add and remove methods need no null check.
		// Equipment (1) and study (7) are single objects and start null.
		childsParents = new Object[] { new ArrayList(), null, new ArrayList(),
				new ArrayList(), new ArrayList(), new ArrayList(),
				new ArrayList(), null };
		// Entry i is the dictionary index of childsParents slot i. getDto, setDto and addOrSetDto
		// must use the same pairs.
		childsParentsDictMap = new short[] { 19, 17, 18, 15, 14, 12, 16, 4 };
		// Slots 0 to 6 are children and slot 7 is the parent study.
		childEndIndex=7;
		dtoDictIndex = 11;
		dtoGroupIndex = 1;
	}

	public SeriesDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		// When null is given, fresh empty lists are created. Otherwise the arrays passed in are
		// used directly, not copied.
		if (childsParents != null) {
			this.childsParents = childsParents;
		} else
			this.childsParents = new Object[] { new ArrayList(), null,
					new ArrayList(), new ArrayList(), new ArrayList(),
					new ArrayList(), new ArrayList(), null };
		childsParentsDictMap = new short[] { 19, 17, 18, 15, 14, 12, 16, 4 };
		childEndIndex=7;
		dtoDictIndex = 11;
		dtoGroupIndex = 1;
	}

	/**
	 * Get method for field PK<br>
	 * 
	 * @return String
	 */
	public String getPk() {
		return (String) values[Pk];
	}

	/**
	 * Set method for field PK<br>
	 */
	public void setPk(String pk) {
		modified[Pk] = 1;
		values[Pk] = pk;
	}

	/**
	 * Get method for field STUDY_PK<br>
	 * 
	 * @return String
	 */
	public String getStudyPk() {
		return (String) values[StudyPk];
	}

	/**
	 * Set method for field STUDY_PK<br>
	 */
	public void setStudyPk(String studyPk) {
		modified[StudyPk] = 1;
		values[StudyPk] = studyPk;
	}

	/**
	 * Get method for field MODALITY<br>
	 * Description: Modality<br>
	 * 
	 * @return String
	 */
	public String getModality() {
		return (String) values[Modality];
	}

	/**
	 * Set method for field MODALITY<br>
	 * Description: Modality<br>
	 */
	public void setModality(String modality) {
		modified[Modality] = 1;
		values[Modality] = modality;
	}

	/**
	 * Get method for field SERIES NUMBER<br>
	 * Description: Series Number<br>
	 * 
	 * @return int
	 */
	public int getSeriesNumberIntValue() {
		// The IntValue getters unbox, so an unset field throws NullPointerException.
		return ((Integer) values[SeriesNumber]).intValue();
	}

	/**
	 * Get method for field SERIES NUMBER<br>
	 * Description: Series Number<br>
	 * 
	 * @return Integer
	 */
	public Integer getSeriesNumber() {
		return (Integer) values[SeriesNumber];
	}

	/**
	 * Set method for field SERIES NUMBER<br>
	 * Description: Series Number<br>
	 */
	public void setSeriesNumber(int i) {
		modified[SeriesNumber] = 1;
		values[SeriesNumber] = new Integer(i);
	}

	/**
	 * Set method for field SERIES NUMBER<br>
	 * Description: Series Number<br>
	 */
	public void setSeriesNumber(Integer seriesNumber) {
		modified[SeriesNumber] = 1;
		values[SeriesNumber] = seriesNumber;
	}

	/**
	 * Get method for field SERIES UID<br>
	 * Description: Series UID<br>
	 * 
	 * @return String
	 */

	public String getSeriesUID() {
		return (String) values[SeriesUID];
	}

	/**
	 * Set method for field SERIES UID<br>
	 * Description: Series UID<br>
	 */
	public void setSeriesUID(String seriesUID) {
		modified[SeriesUID] = 1;
		values[SeriesUID] = seriesUID;
	}

	/**
	 * Get method for field NUMBER OF SERIES RELATED INSTANCES<br>
	 * Description: Number of Series Related Instances<br>
	 * 
	 * @return int
	 */
	public int getNumberOfSeriesRelatedInstancesIntValue() {
		return ((Integer) values[NumberOfSeriesRelatedInstances])
				.intValue();
	}

	/**
	 * Get method for field NUMBER OF SERIES RELATED INSTANCES<br>
	 * Description: Number of Series Related Instances<br>
	 * 
	 * @return Integer
	 */
	public Integer getNumberOfSeriesRelatedInstances() {
		return (Integer) values[NumberOfSeriesRelatedInstances];
	}

	/**
	 * Set method for field NUMBER OF SERIES RELATED INSTANCES<br>
	 * Description: Number of Series Related Instances<br>
	 */
	public void setNumberOfSeriesRelatedInstances(int i) {
		modified[NumberOfSeriesRelatedInstances] = 1;
		values[NumberOfSeriesRelatedInstances] = new Integer(i);
	}

	/**
	 * Set method for field NUMBER OF SERIES RELATED INSTANCES<br>
	 * Description: Number of Series Related Instances<br>
	 */
	
	public void setNumberOfSeriesRelatedInstances(Integer numberOfSeriesRelatedInstances) {
		modified[NumberOfSeriesRelatedInstances] = 1;
		values[NumberOfSeriesRelatedInstances] = numberOfSeriesRelatedInstances;
	}

	/**
	 * Get method for field PERFORMED PROCEDURE STEP ID<br>
	 * Description: Performed Procedure Step ID<br>
	 * 
	 * @return String
	 */
	public String getPerformedProcedureStepID() {
		return (String) values[PerformedProcedureStepID];
	}

	/**
	 * Set method for field PERFORMED PROCEDURE STEP ID<br>
	 * Description: Performed Procedure Step ID<br>
	 */
	public void setPerformedProcedureStepID(String performedProcedureStepID) {
		modified[PerformedProcedureStepID] = 1;
		values[PerformedProcedureStepID] = performedProcedureStepID;
	}

	/**
	 * Get method for field PERFORMED PROCEDURE STEP START DATE/TIME<br>
	 * Description: Performed Procedure Step Start Date/Time<br>
	 * 
	 * @return Date
	 */
	public Date getPerformedProcedureStepStartDateTime() {
		return (Date) values[PerformedProcedureStepStartDateTime];
	}

	/**
	 * Set method for field PERFORMED PROCEDURE STEP START DATE/TIME<br>
	 * Description: Performed Procedure Step Start Date/Time<br>
	 */
	public void setPerformedProcedureStepStartDateTime(
			Date performedProcedureStepStartDateTime) {
		modified[PerformedProcedureStepStartDateTime] = 1;
		values[PerformedProcedureStepStartDateTime] = performedProcedureStepStartDateTime;
	}

	/**
	 * Get method for field LATERALITY<br>
	 * Description: Laterality<br>
	 * 
	 * @return String
	 */
	public String getLaterality() {
		return (String) values[Laterality];
	}

	/**
	 * Set method for field LATERALITY<br>
	 * Description: Laterality<br>
	 */
	public void setLaterality(String laterality) {
		modified[Laterality] = 1;
		values[Laterality] = laterality;
	}

	/**
	 * Get method for field SERIES DATE/TIME<br>
	 * Description: Series Date/Time<br>
	 * 
	 * @return Date
	 */
	public Date getSeriesDateTime() {
		return (Date) values[SeriesDateTime];
	}

	/**
	 * Set method for field SERIES DATE/TIME<br>
	 * Description: Series Date/Time<br>
	 */
	public void setSeriesDateTime(Date seriesDateTime) {
		modified[SeriesDateTime] = 1;
		values[SeriesDateTime] = seriesDateTime;
	}

	/**
	 * Get method for field PROTOCOL NAME<br>
	 * Description: Protocol Name<br>
	 * 
	 * @return String
	 */
	public String getProtocolName() {
		return (String) values[ProtocolName];
	}

	/**
	 * Set method for field PROTOCOL NAME<br>
	 * Description: Protocol Name<br>
	 */
	public void setProtocolName(String protocolName) {
		modified[ProtocolName] = 1;
		values[ProtocolName] = protocolName;
	}

	/**
	 * Get method for field SERIES DESCRIPTION<br>
	 * Description: Series Description<br>
	 * 
	 * @return String
	 */
	public String getSeriesDescription() {
		return (String) values[SeriesDescription];
	}

	/**
	 * Set method for field SERIES DESCRIPTION<br>
	 * Description: Series Description<br>
	 */
	public void setSeriesDescription(String seriesDescription) {
		modified[SeriesDescription] = 1;
		values[SeriesDescription] = seriesDescription;
	}

	/**
	 * Get method for field BODY PART EXAMINED<br>
	 * Description: Body Part Examined<br>
	 * 
	 * @return String
	 */
	public String getBodyPartExamined() {
		return (String) values[BodyPartExamined];
	}

	/**
	 * Set method for field BODY PART EXAMINED<br>
	 * Description: Body Part Examined<br>
	 */
	public void setBodyPartExamined(String bodyPartExamined) {
		modified[BodyPartExamined] = 1;
		values[BodyPartExamined] = bodyPartExamined;
	}

	/**
	 * Get method for field PATIENT POSITION<br>
	 * Description: Patient Position<br>
	 * 
	 * @return String
	 */
	public String getPatientPosition() {
		return (String) values[PatientPosition];
	}

	/**
	 * Set method for field PATIENT POSITION<br>
	 * Description: Patient Position<br>
	 */
	public void setPatientPosition(String patientPosition) {
		modified[PatientPosition] = 1;
		values[PatientPosition] = patientPosition;
	}

	/**
	 * Get method for field SMALLEST PIXEL VALUE IN SERIES<br>
	 * Description: Smallest Pixel Value in Series<br>
	 * 
	 * @return int
	 */
	public int getSmallestPixelValueInSeriesIntValue() {
		return ((Integer) values[SmallestPixelValueInSeries])
				.intValue();
	}

	/**
	 * Get method for field SMALLEST PIXEL VALUE IN SERIES<br>
	 * Description: Smallest Pixel Value in Series<br>
	 * 
	 * @return Integer
	 */
	public Integer getSmallestPixelValueInSeries() {
		return (Integer) values[SmallestPixelValueInSeries];
	}

	/**
	 * Set method for field SMALLEST PIXEL VALUE IN SERIES<br>
	 * Description: Smallest Pixel Value in Series<br>
	 */
	public void setSmallestPixelValueInSeries(int i) {
		modified[SmallestPixelValueInSeries] = 1;
		values[SmallestPixelValueInSeries] = new Integer(i);
	}

	/**
	 * Set method for field SMALLEST PIXEL VALUE IN SERIES<br>
	 * Description: Smallest Pixel Value in Series<br>
	 */
	public void setSmallestPixelValueInSeries(Integer smallestPixelValueInSeries) {
		modified[SmallestPixelValueInSeries] = 1;
		values[SmallestPixelValueInSeries] = smallestPixelValueInSeries;
	}

	/**
	 * Get method for field LARGEST PIXEL VALUE IN SERIES<br>
	 * Description: Largest Pixel Value in Series<br>
	 * 
	 * @return int
	 */
	public int getLargestPixelValueInSeriesIntValue() {
		return ((Integer) values[LargestPixelValueInSeries])
				.intValue();
	}

	/**
	 * Get method for field LARGEST PIXEL VALUE IN SERIES<br>
	 * Description: Largest Pixel Value in Series<br>
	 * 
	 * @return Integer
	 */
	public Integer getLargestPixelValueInSeries() {
		return (Integer) values[LargestPixelValueInSeries];
	}

	/**
	 * Set method for field LARGEST PIXEL VALUE IN SERIES<br>
	 * Description: Largest Pixel Value in Series<br>
	 */
	public void setLargestPixelValueInSeries(int i) {
		modified[LargestPixelValueInSeries] = 1;
		values[LargestPixelValueInSeries] = new Integer(i);
	}

	/**
	 * Set method for field LARGEST PIXEL VALUE IN SERIES<br>
	 * Description: Largest Pixel Value in Series<br>
	 */
	public void setLargestPixelValueInSeries(Integer largestPixelValueInSeries) {
		modified[LargestPixelValueInSeries] = 1;
		values[LargestPixelValueInSeries] = largestPixelValueInSeries;
	}

	/**
	 * Get method for field PERFORMED PROCEDURE STEP DESCRIPTION<br>
	 * Description: Performed Procedure Step Description<br>
	 * 
	 * @return String
	 */
	public String getPerformedProcedureStepDescription() {
		return (String) values[PerformedProcedureStepDescription];
	}

	/**
	 * Set method for field PERFORMED PROCEDURE STEP DESCRIPTION<br>
	 * Description: Performed Procedure Step Description<br>
	 */
	public void setPerformedProcedureStepDescription(
			String performedProcedureStepDescription) {
		modified[PerformedProcedureStepDescription] = 1;
		values[PerformedProcedureStepDescription] = performedProcedureStepDescription;
	}

	/**
	 * Get method for field COMMENTS ON THE PERFORMED PROCEDURE STEP<br>
	 * Description: Comments on the Performed Procedure Step<br>
	 * 
	 * @return String
	 */
	public String getCommentsOnThePerformedProcedureStep() {
		return (String) values[CommentsOnThePerformedProcedureStep];
	}

	/**
	 * Set method for field COMMENTS ON THE PERFORMED PROCEDURE STEP<br>
	 * Description: Comments on the Performed Procedure Step<br>
	 */
	public void setCommentsOnThePerformedProcedureStep(
			String commentsOnThePerformedProcedureStep) {
		modified[CommentsOnThePerformedProcedureStep] = 1;
		values[CommentsOnThePerformedProcedureStep] = commentsOnThePerformedProcedureStep;
	}

	/**
	 * Get method for field USER COMMENT 1<br>
	 * Description: User Comment 1<br>
	 * 
	 * @return String
	 */
	public String getUserComment1() {
		return (String) values[UserComment1];
	}

	/**
	 * Set method for field USER COMMENT 1<br>
	 * Description: User Comment 1<br>
	 */
	public void setUserComment1(String userComment1) {
		modified[UserComment1] = 1;
		values[UserComment1] = userComment1;
	}

	/**
	 * Get method for field USER COMMENT 2<br>
	 * Description: User Comment 2<br>
	 * 
	 * @return String
	 */
	public String getUserComment2() {
		return (String) values[UserComment2];
	}

	/**
	 * Set method for field USER COMMENT 2<br>
	 * Description: User Comment 2<br>
	 */
	public void setUserComment2(String userComment2) {
		modified[UserComment2] = 1;
		values[UserComment2] = userComment2;
	}

	/**
	 * Get method for field STORE_DATE_TIME<br>
	 * 
	 * @return Date
	 */
	public Date getStoreDateTime() {
		return (Date) values[StoreDateTime];
	}

	/**
	 * Set method for field STORE_DATE_TIME<br>
	 */
	public void setStoreDateTime(Date storeDateTime) {
		modified[StoreDateTime] = 1;
		values[StoreDateTime] = storeDateTime;
	}

	/**
	 * Get method for all attribute values.
	 * 
	 * @return Object[]
	 */
	@Override
	public Object[] getValues() {
		return values;
	}

	/**
	 * Set method for all attribute values.
	 * 
	 * @return void
	 */

	public void setValues(Object[] values) {
		// Every field is marked modified whenever the whole array is replaced. The new array
		// should have all 21 slots.
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * set method for a field identified by his tag
	 * 
	 * @return void
	 * @param tag
	 * @param value
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == Pk) {
			setPk((String) value);
		} else if (tag == StudyPk) {
			setStudyPk((String) value);
		} else if (tag == Modality) {
			setModality((String) value);
		} else if (tag == SeriesNumber) {
			// Values that are not Integer are converted through their string form. A non-numeric
			// value throws NumberFormatException, and null becomes the string "null", which also
			// throws.
			if (value instanceof Integer)
				setSeriesNumber((Integer) value);
			else
				setSeriesNumber(new Integer(value + ""));
		} else if (tag == SeriesUID) {
			setSeriesUID((String) value);
		} else if (tag == NumberOfSeriesRelatedInstances) {
			if (value instanceof Integer)
				setNumberOfSeriesRelatedInstances((Integer) value);
			else
				setNumberOfSeriesRelatedInstances(new Integer(value + ""));
		} else if (tag == PerformedProcedureStepID) {
			setPerformedProcedureStepID((String) value);
		} else if (tag == PerformedProcedureStepStartDateTime) {
			// A value of the wrong type throws ClassCastException from the cast.
			setPerformedProcedureStepStartDateTime((Date) value);
		} else if (tag == Laterality) {
			setLaterality((String) value);
		} else if (tag == SeriesDateTime) {
			setSeriesDateTime((Date) value);
		} else if (tag == ProtocolName) {
			setProtocolName((String) value);
		} else if (tag == SeriesDescription) {
			setSeriesDescription((String) value);
		} else if (tag == BodyPartExamined) {
			setBodyPartExamined((String) value);
		} else if (tag == PatientPosition) {
			setPatientPosition((String) value);
		} else if (tag == SmallestPixelValueInSeries) {
			if (value instanceof Integer)
				setSmallestPixelValueInSeries((Integer) value);
			else
				setSmallestPixelValueInSeries(new Integer(value + ""));
		} else if (tag == LargestPixelValueInSeries) {
			if (value instanceof Integer)
				setLargestPixelValueInSeries((Integer) value);
			else
				setLargestPixelValueInSeries(new Integer(value + ""));
		} else if (tag == PerformedProcedureStepDescription) {
			setPerformedProcedureStepDescription((String) value);
		} else if (tag == CommentsOnThePerformedProcedureStep) {
			setCommentsOnThePerformedProcedureStep((String) value);
		} else if (tag == UserComment1) {
			setUserComment1((String) value);
		} else if (tag == UserComment2) {
			setUserComment2((String) value);
		} else if (tag == StoreDateTime) {
			setStoreDateTime((Date) value);
		} else {
			// An index outside 0 to 20 throws instead of being ignored.
			throw new Exception("Unknown SeriesDto Tag:" + tag);
		}
	}

	/**
	 * get method for child object.
	 * 
	 * @return ArrayList
	 */
	public ArrayList<InstanceDto> getInstances() {
		return ((ArrayList<InstanceDto>) childsParents[Child_instances]);
	}

	/**
	 * set method for child object, also sets this series as parent of each instance
	 * 
	 * @return void
	 */
	public void setInstances(ArrayList<InstanceDto> instances) {
		childsParents[Child_instances] = instances;
		// A null list is stored as is, and no parent links are set.
		for (int i = 0; (instances != null) && (i < instances.size()); i++) {
			instances.get(i).setSeries(this);
		}
	}

	/**
	 * add method for child object
	 * 
	 * @return void
	 */
	public void addInstance(InstanceDto instance) {
		((ArrayList<InstanceDto>) childsParents[Child_instances])
				.add(instance);
		instance.setSeries(this);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeInstance(InstanceDto instance) {

		((ArrayList<InstanceDto>) childsParents[Child_instances])
				.remove(instance);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeInstance(int instance_index) {

		((ArrayList<InstanceDto>) childsParents[Child_instances])
				.remove(instance_index);
	}

	/*
	 * @return StudyDto
	 */
	@XmlTransient
	public StudyDto getStudy() {
		return ((StudyDto) childsParents[Parent_study]);
	}

	/**
	 * set method for parent object
	 * 
	 * @return void
	 */
	public void setStudy(StudyDto study) {
		childsParents[Parent_study] = study;
	}

	/**
	 * get method for child object.
	 * 
	 * @return EquipmentDto
	 */
	public EquipmentDto getEquipment() {
		return ((EquipmentDto) childsParents[Child_equipment]);
	}

	/**
	 * set method for child object
	 * 
	 * @return void
	 */
	public void setEquipment(EquipmentDto equipment) {
		childsParents[Child_equipment] = equipment;
	}

	/**
	 * get method for child object.
	 * 
	 * @return ArrayList
	 */
	public ArrayList<FileLocationDto> getFileLocations() {
		return ((ArrayList<FileLocationDto>) childsParents[Child_fileLocations]);
	}

	/**
	 * set method for child object
	 * 
	 * @return void
	 */
	public void setFileLocations(
			ArrayList<FileLocationDto> fileLocations) {
		childsParents[Child_fileLocations] = fileLocations;
	}

	/**
	 * add method for child object
	 * 
	 * @return void
	 */
	public void addFileLocation(FileLocationDto fileLocation) {
		((ArrayList<FileLocationDto>) childsParents[Child_fileLocations])
				.add(fileLocation);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeFileLocation(FileLocationDto fileLocation) {

		((ArrayList<FileLocationDto>) childsParents[Child_fileLocations])
				.remove(fileLocation);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeFileLocation(int fileLocation_index) {

		((ArrayList<FileLocationDto>) childsParents[Child_fileLocations])
				.remove(fileLocation_index);
	}

	/**
	 * get method for child object.
	 * 
	 * @return ArrayList
	 */
	public ArrayList<SeriesRequestAttributeDto> getSeriesRequestAttribute() {
		return ((ArrayList<SeriesRequestAttributeDto>) childsParents[Child_SeriesRequestAttribute]);
	}

	/**
	 * set method for child object
	 * 
	 * @return void
	 */
	public void setSeriesRequestAttribute(
			ArrayList<SeriesRequestAttributeDto> seriesRequestAttribute) {
		childsParents[Child_SeriesRequestAttribute] = seriesRequestAttribute;
	}

	/**
	 * add method for child object
	 * 
	 * @return void
	 */
	public void addSeriesRequestAttribute(
			SeriesRequestAttributeDto seriesRequestAttribute) {
		((ArrayList<SeriesRequestAttributeDto>) childsParents[Child_SeriesRequestAttribute])
				.add(seriesRequestAttribute);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeSeriesRequestAttribute(
			SeriesRequestAttributeDto seriesRequestAttribute) {

		((ArrayList<SeriesRequestAttributeDto>) childsParents[Child_SeriesRequestAttribute])
				.remove(seriesRequestAttribute);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeSeriesRequestAttribute(
			int seriesRequestAttribute_index) {

		((ArrayList<SeriesRequestAttributeDto>) childsParents[Child_SeriesRequestAttribute])
				.remove(seriesRequestAttribute_index);
	}

	/**
	 * get method for child object.
	 * 
	 * @return ArrayList
	 */
	public ArrayList<SeriesPerformedProtDto> getSeriesPerformedProt() {
		return ((ArrayList<SeriesPerformedProtDto>) childsParents[Child_SeriesPerformedProt]);
	}

	/**
	 * set method for child object
	 * 
	 * @return void
	 */
	public void setSeriesPerformedProt(
			ArrayList<SeriesPerformedProtDto> seriesPerformedProt) {
		childsParents[Child_SeriesPerformedProt] = seriesPerformedProt;
	}

	/**
	 * add method for child object
	 * 
	 * @return void
	 */
	public void addSeriesPerformedProt(
			SeriesPerformedProtDto seriesPerformedProt) {
		((ArrayList<SeriesPerformedProtDto>) childsParents[Child_SeriesPerformedProt])
				.add(seriesPerformedProt);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeSeriesPerformedProt(
			SeriesPerformedProtDto seriesPerformedProt) {

		((ArrayList<SeriesPerformedProtDto>) childsParents[Child_SeriesPerformedProt])
				.remove(seriesPerformedProt);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeSeriesPerformedProt(int seriesPerformedProt_index) {

		((ArrayList<SeriesPerformedProtDto>) childsParents[Child_SeriesPerformedProt])
				.remove(seriesPerformedProt_index);
	}

	/**
	 * get method for child object.
	 * 
	 * @return ArrayList
	 */
	public ArrayList<PerformedProcedureStepSeqDto> getPerformedProcedureStepSeq() {
		return ((ArrayList<PerformedProcedureStepSeqDto>) childsParents[Child_PerformedProcedureStepSeq]);
	}

	/**
	 * set method for child object
	 * 
	 * @return void
	 */
	public void setPerformedProcedureStepSeq(
			ArrayList<PerformedProcedureStepSeqDto> performedProcedureStepSeq) {
		childsParents[Child_PerformedProcedureStepSeq] = performedProcedureStepSeq;
	}

	/**
	 * add method for child object
	 * 
	 * @return void
	 */
	public void addPerformedProcedureStepSeq(
			PerformedProcedureStepSeqDto performedProcedureStepSeq) {
		((ArrayList<PerformedProcedureStepSeqDto>) childsParents[Child_PerformedProcedureStepSeq])
				.add(performedProcedureStepSeq);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removePerformedProcedureStepSeq(
			PerformedProcedureStepSeqDto performedProcedureStepSeq) {

		((ArrayList<PerformedProcedureStepSeqDto>) childsParents[Child_PerformedProcedureStepSeq])
				.remove(performedProcedureStepSeq);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removePerformedProcedureStepSeq(
			int performedProcedureStepSeq_index) {

		((ArrayList<PerformedProcedureStepSeqDto>) childsParents[Child_PerformedProcedureStepSeq])
				.remove(performedProcedureStepSeq_index);
	}

	/**
	 * get method for child object.
	 * 
	 * @return ArrayList
	 */
	public ArrayList<SeriesPhysicianDto> getSeriesPhysicians() {
		return ((ArrayList<SeriesPhysicianDto>) childsParents[Child_SeriesPhysicians]);
	}

	/**
	 * set method for child object
	 * 
	 * @return void
	 */
	public void setSeriesPhysicians(
			ArrayList<SeriesPhysicianDto> seriesPhysicians) {
		childsParents[Child_SeriesPhysicians] = seriesPhysicians;
	}

	/**
	 * add method for child object
	 * 
	 * @return void
	 */
	public void addSeriesPhysician(SeriesPhysicianDto seriesPhysician) {
		((ArrayList<SeriesPhysicianDto>) childsParents[Child_SeriesPhysicians])
				.add(seriesPhysician);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeSeriesPhysician(SeriesPhysicianDto seriesPhysician) {

		((ArrayList<SeriesPhysicianDto>) childsParents[Child_SeriesPhysicians])
				.remove(seriesPhysician);
	}

	/**
	 * remove method for child object
	 * 
	 * @return void
	 */
	public void removeSeriesPhysician(int seriesPhysician_index) {

		((ArrayList<SeriesPhysicianDto>) childsParents[Child_SeriesPhysicians])
				.remove(seriesPhysician_index);
	}

	// the dictionary indexes are the ones listed in childsParentsDictMap
	public Object getDto(int dtoDictIndex) throws Exception {
		// These dictionary indexes must match childsParentsDictMap from the constructor: 19
		// instances, 17 equipment, 18 fileLocations, 15 request attributes, 14 performed protocol,
		// 12 procedure step sequence, 16 physicians, 4 study.
		if (dtoDictIndex == 19) {
			return childsParents[Child_instances];
		} else if (dtoDictIndex == 4) {
			return childsParents[Parent_study];
		} else if (dtoDictIndex == 17) {
			return childsParents[Child_equipment];
		} else if (dtoDictIndex == 18) {
			return childsParents[Child_fileLocations];
		} else if (dtoDictIndex == 15) {
			return childsParents[Child_SeriesRequestAttribute];
		} else if (dtoDictIndex == 14) {
			return childsParents[Child_SeriesPerformedProt];
		} else if (dtoDictIndex == 12) {
			return childsParents[Child_PerformedProcedureStepSeq];
		} else if (dtoDictIndex == 16) {
			return childsParents[Child_SeriesPhysicians];
		} else {
			throw new Exception("getDto .. Unknown dtoDictIndex"
					+ dtoDictIndex + "");
		}

	}

	public void addOrSetDto(DtoBase obj) throws Exception {
		short dtoDictIndex = obj.getDtoDictIndex();

		// Instances are the only children that get their parent link set here. Other list children
		// are appended without a back reference, while study and equipment replace the current
		// value.
		if (dtoDictIndex == 19) {

			((ArrayList) (childsParents[Child_instances])).add(obj);
			((InstanceDto) obj).setSeries(this);

		} else if (dtoDictIndex == 4) {

			childsParents[Parent_study] = obj;

		} else if (dtoDictIndex == 17) {

			childsParents[Child_equipment] = obj;

		} else if (dtoDictIndex == 18) {

			((ArrayList) (childsParents[Child_fileLocations])).add(obj);

		} else if (dtoDictIndex == 15) {

			((ArrayList) (childsParents[Child_SeriesRequestAttribute])).add(obj);

		} else if (dtoDictIndex == 14) {

			((ArrayList) (childsParents[Child_SeriesPerformedProt])).add(obj);

		} else if (dtoDictIndex == 12) {

			((ArrayList) (childsParents[Child_PerformedProcedureStepSeq]))
					.add(obj);

		} else if (dtoDictIndex == 16) {

			((ArrayList) (childsParents[Child_SeriesPhysicians])).add(obj);

		} else {
			throw new Exception("addDto .. Unknown dtoDictIndex"
					+ dtoDictIndex + "");
		}

	}

	public void setDto(int dtoDictIndex, Object obj) throws Exception {
		if (dtoDictIndex == 19) {

			// Passing null clears the slot. Later add*, get*List and dump loops would then fail
			// with NullPointerException on the null list.
			childsParents[Child_instances] = obj;
			if (obj == null)
				return;
			ArrayList list = (ArrayList) obj;

			// das setzt den parent
			for (int i = 0; (list != null) && (i < list.size()); i++) {
				((InstanceDto) list.get(i)).setSeries(this);
			}

		} else if (dtoDictIndex == 4) {

			childsParents[Parent_study] = obj;
			if (obj == null)
				return;

		} else if (dtoDictIndex == 17) {

			childsParents[Child_equipment] = obj;
			if (obj == null)
				return;

		} else if (dtoDictIndex == 18) {

			childsParents[Child_fileLocations] = obj;
			if (obj == null)
				return;

		} else if (dtoDictIndex == 15) {

			childsParents[Child_SeriesRequestAttribute] = obj;
			if (obj == null)
				return;

		} else if (dtoDictIndex == 14) {

			childsParents[Child_SeriesPerformedProt] = obj;
			if (obj == null)
				return;

		} else if (dtoDictIndex == 12) {

			childsParents[Child_PerformedProcedureStepSeq] = obj;
			if (obj == null)
				return;

		} else if (dtoDictIndex == 16) {

			childsParents[Child_SeriesPhysicians] = obj;
			if (obj == null)
				return;

		} else {
			throw new Exception("addDto .. Unknown dtoDictIndex"
					+ dtoDictIndex + "");
		}

	}

	public FilterElement createFilterElement(Filter f,
			FilterElement parentfel, boolean isORRelation) {

		FilterElement fel = null;

		// with a parent element the result is joined to it
		if (parentfel != null)
			fel = f.createFetchResultAndRelationJoin(parentfel,
					new SeriesDtoHandle());
		else
			fel = f.createFetchResultAndRelation(new SeriesDtoHandle());

		FilterGroup fgrp = null;

		// Every non-null attribute becomes an equality condition on its index. The first condition
		// picks OR or AND for the group; later ones open OR groups of their own when
		// isORRelation is set, else they are added with setANDValue.
		for (int i = 0; i < values.length; i++) {

			if (values[i] != null) {

				FilterValue fv = new FilterValue(i, "=", values[i]);

				if (fgrp == null) {

					if (isORRelation)
						fgrp = fel.createORFilterGroup(fv);
					else
						fgrp = fel.createANDFilterGroup(fv);

				} else if (isORRelation) {

					fel.createORFilterGroup(fv);

				} else {

					fgrp.setANDValue(fv);

				}

			}

		}

		return fel;
	}

	@Override
	public String toString() {
		return toStringDto(false, false);
	}

	public String toStringDto(boolean dumpChilds, boolean dumpAll) {

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Errors during the dump are printed, and whatever was written before the failure is still
		// returned.
		try {
			try {
				dumpDto(out, dumpChilds, dumpAll);
			} finally {
				out.close();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return out.toString();

	}

	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
		try {
			dumpDto(out, dumpChilds, dumpAll, new HashMap());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// the map holds the dto types already dumped, so that loops end
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll,
			HashMap map) throws Exception {

		out
				.write("*********************** d u m p D t o SeriesDto ****** S T A R T ******\n"
						.getBytes());
		out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
		out.write(("********  studyPk = '" + values[StudyPk] + "'\n")
				.getBytes());
		out.write(("********  modality = '" + values[Modality] + "'\n")
				.getBytes());
		out.write(("********  seriesNumber = '"
				+ values[SeriesNumber] + "'\n").getBytes());
		out.write(("********  seriesUID = '" + values[SeriesUID] + "'\n")
				.getBytes());
		out
				.write(("********  numberOfSeriesRelatedInstances = '"
						+ values[NumberOfSeriesRelatedInstances] + "'\n")
						.getBytes());
		out
				.write(("********  performedProcedureStepID = '"
						+ values[PerformedProcedureStepID] + "'\n")
						.getBytes());
		out
				.write(("********  performedProcedureStepStartDateTime = '"
						+ values[PerformedProcedureStepStartDateTime] + "'\n")
						.getBytes());
		out.write(("********  laterality = '"
				+ values[Laterality] + "'\n").getBytes());
		out.write(("********  seriesDateTime = '"
				+ values[SeriesDateTime] + "'\n").getBytes());
		out.write(("********  protocolName = '"
				+ values[ProtocolName] + "'\n").getBytes());
		out.write(("********  seriesDescription = '"
				+ values[SeriesDescription] + "'\n").getBytes());
		out.write(("********  bodyPartExamined = '"
				+ values[BodyPartExamined] + "'\n").getBytes());
		out.write(("********  patientPosition = '"
				+ values[PatientPosition] + "'\n").getBytes());
		out
				.write(("********  smallestPixelValueInSeries = '"
						+ values[SmallestPixelValueInSeries] + "'\n")
						.getBytes());
		out
				.write(("********  largestPixelValueInSeries = '"
						+ values[LargestPixelValueInSeries] + "'\n")
						.getBytes());
		out
				.write(("********  performedProcedureStepDescription = '" + values[PerformedProcedureStepDescription]
						+ "'\n").getBytes());
		out
				.write(("********  commentsOnThePerformedProcedureStep = '"
						+ values[CommentsOnThePerformedProcedureStep] + "'\n")
						.getBytes());
		out.write(("********  userComment1 = '"
				+ values[UserComment1] + "'\n").getBytes());
		out.write(("********  userComment2 = '"
				+ values[UserComment2] + "'\n").getBytes());
		out.write(("********  StoreDateTime = '" + values[StoreDateTime] + "'\n")
				.getBytes());

		// Marking SeriesDto as dumped stops children from dumping this series again. Each branch
		// gets a clone of the map, so siblings do not block each other.
		map.put("SeriesDto", null);

		if (dumpChilds || dumpAll) {

			// Without dumpAll, only direct children are dumped. Their own children are skipped
			// because dumpChilds is cleared.
			if (!dumpAll)
				dumpChilds = false;

			if (map.containsKey("InstanceDto") == false) {

				Iterator it = ((ArrayList) (childsParents[Child_instances]))
						.iterator();

				while (it.hasNext()) {

					// A failure in one child dump writes an error line, and the loop continues
					// with the next child.
					try {

						((InstanceDto) it.next()).dumpDto(out, dumpChilds,
								dumpAll, (HashMap) map.clone());

					} catch (Exception e) {

						out
								.write("Err.... object null ?? instances\n"
										.getBytes());
					}
				}
			}

			// A null study or equipment throws NullPointerException. It is caught and written as
			// an error line instead of stopping the dump.
			try {
				if (map.containsKey("StudyDto") == false)
					((StudyDto) (childsParents[Parent_study])).dumpDto(out,
							dumpChilds, dumpAll, (HashMap) map.clone());

			} catch (Exception e) {
				out.write("Err.... object null ?? study\n".getBytes());
			}

			try {
				if (map.containsKey("EquipmentDto") == false)
					((EquipmentDto) (childsParents[Child_equipment])).dumpDto(
							out, dumpChilds, dumpAll, (HashMap) map.clone());

			} catch (Exception e) {

				out.write("Err.... object null ?? equipment\n".getBytes());
			}

			if (map.containsKey("FileLocationDto") == false) {

				Iterator it = ((ArrayList) (childsParents[Child_fileLocations]))
						.iterator();

				while (it.hasNext()) {

					try {

						((FileLocationDto) it.next()).dumpDto(out, dumpChilds,
								dumpAll, (HashMap) map.clone());

					} catch (Exception e) {

						out.write("Err.... object null ?? fileLocations\n"
								.getBytes());
					}
				}
			}

			if (map.containsKey("SeriesRequestAttributeDto") == false) {

				Iterator it = ((ArrayList) (childsParents[Child_SeriesRequestAttribute]))
						.iterator();

				while (it.hasNext()) {

					try {

						((SeriesRequestAttributeDto) it.next()).dumpDto(out,
								dumpChilds, dumpAll, (HashMap) map.clone());

					} catch (Exception e) {

						out
								.write("Err.... object null ?? SeriesRequestAttribute\n"
										.getBytes());
					}
				}
			}

			if (map.containsKey("SeriesPerformedProtDto") == false) {

				Iterator it = ((ArrayList) (childsParents[Child_SeriesPerformedProt]))
						.iterator();

				while (it.hasNext()) {

					try {

						((SeriesPerformedProtDto) it.next()).dumpDto(out,
								dumpChilds, dumpAll, (HashMap) map.clone());

					} catch (Exception e) {

						out
								.write("Err.... object null ?? SeriesPerformedProt\n"
										.getBytes());
					}
				}
			}

			if (map.containsKey("PerformedProcedureStepSeqDto") == false) {

				Iterator it = ((ArrayList) (childsParents[Child_PerformedProcedureStepSeq]))
						.iterator();

				while (it.hasNext()) {

					try {

						((PerformedProcedureStepSeqDto) it.next()).dumpDto(out,
								dumpChilds, dumpAll, (HashMap) map.clone());

					} catch (Exception e) {

						out
								.write("Err.... object null ?? PerformedProcedureStepSeq\n"
										.getBytes());
					}
				}
			}

			if (map.containsKey("SeriesPhysicianDto") == false) {

				Iterator it = ((ArrayList) (childsParents[Child_SeriesPhysicians]))
						.iterator();

				while (it.hasNext()) {

					try {

						((SeriesPhysicianDto) it.next()).dumpDto(out,
								dumpChilds, dumpAll, (HashMap) map.clone());

					} catch (Exception e) {

						out
								.write("Err.... object null ?? SeriesPhysicians\n"
										.getBytes());
					}
				}
			}
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		super.writeExternal(out);

		// The write order must match readExternal exactly. The parent study goes second, between
		// instances and equipment, not in child index order.
		out.writeObject((ArrayList) childsParents[Child_instances]);
		out.writeObject((StudyDto) childsParents[Parent_study]);
		out.writeObject((EquipmentDto) childsParents[Child_equipment]);
		out.writeObject((ArrayList) childsParents[Child_fileLocations]);
		out.writeObject((ArrayList) childsParents[Child_SeriesRequestAttribute]);
		out.writeObject((ArrayList) childsParents[Child_SeriesPerformedProt]);
		out
				.writeObject((ArrayList) childsParents[Child_PerformedProcedureStepSeq]);
		out.writeObject((ArrayList) childsParents[Child_SeriesPhysicians]);

		out.flush();

	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {

		super.readExternal(in);

		// This reads back in the same order writeExternal wrote. The lists are replaced as a
		// whole, so the read objects keep whatever parent links were serialized with them.
		childsParents[Child_instances] = (ArrayList) in.readObject();
		childsParents[Parent_study] = (StudyDto) in.readObject();
		childsParents[Child_equipment] = (EquipmentDto) in.readObject();
		childsParents[Child_fileLocations] = (ArrayList) in.readObject();
		childsParents[Child_SeriesRequestAttribute] = (ArrayList) in
				.readObject();
		childsParents[Child_SeriesPerformedProt] = (ArrayList) in.readObject();
		childsParents[Child_PerformedProcedureStepSeq] = (ArrayList) in
				.readObject();
		childsParents[Child_SeriesPhysicians] = (ArrayList) in.readObject();

	}

	public FileLocationDto getFirstFileLocation() throws Exception {

		ArrayList fileLoc = this.getFileLocations();

		// An empty list is logged and null is returned. A null list throws NullPointerException.
		if (fileLoc.size() > 0)
			return (FileLocationDto) fileLoc.get(0);
		else
			System.out
					.println("SeriesDto.getRootFileLocation ... not found .... "
							+ " fileLocations >" + fileLoc);

		return null;
	}

  public FileLocationDto getFileLocationForType(final String FLType)
      throws Exception {

    ArrayList fileLoc = this.getFileLocations();

    for (int i=0; i<fileLoc.size(); i++){
      FileLocationDto fl = (FileLocationDto) fileLoc.get(i);
      // getDtype is compared on the stored value, so a location with a null type throws
      // NullPointerException. The first match wins. No match throws instead of returning null.
      if (fl.getDtype().equals(FLType))
        return fl;
    }

    throw new Exception("no FileLocationDto found for FLType >"+FLType+" in flList >"+fileLoc);
  }  
  
  
  public FileLocationDto getFileLocationForAet(final String CalledAet)
      throws Exception {

    ArrayList fileLoc = this.getFileLocations();

    for (int i=0; i<fileLoc.size(); i++){
      FileLocationDto fl = (FileLocationDto) fileLoc.get(i);
      // This returns the first location whose retrieve AE title equals CalledAet. A location with
      // a null AE title throws NullPointerException.
      if (fl.getRetrieveAETitle().equals(CalledAet))
        return fl;
    }

    throw new Exception("no FileLocationDto found for CalledAet >"+CalledAet+" in flList >"+fileLoc);
  }
	
	/**
	 * Maps each file location name to a SeriesFLMap of the instances stored there.
	 *
   * @return 
   * @throws Exception
   */   
	public HashMap getFileLocationMap() throws Exception {

		ArrayList fileLoc = this.getFileLocations();
		ArrayList instList = this.getInstances();

		HashMap map = new HashMap();


    for (int i=0; i<fileLoc.size(); i++){
    	
			FileLocationDto fl = (FileLocationDto)fileLoc.get(i);
			// Location names must be unique. Otherwise one SeriesFLMap would overwrite another.
			if (map.containsKey(fl.getFlName()))
				throw new Exception("seriesDto getFileLocationMapForAetOrType ... same FlName found two times !!"+fl);
			else{
			  SeriesFLMap mapInst = new SeriesFLMap(fl);
				map.put(fl.getFlName(), mapInst);
			}
    }
		

    for (int a = 0; a < instList.size(); a++) {
      InstanceDto inst = (InstanceDto) instList.get(a);

      // Instances without an flList or md5List are only logged, so they appear under no location.
      if (inst.getFlList()==null||inst.getMd5List()==null)
      	System.out.println("inst.getFlList()==null||inst.getTsxList() !!!!!!!! ");
      else {

        java.util.StringTokenizer strtk = new java.util.StringTokenizer(inst
            .getFlList(), ",");

        java.util.StringTokenizer strtkM = new java.util.StringTokenizer(inst
            .getMd5List(), ",");

        // The flList and md5List tokens are paired by position. An unknown location name gives a
        // NullPointerException from map.get, and a shorter md5List throws NoSuchElementException.
        while (strtk.hasMoreElements()) {

          ((SeriesFLMap) map.get((String)strtk.nextElement()))
              .put(inst.getSopInstanceUID(), new SeriesFLMapInstance(inst, (String) strtkM.nextElement()));

        }
      }
    }


		return map;

	}



  /**
   * @param onlyFLcalled  if set, only FLs with this retrieve AE title are added
   * @param onlyFlType    if set, only FLs of this type are added
   * @return 
   * @throws Exception
   */   
	public HashMap getFLInstanceMap(final String onlyFLcalled, final String onlyFlType) throws Exception {

		// This start time is captured but never read later in this method.
		final long stop = System.currentTimeMillis();
		
		ArrayList fileLoc = this.getFileLocations();
		ArrayList instList = this.getInstances();

		HashMap flMap = new HashMap();
    for (int i=0; i<fileLoc.size(); i++){
			FileLocationDto fl = (FileLocationDto)fileLoc.get(i);
			if (flMap.containsKey(fl.getFlName()))	
				throw new Exception("seriesDto getFLInstanceMap ... same FlName found two times !!"+fl);
			else
				flMap.put(fl.getFlName(), fl);
    }
		
		HashMap map = new HashMap();

		for (int a = 0; a < instList.size(); a++) {

			InstanceDto inst = (InstanceDto) instList.get(a);

			// Instances without an flList or md5List are silently left out of the result.
			if (inst.getFlList()!=null&&inst.getMd5List()!=null) {
				java.util.StringTokenizer strtk = new java.util.StringTokenizer(
						inst.getFlList(), ",");

				java.util.StringTokenizer strtkM = new java.util.StringTokenizer(
						inst.getMd5List(), ",");

				final FLInstanceList inMap = new FLInstanceList(inst);

				while (strtk.hasMoreElements()){

					final String flName = strtk.nextElement().toString();
					final String md5 = strtkM.nextElement().toString();
					final FileLocationDto fl = (FileLocationDto)flMap.get(flName);
					// An instance that names a location not attached to this series aborts the
					// whole call.
					if (fl==null)
						throw new Exception("unable to find FL of instance with name '"+flName+"' in series - series FLs :"+flMap.keySet().iterator().toString());

					// onlyFlType takes precedence. When it is set, onlyFLcalled is ignored. With
					// both null, every location is added.
					if (onlyFlType!=null){
						if (onlyFlType.equals(fl.getDtype()))
							inMap.add(fl, md5);
					}
					else if (onlyFLcalled!=null){
						if (onlyFLcalled.equals(fl.getRetrieveAETitle()))
							inMap.add(fl, md5);
					}
					else
						inMap.add(fl, md5);

				}

				// Instances whose locations were all filtered out still get an entry, with an
				// empty list.
				map.put(inst.getSopInstanceUID(), inMap);

			}
		}


		return map;

	}	



  /**
   * @param listTsxOrder a list of Tsx strings depending of the position they should appear in the map , 0 = most prefered
   * @return 
   * @throws Exception
   */   
	public HashMap getFLTsxInstanceMap(final ArrayList listTsxOrder, final String preferedDecompressTsx, boolean allowLossyDecompress) throws Exception {

		final long stop = System.currentTimeMillis();
		
		ArrayList fileLoc = this.getFileLocations();
		ArrayList instList = this.getInstances();

		HashMap flMap = new HashMap();

		System.out.println("SeriesDto.getFLTsxInstanceMap fileLoc.size >"+fileLoc.size()+
				" / instList.size >"+instList.size());
		
    // Location names must be unique within the series, because lookups by name would otherwise be
    // ambiguous. A duplicate aborts the call.
    for (int i=0; i<fileLoc.size(); i++){
			FileLocationDto fl = (FileLocationDto)fileLoc.get(i);
			if (flMap.containsKey(fl.getFlName()))	
				throw new Exception("seriesDto getFLTsxInstanceMap ... same FlName found two times !!"+fl);
			else
				flMap.put(fl.getFlName(), fl);
    }
		

    // This maps each syntax string to its preference rank, where 0 is the most preferred. If a
    // syntax appears twice in the list, the later position wins.
    HashMap tsxOrderMap = new HashMap();

    String[] listTsxOrderA = (String[]) listTsxOrder.toArray(new String[listTsxOrder.size()]);
    
    for (int i=0; i<listTsxOrderA.length;i++){
    	String tsx = listTsxOrderA[i];
    	// A null or empty entry aborts the whole call instead of being skipped.
    	if (tsx==null||tsx.length()==0)
    		throw new Exception("seriesDto getFLTsxInstanceMap item in listTsxOrder is null !!  listTsxOrder >"+listTsxOrder);
    	tsxOrderMap.put(tsx, new Integer(i));
    }
    
		HashMap map = new HashMap(instList.size());

    StringTokenizer strtk = null;
    StringTokenizer strtkTsx = null;
    
		for (int a = 0; a < instList.size(); a++) {

			InstanceDto inst = (InstanceDto) instList.get(a);

			final FLTsxInstanceList inMap = new FLTsxInstanceList(inst);
			
			// An instance with no flList or tsxList is logged and left out of the returned map.
			// Callers must expect missing SOP instance UIDs.
			if (inst.getFlList()==null||inst.getTsxList()==null)
				System.out.println("inst.getFlList()==null||inst.getTsxList() !!!!!!!! "+inst);
			else {
				strtk = new StringTokenizer( inst.getFlList(), ",");

				strtkTsx = new StringTokenizer(inst.getTsxList(), ",");

        // each entry is replaced by its position in the list once that tsx is found
        Object [] nativeLE = {ImplicitVRLittleEndian,ExplicitVRLittleEndian}; 
        
        // addIndex counts the locations added to inMap in token order. It matches inMap positions
        // only because nothing is sorted or removed inside the loop.
        int addIndex=0;
				while (strtk.hasMoreElements()){

					final String flName = strtk.nextElement().toString();
					// The tsx tokens are paired one to one with the flList tokens. If tsxList has
					// fewer entries, nextElement throws NoSuchElementException.
					final String tsx = strtkTsx.nextElement().toString();
					final Integer index = (Integer)tsxOrderMap.get(tsx);
					// Syntaxes missing from listTsxOrder get rank 10000, so they sort after every
					// listed syntax as long as the list has fewer than 10000 entries.
					int ind=MAX_INT_ORDER;
					
					if (index!=null)
						ind = index.intValue();
					
					final FileLocationDto fl = (FileLocationDto)flMap.get(flName);
					// Every location named by an instance must be one of this series' file
					// locations. Otherwise the whole map build fails.
					if (fl==null)
						throw new Exception( "seriesDto getFLTsxInstanceMap ... fileLocation from instance with name"+flName+", does not exist \n flMap \n"+flMap+"\n Instance :\n"+inst );

					// An http location gets 10000 added to its rank, so it sorts after every
					// non-http location with the same syntax class. For example, listed syntax 2
					// over http gets 10002, and an unlisted syntax over http gets 20000.
					if (fl.getUrl()!=null&&fl.getUrl().startsWith("http"))
						ind=ind+MAX_INT_ORDER;
					
					
					inMap.add(fl, tsx, ind);
	
          this.isNativeLE(tsx, nativeLE,addIndex);
          
          addIndex++;
					
					
				}

        /*
         * if only one of the uncompressed little endian syntaxes exists, the other one
         * is added for the same location; otherwise a lossless compressed (or, if allowed,
         * any) location is offered for decompression
         */
        
        if (nativeLE[0] instanceof Integer && ! (nativeLE[1] instanceof Integer)){
          
          // Only implicit little endian exists here. Explicit little endian is offered from the
          // same location with the same rank. getLocation uses the unsorted insertion position, so
          // sort must come after this lookup.
          FLTsxInstanceListItem item = inMap.getLocation( ((Integer)nativeLE[0]).intValue());
          inMap.add( item.getDto(), ExplicitVRLittleEndian, item.getIndex());
          inMap.sort();
        }
        else if (! (nativeLE[1] instanceof Integer) || nativeLE[0] instanceof Integer ){
          // check for lossless compressed....
          inMap.sort();
          
          // This keeps the last lossless location in sorted order, unless the preferred decompress
          // syntax is met first, which stops the search.
          FLTsxInstanceListItem lossLessFound=null;
          
          for (int i=0; i<inMap.size();i++){
            FLTsxInstanceListItem item = inMap.getLocation(i);
            if (DtoTsxHelper.isLossLessCompressTsx(item.getTsx()))
              {
              lossLessFound=item;
              if (item.getTsx().equals(preferedDecompressTsx))
                break;
            }
          }
          
          if (lossLessFound!=null){
            
            // Decompressed native syntaxes are ranked at 10000, behind every listed syntax. They
            // are added after the sort, so they stay at the end until the next sort.
            inMap.add( lossLessFound.getDto(), ExplicitVRLittleEndian, MAX_INT_ORDER);
            inMap.add( lossLessFound.getDto(), ImplicitVRLittleEndian, MAX_INT_ORDER);
          }
          else if (allowLossyDecompress){
            // take the first one..
            FLTsxInstanceListItem item = inMap.getLocation(0);
            inMap.add( item.getDto(), ExplicitVRLittleEndian, MAX_INT_ORDER);
            inMap.add( item.getDto(), ImplicitVRLittleEndian, MAX_INT_ORDER);
          }
        }
        else { // only explicit found
          
          // Only explicit little endian exists here. Implicit is offered from the same location
          // with the same rank, using the insertion position recorded before sorting.
          FLTsxInstanceListItem item = inMap.getLocation( ((Integer)nativeLE[1]).intValue());
          inMap.add( item.getDto(), ImplicitVRLittleEndian, item.getIndex());
          inMap.sort();
          
          
        }
        
        
				map.put(inst.getSopInstanceUID(), inMap);

			}
		}

		System.out.println("Series dto getFLTsxInstanceMap in >"+(System.currentTimeMillis()-stop)+" /  InstanceMapSize >"+map.size());
		return map;

	}



  private boolean isNativeLE(String tsx, Object []nativeLE, int index){
    
    // This replaces the first matching String entry with the Integer index and returns true. A
    // later equal tsx no longer matches, so the first position is kept.
    if (tsx.equals(nativeLE[0])){
      nativeLE[0]=new Integer(index);
      return true;
    }
    else if (tsx.equals(nativeLE[1])){
      nativeLE[1]=new Integer(index);
      return true;
    }
    
    return false;
  }
  
	
  /**
   * the return value is a ArrayList of Strings, and not the Dtos 
   * @param sortTag
   * @return ArrayList of Strings (SOPUID)
   */
  public ArrayList getSopInstanceList(int sortTag) {

  	 ArrayList list = getInstances();

    // A negative sortTag keeps the current order. Any other value sorts the live instance list in
    // place, which also changes the order getInstances returns.
    if (sortTag>-1)
      Collections.sort(list, new com.melvitro.cldto.base.DtoSorter(sortTag));

    ArrayList listIns = new ArrayList();

    for (int i=0; i<list.size();i++) {
        listIns.add(((InstanceDto)list.get(i)).getSopInstanceUID());
    }
    
    return listIns;
  }
  
	public ArrayList getSortedInstances(int tag){
		
		// This sorts the live child list in place and returns that same list, not a copy.
		java.util.Collections.sort(getInstances(), new com.melvitro.cldto.base.DtoSorter(tag));
		
		return getInstances();
	}
	
}
