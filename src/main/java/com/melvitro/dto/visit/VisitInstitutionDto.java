/*
 * Holds one row of eight string values in a positional values array, with a parallel modified byte
 * array that each setter flags. The index constants name the slots, and setDtoValue routes a
 * numeric tag to the matching typed setter. createFilterElement builds a fetch from the companion
 * handle and turns every non-null slot into an equality condition. The dump methods write each
 * slot as text, and Externalizable hands serialisation to the base class. getDto, addOrSetDto and
 * setDto throw for every index, so no nested DTO can be attached.
 */
package com.melvitro.dto.visit;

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

@XmlType(namespace="http://server.wsdl.spirit.com/", name="visitInstitutionDto")
public class VisitInstitutionDto extends DtoBase implements Externalizable {

  //-----------------------------
  //          Variables
  //-----------------------------

  public final static int Pk = 0;
  /**
   * Slot indexes into values and modified. They must stay within 0..7 to fit the arrays of eight
   * made in the constructor, and they must line up with the DTOFieldDef entries in the handle,
   * which run 0..7 in the same order.
   */
  public final static int VisitPk = 1;
  public final static int InstCodeValue = 2;
  public final static int InstCodingSchemeDesignator = 3;
  public final static int InstCodingSchemeVersion = 4;
  public final static int InstCodeMeaning = 5;
  public final static int InstAddress = 6;
  public final static int InstName = 7;

  //-----------------------------
  //          Constructor
  //-----------------------------
  public VisitInstitutionDto() {
    // Both arrays have one place per slot constant, so adding a field means growing both arrays
    // and adding a constant.
    values = new Object[8];
    modified = new byte[8];
    // The handle looks for 30 in dtoHandles before it runs any SQL for this DTO, so the two
    // numbers must change together.
    dtoDictIndex = 30;
    dtoGroupIndex = 1;
  }

  public VisitInstitutionDto(Object[] values, byte[] modified, Object[] childsParents) {
    // Adopts the caller's arrays as they are, with no length check, so later getters and setters
    // index straight into them.
    this.values = values;
    this.modified = modified;
    this.dtoDictIndex = 30;
    this.dtoGroupIndex = 1;
  }

  //---------------------------------------------------------
  //        Standard getter and setter implementation
  //---------------------------------------------------------

  /** Access method for the Pk property.
   *  desc
   *  @return   the current value of the Pk property
   */
  public String getPk() {
    // Casts the slot to String. A non-String put in through setValues or through the array from
    // getValues throws ClassCastException here.
    return (String) values[Pk];
  }

  /** Sets the value of the Pk property.
   *  desc
   * @param   pk current value of the Pk property
   */
  public void setPk(String pk) {
    // The flag is set on every call, even when the new value equals the old, so any setter call
    // puts the field into the next update statement.
    modified[Pk] = 1;
    this.values[Pk] = pk;
  }

  /** Access method for the VisitPk property.
   *  desc
   *  @return   the current value of the VisitPk property
   */
  public String getVisitPk() {
    return (String) values[VisitPk];
  }

  /** Sets the value of the VisitPk property.
   *  desc
   * @param   visitPk current value of the VisitPk property
   */
  public void setVisitPk(String visitPk) {
    modified[VisitPk] = 1;
    this.values[VisitPk] = visitPk;
  }

  public String getInstCodeValue() {
    return (String) values[InstCodeValue];
  }

  public void setInstCodeValue(String instCodeValue) {
    modified[InstCodeValue] = 1;
    this.values[InstCodeValue] = instCodeValue;
  }

  public String getInstCodingSchemeDesignator() {
    return (String) values[InstCodingSchemeDesignator];
  }

  public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {
    modified[InstCodingSchemeDesignator] = 1;
    this.values[InstCodingSchemeDesignator] = instCodingSchemeDesignator;
  }

  public String getInstCodingSchemeVersion() {
    return (String) values[InstCodingSchemeVersion];
  }

  public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {
    modified[InstCodingSchemeVersion] = 1;
    this.values[InstCodingSchemeVersion] = instCodingSchemeVersion;
  }

  public String getInstCodeMeaning() {
    return (String) values[InstCodeMeaning];
  }

  public void setInstCodeMeaning(String instCodeMeaning) {
    modified[InstCodeMeaning] = 1;
    this.values[InstCodeMeaning] = instCodeMeaning;
  }

  public String getInstAddress() {
    return (String) values[InstAddress];
  }

  public void setInstAddress(String instAddress) {
    modified[InstAddress] = 1;
    this.values[InstAddress] = instAddress;
  }

  public String getInstName() {
    return (String) values[InstName];
  }

  public void setInstName(String instName) {
    modified[InstName] = 1;
    this.values[InstName] = instName;
  }

  /** Gets the values array attribute of the generic DTO object.
   *  This is the low-level method to access all values of the DTO-object
   *  @return   The valuesArray value
   */
  public Object[] getValues() {
    // Returns the live array, not a copy, so writes through it change the DTO but set no modified
    // flags.
    return values;
  }

