/*
 * A data object that holds fifteen fields in the positional `values` array and sets a matching
 * flag in the parallel `modified` array whenever a setter runs. It keeps two child lists and one
 * parent reference in `childsParents`. The integer constants index those arrays, so `setDtoValue`,
 * `createFilterElement` and `dumpDto` all reach fields by position. Generic access to related
 * objects uses the dictionary numbers 39, 40 and 34, which `childsParentsDictMap` pairs in order
 * with the three `childsParents` slots. The related objects are written after the base state by
 * `writeExternal` and read back in the same order by `readExternal`.
 */
package com.melvitro.dto.sps;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.rp.RpDto;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Mapped to XML by JAXB under this namespace and type name; `getRp` carries `XmlTransient`, so the
 * parent reference is kept out of that mapping.
 */
@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "spsDto")
public class SpsDto extends DtoBase implements Externalizable {

    /**
     * Field positions 0 to 14 index both `values` and `modified`, so any new field needs the next
     * number and both constructors' arrays must grow to match.
     */
    public static final int Pk = 0;
    public static final int RpPk = 1;
    public static final int SpsStationAET = 2;
    public static final int SpsStationName = 3;
    public static final int SpsLoc = 4;
    public static final int SpsStartDateTime = 5;
    public static final int SpsEndDateTime = 6;
    public static final int SpsPerfPhysicianName = 7;
    public static final int SpsDesc = 8;
    public static final int SpsID = 9;
    public static final int SpsStatus = 10;
    public static final int SpsComments = 11;
    public static final int Modality = 12;
    public static final int ReqConAgent = 13;
    public static final int PreMedication = 14;
    /**
     * child name: SpsPhysician
     *
     */
    public static final int Child_SpsPhysician = 0;

    /**
     * child name: SpsProt
     *
     */
    public static final int Child_SpsProt = 1;

    /**
     * parent name: rp
     */
    public static final int Parent_rp = 2;

    public SpsDto() {
        // The length 15 is the highest field index (`PreMedication` = 14) plus one; a shorter
        // array would make the matching getter or setter throw `ArrayIndexOutOfBoundsException`.
        values = new Object[15];
        modified = new byte[15];
        // Slot order must follow `Child_SpsPhysician` (0), `Child_SpsProt` (1) and `Parent_rp`
        // (2); the child lists start empty so `add` and `remove` work at once, while the parent
        // starts null.
        childsParents = new Object[]{
            new java.util.ArrayList<SpsPhysicianDto>(), // Child_SpsPhysician
            new java.util.ArrayList<SpsProtDto>(), // Child_SpsProt
            null // Parent_rp
        };
        // Dictionary numbers by slot: 39 for the first child list, 40 for the second and 34 for
        // the parent, the same numbers tested in `getDto`, `addOrSetDto` and `setDto`.
        childsParentsDictMap = new short[]{39, 40, 34};
        // The value 2 is where the child slots (0 and 1) end and the parent slot begins.
        childEndIndex = 2;
        // This object's own number in the same numbering that `getDto` and `addOrSetDto` use for
        // related objects.
        dtoDictIndex = 38;
        dtoGroupIndex = 1;
    }

    /**
     * The arrays are stored as given, not copied, so the caller and this object share them; their
     * lengths are not checked, and only `childsParents` gets a fallback when null.
     */
    public SpsDto(Object[] values, byte[] modified, Object childsParents[]) {
        this.values = values;
        this.modified = modified;
        if (childsParents != null) {
            this.childsParents = childsParents;
        } else {
            this.childsParents = new Object[]{
                new java.util.ArrayList<SpsPhysicianDto>(), // Child_SpsPhysician
                new java.util.ArrayList<SpsProtDto>(), // Child_SpsProt
                null // Parent_rp
            };
        }
        childsParentsDictMap = new short[]{39, 40, 34};
        childEndIndex = 2;
        dtoDictIndex = 38;
        dtoGroupIndex = 1;
    }

