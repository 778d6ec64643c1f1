/*
 * Holds one equipment record as a flat array of 14 values, with a parallel byte array that marks
 * which slots have been set. The int constants give each field's slot number. Each typed getter
 * casts its slot. Each setter flags its slot and then stores the value. setDtoValue routes a slot
 * number plus an untyped value to the matching setter, so generic code can fill the object without
 * knowing the field names.
 */
package com.melvitro.cldtoarchive.equipment;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.Date;

/**
 * Client Dto for Equipment
 */
public class EquipmentClientDto extends ClientDtoBase implements Serializable
{

    /**
     * Each constant is both the argument setDtoValue accepts and the slot that the matching getter
     * and setter use in values and modified. Pk is 0, so setPk writes values[0] and modified[0].
     * The constants run from 0 to 13 with no gaps, which is why the arrays are sized 14.
     */
    public static final int   Pk     = 0;
    public static final int   SeriesPk                       = 1;
    public static final int   Manufacturer                   = 2;
    public static final int   InstitutionName                = 3;
    public static final int   InstitutionAddress             = 4;
    public static final int   InstitutionDepartmentName      = 5;
    public static final int   ManufacturersModelName         = 6;
    public static final int   DeviceSerialNumber             = 7;
    public static final int   SoftwareVersion                = 8;
    public static final int   SpatialResolution              = 9;
    public static final int   DatetimeOfLastCalibration      = 10;
    public static final int   PixelPaddingValue              = 11;
    public static final int   UserComment1                   = 12;
    public static final int   StationName                    = 13;

    /**
     * Constructor initializes the Values array and Modified array
     * and the dtoDictIndex and dtoGroupIndex
     */
    public EquipmentClientDto()
    {
        // Both arrays must stay at 14 entries. A setter for a higher slot, such as StationName at
        // 13, would otherwise throw ArrayIndexOutOfBoundsException.
        this.values         = new Object[14];
        this.modified       = new byte[14];
        // The no-argument and array constructors always fix the dictionary index at 17. Every
        // constructor sets the group index to 1.
        this.dtoDictIndex   = 17;
        this.dtoGroupIndex  = 1; 
    }

    /**
     * Constructor takes the Values array and Modified array
     * @param values
     * @param modified
     * @param childsParents not used
     */
    public EquipmentClientDto( Object[] values, byte[] modified, Object[] childsParents)
    {
        // The arrays are stored as given, with no copy and no length check, so they must have at
        // least 14 slots. The childsParents argument is never read or stored.
        this.values          = values;
        this.modified        = modified;
        this.dtoDictIndex     = 17;
        this.dtoGroupIndex  = 1; 
        
    }
    
    /**
     * Constructor takes a clientDTOBase object and reuses the values and modified array
     * @param dto
     */
    public EquipmentClientDto( ClientDtoBase dto)
    {
        // The source's arrays and child data are taken directly from its getters. The dictionary
        // index is copied from the source rather than set to 17, so it can differ from the other
        // constructors. Only the group index is forced to 1.
        this.values           = dto.getValues();
        this.modified         = dto.getModified(); 
        this.childsParents    = dto.getChildsParents();
        this.childEndIndex    = dto.getChildEndIndex();
        this.dtoDictIndex      = dto.getDtoDictIndex();
        this.dtoGroupIndex    = 1;
        
    }

    
    /**
     * Each getter casts its slot. An unset slot returns null, and a slot holding another type
     * throws ClassCastException.
     */
    public String getPk()
    {
        return (String)this.values[0];
    }
    
    public void setPk(String pk)
    {
        // Each setter raises the slot's modified flag to 1 before it stores the value, so storing
        // null still counts as a change.
        this.modified[0] = 1;
        this.values[0] = pk;
    }

    public String getSeriesPk()
    {
        return (String)this.values[1];
    }
    
    public void setSeriesPk(String seriesPk)
    {
        this.modified[1] = 1;
        this.values[1] = seriesPk;
    }

    public String getManufacturer()
    {
        return (String)this.values[2];
    }
    
    public void setManufacturer(String manufacturer)
    {
        this.modified[2] = 1;
        this.values[2] = manufacturer;
    }

    public String getInstitutionName()
    {
        return (String)this.values[3];
    }
    
    public void setInstitutionName(String institutionName)
    {
        this.modified[3] = 1;
        this.values[3] = institutionName;
    }

    public String getInstitutionAddress()
    {
        return (String)this.values[4];
    }
    
    public void setInstitutionAddress(String institutionAddress)
    {
        this.modified[4] = 1;
        this.values[4] = institutionAddress;
    }

    public String getInstitutionDepartmentName()
    {
        return (String)this.values[5];
    }
    
