/*
 * Holds one referenced request entry as five tagged String fields with per-field modified flags,
 * plus one child slot holding a list of request procedure code entries that is created on demand.
 * Setters write the value and raise the field's flag, and setDtoValue routes a numeric tag to
 * those setters. There is no parent slot, so childsParents has one entry and childEndIndex is 1.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java-Class for RefRequestSeq ClientDto
 */
public class RefRequestSeqClientDto extends ClientDtoBase implements Serializable
{
   //Field Tags
   public final static int Pk = 0;
   /**
    * Tags 0 to 4 are the indexes into values and modified, which is why both arrays have five
    * entries.
    */
   public final static int InstancePK = 1;
   public final static int StudyInstanceUID = 2;
   public final static int Accnr = 3;
   public final static int RequestedProcID = 4;
   
   //Child Tags
   public final static int Child_requestProcCodeSeq = 0;
   

   /**
    * Default Constructor for ClientDto
    */
   public RefRequestSeqClientDto() {
      values = new Object[5];
      modified = new byte[5];
      childsParents = new Object[1];
      childEndIndex = 1;
      dtoDictIndex = 26;
      dtoGroupIndex = 1;
   }

   /**
    * Constructor for ClientDto with given values, modified flags and children/parents
    *
    */
   public RefRequestSeqClientDto(Object values[], byte modified[], Object childsParents[]) {
      // The arrays are kept as given, not copied. A null childsParents becomes a one-slot array so
      // the request-code accessors still work.
      this.values = values;
      this.modified = modified;
      if(childsParents!=null) this.childsParents = childsParents;
       else this.childsParents = new Object[1];
      childEndIndex = 1;
      dtoDictIndex = 26;
      dtoGroupIndex = 1;
   }

   /**
    * Constructor to upconvert from ClientDtoBase
    *
    */
   public RefRequestSeqClientDto(ClientDtoBase dto) {
      // Uses the source dto's own child end and dictionary indexes, so the source must already
      // have this class's layout of five values and one child slot.
      values = dto.getValues();
      modified = dto.getModified();
      childsParents = dto.getChildsParents();
      childEndIndex = dto.getChildEndIndex();
      dtoDictIndex = dto.getDtoDictIndex();
      dtoGroupIndex = 1;
   }

   public String getPk() {
      return (String)values[0];
   }

   public void setPk(String pk) {
      this.modified[0] = 1;
      this.values[0] = pk;
   }

   public String getInstancePK() {
      return (String)values[1];
   }

   public void setInstancePK(String instancePK) {
      this.modified[1] = 1;
      this.values[1] = instancePK;
   }

   public String getStudyInstanceUID() {
      return (String)values[2];
   }

   public void setStudyInstanceUID(String studyInstanceUID) {
      this.modified[2] = 1;
      this.values[2] = studyInstanceUID;
   }

   public String getAccnr() {
      return (String)values[3];
   }

   public void setAccnr(String accnr) {
      this.modified[3] = 1;
      this.values[3] = accnr;
   }

   public String getRequestedProcID() {
      return (String)values[4];
   }

   public void setRequestedProcID(String requestedProcID) {
      this.modified[4] = 1;
      this.values[4] = requestedProcID;
   }


   @Override
   public Object[] getValues() {
      // Returns the live array, so direct writes through it skip the modified flags.
      return this.values;
   }

   public void setValues(Object[] values) {
      setAllModifiedFields(true);
      this.values = values;
   }

   /**
    * Sets the value of the field given by its tag
    */
   public void setDtoValue(int tag,Object value) throws Exception {
      // Every field is a String and is cast as such, so a non-String value throws
      // ClassCastException and null is stored as null. Tags outside 0 to 4 end in the Exception.
      if(tag == Pk)
         setPk((String)value);
      else if (tag == InstancePK)
         setInstancePK((String)value);
      else if (tag == StudyInstanceUID)
         setStudyInstanceUID((String)value);
      else if (tag == Accnr)
         setAccnr((String)value);
      else if (tag == RequestedProcID)
         setRequestedProcID((String)value);
       else throw new Exception("Unknown RefRequestSeqClientDto Tag:" + tag);
   }


   @SuppressWarnings("unchecked")
   public ArrayList<RequestProcCodeSeqClientDto> getRequestProcCodeSeq() {
      return (ArrayList<RequestProcCodeSeqClientDto>)childsParents[0];
   }

   public void setRequestProcCodeSeq(ArrayList<RequestProcCodeSeqClientDto> requestProcCodeSeq) {
      childsParents[0] = requestProcCodeSeq;
   }

   @SuppressWarnings("unchecked")
   public void addRequestProcCodeSeq(RequestProcCodeSeqClientDto requestProcCodeSeq) {
      // The list is created on the first add and stays null until then, so getRequestProcCodeSeq
      // may return null.
      if(childsParents[0]==null) {
         childsParents[0] = new ArrayList<RequestProcCodeSeqClientDto> ();
      }
      ((ArrayList<RequestProcCodeSeqClientDto>)childsParents[0]).add(requestProcCodeSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeRequestProcCodeSeq(RequestProcCodeSeqClientDto requestProcCodeSeq) {
      if(childsParents[0]==null) return;
      ((ArrayList<RequestProcCodeSeqClientDto>)childsParents[0]).remove(requestProcCodeSeq);
   }

   @SuppressWarnings("unchecked")
   public void removeRequestProcCodeSeq(int index) {
      // With no list any index is ignored. Otherwise an out-of-range index throws
      // IndexOutOfBoundsException.
      if(childsParents[0]==null) return;
      ((ArrayList<RequestProcCodeSeqClientDto>)childsParents[0]).remove(index);
   }


}