    public String getPk() {
        // Each getter casts its slot to `String`, so a non-string placed through `setValues`
        // throws `ClassCastException` here.
        return (String) values[Pk];
    }

    public void setPk(String pk) {
        // Each setter flags its field in `modified` before storing the value, so even setting null
        // or an unchanged value counts as a change.
        modified[Pk] = 1;
        values[Pk] = pk;
    }

    public String getRpPk() {
        return (String) values[RpPk];
    }

    public void setRpPk(String rpPk) {
        modified[RpPk] = 1;
        values[RpPk] = rpPk;
    }

    public String getSpsStationAET() {
        return (String) values[SpsStationAET];
    }

    public void setSpsStationAET(String spsStationAET) {
        modified[SpsStationAET] = 1;
        values[SpsStationAET] = spsStationAET;
    }

    public String getSpsStationName() {
        return (String) values[SpsStationName];
    }

    public void setSpsStationName(String spsStationName) {
        modified[SpsStationName] = 1;
        values[SpsStationName] = spsStationName;
    }

    public String getSpsLoc() {
        return (String) values[SpsLoc];
    }

    public void setSpsLoc(String spsLoc) {
        modified[SpsLoc] = 1;
        values[SpsLoc] = spsLoc;
    }

    public String getSpsStartDateTime() {
        return (String) values[SpsStartDateTime];
    }

    public void setSpsStartDateTime(String spsStartDateTime) {
        modified[SpsStartDateTime] = 1;
        values[SpsStartDateTime] = spsStartDateTime;
    }

    public String getSpsEndDateTime() {
        return (String) values[SpsEndDateTime];
    }

    public void setSpsEndDateTime(String spsEndDateTime) {
        modified[SpsEndDateTime] = 1;
        values[SpsEndDateTime] = spsEndDateTime;
    }

    public String getSpsPerfPhysicianName() {
        return (String) values[SpsPerfPhysicianName];
    }

    public void setSpsPerfPhysicianName(String spsPerfPhysicianName) {
        modified[SpsPerfPhysicianName] = 1;
        values[SpsPerfPhysicianName] = spsPerfPhysicianName;
    }

    public String getSpsDesc() {
        return (String) values[SpsDesc];
    }

    public void setSpsDesc(String spsDesc) {
        modified[SpsDesc] = 1;
        values[SpsDesc] = spsDesc;
    }

    public String getSpsID() {
        return (String) values[SpsID];
    }

    public void setSpsID(String spsID) {
        modified[SpsID] = 1;
        values[SpsID] = spsID;
    }

    public String getSpsStatus() {
        return (String) values[SpsStatus];
    }

    public void setSpsStatus(String spsStatus) {
        modified[SpsStatus] = 1;
        values[SpsStatus] = spsStatus;
    }

    public String getSpsComments() {
        return (String) values[SpsComments];
    }

    public void setSpsComments(String spsComments) {
        modified[SpsComments] = 1;
        values[SpsComments] = spsComments;
    }

    public String getModality() {
        return (String) values[Modality];
    }

    public void setModality(String modality) {
        modified[Modality] = 1;
        values[Modality] = modality;
    }

    public String getReqConAgent() {
        return (String) values[ReqConAgent];
    }

    public void setReqConAgent(String reqConAgent) {
        modified[ReqConAgent] = 1;
        values[ReqConAgent] = reqConAgent;
    }

    public String getPreMedication() {
        return (String) values[PreMedication];
    }

    public void setPreMedication(String preMedication) {
        modified[PreMedication] = 1;
        values[PreMedication] = preMedication;
    }

    @Override
    public Object[] getValues() {
        return this.values;
    }

