/*
 * Holds one storage location record in the base class's 22-slot values array, with a parallel
 * modified-flag array. Typed setters write a slot and flag it; setDtoValue dispatches to them by
 * slot index, and mergeValues copies slots from another record. The record can be turned into a
 * query filter element, a text dump, or java.io.File paths built from its mount, path and url
 * slots. The Tsx slot holds a comma-separated list of "class||tsx" entries: addTsx extends it
 * without duplicates, and getAllTsxInFl and FileLocationTsxInfo parse it. Externalization writes
 * three extra string fields after the base state.
 */
package com.melvitro.dto.filelocation;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.instance.InstanceDto;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.annotation.XmlType;

@XmlType(namespace="http://server.wsdl.spirit.com/", name="fileLocationDto")
public class FileLocationDto extends DtoBase implements Externalizable
{
 /**
  * Slot indexes into values and modified, running 0 to 21 to match the 22 slots allocated in the
  * constructor; setDtoValue, dumpDto, createFilterElement and mergeValues all address fields by
  * these positions.
  */
 public static final int Pk = 0;
 public static final int SeriesPk = 1;
 public static final int Url = 2;
 public static final int Mnt = 3;
 public static final int Path = 4;
 public static final int Dtype = 5;
 public static final int Label = 6;
 public static final int Online = 7;
 public static final int CreationDateTime = 8;
 public static final int TouchedDateTime = 9;
 public static final int SavedDateTime = 10;
 public static final int Comment = 11;
 public static final int Prior = 12;
 public static final int Ext1 = 13;
 public static final int Ext2 = 14;
 public static final int Ext3 = 15;
 public static final int Ext4 = 16;
 public static final int FlName = 17;
 public static final int Tsx = 18;
 public static final int StorageMediaFileSetID = 19;
 public static final int StoreMediaFileSetUID = 20;
 public static final int RetrieveAETitle = 21;
 
 public static final String FlType_LTS = "LTS";
 public static final String FlType_DD = "DD";

 /**
  * Allocates one slot per index constant and sets the two base indexes to 18 and 1, the same pair
  * the array-taking constructor uses.
  */
 public FileLocationDto()
 {
 	super();
 	values = new Object[22];
 	modified = new byte[22];
 	dtoDictIndex = 18;
 	dtoGroupIndex = 1;
 }

 /**
  * Keeps the caller's arrays by reference, so setter calls write into them; both arrays need at
  * least 22 slots or the accessors throw ArrayIndexOutOfBoundsException.
  */
 public FileLocationDto(Object[] values, byte[] modified, Object[] childsParents)
 {
 	super();
 	this.values = values;
 	this.modified = modified;

 	dtoDictIndex = 18;
 	dtoGroupIndex = 1;
 }	
 
  public String getPk()
 { 
  return (String) values[Pk];
 }
           
  /**
   * Each setter flags its slot with 1 before storing, even when the new value is null or equal to
   * the old one.
   */
  public void setPk(String pk)
 { 
   modified[Pk] = 1;
   values[Pk] = pk; 
 }
           
  public String getSeriesPk()
 { 
  return (String) values[SeriesPk];
 }
           
  public void setSeriesPk(String aSeriesPk)
 { 
   modified[SeriesPk] = 1;
   values[SeriesPk] = aSeriesPk; 
 }
           
  public String getUrl()
 { 
  return (String) values[Url];
 }
           
  public void setUrl(String aUrl)
 { 
   modified[Url] = 1;
   values[Url] = aUrl; 
 }
           
  public String getMnt()
 { 
  return (String) values[Mnt];
 }
           
  public void setMnt(String aMnt)
 { 
   modified[Mnt] = 1;
   values[Mnt] = aMnt; 
 }
           
  public String getPath()
 { 
  return (String) values[Path];
 }
           
  public void setPath(String aPath)
 { 
   modified[Path] = 1;
   values[Path] = aPath; 
 }
           
  public String getDtype()
 { 
  return (String) values[Dtype];
 }
           
  public void setDtype(String aDtype)
 { 
   modified[Dtype] = 1;
   values[Dtype] = aDtype; 
 }
           
  public String getLabel()
 { 
  return (String) values[Label];
 }
           
  public void setLabel(String aLabel)
 { 
   modified[Label] = 1;
   values[Label] = aLabel; 
 }
           
