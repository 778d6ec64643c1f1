/*
 * Holds one referenced-study-sequence row as four values (Pk, RpPk and two referenced SOP UIDs) in
 * an Object array with a parallel modified byte array. Each setter marks its slot as modified
 * before storing the value, and setDtoValue routes a position number to the matching setter. The
 * class has no child DTOs, so the child accessors always throw. createFilterElement turns the
 * non-null values into an equality filter, dumpDto prints the values as text, and serialization is
 * left entirely to DtoBase.
 */
package com.melvitro.dto.rp;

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
 *	ReferencedStudySequence
 */
@XmlType(namespace="http://server.wsdl.vendor.example/",name="rpRefStudySeqDto")
public class RpRefStudySeqDto extends DtoBase implements Externalizable{
    
        /**
         * These constants are the positions in values and modified, and the tags that setDtoValue
         * accepts.
         */
        public static final int Pk = 0;
        public static final int RpPk = 1;
        public static final int ReferencedSopClassUID = 2;
        public static final int ReferencedSopInstanceUID = 3;
    
        
        /**
         * Creates a new instance of RpRefStudySeqDto
         */
        public RpRefStudySeqDto() {
            values = new Object[4];
            modified = new byte[4];
            dtoDictIndex = 36;
            dtoGroupIndex = 1;
        }
        
        /**
         * Uses the caller's arrays directly rather than copying them, and ignores childsParents.
         */
        public RpRefStudySeqDto(Object[] values, byte[] modified, Object[] childsParents) {
            this.values = values;
            this.modified = modified;
        dtoDictIndex = 36;
        dtoGroupIndex = 1;
        }    
    
        public String getPk() {
            return (String)values[0];
        }
    
        public void setPk(String pk) {
            // The flag is set before the value is stored, so a setter call counts as a
            // modification even when the value is unchanged.
            modified[0] = 1;
            values[0] = pk;
        }
    
    
        public String getRpPk() {
            return (String)values[1];
        }
    
        public void setRpPk(String rpPk) {
            modified[1] = 1;
            values[1] = rpPk;
        }
    
    
        public String getReferencedSopClassUID() {
            return (String)values[2];
        }
    
        public void setReferencedSopClassUID(String referencedSopClassUID) {
            modified[2] = 1;
            values[2] = referencedSopClassUID;
        }
    
    
        public String getReferencedSopInstanceUID() {
            return (String)values[3];
        }
    
        public void setReferencedSopInstanceUID(String referencedSopInstanceUID) {
            modified[3] = 1;
            values[3] = referencedSopInstanceUID;
        }
    
     
    public Object[] getValues() { return(values); }

    /**
     * The flags are set on the existing modified array and then the values array is swapped in.
     * The new array must have the same four slots.
     */
    public void setValues(Object[] values) {setAllModifiedFields(true);  this.values = values; }
    

    public void setDtoValue(int tag, Object value)throws Exception {
      // A tag outside 0 to 3 throws. A value that is not a String fails the cast in that setter.
      if (tag == Pk) setPk((String)value);
      else if (tag == RpPk) setRpPk((String)value);
      else if (tag == ReferencedSopClassUID) setReferencedSopClassUID((String)value);
      else if (tag == ReferencedSopInstanceUID) setReferencedSopInstanceUID((String)value);
      else throw new Exception("Unknown RpRefStudySeqDto Tag:" +tag);
    }

    
        
   /**
    * This DTO has no child DTOs, so every dtoDictIndex is rejected.
    */
   public Object getDto(int dtoDictIndex) throws Exception{
       throw new Exception("getDto .. Unknown dtoDictIndex" +dtoDictIndex);
   }   
    
   public void addOrSetDto(DtoBase obj) throws Exception{
       short dtoDictIndex = obj.getDtoDictIndex();
       throw new Exception("addDto .. Unknown dtoDictIndex" +dtoDictIndex);
   }   
      
   public void setDto(int dtoDictIndex, Object obj)throws Exception{
       throw new Exception("addDto .. Unknown dtoDictIndex" +dtoDictIndex);
   }   

    /**
     * Builds a filter element matching all non-null values of this DTO.
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation){
       FilterElement fel;

       // With a parent element the new element is joined to it; without one it becomes a top-level
       // fetch.
       if (parentfel != null){
           fel = f.createFetchResultAndRelationJoin(parentfel, new RpRefStudySeqDtoHandle() );
       }else{
           fel = f.createFetchResultAndRelation(new RpRefStudySeqDtoHandle());
       }
       
       FilterGroup fgrp = null;
       // For example, Pk="a" and ReferencedSopClassUID="b" with isORRelation false give one AND
       // group: index 0 = "a" and index 2 = "b". Null values add no condition at all.
       for (int i = 0 ; i < values.length; i++){
         if (values[i] != null) {
             FilterValue fv = new FilterValue(i,"=",values[i]);
             // The first value chooses OR or AND for the group; every later value is joined
             // with OR as a group of its own when isORRelation is set, else with AND.
             if (fgrp == null){
                 if (isORRelation) fgrp = fel.createORFilterGroup(fv);
                 else fgrp = fel.createANDFilterGroup(fv);
             }else if (isORRelation) fel.createORFilterGroup(fv);
             else fgrp.setANDValue(fv);
         }
       }
       return(fel);
    }


    public String toString(){
        return(toStringDto(false, false));
    }
    
    /**
     * The stream is closed in the finally block. Any error is printed, and whatever text was
     * written so far is still returned.
     */
    public String toStringDto(boolean dumpChilds, boolean dumpAll){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            try{
                dumpDto(out, dumpChilds, dumpAll);
            }finally{
                out.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return(out.toString());
    }
        

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll){
        try{
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        }catch(Exception e){e.printStackTrace();}
    }



    /**
     * Each value is written between quotes, so a null field appears as 'null'.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map)throws Exception{
      out.write("*********************** d u m p D t o RpRefStudySeqDto ****** S T A R T ******\n".getBytes());
      out.write(( "********  Pk = '"+values[0] + "'\n").getBytes());
      out.write(( "********  rpPk = '"+values[1] + "'\n").getBytes());
      out.write(( "********  referencedSopClassUID = '"+values[2] + "'\n").getBytes());
      out.write(( "********  referencedSopInstanceUID = '"+values[3] + "'\n").getBytes());
      // Records that this DTO type was dumped, with a null value.
      map.put("RpRefStudySeqDto",null);
      // No children exist, so the child flags have no effect beyond this block.
      if (dumpChilds||dumpAll){
        if (!dumpAll){
          dumpChilds = false;
        }
        //Kein Child
      }
    }
      
    /**
     * All state is written by DtoBase; this class adds nothing to the stream except the flush.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.flush();
    }
    
    /**
     * Reads exactly what writeExternal wrote, all of it through DtoBase.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
    }
    
}