    public void setInstitutionDepartmentName(String institutionDepartmentName)
    {
        this.modified[5] = 1;
        this.values[5] = institutionDepartmentName;
    }

    public String getManufacturersModelName()
    {
        return (String)this.values[6];
    }
    
    public void setManufacturersModelName(String manufacturersModelName)
    {
        this.modified[6] = 1;
        this.values[6] = manufacturersModelName;
    }

    public String getDeviceSerialNumber()
    {
        return (String)this.values[7];
    }
    
    public void setDeviceSerialNumber(String deviceSerialNumber)
    {
        this.modified[7] = 1;
        this.values[7] = deviceSerialNumber;
    }

    public String getSoftwareVersion()
    {
        return (String)this.values[8];
    }
    
    public void setSoftwareVersion(String softwareVersion)
    {
        this.modified[8] = 1;
        this.values[8] = softwareVersion;
    }

    public String getSpatialResolution()
    {
        return (String)this.values[9];
    }
    
    public void setSpatialResolution(String spatialResolution)
    {
        this.modified[9] = 1;
        this.values[9] = spatialResolution;
    }

    public Date getDatetimeOfLastCalibration()
    {
        // This slot is the only one in this type read as a Date rather than a String.
        return (java.util.Date)this.values[10];
    }
    
    public void setDatetimeOfLastCalibration(Date datetimeOfLastCalibration)
    {
        this.modified[10] = 1;
        this.values[10] = datetimeOfLastCalibration;
    }

    public String getPixelPaddingValue()
    {
        return (String)this.values[11];
    }
    
    public void setPixelPaddingValue(String pixelPaddingValue)
    {
        this.modified[11] = 1;
        this.values[11] = pixelPaddingValue;
    }

    public String getUserComment1()
    {
        return (String)this.values[12];
    }
    
    public void setUserComment1(String userComment1)
    {
        this.modified[12] = 1;
        this.values[12] = userComment1;
    }
    
    public String getStationName()
    {
        return (String)this.values[13];
    }
    
    public void setStationName(String stationName)
    {
        this.modified[13] = 1;
        this.values[13] = stationName;
    }

    /**
     * Returns the field itself, not a copy. Writes made through the returned array change this
     * object but do not touch the modified flags.
     */
    @Override
    public Object[] getValues()
    {
        return values;
    }
 
    public void setValues( Object[] values)
    {
        // setAllModifiedFields(true) runs before the new array is assigned. The new array's length
        // is not checked against the 14 slots.
        this.setAllModifiedFields(true);
        this.values = values;
    }


        
    /**
     * Compares the tag with each slot constant in turn and casts value to that slot's type before
     * calling its setter. For example, tag 10 with a Date calls setDatetimeOfLastCalibration and
     * flags slot 10. Tag 2 with an Integer throws ClassCastException before anything is flagged.
     */
    public void setDtoValue( int tag, Object value) throws Exception
    {
        if ( tag == Pk )
        {
                setPk((String)value);
        }        
        else if ( tag == SeriesPk )
        {
                setSeriesPk((String)value);
        }        
        else if ( tag == Manufacturer )
        {
                setManufacturer((String)value);
        }        
        else if ( tag == InstitutionName )
        {
                setInstitutionName((String)value);
        }        
        else if ( tag == InstitutionAddress )
        {
                setInstitutionAddress((String)value);
        }        
        else if ( tag == InstitutionDepartmentName )
        {
                setInstitutionDepartmentName((String)value);
        }        
        else if ( tag == ManufacturersModelName )
        {
                setManufacturersModelName((String)value);
        }        
        else if ( tag == DeviceSerialNumber )
        {
                setDeviceSerialNumber((String)value);
        }        
        else if ( tag == SoftwareVersion )
        {
                setSoftwareVersion((String)value);
        }        
        else if ( tag == SpatialResolution )
        {
                setSpatialResolution((String)value);
        }        
        else if ( tag == DatetimeOfLastCalibration )
        {
                // Slot 10 expects a Date. A String value here fails the cast and is not parsed.
                setDatetimeOfLastCalibration((Date)value);
        }        
        else if ( tag == PixelPaddingValue )
        {
                setPixelPaddingValue((String)value);
        }        
        else if ( tag == UserComment1 )
        {
                setUserComment1((String)value);
        }        
        else if ( tag == StationName )
        {
                setStationName((String)value);
        }        
        else
        {
            // A tag outside 0 to 13 fails with the tag in the message. For example, tag 14 gives
            // "Unknown EquipmentClientDto Tag:14".
            throw new Exception("Unknown EquipmentClientDto Tag:"+tag);
        }
        
    }
    
    
}