  /**
   * Unboxes the Online slot, so it throws NullPointerException while that slot is still null.
   */
  public int getOnlineIntValue()
 { 
  return ((Integer) values[Online]).intValue();
 }
           
  public Integer getOnline()
 { 
  return (Integer) values[Online];
 }

  /**
   * Boxes the int so the slot always holds an Integer, which the getters cast to.
   */
  public void setOnline(int anOnline)
 { 
   modified[Online] = 1;
   values[Online] = new Integer(anOnline);
 }
                  
  public void setOnline(Integer anOnline)
 { 
   modified[Online] = 1;
   values[Online] = anOnline; 
 }
           
  public Date getCreationDateTime()
 { 
  return (Date) values[CreationDateTime];
 }
           
  public void setCreationDateTime(Date aCreationDateTime)
 { 
   modified[CreationDateTime] = 1;
   values[CreationDateTime] = aCreationDateTime; 
 }
           
  public Date getTouchedDateTime()
 { 
  return (Date) values[TouchedDateTime];
 }
           
  public void setTouchedDateTime(Date aTouchedDateTime)
 { 
   modified[TouchedDateTime] = 1;
   values[TouchedDateTime] = aTouchedDateTime; 
 }
           
  public Date getSavedDateTime()
 { 
  return (Date) values[SavedDateTime];
 }
           
  public void setSavedDateTime(Date aSavedDateTime)
 { 
   modified[SavedDateTime] = 1;
   values[SavedDateTime] = aSavedDateTime; 
 }
           
  public String getComment()
 { 
  return (String) values[Comment];
 }
           
  public void setComment(String aComment)
 { 
   modified[Comment] = 1;
   values[Comment] = aComment; 
 }
           
  /**
   * Unboxes the Prior slot and throws NullPointerException while that slot is null.
   */
  public int getPriorIntValue()
 { 
  return ((Integer) values[Prior]).intValue();
 }
           
  public Integer getPrior()
 { 
  return (Integer) values[Prior];
 }

  public void setPrior(int aPrior)
 { 
   modified[Prior] = 1;
   values[Prior] = new Integer(aPrior);
 }
                  
  public void setPrior(Integer aPrior)
 { 
   modified[Prior] = 1;
   values[Prior] = aPrior; 
 }
           
  public String getExt1()
 { 
  return (String) values[Ext1];
 }
           
  public void setExt1(String anExt1)
 { 
   modified[Ext1] = 1;
   values[Ext1] = anExt1; 
 }
           
  public String getExt2()
 { 
  return (String) values[Ext2];
 }
           
  public void setExt2(String anExt2)
 { 
   modified[Ext2] = 1;
   values[Ext2] = anExt2; 
 }
           
  public String getExt3()
 { 
  return (String) values[Ext3];
 }
           
  public void setExt3(String anExt3)
 { 
   modified[Ext3] = 1;
   values[Ext3] = anExt3; 
 }
           
  public String getExt4()
 { 
  return (String) values[Ext4];
 }
           
  public void setExt4(String anExt4)
 { 
   modified[Ext4] = 1;
   values[Ext4] = anExt4; 
 }
           
  public String getFlName()
 { 
  return (String) values[FlName];
 }
           
  public void setFlName(String aFlName)
 { 
   modified[FlName] = 1;
   values[FlName] = aFlName; 
 }
           
  public String getTsx()
 { 
  return (String) values[Tsx];
 }
           
  public void setTsx(String aTsx)
 { 
   modified[Tsx] = 1;
   values[Tsx] = aTsx; 
 }
           
  public String getStorageMediaFileSetID()
 { 
  return (String) values[StorageMediaFileSetID];
 }
           
  public void setStorageMediaFileSetID(String aStorageMediaFileSetID)
 { 
   modified[StorageMediaFileSetID] = 1;
   values[StorageMediaFileSetID] = aStorageMediaFileSetID; 
 }
           
  public String getStoreMediaFileSetUID()
 { 
  return (String) values[StoreMediaFileSetUID];
 }
           
  public void setStoreMediaFileSetUID(String aStoreMediaFileSetUID)
 { 
   modified[StoreMediaFileSetUID] = 1;
   values[StoreMediaFileSetUID] = aStoreMediaFileSetUID; 
 }
           
  public String getRetrieveAETitle()
 { 
  return (String) values[RetrieveAETitle];
 }
           
  public void setRetrieveAETitle(String aRetrieveAETitle)
 { 
   modified[RetrieveAETitle] = 1;
   values[RetrieveAETitle] = aRetrieveAETitle; 
 }
           
