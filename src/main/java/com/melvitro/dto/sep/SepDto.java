/*
 * Holds one record's six column values in a positional values array with per-slot modified flags,
 * plus a visit list and a single patient in childsParents. Typed setters and the tag-based
 * setDtoValue write the same slots and flag them, and the visit setters point each visit back here
 * through setSep. Dictionary index 29 (visits) and 0 (patient) route generic lookups to the same
 * two childsParents slots. writeExternal writes the base state, then the visit list, then the
 * patient, and readExternal must read them back in that same order.
 */
package com.melvitro.dto.sep;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.visit.VisitDto;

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

@XmlType(namespace="http://server.wsdl.spirit.com/",name = "sepDto")
public class SepDto extends DtoBase implements Externalizable { 
  /**
   * Tags are indexes into values and modified; setDtoValue, createFilterElement and the dump all
   * use this numbering.
   */
  public static final int Pk           			=	0;
  public static final int PatPk        			=	1;
  public static final int SepId        			=	2;
  public static final int SepComment   			=	3;
  public static final int SepStartDateTime   			=	4;
  public static final int SepStopDateTime   			=	5;

  /**
   * Indexes into childsParents: slot 0 holds the visit list, slot 1 the patient.
   */
  public static final int Child_visit 			= 	0;
  public static final int Parent_patient 			= 	1;

  /**
   * Starts with six empty value slots, an empty visit list so addVisit works at once, and no
   * patient.
   */
  public SepDto() 
  {
    values = new Object[6];
    modified = new byte[6];
    childsParents = new Object[2];
    childsParents[0] = new ArrayList<VisitDto>();
    childsParents[1] = null;

    // dictionary indexes: visit = 29, patient = 0
    childsParentsDictMap = new short[2];
    childsParentsDictMap[0] = 29;
    childsParentsDictMap[1] = 0;
    childEndIndex=1;
    dtoDictIndex = 27;    
    dtoGroupIndex = 1;  
  }

  /**
   * The given arrays are used as they are; only a null childsParents gets the default empty list
   * and null patient, so values and modified must already have six slots.
   */
  public SepDto(Object values[],byte modified[],Object childsParents[])
  {
    this.values   = values;
    this.modified = modified;
    if (childsParents!=null)
    	this.childsParents =childsParents;
    else
    {
        this.childsParents = new Object[2];
        this.childsParents[0] = new ArrayList<VisitDto>();
        this.childsParents[1] = null;
    }
    
    childsParentsDictMap = new short[2];
    childsParentsDictMap[0] = 29;
    childsParentsDictMap[1] = 0;
    childEndIndex=1;
    this.dtoDictIndex = 27;    
    this.dtoGroupIndex = 1;  
  }
  
  public String getPk()
  {
    return (String)values[0];
  }

  public void setPk(String Pk)
  {
    // The flag is set before storing, so writing null or an unchanged value still counts as a
    // modification.
    modified[0] = 1;
    values[0] = Pk;
  }
  public String getPatPk()
  {
    return (String)values[1];
  }

  public void setPatPk(String PatPk)
  {
    modified[1] = 1;
    values[1] = PatPk;
  }
  public String getSepId()
  {
    return (String)values[2];
  }

  public void setSepId(String SepId)
  {
    modified[2] = 1;
    values[2] = SepId;
  }
  public String getSepComment()
  {
    return (String)values[3];
  }

  public void setSepComment(String SepComment)
  {
    modified[3] = 1;
    values[3] = SepComment;
  }
  public Date getSepStartDateTime()
  {
    return (Date)values[4];
  }

  public void setSepStartDateTime(Date SepStartDateTime)
  {
    modified[4] = 1;
    values[4] = SepStartDateTime;
  }

  public Date getSepStopDateTime()
  {
    return (Date)values[5];
  }

  public void setSepStopDateTime(Date SepStopDateTime)
  {
    modified[5] = 1;
    values[5] = SepStopDateTime;
  }
  
  public Object[]  getValues()
  {
  	return values;
  }
  
