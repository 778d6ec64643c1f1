package com.melvitro.cldtoarchive.rp;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.isr.IsrClientDto;
import com.melvitro.cldtoarchive.pps.PpsClientDto;
import com.melvitro.cldtoarchive.sps.SpsClientDto;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Requested Procedure at client level
 *
 */
public class RpClientDto extends ClientDtoBase implements Serializable {

	// static public CONST for fast access to fields
	static public final int Pk = 0;
	/**
	 * Indices 0 to 12 share positions in values and modified, which hold 13 slots; adding a field
	 * means growing both arrays.
	 */
	static public final int IsrPk = 1;
	static public final int RpID = 2;
	static public final int ReasonForRP = 3;
	static public final int RPComments = 4;
	static public final int StyInstUID = 5;
	static public final int ReqProcDesc = 6;
	static public final int ReqProcPrio = 7;
	static public final int PatTransport = 8;
	static public final int RpLoc = 9;
	static public final int ConfidentialityCode = 10;
	static public final int ReportPrio = 11;
	static public final int RecipientsOfResults = 12;

	// child and parent slots in childsParents
	static public final int Child_RpPhysician = 0;
    /**
     * Slots 0 to 4 are child lists and slot 5 is the parent, matching childEndIndex 5.
     */
    static public final int Child_RpCode = 1;
	static public final int Child_RpRefStudySeqDto = 2;
	static public final int Child_sps = 3;
	static public final int Child_pps = 4;
	static public final int Parent_isr = 5;

	// safety cons
	public RpClientDto() {

		// 13 field slots and 6 childsParents slots (five child lists, one isr parent) must match
		// the constants above.
		values = new Object[13];
		modified = new byte[13];
		childsParents = new Object[6];
		// Child slots end before index 5, where the Parent_isr back pointer lives.
		childEndIndex = 5;
		dtoDictIndex = 34;
		dtoGroupIndex = 1;
	}

	// convenience cons
	public RpClientDto(Object[] values, byte[] modified, Object[] childsParents) {

		// The given arrays are kept as is, so the caller shares them with this dto.
		this.values = values;
		this.modified = modified;
		// Null childsParents is replaced by an empty 6-slot array so child accessors can index it.
		if ( childsParents != null )
			this.childsParents = childsParents;
		else
			this.childsParents = new Object[6];
		childEndIndex = 5;
		dtoDictIndex = 34;
		dtoGroupIndex = 1;
	}

	// convert cons
	public RpClientDto(ClientDtoBase dto) {

		// Shares the source arrays; dtoDictIndex comes from the source, while the group index is
		// forced to 1.
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}

	// Assessor methods
	
	/**
	 * getPk
	 * Convenience method to get primary key unique id of this object
	 *
	 *@return String primary key unique id of this object
	 */
	public String getPk() {

		return (String) ( values[Pk] );
	}

	/**
	 * setPk
	 * Assigns primary key unique id of this object
	 *
	 *@param pk unique id of this
	 */
	public void setPk(String pk) {

		// Each setter flags its slot modified before storing, so even setting the same value
		// counts as a change.
		modified[Pk] = 1;
		values[Pk] = pk;
	}

	/**
	 * getIsrPk
	 * Convenience method to access isr uid of this object
	 *
	 *@return String isr uid of this object
	 */
	public String getIsrPk() {

		return (String) ( values[IsrPk] );
	}

	/**
	 * setIsrPk
	 * Assigns isr uid of this object
	 *
	 *@param Pid unique id of this owner isr
	 */
	public void setIsrPk(String Pid) {

		// The parameter is stored as the owning isr key; nothing here checks it against getIsr().
		modified[IsrPk] = 1;
		values[IsrPk] = Pid;
	}

	/**
	 * getRpID
	 * Convenience method to access id field of this object
	 *
	 *@return String id field of this object
	 */
	public String getRpID() {

		return (String) ( values[RpID] );
	}

	/**
	 * setRpID
	 * Assigns id fld of this object
	 */
	public void setRpID(String rpID) {

		modified[RpID] = 1;
		values[RpID] = rpID;
	}

	public String getReasonForRP() {
		return (String) ( values[ReasonForRP] );
	}
	
	public void setReasonForRP( String reasonForRP ) {
		modified[ReasonForRP] = 1;
		values[ReasonForRP] = reasonForRP;
	}

	public String getRPComments() {
		return (String) ( values[RPComments] );
	}
	
	public void setRPComments( String rPComments ) {
		modified[RPComments] = 1;
		values[RPComments] = rPComments;
	}
	
	/**
	 * getStyInstUID
	 * Convenience method to access StyInstUID field of this object
	 *
	 *@return String StyInstUID field of this object
	 */
	public String getStyInstUID() {

		return (String) ( values[StyInstUID] );
	}

