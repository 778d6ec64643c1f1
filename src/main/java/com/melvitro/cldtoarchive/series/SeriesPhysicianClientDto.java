package com.melvitro.cldtoarchive.series;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldtoarchive.shared.PhysicianBaseSetter;

import java.io.Serializable;

/**
 * Each slot holds one field, indexed by the constants below; slots 4 to 7 describe the institution
 * and slots 10 to 19 the person.
 */
public class SeriesPhysicianClientDto extends ClientDtoBase implements Serializable, PhysicianBaseSetter {
	public static final  int Pk = 0;
	public static final  int SeriesPk = 1;
	public static final  int RelationType = 2;
	public static final  int Index = 3;
	public static final  int InstCodeValue = 4;
	public static final  int InstCodingSchemeDesignator = 5;
	public static final  int InstCodingSchemeVersion = 6;
	public static final  int InstCodeMeaning = 7;
	public static final  int InstAddress = 8;
	public static final  int InstName = 9;
	public static final  int PersCodeValue = 10;
	public static final  int PersCodingSchemeDesignator = 11;
	public static final  int PersCodingSchemeVersion = 12;
	public static final  int PersCodeMeaning = 13;
	public static final  int PerspersonAddress = 14;
	public static final  int PersMobilePhone = 15;
	public static final  int PersHomePhone = 16;
	public static final  int PersCompanyPhone = 17;
	public static final  int PersOtherPhone = 18;
	public static final  int PersName = 19;

	public  SeriesPhysicianClientDto() {
		super();
		// Sized for the 20 field slots, 0 to 19; the modified array must have the same length.
		values = new Object[20];
		modified = new byte[20];
		dtoDictIndex = 16;
		dtoGroupIndex = 1;
	}
	/**
	 * The given arrays are kept as they are; nchilds is ignored because this type has no child
	 * lists.
	 */
	public  SeriesPhysicianClientDto(Object[] nvalues, byte[] nmodified, Object[] nchilds) {
		values = nvalues;
		modified = nmodified;
		dtoDictIndex = 16;
		dtoGroupIndex = 1;
	}
	/**
	 * Shares the source dto's arrays instead of copying them, so writes through either object show
	 * in both.
	 */
	public SeriesPhysicianClientDto(ClientDtoBase dto) {
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}
	//getValue method for: Pk
	public String getPk(){
		return (String)values[Pk];
	}

	//setValue method for: Pk
	public void setPk(String nValue){
		modified[Pk] = 1;
		values[Pk] = nValue;
	}

	//getValue method for: SeriesPk
	public String getSeriesPk(){
		return (String)values[SeriesPk];
	}

	//setValue method for: SeriesPk
	public void setSeriesPk(String nValue){
		modified[SeriesPk] = 1;
		values[SeriesPk] = nValue;
	}

	//getValue method for: RelationType
	public String getRelationType(){
		return (String)values[RelationType];
	}

	//setValue method for: RelationType
	@Override
	public void setRelationType(String nValue){
		modified[RelationType] = 1;
		values[RelationType] = nValue;
	}

	//getValue method for: Index
	public int getIndexIntValue(){
		// Unboxing throws NullPointerException when Index has never been set; use getIndex when
		// the slot may be empty.
		return (Integer)values[Index];
	}

	//getValue method for: Index
	public Integer getIndex(){
		return (Integer)values[Index];
	}
	//setValue method for: Index
	public void setIndex(int nValue){
		modified[Index] = 1;
		// Stored as an Integer, so both getters and the cast in setDtoValue see the same type.
		values[Index] = new Integer(nValue);
	}
	//setValue method for: Index
	public void setIndex(Integer nValue){
		modified[Index] = 1;
		values[Index] = nValue;
	}

	//getValue method for: InstCodeValue
	public String getInstCodeValue(){
		return (String)values[InstCodeValue];
	}

	//setValue method for: InstCodeValue
	@Override
	public void setInstCodeValue(String nValue){
		modified[InstCodeValue] = 1;
		values[InstCodeValue] = nValue;
	}

	//getValue method for: InstCodingSchemeDesignator
	public String getInstCodingSchemeDesignator(){
		return (String)values[InstCodingSchemeDesignator];
	}

	//setValue method for: InstCodingSchemeDesignator
	@Override
	public void setInstCodingSchemeDesignator(String nValue){
		modified[InstCodingSchemeDesignator] = 1;
		values[InstCodingSchemeDesignator] = nValue;
	}

	//getValue method for: InstCodingSchemeVersion
	public String getInstCodingSchemeVersion(){
		return (String)values[InstCodingSchemeVersion];
	}

	//setValue method for: InstCodingSchemeVersion
	@Override
	public void setInstCodingSchemeVersion(String nValue){
		modified[InstCodingSchemeVersion] = 1;
		values[InstCodingSchemeVersion] = nValue;
	}

	//getValue method for: InstCodeMeaning
	public String getInstCodeMeaning(){
		return (String)values[InstCodeMeaning];
	}

	//setValue method for: InstCodeMeaning
	@Override
	public void setInstCodeMeaning(String nValue){
		modified[InstCodeMeaning] = 1;
		values[InstCodeMeaning] = nValue;
	}

	//getValue method for: InstAddress
	public String getInstAddress(){
		return (String)values[InstAddress];
	}

	//setValue method for: InstAddress
	public void setInstAddress(String nValue){
		modified[InstAddress] = 1;
		values[InstAddress] = nValue;
	}

