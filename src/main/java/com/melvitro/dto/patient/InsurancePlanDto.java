/*
 * Holds one insurance-plan record as a six-slot Object array indexed by the public int constants,
 * with a parallel byte array that flags which slots were written. Typed setters and the tag-based
 * setDtoValue both write a slot and raise its flag, so generic and typed callers leave the same
 * modified state for the SQL layer to read. createFilterElement turns the non-null slots into
 * equality tests for a query, and toString and dumpDto print every slot as text. The child-DTO
 * accessors throw for any index, and serialization hands all state to DtoBase.
 */
package com.melvitro.dto.patient;

import com.melvitro.dto.base.DtoBase;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

@javax.xml.bind.annotation.XmlType(namespace = "http://server.wsdl.product.example/", 
                                    name = "insurancePlanDto")
public class InsurancePlanDto extends com.melvitro.dto.base.DtoBase
                                implements java.io.Externalizable
{
  /**
   * Slot indexes into values and modified; the same numbers 0 to 5 appear as the sixth argument of
   * each DTOFieldDef in InsurancePlanDtoHandle, so reordering one without the other misaligns
   * columns.
   */
  public static final int Pk = 0;
  public static final int PatientdmgPk = 1;
  public static final int CodeValue = 2;
  public static final int CodingSchemeDesignator = 3;
  public static final int CodingSchemeVersion = 4;
  public static final int CodeMeaning = 5;

  /**
   * Both arrays are sized to the six constants, with every slot null and every flag 0;
   * dtoDictIndex 2 is the number the handle looks for in dtoHandles.
   */
  public InsurancePlanDto() {
    values = new Object[6];
    modified = new byte[6];
    dtoDictIndex = 2;
    dtoGroupIndex = 1;
  }

  /**
   * The caller's arrays are kept by reference, not copied, so later setter calls write into them;
   * each needs at least six entries or the getters and setters go out of bounds.
   */
  public InsurancePlanDto(Object[] values, byte[] modified, Object[] childsParents) {
    this.values = values;
    this.modified = modified;
    dtoDictIndex = 2;
    dtoGroupIndex = 1;
  }

  /** DTOFieldDef for field 'Pk'
  * SqlType:'char' and size '32'
  * isPrimaryKey:'true' isForeignKey:'false' (Referenz Key:'')
  **/ 
  public java.lang.String getPk()
  { 
    return (java.lang.String)values[0];
  }

  public void setPk(java.lang.String value)
  {
    // The flag is raised even when the new value is null or equal to the old one; createUpdateSql
    // later receives these flags through getAllModifiedFields.
    modified[0] = 1;
    values[0] = value;
  }

  /** DTOFieldDef for field 'patientdmgPk'
  * SqlType:'char' and size '32'
  * isPrimaryKey:'false' isForeignKey:'true' (Referenz Key:'PatientDmgDto.Pk')
  **/ 
  public java.lang.String getPatientdmgPk()
  { 
    return (java.lang.String)values[1];
  }

  public void setPatientdmgPk(java.lang.String value)
  {
    modified[1] = 1;
    values[1] = value;
  }

  /** DTOFieldDef for field 'CodeValue'
  * SqlType:'varchar' and size '128'
  * isPrimaryKey:'false' isForeignKey:'false' (Referenz Key:'')
  **/ 
  public java.lang.String getCodeValue()
  { 
    return (java.lang.String)values[2];
  }

  public void setCodeValue(java.lang.String value)
  {
    modified[2] = 1;
    values[2] = value;
  }

  /** DTOFieldDef for field 'CodingSchemeDesignator'
  * SqlType:'varchar' and size '128'
  * isPrimaryKey:'false' isForeignKey:'false' (Referenz Key:'')
  **/ 
  public java.lang.String getCodingSchemeDesignator()
  { 
    return (java.lang.String)values[3];
  }

  public void setCodingSchemeDesignator(java.lang.String value)
  {
    modified[3] = 1;
    values[3] = value;
  }

  /** DTOFieldDef for field 'CodingSchemeVersion'
  * SqlType:'varchar' and size '32'
  * isPrimaryKey:'false' isForeignKey:'false' (Referenz Key:'')
  **/ 
  public java.lang.String getCodingSchemeVersion()
  { 
    return (java.lang.String)values[4];
  }

  public void setCodingSchemeVersion(java.lang.String value)
  {
    modified[4] = 1;
    values[4] = value;
  }

  /** DTOFieldDef for field 'CodeMeaning'
  * SqlType:'varchar' and size '128'
  * isPrimaryKey:'false' isForeignKey:'false' (Referenz Key:'')
  **/ 
  public java.lang.String getCodeMeaning()
  { 
    return (java.lang.String)values[5];
  }

  public void setCodeMeaning(java.lang.String value)
  {
    modified[5] = 1;
    values[5] = value;
  }

  /**
   * Returns the live array, so writes through it bypass the modified flags.
   */
  public java.lang.Object[] getValues()
  {
    return values;
  }

  /**
   * Every slot is flagged as modified before the new array replaces the old one, so a following
   * update covers all six columns.
   */
  public void setValues(java.lang.Object[] obj)
  {
    setAllModifiedFields(true);
    values = obj;
  }

  public void setDtoValue(int tag, java.lang.Object value) throws java.lang.Exception
  {
    // Example: setDtoValue(CodeMeaning, "x") calls setCodeMeaning, setting values[5] and
    // modified[5]; a tag outside 0 to 5 throws, and a non-String value fails the cast.
    if (tag == Pk)
      setPk((java.lang.String)value);
    else if (tag == PatientdmgPk)
      setPatientdmgPk((java.lang.String)value);
    else if (tag == CodeValue)
      setCodeValue((java.lang.String)value);
    else if (tag == CodingSchemeDesignator)
      setCodingSchemeDesignator((java.lang.String)value);
    else if (tag == CodingSchemeVersion)
      setCodingSchemeVersion((java.lang.String)value);
    else if (tag == CodeMeaning)
      setCodeMeaning((java.lang.String)value);
    else
      throw new java.lang.Exception("Unknown InsurancePlanDto Tag:" + tag);
  }

  /**
   * No child DTOs are handled here, so every index throws.
   */
  public Object getDto(int dtoDictIndex) throws java.lang.Exception
  {
    throw new java.lang.Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
  }

  public void addOrSetDto(DtoBase obj) throws java.lang.Exception
  {
    short dtoDictIndex = obj.getDtoDictIndex();
    throw new java.lang.Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
  }

  public void setDto(int dtoDictIndex, Object obj) throws java.lang.Exception
  {
    throw new java.lang.Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
  }

  /**
   * Each non-null field becomes an equality test; the first opens the group, as OR or AND per
   * isORRelation, and later ones are joined the same way. All fields null gives an element with
   * no group.
   */
  public com.melvitro.dto.filter.FilterElement createFilterElement(com.melvitro.dto.filter.Filter f, com.melvitro.dto.filter.FilterElement parentfel, boolean isORRelation)
  {
    com.melvitro.dto.filter.FilterElement fel;
    if (parentfel != null) {		// child
       // With a parent element the new element is joined under it; without one it starts a
       // top-level fetch.
       fel = f.createFetchResultAndRelationJoin(parentfel,new InsurancePlanDtoHandle());
    }
    else
       fel = f.createFetchResultAndRelation(new InsurancePlanDtoHandle());
  
    com.melvitro.dto.filter.FilterGroup fgrp = null;
    // Example: only slots 2 and 5 set, isORRelation false, gives an AND group opened with slot 2 =
    // value and slot 5 added by setANDValue.
    for (int i=0; i<values.length; ++i)
    {
      if (values[i] != null)
      {
        com.melvitro.dto.filter.FilterValue fv = new com.melvitro.dto.filter.FilterValue(i,"=",values[i]);
        if (fgrp == null)
        {
          if (isORRelation)
            fgrp = fel.createORFilterGroup(fv);
          else
            fgrp = fel.createANDFilterGroup(fv);
        }
        else if (isORRelation)
          fel.createORFilterGroup(fv);
        else
          fgrp.setANDValue(fv);
      }
    }
    return fel;
  }

  public String toString()
  {
    return toStringDto(false,false);
  }

  public String toStringDto(boolean dumpChilds, boolean dumpAll)
  {
    // The dump is collected in memory; on an exception the trace is printed and whatever text was
    // written so far is returned.
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    try {
       try {
          dumpDto(out,dumpChilds,dumpAll);
       } finally {
          out.close();
       }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return out.toString();
  }

  public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll)
  {
    try {
      this.dumpDto(out,dumpChilds,dumpAll,new HashMap());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception
  {
    // Null slots print as 'null'; getBytes and out.toString both use the platform default charset.
    out.write("*********************** d u m p D t o InsurancePlanDto ****** S T A R T ******\n".getBytes());
    out.write(("********  Pk = '" +values[0] +"'\n").getBytes());
    out.write(("********  patientdmgPk = '" +values[1] +"'\n").getBytes());
    out.write(("********  CodeValue = '" +values[2] +"'\n").getBytes());
    out.write(("********  CodingSchemeDesignator = '" +values[3] +"'\n").getBytes());
    out.write(("********  CodingSchemeVersion = '" +values[4] +"'\n").getBytes());
    out.write(("********  CodeMeaning = '" +values[5] +"'\n").getBytes());
    // Records this type's name in the map with a null value.
    map.put("InsurancePlanDto",null);
    if (dumpChilds || dumpAll)
    {
      if (dumpAll == false)  {
        dumpChilds = false;
      }
    }
  }

  /**
   * Only base-class state is written, and readExternal reads it back the same way, so the two must
   * stay in step.
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
    out.flush();
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    super.readExternal(in);
  }

}
