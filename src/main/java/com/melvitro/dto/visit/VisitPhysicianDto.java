/*
 * Holds one physician record for a visit as 19 slots in the inherited values array, with a
 * matching modified array of flags, both indexed by the int constants below. Each setter raises
 * the slot's flag and then stores the value. setDtoValue routes a numeric tag to the right setter.
 * createFilterElement turns the non-null slots into equality conditions for a query filter.
 * dumpDto writes a text listing of the slots, and externalization is left to DtoBase. The
 * child-DTO methods always throw, since this record holds no child DTOs.
 */
package com.melvitro.dto.visit;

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

@XmlType(name = "visitPhysicianDto", namespace = "http://server.wsdl.spirit.com/")
public class VisitPhysicianDto extends DtoBase implements Externalizable
{
    /**
     * These constants are slot indexes into values and modified and must stay within 0..18 to fit
     * the 19-element arrays the default constructor allocates. createFilterElement also passes the
     * loop index straight to FilterValue, so renumbering a constant changes which field a filter
     * condition refers to.
     */
    public static final int Pk = 0;
    public static final int VisitPk = 1;
    public static final int RelationType = 2;
    public static final int InstCodeValue = 3;
    public static final int InstCodingSchemeDesignator = 4;
    public static final int InstCodingSchemeVersion = 5;
    public static final int InstCodeMeaning = 6;
    public static final int InstAddress = 7;
    public static final int InstName = 8;
    public static final int PersCodeValue = 9;
    public static final int PersCodingSchemeDesignator = 10;
    public static final int PersCodingSchemeVersion = 11;
    public static final int PersCodeMeaning = 12;
    public static final int PerspersonAddress = 13;
    public static final int PersMobilePhone = 14;
    public static final int PersHomePhone = 15;
    public static final int PersCompanyPhone = 16;
    public static final int PersOtherPhone = 17;
    public static final int PersName = 18;

    /**
     * Starts with every slot null and every modified flag 0, so a fresh instance contributes no
     * conditions to createFilterElement until a setter is called.
     */
    public VisitPhysicianDto()
    {
        values = new Object[19];
        modified = new byte[19];
        // Both constructors set the same fixed dictionary and group identifiers, so instances
        // built either way identify as the same DTO kind.
        dtoDictIndex = 31;
        dtoGroupIndex = 1;
    }


    /**
     * Keeps the caller's arrays by reference rather than copying them, so later setter calls
     * change the caller's arrays too. Both arrays need at least 19 elements, or the getters and
     * setters fail with ArrayIndexOutOfBoundsException.
     */
    @SuppressWarnings("rawtypes")
    public VisitPhysicianDto(Object[] values, byte[] modified,
            Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 31;
        dtoGroupIndex = 1;
    }

    /**
     * Each getter casts its slot to String. If setValues or the array constructor put a non-String
     * object in a slot, reading it throws ClassCastException.
     */
    public String getPk()
    {
        return (String)values[Pk];
    }

    /**
     * Every setter raises the slot's modified flag before it stores the value, so a slot counts as
     * changed even when it is set to null or to the value it already holds.
     */
    public void setPk(String value)
    {
        modified[Pk] = 1;
        values[Pk] = value;
    }

    public String getVisitPk()
    {
        return (String)values[VisitPk];
    }

    public void setVisitPk(String value)
    {
        modified[VisitPk] = 1;
        values[VisitPk] = value;
    }

    public String getRelationType()
    {
        return (String)values[RelationType];
    }

    public void setRelationType(String value)
    {
        modified[RelationType] = 1;
        values[RelationType] = value;
    }

    public String getInstCodeValue()
    {
        return (String)values[InstCodeValue];
    }

    public void setInstCodeValue(String value)
    {
        modified[InstCodeValue] = 1;
        values[InstCodeValue] = value;
    }

    public String getInstCodingSchemeDesignator()
    {
        return (String)values[InstCodingSchemeDesignator];
    }

    public void setInstCodingSchemeDesignator(String value)
    {
        modified[InstCodingSchemeDesignator] = 1;
        values[InstCodingSchemeDesignator] = value;
    }

    public String getInstCodingSchemeVersion()
    {
        return (String)values[InstCodingSchemeVersion];
    }

