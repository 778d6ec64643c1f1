/*
 * A six-field record for one coded concept entry, tied to a parent instance by a string key, with
 * each value held in a shared Object array beside a per-field modified flag. Typed setters store a
 * value and raise that field's flag, and the paired handle later reads those flags to choose
 * between building an INSERT or an UPDATE. createFilterElement turns the non-null fields into
 * equality conditions for a query. The dump methods write each field as text, and serialization is
 * left entirely to DtoBase.
 */
package com.melvitro.dto.instance;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "conceptNameCodeSeqDto")
public class ConceptNameCodeSeqDto extends DtoBase implements java.io.Externalizable
{
    // Index of the fields
    public static final int Pk=0;
    public static final int InstancePK=1;
    public static final int CodeValue=2;
    public static final int CodingSchemeDesignator=3;
    public static final int CodingSchemeVersion=4;
    public static final int CodeMeaning=5;

    // Default Constructor
    public ConceptNameCodeSeqDto()
    {
        // One slot per index constant (0..5), so a new field needs a bigger array and a new
        // constant.
        values=new Object[6];
        modified=new byte[6];
        // 20 is the same number the handle passes to its super constructor and uses as this DTO's
        // entry in dtoHandles.
        dtoDictIndex=20;
        dtoGroupIndex=1;
    }

    // Constructor with Params
    public ConceptNameCodeSeqDto(Object[] values, byte[] modified, Object[]  childsParents)
    {
        // The arrays are adopted as given, so both must be at least six long or the getters and
        // setters index past their end.
        this.values = values;
        this.modified = modified;
        dtoDictIndex=20;
        dtoGroupIndex=1;
    }

    public java.lang.String getPk()
    {
        return (java.lang.String)this.values[Pk];
    }
    public void setPk(java.lang.String value) 
    {
        // The flag is raised before the value is stored, and the handle passes these flags to
        // createUpdateSql, so a field set here becomes part of a later UPDATE.
        this.modified[Pk] = 1;
        this.values[Pk] = value;
    }
    public java.lang.String getInstancePK()
    {
        return (java.lang.String)this.values[InstancePK];
    }
    public void setInstancePK(java.lang.String value) 
    {
        this.modified[InstancePK] = 1;
        this.values[InstancePK] = value;
    }
    public java.lang.String getCodeValue()
    {
        return (java.lang.String)this.values[CodeValue];
    }
    public void setCodeValue(java.lang.String value) 
    {
        this.modified[CodeValue] = 1;
        this.values[CodeValue] = value;
    }
    public java.lang.String getCodingSchemeDesignator()
    {
        return (java.lang.String)this.values[CodingSchemeDesignator];
    }
    public void setCodingSchemeDesignator(java.lang.String value) 
    {
        this.modified[CodingSchemeDesignator] = 1;
        this.values[CodingSchemeDesignator] = value;
    }
    public java.lang.String getCodingSchemeVersion()
    {
        return (java.lang.String)this.values[CodingSchemeVersion];
    }
    public void setCodingSchemeVersion(java.lang.String value) 
    {
        this.modified[CodingSchemeVersion] = 1;
        this.values[CodingSchemeVersion] = value;
    }
    public java.lang.String getCodeMeaning()
    {
        return (java.lang.String)this.values[CodeMeaning];
    }
    public void setCodeMeaning(java.lang.String value) 
    {
        this.modified[CodeMeaning] = 1;
        this.values[CodeMeaning] = value;
    }

    public Object[] getValues()
    {
        return this.values;
    }
    public void setValues(Object[] values)
    {
        // Every flag is raised, so a later update writes all six columns; the modified array is
        // kept, so the new array must still line up with it.
        setAllModifiedFields(true);
        this.values = values;
    }

    // Use this method only to set PRIMITIVE (JAVA-DataTypes, no Dtos)
    public void setDtoValue(int tag,Object value) throws Exception
    {
        // Each branch casts to String, so a value of another type throws ClassCastException before
        // any flag or value changes; a tag outside 0..5 falls through to the final exception.
        if (tag==ConceptNameCodeSeqDto.Pk) setPk((java.lang.String)value);
        else if (tag==ConceptNameCodeSeqDto.InstancePK) setInstancePK((java.lang.String)value);
        else if (tag==ConceptNameCodeSeqDto.CodeValue) setCodeValue((java.lang.String)value);
        else if (tag==ConceptNameCodeSeqDto.CodingSchemeDesignator) setCodingSchemeDesignator((java.lang.String)value);
        else if (tag==ConceptNameCodeSeqDto.CodingSchemeVersion) setCodingSchemeVersion((java.lang.String)value);
        else if (tag==ConceptNameCodeSeqDto.CodeMeaning) setCodeMeaning((java.lang.String)value);
        else throw new Exception("Unknown ConceptNameCodeSeqDto Tag:"+tag);
    }

