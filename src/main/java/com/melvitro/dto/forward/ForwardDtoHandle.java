/*
 * Maps the ForwardDto record onto table columns prefixed PFW and runs its insert,
 * insert-or-update, update and delete statements. The constructor hands the base class 26 field
 * definitions and the key index list, then registers the primary key with the shared DtoKeyHolder.
 * Each write method acts only while handle id 45 is in the caller's dtoHandles set, and removes it
 * once done, so one pass over many handles writes this record at most once. Insert paths fill
 * missing primary keys with GUIDs and copy foreign keys from parent records, found first in a
 * shared map and then through the record's parent links.
 */
package com.melvitro.dto.forward;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.db.DBConnect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

/**
 * Holds no state of its own; pKIndexes, vecForeign, dto and the SQL builders all come from
 * DTOBaseHandle, filled from the constructor arguments.
 */
public class ForwardDtoHandle extends DTOBaseHandle {
	
	/**
	 * Gives callers a fresh, separately registered handle of the same kind instead of sharing this
	 * instance.
	 */
	public DTOBaseHandle getNewHandle() {
      return new ForwardDtoHandle();
   }
	
	
	
	 public ForwardDtoHandle()  {   
		 // The sixth argument of each DTOFieldDef counts 0 to 25 in order and matches the indexes
		 // passed to setDtoValueFast and getDtoValue below, so adding or reordering a field means
		 // updating those indexes too. The 45 here is the same id every write method looks for in
		 // dtoHandles, and the trailing int array lists index 0 as the only primary key.
		 super( "ForwardDto" , "com.melvitro.dto.forward" , "PFW" ,  "****** Desc 111 ******" , 45 ,  new Object[]    {
		                  new DTOFieldDef("Pk" , "PFW_PK" , "java.lang.String" ,  "char", 32 , 0 , "" , "" , true , "" ,  "desc", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("UID" , "PFW_UI" , "java.lang.String" ,  "varchar", 64 , 1 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("StyUid" , "PFW_ST" , "java.lang.String" ,  "varchar", 512 , 2 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("SerUid" , "PFW_SE" , "java.lang.String" ,  "varchar", 512 , 3 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("destination" , "PFW_DE" , "java.lang.String" ,  "varchar", 256 , 4 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("CreationDateTime" , "PFW_BD" , "java.lang.Long" ,  "LONG", 0 , 5 , "" , "" , false , "" ,  "desc", "" , false ,  5 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("transactionID" , "PFW_TI" , "java.lang.String" ,  "varchar", 64 , 6 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("Called" , "PFW_CA" , "java.lang.String" ,  "varchar", 64 , 7 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("Calling" , "PFW_CI" , "java.lang.String" ,  "varchar", 64 , 8 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("ForwardGroup" , "PFW_GR" , "java.lang.String" ,  "varchar", 128 , 9 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("ForwardType" , "PFW_FT" , "java.lang.String" ,  "varchar", 64 , 10 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("retry" , "PFW_RET" , "java.lang.Integer" ,  "Integer", 0 , 11 , "" , "" , false , "" ,  "desc", "" , false ,  2 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("TouchedDateTime" , "PFW_TOD" , "java.util.Date" ,  "Date", 0 , 12 , "" , "" , false , "" ,  "desc", "" , false ,  6 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("OrderStatus" , "PFW_OST" , "java.lang.String" ,  "varchar", 32 , 13 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("instCnt" , "PFW_CNT" , "java.lang.Integer" ,  "Integer", 0 , 14 , "" , "" , false , "" ,  "desc", "" , false ,  2 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("dataFile" , "PFW_IL" , "byte[]" ,  "BLOB", 0 , 15 , "" , "" , false , "" ,  "", "" , false ,  0 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("lastErr" , "PFW_LER" , "java.lang.String" ,  "varchar", 256 , 16 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("StatusHistory" , "PFW_STH" , "java.lang.String" ,  "varchar", 256 , 17 , "" , "" , false , "" ,  "desc", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("PatUid" , "PFW_PUID" , "java.lang.String" ,  "varchar", 512 , 18 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("creationNode" , "PFW_CRN" , "java.lang.String" ,  "varchar", 128 , 19 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("ServiceCfgName" , "PFW_CFG" , "java.lang.String" ,  "varchar", 128 , 20 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("ForwardChain" , "PFW_FWCHAIN" , "java.lang.String" ,  "varchar", 512 , 21 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("ErrorStatus" , "PFW_EST" , "java.lang.String" ,  "varchar", 32 , 22 , "" , "" , false , "" ,  "", "" , false ,  1 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("errorObj" , "PFW_EO" , "byte[]" ,  "BLOB", 0 , 23 , "" , "" , false , "" ,  "", "" , false ,  0 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("props" , "PFW_PRO" , "byte[]" ,  "BLOB", 0 , 24 , "" , "" , false , "" ,  "", "" , false ,  0 , "PFW" , -1 , 1 , 0, null) , 
                    new DTOFieldDef("active" , "PFW_ACT" , "java.lang.Integer" ,  "Integer", 0 , 25 , "" , "" , false , "" ,  "desc", "" , false ,  2 , "PFW" , -1 , 1 , 0, null)     } ,  
                 new int[]    {
                                         0})  ;
                // Runs on every construction; repeated calls register the same "ForwardDto" key
                // again rather than a second key.
                initDtoKeyHolder() ;
}
 

		/**
		 * The field definition here repeats the first entry of the constructor's array and must
		 * stay identical to it, or the key holder and the handle would disagree on the primary key
		 * column.
		 */
		public static void initDtoKeyHolder() {
                DtoKeyHolder.getInstance().addPrimary("ForwardDto", new DTOFieldDef("Pk" , "PFW_PK" , "java.lang.String" ,  "char", 32 , 0 , "" , "" , true , "" ,  "desc", "" , false ,  1 , "PFW" , -1 , 1 , 0, null)   ) ;
}
				/**
				 * Java deserialization does not run this class's constructor, so the key
				 * registration is repeated here for handles read back from a stream.
				 */
				private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
                      initDtoKeyHolder() ;
		}
		
		 /**
		  * Fills every text field with its own field name as a placeholder, counters retry,
		  * instCnt and active with 0, TouchedDateTime with the current time, and Pk with a new
		  * GUID. CreationDateTime (5) and the byte[] fields dataFile, errorObj and props (15, 23,
		  * 24) are left unset. Any existing Pk is overwritten.
		  */
		 public static void setDtoDefValues( ForwardDto dto )  throws Exception {
             dto.setDtoValueFast( 0  ,   com.melvitro.dto.base.Utilities.generateGUID( new Object()) ) ;
			   dto.setDtoValueFast( 1  , "uID" ) ;
			   dto.setDtoValueFast( 2  , "styUid" ) ;
			   dto.setDtoValueFast( 3  , "serUid" ) ;
			   dto.setDtoValueFast( 4  , "destination" ) ;
			   dto.setDtoValueFast( 6  , "transactionID" ) ;
			   dto.setDtoValueFast( 7  , "called" ) ;
			   dto.setDtoValueFast( 8  , "calling" ) ;
			   dto.setDtoValueFast( 9  , "forwardGroup" ) ;
			   dto.setDtoValueFast( 10  , "forwardType" ) ;
			   dto.setDtoValueFast( 11  ,  new Integer( 0 )) ;
			   dto.setDtoValueFast( 12  , new java.util.Date() ) ;
			   dto.setDtoValueFast( 13  , "orderStatus" ) ;
			   dto.setDtoValueFast( 14  ,  new Integer( 0 )) ;
			   dto.setDtoValueFast( 16  , "lastErr" ) ;
			   dto.setDtoValueFast( 17  , "statusHistory" ) ;
			   dto.setDtoValueFast( 18  , "patUid" ) ;
			   dto.setDtoValueFast( 19  , "creationNode" ) ;
			   dto.setDtoValueFast( 20  , "serviceCfgName" ) ;
			   dto.setDtoValueFast( 21  , "forwardChain" ) ;
			   dto.setDtoValueFast( 22  , "errorStatus" ) ;
			   dto.setDtoValueFast( 25  ,  new Integer( 0 )) ;


    }
		 /**
		  * Also stores the new record in the inherited dto field, so a second call replaces what
		  * that field held.
		  */
		 public DtoBase getNewDto() throws Exception{
		 		  dto =  new ForwardDto() ;
		 	 	  return dto ; 
		 } 

		 // ***** This is the Overload for the Parent ... 

		 public void insert( DBConnect dbconn, DtoBase dto, final FastVecInt dtoHandles , final DTOBaseHandle[] baseHandles ) throws Exception
		 { 
		 	 	  // Starts with an empty map, so foreign keys can only come from the record's own
		 	 	  // parent links, not from records written earlier in the same call chain.
		 	 	  _insert (    dbconn,  dto, dtoHandles,  baseHandles , new HashMap()  ) ;
		 } 
		 // ***** This is the Overload for the Parent ... 

		 public void insertOrUpdate( DBConnect dbconn, DtoBase dto, final FastVecInt dtoHandles , final DTOBaseHandle[] baseHandles ) throws Exception
		 { 
		 	 	  // Same as insert: the empty map limits foreign key lookup to the record's parent
		 	 	  // links.
		 	 	  _insertOrUpdate (    dbconn,  dto, dtoHandles,  baseHandles , new HashMap()  ) ;
		 } 



	public void _insert( DBConnect dbconn, DtoBase dtoB, final FastVecInt dtoHandles , final DTOBaseHandle[] baseHandles , final HashMap map ) throws Exception
	{
		final ForwardDto dto = (ForwardDto)dtoB;
		ForeignHolder foreignHolder  ;
		PreparedStatement sql ;
		// When 45 has already been removed, for example by an earlier pass over the same handles,
		// the call does nothing and the record is not written again.
		if(dtoHandles.contains(  45  )){
			long stop = System.currentTimeMillis();
			fine("Start SQL-_insert at:ForwardDto") ;
			for(int i=0; i<pKIndexes.length; i++ ){
				// Only null keys are replaced; a caller-set key is kept as is, and nothing checks
				// it for uniqueness.
				if( dto.getDtoValue( pKIndexes[i]) == null ) {
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")"); 
					dto.setDtoValueFast(pKIndexes[i] ,com.melvitro.dto.base.Utilities.generateGUID( new Object()));				
				}				
			}
			// Each foreign key left null is copied from the parent's value at getParentIndex. The
			// map entry under the parent's name wins over getParentDto, and if both are missing,
			// or the parent's value is null, an Exception stops the insert before any SQL runs.
			for(int i=0; i<vecForeign.size(); i++ ) {
				foreignHolder = ((ForeignHolder)vecForeign.elementAt(i));
				if(dto.getDtoValue( foreignHolder.getMyIndex()) == null) { 
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() +" with index >" +foreignHolder.getParentIndex()); 
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if(parent == null ) { 	
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() +" with index >" +foreignHolder.getParentIndex() +" try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if( parent == null ) throw new Exception("ParentDTO (" +foreignHolder.getDtoName()+") not found. ");  
					Object objForeign =  parent.getValues()[foreignHolder.getParentIndex()];
					if( objForeign  == null)  throw new Exception("ParentDTO (" +foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+ " for this ForeignKey is empty"); 
					dto.setDtoValueFast(foreignHolder.getMyIndex() ,objForeign);				
				} 
		} 
// Clears the modified flags before writing, so a later insertOrUpdate of the same record sees it
// as unmodified unless it is changed again.
dto.setAllModifiedFields(false) ;

// Putting this record in the map before the insert lets child records handled later in the same
// call find it and copy its now-filled keys.
map.put("ForwardDto" , dto);			sql = createInsertSql(dbconn ,  dto.getValues() ,  getFields()) ;
			dbconn.executeInsertUpdate(sql) ;
			// Runs only after the statement succeeds; if executeInsertUpdate throws, 45 stays in
			// the set.
			dtoHandles.remove(45);
			fine("SQL-Execute: ForwardDto._insert in > " + (System.currentTimeMillis()-stop));
		}
	} 
	 
	public void _insertOrUpdate( DBConnect dbconn, DtoBase dtoB, final FastVecInt dtoHandles , final DTOBaseHandle[] baseHandles , final HashMap map ) throws Exception
	{
		final ForwardDto dto = (ForwardDto)dtoB;
		ForeignHolder foreignHolder; 
		PreparedStatement sql;
		if(dtoHandles.contains(  45  )){
			long stop = System.currentTimeMillis();
			// Starts true and turns false as soon as any primary key needed generating, so a
			// record with one missing key is inserted, never updated.
			boolean isUpdate = true;
			fine("Start SQL-_insertOrUpdate at:ForwardDto") ;
			for(int i=0; i<pKIndexes.length; i++ ){
				Object pkObj = dto.getDtoValue( pKIndexes[i] );
				// A PreferedInsertPkValue placeholder counts as a missing key. For example, a
				// record whose Pk holds such a placeholder gets the value from getPkFor() and goes
				// down the insert path, while one whose Pk already holds a plain value such as
				// "abc" goes down the update path.
				if( pkObj == null || pkObj instanceof PreferedInsertPkValue ) {
					
					// generate the Pk for this Insert.
					if(pkObj == null ){
					   fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")"); 				
					   dto.setDtoValueFast(pKIndexes[i] ,com.melvitro.dto.base.Utilities.generateGUID( new Object()));					
					}
					else {
					   fine("PreferedInsertPkValue found for (DTO.index >"+i+")"); 				
					   dto.setDtoValueFast(pKIndexes[i] ,((PreferedInsertPkValue)pkObj).getPkFor());	
					}
					
					
					isUpdate = false;
				}				
			}
			// Same foreign key resolution as _insert: map first, then getParentDto, and an
			// Exception if neither gives a non-null key.
			for(int i=0; i<vecForeign.size(); i++ ) {
				foreignHolder = ((ForeignHolder)vecForeign.elementAt(i));
				if(dto.getDtoValue( foreignHolder.getMyIndex()) == null) { 
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() +" with index >" +foreignHolder.getParentIndex()); 
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if(parent == null ) { 	
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() +" with index >" +foreignHolder.getParentIndex() +" try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if( parent == null ) throw new Exception("ParentDTO (" +foreignHolder.getDtoName()+") not found. ");  
					Object objForeign =  parent.getValues()[foreignHolder.getParentIndex()];
					if( objForeign  == null)  throw new Exception("ParentDTO (" +foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+ " for this ForeignKey is empty"); 
					dto.setDtoValueFast(foreignHolder.getMyIndex() ,objForeign);				
				} 
		} 
			
			// The record is placed in the map whether it is then inserted, updated or skipped, so
			// children can still read its keys.
			map.put("ForwardDto" , dto);
            if(isUpdate){
				// Check Primary !
				if( this.areKeysNotNull( dto.getValues() , "ForwardDto" )  && dto.isDtoModified() ) {			
					sql = createUpdateSql(dbconn ,  dto.getValues() ,  getFields() , dto.getAllModifiedFields() ) ;
					dbconn.executeInsertUpdate(sql) ;
					dtoHandles.remove(45) ;
				}	
				else { 				
					fine("No ForwardDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ") ;
		 		 	// 45 is removed even when nothing is written, so a record that is unmodified
		 		 	// or has null keys is dropped from this pass rather than retried.
		 		 	dtoHandles.remove(45) ;
		 		} 
			}
			else 
			{
			    // Clears the modified flags before inserting, the same order as _insert.
			    dto.setAllModifiedFields(false) ;
			    sql = createInsertSql(dbconn ,  dto.getValues() ,  getFields()) ;
			    dbconn.executeInsertUpdate(sql) ;
			    dtoHandles.remove(45);
			}
			fine("SQL-Execute: ForwardDto._insertOrUpdate in > " + (System.currentTimeMillis()-stop));
		}
	} 




	
	 /**
	  * Takes no map and resolves no foreign keys; it writes only the modified fields of a record
	  * whose primary keys are already set.
	  */
	 public void updateWithPk( DBConnect dbconn, DtoBase dtoB, final FastVecInt dtoHandles , final DTOBaseHandle[] baseHandles ) throws Exception
	 {
	 		final ForwardDto dto = (ForwardDto)dtoB;
		PreparedStatement sql;
	 	if(dtoHandles.contains(  45  ) ){
	 		  	long stop = System.currentTimeMillis();
	 		  	fine("Start SQL-updateWithPk at:ForwardDto") ;
				// Check Primary !
		 	 	if( this.arePrimaryKeysNotNull( dto.getValues() , "ForwardDto" )  && dto.isDtoModified() ) {
		 	 		 		sql = createUpdateSql(dbconn ,  dto.getValues() ,  getFields() , dto.getAllModifiedFields() ) ;
		 	 		 		dbconn.executeInsertUpdate(sql) ;
		 	 		 		dtoHandles.remove(45) ;		
		 	 		 		fine("SQL-Execute: ForwardDto.updateWithPk in > " + (System.currentTimeMillis()-stop));
	 	 		 } else  
	 	 		 { 
	 	 		 	fine("No ForwardDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ") ;
	 	 		 	dtoHandles.remove(45) ;
	 	 		 }
    }
}
	
		 /**
		  * Deletes by primary key only. Modified flags are not checked, so an unchanged record is
		  * still deleted.
		  */
		 public void deleteWithPk( DBConnect dbconn, DtoBase dtoB, final FastVecInt dtoHandles , final DTOBaseHandle[] baseHandles ) throws Exception
		 {
	 		final ForwardDto dto = (ForwardDto)dtoB;
		PreparedStatement sql;
		 	if(dtoHandles.contains(  45  ) ) {
				long stop = System.currentTimeMillis();
				fine("Start SQL-deleteWithPk at:ForwardDto") ;
				// Check Primary !
				if( !this.arePrimaryKeysNotNull( dto.getValues() , "ForwardDto" )) {
					fine("No ForwardDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ") ;
					dtoHandles.remove(45) ;
				}
				else
				{ 
					sql = createDeleteSql(dbconn ,  dto.getValues() , getFields()) ;
					dbconn.executeInsertUpdate(sql) ;
					dtoHandles.remove(45) ;

					fine("SQL-Execute: ForwardDto.deleteWithPk in > " + (System.currentTimeMillis()-stop));

				}

		 	}
}
		
				 /**
				  * Appends the record name to vec after filling in defaults. Because
				  * setDtoDefValues throws its Exception before the append, a failure leaves vec
				  * unchanged.
				  */
				 public void fillAllDefault(ForwardDto dto, Vector vec) throws Exception 
				 {
						setDtoDefValues(dto);
						vec.add("ForwardDto");
				 }		
   }