	/**
	 * setStyInstUID
	 * Assigns StyInstUID fld of this object
	 */
	public void setStyInstUID(String styInstUID) {

		modified[StyInstUID] = 1;
		values[StyInstUID] = styInstUID;
	}

	/**
	 * getReqProcDesc
	 * Convenience method to access procstepdesc field of this object
	 *
	 *@return String procstepdesc field of this object
	 */
	public String getReqProcDesc() {

		return (String) ( values[ReqProcDesc] );
	}

	/**
	 * setReqProcDesc
	 * Assigns procstepdesc fld of this object
	 */
	public void setReqProcDesc(String procstepdesc) {

		modified[ReqProcDesc] = 1;
		values[ReqProcDesc] = procstepdesc;
	}

	/**
	 * getReqProcPrio
	 * Convenience method to access ReqProcPrio field of this object
	 *
	 *@return String ReqProcPrio field of this object
	 */
	public String getReqProcPrio() {

		return (String) ( values[ReqProcPrio] );
	}

	/**
	 * setReqProcPrio
	 * Assigns to fld of this object
	 */
	public void setReqProcPrio(String reqProcPrio) {

		modified[ReqProcPrio] = 1;
		values[ReqProcPrio] = reqProcPrio;
	}

	public String getPatTransport() {
		return (String) ( values[PatTransport] );
	}
	
	public void setPatTransport( String patTransport ) {
		modified[PatTransport] = 1;
		values[PatTransport] = patTransport;
	}
	
	/**
	 * getRpLoc
	 * Convenience method to access RpLoc field of this object
	 *
	 *@return String RpLoc field of this object
	 */
	public String getRpLoc() {

		return (String) ( values[RpLoc] );
	}

	/**
	 * setRpLoc
	 * Assigns to fld of this object
	 */
	public void setRpLoc(String rpLoc) {

		modified[RpLoc] = 1;
		values[RpLoc] = rpLoc;
	}

	public String getConfidentialityCode() {
		return (String) ( values[ConfidentialityCode] );
	}
	
	public void setConfidentialityCode( String confidentialityCode ) {
		modified[ConfidentialityCode] = 1;
		values[ConfidentialityCode] = confidentialityCode;
	}
	
	public String getReportPrio() {
		return (String) ( values[ReportPrio] );
	}
	
	public void setReportPrio( String reportPrio ) {
		modified[ReportPrio] = 1;
		values[ReportPrio] = reportPrio;
	}

	public String getRecipientsOfResults() {
		return (String) ( values[RecipientsOfResults] );
	}
	
	public void setRecipientsOfResults( String recipientsOfResults ) {
		modified[RecipientsOfResults] = 1;
		values[RecipientsOfResults] = recipientsOfResults;
	}

	@Override
	public Object[] getValues() {

		return values;
	}

