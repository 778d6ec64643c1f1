/*
 * Holds one row of six values in an Object array, with a matching byte array of modified flags.
 * Each setter stores the value and sets that field's flag to 1, and the int constants give the
 * field positions. Its child-access methods always throw. It can also turn its non-null values
 * into equality conditions on a query, print its values as text, and serialize through DtoBase.
 */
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

@XmlType(name="verifyingObserverIdentCodeSeqDto", namespace="http://server.wsdl.spirit.com/")
public class VerifyingObserverIdentCodeSeqDto extends DtoBase implements Externalizable
{

    public static final int Pk=0;
	public static final int VerifyObserverSeqPk=1;
	public static final int CodeValue=2;
	public static final int CodingSchemeDesignator=3;
	public static final int CodingSchemeVersion=4;
	public static final int CodeMeaning=5;
	
    /**
     * Both arrays have one slot per field constant, 0 to 5. dtoDictIndex 24 is the number the
     * parent handle looks for in dtoHandles.
     */
    public VerifyingObserverIdentCodeSeqDto()
    {
    	values = new Object[6];
    	modified = new byte[6];
    	dtoDictIndex = 24;
        dtoGroupIndex = 1;
         }
    
    /**
     * Keeps the given arrays themselves rather than copies, and leaves the flags as passed. Both
     * arrays need at least six entries, or the accessors throw ArrayIndexOutOfBoundsException.
     */
    public VerifyingObserverIdentCodeSeqDto(Object[] values, byte[] modified, Object[] childsParents)
    {
        this.values = values;
        this.modified = modified;
        this.dtoDictIndex = 24;
        this.dtoGroupIndex = 1;
     }

    public String getPk()
    {
        return (String)values[Pk];
    }

    public void setPk(String pk)
    {
        modified[Pk]=1;
        values[Pk] = pk;
    }
    public String getVerifyObserverSeqPk()
    {
        return (String)values[VerifyObserverSeqPk];
    }

    public void setVerifyObserverSeqPk(String verifyObserverSeqPk)
    {
        modified[VerifyObserverSeqPk]=1;
        values[VerifyObserverSeqPk] = verifyObserverSeqPk;
    }
    public String getCodeValue()
    {
        return (String)values[CodeValue];
    }

    public void setCodeValue(String codeValue)
    {
        modified[CodeValue]=1;
        values[CodeValue] = codeValue;
    }
    public String getCodingSchemeDesignator()
    {
        return (String)values[CodingSchemeDesignator];
    }

    public void setCodingSchemeDesignator(String codingSchemeDesignator)
    {
        modified[CodingSchemeDesignator]=1;
        values[CodingSchemeDesignator] = codingSchemeDesignator;
    }
    public String getCodingSchemeVersion()
    {
        return (String)values[CodingSchemeVersion];
    }

    public void setCodingSchemeVersion(String codingSchemeVersion)
    {
        modified[CodingSchemeVersion]=1;
        values[CodingSchemeVersion] = codingSchemeVersion;
    }
    public String getCodeMeaning()
    {
        return (String)values[CodeMeaning];
    }

    public void setCodeMeaning(String codeMeaning)
    {
        modified[CodeMeaning]=1;
        values[CodeMeaning] = codeMeaning;
    }
	public Object[] getValues()
	{
		return values;
	}
	
    /**
     * The flags are set on the current modified array before values is replaced; the new array
     * needs six entries.
     */
    public void setValues(Object[] values)
    {
    	setAllModifiedFields(true);
        this.values = values;
    }

