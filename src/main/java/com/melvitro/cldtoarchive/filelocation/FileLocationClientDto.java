/*
 * Holds one file-location record as a flat array of 22 values, with a parallel byte array that
 * marks which slots have been set. The int constants give each field's slot number. Each typed
 * getter casts its slot, and each setter flags the slot and then stores the value. The Online and
 * Prior slots hold Integers and add int overloads: an unboxing getter and a boxing setter.
 * setDtoValue maps a slot number plus an untyped value to the matching setter, parsing non-Integer
 * values for those two slots from their text form.
 */
package com.melvitro.cldtoarchive.filelocation;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.Date;

/**
 * Client Dto for FileLocation
 */
public class FileLocationClientDto extends ClientDtoBase implements Serializable
{
    /**
     * Each constant is both the tag setDtoValue accepts and the slot index that the matching
     * getter and setter use in values and modified. The numbers run from 0 to 21 without gaps,
     * matching the array size of 22.
     */
    public static final int   Pk     = 0;
    public static final int   SeriesPk                       = 1;
    public static final int   Url                            = 2;
    public static final int   Mnt                            = 3;
    public static final int   Path                           = 4;
    public static final int   Dtype                          = 5;
    public static final int   Label                          = 6;
    public static final int   Online                         = 7;
    public static final int   CreationDateTime               = 8;
    public static final int   TouchedDateTime                = 9;
    public static final int   SavedDateTime                  = 10;
    public static final int   Comment                        = 11;
    public static final int   Prior                          = 12;
    public static final int   Ext1                           = 13;
    public static final int   Ext2                           = 14;
    public static final int   Ext3                           = 15;
    public static final int   Ext4                           = 16; 
    public static final int   FlName                         = 17;
    public static final int   Tsx                            = 18;
    public static final int   StorageMediaFileSetID          = 19;
    public static final int   StoreMediaFileSetUID           = 20;
    public static final int   RetrieveAETitle                = 21;
        

    /**
     * Constructor initializes the Values array and Modified array
     * and the dtoDictIndex and dtoGroupIndex
     */
    public FileLocationClientDto()
    {
        // Both arrays must keep 22 entries. RetrieveAETitle uses slot 21, the highest one.
        this.values         = new Object[22];
        this.modified       = new byte[22];
        // The no-argument and array constructors always fix the dictionary index at 18. Every
        // constructor sets the group index to 1.
        this.dtoDictIndex   = 18;
        this.dtoGroupIndex  = 1; 
    }

    /**
     * Constructor takes the Values array and Modified array
     * @param values
     * @param modified
     * @param childsParents not used
     */
    public FileLocationClientDto( Object[] values, byte[] modified, Object[] childsParents)
    {
        // The arrays are kept as given, with no copy or length check, so they need at least 22
        // slots. The childsParents parameter is ignored.
        this.values          = values;
        this.modified        = modified;
        this.dtoDictIndex    = 18;
        this.dtoGroupIndex  = 1; 
        
    }
    
    /**
     * Constructor takes a clientDTOBase object and reuses the values and modified array
     * @param dto
     */
    public FileLocationClientDto( ClientDtoBase dto)
    {
        // Everything is taken from the source object's getters except the group index. The
        // dictionary index is the source's own value, not a fixed 18.
        this.values           = dto.getValues();
        this.modified         = dto.getModified();
        this.childsParents    = dto.getChildsParents();
        this.childEndIndex    = dto.getChildEndIndex();
        this.dtoDictIndex     = dto.getDtoDictIndex();
        this.dtoGroupIndex    = 1;
        
    }

    

    
    /**
     * Each getter casts its slot. An unset slot yields null, and a slot holding another type
     * throws ClassCastException.
     */
    public String getPk()
    {
        return (String)this.values[0];
    }
    
