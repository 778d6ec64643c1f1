/*
 * Holds one physician record as 19 string slots in the inherited values array, with a parallel
 * modified array in which each setter sets its slot to 1 before storing. The int constants give
 * each slot's index, and setDtoValue maps those same numbers onto the setters. createFilterElement
 * turns every non-null slot into an equality condition on a new fetch element. dumpDto prints one
 * line per slot. Serialization is passed to DtoBase, and the child-DTO methods always throw
 * because this type holds no child DTOs.
 */
package com.melvitro.dto.sps;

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
 * Gives the JAXB type name and namespace under which this class appears in XML.
 */
@XmlType(
    name = "spsPhysicianDto",
    namespace = "http://server.wsdl.vendor.example/"
)
public class SpsPhysicianDto extends DtoBase implements Externalizable {
   /**
    * Each constant is a slot index into values and modified, a tag for setDtoValue, and the field
    * id used in FilterValue; PersName = 18 is the highest, which is why the arrays are sized 19.
    */
   public static final int Pk = 0;
   public static final int SpsPk = 1;
   public static final int RelationType = 2;
   public static final int InstCodeValue = 3;
   public static final int InstCodingSchemeDesignator = 4;
   public static final int InstCodingSchemeVersion = 5;
   public static final int InstCodeMeaning = 6;
   public static final int InstAddress = 7;
   public static final int InstName = 8;
   public static final int PersCodeValue = 9;
   public static final int PersCodingSchemeDesignator = 10;
   public static final int PersCodingSchemeVersion = 11;
   public static final int PersCodeMeaning = 12;
   public static final int PerspersonAddress = 13;
   public static final int PersMobilePhone = 14;
   public static final int PersHomePhone = 15;
   public static final int PersCompanyPhone = 16;
   public static final int PersOtherPhone = 17;
   public static final int PersName = 18;

   /**
    * Both arrays start at length 19, so every value is null and every modified flag is 0 until a
    * setter runs; the dict and group indexes are fixed and match the other constructor.
    */
   public SpsPhysicianDto() {
      this.values = new Object[19];
      this.modified = new byte[19];
      this.dtoDictIndex = 39;
      this.dtoGroupIndex = 1;
   }

   /**
    * The arrays are kept as passed, without copying or checking length; they need at least 19
    * slots or the getters and setters throw ArrayIndexOutOfBoundsException.
    */
   public SpsPhysicianDto(Object[] values, byte[] modified, Object[] childsParents) {
      this.values = values;
      this.modified = modified;
      this.dtoDictIndex = 39;
      this.dtoGroupIndex = 1;
   }

   /**
    * Each getter casts its slot to String, so a non-String put there through setValues or
    * getValues makes the getter throw ClassCastException.
    */
   public String getPk() {
      return (String)this.values[0];
   }

   /**
    * Each setter flags its slot before storing, so the flag is 1 even when the new value is null
    * or equal to the old one, and it stays 1 after that.
    */
   public void setPk(String pk) {
      this.modified[0] = 1;
      this.values[0] = pk;
   }

   public String getSpsPk() {
      return (String)this.values[1];
   }

   public void setSpsPk(String spsPk) {
      this.modified[1] = 1;
      this.values[1] = spsPk;
   }

   public String getRelationType() {
      return (String)this.values[2];
   }

   public void setRelationType(String relationType) {
      this.modified[2] = 1;
      this.values[2] = relationType;
   }

   public String getInstCodeValue() {
      return (String)this.values[3];
   }

   public void setInstCodeValue(String instCodeValue) {
      this.modified[3] = 1;
      this.values[3] = instCodeValue;
   }

   public String getInstCodingSchemeDesignator() {
      return (String)this.values[4];
   }

   public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {
      this.modified[4] = 1;
      this.values[4] = instCodingSchemeDesignator;
   }

   public String getInstCodingSchemeVersion() {
      return (String)this.values[5];
   }

   public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {
      this.modified[5] = 1;
      this.values[5] = instCodingSchemeVersion;
   }

   public String getInstCodeMeaning() {
      return (String)this.values[6];
   }

   public void setInstCodeMeaning(String instCodeMeaning) {
      this.modified[6] = 1;
      this.values[6] = instCodeMeaning;
   }

   public String getInstAddress() {
      return (String)this.values[7];
   }

   public void setInstAddress(String instAddress) {
      this.modified[7] = 1;
      this.values[7] = instAddress;
   }

   public String getInstName() {
      return (String)this.values[8];
   }

   public void setInstName(String instName) {
      this.modified[8] = 1;
      this.values[8] = instName;
   }

   public String getPersCodeValue() {
      return (String)this.values[9];
   }

   public void setPersCodeValue(String persCodeValue) {
      this.modified[9] = 1;
      this.values[9] = persCodeValue;
   }

   public String getPersCodingSchemeDesignator() {
      return (String)this.values[10];
   }

