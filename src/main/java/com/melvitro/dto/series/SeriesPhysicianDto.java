/*
 * Holds one series-physician record as twenty positional slots in the inherited values array, with
 * a parallel modified array that each typed setter flags to 1. Typed getters and setters cast or
 * store each slot, and setDtoValue sends a generic index and value to the matching setter. The
 * numbered constants, the arrays and the dump order therefore all share one layout.
 * createFilterElement turns every non-null slot into an equality condition on a filter, while the
 * dump and toString methods print all twenty slots as text. The child-DTO methods accept no index,
 * and serialization is left to DtoBase.
 */
package com.melvitro.dto.series;

import com.melvitro.cldtoarchive.shared.PhysicianBaseSetter;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import javax.xml.bind.annotation.XmlType;

@XmlType(
   name = "seriesPhysicianDto",
   namespace = "http://server.wsdl.spirit.com/")
public class SeriesPhysicianDto extends DtoBase implements java.io.Externalizable, PhysicianBaseSetter {
   
   /**
    * Slot numbers for the values and modified arrays, 0 through 19; setDtoValue switches on them
    * and createFilterElement passes the same numbers to FilterValue, so adding a field means
    * growing both arrays in the constructor and adding a constant, a switch case and a dump line.
    */
   public static final int Pk = 0;
   public static final int SeriesPk = 1;
   public static final int RelationType = 2;
   public static final int Index = 3;
   public static final int InstCodeValue = 4;
   public static final int InstCodingSchemeDesignator = 5;
   public static final int InstCodingSchemeVersion = 6;
   public static final int InstCodeMeaning = 7;
   public static final int InstAddress = 8;
   public static final int InstName = 9;
   public static final int PersCodeValue = 10;
   public static final int PersCodingSchemeDesignator = 11;
   public static final int PersCodingSchemeVersion = 12;
   public static final int PersCodeMeaning = 13;
   public static final int PerspersonAddress = 14;
   public static final int PersMobilePhone = 15;
   public static final int PersHomePhone = 16;
   public static final int PersCompanyPhone = 17;
   public static final int PersOtherPhone = 18;
   public static final int PersName = 19;

   
   /**
    * Allocates both arrays at twenty entries to match the constants; every slot starts null and
    * every modified flag starts 0, so a fresh object adds no filter conditions.
    */
   public SeriesPhysicianDto() {
      values = new Object[20];
      modified = new byte[20];
      // Both constructors set the same dtoDictIndex and dtoGroupIndex, so these two values are the
      // same however the object is built.
      dtoDictIndex = 16;
      dtoGroupIndex = 1;
   }
      
   /**
    * Adopts the caller's arrays by reference rather than copying them, so later setters write into
    * those same arrays; they need at least twenty entries or a setter for a higher slot throws
    * ArrayIndexOutOfBoundsException.
    */
   public SeriesPhysicianDto(Object[] pvalues, byte[] pmodified, Object[] pchildsParents) {
      values = pvalues;
      modified = pmodified;
      dtoDictIndex = 16;
      dtoGroupIndex = 1;
   } 
     
   /**
    * Each getter casts its slot straight back, so a slot filled with another type through
    * setValues or the array constructor fails with ClassCastException here; a null slot returns
    * null.
    */
   public String getPk() {
      return (String) values[0];
   }
   /**
    * Each setter raises the slot's modified flag before storing, even when the new value is null
    * or equals the old one.
    */
   public void setPk(String value) {
      modified[0] = 1;
      values[0] = value;
   }

   public String getSeriesPk() {
      return (String) values[1];
   }
   public void setSeriesPk(String value) {
      modified[1] = 1;
      values[1] = value;
   }

   public String getRelationType() {
      return (String) values[2];
   }
   public void setRelationType(String value) {
      modified[2] = 1;
      values[2] = value;
   }

   /**
    * Unboxes slot 3, so it throws NullPointerException while the index is unset, unlike getIndex,
    * which returns null.
    */
   public int getIndexIntValue() {
      return ((Integer) values[3]).intValue();
   }
   public Integer getIndex() {
      return (Integer) values[3];
   }
   /**
    * Both overloads store an Integer in slot 3; the int form boxes it so getIndex and the dump see
    * the same type either way.
    */
   public void setIndex(int value) {
      modified[3] = 1;
      values[3] = new Integer(value);
   }
   public void setIndex(Integer value) {
      modified[3] = 1;
      values[3] = value;
   }

