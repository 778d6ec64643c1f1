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
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

/**
 * The DTO Class: InstReferencedImageSeqDto. <br>
 */
@XmlType(name = "instReferencedImageSeqDto", namespace = "http://server.wsdl.spirit.com/")
public class InstReferencedImageSeqDto extends DtoBase implements Externalizable {

    /** Constant Index > 0 for field > Pk */
    public static final int Pk = 0;
    /** Constant Index > 1 for field > inrefserseqPK */
    public static final int InrefserseqPK = 1;
    /** Constant Index > 2 for field > referencedSopClassUID */
    public static final int ReferencedSopClassUID = 2;
    /** Constant Index > 3 for field > referencedSopInstanceUID */
    public static final int ReferencedSopInstanceUID = 3;

    // default Constructor

    /** Default constructor for InstReferencedImageSeqDto */
    public InstReferencedImageSeqDto() {
        // The array size 4 matches the field constants Pk..ReferencedSopInstanceUID (0..3).
        // dtoDictIndex 22 is the number the handle checks for in its handle list.
        values = new Object[4];
        modified = new byte[4];
        dtoDictIndex = 22;
        dtoGroupIndex = 1;
    }

    // Constructor if the arrays are set from DTOBaseHandle

    public InstReferencedImageSeqDto(Object[] values, byte[] modified, Object[] childsParents) {
        // The given arrays are used as they are, not copied, so the caller and this DTO share
        // them. They must hold at least 4 entries.
        this.values = values;
        this.modified = modified;
        this.dtoDictIndex = 22;
        this.dtoGroupIndex = 1;
    }

    // getter and setter

    /**
     * <b>DTO getter</b> for Field:Pk <br>
     */
    public String getPk() {
        return (String) this.values[0];
    }

    /**
     * <b>DTO setter</b> for Field:Pk <br>
     */
    public void setPk(String pk) {
        modified[0] = 1;
        this.values[0] = pk;
    }

    /**
     * <b>DTO getter</b> for Field:InrefserseqPK <br>
     */
    public String getInrefserseqPK() {
        return (String) this.values[1];
    }

    /**
     * <b>DTO setter</b> for Field:InrefserseqPK <br>
     */
    public void setInrefserseqPK(String inrefserseqPK) {
        modified[1] = 1;
        this.values[1] = inrefserseqPK;
    }

    /**
     * <b>DTO getter</b> for Field:ReferencedSopClassUID <br>
     */
    public String getReferencedSopClassUID() {
        return (String) this.values[2];
    }

    /**
     * <b>DTO setter</b> for Field:ReferencedSopClassUID <br>
     */
    public void setReferencedSopClassUID(String referencedSopClassUID) {
        modified[2] = 1;
        this.values[2] = referencedSopClassUID;
    }

    /**
     * <b>DTO getter</b> for Field:ReferencedSopInstanceUID <br>
     */
    public String getReferencedSopInstanceUID() {
        return (String) this.values[3];
    }

    /**
     * <b>DTO setter</b> for Field:ReferencedSopInstanceUID <br>
     */
    public void setReferencedSopInstanceUID(String referencedSopInstanceUID) {
        modified[3] = 1;
        this.values[3] = referencedSopInstanceUID;
    }

    // general methods to update or create all fields

    /** get all values from the DTO */
    @Override
    public Object[] getValues() {
        return this.values;
    }

    /** set all values from the DTO (all modified Fields will set to modified=true) */
    public void setValues(Object[] values) {
        // Every field is flagged as modified before the array is replaced, so a later update
        // writes all columns. The modified array itself is kept.
        setAllModifiedFields(true);
        this.values = values;
    }

    /** set one value with an object (automatic casting) */
    public void setDtoValue(int index, Object o) throws Exception {
        // This goes through the typed setters, so the field is also flagged as modified. A value
        // that is not a String fails the cast. An index outside 0..3 throws.
        if (index == 0) {
            this.setPk((String) o);
        } else if (index == 1) {
            this.setInrefserseqPK((String) o);
        } else if (index == 2) {
            this.setReferencedSopClassUID((String) o);
        } else if (index == 3) {
            this.setReferencedSopInstanceUID((String) o);
        } else throw new Exception("Unknown InstReferencedImageSeqDto Tag:" + index);
    }

    // generate for all Foreign or Child DTO's

    public Object getDto(int dtoDictIndex) throws Exception {
        // This DTO has no child or foreign DTO objects, so every dtoDictIndex is rejected.
        throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public void addOrSetDto(DtoBase dto) throws Exception {
        // The index is read only to build the error message.
        short index = dto.getDtoDictIndex();
        throw new Exception("addDto .. Unknown dtoDictIndex" + index);
    }

    /**
     * Every index is rejected, for the same reason as getDto.
     */
    public void setDto(int dtoDictIndex, Object o) throws Exception {
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    // general filter creations

    /** create a filter element for the DTO (based on all non-null fields) */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
        FilterElement fel;

        // create the jointure if there is one
        if (parentfel != null) {
            // With a parent element the relation is joined to it. Without one, this DTO starts its
            // own fetch.
            fel = f.createFetchResultAndRelationJoin(parentfel, new InstReferencedImageSeqDtoHandle());
        } else {
            fel = f.createFetchResultAndRelation(new InstReferencedImageSeqDtoHandle());
        }

        // go through all allowed not null fields and create checks
        FilterGroup fgrp = null;
        // Only non-null fields become "=" checks. The first one creates the group, AND or OR
        // depending on isORRelation. Later ones open an OR group each when isORRelation is true,
        // else they are added with setANDValue. Example: with Pk and referencedSopClassUID set
        // and no OR, one group holds two checks. If all fields are null, the element has no group.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                FilterValue fv = new FilterValue(i, "=", values[i]);
                if (fgrp == null) {
                    if (isORRelation) fgrp = fel.createORFilterGroup(fv);
                    else fgrp = fel.createANDFilterGroup(fv);
                } else if (isORRelation) {
                    fel.createORFilterGroup(fv);
                } else {
                    fgrp.setANDValue(fv);
                }
            }
        }

        return fel;
    }

    //************************************************************************

    /** Returns the content of all field in the Dto of InstReferencedImageSeqDto */
    @Override
    public String toString() {
        return toStringDto(false, false);
    }

    public String toStringDto(boolean dumpChilds, boolean dumpAll) {
        // Errors while dumping are printed and swallowed, so the returned text may be partial or
        // empty.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            try {
                dumpDto(out, dumpChilds, dumpAll);
            } finally {
                out.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return out.toString();
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try {
            // A fresh map is used for each top-level dump.
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
        out.write("*********************** d u m p D t o InstReferencedImageSeqDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
        out.write(("********  inrefserseqPK = '" + values[1] + "'\n").getBytes());
        out.write(("********  referencedSopClassUID = '" + values[2] + "'\n").getBytes());
        out.write(("********  referencedSopInstanceUID = '" + values[3] + "'\n").getBytes());

        // The type name is recorded as visited, with a null value.
        map.put("InstReferencedImageSeqDto", null);
        if (dumpChilds || dumpAll) {
            if (!dumpAll) dumpChilds = false;
        }
    }

    /**
     * Implementation of java.io.Externalizable.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The base class writes the state. The stream is then flushed.
        super.writeExternal(out);
        out.flush();
    }

    /**
     * Implementation of java.io.Externalizable.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
    }
}
