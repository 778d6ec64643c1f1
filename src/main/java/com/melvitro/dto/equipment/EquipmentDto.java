/*
 * Holds one equipment record as fourteen slots in a values array, with a parallel modified array
 * that each typed setter flags before storing. The int constants give each field's slot, and the
 * same numbers serve as tags for setDtoValue and as field keys in the FilterValue entries built by
 * createFilterElement. createFilterElement turns every non-null slot into an equality condition on
 * a fetch element, so a partly filled instance acts as a query by example. The dump methods print
 * every slot as text, and externalization is passed to the base class.
 */
package com.melvitro.dto.equipment;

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
import java.util.Date;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "equipmentDto", namespace = "http://server.wsdl.spirit.com/")
public class EquipmentDto extends DtoBase implements Externalizable {
    /**
     * Slot indexes into values and modified; the getters, setters, setDtoValue and dumpDto use
     * these same numbers as literals, so changing one here means changing it in each of them.
     */
    public static final int Pk = 0;
    public static final int SeriesPk = 1;
    public static final int Manufacturer = 2;
    public static final int InstitutionName = 3;
    public static final int InstitutionAddress = 4;
    public static final int InstitutionDepartmentName = 5;
    public static final int ManufacturersModelName = 6;
    public static final int DeviceSerialNumber = 7;
    public static final int SoftwareVersion = 8;
    public static final int SpatialResolution = 9;
    public static final int DatetimeOfLastCalibration = 10;
    public static final int PixelPaddingValue = 11;
    public static final int UserComment1 = 12;
    public static final int StationName = 13;

    /**
     * Sizes both arrays to fourteen, one entry for each constant from 0 to 13; the dictionary and
     * group indexes are fixed values shared with the other constructor.
     */
    public EquipmentDto() {
        super();
        this.values = new Object[14];
        this.modified = new byte[14];
        this.dtoDictIndex = 17;
        this.dtoGroupIndex = 1;
    }

    /**
     * Stores the given arrays themselves, not copies, so writes through the caller's references
     * and through this object's setters are seen by both. The arrays are not checked: one shorter
     * than fourteen makes the accessors for the missing slots throw
     * ArrayIndexOutOfBoundsException.
     */
    public EquipmentDto(Object[] values, byte[] modified, Object[] childsParents) {
        super();
        this.values = values;
        this.modified = modified;
        this.dtoDictIndex = 17;
        this.dtoGroupIndex = 1;
    }

    /**
     * Getters cast the raw slot, so a slot holding another type, as can happen after setValues or
     * the array constructor, throws ClassCastException here; an unset slot returns null.
     */
    public String getPk() {
        return (String) this.values[0];
    }

    public void setPk(String pk) {
        // Each setter flags its slot in modified before storing, and does so even when the new
        // value is null or equal to the old one.
        this.modified[0] = 1;
        this.values[0] = pk;
    }

    public String getSeriesPk() {
        return (String) this.values[1];
    }

    public void setSeriesPk(String seriesPk) {
        this.modified[1] = 1;
        this.values[1] = seriesPk;
    }

    public String getManufacturer() {
        return (String) this.values[2];
    }

    public void setManufacturer(String manufacturer) {
        this.modified[2] = 1;
        this.values[2] = manufacturer;
    }

    public String getInstitutionName() {
        return (String) this.values[3];
    }

    public void setInstitutionName(String institutionName) {
        this.modified[3] = 1;
        this.values[3] = institutionName;
    }

    public String getInstitutionAddress() {
        return (String) this.values[4];
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.modified[4] = 1;
        this.values[4] = institutionAddress;
    }

    public String getInstitutionDepartmentName() {
        return (String) this.values[5];
    }

    public void setInstitutionDepartmentName(String institutionDepartmentName) {
        this.modified[5] = 1;
        this.values[5] = institutionDepartmentName;
    }

    public String getManufacturersModelName() {
        return (String) this.values[6];
    }

    public void setManufacturersModelName(String manufacturersModelName) {
        this.modified[6] = 1;
        this.values[6] = manufacturersModelName;
    }

    public String getDeviceSerialNumber() {
        return (String) this.values[7];
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.modified[7] = 1;
        this.values[7] = deviceSerialNumber;
    }

    public String getSoftwareVersion() {
        return (String) this.values[8];
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.modified[8] = 1;
        this.values[8] = softwareVersion;
    }

    public String getSpatialResolution() {
        return (String) this.values[9];
    }

    public void setSpatialResolution(String spatialResolution) {
        this.modified[9] = 1;
        this.values[9] = spatialResolution;
    }

    /**
     * Slot 10 is the only Date slot; every other slot is read and written as a String.
     */
    public Date getDatetimeOfLastCalibration() {
        return (Date) this.values[10];
    }

    public void setDatetimeOfLastCalibration(Date datetimeOfLastCalibration) {
        this.modified[10] = 1;
        this.values[10] = datetimeOfLastCalibration;
    }

    public String getPixelPaddingValue() {
        return (String) this.values[11];
    }

    public void setPixelPaddingValue(String pixelPaddingValue) {
        this.modified[11] = 1;
        this.values[11] = pixelPaddingValue;
    }

    public String getUserComment1() {
        return (String) this.values[12];
    }

    public void setUserComment1(String userComment1) {
        this.modified[12] = 1;
        this.values[12] = userComment1;
    }

    public String getStationName() {
        return (String) this.values[13];
    }

    public void setStationName(String stationName) {
        this.modified[13] = 1;
        this.values[13] = stationName;
    }

    @Override
    public Object[] getValues() {
        // Returns the live array, so a caller writing into it changes this object without setting
        // any modified flag.
        return this.values;
    }

