/*
 * Holds one visit record as a 21-slot value array with a parallel modified-flag array, plus a
 * five-slot childsParents array whose first four slots are lists of institution, physician, code
 * and Isr DTOs and whose last slot is a single Sep parent. Typed getters and setters, the
 * tag-driven setDtoValue and the dictionary-number-driven getDto, addOrSetDto and setDto all work
 * on these same arrays, so slot positions and the numbers 27, 28, 30, 31 and 32 must stay aligned
 * across them. Isr entries added through addIsr, setIsr, addOrSetDto or setDto get a
 * back-reference to this visit. createFilterElement turns non-null values into query conditions,
 * dumpDto and toString print them, and writeExternal/readExternal stream the base state followed
 * by the five childsParents slots in a fixed order.
 */
package com.melvitro.dto.visit;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.isr.IsrDto;
import com.melvitro.dto.sep.SepDto;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *  The Dto 'VisitDto'.
 *  Each Dto has an array of values (object and byte type), 
 *  an array of single Dto objects (Parents) 
 *  an array or lists of Dtos (Childs) and some Dto administration values as 
 *   dtoDictIndex, dtoGroupIndex ..
 * 
 */
@XmlType(name="visitDto", namespace="http://server.wsdl.spirit.com/")
public class VisitDto extends com.melvitro.dto.base.DtoBase implements Externalizable 
{
      /**
       * Field tags, each an index into both values and modified; setDtoValue dispatches on them,
       * and createFilterElement passes the raw array index as the FilterValue tag, so renumbering
       * one changes what the filters address.
       */
      public static final int  Pk = 0;
      public static final int  SepPk = 1;
      public static final int  InstName = 2;
      public static final int  InstAddr = 3;
      public static final int  AdmissionId = 4;
      public static final int  IssuerId = 5;
      public static final int  VisitStatId = 6;
      public static final int  PatientLocation = 7;
      public static final int  PatInstResidence = 8;
      public static final int  VisitComments = 9;
      public static final int  RefPhysicianName = 10;
      public static final int  RefPhysicianAddr = 11;
      public static final int  RefPhysicianTelNr = 12;
      public static final int  AdmittingDiagDesc = 13;
      public static final int  AdimissionRoute = 14;
      public static final int  AdmittingDateTime = 15;
      public static final int  DischargeDateTime = 16;
      public static final int  DischargeDiagDesc = 17;
      public static final int  ScheduledAdmissionDateTime = 18;
      public static final int  ScheduledDischargeDateTime = 19;
      public static final int  ScheduledPatInstResidence = 20;
      
      
      /**
       * Slot positions in childsParents: 0 to 3 hold lists and 4 holds the single Sep object;
       * Parent_Sep doubles as childEndIndex.
       */
      public static final int Child_VisitInstitution = 0;
      public static final int Child_VisitPhysician = 1;
      public static final int Child_VisitCode = 2;
      public static final int Child_isr = 3;
      public static final int Parent_Sep = 4;
      
  /**
   * Used by Externalizable deserialization, which calls the public no-arg constructor before
   * readExternal, so the arrays built here are the ones readExternal fills.
   */
  public VisitDto()
  {
      // Both arrays have 21 entries, one per tag 0 to 20.
      values = new Object[21];
      modified = new byte[21];
      // Child lists start empty rather than null, so add and remove calls work right away; the Sep
      // slot starts null.
      childsParents = new Object[] { new ArrayList<VisitInstitutionDto>(),
                                       
                                         new ArrayList<VisitPhysicianDto>(),
                                       
                                         new ArrayList<VisitCodeDto>(),
                                       
                                         new ArrayList<IsrDto>(),
                                       
                                         null};
       // dictionary indices of VisitInstitution, VisitPhysician, VisitCode, Isr and Sep
       childsParentsDictMap= new short[] { 30, 31, 28, 32, 27};
       // Set to 4, the first slot that holds a single parent rather than a list.
       childEndIndex = Parent_Sep;
       // This DTO's own dictionary number, distinct from the five numbers it uses for its children
       // and parent.
       dtoDictIndex = 29;
       dtoGroupIndex = 1;
  }

