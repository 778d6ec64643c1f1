package com.melvitro.dto.sps;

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
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

/**
 * Title:        tMedDto
 * Description:   DTO for SpsProtDto
 *
 *
 */

@XmlType(namespace = "http://server.wsdl.vendor.example/", name = "spsProtDto")
public class SpsProtDto extends DtoBase implements Externalizable {



/**
 * These constants are the positions in values and modified; setDtoValue and the getters rely on
 * this order 0..6.
 */
public static final int        Pk                     = 0;
public static final int        SpsPk                  = 1;
public static final int        CodeValue              = 2;
public static final int        CodingSchemeDesignator = 3;
public static final int        CodingSchemeVersion    = 4;
public static final int        CodeMeaning            = 5;
public static final int        RelationType           = 6;


/**
 * Default Constructor to initiate an SpsProtDto     
 */
public SpsProtDto() {
  // Both arrays must have 7 slots, one per field constant; 40 is this DTO's dictionary index.
  this.values = new Object[7];
  this.modified = new byte[ 7 ];
  this.dtoDictIndex = 40;
  this.dtoGroupIndex = 1;
}

/**
 * Constructor for an SpsProtDto with given values and modified flags
 */
public SpsProtDto( Object[] values, byte[] modified,Object[] childsParents ) {
  // The arrays are kept as passed, not copied, and must each hold 7 slots; childsParents is
  // ignored.
  this.values = values;
  this.modified = modified;
  this.dtoDictIndex = 40;
  this.dtoGroupIndex = 1;
}





/** Methods for Pk :
        PK of SpsProtDto
 **/
public String getPk() {
  return (String)this.values[ 0 ];
}

/** Methods for Pk :
        PK of SpsProtDto
 **/
public void setPk( String pk ) {
  // The flag is set before the value, so even assigning the same value marks the field as modified
  // for the next update.
  this.modified[ 0 ] = 1;
  this.values[ 0 ] = pk;
}



/** Methods for SpsPk
 **/
public String getSpsPk() {
  return (String)this.values[ 1 ];
}

/** Methods for SpsPk
 **/
public void setSpsPk( String spsPk ) {
  this.modified[ 1 ] = 1;
  this.values[ 1 ] = spsPk;
}



/** Methods for CodeValue
 **/
public String getCodeValue() {
  return (String)this.values[ 2 ];
}

/** Methods for CodeValue
 **/
public void setCodeValue( String codeValue ) {
  this.modified[ 2 ] = 1;
  this.values[ 2 ] = codeValue;
}



/** Methods for CodingSchemeDesignator
 **/
public String getCodingSchemeDesignator() {
  return (String)this.values[ 3 ];
}

/** Methods for CodingSchemeDesignator
 **/
public void setCodingSchemeDesignator( String codingSchemeDesignator ) {
  this.modified[ 3 ] = 1;
  this.values[ 3 ] = codingSchemeDesignator;
}



/** Methods for CodingSchemeVersion
 **/
public String getCodingSchemeVersion() {
  return (String)this.values[ 4 ];
}

/** Methods for CodingSchemeVersion
 **/
public void setCodingSchemeVersion( String codingSchemeVersion ) {
  this.modified[ 4 ] = 1;
  this.values[ 4 ] = codingSchemeVersion;
}



/** Methods for CodeMeaning
 **/
public String getCodeMeaning() {
  return (String)this.values[ 5 ];
}

/** Methods for CodeMeaning
 **/
public void setCodeMeaning( String codeMeaning ) {
  this.modified[ 5 ] = 1;
  this.values[ 5 ] = codeMeaning;
}



/** Methods for RelationType
 **/
public String getRelationType() {
  return (String)this.values[ 6 ];
}

/** Methods for RelationType
 **/
public void setRelationType( String relationType ) {
  this.modified[ 6 ] = 1;
  this.values[ 6 ] = relationType;
}




/** getValues
  */
public Object[] getValues() {
  return this.values;
}


/** setValues
  */
public void setValues( Object[] values ) {
  // Every field is flagged modified, so a following update writes all 7 columns.
  setAllModifiedFields( true );
  this.values = values;
}

/** setDtoValue fast and generic: e.g. setDtoValue(field,DtoBaseObj.getDtoValue(field))
  */
public void setDtoValue( int tag, Object value ) throws Exception {
  // The tag is the field constant; values of the wrong type fail with ClassCastException, unknown
  // tags with an Exception.
  if ( tag ==  0) {
    setPk( (String)value );
  } else if ( tag ==  1) {
    setSpsPk( (String)value );
  } else if ( tag ==  2) {
    setCodeValue( (String)value );
  } else if ( tag ==  3) {
    setCodingSchemeDesignator( (String)value );
  } else if ( tag ==  4) {
    setCodingSchemeVersion( (String)value );
  } else if ( tag ==  5) {
    setCodeMeaning( (String)value );
  } else if ( tag ==  6) {
    setRelationType( (String)value );
  } else {
    throw new Exception( "Unknown SpsProtDto Tag:" + tag );
  }
  
}