    public void setInstCodingSchemeVersion(String value)
    {
        modified[InstCodingSchemeVersion] = 1;
        values[InstCodingSchemeVersion] = value;
    }

    public String getInstCodeMeaning()
    {
        return (String)values[InstCodeMeaning];
    }

    public void setInstCodeMeaning(String value)
    {
        modified[InstCodeMeaning] = 1;
        values[InstCodeMeaning] = value;
    }

    public String getInstAddress()
    {
        return (String)values[InstAddress];
    }

    public void setInstAddress(String value)
    {
        modified[InstAddress] = 1;
        values[InstAddress] = value;
    }

    public String getInstName()
    {
        return (String)values[InstName];
    }

    public void setInstName(String value)
    {
        modified[InstName] = 1;
        values[InstName] = value;
    }

    public String getPersCodeValue()
    {
        return (String)values[PersCodeValue];
    }

    public void setPersCodeValue(String value)
    {
        modified[PersCodeValue] = 1;
        values[PersCodeValue] = value;
    }

    public String getPersCodingSchemeDesignator()
    {
        return (String)values[PersCodingSchemeDesignator];
    }

    public void setPersCodingSchemeDesignator(String value)
    {
        modified[PersCodingSchemeDesignator] = 1;
        values[PersCodingSchemeDesignator] = value;
    }

    public String getPersCodingSchemeVersion()
    {
        return (String)values[PersCodingSchemeVersion];
    }

    public void setPersCodingSchemeVersion(String value)
    {
        modified[PersCodingSchemeVersion] = 1;
        values[PersCodingSchemeVersion] = value;
    }

    public String getPersCodeMeaning()
    {
        return (String)values[PersCodeMeaning];
    }

    public void setPersCodeMeaning(String value)
    {
        modified[PersCodeMeaning] = 1;
        values[PersCodeMeaning] = value;
    }

    public String getPerspersonAddress()
    {
        return (String)values[PerspersonAddress];
    }

    public void setPerspersonAddress(String value)
    {
        modified[PerspersonAddress] = 1;
        values[PerspersonAddress] = value;
    }

    public String getPersMobilePhone()
    {
        return (String)values[PersMobilePhone];
    }

    public void setPersMobilePhone(String value)
    {
        modified[PersMobilePhone] = 1;
        values[PersMobilePhone] = value;
    }

    public String getPersHomePhone()
    {
        return (String)values[PersHomePhone];
    }

    public void setPersHomePhone(String value)
    {
        modified[PersHomePhone] = 1;
        values[PersHomePhone] = value;
    }

    public String getPersCompanyPhone()
    {
        return (String)values[PersCompanyPhone];
    }

    public void setPersCompanyPhone(String value)
    {
        modified[PersCompanyPhone] = 1;
        values[PersCompanyPhone] = value;
    }

    public String getPersOtherPhone()
    {
        return (String)values[PersOtherPhone];
    }

    public void setPersOtherPhone(String value)
    {
        modified[PersOtherPhone] = 1;
        values[PersOtherPhone] = value;
    }

    public String getPersName()
    {
        return (String)values[PersName];
    }

    public void setPersName(String value)
    {
        modified[PersName] = 1;
        values[PersName] = value;
    }

    @Override
    public Object[] getValues()
    {
        // use reference, not a copy
        return values;
    }

    /**
     * setAllModifiedFields runs before the array is swapped, so it flags the current modified
     * array. All 19 slots are then treated as changed no matter which entries of the new array
     * differ.
     */
    public void setValues(Object[] values)
    {
        this.setAllModifiedFields(true);

        // do not clone, the reference is needed
        this.values = values;
    }