    // Use this method only to get SINGLE Dtos  !!
    public Object getDto(int dtoDictIndex) throws Exception 
    {
        // This DTO has no single child DTOs, so every index is unknown and the call always throws.
        throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
    }

    // Use this method only to add to ListDtos , add method of vector
    public void addOrSetDto(com.melvitro.dto.base.DtoBase obj) throws Exception
    {
        short dtoDictIndex=obj.getDtoDictIndex();
        // With no child lists, every DTO passed in is rejected, reporting its dictionary index.
        throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
    }

    // Use this method only to set SINGLE Dtos  !!
    public void setDto(int dtoDictIndex,Object obj) throws Exception 
    {
        throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
    }

    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
    {
        FilterElement fel=null;
        // With a parent element the result is joined to it; without one it starts a new fetch
        // result for this DTO.
        if (parentfel!=null) fel=f.createFetchResultAndRelationJoin(parentfel, new com.melvitro.dto.instance.ConceptNameCodeSeqDtoHandle());
        else fel=f.createFetchResultAndRelation(new com.melvitro.dto.instance.ConceptNameCodeSeqDtoHandle());
        FilterGroup fgrp=null;
        // Every non-null field becomes an "=" condition. The first one opens the group, and the
        // rest are joined with OR when isORRelation is true, else with AND. An empty DTO adds no
        // condition.
        for (int i=0;i<values.length;i++)
        {
            if (values[i]!=null)
            {
                // The array index i is the field id, so the condition refers to the same slot as
                // the constants above. For example, CodeValue="A" and CodeMeaning="B" with AND
                // give one group holding conditions on 2 and 5.
                FilterValue fv=new FilterValue(i,"=",values[i]);
                if (fgrp==null)
                {
                    if (isORRelation) fgrp=fel.createORFilterGroup(fv);
                    else fgrp=fel.createANDFilterGroup(fv);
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
    }   // createFilterElement

    public String toString()
    {
        return toStringDto(false,false);
    }
    
    public String toStringDto(boolean dumpChilds,boolean dumpAll)
    {
        // The text is built in memory because dumpDto writes bytes to a stream. Any failure is
        // printed, and whatever was written before it is still returned.
        java.io.ByteArrayOutputStream out=new java.io.ByteArrayOutputStream();
        try
        {
            dumpDto(out,dumpChilds,dumpAll);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (out!=null) out.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return out.toString();
    }   // toStringDto

    public void dumpDto(java.io.OutputStream out,boolean dumpChilds,boolean dumpAll)
    {
        try
        {
            // Each top-level dump starts with an empty map, so names recorded by an earlier dump
            // do not carry over.
            dumpDto(out, dumpChilds, dumpAll,new HashMap());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Dump and dump all Helper method
    public void dumpDto(java.io.OutputStream out,boolean dumpChilds,boolean dumpAll, HashMap map) throws Exception
    {
        // getBytes uses the platform default charset, and toStringDto decodes with that same
        // default, so the text survives the round trip.
        out.write(("*********************** d u m p D t o ConceptNameCodeSeqDto ****** S T A R T ******\n").getBytes());
        out.write(("********  Pk = '" +values[0]+ "'\n").getBytes());
        out.write(("********  instancePK = '" +values[1]+ "'\n").getBytes());
        out.write(("********  CodeValue = '" +values[2]+ "'\n").getBytes());
        out.write(("********  CodingSchemeDesignator = '" +values[3]+ "'\n").getBytes());
        out.write(("********  CodingSchemeVersion = '" +values[4]+ "'\n").getBytes());
        out.write(("********  CodeMeaning = '" +values[5]+ "'\n").getBytes());
        // The DTO records its name in the shared map so that a dump covering several DTOs can tell
        // which ones it has already visited.
        map.put("ConceptNameCodeSeqDto",null);

        if (dumpChilds || dumpAll)
        {
           if (!dumpAll) dumpChilds=false;
        }

    }   // dumpDto

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // No fields are written here beyond what DtoBase writes. readExternal likewise reads only
        // the DtoBase part, so both sides stay in step.
        super.writeExternal(out);
        out.flush();
    }
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        super.readExternal(in);
    }

}   // ConceptNameCodeSeqDto
