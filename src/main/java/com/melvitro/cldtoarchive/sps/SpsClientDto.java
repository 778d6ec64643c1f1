/*
 * Holds fifteen String fields of an Sps record in the positional values array from ClientDtoBase,
 * one index constant per field. A parallel modified byte array gets a 1 written at that index by
 * each typed setter. The childsParents array holds two child lists, SpsPhysicianClientDto at slot
 * 0 and SpsProtClientDto at slot 1, and a parent RpClientDto at slot 2. childEndIndex is set to 2,
 * which equals the first non-child slot, Parent_rp. setDtoValue lets generic code fill fields by
 * tag number, and it routes through the typed setters so the modified flags stay in step with
 * values.
 */
package com.melvitro.cldtoarchive.sps;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.rp.RpClientDto;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlTransient;

public class SpsClientDto extends ClientDtoBase implements Serializable{
	/**
	 * Field constants index both values and modified. They run from 0 to 14, which is why both
	 * arrays are allocated with length 15.
	 */
	public final static int Pk=0;
	public final static int RpPk=1;
	public final static int SpsStationAET=2;
	public final static int SpsStationName=3;
	public final static int SpsLoc=4;
	public final static int SpsStartDateTime=5;
	public final static int SpsEndDateTime=6;
	public final static int SpsPerfPhysicianName=7;
	public final static int SpsDesc=8;
	public final static int SpsID=9;
	public final static int SpsStatus=10;
	public final static int SpsComments=11;
	public final static int Modality=12;
	public final static int ReqConAgent=13;
	public final static int PreMedication=14;
	/**
	 * These index childsParents, not values. Child_SpsPhysician and Pk are both 0, but they
	 * address different arrays.
	 */
	public final static int Child_SpsPhysician=0;
	public final static int Child_SpsProt=1;
	public final static int Parent_rp=2;
	
	/**
	 * Starts with every value null, every modified flag 0, and no child lists or parent.
	 */
	public SpsClientDto(){
		values=new Object[15];
		modified=new byte[15];
		childsParents=new Object[3];
		childEndIndex=2;
		dtoDictIndex=38;
		dtoGroupIndex=1;

	}
	/**
	 * Adopts the given arrays as they are, with no length check. values and modified need at least
	 * 15 entries, or a setter such as setPreMedication (index 14) throws
	 * ArrayIndexOutOfBoundsException. A null childsParents is replaced with an empty three-slot
	 * array, so the child and parent accessors can index it safely.
	 */
	public SpsClientDto(Object[] values, byte[] modified,Object[] childsParents) {
		this.values=values;
		this.modified=modified;
		if(childsParents!=null){
			this.childsParents=childsParents;
		}else{
			this.childsParents=new Object[3];	
		}
		this.childEndIndex=2;
		this.dtoDictIndex=38;
		this.dtoGroupIndex=1;
	}
	/**
	 * Takes values, modified, childsParents, childEndIndex and dtoDictIndex from the source's
	 * getters, but always forces dtoGroupIndex to 1. Unlike the three-argument constructor, it
	 * does not replace a null childsParents.
	 */
	public SpsClientDto(ClientDtoBase dto){
		this.values=dto.getValues();
		this.modified=dto.getModified();
		this.childsParents=dto.getChildsParents();
		this.childEndIndex=dto.getChildEndIndex();
		this.dtoDictIndex=dto.getDtoDictIndex();
		this.dtoGroupIndex=1;
	}


