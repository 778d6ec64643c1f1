/*
 * Holds one forward record as 26 positional slots in the inherited values array, alongside a
 * parallel modified byte array in which each setter writes 1 at its slot. The public int constants
 * name each slot. The getters, setters and the tags accepted by setDtoValue all use the same
 * positions, so a caller can fill the record through typed setters or generically by tag. Typed
 * getters cast the slot directly, so a slot holding another type fails with ClassCastException.
 * The first two constructors fix the dictionary index at 45 and the group index at 1.
 */
package com.melvitro.cldtoarchive.forward;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.Date;

public class ForwardClientDto extends ClientDtoBase implements Serializable{
   
	/**
	 * Slot indexes into values and modified. Each one must match the literal index used by its
	 * accessors and the tag branch in setDtoValue, so renumbering one means changing all three.
	 */
	public static final int Pk = 0;
	public static final int UID = 1;
	public static final int StyUid = 2;
	public static final int SerUid = 3;
	public static final int Destination = 4;
	public static final int CreationDateTime = 5;
	public static final int TransactionID = 6;
	public static final int Called = 7;
	public static final int Calling = 8;
	public static final int ForwardGroup = 9;
	public static final int ForwardType = 10;
	public static final int Retry = 11;
	public static final int TouchedDateTime = 12;
	public static final int OrderStatus = 13;
	public static final int InstCnt = 14;
	public static final int DataFile = 15;
	public static final int LastErr = 16;
	public static final int StatusHistory = 17;
	public static final int PatUid = 18;
	public static final int CreationNode = 19;
	public static final int ServiceCfgName = 20;
	public static final int ForwardChain = 21;
	public static final int ErrorStatus = 22;
	public static final int ErrorObj = 23;
	public static final int Props = 24;
	public static final int Active = 25;

	/**
	 * Creates arrays sized to the 26 slots; every value starts null and every flag starts at 0.
	 */
	public ForwardClientDto(){
			values = new Object[26];
		    modified = new byte[26];
		    
		    this.dtoDictIndex = 45;
		    this.dtoGroupIndex = 1;
	}

    /**
     * Adopts the caller's arrays by reference without checking their length; an array shorter than
     * 26 makes a later accessor throw ArrayIndexOutOfBoundsException. The childsParents argument
     * is not stored here.
     */
    public ForwardClientDto( Object[] values, byte[] modified, Object[] childsParents ) { 
		this.values = values; 
		this.modified = modified;
		
		this.dtoDictIndex = 45;
		this.dtoGroupIndex = 1;
	}
	
	/**
	 * Rewraps another DTO's state. Unlike the other constructors it takes the dictionary index
	 * from the source instead of setting 45, while the group index is still forced to 1.
	 */
	public ForwardClientDto( ClientDtoBase dto ) { 
		this.values = dto.getValues(); 
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		
		this.dtoDictIndex = dto.getDtoDictIndex();
		this.dtoGroupIndex = 1;
	}
	public String getPk() {
		return (String)values[0];
	}

	public void setPk(String pk) {
		this.modified[0] = 1;
		this.values[0] = pk;
	}
	public String getUID() {
		return (String)values[1];
	}

	public void setUID(String UID) {
		this.modified[1] = 1;
		this.values[1] = UID;
	}
	public String getStyUid() {
		return (String)values[2];
	}

	public void setStyUid(String styUid) {
		this.modified[2] = 1;
		this.values[2] = styUid;
	}
	public String getSerUid() {
		return (String)values[3];
	}

	public void setSerUid(String serUid) {
		this.modified[3] = 1;
		this.values[3] = serUid;
	}
	public String getDestination() {
		return (String)values[4];
	}

	public void setDestination(String destination) {
		this.modified[4] = 1;
		this.values[4] = destination;
	}
	public Long getCreationDateTime() {
		return (Long)values[5];
	}

	public void setCreationDateTime(Long creationDateTime) {
		this.modified[5] = 1;
		this.values[5] = creationDateTime;
	}
	public String getTransactionID() {
		return (String)values[6];
	}