  /**
   * The passed arrays are adopted by reference, not copied, so later changes through this DTO show
   * in the caller's arrays; they need at least 21 entries because the accessors index up to 20.
   */
  public VisitDto(Object values[], byte modified[], Object childsParents[])
  {
          this.values = values;
          this.modified = modified;
          // A null childsParents gets the same fresh empty lists and null Sep as the no-arg
          // constructor.
          if (childsParents != null)
            this.childsParents = childsParents;
          else
             this.childsParents = new Object[] { new ArrayList<VisitInstitutionDto>(),
                                       
                                         new ArrayList<VisitPhysicianDto>(),
                                       
                                         new ArrayList<VisitCodeDto>(),
                                       
                                         new ArrayList<IsrDto>(),
                                       
                                         null};
       // Administration values are identical to the no-arg constructor and must stay in step with
       // it.
       childsParentsDictMap= new short[] { 30, 31, 28, 32, 27};
       childEndIndex = Parent_Sep;
       dtoDictIndex = 29;
       dtoGroupIndex = 1;
  }

  /**
   * Each getter casts its slot, so a value of the wrong type placed via setValues or the array
   * constructor surfaces here as a ClassCastException.
   */
  public String getPk()
  {return (String)values[Pk];}

  /**
   * Each setter raises the field's modified flag to 1 before storing, so even setting null or an
   * unchanged value counts as a change.
   */
  public void setPk(String value)
   {modified[Pk] = 1; values[Pk] = value;} 

  public String getSepPk()
  {return (String)values[SepPk];}

  public void setSepPk(String value)
   {modified[SepPk] = 1; values[SepPk] = value;} 

  public String getInstName()
  {return (String)values[InstName];}

  public void setInstName(String value)
   {modified[InstName] = 1; values[InstName] = value;} 

  public String getInstAddr()
  {return (String)values[InstAddr];}

  public void setInstAddr(String value)
   {modified[InstAddr] = 1; values[InstAddr] = value;} 

  public String getAdmissionId()
  {return (String)values[AdmissionId];}

  public void setAdmissionId(String value)
   {modified[AdmissionId] = 1; values[AdmissionId] = value;} 

  public String getIssuerId()
  {return (String)values[IssuerId];}

  public void setIssuerId(String value)
   {modified[IssuerId] = 1; values[IssuerId] = value;} 

  public String getVisitStatId()
  {return (String)values[VisitStatId];}

  public void setVisitStatId(String value)
   {modified[VisitStatId] = 1; values[VisitStatId] = value;} 

  public String getPatientLocation()
  {return (String)values[PatientLocation];}

  public void setPatientLocation(String value)
   {modified[PatientLocation] = 1; values[PatientLocation] = value;} 

  public String getPatInstResidence()
  {return (String)values[PatInstResidence];}

  public void setPatInstResidence(String value)
   {modified[PatInstResidence] = 1; values[PatInstResidence] = value;} 

  public String getVisitComments()
  {return (String)values[VisitComments];}

  public void setVisitComments(String value)
   {modified[VisitComments] = 1; values[VisitComments] = value;} 

  public String getRefPhysicianName()
  {return (String)values[RefPhysicianName];}

  public void setRefPhysicianName(String value)
   {modified[RefPhysicianName] = 1; values[RefPhysicianName] = value;} 

  public String getRefPhysicianAddr()
  {return (String)values[RefPhysicianAddr];}

  public void setRefPhysicianAddr(String value)
   {modified[RefPhysicianAddr] = 1; values[RefPhysicianAddr] = value;} 

  public String getRefPhysicianTelNr()
  {return (String)values[RefPhysicianTelNr];}

  public void setRefPhysicianTelNr(String value)
   {modified[RefPhysicianTelNr] = 1; values[RefPhysicianTelNr] = value;} 

  public String getAdmittingDiagDesc()
  {return (String)values[AdmittingDiagDesc];}

  public void setAdmittingDiagDesc(String value)
   {modified[AdmittingDiagDesc] = 1; values[AdmittingDiagDesc] = value;} 

  public String getAdimissionRoute()
  {return (String)values[AdimissionRoute];}

  public void setAdimissionRoute(String value)
   {modified[AdimissionRoute] = 1; values[AdimissionRoute] = value;} 

  public Date getAdmittingDateTime()
  {return (Date)values[AdmittingDateTime];}

  public void setAdmittingDateTime(Date value)
   {modified[AdmittingDateTime] = 1; values[AdmittingDateTime] = value;} 

  public Date getDischargeDateTime()
  {return (Date)values[DischargeDateTime];}

  public void setDischargeDateTime(Date value)
   {modified[DischargeDateTime] = 1; values[DischargeDateTime] = value;} 

  public String getDischargeDiagDesc()
  {return (String)values[DischargeDiagDesc];}

  public void setDischargeDiagDesc(String value)
   {modified[DischargeDiagDesc] = 1; values[DischargeDiagDesc] = value;} 

  public Date getScheduledAdmissionDateTime()
  {return (Date)values[ScheduledAdmissionDateTime];}

  public void setScheduledAdmissionDateTime(Date value)
   {modified[ScheduledAdmissionDateTime] = 1; values[ScheduledAdmissionDateTime] = value;} 

  public Date getScheduledDischargeDateTime()
  {return (Date)values[ScheduledDischargeDateTime];}

  public void setScheduledDischargeDateTime(Date value)
   {modified[ScheduledDischargeDateTime] = 1; values[ScheduledDischargeDateTime] = value;} 

  public String getScheduledPatInstResidence()
  {return (String)values[ScheduledPatInstResidence];}

  public void setScheduledPatInstResidence(String value)
   {modified[ScheduledPatInstResidence] = 1; values[ScheduledPatInstResidence] = value;} 


   
       /**
        * Returns the stored list itself, so adding to or removing from the result changes this DTO
        * directly.
        */
       public ArrayList<VisitInstitutionDto> getVisitInstitution()
       {
           return (ArrayList<VisitInstitutionDto>) childsParents[Child_VisitInstitution];
       }

       /**
        * Replaces the whole list and leaves the modified flags alone; after setting null, the add
        * and remove methods for this slot throw NullPointerException.
        */
       public void setVisitInstitution (ArrayList<VisitInstitutionDto> value)
       {
           childsParents[Child_VisitInstitution] = value;
       }
       
       public void addVisitInstitution(VisitInstitutionDto value)
       {
           ((ArrayList<VisitInstitutionDto>) childsParents[Child_VisitInstitution]).add(value); 
       }
       
       
       /**
        * Removes the first element equal to value and does nothing if none matches.
        */
       public void removeVisitInstitution(VisitInstitutionDto value)
       {
           ((ArrayList<VisitInstitutionDto>) childsParents[Child_VisitInstitution]).remove(value); 
       }

       /**
        * Removes by position and throws IndexOutOfBoundsException outside 0 to size-1; the int
        * overload is chosen only for an int argument.
        */
       public void removeVisitInstitution(int index)
       {
           ((ArrayList<VisitInstitutionDto>) childsParents[Child_VisitInstitution]).remove(index); 
       }

   
       
       /**
        * Returns the live list, as with the institution slot.
        */
       public ArrayList<VisitPhysicianDto> getVisitPhysician()
       {
           return (ArrayList<VisitPhysicianDto>) childsParents[Child_VisitPhysician];
       }

       public void setVisitPhysician (ArrayList<VisitPhysicianDto> value)
       {
           childsParents[Child_VisitPhysician] = value;
       }
       
       public void addVisitPhysician(VisitPhysicianDto value)
       {
           ((ArrayList<VisitPhysicianDto>) childsParents[Child_VisitPhysician]).add(value); 
       }
       
       
       public void removeVisitPhysician(VisitPhysicianDto value)
       {
           ((ArrayList<VisitPhysicianDto>) childsParents[Child_VisitPhysician]).remove(value); 
       }

       public void removeVisitPhysician(int index)
       {
           ((ArrayList<VisitPhysicianDto>) childsParents[Child_VisitPhysician]).remove(index); 
       }

   
       
       /**
        * Returns the live list, as with the institution slot.
        */
       public ArrayList<VisitCodeDto> getVisitCode()
       {
           return (ArrayList<VisitCodeDto>) childsParents[Child_VisitCode];
       }

       public void setVisitCode (ArrayList<VisitCodeDto> value)
       {
           childsParents[Child_VisitCode] = value;
       }
       
       public void addVisitCode(VisitCodeDto value)
       {
           ((ArrayList<VisitCodeDto>) childsParents[Child_VisitCode]).add(value); 
       }
       
       
       public void removeVisitCode(VisitCodeDto value)
       {
           ((ArrayList<VisitCodeDto>) childsParents[Child_VisitCode]).remove(value); 
       }

