/*
 * Holds one system report record as twenty positional slots in the values array inherited from
 * DtoBase, with a parallel modified array that gets a 1 whenever a slot is written through a
 * setter. Typed accessors, the tag-driven setDtoValue and setValues all write into the same slots,
 * so the tag constants double as array indexes. createFilterElement turns every non-null slot into
 * an equality condition for a query, dumpDto and toString print the slots as text, and
 * externalization is left entirely to the base class.
 */
package com.melvitro.dto.sysreport;

import com.melvitro.cldto.base.shared.DtoUtil;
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
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "sysReportDto", namespace = "http://server.wsdl.spirit.com/")
public class SysReportDto extends DtoBase implements Externalizable {

	/**
	 * Each tag is the slot index used by the matching getter and setter, by setDtoValue, and as
	 * the field number in the FilterValue that createFilterElement builds, so renumbering one
	 * breaks all four.
	 */
	public static final int Pk = 0;
	public static final int CreationDateTime = 1;
	public static final int CreaNode = 2;
	public static final int Report = 3;
	public static final int LimitReport = 4;
	public static final int ReportName = 5;
	public static final int ServerGroup = 6;
	public static final int LoadNode = 7;
	public static final int LoadNodeName = 8;
	public static final int LoadNodeRoute = 9;
	public static final int InsertTime = 10;
	public static final int CntLimitReached = 11;
	public static final int FsLimitReached = 12;
	public static final int FqLimitReached = 13;
	public static final int LogLimitReached = 14;
	public static final int MemLimitReached = 15;
	public static final int LoadLimitReached = 16;
	public static final int LogInfo = 17;
	public static final int FqInfo = 18;
	public static final int Info = 19;

	/**
	 * Both arrays get twenty entries, one per tag from Pk to Info; both constructors set the same
	 * dictionary and group indexes so the instance reports the same identity however it was built.
	 */
	public SysReportDto() {
		values = new Object[20];
		modified = new byte[20];
		dtoDictIndex = (short)46;
		dtoGroupIndex = 1;
	}

	/**
	 * The given arrays are kept by reference, not copied, and must have at least twenty entries
	 * because the accessors index up to 19.
	 */
	public SysReportDto(Object[] values,byte[] modified, Object[] childParents) {
		this.values = values;
		this.modified = modified;
		dtoDictIndex = (short)46;
		dtoGroupIndex = 1;
	}





	// access to the values in the values array

	public String getPk() {
		return (String)values[0];
	}

	public void setPk(String pk) {
		// Every setter raises the slot's modified flag before storing, even when the new value
		// equals the old one or is null.
		modified[0] = (byte) 1;
		values[0] = pk;
	}

	public Long getCreationDateTime() {
		return (Long)values[1];
	}

	public void setCreationDateTime(Long creationDateTime) {
		modified[1] = (byte) 1;
		values[1] = creationDateTime;
	}

	public String getCreaNode() {
		return (String)values[2];
	}

	public void setCreaNode(String creaNode) {
		modified[2] = (byte) 1;
		values[2] = creaNode;
	}

	public byte[] getReport() {
		return (byte[])values[3];
	}

	public void setReport(byte[] report) {
		modified[3] = (byte) 1;
		values[3] = report;
	}

	public boolean isLimitReportBooleanValue() {
		// The three LimitReport getters read the same slot and only differ in the type DtoUtil
		// converts it to.
		return DtoUtil.toBoolean01(values[4]);
	}

	public int isLimitReportIntValue() {
		return DtoUtil.getIntBoolean01(values[4]);
	}

	public Boolean isLimitReport() {
		return DtoUtil.getBigBoolean01(values[4]);
	}

	public void setLimitReport(boolean bool) {
		modified[4] = (byte) 1;
		// The boolean and int overloads store a Boolean built by DtoUtil, so the slot keeps one
		// type whatever form the caller used.
		values[4] = DtoUtil.getBigBoolean(bool);
	}

	public void setLimitReport(int bool) {
		modified[4] = (byte) 1;
		values[4] = DtoUtil.getBigBoolean(bool);
	}

	public void setLimitReport01(Object  bool) {
		modified[4] = (byte) 1;
		values[4] = DtoUtil.getBigBoolean01(bool);
	}

	public void setLimitReportTrueFalse(Object bool) {
		modified[4] = (byte) 1;
		values[4] = DtoUtil.getBigBooleanTrueFalse(bool);
	}

	public void setLimitReport(Boolean limitReport) {
		modified[4] = (byte) 1;
		// A Boolean is stored as given, null included.
		values[4] = limitReport;
	}

	public String getReportName() {
		return (String)values[5];
	}

	public void setReportName(String reportName) {
		modified[5] = (byte) 1;
		values[5] = reportName;
	}

	public String getServerGroup() {
		return (String)values[6];
	}

	public void setServerGroup(String serverGroup) {
		modified[6] = (byte) 1;
		values[6] = serverGroup;
	}