	public void setTransactionID(String transactionID) {
		this.modified[6] = 1;
		this.values[6] = transactionID;
	}
	public String getCalled() {
		return (String)values[7];
	}

	public void setCalled(String called) {
		this.modified[7] = 1;
		this.values[7] = called;
	}
	public String getCalling() {
		return (String)values[8];
	}

	public void setCalling(String calling) {
		this.modified[8] = 1;
		this.values[8] = calling;
	}
	public String getForwardGroup() {
		return (String)values[9];
	}

	public void setForwardGroup(String forwardGroup) {
		this.modified[9] = 1;
		this.values[9] = forwardGroup;
	}
	public String getForwardType() {
		return (String)values[10];
	}

	public void setForwardType(String forwardType) {
		this.modified[10] = 1;
		this.values[10] = forwardType;
	}
	/**
	 * Unboxes the slot, so an unset (null) Retry throws NullPointerException; use getRetry when
	 * the slot may be empty.
	 */
	public int getRetryIntValue() {
		return ((Integer)values[11]).intValue();
	}
	public Integer getRetry() {
		return (Integer)values[11];
	}

	/**
	 * Boxes the primitive; both overloads mark slot 11 modified even when the value is unchanged.
	 */
	public void setRetry(int retry) {
		this.modified[11] = 1;
		this.values[11] = new Integer(retry);
	}
	public void setRetry(Integer retry) {
		this.modified[11] = 1;
		this.values[11] = retry;
	}

	public Date getTouchedDateTime() {
		return (Date)values[12];
	}

	public void setTouchedDateTime(Date touchedDateTime) {
		this.modified[12] = 1;
		this.values[12] = touchedDateTime;
	}
	public String getOrderStatus() {
		return (String)values[13];
	}

	public void setOrderStatus(String orderStatus) {
		this.modified[13] = 1;
		this.values[13] = orderStatus;
	}
	/**
	 * Same unboxing rule as getRetryIntValue: throws NullPointerException when InstCnt is null.
	 */
	public int getInstCntIntValue() {
		return ((Integer)values[14]).intValue();
	}
	public Integer getInstCnt() {
		return (Integer)values[14];
	}

	public void setInstCnt(int instCnt) {
		this.modified[14] = 1;
		this.values[14] = new Integer(instCnt);
	}
	public void setInstCnt(Integer instCnt) {
		this.modified[14] = 1;
		this.values[14] = instCnt;
	}

	/**
	 * Returns the stored array reference itself, so changing its bytes alters this DTO without
	 * setting the modified flag.
	 */
	public byte[] getDataFile() {
		return (byte[])values[15];
	}

	public void setDataFile(byte[] dataFile) {
		this.modified[15] = 1;
		this.values[15] = dataFile;
	}
	public String getLastErr() {
		return (String)values[16];
	}

	public void setLastErr(String lastErr) {
		this.modified[16] = 1;
		this.values[16] = lastErr;
	}
	public String getStatusHistory() {
		return (String)values[17];
	}

	public void setStatusHistory(String statusHistory) {
		this.modified[17] = 1;
		this.values[17] = statusHistory;
	}
	public String getPatUid() {
		return (String)values[18];
	}

	public void setPatUid(String patUid) {
		this.modified[18] = 1;
		this.values[18] = patUid;
	}
	public String getCreationNode() {
		return (String)values[19];
	}

	public void setCreationNode(String creationNode) {
		this.modified[19] = 1;
		this.values[19] = creationNode;
	}
	public String getServiceCfgName() {
		return (String)values[20];
	}

	public void setServiceCfgName(String serviceCfgName) {
		this.modified[20] = 1;
		this.values[20] = serviceCfgName;
	}
	public String getForwardChain() {
		return (String)values[21];
	}

	public void setForwardChain(String forwardChain) {
		this.modified[21] = 1;
		this.values[21] = forwardChain;
	}
	public String getErrorStatus() {
		return (String)values[22];
	}

