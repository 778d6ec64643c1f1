/*
 * IsrDto keeps thirteen request fields in a positional values array, with a parallel modified
 * array that each setter flags, and keeps its related dtos in childsParents: a physician list, an
 * rp list and a parent visit. setDtoValue routes a numeric tag to the matching setter, while
 * getDto, addOrSetDto and setDto reach the three related slots through dictionary indices 33, 34
 * and 29. Adding or setting rp entries gives each one this dto through setIsr. createFilterElement
 * turns the non-null fields into equality conditions, dumpDto writes a readable text dump that can
 * recurse into related dtos, and writeExternal and readExternal stream the base state followed by
 * the three slots in a fixed order.
 */
package com.melvitro.dto.isr;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.rp.RpDto;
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

@XmlType(name = "isrDto", namespace="http://server.wsdl.spirit.com/")
public class IsrDto extends DtoBase  implements Externalizable{
	/**
	 * Each constant is a position in values and modified, and setDtoValue and createFilterElement
	 * use the same numbers, so AccNumber = 7 is read from values[7] and flagged in modified[7].
	 */
	public static final int Pk = 0;
	public static final int VPk = 1;
	public static final int ReasonForImgServiceRq = 2;
	public static final int ISRComments = 3;
	public static final int ReqPhysician = 4;
	public static final int RefPhysicianName = 5;
	public static final int ReqService = 6;
	public static final int AccNumber = 7;
	public static final int ISRIssueDateTime = 8;
	public static final int PlacerOrderNr = 9;
	public static final int FillerOrderNr = 10;
	public static final int OrderEnteredBy = 11;
	public static final int OrderCallbackPhoneNr = 12;

	/**
	 * Positions in childsParents: slots 0 and 1 hold lists, and slot 2 holds a single VisitDto.
	 * childsParentsDictMap lists their dictionary indices in the same order (33, 34, 29).
	 */
	public static final int Child_physician = 0;
	public static final int Child_rp = 1;
	public static final int Parent_visit = 2;

	
	/**
	 * A new dto starts with 13 null values, all modified flags at 0, two empty lists and no visit.
	 */
	public IsrDto() {
		values = new Object[13];
		modified = new byte[13];
		childsParents = new Object[]{ new ArrayList(), new ArrayList(), null};
		childsParentsDictMap = new short[] { 33,34,29 };
		childEndIndex = 2;		
		this.dtoDictIndex = 32;
		this.dtoGroupIndex = 1;
	}
	
	/**
	 * The given arrays are stored as references, not copied, so the caller and this dto share
	 * them. Both need at least 13 entries for the accessors to work. A null childsParents is
	 * replaced with the same empty defaults the no-arg constructor uses.
	 */
	public IsrDto(Object[] values, byte[] modified, Object[] childsParents) {
		this.values = values;
		this.modified = modified;
		if(childsParents != null)
			this.childsParents = childsParents;
		else
			this.childsParents = new Object[]{ new ArrayList(), new ArrayList(), null};
		childsParentsDictMap = new short[] { 33,34,29 };
		childEndIndex = 2;		
		this.dtoDictIndex = 32;
		this.dtoGroupIndex = 1;
	}

	 
	public String getPk() {
		return (String)values[0];
	}
	 
	/**
	 * Every setter follows this pattern: it sets the field's modified flag to 1 and then stores
	 * the value, even when the value is null or unchanged.
	 */
	public void setPk(String pk) {
		modified[0] = 1;
		this.values[0] = pk;
	}
	 
	public String getVPk() {
		return (String)values[1];
	}
	 
	public void setVPk(String vPk) {
		modified[1] = 1;
		this.values[1] = vPk;
	}
	 
	public String getReasonForImgServiceRq() {
		return (String)values[2];
	}
	 
	public void setReasonForImgServiceRq(String reasonForImgServiceRq) {
		modified[2] = 1;
		this.values[2] = reasonForImgServiceRq;
	}
	 
	public String getISRComments() {
		return (String)values[3];
	}
	 
	public void setISRComments(String iSRComments) {
		modified[3] = 1;
		this.values[3] = iSRComments;
	}
	 
	public String getReqPhysician() {
		return (String)values[4];
	}
	 
	public void setReqPhysician(String reqPhysician) {
		modified[4] = 1;
		this.values[4] = reqPhysician;
	}
	 
	public String getRefPhysicianName() {
		return (String)values[5];
	}
	 