    /**
     * Every field is marked modified first; then the whole array is replaced without a length
     * check, so it must still hold at least 15 entries.
     */
    public void setValues(Object[] values) {
        setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Dispatches a field position to its typed setter, which also sets the modified flag; for
     * example, tag 9 with "A1" calls `setSpsID` and sets `modified[9]` to 1. A non-string value
     * throws `ClassCastException`, and any tag outside 0 to 14 throws.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
        if (tag == Pk) {
            setPk((String) value);
        } else if (tag == RpPk) {
            setRpPk((String) value);
        } else if (tag == SpsStationAET) {
            setSpsStationAET((String) value);
        } else if (tag == SpsStationName) {
            setSpsStationName((String) value);
        } else if (tag == SpsLoc) {
            setSpsLoc((String) value);
        } else if (tag == SpsStartDateTime) {
            setSpsStartDateTime((String) value);
        } else if (tag == SpsEndDateTime) {
            setSpsEndDateTime((String) value);
        } else if (tag == SpsPerfPhysicianName) {
            setSpsPerfPhysicianName((String) value);
        } else if (tag == SpsDesc) {
            setSpsDesc((String) value);
        } else if (tag == SpsID) {
            setSpsID((String) value);
        } else if (tag == SpsStatus) {
            setSpsStatus((String) value);
        } else if (tag == SpsComments) {
            setSpsComments((String) value);
        } else if (tag == Modality) {
            setModality((String) value);
        } else if (tag == ReqConAgent) {
            setReqConAgent((String) value);
        } else if (tag == PreMedication) {
            setPreMedication((String) value);
        } else {
            throw new Exception("Unknown SpsDto Tag:" + tag);
        }
    }

    /**
     * get the internal list of ArrayList<SpsPhysicianDto>
     *
     */
    public ArrayList<SpsPhysicianDto> getSpsPhysician() {
        // Returns the live list rather than a copy, so changes made through it change this object.
        return (ArrayList<SpsPhysicianDto>) childsParents[Child_SpsPhysician];
    }

    /**
     * set the internal list of ArrayList<SpsPhysicianDto>
     *
     */
    public void setSpsPhysician(ArrayList<SpsPhysicianDto> spsPhysician) {
        // Replaces the list outright; passing null makes the add and remove methods below throw
        // `NullPointerException`.
        childsParents[Child_SpsPhysician] = spsPhysician;
    }

    /**
     * add a new child SpsPhysicianDto to the intenal list
     *
     */
    public void addSpsPhysician(SpsPhysicianDto spsPhysician) {
        ((ArrayList) childsParents[Child_SpsPhysician]).add(spsPhysician);
    }

    /**
     * removes the child SpsPhysicianDto from the intenal list
     *
     */
    public void removeSpsPhysician(SpsPhysicianDto spsPhysician) {
        ((ArrayList) childsParents[Child_SpsPhysician]).remove(spsPhysician);
    }

    /**
     * remove the child SpsPhysicianDto at position index from the internal list
     *
     */
    public void removeSpsPhysician(int index) {
        ((ArrayList) childsParents[Child_SpsPhysician]).remove(index);
    }

    /**
     * get the internal list of ArrayList<SpsProtDto>
     *
     */
    public ArrayList<SpsProtDto> getSpsProt() {
        return (ArrayList<SpsProtDto>) childsParents[Child_SpsProt];
    }

    /**
     * set the internal list of ArrayList<SpsProtDto>
     *
     */
    public void setSpsProt(ArrayList<SpsProtDto> spsProt) {
        childsParents[Child_SpsProt] = spsProt;
    }

    /**
     * add a new child SpsProtDto to the intenal list
     *
     */
    public void addSpsProt(SpsProtDto spsProt) {
        ((ArrayList) childsParents[Child_SpsProt]).add(spsProt);
    }

    /**
     * removes the child SpsProtDto from the intenal list
     *
     */
    public void removeSpsProt(SpsProtDto spsProt) {
        ((ArrayList) childsParents[Child_SpsProt]).remove(spsProt);
    }

    /**
     * remove the child SpsProtDto at position index from the internal list
     *
     */
    public void removeSpsProt(int index) {
        ((ArrayList) childsParents[Child_SpsProt]).remove(index);
    }

    /**
     * get the internal var of RpDto
     *
     */
    @XmlTransient
    public RpDto getRp() {
        // Null until set through `setRp`, `setDto(34, ...)`, `addOrSetDto` or `readExternal`.
        return (RpDto) childsParents[Parent_rp];
    }

    /**
     * set the internal var of RpDto
     *
     */
    public void setRp(RpDto rp) {
        childsParents[Parent_rp] = rp;
    }

    /**
     * Maps a dictionary number to its slot: 39 and 40 return the whole child list, and 34 returns
     * the parent object or null.
     */
    public Object getDto(int dtoDictIndex) throws Exception {
        if (dtoDictIndex == 39) {
            return childsParents[Child_SpsPhysician];
        }
        if (dtoDictIndex == 40) {
            return childsParents[Child_SpsProt];
        }
        if (dtoDictIndex == 34) {
            return childsParents[Parent_rp];
        }
        throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    /**
     * Routes by the argument's own dictionary number. A child number appends to its list, while 34
     * replaces the parent. Any other number throws, and no type check is made beyond the number.
     */
    public void addOrSetDto(DtoBase obj) throws Exception {
        short dtoDictIndex = obj.getDtoDictIndex();
        if (dtoDictIndex == 39) {
            ((ArrayList) childsParents[Child_SpsPhysician]).add(obj);
            return;
        }
        if (dtoDictIndex == 40) {
            ((ArrayList) childsParents[Child_SpsProt]).add(obj);
            return;
        }
        if (dtoDictIndex == 34) {
            childsParents[Parent_rp] = obj;
            return;
        }
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    /**
     * Replaces a whole slot; for 39 and 40 the object must be an `ArrayList` or null, since the
     * list methods and `writeExternal` cast these slots to `ArrayList`.
     */
    public void setDto(int dtoDictIndex, Object obj) throws Exception {
        if (dtoDictIndex == 39) {
            childsParents[Child_SpsPhysician] = obj;
            if (obj == null) {
                return;
            }
            return;
        }
        if (dtoDictIndex == 40) {
            childsParents[Child_SpsProt] = obj;
            if (obj == null) {
                return;
            }
            return;
        }
        if (dtoDictIndex == 34) {
            childsParents[Parent_rp] = obj;
            if (obj == null) {
                return;
            }
            return;
        }
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    /**
     * create a FilterElement based on the non-null values of this Dto
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
        FilterElement fel;
        if (parentfel != null) {
            // With a parent element, this object is joined under that element; otherwise it
            // becomes a top-level fetch.
            fel = f.createFetchResultAndRelationJoin(parentfel, new SpsDtoHandle());
        } else {
            fel = f.createFetchResultAndRelation(new SpsDtoHandle());
        }

        FilterValue fv;
        FilterGroup fgrp = null;

        // Each non-null field becomes an equality condition keyed by its position. In AND mode,
        // the first value creates a group and later values are added to it. In OR mode,
        // `createORFilterGroup` is called again for each further value. For example, `Pk` "7" and
        // `Modality` "CT" give conditions on 0 and 12. With no non-null fields, the element is
        // returned with no conditions.
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] != null) {
                fv = new FilterValue(i, "=", this.values[i]);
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

    @Override
    public String toString() {
        // Prints only this object's own fields, without visiting related objects.
        return toStringDto(false, false);
    } // toString

    /**
     * Any exception is printed and swallowed, so the result holds whatever was written before the
     * failure. The bytes are decoded with the platform default charset.
     */
    public String toStringDto(boolean dumpChilds, boolean dumpAll) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            try {
                dumpDto(out, dumpChilds, dumpAll);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (out.toString());
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try {
            // A fresh map means each top-level dump starts with no types marked as visited.
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
        // Null fields appear as the text 'null' because of string concatenation.
        out.write("*********************** d u m p D t o SpsDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
        out.write(("********  rpPk = '" + values[RpPk] + "'\n").getBytes());
        out.write(("********  SpsStationAET = '" + values[SpsStationAET] + "'\n").getBytes());
        out.write(("********  SpsStationName = '" + values[SpsStationName] + "'\n").getBytes());
        out.write(("********  SpsLoc = '" + values[SpsLoc] + "'\n").getBytes());
        out.write(("********  SpsStartDateTime = '" + values[SpsStartDateTime] + "'\n").getBytes());
        out.write(("********  SpsEndDateTime = '" + values[SpsEndDateTime] + "'\n").getBytes());
        out.write(("********  SpsPerfPhysicianName = '" + values[SpsPerfPhysicianName] + "'\n").getBytes());
        out.write(("********  SpsDesc = '" + values[SpsDesc] + "'\n").getBytes());
        out.write(("********  SpsID = '" + values[SpsID] + "'\n").getBytes());
        out.write(("********  SpsStatus = '" + values[SpsStatus] + "'\n").getBytes());
        out.write(("********  SpsComments = '" + values[SpsComments] + "'\n").getBytes());
        out.write(("********  Modality = '" + values[Modality] + "'\n").getBytes());
        out.write(("********  ReqConAgent = '" + values[ReqConAgent] + "'\n").getBytes());
        out.write(("********  PreMedication = '" + values[PreMedication] + "'\n").getBytes());
        // This type is recorded before descending, and each related object gets its own copy of
        // the map. In this method, a type already present in the map is skipped, which is what
        // stops a dump from cycling between related objects.
        map.put("SpsDto", null);
        if (dumpChilds == true || dumpAll == true) {
            // When only `dumpChilds` is set, it is cleared before passing down, so the next level
            // is asked not to descend further; with `dumpAll` set, the flags pass down unchanged.
            if (dumpAll != true) {
                dumpChilds = false;
            }
            if (map.containsKey("SpsPhysicianDto") != true) {
                Iterator spsPhysicianIt = ((ArrayList) childsParents[Child_SpsPhysician]).iterator();
                while (spsPhysicianIt.hasNext()) {
                    // The try sits inside the loop, so a null or failing element writes an error
                    // line and the remaining elements are still dumped.
                    try {
                        ((SpsPhysicianDto) spsPhysicianIt.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap) map.clone());
                    } catch (Exception e) {
                        out.write("Err.... object null ?? SpsPhysician\n".getBytes());
                    }
                }
            }
            if (map.containsKey("SpsProtDto") != true) {
                Iterator spsProtIt = ((ArrayList) childsParents[Child_SpsProt]).iterator();
                while (spsProtIt.hasNext()) {
                    try {
                        ((SpsProtDto) spsProtIt.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap) map.clone());
                    } catch (Exception e) {
                        out.write("Err.... object null ?? SpsProt\n".getBytes());
                    }
                }
            }
            // A null parent throws `NullPointerException`, which is caught here, so a child dump
            // of an object without a parent ends with the rp error line.
            try {
                if (map.containsKey("RpDto") != true) {
                    ((RpDto) childsParents[Parent_rp]).dumpDto(out, dumpChilds, dumpAll, (HashMap) map.clone());
                }
            } catch (Exception e) {
                out.write("Err.... object null ?? rp\n".getBytes());
            }
        }
    }

    // simple impl. of Externalizable
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The order is base state, first child list, second child list, then parent, and
        // `readExternal` must read in exactly this order.
        super.writeExternal(out);
        out.writeObject((ArrayList) childsParents[Child_SpsPhysician]);
        out.writeObject((ArrayList) childsParents[Child_SpsProt]);
        out.writeObject((RpDto) childsParents[Parent_rp]);
        out.flush();
    }

    // simple impl. of Externalizable
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        // This relies on `childsParents` already existing, which holds because deserialization of
        // an `Externalizable` object calls the public no-argument constructor first.
        childsParents[Child_SpsPhysician] = (ArrayList) in.readObject();
        childsParents[Child_SpsProt] = (ArrayList) in.readObject();
        childsParents[Parent_rp] = (RpDto) in.readObject();
    }
}// end of SpsDto
