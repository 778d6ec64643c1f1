/*
 * Holds one admitting-diagnosis code row of a study as six string slots in the inherited values
 * array, with a parallel modified array that each setter flags. The tag constants index both
 * arrays, setDtoValue dispatches on them, and StudyAdmittingDiagDtoHandle builds its field
 * definitions from the same tags. createFilterElement turns every non-null slot into an equality
 * condition on a filter element that uses a StudyAdmittingDiagDtoHandle. The nested-DTO accessors
 * throw for any index, dumpDto writes the text behind toString, and serialization defers to
 * DtoBase.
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

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "studyAdmittingDiagDto")
@SuppressWarnings("ALL")
public class StudyAdmittingDiagDto extends DtoBase implements java.io.Externalizable {

    /**
     * Tags 0 to 5 are array positions, so a new field needs a new tag, larger arrays in the
     * constructor and a matching DTOFieldDef in the handle.
     */
    public static final int Pk = 0;
    public static final int StudyPk = 1;
    public static final int CodeValue = 2;
    public static final int CodingSchemeDesignator = 3;
    public static final int CodingSchemeVersion = 4;
    public static final int CodeMeaning = 5;

    public StudyAdmittingDiagDto()
    {
        // Both arrays are sized to the six tags; dtoDictIndex 7 is the number the handle looks for
        // in dtoHandles before it writes this record.
        values = new Object[6];
        modified = new byte[6];
        dtoDictIndex = 7;
        dtoGroupIndex = 1;
    }

    /**
     * The given arrays are used as they are, not copied, so the caller and this object share them;
     * childsParents is not stored.
     */
    public StudyAdmittingDiagDto(Object[] values, byte[] modified, Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;

        dtoDictIndex = 7;
        dtoGroupIndex = 1;
    }

    public String getPk()
    {
        return (String)values[Pk];
    }

    public void setPk(String pk)
    {
        // Flagging before storing marks the column as changed, and the handle's update SQL is
        // built from these flags through getAllModifiedFields.
        modified[Pk] = (byte) 1;
        values[Pk] = pk;
    }

    public String getStudyPk()
    {
        return (String)values[StudyPk];
    }

    public void setStudyPk(String studyPk)
    {
        modified[StudyPk] = (byte) 1;
        values[StudyPk] = studyPk;
    }

    public String getCodeValue()
    {
        return (String) values[CodeValue];
    }

    public void setCodeValue(String codeValue)
    {
        modified[CodeValue] = (byte) 1;
        values[CodeValue] = codeValue;
    }

    public String getCodingSchemeDesignator()
    {
        return (String) values[CodingSchemeDesignator];
    }

    public void setCodingSchemeDesignator(String codingSchemeDesignator)
    {
        modified[CodingSchemeDesignator] = (byte) 1;
        values[CodingSchemeDesignator] = codingSchemeDesignator;
    }

    public String getCodingSchemeVersion()
    {
        return (String) values[CodingSchemeVersion];
    }

    public void setCodingSchemeVersion(String codingSchemeVersion)
    {
        modified[CodingSchemeVersion] = (byte) 1;
        values[CodingSchemeVersion] = codingSchemeVersion;
    }

    public String getCodeMeaning()
    {
        return (String) values[CodeMeaning];
    }

    public void setCodeMeaning(String codeMeaning)
    {
        modified[CodeMeaning] = (byte) 1;
        values[CodeMeaning] = codeMeaning;
    }

    public Object[] getValues()
    {
        return values;
    }

    /**
     * Every field is marked modified, so a later update writes all six columns, not only the ones
     * changed through setters.
     */
    public void setValues(Object[] values)
    {
        setAllModifiedFields(true);
        this.values = values;
    }

    /**
     * Routing through the setters sets the modified flag as well; a non-String value fails the
     * cast, and a tag outside 0 to 5 throws.
     */
    public void setDtoValue(int tag, Object value) throws Exception
    {
        if (tag == StudyAdmittingDiagDto.Pk)
            setPk((String) value);
        else if (tag == StudyAdmittingDiagDto.StudyPk)
            setStudyPk((String) value);
        else if (tag == StudyAdmittingDiagDto.CodeValue)
            setCodeValue((String) value);
        else if (tag == StudyAdmittingDiagDto.CodingSchemeDesignator)
            setCodingSchemeDesignator((String) value);
        else if (tag == StudyAdmittingDiagDto.CodingSchemeVersion)
            setCodingSchemeVersion((String) value);
        else if (tag == StudyAdmittingDiagDto.CodeMeaning)
            setCodeMeaning((String) value);
        else
            throw new Exception("Unknown StudyAdmittingDiagDto Tag:" + tag);
    }

    /**
     * No dtoDictIndex is recognised here, so this and the two methods below always throw.
     */
    public Object getDto(int dtoDictIndex) throws Exception
    {
        throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public void addOrSetDto(DtoBase obj) throws Exception
    {
        short dtoDictIndex = obj.getDtoDictIndex();

        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public void setDto(int dtoDictIndex, Object obj) throws Exception
    {
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
    {
        FilterElement fel = null;
        // With a parent element the result is joined to it; without one it starts a new fetch.
        if (parentfel != null)
            fel = f.createFetchResultAndRelationJoin(parentfel, new StudyAdmittingDiagDtoHandle());
        else
            fel = f.createFetchResultAndRelation(new StudyAdmittingDiagDtoHandle());

        FilterGroup fgrp = null;

        FilterValue fv = null;
        // The first value opens the group, AND or OR as requested; every later value is ORed or
        // ANDed the same way. If all fields are null, no group is made and the element has no
        // condition.
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] == null)
                continue;
            // The slot index is the field tag, so a CodeValue of "A1" becomes the condition (2,
            // "=", "A1").
            fv = new FilterValue(i, "=", values[i]);
            if (fgrp == null)
            {
                if (isORRelation)
                    fgrp = fel.createORFilterGroup(fv);
                else
                    fgrp = fel.createANDFilterGroup(fv);
            }
            else if (isORRelation)
                fel.createORFilterGroup(fv);
            else
                fgrp.setANDValue(fv);
        }

        return fel;
    }

    public String toString()
    {
        return toStringDto(false, false);
    }

    /**
     * The dump goes to an in-memory buffer; if writing fails the stack trace is printed and
     * whatever was written so far is returned.
     */
    public String toStringDto(boolean dumpChilds, boolean dumpAll)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try
        {
            try
            {
                dumpDto(out, dumpChilds, dumpAll);
            }
            finally
            {
                out.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return out.toString();
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll)
    {
        try
        {
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes one line per slot, printing null for empty ones, and records this type's name in map
     * with a null value.
     */
    public void dumpDto(OutputStream out,
                        boolean dumpChilds,
                        boolean dumpAll,
                        HashMap map) throws Exception
    {
        out.write(("*********************** d u m p D t o StudyAdmittingDiagDto ****** S T A R T ******\n").getBytes());
        out.write(("********  Pk = \'" + values[Pk] + "\'\n").getBytes());
        out.write(("********  studyPk = \'" + values[StudyPk] + "\'\n").getBytes());
        out.write(("********  CodeValue = \'" + values[CodeValue] + "\'\n").getBytes());
        out.write(("********  CodingSchemeDesignator = \'" + values[CodingSchemeDesignator] + "\'\n").getBytes());
        out.write(("********  CodingSchemeVersion = \'" + values[CodingSchemeVersion] + "\'\n").getBytes());
        out.write(("********  CodeMeaning = \'" + values[CodeMeaning] + "\'\n").getBytes());

        map.put("StudyAdmittingDiagDto", null);


        if (dumpChilds || dumpAll)
        {
           if (dumpAll == false)
              dumpChilds = false;
        }
    }

    /**
     * All field data is written by DtoBase; the flush follows so buffered bytes reach the stream.
     */
    public void writeExternal(ObjectOutput oo) throws IOException
    {
        super.writeExternal(oo);
        oo.flush();
    }

    public void readExternal(ObjectInput dataInputStream) throws IOException, ClassNotFoundException
    {
        super.readExternal(dataInputStream);
    }
}