  /** getDto of a child DtoBase.
   *  SpsProtDto has no child DtoBase, so this always throws
  */
  public Object getDto( int dtoDictIndex ) throws Exception {
    throw new Exception( "getDto .. Unknown dtoDictIndex" + dtoDictIndex );
  }


  /** addOrSetDto DtoBase obj into the DtoBase.
   *  SpsProtDto has no child DtoBase, so this always throws
  */
  public void addOrSetDto( DtoBase obj ) throws Exception {
    short dtoDictIndex = obj.getDtoDictIndex();
    throw new Exception( "addDto .. Unknown dtoDictIndex" + dtoDictIndex );
  }

  /** setDto of child DtoBase
   *  SpsProtDto has no child DtoBase, so this always throws
  */
  public void setDto( int dtoDictIndex, Object obj ) throws Exception {
    throw new Exception( "addDto .. Unknown dtoDictIndex" + dtoDictIndex );
  }



  public FilterElement createFilterElement( Filter f, FilterElement parentfel, boolean isORRelation) {
    FilterElement fel;
    if (parentfel != null) {
      // With a parent element the result is joined to it; otherwise this DTO starts a new fetch.
      fel = f.createFetchResultAndRelationJoin (parentfel, new SpsProtDtoHandle() );
    } else {
      fel = f.createFetchResultAndRelation( new SpsProtDtoHandle() );
    }
    FilterGroup fgrp = null;
    // Each non-null field becomes an equality condition; null fields are left out of the filter.
    for (int i = 0; i < this.values.length; i++) {
      if (values[i] != null) {
        FilterValue fv = new FilterValue( i,"=",values[i] );
        if (fgrp == null) {
          // The first condition decides OR or AND for the group; all later ones open OR
          // groups with isORRelation, else they are added with AND.
          if (isORRelation){
            fgrp = fel.createORFilterGroup(fv );
          }
          else {
            fgrp = fel.createANDFilterGroup(fv );
          }
        }
        else if (isORRelation){
          fel.createORFilterGroup(fv );
        }
        else{
          fgrp.setANDValue(fv );
        }
      }
    }
    return fel;
  }



  /** Overwrite for toString
   */
  public String toString() {
    return this.toStringDto(false,false);
  }

  /** dump the values in format as String
   */
  public String toStringDto(boolean dumpChilds,boolean dumpAll) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      try {
        dumpDto( out , dumpChilds, dumpAll );
      }
      finally {
        out.close();
      }
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
    // Even after a failed dump, whatever was written before the error is returned.
    return out.toString();
  }


  /** dump the values in format to Output as String
   */
  public void dumpDto(OutputStream out ,boolean dumpChilds,boolean dumpAll) {
    try {
      dumpDto(out ,dumpChilds,dumpAll,new HashMap());
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  /** dump the values in format to Output as String
   *  control the recursive dumping by map
   */
  public void dumpDto(OutputStream out ,boolean dumpChilds,boolean dumpAll,HashMap map) throws Exception {
    out.write( "*********************** d u m p D t o SpsProtDto ****** S T A R T ******\n".getBytes() );
    
    out.write( ("********  Pk = '" + values[0] + "'\n").getBytes() );
    out.write( ("********  SpsPk = '" + values[1] + "'\n").getBytes() );
    out.write( ("********  CodeValue = '" + values[2] + "'\n").getBytes() );
    out.write( ("********  CodingSchemeDesignator = '" + values[3] + "'\n").getBytes() );
    out.write( ("********  CodingSchemeVersion = '" + values[4] + "'\n").getBytes() );
    out.write( ("********  CodeMeaning = '" + values[5] + "'\n").getBytes() );
    out.write( ("********  relationType = '" + values[6] + "'\n").getBytes() );
    
    // The name is recorded so a recursive dump can tell this DTO was already printed; there are no
    // children to follow.
    map.put( "SpsProtDto", null);
    if (dumpChilds || dumpAll ) {
      if (!dumpAll) {
        dumpChilds=false;
      }
    }
  }

  /** writeExternal for Externalizable
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
    // Only the base class state is written, so readExternal must read exactly the same.
    out.flush();
  }

  /** readExternal for Externalizable
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    super.readExternal( in );
  }




}