   public String getInstCodeValue() {
      return (String) values[4];
   }
   public void setInstCodeValue(String value) {
      modified[4] = 1;
      values[4] = value;
   }

   public String getInstCodingSchemeDesignator() {
      return (String) values[5];
   }
   public void setInstCodingSchemeDesignator(String value) {
      modified[5] = 1;
      values[5] = value;
   }

   public String getInstCodingSchemeVersion() {
      return (String) values[6];
   }
   public void setInstCodingSchemeVersion(String value) {
      modified[6] = 1;
      values[6] = value;
   }

   public String getInstCodeMeaning() {
      return (String) values[7];
   }
   public void setInstCodeMeaning(String value) {
      modified[7] = 1;
      values[7] = value;
   }

   public String getInstAddress() {
      return (String) values[8];
   }
   public void setInstAddress(String value) {
      modified[8] = 1;
      values[8] = value;
   }

   public String getInstName() {
      return (String) values[9];
   }
   public void setInstName(String value) {
      modified[9] = 1;
      values[9] = value;
   }

   public String getPersCodeValue() {
      return (String) values[10];
   }
   public void setPersCodeValue(String value) {
      modified[10] = 1;
      values[10] = value;
   }

   public String getPersCodingSchemeDesignator() {
      return (String) values[11];
   }
   public void setPersCodingSchemeDesignator(String value) {
      modified[11] = 1;
      values[11] = value;
   }

   public String getPersCodingSchemeVersion() {
      return (String) values[12];
   }
   public void setPersCodingSchemeVersion(String value) {
      modified[12] = 1;
      values[12] = value;
   }

   public String getPersCodeMeaning() {
      return (String) values[13];
   }
   public void setPersCodeMeaning(String value) {
      modified[13] = 1;
      values[13] = value;
   }

   public String getPerspersonAddress() {
      return (String) values[14];
   }
   public void setPerspersonAddress(String value) {
      modified[14] = 1;
      values[14] = value;
   }

   public String getPersMobilePhone() {
      return (String) values[15];
   }
   public void setPersMobilePhone(String value) {
      modified[15] = 1;
      values[15] = value;
   }

   public String getPersHomePhone() {
      return (String) values[16];
   }
   public void setPersHomePhone(String value) {
      modified[16] = 1;
      values[16] = value;
   }

   public String getPersCompanyPhone() {
      return (String) values[17];
   }
   public void setPersCompanyPhone(String value) {
      modified[17] = 1;
      values[17] = value;
   }

   public String getPersOtherPhone() {
      return (String) values[18];
   }
   public void setPersOtherPhone(String value) {
      modified[18] = 1;
      values[18] = value;
   }

   public String getPersName() {
      return (String) values[19];
   }
   public void setPersName(String value) {
      modified[19] = 1;
      values[19] = value;
   }
   
   
   
   
   /**
    * Returns the live array, not a copy, so writes through it change this object without touching
    * the modified flags.
    */
   public Object[] getValues() {
      return values;
   }

   /**
    * Calls setAllModifiedFields(true) first and then swaps in the caller's array by reference; the
    * new array is not checked for length or slot types.
    */
   public void setValues(Object[] pvalues) {
      setAllModifiedFields(true);
      values = pvalues;
   }   
   
