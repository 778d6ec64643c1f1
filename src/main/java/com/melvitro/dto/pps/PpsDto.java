/*
 * A data-transfer object that keeps twelve string fields in an indexed `values` array, with a
 * matching `modified` flag per field, plus a `PpsCodeDto` child list and an `RpDto` parent in
 * `childsParents`. The typed setters and `setDtoValue` write a value and set its flag. `getDto`,
 * `addOrSetDto` and `setDto` reach the child list and the parent by dictionary index.
 * `createFilterElement` turns the non-null fields into equality conditions on a `Filter`, and
 * `dumpDto` writes a text dump that can recurse into the child list and the parent.
 * `writeExternal` and `readExternal` move the base state, then the child list, then the parent, in
 * that fixed order.
 */
package com.melvitro.dto.pps;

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

@XmlType(namespace="http://server.wsdl.acme.example/", name="ppsDto")
public class PpsDto extends DtoBase implements Externalizable {

    /**
     * Field tags index both `values` and `modified`; they run 0 to 11, so both arrays are built
     * with length 12, and `setDtoValue` and `dumpDto` use the same tags.
     */
    public static final int Pk = 0;
    public static final int RpPk = 1;
    public static final int PerfStationAET = 2;
    public static final int PerfStationName = 3;
    public static final int PerfLoc = 4;
    public static final int PpsStartDateTime = 5;
    public static final int PpsId = 6;
    public static final int PpsEndDateTime = 7;
    public static final int PpsStatus = 8;
    public static final int PpsDesc = 9;
    public static final int PpsComments = 10;
    public static final int PpTypeDesc = 11;

    /**
     * Slots in `childsParents`: slot 0 holds the child list and slot 1 holds the parent.
     */
    public static final int Child_PpsCode = 0;
    public static final int Parent_rp = 1;


    /**
     * Starts with every field null and unmodified, an empty child list and a null parent.
     */
    public PpsDto() {
        values = new Object [12];
        modified = new byte [12];

        childsParents = new Object [2];
        childsParents[0] = new ArrayList<PpsCodeDto>();

        // dictionary indexes of the PpsCode child list and the rp parent
        childsParentsDictMap = new short [] {
            41
            ,34
        };
        childEndIndex = 1;
        dtoDictIndex = 42;
        dtoGroupIndex = 1;
    }

    /**
     * Uses the given arrays by reference, with no length or null check. When `childsParents` is
     * null it builds the same empty list and null parent as the default constructor.
     */
    public PpsDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values = values;
        this.modified = modified;
        if (childsParents != null) {
            this.childsParents = childsParents;
        } else {
            this.childsParents = new Object[2];
            this.childsParents[0] = new ArrayList<PpsCodeDto>();
        }

