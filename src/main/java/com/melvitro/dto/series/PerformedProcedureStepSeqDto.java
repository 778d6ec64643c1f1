/*
 * Holds one row of four string fields in an Object array indexed by the constants Pk to
 * ReferencedSopInstanceUID, with a parallel byte array whose slot is set to 1 by each setter.
 * setDtoValue routes a numeric tag to those setters, and createFilterElement turns the non-null
 * slots into equality conditions tied to a new PerformedProcedureStepSeqDtoHandle. Every child-DTO
 * method throws, since this DTO has no children. Text dumps go through dumpDto, and serialization
 * defers to DtoBase.
 */
package com.melvitro.dto.series;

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

@XmlType(namespace="http://server.wsdl.spirit.com/", name = "performedProcedureStepSeqDto" )
public class PerformedProcedureStepSeqDto extends DtoBase implements Externalizable {

    /**
     * Each constant is a slot index into values and modified, and matches the sixth argument of
     * the matching DTOFieldDef in the handle, so the two files must change together.
     */
    public static final int Pk = 0;
    public static final int SeriesPk = 1;
    public static final int ReferencedSopClassUID = 2;
    public static final int ReferencedSopInstanceUID = 3;

    /**
     * Both arrays get one slot per constant. The value 12 is the number the handle looks for in
     * dtoHandles before it writes this DTO.
     */
    public PerformedProcedureStepSeqDto() {
        values = new Object[4];
        modified = new byte[4];
        dtoDictIndex = 12;
        dtoGroupIndex = 1;
    }

    /**
     * The arrays are used as passed, so each needs at least four slots because the accessors index
     * up to 3.
     */
    public PerformedProcedureStepSeqDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 12;
        dtoGroupIndex = 1;
    }

    public String getPk() {
        return (String) values[Pk];
    }

    /**
     * The flag is set even when aPk is null, and the handle's update passes these flags to
     * createUpdateSql.
     */
    public void setPk(String aPk) {
        modified[Pk] = 1;
        values[Pk] = aPk;
    }

    public String getSeriesPk() {
        return (String) values[SeriesPk];
    }

    public void setSeriesPk(String aSeriesPk) {
        modified[SeriesPk] = 1;
        values[SeriesPk] = aSeriesPk;
    }

    public String getReferencedSopClassUID() {
        return (String) values[ReferencedSopClassUID];
    }

    public void setReferencedSopClassUID(String aReferencedSopClassUID) {
        modified[ReferencedSopClassUID] = 1;
        values[ReferencedSopClassUID] = aReferencedSopClassUID;
    }

    public String getReferencedSopInstanceUID() {
        return (String) values[ReferencedSopInstanceUID];
    }

    public void setReferencedSopInstanceUID(String aReferencedSopInstanceUID) {
        modified[ReferencedSopInstanceUID] = 1;
        values[ReferencedSopInstanceUID] = aReferencedSopInstanceUID;
    }

    @Override
    public Object[] getValues() {
        return this.values;
    }

    /**
     * setAllModifiedFields(true) runs on the inherited flags before the array is replaced; the new
     * array is stored as is.
     */
    public void setValues(Object[] values) {
        this.setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Tags are the slot constants, so tag 2 sets referencedSopClassUID. A non-String value fails
     * the cast, and any tag outside 0 to 3 throws.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
        if (tag == 0) {
            setPk((String)value);
        } else if (tag == 1) {
            setSeriesPk((String)value);
        } else if (tag == 2) {
            setReferencedSopClassUID((String)value);
        } else if (tag == 3) {
            setReferencedSopInstanceUID((String)value);
        } else {
            throw new Exception("Unknown PerformedProcedureStepSeqDto Tag:" + tag);
        }
    }

    /**
     * No dtoDictIndex is accepted here, so each call throws.
     */
    public Object getDto(int dtoDictIndex) throws Exception{
        	   throw new Exception("getDto .. Unknown dtoDictIndex"+ dtoDictIndex);
    }

    /**
     * The index is read only to build the message; every call throws.
     */
    public void addOrSetDto(DtoBase obj) throws Exception {
        short dtoDictIndex = obj.getDtoDictIndex();
        throw new Exception("addDto .. Unknown dtoDictIndex"+ dtoDictIndex);
    }

    public void setDto(int dtoDictIndex, Object obj) throws Exception {
        throw new Exception("addDto .. Unknown dtoDictIndex"+ dtoDictIndex);
    }

    /**
     * Only non-null fields become "=" conditions. The first one opens an OR or AND group, and
     * every later one opens an OR group when isORRelation is set, else it is added with AND. With
     * all fields null, the element has no conditions.
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
        FilterElement fel;
        if (parentfel != null) {
            fel = f.createFetchResultAndRelationJoin(parentfel, new PerformedProcedureStepSeqDtoHandle());
        } else {
            fel = f.createFetchResultAndRelation(new PerformedProcedureStepSeqDtoHandle());
        }
        FilterGroup fgrp = null;
        // The loop index is the field position given to FilterValue. With values {null, "S1",
        // null, "I9"} and isORRelation false, one AND group gets field 1 = "S1" and field 3 =
        // "I9". With isORRelation true, two OR groups are created.
        for (int i=0; i < values.length; i++) {
            if (values[i] == null) continue;
            FilterValue fv = new FilterValue(i,"=",values[i]);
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
        return fel;
    }

    @Override
    public String toString() {
        return toStringDto(false,false);
    }

    public String toStringDto(boolean dumpChilds, boolean dumpAll){
        // The dump is written to memory. If it fails, the stack trace is printed and whatever was
        // already written is still returned.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            try {
                dumpDto(out, dumpChilds, dumpAll);
            } finally {
                out.close();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return out.toString();
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try {
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each slot is written by string concatenation, so a null slot prints as 'null'. The bytes use
     * the platform default charset. The map records this class name with a null value.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
    	out.write(("*********************** d u m p D t o PerformedProcedureStepSeqDto ****** S T A R T ******\n").getBytes());
        out.write(("********  Pk = '"  + values[0] + "'\n").getBytes());
        out.write(("********  seriesPk = '"  + values[1] + "'\n").getBytes());
        out.write(("********  referencedSopClassUID = '"  + values[2] + "'\n").getBytes());
        out.write(("********  referencedSopInstanceUID = '"  + values[3] + "'\n").getBytes());
        map.put("PerformedProcedureStepSeqDto",null);
        if ((dumpChilds || dumpAll) && dumpAll != true ) {
            dumpChilds = false;
        }

    }//end of method dumpDto

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // All field data goes through DtoBase; the flush only pushes out buffered bytes.
        super.writeExternal(out);
        out.flush();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
    }

}
