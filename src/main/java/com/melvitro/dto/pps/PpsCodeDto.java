/*
 * A data transfer object for one coded row: seven string columns sit by position in the inherited
 * values array, and the modified array beside it holds one flag per column. Typed setters and
 * setDtoValue write a value and raise its flag, which the handle later reads to build update SQL.
 * createFilterElement turns the non-null values into equality filters, and dumpDto writes a text
 * listing. Externalization is left to DtoBase.
 */
package com.melvitro.dto.pps;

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

@XmlType(namespace="http://server.wsdl.spirit.com/", name="ppsCodeDto")
public class PpsCodeDto extends DtoBase implements Externalizable
{

  /**
   * Positions of each column in values and modified; they match the index of each DTOFieldDef in
   * PpsCodeDtoHandle.
   */
  public static final int Pk = 0;
  public static final int PpsPk = 1;
  public static final int CodeValue = 2;
  public static final int CodingSchemeDesignator = 3;
  public static final int CodingSchemeVersion = 4;
  public static final int CodeMeaning = 5;
  public static final int RelationType = 6;

  public PpsCodeDto() {
    // Both arrays have seven slots, one for each index constant from 0 to 6.
    values = new Object[7];
    modified = new byte[7];
    // 41 is the dictionary index that PpsCodeDtoHandle passes as its ddi and checks for in
    // dtoHandles.
    dtoDictIndex = 41;
    dtoGroupIndex=1;
  }

  public PpsCodeDto(Object[] values, byte[] modified, Object[] childsParents) {
    // The given arrays are stored as they are, not copied, so the caller and this DTO share them;
    // each needs seven slots.
    this.values = values;
    this.modified = modified;
    dtoDictIndex = 41;
    dtoGroupIndex=1;
  }

  public String getPk() {
    return (String) values[0];
}


  public void setPk(String Pk) {
    // The flag is raised before the value is stored, so an update built from getAllModifiedFields
    // includes this column.
    modified[0] = 1;
    values[0] = Pk;
  }


  public String getPpsPk() {
    return (String) values[1];
}


  public void setPpsPk(String PpsPk) {
    modified[1] = 1;
    values[1] = PpsPk;
  }


  public String getCodeValue() {
    return (String) values[2];
}


  public void setCodeValue(String CodeValue) {
    modified[2] = 1;
    values[2] = CodeValue;
  }


  public String getCodingSchemeDesignator() {
    return (String) values[3];
}


  public void setCodingSchemeDesignator(String CodingSchemeDesignator) {
    modified[3] = 1;
    values[3] = CodingSchemeDesignator;
  }


  public String getCodingSchemeVersion() {
    return (String) values[4];
}


  public void setCodingSchemeVersion(String CodingSchemeVersion) {
    modified[4] = 1;
    values[4] = CodingSchemeVersion;
  }


  public String getCodeMeaning() {
    return (String) values[5];
}


  public void setCodeMeaning(String CodeMeaning) {
    modified[5] = 1;
    values[5] = CodeMeaning;
  }
  
  public String getRelationType() {
    return (String) values[6];
}

  public void setRelationType(String relationType) {
    modified[6] = 1;
    values[6] = relationType;
  }

  
  public Object[] getValues(){
   return values;
  }
	public void setValues(Object[] values) {
		// Every column is marked modified, so a later update writes all seven; the modified array
		// itself is kept, not replaced.
		setAllModifiedFields(true);
		this.values = values;
	}


  /**
   * Each write goes through the typed setter, so the modified flag is raised; a non-String value
   * fails its cast, and an index outside 0..6 throws.
   */
  public void setDtoValue(int index, Object value) throws Exception {
    if(index == 0)
      setPk((String) value);
    else
    if(index == 1)
      setPpsPk((String) value);
    else
    if(index == 2)
      setCodeValue((String) value);
    else
    if(index == 3)
      setCodingSchemeDesignator((String) value);
    else
    if(index == 4)
      setCodingSchemeVersion((String) value);
    else
    if(index == 5)
      setCodeMeaning((String) value);
    else
    if(index == 6)
      setRelationType((String) value);
    else
    throw new Exception("Unknown PpsCodeDto Tag:" + index);
  }


