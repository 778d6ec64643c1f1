/*
 * Stores a record of thirteen String fields in the inherited values array, with a parallel
 * modified array that each typed setter flags, plus five child lists and one parent IsrDto held in
 * childsParents. Children are reached either through typed accessors or by dictionary number
 * (getDto, addOrSetDto, setDto), and every path that adds SpsDto or PpsDto children also points
 * them back at this object with setRp. The record can become a query filter built from its
 * non-null fields, be dumped as text together with its children, and be written through
 * Externalizable, where the base class state always precedes the six child and parent slots.
 */
package com.melvitro.dto.rp;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.isr.IsrDto;
import com.melvitro.dto.pps.PpsDto;
import com.melvitro.dto.sps.SpsDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Gives the class the JAXB type name rpDto in the stated namespace for XML binding.
 */
@XmlType(namespace="http://server.wsdl.spirit.com/",name="rpDto")
public class RpDto  extends com.melvitro.dto.base.DtoBase implements java.io.Externalizable {

	/**
	 * Each field constant is the index of that field in values and in modified, so the thirteen
	 * constants 0 to 12 must stay in step with the array size set in the constructors.
	 */
	public static final int Pk = 0; // String  Primary Key
	public static final int IsrPk = 1; // Foreign key Value of <isr>
	public static final int RpID = 2; // String  Procedure ID
	public static final int ReasonForRP = 3; // String
	public static final int RPComments = 4; // String  Additional procedural information in non-coded form
	public static final int StyInstUID = 5; // String  DICOM Study Instance UID
	public static final int ReqProcDesc = 6; // String
	public static final int ReqProcPrio = 7; // String
	public static final int PatTransport = 8; // String  Patient Mobility Status
	public static final int RpLoc = 9; // String  Location where the procedure is to be done
	public static final int ConfidentialityCode = 10; // String
	public static final int ReportPrio = 11; // String
	public static final int RecipientsOfResults = 12; // String  Individual or institution who are recipients of procedure results

	/**
	 * These constants index childsParents, not values: slots 0 to 4 hold child lists and slot 5
	 * holds the single parent.
	 */
	public static final int Child_RpPhysician = 0; // Childs List <RpPhysicianDto> - RpPhysician 
	public static final int Child_RpCode = 1; // Childs List <RpCodeDto> - RpCode 
	public static final int Child_RpRefStudySeqDto = 2; // Childs List <RpRefStudySeqDto> - RpRefStudySeqDto 
	public static final int Child_sps = 3; // Childs List <SpsDto> - SpsDto 
	public static final int Child_pps = 4; // Childs List <PpsDto> - PpsDto 
	public static final int Parent_isr = 5; // Parent <isr> - IsrDto

