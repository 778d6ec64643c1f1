package com.melvitro.dto.study;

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
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

/**
 * Data holder for one row of coded procedure values per study. The fields live in the values array
 * at the indexes given by the constants below. Each setter sets modified[i] to 1, and the handle
 * uses that to build UPDATEs with only the changed columns.
 */
@XmlType(namespace="http://server.wsdl.spirit.com/",name="studyProcDto")
public class StudyProcDto extends DtoBase implements Externalizable
{

   	/** PK field 
   	 * name: Pk, javaType: java.lang.String, index: 0
   	 */
   	public static final int Pk = 0;
	/** PK Reference Studies 
   	 * name: studyPk, javaType: java.lang.String, index: 1
   	 */
   	public static final int StudyPk = 1;
	/** name: CodeValue, javaType: java.lang.String, index: 2
   	 */
   	public static final int CodeValue = 2;
	/** name: CodingSchemeDesignator, javaType: java.lang.String, index: 3
   	 */
   	public static final int CodingSchemeDesignator = 3;
	/** name: CodingSchemeVersion, javaType: java.lang.String, index: 4
   	 */
   	public static final int CodingSchemeVersion = 4;
	/** name: CodeMeaning, javaType: java.lang.String, index: 5
   	 */
   	public static final int CodeMeaning = 5;
    public StudyProcDto()	{
	   values = new Object[6];
	   modified = new byte[6];

	   // dtoDictIndex 9 identifies this DTO type in the dictionary lookups, such as getParentDto,
	   // and must not be changed separately from the handle definitions.
	   dtoDictIndex = 9;
       dtoGroupIndex = 1;
	}
  	/**
  	 * The arrays are adopted as given, not copied, and their length must be 6. childsParents is
  	 * ignored because this DTO has no child DTOs.
  	 */
  	public  StudyProcDto(Object[] values, byte modified[], Object[] childsParents)	{
  		this.values = values;
  		this.modified = modified;
  		dtoDictIndex = 9;
        dtoGroupIndex = 1;
	}

	/** Getter for PK Field (Primarykey) 
   	 * name: Pk, javaType: java.lang.String, index: 0
   	 */
	public String getPk() {
		return (String) values[0];
	}
 	/** Setter for PK Field (Primarykey)
   	 * name: Pk, javaType: java.lang.String, index: 0 (Pk)
   	 */
	public void setPk(String pk) {
		modified[0] = 1;
		values[0] = pk;
	}
	/** Getter for StudyPk Field (Foreign) 
   	 * name: studyPk, javaType: java.lang.String, index: 1 (StudyPk)
   	 */
	public String getStudyPk() {
		return (String) values[1];
	}
 	/** Setter for StudyPk Field (Foreign) 
   	 * name: studyPk, javaType: java.lang.String, index: 1 (StudyPk)
   	 */
	public void setStudyPk(String studyPk) {
		modified[1] = 1;
		values[1] = studyPk;
	}
	/** Getter for CodeValue Field 
   	 * name: CodeValue, javaType: java.lang.String, index: 2 (CodeValue)
   	 */
	public String getCodeValue() {
		return (String) values[2];
	}
 	/** Setter for CodeValue Field 
   	 * name: CodeValue, javaType: java.lang.String, index: 2 (CodeValue)
   	 */
	public void setCodeValue(String codeValue) {
		modified[2] = 1;
		values[2] = codeValue;
	}
	/** Getter for CodingSchemeDesignator Field 
   	 * name: CodingSchemeDesignator, javaType: java.lang.String, index: 3 (CodingSchemeDesignator)
   	 */
	public String getCodingSchemeDesignator() {
		return (String) values[3];
	}
 	/** Setter for CodingSchemeDesignator Field 
   	 * name: CodingSchemeDesignator, javaType: java.lang.String, index: 3 (CodingSchemeDesignator)
   	 */
	public void setCodingSchemeDesignator(String codingSchemeDesignator) {
		modified[3] = 1;
		values[3] = codingSchemeDesignator;
	}
	/** Getter for CodingSchemeVersion Field 
   	 * name: CodingSchemeVersion, javaType: java.lang.String, index: 4 (CodingSchemeVersion)
   	 */
	public String getCodingSchemeVersion() {
		return (String) values[4];
	}
 	/** Setter for CodingSchemeVersion Field 
   	 * name: CodingSchemeVersion, javaType: java.lang.String, index: 4 (CodingSchemeVersion)
   	 */
	public void setCodingSchemeVersion(String codingSchemeVersion) {
		modified[4] = 1;
		values[4] = codingSchemeVersion;
	}
	/** Getter for CodeMeaning Field 
   	 * name: CodeMeaning, javaType: java.lang.String, index: 5 (CodeMeaning)
   	 */
	public String getCodeMeaning() {
		return (String) values[5];
	}
 	/** Setter for CodeMeaning Field 
   	 * name: CodeMeaning, javaType: java.lang.String, index: 5 (CodeMeaning)
   	 */
	public void setCodeMeaning(String codeMeaning) {
		modified[5] = 1;
		values[5] = codeMeaning;
	}

	@Override
	public Object[] getValues()	{
		return values;
	}
	/**
	 * Marks every field modified, so an update writes all columns.
	 */
	public void setValues(Object values[])	{
		setAllModifiedFields(true);
		this.values = values;
	}
	
	/**
	 * Dispatches by index to the typed setters, so the modified flag is set as well. A value of
	 * the wrong type fails with ClassCastException; an index outside 0..5 throws.
	 */
	public void setDtoValue(int tag, Object obj) throws Exception
	{
	   if(tag == 0)
	    setPk( (String) obj );
	   else
	   if(tag == 1)
	    setStudyPk( (String) obj );
	   else
	   if(tag == 2)
	    setCodeValue( (String) obj );
	   else
	   if(tag == 3)
	    setCodingSchemeDesignator( (String) obj );
	   else
	   if(tag == 4)
	    setCodingSchemeVersion( (String) obj );
	   else
	   if(tag == 5)
	    setCodeMeaning( (String) obj );
	   else
		throw new Exception("Unknown StudyProcDto Tag:" + tag);
	   
	}

	/**
	 * This DTO has no child DTOs, so every lookup or attach by dictionary index fails.
	 */
	public Object getDto(int refIndex) throws Exception
	{
	  	throw new Exception("getDto .. Unknown dtoDictIndex" + refIndex);
	}
	
	public void addOrSetDto(DtoBase obj) throws Exception
	{
	  short dictIndex = obj.getDtoDictIndex();
	  	throw new Exception("addDto .. Unknown dtoDictIndex" + dictIndex);
    }

	public void setDto(int index,Object obj) throws Exception
	{
	  	throw new Exception("addDto .. Unknown dtoDictIndex" + index);
    }
	
    /**
     * Builds a query-by-example filter: each non-null field becomes an equality condition, and
     * null fields are ignored. The first condition decides whether the group is OR or AND, and
     * every further one is joined the same way. Example: Pk null, CodeValue "X", CodeMeaning "Y"
     * gives CodeValue = X and CodeMeaning = Y, or with isORRelation CodeValue = X or
     * CodeMeaning = Y. All fields null gives a filter with no value group.
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
    {
        FilterElement fel;
        if(parentfel != null)
            fel = f.createFetchResultAndRelationJoin(parentfel,new StudyProcDtoHandle());
        else
            fel = f.createFetchResultAndRelation(new StudyProcDtoHandle());
		FilterGroup fgrp = null;
        for(int i = 0; i < values.length; i++)
        {
            if(values[i] == null)
                continue;
            FilterValue fv = new FilterValue(i,"=",values[i]);
            if(fgrp == null)
            {
                if(isORRelation)
                    fgrp = fel.createORFilterGroup(fv);
                else
                    fgrp = fel.createANDFilterGroup(fv);
            }
            else if(isORRelation)
            {
                fel.createORFilterGroup(fv);
            }
            else
            {
                fgrp.setANDValue(fv);
            }
        }

        return fel;
    }

	@Override
	public String toString()
  	{
  		return toStringDto(false,false);
 	}
	public String toStringDto(boolean dumpChilds,boolean dumpAll)
  	{
  		ByteArrayOutputStream out = new ByteArrayOutputStream();
  		try
  		{
	  		try
	  		{
	  		  dumpDto(out,dumpChilds,dumpAll);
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
  		// Any failure while dumping is printed and whatever was written so far is still returned.
  		return out.toString();
  	}
	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll)
  	{
  	  try
  	  {
  	    dumpDto(out,dumpChilds,dumpAll,new HashMap());
  	  }
  	  catch (Exception e)
  	  {
  	  	e.printStackTrace();
  	  }
  	}
	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll,HashMap map) throws Exception
  	{
 		out.write("*********************** d u m p D t o " .getBytes());
		out.write("StudyProcDto" .getBytes());
	    out.write(" ****** S T A R T ******\n".getBytes());
 	
  		out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
 		out.write(("********  studyPk = '" + values[1] + "'\n").getBytes());
 		out.write(("********  CodeValue = '" + values[2] + "'\n").getBytes());
 		out.write(("********  CodingSchemeDesignator = '" + values[3] + "'\n").getBytes());
 		out.write(("********  CodingSchemeVersion = '" + values[4] + "'\n").getBytes());
 		out.write(("********  CodeMeaning = '" + values[5] + "'\n").getBytes());
		// Records this type in the visited map. With no children to dump, the flags have no
		// further effect.
		map.put("StudyProcDto",null);
		if(dumpChilds || dumpAll)
		{
		  if(!dumpAll)
		  {
			dumpChilds = false;
		  }
		}
  		
  	}
  	
	/**
	 * Serialization is left to DtoBase; no fields of this class are written separately.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
	    super.writeExternal(out);
		out.flush();
   	}
	
 	@Override
 	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
   	}
  	
}