   /**
    * Generic entry point keyed by the slot constants; each String case casts val, so null passes
    * through as null while a non-String value throws ClassCastException before any flag is set. An
    * index outside 0 to 19 reaches the default and throws.
    */
   public void setDtoValue(int idx, Object val) throws Exception {
      switch (idx) {
         
         case Pk:
            setPk((String) val);
            break;

         case SeriesPk:
            setSeriesPk((String) val);
            break;

         case RelationType:
            setRelationType((String) val);
            break;

         case Index:
            // A non-Integer is converted through its text: a Long 7 becomes "7" and then 7, and a
            // String "12" becomes 12, but null becomes "null" and throws NumberFormatException, as
            // does a Double 3.5 through "3.5".
            if (val instanceof java.lang.Integer)
               setIndex((Integer) val);
            else
               setIndex(new Integer(val+""));
            break;

         case InstCodeValue:
            setInstCodeValue((String) val);
            break;

         case InstCodingSchemeDesignator:
            setInstCodingSchemeDesignator((String) val);
            break;

         case InstCodingSchemeVersion:
            setInstCodingSchemeVersion((String) val);
            break;

         case InstCodeMeaning:
            setInstCodeMeaning((String) val);
            break;

         case InstAddress:
            setInstAddress((String) val);
            break;

         case InstName:
            setInstName((String) val);
            break;

         case PersCodeValue:
            setPersCodeValue((String) val);
            break;

         case PersCodingSchemeDesignator:
            setPersCodingSchemeDesignator((String) val);
            break;

         case PersCodingSchemeVersion:
            setPersCodingSchemeVersion((String) val);
            break;

         case PersCodeMeaning:
            setPersCodeMeaning((String) val);
            break;

         case PerspersonAddress:
            setPerspersonAddress((String) val);
            break;

         case PersMobilePhone:
            setPersMobilePhone((String) val);
            break;

         case PersHomePhone:
            setPersHomePhone((String) val);
            break;

         case PersCompanyPhone:
            setPersCompanyPhone((String) val);
            break;

         case PersOtherPhone:
            setPersOtherPhone((String) val);
            break;

         case PersName:
            setPersName((String) val);
            break;

         default:
            throw new Exception("Unknown SeriesPhysicianDto Tag:"+idx);
      }      
   }

   /**
    * No child index is handled, so this method and the two below always throw, with the requested
    * index appended to the message.
    */
   public Object getDto(int aDtoDictIndex) throws Exception {
      switch (aDtoDictIndex) {
         default:
            throw new Exception("getDto .. Unknown dtoDictIndex" + aDtoDictIndex);
      }
   }
   
   
   public void addOrSetDto(com.melvitro.dto.base.DtoBase aDto) throws Exception {
      // The index is read from the passed DTO itself, so a null argument throws
      // NullPointerException here instead of the message below.
      short aDtoDictIndex = aDto.getDtoDictIndex();
      switch (aDtoDictIndex) {
         default:
            throw new Exception("addDto .. Unknown dtoDictIndex" + aDtoDictIndex);
      }
   }

   public void setDto(int aDtoDictIndex, Object aDto) throws Exception {
      switch (aDtoDictIndex) {
         default:
            throw new Exception("addDto .. Unknown dtoDictIndex" + aDtoDictIndex);
      }
   }
   

   /**
    * Builds a filter element for this DTO's type, joined under pparentfel when one is given or
    * standalone when it is null, then adds an equality test for each non-null slot.
    */
   public FilterElement createFilterElement(Filter pf, FilterElement pparentfel, boolean isORRelation) {
      FilterElement fel;
      if (pparentfel != null)
         fel = pf.createFetchResultAndRelationJoin(pparentfel, new SeriesPhysicianDtoHandle());
      else
         fel = pf.createFetchResultAndRelation(new SeriesPhysicianDtoHandle());
         
      // The first non-null value opens the group, as an OR or AND group depending on isORRelation.
      // Every later value opens an OR group with isORRelation, else it is added with AND. For
      // example, with SeriesPk and PersName set and no OR, the result is seriesPk = a AND
      // persName = b. When all slots are null, no group is created and the element is returned
      // with no conditions.
      FilterGroup fgrp = null;
      for (int i = 0; i < values.length; i++){
         if (values[i] != null){
            // The slot index i is the condition's first argument, so the constants above name the
            // positions used in the filter; the comparison is always "=" against the stored
            // object.
            FilterValue fv = new FilterValue(i, "=", values[i]);
            if (fgrp == null){
               if (isORRelation)
                  fgrp = fel.createORFilterGroup(fv);
               else
                  fgrp = fel.createANDFilterGroup(fv);
            } else if (isORRelation)
               fel.createORFilterGroup(fv);
            else
               fgrp.setANDValue(fv);
         }
      }
      return fel;
   }
   
   
   /**
    * Returns the full slot dump rather than a short label, so logging an instance writes a header
    * and twenty lines.
    */
   public String toString(){
      return toStringDto(false, false);
   }
   