	/**
	 * The no-arg constructor is the one Externalizable uses before readExternal, so it must
	 * allocate every array that readExternal and the accessors write into.
	 */
	public RpDto() { 
		super(); 
		values = new Object[13];
		modified = new byte[values.length];
		// Five empty lists for the children and null for the parent, so add methods work at once
		// while getIsr returns null until a parent is set.
		childsParents = new Object[]{new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),null}; 
		// Dictionary number of each slot, in slot order; getDto, addOrSetDto and setDto test these
		// same numbers, so a change here must be mirrored there.
		childsParentsDictMap = new short[]{37,35,36,38,42,32};
		// 5 equals Parent_isr, the first slot that is not a child list.
		childEndIndex = 5;
		// 34 is this type's own dictionary number, the one a parent's addOrSetDto would see from
		// getDtoDictIndex.
		dtoDictIndex = 34;
		dtoGroupIndex = 1;
		}

	/**
	 * Keeps the given values and modified arrays themselves rather than copies, so a caller still
	 * holding them shares state with this object; both need at least 13 entries for the accessors
	 * to work.
	 */
	public RpDto(Object[] vo, byte[] imod, Object[] cpobj) { 
		super(); 
		values = vo; 
		modified = imod; 
		// A null cpobj gets the same fresh layout as the no-arg constructor, so the child
		// accessors never meet a missing list.
		if(cpobj != null)
			childsParents = cpobj;
		else
			childsParents = new Object[]{new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),new ArrayList(),null}; 
		childsParentsDictMap = new short[]{37,35,36,38,42,32};
		childEndIndex = 5;
		dtoDictIndex = 34;
		dtoGroupIndex = 1;
		}

	// Pk - String  Primary Key
	public String getPk() { return ((String)values[0]); }
	/**
	 * Each setter flags its slot before storing, so setting a field to its current value, or to
	 * null, still marks it modified.
	 */
	public void setPk(String value) { modified[0] = 1; values[0]=(java.lang.Object)value; }

	// IsrPk - String  Foreign key Value of <isr> 
	public String getIsrPk() { return ((String)values[1]); }
	public void setIsrPk(String value) { modified[1] = 1; values[1]=(java.lang.Object)value; }

	// RpID - String  Procedure ID
	public String getRpID() { return ((String)values[2]); }
	public void setRpID(String value) { modified[2] = 1; values[2]=(java.lang.Object)value; }

	// ReasonForRP - String
	public String getReasonForRP() { return ((String)values[3]); }
	public void setReasonForRP(String value) { modified[3] = 1; values[3]=(java.lang.Object)value; }

	// RPComments - String  Additional procedural information in non-coded form
	public String getRPComments() { return ((String)values[4]); }
	public void setRPComments(String value) { modified[4] = 1; values[4]=(java.lang.Object)value; }

	// StyInstUID - String  DICOM Study Instance UID
	public String getStyInstUID() { return ((String)values[5]); }
	public void setStyInstUID(String value) { modified[5] = 1; values[5]=(java.lang.Object)value; }

	// ReqProcDesc - String
	public String getReqProcDesc() { return ((String)values[6]); }
	public void setReqProcDesc(String value) { modified[6] = 1; values[6]=(java.lang.Object)value; }

	// ReqProcPrio - String
	public String getReqProcPrio() { return ((String)values[7]); }
	public void setReqProcPrio(String value) { modified[7] = 1; values[7]=(java.lang.Object)value; }

	// PatTransport - String  Patient Mobility Status
	public String getPatTransport() { return ((String)values[8]); }
	public void setPatTransport(String value) { modified[8] = 1; values[8]=(java.lang.Object)value; }

	// RpLoc - String  Location where the procedure is to be done
	public String getRpLoc() { return ((String)values[9]); }
	public void setRpLoc(String value) { modified[9] = 1; values[9]=(java.lang.Object)value; }

	// ConfidentialityCode - String
	public String getConfidentialityCode() { return ((String)values[10]); }
	public void setConfidentialityCode(String value) { modified[10] = 1; values[10]=(java.lang.Object)value; }

	// ReportPrio - String
	public String getReportPrio() { return ((String)values[11]); }
	public void setReportPrio(String value) { modified[11] = 1; values[11]=(java.lang.Object)value; }

	// RecipientsOfResults - String  Individual or institution who are recipients of procedure results
	public String getRecipientsOfResults() { return ((String)values[12]); }
	public void setRecipientsOfResults(String value) { modified[12] = 1; values[12]=(java.lang.Object)value; }
	
	/**
	 * Returns the live array, so writing into it bypasses the modified flags that the typed
	 * setters keep.
	 */
	public Object[] getValues() { return values; }
	
	/* setValues always sets flag for all fields modified !!! */
	public void setValues(Object[] vo) { setAllModifiedFields(true); values = vo; } 
	
	/**
	 * Dispatches by field constant to the typed setter, so the modified flag is set as well; for
	 * example index 7 calls setReqProcPrio and flags modified[7]. A non-String value fails the
	 * cast before anything is stored, and an index outside 0 to 12 throws.
	 */
	public void setDtoValue (int valueindex, Object value) throws Exception {
		if(valueindex == Pk ) setPk((String)value);
		else if(valueindex == IsrPk ) setIsrPk((String)value);
		else if(valueindex == RpID ) setRpID((String)value);
		else if(valueindex == ReasonForRP ) setReasonForRP((String)value);
		else if(valueindex == RPComments ) setRPComments((String)value);
		else if(valueindex == StyInstUID ) setStyInstUID((String)value);
		else if(valueindex == ReqProcDesc ) setReqProcDesc((String)value);
		else if(valueindex == ReqProcPrio ) setReqProcPrio((String)value);
		else if(valueindex == PatTransport ) setPatTransport((String)value);
		else if(valueindex == RpLoc ) setRpLoc((String)value);
		else if(valueindex == ConfidentialityCode ) setConfidentialityCode((String)value);
		else if(valueindex == ReportPrio ) setReportPrio((String)value);
		else if(valueindex == RecipientsOfResults ) setRecipientsOfResults((String)value);
		else throw new Exception("Unknown RpDto Tag:"+valueindex);
	}

	/**
	 * setRpPhysician replaces the whole list reference; after it is set to null the add and remove
	 * methods throw NullPointerException.
	 */
	public ArrayList<RpPhysicianDto> getRpPhysician() { return ((ArrayList<RpPhysicianDto>)childsParents[0]); }
	public void setRpPhysician(ArrayList<RpPhysicianDto> dto) { childsParents[0] = dto; }
	public void addRpPhysician(RpPhysicianDto dto) { ((ArrayList<RpPhysicianDto>)childsParents[0]).add(dto); }
	public void removeRpPhysician(RpPhysicianDto dto) { ((ArrayList<RpPhysicianDto>)childsParents[0]).remove(dto); }
	/**
	 * An int argument selects ArrayList.remove(int), removing by position and throwing for an
	 * index out of range, while the overload above removes by equals match.
	 */
	public void removeRpPhysician(int idx) { ((ArrayList<RpPhysicianDto>)childsParents[0]).remove(idx); }

	public ArrayList<RpCodeDto> getRpCode() { return ((ArrayList<RpCodeDto>)childsParents[1]); }
	public void setRpCode(ArrayList<RpCodeDto> dto) { childsParents[1] = dto; }
	public void addRpCode(RpCodeDto dto) { ((ArrayList<RpCodeDto>)childsParents[1]).add(dto); }
	public void removeRpCode(RpCodeDto dto) { ((ArrayList<RpCodeDto>)childsParents[1]).remove(dto); }
	public void removeRpCode(int idx) { ((ArrayList<RpCodeDto>)childsParents[1]).remove(idx); }

	public ArrayList<RpRefStudySeqDto> getRpRefStudySeqDto() { return ((ArrayList<RpRefStudySeqDto>)childsParents[2]); }
	public void setRpRefStudySeqDto(ArrayList<RpRefStudySeqDto> dto) { childsParents[2] = dto; }
	public void addRpRefStudySeqDto(RpRefStudySeqDto dto) { ((ArrayList<RpRefStudySeqDto>)childsParents[2]).add(dto); }
	public void removeRpRefStudySeqDto(RpRefStudySeqDto dto) { ((ArrayList<RpRefStudySeqDto>)childsParents[2]).remove(dto); }
	public void removeRpRefStudySeqDto(int idx) { ((ArrayList<RpRefStudySeqDto>)childsParents[2]).remove(idx); }

	public ArrayList<SpsDto> getSps() { return ((ArrayList<SpsDto>)childsParents[3]); }
	/**
	 * Besides storing the list, every element is pointed back at this object; a null list is
	 * stored and the loop guard skips it.
	 */
	public void setSps(ArrayList<SpsDto> dto) { 
		childsParents[3] = dto;
		for(int ii=0;dto!=null && ii<dto.size();ii++) 
			dto.get(ii).setRp(this);
		}
	/**
	 * addSp both appends and links the child back to this object; removeSp only takes it out of
	 * the list and leaves the removed SpsDto untouched.
	 */
	public void addSp(SpsDto dto) { ((ArrayList<SpsDto>)childsParents[3]).add(dto); dto.setRp(this); }
	public void removeSp(SpsDto dto) { ((ArrayList<SpsDto>)childsParents[3]).remove(dto); }
	public void removeSp(int idx) { ((ArrayList<SpsDto>)childsParents[3]).remove(idx); }

	public ArrayList<PpsDto> getPps() { return ((ArrayList<PpsDto>)childsParents[4]); }
	/**
	 * Same back-linking as setSps, applied to the PpsDto list in slot 4.
	 */
	public void setPps(ArrayList<PpsDto> dto) { 
		childsParents[4] = dto;
		for(int ii=0;dto!=null && ii<dto.size();ii++) 
			dto.get(ii).setRp(this);
		}
	public void addPp(PpsDto dto) { ((ArrayList<PpsDto>)childsParents[4]).add(dto); dto.setRp(this); }
	public void removePp(PpsDto dto) { ((ArrayList<PpsDto>)childsParents[4]).remove(dto); }
	public void removePp(int idx) { ((ArrayList<PpsDto>)childsParents[4]).remove(idx); }

	/**
	 * XmlTransient keeps the parent IsrDto out of the JAXB XML mapping of this type.
	 */
	@XmlTransient
	public IsrDto getIsr() { return ((IsrDto)childsParents[5]); }
	public void setIsr(IsrDto dto) { childsParents[5] = dto; }

	/**
	 * Looks a slot up by dictionary number rather than slot index, for example 38 returns the
	 * SpsDto list in slot 3; 32 returns the parent itself, not a list, and any other number
	 * throws.
	 */
	public Object getDto (int dtoDictIndex) throws Exception {
		if(dtoDictIndex == 37) return childsParents[0]; // RpPhysicianDto List
		else if(dtoDictIndex == 35) return childsParents[1]; // RpCodeDto List
		else if(dtoDictIndex == 36) return childsParents[2]; // RpRefStudySeqDto List
		else if(dtoDictIndex == 38) return childsParents[3]; // SpsDto List
		else if(dtoDictIndex == 42) return childsParents[4]; // PpsDto List
		else if(dtoDictIndex == 32) return childsParents[5]; // IsrDto
		else throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
	}
	
	/**
	 * Routes by the argument's own dictionary number, so callers need not know which slot holds
	 * which type: list types are appended, an IsrDto replaces the parent, and SpsDto or PpsDto
	 * children are also linked back. A dto of another type, such as another RpDto with number 34,
	 * throws.
	 */
	public void addOrSetDto (DtoBase dto) throws Exception  {
		short dtoDictIndex = dto.getDtoDictIndex();
		if(dtoDictIndex == 37) ((ArrayList)childsParents[0]).add(dto); // RpPhysicianDto List
		else if(dtoDictIndex == 35) ((ArrayList)childsParents[1]).add(dto); // RpCodeDto List
		else if(dtoDictIndex == 36) ((ArrayList)childsParents[2]).add(dto); // RpRefStudySeqDto List
		else if(dtoDictIndex == 38) 
			{ ((ArrayList)childsParents[3]).add(dto); ((SpsDto)dto).setRp(this); } // SpsDto List
		else if(dtoDictIndex == 42) 
			{ ((ArrayList)childsParents[4]).add(dto); ((PpsDto)dto).setRp(this); } // PpsDto List
		else if(dtoDictIndex == 32) childsParents[5] = dto; // IsrDto
		else throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
	}
	
	
	/**
	 * Replaces a whole slot by dictionary number; null is accepted and stored, returning before
	 * any linking.
	 */
	public void setDto(int dtoDictIndex, Object val) throws Exception {
		if(dtoDictIndex == 37) { childsParents[0] = val; if(val==null) return; } // RpPhysicianDto List
		else if(dtoDictIndex == 35) { childsParents[1] = val; if(val==null) return; } // RpCodeDto List
		else if(dtoDictIndex == 36) { childsParents[2] = val; if(val==null) return; } // RpRefStudySeqDto List
		else if(dtoDictIndex == 38) { 
			// Setting slot 3 first means the back-links below are made to the list now held here.
			childsParents[3] = val;	if(val==null) return;
			ArrayList<SpsDto> tmp2 = (ArrayList<SpsDto>)val; 
			for(int ii=0;tmp2 !=null && ii<tmp2.size();ii++) tmp2.get(ii).setRp(this);
			} // SpsDto List
		else if(dtoDictIndex == 42) { 
			childsParents[4] = val; if(val==null) return;
			ArrayList<PpsDto> tmp2 = (ArrayList<PpsDto>)val; 
			for(int ii=0;tmp2!=null && ii<tmp2.size();ii++)	tmp2.get(ii).setRp(this);
			} // PpsDto List
		else if(dtoDictIndex == 32) { childsParents[5] = val; if(val==null) return; } // IsrDto
		else throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
	}	
	
	/**
	 * Builds a query-by-example: each non-null field becomes an "field = value" test. The first
	 * test decides whether the group is OR or AND, and every later test joins with OR when
	 * isORRelation is set, else with AND. If all fields are null, no group is made
	 * and fel matches with no field filter.
	 */
	public FilterElement createFilterElement (Filter f, FilterElement parentfel,boolean isORRelation) { 
		// In AND mode every later test is added to the first group through setANDValue; in OR mode
		// each later test gets a new OR group of its own on fel, for example Pk and RpLoc both set
		// give two OR groups.
		FilterElement fel;
		// With a parent element the result is joined to it; without one it starts a standalone
		// result.
		if(parentfel != null)
			fel = f.createFetchResultAndRelationJoin(parentfel,new RpDtoHandle());
		else
			fel = f.createFetchResultAndRelation(new RpDtoHandle());
		FilterGroup fgrp = null;
		// The loop index doubles as the field tag, so FilterValue tags equal the field constants
		// such as RpLoc = 9.
		for(int ii=0;ii<values.length;ii++) 
			if(values[ii]!=null) {
				FilterValue fv = new FilterValue(ii,"=",values[ii]);
				if(fgrp == null) {
					if(isORRelation)
						fgrp = fel.createORFilterGroup(fv);
					else
						fgrp = fel.createANDFilterGroup(fv);
					}
				else if(isORRelation)
					fel.createORFilterGroup(fv);
				else
					fgrp.setANDValue(fv);
				}
		return fel;
		}

	/**
	 * Prints only this record's own fields, never its children or parent.
	 */
	public String toString() {
		return toStringDto(false,false);
		}

	public String toStringDto(boolean dumpChilds, boolean dumpAll){
	    // Writes into a memory buffer and returns it as text; on error the trace is printed and
	    // whatever was written so far is still returned.
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
		try { 
		    try {  
		    	dumpDto(out,dumpChilds,dumpAll);
		    	} finally { 
		    		// Closing a ByteArrayOutputStream has no effect on its contents, so toString
		    		// below still reads the full buffer.
		    		out.close();
		    	} 
		} catch (Exception e) {
			e.printStackTrace();
			}
	    return out.toString();
		}
	
	/**
	 * Starts each dump with an empty map of dumped type names and prints rather than throws any
	 * error, including a null child list whose iterator call fails outside the per-item try.
	 */
	public void dumpDto(OutputStream out,boolean dumpChilds, boolean dumpAll){
		try { dumpDto(out,dumpChilds,dumpAll,new HashMap());
		} catch (Exception e) { e.printStackTrace(); }
		}

	/**
	 * Walks children depth first, passing each child a clone of the dumped-type map so sibling
	 * branches do not see each other's entries, only the types on their own path.
	 */
	public void dumpDto(OutputStream out,boolean dumpChilds, boolean dumpAll, HashMap dumpedDtosMap) throws Exception  {
		out.write("*********************** d u m p D t o RpDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '"+values[0]+"'\n").getBytes());
		out.write(("********  isrPk = '"+values[1]+"'\n").getBytes());
		out.write(("********  RpID = '"+values[2]+"'\n").getBytes());
		out.write(("********  ReasonForRP = '"+values[3]+"'\n").getBytes());
		out.write(("********  RPComments = '"+values[4]+"'\n").getBytes());
		out.write(("********  StyInstUID = '"+values[5]+"'\n").getBytes());
		out.write(("********  ReqProcDesc = '"+values[6]+"'\n").getBytes());
		out.write(("********  ReqProcPrio = '"+values[7]+"'\n").getBytes());
		out.write(("********  PatTransport = '"+values[8]+"'\n").getBytes());
		out.write(("********  RpLoc = '"+values[9]+"'\n").getBytes());
		out.write(("********  ConfidentialityCode = '"+values[10]+"'\n").getBytes());
		out.write(("********  ReportPrio = '"+values[11]+"'\n").getBytes());
		out.write(("********  RecipientsOfResults = '"+values[12]+"'\n").getBytes());

		// marks this type as dumped so children do not dump it again
		dumpedDtosMap.put("RpDto",null);

		if(dumpChilds || dumpAll) {
			// Without dumpAll, children are dumped with dumpChilds false, so
			// dumpDto(out,true,false) prints this record and one level of children, each with its
			// fields only.
			if(!dumpAll) dumpChilds=false;
			
			// The try sits inside the loop, so a null or failing element writes an error line and
			// the loop goes on with the next one.
			if(!dumpedDtosMap.containsKey("RpPhysicianDto"))
				for(java.util.Iterator it=((ArrayList)childsParents[0]).iterator();it.hasNext();) 
					try { ((RpPhysicianDto)it.next()).dumpDto(out,dumpChilds,dumpAll,(HashMap)dumpedDtosMap.clone());	 // RpPhysicianDto List
					} catch (Exception e) { out.write("Err.... object null ?? RpPhysician\n".getBytes()); }

			if(!dumpedDtosMap.containsKey("RpCodeDto"))
				for(java.util.Iterator it=((ArrayList)childsParents[1]).iterator();it.hasNext();) 
					try { ((RpCodeDto)it.next()).dumpDto(out,dumpChilds,dumpAll,(HashMap)dumpedDtosMap.clone());	 // RpCodeDto List
					} catch (Exception e) { out.write("Err.... object null ?? RpCode\n".getBytes()); }

			if(!dumpedDtosMap.containsKey("RpRefStudySeqDto"))
				for(java.util.Iterator it=((ArrayList)childsParents[2]).iterator();it.hasNext();) 
					try { ((RpRefStudySeqDto)it.next()).dumpDto(out,dumpChilds,dumpAll,(HashMap)dumpedDtosMap.clone());	 // RpRefStudySeqDto List
					} catch (Exception e) { out.write("Err.... object null ?? RpRefStudySeqDto\n".getBytes()); }

			if(!dumpedDtosMap.containsKey("SpsDto"))
				for(java.util.Iterator it=((ArrayList)childsParents[3]).iterator();it.hasNext();) 
					try { ((SpsDto)it.next()).dumpDto(out,dumpChilds,dumpAll,(HashMap)dumpedDtosMap.clone());	 // SpsDto List
					} catch (Exception e) { out.write("Err.... object null ?? sps\n".getBytes()); }

			if(!dumpedDtosMap.containsKey("PpsDto"))
				for(java.util.Iterator it=((ArrayList)childsParents[4]).iterator();it.hasNext();) 
					try { ((PpsDto)it.next()).dumpDto(out,dumpChilds,dumpAll,(HashMap)dumpedDtosMap.clone());	 // PpsDto List
					} catch (Exception e) { out.write("Err.... object null ?? pps\n".getBytes()); }

			// A null parent throws inside the try and is reported as an error line instead of
			// ending the dump.
			try { if(!dumpedDtosMap.containsKey("IsrDto"))
					((IsrDto)childsParents[5]).dumpDto(out,dumpChilds,dumpAll,(HashMap)dumpedDtosMap.clone()); // IsrDto 
					}
			catch (Exception e) { out.write("Err.... object null ?? isr\n".getBytes()); }
			}
	}

	/**
	 * Base class state goes first, then the six slots in slot order; readExternal must read them
	 * back in exactly this order.
	 */
	public void writeExternal(java.io.ObjectOutput out) throws IOException {
		super.writeExternal(out);
		out.writeObject((ArrayList)childsParents[0]);
		out.writeObject((ArrayList)childsParents[1]);
		out.writeObject((ArrayList)childsParents[2]);
		out.writeObject((ArrayList)childsParents[3]);
		out.writeObject((ArrayList)childsParents[4]);
		out.writeObject((IsrDto)childsParents[5]);
		out.flush();
	}

	/**
	 * Fills the childsParents array made by the no-arg constructor; the casts are unchecked, so a
	 * stream written in another order fails only when a slot is later used.
	 */
	public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException  {
		super.readExternal(in);
		childsParents[0] = (ArrayList<RpPhysicianDto>)in.readObject();
		childsParents[1] = (ArrayList<RpCodeDto>)in.readObject();
		childsParents[2] = (ArrayList<RpRefStudySeqDto>)in.readObject();
		childsParents[3] = (ArrayList<SpsDto>)in.readObject();
		childsParents[4] = (ArrayList<PpsDto>)in.readObject();
		childsParents[5] = (IsrDto)in.readObject();
	}

}
