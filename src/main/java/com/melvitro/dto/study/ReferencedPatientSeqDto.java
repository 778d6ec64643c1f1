/*
 * Holds one row of four string fields in a positional values array, with a parallel modified byte
 * array that records which slots were set through setters. Setters and setDtoValue flag single
 * slots and setValues flags all of them; the persistence handle later reads the values and these
 * flags. createFilterElement turns each non-null value into an equality test on a filter element
 * for ReferencedPatientSeqDtoHandle. toString and the dump methods write a text listing of the
 * fields, and serialization goes through DtoBase.
 */
package com.melvitro.dto.study;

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

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "referencedPatientSeqDto")
public class ReferencedPatientSeqDto extends DtoBase implements Externalizable {
    /**
     * Slot indexes into values and modified; setDtoValue accepts the same numbers as tags, so tag
     * 2 reaches ReferencedSopClassUID.
     */
    public final static int Pk = 0;
    public final static int StudyPk = 1;
    public final static int ReferencedSopClassUID = 2;
    public final static int ReferencedSopInstanceUID = 3;

    public ReferencedPatientSeqDto(){
        // Size 4 gives one slot per index constant. dtoDictIndex 5 is the same number the handle
        // looks for and removes in dtoHandles.
        values = new Object[4];
        modified = new byte[4];
        dtoDictIndex = 5;
        dtoGroupIndex = 1;
        }

    public ReferencedPatientSeqDto(Object[] values, byte[] modified, Object[] childsParents) {
        // Both arrays are stored by reference, so changes made through this DTO are seen by
        // whoever passed them in.
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 5;
        dtoGroupIndex = 1;
    }


    // get Pk
    public String getPk() {
        return (String) values[Pk];
    }

    public void setPk(String pk) {
        // A modified flag of 1 marks the slot for the handle's update SQL, which receives the
        // flags through getAllModifiedFields().
        modified[Pk] = 1;
        values[Pk] = pk;
    }

    // get StudyPk
    public String getStudyPk() {
        return (String) values[StudyPk];
    }

    public void setStudyPk(String studyPk) {
        modified[StudyPk] = 1;
        values[StudyPk] = studyPk;
    }

    // get ReferencedSopClassUID
    public String getReferencedSopClassUID() {
        return (String) values[ReferencedSopClassUID];
    }

    public void setReferencedSopClassUID(String referencedSopClassUID) {
        modified[ReferencedSopClassUID] = 1;
        values[ReferencedSopClassUID] = referencedSopClassUID;
    }

    // get ReferencedSopInstanceUID
    public String getReferencedSopInstanceUID() {
        return (String) values[ReferencedSopInstanceUID];
    }

    public void setReferencedSopInstanceUID(String referencedSopInstanceUID) {
        modified[ReferencedSopInstanceUID] = 1;
        values[ReferencedSopInstanceUID] = referencedSopInstanceUID;
    }


    public Object[] getValues() {
        return values;
    }

    public void setValues(Object[] values) {
        // Flags every slot, so a later update writes all four columns, including values that did
        // not change.
        setAllModifiedFields(true);
        this.values = values;
    }

    public void setDtoValue(int tag, Object value) throws Exception {
        // Goes through the setters so the modified flag is set; an unknown tag throws, and a
        // non-String value fails at the cast.
        if (tag == 0) setPk((String)value);
        else if(tag == 1) setStudyPk((String)value);
        else if(tag == 2) setReferencedSopClassUID((String)value);
        else if(tag == 3) setReferencedSopInstanceUID((String)value);
        else throw new Exception("Unknown ReferencedPatientSeqDto Tag:" + tag);
    }

    public Object getDto(int dtoDictIndex) throws Exception {
        // This DTO has no child DTOs, so every index is rejected.
        throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public void addOrSetDto(DtoBase obj) throws Exception {
         // Read only to put into the exception message.
         short dtoDictIndex = obj.getDtoDictIndex();
         throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public void setDto(int dtoDictIndex, Object obj) throws Exception {
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
        FilterElement fel;

        // With a parent element the new element is joined to it; otherwise it becomes a top-level
        // fetch.
        if (parentfel != null) {
            fel = f.createFetchResultAndRelationJoin(parentfel, new ReferencedPatientSeqDtoHandle());
        } else {
            fel = f.createFetchResultAndRelation(new ReferencedPatientSeqDtoHandle());
        }

        FilterGroup fgrp = null;

        // The loop index becomes the FilterValue field index. For example, with only StudyPk =
        // "s1" and isORRelation false, one AND group tests field 1 = "s1".
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                FilterValue fv = new FilterValue(i, "=", values[i]);
                // The first non-null value picks OR or AND for the new group; every later value
                // opens an OR group with isORRelation, else it is added with AND. If all values
                // are null, no group is made and the element matches without field tests.
                if (fgrp == null) {
                    if (isORRelation)
                        fgrp = fel.createORFilterGroup(fv);
                    else
                        fgrp = fel.createANDFilterGroup(fv);
                } else if (isORRelation)
                    fel.createORFilterGroup(fv);
                else
                    fgrp.setANDValue(fv);
            }
        }
        return fel;
    }

    public String toString() {
        return toStringDto(false, false);
    }

    public String toStringDto(boolean dumpChilds, boolean dumpAll) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The finally closes the stream even if the dump fails; the outer catch prints the
            // trace, so the caller still gets the text written so far.
            try {
                dumpDto(out, dumpChilds, dumpAll);
            } finally{
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toString();
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try {
            // A fresh map per call, so the name recorded below does not carry over between dumps.
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
        out.write("*********************** d u m p D t o ReferencedPatientSeqDto ****** S T A R T ******\n".getBytes());
        // Null slots print as 'null' between the quotes, and getBytes() uses the platform default
        // charset.
        out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
        out.write(("********  studyPk = '" + values[StudyPk] + "'\n").getBytes());
        out.write(("********  referencedSopClassUID = '" + values[ReferencedSopClassUID] + "'\n").getBytes());
        out.write(("********  referencedSopInstanceUID = '" + values[ReferencedSopInstanceUID] + "'\n").getBytes());
        // Records that this DTO type was dumped; the map stores only the name, with a null value.
        map.put("ReferencedPatientSeqDto", null );
        if ((dumpChilds | dumpAll) == true) {
            if ((dumpChilds & !dumpAll) == true) dumpChilds = false;
        }
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Only the base-class state is written; flush pushes it to the stream right away.
        super.writeExternal(out);
        out.flush();
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads back exactly what writeExternal wrote through the base class.
        super.readExternal(in);
    }

}
