/*
 * Holds five field values in a positional values array, with a parallel modified array of change
 * flags, plus one child list of VerifyingObserverIdentCodeSeqDto objects in childsParents slot 0.
 * Typed setters and setDtoValue address fields by the index constants and flag the same slot.
 * Child access by dictionary index accepts only 24. createFilterElement turns every non-null value
 * into an equality filter, dumpDto writes a text dump that can descend into children, and
 * writeExternal/readExternal serialize the base state and then the child list, in that order.
 */
package com.melvitro.dto.instance;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "verifyObserverSeqDto", namespace="http://server.wsdl.spirit.com/")
public class VerifyObserverSeqDto extends DtoBase implements Externalizable {

	/**
	 * These constants are positions in values and modified; Child_verifyingObserverIdentCodeSeq is
	 * a position in childsParents, which is why it can also be 0.
	 */
	static final public int Pk = 0; 
	static final public int InstancePK = 1; 
	static final public int VerifyingOrganization = 2; 
	static final public int VerificationDateTime = 3; 
	static final public int VerifyingObserverName = 4; 
    static final public int Child_verifyingObserverIdentCodeSeq = 0;
    


  public VerifyObserverSeqDto() {
	  
	// Both arrays have length 5 to match the five field constants, so a new field needs both sizes
	// and setDtoValue extended.
	values = new Object[5] ;
	modified = new byte[5] ;

    childsParents = new Object[1];
    ArrayList verifyingObserverIdentCodeSeq_= new ArrayList();
    childsParents[0] = verifyingObserverIdentCodeSeq_;

    // Slot 0 of childsParents is tagged with dictionary index 24, the number getDto, addOrSetDto
    // and setDto compare against; 25 is this class's own dictionary index.
    childsParentsDictMap = new short[1] ;
    childsParentsDictMap[0] = 24;

    childEndIndex = 1;
    dtoDictIndex = 25;
    
    dtoGroupIndex = 1;
  }

  
  /**
   * The given arrays are stored by reference and must hold at least 5 entries. A null
   * childsParents gets a fresh empty list, so the child methods still find an ArrayList in slot 0.
   */
  public VerifyObserverSeqDto(Object[] values, byte[] modified, Object[] childsParents) {
		
		this.values = values;
		this.modified = modified;
		
	    if (childsParents != null) {
	    	this.childsParents = childsParents;
	    } else {
		    this.childsParents = new Object[1];
		    ArrayList verifyingObserverIdentCodeSeq_= new ArrayList();
		    this.childsParents[0] = verifyingObserverIdentCodeSeq_;
	    }
	    childsParentsDictMap = new short[1] ;
	    childsParentsDictMap[0] = 24;

	    childEndIndex = 1;
	    dtoDictIndex = 25;
	    
	    dtoGroupIndex = 1;
	  }

public String getPk() {
     return (String)values[0];
  } 
public void setPk(String pk) {
     // The flag is set even when pk is null, so clearing a field also counts as a change.
     modified[0] = 1;
     values[0] = pk; 
  }
public String getInstancePK() {
     return (String)values[1];
  } 
public void setInstancePK(String instancePK) {
     modified[1] = 1;
     values[1] = instancePK; 
  }
public String getVerifyingOrganization() {
     return (String)values[2];
  } 
public void setVerifyingOrganization(String verifyingOrganization) {
     modified[2] = 1;
     values[2] = verifyingOrganization; 
  }
public Date getVerificationDateTime() {
     return (Date)values[3];
  } 
public void setVerificationDateTime(Date verificationDateTime) {
     modified[3] = 1;
     values[3] = verificationDateTime; 
  }
public String getVerifyingObserverName() {
     return (String)values[4];
  } 
public void setVerifyingObserverName(String verifyingObserverName) {
     modified[4] = 1;
     values[4] = verifyingObserverName; 
  }

public Object[] getValues() {
  	return values;
  }
  public void setValues(Object[] values) {
      
  	  // attention all modifiers are now all set to true !
      setAllModifiedFields(true);
  	this.values = values ;
  }
  /**
   * Tags follow the same numbering as the index constants. A value of the wrong type fails with
   * ClassCastException before any flag is set, and a tag such as 5 throws.
   */
  public void setDtoValue(int tag, Object value) throws Exception {
  	if (tag == 0){
  		setPk((String)value);
  	}else
	if (tag == 1){
  		setInstancePK((String)value);
  	}else
	if (tag == 2){
  		setVerifyingOrganization((String)value);
  	}else
	if (tag == 3){
  		setVerificationDateTime((Date)value);
  	}else
	if (tag == 4){
  		setVerifyingObserverName((String)value);
	}else
		throw new Exception("Unknown VerifyObserverSeqDto Tag:" + tag);  	
  }
  public ArrayList<VerifyingObserverIdentCodeSeqDto> getVerifyingObserverIdentCodeSeq() {
    // The cast is unchecked, so the list holds whatever setDto or setVerifyingObserverIdentCodeSeq
    // last stored in slot 0.
    return (ArrayList) childsParents[0];
  }
  public void setVerifyingObserverIdentCodeSeq(ArrayList<VerifyingObserverIdentCodeSeqDto> verifyingObserverIdentCodeSeq) {
    childsParents[0] = verifyingObserverIdentCodeSeq;
  }

  public void addVerifyingObserverIdentCodeSeq(
      VerifyingObserverIdentCodeSeqDto verifyingObserverIdentCodeSeq) {
    ((ArrayList) childsParents[0]).add(verifyingObserverIdentCodeSeq);
  }
  public void removeVerifyingObserverIdentCodeSeq(
      VerifyingObserverIdentCodeSeqDto verifyingObserverIdentCodeSeq) {
    ((ArrayList) childsParents[0]).remove(verifyingObserverIdentCodeSeq);
  }