	/**
	 * Goes through the setters, so the field's modified flag is set. A value that is not a String
	 * throws ClassCastException, and a tag outside 0 to 5 throws.
	 */
	public void setDtoValue(int tag, Object value) throws Exception
	{
	    if ( tag == 0 ) setPk((String)value);
	    else if ( tag == 1 ) setVerifyObserverSeqPk((String)value);
	    else if ( tag == 2 ) setCodeValue((String)value);
	    else if ( tag == 3 ) setCodingSchemeDesignator((String)value);
	    else if ( tag == 4 ) setCodingSchemeVersion((String)value);
	    else if ( tag == 5 ) setCodeMeaning((String)value);
	    else throw new Exception("Unknown VerifyingObserverIdentCodeSeqDto Tag:" + tag);
	}

	// -----------> Childs 

    public Object getDto(int dtoDictIndex) throws Exception {
	    // Every dtoDictIndex is rejected here and in the two methods below.
	    throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

    public void addOrSetDto(com.melvitro.dto.base.DtoBase obj) throws Exception {
    	short dtoDictIndex = obj.getDtoDictIndex();
    	throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

    public void setDto(int dtoDictIndex, Object obj) throws Exception {
        throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
	{
	    FilterElement fel;
	    
	    // With a parent element the new fetch is joined to it; otherwise it starts a fetch of its
	    // own.
	    if ( parentfel != null )
	    	fel = f.createFetchResultAndRelationJoin(parentfel, new VerifyingObserverIdentCodeSeqDtoHandle());
	    else
	    	fel = f.createFetchResultAndRelation(new VerifyingObserverIdentCodeSeqDtoHandle());
	    FilterGroup fgrp = null;
	    
		// Every non-null value becomes an equality test; the first starts the group (OR or AND as
		// asked), and the rest are ORed as groups of their own or ANDed into it, as asked.
		for ( int i = 0; i < values.length; i++ )
		{
			if ( values[i] != null )
			{
			    // Example: values {"a", null, "x", null, null, null} with isORRelation false gives
			    // Pk = "a" AND CodeValue = "x". If every value is null, no group is made and fel
			    // comes back with no conditions.
			    FilterValue fv = new FilterValue(i, "=", values[i]);
			    if ( fgrp == null ) 
			    {
			    	if ( isORRelation )
							fgrp = fel.createORFilterGroup(fv);
			    	else
						fgrp = fel.createANDFilterGroup(fv);
			    }
			    else if ( isORRelation )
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
    
    /**
     * Buffers the dump in memory; an exception is printed and whatever was written so far is
     * returned, decoded with the platform default charset.
     */
    public String toStringDto( boolean dumpChilds, boolean dumpAll) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			dumpDto(out, dumpChilds, dumpAll);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		finally {
		    try {
                out.close();
		    }
		    catch (Exception e) {
		        e.printStackTrace();
            }
		}
		return out.toString();
    }
	
	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
		try {
	        dumpDto(out, dumpChilds, dumpAll, new HashMap());
	    }
	    catch (Exception e) {
	      	e.printStackTrace();
	    }
	}
	
    /**
     * A null value is printed as 'null', because the values are joined into strings.
     */
    public  void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {

        out.write(("*********************** d u m p D t o VerifyingObserverIdentCodeSeqDto ****** S T A R T ******\n").getBytes());
 		// ****Start*Values*****
        out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
out.write(("********  verifyObserverSeqPk = '" + values[1] + "'\n").getBytes());
out.write(("********  CodeValue = '" + values[2] + "'\n").getBytes());
out.write(("********  CodingSchemeDesignator = '" + values[3] + "'\n").getBytes());
out.write(("********  CodingSchemeVersion = '" + values[4] + "'\n").getBytes());
out.write(("********  CodeMeaning = '" + values[5] + "'\n").getBytes());
 		// ****Ende*Values*******			    

        // Mark this Dto type as dumped in the Map
        map.put("VerifyingObserverIdentCodeSeqDto", null);
		// ***** Childs *****
		if ( dumpChilds || dumpAll )
		{
			if ( !dumpAll ) dumpChilds = false;
		}
	}
	
	/**
	 * Writing is left to DtoBase; the stream is then flushed.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		out.flush();
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		super.readExternal(in);
	}

}
