/*
 * Holds one record of 19 string fields in a positional values array, with a parallel modified byte
 * array that flags each slot once a setter has written it. The int constants are slot indexes; the
 * typed getters and setters, and the tag-based setDtoValue, all read and write through them.
 * createFilterElement turns every non-null slot into an equality condition for a query, and the
 * dumpDto methods print every slot as a text line. Externalizable serialization is left to
 * DtoBase, and the child-DTO methods throw for any index.
 */
package com.melvitro.dto.isr;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@javax.xml.bind.annotation.XmlType(namespace = "http://server.wsdl.spirit.com/", name = "isrPhysicianDto")
public class IsrPhysicianDto extends DtoBase implements java.io.Externalizable {

    /**
     * Slot indexes into values and modified, running 0 to 18 with no gaps; a new field needs a new
     * index here and arrays one entry longer in the constructor.
     */
    public final static int     Pk = 0;
    public final static int     IsrPk = 1;
    public final static int     RelationType = 2;
    public final static int     InstCodeValue = 3;
    public final static int     InstCodingSchemeDesignator = 4;
    public final static int     InstCodingSchemeVersion = 5;
    public final static int     InstCodeMeaning = 6;
    public final static int     InstAddress = 7;
    public final static int     InstName = 8;
    public final static int     PersCodeValue = 9;
    public final static int     PersCodingSchemeDesignator = 10;
    public final static int     PersCodingSchemeVersion = 11;
    public final static int     PersCodeMeaning = 12;
    public final static int     PerspersonAddress = 13;
    public final static int     PersMobilePhone = 14;
    public final static int     PersHomePhone = 15;
    public final static int     PersCompanyPhone = 16;
    public final static int     PersOtherPhone = 17;
    public final static int     PersName = 18;

    /**
     * Allocates 19 null values and 19 zero modified flags, matching the 19 index constants, then
     * sets the fixed dtoDictIndex 33 and dtoGroupIndex 1.
     */
    public IsrPhysicianDto() {
        values = new Object[19];
        modified = new byte[19];
        dtoDictIndex=33;
        dtoGroupIndex = 1;
    }

