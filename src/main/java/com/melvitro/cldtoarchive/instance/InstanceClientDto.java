/*
 * Holds one instance record in three flat arrays. values keeps the 29 field values at the index
 * given by each field tag constant. modified keeps a 0/1 flag per field, which every field setter
 * raises to 1. childsParents keeps six child slots followed by the parent series in slot 6. Typed
 * getters cast a slot back to String, Integer or Date, while setDtoValue lets generic code set a
 * field by its numeric tag and converts non-Integer input for integer fields. Child sequence lists
 * are created on the first add and are null until then.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.series.SeriesClientDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Java-Class for Instance ClientDto
 */
public class InstanceClientDto extends ClientDtoBase implements Serializable
{
   //Field Tags
   public final static int Pk = 0;
   /**
    * Field tags run from 0 to 28 with no gaps and double as indexes into values and modified. A
    * new field therefore needs a new tag, a larger array size in the default constructor and a
    * branch in setDtoValue.
    */
   public final static int SeriesPk = 1;
   public final static int InstanceNumber = 2;
   public final static int OverlayNumber = 3;
   public final static int CurveNumber = 4;
   public final static int LutNumber = 5;
   public final static int SopInstanceUID = 6;
   public final static int SopClassUID = 7;
   public final static int Rows = 8;
   public final static int Columns = 9;
   public final static int BitsAllocated = 10;
   public final static int NumberOfFrames = 11;
   public final static int Md5List = 12;
   public final static int PhotometricInterpretation = 13;
   public final static int ImageType = 14;
   public final static int ContentDateTime = 15;
   public final static int AcquisitionNumber = 16;
   public final static int AcquisitionDateTime = 17;
   public final static int ImageComments = 18;
   public final static int PresLabel = 19;
   public final static int PresDescription = 20;
   public final static int PresCreationDateTime = 21;
   public final static int PresCreatorName = 22;
   public final static int CompletionFlag = 23;
   public final static int VerificationFlag = 24;
   public final static int ObservationDateTime = 25;
   public final static int FlList = 26;
   public final static int TsxList = 27;
   public final static int StoreDateTime = 28;
   
   //Child Tags
   public final static int Child_DcmHeader = 0;
   /**
    * Child tags index childsParents: slot 0 holds a single header dto, slots 1 to 5 hold sequence
    * lists, and slot 6 holds the parent series, so the array needs seven entries.
    */
   public final static int Child_refSeriesSeq = 1;
   public final static int Child_VerifyingObserverSeq = 2;
   public final static int Child_RefRequestSeq = 3;
   public final static int Child_ConceptNameCodeSeq = 4;
   public final static int Child_ContentTemplateSeqDto = 5;
   /**
    * The parent sits right after the last child, at the index equal to childEndIndex.
    */
   public final static int Parent_Series = 6;
   

   /**
    * Default Constructor for ClientDto
    */
   public InstanceClientDto() {
      // Both arrays are sized 29 to match tags 0 to 28. Every value starts as null and every
      // modified flag as 0, so no field is flagged as changed on a new dto.
      values = new Object[29];
      modified = new byte[29];
      childsParents = new Object[7];
      // childEndIndex equals the number of child slots, so slot 6 is the first slot that is not a
      // child.
      childEndIndex = 6;
      dtoDictIndex = 19;
      dtoGroupIndex = 1;
   }

   /**
    * Constructor for ClientDto with given values, modified flags and children/parents
    *
    */
   public InstanceClientDto(Object values[], byte modified[], Object childsParents[]) {
      // The given arrays are stored as they are, not copied, so later writes by the caller show up
      // in this dto and the other way round. values and modified are not checked and need at least
      // 29 entries for the typed accessors to work.
      this.values = values;
      this.modified = modified;
      // A null childsParents is replaced by an empty seven-slot array so the child and parent
      // accessors can still index into it.
      if(childsParents!=null) this.childsParents = childsParents;
       else this.childsParents = new Object[7];
      childEndIndex = 6;
      dtoDictIndex = 19;
      dtoGroupIndex = 1;
   }