	//getValue method for: InstName
	public String getInstName(){
		return (String)values[InstName];
	}

	//setValue method for: InstName
	public void setInstName(String nValue){
		modified[InstName] = 1;
		values[InstName] = nValue;
	}

	//getValue method for: PersCodeValue
	public String getPersCodeValue(){
		return (String)values[PersCodeValue];
	}

	//setValue method for: PersCodeValue
	@Override
	public void setPersCodeValue(String nValue){
		modified[PersCodeValue] = 1;
		values[PersCodeValue] = nValue;
	}

	//getValue method for: PersCodingSchemeDesignator
	public String getPersCodingSchemeDesignator(){
		return (String)values[PersCodingSchemeDesignator];
	}

	//setValue method for: PersCodingSchemeDesignator
	@Override
	public void setPersCodingSchemeDesignator(String nValue){
		modified[PersCodingSchemeDesignator] = 1;
		values[PersCodingSchemeDesignator] = nValue;
	}

	//getValue method for: PersCodingSchemeVersion
	public String getPersCodingSchemeVersion(){
		return (String)values[PersCodingSchemeVersion];
	}

	//setValue method for: PersCodingSchemeVersion
	@Override
	public void setPersCodingSchemeVersion(String nValue){
		modified[PersCodingSchemeVersion] = 1;
		values[PersCodingSchemeVersion] = nValue;
	}

	//getValue method for: PersCodeMeaning
	public String getPersCodeMeaning(){
		return (String)values[PersCodeMeaning];
	}

	//setValue method for: PersCodeMeaning
	@Override
	public void setPersCodeMeaning(String nValue){
		modified[PersCodeMeaning] = 1;
		values[PersCodeMeaning] = nValue;
	}

	//getValue method for: PerspersonAddress
	public String getPerspersonAddress(){
		return (String)values[PerspersonAddress];
	}

	//setValue method for: PerspersonAddress
	public void setPerspersonAddress(String nValue){
		modified[PerspersonAddress] = 1;
		values[PerspersonAddress] = nValue;
	}

	//getValue method for: PersMobilePhone
	public String getPersMobilePhone(){
		return (String)values[PersMobilePhone];
	}

	//setValue method for: PersMobilePhone
	public void setPersMobilePhone(String nValue){
		modified[PersMobilePhone] = 1;
		values[PersMobilePhone] = nValue;
	}

	//getValue method for: PersHomePhone
	public String getPersHomePhone(){
		return (String)values[PersHomePhone];
	}

	//setValue method for: PersHomePhone
	public void setPersHomePhone(String nValue){
		modified[PersHomePhone] = 1;
		values[PersHomePhone] = nValue;
	}

	//getValue method for: PersCompanyPhone
	public String getPersCompanyPhone(){
		return (String)values[PersCompanyPhone];
	}

	//setValue method for: PersCompanyPhone
	public void setPersCompanyPhone(String nValue){
		modified[PersCompanyPhone] = 1;
		values[PersCompanyPhone] = nValue;
	}

	//getValue method for: PersOtherPhone
	public String getPersOtherPhone(){
		return (String)values[PersOtherPhone];
	}

	//setValue method for: PersOtherPhone
	public void setPersOtherPhone(String nValue){
		modified[PersOtherPhone] = 1;
		values[PersOtherPhone] = nValue;
	}

	//getValue method for: PersName
	public String getPersName(){
		return (String)values[PersName];
	}

	//setValue method for: PersName
	@Override
	public void setPersName(String nValue){
		modified[PersName] = 1;
		values[PersName] = nValue;
	}

	@Override
	public Object[] getValues() {
		return values;
	}
	/**
	 * Marks every field modified before replacing the array.
	 */
	public void setValues(Object[] nValues) {
		setAllModifiedFields(true);
		values = nValues;
	}

								
	/**
	 * Tags match the field constants. Every tag except 3 needs a String and throws
	 * ClassCastException for anything else.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == 0) setPk((String)value);
		else if (tag == 1) setSeriesPk((String)value);
		else if (tag == 2) setRelationType((String)value);
		else if (tag == 3) {
			// Index is the only numeric field: a non-Integer value goes through its string form,
			// so "7" or a Long 7 becomes 7, while text that is not a number throws
			// NumberFormatException.
			if (value instanceof Integer)
				setIndex((Integer)value);
			else
				setIndex(new Integer("" + value));
		}
		else if (tag == 4) setInstCodeValue((String)value);
		else if (tag == 5) setInstCodingSchemeDesignator((String)value);
		else if (tag == 6) setInstCodingSchemeVersion((String)value);
		else if (tag == 7) setInstCodeMeaning((String)value);
		else if (tag == 8) setInstAddress((String)value);
		else if (tag == 9) setInstName((String)value);
		else if (tag == 10) setPersCodeValue((String)value);
		else if (tag == 11) setPersCodingSchemeDesignator((String)value);
		else if (tag == 12) setPersCodingSchemeVersion((String)value);
		else if (tag == 13) setPersCodeMeaning((String)value);
		else if (tag == 14) setPerspersonAddress((String)value);
		else if (tag == 15) setPersMobilePhone((String)value);
		else if (tag == 16) setPersHomePhone((String)value);
		else if (tag == 17) setPersCompanyPhone((String)value);
		else if (tag == 18) setPersOtherPhone((String)value);
		else if (tag == 19) setPersName((String)value);
		else throw new Exception("Unknown SeriesPhysicianClientDto Tag:" + tag);
	}
	
}
