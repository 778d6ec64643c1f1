/*
 * Holds one referenced-series record as three String slots plus one child slot in childsParents,
 * which holds an ArrayList of InstReferencedImageSeqClientDto. Value slots follow the usual
 * pattern of setters marking the parallel modified array, while the child list is read and changed
 * directly and sets no flag. The list is created lazily by addReferencedImageSeq, so
 * getReferencedImageSeq returns null until a list is added or set. The first two constructors fix
 * dictionary index 21, group index 1 and childEndIndex 1.
 */
package com.melvitro.cldtoarchive.instance;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.ArrayList;

public class InstReferencedSeriesSeqClientDto extends ClientDtoBase implements Serializable{
   
	public static final int Pk = 0;
	public static final int InstancePk = 1;
	public static final int SeresUID = 2;
	/**
	 * Index into childsParents, not values, so its 0 does not clash with Pk.
	 */
	public static final int Child_referencedImageSeq = 0;

	/**
	 * Allocates one child slot, left null until first use.
	 */
	public InstReferencedSeriesSeqClientDto(){
			values = new Object[3];
		    modified = new byte[3];
		    childsParents = new Object[1];
		    this.childEndIndex = 1;
		    this.dtoDictIndex = 21;
		    this.dtoGroupIndex = 1;
	}

    /**
     * Falls back to a new one-slot child array when none is given, so the child methods below can
     * always index slot 0.
     */
    public InstReferencedSeriesSeqClientDto( Object[] values, byte[] modified, Object[] childsParents ) { 
		this.values = values; 
		this.modified = modified; 
		if ( childsParents!= null ) this.childsParents = childsParents;
		else this.childsParents = new Object[1];
		this.childEndIndex = 1;
		
		this.dtoDictIndex = 21;
		this.dtoGroupIndex = 1;
	}
	
	/**
	 * Takes children and childEndIndex from the source DTO as well as its values.
	 */
	public InstReferencedSeriesSeqClientDto( ClientDtoBase dto ) { 
		this.values = dto.getValues(); 
		this.modified = dto.getModified();
		this.childsParents = dto.getChildsParents();
		this.childEndIndex = dto.getChildEndIndex();
		
		this.dtoDictIndex = dto.getDtoDictIndex();
		this.dtoGroupIndex = 1;
	}
	public String getPk() {
		return (String)values[0];
	}

	public void setPk(String pk) {
		this.modified[0] = 1;
		this.values[0] = pk;
	}
	public String getInstancePk() {
		return (String)values[1];
	}

	public void setInstancePk(String instancePk) {
		this.modified[1] = 1;
		this.values[1] = instancePk;
	}
	public String getSeresUID() {
		return (String)values[2];
	}

	public void setSeresUID(String seresUID) {
		this.modified[2] = 1;
		this.values[2] = seresUID;
	}

		public Object[] getValues(){
			return values;
		}
		public void setValues(Object[] values){
		    setAllModifiedFields(true);
		    this.values = values;
		}

		public void setDtoValue( int tag, Object value ) throws Exception {
			if (tag==0) this.setPk( (String)value );
			else if (tag==1) this.setInstancePk( (String)value );
			else if (tag==2) this.setSeresUID( (String)value );
			else throw new Exception("Unknown InstReferencedSeriesSeqClientDto Tag:"+tag);
       }
   	/**
   	 * Unchecked cast of the stored list; it returns the live list, so changes to it show in this
   	 * DTO.
   	 */
   	public ArrayList <InstReferencedImageSeqClientDto> getReferencedImageSeq(){
		return (ArrayList <InstReferencedImageSeqClientDto>)childsParents[ 0 ];			
    }
    /**
     * Replaces the whole list; passing null clears it, and the next add starts a new one.
     */
    public void setReferencedImageSeq( ArrayList <InstReferencedImageSeqClientDto> referencedImageSeq ){
		childsParents[ 0 ] = referencedImageSeq;
    }
    
    /**
     * Creates the list on first add, then appends; duplicates are kept.
     */
    public void addReferencedImageSeq( InstReferencedImageSeqClientDto referencedImageSeq ){
		if ( childsParents[ 0 ] == null ) childsParents[ 0 ] = new ArrayList <InstReferencedImageSeqClientDto> ();			
		((ArrayList <InstReferencedImageSeqClientDto> )childsParents[ 0 ]).add( referencedImageSeq );
    }	
    
    /**
     * Removes the first element that matches by equals; does nothing if no list exists yet.
     */
    public void removeReferencedImageSeq( InstReferencedImageSeqClientDto referencedImageSeq ){
		if ( childsParents[ 0 ] == null ) return;
		((ArrayList <InstReferencedImageSeqClientDto> )childsParents[ 0 ]).remove( referencedImageSeq );
    }	
    
    /**
     * With an int argument this overload removes by position. An index outside the list throws
     * IndexOutOfBoundsException, while a missing list is ignored.
     */
    public void removeReferencedImageSeq( int index ){
		if ( childsParents[ 0 ] == null ) return;
		((ArrayList <InstReferencedImageSeqClientDto> )childsParents[ 0 ]).remove( index );
    }	
    
}