	public void setErrorStatus(String errorStatus) {
		this.modified[22] = 1;
		this.values[22] = errorStatus;
	}

	public byte[] getErrorObj() {
		return (byte[])values[23];
	}

	public void setErrorObj(byte[] errorObj) {
		this.modified[23] = 1;
		this.values[23] = errorObj;
	}

	public byte[] getProps() {
		return (byte[])values[24];
	}

	public void setProps(byte[] props) {
		this.modified[24] = 1;
		this.values[24] = props;
	}
	/**
	 * Throws NullPointerException when Active has not been set.
	 */
	public int getActiveIntValue() {
		return ((Integer)values[25]).intValue();
	}
	public Integer getActive() {
		return (Integer)values[25];
	}

	public void setActive(int active) {
		this.modified[25] = 1;
		this.values[25] = new Integer(active);
	}
	public void setActive(Integer active) {
		this.modified[25] = 1;
		this.values[25] = active;
	}

		/**
		 * Returns the live array rather than a copy, so writes through it bypass the modified
		 * flags.
		 */
		public Object[] getValues(){
			return values;
		}
		/**
		 * Calls the inherited setAllModifiedFields(true) first and then swaps in the new array.
		 * The modified array is not replaced, so the new array should keep the 26-slot layout the
		 * setters index into.
		 */
		public void setValues(Object[] values){
		    setAllModifiedFields(true);
		    this.values = values;
		}

		/**
		 * Routes a generic value to the typed setter for its tag. Each branch casts, so a value of
		 * the wrong type throws ClassCastException, and any tag outside 0 to 25 throws a plain
		 * Exception naming the tag.
		 */
		public void setDtoValue( int tag, Object value ) throws Exception {
			if (tag==0) this.setPk( (String)value );
			else if (tag==1) this.setUID( (String)value );
			else if (tag==2) this.setStyUid( (String)value );
			else if (tag==3) this.setSerUid( (String)value );
			else if (tag==4) this.setDestination( (String)value );
			else if (tag==5) this.setCreationDateTime( (Long)value );
			else if (tag==6) this.setTransactionID( (String)value );
			else if (tag==7) this.setCalled( (String)value );
			else if (tag==8) this.setCalling( (String)value );
			else if (tag==9) this.setForwardGroup( (String)value );
			else if (tag==10) this.setForwardType( (String)value );
			else if (tag==11) {
				// Integer slots also accept other values by parsing their string form. A Long 3
				// becomes "3" and then 3, and a String "12" becomes 12. A null becomes "null" and
				// throws NumberFormatException, as does any non-integer text or a number outside
				// int range.
				if (value instanceof Integer)
				    this.setRetry( (Integer)value );
				else 
				    this.setRetry( new Integer(value +""));
				}
			else if (tag==12) this.setTouchedDateTime( (Date)value );
			else if (tag==13) this.setOrderStatus( (String)value );
			else if (tag==14) {
				// Same string-parsing fallback as the Retry branch.
				if (value instanceof Integer)
				    this.setInstCnt( (Integer)value );
				else 
				    this.setInstCnt( new Integer(value +""));
				}
			else if (tag==15) this.setDataFile( (byte[])value );
			else if (tag==16) this.setLastErr( (String)value );
			else if (tag==17) this.setStatusHistory( (String)value );
			else if (tag==18) this.setPatUid( (String)value );
			else if (tag==19) this.setCreationNode( (String)value );
			else if (tag==20) this.setServiceCfgName( (String)value );
			else if (tag==21) this.setForwardChain( (String)value );
			else if (tag==22) this.setErrorStatus( (String)value );
			else if (tag==23) this.setErrorObj( (byte[])value );
			else if (tag==24) this.setProps( (byte[])value );
			else if (tag==25) {
				// Same string-parsing fallback as Retry; for example, the String "1" is stored as
				// Integer 1.
				if (value instanceof Integer)
				    this.setActive( (Integer)value );
				else 
				    this.setActive( new Integer(value +""));
				}
			else throw new Exception("Unknown ForwardClientDto Tag:"+tag);
       }
}
