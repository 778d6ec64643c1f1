/*
 * Holds one language entry for a patient as six string fields kept by position in the values
 * array, with a parallel modified array that records which fields were set. Typed setters and
 * setDtoValue write a slot and flag it, while LanguageDtoHandle reads the same slots by index to
 * build insert, update and delete SQL. createFilterElement turns the non-null fields into equality
 * tests for a fetch, and the dump methods render every field as text.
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
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(name="languageDto", namespace="http://server.wsdl.spirit.com/")
@SuppressWarnings("serial")
public class LanguageDto extends DtoBase implements Externalizable
{
	/**
	 * Field indexes into values and modified; setDtoValue, dumpDto and the handle's field
	 * definitions all use this same numbering from 0 to 5.
	 */
	public static final int Pk = 0;
	public static final int PatientdmgPk = 1;
	public static final int CodeValue = 2;
	public static final int CodingSchemeDesignator = 3;
	public static final int CodingSchemeVersion = 4;
	public static final int CodeMeaning = 5;

  /**
   * A fresh DTO starts with six null values and every modified flag at 0; dictionary index 3 is
   * the number LanguageDtoHandle looks for in dtoHandles before it writes this DTO.
   */
  public LanguageDto(){
    values = new Object[6];
    modified = new byte[6];
    dtoDictIndex = 3;
    dtoGroupIndex = 1;
  }

  /**
   * Keeps the passed arrays by reference instead of copying them, so later writes through this DTO
   * show up in the caller's arrays; both need six slots for the getters and setters to work.
   */
  public LanguageDto(Object[] values,byte[] modified,Object[] arrDTOObjects){
    this.values = values;
    this.modified = modified;
    dtoDictIndex = 3;
    dtoGroupIndex = 1;
  }

  public String getPk(){
  	return (String)values[0];
  }

  /**
   * Each setter sets its slot's flag in modified to 1; the handle passes these flags to
   * createUpdateSql when it updates the row.
   */
  public void setPk(String Pk){
    modified[0] = 1;
    values[0] = Pk;
  }

  public String getPatientdmgPk(){
  	return (String)values[1];
  }

  public void setPatientdmgPk(String PatientdmgPk){
    modified[1] = 1;
    values[1] = PatientdmgPk;
  }

  public String getCodeValue(){
  	return (String)values[2];
  }

  public void setCodeValue(String CodeValue){
    modified[2] = 1;
    values[2] = CodeValue;
  }

  public String getCodingSchemeDesignator(){
  	return (String)values[3];
  }

  public void setCodingSchemeDesignator(String CodingSchemeDesignator){
    modified[3] = 1;
    values[3] = CodingSchemeDesignator;
  }

  public String getCodingSchemeVersion(){
  	return (String)values[4];
  }

  public void setCodingSchemeVersion(String CodingSchemeVersion){
    modified[4] = 1;
    values[4] = CodingSchemeVersion;
  }

  public String getCodeMeaning(){
  	return (String)values[5];
  }

  public void setCodeMeaning(String CodeMeaning){
    modified[5] = 1;
    values[5] = CodeMeaning;
  }

  public Object[] getValues(){
    return values;
  }

  /**
   * Marks every field as modified before swapping in the new array, so a following update through
   * the handle treats all columns as changed.
   */
  public void setValues(Object[] newValues)
  {
    setAllModifiedFields(true);
    values = newValues;
  }

  /**
   * Routes a positional write through the typed setter so the modified flag is set too; val must
   * be a String or null, or the cast throws ClassCastException, and an index outside 0 to 5 throws
   * a plain Exception.
   */
  public void setDtoValue(int field,Object val)
    throws Exception
  {
    if(field == 0){ setPk((String)val); return; }
    if(field == 1){ setPatientdmgPk((String)val); return; }
    if(field == 2){ setCodeValue((String)val); return; }
    if(field == 3){ setCodingSchemeDesignator((String)val); return; }
    if(field == 4){ setCodingSchemeVersion((String)val); return; }
    if(field == 5){ setCodeMeaning((String)val); return; }

    throw new Exception("Unknown LanguageDto Tag:"+field);
  }

  /**
   * No child DTOs are handled by this type, so this method and the two below throw for every
   * index.
   */
  public Object getDto(int dtoDictIndex)
    throws Exception
  {
    throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
  }

  public void addOrSetDto(DtoBase dto)
    throws java.lang.Exception
  {
    short dictIndex = dto.getDtoDictIndex();
    throw new Exception("addDto .. Unknown dtoDictIndex"+dictIndex);
  }

  public void setDto(int dictIndex, Object dto)
    throws java.lang.Exception
  {
    throw new Exception("addDto .. Unknown dtoDictIndex"+dictIndex);
  }

  /**
   * Builds a fetch element, joined under parentfel when one is given or created as a root
   * otherwise. Example: with Pk "a" and CodeValue "x" set, the other fields null, and isORRelation
   * false, an AND group opens with index 0 = "a", and index 2 = "x" is then added to it through
   * setANDValue.
   */
  public FilterElement createFilterElement(Filter f
    ,FilterElement parentfel
    ,boolean isORRelation)
  {
    FilterGroup fgrp = null;
    FilterElement fel;
    if(parentfel != null) {
      fel = f.createFetchResultAndRelationJoin(parentfel,new LanguageDtoHandle());
    } else {
      fel = f.createFetchResultAndRelation(new LanguageDtoHandle());
    }

    // Every non-null field becomes an equality test on its index; the first one opens the group as
    // AND or OR, and all later ones are joined with OR when isORRelation is true, else with AND.
    for(int i=0; i< values.length;i++){
      if(values[i] != null){
        FilterValue fv = new FilterValue(i,"=",values[i]);
        if(fgrp==null){
          if(isORRelation)
            fgrp = fel.createORFilterGroup(fv);
          else
            fgrp = fel.createANDFilterGroup(fv);
        } else if(isORRelation) {
          fel.createORFilterGroup(fv);
        } else {
          fgrp.setANDValue(fv);
        }
      }
    }

    return fel;
  }

  public String toString()
  {
    return toStringDto(false,false);
  }

  /**
   * Renders dumpDto into an in-memory buffer; any exception is printed and the text written up to
   * that point is returned, so the result may be partial.
   */
  public String toStringDto(boolean dumpChilds,boolean toStringDtos){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try{
      dumpDto(baos,dumpChilds,toStringDtos);
    } catch (Exception e){e.printStackTrace();}
    finally{try{if(baos!=null) baos.close();} catch (Exception e1) {}}
    return baos.toString();
  }

  public void dumpDto(OutputStream os,boolean dumpChilds,boolean toStringDtos){
    try{
      dumpDto(os,dumpChilds,toStringDtos,new HashMap());
    } catch (Exception e){e.printStackTrace();}
  }

  /**
   * Writes one line per field with its value in quotes, so a null field shows as 'null'; getBytes
   * uses the platform default charset. The refmap entry records that a LanguageDto was dumped and
   * stores null as its value.
   */
  public void dumpDto(OutputStream os
    ,boolean dumpChilds,boolean toStringDtos,HashMap refmap)
  throws Exception{
    os.write("*********************** d u m p D t o LanguageDto ****** S T A R T ******\n".getBytes());
    os.write(("********  Pk = '"+values[0]+"'\n").getBytes());
    os.write(("********  patientdmgPk = '"+values[1]+"'\n").getBytes());
    os.write(("********  CodeValue = '"+values[2]+"'\n").getBytes());
    os.write(("********  CodingSchemeDesignator = '"+values[3]+"'\n").getBytes());
    os.write(("********  CodingSchemeVersion = '"+values[4]+"'\n").getBytes());
    os.write(("********  CodeMeaning = '"+values[5]+"'\n").getBytes());
    refmap.put("LanguageDto",null);
    if((dumpChilds || toStringDtos) && !toStringDtos){
      dumpChilds=false;
    }
  }

    /**
     * Serialization of the fields is left to DtoBase; the stream is flushed after it.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.flush();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
    }

}