	public void setRefPhysicianName(String refPhysicianName) {
		modified[5] = 1;
		this.values[5] = refPhysicianName;
	}
	 
	public String getReqService() {
		return (String)values[6];
	}
	 
	public void setReqService(String reqService) {
		modified[6] = 1;
		this.values[6] = reqService;
	}
	 
	public String getAccNumber() {
		return (String)values[7];
	}
	 
	public void setAccNumber(String accNumber) {
		modified[7] = 1;
		this.values[7] = accNumber;
	}
	 
	/**
	 * Slot 8 is the only Date field; every other slot is read as a String, so storing the wrong
	 * type there makes the getter's cast throw ClassCastException.
	 */
	public Date getISRIssueDateTime() {
		return (Date)values[8];
	}
	 
	public void setISRIssueDateTime(Date iSRIssueDateTime) {
		modified[8] = 1;
		this.values[8] = iSRIssueDateTime;
	}
	 
	public String getPlacerOrderNr() {
		return (String)values[9];
	}
	 
	public void setPlacerOrderNr(String placerOrderNr) {
		modified[9] = 1;
		this.values[9] = placerOrderNr;
	}
	 
	public String getFillerOrderNr() {
		return (String)values[10];
	}
	 
	public void setFillerOrderNr(String fillerOrderNr) {
		modified[10] = 1;
		this.values[10] = fillerOrderNr;
	}
	 
	public String getOrderEnteredBy() {
		return (String)values[11];
	}
	 
	public void setOrderEnteredBy(String orderEnteredBy) {
		modified[11] = 1;
		this.values[11] = orderEnteredBy;
	}
	 
	public String getOrderCallbackPhoneNr() {
		return (String)values[12];
	}
	 
	public void setOrderCallbackPhoneNr(String orderCallbackPhoneNr) {
		modified[12] = 1;
		this.values[12] = orderCallbackPhoneNr;
	}
	 
			 
	public Object[] getValues() {
		return values;
	}