	public void setValues(Object[] values) {

		// Every field is flagged modified before the array swap, so a bulk replace marks all 13
		// fields changed.
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * setDtoValue 
	 * Convenience method to set same named dto fld
	 *
	 *@param tag index of the field to set
	 *@param value new value of the field
	 */
	public void setDtoValue(int tag, Object value) throws Exception {

		// A non-String value throws ClassCastException in the cast; a tag outside 0 to 12 throws
		// the generic Exception.
		if ( tag == Pk )
			setPk((String) value);
		else if ( tag == IsrPk )
			setIsrPk((String) value);
		else if ( tag == RpID )
			setRpID((String) value);
		else if ( tag == ReasonForRP )
			setReasonForRP((String) value);
		else if ( tag == RPComments ) 
			setRPComments((String) value);
		else if ( tag == StyInstUID )
			setStyInstUID((String) value);
		else if ( tag == ReqProcDesc )
			setReqProcDesc((String) value);
		else if ( tag == ReqProcPrio )
			setReqProcPrio((String) value);
		else if ( tag == PatTransport )
			setPatTransport((String) value);
		else if ( tag == RpLoc )
			setRpLoc((String) value);
		else if ( tag == ConfidentialityCode )
			setConfidentialityCode((String) value);
		else if ( tag == ReportPrio )
			setReportPrio((String) value);
		else if ( tag == RecipientsOfResults )
			setRecipientsOfResults((String) value);
		else
			throw new Exception("Unknown RpClientDto Tag:" + tag);
	} // setDtoValue

	// Child1: RpPhysicianClientDto
	/**
	 * getRpPhysician
	 * Convenience method to get RpPhysician children of this object
	 *
	 *@return RpPhysicianClientDto children
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<RpPhysicianClientDto> getRpPhysician() {

		// Each child getter returns null until its list is created by an add or set.
		return (ArrayList<RpPhysicianClientDto>) ( childsParents[Child_RpPhysician] );
	}

	public void setRpPhysician(ArrayList<RpPhysicianClientDto> rpPhysician) {

		// Physician, code and referenced-study setters store the list without touching the
		// children.
		childsParents[Child_RpPhysician] = rpPhysician;
	}

	public void addRpPhysician(RpPhysicianClientDto rpPhysician) {

		// Lists are created lazily on the first add for each child slot.
		if ( childsParents[Child_RpPhysician] == null )
			childsParents[Child_RpPhysician] = new ArrayList<RpPhysicianClientDto>();
		( (ArrayList<RpPhysicianClientDto>) ( childsParents[Child_RpPhysician] ) ).add(rpPhysician);
	}

	public void removeRpPhysician(RpPhysicianClientDto rpPhysician) {

		if ( childsParents[Child_RpPhysician] == null )
			return;
		( (ArrayList<RpPhysicianClientDto>) ( childsParents[Child_RpPhysician] ) ).remove(rpPhysician);
	}

	public void removeRpPhysician(int index) {

		// Null list means nothing to remove; with a list present, a bad index throws
		// IndexOutOfBoundsException.
		if ( childsParents[Child_RpPhysician] == null )
			return;
		( (ArrayList<RpPhysicianClientDto>) ( childsParents[Child_RpPhysician] ) ).remove(index);
	}

	// Child2: RpCodeClientDto
	/**
	 * getRpCode
	 * Convenience method to get RpCode children of this object
	 *
	 *@return RpCodeClientDto children
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<RpCodeClientDto> getRpCode() {

		return (ArrayList<RpCodeClientDto>) ( childsParents[Child_RpCode] );
	}

	public void setRpCode(ArrayList<RpCodeClientDto> rpCode) {

		childsParents[Child_RpCode] = rpCode;
	}

	public void addRpCode(RpCodeClientDto rpCode) {

		if ( childsParents[Child_RpCode] == null )
			childsParents[Child_RpCode] = new ArrayList<RpCodeClientDto>();
		( (ArrayList<RpCodeClientDto>) ( childsParents[Child_RpCode] ) ).add(rpCode);
	}

	public void removeRpCode(RpCodeClientDto rpCode) {

		if ( childsParents[Child_RpCode] == null )
			return;
		( (ArrayList<RpCodeClientDto>) ( childsParents[Child_RpCode] ) ).remove(rpCode);
	}

	public void removeRpCode(int index) {

		if ( childsParents[Child_RpCode] == null )
			return;
		( (ArrayList<RpCodeClientDto>) ( childsParents[Child_RpCode] ) ).remove(index);
	}

	// Child3: RpRefStudySeqClientDto
	/**
	 * getRpRefStudySeqDto
	 * Convenience method to access referenced studies object
	 *
	 *@return RpRefStudySeqClientDto referenced studies object
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<RpRefStudySeqClientDto> getRpRefStudySeqDto() {

		return (ArrayList<RpRefStudySeqClientDto>) ( childsParents[Child_RpRefStudySeqDto] );
	}

	/**
	 * setRpRefStudySeqDto
	 * Convenience method to set referenced studies object
	 *
	 *@param rpRefStudySeqDto referenced studies object
	 */
	public void setRpRefStudySeqDto(ArrayList<RpRefStudySeqClientDto> rpRefStudySeqDto) {

		childsParents[Child_RpRefStudySeqDto] = rpRefStudySeqDto;
	}

	/**
	 * addRpRefStudySeqDto
	 * Convenience method to add referenced studies object
	 *
	 *@param rpRefStudySeqDto study to be added to reference
	 */
	public void addRpRefStudySeqDto(RpRefStudySeqClientDto rpRefStudySeqDto) {

		if ( childsParents[Child_RpRefStudySeqDto] == null )
			childsParents[Child_RpRefStudySeqDto] = new ArrayList<RpRefStudySeqClientDto>();
		( (ArrayList<RpRefStudySeqClientDto>) ( childsParents[Child_RpRefStudySeqDto] ) ).add(rpRefStudySeqDto);
	}

	/**
	 * removeRpRefStudySeqDto 
	 * Convenience method to remove reference(d) study
	 *
	 *@param rpRefStudySeqDto study to be removed from reference
	 */
	public void removeRpRefStudySeqDto(RpRefStudySeqClientDto rpRefStudySeqDto) {

		if ( childsParents[Child_RpRefStudySeqDto] == null )
			return;
		( (ArrayList<RpRefStudySeqClientDto>) ( childsParents[Child_RpRefStudySeqDto] ) ).remove(rpRefStudySeqDto);
	}

	/**
	 * removeRpRefStudySeqDto
	 * Convenience method to remove referenced study by index
	 *
	 *@param index index of reference
	 */
	public void removeRpRefStudySeqDto(int index) {

		if ( childsParents[Child_RpRefStudySeqDto] == null )
			return;
		( (ArrayList<RpRefStudySeqClientDto>) ( childsParents[Child_RpRefStudySeqDto] ) ).remove(index);
	}

	/**
	 * getSps
	 * Convenience method to access step child
	 *
	 *@return SpsClientDto step child
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<SpsClientDto> getSps() {

		return (ArrayList<SpsClientDto>) ( childsParents[Child_sps] );
	}

	/**
	 * setSps
	 * Convenience method to set scheduled step children
	 *
	 *@param sps sps object to be set
	 */
	public void setSps(ArrayList<SpsClientDto> sps) {

		// The list is stored before back pointers are set; a null list clears the slot and the
		// loop condition skips iteration.
		childsParents[Child_sps] = sps;
		// point each step back to this rp
		for ( int i = 0; ( ( sps != null ) && ( i < sps.size() ) ); i++ )
			sps.get(i).setRp(this);
	}

	/**
	 * Adding a step also points it back to this rp, keeping both directions in step.
	 */
	public void addSp(SpsClientDto sp) {

		if ( childsParents[Child_sps] == null )
			childsParents[Child_sps] = new ArrayList<SpsClientDto>();
		( (ArrayList<SpsClientDto>) ( childsParents[Child_sps] ) ).add(sp);
		// A null sp is added to the list first and then throws NullPointerException here.
		sp.setRp(this);
	}

	/**
	 * removeSp
	 * Convenience method to remove referenced sps object
	 *
	 *@param sp sps object to be removed
	 */
	public void removeSp(SpsClientDto sp) {

		// Removal leaves the removed step's rp back pointer unchanged.
		if ( childsParents[Child_sps] == null )
			return;
		( (ArrayList<SpsClientDto>) ( childsParents[Child_sps] ) ).remove(sp);
	}

	/**
	 * removeSp
	 * Convenience method to remove referenced sps object by index
	 *
	 *@param index index of sps to be removed
	 */
	public void removeSp(int index) {

		if ( childsParents[Child_sps] == null )
			return;
		( (ArrayList<SpsClientDto>) ( childsParents[Child_sps] ) ).remove(index);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<PpsClientDto> getPps() {

		// Returns null until performed steps are added or set.
		return (ArrayList<PpsClientDto>) ( childsParents[Child_pps] );
	}

	public void setPps(ArrayList<PpsClientDto> pps) {

		childsParents[Child_pps] = pps;
		// Each performed step gets its rp back pointer so getRp on a child reaches this object.
		for ( int i = 0; ( ( pps != null ) && ( i < pps.size() ) ); i++ )
			pps.get(i).setRp(this);
	}

	public void addPp(PpsClientDto pp) {

		if ( childsParents[Child_pps] == null )
			childsParents[Child_pps] = new ArrayList<PpsClientDto>();
		( (ArrayList<PpsClientDto>) ( childsParents[Child_pps] ) ).add(pp);
		// Same order as addSp: list insert, then back pointer.
		pp.setRp(this);
	}

	/**
	 * removePp
	 * Convenience method to remove referenced Performed Procedure Step object
	 *
	 *@param pp PPS object to be removed
	 */
	public void removePp(PpsClientDto pp) {

		// The removed step keeps its back pointer to this rp.
		if ( childsParents[Child_pps] == null )
			return;
		( (ArrayList<PpsClientDto>) ( childsParents[Child_pps] ) ).remove(pp);
	}

	/**
	 * removePp
	 * Convenience method to remove referenced Performed Procedure Step object by index
	 *
	 *@param index index of PPS to be removed
	 */
	public void removePp(int index) {

		if ( childsParents[Child_pps] == null )
			return;
		( (ArrayList<PpsClientDto>) ( childsParents[Child_pps] ) ).remove(index);
	}

	// Back Pointers ----- in tree have pointers up as well
	@XmlTransient
	public IsrClientDto getIsr() {

		// Marked XmlTransient so XML serialization does not walk child to parent and loop.
		return (IsrClientDto) ( childsParents[Parent_isr] );
	}

	/**
	 * setIsr 
	 *
	 *@param IsrClientDto owner isr of this rp
	 */
	public void setIsr(IsrClientDto IsrClientDto) {

		childsParents[Parent_isr] = IsrClientDto;
	}
	
} // RpClientDto

// Local Variables:
// tab-width: 4
// End:
