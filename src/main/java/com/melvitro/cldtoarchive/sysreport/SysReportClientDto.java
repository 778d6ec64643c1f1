/*
 * Holds one system report record of twenty fields. The fields sit in a positional Object array,
 * and a parallel byte array holds one modified flag per field. Both arrays are indexed by the
 * public int constants. Typed getters cast a slot, and each setter sets that slot's flag to 1
 * before storing the value. setDtoValue lets generic code fill the record by field index: it sends
 * each index to the matching typed setter, so values written that way are flagged too. The
 * LimitReport field is read and written through DtoUtil conversion helpers rather than a plain
 * cast.
 */
package com.melvitro.cldtoarchive.sysreport;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldto.base.shared.DtoUtil;

import java.io.Serializable;

public class SysReportClientDto extends ClientDtoBase implements Serializable {
    // Field indexes into values/modified
    public static final int Pk = 0;
    /**
     * Each constant is the slot number in both values and modified, so the two arrays must stay
     * aligned. Adding a field needs a new constant, a larger size in the no-argument constructor
     * and a new branch in setDtoValue.
     */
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
     * Both arrays get length 20, which covers indexes 0 to 19, so every field starts as null and
     * unflagged. The dictionary index 46 and group index 1 are fixed for this class.
     */
    public SysReportClientDto() {
        super();
        values = new Object[20];
        modified = new byte[20];
        dtoDictIndex = 46;
        dtoGroupIndex = 1;
    }

    /**
     * Adopts the caller's arrays as given, without checking their length. Any accessor whose index
     * lies past the end of a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public SysReportClientDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 46;
        dtoGroupIndex = 1;
    }

    /**
     * Takes values, flags, child links, child end index and dictionary index from the source dto,
     * so the dictionary index follows the source rather than the fixed 46. Only the group index is
     * forced to 1.
     */
    public SysReportClientDto(ClientDtoBase dto) {
        this.values = dto.getValues();
        this.modified = dto.getModified();
        this.childsParents = dto.getChildsParents();
        this.childEndIndex = dto.getChildEndIndex();
        this.dtoDictIndex = dto.getDtoDictIndex();
        dtoGroupIndex = 1;
    }

    /**
     * Each getter casts its slot to the declared type. It returns null for a slot never set, and
     * throws ClassCastException if another type was stored there, for example through setValues.
     */
    public String getPk() {
        return (String) values[Pk];
    }

    /**
     * Each setter sets the flag before writing and never clears it. Storing a value equal to the
     * current one, or null, still marks the field as modified.
     */
    public void setPk(String value) {
        this.modified[Pk] = (byte) 1;
        this.values[Pk] = value;
    }

    public Long getCreationDateTime() {
        return (Long) values[CreationDateTime];
    }

    public void setCreationDateTime(Long value) {
        this.modified[CreationDateTime] = (byte) 1;
        this.values[CreationDateTime] = value;
    }

    public String getCreaNode() {
        return (String) values[CreaNode];
    }

    public void setCreaNode(String value) {
        this.modified[CreaNode] = (byte) 1;
        this.values[CreaNode] = value;
    }

    public byte[] getReport() {
        return (byte[]) values[Report];
    }

    public void setReport(byte[] value) {
        this.modified[Report] = (byte) 1;
        this.values[Report] = value;
    }

    /**
     * LimitReport has three readers, and all of them convert the stored slot through DtoUtil
     * instead of casting: a primitive boolean, an int form, and a Boolean wrapper.
     */
    public boolean isLimitReportBooleanValue() {
        return DtoUtil.toBoolean01(values[LimitReport]);
    }

    public int isLimitReportIntValue() {
        return DtoUtil.getIntBoolean01(values[LimitReport]);
    }

    public Boolean isLimitReport() {
        return DtoUtil.getBigBoolean01(values[LimitReport]);
    }

