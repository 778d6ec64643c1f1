/*
 * Holds one visit-physician record as nineteen slots in the inherited values array, with a
 * parallel modified byte array that each setter flags before it stores a value. The int constants
 * name the slot positions. Every typed getter and setter reads or writes values at its constant,
 * and setDtoValue maps a numeric tag to the matching setter so generic code can fill the record by
 * position. The constructors either allocate fresh arrays, adopt arrays handed in, or take them
 * from another ClientDtoBase, and all of them set dtoGroupIndex to 1.
 */
package com.melvitro.cldtoarchive.visit;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class VisitPhysicianClientDto extends ClientDtoBase implements Serializable
{
    /**
     * Slot positions 0 to 18 index both values and modified. The array length of 19 in the
     * no-argument constructor must stay one more than the highest constant, PersName at 18, or
     * that slot's getter and setter throw ArrayIndexOutOfBoundsException.
     */
    public final static int Pk                          = 0;
    public final static int VisitPk                     = 1;
    public final static int RelationType                = 2;
    public final static int InstCodeValue               = 3;
    public final static int InstCodingSchemeDesignator  = 4;
    public final static int InstCodingSchemeVersion     = 5;
    public final static int InstCodeMeaning             = 6;
    public final static int InstAddress                 = 7;
    public final static int InstName                    = 8;
    public final static int PersCodeValue               = 9;
    public final static int PersCodingSchemeDesignator  = 10;
    public final static int PersCodingSchemeVersion     = 11;
    public final static int PersCodeMeaning             = 12;
    public final static int PerspersonAddress           = 13;
    public final static int PersMobilePhone             = 14;
    public final static int PersHomePhone               = 15;
    public final static int PersCompanyPhone            = 16;
    public final static int PersOtherPhone              = 17;
    public final static int PersName                    = 18;

    public  VisitPhysicianClientDto()
    {
        // Every slot starts as null and every flag as 0, so each getter returns null until a
        // setter or setValues fills its slot.
        values = new Object[19];
        modified = new byte[19];
        // The dictionary index is fixed at 31 here and in the array constructor, while the copy
        // constructor takes it from the source dto instead.
        dtoDictIndex = 31;
        dtoGroupIndex = 1;
    }

    public  VisitPhysicianClientDto(Object[] values,byte[] modified,Object[] childsParents)
    {
        // The given arrays are stored as they are, with no length check, so arrays shorter than 19
        // make the first access past their end throw ArrayIndexOutOfBoundsException.
        this.values = values;
        this.modified = modified;
        dtoDictIndex = 31;
        dtoGroupIndex = 1;
    }

    public  VisitPhysicianClientDto(ClientDtoBase dto)
    {
        // Values, modified flags, child links and child end index all come from the source dto's
        // getters, and they are then read through this class's slot constants whatever the
        // source's own layout.
        values = dto.getValues();
        modified = dto.getModified();
        childsParents = dto.getChildsParents();
        childEndIndex = dto.getChildEndIndex();
        dtoDictIndex = dto.getDtoDictIndex() ;
        dtoGroupIndex = 1;
    }

    public String getPk() {
        // Each getter casts its slot to String, so a non-String object placed there through
        // setValues or the array constructor makes the getter throw ClassCastException.
        return (String)values[Pk];
    }

    public void setPk(String pk) {
        // Each setter sets the slot's flag to 1 before it stores the value, so storing null still
        // counts as a change.
        modified[Pk] = 1;
        values[Pk] = pk;
    }

    public String getVisitPk() {
        return (String)values[VisitPk];
    }

    public void setVisitPk(String visitPk) {
        modified[VisitPk] = 1;
        values[VisitPk] = visitPk;
    }

    public String getRelationType() {
        return (String)values[RelationType];
    }

    public void setRelationType(String relationType) {
        modified[RelationType] = 1;
        values[RelationType] = relationType;
    }

    public String getInstCodeValue() {
        return (String)values[InstCodeValue];
    }

    public void setInstCodeValue(String instCodeValue) {
        modified[InstCodeValue] = 1;
        values[InstCodeValue] = instCodeValue;
    }

    public String getInstCodingSchemeDesignator() {
        return (String)values[InstCodingSchemeDesignator];
    }

    public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator) {
        modified[InstCodingSchemeDesignator] = 1;
        values[InstCodingSchemeDesignator] = instCodingSchemeDesignator;
    }

    public String getInstCodingSchemeVersion() {
        return (String)values[InstCodingSchemeVersion];
    }

    public void setInstCodingSchemeVersion(String instCodingSchemeVersion) {
        modified[InstCodingSchemeVersion] = 1;
        values[InstCodingSchemeVersion] = instCodingSchemeVersion;
    }

    public String getInstCodeMeaning() {
        return (String)values[InstCodeMeaning];
    }

    public void setInstCodeMeaning(String instCodeMeaning) {
        modified[InstCodeMeaning] = 1;
        values[InstCodeMeaning] = instCodeMeaning;
    }

    public String getInstAddress() {
        return (String)values[InstAddress];
    }

    public void setInstAddress(String instAddress) {
        modified[InstAddress] = 1;
        values[InstAddress] = instAddress;
    }

    public String getInstName() {
        return (String)values[InstName];
    }

    public void setInstName(String instName) {
        modified[InstName] = 1;
        values[InstName] = instName;
    }

    public String getPersCodeValue() {
        return (String)values[PersCodeValue];
    }

    public void setPersCodeValue(String persCodeValue) {
        modified[PersCodeValue] = 1;
        values[PersCodeValue] = persCodeValue;
    }

    public String getPersCodingSchemeDesignator() {
        return (String)values[PersCodingSchemeDesignator];
    }

    public void setPersCodingSchemeDesignator(String persCodingSchemeDesignator) {
        modified[PersCodingSchemeDesignator] = 1;
        values[PersCodingSchemeDesignator] = persCodingSchemeDesignator;
    }

    public String getPersCodingSchemeVersion() {
        return (String)values[PersCodingSchemeVersion];
    }

    public void setPersCodingSchemeVersion(String persCodingSchemeVersion) {
        modified[PersCodingSchemeVersion] = 1;
        values[PersCodingSchemeVersion] = persCodingSchemeVersion;
    }

    public String getPersCodeMeaning() {
        return (String)values[PersCodeMeaning];
    }

    public void setPersCodeMeaning(String persCodeMeaning) {
        modified[PersCodeMeaning] = 1;
        values[PersCodeMeaning] = persCodeMeaning;
    }

    public String getPerspersonAddress() {
        return (String)values[PerspersonAddress];
    }

    public void setPerspersonAddress(String perspersonAddress) {
        modified[PerspersonAddress] = 1;
        values[PerspersonAddress] = perspersonAddress;
    }

    public String getPersMobilePhone() {
        return (String)values[PersMobilePhone];
    }

    public void setPersMobilePhone(String persMobilePhone) {
        modified[PersMobilePhone] = 1;
        values[PersMobilePhone] = persMobilePhone;
    }

    public String getPersHomePhone() {
        return (String)values[PersHomePhone];
    }

    public void setPersHomePhone(String persHomePhone) {
        modified[PersHomePhone] = 1;
        values[PersHomePhone] = persHomePhone;
    }

    public String getPersCompanyPhone() {
        return (String)values[PersCompanyPhone];
    }

    public void setPersCompanyPhone(String persCompanyPhone) {
        modified[PersCompanyPhone] = 1;
        values[PersCompanyPhone] = persCompanyPhone;
    }

    public String getPersOtherPhone() {
        return (String)values[PersOtherPhone];
    }

    public void setPersOtherPhone(String persOtherPhone) {
        modified[PersOtherPhone] = 1;
        values[PersOtherPhone] = persOtherPhone;
    }

    public String getPersName() {
        return (String)values[PersName];
    }

    public void setPersName(String persName) {
        modified[PersName] = 1;
        values[PersName] = persName;
    }

    /**
     * Returns the values array field itself, so writes made through it do not touch the modified
     * flags.
     */
    public Object[] getValues() {
        return values;
    }

    public void setValues(Object[] values) {
        // The flags are raised through the inherited setAllModifiedFields before the new array
        // replaces the old one. The modified array itself is not replaced.
        this.setAllModifiedFields(true) ;
        this.values= values;
    }


    /**
     * Maps the slot number to its setter. For example, tag 14 calls setPersMobilePhone, which sets
     * modified[14] to 1 and stores the value in values[14]. Every branch casts value to String, so
     * a non-String value throws ClassCastException, and a tag outside 0 to 18 ends in the checked
     * Exception naming that tag.
     */
    public void setDtoValue(int tag , Object value) throws Exception
    {
        if(tag == Pk                        ){setPk                 ((String)value);}
        else if(tag == VisitPk                   ){setVisitPk            ((String)value);}
        else if(tag == RelationType              ){setRelationType       ((String)value);}
        else if(tag == InstCodeValue             ){setInstCodeValue      ((String)value);}
        else if(tag == InstCodingSchemeDesignator){setInstCodingSchemeDesignator((String)value);}
        else if(tag == InstCodingSchemeVersion   ){setInstCodingSchemeVersion((String)value);}
        else if(tag == InstCodeMeaning           ){setInstCodeMeaning    ((String)value);}
        else if(tag == InstAddress               ){setInstAddress        ((String)value);}
        else if(tag == InstName                  ){setInstName           ((String)value);}
        else if(tag == PersCodeValue             ){setPersCodeValue      ((String)value);}
        else if(tag == PersCodingSchemeDesignator){setPersCodingSchemeDesignator((String)value);}
        else if(tag == PersCodingSchemeVersion   ){setPersCodingSchemeVersion((String)value);}
        else if(tag == PersCodeMeaning           ){setPersCodeMeaning    ((String)value);}
        else if(tag == PerspersonAddress         ){setPerspersonAddress  ((String)value);}
        else if(tag == PersMobilePhone           ){setPersMobilePhone    ((String)value);}
        else if(tag == PersHomePhone             ){setPersHomePhone      ((String)value);}
        else if(tag == PersCompanyPhone          ){setPersCompanyPhone   ((String)value);}
        else if(tag == PersOtherPhone            ){setPersOtherPhone     ((String)value);}
        else if(tag == PersName                  ){setPersName           ((String)value);}
        else throw new Exception("Unknown VisitPhysicianClientDto Tag:" + tag);
    }

}