   public void setPersCodingSchemeDesignator(String persCodingSchemeDesignator) {
      this.modified[10] = 1;
      this.values[10] = persCodingSchemeDesignator;
   }

   public String getPersCodingSchemeVersion() {
      return (String)this.values[11];
   }

   public void setPersCodingSchemeVersion(String persCodingSchemeVersion) {
      this.modified[11] = 1;
      this.values[11] = persCodingSchemeVersion;
   }

   public String getPersCodeMeaning() {
      return (String)this.values[12];
   }

   public void setPersCodeMeaning(String persCodeMeaning) {
      this.modified[12] = 1;
      this.values[12] = persCodeMeaning;
   }

   public String getPerspersonAddress() {
      return (String)this.values[13];
   }

   public void setPerspersonAddress(String perspersonAddress) {
      this.modified[13] = 1;
      this.values[13] = perspersonAddress;
   }

   public String getPersMobilePhone() {
      return (String)this.values[14];
   }

   public void setPersMobilePhone(String persMobilePhone) {
      this.modified[14] = 1;
      this.values[14] = persMobilePhone;
   }

   public String getPersHomePhone() {
      return (String)this.values[15];
   }

   public void setPersHomePhone(String persHomePhone) {
      this.modified[15] = 1;
      this.values[15] = persHomePhone;
   }

   public String getPersCompanyPhone() {
      return (String)this.values[16];
   }

   public void setPersCompanyPhone(String persCompanyPhone) {
      this.modified[16] = 1;
      this.values[16] = persCompanyPhone;
   }

   public String getPersOtherPhone() {
      return (String)this.values[17];
   }

   public void setPersOtherPhone(String persOtherPhone) {
      this.modified[17] = 1;
      this.values[17] = persOtherPhone;
   }

   public String getPersName() {
      return (String)this.values[18];
   }

   public void setPersName(String persName) {
      this.modified[18] = 1;
      this.values[18] = persName;
   }

   /**
    * Returns the live array, so writing into it changes this DTO without setting any modified
    * flag.
    */
   public Object[] getValues() {
      return this.values;
   }

   /**
    * setAllModifiedFields(true) runs before the new array is stored, and the array is stored as
    * passed with no length check.
    */
   public void setValues(Object[] values) {
      this.setAllModifiedFields(true);
      this.values = values;
   }

   /**
    * Sends each tag through its setter, so the modified flag is set exactly as a direct call would
    * set it. For example, tag 14 with "555" calls setPersMobilePhone. A null value passes the
    * cast, but a non-String value throws ClassCastException.
    */
   public void setDtoValue(int tag, Object value) throws Exception {
      if (tag == 0) {
         this.setPk((String)value);
      } else if (tag == 1) {
         this.setSpsPk((String)value);
      } else if (tag == 2) {
         this.setRelationType((String)value);
      } else if (tag == 3) {
         this.setInstCodeValue((String)value);
      } else if (tag == 4) {
         this.setInstCodingSchemeDesignator((String)value);
      } else if (tag == 5) {
         this.setInstCodingSchemeVersion((String)value);
      } else if (tag == 6) {
         this.setInstCodeMeaning((String)value);
      } else if (tag == 7) {
         this.setInstAddress((String)value);
      } else if (tag == 8) {
         this.setInstName((String)value);
      } else if (tag == 9) {
         this.setPersCodeValue((String)value);
      } else if (tag == 10) {
         this.setPersCodingSchemeDesignator((String)value);
      } else if (tag == 11) {
         this.setPersCodingSchemeVersion((String)value);
      } else if (tag == 12) {
         this.setPersCodeMeaning((String)value);
      } else if (tag == 13) {
         this.setPerspersonAddress((String)value);
      } else if (tag == 14) {
         this.setPersMobilePhone((String)value);
      } else if (tag == 15) {
         this.setPersHomePhone((String)value);
      } else if (tag == 16) {
         this.setPersCompanyPhone((String)value);
      } else if (tag == 17) {
         this.setPersOtherPhone((String)value);
      } else {
         // Reaching here means the tag is not 0 to 17, so any value other than 18, including a
         // negative one, throws with the tag in the message.
         if (tag != 18) {
            throw new Exception("Unknown SpsPhysicianDto Tag:" + tag);
         }

         this.setPersName((String)value);
      }

   }

   /**
    * No dtoDictIndex is recognized, so every call throws.
    */
   public Object getDto(int dtoDictIndex) throws Exception {
      throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
   }

   /**
    * The index is read from obj only for the message, so a null obj fails with
    * NullPointerException before the intended exception.
    */
   public void addOrSetDto(DtoBase obj) throws Exception {
      short dtoDictIndex = obj.getDtoDictIndex();
      throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
   }

