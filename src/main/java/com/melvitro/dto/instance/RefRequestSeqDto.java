/*
 * Holds one reference row as five string fields in a positional values array, with a parallel
 * modified array that each setter flags, plus one child list of RequestProcCodeSeqDto in
 * childsParents slot 0. Generic code reaches fields by index through setDtoValue and reaches the
 * child list through dictionary index 23, while 26 identifies this DTO type itself.
 * createFilterElement turns the non-null fields into equality conditions, and dumpDto writes a
 * text dump that can descend into the children. writeExternal and readExternal write and read the
 * base state first and then the child list, so both must keep that order.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlType;

@XmlType(namespace="http://server.wsdl.vendor.example/",name="refRequestSeqDto")			
public class RefRequestSeqDto extends DtoBase  implements Externalizable{

	/**
	 * Positions in values and modified; for example Accnr=3 means getAccnr reads values[3] and
	 * setAccnr flags modified[3].
	 */
	public final static int Pk=0; //Index
	public final static int InstancePK=1; //Index
	public final static int StudyInstanceUID=2; //Index
	public final static int Accnr=3; //Index
	public final static int RequestedProcID=4; //Index


	/**
	 * Slot in childsParents, numbered separately from the field constants, so this 0 has nothing
	 * to do with Pk.
	 */
	public final static int Child_requestProcCodeSeq=0; //Index


	/***** DEFAULT NON-VALUES CONSTRUCTOR ******/
	public RefRequestSeqDto() {
		// Both arrays have length 5, one slot per field constant 0..4.
		values=new Object[5];
		modified=new byte[5];
		// Starting with an empty list means getRequestProcCodeSeq, addRequestProcCodeSeq and
		// dumpDto see a list rather than null on a fresh object.
		childsParents=new Object[1];
		childsParents[Child_requestProcCodeSeq]=new ArrayList<RequestProcCodeSeqDto>();

		// Maps child slot 0 to dictionary index 23, the same number getDto, addOrSetDto and setDto
		// test; childEndIndex 1 matches the single child slot.
		childsParentsDictMap= new short[] {23};
		childEndIndex=1;

		// 26 is the number RefRequestSeqDtoHandle looks for in dtoHandles before storing this row.
		dtoDictIndex=26;
		dtoGroupIndex=1;
	}

	/***** DEFAULT VALUES CONSTRUCTOR ******/
	public RefRequestSeqDto(Object[] values,byte[] modified,Object[] childsParents) {
		// The arrays are kept as passed, so the getters need values to have at least 5 slots.
		this.values=values;
		this.modified=modified;
		// When null is passed, a one-slot array with an empty child list is built, the same as the
		// no-argument constructor.
		if (childsParents!=null) {
			this.childsParents=childsParents;
		} else {
			this.childsParents=new Object[1];
			this.childsParents[Child_requestProcCodeSeq]=new ArrayList<RequestProcCodeSeqDto>();
		}
		childsParentsDictMap= new short[] {23};
		childEndIndex=1;

		dtoDictIndex=26;
		dtoGroupIndex=1;
	}

	// _________ Property Pk _________________
	public String getPk() {
		return (String)values[0];
	}
	/**
	 * The flag is set to 1 along with the value; every setter below follows the same pattern for
	 * its own index.
	 */
	public void setPk(String pk) {
		modified[0]=1;
		values[0]=pk;
	}

	// _________ Property InstancePK _________________
	public String getInstancePK() {
		return (String)values[1];
	}
	public void setInstancePK(String instancePK) {
		modified[1]=1;
		values[1]=instancePK;
	}

	// _________ Property StudyInstanceUID _________________
	public String getStudyInstanceUID() {
		return (String)values[2];
	}
	public void setStudyInstanceUID(String studyInstanceUID) {
		modified[2]=1;
		values[2]=studyInstanceUID;
	}

	// _________ Property Accnr _________________
	public String getAccnr() {
		return (String)values[3];
	}
	public void setAccnr(String accnr) {
		modified[3]=1;
		values[3]=accnr;
	}

	// _________ Property RequestedProcID _________________
	public String getRequestedProcID() {
		return (String)values[4];
	}
	public void setRequestedProcID(String requestedProcID) {
		modified[4]=1;
		values[4]=requestedProcID;
	}

	// ____________Main Util Methods DTOBase __________________

	public Object[] getValues() {
		return values;
	}
	public void setValues(Object[] values) { 
		// Every flag is set before the array is replaced, so the modified array keeps its length 5
		// even if the new values array differs.
		this.setAllModifiedFields(true);
		this.values=values;
	}
	/**
	 * The tag is the field index 0..4; a value that is not a String fails the cast with
	 * ClassCastException, and any other tag throws.
	 */
	public void setDtoValue(int tag,Object value) throws Exception{
		if (tag == 0 ) {
			setPk((String)value);  //Pk
		} else if (tag == 1 ) {
			setInstancePK((String)value);  //InstancePK
		} else if (tag == 2 ) {
			setStudyInstanceUID((String)value);  //StudyInstanceUID
		} else if (tag == 3 ) {
			setAccnr((String)value);  //Accnr
		} else if (tag == 4 ) {
			setRequestedProcID((String)value);  //RequestedProcID
		} else {
			throw new Exception("Unknown RefRequestSeqDto Tag:"+tag);
		}
	}

	// ____________DtoBase Childs/Parents Methods __________________
	@SuppressWarnings("unchecked")
	public ArrayList<RequestProcCodeSeqDto> getRequestProcCodeSeq() {
		// Returns the stored list itself, so changes to it change this DTO.
		return (ArrayList<RequestProcCodeSeqDto>)childsParents[Child_requestProcCodeSeq];
	}

	@SuppressWarnings("unchecked")
	public void setRequestProcCodeSeq(ArrayList<RequestProcCodeSeqDto> requestProcCodeSeq) {
		// Replaces the whole list; after a null here, add, remove, getDto and dumpDto would find
		// null in slot 0.
		childsParents[Child_requestProcCodeSeq]=requestProcCodeSeq;
	}

	@SuppressWarnings("unchecked")
	public void addRequestProcCodeSeq(RequestProcCodeSeqDto requestProcCodeSeq) {
		((ArrayList<RequestProcCodeSeqDto>)childsParents[Child_requestProcCodeSeq]).add(requestProcCodeSeq);
	}

	/**
	 * Removes the first element equal to the argument, if any.
	 */
	@SuppressWarnings("unchecked")
	public void removeRequestProcCodeSeq(RequestProcCodeSeqDto requestProcCodeSeq) {
		((ArrayList<RequestProcCodeSeqDto>)childsParents[Child_requestProcCodeSeq]).remove(requestProcCodeSeq);
	}


	/**
	 * Removes by position; an index outside the list throws IndexOutOfBoundsException.
	 */
	@SuppressWarnings("unchecked")
	public void removeRequestProcCodeSeq(int index) {
		((ArrayList<RequestProcCodeSeqDto>)childsParents[Child_requestProcCodeSeq]).remove(index);
	}


	// ____________DtoBase Childs/Parents Methods __________________
	public Object getDto(int dtoDictIndex) throws Exception {
		// Only 23 is known, and it returns the whole child list, not one element.
		if (dtoDictIndex == 23 ) {
			return childsParents[0];
		} else {
			throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
		}
	}

	@SuppressWarnings("unchecked")
	public void addOrSetDto(DtoBase obj) throws Exception {
		// The child's own dictionary index picks the target, so only objects reporting 23 are
		// appended.
		short dtoDictIndex=obj.getDtoDictIndex();
		if (dtoDictIndex == 23 ) {
			((ArrayList)childsParents[0]).add(obj);
		} else {
			throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
		}
	}

	public void setDto(int dtoDictIndex,Object obj) throws Exception {
		// Replaces slot 0 with obj as given, which may be null.
		if (dtoDictIndex == 23 ) {
			childsParents[0]=obj;	
			if (obj == null) { 
				//clear
			}
		} else {
			throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
		}
	}


	// _________ Filter INIT  _________________


	public FilterElement createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation) {
		FilterElement fel;
		if (parentfel != null) {
			// With a parent element the new element is joined to it; without one it starts a
			// top-level fetch.
			fel=f.createFetchResultAndRelationJoin(parentfel, new RefRequestSeqDtoHandle());
		} else {
			fel=f.createFetchResultAndRelation(new RefRequestSeqDtoHandle());
		}

		FilterGroup fgrp=null;
		// create FilterValues .. on each value != null
		for (int i=0;i<values.length;i++) {
			// Null fields add no condition. Example: Accnr "A1" and RequestedProcID "R7" set,
			// others null, isORRelation false: index 3 opens an AND group, and index 4 is added to
			// it with setANDValue.
			if (values[i] != null) {
				FilterValue fv=new FilterValue(i, "=", values[i]);
				// The first condition opens the group as OR or AND according to isORRelation;
				// later ones open OR groups of their own with isORRelation, else are added with AND.
				if (fgrp ==null) {
					if (isORRelation) {
						fgrp=fel.createORFilterGroup(fv);
					} else {
						fgrp=fel.createANDFilterGroup(fv);
					}
				} else if (isORRelation) {
					fel.createORFilterGroup(fv);
				} else {
					fgrp.setANDValue(fv);
				}
			}
		}

		return fel;
	}

	public String toString() {
		// Dumps this row's fields only, without children.
		return toStringDto(false,false);
	}
	
	public String toStringDto(boolean dumpChilds,boolean dumpAll) {
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		// The stream is closed in finally; any failure is printed and whatever was written so far
		// is returned.
		try {  
			try {
				dumpDto(out,dumpChilds,dumpAll);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out.toString();
	}

	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll) {
		try {
			// Each top-level dump starts with an empty map of visited type names.
			dumpDto(out, dumpChilds, dumpAll, new HashMap());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll,HashMap map) throws Exception {
		out.write("*********************** d u m p D t o RefRequestSeqDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '"+values[0]+"'\n").getBytes());
		out.write(("********  instancePK = '"+values[1]+"'\n").getBytes());
		out.write(("********  studyInstanceUID = '"+values[2]+"'\n").getBytes());
		out.write(("********  accnr = '"+values[3]+"'\n").getBytes());
		out.write(("********  requestedProcID = '"+values[4]+"'\n").getBytes());
		// Marks this type as visited; containsKey reports the key even though its value is null.
		map.put("RefRequestSeqDto",null);
		if ((dumpChilds) || (dumpAll)) {
			// With dumpChilds but not dumpAll, the children are dumped with dumpChilds false, so
			// the dump stops one level down.
			if (!dumpAll) dumpChilds=false; // dont go any deeper

			if (!map.containsKey("RequestProcCodeSeqDto")) {
				Iterator<RequestProcCodeSeqDto> requestProcCodeSeqIt=((ArrayList<RequestProcCodeSeqDto>)childsParents[Child_requestProcCodeSeq]).iterator();
				while (requestProcCodeSeqIt.hasNext()) {
					try {
						// Each child gets its own copy of the map, so marks made under one child
						// do not hide types from its siblings.
						requestProcCodeSeqIt.next().dumpDto(out,dumpChilds,dumpAll,(HashMap)map.clone());
					} catch (Exception e) {
						// A failing child writes a marker line, and the loop goes on with the next
						// one.
						out.write("Err.... object null ?? requestProcCodeSeq\n".getBytes());
					}
				}
			}
		}
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		// Written after the base state; readExternal reads in the same order.
		out.writeObject((ArrayList<RequestProcCodeSeqDto>)childsParents[0]);
		out.flush();
	}

	@SuppressWarnings("unchecked")
	public void readExternal(ObjectInput in) throws IOException,ClassNotFoundException {
		super.readExternal(in);
		// Replaces slot 0 with whatever list was read, null included.
		childsParents[0]=(ArrayList<RequestProcCodeSeqDto>)in.readObject();
	}


}