	public String getLoadNode() {
		return (String)values[7];
	}

	public void setLoadNode(String loadNode) {
		modified[7] = (byte) 1;
		values[7] = loadNode;
	}

	public String getLoadNodeName() {
		return (String)values[8];
	}

	public void setLoadNodeName(String loadNodeName) {
		modified[8] = (byte) 1;
		values[8] = loadNodeName;
	}

	public String getLoadNodeRoute() {
		return (String)values[9];
	}

	public void setLoadNodeRoute(String loadNodeRoute) {
		modified[9] = (byte) 1;
		values[9] = loadNodeRoute;
	}

	public Long getInsertTime() {
		return (Long)values[10];
	}

	public void setInsertTime(Long insertTime) {
		modified[10] = (byte) 1;
		values[10] = insertTime;
	}

	public String getCntLimitReached() {
		return (String)values[11];
	}

	public void setCntLimitReached(String cntLimitReached) {
		modified[11] = (byte) 1;
		values[11] = cntLimitReached;
	}

	public String getFsLimitReached() {
		return (String)values[12];
	}

	public void setFsLimitReached(String fsLimitReached) {
		modified[12] = (byte) 1;
		values[12] = fsLimitReached;
	}

	public String getFqLimitReached() {
		return (String)values[13];
	}

	public void setFqLimitReached(String fqLimitReached) {
		modified[13] = (byte) 1;
		values[13] = fqLimitReached;
	}

	public String getLogLimitReached() {
		return (String)values[14];
	}

	public void setLogLimitReached(String logLimitReached) {
		modified[14] = (byte) 1;
		values[14] = logLimitReached;
	}

	public String getMemLimitReached() {
		return (String)values[15];
	}

	public void setMemLimitReached(String memLimitReached) {
		modified[15] = (byte) 1;
		values[15] = memLimitReached;
	}

	public String getLoadLimitReached() {
		return (String)values[16];
	}

	public void setLoadLimitReached(String loadLimitReached) {
		modified[16] = (byte) 1;
		values[16] = loadLimitReached;
	}

	public String getLogInfo() {
		return (String)values[17];
	}

	public void setLogInfo(String logInfo) {
		modified[17] = (byte) 1;
		values[17] = logInfo;
	}

	public String getFqInfo() {
		return (String)values[18];
	}

	public void setFqInfo(String fqInfo) {
		modified[18] = (byte) 1;
		values[18] = fqInfo;
	}

	public String getInfo() {
		return (String)values[19];
	}

	public void setInfo(String info) {
		modified[19] = (byte) 1;
		values[19] = info;
	}


	public Object[] getValues() {
		// The live array is returned, so writes into it bypass the modified flags.
		return values;
	}