	/**
	 * The new array replaces the old one without being copied, and the modified array itself stays
	 * the same object.
	 */
	public void setValues(Object[] values) {
		this.setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * A value of the wrong class makes the cast throw ClassCastException before any flag is set.
	 * Tags outside 0 to 12 throw Exception.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {		
		if(tag == 0) {
			setPk((String)value);			
		} else if(tag == 1) {
			setVPk((String)value);			
		} else if(tag == 2) {
			setReasonForImgServiceRq((String)value);			
		} else if(tag == 3) {
			setISRComments((String)value);			
		} else if(tag == 4) {
			setReqPhysician((String)value);			
		} else if(tag == 5) {
			setRefPhysicianName((String)value);			
		} else if(tag == 6) {
			setReqService((String)value);			
		} else if(tag == 7) {
			setAccNumber((String)value);			
		} else if(tag == 8) {
			setISRIssueDateTime((Date)value);			
		} else if(tag == 9) {
			setPlacerOrderNr((String)value);			
		} else if(tag == 10) {
			setFillerOrderNr((String)value);			
		} else if(tag == 11) {
			setOrderEnteredBy((String)value);			
		} else if(tag == 12) {
			setOrderCallbackPhoneNr((String)value);			
		} else {
			throw new Exception("Unknown IsrDto Tag:" + tag);
		}
	}
	 
	/**
	 * Returns the stored list itself, so changes made through it change this dto directly.
	 */
	public ArrayList<IsrPhysicianDto> getPhysician() {
		return (ArrayList<IsrPhysicianDto>)childsParents[0];
	}
	 
	/**
	 * Unlike setRp, this stores the list without giving its entries any back-reference to this
	 * dto.
	 */
	public void setPhysician(ArrayList<IsrPhysicianDto> physician) {
		this.childsParents[0] = physician;
	}
	
	public void addPhysician(IsrPhysicianDto physician) {
		((ArrayList<IsrPhysicianDto>)this.childsParents[0]).add(physician);
	}
	
	public void removePhysician(IsrPhysicianDto physician) {
		((ArrayList<IsrPhysicianDto>)this.childsParents[0]).remove(physician);
	}
	
	public void removePhysician(int index) {
		((ArrayList<IsrPhysicianDto>)this.childsParents[0]).remove(index);
	}
	 
	public ArrayList<RpDto> getRp() {
		return (ArrayList<RpDto>)childsParents[1];
	}
	 
	public void setRp(ArrayList<RpDto> rp) {
		this.childsParents[1] = rp;
		// A null list is stored as it is and the loop is skipped; otherwise every RpDto in the
		// list gets this dto through setIsr.
		for(int i=0; rp != null && i < rp.size();i++)
			rp.get(i).setIsr(this);
	}
	
	public void addRp(RpDto rp) {
		((ArrayList<RpDto>)this.childsParents[1]).add(rp);
		// the added child gets this dto as its parent
		rp.setIsr(this);
	}
	
	/**
	 * Removing an RpDto leaves its own isr reference unchanged.
	 */
	public void removeRp(RpDto rp) {
		((ArrayList<RpDto>)this.childsParents[1]).remove(rp);
	}
	
	public void removeRp(int index) {
		((ArrayList<RpDto>)this.childsParents[1]).remove(index);
	}
	 
	@XmlTransient
	public VisitDto getVisit() {
		return (VisitDto)childsParents[2];
	}
	 
	public void setVisit(VisitDto visit) {
		this.childsParents[2] = visit;
	}
	 
	 
	/**
	 * Index 33 returns the physician list, 34 the rp list and 29 the visit, matching
	 * childsParentsDictMap.
	 */
	public Object getDto(int dtoDictIndex) throws Exception {
		if(dtoDictIndex == 33)
			return childsParents[0];
		else if(dtoDictIndex == 34)
			return childsParents[1];
		else if(dtoDictIndex == 29)
			return childsParents[2];
		
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}	

	/**
	 * The two list slots append, while the visit slot is overwritten. Only RpDto entries are given
	 * a back-reference to this dto.
	 */
	public void addOrSetDto(DtoBase obj) throws Exception {
		short dtoDictIndex = obj.getDtoDictIndex();
		if(dtoDictIndex == 33) {
			((ArrayList)childsParents[0]).add(obj);			
		} else if(dtoDictIndex == 34) {
			((ArrayList)childsParents[1]).add(obj);		
			((RpDto)obj).setIsr(this);
		} else if(dtoDictIndex == 29) {
			childsParents[2] = obj;
		} else
			throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}	
	
	/**
	 * The whole slot is replaced, and a null obj is stored as is. For index 34, the object must be
	 * an ArrayList of RpDto, and each entry is given this dto as its isr.
	 */
	public void setDto(int dtoDictIndex, Object obj) throws Exception {
		if(dtoDictIndex == 33) {
			childsParents[0] = obj;
			if(obj==null)
				return;
		} else if(dtoDictIndex == 34) {
			childsParents[1] = obj;
			if(obj==null)
				return;
			ArrayList<RpDto> list = (ArrayList<RpDto>)obj;
			for(int i=0; list != null && i < list.size();i++)
				list.get(i).setIsr(this);
		} else if(dtoDictIndex == 29) {
			childsParents[2] = obj;
			if(obj==null)
				return;
		} else
			throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}	
	
	/**
	 * Every non-null field becomes an equality condition. The first one opens the group as OR or
	 * AND; with isORRelation every later one opens an OR group, else it is added with setANDValue.
	 */
	public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
		FilterElement fel;
		
		// With a parent element, the new element is joined to it; otherwise a standalone fetch
		// relation is created.
		if(parentfel != null) {
			fel = f.createFetchResultAndRelationJoin(parentfel, new IsrDtoHandle());		
		} else
			fel = f.createFetchResultAndRelation(new IsrDtoHandle());
		
		FilterGroup fgrp = null;
		
		FilterValue fv;
		// Fields are visited by position, so FilterValue column i is the field constant. For
		// example, with Pk and AccNumber set and isORRelation false, one AND group holds Pk= and
		// AccNumber=. With isORRelation true, each of the two gets its own OR group.
		for(int i = 0; i < values.length; ++i) {
			if(values[i] != null) {				
				fv = new FilterValue(i,"=",values[i]);
				if(fgrp == null) {
					if(isORRelation)
						fgrp = fel.createORFilterGroup(fv);
					else
						fgrp = fel.createANDFilterGroup(fv);						
				} else if(isORRelation) {
					// The group created here is not kept; fgrp stays the first group, which is
					// used only on the AND path.
					fel.createORFilterGroup(fv);
				} else {
					fgrp.setANDValue(fv);				
				}
			}
		}
		
		
		return fel;
		
	}