        // Same metadata as the default constructor, so both constructors produce objects that
        // behave alike.
        childsParentsDictMap = new short [] {
            41
            ,34
        };
        childEndIndex = 1;
        dtoDictIndex = 42;
        dtoGroupIndex = 1;
    }


    public String getPk() {
        return (String) values[Pk];
    }

    /**
     * Each setter sets the field's flag to 1 before storing, even when the new value is null or
     * equal to the old one. No setter clears a flag.
     */
    public void setPk(String pk) {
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

    public String getPerfStationAET() {
        return (String) values[PerfStationAET];
    }

    public void setPerfStationAET(String perfStationAET) {
        modified[PerfStationAET] = 1;
        values[PerfStationAET] = perfStationAET;
    }

    public String getPerfStationName() {
        return (String) values[PerfStationName];
    }

    public void setPerfStationName(String perfStationName) {
        modified[PerfStationName] = 1;
        values[PerfStationName] = perfStationName;
    }

    public String getPerfLoc() {
        return (String) values[PerfLoc];
    }

    public void setPerfLoc(String perfLoc) {
        modified[PerfLoc] = 1;
        values[PerfLoc] = perfLoc;
    }

    public String getPpsStartDateTime() {
        return (String) values[PpsStartDateTime];
    }

    public void setPpsStartDateTime(String ppsStartDateTime) {
        modified[PpsStartDateTime] = 1;
        values[PpsStartDateTime] = ppsStartDateTime;
    }

    public String getPpsId() {
        return (String) values[PpsId];
    }

    public void setPpsId(String ppsId) {
        modified[PpsId] = 1;
        values[PpsId] = ppsId;
    }

    public String getPpsEndDateTime() {
        return (String) values[PpsEndDateTime];
    }

    public void setPpsEndDateTime(String ppsEndDateTime) {
        modified[PpsEndDateTime] = 1;
        values[PpsEndDateTime] = ppsEndDateTime;
    }

    public String getPpsStatus() {
        return (String) values[PpsStatus];
    }

    public void setPpsStatus(String ppsStatus) {
        modified[PpsStatus] = 1;
        values[PpsStatus] = ppsStatus;
    }

    public String getPpsDesc() {
        return (String) values[PpsDesc];
    }

    public void setPpsDesc(String ppsDesc) {
        modified[PpsDesc] = 1;
        values[PpsDesc] = ppsDesc;
    }

    public String getPpsComments() {
        return (String) values[PpsComments];
    }

    public void setPpsComments(String ppsComments) {
        modified[PpsComments] = 1;
        values[PpsComments] = ppsComments;
    }

    public String getPpTypeDesc() {
        return (String) values[PpTypeDesc];
    }

    public void setPpTypeDesc(String ppTypeDesc) {
        modified[PpTypeDesc] = 1;
        values[PpTypeDesc] = ppTypeDesc;
    }


    @Override
    public Object[] getValues() { return values; }
    /**
     * Flags every field as modified through the base class, then swaps in the caller's array
     * without checking its length.
     */
    public void setValues(Object[] values) {
        setAllModifiedFields(true);
        this.values = values;
    }


    /**
     * Routes a numeric tag to its typed setter, so the modified flag is set the same way as a
     * direct call. A value that is not a `String` fails the cast with `ClassCastException`. An
     * unlisted tag, for example 12, throws `Exception("Unknown PpsDto Tag:12")`.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
        if (tag == Pk) { // 0
            setPk((String) value);
        } else if (tag == RpPk) { // 1
            setRpPk((String) value);
        } else if (tag == PerfStationAET) { // 2
            setPerfStationAET((String) value);
        } else if (tag == PerfStationName) { // 3
            setPerfStationName((String) value);
        } else if (tag == PerfLoc) { // 4
            setPerfLoc((String) value);
        } else if (tag == PpsStartDateTime) { // 5
            setPpsStartDateTime((String) value);
        } else if (tag == PpsId) { // 6
            setPpsId((String) value);
        } else if (tag == PpsEndDateTime) { // 7
            setPpsEndDateTime((String) value);
        } else if (tag == PpsStatus) { // 8
            setPpsStatus((String) value);
        } else if (tag == PpsDesc) { // 9
            setPpsDesc((String) value);
        } else if (tag == PpsComments) { // 10
            setPpsComments((String) value);
        } else if (tag == PpTypeDesc) { // 11
            setPpTypeDesc((String) value);
        } else {
            throw new Exception("Unknown PpsDto Tag:" + tag);
        }
    }




    // child method ppsCode
    public ArrayList<PpsCodeDto> getPpsCode() { return (ArrayList<PpsCodeDto>) childsParents[Child_PpsCode]; }
    /**
     * Replaces the whole list. Passing null makes the add and remove methods below throw
     * `NullPointerException`.
     */
    public void setPpsCode(ArrayList<PpsCodeDto> ppsCode) { 
        childsParents[Child_PpsCode] = ppsCode; 
    }
    public void addPpsCode(PpsCodeDto ppsCode) { ((ArrayList<PpsCodeDto>) childsParents[Child_PpsCode]).add(ppsCode); }
    /**
     * Removes the first element that `equals` the argument. The overload below removes by position
     * instead.
     */
    public void removePpsCode(PpsCodeDto ppsCode) { ((ArrayList<PpsCodeDto>) childsParents[Child_PpsCode]).remove(ppsCode); }
    public void removePpsCode(int index) { ((ArrayList<PpsCodeDto>) childsParents[Child_PpsCode]).remove(index); }
    @XmlTransient
    // parent method rp
    public RpDto getRp() { return (RpDto) childsParents[Parent_rp]; }
    public void setRp(RpDto rp) { 
        childsParents[Parent_rp] = rp; 
    }



    /**
     * Maps dictionary index 41 to the child list and 34 to the parent, the two values held in
     * `childsParentsDictMap`. Any other index throws.
     */
    public Object getDto(int dtoDictIndex) throws Exception {
        if (dtoDictIndex == 41) {
            return childsParents[0];
        } else if (dtoDictIndex == 34) {
            return childsParents[1];
        }
        throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    /**
     * Chooses the slot from the argument's own dictionary index: 41 appends to the child list and
     * 34 replaces the parent. The raw list cast means no element type check is made.
     */
    public void addOrSetDto(DtoBase obj) throws Exception {
        short dtoDictIndex = obj.getDtoDictIndex();
        if (dtoDictIndex == 41) {
            ((ArrayList) childsParents[0]).add(obj);
        } else if (dtoDictIndex == 34) {
            childsParents[1] = obj;
        } else {
            throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
        }
    }

    /**
     * Replaces a whole slot. Setting index 41 to null leaves no child list, which breaks later
     * adds and dumps of children.
     */
    public void setDto(int dtoDictIndex, Object obj) throws Exception {
        if (dtoDictIndex == 41) {
            childsParents[0] = obj;
            if (obj == null) return;
        } else if (dtoDictIndex == 34) {
            childsParents[1] = obj;
            if (obj == null) return;
        } else {
            throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
        }
    }



    /**
     * With a parent element the result is joined to it; otherwise it starts a fresh fetch. Each
     * non-null field becomes a `FilterValue` keyed by its tag. Example: Pk="a" and PpsId="b" with
     * `isORRelation` false give one AND group, Pk=a AND PpsId=b. With true they give two OR groups
     * of one condition each.
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {

        FilterElement fel;
        if (parentfel != null) {
            fel = f.createFetchResultAndRelationJoin(parentfel, new PpsDtoHandle());
        } else {
            fel = f.createFetchResultAndRelation(new PpsDtoHandle());
        }

        FilterGroup fgrp = null;
        FilterValue fv;

        for (int i=0; i<values.length; i++) {
            if (values[i] != null) {
                fv = new FilterValue(i, "=", values[i]);
                // The first non-null value opens the group, as OR or AND per isORRelation; later
                // values open OR groups per isORRelation, else are added with setANDValue. When
                // every field is null, no group is created and the element has no conditions.
                if (fgrp == null) {
                    if (isORRelation) { fgrp = fel.createORFilterGroup(fv); }
                    else { fgrp = fel.createANDFilterGroup(fv); }
                } else if (isORRelation) { fel.createORFilterGroup(fv); }
                else { fgrp.setANDValue(fv); }
            }
        }

              
        // Children and parent are not added here; callers handle nested elements through
        // `parentfel`.
        return fel;
    }





    @Override
    public String toString() {
        // Dumps only this object's fields, never children or parent.
        return toStringDto(false, false);
    }



    /**
     * Any exception is printed and whatever was written so far is returned. Closing a
     * `ByteArrayOutputStream` has no effect, so `toString` still reads the buffer.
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
        return out.toString();
    }


    /**
     * Starts the recursion with an empty map of visited type names and swallows any exception.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try { dumpDto(out, dumpChilds, dumpAll, new HashMap()); } catch(Exception e) { e.printStackTrace(); }
    }
    /**
     * The `map` records type names already on the current dump path so recursion stops instead of
     * cycling between parent and children.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {


        out.write("*********************** d u m p D t o PpsDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
        out.write(("********  rpPk = '" + values[RpPk] + "'\n").getBytes());
        out.write(("********  PerfStationAET = '" + values[PerfStationAET] + "'\n").getBytes());
        out.write(("********  PerfStationName = '" + values[PerfStationName] + "'\n").getBytes());
        out.write(("********  PerfLoc = '" + values[PerfLoc] + "'\n").getBytes());
        out.write(("********  PpsStartDateTime = '" + values[PpsStartDateTime] + "'\n").getBytes());
        out.write(("********  PpsId = '" + values[PpsId] + "'\n").getBytes());
        out.write(("********  PpsEndDateTime = '" + values[PpsEndDateTime] + "'\n").getBytes());
        out.write(("********  PpsStatus = '" + values[PpsStatus] + "'\n").getBytes());
        out.write(("********  PpsDesc = '" + values[PpsDesc] + "'\n").getBytes());
        out.write(("********  PpsComments = '" + values[PpsComments] + "'\n").getBytes());
        out.write(("********  PpTypeDesc = '" + values[PpTypeDesc] + "'\n").getBytes());



        // Marks this type as visited before the nested dumps read the map.
        map.put("PpsDto", null);

        if (dumpChilds || dumpAll) {
            // With `dumpChilds` alone the nested dumps get `dumpChilds` false, so they print only
            // their own fields. With `dumpAll` every level keeps recursing.
            if (!dumpAll) { dumpChilds = false; }

            // Skips the whole child list when `PpsCodeDto` is already on the path. Each child gets
            // its own clone of the map, so marks from one sibling's subtree do not hide the next
            // sibling.
            if (!map.containsKey("PpsCodeDto")) {
                Iterator<PpsCodeDto> i = ((ArrayList<PpsCodeDto>) childsParents[0]).iterator();
                while (i.hasNext()) {
                    try {
                        // A failing child writes an error line and the loop continues with the
                        // next one.
                        i.next().dumpDto(out, dumpChilds, dumpAll, (HashMap) map.clone());
                    } catch (Exception e) { out.write("Err.... object null ?? PpsCode\n".getBytes()); }
                }
            }
      
            try { 
                
                // A null parent throws `NullPointerException` here, which is caught and written as
                // the "rp" error line.
                if (!map.containsKey("RpDto")) {
                    ((RpDto) childsParents[1]).dumpDto(out, dumpChilds, dumpAll, (HashMap) map.clone());
                }

            } catch (Exception e) { out.write("Err.... object null ?? rp\n".getBytes());  }
     
        }


    }



    /**
     * Writes the base state first, then the child list, then the parent. `readExternal` must read
     * in the same order.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.writeObject((ArrayList<PpsCodeDto>) childsParents[0]);
        out.writeObject((RpDto) childsParents[1]);
        out.flush();
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Relies on the public no-arg constructor, which runs before this method, having already
        // allocated `childsParents` with two slots.
        super.readExternal(in);
        childsParents[0] = (ArrayList<PpsCodeDto>) in.readObject();
        childsParents[1] = (RpDto) in.readObject();
    }


}