    /**
     * The primitive boolean and int overloads both go through DtoUtil.getBigBoolean, so the slot
     * holds whatever that helper returns, not the raw argument.
     */
    public void setLimitReport(boolean bool) {
        this.modified[LimitReport] = (byte) 1;
        this.values[LimitReport] = DtoUtil.getBigBoolean(bool);
    }

    public void setLimitReport(int bool) {
        this.modified[LimitReport] = (byte) 1;
        this.values[LimitReport] = DtoUtil.getBigBoolean(bool);
    }

    /**
     * Accepts an untyped value and converts it with getBigBoolean01. setDtoValue uses this path
     * for every LimitReport value that is not already a Boolean.
     */
    public void setLimitReport01(Object bool) {
        this.modified[LimitReport] = (byte) 1;
        this.values[LimitReport] = DtoUtil.getBigBoolean01(bool);
    }

    /**
     * Same as setLimitReport01, but the conversion goes through getBigBooleanTrueFalse, so the
     * value is read under that helper's rules.
     */
    public void setLimitReportTrueFalse(Object bool) {
        this.modified[LimitReport] = (byte) 1;
        this.values[LimitReport] = DtoUtil.getBigBooleanTrueFalse(bool);
    }

    /**
     * The only LimitReport writer that stores its argument unconverted, including null.
     */
    public void setLimitReport(Boolean value) {
        this.modified[LimitReport] = (byte) 1;
        this.values[LimitReport] = value;
    }

    public String getReportName() {
        return (String) values[ReportName];
    }

    public void setReportName(String value) {
        this.modified[ReportName] = (byte) 1;
        this.values[ReportName] = value;
    }

    public String getServerGroup() {
        return (String) values[ServerGroup];
    }

    public void setServerGroup(String value) {
        this.modified[ServerGroup] = (byte) 1;
        this.values[ServerGroup] = value;
    }

    public String getLoadNode() {
        return (String) values[LoadNode];
    }

    public void setLoadNode(String value) {
        this.modified[LoadNode] = (byte) 1;
        this.values[LoadNode] = value;
    }

    public String getLoadNodeName() {
        return (String) values[LoadNodeName];
    }

    public void setLoadNodeName(String value) {
        this.modified[LoadNodeName] = (byte) 1;
        this.values[LoadNodeName] = value;
    }

    public String getLoadNodeRoute() {
        return (String) values[LoadNodeRoute];
    }

    public void setLoadNodeRoute(String value) {
        this.modified[LoadNodeRoute] = (byte) 1;
        this.values[LoadNodeRoute] = value;
    }

    public Long getInsertTime() {
        return (Long) values[InsertTime];
    }

    public void setInsertTime(Long value) {
        this.modified[InsertTime] = (byte) 1;
        this.values[InsertTime] = value;
    }

    public String getCntLimitReached() {
        return (String) values[CntLimitReached];
    }

    public void setCntLimitReached(String value) {
        this.modified[CntLimitReached] = (byte) 1;
        this.values[CntLimitReached] = value;
    }

    public String getFsLimitReached() {
        return (String) values[FsLimitReached];
    }

    public void setFsLimitReached(String value) {
        this.modified[FsLimitReached] = (byte) 1;
        this.values[FsLimitReached] = value;
    }

    public String getFqLimitReached() {
        return (String) values[FqLimitReached];
    }

    public void setFqLimitReached(String value) {
        this.modified[FqLimitReached] = (byte) 1;
        this.values[FqLimitReached] = value;
    }

    public String getLogLimitReached() {
        return (String) values[LogLimitReached];
    }

    public void setLogLimitReached(String value) {
        this.modified[LogLimitReached] = (byte) 1;
        this.values[LogLimitReached] = value;
    }

    public String getMemLimitReached() {
        return (String) values[MemLimitReached];
    }

    public void setMemLimitReached(String value) {
        this.modified[MemLimitReached] = (byte) 1;
        this.values[MemLimitReached] = value;
    }

    public String getLoadLimitReached() {
        return (String) values[LoadLimitReached];
    }