  public Object getDto(int index) throws Exception {
    // This DTO has no child DTOs, so any index throws.
    throw new Exception("getDto .. Unknown dtoDictIndex" + index);
  }


  public void addOrSetDto(DtoBase dto) throws Exception {
    short tmp = dto.getDtoDictIndex();
    throw new Exception("addDto .. Unknown dtoDictIndex" + tmp);
  }

  public void setDto(int index, Object dto) throws Exception {
    throw new Exception("addDto .. Unknown dtoDictIndex" + index);
  }

  /**
   * Builds a filter that matches on each non-null field with "=". The first value chooses
   * between an OR and an AND group. Later values open OR groups of their own with isORRelation,
   * otherwise they are added with AND, so the fields are all ORed or all ANDed.
   */
  public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
    FilterElement fel = null;
    // With a parent element the fetch is joined to it; otherwise a new top-level fetch is started.
    if(parentfel!=null)
      fel = f.createFetchResultAndRelationJoin(parentfel, new PpsCodeDtoHandle());
    else
      fel = f.createFetchResultAndRelation(new PpsCodeDtoHandle());
    FilterGroup fgrp = null;
    for(int i=0;i<values.length;i++)
    {
      if(values[i] != null)
      {
        // Fields are named by position, so with only Pk and CodeValue set and isORRelation false,
        // one AND group gets indexes 0 and 2.
        FilterValue fv = new FilterValue(i, "=", values[i]);
        if(fgrp==null){
          if(isORRelation)
            fgrp = fel.createORFilterGroup(fv);
          else
            fgrp = fel.createANDFilterGroup(fv);
        }
        else if(isORRelation)
          fel.createORFilterGroup(fv);
        else
          fgrp.setANDValue(fv);
      }
    }

    return fel;
  }

  public String toString() {
    return toStringDto(false, false);
  }

  public String toStringDto(boolean dumpParents, boolean dumpChilds) {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try {
      try {
      // Exceptions are printed and whatever was written so far is still returned.
      dumpDto(buf, dumpParents, dumpChilds);
      }finally {
      buf.close();
      }
    }
    catch(Exception t) {
      t.printStackTrace();
    }
    return buf.toString();
  }

  public void dumpDto(OutputStream out, boolean dumpParents, boolean dumpChilds) {
    try
    {
      // Each top-level dump starts with a fresh reference map.
      dumpDto(out, dumpParents, dumpChilds, new HashMap());
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void dumpDto(OutputStream out, boolean dumpParents, boolean dumpChilds, HashMap refMap) throws Exception {
    // Each column goes on its own line, and a null value prints as 'null'; the bytes use the
    // platform default charset.
    out.write("*********************** d u m p D t o PpsCodeDto ****** S T A R T ******\n".getBytes());

    out.write(("********  Pk = \'" + values[0] + "\'\n").getBytes());
    out.write(("********  PpsPk = \'" + values[1] + "\'\n").getBytes());
    out.write(("********  CodeValue = \'" + values[2] + "\'\n").getBytes());
    out.write(("********  CodingSchemeDesignator = \'" + values[3] + "\'\n").getBytes());
    out.write(("********  CodingSchemeVersion = \'" + values[4] + "\'\n").getBytes());
    out.write(("********  CodeMeaning = \'" + values[5] + "\'\n").getBytes());
    out.write(("********  relationType = \'" + values[6] + "\'\n").getBytes());

    // The type name is recorded in refMap with a null value.
    refMap.put("PpsCodeDto", null);


    if(dumpParents || dumpChilds)
    {
      if(!dumpChilds)
      {
        dumpParents = false;
      }
    }
  }


/*- Methods for the Externalizable Interface -*/

  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The state is written by DtoBase and then flushed.
    super.writeExternal(out);
    out.flush();
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    super.readExternal(in);
  }
}