	@Override
	public String toString() {
		// Dumps only this dto's own fields, not its related dtos.
		return toStringDto(false,false);
	}
	
	/**
	 * Any exception from the dump is printed, and the text written up to that point is still
	 * returned. Both getBytes and toString use the platform default charset.
	 */
	public String toStringDto(boolean dumpChilds, boolean dumpAll) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			try {
				dumpDto(out, dumpChilds, dumpAll);	
			} catch (Exception e) {
			e.printStackTrace();
			}
		} finally {
		 try { out.close(); } catch (Exception e) { }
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
	 * The map records type names already being dumped on the current path. This dto adds "IsrDto",
	 * and each related dump receives its own clone, so entries added by one sibling are not seen
	 * by the next. Here a related type is skipped when its name is already in the map.
	 */
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
		
    	out.write("*********************** d u m p D t o IsrDto ****** S T A R T ******\n".getBytes());
    	
    	out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
    	out.write(("********  vPk = '" + values[1] + "'\n").getBytes());
    	out.write(("********  ReasonForImgServiceRq = '" + values[2] + "'\n").getBytes());
    	out.write(("********  ISRComments = '" + values[3] + "'\n").getBytes());
    	out.write(("********  ReqPhysician = '" + values[4] + "'\n").getBytes());
    	out.write(("********  RefPhysicianName = '" + values[5] + "'\n").getBytes());
    	out.write(("********  ReqService = '" + values[6] + "'\n").getBytes());
    	out.write(("********  AccNumber = '" + values[7] + "'\n").getBytes());
    	out.write(("********  ISRIssueDateTime = '" + values[8] + "'\n").getBytes());
    	out.write(("********  PlacerOrderNr = '" + values[9] + "'\n").getBytes());
    	out.write(("********  FillerOrderNr = '" + values[10] + "'\n").getBytes());
    	out.write(("********  OrderEnteredBy = '" + values[11] + "'\n").getBytes());
    	out.write(("********  OrderCallbackPhoneNr = '" + values[12] + "'\n").getBytes());
    	
    	map.put("IsrDto", null);
    	
		
		if(dumpChilds || dumpAll) {
			// Unless dumpAll is set, related dtos receive dumpChilds as false.
			if(!dumpAll)
				dumpChilds = false;

				if(!map.containsKey("IsrPhysicianDto")) {
					Iterator i = ((ArrayList<IsrPhysicianDto>)childsParents[0]).iterator();
					while(i.hasNext()) {
						// A null entry or a failing dump writes an error line, and the loop
						// continues with the next entry.
						try {
							((IsrPhysicianDto)i.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap)map.clone());
						} catch (Exception e1) {
							 out.write("Err.... object null ?? physician\n".getBytes());
						}
					}
				}
				if(!map.containsKey("RpDto")) {
					Iterator i = ((ArrayList<RpDto>)childsParents[1]).iterator();
					while(i.hasNext()) {
						 try {
							((RpDto)i.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap)map.clone());
						} catch (Exception e) {
							out.write("Err.... object null ?? rp\n".getBytes());
						}
					}
				}
			
				// A null visit throws NullPointerException when dumped; it is caught here and
				// reported as an error line.
				try {
					if(!map.containsKey("VisitDto"))
						((VisitDto)childsParents[2]).dumpDto(out, dumpChilds, dumpAll, (HashMap)map.clone());
				} catch (Exception e) {
					out.write("Err.... object null ?? visit\n".getBytes());
				}
			
    	
		}
	}

	
	/**
	 * The write order (base state, physician list, rp list, visit) must match the read order in
	 * readExternal, or the slots would be filled with the wrong objects.
	 */
	public void writeExternal(ObjectOutput  out) throws IOException {
		super.writeExternal(out);
		
		out.writeObject((ArrayList<IsrPhysicianDto>)childsParents[0]);
		out.writeObject((ArrayList<RpDto>)childsParents[1]);
		out.writeObject((VisitDto)childsParents[2]);

		out.flush();
	}
		
	/**
	 * Externalizable creates the object through the public no-arg constructor, so childsParents
	 * already exists when its three slots are overwritten here.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		super.readExternal(in);
		
		childsParents[0] = (ArrayList<IsrPhysicianDto> )in.readObject();
		childsParents[1] = (ArrayList<RpDto> )in.readObject();
		childsParents[2] = (VisitDto )in.readObject();
	}
}
