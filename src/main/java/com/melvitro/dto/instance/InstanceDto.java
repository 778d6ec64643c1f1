package com.melvitro.dto.instance;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.series.SeriesDto;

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
import java.util.StringTokenizer;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace="http://server.wsdl.spirit.com/",name="instanceDto")
public class InstanceDto extends DtoBase implements Externalizable
{

	public static final int Pk = 0;
	public static final int SeriesPk = 1;
    public static final int InstanceNumber = 2;
	public static final int OverlayNumber = 3;
	public static final int CurveNumber = 4;
	public static final int LutNumber = 5;
	  public static final int SopInstanceUID = 6;
	  public static final int SopClassUID = 7;
	public static final int Rows = 8;
    public static final int Columns = 9;
    public static final int BitsAllocated = 10;
    public static final int NumberOfFrames = 11;
	public static final int Md5List = 12;
    public static final int PhotometricInterpretation = 13;
    public static final int ImageType = 14;
    public static final int ContentDateTime = 15;
    public static final int AcquisitionNumber = 16;
    public static final int AcquisitionDateTime = 17;
    public static final int ImageComments = 18;
    public static final int PresLabel = 19;
    public static final int PresDescription = 20;
    public static final int PresCreationDateTime = 21;
    public static final int PresCreatorName = 22;
    public static final int CompletionFlag = 23;
    public static final int VerificationFlag = 24;
    public static final int ObservationDateTime = 25;
	public static final int FlList = 26;
	public static final int TsxList = 27;
	public static final int StoreDateTime = 28;
	
	
	

    public final static int Child_DcmHeader = 0;
	public final static int Child_refSeriesSeq = 1;
	public final static int Child_VerifyingObserverSeq = 2;
	public final static int Child_RefRequestSeq = 3;
	public final static int Child_ConceptNameCodeSeq = 4;
	public final static int Child_ContentTemplateSeqDto = 5;

