/*
 * Holds one performed procedure step as a flat Object array of twelve String fields addressed by
 * the public index constants, alongside a byte array in which each setter sets its field's slot to
 * 1. A second array, childsParents, holds the list of PpsCodeClientDto children in slot 0 and the
 * owning RpClientDto in slot 1, and RpClientDto.setPps and addPp fill that parent slot through
 * setRp. setDtoValue lets generic code set any field by number and goes through the same setters,
 * so the change flags stay in step with the values. The constructors differ only in where the
 * arrays come from: freshly sized, passed in, or shared with another ClientDtoBase.
 */
package com.melvitro.cldtoarchive.pps;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.rp.RpClientDto;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Performed Procedure Step at client level.
 *
 */
public class PpsClientDto extends ClientDtoBase implements Serializable {

	// static public fld indices for fast access
	static public final int Pk = 0;
	/**
	 * These constants are array positions, so each must stay below 12, the length the default
	 * constructor gives values and modified; a larger index makes its getter and setter throw
	 * ArrayIndexOutOfBoundsException.
	 */
	static public final int RpPk = 1;
	static public final int PerfStationAET = 2;
	static public final int PerfStationName = 3;
	static public final int PerfLoc = 4;
	static public final int PpsStartDateTime = 5;
	static public final int PpsId = 6;
	static public final int PpsEndDateTime = 7;
	static public final int PpsStatus = 8;
	static public final int PpsDesc = 9;
	static public final int PpsComments = 10;
	static public final int PpTypeDesc = 11;
	// child and parent slots in childsParents
	static public final int Child_PpsCode = 0;
	/**
	 * Child slots come before the parent slot, and childEndIndex is set to 1, which is the
	 * position of this parent slot.
	 */
	static public final int Parent_rp = 1;

	// safety cons
	public PpsClientDto() {
		// Sizes follow the constants: 12 fields, and one child slot plus one parent slot;
		// dtoDictIndex and dtoGroupIndex are fixed for this class.
		values = new Object[12];
		modified = new byte[12];
		childsParents = new Object[2];
		childEndIndex = 1;
		dtoDictIndex = 42;
		dtoGroupIndex = 1;
	}

	// convenience cons
	public PpsClientDto(Object[] values, byte[] modified, Object[] childsParents) {

		// The given arrays are kept by reference, not copied, so writes through this object show
		// in the caller's arrays; only a null childsParents is replaced by a fresh two-slot array.
		this.values = values;
		this.modified = modified;
		if ( childsParents != null )
			this.childsParents = childsParents;
		else
			this.childsParents = new Object[2];
		childEndIndex = 1;
		dtoDictIndex = 42;
		dtoGroupIndex = 1;
	}

	// convert cons
	public PpsClientDto(ClientDtoBase dto) {

		// Shares every array with dto and takes its childEndIndex and dtoDictIndex as they are, so
		// these can differ from 1 and 42 when dto came from another class; only dtoGroupIndex is
		// forced to 1.
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}

	// Assessor methods

	public String getPk() {

		// The cast throws ClassCastException if a non-String was put into the slot, for example
		// through setValues.
		return (String) ( values[Pk] );
	}

	public void setPk(String pk) {

		// The flag is set before the value, and every setter below repeats this two-step pattern
		// on its own index.
		modified[Pk] = 1;
		values[Pk] = pk;
	}

	public String getRpPk() {

		return (String) ( values[RpPk] );
	}

	public void setRpPk(String rpPk) {

		modified[RpPk] = 1;
		values[RpPk] = rpPk;
	}

	public String getPerfStationAET() {

		return (String) ( values[PerfStationAET] );
	}

	public void setPerfStationAET(String perfStationAET) {

		modified[PerfStationAET] = 1;
		values[PerfStationAET] = perfStationAET;
	}

	public String getPerfStationName() {

		return (String) ( values[PerfStationName] );
	}

	public void setPerfStationName(String perfStationName) {

		modified[PerfStationName] = 1;
		values[PerfStationName] = perfStationName;
	}

	public String getPerfLoc() {

		return (String) ( values[PerfLoc] );
	}

	public void setPerfLoc(String perfLoc) {

		modified[PerfLoc] = 1;
		values[PerfLoc] = perfLoc;
	}

	public String getPpsStartDateTime() {

		return (String) ( values[PpsStartDateTime] );
	}

	public void setPpsStartDateTime(String ppsStartDateTime) {

		modified[PpsStartDateTime] = 1;
		values[PpsStartDateTime] = ppsStartDateTime;
	}

	public String getPpsId() {

		return (String) ( values[PpsId] );
	}

	public void setPpsId(String ppsId) {

		modified[PpsId] = 1;
		values[PpsId] = ppsId;
	}

	public String getPpsEndDateTime() {

		return (String) ( values[PpsEndDateTime] );
	}

	public void setPpsEndDateTime(String ppsEndDateTime) {

		modified[PpsEndDateTime] = 1;
		values[PpsEndDateTime] = ppsEndDateTime;
	}

