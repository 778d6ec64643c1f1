/*
 * Holds one referenced-series record as a three-slot values array (Pk, InstancePk, SeresUID) with
 * a parallel modified-flag array, plus one child list of InstReferencedImageSeqDto kept in
 * childsParents[0] under dictionary index 22. The typed setters flag their slot, and the handle
 * passes these flags on when it builds update SQL. Generic accessors (setDtoValue, getDto,
 * addOrSetDto, setDto) let shared code reach the same slots and the child list by number. The
 * record can be turned into a query filter, dumped as text, and serialized as base state followed
 * by the child list.
 */
package com.melvitro.dto.instance;

import com.melvitro.dto.base.DtoBase;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "instReferencedSeriesSeqDto")
public class InstReferencedSeriesSeqDto extends DtoBase implements Externalizable
{    
    
    /**
     * Slot positions in values and modified; each typed getter and setter uses the matching
     * number.
     */
    public static final int Pk = 0;
    public static final int InstancePk = 1;
    public static final int SeresUID = 2;
    
    /**
     * Position of the image list in childsParents; childsParentsDictMap pairs that position with
     * dictionary index 22.
     */
    public static final int Child_referencedImageSeq = 0;

	/**
	 * Externalizable deserialization calls this public no-arg constructor before readExternal, so
	 * it must allocate the arrays that readExternal then fills.
	 */
	public InstReferencedSeriesSeqDto() 
	{
	    values = new Object[3];
	    modified = new byte[3];
	    childsParents = new Object[1];
	    childsParents[0] = new java.util.ArrayList();
	    
	    childsParentsDictMap = new short[1];
	    childsParentsDictMap[0] = 22;

		childEndIndex = 1;
	    dtoDictIndex = 21; 
	    dtoGroupIndex = 1; 
	}
	
	/**
	 * Keeps the given arrays themselves rather than copies, so later changes through this DTO show
	 * in the caller's arrays; vals and modif need at least three slots for the getters and
	 * setters. A null childsParents gets a fresh empty child list.
	 */
	public InstReferencedSeriesSeqDto(Object[] vals, byte[] modif, Object[] childsParents) 
	{
	    values = vals;
	    modified = modif;
		if (childsParents != null)
		{
		    this.childsParents = childsParents;
		}
	    else
	    {
		    this.childsParents = new Object[1];
	        this.childsParents[0] = new java.util.ArrayList();
	    }
		
	    this.childsParentsDictMap = new short[1];
	    this.childsParentsDictMap[0] = 22;

	    this.childEndIndex = 1;
	    this.dtoDictIndex = 21; 
	    this.dtoGroupIndex = 1;
	}
	
    public String getPk() 
    { 
        return (String)values[0]; 
    } 
    public void setPk(String value) 
    { 
        modified[0] = 1;
        values[0] = value; 
    } 
    public String getInstancePk() 
    { 
        return (String)values[1]; 
    } 
    public void setInstancePk(String value) 
    { 
        modified[1] = 1;
        values[1] = value; 
    } 
    public String getSeresUID() 
    { 
        return (String)values[2]; 
    } 
    public void setSeresUID(String value) 
    { 
        modified[2] = 1;
        values[2] = value; 
    } 
    
    public Object[] getValues()
    {
        return values;
    }
    /**
     * All flags are set before the array is swapped, so the next update treats every column as
     * changed.
     */
    public void setValues(Object[] values)
    {
        setAllModifiedFields(true);
        this.values = values;
    }
    
    
    /**
     * The cast means a non-String value fails with ClassCastException; any index other than 0, 1
     * or 2 throws.
     */
    public void setDtoValue(int index, Object obj) throws Exception
    {
        if (index == 0)
            setPk((String)obj); 
        else if (index == 1)
            setInstancePk((String)obj); 
        else if (index == 2)
            setSeresUID((String)obj); 
        else
            throw new java.lang.Exception("Unknown InstReferencedSeriesSeqDto Tag:" + index);
    }


	public ArrayList<InstReferencedImageSeqDto> getReferencedImageSeq()
	{
		return (ArrayList<InstReferencedImageSeqDto>)childsParents[0];
	}
	
	/**
	 * Replaces the list reference itself, so later add and remove calls act on the caller's list.
	 */
	public void setReferencedImageSeq(ArrayList<InstReferencedImageSeqDto>  childs)
	{
		childsParents[0] = childs;
	}

	public void addReferencedImageSeq(InstReferencedImageSeqDto referencedImageSeq)
	{
		((ArrayList<InstReferencedImageSeqDto>)childsParents[0]).add(referencedImageSeq);
	}

	public void removeReferencedImageSeq(InstReferencedImageSeqDto referencedImageSeq)
	{
		((ArrayList<InstReferencedImageSeqDto>)childsParents[0]).remove(referencedImageSeq);
	}