	public void setValues(Object[] values) {
		// All flags are raised before the array is swapped, marking every field as changed.
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * Each branch casts the value to the slot's type, so a value of the wrong type fails with
	 * ClassCastException before the flag is touched.
	 */
	public void setDtoValue(int tag,Object value) throws Exception {
		if (tag == Pk) {
			setPk((String)value);
		}
		else if (tag == CreationDateTime) {
			setCreationDateTime((Long)value);
		}
		else if (tag == CreaNode) {
			setCreaNode((String)value);
		}
		else if (tag == Report) {
			setReport((byte[])value);
		}
		else if (tag == LimitReport) {
			// A Boolean goes straight into the slot; any other value is converted by
			// setLimitReport01.
			if(value instanceof Boolean) {
				setLimitReport((Boolean)value);
			}
			else {
				setLimitReport01(value);
			}
		}
		else if (tag == ReportName) {
			setReportName((String)value);
		}
		else if (tag == ServerGroup) {
			setServerGroup((String)value);
		}
		else if (tag == LoadNode) {
			setLoadNode((String)value);
		}
		else if (tag == LoadNodeName) {
			setLoadNodeName((String)value);
		}
		else if (tag == LoadNodeRoute) {
			setLoadNodeRoute((String)value);
		}
		else if (tag == InsertTime) {
			setInsertTime((Long)value);
		}
		else if (tag == CntLimitReached) {
			setCntLimitReached((String)value);
		}
		else if (tag == FsLimitReached) {
			setFsLimitReached((String)value);
		}
		else if (tag == FqLimitReached) {
			setFqLimitReached((String)value);
		}
		else if (tag == LogLimitReached) {
			setLogLimitReached((String)value);
		}
		else if (tag == MemLimitReached) {
			setMemLimitReached((String)value);
		}
		else if (tag == LoadLimitReached) {
			setLoadLimitReached((String)value);
		}
		else if (tag == LogInfo) {
			setLogInfo((String)value);
		}
		else if (tag == FqInfo) {
			setFqInfo((String)value);
		}
		else if (tag == Info) {
			setInfo((String)value);
		}
		else {
			// Tags outside 0 to 19 end here rather than being ignored.
			throw new Exception("Unknown SysReportDto Tag:" + tag );
		}		
	}

	public Object getDto(int dtoDictIndex) throws Exception {
		// This DTO resolves no child DTOs, so this method and the two after it always throw for
		// any index.
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}
	public void addOrSetDto(DtoBase obj) throws Exception {
		// A null obj fails with NullPointerException here, before the exception below is built.
		short dtoDictIndex = obj.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}
	public void setDto(int dtoDictIndex, Object obj) throws Exception {
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	// fill the filter with setting of Dto
	public FilterElement createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation) {
		FilterElement fel;
		if (parentfel != null) {
			// With a parent element the new fetch is joined to it; without one it becomes a
			// top-level fetch.
			fel = f.createFetchResultAndRelationJoin(parentfel,new SysReportDtoHandle() );
		}
		else {
			fel = f.createFetchResultAndRelation(new SysReportDtoHandle() );
		}
		FilterGroup fgrp = null;
		// Slots are visited in tag order and only non-null ones become conditions, so an empty DTO
		// yields an element with no filter group at all.
		for(int i=0;i<values.length;i++) {
			if (values[i] != null) {
				FilterValue fv = new FilterValue(i,"=",values[i]);
				// The first condition creates the group; later ones either open another OR group
				// on the element or join the existing AND group. Example: with Pk and ReportName
				// set, AND mode gives one group with two values, OR mode gives two separate OR
				// groups.
				if (fgrp == null) {
					if (isORRelation) {
						fgrp = fel.createORFilterGroup(fv);
					}
					else {
						fgrp = fel.createANDFilterGroup(fv);
					}
				}
				else if (isORRelation) {
					fel.createORFilterGroup(fv);
				}
				else {
					fgrp.setANDValue(fv);
				}
			}
		}
		return fel;
	}

	public String toString() {
		return toStringDto(false,false);
	}

	public String toStringDto(boolean dumpChilds, boolean dumpAll) {
		// The stream is closed in finally and any exception is only printed, so the returned
		// string holds whatever was written before a failure.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			try {
				dumpDto(out,dumpChilds,dumpAll);
			} finally {
				out.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return out.toString();
	}

	public void dumpDto(OutputStream out,boolean dumpChilds, boolean dumpAll) {
		try {
			// A fresh map is passed for each top-level dump; failures are printed, not thrown.
			dumpDto(out,dumpChilds,dumpAll,new HashMap());
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void dumpDto(OutputStream out,boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception { 
		// Text is encoded with the platform default charset, which toStringDto's out.toString also
		// uses to decode it.
		out.write("*********************** d u m p D t o SysReportDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '" + values[0] +      "'\n").getBytes());
		out.write(("********  CreationDateTime = '" + values[1] +      "'\n").getBytes());
		out.write(("********  creaNode = '" + values[2] +      "'\n").getBytes());
		// The report slot holds a byte array, so concatenation prints the array's type-and-hash
		// form, not its contents.
		out.write(("********  report = '" + values[3] +      "'\n").getBytes());
		out.write(("********  limitReport = '" + values[4] +      "'\n").getBytes());
		out.write(("********  reportName = '" + values[5] +      "'\n").getBytes());
		out.write(("********  serverGroup = '" + values[6] +      "'\n").getBytes());
		out.write(("********  loadNode = '" + values[7] +      "'\n").getBytes());
		out.write(("********  loadNodeName = '" + values[8] +      "'\n").getBytes());
		out.write(("********  loadNodeRoute = '" + values[9] +      "'\n").getBytes());
		out.write(("********  insertTime = '" + values[10] +      "'\n").getBytes());
		out.write(("********  cntLimitReached = '" + values[11] +      "'\n").getBytes());
		out.write(("********  fsLimitReached = '" + values[12] +      "'\n").getBytes());
		out.write(("********  fqLimitReached = '" + values[13] +      "'\n").getBytes());
		out.write(("********  logLimitReached = '" + values[14] +      "'\n").getBytes());
		out.write(("********  memLimitReached = '" + values[15] +      "'\n").getBytes());
		out.write(("********  loadLimitReached = '" + values[16] +      "'\n").getBytes());
		out.write(("********  logInfo = '" + values[17] +      "'\n").getBytes());
		out.write(("********  fqInfo = '" + values[18] +      "'\n").getBytes());
		out.write(("********  Info = '" + values[19] +      "'\n").getBytes());
		// Records under the key SysReportDto that this type was dumped, with a null value.
		map.put("SysReportDto",null);
		if ((dumpChilds || dumpAll) && ! dumpAll ) dumpChilds = false;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// All slot data is written by the base class; the flush only pushes buffered output on.
		super.writeExternal(out);
		out.flush();
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads exactly what the base writeExternal wrote, so both overrides must stay paired.
		super.readExternal(in);
	}


}
