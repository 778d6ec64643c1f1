/*
 * Stores one coded entry as six string columns in a positional values array paired with a modified
 * flag array: a key, a parent key, and the code value, scheme designator, scheme version and
 * meaning. Typed setters mark a column's flag and store its value. setDtoValue lets generic code
 * write a column by its numeric tag, which equals the constant and the array position. The
 * constants, the array size of 6 and the tag branches must change together.
 */
package com.melvitro.cldtoarchive.series;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class RequestAttributeSpsClientDto extends ClientDtoBase  implements Serializable {
public static final int Pk = 0; //Standard
public static final int SeriesRequestAttributePk = 1; //Parent
public static final int CodeValue = 2; //Standard
public static final int CodingSchemeDesignator = 3; //Standard
public static final int CodingSchemeVersion = 4; //Standard
public static final int CodeMeaning = 5; //Standard

//========================================================================================//
//Constructors

	public RequestAttributeSpsClientDto() { //constructor
		super();
		// Sized 6 to match constants 0 to 5; an index of 6 or more in any accessor would throw
		// ArrayIndexOutOfBoundsException.
		values = new Object[6];
		modified = new byte[6];
		
		
		dtoDictIndex = 13;
		dtoGroupIndex = 1;
	}
	
	
	public RequestAttributeSpsClientDto(Object[] values, byte[] modified, Object[] childsParents) { //constructor
		// The arrays are shared with the caller rather than copied, and the childsParents argument
		// is ignored.
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 13;
		dtoGroupIndex = 1;
	}
	
	public RequestAttributeSpsClientDto(ClientDtoBase dto) { //constructor
		this.values = dto.getValues();
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		// Unlike the other constructors, the dictionary index is read from the source instead of
		// fixed at 13, so a source of another type keeps its own index.
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}

//========================================================================================//
//Methods
//<ColumnGetSet>
//Begin:-----------------------------getter/setter--------------------------------    

//column getters/setters --------primitive types

	public String getPk() { //standard
		return (String)values[0];
	}

	public void setPk(String pk) { //standard
		// Writing the flag first and then the value means every call, whether null or repeated,
		// leaves modified[0] at 1.
		modified[0]=1;
		values[0] = pk;
	}


	public String getSeriesRequestAttributePk() { //parent
		return (String)values[1];
	}

	public void setSeriesRequestAttributePk(String seriesRequestAttributePk) { //parent
		modified[1]=1;
		values[1] = seriesRequestAttributePk;
	}


	public String getCodeValue() { //standard
		return (String)values[2];
	}

	public void setCodeValue(String codeValue) { //standard
		modified[2]=1;
		values[2] = codeValue;
	}


	public String getCodingSchemeDesignator() { //standard
		return (String)values[3];
	}

	public void setCodingSchemeDesignator(String codingSchemeDesignator) { //standard
		modified[3]=1;
		values[3] = codingSchemeDesignator;
	}


	public String getCodingSchemeVersion() { //standard
		return (String)values[4];
	}

	public void setCodingSchemeVersion(String codingSchemeVersion) { //standard
		modified[4]=1;
		values[4] = codingSchemeVersion;
	}


	public String getCodeMeaning() { //standard
		return (String)values[5];
	}

	public void setCodeMeaning(String codeMeaning) { //standard
		modified[5]=1;
		values[5] = codeMeaning;
	}



    public Object[] getValues() {
        return this.values;
    }

    public void setValues(Object[] values)
    {
    	// The base class's setAllModifiedFields(true) is called before the swap rather than
    	// raising flags one by one; the new array must have at least 6 slots for the getters to
    	// work.
    	setAllModifiedFields(true);
    	this.values = values;
    }


    public void setDtoValue(int tag,Object value) throws Exception {
        // Each branch casts to String, so for example tag 2 with an Integer throws
        // ClassCastException and leaves the row unchanged.
        if (tag == 0) { //DTO COLUMN TYPE PK (tag=0)
        	setPk((String)value);
        	return;
        } else if (tag == 1) { //DTO COLUMN TYPE PARENT (tag=1)
        		setSeriesRequestAttributePk((String)value);
        		return;
        } else if (tag == 2) { //DTO COLUMN TYPE STANDARD (tag=2)
        		setCodeValue((String)value);
        		return;
        } else if (tag == 3) { //DTO COLUMN TYPE STANDARD (tag=3)
        		setCodingSchemeDesignator((String)value);
        		return;
        } else if (tag == 4) { //DTO COLUMN TYPE STANDARD (tag=4)
        		setCodingSchemeVersion((String)value);
        		return;
        } else if (tag == 5) { //DTO COLUMN TYPE STANDARD (tag=5)
        		setCodeMeaning((String)value);
        		return;
        } else {
        	// Tags below 0 or above 5 end here with a checked Exception naming the tag.
        	throw new Exception("Unknown RequestAttributeSpsClientDto Tag:"+tag);
        }
    }


//End:-----------------------------getter/setter--------------------------------  
//</ColumnGetSet>    
    

//========================================================================================//


}
