/*
 * Holds the six string fields of one procedure-code record in an indexed values array, with a
 * parallel modified array that records which slots were set. Each setter, setDtoValue and
 * setValues mark the affected slots as modified before storing, so the handle's update paths can
 * send only changed columns. createFilterElement turns the non-null fields into equality filters
 * and attaches them to a fetch element owned by a RequestProcCodeSeqDtoHandle. The dump methods
 * render the fields as text, and Java serialization is left entirely to the base class.
 */
package com.melvitro.dto.instance;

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

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "requestProcCodeSeqDto")
public class RequestProcCodeSeqDto extends DtoBase implements Externalizable {
  /**
   * These indexes are the positions in values and modified; the getters, setDtoValue,
   * createFilterElement and the handle's field definitions all use this 0 to 5 numbering.
   */
  public static final int Pk = 0;
  public static final int RefRequestSeqPk = 1;
  public static final int CodeValue = 2; //(0008,0100)
  public static final int CodingSchemeDesignator = 3; //(0008,0102)
  public static final int CodingSchemeVersion = 4; //(0008,0103)
  public static final int CodeMeaning = 5; //(0008,0104)

  /**
   * Six slots start null with all modified flags at zero; dictionary index 23 is the same number
   * the handle checks for in dtoHandles.
   */
  public RequestProcCodeSeqDto() {
    values = new Object[6];
    modified = new byte[6];
    dtoDictIndex = 23;
    dtoGroupIndex = 1;
  }

  /**
   * The arrays are kept as given, with no length check and no copy, and childsParents is ignored.
   * Arrays shorter than six make the getters throw ArrayIndexOutOfBoundsException.
   */
  public RequestProcCodeSeqDto(Object[] values, byte[] modified, Object[] childsParents) {
    this.values = values;
    this.modified = modified;
    this.dtoDictIndex = 23;
    this.dtoGroupIndex = 1;
  }

  
  public String getPk(){
    return (String)values[0];
  }
  
  /**
   * Every setter raises its modified flag before storing the value, including when the value is
   * null. Writing into the array from getValues skips this flag, so the update SQL may then leave
   * that column out.
   */
  public void setPk(String pk){
    modified[0] = 1;
      values[0] = pk;
  }
  

  
  public String getRefRequestSeqPk(){
    return (String)values[1];
  }
  
  public void setRefRequestSeqPk(String refRequestSeqPk){
    modified[1] = 1;
      values[1] = refRequestSeqPk;
  }
  

  
  public String getCodeValue(){
    return (String)values[2];
  }
  
  public void setCodeValue(String codeValue){
    modified[2] = 1;
      values[2] = codeValue;
  }
  

  
  public String getCodingSchemeDesignator(){
    return (String)values[3];
  }
  
  public void setCodingSchemeDesignator(String codingSchemeDesignator){
    modified[3] = 1;
      values[3] = codingSchemeDesignator;
  }
  

  
  public String getCodingSchemeVersion(){
    return (String)values[4];
  }
  
  public void setCodingSchemeVersion(String codingSchemeVersion){
    modified[4] = 1;
      values[4] = codingSchemeVersion;
  }
  

  
  public String getCodeMeaning(){
    return (String)values[5];
  }
  
  public void setCodeMeaning(String codeMeaning){
    modified[5] = 1;
      values[5] = codeMeaning;
  }
  

  
  /**
   * Returns the live array, so changes made through it bypass the modified flags.
   */
  public Object[] getValues(){
    return values;
  }

  /**
   * The whole array is replaced, so every field is flagged modified first.
   */
  public void setValues(Object[] values){
    setAllModifiedFields(true);
    this.values = values;
  }
  
  /**
   * Going through the named setters keeps the modified flags correct. A value that is not a String
   * throws ClassCastException, and a tag outside 0 to 5 throws.
   */
  public void setDtoValue(int tag, Object value) throws Exception {
    if (tag==0) setPk((String)value);
    else if (tag==1) setRefRequestSeqPk((String)value);
    else if (tag==2) setCodeValue((String)value);
    else if (tag==3) setCodingSchemeDesignator((String)value);
    else if (tag==4) setCodingSchemeVersion((String)value);
    else if (tag==5) setCodeMeaning((String)value);
    else throw new Exception("Unknown RequestProcCodeSeqDto Tag:"+tag);
  }

  /**
   * No child DTO types are known here, so this method, addOrSetDto and setDto throw for every
   * index.
   */
  public Object getDto(int dtoDictIndex) throws Exception{
    throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
  }

  public void addOrSetDto(DtoBase obj) throws Exception{
    short dtoDictIndex = obj.getDtoDictIndex();
    throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
  }
  
  public void setDto(int dtoDictIndex, Object obj) throws Exception{
    throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
  }
  
  /**
   * Each non-null field becomes an equality test; the first one opens an OR or AND group, and the
   * rest are joined with OR when isORRelation is true, else with AND. With no non-null fields the
   * element carries no filter group.
   */
  public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation){
    FilterElement fel;
    
    // With a parent element the new element is joined to it; otherwise it starts a standalone
    // fetch.
    if (parentfel!=null) fel = f.createFetchResultAndRelationJoin(parentfel, new RequestProcCodeSeqDtoHandle());
    else fel = f.createFetchResultAndRelation(new RequestProcCodeSeqDtoHandle());

    FilterGroup fgrp = null;
    for (int i=0;i<values.length;i++){
      if (values[i]!=null) {
        // The field index i serves as the filter column, matching the constants above.
        FilterValue fv = new FilterValue(i,"=",values[i]);
        if (fgrp==null) {
          if (isORRelation) fgrp = fel.createORFilterGroup(fv);
          else fgrp = fel.createANDFilterGroup(fv);
        } else if (isORRelation) fel.createORFilterGroup(fv);
        else fgrp.setANDValue(fv);
      }
    }
    return fel;
  }

  public String toString(){
    return toStringDto(false, false);
  }

  /**
   * Any exception from dumping is printed and swallowed, so the returned text may be partial.
   */
  public String toStringDto(boolean dumpChilds, boolean dumpAll) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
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

  /**
   * getBytes uses the platform default charset. The map entry only records that this type was
   * dumped. With no children, the two flags change nothing after the six field lines.
   */
  public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception{
    out.write("*********************** d u m p D t o RequestProcCodeSeqDto ****** S T A R T ******\n".getBytes());
    out.write(("********  Pk = '"+(values[0])+"'\n").getBytes());
    out.write(("********  refRequestSeqPk = '"+(values[1])+"'\n").getBytes());
    out.write(("********  CodeValue = '"+(values[2])+"'\n").getBytes());
    out.write(("********  CodingSchemeDesignator = '"+(values[3])+"'\n").getBytes());
    out.write(("********  CodingSchemeVersion = '"+(values[4])+"'\n").getBytes());
    out.write(("********  CodeMeaning = '"+(values[5])+"'\n").getBytes());
    map.put("RequestProcCodeSeqDto", null);
    if (!dumpChilds && !dumpAll) return;
    if (dumpChilds && !dumpAll) dumpChilds = false;
  }

  /**
   * Only the state written by the base class goes to the stream; flush pushes it through before
   * the caller continues.
   */
  public void writeExternal(ObjectOutput out) throws IOException{
    super.writeExternal(out);
    out.flush();
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
  }
}