	// parent
	public final static int Parent_Series = 6;
	
	
	/**
	 *  creates a new InstanceDto (used for externalizable using empty constructor)
	 */
	public InstanceDto()
	{
		// Twenty-nine slots, one per field constant from Pk (0) to StoreDateTime (28). Adding a
		// field means updating both array sizes, the constants and setDtoValue.
		values = new Object[29];
		modified = new byte[29];
		// Slot order must match the Child_ and Parent_ constants. Sequence slots 1 to 5 start as
		// empty lists so add* works at once. Slot 0 (DcmHeader) and slot 6 (Series) hold single
		// objects and start as null.
		childsParents = new Object[]{null,new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),null};
	    // dictionary indexes of the childs and the parent, in the order of childsParents
	    childsParentsDictMap = new short[]{44,21,25,26,20,48,11};
	    // The value is the index of Parent_Series. Slots before it hold children.
	    childEndIndex = 6;
		dtoDictIndex = 19;
		dtoGroupIndex = 1;
	}

    /**
     * creates a new InstanceDto
	 * @param values contains all values
	 * @param modified array with one byte for each element in values header component. Each element signals 
	 *                 if the element in the values has been modified.
	 * @param childs array with all childs in the hierachy. The position of an child has to be defined by the 
	 *               CHILD_ definition.
     */
	public InstanceDto(Object[] values, byte[] modified, Object[] childs)
	{
		// The arrays are used as given, not copied. Both should have 29 entries, or the getters
		// and setters go out of range.
		this.values = values;
		this.modified = modified;
		if (childs != null)
		{
			// The caller's childs array must follow the same seven-slot layout. Null sequence
			// slots make add* and dumpDto fail.
			childsParents = childs;
		}
		else
		{
			childsParents = new Object[]{null,new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),null};
		}
	    childsParentsDictMap = new short[]{44,21,25,26,20,48,11};
	    childEndIndex = 6;
		dtoDictIndex = 19;
		dtoGroupIndex = 1;
	}


  /**
   * @return the Pk of type String
   */
    public String getPk()
    {
       return (String)values[Pk];
    }

    public void setPk(String value)
    {
        // Every setter marks its field as modified, even when the new value is null or the same as
        // before.
        this.modified[Pk] = 1;
        this.values[Pk] = value;
    }
	
  /**
   * reference to the parent series
   * @return the SeriesPk of type String
   */
    public String getSeriesPk()
    {
       return (String)values[SeriesPk];
    }

    public void setSeriesPk(String value)
    {
        this.modified[SeriesPk] = 1;
        this.values[SeriesPk] = value;
    }
	
  /**
   * 0020,0013 vm1
   * @return the InstanceNumber of type int
   */
    public int getInstanceNumberIntValue()
    {
       // Throws NullPointerException when the field is unset. Use getInstanceNumber to get null
       // instead.
       return ((Integer)values[InstanceNumber]).intValue();
    }
  /**
   * 0020,0013 vm1
   * @return the InstanceNumber of type Integer
   */
    public Integer getInstanceNumber()
    {
       return (Integer)values[InstanceNumber];
    }

    /**
     * 0020,0013 vm1
     * @param value 
     */
      public void setInstanceNumber(int value)
      {
          this.modified[InstanceNumber] = 1;
          this.values[InstanceNumber] = new Integer(value);
      }


    public void setInstanceNumber(Integer value)
    {
        this.modified[InstanceNumber] = 1;
        this.values[InstanceNumber] = value;
    }
	
  /**
   * overlay number
   * @return the OverlayNumber of type int
   */
    public int getOverlayNumberIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[OverlayNumber]).intValue();
    }
  /**
   * overlay number
   * @return the OverlayNumber of type Integer
   */
    public Integer getOverlayNumber()
    {
       return (Integer)values[OverlayNumber];
    }

    /**
     * overlay number
     * @param value 
     */
      public void setOverlayNumber(int value)
      {
          this.modified[OverlayNumber] = 1;
          this.values[OverlayNumber] = new Integer(value);
      }


    public void setOverlayNumber(Integer value)
    {
        this.modified[OverlayNumber] = 1;
        this.values[OverlayNumber] = value;
    }
	
  /**
   * curve number
   * @return the CurveNumber of type int
   */
    public int getCurveNumberIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[CurveNumber]).intValue();
    }
  /**
   * curve number
   * @return the CurveNumber of type Integer
   */
    public Integer getCurveNumber()
    {
       return (Integer)values[CurveNumber];
    }

    /**
     * curve number
     * @param value 
     */
      public void setCurveNumber(int value)
      {
          this.modified[CurveNumber] = 1;
          this.values[CurveNumber] = new Integer(value);
      }


    public void setCurveNumber(Integer value)
    {
        this.modified[CurveNumber] = 1;
        this.values[CurveNumber] = value;
    }
	
  /**
   * LUT number
   * @return the LutNumber of type int
   */
    public int getLutNumberIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[LutNumber]).intValue();
    }
  /**
   * LUT number
   * @return the LutNumber of type Integer
   */
    public Integer getLutNumber()
    {
       return (Integer)values[LutNumber];
    }

    /**
     * LUT number
     * @param value 
     */
      public void setLutNumber(int value)
      {
          this.modified[LutNumber] = 1;
          this.values[LutNumber] = new Integer(value);
      }


    public void setLutNumber(Integer value)
    {
        this.modified[LutNumber] = 1;
        this.values[LutNumber] = value;
    }
	
  /**
   * 0008,0018 uid vm1
   * @return the SopInstanceUID of type String
   */
    public String getSopInstanceUID()
    {
       return (String)values[SopInstanceUID];
    }

    public void setSopInstanceUID(String value)
    {
        this.modified[SopInstanceUID] = 1;
        this.values[SopInstanceUID] = value;
    }
	
  /**
   * 0008,0016 uid vm1
   * @return the SopClassUID of type String
   */
    public String getSopClassUID()
    {
       return (String)values[SopClassUID];
    }

    public void setSopClassUID(String value)
    {
        this.modified[SopClassUID] = 1;
        this.values[SopClassUID] = value;
    }
	
  /**
   *
   * 0028,0010 US vm1 
   * @return the Rows of type int
   */
    public int getRowsIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[Rows]).intValue();
    }
  /**
   *
   * 0028,0010 US vm1 
   * @return the Rows of type Integer
   */
    public Integer getRows()
    {
       return (Integer)values[Rows];
    }

    /**
     *
     * 0028,0010 US vm1 
     * @param value 
     */
      public void setRows(int value)
      {
          this.modified[Rows] = 1;
          this.values[Rows] = new Integer(value);
      }


    public void setRows(Integer value)
    {
        this.modified[Rows] = 1;
        this.values[Rows] = value;
    }
	
  /**
   * 0028,0011 US vm1 
   * @return the Columns of type int
   */
    public int getColumnsIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[Columns]).intValue();
    }
  /**
   * 0028,0011 US vm1 
   * @return the Columns of type Integer
   */
    public Integer getColumns()
    {
       return (Integer)values[Columns];
    }

    /**
     * 0028,0011 US vm1 
     * @param value 
     */
      public void setColumns(int value)
      {
          this.modified[Columns] = 1;
          this.values[Columns] = new Integer(value);
      }


    public void setColumns(Integer value)
    {
        this.modified[Columns] = 1;
        this.values[Columns] = value;
    }
	
  /**
   * bits allocated, US vm1
   * @return the BitsAllocated of type int
   */
    public int getBitsAllocatedIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[BitsAllocated]).intValue();
    }
  /**
   * bits allocated, US vm1
   * @return the BitsAllocated of type Integer
   */
    public Integer getBitsAllocated()
    {
       return (Integer)values[BitsAllocated];
    }

    /**
     * bits allocated, US vm1
     * @param value 
     */
      public void setBitsAllocated(int value)
      {
          this.modified[BitsAllocated] = 1;
          this.values[BitsAllocated] = new Integer(value);
      }


    public void setBitsAllocated(Integer value)
    {
        this.modified[BitsAllocated] = 1;
        this.values[BitsAllocated] = value;
    }
	
  /**
   * 0028,0008 IS vm 1
   * @return the NumberOfFrames of type int
   */
    public int getNumberOfFramesIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[NumberOfFrames]).intValue();
    }
  /**
   * 0028,0008 IS vm 1
   * @return the NumberOfFrames of type Integer
   */
    public Integer getNumberOfFrames()
    {
       return (Integer)values[NumberOfFrames];
    }

    /**
     * 0028,0008 IS vm 1
     * @param value 
     */
      public void setNumberOfFrames(int value)
      {
          this.modified[NumberOfFrames] = 1;
          this.values[NumberOfFrames] = new Integer(value);
      }


    public void setNumberOfFrames(Integer value)
    {
        this.modified[NumberOfFrames] = 1;
        this.values[NumberOfFrames] = value;
    }
	
  /**
   * comma separated list of md5 values, one for each entry of the FlList
   * @return the Md5List of type String
   */
    public String getMd5List()
    {
       // Positions line up with FlList. The nth md5 belongs to the nth file location.
       return (String)values[Md5List];
    }

    public void setMd5List(String value)
    {
        this.modified[Md5List] = 1;
        this.values[Md5List] = value;
    }
	
  /**
   * 0028,0004 CS vm1
   * @return the PhotometricInterpretation of type String
   */
    public String getPhotometricInterpretation()
    {
       return (String)values[PhotometricInterpretation];
    }

    public void setPhotometricInterpretation(String value)
    {
        this.modified[PhotometricInterpretation] = 1;
        this.values[PhotometricInterpretation] = value;
    }
	
  /**
   * 0008,0008 CS
   * @return the ImageType of type String
   */
    public String getImageType()
    {
       return (String)values[ImageType];
    }

    public void setImageType(String value)
    {
        this.modified[ImageType] = 1;
        this.values[ImageType] = value;
    }
	
  /**
   * content date/time
   * @return the ContentDateTime of type java.util.Date
   */
    public Date getContentDateTime()
    {
       return (Date)values[ContentDateTime];
    }

    public void setContentDateTime(Date value)
    {
        this.modified[ContentDateTime] = 1;
        this.values[ContentDateTime] = value;
    }
	
  /**
   * 0020,0012 IS vm1
   * @return the AcquisitionNumber of type int
   */
    public int getAcquisitionNumberIntValue()
    {
       // Throws NullPointerException when the field is unset.
       return ((Integer)values[AcquisitionNumber]).intValue();
    }
  /**
   * 0020,0012 IS vm1
   * @return the AcquisitionNumber of type Integer
   */
    public Integer getAcquisitionNumber()
    {
       return (Integer)values[AcquisitionNumber];
    }

    /**
     * 0020,0012 IS vm1
     * @param value 
     */
      public void setAcquisitionNumber(int value)
      {
          this.modified[AcquisitionNumber] = 1;
          this.values[AcquisitionNumber] = new Integer(value);
      }


    public void setAcquisitionNumber(Integer value)
    {
        this.modified[AcquisitionNumber] = 1;
        this.values[AcquisitionNumber] = value;
    }
	
  /**
   * acquisition date/time
   * @return the AcquisitionDateTime of type java.util.Date
   */
    public Date getAcquisitionDateTime()
    {
       return (Date)values[AcquisitionDateTime];
    }

    public void setAcquisitionDateTime(Date value)
    {
        this.modified[AcquisitionDateTime] = 1;
        this.values[AcquisitionDateTime] = value;
    }
	
  /**
   * 0020,4000 LT vm1
   * @return the ImageComments of type java.lang.String
   */
    public String getImageComments()
    {
       return (String)values[ImageComments];
    }

    public void setImageComments(String value)
    {
        this.modified[ImageComments] = 1;
        this.values[ImageComments] = value;
    }
	
  /**
   * 0070,0080 CS vm 1 Presentation Label
   * @return the PresLabel of type java.lang.String
   */
    public String getPresLabel()
    {
       return (String)values[PresLabel];
    }

    public void setPresLabel(String value)
    {
        this.modified[PresLabel] = 1;
        this.values[PresLabel] = value;
    }
	
  /**
   * 0070,0081 LO vm 1 Presentation Description
   * @return the PresDescription of type java.lang.String
   */
    public String getPresDescription()
    {
       return (String)values[PresDescription];
    }

    public void setPresDescription(String value)
    {
        this.modified[PresDescription] = 1;
        this.values[PresDescription] = value;
    }
	
  /**
   * Presentation Creation date/time
   * @return the PresCreationDateTime of type java.util.Date
   */
    public Date getPresCreationDateTime()
    {
       return (Date)values[PresCreationDateTime];
    }

    public void setPresCreationDateTime(Date value)
    {
        this.modified[PresCreationDateTime] = 1;
        this.values[PresCreationDateTime] = value;
    }
	
  /**
   * 0070,0084 PN vm 1 Presentation Creator
   * @return the PresCreatorName of type java.lang.String
   */
    public String getPresCreatorName()
    {
       return (String)values[PresCreatorName];
    }

    public void setPresCreatorName(String value)
    {
        this.modified[PresCreatorName] = 1;
        this.values[PresCreatorName] = value;
    }
	
  /**
   * 0040,A491 CS vm1 COMPLETE PARTIAL
   * @return the CompletionFlag of type java.lang.String
   */
    public String getCompletionFlag()
    {
       return (String)values[CompletionFlag];
    }

    public void setCompletionFlag(String value)
    {
        this.modified[CompletionFlag] = 1;
        this.values[CompletionFlag] = value;
    }
	
  /**
   * 0040,A493 CS vm1
   * @return the VerificationFlag of type java.lang.String
   */
    public String getVerificationFlag()
    {
       return (String)values[VerificationFlag];
    }

    public void setVerificationFlag(String value)
    {
        this.modified[VerificationFlag] = 1;
        this.values[VerificationFlag] = value;
    }
	
  /**
   * observation date/time
   * @return the ObservationDateTime of type java.util.Date
   */
    public Date getObservationDateTime()
    {
       return (Date)values[ObservationDateTime];
    }

    public void setObservationDateTime(Date value)
    {
        this.modified[ObservationDateTime] = 1;
        this.values[ObservationDateTime] = value;
    }
	
  /**
   * comma separated list of file location names, the file may be stored at more than one location
   * @return the FlList of type String
   */
    public String getFlList()
    {
       // Entries are split on commas, so a location name must not contain a comma.
       return (String)values[FlList];
    }

    public void setFlList(String value)
    {
        this.modified[FlList] = 1;
        this.values[FlList] = value;
    }
	
  /**
   * comma separated list of transfer syntaxes, one for each entry of the FlList
   * @return the TsxList of type String
   */
    public String getTsxList()
    {
       // Positions line up with FlList. The nth transfer syntax belongs to the nth file location.
       return (String)values[TsxList];
    }

    public void setTsxList(String value)
    {
        this.modified[TsxList] = 1;
        this.values[TsxList] = value;
    }
	
  /**
   * @return the StoreDateTime of type java.util.Date
   */
    public Date getStoreDateTime()
    {
       return (Date)values[StoreDateTime];
    }

    public void setStoreDateTime(Date value)
    {
        this.modified[StoreDateTime] = 1;
        this.values[StoreDateTime] = value;
    }
	

    @Override
    public Object[] getValues()
    {
       return values;
    }

    public void setValues(Object[] values)
    {
	// Every field is flagged as modified before the new array is taken, so later change tracking
	// treats all fields as set.
	setAllModifiedFields(true);
	this.values = values;
    }

     public void setDtoValue(int tag,Object value) throws Exception
     {

	 // The tag is a field index from Pk to StoreDateTime. Integer fields also accept any value
	 // whose text parses as an int. Example: the String "12" gives Integer 12. A non-numeric value
	 // throws NumberFormatException, and a null value gives the text "null" and also throws. Any
	 // other type must already match the field, or a ClassCastException is thrown.
	 switch (tag)
		 {
		 	//Pk
		 	case 0:
					  setPk((String)value);
			  break;

			  //SeriesPk
		 	case 1:
					  setSeriesPk((String)value);
			  break;

			  //InstanceNumber
		 	case 2:
  				  if (value instanceof Integer)setInstanceNumber((Integer)value);
  		  	  else setInstanceNumber(new Integer(value+""));

			  break;

			  //OverlayNumber
		 	case 3:
  				  if (value instanceof Integer)setOverlayNumber((Integer)value);
  		  	  else setOverlayNumber(new Integer(value+""));

			  break;

			  //CurveNumber
		 	case 4:
  				  if (value instanceof Integer)setCurveNumber((Integer)value);
  		  	  else setCurveNumber(new Integer(value+""));

			  break;

			  //LutNumber
		 	case 5:
  				  if (value instanceof Integer)setLutNumber((Integer)value);
  		  	  else setLutNumber(new Integer(value+""));

			  break;

			  //SopInstanceUID
		 	case 6:
					  setSopInstanceUID((String)value);
			  break;

			  //SopClassUID
		 	case 7:
					  setSopClassUID((String)value);
			  break;

			  //Rows
		 	case 8:
  				  if (value instanceof Integer)setRows((Integer)value);
  		  	  else setRows(new Integer(value+""));

			  break;

			  //Columns
		 	case 9:
  				  if (value instanceof Integer)setColumns((Integer)value);
  		  	  else setColumns(new Integer(value+""));

			  break;

			  //BitsAllocated
		 	case 10:
  				  if (value instanceof Integer)setBitsAllocated((Integer)value);
  		  	  else setBitsAllocated(new Integer(value+""));

			  break;

			  //NumberOfFrames
		 	case 11:
  				  if (value instanceof Integer)setNumberOfFrames((Integer)value);
  		  	  else setNumberOfFrames(new Integer(value+""));

			  break;

			  //Md5List
		 	case 12:
					  setMd5List((String)value);
			  break;

			  //PhotometricInterpretation
		 	case 13:
					  setPhotometricInterpretation((String)value);
			  break;

			  //ImageType
		 	case 14:
					  setImageType((String)value);
			  break;

			  //ContentDateTime
		 	case 15:
					  setContentDateTime((Date)value);
			  break;

			  //AcquisitionNumber
		 	case 16:
  				  if (value instanceof Integer)setAcquisitionNumber((Integer)value);
  		  	  else setAcquisitionNumber(new Integer(value+""));

			  break;

			  //AcquisitionDateTime
		 	case 17:
					  setAcquisitionDateTime((Date)value);
			  break;

			  //ImageComments
		 	case 18:
					  setImageComments((String)value);
			  break;

			  //PresLabel
		 	case 19:
					  setPresLabel((String)value);
			  break;

			  //PresDescription
		 	case 20:
					  setPresDescription((String)value);
			  break;

			  //PresCreationDateTime
		 	case 21:
					  setPresCreationDateTime((Date)value);
			  break;

			  //PresCreatorName
		 	case 22:
					  setPresCreatorName((String)value);
			  break;

			  //CompletionFlag
		 	case 23:
					  setCompletionFlag((String)value);
			  break;

			  //VerificationFlag
		 	case 24:
					  setVerificationFlag((String)value);
			  break;

			  //ObservationDateTime
		 	case 25:
					  setObservationDateTime((Date)value);
			  break;

			  //FlList
		 	case 26:
					  setFlList((String)value);
			  break;

			  //TsxList
		 	case 27:
					  setTsxList((String)value);
			  break;

			  //StoreDateTime
		 	case 28:
					  setStoreDateTime((Date)value);
			  break;

		 	default:
		 				// An index outside 0 to 28 is rejected and leaves the dto unchanged.
		 				throw new Exception("Unknown InstanceDto Tag:"+tag);
		 }

     }


 /**
   * Parent reference to Series
   * @return the parent of type  com.melvitro.dto.series.SeriesDto
  */
  @XmlTransient
  public SeriesDto getSeries()
  {
    return (SeriesDto) childsParents[Parent_Series];
  }


  /**
   * 
   * @param value
   *          parent of type  com.melvitro.dto.series.SeriesDto
  */
  public void setSeries(SeriesDto value)
  {
    childsParents[Parent_Series] = value;
  }
	

  /** DicomDisctionary reference to InstanceDto child DcmHeaderDto
   * @return the child of type  com.melvitro.dto.instance.DcmHeaderDto
   */
  public DcmHeaderDto getDcmHeader()
  {
    return (DcmHeaderDto) childsParents[Child_DcmHeader];
  }
  
  /** DicomDisctionary reference to InstanceDto child DcmHeaderDto
   * @param value
   *          child of type  com.melvitro.dto.instance.DcmHeaderDto
   */
  public void setDcmHeader(DcmHeaderDto value)
  {
    childsParents[Child_DcmHeader] = value;
  }

  /** DicomDisctionary reference to InstanceDto child InstReferencedSeriesSeqDto of type sequence
   * @return the ArrayList of type InstReferencedSeriesSeqDto
   */
  @SuppressWarnings("unchecked") public ArrayList<InstReferencedSeriesSeqDto> getRefSeriesSeq()
  {
    return (ArrayList<InstReferencedSeriesSeqDto>) childsParents[Child_refSeriesSeq];
  }
  
  /** DicomDisctionary reference to InstanceDto child InstReferencedSeriesSeqDto of type sequence
   * @param value
   *          array of type ArrayList<InstReferencedSeriesSeqDto>
   */
  public void setRefSeriesSeq(ArrayList<InstReferencedSeriesSeqDto> value)
  {
    childsParents[Child_refSeriesSeq] = value;
  }
  
  /**
   * adds a dicom part of type sequence, type InstReferencedSeriesSeqDto
   * to the Dto header
   * @param value
   *          to add
   */
  public void addRefSeriesSeq(InstReferencedSeriesSeqDto value)
  { 
    // Adds to the list held in the slot. If that slot was set to null, this throws
    // NullPointerException.
    InstanceDto.this.
		  <InstReferencedSeriesSeqDto>getRefSeriesSeq().add(value);
  }
 
  public void removeRefSeriesSeq(InstReferencedSeriesSeqDto value)
  {
    InstanceDto.this.
		<InstReferencedSeriesSeqDto>getRefSeriesSeq().remove(value);
  }

  /**
   * Removes by position, so it may throw IndexOutOfBoundsException. The overload above removes by
   * equality.
   */
  public void removeRefSeriesSeq(int index)
  {
      InstanceDto.this. <InstReferencedSeriesSeqDto>getRefSeriesSeq().remove(index);
  }

	

  /** DicomDisctionary reference to InstanceDto child VerifyObserverSeqDto of type sequence
   * @return the ArrayList of type VerifyObserverSeqDto
   */
  @SuppressWarnings("unchecked") public ArrayList<VerifyObserverSeqDto> getVerifyingObserverSeq()
  {
    return (ArrayList<VerifyObserverSeqDto>) childsParents[Child_VerifyingObserverSeq];
  }
  
  /** DicomDisctionary reference to InstanceDto child VerifyObserverSeqDto of type sequence
   * @param value
   *          array of type ArrayList<VerifyObserverSeqDto>
   */
  public void setVerifyingObserverSeq(ArrayList<VerifyObserverSeqDto> value)
  {
    childsParents[Child_VerifyingObserverSeq] = value;
  }
  
  /**
   * adds a dicom part of type sequence, type VerifyObserverSeqDto
   * to the Dto header
   * @param value
   *          to add
   */
  public void addVerifyingObserverSeq(VerifyObserverSeqDto value)
  { 
    InstanceDto.this.
		  <VerifyObserverSeqDto>getVerifyingObserverSeq().add(value);
  }
 
  public void removeVerifyingObserverSeq(VerifyObserverSeqDto value)
  {
    InstanceDto.this.
		<VerifyObserverSeqDto>getVerifyingObserverSeq().remove(value);
  }

  public void removeVerifyingObserverSeq(int index)
  {
      InstanceDto.this. <VerifyObserverSeqDto>getVerifyingObserverSeq().remove(index);
  }

	

  /** DicomDisctionary reference to InstanceDto child RefRequestSeqDto of type sequence
   * @return the ArrayList of type RefRequestSeqDto
   */
  @SuppressWarnings("unchecked") public ArrayList<RefRequestSeqDto> getRefRequestSeq()
  {
    return (ArrayList<RefRequestSeqDto>) childsParents[Child_RefRequestSeq];
  }
  
  /** DicomDisctionary reference to InstanceDto child RefRequestSeqDto of type sequence
   * @param value
   *          array of type ArrayList<RefRequestSeqDto>
   */
  public void setRefRequestSeq(ArrayList<RefRequestSeqDto> value)
  {
    childsParents[Child_RefRequestSeq] = value;
  }
  
  /**
   * adds a dicom part of type sequence, type RefRequestSeqDto
   * to the Dto header
   * @param value
   *          to add
   */
  public void addRefRequestSeq(RefRequestSeqDto value)
  { 
    InstanceDto.this.
		  <RefRequestSeqDto>getRefRequestSeq().add(value);
  }
 
  public void removeRefRequestSeq(RefRequestSeqDto value)
  {
    InstanceDto.this.
		<RefRequestSeqDto>getRefRequestSeq().remove(value);
  }

  public void removeRefRequestSeq(int index)
  {
      InstanceDto.this. <RefRequestSeqDto>getRefRequestSeq().remove(index);
  }

	

  /** DicomDisctionary reference to InstanceDto child ConceptNameCodeSeqDto of type sequence
   * @return the ArrayList of type ConceptNameCodeSeqDto
   */
  @SuppressWarnings("unchecked") public ArrayList<ConceptNameCodeSeqDto> getConceptNameCodeSeq()
  {
    return (ArrayList<ConceptNameCodeSeqDto>) childsParents[Child_ConceptNameCodeSeq];
  }
  
  /** DicomDisctionary reference to InstanceDto child ConceptNameCodeSeqDto of type sequence
   * @param value
   *          array of type ArrayList<ConceptNameCodeSeqDto>
   */
  public void setConceptNameCodeSeq(ArrayList<ConceptNameCodeSeqDto> value)
  {
    childsParents[Child_ConceptNameCodeSeq] = value;
  }
  
  /**
   * adds a dicom part of type sequence, type ConceptNameCodeSeqDto
   * to the Dto header
   * @param value
   *          to add
   */
  public void addConceptNameCodeSeq(ConceptNameCodeSeqDto value)
  { 
    InstanceDto.this.
		  <ConceptNameCodeSeqDto>getConceptNameCodeSeq().add(value);
  }
 
  public void removeConceptNameCodeSeq(ConceptNameCodeSeqDto value)
  {
    InstanceDto.this.
		<ConceptNameCodeSeqDto>getConceptNameCodeSeq().remove(value);
  }

  public void removeConceptNameCodeSeq(int index)
  {
      InstanceDto.this. <ConceptNameCodeSeqDto>getConceptNameCodeSeq().remove(index);
  }

	

  /** DicomDisctionary reference to InstanceDto child ContentTemplateSeqDto of type sequence
   * @return the ArrayList of type ContentTemplateSeqDto
   */
  @SuppressWarnings("unchecked") public ArrayList<ContentTemplateSeqDto> getContentTemplateSeqDto()
  {
    return (ArrayList<ContentTemplateSeqDto>) childsParents[Child_ContentTemplateSeqDto];
  }
  
  /** DicomDisctionary reference to InstanceDto child ContentTemplateSeqDto of type sequence
   * @param value
   *          array of type ArrayList<ContentTemplateSeqDto>
   */
  public void setContentTemplateSeqDto(ArrayList<ContentTemplateSeqDto> value)
  {
    childsParents[Child_ContentTemplateSeqDto] = value;
  }
  
  /**
   * adds a dicom part of type sequence, type ContentTemplateSeqDto
   * to the Dto header
   * @param value
   *          to add
   */
  public void addContentTemplateSeqDto(ContentTemplateSeqDto value)
  { 
    InstanceDto.this.
		  <ContentTemplateSeqDto>getContentTemplateSeqDto().add(value);
  }
 
  public void removeContentTemplateSeqDto(ContentTemplateSeqDto value)
  {
    InstanceDto.this.
		<ContentTemplateSeqDto>getContentTemplateSeqDto().remove(value);
  }

  public void removeContentTemplateSeqDto(int index)
  {
      InstanceDto.this. <ContentTemplateSeqDto>getContentTemplateSeqDto().remove(index);
  }

	

  /**
   * Maps a dictionary index to a slot of childsParents. The numbers must match the values in
   * childsParentsDictMap set in the constructors.
   */
  public Object getDto(int dictIndex) throws Exception
  {
    // Series is the parent, not a child. It is stored in the last slot, Parent_Series = 6.
    if (dictIndex == 11)  return childsParents[Parent_Series];
	
    if (dictIndex == 44)  return childsParents[Child_DcmHeader];
    if (dictIndex == 21)  return childsParents[Child_refSeriesSeq];
    if (dictIndex == 25)  return childsParents[Child_VerifyingObserverSeq];
    if (dictIndex == 26)  return childsParents[Child_RefRequestSeq];
    if (dictIndex == 20)  return childsParents[Child_ConceptNameCodeSeq];
    if (dictIndex == 48)  return childsParents[Child_ContentTemplateSeqDto];

    else throw new Exception("getDto .. Unknown dtoDictIndex"+dictIndex);
  }
	
  /**
   * For sequence children, the dto is appended to the existing list. For the single DcmHeader
   * child and the Series parent, it replaces the current value. The chosen slot depends only on
   * dto.getDtoDictIndex().
   */
  public void addOrSetDto(DtoBase dto) throws Exception
  {
	  short dicomDictIndex = dto.getDtoDictIndex();
	  
      if (dicomDictIndex == 11)  childsParents[Parent_Series] = dto;

      else if (dicomDictIndex == 44)  childsParents[Child_DcmHeader] = dto;
      else if (dicomDictIndex == 21)	((ArrayList)childsParents[Child_refSeriesSeq]).add(dto);
      else if (dicomDictIndex == 25)	((ArrayList)childsParents[Child_VerifyingObserverSeq]).add(dto);
      else if (dicomDictIndex == 26)	((ArrayList)childsParents[Child_RefRequestSeq]).add(dto);
      else if (dicomDictIndex == 20)	((ArrayList)childsParents[Child_ConceptNameCodeSeq]).add(dto);
      else if (dicomDictIndex == 48)	((ArrayList)childsParents[Child_ContentTemplateSeqDto]).add(dto);

      else throw new Exception("addDto .. Unknown dtoDictIndex"+dicomDictIndex);
  }

  /**
   * Puts dtoObject into the slot unchanged. For sequence indexes it must be an ArrayList, or later
   * typed getters and dumps fail with ClassCastException. Null is allowed and clears the slot.
   */
  public void setDto(int dicomDictIndex,Object dtoObject) throws Exception
  {
      if (dicomDictIndex == 11)
      {
	      childsParents[Parent_Series] = dtoObject;
          // The returns on null have no effect, since each branch ends right after them.
          if (dtoObject == null) return;
      }
      else if (dicomDictIndex == 44)
      {
	      childsParents[Child_DcmHeader] = dtoObject;
          if (dtoObject == null) return;
      }
      else if (dicomDictIndex == 21)
      {
          childsParents[Child_refSeriesSeq] = dtoObject;
          if (dtoObject == null) return;
      }
      else if (dicomDictIndex == 25)
      {
          childsParents[Child_VerifyingObserverSeq] = dtoObject;
          if (dtoObject == null) return;
      }
      else if (dicomDictIndex == 26)
      {
          childsParents[Child_RefRequestSeq] = dtoObject;
          if (dtoObject == null) return;
      }
      else if (dicomDictIndex == 20)
      {
          childsParents[Child_ConceptNameCodeSeq] = dtoObject;
          if (dtoObject == null) return;
      }
      else if (dicomDictIndex == 48)
      {
          childsParents[Child_ContentTemplateSeqDto] = dtoObject;
          if (dtoObject == null) return;
      }
      else throw new Exception("addDto .. Unknown dtoDictIndex"+dicomDictIndex);
  }


    //*********************************** Support for Filter mechanism *************************************************

     /**
      * create complete filterElement/relation
      */
    public FilterElement  createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation)
    {
        FilterElement fel;
        if (parentfel != null)
        {
            // With a parent element, the new element is joined to it. Otherwise it is a top-level
            // fetch.
            fel = f.createFetchResultAndRelationJoin(parentfel,new InstanceDtoHandle());
        }
        else fel = f.createFetchResultAndRelation(new InstanceDtoHandle());
        FilterGroup fgrp = null;
        // Each non-null field becomes an equality condition. The first one opens the group as OR
        // or AND according to isORRelation, and every later one is joined the same way. Example:
        // with Rows and Columns set and no OR, the filter is Rows = value AND Columns = value.
        // With no fields set, no group is created.
        for (int i = 0;i<values.length;i++)
        {
            if (values[i] != null)
            {
                FilterValue fv = new FilterValue(i,"=",values[i]);
                if (fgrp == null)
                {
                    if (isORRelation)   fgrp = fel.createORFilterGroup(fv);
                    else    fgrp = fel.createANDFilterGroup(fv);
                }
                else if (isORRelation)   fel.createORFilterGroup(fv);
                else  fgrp.setANDValue(fv);
            }
        }
        return fel;
    }

    //*********************************** Support for InstanceDto mechanism *************************************************

    /**
     * returns string overwriting Object toString
     */
    @Override
    public String toString()
    {
        return toStringDto(false, false);
    }
    /**
     * dump
     */
    public String toStringDto(boolean dumpChilds,boolean fullRequest)
    {
        // Exceptions from the dump are printed and swallowed. The text written up to that point is
        // still returned.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
	try{
	        try {
			dumpDto(out,dumpChilds,fullRequest);
		}
		finally{
			out.close();
		}
	}catch (Exception e){e.printStackTrace();}
        return out.toString();
    }


     /**
     * dump
     */
    public void dumpDto(OutputStream out,boolean dumpChilds,boolean fullRequest)
     {
          try{
	  dumpDto(out,dumpChilds,fullRequest,new HashMap());
	  }catch (Exception e){e.printStackTrace();}
     }