    public void setValues(Object[] values) {
        // setAllModifiedFields(true) runs before the new array is assigned; the new array gets no
        // length or type check.
        setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Routes a tag to the typed setter of the same slot, so the slot is also marked modified. For
     * example, tag 10 with a Date calls setDatetimeOfLastCalibration, tag 10 with a String fails
     * with ClassCastException before anything is stored, and null passes every cast and clears the
     * slot. Tags outside 0 to 13 throw a plain Exception naming the tag.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
        if (tag == 0) {
            setPk((String) value);
        } else if (tag == 1) {
            setSeriesPk((String) value);
        } else if (tag == 2) {
            setManufacturer((String) value);
        } else if (tag == 3) {
            setInstitutionName((String) value);
        } else if (tag == 4) {
            setInstitutionAddress((String) value);
        } else if (tag == 5) {
            setInstitutionDepartmentName((String) value);
        } else if (tag == 6) {
            setManufacturersModelName((String) value);
        } else if (tag == 7) {
            setDeviceSerialNumber((String) value);
        } else if (tag == 8) {
            setSoftwareVersion((String) value);
        } else if (tag == 9) {
            setSpatialResolution((String) value);
        } else if (tag == 10) {
            setDatetimeOfLastCalibration((Date) value);
        } else if (tag == 11) {
            setPixelPaddingValue((String) value);
        } else if (tag == 12) {
            setUserComment1((String) value);
        } else if (tag == 13) {
            setStationName((String) value);
        } else {
            throw new Exception("Unknown EquipmentDto Tag:" + tag);
        }
    }

    /**
     * This and the next two methods throw for any index or object, so no child DTO can be read or
     * attached through this class.
     */
    public Object getDto(int dtoDictIndex) throws Exception {
        throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public void addOrSetDto(DtoBase obj) throws Exception {
        // The index is read only to put it in the message.
        short dtoDictIndex = obj.getDtoDictIndex();
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public void setDto(int dtoDictIndex, Object o) throws Exception {
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    /**
     * With a parent element the new element is joined to it; without one a new fetch element is
     * started. Each non-null slot becomes a FilterValue keyed by its slot index with the operator
     * "=", null slots are skipped, and an instance with no values set yields an element with no
     * filter group.
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
        FilterElement fel;
        if (parentfel != null) {
            fel = f.createFetchResultAndRelationJoin(parentfel, new EquipmentDtoHandle());
        } else {
            fel = f.createFetchResultAndRelation(new EquipmentDtoHandle());
        }
        FilterGroup fgrp = null;
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] != null) {
                FilterValue fv = new FilterValue(i, "=", this.values[i]);
                // The first non-null slot opens the group, OR or AND. With isORRelation every later
                // slot opens an OR group of its own, otherwise it is added with setANDValue. For
                // example, with Manufacturer and StationName set and isORRelation true, the element
                // matches Manufacturer OR StationName.
                if (fgrp == null) {
                    if (isORRelation) {
                        fgrp = fel.createORFilterGroup(fv);
                    } else {
                        fgrp = fel.createANDFilterGroup(fv);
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
        return toStringDto(false, false);
    }

    /**
     * Dumps into an in-memory buffer; any exception is printed and the text written before it is
     * still returned, so the result may be partial but is never null.
     */
    public String toStringDto(boolean dumpChilds, boolean dumpAll) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            try {
                dumpDto(out, dumpChilds, dumpAll);
            } finally {
                // Closing a ByteArrayOutputStream has no effect, so out.toString below still
                // returns the written bytes.
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toString();
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try {
            // Starts each top-level dump with a fresh map and prints, rather than throws, any
            // failure from the stream.
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one line per slot in slot order, with a null value shown as 'null' inside the quotes
     * and the Date slot in Date.toString form. Text is encoded with the platform default charset,
     * the same one toStringDto uses to decode it.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
        out.write("*********************** d u m p D t o EquipmentDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '" + this.values[0] + "'\n").getBytes());
        out.write(("********  seriesPk = '" + this.values[1] + "'\n").getBytes());
        out.write(("********  manufacturer = '" + this.values[2] + "'\n").getBytes());
        out.write(("********  institutionName = '" + this.values[3] + "'\n").getBytes());
        out.write(("********  institutionAddress = '" + this.values[4] + "'\n").getBytes());
        out.write(("********  institutionDepartmentName = '" + this.values[5] + "'\n").getBytes());
        out.write(("********  manufacturersModelName = '" + this.values[6] + "'\n").getBytes());
        out.write(("********  deviceSerialNumber = '" + this.values[7] + "'\n").getBytes());
        out.write(("********  SoftwareVersion = '" + this.values[8] + "'\n").getBytes());
        out.write(("********  spatialResolution = '" + this.values[9] + "'\n").getBytes());
        out.write(("********  datetimeOfLastCalibration = '" + this.values[10] + "'\n").getBytes());
        out.write(("********  pixelPaddingValue = '" + this.values[11] + "'\n").getBytes());
        out.write(("********  userComment1 = '" + this.values[12] + "'\n").getBytes());
        out.write(("********  stationName = '" + this.values[13] + "'\n").getBytes());
        // Records this type's name as a key in the shared map, with a null value.
        map.put("EquipmentDto", null);
        if ((dumpChilds || dumpAll) && !dumpAll) {
            dumpChilds = false;
        }
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Leaves the stream content to the base class and only flushes afterwards, so data
        // buffered by the ObjectOutput is passed on before this method returns.
        super.writeExternal(out);
        out.flush();
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads through the base class alone, matching writeExternal, which adds nothing of its
        // own to the stream.
        super.readExternal(in);
    }
}
