/*
 * Holds one system record of fourteen fields in a positional Object array, with a parallel byte
 * array of modified flags. Both arrays are indexed by the public int constants. Typed getters cast
 * a slot, and setters set that slot's flag to 1 before storing. setDtoValue sends a generic field
 * index and value to the matching setter. LastUpd holds a java.util.Date and Data holds raw bytes,
 * while every other field is a String.
 */
package com.melvitro.cldtoarchive.system;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.Date;

public class SystemClientDto extends ClientDtoBase implements Serializable {
    // Field indexes into values/modified
    public static final int Pk = 0;
    /**
     * Each constant is the slot in both values and modified. A new field needs a constant, a
     * larger array size in the no-argument constructor and a branch in setDtoValue.
     */
    public static final int LastUpd = 1;
    public static final int Type = 2;
    public static final int Id = 3;
    public static final int Host = 4;
    public static final int Oid = 5;
    public static final int PiId = 6;
    public static final int XdsId = 7;
    public static final int Name = 8;
    public static final int Dsc = 9;
    public static final int Url = 10;
    public static final int ParentSysId = 11;
    public static final int HcId = 12;
    public static final int Data = 13;

    /**
     * Both arrays get length 14 for indexes 0 to 13, all null and unflagged. The dictionary index
     * 47 and group index 1 are fixed here.
     */
    public SystemClientDto() {
        super();
        values = new Object[14];
        modified = new byte[14];
        dtoDictIndex = 47;
        dtoGroupIndex = 1;
    }

    /**
     * Uses the given arrays without copying them or checking their length. Shorter arrays make any
     * accessor whose index lies past their end throw.
     */
    public SystemClientDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 47;
        dtoGroupIndex = 1;
    }

    /**
     * Copies the dictionary index from the source instead of using 47, along with its values,
     * flags and child links. Only the group index is forced to 1.
     */
    public SystemClientDto(ClientDtoBase dto) {
        this.values = dto.getValues();
        this.modified = dto.getModified();
        this.childsParents = dto.getChildsParents();
        this.childEndIndex = dto.getChildEndIndex();
        this.dtoDictIndex = dto.getDtoDictIndex();
        dtoGroupIndex = 1;
    }

    public String getPk() {
        return (String) values[Pk];
    }

    public void setPk(String value) {
        this.modified[Pk] = (byte) 1;
        this.values[Pk] = value;
    }

    /**
     * Returns null when unset, and throws ClassCastException if something other than a Date was
     * placed in this slot.
     */
    public Date getLastUpd() {
        return (Date) values[LastUpd];
    }

    public void setLastUpd(Date value) {
        this.modified[LastUpd] = (byte) 1;
        this.values[LastUpd] = value;
    }

    public String getType() {
        return (String) values[Type];
    }

    public void setType(String value) {
        this.modified[Type] = (byte) 1;
        this.values[Type] = value;
    }

    public String getId() {
        return (String) values[Id];
    }

    public void setId(String value) {
        this.modified[Id] = (byte) 1;
        this.values[Id] = value;
    }

    public String getHost() {
        return (String) values[Host];
    }

    public void setHost(String value) {
        this.modified[Host] = (byte) 1;
        this.values[Host] = value;
    }

    public String getOid() {
        return (String) values[Oid];
    }

    public void setOid(String value) {
        this.modified[Oid] = (byte) 1;
        this.values[Oid] = value;
    }

    public String getPiId() {
        return (String) values[PiId];
    }

    public void setPiId(String value) {
        this.modified[PiId] = (byte) 1;
        this.values[PiId] = value;
    }

    public String getXdsId() {
        return (String) values[XdsId];
    }

    public void setXdsId(String value) {
        this.modified[XdsId] = (byte) 1;
        this.values[XdsId] = value;
    }

    public String getName() {
        return (String) values[Name];
    }

    public void setName(String value) {
        this.modified[Name] = (byte) 1;
        this.values[Name] = value;
    }

    public String getDsc() {
        return (String) values[Dsc];
    }

    public void setDsc(String value) {
        this.modified[Dsc] = (byte) 1;
        this.values[Dsc] = value;
    }

    public String getUrl() {
        return (String) values[Url];
    }

    public void setUrl(String value) {
        this.modified[Url] = (byte) 1;
        this.values[Url] = value;
    }

    public String getParentSysId() {
        return (String) values[ParentSysId];
    }

    public void setParentSysId(String value) {
        this.modified[ParentSysId] = (byte) 1;
        this.values[ParentSysId] = value;
    }

    public String getHcId() {
        return (String) values[HcId];
    }

    public void setHcId(String value) {
        this.modified[HcId] = (byte) 1;
        this.values[HcId] = value;
    }

    public byte[] getData() {
        return (byte[]) values[Data];
    }

    /**
     * Stores the array reference passed in, so later changes the caller makes to that array show
     * up here without setting the flag again.
     */
    public void setData(byte[] value) {
        this.modified[Data] = (byte) 1;
        this.values[Data] = value;
    }

    /**
     * Hands out the live array, so writes through it skip the modified flags.
     */
    @Override
    public Object[] getValues() {
        return values;
    }

    /**
     * Marks all fourteen flags before replacing the array, whether or not any value changed.
     */
    public void setValues(Object[] go) {
        setAllModifiedFields(true);
        this.values = go;
    }

    /**
     * Tests the tag against each constant in order and calls that field's setter. For example, tag
     * 1 needs a Date and tag 13 a byte[], and a mismatched type throws ClassCastException. An
     * unmatched tag such as 14 throws the checked Exception.
     */
    public void setDtoValue(int tag, Object value) throws Exception {
        if (tag == SystemClientDto.Pk) setPk((String) value);
        else
            if (tag == SystemClientDto.LastUpd) setLastUpd((Date) value);
            else
                if (tag == SystemClientDto.Type) setType((String) value);
                else
                    if (tag == SystemClientDto.Id) setId((String) value);
                    else
                        if (tag == SystemClientDto.Host) setHost((String) value);
                        else
                            if (tag == SystemClientDto.Oid) setOid((String) value);
                            else
                                if (tag == SystemClientDto.PiId) setPiId((String) value);
                                else
                                    if (tag == SystemClientDto.XdsId) setXdsId((String) value);
                                    else
                                        if (tag == SystemClientDto.Name) setName((String) value);
                                        else
                                            if (tag == SystemClientDto.Dsc) setDsc((String) value);
                                            else
                                                if (tag == SystemClientDto.Url) setUrl((String) value);
                                                else
                                                    if (tag == SystemClientDto.ParentSysId) setParentSysId((String) value);
                                                    else
                                                        if (tag == SystemClientDto.HcId) setHcId((String) value);
                                                        else
                                                            if (tag == SystemClientDto.Data) setData((byte[]) value);
                                                            else throw new Exception("Unknown SystemClientDto Tag:" + tag);
    }

}