	/**
	 * Each getter casts its slot to String. A non-String placed there through setValues or
	 * setDtoValue's caller surfaces as a ClassCastException here.
	 */
	public String getPk(){ return (String)values[Pk]; }
	/**
	 * Every setter raises the flag first and then stores the value. Null is stored and flagged
	 * like any other value: setSpsID(null) leaves modified[9]=1 and values[9]=null.
	 */
	public void setPk(String pk){
		modified[Pk]=1;
		values[Pk]=pk;
	}
	public String getRpPk(){ return (String)values[RpPk]; }
	public void setRpPk(String rpPk){
		modified[RpPk]=1;
		values[RpPk]=rpPk;
	}
	public String getSpsStationAET(){ return (String)values[SpsStationAET]; }
	public void setSpsStationAET(String spsStationAET){
		modified[SpsStationAET]=1;
		values[SpsStationAET]=spsStationAET;
	}
	public String getSpsStationName(){ return (String)values[SpsStationName]; }
	public void setSpsStationName(String spsStationName){
		modified[SpsStationName]=1;
		values[SpsStationName]=spsStationName;
	}
	public String getSpsLoc(){ return (String)values[SpsLoc]; }
	public void setSpsLoc(String spsLoc){
		modified[SpsLoc]=1;
		values[SpsLoc]=spsLoc;
	}
	public String getSpsStartDateTime(){ return (String)values[SpsStartDateTime]; }
	public void setSpsStartDateTime(String spsStartDateTime){
		modified[SpsStartDateTime]=1;
		values[SpsStartDateTime]=spsStartDateTime;
	}
	public String getSpsEndDateTime(){ return (String)values[SpsEndDateTime]; }
	public void setSpsEndDateTime(String spsEndDateTime){
		modified[SpsEndDateTime]=1;
		values[SpsEndDateTime]=spsEndDateTime;
	}
	public String getSpsPerfPhysicianName(){ return (String)values[SpsPerfPhysicianName]; }
	public void setSpsPerfPhysicianName(String spsPerfPhysicianName){
		modified[SpsPerfPhysicianName]=1;
		values[SpsPerfPhysicianName]=spsPerfPhysicianName;
	}
	public String getSpsDesc(){ return (String)values[SpsDesc]; }
	public void setSpsDesc(String spsDesc){
		modified[SpsDesc]=1;
		values[SpsDesc]=spsDesc;
	}
	public String getSpsID(){ return (String)values[SpsID]; }
	public void setSpsID(String spsID){
		modified[SpsID]=1;
		values[SpsID]=spsID;
	}
	public String getSpsStatus(){ return (String)values[SpsStatus]; }
	public void setSpsStatus(String spsStatus){
		modified[SpsStatus]=1;
		values[SpsStatus]=spsStatus;
	}
	public String getSpsComments(){ return (String)values[SpsComments]; }
	public void setSpsComments(String spsComments){
		modified[SpsComments]=1;
		values[SpsComments]=spsComments;
	}
	public String getModality(){ return (String)values[Modality]; }
	public void setModality(String modality){
		modified[Modality]=1;
		values[Modality]=modality;
	}
	public String getReqConAgent(){ return (String)values[ReqConAgent]; }
	public void setReqConAgent(String reqConAgent){
		modified[ReqConAgent]=1;
		values[ReqConAgent]=reqConAgent;
	}
	public String getPreMedication(){ return (String)values[PreMedication]; }
	public void setPreMedication(String preMedication){
		modified[PreMedication]=1;
		values[PreMedication]=preMedication;
	}

	public Object[] getValues(){
		return values;
	}
	/**
	 * Calls setAllModifiedFields(true) and then swaps in the new array. The modified array itself
	 * is kept, and the new array's length is not checked against the 15 indices.
	 */
	public void setValues(Object[] values){
		setAllModifiedFields(true);
		this.values=values;
	}
	
	/**
	 * Maps a numeric tag to its typed setter, so a generic filler gets the same flagging as a
	 * direct call. A value that is not a String fails the cast with ClassCastException. A tag
	 * outside 0..14, for example 15, throws an Exception naming the tag. The child lists and the
	 * parent cannot be reached by tag.
	 */
	public void setDtoValue(int tag, Object value) throws Exception{
		if(tag==Pk){
			setPk((String)value);
		}else if(tag==RpPk){
			setRpPk((String)value);
		}else if(tag==SpsStationAET){
			setSpsStationAET((String)value);
		}else if(tag==SpsStationName){
			setSpsStationName((String)value);
		}else if(tag==SpsLoc){
			setSpsLoc((String)value);
		}else if(tag==SpsStartDateTime){
			setSpsStartDateTime((String)value);
		}else if(tag==SpsEndDateTime){
			setSpsEndDateTime((String)value);
		}else if(tag==SpsPerfPhysicianName){
			setSpsPerfPhysicianName((String)value);
		}else if(tag==SpsDesc){
			setSpsDesc((String)value);
		}else if(tag==SpsID){
			setSpsID((String)value);
		}else if(tag==SpsStatus){
			setSpsStatus((String)value);
		}else if(tag==SpsComments){
			setSpsComments((String)value);
		}else if(tag==Modality){
			setModality((String)value);
		}else if(tag==ReqConAgent){
			setReqConAgent((String)value);
		}else if(tag==PreMedication){
			setPreMedication((String)value);
		}else{
			throw new Exception("Unknown SpsClientDto Tag:"+tag);
		}
	}
	/**
	 * Returns the list object stored in the slot, so changes to it change this DTO. Returns null
	 * until a list is set or a first child is added.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<SpsPhysicianClientDto> getSpsPhysician(){
		return (ArrayList<SpsPhysicianClientDto>)childsParents[Child_SpsPhysician]; 
	}
	
	/**
	 * Replaces the whole slot without touching modified, since the flags only track the scalar
	 * fields in values.
	 */
	public void setSpsPhysician(ArrayList<SpsPhysicianClientDto>  spsPhysician){
		childsParents[Child_SpsPhysician]=spsPhysician;
	}