 /**
  * Returns the live array, so writes through it bypass the modified flags.
  */
 public Object[] getValues()
 {
 	return values;
 }
 
 /**
  * Flags every field as modified before swapping in the new array, which should also have 22
  * slots.
  */
 public void setValues(Object[] values)
 {
 	setAllModifiedFields(true);
 	this.values = values;
 }
 

 /**
  * Routes a value to the typed setter for its slot, so the modified flag is set too. String and
  * Date slots are cast directly and a wrong type throws ClassCastException. Online and Prior also
  * accept any value whose string form parses: a String "3" or a Long 3 becomes Integer 3, while
  * null becomes "null" and throws NumberFormatException. An index outside 0 to 21 throws an
  * Exception naming it.
  */
 public void setDtoValue(int tag, Object value) throws Exception
 {
 	if (tag == Pk)
 	    setPk((String)value);
 	else
 	 if (tag == SeriesPk)
 	    setSeriesPk((String)value);
 	else
 	 if (tag == Url)
 	    setUrl((String)value);
 	else
 	 if (tag == Mnt)
 	    setMnt((String)value);
 	else
 	 if (tag == Path)
 	    setPath((String)value);
 	else
 	 if (tag == Dtype)
 	    setDtype((String)value);
 	else
 	 if (tag == Label)
 	    setLabel((String)value);
 	else
 	 if (tag == Online)
 	 {
 	   if (value instanceof Integer)
 	    setOnline((Integer)value);
 	   else
 	   	setOnline(new Integer(value+""));
 	 }
 	else
 	 if (tag == CreationDateTime)
 	    setCreationDateTime((Date)value);
 	else
 	 if (tag == TouchedDateTime)
 	    setTouchedDateTime((Date)value);
 	else
 	 if (tag == SavedDateTime)
 	    setSavedDateTime((Date)value);
 	else
 	 if (tag == Comment)
 	    setComment((String)value);
 	else
 	 if (tag == Prior)
 	 {
 	   if (value instanceof Integer)
 	    setPrior((Integer)value);
 	   else
 	   	setPrior(new Integer(value+""));
 	 }
 	else
 	 if (tag == Ext1)
 	    setExt1((String)value);
 	else
 	 if (tag == Ext2)
 	    setExt2((String)value);
 	else
 	 if (tag == Ext3)
 	    setExt3((String)value);
 	else
 	 if (tag == Ext4)
 	    setExt4((String)value);
 	else
 	 if (tag == FlName)
 	    setFlName((String)value);
 	else
 	 if (tag == Tsx)
 	    setTsx((String)value);
 	else
 	 if (tag == StorageMediaFileSetID)
 	    setStorageMediaFileSetID((String)value);
 	else
 	 if (tag == StoreMediaFileSetUID)
 	    setStoreMediaFileSetUID((String)value);
 	else
 	 if (tag == RetrieveAETitle)
 	    setRetrieveAETitle((String)value);
 	else
        throw new Exception("Unknown FileLocationDto Tag:" + tag);  	    
 }

 /**
  * No child records belong to this type, so each lookup throws, naming the requested index.
  */
 public Object getDto(int dtoDictIndex) throws Exception
 {
 	throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
 }
 
 /**
  * Reads obj's index only to build the message, so a null obj throws NullPointerException instead.
  */
 public void addOrSetDto(DtoBase obj) throws Exception
 {
 	short dtoDictIndex = obj.getDtoDictIndex();
 	throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
 }
 
 public void setDto(int dtoDictIndex, Object obj) throws Exception
 {
 	throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
 }
 

 /**
  * Builds a fetch element for this type from the non-null slots, using them as query-by-example
  * conditions.
  */
 public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
 {
    FilterElement fel;
    
    // With a parent element the new one is joined to it; without one it starts a top-level fetch.
    if (parentfel != null)
       fel = f.createFetchResultAndRelationJoin(parentfel,new FileLocationDtoHandle());
    else
       fel = f.createFetchResultAndRelation(new FileLocationDtoHandle());
    
    FilterValue fv;
    FilterGroup fgrp;
    fgrp = null;
    // The loop index is the slot constant, so each condition names its field by position; with Pk
    // and Path set and isORRelation false, one AND group holds conditions on slots 0 and 4.
    for (int i=0; i < values.length; i++)
    {
    	if (values[i] != null)
    	{
    	  // Every non-null field becomes an equality condition keyed by its index. The first one
    	  // opens the group (OR or AND, depending on isORRelation); with isORRelation every later
    	  // one opens an OR group of its own, otherwise it is added with setANDValue. With no
    	  // non-null fields, no group is created.
    	  fv = new FilterValue(i,"=",values[i]);  	   
    	  if (fgrp == null)
    	  {
    	  	if (isORRelation)
              fgrp = fel.createORFilterGroup(fv);
            else
              fgrp = fel.createANDFilterGroup(fv);
    	  }
    	  else if (isORRelation)
    	  {
    	     fel.createORFilterGroup(fv);
    	  }
    	  else
    	  {
    	     fgrp.setANDValue(fv);
    	  }
    	}
    }
    
    return fel;
 }
 