       public void removeVisitCode(int index)
       {
           ((ArrayList<VisitCodeDto>) childsParents[Child_VisitCode]).remove(index); 
       }

   
       
       /**
        * Returns the live list; its elements carry a back-reference to this visit when added
        * through the Isr methods.
        */
       public ArrayList<IsrDto> getIsr()
       {
           return (ArrayList<IsrDto>) childsParents[Child_isr];
       }

       /**
        * Besides storing the list, each element gets setVisit(this) so every Isr in it points back
        * to this visit.
        */
       public void setIsr (ArrayList<IsrDto> value)
       {
           childsParents[Child_isr] = value;
           if (value !=  null)
               for (int i = 0; value != null && i < value.size(); i++)
                   value.get(i).setVisit(this);
           
       }
       
       /**
        * The element is appended first and then given its back-reference; a null value is appended
        * and then throws NullPointerException on setVisit.
        */
       public void addIsr(IsrDto value)
       {
           ((ArrayList<IsrDto>) childsParents[Child_isr]).add(value); 
               value.setVisit(this);
       }
       
       
       /**
        * Removing only drops the element from the list; the removed IsrDto keeps whatever visit
        * reference it had.
        */
       public void removeIsr(IsrDto value)
       {
           ((ArrayList<IsrDto>) childsParents[Child_isr]).remove(value); 
       }

       public void removeIsr(int index)
       {
           ((ArrayList<IsrDto>) childsParents[Child_isr]).remove(index); 
       }

   
       
       /**
        * Marked so JAXB binding skips this parent property.
        */
       @XmlTransient
       public SepDto getSep()
       {
           return (SepDto) childsParents[Parent_Sep];
       }

       /**
        * Replaces the single parent reference; no back-reference is set on the Sep.
        */
       public void setSep (SepDto value)
       {
           childsParents[Parent_Sep] = value;
       }
       

      /**
       * Returns the array itself, not a copy.
       */
      @Override
      public Object getValues()[]
      {return values;}

      /**
       * Flags are raised on the current modified array before the new values array is swapped in;
       * the new array should also have 21 entries.
       */
      public void setValues(Object values[])
      {setAllModifiedFields(true);this.values = values;}

      /**
       * Routes through the typed setters so the modified flag is raised; tags 15, 16, 18 and 19
       * expect a Date, all others a String, and a mismatched value throws ClassCastException.
       */
      public void setDtoValue(int tag, Object value) throws Exception
      {
          if (tag == Pk)     
             setPk((String) value);
          else
          if (tag == SepPk)     
             setSepPk((String) value);
          else
          if (tag == InstName)     
             setInstName((String) value);
          else
          if (tag == InstAddr)     
             setInstAddr((String) value);
          else
          if (tag == AdmissionId)     
             setAdmissionId((String) value);
          else
          if (tag == IssuerId)     
             setIssuerId((String) value);
          else
          if (tag == VisitStatId)     
             setVisitStatId((String) value);
          else
          if (tag == PatientLocation)     
             setPatientLocation((String) value);
          else
          if (tag == PatInstResidence)     
             setPatInstResidence((String) value);
          else
          if (tag == VisitComments)     
             setVisitComments((String) value);
          else
          if (tag == RefPhysicianName)     
             setRefPhysicianName((String) value);
          else
          if (tag == RefPhysicianAddr)     
             setRefPhysicianAddr((String) value);
          else
          if (tag == RefPhysicianTelNr)     
             setRefPhysicianTelNr((String) value);
          else
          if (tag == AdmittingDiagDesc)     
             setAdmittingDiagDesc((String) value);
          else
          if (tag == AdimissionRoute)     
             setAdimissionRoute((String) value);
          else
          if (tag == AdmittingDateTime)     
             setAdmittingDateTime((Date) value);
          else
          if (tag == DischargeDateTime)     
             setDischargeDateTime((Date) value);
          else
          if (tag == DischargeDiagDesc)     
             setDischargeDiagDesc((String) value);
          else
          if (tag == ScheduledAdmissionDateTime)     
             setScheduledAdmissionDateTime((Date) value);
          else
          if (tag == ScheduledDischargeDateTime)     
             setScheduledDischargeDateTime((Date) value);
          else
          if (tag == ScheduledPatInstResidence)     
             setScheduledPatInstResidence((String) value);
          else
             throw new Exception("Unknown VisitDto Tag:" + tag);
      }