    public void setPk(String pk)
    {
        // The flag is written before the value, so even a null assignment marks the slot as
        // modified.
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

    public String getUrl()
    {
        return (String)this.values[2];
    }
    
    public void setUrl(String url)
    {
        this.modified[2] = 1;
        this.values[2] = url;
    }

    public String getMnt()
    {
        return (String)this.values[3];
    }
    
    public void setMnt(String mnt)
    {
        this.modified[3] = 1;
        this.values[3] = mnt;
    }

    public String getPath()
    {
        return (String)this.values[4];
    }
    
    public void setPath(String path)
    {
        this.modified[4] = 1;
        this.values[4] = path;
    }

    public String getDtype()
    {
        return (String)this.values[5];
    }
    
    public void setDtype(String dtype)
    {
        this.modified[5] = 1;
        this.values[5] = dtype;
    }

    public String getLabel()
    {
        return (String)this.values[6];
    }
    
    public void setLabel(String label)
    {
        this.modified[6] = 1;
        this.values[6] = label;
    }

    /**
     * Unboxes slot 7. It throws NullPointerException if the slot is unset or null, and
     * ClassCastException if the slot holds a non-Integer.
     */
    public int getOnlineIntValue()
    {
        return ((Integer)this.values[7]).intValue();
    }
    
    public Integer getOnline()
    {
        return (Integer)this.values[7];
    }
    
    /**
     * Boxes the primitive into a new Integer. The stored value then behaves the same as one set
     * through the Integer overload.
     */
    public void setOnline(int online)
    {
        this.modified[7] = 1;
        this.values[7] = new java.lang.Integer(online);
    }
    
    /**
     * Stores the reference as given, so null is accepted here. A later getOnlineIntValue call then
     * throws NullPointerException.
     */
    public void setOnline(Integer online)
    {
        this.modified[7] = 1;
        this.values[7] = online;
    }

    /**
     * Slots 8, 9 and 10 are the only Date-typed slots in this class.
     */
    public Date getCreationDateTime()
    {
        return (Date)this.values[8];
    }
    
    public void setCreationDateTime(Date creationDateTime)
    {
        this.modified[8] = 1;
        this.values[8] = creationDateTime;
    }

    public Date getTouchedDateTime()
    {
        return (Date)this.values[9];
    }
    
    public void setTouchedDateTime(Date touchedDateTime)
    {
        this.modified[9] = 1;
        this.values[9] = touchedDateTime;
    }

    public Date getSavedDateTime()
    {
        return (Date)this.values[10];
    }
    
    public void setSavedDateTime(Date savedDateTime)
    {
        this.modified[10] = 1;
        this.values[10] = savedDateTime;
    }

    public String getComment()
    {
        return (String)this.values[11];
    }
    
    public void setComment(String comment)
    {
        this.modified[11] = 1;
        this.values[11] = comment;
    }

    /**
     * Unboxes slot 12, with the same null and type failures as getOnlineIntValue.
     */
    public int getPriorIntValue()
    {
        return ((Integer)this.values[12]).intValue();
    }
    
    public Integer getPrior()
    {
        return (Integer)this.values[12];
    }
    
    /**
     * Like setOnline(int), this boxes the primitive and flags slot 12.
     */
    public void setPrior(int prior)
    {
        this.modified[12] = 1;
        this.values[12] = new java.lang.Integer(prior);
    }
    
    public void setPrior(Integer prior)
    {
        this.modified[12] = 1;
        this.values[12] = prior;
    }

    public String getExt1()
    {
        return (String)this.values[13];
    }
    
    public void setExt1(String ext1)
    {
        this.modified[13] = 1;
        this.values[13] = ext1;
    }

    public String getExt2()
    {
        return (String)this.values[14];
    }
    
    public void setExt2(String ext2)
    {
        this.modified[14] = 1;
        this.values[14] = ext2;
    }

    public String getExt3()
    {
        return (String)this.values[15];
    }
    
    public void setExt3(String ext3)
    {
        this.modified[15] = 1;
        this.values[15] = ext3;
    }

    public String getExt4()
    {
        return (String)this.values[16];
    }
    
    public void setExt4(String ext4)
    {
        this.modified[16] = 1;
        this.values[16] = ext4;
    }

    /**
     * Slots 17 to 21 follow the same pattern of a String cast on get and flag-then-store on set.
     */
    public String getFlName()
    {
        return (String)this.values[17];
    }
    
    public void setFlName(String flName)
    {
        this.modified[17] = 1;
        this.values[17] = flName;
    }
    
    public String getTsx()
    {
        return (String)this.values[18];   
    }
    
    public void setTsx(String tsx)
    {
        this.modified[18] = 1;
        this.values[18] = tsx;
    }
    
    public String getStorageMediaFileSetID()
    {
        return (String)this.values[19];   
    }
    
    public void setStorageMediaFileSetID(String storageMediaFileSetID)
    {
        this.modified[19] = 1;
        this.values[19] = storageMediaFileSetID;
    }
    
    public String getStoreMediaFileSetUID()
    {
        return (String)this.values[20];   
    }
    
    public void setStoreMediaFileSetUID(String storeMediaFileSetUID)
    {
        this.modified[20] = 1;
        this.values[20] = storeMediaFileSetUID;
    }
    
    public String getRetrieveAETitle()
    {
        return (String)this.values[21];   
    }
    
    public void setRetrieveAETitle(String retrieveAETitle)
    {
        this.modified[21] = 1;
        this.values[21] = retrieveAETitle;
    }

    /**
     * Returns the live field, not a copy. Changes made through it skip the modified flags.
     */
    @Override
    public Object[] getValues()
    {
        return values;
    }
 
    public void setValues( Object[] values)
    {
        // setAllModifiedFields(true) is called while the old array is still in place, and only
        // then is the new array assigned. The new array's length is not checked.
        this.setAllModifiedFields(true);
        this.values = values;
    }


        
    /**
     * Each tag is checked in order, from Pk down to RetrieveAETitle. For String and Date slots the
     * value is cast directly, so a wrong type throws ClassCastException and nothing is flagged.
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
        else if ( tag == Url )
        {
                setUrl((String)value);
        }        
        else if ( tag == Mnt )
        {
                setMnt((String)value);
        }        
        else if ( tag == Path )
        {
                setPath((String)value);
        }        
        else if ( tag == Dtype )
        {
                setDtype((String)value);
        }        
        else if ( tag == Label )
        {
                setLabel((String)value);
        }        
        else if ( tag == Online )
        {
            // An Integer is passed through unchanged. Any other value is turned into text and
            // parsed. A Long 3 becomes "3" and then 1 slot value of 3, and the String "1" becomes
            // 1. A null becomes "null" and throws NumberFormatException, as does "yes" or "1.0".
            if( value instanceof Integer)
                setOnline((Integer)value);
            else
                setOnline(new Integer(value+""));
        }        
        else if ( tag == CreationDateTime )
        {
                setCreationDateTime((Date)value);
        }        
        else if ( tag == TouchedDateTime )
        {
                setTouchedDateTime((Date)value);
        }        
        else if ( tag == SavedDateTime )
        {
                setSavedDateTime((Date)value);
        }        
        else if ( tag == Comment )
        {
                setComment((String)value);
        }        
        else if ( tag == Prior )
        {
            // Uses the same conversion as Online. For example, a Short 5 is stored as Integer 5,
            // and a non-numeric String throws NumberFormatException before slot 12 is flagged.
            if( value instanceof Integer)
                setPrior((Integer)value);
            else
                setPrior(new Integer(value+""));
        }        
        else if ( tag == Ext1 )
        {
                setExt1((String)value);
        }        
        else if ( tag == Ext2 )
        {
                setExt2((String)value);
        }        
        else if ( tag == Ext3 )
        {
                setExt3((String)value);
        }        
        else if ( tag == Ext4 )
        {
                setExt4((String)value);
        }        
        else if ( tag == FlName )
        {
            setFlName((String)value);
        }        
        else if ( tag == Tsx)
        {
        	setTsx((String)value);
        }        
        else if ( tag == StorageMediaFileSetID )
        {
        	setStorageMediaFileSetID((String)value);
        }        
        else if ( tag == StoreMediaFileSetUID )
        {
        	setStoreMediaFileSetUID((String)value);
        }        
        else if ( tag == RetrieveAETitle )
        {
        	setRetrieveAETitle((String)value);
        }        
        else
        {
            // Any tag outside 0 to 21 ends here. For example, tag 22 gives "Unknown
            // FileLocationClientDto Tag:22".
            throw new Exception("Unknown FileLocationClientDto Tag:"+tag);
        }
        
    }
    
    
}