  /**
   * Delegates with both dump flags false.
   */
  public String toString()
  {
  	return toStringDto(false,false);
  }

  /**
   * Dumps into an in-memory buffer; an exception is printed and the text written before it is
   * still returned. Bytes are encoded and decoded with the platform default charset.
   */
  public String toStringDto(boolean dumpChilds, boolean dumpAll)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();	
    try
    {
    	try
    	{
    		dumpDto(out, dumpChilds, dumpAll);
    	}
    	finally
    	{
    	  out.close();
    	}
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    return out.toString();
  }
  
  /**
   * Starts the dump with a fresh map and prints any exception instead of passing it on.
   */
  public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll)
  {
  	try
  	{
 	  dumpDto(out,dumpChilds, dumpAll, new HashMap());
  	}
  	catch(Exception e)
  	{
  		e.printStackTrace();
  	}
  }
  
  /**
   * Writes one line per slot in index order; string concatenation prints unset slots as 'null'.
   * The map gains a "FileLocationDto" key with a null value.
   */
  public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception
  {
	out.write("*********************** d u m p D t o FileLocationDto ****** S T A R T ******\n".getBytes());out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
 out.write(("********  seriesPk = '" + values[SeriesPk] + "'\n").getBytes());
 out.write(("********  url = '" + values[Url] + "'\n").getBytes());
 out.write(("********  mnt = '" + values[Mnt] + "'\n").getBytes());
 out.write(("********  path = '" + values[Path] + "'\n").getBytes());
 out.write(("********  dtype = '" + values[Dtype] + "'\n").getBytes());
 out.write(("********  label = '" + values[Label] + "'\n").getBytes());
 out.write(("********  online = '" + values[Online] + "'\n").getBytes());
 out.write(("********  creationDateTime = '" + values[CreationDateTime] + "'\n").getBytes());
 out.write(("********  touchedDateTime = '" + values[TouchedDateTime] + "'\n").getBytes());
 out.write(("********  savedDateTime = '" + values[SavedDateTime] + "'\n").getBytes());
 out.write(("********  comment = '" + values[Comment] + "'\n").getBytes());
 out.write(("********  prior = '" + values[Prior] + "'\n").getBytes());
 out.write(("********  ext1 = '" + values[Ext1] + "'\n").getBytes());
 out.write(("********  ext2 = '" + values[Ext2] + "'\n").getBytes());
 out.write(("********  ext3 = '" + values[Ext3] + "'\n").getBytes());
 out.write(("********  ext4 = '" + values[Ext4] + "'\n").getBytes());
 out.write(("********  flName = '" + values[FlName] + "'\n").getBytes());
 out.write(("********  Tsx = '" + values[Tsx] + "'\n").getBytes());
 out.write(("********  storageMediaFileSetID = '" + values[StorageMediaFileSetID] + "'\n").getBytes());
 out.write(("********  storeMediaFileSetUID = '" + values[StoreMediaFileSetUID] + "'\n").getBytes());
 out.write(("********  retrieveAETitle = '" + values[RetrieveAETitle] + "'\n").getBytes());

	map.put("FileLocationDto",null);
	
	if ((dumpChilds || dumpAll) && (dumpAll == false))
	 dumpChilds = false;
	
	
  }
  
  /**
   * Base state goes first, then the three extra strings in a fixed order that readExternal must
   * mirror.
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
      super.writeExternal(out);
      out.writeObject(fileLocationTmpHolderID);
      out.writeObject(assocStoreCalling);
      out.writeObject(assocStoreCalled);
      out.flush();
  }

  /**
   * Reads the extra strings in the order writeExternal wrote them.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
     super.readExternal(in);
     fileLocationTmpHolderID = (String) in.readObject();
     assocStoreCalling = (String) in.readObject();
     assocStoreCalled = (String) in.readObject();
  }
  
  
  /**
   * These three fields live outside the values array, so setDtoValue, mergeValues,
   * createFilterElement and dumpDto never touch them; only externalization carries them.
   */
  private String fileLocationTmpHolderID = null;
  
  private String assocStoreCalling = null;
  private String assocStoreCalled = null;
  
  
  public String getFileLocationTmpHolderID() 
  {
	return fileLocationTmpHolderID;
  }

  
  public void setFileLocationTmpHolderID(String fileLocationTmpHolderID) {
	this.fileLocationTmpHolderID = fileLocationTmpHolderID;
  }

  
  // to file
  
  public File toFile(InstanceDto instDto, String ext)
  {
  	// The instance's getSopInstanceUID value becomes the file name stem.
  	return toFile(instDto.getSopInstanceUID(),ext);
  }

  public File toFile(InstanceDto instDto)
  {
  	return toFile(instDto.getSopInstanceUID(),null);
  }

  public File toFile(String instUid)
  {
  	return toFile(instUid,null);
  }

  /**
   * With a null ext, an empty suffix is used. When url starts with "http", the result is a File
   * wrapping a request string, not a disk path: for url U, instuid "1.2", ext ".dcm" and path "s1"
   * it is U + "&instUID=1.2.dcm&seriesPath=s1". The seriesPath part is left out when path is null
   * or the literal text "null". Otherwise the result is mnt/path/instuid+ext; a null mnt makes it
   * relative to path alone, and a null path throws IllegalArgumentException.
   */
  public File toFile(String instuid, String ext)
  {
   if (ext == null)
   {
  	ext = "";
   }
   
   if ((getUrl() != null) && (getUrl().startsWith("http")))
   {
   	  String url = getUrl()+"&instUID="+instuid+ext+((getPath() != null && !getPath().equals("null"))?"&seriesPath="+getPath():"");
   	  return new File(url);
   }
   
   if (getPath() == null)
   {
  	throw new IllegalArgumentException("path of FileLocation is NULL - unable to create java.io.File");
   }  	
   
   return new File(new File(getMnt(),getPath()), instuid + ext);    
  }
  
  /**
   * Gives the mnt/path directory without the http branch of toFile; a null path throws
   * IllegalArgumentException.
   */
  public File toDir()
  {
   if (getPath() == null)
   {
  	throw new IllegalArgumentException("path of FileLocation is NULL - unable to create java.io.File");
   }  	
   
   return new File(getMnt(),getPath());    
  }
  
  /**
   * Splits Tsx on commas, then splits each entry on '|' characters. StringTokenizer treats "||" as
   * two single-character delimiters and skips empty tokens, so "c1||t1,c2||t2" yields [t1, t2]. A
   * null Tsx throws NullPointerException, and an entry with an odd number of tokens makes
   * nextElement throw NoSuchElementException.
   */
  public ArrayList getAllTsxInFl()
  {
  	ArrayList list = new ArrayList();
  	StringTokenizer strtk = new StringTokenizer (getTsx(), ",");
  	while (strtk.hasMoreElements())
  	{
  		String fullInfo = strtk.nextElement().toString();
  		StringTokenizer strt =  new StringTokenizer(fullInfo, "||");
  		while (strt.hasMoreElements())
  		{
  			strt.nextElement();           // classuid
  			list.add(strt.nextElement()); // tsx
  		}
  	}
  	
   return list;	
  }
  
  /**
   * Parses the current Tsx on each call, so a null Tsx throws NullPointerException.
   */
  public FileLocationTsxInfo getFileLocationTsxInfo()
  {
    return new FileLocationTsxInfo(getTsx());
  }
  
  /**
   * Groups the tsx values of a Tsx string by class: "c1||t1,c1||t2,c2||t1" becomes c1 -> [t1, t2]
   * and c2 -> [t1]. Order within each Vector follows the string, and repeated pairs are kept.
   */
  public class FileLocationTsxInfo
  {
  	private HashMap mapClassUids = new HashMap();
  	public FileLocationTsxInfo(String tsxInfo)
  	{
  	 StringTokenizer strtk = new StringTokenizer (tsxInfo, ",");

  	 while (strtk.hasMoreElements())
  	 {
  		String fullInfo = strtk.nextElement().toString();
  		StringTokenizer strt =  new StringTokenizer(fullInfo, "||");
  		while (strt.hasMoreElements())
  		{
  			Object classUid = strt.nextElement(); // classuid

  			Object tsx = strt.nextElement();
  			
  			if (mapClassUids.containsKey(classUid) == false)
  			{
  			  Vector v = new Vector();
  			  v.addElement(tsx);
  			  mapClassUids.put(classUid,v);
  			}
  			else
  			  ((Vector) mapClassUids.get(classUid)).addElement(tsx);
  		}
  	 }
  	}
  	
  	/**
  	 * Returns the live map rather than a copy.
  	 */
  	public HashMap getMapClassUids()
  	{
  		return mapClassUids;
  	}
  	
  }

  public String getAssocStoreCalling() 
  {
	return assocStoreCalling;
  }

  
  public void setAssocStoreCalling(String assocStoreCalling) {
	this.assocStoreCalling = assocStoreCalling;
  }

  
  public String getAssocStoreCalled() 
  {
	return assocStoreCalled;
  }

  
  public void setAssocStoreCalled(String assocStoreCalled) {
	this.assocStoreCalled = assocStoreCalled;
  }
  
  
  /**
   * Reduces to the two-argument merge through the four-argument overload.
   */
  public void mergeValues(DtoBase dto, boolean overWrite, boolean overWriteWithNull) throws Exception
  {
  	mergeValues(dto,overWrite, overWriteWithNull,null);
  }
  
  /**
   * Reduces to mergeValues(dto, overWrite).
   */
  public void mergeValues(DtoBase dto, boolean overWrite, boolean overWriteWithNull, DtoBase notSetModifyNotNullTagsDtos) throws Exception
  {
	mergeValues(dto,overWrite);  	
  }
  
  /**
   * Iterates over this record's slot count and reads the same indexes from dto. A slot is copied
   * from dto only when dto's value is non-null and differs, and this slot is null or overWrite is
   * true, so nulls never replace values.
   */
  public void mergeValues(DtoBase dto, boolean overWrite) throws Exception
  {
  	int i;
  	
  	for (i=0; i < values.length; i++)
  	{
     if (i != Tsx)
     {  		
  		if (((overWrite == true) || (values[i] == null)) && (dto.getDtoValue(i) != null))
  		{
  			if (dto.getDtoValue(i).equals(values[i]) == false)
              setDtoValueFast(i, dto.getDtoValue(i));
  		}
     }
     else
     {
      // Tsx is combined instead of replaced: a non-blank, differing value from dto is split on
      // commas and each entry goes through addTsx. For example, own "c1||t1" merged with
      // "c1||t1,c2||t2" becomes "c1||t1,c2||t2".
      if ((dto.getDtoValue(i) != null) && (dto.getDtoValue(i).toString().trim().length() != 0) && 
    		  (dto.getDtoValue(i).equals(values[i]) == false))
      {
     	String parts [] = dto.getValue(i).toString().split(",");
     	for (int j=0; j< parts.length; j++)
     	 addTsx(parts[j]);
      }
     }
  	}
  }
  
  /**
   * Cache of Tsx entries as keys, used to skip duplicates. It is filled from Tsx on the first
   * addTsx call and afterwards grows only through addTsx.
   */
  private HashMap mapTsx = null;
  /**
   * Joins the pair with "||": ("c1", "t1") adds "c1||t1".
   */
  public void addTsx(String sClass, String tsx)
  {
  	addTsx(sClass+"||"+tsx);
  }
  
  public void addTsx(String s)
  {
    String oldTsx = getTsx();
    if (mapTsx == null)
    {
    	mapTsx = new HashMap();
    	if ((oldTsx != null) && (oldTsx.length() > 0))
    	{
    		StringTokenizer strtk = new StringTokenizer (oldTsx, ",");
    		while (strtk.hasMoreElements())
    		{
    		 mapTsx.put(strtk.nextElement().toString(), null);
    		}
    	}
    }

    // A new entry is appended after a comma, or becomes the whole value when Tsx is null or empty;
    // a duplicate leaves Tsx and its modified flag untouched.
    if (mapTsx.containsKey(s) == false)
    {
    	mapTsx.put(s,null);
    	
    	if ((oldTsx == null) || (oldTsx.length() == 0))
    	 setTsx(s);
    	else
    	 setTsx(oldTsx + "," + s);
    }
  }
}