  /**
   * The int parameter selects ArrayList.remove(int), which removes by position, while the overload
   * above removes the first element equal to the argument.
   */
  public void removeVerifyingObserverIdentCodeSeq(int index) {
    ((ArrayList) childsParents[0]).remove(index);
  }

  public Object getDto(int dtoDictIndex) throws Exception {
    if (dtoDictIndex == 24) {
      return childsParents[0];
    } else
      throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }

  /**
   * The object's own dictionary index decides the target, and a match appends to the list rather
   * than replacing it.
   */
  public void addOrSetDto(DtoBase obj) throws Exception {
      short dtoDictIndex = obj.getDtoDictIndex();
    if (dtoDictIndex == 24) {
      ((ArrayList) childsParents[0]).add(obj);
    } else
      throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);

  }
  /**
   * Replaces slot 0 outright, so obj must be an ArrayList or the later casts in the child methods
   * fail.
   */
  public void setDto(int dtoDictIndex, Object obj) throws Exception {
    if (dtoDictIndex == 24) {
      childsParents[0] = obj;
    } else
      throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }
  
  /**
   * A parent element makes this a join under it; otherwise a standalone fetch is created. With
   * values {"A", null, "Org", null, null} and isORRelation false, an AND group starts with field 0
   * = "A" and gets field 2 = "Org" via setANDValue. Null fields never become filters, and all-null
   * values return fel with no group.
   */
  public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
	  
	  FilterElement fel;
	  if (parentfel !=null) {
		  fel = f.createFetchResultAndRelationJoin(parentfel, new
		  com.melvitro.dto.instance.VerifyObserverSeqDtoHandle()); }
	  else
		  fel = f.createFetchResultAndRelation(new
		   com.melvitro.dto.instance.VerifyObserverSeqDtoHandle());

	  FilterGroup fgrp = null;
	  for (int i=0; i< values.length; i++) { 
	    	if (values[i] != null) {
	    		FilterValue fv = new FilterValue(i, "=", values[i] );
	    			
	    		// The first value picks the group type from isORRelation; with isORRelation every
	    		// later value opens an OR group of its own, otherwise it is added with setANDValue.
	    		if (fgrp == null) {
	    				
		    		if (isORRelation) {
		    			fgrp = fel.createORFilterGroup (fv);	    				
		    		}else {
		    			fgrp = fel.createANDFilterGroup (fv);
		    		}
	    				 
	    		}else if (isORRelation) {
	    			fel.createORFilterGroup (fv);
	    		}else {
	    			fgrp.setANDValue(fv);
	    		}
	    	}		    		
	    }

	  return fel;
  }
 
  
	public String toString() {
		return toStringDto(false , false);
  }

  /**
   * Exceptions from the dump are printed, and the returned text holds whatever was written before
   * the failure.
   */
  public String toStringDto(boolean dumpChilds , boolean dumpAll) {
	  ByteArrayOutputStream out = new ByteArrayOutputStream();
	  try{
        
		  dumpDto(out, dumpChilds, dumpAll);	  
		  
	  }
	  catch  (Exception e) {
		  e.printStackTrace();
	  }
	  finally {
		  try {
			  out.close();
		  }
		  catch (Exception e) { }
	  }
	  return out.toString();    	
  }

  /**
   * Each top-level dump starts with an empty map of visited class names.
   */
  public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
	  try {
		  dumpDto(out, dumpChilds, dumpAll, new HashMap());
	  }
	  catch (Exception e) {
		  e.printStackTrace();
	  }
  }

  public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map) throws Exception {
	  
	out.write("*********************** d u m p D t o VerifyObserverSeqDto ****** S T A R T ******\n".getBytes());
	out.write(("********  Pk = '" +   values[0] + "'\n").getBytes());
	out.write(("********  instancePK = '" +   values[1] + "'\n").getBytes());
	out.write(("********  verifyingOrganization = '" +   values[2] + "'\n").getBytes());
	out.write(("********  verificationDateTime = '" +   values[3] + "'\n").getBytes());
	out.write(("********  verifyingObserverName = '" +   values[4] + "'\n").getBytes());
	  // The class name goes into the map, and each child later receives a clone that carries it.
	  map.put("VerifyObserverSeqDto" , null);
	  
	  if (dumpChilds || dumpAll) {
		// With dumpChilds true and dumpAll false, children are called with (false, false), so they
		// print their own fields but not their children; dumpAll keeps the recursion going.
		if (!dumpAll) dumpChilds = false;
		
	        	// Child dumping is skipped when this child type is already in the map.
	        	if (!map.containsKey("VerifyingObserverIdentCodeSeqDto")) {
	                    	Iterator verifyingObserverIdentCodeSeqIt = ((ArrayList) childsParents[0]).iterator();
	                    	while (verifyingObserverIdentCodeSeqIt.hasNext()) {
	                try {
	                							((com.melvitro.dto.instance.VerifyingObserverIdentCodeSeqDto)
												verifyingObserverIdentCodeSeqIt.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap) map.clone());
				}
				catch (Exception e) {
						// Any exception from one element, such as a null entry, writes this line,
						// and the loop goes on with the next element.
						out.write(("Err.... object null ?? verifyingObserverIdentCodeSeq\n").getBytes());
				}
                            }
	        	}
        }
    }
    
  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    // The child list follows the base state, so readExternal has to read in the same order.
    out.writeObject((ArrayList) childsParents[0]);
    out.flush();
  }
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
	super.readExternal(in);
    // The instance comes from the public no-arg constructor, whose empty list in slot 0 is
    // replaced here by the deserialized one.
    childsParents[0] = (ArrayList) in.readObject();
  }
  
}
