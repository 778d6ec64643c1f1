/*
 * Holds one row of six values (key, study key and four code fields) in an Object array, with a
 * parallel byte array of change flags. The typed setters and setDtoValue store a value and set its
 * flag to 1; setValues raises all flags at once. createFilterElement turns the non-null values
 * into equality filters on a StudyReqProcDtoHandle query, and the dump methods print the six
 * values. Serialization goes through the DtoBase externalization code, and the navigation methods
 * always throw because there are no child DTOs.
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

@XmlType(namespace = "http://server.wsdl.spirit.com/", name = "studyReqProcDto")
public class StudyReqProcDto extends DtoBase implements Externalizable
{

	/**
	 * Positions in values and modified. setDtoValue and the getters and setters use the same
	 * positions.
	 */
	public static final int Pk = 0;

	public static final int StudyPk = 1;

	public static final int CodeValue = 2;

	public static final int CodingSchemeDesignator = 3;

	public static final int CodingSchemeVersion = 4;

	public static final int CodeMeaning = 5;

	public StudyReqProcDto()
	{
		super();
		// Six slots, one per index constant; all values start null and all flags start at 0.
		values = new Object[6];
		modified = new byte[6];
		dtoDictIndex = 10;
		dtoGroupIndex = 1;
	}

	public StudyReqProcDto(Object[] values,byte[] modified,Object[] childsParents)
	{
		super();
		// The given arrays are kept by reference, not copied, so later changes by the caller show
		// up here. The getters need at least six entries.
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 10;
		dtoGroupIndex = 1;
	}

	public String getPk()
	{
		return ((String)values[0]);
	}

	public void setPk(String pk)
	{
		// The flag is set before the value, so even a null argument counts as a change.
		modified[0] = 1;
		values[0] = pk;
	}

	public String getStudyPk()
	{
		return ((String)values[1]);
	}

	public void setStudyPk(String studyPk)
	{
		modified[1] = 1;
		values[1] = studyPk;
	}

	public String getCodeValue()
	{
		return ((String)values[2]);
	}

	public void setCodeValue(String codeValue)
	{
		modified[2] = 1;
		values[2] = codeValue;
	}

	public String getCodingSchemeDesignator()
	{
		return ((String)values[3]);
	}

	public void setCodingSchemeDesignator(String codingSchemeDesignator)
	{
		modified[3] = 1;
		values[3] = codingSchemeDesignator;
	}

	public String getCodingSchemeVersion()
	{
		return ((String)values[4]);
	}

	public void setCodingSchemeVersion(String codingSchemeVersion)
	{
		modified[4] = 1;
		values[4] = codingSchemeVersion;
	}

	public String getCodeMeaning()
	{
		return ((String)values[5]);
	}

	public void setCodeMeaning(String codeMeaning)
	{
		modified[5] = 1;
		values[5] = codeMeaning;
	}

	@Override
	public Object[] getValues()
	{
		return (values);
	}

	public void setValues(Object[] values)
	{
		// Raises every flag on the current modified array, then swaps in the new value array
		// without a length check.
		setAllModifiedFields(true);
		this.values = values;
	}

	public void setDtoValue(int tag,Object value) throws Exception
	{
		// Each tag goes through its typed setter, so the flag gets set. A non-String value fails
		// the cast with ClassCastException, and any other tag throws.
		if (tag == Pk)
			setPk((String)value);
		else if (tag == StudyPk)
			setStudyPk((String)value);
		else if (tag == CodeValue)
			setCodeValue((String)value);
		else if (tag == CodingSchemeDesignator)
			setCodingSchemeDesignator((String)value);
		else if (tag == CodingSchemeVersion)
			setCodingSchemeVersion((String)value);
		else if (tag == CodeMeaning)
			setCodeMeaning((String)value);
		else
			throw new Exception("Unknown StudyReqProcDto Tag:" + tag);
	}

	// ****************** DTO BASE Navigation support *********************

	public Object getDto(int dtoDictIndex) throws Exception
	{
		// There are no child DTOs, so every index is rejected.
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public void addOrSetDto(DtoBase obj) throws Exception
	{
		short dtoDictIndex = obj.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public void setDto(int dtoDictIndex,Object obj) throws Exception
	{
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	/**
	 * Builds the filter from the non-null fields only, each compared with =. The first value
	 * picks AND or OR, and every later one is joined the same way. With all fields null, the
	 * element has no filter group.
	 */
	public FilterElement createFilterElement(Filter f,FilterElement parentfel,boolean isORRelation)
	{
		FilterElement fel = null;

		// With a parent element the new handle is joined to it; otherwise it starts a new fetch
		// relation.
		if (parentfel != null)
			fel = f.createFetchResultAndRelationJoin(parentfel,new StudyReqProcDtoHandle());
		else
			fel = f.createFetchResultAndRelation(new StudyReqProcDtoHandle());

		FilterGroup fgrp = null;
		for (int i = 0;i < values.length;i++)
		{
			if (values[i] != null)
			{
				FilterValue fv = new FilterValue(i,"=",values[i]);
				// In AND mode later values join the first group; in OR mode each value opens its
				// own OR group on the element. Example: Pk "a" and CodeMeaning "b" in AND mode
				// give one group, Pk = a AND CodeMeaning = b.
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

	// *********** UtilityMethods to check properties of DTO

	@Override
	public String toString()
	{
		return (toStringDto(false,false));
	}

	public String toStringDto(boolean dumpChilds,boolean dumpAll)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// Any failure is printed, and the text written so far is still returned. The bytes are
		// decoded with the platform default charset.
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
		return (out.toString());
	}

	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll)
	{
		try
		{
			// Uses a fresh map for each dump; exceptions are printed, not thrown.
			dumpDto(out,dumpChilds,dumpAll,new HashMap());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void dumpDto(OutputStream out,boolean dumpChilds,boolean dumpAll,HashMap map)
			throws Exception
	{

		out.write("*********************** d u m p D t o StudyReqProcDto ****** S T A R T ******\n"
				.getBytes());
		out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
		out.write(("********  studyPk = '" + values[1] + "'\n").getBytes());
		out.write(("********  CodeValue = '" + values[2] + "'\n").getBytes());
		out.write(("********  CodingSchemeDesignator = '" + values[3] + "'\n").getBytes());
		out.write(("********  CodingSchemeVersion = '" + values[4] + "'\n").getBytes());
		out.write(("********  CodeMeaning = '" + values[5] + "'\n").getBytes());
		// Records the DTO name in the caller's map with a null value.
		map.put("StudyReqProcDto",null);
		if ((dumpChilds || dumpAll) && !dumpAll)
			dumpChilds = false;

	}

	// Externalizable
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		// Flushes once the superclass has written the state.
		out.flush();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException
	{
		super.readExternal(in);
	}

}