	public String getPpsStatus() {

		return (String) ( values[PpsStatus] );
	}

	public void setPpsStatus(String ppsStatus) {

		modified[PpsStatus] = 1;
		values[PpsStatus] = ppsStatus;
	}

	public String getPpsDesc() {

		return (String) ( values[PpsDesc] );
	}

	public void setPpsDesc(String ppsDesc) {

		modified[PpsDesc] = 1;
		values[PpsDesc] = ppsDesc;
	}

	public String getPpsComments() {

		return (String) ( values[PpsComments] );
	}

	public void setPpsComments(String ppsComments) {

		modified[PpsComments] = 1;
		values[PpsComments] = ppsComments;
	}

	public String getPpTypeDesc() {

		return (String) ( values[PpTypeDesc] );
	}

	public void setPpTypeDesc(String ppTypeDesc) {

		modified[PpTypeDesc] = 1;
		values[PpTypeDesc] = ppTypeDesc;
	}

	@Override
	public Object[] getValues() {

		return values;
	}

	public void setValues(Object[] values) {

		// Calls setAllModifiedFields(true) before swapping in the new array, which is kept by
		// reference; getters read up to index 11, so a shorter array fails on access.
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * Sets a field by its tag index.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {

		// For example, tag 8 calls setPpsStatus, which sets modified[8] to 1 and stores values[8];
		// tag 12 throws "Unknown PpsClientDto Tag:12", and a non-String value fails at the cast
		// with ClassCastException.
		if ( tag == Pk )
			setPk((String) value);
		else if ( tag == RpPk )
			setRpPk((String) value);
		else if ( tag == PerfStationAET )
			setPerfStationAET((String) value);
		else if ( tag == PerfStationName )
			setPerfStationName((String) value);
		else if ( tag == PerfLoc )
			setPerfLoc((String) value);
		else if ( tag == PpsStartDateTime )
			setPpsStartDateTime((String) value);
		else if ( tag == PpsId )
			setPpsId((String) value);
		else if ( tag == PpsEndDateTime )
			setPpsEndDateTime((String) value);
		else if ( tag == PpsStatus )
			setPpsStatus((String) value);
		else if ( tag == PpsDesc )
			setPpsDesc((String) value);
		else if ( tag == PpsComments )
			setPpsComments((String) value);
		else if ( tag == PpTypeDesc )
			setPpTypeDesc((String) value);
		else
			throw new Exception("Unknown PpsClientDto Tag:" + tag);
	} // setDtoValue

	// Child: PpsCodeClientDto
	@SuppressWarnings("unchecked")
	public ArrayList<PpsCodeClientDto> getPpsCode() {

		// Returns null until a list is set or the first code is added; the stored list itself is
		// returned, so edits to it change this object.
		return (ArrayList<PpsCodeClientDto>) ( childsParents[Child_PpsCode] );
	}

	public void setPpsCode(ArrayList<PpsCodeClientDto> ppsCodes) {

		// The list is stored as given, null included, and unlike the field setters no modified
		// flag is touched.
		childsParents[Child_PpsCode] = ppsCodes;
	}

	public void addPpsCode(PpsCodeClientDto ppsCode) {

		// The list is created lazily on the first add, so a step without codes keeps a null slot.
		if ( childsParents[Child_PpsCode] == null )
			childsParents[Child_PpsCode] = new ArrayList<PpsCodeClientDto>();
		( (ArrayList<PpsCodeClientDto>) ( childsParents[Child_PpsCode] ) ).add(ppsCode);
	}

	public void removePpsCode(PpsCodeClientDto ppsCode) {

		// With no list there is nothing to remove; otherwise ArrayList.remove(Object) drops the
		// first element equal to ppsCode, if there is one.
		if ( childsParents[Child_PpsCode] == null )
			return;
		( (ArrayList<PpsCodeClientDto>) ( childsParents[Child_PpsCode] ) ).remove(ppsCode);
	}

	public void removePpsCode(int index) {

		// An index outside the list makes ArrayList.remove(int) throw IndexOutOfBoundsException.
		if ( childsParents[Child_PpsCode] == null )
			return;
		( (ArrayList<PpsCodeClientDto>) ( childsParents[Child_PpsCode] ) ).remove(index);
	}

	// Back Pointers ----- in tree have pointers up as well
	// XmlTransient stops recursion when serializing
	@XmlTransient
	public RpClientDto getRp() {

		// Slot 1 is filled by setRp, which RpClientDto calls from setPps and addPp; @XmlTransient
		// keeps JAXB from following this child-to-parent link back up the tree.
		return (RpClientDto) ( childsParents[Parent_rp] );
	}

	public void setRp(RpClientDto RpClientDto) {

		childsParents[Parent_rp] = RpClientDto;
	}

} // PpsClientDto

// Local Variables:
// tab-width: 4
// End:
