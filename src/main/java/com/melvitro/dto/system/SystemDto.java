/*
 * Holds one system record as a fixed 14-slot values array with a parallel array of modified flags,
 * where each typed getter and setter works on one slot and every setter marks its slot as changed.
 * setDtoValue routes a numeric slot index to those setters, and createFilterElement turns the
 * filled slots into equality conditions of a query filter. Instances can be linked into an
 * in-memory tree through addChild, which listChildDomainsAsString walks to gather PiId values.
 * Serialization is handed to DtoBase.
 */
package com.melvitro.dto.system;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.FilterElement;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(namespace="http://server.wsdl.spirit.com/",name = "systemDto")
public class SystemDto extends DtoBase implements Externalizable {
	/**
	 * Slot indexes into values; each constant is the position its getter and setter use and the
	 * value setDtoValue dispatches on, so reordering any of them breaks that mapping.
	 */
	public static final int Pk = 0; public static final int LastUpd = 1; public static final int Type = 2; public static final int Id = 3; public static final int Host = 4; public static final int Oid = 5; public static final int PiId = 6; public static final int XdsId = 7; public static final int Name = 8; public static final int Dsc = 9; public static final int Url = 10; public static final int ParentSysId = 11; public static final int HcId = 12; public static final int Data = 13; 
	private static final long serialVersionUID = -3088450111179390681L;
	/**
	 * Allocates one slot and one flag per index constant, 14 in all from Pk to Data, and tags the
	 * instance with dictionary index 47, the same number SystemDtoHandle looks for in dtoHandles.
	 */
	public SystemDto() { values = new Object[14]; modified = new byte[14]; dtoDictIndex = 47; dtoGroupIndex = 1; }
	/**
	 * Adopts the caller's arrays as they are, without copying, so later writes through this object
	 * show up in the arrays the caller holds.
	 */
	public SystemDto(Object[] values, byte[] modified, Object[] childsParents) { this.values=values; this.modified=modified; dtoDictIndex = 47; dtoGroupIndex = 1; }
	/**
	 * Getters cast the stored slot, so a value of another type placed there through setValues
	 * raises ClassCastException on read.
	 */
	public String getPk() { return (String)values[0]; }
	public void setPk(String Pk) { modified[0] = 1; values[0] = Pk;  }
	public Date getLastUpd() { return (Date)values[1]; }
	public void setLastUpd(Date LastUpd) { modified[1] = 1; values[1] = LastUpd;  }
	public String getType() { return (String)values[2]; }
	public void setType(String Type) { modified[2] = 1; values[2] = Type;  }
	public String getId() { return (String)values[3]; }
	public void setId(String Id) { modified[3] = 1; values[3] = Id;  }
	public String getHost() { return (String)values[4]; }
	public void setHost(String Host) { modified[4] = 1; values[4] = Host;  }
	public String getOid() { return (String)values[5]; }
	public void setOid(String Oid) { modified[5] = 1; values[5] = Oid;  }
	public String getPiId() { return (String)values[6]; }
	public void setPiId(String PiId) { modified[6] = 1; values[6] = PiId;  }
	public String getXdsId() { return (String)values[7]; }
	public void setXdsId(String XdsId) { modified[7] = 1; values[7] = XdsId;  }
	public String getName() { return (String)values[8]; }
	public void setName(String Name) { modified[8] = 1; values[8] = Name;  }
	public String getDsc() { return (String)values[9]; }
	public void setDsc(String Dsc) { modified[9] = 1; values[9] = Dsc;  }
	public String getUrl() { return (String)values[10]; }
	public void setUrl(String Url) { modified[10] = 1; values[10] = Url;  }
	public String getParentSysId() { return (String)values[11]; }
	public void setParentSysId(String ParentSysId) { modified[11] = 1; values[11] = ParentSysId;  }
	public String getHcId() { return (String)values[12]; }
	public void setHcId(String HcId) { modified[12] = 1; values[12] = HcId;  }
	public byte[] getData() { return (byte[])values[13]; }
	public void setData(byte[] Data) { modified[13] = 1; values[13] = Data;  }
	  public Object[] getValues() { return values; }
	  /**
	   * The new array is taken without a length check; it must hold 14 slots in index order for
	   * the getters to work.
	   */
	  public void setValues(Object[] allvalues) { setAllModifiedFields(true); this.values = allvalues; }
	  /**
	   * obj is cast to the slot's type before storing, so a wrong type fails with
	   * ClassCastException, and an index outside 0 to 13 raises the Unknown SystemDto Tag
	   * exception. Null is accepted: it clears the slot and still marks it modified.
	   */
	  public void setDtoValue(int index, Object obj) throws Exception
	  {
	    if (index == Pk) { setPk((String)obj); } else 
	 if (index == LastUpd) { setLastUpd((Date)obj); } else 
	 if (index == Type) { setType((String)obj); } else 
	 if (index == Id) { setId((String)obj); } else 
	 if (index == Host) { setHost((String)obj); } else 
	 if (index == Oid) { setOid((String)obj); } else 
	 if (index == PiId) { setPiId((String)obj); } else 
	 if (index == XdsId) { setXdsId((String)obj); } else 
	 if (index == Name) { setName((String)obj); } else 
	 if (index == Dsc) { setDsc((String)obj); } else 
	 if (index == Url) { setUrl((String)obj); } else 
	 if (index == ParentSysId) { setParentSysId((String)obj); } else 
	 if (index == HcId) { setHcId((String)obj); } else 
	 if (index == Data) { setData((byte[])obj); } else 
	    { 
	        throw new Exception("Unknown SystemDto Tag:"+index);
	    }
	  }
	  /**
	   * SystemDto has no child DTO kinds, so these three child accessors reject every index with
	   * an exception.
	   */
	  public Object getDto(int index) throws Exception { throw new Exception("getDto .. Unknown dtoDictIndex"+index); }
	  public void addOrSetDto(DtoBase obj) throws Exception { short index = obj.getDtoDictIndex(); throw new Exception("addDto .. Unknown dtoDictIndex"+index); }
	  public void setDto(int index, Object obj)  throws Exception { throw new Exception("addDto .. Unknown dtoDictIndex"+index); }
	  /**
	   * Builds a filter node, joined under parentfel when one is given, and adds an equality test
	   * for each non-null slot with the slot index as the field. With AND, the first value opens
	   * one group and later values join it; with OR, each value opens its own group. Example: Id
	   * 'a' and Name 'b' give one AND group holding both tests, or two OR groups. If every slot is
	   * null, no condition is added.
	   */
	  public com.melvitro.dto.filter.FilterElement createFilterElement(com.melvitro.dto.filter.Filter f, com.melvitro.dto.filter.FilterElement parentfel, boolean isORRelation)
	  {
		  FilterElement fel;
		  if (parentfel != null) {
			  fel = f.createFetchResultAndRelationJoin(parentfel, new SystemDtoHandle());
		  }else {
			  fel = f.createFetchResultAndRelation(new SystemDtoHandle());
		  }
		  com.melvitro.dto.filter.FilterGroup fgrp = null;		  
		  for (int i=0; i<values.length; i++) 
		  {
			  if (values[i] != null) 
			  {
				  com.melvitro.dto.filter.FilterValue fv = new com.melvitro.dto.filter.FilterValue(i,"=",values[i]);
				  if (fgrp == null) 
				  {
					  if (isORRelation) fgrp = fel.createORFilterGroup(fv);
					  else              fgrp = fel.createANDFilterGroup(fv);
				  }else if (isORRelation) fel.createORFilterGroup(fv);
				  else fgrp.setANDValue(fv);
			  }
		  }
		  return fel;
	  }
	  public String toString() { return toStringDto(false,false); } 
	  /**
	   * Exceptions are printed, and whatever was written before them is returned; closing a
	   * ByteArrayOutputStream keeps its data, so toString still works after close.
	   */
	  public String toStringDto(boolean dumpChilds, boolean dumpAll) 
	  {
		  java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		  try 
		  {
			  try { dumpDto(out, dumpChilds, dumpAll); } finally { out.close(); }
		  } catch (Exception e) { e.printStackTrace(); } 
		  return out.toString();
	  }
	  public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll) {try { dumpDto(out, dumpChilds, dumpAll, new HashMap()); } catch (java.lang.Exception e) { e.printStackTrace(); }  }
	  /**
	   * Writes one line per slot by string concatenation, so null prints as 'null' and the data
	   * slot prints as an array reference, not its bytes; getBytes uses the platform default
	   * charset.
	   */
	  public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
		  out.write(("*********************** d u m p D t o SystemDto ****** S T A R T ******\n").getBytes());
		  out.write(("********  Pk = '"+values[0]+"'\n").getBytes());
		  out.write(("********  lastUpd = '"+values[1]+"'\n").getBytes());
		  out.write(("********  type = '"+values[2]+"'\n").getBytes());
		  out.write(("********  id = '"+values[3]+"'\n").getBytes());
		  out.write(("********  host = '"+values[4]+"'\n").getBytes());
		  out.write(("********  oid = '"+values[5]+"'\n").getBytes());
		  out.write(("********  piId = '"+values[6]+"'\n").getBytes());
		  out.write(("********  xdsId = '"+values[7]+"'\n").getBytes());
		  out.write(("********  name = '"+values[8]+"'\n").getBytes());
		  out.write(("********  dsc = '"+values[9]+"'\n").getBytes());
		  out.write(("********  url = '"+values[10]+"'\n").getBytes());
		  out.write(("********  parentSysId = '"+values[11]+"'\n").getBytes());
		  out.write(("********  hcId = '"+values[12]+"'\n").getBytes());
		  out.write(("********  data = '"+values[13]+"'\n").getBytes());
		  map.put("SystemDto", null);
		  if (dumpChilds || dumpAll) { if (!dumpAll) dumpChilds = false; }
	  } 
	  public void writeExternal(ObjectOutput out) throws IOException { super.writeExternal(out); out.flush(); }
	  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException{ super.readExternal(in); }

	  /**
	   * Null children are ignored and duplicates are appended again; because parentSystem is
	   * overwritten, a child added to two parents lists only the later one as parent while staying
	   * in both lists.
	   */
	  public void addChild(SystemDto dto) { if (dto == null) return; childsInMem.add(dto); dto.parentSystem = this; }	  
	  private ArrayList<SystemDto> childsInMem = new ArrayList<SystemDto>();
	  private SystemDto parentSystem = null;
	  
	  
	  public SystemDto getParentSystem() { return parentSystem; }
	  public ArrayList<SystemDto> getChildsInMem() { return childsInMem; }
	  /**
	   * Replaces the list without setting parentSystem on its members.
	   */
	  public void setChildsInMem(ArrayList<SystemDto> childsInMem) { this.childsInMem = childsInMem; }


	  
	  /**
	   * Collects the PiId of this node and all its descendants, depth-first with each node before
	   * its children, skipping repeats. Example: root 'A' with children 'B' and 'A' builds 'A,B,'
	   * and returns 'A,B'. Nodes with a null PiId add nothing, and if none has one the result is
	   * empty.
	   */
	  public String listChildDomainsAsString() 
	  { 
		 String s = "";
	     HashMap mapDomainCheck = new HashMap();
		 s = addDomainString(this, s, mapDomainCheck);
		 // now we have to cut off the last ,
		 if (s.length() > 1) s = s.substring(0, s.length()-1);
		 return s;
	  }
	  /**
	   * Appends dto's PiId and a comma when the map has not seen it, then recurses into each
	   * child, passing along the same map and the growing string.
	   */
	  private String addDomainString(SystemDto dto, String s, HashMap mapDomainCheck)
	  {
		  if  (dto.getPiId() != null)
		  {
			  if (!mapDomainCheck.containsKey(dto.getPiId())) { s = s + dto.getPiId() + ","; }
			  mapDomainCheck.put(dto.getPiId(), null); //just to avoid double values in string
		  } 
		  ArrayList<SystemDto> list;
		  if ((list = dto.getChildsInMem()) != null)
		  {
			 for (int i=0;list != null && i<list.size(); i++) s = addDomainString(list.get(i), s, mapDomainCheck);
		  }
		  return s;
	  }
	  public String toShortString() {
		  return "SystemDto ID '"+getId()+"', OID '"+getOid()+"', PIDom '"+getPiId()+"', XDSDom '"+getXdsId()+"', URL '"+getUrl()+"'";
	  }

	  /** The running state: system is hardly stopped , will be stopped, will be started , is running. */
	  public static final int RunningState_STOPPPED  = 0;
	  public static final int RunningState_STOPPPING = 1;
	  public static final int RunningState_STARTING  = 2;
	  public static final int RunningState_RUNNING   = 3;
	  
	  /** The running user state: system is stopped or started by user. */
	  public static final int RunningState_USR_STOPPED  = 0;
	  /**
	   * These user-state values reuse 0 and 1 from the running-state group above, so a number
	   * alone does not tell the two groups apart.
	   */
	  public static final int RunningState_USR_STARTED = 1;
}
