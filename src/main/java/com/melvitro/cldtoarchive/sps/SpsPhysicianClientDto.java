/*
 * Holds nineteen String fields of a physician linked to an Sps record: a relation type,
 * institution code, name and address, and person code, address, phone numbers and name. Each field
 * sits at a fixed index of values and modified. The class uses no child or parent slots: no
 * constructor allocates childsParents, and the three-argument constructor ignores that argument.
 * Its dtoDictIndex of 39 matches SpsPhysicianDto. SpsClientDto keeps instances of this class in
 * its Child_SpsPhysician list. setDtoValue fills any field by tag through the typed setters, so
 * each write also marks its modified flag.
 */
package com.melvitro.cldtoarchive.sps;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class SpsPhysicianClientDto extends ClientDtoBase implements Serializable {
	/**
	 * Indices run from 0 to 18, with PersName last at 18, so both arrays need 19 entries.
	 */
	public final static int Pk=0;
	public final static int SpsPk=1;
	public final static int RelationType=2;
	public final static int InstCodeValue=3;
	public final static int InstCodingSchemeDesignator=4;
	public final static int InstCodingSchemeVersion=5;
	public final static int InstCodeMeaning=6;
	public final static int InstAddress=7;
	public final static int InstName=8;
	public final static int PersCodeValue=9;
	public final static int PersCodingSchemeDesignator=10;
	public final static int PersCodingSchemeVersion=11;
	public final static int PersCodeMeaning=12;
	/**
	 * This spelling is shared by the getter, the setter and the setDtoValue branch, so a rename
	 * has to change all of them together.
	 */
	public final static int PerspersonAddress=13;
	public final static int PersMobilePhone=14;
	public final static int PersHomePhone=15;
	public final static int PersCompanyPhone=16;
	public final static int PersOtherPhone=17;
	public final static int PersName=18;
	
	/**
	 * Allocates values and modified only. childsParents and childEndIndex are left as
	 * ClientDtoBase initialises them.
	 */
	public SpsPhysicianClientDto(){
		values=new Object[19];
		modified=new byte[19];
		dtoDictIndex=39;
		dtoGroupIndex=1;

	}
	/**
	 * Accepts childsParents only so its signature matches the other DTO constructors, and then
	 * discards it. The supplied arrays need at least 19 entries, or setPersName (index 18) fails.
	 */
	public SpsPhysicianClientDto(Object[] values, byte[] modified,Object[] childsParents) {
		this.values=values;
		this.modified=modified;
		this.dtoDictIndex=39;
		this.dtoGroupIndex=1;
	}
	/**
	 * Unlike the three-argument constructor, this one does take childsParents and childEndIndex
	 * from the source. dtoGroupIndex is still forced to 1.
	 */
	public SpsPhysicianClientDto(ClientDtoBase dto){
		this.values=dto.getValues();
		this.modified=dto.getModified();
		this.childsParents=dto.getChildsParents();
		this.childEndIndex=dto.getChildEndIndex();
		this.dtoDictIndex=dto.getDtoDictIndex();
		this.dtoGroupIndex=1;

	}


	/**
	 * Casts the slot to String, so a non-String put there by setValues fails here with
	 * ClassCastException.
	 */
	public String getPk(){ return (String)values[Pk]; }
	/**
	 * Marks the flag, then stores the value. A null pk is flagged and stored the same as any other
	 * value.
	 */
	public void setPk(String pk){
		modified[Pk]=1;
		values[Pk]=pk;
	}
	public String getSpsPk(){ return (String)values[SpsPk]; }
	public void setSpsPk(String spsPk){
		modified[SpsPk]=1;
		values[SpsPk]=spsPk;
	}
	public String getRelationType(){ return (String)values[RelationType]; }
	/**
	 * This setter and nine others match the signatures declared in PhysicianBaseSetter.
	 * InstAddress, InstName, SpsPk, Pk and the person address and phone fields are not among them.
	 */
	public void setRelationType(String relationType){
		modified[RelationType]=1;
		values[RelationType]=relationType;
	}
	public String getInstCodeValue(){ return (String)values[InstCodeValue]; }
	public void setInstCodeValue(String instCodeValue){
		modified[InstCodeValue]=1;
		values[InstCodeValue]=instCodeValue;
	}
	public String getInstCodingSchemeDesignator(){ return (String)values[InstCodingSchemeDesignator]; }
	public void setInstCodingSchemeDesignator(String instCodingSchemeDesignator){
		modified[InstCodingSchemeDesignator]=1;
		values[InstCodingSchemeDesignator]=instCodingSchemeDesignator;
	}
	public String getInstCodingSchemeVersion(){ return (String)values[InstCodingSchemeVersion]; }
	public void setInstCodingSchemeVersion(String instCodingSchemeVersion){
		modified[InstCodingSchemeVersion]=1;
		values[InstCodingSchemeVersion]=instCodingSchemeVersion;
	}
	public String getInstCodeMeaning(){ return (String)values[InstCodeMeaning]; }
	public void setInstCodeMeaning(String instCodeMeaning){
		modified[InstCodeMeaning]=1;
		values[InstCodeMeaning]=instCodeMeaning;
	}
	public String getInstAddress(){ return (String)values[InstAddress]; }
	public void setInstAddress(String instAddress){
		modified[InstAddress]=1;
		values[InstAddress]=instAddress;
	}
	public String getInstName(){ return (String)values[InstName]; }
	public void setInstName(String instName){
		modified[InstName]=1;
		values[InstName]=instName;
	}
	public String getPersCodeValue(){ return (String)values[PersCodeValue]; }
	public void setPersCodeValue(String persCodeValue){
		modified[PersCodeValue]=1;
		values[PersCodeValue]=persCodeValue;
	}
	public String getPersCodingSchemeDesignator(){ return (String)values[PersCodingSchemeDesignator]; }
	public void setPersCodingSchemeDesignator(String persCodingSchemeDesignator){
		modified[PersCodingSchemeDesignator]=1;
		values[PersCodingSchemeDesignator]=persCodingSchemeDesignator;
	}
	public String getPersCodingSchemeVersion(){ return (String)values[PersCodingSchemeVersion]; }
	public void setPersCodingSchemeVersion(String persCodingSchemeVersion){
		modified[PersCodingSchemeVersion]=1;
		values[PersCodingSchemeVersion]=persCodingSchemeVersion;
	}
	public String getPersCodeMeaning(){ return (String)values[PersCodeMeaning]; }
	public void setPersCodeMeaning(String persCodeMeaning){
		modified[PersCodeMeaning]=1;
		values[PersCodeMeaning]=persCodeMeaning;
	}
	public String getPerspersonAddress(){ return (String)values[PerspersonAddress]; }
	public void setPerspersonAddress(String perspersonAddress){
		modified[PerspersonAddress]=1;
		values[PerspersonAddress]=perspersonAddress;
	}
	public String getPersMobilePhone(){ return (String)values[PersMobilePhone]; }
	public void setPersMobilePhone(String persMobilePhone){
		modified[PersMobilePhone]=1;
		values[PersMobilePhone]=persMobilePhone;
	}
	public String getPersHomePhone(){ return (String)values[PersHomePhone]; }
	public void setPersHomePhone(String persHomePhone){
		modified[PersHomePhone]=1;
		values[PersHomePhone]=persHomePhone;
	}
	public String getPersCompanyPhone(){ return (String)values[PersCompanyPhone]; }
	public void setPersCompanyPhone(String persCompanyPhone){
		modified[PersCompanyPhone]=1;
		values[PersCompanyPhone]=persCompanyPhone;
	}
	public String getPersOtherPhone(){ return (String)values[PersOtherPhone]; }
	public void setPersOtherPhone(String persOtherPhone){
		modified[PersOtherPhone]=1;
		values[PersOtherPhone]=persOtherPhone;
	}
	public String getPersName(){ return (String)values[PersName]; }
	public void setPersName(String persName){
		modified[PersName]=1;
		values[PersName]=persName;
	}

	public Object[] getValues(){
		return values;
	}
	/**
	 * Calls setAllModifiedFields(true) before replacing the array. The replacement's length is not
	 * checked against the 19 field indices.
	 */
	public void setValues(Object[] values){
		setAllModifiedFields(true);
		this.values=values;
	}
	
	/**
	 * Dispatches a tag from 0 to 18 to its typed setter. A value that is not a String throws
	 * ClassCastException, and any other tag, for example 19, throws an Exception naming it.
	 */
	public void setDtoValue(int tag, Object value) throws Exception{
		if(tag==Pk){
			setPk((String)value);
		}else if(tag==SpsPk){
			setSpsPk((String)value);
		}else if(tag==RelationType){
			setRelationType((String)value);
		}else if(tag==InstCodeValue){
			setInstCodeValue((String)value);
		}else if(tag==InstCodingSchemeDesignator){
			setInstCodingSchemeDesignator((String)value);
		}else if(tag==InstCodingSchemeVersion){
			setInstCodingSchemeVersion((String)value);
		}else if(tag==InstCodeMeaning){
			setInstCodeMeaning((String)value);
		}else if(tag==InstAddress){
			setInstAddress((String)value);
		}else if(tag==InstName){
			setInstName((String)value);
		}else if(tag==PersCodeValue){
			setPersCodeValue((String)value);
		}else if(tag==PersCodingSchemeDesignator){
			setPersCodingSchemeDesignator((String)value);
		}else if(tag==PersCodingSchemeVersion){
			setPersCodingSchemeVersion((String)value);
		}else if(tag==PersCodeMeaning){
			setPersCodeMeaning((String)value);
		}else if(tag==PerspersonAddress){
			setPerspersonAddress((String)value);
		}else if(tag==PersMobilePhone){
			setPersMobilePhone((String)value);
		}else if(tag==PersHomePhone){
			setPersHomePhone((String)value);
		}else if(tag==PersCompanyPhone){
			setPersCompanyPhone((String)value);
		}else if(tag==PersOtherPhone){
			setPersOtherPhone((String)value);
		}else if(tag==PersName){
			setPersName((String)value);
		}else{
			throw new Exception("Unknown SpsPhysicianClientDto Tag:"+tag);
		}
	}
	
}
