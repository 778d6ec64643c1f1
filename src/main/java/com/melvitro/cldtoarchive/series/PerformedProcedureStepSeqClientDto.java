/*
 * Holds one row of four string columns (a key, a parent series key and two referenced UIDs) in a
 * positional values array beside a parallel modified array of change flags. Each setter raises its
 * column's flag and then stores the value. setDtoValue maps a numeric tag to the matching setter,
 * so generic code can fill the row by position. The constants serve as both array positions and
 * tags, so they must stay 0 to 3 and match the array size of 4.
 */
package com.melvitro.cldtoarchive.series;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class PerformedProcedureStepSeqClientDto extends ClientDtoBase  implements Serializable {
public static final int Pk = 0; //Standard
public static final int SeriesPk = 1; //Parent
public static final int ReferencedSopClassUID = 2; //Standard
public static final int ReferencedSopInstanceUID = 3; //Standard

//========================================================================================//
//Constructors

	public PerformedProcedureStepSeqClientDto() { //constructor
		super();
		// One slot per column constant; adding a column means a new constant, a larger size here
		// and a new branch in setDtoValue.
		values = new Object[4];
		modified = new byte[4];
		
		
		dtoDictIndex = 12;
		dtoGroupIndex = 1;
	}
	
	
	public PerformedProcedureStepSeqClientDto(Object[] values, byte[] modified, Object[] childsParents) { //constructor
		// Both arrays are kept by reference and shared with the caller; the childsParents argument
		// is not stored.
		this.values = values;
		this.modified = modified;
		dtoDictIndex = 12;
		dtoGroupIndex = 1;
	}
	
	public PerformedProcedureStepSeqClientDto(ClientDtoBase dto) { //constructor
		this.values = dto.getValues();
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		// The dictionary index comes from the source DTO, while the group index is always 1.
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
		// The flag is raised even for a null value, so clearing a column still counts as a change.
		modified[0]=1;
		values[0] = pk;
	}


	public String getSeriesPk() { //parent
		return (String)values[1];
	}

	public void setSeriesPk(String seriesPk) { //parent
		modified[1]=1;
		values[1] = seriesPk;
	}


	public String getReferencedSopClassUID() { //standard
		return (String)values[2];
	}

	public void setReferencedSopClassUID(String referencedSopClassUID) { //standard
		modified[2]=1;
		values[2] = referencedSopClassUID;
	}


	public String getReferencedSopInstanceUID() { //standard
		return (String)values[3];
	}

	public void setReferencedSopInstanceUID(String referencedSopInstanceUID) { //standard
		modified[3]=1;
		values[3] = referencedSopInstanceUID;
	}



    public Object[] getValues() {
        return this.values;
    }

    public void setValues(Object[] values)
    {
    	setAllModifiedFields(true);
    	this.values = values;
    }


    public void setDtoValue(int tag,Object value) throws Exception {
        // Tags equal the column constants; a non-String value throws ClassCastException before any
        // flag is set, since the cast runs before the setter is entered.
        if (tag == 0) { //DTO COLUMN TYPE PK (tag=0)
        	setPk((String)value);
        	return;
        } else if (tag == 1) { //DTO COLUMN TYPE PARENT (tag=1)
        		setSeriesPk((String)value);
        		return;
        } else if (tag == 2) { //DTO COLUMN TYPE STANDARD (tag=2)
        		setReferencedSopClassUID((String)value);
        		return;
        } else if (tag == 3) { //DTO COLUMN TYPE STANDARD (tag=3)
        		setReferencedSopInstanceUID((String)value);
        		return;
        } else {
        	throw new Exception("Unknown PerformedProcedureStepSeqClientDto Tag:"+tag);
        }
    }


//End:-----------------------------getter/setter--------------------------------  
//</ColumnGetSet>    
    

//========================================================================================//


}
