/*
 * Holds one request-attribute record as five string slots in an indexed values array, with a
 * parallel modified-flag array and one child list of RequestAttributeSpsDto kept in childsParents
 * slot 0. Typed setters and setDtoValue store a value and flag its slot. getDto, addOrSetDto and
 * setDto reach the child list through dictionary index 13. createFilterElement turns the set slots
 * into equality filters, and dumpDto writes a text dump that can recurse into the children.
 * Externalization writes the base state and then the child list, and reads them back in the same
 * order.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlType;

@XmlType(
    namespace = "http://server.wsdl.spirit.com/", 
    name = "seriesRequestAttributeDto"
)
public class SeriesRequestAttributeDto extends DtoBase implements Externalizable 
{
	/**
	 * Slot indexes into values and modified. They are also the field indexes used in filters and
	 * in the handle's field definitions, so they must stay 0 to 4 to match the five-element
	 * arrays.
	 */
	public final static int Pk = 0;
	public final static int SeriesPk = 1;
	public final static int RequestedProcID = 2;
	public final static int ScheduledProcStepID = 3;
	public final static int SpsDescription = 4;

	/**
	 * Indexes childsParents, not values.
	 */
	public final static int Child_requestAttributeSps = 0;

	public SeriesRequestAttributeDto()
	{
		values = new Object[5];
		modified = new byte[5];
		childsParents = new Object[1];
		childsParents[Child_requestAttributeSps] = new ArrayList();
		// Maps child slot 0 to dictionary index 13, the number the child accessors and the handle
		// test for. Index 15 is this DTO's own number, which the handle looks for in dtoHandles.
		childsParentsDictMap = new short[] {13};
		childEndIndex = 1;
		dtoDictIndex = 15;
		dtoGroupIndex = 1;
	}

	/**
	 * Stores the given arrays as they are. A null childsParents gets a fresh one-slot array
	 * holding an empty list, so the child list starts out non-null.
	 */
	public SeriesRequestAttributeDto(Object[] values,byte[] modified,Object[] childsParents)
	{
		this.values = values;
		this.modified = modified;
		if(childsParents != null)
			this.childsParents = childsParents;
		else
		{
			this.childsParents= new Object[1];
			this.childsParents[Child_requestAttributeSps] = new ArrayList();
		}
		childsParentsDictMap = new short[] {13};
		childEndIndex = 1;
		dtoDictIndex = 15;
		dtoGroupIndex = 1;
	}

	public String getPk() 
	{ 
		return (String) values[Pk];
	}

	public void setPk(String pk) 
	{ 
		// Flagging the slot records it as changed. The handle's update paths pass these flags to
		// createUpdateSql through getAllModifiedFields. The other setters follow the same pattern.
		modified[Pk] = (byte) 1;
		values[Pk] = pk;
	}

	public String getSeriesPk() 
	{ 
		return (String) values[SeriesPk];
	}

	public void setSeriesPk(String seriesPk) 
	{ 
		modified[SeriesPk] = (byte) 1;
		values[SeriesPk] = seriesPk;
	}

	public String getRequestedProcID() 
	{ 
		return (String) values[RequestedProcID];
	}

	public void setRequestedProcID(String requestedProcID) 
	{ 
		modified[RequestedProcID] = (byte) 1;
		values[RequestedProcID] = requestedProcID;
	}

	public String getScheduledProcStepID() 
	{ 
		return (String) values[ScheduledProcStepID];
	}

	public void setScheduledProcStepID(String scheduledProcStepID) 
	{ 
		modified[ScheduledProcStepID] = (byte) 1;
		values[ScheduledProcStepID] = scheduledProcStepID;
	}

	public String getSpsDescription() 
	{ 
		return (String) values[SpsDescription];
	}

	public void setSpsDescription(String spsDescription) 
	{ 
		modified[SpsDescription] = (byte) 1;
		values[SpsDescription] = spsDescription;
	}

	public Object[] getValues()
	{
		return values;
	}

	/**
	 * Replaces all values and marks every field as modified.
	 */
	public void setValues(Object[] values)
	{
		setAllModifiedFields(true);
		this.values = values;
	}

	/**
	 * Goes through the typed setters, so the modified flag is set as well. For example, index 2
	 * reaches setRequestedProcID. A non-String val fails on the cast, and any index outside 0 to 4
	 * throws.
	 */
	public void setDtoValue(int index,Object val) throws Exception
	{
		if (index == Pk)
			setPk((String) val);
		else if (index == SeriesPk)
			setSeriesPk((String) val);
		else if (index == RequestedProcID)
			setRequestedProcID((String) val);
		else if (index == ScheduledProcStepID)
			setScheduledProcStepID((String) val);
		else if (index == SpsDescription)
			setSpsDescription((String) val);
		else
			throw new Exception("Unknown SeriesRequestAttributeDto Tag:" + index);
	}

	public ArrayList<RequestAttributeSpsDto> getRequestAttributeSps() 
	{
		// Returns the live list with an unchecked cast, so a caller's changes to it change this
		// DTO.
		return (ArrayList<RequestAttributeSpsDto>) childsParents[Child_requestAttributeSps];
	}

	public void setRequestAttributeSps(ArrayList<RequestAttributeSpsDto> requestAttributeSps) 
	{
		// The list must be non-null, because add, remove, dump and writeExternal all cast it and
		// use it directly.
		childsParents[Child_requestAttributeSps] = requestAttributeSps;
	}

	public void addRequestAttributeSp(RequestAttributeSpsDto requestAttributeSp) 
	{
		((ArrayList) childsParents[Child_requestAttributeSps]).add(requestAttributeSp);
	}

	public void removeRequestAttributeSp(RequestAttributeSpsDto requestAttributeSp) 
	{
		((ArrayList) childsParents[Child_requestAttributeSps]).remove(requestAttributeSp);
	}

	public void removeRequestAttributeSp(int index) 
	{
		((ArrayList) childsParents[Child_requestAttributeSps]).remove(index);
	}

	public Object getDto(int dtoDictIndexFind) throws Exception
	{
		// 13 is the only dictionary index recognised here.
		if(dtoDictIndexFind == 13) return childsParents[Child_requestAttributeSps];
		else  throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndexFind);
	}

	public void addOrSetDto(DtoBase obj) throws Exception
	{
		short dtoDictIndexFind = obj.getDtoDictIndex();
		// Appends any DTO whose dictionary index is 13 to the child list, without checking its
		// type.
		if(dtoDictIndexFind == 13) ((ArrayList) childsParents[Child_requestAttributeSps]).add(obj);
		else  throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndexFind);
	}

	public void setDto(int dtoDictIndexFind,Object obj) throws Exception
	{
		if(dtoDictIndexFind == 13) 
		{
			childsParents[Child_requestAttributeSps] = obj;
			if(obj != null) {}
		}
		else  throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndexFind);
	}

    /**
     * Builds a query filter from the non-null fields: each becomes an "=" condition on its slot
     * index. The first one opens the group as OR or AND, as requested, and the rest are joined
     * the same way. With no non-null field the element has no filter group.
     */
    public FilterElement createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation)
	{
		FilterElement fel = null;
		// With a parent element the new element is joined to it; otherwise it stands alone.
		if(parentfel != null)
			fel = f.createFetchResultAndRelationJoin(parentfel,new SeriesRequestAttributeDtoHandle());
		else
			fel = f.createFetchResultAndRelation(new SeriesRequestAttributeDtoHandle());
		FilterGroup fgrp = null;
		// The slot index becomes the filter field index. For example, with Pk and SpsDescription
		// set, the filters are (0, "=", pk) and (4, "=", description).
		for (int i = 0; i < values.length; i++) 
		{
			if(values[i] != null)
			{
				FilterValue fv = new FilterValue(i,"=",values[i]);
				// With AND and slots 0 and 4 set, slot 0 creates the group and slot 4 is added to
				// it through setANDValue. With OR, each later value goes through
				// fel.createORFilterGroup and the returned group is not kept.
				if(fgrp == null)
				{ 
					if(isORRelation)
						fgrp = fel.createORFilterGroup(fv);
					else
						fgrp = fel.createANDFilterGroup(fv);
				}
				else if(isORRelation)
					fel.createORFilterGroup(fv);
				else
					fgrp.setANDValue(fv);
			}
		}
		return fel;
	}

	public String toString()
	{
		return toStringDto(false,false);
	}

	/**
	 * Dumps into an in-memory buffer. Exceptions are printed, and whatever was written before the
	 * failure is still returned.
	 */
	public String toStringDto(boolean dumpChilds,boolean dumpAll)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			try
			{
				dumpDto(out,dumpChilds,dumpAll);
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


	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll)
	{
		try
		{
			dumpDto(out,dumpChilds,dumpAll,new HashMap());
		}
		catch (Exception e)
		{
			e.printStackTrace();		
		}
	}

	/**
	 * The map holds the type names already on the current dump path. Adding this type stops
	 * descendants from dumping it again. Each child gets its own clone, so sibling branches do not
	 * share entries.
	 */
	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll,HashMap map) throws Exception
	{
		out.write("*********************** d u m p D t o SeriesRequestAttributeDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
		out.write(("********  seriesPk = '" + values[SeriesPk] + "'\n").getBytes());
		out.write(("********  requestedProcID = '" + values[RequestedProcID] + "'\n").getBytes());
		out.write(("********  scheduledProcStepID = '" + values[ScheduledProcStepID] + "'\n").getBytes());
		out.write(("********  spsDescription = '" + values[SpsDescription] + "'\n").getBytes());
		map.put("SeriesRequestAttributeDto",null);	
		if(dumpChilds || dumpAll)
		{
			// With only dumpChilds set, the children receive dumpChilds false; only dumpAll passes
			// a true flag on to them.
			if(!dumpAll) dumpChilds = false;
			if(!map.containsKey("RequestAttributeSpsDto"))
			{
				Iterator requestAttributeSpsIt = ((ArrayList) childsParents[Child_requestAttributeSps]).iterator();
				while(requestAttributeSpsIt.hasNext())
				{
					try
					{
						((RequestAttributeSpsDto) requestAttributeSpsIt.next()).dumpDto(out,dumpChilds,dumpAll,(HashMap) map.clone());	
					}
					catch(Exception e)
					{
						// A failing child, such as a null element, writes this marker line, and
						// the loop moves on to the next child.
						out.write("Err.... object null ?? requestAttributeSps\n".getBytes());		
					}	
				}    
			}    
		}    
	}

	///////////////////////////////////////////////////
	// overridden Serialization Methods
	///////////////////////////////////////////////////
	public void writeExternal(ObjectOutput out) throws IOException 
	{
		// Base state is written first and the child list second; readExternal must keep this
		// order.
		super.writeExternal(out); 
		out.writeObject((ArrayList) childsParents[Child_requestAttributeSps]);
		out.flush();
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
	{
		// Relies on childsParents already existing, which the public no-arg constructor that
		// Externalizable uses provides.
		super.readExternal(in); 
		childsParents[Child_requestAttributeSps] = (ArrayList) in.readObject();
	}

}