/**
* dump
*/
public void dumpDto(OutputStream out,boolean dumpChilds,boolean fullRequest,HashMap map) throws Exception
{

	out.write(("*********************** d u m p D t o InstanceDto ****** S T A R T ******\n").getBytes());
	out.write(("********  Pk = '"+ values[Pk]+"'\n").getBytes());
	out.write(("********  seriesPk = '"+ values[SeriesPk]+"'\n").getBytes());
	out.write(("********  instanceNumber = '"+ values[InstanceNumber]+"'\n").getBytes());
	out.write(("********  overlayNumber = '"+ values[OverlayNumber]+"'\n").getBytes());
	out.write(("********  curveNumber = '"+ values[CurveNumber]+"'\n").getBytes());
	out.write(("********  lutNumber = '"+ values[LutNumber]+"'\n").getBytes());
	out.write(("********  sopInstanceUID = '"+ values[SopInstanceUID]+"'\n").getBytes());
	out.write(("********  sopClassUID = '"+ values[SopClassUID]+"'\n").getBytes());
	out.write(("********  rows = '"+ values[Rows]+"'\n").getBytes());
	out.write(("********  columns = '"+ values[Columns]+"'\n").getBytes());
	out.write(("********  bitsAllocated = '"+ values[BitsAllocated]+"'\n").getBytes());
	out.write(("********  numberOfFrames = '"+ values[NumberOfFrames]+"'\n").getBytes());
	out.write(("********  Md5List = '"+ values[Md5List]+"'\n").getBytes());
	out.write(("********  photometricInterpretation = '"+ values[PhotometricInterpretation]+"'\n").getBytes());
	out.write(("********  imageType = '"+ values[ImageType]+"'\n").getBytes());
	out.write(("********  contentDateTime = '"+ values[ContentDateTime]+"'\n").getBytes());
	out.write(("********  acquisitionNumber = '"+ values[AcquisitionNumber]+"'\n").getBytes());
	out.write(("********  acquisitionDateTime = '"+ values[AcquisitionDateTime]+"'\n").getBytes());
	out.write(("********  imageComments = '"+ values[ImageComments]+"'\n").getBytes());
	out.write(("********  presLabel = '"+ values[PresLabel]+"'\n").getBytes());
	out.write(("********  presDescription = '"+ values[PresDescription]+"'\n").getBytes());
	out.write(("********  presCreationDateTime = '"+ values[PresCreationDateTime]+"'\n").getBytes());
	out.write(("********  presCreatorName = '"+ values[PresCreatorName]+"'\n").getBytes());
	out.write(("********  completionFlag = '"+ values[CompletionFlag]+"'\n").getBytes());
	out.write(("********  verificationFlag = '"+ values[VerificationFlag]+"'\n").getBytes());
	out.write(("********  observationDateTime = '"+ values[ObservationDateTime]+"'\n").getBytes());
	out.write(("********  FlList = '"+ values[FlList]+"'\n").getBytes());
	out.write(("********  TsxList = '"+ values[TsxList]+"'\n").getBytes());
	out.write(("********  StoreDateTime = '"+ values[StoreDateTime]+"'\n").getBytes());

	// Records that this type has been visited. Children get a copy of the map, so a type is
	// skipped only along its own ancestor path, and the dump does not loop between parent and
	// child.
	map.put("InstanceDto",null);

	if (dumpChilds || fullRequest )
	{
		// without a full request only the direct childs are dumped
		if (fullRequest == false) dumpChilds = false;

    		try
    		{
    			// A missing child, including a null Series or DcmHeader, is reported as an error
    			// line and does not stop the dump.
    			if (map.containsKey("SeriesDto") == false) ((SeriesDto)childsParents[Parent_Series]).dumpDto(out,dumpChilds,fullRequest,(HashMap)map.clone());
    		}catch(Exception exg){ out.write("Err.... object null ?? Series\n".getBytes()); }
	    if (map.containsKey("DcmHeaderDto") == false) {
		try {
        	    ((DcmHeaderDto)childsParents[Child_DcmHeader]).dumpDto(out,dumpChilds,fullRequest,(HashMap)map.clone());
		}catch(Exception exg) { out.write("Err.... object null ?? DcmHeader\n".getBytes()); }
	    }
		if (map.containsKey("InstReferencedSeriesSeqDto") == false)
		{
		// A null list here throws outside the inner try block. That exception goes to the caller.
		Iterator it = ((ArrayList)childsParents[Child_refSeriesSeq]).iterator();
		while(it.hasNext())
		{
		    try
		    {
		        ((InstReferencedSeriesSeqDto)it.next()).dumpDto(out,dumpChilds,fullRequest,(HashMap)map.clone());
		    }catch(Exception exg) { out.write("Err.... object null ?? refSeriesSeq\n".getBytes()); }
		}
		}
		if (map.containsKey("VerifyObserverSeqDto") == false)
		{
		Iterator it = ((ArrayList)childsParents[Child_VerifyingObserverSeq]).iterator();
		while(it.hasNext())
		{
		    try
		    {
		        ((VerifyObserverSeqDto)it.next()).dumpDto(out,dumpChilds,fullRequest,(HashMap)map.clone());
		    }catch(Exception exg) { out.write("Err.... object null ?? VerifyingObserverSeq\n".getBytes()); }
		}
		}
		if (map.containsKey("RefRequestSeqDto") == false)
		{
		Iterator it = ((ArrayList)childsParents[Child_RefRequestSeq]).iterator();
		while(it.hasNext())
		{
		    try
		    {
		        ((RefRequestSeqDto)it.next()).dumpDto(out,dumpChilds,fullRequest,(HashMap)map.clone());
		    }catch(Exception exg) { out.write("Err.... object null ?? RefRequestSeq\n".getBytes()); }
		}
		}
		if (map.containsKey("ConceptNameCodeSeqDto") == false)
		{
		Iterator it = ((ArrayList)childsParents[Child_ConceptNameCodeSeq]).iterator();
		while(it.hasNext())
		{
		    try
		    {
		        ((ConceptNameCodeSeqDto)it.next()).dumpDto(out,dumpChilds,fullRequest,(HashMap)map.clone());
		    }catch(Exception exg) { out.write("Err.... object null ?? ConceptNameCodeSeq\n".getBytes()); }
		}
		}
		if (map.containsKey("ContentTemplateSeqDto") == false)
		{
		Iterator it = ((ArrayList)childsParents[Child_ContentTemplateSeqDto]).iterator();
		while(it.hasNext())
		{
		    try
		    {
		        ((ContentTemplateSeqDto)it.next()).dumpDto(out,dumpChilds,fullRequest,(HashMap)map.clone());
		    }catch(Exception exg) { out.write("Err.... object null ?? ContentTemplateSeqDto\n".getBytes()); }
		}
		}
	}
}


   

    /**
     * Externalizable
     */

     @Override
     public void writeExternal(ObjectOutput out) throws IOException
     {
        // Only the child and parent slots are written here. The write order must match
        // readExternal exactly: Series, DcmHeader, then the five sequence lists in slot order.
        super.writeExternal(out);
        // The parent Series is serialized together with this instance, so the whole reachable
        // graph goes into the stream.
        out.writeObject((SeriesDto)childsParents[Parent_Series]);

        out.writeObject((DcmHeaderDto)childsParents[Child_DcmHeader]);
        out.writeObject((ArrayList)childsParents[Child_refSeriesSeq]);
        out.writeObject((ArrayList)childsParents[Child_VerifyingObserverSeq]);
        out.writeObject((ArrayList)childsParents[Child_RefRequestSeq]);
        out.writeObject((ArrayList)childsParents[Child_ConceptNameCodeSeq]);
        out.writeObject((ArrayList)childsParents[Child_ContentTemplateSeqDto]);

        out.flush();
     }


    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Reads in the same order writeExternal used. Changing either side alone breaks older
        // streams.
        super.readExternal(in);
        childsParents[Parent_Series] = (SeriesDto)in.readObject();

        childsParents[Child_DcmHeader] = (DcmHeaderDto)in.readObject();
        childsParents[Child_refSeriesSeq] = (ArrayList)in.readObject();
        childsParents[Child_VerifyingObserverSeq] = (ArrayList)in.readObject();
        childsParents[Child_RefRequestSeq] = (ArrayList)in.readObject();
        childsParents[Child_ConceptNameCodeSeq] = (ArrayList)in.readObject();
        childsParents[Child_ContentTemplateSeqDto] = (ArrayList)in.readObject();

    }

    public void mergeValues(DtoBase dto,boolean overWrite,boolean overWriteWithNull) throws Exception
    {
        mergeValues(dto,overWrite,overWriteWithNull,null);
    }
    
    /**
     * The overWriteWithNull flag and notSetModifyNotNullTagsDtos are not used. Null values in dto
     * are never copied.
     */
    public void mergeValues(DtoBase dto,boolean overWrite,boolean overWriteWithNull,DtoBase notSetModifyNotNullTagsDtos) throws Exception
    {        
        mergeValues(dto,overWrite);
    }

    /**
     * Copys all values from dto which are != null into this dto if the field is not set here or overWrite is true.
     * The file location lists are merged entry by entry.
     */
    public void mergeValues(DtoBase dto,boolean overWrite) throws Exception {
        // Fields are copied from dto only where dto has a value, and only where this field is null
        // or overWrite is true. The three file location lists are merged entry by entry through
        // addToFlList and never copied whole.
        for (int i = 0;i < values .length; i++)
        {
            if (i == FlList || i == Md5List || i == TsxList)
            {
                // The file location merge runs once, when FlList is reached. Md5List and TsxList
                // are handled inside that step and skipped on their own turns.
                if (i == FlList)
                {                    
                    // Assumes dto is an InstanceDto. Any other DtoBase throws ClassCastException
                    // here.
                    InstanceDto ins = (InstanceDto)dto;
                    // A dto with no md5 or no file list skips only this step. The remaining
                    // fields are still merged.
                    if (ins.getMd5List() == null || ins.getFlList() == null) {
                        continue;
                      }
                    if (ins.getTsxList() == null)
                    {
                        throw new Exception("InstanceDto addToFlList md5 != null but tsx == null for flName >"+ins.getFlList()+" old Dto" + this);
                    }                    
                    // Several locations are added one at a time. The three tokenizers are read in
                    // step, so dto's lists must have the same number of entries.
                    if (ins.getFlList() != null && ins.getFlList().indexOf(",") != -1)
                    {
                            java.util.StringTokenizer strtkFL = new java.util.StringTokenizer(ins.getFlList(),",");
                            java.util.StringTokenizer strtkMD = new java.util.StringTokenizer(ins.getMd5List(),",");
                            java.util.StringTokenizer strtkTsx = new java.util.StringTokenizer(ins.getTsxList(),","); 
                            while(strtkFL.hasMoreElements()) this.addToFlList((String)strtkFL.nextElement(), (String)strtkMD.nextElement(),(String)strtkTsx.nextElement());
                    }
                    else this.addToFlList(ins.getFlList(), ins.getMd5List(),ins.getTsxList());                    
                }
                continue;
            }
            // Without overWrite, a field that already has a value is kept even when dto holds a
            // different one.
            if (overWrite == false && values[i] != null) continue;
            if (dto.getDtoValue(i) != null)
            {
                // not null .. only set it if it differs from the current value
                if (dto.getDtoValue(i).equals(values[i])) continue;
                setDtoValueFast(i,dto.getDtoValue(i));
            }
        }
    }
    
    /**
     * Keeps FlList, Md5List and TsxList as parallel comma separated lists with one entry per file
     * location. If flName is already listed, only its md5 and tsx are replaced, and only when the
     * md5 differs. If it is not listed, all three lists get a new last entry. If Md5List is still
     * null, the lists are started from the arguments.
     */
    public void addToFlList(String flName,String md5,String tsx) throws Exception
    {      
        String oldFlName = getFlList();
        String oldMd5 = getMd5List();
        String oldTsx = getTsxList();
        // A null FlList next to a non-null Md5List or TsxList means the three lists are out of
        // step, so this throws instead of extending them.
        if (oldFlName == null && (oldMd5 != null||oldTsx != null)) throw new Exception("InstanceDto addToFlList oldFlName==null&&oldMd5!=null "+this); 
        if (oldMd5 == null)
        {
            // With no md5 yet, FlList may only be null or equal to flName. Any other name would
            // leave the lists with different lengths.
            if (oldFlName != null && oldFlName.equals(flName) == false)
            {
                throw new Exception("InstanceDto addToFlList oldMd5==null but oldFlNmae != newFLName ...\noldFlName = "+oldFlName+"newFLName = "+flName+"\n new Instance" + this);                
            }
            if (oldFlName == null) setFlList(flName);
            setMd5List(md5);
            setTsxList(tsx);
        }
        else
        {            
            // The three tokenizers are advanced together. This only holds if the three lists have
            // the same number of entries. A shorter md5 or tsx list makes nextElement throw
            // NoSuchElementException.
            java.util.StringTokenizer strtkFL = new java.util.StringTokenizer(oldFlName,",");
            java.util.StringTokenizer strtkMD = new java.util.StringTokenizer(oldMd5,",");
            java.util.StringTokenizer strtkTsx = new java.util.StringTokenizer(oldTsx,","); 
            boolean found = false;
            boolean mdSet = false;
            String newFL = "";
            String newmd5 = "";
            String newTsx = "";
            String md;
            String fl;
            String ts;
            while(strtkFL.hasMoreElements())
            {
                fl = strtkFL.nextElement().toString();
                md = strtkMD.nextElement().toString();
                ts = strtkTsx.nextElement().toString();
                // Example: FlList "A,B", Md5List "m1,m2", and a call addToFlList("B","m9","t9")
                // rebuilds the lists as "A,B", "m1,m9" and "...,t9".
                if (fl.equals(flName))
                {       
                    found = true;
                    if (md == null || md.equals(md5) == false)
                    {
                        mdSet = true;
                        md = md5;
                        ts = tsx;
                    }
                }
                if (newFL.length() > 0)
                {
                    newFL += ","+fl;
                    newmd5 += "," + md;
                    newTsx += "," + ts;
                }
                else
                {
                    newFL = fl;
                    newmd5 = md;
                    newTsx = ts;
                }
            }
            // A listed name with an unchanged md5 writes nothing back, so the modified flags stay
            // untouched.
            if (found && mdSet)
            {
                setFlList(newFL);
                setMd5List(newmd5);
                setTsxList(newTsx);
            }
            else if (found == false)
            {
                // The new entry goes at the end. Example: "A" with ("B","m2","t2") gives "A,B",
                // with md5 and tsx extended in the same way.
                setFlList(newFL+","+flName);
                setMd5List(newmd5+","+md5);
                setTsxList(newTsx+","+tsx);
            }
        }        
    }
    
    /**
     * Drops every entry named flName from all three lists at the same position. Example: "A,B,C"
     * with "B" removed gives "A,C". Removing the last entry leaves empty strings, not null. A null
     * FlList, Md5List or TsxList makes the StringTokenizer constructor throw NullPointerException.
     */
    public void removeFL(String flName)
    {
        java.util.StringTokenizer strtkFL = new java.util.StringTokenizer(getFlList(),",");
        java.util.StringTokenizer strtkMD = new java.util.StringTokenizer(getMd5List(),",");
        java.util.StringTokenizer strtkTsx = new java.util.StringTokenizer(getTsxList(),",");        
        String newFL = "";
        String newmd5 = "";
        String newTsx = "";
        String md;
        String fl;
        String ts;
        while(strtkFL.hasMoreElements())
        {
            fl = strtkFL.nextElement().toString();
            md = strtkMD.nextElement().toString();
            ts = strtkTsx.nextElement().toString();
            if (fl.equals(flName)) continue;
            if (newFL.length() > 0)
            {
                newFL += ","+fl;
                newmd5 += "," + md;
                newTsx += "," + ts;
            }
            else
            {
                newFL = fl;
                newmd5 = md;
                newTsx = ts;
            }
        }    
        setFlList(newFL);
        setMd5List(newmd5);
        setTsxList(newTsx);
    }
            
    
    public boolean containsFl(com.melvitro.dto.filelocation.FileLocationDto fl)
    {             
        // Compares only the location name of the given dto.
        return containsFl(fl.getFlName());
    }
    
    /**
     * Matching is exact: no trimming and no case folding. A null FlList throws
     * NullPointerException.
     */
    public boolean containsFl(String flName)
    {
        // String.split drops trailing empty entries. An empty FlList gives one empty entry, which
        // matches only an empty flName.
        String[] strA = getFlList().split(",");
        for (int i = 0;i < strA.length;i++) if (strA[i].equals(flName)) return true;
       return false;
    }
    
    public String getTsxForFl(String flName) throws Exception
    {
        return getTagForFl(flName, TsxList, "TsxList");
    }
    public String getMd5ForFl(String flName) throws Exception
    {
        return getTagForFl(flName, Md5List, "Md5List");
    }
    /**
     * Returns the entry of the given list at the same position as flName in FlList, or null if
     * flName is not listed.
     */
    private String getTagForFl(String flName,int tag,String tagName) throws Exception
    {
        // A null list becomes the text "null" here, so it gives one entry, not an empty array.
        // String.split never returns an empty array for a non-empty string, so the length check
        // only catches odd input such as ",".
        String[] strtag = (getDtoValue(tag)+"").split(",");        
        if (strtag.length == 0) throw new Exception("InstanceDto.get"+tagName+" == null");
        String[] strFl = getFlList().split(",");
        if (strFl.length == 0) throw new Exception("InstanceDto.getFlList == null");
        // The lists must have the same number of entries, or positions would not match. Example:
        // FlList "A,B" with TsxList "t1" throws here.
        if (strtag.length != strFl.length) throw new Exception("InstanceDto.getFlList.len !== InstanceDto.get"+tagName);
        for (int i = 0;i < strFl.length;i++)
        {
            if (strFl[i].equals(flName)) return strtag[i];
        }
        return null;        
    }

}