	/**
	 * Creates the list on first use, so adding works even when getSpsPhysician would still return
	 * null.
	 */
	public void addSpsPhysician(SpsPhysicianClientDto spsPhysician){
		if(childsParents[Child_SpsPhysician]==null){
			childsParents[Child_SpsPhysician]=new ArrayList<SpsPhysicianClientDto>();
		}
		@SuppressWarnings("unchecked")
		ArrayList<SpsPhysicianClientDto> list= (ArrayList<SpsPhysicianClientDto>)childsParents[Child_SpsPhysician]; 
		list.add(spsPhysician);
	}

	/**
	 * Does nothing if no list exists. Otherwise ArrayList.remove(Object) drops the first element
	 * equal to the argument.
	 */
	public void removeSpsPhysician(SpsPhysicianClientDto spsPhysician){
		if(childsParents[Child_SpsPhysician]==null) return;
		@SuppressWarnings("unchecked")
		ArrayList<SpsPhysicianClientDto> list=(ArrayList<SpsPhysicianClientDto>) childsParents[Child_SpsPhysician];
		list.remove(spsPhysician);
	}

	/**
	 * An int argument selects this overload rather than the object one. An index outside the list
	 * throws IndexOutOfBoundsException, while a missing list is silently ignored.
	 */
	public void removeSpsPhysician(int index){
		if(childsParents[Child_SpsPhysician]==null) return;
		@SuppressWarnings("unchecked")
		ArrayList<SpsPhysicianClientDto> list=(ArrayList<SpsPhysicianClientDto>) childsParents[Child_SpsPhysician];
		list.remove(index);
	}
	/**
	 * Works on slot Child_SpsProt the same way the SpsPhysician methods work on slot 0.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<SpsProtClientDto> getSpsProt(){
		return (ArrayList<SpsProtClientDto>)childsParents[Child_SpsProt]; 
	}
	
	public void setSpsProt(ArrayList<SpsProtClientDto>  spsProt){
		childsParents[Child_SpsProt]=spsProt;
	}

	/**
	 * Lazily creates the SpsProt list, just as addSpsPhysician does for its list.
	 */
	public void addSpsProt(SpsProtClientDto spsProt){
		if(childsParents[Child_SpsProt]==null){
			childsParents[Child_SpsProt]=new ArrayList<SpsProtClientDto>();
		}
		@SuppressWarnings("unchecked")
		ArrayList<SpsProtClientDto> list= (ArrayList<SpsProtClientDto>)childsParents[Child_SpsProt]; 
		list.add(spsProt);
	}

	public void removeSpsProt(SpsProtClientDto spsProt){
		if(childsParents[Child_SpsProt]==null) return;
		@SuppressWarnings("unchecked")
		ArrayList<SpsProtClientDto> list=(ArrayList<SpsProtClientDto>) childsParents[Child_SpsProt];
		list.remove(spsProt);
	}

	public void removeSpsProt(int index){
		if(childsParents[Child_SpsProt]==null) return;
		@SuppressWarnings("unchecked")
		ArrayList<SpsProtClientDto> list=(ArrayList<SpsProtClientDto>) childsParents[Child_SpsProt];
		list.remove(index);
	}
	/**
	 * JAXB skips this property, so the parent link is not written when an SpsClientDto is
	 * marshalled. The two child lists carry no such annotation.
	 */
	@XmlTransient
	public RpClientDto getRp(){
		return (RpClientDto)childsParents[Parent_rp]; 
	}
	
	/**
	 * Only stores the reference and does not add this Sps to any list on the RpClientDto side.
	 */
	public void setRp(RpClientDto rp){
		childsParents[Parent_rp]=rp;
	}
	
}