   /**
    * Dumps into an in-memory buffer; a failure during the dump is printed, and whatever was
    * written before it is still returned. Bytes go in and come out through the platform default
    * charset, since getBytes and toString are called without one.
    */
   public String toStringDto(boolean detail, boolean details){
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      try {
         dumpDto(bos, detail, details);
      } 
      catch (Exception e) {
         e.printStackTrace();
      }
      finally {
         // Closing a ByteArrayOutputStream does not discard its contents, so the toString below
         // still sees everything written.
         try { bos.close(); } catch (Exception e) { }
      }  
      return bos.toString();
   }
   
   
   
   /**
    * Starts a dump with a fresh map and prints any exception instead of passing it on, so callers
    * never see write failures.
    */
   public void dumpDto(java.io.OutputStream dos, boolean detail, boolean details){
      try {
         dumpDto(dos, detail, details, new java.util.HashMap());
      } 
      catch (Exception e) {
         e.printStackTrace();
      }
   }
         
   /**
    * Writes a header line, then one line per slot in slot order with each value in single quotes;
    * a null slot prints as 'null' through string concatenation.
    */
   public void dumpDto(java.io.OutputStream dos, boolean detail, boolean details, java.util.HashMap dumpedObjectsHashMap) throws Exception {
         
      dos.write("*********************** d u m p D t o SeriesPhysicianDto ****** S T A R T ******\n".getBytes());

      dos.write(("********  Pk = '"+values[0]+"'\n").getBytes());
      dos.write(("********  seriesPk = '"+values[1]+"'\n").getBytes());
      dos.write(("********  relationType = '"+values[2]+"'\n").getBytes());
      dos.write(("********  index = '"+values[3]+"'\n").getBytes());
      dos.write(("********  InstCodeValue = '"+values[4]+"'\n").getBytes());
      dos.write(("********  InstCodingSchemeDesignator = '"+values[5]+"'\n").getBytes());
      dos.write(("********  InstCodingSchemeVersion = '"+values[6]+"'\n").getBytes());
      dos.write(("********  InstCodeMeaning = '"+values[7]+"'\n").getBytes());
      dos.write(("********  InstAddress = '"+values[8]+"'\n").getBytes());
      dos.write(("********  InstName = '"+values[9]+"'\n").getBytes());
      dos.write(("********  PersCodeValue = '"+values[10]+"'\n").getBytes());
      dos.write(("********  PersCodingSchemeDesignator = '"+values[11]+"'\n").getBytes());
      dos.write(("********  PersCodingSchemeVersion = '"+values[12]+"'\n").getBytes());
      dos.write(("********  PersCodeMeaning = '"+values[13]+"'\n").getBytes());
      dos.write(("********  PerspersonAddress = '"+values[14]+"'\n").getBytes());
      dos.write(("********  PersMobilePhone = '"+values[15]+"'\n").getBytes());
      dos.write(("********  PersHomePhone = '"+values[16]+"'\n").getBytes());
      dos.write(("********  PersCompanyPhone = '"+values[17]+"'\n").getBytes());
      dos.write(("********  PersOtherPhone = '"+values[18]+"'\n").getBytes());
      dos.write(("********  PersName = '"+values[19]+"'\n").getBytes());

      // Records this class name as a key with a null value in the caller's map; no nested DTOs are
      // written.
      dumpedObjectsHashMap.put("SeriesPhysicianDto", null);
      
      if ( ((detail) || (details)) && (details == false)){
         detail = false;
      }
   }
   
   // ********* externalizable Stuff ***********
   public void writeExternal(java.io.ObjectOutput pout) throws java.io.IOException {
      // All slot data is written by DtoBase; the flush then pushes any buffered bytes on before
      // returning.
      super.writeExternal(pout);
      pout.flush();
   }
   
   public void readExternal(java.io.ObjectInput pin) throws java.io.IOException, ClassNotFoundException {
      // Reading defers entirely to DtoBase, matching writeExternal, which adds nothing beyond its
      // super call and a flush.
      super.readExternal(pin);
   }

} //end of SeriesPhysicianDto