   /**
    * Always throws, whatever index or object is passed.
    */
   public void setDto(int dtoDictIndex, Object obj) throws Exception {
      throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
   }

   /**
    * The element is joined to parentfel when one is given and is otherwise a top-level fetch. Both
    * ways get a new SpsPhysicianDtoHandle.
    */
   public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
      FilterElement fel;
      if (parentfel != null) {
         fel = f.createFetchResultAndRelationJoin(parentfel, new SpsPhysicianDtoHandle());
      } else {
         fel = f.createFetchResultAndRelation(new SpsPhysicianDtoHandle());
      }

      FilterGroup fgrp = null;

      // The slot index i becomes the field id of an "=" condition. Null slots are skipped, so a
      // fresh DTO adds no group. An empty string is not null, so it still gives a condition.
      for(int i = 0; i < this.values.length; ++i) {
         if (this.values[i] != null) {
            FilterValue fv = new FilterValue(i, "=", this.values[i]);
            // The first condition chooses whether the group is OR or AND. Later conditions
            // open OR groups of their own with isORRelation, else they are ANDed into that same
            // group, so for values at slots 0 and 2 with isORRelation true slot 0 OR slot 2 match.
            if (fgrp == null) {
               if (isORRelation) {
                  fgrp = fel.createORFilterGroup(fv);
               } else {
                  fgrp = fel.createANDFilterGroup(fv);
               }
            } else if (isORRelation) {
               fel.createORFilterGroup(fv);
            } else {
               fgrp.setANDValue(fv);
            }
         }
      }

      // The element is returned even when no filter group was created.
      return fel;
   }

   public String toString() {
      return this.toStringDto(false, false);
   }

   /**
    * Dumps into an in-memory buffer. An exception is printed and whatever was written before it is
    * returned; the bytes are turned back into text with the platform default charset.
    */
   public String toStringDto(boolean dumpChilds, boolean dumpAll) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();

      try {
         try {
            this.dumpDto(out, dumpChilds, dumpAll);
         } finally {
            out.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return out.toString();
   }

   /**
    * Each call starts with a new empty map, so nothing recorded in an earlier dump carries over.
    */
   public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
      try {
         this.dumpDto(out, dumpChilds, dumpAll, new HashMap());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Writes one line per slot in index order, and a null slot prints as 'null'. getBytes uses the
    * platform default charset, matching toStringDto's decoding. The map gets this class name as a
    * key mapped to null.
    */
   public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
      out.write("*********************** d u m p D t o SpsPhysicianDto ****** S T A R T ******\n".getBytes());
      out.write(("********  Pk = '" + this.values[0] + "'\n").getBytes());
      out.write(("********  SpsPk = '" + this.values[1] + "'\n").getBytes());
      out.write(("********  RelationType = '" + this.values[2] + "'\n").getBytes());
      out.write(("********  InstCodeValue = '" + this.values[3] + "'\n").getBytes());
      out.write(("********  InstCodingSchemeDesignator = '" + this.values[4] + "'\n").getBytes());
      out.write(("********  InstCodingSchemeVersion = '" + this.values[5] + "'\n").getBytes());
      out.write(("********  InstCodeMeaning = '" + this.values[6] + "'\n").getBytes());
      out.write(("********  InstAddress = '" + this.values[7] + "'\n").getBytes());
      out.write(("********  InstName = '" + this.values[8] + "'\n").getBytes());
      out.write(("********  PersCodeValue = '" + this.values[9] + "'\n").getBytes());
      out.write(("********  PersCodingSchemeDesignator = '" + this.values[10] + "'\n").getBytes());
      out.write(("********  PersCodingSchemeVersion = '" + this.values[11] + "'\n").getBytes());
      out.write(("********  PersCodeMeaning = '" + this.values[12] + "'\n").getBytes());
      out.write(("********  PerspersonAddress = '" + this.values[13] + "'\n").getBytes());
      out.write(("********  PersMobilePhone = '" + this.values[14] + "'\n").getBytes());
      out.write(("********  PersHomePhone = '" + this.values[15] + "'\n").getBytes());
      out.write(("********  PersCompanyPhone = '" + this.values[16] + "'\n").getBytes());
      out.write(("********  PersOtherPhone = '" + this.values[17] + "'\n").getBytes());
      out.write(("********  PersName = '" + this.values[18] + "'\n").getBytes());
      map.put("SpsPhysicianDto", null);
      if ((dumpChilds || dumpAll) && !dumpAll) {
         dumpChilds = false;
      }

   }

   /**
    * Writes only through DtoBase and then flushes, so the data reaches the underlying stream
    * before the call returns.
    */
   public void writeExternal(ObjectOutput out) throws IOException {
      super.writeExternal(out);
      out.flush();
   }

   /**
    * Reads only through DtoBase, which keeps it in step with writeExternal, since that also writes
    * nothing of its own.
    */
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      super.readExternal(in);
   }
}
