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

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "dcmHeaderDto")
public class DcmHeaderDto extends DtoBase implements Externalizable
{
	
	/**
	 * Field indexes into values and modified; both arrays have exactly five slots, so every index
	 * here must stay below 5 and match the field order in DcmHeaderDtoHandle.
	 */
	public static final int Pk = 0;
	public static final int InstancePK = 1;
	public static final int SeriesPK = 2;
	public static final int SopInstanceUID = 3;
	public static final int DCMHeader = 4;
	
	
	public DcmHeaderDto()
	{
		super();
		values = new Object[5];
		modified = new byte[5];
		// 44 is the dictionary index the handle passes to its base and checks in dtoHandles; both
		// places must carry the same number.
		dtoDictIndex = 44;
		dtoGroupIndex = 1;
	}
	/**
	Gruppe: DHE
	DHE_PK - java.lang.String - primary key
	DHE_P1 - java.lang.String - FK:InstanceDto.Pk
	DHE_SP - java.lang.String
	DHE_IE - java.lang.String
	DHE_IIR - byte[]
	*/
	public DcmHeaderDto(Object[] values, byte[] modified, Object[] childsParents)
	{
		super();
		// Both arrays are kept by reference, not copied; they need at least five slots or the
		// getters and setters throw ArrayIndexOutOfBoundsException. childsParents is ignored
		// because this DTO has no parent or child links.
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 44;
		dtoGroupIndex = 1;
	}
	//-----------------------------------------------------------------------------------------
	public java.lang.String getPk()
	{
		return (java.lang.String)values[0];
	}
	//-----------------------------------------------------------------------------------------
	public void setPk(java.lang.String inObj_Pk)
	{
		// Every setter marks its slot as modified before storing, even when the value is null or
		// unchanged, so an update will write that column.
		modified[0] = 1;
		values[0] = inObj_Pk;
	}
	//-----------------------------------------------------------------------------------------
	public java.lang.String getInstancePK()
	{
		return (java.lang.String)values[1];
	}
	//-----------------------------------------------------------------------------------------
	public void setInstancePK(java.lang.String inObj_InstancePK)
	{
		modified[1] = 1;
		values[1] = inObj_InstancePK;
	}
	//-----------------------------------------------------------------------------------------
	public java.lang.String getSeriesPK()
	{
		return (java.lang.String)values[2];
	}
	//-----------------------------------------------------------------------------------------
	public void setSeriesPK(java.lang.String inObj_SeriesPK)
	{
		modified[2] = 1;
		values[2] = inObj_SeriesPK;
	}
	//-----------------------------------------------------------------------------------------
	public java.lang.String getSopInstanceUID()
	{
		return (java.lang.String)values[3];
	}
	//-----------------------------------------------------------------------------------------
	public void setSopInstanceUID(java.lang.String inObj_SopInstanceUID)
	{
		modified[3] = 1;
		values[3] = inObj_SopInstanceUID;
	}
	//-----------------------------------------------------------------------------------------
	public byte[] getDCMHeader()
	{
		return (byte[])values[4];
	}
	//-----------------------------------------------------------------------------------------
	public void setDCMHeader(byte[] inObj_DCMHeader)
	{
		modified[4] = 1;
		values[4] = inObj_DCMHeader;
	}
	//-----------------------------------------------------------------------------------------
	public Object[] getValues()
	{
		return values;
	}
	//-----------------------------------------------------------------------------------------
	public void setValues(Object[] inObj_)
	{
		// All fields are flagged modified before the array is replaced, so a following update
		// writes every column of the new array.
		setAllModifiedFields(true);
		values = inObj_;
	}
	//-----------------------------------------------------------------------------------------
	/**
	set dto value with index in values array
	 - setDtoValue is with type checking
	throw Exception
	*/
	public void setDtoValue(int index, Object value) throws Exception
	{
		// A value of the wrong type throws ClassCastException from the cast before anything is
		// stored; an index outside 0..4 throws the generic Exception below.
		if (index == Pk)
		{
			setPk((java.lang.String)value);
		}
		else if (index == InstancePK)
		{
			setInstancePK((java.lang.String)value);
		}
		else if (index == SeriesPK)
		{
			setSeriesPK((java.lang.String)value);
		}
		else if (index == SopInstanceUID)
		{
			setSopInstanceUID((java.lang.String)value);
		}
		else if (index == DCMHeader)
		{
			setDCMHeader((byte[])value);
		}
		else
		{
			throw new Exception("Unknown DcmHeaderDto Tag:"+index);
		}
	}
	/**
	 - getDto return Parent dto or Child list
	Parent:
	   Param: Parent dto dictIndex
	   ret: Parent dto from DTO or exception if not set
	Child list:
	   Param: Child dto dictIndex
	   ret: Child list from DTO or exception if not set
	*/
	//-----------------------------------------------------------------------------------------
	public Object getDto(int elementIndex) throws Exception
	{
		// This DTO has no parent or child DTOs, so every index is rejected.
		throw new Exception("getDto .. Unknown dtoDictIndex" + elementIndex);
	}
	//-----------------------------------------------------------------------------------------
	public void addOrSetDto(DtoBase obj) throws Exception
	{
		// The index is read only for the message; any DTO passed in is rejected.
		short dtoDictIndex = obj.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex"+ dtoDictIndex);
	}
	//-----------------------------------------------------------------------------------------
	/**
	Add Dto to dto:
	    Param:
		elementIndex: index from this dto, dto Type (elementIndex) is child from this dto, child is added to this dto:
		appObj: new parent or childValue dto
	 */
	//-----------------------------------------------------------------------------------------
	public void setDto(int elementIndex, Object appObj) throws Exception
	{
		throw new Exception("addDto .. Unknown dtoDictIndex" + elementIndex);
	}
	//-----------------------------------------------------------------------------------------
	/**
	create DcmHeaderDto - Filter
		param: parent filterelement for relation filter
		       if isORRelation=true -> relation is an OR relation else AND relation to parent filter object
	ret result filter element to add a filter value or to create a filter on child element
	*/
	public  FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
	{
		FilterElement fel = null;
		if (parentfel != null)
			fel = f.createFetchResultAndRelationJoin(parentfel,new DcmHeaderDtoHandle());
		else
			fel = f.createFetchResultAndRelation(new DcmHeaderDtoHandle()); 
		/*
		Filter values fill to get correct FilterElement 'fel'
		*/
		FilterGroup fgrp= null;
		// Every non-null slot becomes an equality condition; an all-null DTO adds no filter group
		// and fetches every row. The first value decides whether the group is OR or AND; the
		// rest open OR groups with isORRelation, else they are ANDed inside it.
		for (int i=0;i<values.length;i++)
		{
			if (values[i] != null)
			{
				FilterValue fv= new FilterValue(i,"=",values[i]);
				if (fgrp == null)
				{
					if (isORRelation) 
						fgrp = fel.createORFilterGroup(fv);
					else 
						fgrp = fel.createANDFilterGroup(fv);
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
	//-----------------------------------------------------------------------------------------
	public String toString()
	{
		return toStringDto(false,false);
	}
	//-----------------------------------------------------------------------------------------
	public String toStringDto(boolean checkAllValid, boolean appflag )
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			try
			{
				dumpDto(out, checkAllValid, appflag );
			}
			finally
			{
				out.close();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// Whatever was written before a failure is still returned, so a partial dump is possible.
		return out.toString();
	}
	//-----------------------------------------------------------------------------------------
	public void dumpDto(OutputStream out, boolean real, boolean altern )
	{
		try
		{
			dumpDto(out, real, altern, new HashMap());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	//-----------------------------------------------------------------------------------------
	public void dumpDto(OutputStream out, boolean realValues, boolean parent, HashMap amap ) throws Exception
	{
		out.write("*********************** d u m p D t o DcmHeaderDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
		out.write(("********  instancePK = '" + values[1] + "'\n").getBytes());
		out.write(("********  seriesPK = '" + values[2] + "'\n").getBytes());
		out.write(("********  sopInstanceUID = '" + values[3] + "'\n").getBytes());
		// A byte array prints as its type and identity hash, not its contents.
		out.write(("********  DCMHeader = '" + values[4] + "'\n").getBytes());
		// Records that this DTO was dumped; no nested DTOs follow, so the flags have no further
		// effect.
		amap.put("DcmHeaderDto",null);
		if ((realValues ||  parent ))
		{
			if (!parent) realValues = false;
		}
	}
//-----------------------------------------------------------------------------------------
	@Override public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		// Flushes after the base class writes, so the serialized fields reach the stream before
		// the caller continues.
		out.flush();
	}
	//-----------------------------------------------------------------------------------------
	@Override public void readExternal(ObjectInput out) throws IOException, ClassNotFoundException
	{
		super.readExternal(out);
	}
}