   /**
    * Constructor to upconvert from ClientDtoBase
    *
    */
   public InstanceClientDto(ClientDtoBase dto) {
      // Takes whatever arrays the given dto's getters return and keeps its child end and
      // dictionary indexes, so the source must already use this class's layout of 29 values and 7
      // child/parent slots for the typed accessors to land on the right entries.
      values = dto.getValues();
      modified = dto.getModified();
      childsParents = dto.getChildsParents();
      childEndIndex = dto.getChildEndIndex();
      dtoDictIndex = dto.getDtoDictIndex();
      dtoGroupIndex = 1;
   }

   public String getPk() {
      // String getters cast the slot, so a non-String placed there through setValues or getValues
      // fails with ClassCastException.
      return (String)values[0];
   }

   public void setPk(String pk) {
      this.modified[0] = 1;
      this.values[0] = pk;
   }

   public String getSeriesPk() {
      return (String)values[1];
   }

   public void setSeriesPk(String seriesPk) {
      this.modified[1] = 1;
      this.values[1] = seriesPk;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getInstanceNumberIntValue() {
      // A freshly constructed dto holds null here until a setter or setValues fills slot 2. A
      // non-Integer in the slot fails the cast with ClassCastException.
      return  ((Integer)values[2]).intValue();
   }

   public Integer getInstanceNumber() {
      return (Integer)values[2];
   }

   public void setInstanceNumber(int instanceNumber) {
      this.modified[2] = 1;
      // The int is boxed, so after this call the slot holds a non-null Integer and the IntValue
      // getter succeeds.
      this.values[2] = new Integer(instanceNumber);
   }

   /**
    * Stores the argument as given, so passing null clears the field but still sets its modified
    * flag to 1.
    */
   public void setInstanceNumber(Integer instanceNumber) {
      this.modified[2] = 1;
      this.values[2] = instanceNumber;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getOverlayNumberIntValue() {
      return  ((Integer)values[3]).intValue();
   }

   public Integer getOverlayNumber() {
      return (Integer)values[3];
   }

   public void setOverlayNumber(int overlayNumber) {
      this.modified[3] = 1;
      this.values[3] = new Integer(overlayNumber);
   }

   public void setOverlayNumber(Integer overlayNumber) {
      this.modified[3] = 1;
      this.values[3] = overlayNumber;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getCurveNumberIntValue() {
      return  ((Integer)values[4]).intValue();
   }

   public Integer getCurveNumber() {
      return (Integer)values[4];
   }

   public void setCurveNumber(int curveNumber) {
      this.modified[4] = 1;
      this.values[4] = new Integer(curveNumber);
   }

   public void setCurveNumber(Integer curveNumber) {
      this.modified[4] = 1;
      this.values[4] = curveNumber;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getLutNumberIntValue() {
      return  ((Integer)values[5]).intValue();
   }

   public Integer getLutNumber() {
      return (Integer)values[5];
   }

   public void setLutNumber(int lutNumber) {
      this.modified[5] = 1;
      this.values[5] = new Integer(lutNumber);
   }

   public void setLutNumber(Integer lutNumber) {
      this.modified[5] = 1;
      this.values[5] = lutNumber;
   }

   public String getSopInstanceUID() {
      return (String)values[6];
   }

   public void setSopInstanceUID(String sopInstanceUID) {
      this.modified[6] = 1;
      this.values[6] = sopInstanceUID;
   }

   public String getSopClassUID() {
      return (String)values[7];
   }

   public void setSopClassUID(String sopClassUID) {
      this.modified[7] = 1;
      this.values[7] = sopClassUID;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getRowsIntValue() {
      return  ((Integer)values[8]).intValue();
   }

   public Integer getRows() {
      return (Integer)values[8];
   }

   public void setRows(int rows) {
      this.modified[8] = 1;
      this.values[8] = new Integer(rows);
   }

   public void setRows(Integer rows) {
      this.modified[8] = 1;
      this.values[8] = rows;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getColumnsIntValue() {
      return  ((Integer)values[9]).intValue();
   }

   public Integer getColumns() {
      return (Integer)values[9];
   }

   public void setColumns(int columns) {
      this.modified[9] = 1;
      this.values[9] = new Integer(columns);
   }

   public void setColumns(Integer columns) {
      this.modified[9] = 1;
      this.values[9] = columns;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getBitsAllocatedIntValue() {
      return  ((Integer)values[10]).intValue();
   }

   public Integer getBitsAllocated() {
      return (Integer)values[10];
   }

   public void setBitsAllocated(int bitsAllocated) {
      this.modified[10] = 1;
      this.values[10] = new Integer(bitsAllocated);
   }

   public void setBitsAllocated(Integer bitsAllocated) {
      this.modified[10] = 1;
      this.values[10] = bitsAllocated;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getNumberOfFramesIntValue() {
      return  ((Integer)values[11]).intValue();
   }

   public Integer getNumberOfFrames() {
      return (Integer)values[11];
   }

   public void setNumberOfFrames(int numberOfFrames) {
      this.modified[11] = 1;
      this.values[11] = new Integer(numberOfFrames);
   }

   public void setNumberOfFrames(Integer numberOfFrames) {
      this.modified[11] = 1;
      this.values[11] = numberOfFrames;
   }

   public String getMd5List() {
      return (String)values[12];
   }

   public void setMd5List(String md5List) {
      this.modified[12] = 1;
      this.values[12] = md5List;
   }

   public String getPhotometricInterpretation() {
      return (String)values[13];
   }

   public void setPhotometricInterpretation(String photometricInterpretation) {
      this.modified[13] = 1;
      this.values[13] = photometricInterpretation;
   }

   public String getImageType() {
      return (String)values[14];
   }

   public void setImageType(String imageType) {
      this.modified[14] = 1;
      this.values[14] = imageType;
   }

   /**
    * Returns the stored Date object itself, so changing it through setTime alters this dto's value
    * without raising its modified flag.
    */
   public Date getContentDateTime() {
      return (Date)values[15];
   }

   public void setContentDateTime(Date contentDateTime) {
      this.modified[15] = 1;
      this.values[15] = contentDateTime;
   }

   /**
    * Returns int without null value check
    * It will cause a exception on null value
    */
   public int getAcquisitionNumberIntValue() {
      return  ((Integer)values[16]).intValue();
   }

   public Integer getAcquisitionNumber() {
      return (Integer)values[16];
   }

   public void setAcquisitionNumber(int acquisitionNumber) {
      this.modified[16] = 1;
      this.values[16] = new Integer(acquisitionNumber);
   }

   public void setAcquisitionNumber(Integer acquisitionNumber) {
      this.modified[16] = 1;
      this.values[16] = acquisitionNumber;
   }

   public Date getAcquisitionDateTime() {
      return (Date)values[17];
   }

   public void setAcquisitionDateTime(Date acquisitionDateTime) {
      this.modified[17] = 1;
      this.values[17] = acquisitionDateTime;
   }

   public String getImageComments() {
      return (String)values[18];
   }

   public void setImageComments(String imageComments) {
      this.modified[18] = 1;
      this.values[18] = imageComments;
   }

   public String getPresLabel() {
      return (String)values[19];
   }

   public void setPresLabel(String presLabel) {
      this.modified[19] = 1;
      this.values[19] = presLabel;
   }

   public String getPresDescription() {
      return (String)values[20];
   }

   public void setPresDescription(String presDescription) {
      this.modified[20] = 1;
      this.values[20] = presDescription;
   }

   public Date getPresCreationDateTime() {
      return (Date)values[21];
   }

   public void setPresCreationDateTime(Date presCreationDateTime) {
      this.modified[21] = 1;
      this.values[21] = presCreationDateTime;
   }

   public String getPresCreatorName() {
      return (String)values[22];
   }

   public void setPresCreatorName(String presCreatorName) {
      this.modified[22] = 1;
      this.values[22] = presCreatorName;
   }

   public String getCompletionFlag() {
      return (String)values[23];
   }

   public void setCompletionFlag(String completionFlag) {
      this.modified[23] = 1;
      this.values[23] = completionFlag;
   }

   public String getVerificationFlag() {
      return (String)values[24];
   }

   public void setVerificationFlag(String verificationFlag) {
      this.modified[24] = 1;
      this.values[24] = verificationFlag;
   }

   public Date getObservationDateTime() {
      return (Date)values[25];
   }

   public void setObservationDateTime(Date observationDateTime) {
      this.modified[25] = 1;
      this.values[25] = observationDateTime;
   }

   public String getFlList() {
      return (String)values[26];
   }

   public void setFlList(String flList) {
      this.modified[26] = 1;
      this.values[26] = flList;
   }

   public String getTsxList() {
      return (String)values[27];
   }

   public void setTsxList(String tsxList) {
      this.modified[27] = 1;
      this.values[27] = tsxList;
   }

   public Date getStoreDateTime() {
      return (Date)values[28];
   }

   public void setStoreDateTime(Date storeDateTime) {
      this.modified[28] = 1;
      this.values[28] = storeDateTime;
   }


   /**
    * Returns the live array, not a copy, so writes through it bypass the modified flags that the
    * typed setters keep.
    */
   @Override
   public Object[] getValues() {
      return this.values;
   }

   public void setValues(Object[] values) {
      setAllModifiedFields(true);
      // The replacement array is stored without copying or a length check, so it must hold at
      // least 29 entries in tag order for the typed getters.
      this.values = values;
   }

   /**
    * Sets the value of the field given by its tag
    * Integer fields also accept values convertible from their string form
    */
   public void setDtoValue(int tag,Object value) throws Exception {
      // Tests the tag constants in order. Each integer branch is a complete if/else, so the
      // following else attaches to the tag test and the chain continues. Integer fields take an
      // Integer as is and otherwise parse the value's string form: the String "42" or the Long 42
      // both become Integer 42, while "4.2" or null (which turns into the text "null") throws
      // NumberFormatException. String and Date fields are cast, so a value of another type throws
      // ClassCastException and null is stored as null. Any tag outside 0 to 28 ends in the final
      // Exception.
      if(tag == Pk)
         setPk((String)value);
      else if (tag == SeriesPk)
         setSeriesPk((String)value);
      else if (tag == InstanceNumber)
         if (value instanceof Integer) setInstanceNumber((Integer)value);
         else setInstanceNumber(new Integer(value+""));
      else if (tag == OverlayNumber)
         if (value instanceof Integer) setOverlayNumber((Integer)value);
         else setOverlayNumber(new Integer(value+""));
      else if (tag == CurveNumber)
         if (value instanceof Integer) setCurveNumber((Integer)value);
         else setCurveNumber(new Integer(value+""));
      else if (tag == LutNumber)
         if (value instanceof Integer) setLutNumber((Integer)value);
         else setLutNumber(new Integer(value+""));
      else if (tag == SopInstanceUID)
         setSopInstanceUID((String)value);
      else if (tag == SopClassUID)
         setSopClassUID((String)value);
      else if (tag == Rows)
         if (value instanceof Integer) setRows((Integer)value);
         else setRows(new Integer(value+""));
      else if (tag == Columns)
         if (value instanceof Integer) setColumns((Integer)value);
         else setColumns(new Integer(value+""));
      else if (tag == BitsAllocated)
         if (value instanceof Integer) setBitsAllocated((Integer)value);
         else setBitsAllocated(new Integer(value+""));
      else if (tag == NumberOfFrames)
         if (value instanceof Integer) setNumberOfFrames((Integer)value);
         else setNumberOfFrames(new Integer(value+""));
      else if (tag == Md5List)
         setMd5List((String)value);
      else if (tag == PhotometricInterpretation)
         setPhotometricInterpretation((String)value);
      else if (tag == ImageType)
         setImageType((String)value);
      else if (tag == ContentDateTime)
         setContentDateTime((Date)value);
      else if (tag == AcquisitionNumber)
         if (value instanceof Integer) setAcquisitionNumber((Integer)value);
         else setAcquisitionNumber(new Integer(value+""));
      else if (tag == AcquisitionDateTime)
         setAcquisitionDateTime((Date)value);
      else if (tag == ImageComments)
         setImageComments((String)value);
      else if (tag == PresLabel)
         setPresLabel((String)value);
      else if (tag == PresDescription)
         setPresDescription((String)value);
      else if (tag == PresCreationDateTime)
         setPresCreationDateTime((Date)value);
      else if (tag == PresCreatorName)
         setPresCreatorName((String)value);
      else if (tag == CompletionFlag)
         setCompletionFlag((String)value);
      else if (tag == VerificationFlag)
         setVerificationFlag((String)value);
      else if (tag == ObservationDateTime)
         setObservationDateTime((Date)value);
      else if (tag == FlList)
         setFlList((String)value);
      else if (tag == TsxList)
         setTsxList((String)value);
      else if (tag == StoreDateTime)
         setStoreDateTime((Date)value);
       else throw new Exception("Unknown InstanceClientDto Tag:" + tag);
   }

   /**
    * Returns the Parent Series
    */
   @XmlTransient
   public  SeriesClientDto getSeries() {
      // @XmlTransient makes JAXB skip this property, so the parent series is left out of XML
      // binding. The slot is null unless setSeries or a constructor argument filled it.
      return (SeriesClientDto)childsParents[6];
   }
   
   /**
    * Sets the Parent Series
    */
   public void setSeries(SeriesClientDto series) {
      // Only slot 6 is written; the series' own children and this dto's modified flags are left
      // unchanged.
      childsParents[6] = series;
   }
   
   public DcmHeaderClientDto getDcmHeader() {
      // Slot 0 holds a single dto rather than a list, unlike slots 1 to 5.
      return (DcmHeaderClientDto)childsParents[0];
   }

   public void setDcmHeader(DcmHeaderClientDto dcmHeader) {
      childsParents[0] = dcmHeader;
   }

   @SuppressWarnings("unchecked")
   public ArrayList<InstReferencedSeriesSeqClientDto> getRefSeriesSeq() {
      // Returns the stored list itself, or null if no list was set or added, so callers that
      // modify it change this dto directly.
      return (ArrayList<InstReferencedSeriesSeqClientDto>)childsParents[1];
   }

   public void setRefSeriesSeq(ArrayList<InstReferencedSeriesSeqClientDto> refSeriesSeq) {
      // Setting null drops the list; the next add then starts a fresh one.
      childsParents[1] = refSeriesSeq;
   }

   @SuppressWarnings("unchecked")
   public void addRefSeriesSeq(InstReferencedSeriesSeqClientDto refSeriesSeq) {
      // The list is created on first add so callers need not set one beforehand. Null elements and
      // duplicates are appended like any other.
      if(childsParents[1]==null) {
         childsParents[1] = new ArrayList<InstReferencedSeriesSeqClientDto> ();
      }
      ((ArrayList<InstReferencedSeriesSeqClientDto>)childsParents[1]).add(refSeriesSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeRefSeriesSeq(InstReferencedSeriesSeqClientDto refSeriesSeq) {
      // A missing list makes removal a no-op. Otherwise ArrayList.remove(Object) drops the first
      // element equal to the argument and leaves the list in place, even when it becomes empty.
      if(childsParents[1]==null) return;
      ((ArrayList<InstReferencedSeriesSeqClientDto>)childsParents[1]).remove(refSeriesSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeRefSeriesSeq(int index) {
      // With no list any index is ignored. With a list, an index below 0 or not below its size
      // throws IndexOutOfBoundsException.
      if(childsParents[1]==null) return;
      ((ArrayList<InstReferencedSeriesSeqClientDto>)childsParents[1]).remove(index);
   }

   @SuppressWarnings("unchecked")
   public ArrayList<VerifyObserverSeqClientDto> getVerifyingObserverSeq() {
      // Slot 2 follows the same rules as slot 1: it is null until set or added to, and it is
      // returned without copying.
      return (ArrayList<VerifyObserverSeqClientDto>)childsParents[2];
   }

   public void setVerifyingObserverSeq(ArrayList<VerifyObserverSeqClientDto> verifyingObserverSeq) {
      // Stores the caller's list itself, so later changes the caller makes to it show up here.
      childsParents[2] = verifyingObserverSeq;
   }

   @SuppressWarnings("unchecked")
   public void addVerifyingObserverSeq(VerifyObserverSeqClientDto verifyingObserverSeq) {
      if(childsParents[2]==null) {
         childsParents[2] = new ArrayList<VerifyObserverSeqClientDto> ();
      }
      ((ArrayList<VerifyObserverSeqClientDto>)childsParents[2]).add(verifyingObserverSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeVerifyingObserverSeq(VerifyObserverSeqClientDto verifyingObserverSeq) {
      if(childsParents[2]==null) return;
      ((ArrayList<VerifyObserverSeqClientDto>)childsParents[2]).remove(verifyingObserverSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeVerifyingObserverSeq(int index) {
      if(childsParents[2]==null) return;
      ((ArrayList<VerifyObserverSeqClientDto>)childsParents[2]).remove(index);
   }

   @SuppressWarnings("unchecked")
   public ArrayList<RefRequestSeqClientDto> getRefRequestSeq() {
      return (ArrayList<RefRequestSeqClientDto>)childsParents[3];
   }

   public void setRefRequestSeq(ArrayList<RefRequestSeqClientDto> refRequestSeq) {
      childsParents[3] = refRequestSeq;
   }

   @SuppressWarnings("unchecked")
   public void addRefRequestSeq(RefRequestSeqClientDto refRequestSeq) {
      if(childsParents[3]==null) {
         childsParents[3] = new ArrayList<RefRequestSeqClientDto> ();
      }
      ((ArrayList<RefRequestSeqClientDto>)childsParents[3]).add(refRequestSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeRefRequestSeq(RefRequestSeqClientDto refRequestSeq) {
      if(childsParents[3]==null) return;
      ((ArrayList<RefRequestSeqClientDto>)childsParents[3]).remove(refRequestSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeRefRequestSeq(int index) {
      if(childsParents[3]==null) return;
      ((ArrayList<RefRequestSeqClientDto>)childsParents[3]).remove(index);
   }

   @SuppressWarnings("unchecked")
   public ArrayList<ConceptNameCodeSeqClientDto> getConceptNameCodeSeq() {
      return (ArrayList<ConceptNameCodeSeqClientDto>)childsParents[4];
   }

   public void setConceptNameCodeSeq(ArrayList<ConceptNameCodeSeqClientDto> conceptNameCodeSeq) {
      childsParents[4] = conceptNameCodeSeq;
   }

   @SuppressWarnings("unchecked")
   public void addConceptNameCodeSeq(ConceptNameCodeSeqClientDto conceptNameCodeSeq) {
      if(childsParents[4]==null) {
         // The first call allocates the list in slot 4 and later calls append to it.
         childsParents[4] = new ArrayList<ConceptNameCodeSeqClientDto> ();
      }
      ((ArrayList<ConceptNameCodeSeqClientDto>)childsParents[4]).add(conceptNameCodeSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeConceptNameCodeSeq(ConceptNameCodeSeqClientDto conceptNameCodeSeq) {
      if(childsParents[4]==null) return;
      ((ArrayList<ConceptNameCodeSeqClientDto>)childsParents[4]).remove(conceptNameCodeSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeConceptNameCodeSeq(int index) {
      if(childsParents[4]==null) return;
      ((ArrayList<ConceptNameCodeSeqClientDto>)childsParents[4]).remove(index);
   }

   @SuppressWarnings("unchecked")
   public ArrayList<ContentTemplateSeqClientDto> getContentTemplateSeqDto() {
      // Slot 5 is the last child slot before the parent at index 6.
      return (ArrayList<ContentTemplateSeqClientDto>)childsParents[5];
   }

   public void setContentTemplateSeqDto(ArrayList<ContentTemplateSeqClientDto> contentTemplateSeqDto) {
      childsParents[5] = contentTemplateSeqDto;
   }

   @SuppressWarnings("unchecked")
   public void addContentTemplateSeqDto(ContentTemplateSeqClientDto contentTemplateSeqDto) {
      if(childsParents[5]==null) {
         childsParents[5] = new ArrayList<ContentTemplateSeqClientDto> ();
      }
      ((ArrayList<ContentTemplateSeqClientDto>)childsParents[5]).add(contentTemplateSeqDto);
   }

   @SuppressWarnings("unchecked")
   public void removeContentTemplateSeqDto(ContentTemplateSeqClientDto contentTemplateSeqDto) {
      // Equality is decided by the element's equals method, so a different but equal dto is
      // removed in its place.
      if(childsParents[5]==null) return;
      ((ArrayList<ContentTemplateSeqClientDto>)childsParents[5]).remove(contentTemplateSeqDto);
   }

   @SuppressWarnings("unchecked")
   public void removeContentTemplateSeqDto(int index) {
      // Removing by index shifts later elements left: removing index 0 twice takes out the first
      // two entries.
      if(childsParents[5]==null) return;
      ((ArrayList<ContentTemplateSeqClientDto>)childsParents[5]).remove(index);
   }


}