      /**
       * The parameter shadows the field of the same name, so this compares the argument, not this
       * DTO's own 29; passing 29 or any unlisted number throws. Example: 32 returns the Isr list
       * in slot 3.
       */
      public Object getDto(int dtoDictIndex) throws Exception
      {
          if (dtoDictIndex == 30)     
             return     childsParents[Child_VisitInstitution];
          else
          if (dtoDictIndex == 31)     
             return     childsParents[Child_VisitPhysician];
          else
          if (dtoDictIndex == 28)     
             return     childsParents[Child_VisitCode];
          else
          if (dtoDictIndex == 32)     
             return     childsParents[Child_isr];
          else
          if (dtoDictIndex == 27)     
             return   childsParents[Parent_Sep];
          else
             throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
      }

      /**
       * Dispatches on the object's own dictionary number: list types are appended, duplicates
       * included, while a Sep replaces the current parent; a null obj throws NullPointerException
       * on the first call.
       */
      public void addOrSetDto(DtoBase obj) throws Exception
      {
          short dtoDictIndex = obj.getDtoDictIndex();
          if (dtoDictIndex == 30)     
              ((ArrayList) childsParents[Child_VisitInstitution]).add(obj); 
          else
          if (dtoDictIndex == 31)     
              ((ArrayList) childsParents[Child_VisitPhysician]).add(obj); 
          else
          if (dtoDictIndex == 28)     
              ((ArrayList) childsParents[Child_VisitCode]).add(obj); 
          else
          if (dtoDictIndex == 32)     
          {   ((ArrayList) childsParents[Child_isr]).add(obj); 
              ((IsrDto) obj).setVisit(this); }
          else
          if (dtoDictIndex == 27)     
          {   childsParents[Parent_Sep] = obj;  }
          else
             throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
      }
      
      /**
       * Replaces a whole slot with whatever object is passed, without a type check except the cast
       * in the Isr branch; a wrong type in another slot surfaces later as a ClassCastException in
       * its getter.
       */
      public void setDto(int dtoDictIndex, Object obj) throws Exception
      {
          if (dtoDictIndex == 30)     
          {   childsParents[Child_VisitInstitution] = obj; if (obj==null) return;}
          else
          if (dtoDictIndex == 31)     
          {   childsParents[Child_VisitPhysician] = obj; if (obj==null) return;}
          else
          if (dtoDictIndex == 28)     
          {   childsParents[Child_VisitCode] = obj; if (obj==null) return;}
          else
          if (dtoDictIndex == 32)     
          {   childsParents[Child_isr] = obj; if (obj==null) return;
              // Gives each Isr in the new list its back-reference, matching setIsr.
              for (int i = 0; obj != null && i < ((ArrayList<IsrDto>)obj).size(); i++)
                  ((ArrayList<IsrDto>)obj).get(i).setVisit(this);
          }
          else
          if (dtoDictIndex == 27)     
          {   childsParents[Parent_Sep] = obj;  if (obj==null) return;}
          else
             throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
      }
      
     /**
      * Builds a query element from this DTO used as a template. Every non-null field becomes "tag
      * = value". The first such field opens the group, OR or AND as the flag says, and every later
      * field is joined the same way. For example, with Pk and VisitStatId set and no OR, the group
      * is Pk = x and then AND VisitStatId = y. If all fields are null, no group is created and the
      * element matches without conditions.
      */
     public FilterElement createFilterElement(Filter f,FilterElement parentfel, boolean isORRelation)
     {
         // With a parent element the visit is joined under it; without one it becomes a top-level
         // fetch result.
         FilterElement fel;
         if (parentfel != null)
            fel = f.createFetchResultAndRelationJoin(parentfel, new VisitDtoHandle());
         else
            fel = f.createFetchResultAndRelation(new VisitDtoHandle());
         
         FilterValue fv;
         FilterGroup fgrp = null;
         // Walks all 21 slots, so only non-null values become conditions, each compared with "=".
         for (int i = 0; i < values.length; i++)
         {
             if (values[i] == null)
                continue;
             fv = new FilterValue(i, "=", values[i]);
             // On the AND path every later value is added to the first group via setANDValue; on
             // the OR path each later value opens its own OR group on the element, so Pk and
             // VisitStatId with OR give two groups of one value each.
             if (fgrp == null)
                if (isORRelation)
                   fgrp = fel.createORFilterGroup(fv);
                else
                   fgrp = fel.createANDFilterGroup(fv);
             else if (isORRelation)
              fel.createORFilterGroup(fv);
             else
              fgrp.setANDValue(fv);
         }
         return fel;
     }
      