  /**
   * setAllModifiedFields(true) runs before the swap, and the new array then replaces the old one
   * as given.
   */
  public void setValues(Object values[])
  {
  	setAllModifiedFields(true);
  	this.values=values;
  }
  
  /**
   * Only tags outside 0 to 5 reach the Unknown tag exception; a wrong value type, such as a String
   * for tag 4, fails the cast with ClassCastException instead.
   */
  public void setDtoValue(int tag,Object obj) throws Exception
  {
    if (tag==0) {
      setPk((String)obj);
    }else
    if (tag==1) {
      setPatPk((String)obj);
    }else
    if (tag==2) {
      setSepId((String)obj);
    }else
    if (tag==3) {
      setSepComment((String)obj);
    }else
    if (tag==4) {
      setSepStartDateTime((Date)obj);
    }else
    if (tag==5) {
      setSepStopDateTime((Date)obj);
    }else throw new Exception("Unknown SepDto Tag:"+tag);

  }




  public ArrayList<VisitDto> getVisit() 
  {
    return (ArrayList<VisitDto>)childsParents[0];
  }

  /**
   * A null list is stored and the loop is skipped, so getVisit then returns null and addVisit
   * would throw.
   */
  public void setVisit(ArrayList<VisitDto> list) 
  {
    childsParents[0] = list; // visit
    for (int i=0;list!=null && i<list.size();i++)
    {
        list.get(i).setSep(this);
    }
  }  
  
  public void addVisit(VisitDto dto) 
  {
    ((ArrayList<VisitDto>)childsParents[0]).add(dto);
    dto.setSep(this);
  }  
  /**
   * Matches by equals and removes only the first match; the visit's own link set by setSep is not
   * touched.
   */
  public void removeVisit(VisitDto dto) 
  {
    ((ArrayList<VisitDto>)childsParents[0]).remove(dto);
  }  
  
  /**
   * pos must be from 0 to size minus 1, or ArrayList throws IndexOutOfBoundsException.
   */
  public void removeVisit(int pos) 
  {
    ((ArrayList<VisitDto>)childsParents[0]).remove(pos);
  }  
  
  @XmlTransient
  public PatientDto getPatient() 
   {
     return (PatientDto)childsParents[1];
   }

   public void setPatient(PatientDto dto) 
   {
     childsParents[1] = dto; // patient
   }

   /**
    * For 29 this returns the whole visit list, not a single visit.
    */
   public Object getDto(int dtoDictIndex) throws Exception
   {
     if (dtoDictIndex==29) return childsParents[0];
     else
     if (dtoDictIndex==0) return childsParents[1];
     throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
   }

    /**
     * Unlike setDto, a visit is appended to the existing list rather than replacing it; a patient
     * replaces slot 1.
     */
    public void addOrSetDto(DtoBase dto) throws Exception
   {
     short dtoDictIndex=dto.getDtoDictIndex();
     if (dtoDictIndex==29) 
     {
       ((ArrayList)childsParents[0]).add(dto);
       ((VisitDto)dto).setSep(this);
     }
     else
    if (dtoDictIndex==0) childsParents[1] = dto;
    else throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
   }