	/**
	 * Unlike the overload above, an int argument removes by position and throws for an index out
	 * of range.
	 */
	public void removeReferencedImageSeq(int arrayIndex)
	{
		((ArrayList<InstReferencedImageSeqDto>)childsParents[0]).remove(arrayIndex);
	}
    


    /**
     * Only 22, the image list's dictionary index, is known; any other number throws.
     */
    public Object getDto(int dtoDictIndex) throws Exception
    {
        if (dtoDictIndex == 22)
            return childsParents[0];
        else
            throw new java.lang.Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }
    
    
    /**
     * The target is picked by the dictionary index the given DTO reports, not by its class, and
     * the DTO is appended to that list.
     */
    public void addOrSetDto(DtoBase dtoBase) throws Exception
    {
        short dtoDictIndex = dtoBase.getDtoDictIndex();
	    if (dtoDictIndex == 22)
	        ((java.util.ArrayList)childsParents[0]).add(dtoBase);
        else
            throw new java.lang.Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }
    
    
    public void setDto(int dtoDictIndex, Object dtoBase) throws Exception
    {
        if (dtoDictIndex == 22)
	        this.childsParents[0] = dtoBase;
        else
            throw new java.lang.Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
    }
    
    
    /**
     * Builds a fetch element for this type, joined under parentfel when one is given, and turns
     * the non-null fields into equality conditions.
     */
    public com.melvitro.dto.filter.FilterElement createFilterElement(com.melvitro.dto.filter.Filter f, com.melvitro.dto.filter.FilterElement parentfel, boolean isORRelation)
	{
		com.melvitro.dto.filter.FilterElement fel;
		if (parentfel != null)
		    fel = f.createFetchResultAndRelationJoin(parentfel, new InstReferencedSeriesSeqDtoHandle());
		else
		    fel = f.createFetchResultAndRelation(new InstReferencedSeriesSeqDtoHandle());
		
		com.melvitro.dto.filter.FilterValue fv;
		com.melvitro.dto.filter.FilterGroup fgrp = null;
		// One FilterValue with "=" is made for each non-null field. The first one opens the group
		// as OR or AND, and every later one opens an OR group with isORRelation, else joins that
		// group as AND. With Pk and SeresUID set and no OR, the result is Pk = x AND SeresUID = y.
		for (int i=0; i<values.length; i++)
		{
		    if (values[i] != null)
		    {
		        fv = new com.melvitro.dto.filter.FilterValue(i, "=", values[i]);
		        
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
		}
		
		return fel;
	}
	
	public String toString()
	{
		return toStringDto(false, false);
	}
	
	/**
	 * Errors from dumping are printed, not thrown, so the string holds whatever was written before
	 * the failure.
	 */
	public String toStringDto(boolean dumpChilds, boolean dumpAll)
	{
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    try
	    {
		    dumpDto(out, dumpChilds, dumpAll);
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }  
	    finally
        {
	        try 
	        {
	            out.close();
            }
	        catch (IOException e) 
		    {
	            e.printStackTrace();
		    }
        }
	    
	    return out.toString();
	}
	
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll)
	{
	    try
        {
	        this.dumpDto(out, dumpChilds, dumpAll, new HashMap());
        }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * map holds the type names already on the dump path, so a child type seen higher up is skipped
	 * and cycles stop. Each child gets its own clone, so siblings do not hide each other.
	 */
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, java.util.HashMap map) throws Exception
	{
		out.write("*********************** d u m p D t o InstReferencedSeriesSeqDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
		out.write(("********  instancePk = '" + values[1] + "'\n").getBytes());
		out.write(("********  seresUID = '" + values[2] + "'\n").getBytes());
		
		map.put("InstReferencedSeriesSeqDto", null);
		
		if (dumpChilds || dumpAll)
{
		    // Without dumpAll the children are passed dumpChilds false, so only one level below
		    // this record is requested.
		    if (dumpAll == false) dumpChilds = false;
		    
		    if (!map.containsKey("InstReferencedImageSeqDto")) {
		java.util.Iterator referencedImageSeqIt = ((java.util.ArrayList)childsParents[0]).iterator();
		while (referencedImageSeqIt.hasNext())
		    {
			try
			    {
			        ((com.melvitro.dto.instance.InstReferencedImageSeqDto)referencedImageSeqIt.next()).dumpDto(out, dumpChilds, dumpAll, (java.util.HashMap)map.clone());
			    }
			    catch (Exception e)
			    {
			        // A failing child writes this marker line and the loop moves on to the next
			        // child.
			        out.write("Err.... object null ?? referencedImageSeq\n".getBytes());
			    }
		    }
		    }
		}
	}
	
	/**
	 * Order matters: base state first, then the child list, which readExternal reads back in the
	 * same order.
	 */
	public void writeExternal(ObjectOutput out) throws IOException 
	{
		super.writeExternal(out);
		
		out.writeObject((java.util.ArrayList)childsParents[0]); 
		
		out.flush();
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
	{
	    super.readExternal(in);

	    this.childsParents[0] = (java.util.ArrayList)in.readObject(); 
	}
}