    /**
     * Maps a numeric tag onto its typed setter, so the modified flag is raised just as it is for a
     * direct call. For example, tag 14 goes to setPersMobilePhone. Any tag outside 0..18 throws an
     * Exception naming the tag, and a non-String value throws ClassCastException at the cast.
     */
    public void setDtoValue(int tag, Object value) throws Exception
    {
        if (tag == Pk)
        {
            this.setPk((String)value);
        }
        else if (tag == VisitPk)
        {
            this.setVisitPk((String)value);
        }
        else if (tag == RelationType)
        {
            this.setRelationType((String)value);
        }
        else if (tag == InstCodeValue)
        {
            this.setInstCodeValue((String)value);
        }
        else if (tag == InstCodingSchemeDesignator)
        {
            this.setInstCodingSchemeDesignator((String)value);
        }
        else if (tag == InstCodingSchemeVersion)
        {
            this.setInstCodingSchemeVersion((String)value);
        }
        else if (tag == InstCodeMeaning)
        {
            this.setInstCodeMeaning((String)value);
        }
        else if (tag == InstAddress)
        {
            this.setInstAddress((String)value);
        }
        else if (tag == InstName)
        {
            this.setInstName((String)value);
        }
        else if (tag == PersCodeValue)
        {
            this.setPersCodeValue((String)value);
        }
        else if (tag == PersCodingSchemeDesignator)
        {
            this.setPersCodingSchemeDesignator((String)value);
        }
        else if (tag == PersCodingSchemeVersion)
        {
            this.setPersCodingSchemeVersion((String)value);
        }
        else if (tag == PersCodeMeaning)
        {
            this.setPersCodeMeaning((String)value);
        }
        else if (tag == PerspersonAddress)
        {
            this.setPerspersonAddress((String)value);
        }
        else if (tag == PersMobilePhone)
        {
            this.setPersMobilePhone((String)value);
        }
        else if (tag == PersHomePhone)
        {
            this.setPersHomePhone((String)value);
        }
        else if (tag == PersCompanyPhone)
        {
            this.setPersCompanyPhone((String)value);
        }
        else if (tag == PersOtherPhone)
        {
            this.setPersOtherPhone((String)value);
        }
        else if (tag == PersName)
        {
            this.setPersName((String)value);
        }
        else
        {
            throw new Exception("Unknown VisitPhysicianDto Tag:" + tag);
        }
    }

    /**
     * The switch has only a default branch, so every index throws. Callers asking for a child DTO
     * of this type always get an Exception.
     */
    public Object getDto(int dtoDictIndex) throws Exception
    {
        switch (dtoDictIndex)
        {
        default:
            throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
        }
    }

    /**
     * The dictionary index of the argument is read only to build the error message. No DTO is ever
     * added here.
     */
    public void addOrSetDto(DtoBase dto)
            throws Exception
    {
        short ddi = dto.getDtoDictIndex();

        throw new Exception("addDto .. Unknown dtoDictIndex" + ddi);
    }

    /**
     * Rejects every index unconditionally, as getDto does.
     */
    public void setDto(int dtoDictIndex, Object dtoList) throws Exception
    {
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }

    /**
     * Adds this record to a filter as a fetch result. With a parent element it is joined to that
     * parent; without one it is a top-level relation. The non-null slots then become equality
     * conditions.
     */
    @SuppressWarnings("unchecked")
    public FilterElement createFilterElement(Filter f, FilterElement parentfel,
            boolean isORRelation)
    {
        FilterElement fel;

        if (parentfel != null)
        {
            fel = f.createFetchResultAndRelationJoin(parentfel,
                    new VisitPhysicianDtoHandle());
        }
        else
        {
            fel = f.createFetchResultAndRelation(new VisitPhysicianDtoHandle());
        }

        FilterValue fv;
        FilterGroup fgrp = null;

        // Worked example: if only VisitPk (index 1) is "V1" and PersName (index 18) is "Smith",
        // then with isORRelation false the first pass creates an AND group with (1, "=", "V1") and
        // the second adds (18, "=", "Smith") to that group. With isORRelation true, each value
        // gets its own OR group on fel.
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] != null)
            {
                // The slot index is the field identifier in the condition, and equality is the
                // only operator produced here.
                fv = new FilterValue(i, "=", values[i]);

                // The first non-null value chooses an OR or AND group; later values open OR
                // groups of their own with isORRelation, else they are added with setANDValue.
                // If every field is null, no group is created and the element fetches
                // without conditions.
                if (fgrp == null)
                {
                    if (isORRelation)
                    {
                        fgrp = fel.createORFilterGroup(fv);
                    }
                    else
                    {
                        fgrp = fel.createANDFilterGroup(fv);
                    }
                }
                else if (isORRelation)
                {
                    fel.createORFilterGroup(fv);
                }
                else
                {
                    fgrp.setANDValue(fv);
                }
            }
        }

        return fel;
    }

    @Override
    public String toString()
    {
        return toStringDto(false, false);
    }

    /**
     * The writes and close errors are printed, not thrown, so a failed dump still returns whatever
     * text reached the buffer. The bytes come from String.getBytes and go back through toString,
     * both using the platform default charset, so the text round-trips unchanged.
     */
    public String toStringDto(boolean dumpChilds, boolean dumpAll)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try
        {
            dumpDto(out, dumpChilds, dumpAll);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            try
            {
                out.close();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        return out.toString();
    }
/**
 * Starts a new tracking map for each top-level dump and prints any exception instead of passing it
 * to the caller.
 */
@SuppressWarnings("unused")
public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll)
{
try {
dumpDto(out,dumpChilds,dumpAll,new HashMap());
}
catch (Exception ex)
{
ex.printStackTrace();
}
}

    /**
     * Writes a banner line and then one line per slot in index order. A null slot prints as 'null'
     * between the quotes, so an unset field can be told apart from an empty string.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap alreadyProcessedDtos) throws Exception
    {
        out.write("*********************** d u m p D t o VisitPhysicianDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '" + values[Pk] + "'" + '\n').getBytes());
        out.write(("********  VisitPk = '" + values[VisitPk] + "'" + '\n').getBytes());
        out.write(("********  relationType = '" + values[RelationType] + "'" + '\n').getBytes());
        out.write(("********  InstCodeValue = '" + values[InstCodeValue] + "'" + '\n').getBytes());
        out.write(("********  InstCodingSchemeDesignator = '" + values[InstCodingSchemeDesignator] + "'" + '\n').getBytes());
        out.write(("********  InstCodingSchemeVersion = '" + values[InstCodingSchemeVersion] + "'" + '\n').getBytes());
        out.write(("********  InstCodeMeaning = '" + values[InstCodeMeaning] + "'" + '\n').getBytes());
        out.write(("********  InstAddress = '" + values[InstAddress] + "'" + '\n').getBytes());
        out.write(("********  InstName = '" + values[InstName] + "'" + '\n').getBytes());
        out.write(("********  PersCodeValue = '" + values[PersCodeValue] + "'" + '\n').getBytes());
        out.write(("********  PersCodingSchemeDesignator = '" + values[PersCodingSchemeDesignator] + "'" + '\n').getBytes());
        out.write(("********  PersCodingSchemeVersion = '" + values[PersCodingSchemeVersion] + "'" + '\n').getBytes());
        out.write(("********  PersCodeMeaning = '" + values[PersCodeMeaning] + "'" + '\n').getBytes());
        out.write(("********  PerspersonAddress = '" + values[PerspersonAddress] + "'" + '\n').getBytes());
        out.write(("********  PersMobilePhone = '" + values[PersMobilePhone] + "'" + '\n').getBytes());
        out.write(("********  PersHomePhone = '" + values[PersHomePhone] + "'" + '\n').getBytes());
        out.write(("********  PersCompanyPhone = '" + values[PersCompanyPhone] + "'" + '\n').getBytes());
        out.write(("********  PersOtherPhone = '" + values[PersOtherPhone] + "'" + '\n').getBytes());
        out.write(("********  PersName = '" + values[PersName] + "'" + '\n').getBytes());
// remember this dto as processed to avoid reference loops
alreadyProcessedDtos.put("VisitPhysicianDto", null);
if (dumpChilds || dumpAll)
{
 if (!dumpAll)
 {
  dumpChilds=false;
 }
}
    }

    /**
     * The slot data is serialized by DtoBase. The flush pushes the bytes written so far to the
     * underlying stream before returning.
     */
    @Override
    public void writeExternal(ObjectOutput oo) throws IOException
    {
        super.writeExternal(oo);
        oo.flush();
    }

    /**
     * Reading is left entirely to DtoBase and must consume exactly what writeExternal produced,
     * since this class adds no fields of its own to the stream.
     */
    @Override
    public void readExternal(ObjectInput oi) throws IOException,
            ClassNotFoundException
    {
        super.readExternal(oi);
    }
} // End of class