    /**
     * Keeps the caller's arrays themselves, not copies, so later changes on either side are
     * shared; childsParents is ignored. Both arrays need at least 19 entries, or an accessor for a
     * higher index throws ArrayIndexOutOfBoundsException.
     */
    public IsrPhysicianDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values  = values;
        this.modified  = modified;
        dtoDictIndex=33;
        dtoGroupIndex = 1;
    }

    /**
     * Each getter casts its slot to String, so a non-String object placed there through setValues
     * or getValues causes a ClassCastException on read.
     */
    public String getPk() {
        return (String)values[Pk];
    }

    /**
     * Each setter raises the slot's modified flag before it stores the value, so even storing null
     * or the same value again counts as a change; setPk("7") leaves modified[0] at 1 and values[0]
     * at "7".
     */
    public void setPk(String pk) {
        this.modified[Pk] = 1;
        values[Pk] = pk;
    }

    public String getIsrPk() {
        return (String)values[IsrPk];
    }

    public void setIsrPk(String isrPk) {
        this.modified[IsrPk] = 1;
        values[IsrPk] = isrPk;
    }

    public String getRelationType() {
        return (String)values[RelationType];
    }

    public void setRelationType(String relationType) {
        this.modified[RelationType] = 1;
        values[RelationType] = relationType;
    }

    public String getInstCodeValue() {
        return (String)values[InstCodeValue];
    }

    public void setInstCodeValue(String instCodeValue) {
        this.modified[InstCodeValue] = 1;
        values[InstCodeValue] = instCodeValue;
    }

    public String getInstCodingSchemeDesignator() {
        return (String)values[InstCodingSchemeDesignator];
    }

    public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {
        this.modified[InstCodingSchemeDesignator] = 1;
        values[InstCodingSchemeDesignator] = instCodingSchemeDesignator;
    }

    public String getInstCodingSchemeVersion() {
        return (String)values[InstCodingSchemeVersion];
    }

    public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {
        this.modified[InstCodingSchemeVersion] = 1;
        values[InstCodingSchemeVersion] = instCodingSchemeVersion;
    }

    public String getInstCodeMeaning() {
        return (String)values[InstCodeMeaning];
    }

    public void setInstCodeMeaning(String instCodeMeaning) {
        this.modified[InstCodeMeaning] = 1;
        values[InstCodeMeaning] = instCodeMeaning;
    }

    public String getInstAddress() {
        return (String)values[InstAddress];
    }

    public void setInstAddress(String instAddress) {
        this.modified[InstAddress] = 1;
        values[InstAddress] = instAddress;
    }

    public String getInstName() {
        return (String)values[InstName];
    }

    public void setInstName(String instName) {
        this.modified[InstName] = 1;
        values[InstName] = instName;
    }

    public String getPersCodeValue() {
        return (String)values[PersCodeValue];
    }

    public void setPersCodeValue(String persCodeValue) {
        this.modified[PersCodeValue] = 1;
        values[PersCodeValue] = persCodeValue;
    }

    public String getPersCodingSchemeDesignator() {
        return (String)values[PersCodingSchemeDesignator];
    }

    public void setPersCodingSchemeDesignator(String persCodingSchemeDesignator) {
        this.modified[PersCodingSchemeDesignator] = 1;
        values[PersCodingSchemeDesignator] = persCodingSchemeDesignator;
    }

    public String getPersCodingSchemeVersion() {
        return (String)values[PersCodingSchemeVersion];
    }

    public void setPersCodingSchemeVersion(String persCodingSchemeVersion) {
        this.modified[PersCodingSchemeVersion] = 1;
        values[PersCodingSchemeVersion] = persCodingSchemeVersion;
    }

    public String getPersCodeMeaning() {
        return (String)values[PersCodeMeaning];
    }

    public void setPersCodeMeaning(String persCodeMeaning) {
        this.modified[PersCodeMeaning] = 1;
        values[PersCodeMeaning] = persCodeMeaning;
    }

    public String getPerspersonAddress() {
        return (String)values[PerspersonAddress];
    }

    public void setPerspersonAddress(String perspersonAddress) {
        this.modified[PerspersonAddress] = 1;
        values[PerspersonAddress] = perspersonAddress;
    }

    public String getPersMobilePhone() {
        return (String)values[PersMobilePhone];
    }

    public void setPersMobilePhone(String persMobilePhone) {
        this.modified[PersMobilePhone] = 1;
        values[PersMobilePhone] = persMobilePhone;
    }

    public String getPersHomePhone() {
        return (String)values[PersHomePhone];
    }

    public void setPersHomePhone(String persHomePhone) {
        this.modified[PersHomePhone] = 1;
        values[PersHomePhone] = persHomePhone;
    }

    public String getPersCompanyPhone() {
        return (String)values[PersCompanyPhone];
    }

    public void setPersCompanyPhone(String persCompanyPhone) {
        this.modified[PersCompanyPhone] = 1;
        values[PersCompanyPhone] = persCompanyPhone;
    }

    public String getPersOtherPhone() {
        return (String)values[PersOtherPhone];
    }

    public void setPersOtherPhone(String persOtherPhone) {
        this.modified[PersOtherPhone] = 1;
        values[PersOtherPhone] = persOtherPhone;
    }

    public String getPersName() {
        return (String)values[PersName];
    }

    public void setPersName(String persName) {
        this.modified[PersName] = 1;
        values[PersName] = persName;
    }

    /**
     * Returns the live array, not a copy; writes made through it change the DTO but raise no
     * modified flags.
     */
    public Object[] getValues() {
        return values;
    }

    /**
     * Calls the inherited setAllModifiedFields(true) before swapping arrays; the modified array
     * itself is kept, so the new values array should still hold the 19 slots in the same order.
     */
    public void setValues(Object[] values) {
        setAllModifiedFields(true);
        this.values = values;
    }

   /**
    * Routes a slot index to its typed setter, so the slot is also flagged modified; tag 14, for
    * example, reaches setPersMobilePhone. A tag outside 0 to 18 throws an Exception naming the
    * tag, and a non-String value fails its cast before anything is stored.
    */
   public void setDtoValue(int tag, Object value) throws Exception {
        if (tag == Pk)       
            setPk((String)value);
        else if (tag == IsrPk)       
            setIsrPk((String)value);
        else if (tag == RelationType)       
            setRelationType((String)value);
        else if (tag == InstCodeValue)       
            setInstCodeValue((String)value);
        else if (tag == InstCodingSchemeDesignator)       
            setInstCodingSchemeDesignator((String)value);
        else if (tag == InstCodingSchemeVersion)       
            setInstCodingSchemeVersion((String)value);
        else if (tag == InstCodeMeaning)       
            setInstCodeMeaning((String)value);
        else if (tag == InstAddress)       
            setInstAddress((String)value);
        else if (tag == InstName)       
            setInstName((String)value);
        else if (tag == PersCodeValue)       
            setPersCodeValue((String)value);
        else if (tag == PersCodingSchemeDesignator)       
            setPersCodingSchemeDesignator((String)value);
        else if (tag == PersCodingSchemeVersion)       
            setPersCodingSchemeVersion((String)value);
        else if (tag == PersCodeMeaning)       
            setPersCodeMeaning((String)value);
        else if (tag == PerspersonAddress)       
            setPerspersonAddress((String)value);
        else if (tag == PersMobilePhone)       
            setPersMobilePhone((String)value);
        else if (tag == PersHomePhone)       
            setPersHomePhone((String)value);
        else if (tag == PersCompanyPhone)       
            setPersCompanyPhone((String)value);
        else if (tag == PersOtherPhone)       
            setPersOtherPhone((String)value);
        else if (tag == PersName)       
            setPersName((String)value);
           else
               throw new Exception("Unknown IsrPhysicianDto Tag:" + tag);
   }

    /**
     * Throws for every index, so callers get no child DTO from this type.
     */
    public Object getDto(int dtoDictIndex) throws Exception {
        throw new Exception("getDto .. Unknown dtoDictIndex"+dtoDictIndex);
    }

    /**
     * Reads obj's index only to build the message, then always throws; a null obj throws
     * NullPointerException first.
     */
    public void addOrSetDto(DtoBase obj) throws Exception {
        short dtoDictIndex = obj.getDtoDictIndex();
        throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
    }

    /**
     * Throws for every index; the message text is shared with addOrSetDto.
     */
    public void setDto(int dtoDictIndex, Object obj) throws Exception {
        throw new Exception("addDto .. Unknown dtoDictIndex"+dtoDictIndex);
    }

    /**
     * With a parent element the new element is joined to it; without one it becomes a top-level
     * fetch. A new IsrPhysicianDtoHandle is made on each call.
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
        FilterElement fel;
        if (parentfel != null)
            fel = f.createFetchResultAndRelationJoin(parentfel, new IsrPhysicianDtoHandle());
        else
            fel = f.createFetchResultAndRelation(new IsrPhysicianDtoHandle());
        // Holds the first group created, so that in AND mode every later condition is added to
        // that same group.
        FilterGroup fgrp = null;
        for (int i=0; i < values.length; i++) {
            // Null slots add no condition, so a DTO with all slots null returns an element that
            // has no filter groups.
            if (values[i] == null)
                continue;
            // The condition keys on the slot index i with the "=" operator, so the filter matches
            // on exact equality with the stored object.
            FilterValue fv = new FilterValue(i,"=", values[i]);
            // The first non-null value decides whether the group is OR or AND; with isORRelation
            // every later value opens an OR group, else it is added with setANDValue. So with
            // isORRelation true and Pk and IsrPk set, the element matches Pk OR IsrPk.
            if (fgrp == null) {
                if (isORRelation)
                    fgrp = fel.createORFilterGroup(fv);
                else
                    fgrp = fel.createANDFilterGroup(fv);
            } else if (isORRelation)
                fel.createORFilterGroup(fv);
            else
                fgrp.setANDValue(fv);
        }
        // The element is returned after the loop whether or not any group was created.
        return fel;
    }

    /**
     * Prints this DTO's slots only, since both flags are false.
     */
    public String toString() {
        return toStringDto(false, false);
    }

    /**
     * Writes the dump into an in-memory buffer; an exception is printed and whatever was written
     * before it is still returned.
     */
    public String toStringDto(boolean dumpChilds, boolean dumpAll) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            dumpDto(out, dumpChilds, dumpAll);
        } catch(Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect on its contents, so the buffer can
            // still be read after the finally block.
            try {
                out.close();
            } catch(Exception ex) {ex.printStackTrace();}
        }
        // Decodes with the platform default charset, the same one that getBytes used while dumpDto
        // wrote the lines.
        return out.toString();
    }

    /**
     * Starts each top-level dump with an empty table and prints, rather than rethrows, any
     * exception, so callers never see a failure.
     */
    public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try {
        	dumpDto(out, dumpChilds, dumpAll, new java.util.HashMap());
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes a start banner and then one line per slot in index order; string concatenation prints
     * a null slot as 'null'. No end banner is written.
     */
    public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll, java.util.HashMap dumpTable) throws Exception {
        // getBytes without a charset encodes with the platform default; the same holds for each
        // line below.
        out.write("*********************** d u m p D t o IsrPhysicianDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '"+values[Pk]+"'\n").getBytes());
        out.write(("********  IsrPk = '"+values[IsrPk]+"'\n").getBytes());
        out.write(("********  relationType = '"+values[RelationType]+"'\n").getBytes());
        out.write(("********  InstCodeValue = '"+values[InstCodeValue]+"'\n").getBytes());
        out.write(("********  InstCodingSchemeDesignator = '"+values[InstCodingSchemeDesignator]+"'\n").getBytes());
        out.write(("********  InstCodingSchemeVersion = '"+values[InstCodingSchemeVersion]+"'\n").getBytes());
        out.write(("********  InstCodeMeaning = '"+values[InstCodeMeaning]+"'\n").getBytes());
        out.write(("********  InstAddress = '"+values[InstAddress]+"'\n").getBytes());
        out.write(("********  InstName = '"+values[InstName]+"'\n").getBytes());
        out.write(("********  PersCodeValue = '"+values[PersCodeValue]+"'\n").getBytes());
        out.write(("********  PersCodingSchemeDesignator = '"+values[PersCodingSchemeDesignator]+"'\n").getBytes());
        out.write(("********  PersCodingSchemeVersion = '"+values[PersCodingSchemeVersion]+"'\n").getBytes());
        out.write(("********  PersCodeMeaning = '"+values[PersCodeMeaning]+"'\n").getBytes());
        out.write(("********  PerspersonAddress = '"+values[PerspersonAddress]+"'\n").getBytes());
        out.write(("********  PersMobilePhone = '"+values[PersMobilePhone]+"'\n").getBytes());
        out.write(("********  PersHomePhone = '"+values[PersHomePhone]+"'\n").getBytes());
        out.write(("********  PersCompanyPhone = '"+values[PersCompanyPhone]+"'\n").getBytes());
        out.write(("********  PersOtherPhone = '"+values[PersOtherPhone]+"'\n").getBytes());
        out.write(("********  PersName = '"+values[PersName]+"'\n").getBytes());
		// Records this type's name as a key with a null value in the shared table passed in by the
		// caller.
		dumpTable.put("IsrPhysicianDto", null);
        if ((dumpChilds || dumpAll) && !dumpAll)
            dumpChilds = false;
    }

	/**
	 * Delegates all field output to DtoBase, then flushes so the written bytes reach the
	 * underlying stream.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		out.flush();
	}

	/**
	 * Reads through DtoBase alone, so the stream must have been produced by writeExternal above
	 * for the fields to line up.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		super.readExternal(in);
	}
}