    public void setLoadLimitReached(String value) {
        this.modified[LoadLimitReached] = (byte) 1;
        this.values[LoadLimitReached] = value;
    }

    public String getLogInfo() {
        return (String) values[LogInfo];
    }

    public void setLogInfo(String value) {
        this.modified[LogInfo] = (byte) 1;
        this.values[LogInfo] = value;
    }

    public String getFqInfo() {
        return (String) values[FqInfo];
    }

    public void setFqInfo(String value) {
        this.modified[FqInfo] = (byte) 1;
        this.values[FqInfo] = value;
    }

    public String getInfo() {
        return (String) values[Info];
    }

    public void setInfo(String value) {
        this.modified[Info] = (byte) 1;
        this.values[Info] = value;
    }

    /**
     * Returns the live array itself. Writes made through it bypass the modified flags, unlike the
     * typed setters.
     */
    @Override
    public Object[] getValues() {
        return values;
    }

    /**
     * Flags every field as modified before swapping in the new array, even fields whose values did
     * not change. The new array must follow the same twenty-slot layout for the accessors to keep
     * working.
     */
    public void setValues(Object[] go) {
        setAllModifiedFields(true);
        this.values = go;
    }

    /**
     * Compares the tag against each constant in turn and calls the matching typed setter, so the
     * value is cast and the field flagged exactly as a direct call would do. For example, tag 5
     * with a String calls setReportName. Tag 5 with a Long throws ClassCastException, and tag 20
     * or any other unmatched number throws the checked Exception naming the tag.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
        if (tag == SysReportClientDto.Pk) setPk((String) value);
        else
            if (tag == SysReportClientDto.CreationDateTime) setCreationDateTime((Long) value);
            else
                if (tag == SysReportClientDto.CreaNode) setCreaNode((String) value);
                else
                    if (tag == SysReportClientDto.Report) setReport((byte[]) value);
                    else
                        if (tag == SysReportClientDto.LimitReport) {
                            // A Boolean is stored as it is. Any other object, null included, goes
                            // through setLimitReport01 for conversion.
                            if (value instanceof Boolean) setLimitReport((Boolean) value); else setLimitReport01(value);
                        }
                        else
                            if (tag == SysReportClientDto.ReportName) setReportName((String) value);
                            else
                                if (tag == SysReportClientDto.ServerGroup) setServerGroup((String) value);
                                else
                                    if (tag == SysReportClientDto.LoadNode) setLoadNode((String) value);
                                    else
                                        if (tag == SysReportClientDto.LoadNodeName) setLoadNodeName((String) value);
                                        else
                                            if (tag == SysReportClientDto.LoadNodeRoute) setLoadNodeRoute((String) value);
                                            else
                                                if (tag == SysReportClientDto.InsertTime) setInsertTime((Long) value);
                                                else
                                                    if (tag == SysReportClientDto.CntLimitReached) setCntLimitReached((String) value);
                                                    else
                                                        if (tag == SysReportClientDto.FsLimitReached) setFsLimitReached((String) value);
                                                        else
                                                            if (tag == SysReportClientDto.FqLimitReached) setFqLimitReached((String) value);
                                                            else
                                                                if (tag == SysReportClientDto.LogLimitReached) setLogLimitReached((String) value);
                                                                else
                                                                    if (tag == SysReportClientDto.MemLimitReached) setMemLimitReached((String) value);
                                                                    else
                                                                        if (tag == SysReportClientDto.LoadLimitReached) setLoadLimitReached((String) value);
                                                                        else
                                                                            if (tag == SysReportClientDto.LogInfo) setLogInfo((String) value);
                                                                            else
                                                                                if (tag == SysReportClientDto.FqInfo) setFqInfo((String) value);
                                                                                else
                                                                                    if (tag == SysReportClientDto.Info) setInfo((String) value);
                                                                                    else throw new Exception("Unknown SysReportClientDto Tag:" + tag);
    }

}