  public void setValues(Object[] values) {
    // Every field is flagged because the whole array is replaced, while the existing flags array
    // is kept.
    setAllModifiedFields(true);
    this.values = values;
  }

  public void setDtoValue(int tag,Object value) throws Exception {
    // Goes through the typed setters so the modified flag is set. A tag outside 0..7 throws, and a
    // non-String value throws ClassCastException at the cast.
    if (tag == Pk) this.setPk((String)value);
    else if (tag == VisitPk) this.setVisitPk((String)value);
    else if (tag == InstCodeValue) this.setInstCodeValue((String)value);
    else if (tag == InstCodingSchemeDesignator) this.setInstCodingSchemeDesignator((String)value);
    else if (tag == InstCodingSchemeVersion) this.setInstCodingSchemeVersion((String)value);
    else if (tag == InstCodeMeaning) this.setInstCodeMeaning((String)value);
    else if (tag == InstAddress) this.setInstAddress((String)value);
    else if (tag == InstName) this.setInstName((String)value);
    else throw new Exception("Unknown VisitInstitutionDto Tag:" + tag);
  }
  
  public Object getDto(int dtoDictIndex) throws Exception {
    throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }
  
  public void addOrSetDto(DtoBase obj) throws Exception {
    short dtoDictIndex = obj.getDtoDictIndex();
    throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }

  public void setDto(int dtoDictIndex, Object obj) throws Exception {
    throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }
  
  /**
   * Each non-null slot becomes an "=" condition on the field at that index. The first one opens an
   * OR or AND group, depending on isORRelation, and every later one is joined the same way. With
   * no non-null slots, no group is created and the join or fetch is left unfiltered.
   */
  public FilterElement createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation) {
    FilterElement fel;
    // With a parent element the new fetch is joined to it; otherwise it starts a fetch of its own.
    if (parentfel != null) fel = f.createFetchResultAndRelationJoin(parentfel, new VisitInstitutionDtoHandle());
    else fel = f.createFetchResultAndRelation(new VisitInstitutionDtoHandle());
    FilterGroup fgrp = null;
    // For example, with Pk and InstName set and isORRelation false, slot 0 opens an AND group and
    // slot 7 joins it through setANDValue, giving Pk = a AND InstName = b.
    for (int i=0;i < values.length;i++) {
      if (values[i] != null) {
        FilterValue fv = new FilterValue(i,"=",values[i]);
        if (fgrp == null) {
          if (isORRelation) fgrp = fel.createORFilterGroup(fv);
          else fgrp = fel.createANDFilterGroup(fv);
        }
        else if (isORRelation) fel.createORFilterGroup(fv);
        else fgrp.setANDValue(fv);
      }
    }
    return fel;
  }

  public String toString() {
    return toStringDto(false,false);
  }

  public String toStringDto(boolean dumpChilds,boolean dumpAll) {
    // Closing a ByteArrayOutputStream keeps its contents readable, so toString after the finally
    // still returns the dump. Any error is printed, and the text written up to that point is
    // returned.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      try {
        dumpDto(out,dumpChilds,dumpAll);
      }
      finally{
        out.close();
      }
    }
    catch(Exception e) {e.printStackTrace();}
    return out.toString();
  }

  public void dumpDto(OutputStream out, boolean dumpChilds,boolean dumpAll) {
    try {
      // Each top-level dump starts with a fresh map.
      dumpDto(out,dumpChilds,dumpAll,new HashMap());
    }
    catch(Exception e) {e.printStackTrace();} 
  }
  
  public void dumpDto(OutputStream out,
                      boolean dumpChilds,
                      boolean dumpAll,
                      HashMap map) throws Exception {

    out.write("*********************** d u m p D t o VisitInstitutionDto ****** S T A R T ******\n".getBytes());
    // Concatenation prints a null slot as the text null between the quotes, and getBytes uses the
    // platform's default charset.
    out.write(("********  Pk = '"+values[Pk]+"'\n").getBytes());
    out.write(("********  VisitPk = '"+values[VisitPk]+"'\n").getBytes());
    out.write(("********  InstCodeValue = '"+values[InstCodeValue]+"'\n").getBytes());
    out.write(("********  InstCodingSchemeDesignator = '"+values[InstCodingSchemeDesignator]+"'\n").getBytes());
    out.write(("********  InstCodingSchemeVersion = '"+values[InstCodingSchemeVersion]+"'\n").getBytes());
    out.write(("********  InstCodeMeaning = '"+values[InstCodeMeaning]+"'\n").getBytes());
    out.write(("********  InstAddress = '"+values[InstAddress]+"'\n").getBytes());
    out.write(("********  InstName = '"+values[InstName]+"'\n").getBytes());
    // Records in the shared map that this DTO type has been dumped.
    map.put("VisitInstitutionDto",null);
    if (((dumpChilds) || (dumpAll)) && (!dumpAll)) dumpChilds = false;
  }

  //---------------------------------------------------------
  //            Externalizable implementation
  //---------------------------------------------------------

  public void writeExternal(ObjectOutput out) throws IOException {
    // The values are written by the base class, and flush pushes any buffered bytes out after it.
    super.writeExternal(out);
    out.flush();
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
  }

}