     /**
      * Starts each top-level dump with an empty path map and prints any exception instead of
      * throwing it.
      */
     public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpParents)
     {
         try
          {
            dumpDto(out, dumpChilds, dumpParents, new HashMap());
          }
         catch (Exception e)
          { e.printStackTrace(); }
     }

    /**
     * The path map holds the DTO type names already dumped on the current branch; nested dumps
     * receive a clone, so sibling branches do not block each other.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpParents, HashMap dumpList) throws Exception
    {
        // Text is turned into bytes with the platform default charset, which toStringDto's
        // out.toString() also uses to decode.
        out.write("*********************** d u m p D t o VisitDto ****** S T A R T ******\n".getBytes());
 
        out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
        out.write(("********  sepPk = '" + values[SepPk] + "'\n").getBytes());
        out.write(("********  InstName = '" + values[InstName] + "'\n").getBytes());
        out.write(("********  InstAddr = '" + values[InstAddr] + "'\n").getBytes());
        out.write(("********  AdmissionId = '" + values[AdmissionId] + "'\n").getBytes());
        out.write(("********  IssuerId = '" + values[IssuerId] + "'\n").getBytes());
        out.write(("********  VisitStatId = '" + values[VisitStatId] + "'\n").getBytes());
        out.write(("********  PatientLocation = '" + values[PatientLocation] + "'\n").getBytes());
        out.write(("********  PatInstResidence = '" + values[PatInstResidence] + "'\n").getBytes());
        out.write(("********  VisitComments = '" + values[VisitComments] + "'\n").getBytes());
        out.write(("********  RefPhysicianName = '" + values[RefPhysicianName] + "'\n").getBytes());
        out.write(("********  RefPhysicianAddr = '" + values[RefPhysicianAddr] + "'\n").getBytes());
        out.write(("********  RefPhysicianTelNr = '" + values[RefPhysicianTelNr] + "'\n").getBytes());
        out.write(("********  AdmittingDiagDesc = '" + values[AdmittingDiagDesc] + "'\n").getBytes());
        out.write(("********  AdimissionRoute = '" + values[AdimissionRoute] + "'\n").getBytes());
        out.write(("********  AdmittingDateTime = '" + values[AdmittingDateTime] + "'\n").getBytes());
        out.write(("********  DischargeDateTime = '" + values[DischargeDateTime] + "'\n").getBytes());
        out.write(("********  DischargeDiagDesc = '" + values[DischargeDiagDesc] + "'\n").getBytes());
        out.write(("********  ScheduledAdmissionDateTime = '" + values[ScheduledAdmissionDateTime] + "'\n").getBytes());
        out.write(("********  ScheduledDischargeDateTime = '" + values[ScheduledDischargeDateTime] + "'\n").getBytes());
        out.write(("********  ScheduledPatInstResidence = '" + values[ScheduledPatInstResidence] + "'\n").getBytes());
        // Records this type before descending, so nested dumps that check the map can skip
        // VisitDto.
        dumpList.put("VisitDto",null);
        // With neither flag set only this DTO's own values are written.
        if (!dumpChilds && !dumpParents)
            return;
        
        // When parents are not requested, the nested dumps are called with dumpChilds false; the
        // lists are still walked whenever either flag is set.
        if (!dumpParents)
            dumpChilds = false;
        
        if (!dumpList.containsKey("VisitInstitutionDto")) 
        {
            Iterator it =  ((ArrayList<VisitInstitutionDto>) childsParents[Child_VisitInstitution]).iterator();
            while (it.hasNext())
            {
                 // A failure in one element's dump, including a null element, writes an error line
                 // and the loop moves on to the next element.
                 try { ((VisitInstitutionDto) it.next()).dumpDto(out, dumpChilds, dumpParents, (HashMap) dumpList.clone()); } catch (Exception e) { out.write("Err.... object null ?? VisitInstitution\n".getBytes());}
            }
        }
        if (!dumpList.containsKey("VisitPhysicianDto")) 
        {
            Iterator it =  ((ArrayList<VisitPhysicianDto>) childsParents[Child_VisitPhysician]).iterator();
            while (it.hasNext())
            {
                 try { ((VisitPhysicianDto) it.next()).dumpDto(out, dumpChilds, dumpParents, (HashMap) dumpList.clone()); } catch (Exception e) { out.write("Err.... object null ?? VisitPhysician\n".getBytes());}
            }
        }
        if (!dumpList.containsKey("VisitCodeDto")) 
        {
            Iterator it =  ((ArrayList<VisitCodeDto>) childsParents[Child_VisitCode]).iterator();
            while (it.hasNext())
            {
                 try { ((VisitCodeDto) it.next()).dumpDto(out, dumpChilds, dumpParents, (HashMap) dumpList.clone()); } catch (Exception e) { out.write("Err.... object null ?? VisitCode\n".getBytes());}
            }
        }
        if (!dumpList.containsKey("IsrDto")) 
        {
            Iterator it =  ((ArrayList<IsrDto>) childsParents[Child_isr]).iterator();
            while (it.hasNext())
            {
                 try { ((IsrDto) it.next()).dumpDto(out, dumpChilds, dumpParents, (HashMap) dumpList.clone()); } catch (Exception e) { out.write("Err.... object null ?? isr\n".getBytes());}
            }
        }
        // A null Sep makes the dumpDto call throw NullPointerException, which is caught and
        // written as an error line.
        try { if (!dumpList.containsKey("SepDto"))((SepDto)childsParents[Parent_Sep]).dumpDto(out, dumpChilds, dumpParents, (HashMap) dumpList.clone()); } catch (Exception e) { out.write("Err.... object null ?? Sep\n".getBytes());}
    }

    @Override
    public String toString() 
    {
       // Prints only this DTO's own values, without children or parent.
       return toStringDto(false, false);
    }
    
     /**
      * Collects the dump in memory and returns it as a string; errors are printed and whatever
      * text was written so far is still returned.
      */
     public String toStringDto(boolean dumpChilds, boolean dumpParents)
     {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         try 
         { 
           dumpDto(out, dumpChilds, dumpParents);
         }
         catch (Exception e)
         { e.printStackTrace();}
         finally 
         { 
           // Closing a ByteArrayOutputStream has no effect on its content, so toString afterwards
           // still sees all bytes.
           try { out.close();} catch (Exception e){} 
         }
         return out.toString();
     }
     
     @Override
     public void writeExternal(ObjectOutput out) throws IOException
     {
          // Base state goes first; readExternal must read it first too.
          super.writeExternal(out);
          // The five slots are written in slot order 0 to 4, and readExternal reads them in
          // exactly that order; changing one side without the other misassigns the slots.
          out.writeObject((ArrayList<VisitInstitutionDto>)childsParents[Child_VisitInstitution]);
          out.writeObject((ArrayList<VisitPhysicianDto>)childsParents[Child_VisitPhysician]);
          out.writeObject((ArrayList<VisitCodeDto>)childsParents[Child_VisitCode]);
          out.writeObject((ArrayList<IsrDto>)childsParents[Child_isr]);
          out.writeObject((SepDto)childsParents[Parent_Sep]);
          out.flush();
     }
      
     @Override
     public void readExternal(ObjectInput in) throws IOException, 
                                                   ClassNotFoundException
     {
            // Relies on the no-arg constructor having allocated childsParents before this runs.
            super.readExternal(in);
            childsParents[Child_VisitInstitution]= (ArrayList<VisitInstitutionDto>) in.readObject();
            childsParents[Child_VisitPhysician]= (ArrayList<VisitPhysicianDto>) in.readObject();
            childsParents[Child_VisitCode]= (ArrayList<VisitCodeDto>) in.readObject();
            childsParents[Child_isr]= (ArrayList<IsrDto>) in.readObject();
            // A null Sep written by writeExternal reads back as null.
            childsParents[Parent_Sep]= (SepDto) in.readObject();
     }
      
}