   /**
    * For 29 the argument replaces the list and must be an ArrayList of VisitDto; each element is
    * then linked back here.
    */
   public void setDto(int dtoDictIndex, Object dto) throws Exception
   {
     if (dtoDictIndex==29)
     {
       childsParents[0] = dto;
       if (dto==null) return;
       ArrayList<VisitDto> list = (ArrayList<VisitDto>)dto;
       for (int i=0;list!=null && i<list.size();i++)
       {
           list.get(i).setSep(this);
       }
     }
     else
    if (dtoDictIndex==0) { childsParents[1] = dto ; if (dto==null) return;}
    else throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
   }
     /**
      * Each non-null field becomes an "=" condition keyed by its tag. The first condition opens an
      * OR or AND group, and every later one is joined with OR or AND the same way. With all fields
      * null, the element has no conditions.
      */
     public FilterElement createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation)
  {
    FilterElement fel;
    // With a parent element the new element is joined to it; otherwise it starts its own fetch.
    if (parentfel!=null)
      fel = f.createFetchResultAndRelationJoin(parentfel,new SepDtoHandle());
    else fel = f.createFetchResultAndRelation(new SepDtoHandle());
    FilterGroup fgrp=null;
    for (int i=0;i<values.length;i++)
    {      if (values[i]==null) continue;
      // Example: Pk "A" and SepId "B" set, others null, AND mode: Pk opens an AND group with Pk =
      // A, then setANDValue adds SepId = B.
      FilterValue fv = new FilterValue(i,"=",values[i]);
      if (fgrp==null)
      {
        if (isORRelation) fgrp = fel.createORFilterGroup(fv);
        else fgrp =  fel.createANDFilterGroup(fv);
      } else if (isORRelation) fel.createORFilterGroup(fv);
      else fgrp.setANDValue(fv);
    }
    return fel;
  }

  public String toString()
  {
    return toStringDto(false,false);
  }  
  public String toStringDto(boolean dumpChilds,boolean dumpAll)
  {
    // Exceptions are printed and whatever was written before the failure is still returned, since
    // a closed ByteArrayOutputStream keeps its contents.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      try {
        dumpDto(out,dumpChilds,dumpAll);
      } finally
      {
        out.close();
      }
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return out.toString();
  }

  public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll)
  {
    try {
      dumpDto(out,dumpChilds,dumpAll, new HashMap());
    }catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll, HashMap map) throws Exception
  {
    out.write("*********************** d u m p D t o SepDto ****** S T A R T ******\n"   .getBytes());
    out.write(("********  Pk = '"+values[0]+"'\n")   .getBytes());
    out.write(("********  PatPk = '"+values[1]+"'\n")   .getBytes());
    out.write(("********  SepId = '"+values[2]+"'\n")   .getBytes());
    out.write(("********  SepComment = '"+values[3]+"'\n")   .getBytes());
    out.write(("********  SepStartDateTime = '"+values[4]+"'\n")   .getBytes());
    out.write(("********  SepStopDateTime = '"+values[5]+"'\n")   .getBytes());
    // The key records that a SepDto is already on this dump path; children get clones of the map,
    // so marks stay per branch.
    map.put("SepDto", null);
    if (dumpChilds || dumpAll) 
    { 
		// When only dumpChilds is asked, it is turned off here, so the direct visits and patient
		// are dumped but are passed false for both flags.
		if (!dumpAll) dumpChilds=false;
      	if (!map.containsKey("VisitDto"))
		{
			Iterator<VisitDto> vit = ((ArrayList<VisitDto>)childsParents[0]).iterator();
			while (vit.hasNext())
			{
			VisitDto vdto = null;
				try {
					vdto = vit.next(); 
                    // Each visit gets its own copy of the map so one visit's marks do not affect
                    // the next visit or the patient; a failing visit writes an error line and the
                    // loop goes on.
                    vdto.dumpDto(out,dumpChilds,dumpAll, (HashMap)map.clone());
				}catch (Exception e)
				{
                  out.write("Err.... object null ?? visit\n" .getBytes());
				}
			}
		}
       try {
             if (!map.containsKey("PatientDto"))
             { 
               // A null patient throws NullPointerException on the next call, which the catch
               // turns into the error line.
               PatientDto dto = (PatientDto)childsParents[1];
               dto.dumpDto(out,dumpChilds,dumpAll, (HashMap)map.clone());
             }
        }catch (Exception e)
        {
          out.write("Err.... object null ?? patient\n" .getBytes());
        }
    }
  }
  /**
   * The child list goes before the patient; readExternal depends on this order.
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
    out.writeObject((ArrayList<VisitDto>)childsParents[0]);
    out.writeObject((PatientDto)childsParents[1]);
    out.flush();
  }
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    super.readExternal(in);
    // The no-arg constructor has already allocated childsParents, which Externalizable needs in
    // place before this assignment.
    childsParents[0]= (ArrayList<VisitDto>)in.readObject();
    childsParents[1]= (PatientDto)in.readObject();
  }  
}
