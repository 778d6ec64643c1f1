/*
 * Maps StudyReqProcDto to table ST_REQ_PROC, with a generated string key in field 0 and a field 1
 * that takes the primary key of a StudyDto, and runs insert, insert-or-update, update and delete
 * statements for it. The constructor hands the field definitions and the StudyDto link to
 * DTOBaseHandle, and initDtoKeyHolder records the same keys in the shared DtoKeyHolder singleton,
 * again after deserialization. Each write method acts only while dictionary index 10 is in
 * vecDtoHandles and removes it once the statement has run or been skipped. Missing foreign keys
 * come from a name-keyed map of DTOs already written in the same call, or else from the DTO's own
 * parent.
 */
package com.melvitro.dto.study;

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
 * One handle per DTO instance in use; the write methods read pKIndexes, vecForeign and getFields
 * from the base class, all filled by this constructor.
 */
public class StudyReqProcDtoHandle extends DTOBaseHandle 
{

	/**
	 * Returns a new handle rather than this one, so the dto field that getNewDto sets is not
	 * shared between callers.
	 */
	public DTOBaseHandle getNewHandle () {
		return new com.melvitro.dto.study.StudyReqProcDtoHandle ();
	}

	public StudyReqProcDtoHandle () {
		// Field 0 is the only primary index, per the index array below; field 1 carries
		// "StudyDto.Pk" as its reference text and is the field the ForeignHolder below is built
		// for.
		super (	"StudyReqProcDto" , //Own name
			"com.melvitro.dto.study",
			"ST_REQ_PROC", // DB Table name
			"****** Desc 111 ******",
			10, //Own dictionary index
			new Object[] {
							new DTOFieldDef ( "Pk" , "ST_REQ_PROC_PK" , "java.lang.String" , "char" , 32 , 0 , "" , "" , true , "" , "desc" , "" , false , 1 , "ST_REQ_PROC" , -1 , 1 , 0 , null) , 
							new DTOFieldDef ( "studyPk" , "ST_REQ_PROC_P5" , "java.lang.String" , "char" , 32 , 1 , "" , "" , false , "StudyDto.Pk" , "desc" , "" , true , 1 , "ST_REQ_PROC" , -1 , 1 , 4 , null) , 
							new DTOFieldDef ( "CodeValue" , "ST_REQ_PROC_P1" , "java.lang.String" , "varchar" , 128 , 2 , "" , "8,100," , false , "" , "desc" , "" , false , 1 , "ST_REQ_PROC" , -1 , 1 , 0 , null) , 
							new DTOFieldDef ( "CodingSchemeDesignator" , "ST_REQ_PROC_P2" , "java.lang.String" , "varchar" , 128 , 3 , "" , "8,102," , false , "" , "desc" , "" , false , 1 , "ST_REQ_PROC" , -1 , 1 , 0 , null) , 
							new DTOFieldDef ( "CodingSchemeVersion" , "ST_REQ_PROC_P3" , "java.lang.String" , "varchar" , 32 , 4 , "" , "8,103," , false , "" , "desc" , "" , false , 1 , "ST_REQ_PROC" , -1 , 1 , 0 , null) , 
							new DTOFieldDef ( "CodeMeaning" , "ST_REQ_PROC_P4" , "java.lang.String" , "varchar" , 128 , 5 , "" , "8,104," , false , "" , "desc" , "" , false , 1 , "ST_REQ_PROC" , -1 , 1 , 0 , null)												
							}//Fields
			, new int[] { 0 } //Primary field indexes
			);
		
		// The "1StudyDto0" entry in mapEquals keeps the StudyDto ForeignHolder from being added to
		// vecForeign twice when mapEquals already holds it.
		if ( super.mapEquals.containsKey ( "1StudyDto0" ) == false )
		{
			super.vecForeign.addElement ( new ForeignHolder ( "StudyDto" , 0 , 1 , 4 ) );
			super.mapEquals.put ( "1StudyDto0" , "" );
		}
									
				
				// Running it here means the key registry is filled whenever a handle has been
				// built.
				initDtoKeyHolder ();
				
	}

	/**
	 * Registers the primary and foreign definitions under "StudyReqProcDto"; they repeat the
	 * constructor's definitions for Pk and studyPk, so a change to one must be copied to the
	 * other.
	 */
	public static void initDtoKeyHolder ()
	{
		DtoKeyHolder.getInstance().addPrimary("StudyReqProcDto" , new DTOFieldDef ( "Pk" , "ST_REQ_PROC_PK" , "java.lang.String" , "char" , 32 , 0 , "" , "" , true , "" , "desc" , "" , false , 1 , "ST_REQ_PROC" , -1 , 1 , 0 , null)  );
		DtoKeyHolder.getInstance().addForeign("StudyReqProcDto", new DTOFieldDef ( "studyPk" , "ST_REQ_PROC_P5" , "java.lang.String" , "char" , 32 , 1 , "" , "" , false , "StudyDto.Pk" , "desc" , "" , true , 1 , "ST_REQ_PROC" , -1 , 1 , 4 , null)  );

		// When DtoKeyHolder has nothing under "StudyDto.Pk", the StudyDto handle's keys are
		// registered too, so the referenced parent key is known as well.
		if ( DtoKeyHolder.getInstance().getMapParentForeign("StudyDto.Pk") == null )
		{
			com.melvitro.dto.study.StudyDtoHandle.initDtoKeyHolder();
		}
	}
	/**
	 * On deserialization this only re-runs initDtoKeyHolder; it does not call defaultReadObject.
	 */
	private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {
		initDtoKeyHolder ();
	}

	//To init A DTO with default values
	public static void setDtoDefValues (StudyReqProcDto dto) throws Exception {
		//	Pk else setDtoDefValues ..
		dto.setDtoValueFast ( 0 ,  com.melvitro.dto.base.Utilities.generateGUID ( new Object() ) );
		//	studyPk else setDtoDefValues ..
		dto.setDtoValueFast ( 1 ,  null );
		//	CodeValue else setDtoDefValues ..
		dto.setDtoValueFast ( 2 ,  "codeValue" );
		//	CodingSchemeDesignator else setDtoDefValues ..
		dto.setDtoValueFast ( 3 ,  "codingSchemeDesignator" );
		//	CodingSchemeVersion else setDtoDefValues ..
		dto.setDtoValueFast ( 4 ,  "codingSchemeVersion" );
		//	CodeMeaning else setDtoDefValues ..
		dto.setDtoValueFast ( 5 ,  "codeMeaning" );
	}

	/**
	 * Stores the new DTO in the inherited dto field as well as returning it.
	 */
	public DtoBase getNewDto() throws Exception {
		dto = new StudyReqProcDto  ();
		return dto;
	}

	/**
	 * Starts _insert with an empty reference map, so a missing foreign key can only come from the
	 * DTO's parent.
	 */
	public void insert (DBConnect dbconn, DtoBase dto, FastVecInt vecDtoHandles , DTOBaseHandle [] allHandles) throws Exception {
		_insert ( dbconn , dto  , vecDtoHandles , allHandles , new HashMap() );
	}

	/**
	 * Same as insert: with an empty map, the foreign key must come from getParentDto.
	 */
	public void insertOrUpdate (DBConnect dbconn, DtoBase dto, FastVecInt vecDtoHandles , DTOBaseHandle [] allHandles) throws Exception {
		_insertOrUpdate ( dbconn , dto  , vecDtoHandles , allHandles , new HashMap() );
	}

	//Insert med Foreign Keys --
	public void _insert (DBConnect dbconn, DtoBase dtoB, FastVecInt vecDtoHandles , DTOBaseHandle [] allHandles , HashMap htRef ) throws Exception {
		StudyReqProcDto dto = (StudyReqProcDto) dtoB;
				// Nothing happens unless this handle's dictionary index 10 is still pending; other
				// handles are skipped the same way by their own index.
				if( vecDtoHandles.contains( 10 ) )
				{          
					long stop=System.currentTimeMillis();
					fine ("Start SQL-_insert at:StudyReqProcDto");
			// Each null primary key gets a new GUID, so a DTO whose Pk is null is still inserted,
			// with a generated value at index 0.
			for( int i=0; i<pKIndexes.length; i++ )
				{  
					if( dto.getDtoValue(pKIndexes[i]) == null ) { //create Primary for Element
                					                					fine ( "One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")" );
                					dto.setDtoValueFast ( pKIndexes[i] , com.melvitro.dto.base.Utilities.generateGUID ( new Object () ) );
                				}                				                				
				}
			for( int i=0; i< vecForeign.size(); i++ )
				{
					ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i); //ForeignHolder
					if( dto.getDtoValue ( foreignHolder.getMyIndex() ) == null )
					{
						fine ( "One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")" );
						fine ( "Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() );
						// The lookup order is: the DTO stored under "StudyDto" in htRef, then the
						// DTO's own parent by dictionary index; a present but null parent key
						// throws rather than inserting a null link.
						DtoBase parent = ( DtoBase ) htRef.get( foreignHolder.getDtoName() );   //Refence DTO from HashMap
					
						if( parent == null ) 
						{ //try to get Pk from the ParentDTO
							fine ( "Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName()  + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ..." );
							parent = dto.getParentDto ( foreignHolder.getDtoDictIndex() );
						}
								
						if( parent == null ) throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") not found. " );
						//Get Primary Key Value (Object) from ParentDTO (index is known from Holder)
						Object objForeign =parent.getValues() [ foreignHolder.getParentIndex() ];																				
						if( objForeign == null ) 
						{
							//Primary key has no value --> Exception
							throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty" );
						}
						//PrimaryKey from ParentDTO found --> take Object and set it --> Foreign-Relation !
						dto.setDtoValueFast (foreignHolder.getMyIndex(),  objForeign ); 
					}//Foreign is null?									
				}								
			// Modified flags are cleared because an insert writes all values, not just changed
			// ones.
			dto.setAllModifiedFields( false ); //No modified Fields necessary for a insert
			// Putting the DTO in htRef under its name lets handles called later with the same map
			// take their foreign key from it.
			htRef.put("StudyReqProcDto" , dto ); //Add DTO to HashMap
			
			PreparedStatement sql = createInsertSql ( dbconn, dto.getValues() , getFields() ); //get Insert-SQL-Statement
			dbconn.executeInsertUpdate ( sql ); //Execute Statement
			// Removing index 10 marks this DTO as written; if building or running the statement
			// throws, the index stays pending.
			vecDtoHandles.remove( 10 ); //Remove from Vector
			fine ( "SQL-Execute: StudyReqProcDto._insert in > " + (System.currentTimeMillis()-stop) );
				}
	}

	//insertOrUpdate med Foreign Keys --
	public void _insertOrUpdate (DBConnect dbconn, DtoBase dtoB, FastVecInt vecDtoHandles , DTOBaseHandle [] allHandles , HashMap htRef ) throws Exception {
		StudyReqProcDto dto = (StudyReqProcDto) dtoB;
			if( vecDtoHandles.contains( 10 ) )
				{
					long stop=System.currentTimeMillis();
					// The row is treated as an update unless some primary key is null or holds a
					// PreferedInsertPkValue, either of which switches to an insert.
					boolean isUpdate = true;
					fine ("Start SQL-_insertOrUpdate at:StudyReqProcDto");
			for( int i=0; i<pKIndexes.length; i++ )
					{
						Object pkObj = dto.getDtoValue(pKIndexes[i]);
						// A PreferedInsertPkValue is replaced by its getPkFor value; e.g. a Pk
						// holding such a wrapper is stored as the wrapped value and the row is
						// inserted, not updated.
						if( pkObj == null || pkObj instanceof PreferedInsertPkValue ) { //create Primary for Element
                					                					
                					if( pkObj == null )
                					{
                						fine ( "One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")" );
                						dto.setDtoValueFast ( pKIndexes[i] , com.melvitro.dto.base.Utilities.generateGUID ( new Object () ) );
                					}
                					else{
                						fine ( "PreferedInsertPkValue found for (DTO.index >" + i + ")" );
                						dto.setDtoValueFast( pKIndexes[i] , ((PreferedInsertPkValue)pkObj).getPkFor() );
                						
                					}
                							isUpdate = false;
                				}
					}//pKIndexes

			// Foreign keys are filled the same way as in _insert: htRef first, then getParentDto,
			// throwing if neither gives a non-null key.
			for( int i=0; i< vecForeign.size(); i++ )
					{
						ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
						if( dto.getDtoValue( foreignHolder.getMyIndex() ) == null )
						{
							fine ( "One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")" );
							fine ( "Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() );

							DtoBase parent = ( DtoBase ) htRef.get( foreignHolder.getDtoName() );
							if( parent == null ) 
							{
								//try to get Pk from the ParentDTO
								fine ( "Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ..." );
								parent = dto.getParentDto ( foreignHolder.getDtoDictIndex() );
							}
							if( parent == null ) throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") not found. " );
							//Get Foreign Key Value (Object) from ParentDTO (index is known from Holder)
							Object objForeign = parent.getValues() [ foreignHolder.getParentIndex() ];
							if( objForeign == null ) 
							{
								//Primary key ist kein Wert zugewiesen --> Exception
								throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty" );
							}
							//PrimaryKey from ParentDTO is not empty --> take Object and set it --> Foreign-Relation !

							dto.setDtoValueFast( foreignHolder.getMyIndex() , objForeign );
						}											
					}
			
			// Stored before the statement runs, so the map holds this DTO even when the update is
			// skipped.
			htRef.put("StudyReqProcDto" , dto );
			
			if ( isUpdate )
					{ 
							
						// An update needs non-null keys and at least one change; otherwise index
						// 10 is still removed, so an unchanged DTO leaves the pending set without
						// any SQL.
						if ( areKeysNotNull ( dto.getValues() , "StudyReqProcDto" ) && dto.isDtoModified() )
						{
							// The update uses getAllModifiedFields, so the flags must still be set
							// here; only the insert branch clears them.
							PreparedStatement sql = createUpdateSql ( dbconn, dto.getValues() , getFields() , dto.getAllModifiedFields() );
							dbconn.executeInsertUpdate ( sql );
							vecDtoHandles.remove( 10 );
						}
						else{
							fine ( "No StudyReqProcDto.update " + "  Dto Primary or Foreign null or DTO has not been modified." + "  and remove Dto from vecDtoHandles !!!! " );
							vecDtoHandles.remove( 10 );
						}
					}
			else{
				// Cleared before the insert because all values are written.
				dto.setAllModifiedFields( false );
				PreparedStatement sql = createInsertSql ( dbconn, dto.getValues() , getFields() );
				dbconn.executeInsertUpdate ( sql );
				vecDtoHandles.remove( 10 );
			}

			fine ( "SQL-Execute: StudyReqProcDto._insertOrUpdate in > " + (System.currentTimeMillis()-stop) );
				}
	}

	//updateWithPk med Foreign Keys --
	public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt vecDtoHandles , DTOBaseHandle [] allHandles ) throws Exception
	{
		StudyReqProcDto dto = (StudyReqProcDto) dtoB;
		if( vecDtoHandles.contains( 10 ) ){

			long stop=System.currentTimeMillis();
			fine ("Start SQL-updateWithPk at:StudyReqProcDto");
			// Checks only the primary keys and the modified state; unlike _insertOrUpdate, no keys
			// are generated, no foreign keys are filled and htRef is not used.
			if ( arePrimaryKeysNotNull ( dto.getValues()  , "StudyReqProcDto") && dto.isDtoModified() )
			{
				PreparedStatement sql = createUpdateSql ( dbconn, dto.getValues() , getFields() , dto.getAllModifiedFields() );
				dbconn.executeInsertUpdate ( sql );
				vecDtoHandles.remove( 10 );
				fine ( "SQL-Execute: StudyReqProcDto.updateWithPk in > " + (System.currentTimeMillis()-stop) );
			}
			else{
				fine ( "No StudyReqProcDto.updateWithPk " + "  Dto Primary or Foreign null or DTO has not been modified." + "  and remove Dto from vecDtoHandles !!!! " );
				vecDtoHandles.remove( 10 );
			}
		}
					
	}

	//deleteWithPk med Foreign Keys --
	public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt vecDtoHandles , DTOBaseHandle [] allHandles ) throws Exception
	{
		StudyReqProcDto dto = (StudyReqProcDto) dtoB;
		if( vecDtoHandles.contains( 10 ) ){
			long stop=System.currentTimeMillis();
			fine ("Start SQL-deleteWithPk at:StudyReqProcDto");
			// A delete needs only non-null primary keys and does not look at modified flags.
			if ( arePrimaryKeysNotNull ( dto.getValues() , "StudyReqProcDto" ) )
			{
				PreparedStatement sql = createDeleteSql ( dbconn, dto.getValues() , getFields() );
				dbconn.executeInsertUpdate ( sql );
				vecDtoHandles.remove( 10 );
				fine ( "SQL-Execute: StudyReqProcDto.deleteWithPk in > " + (System.currentTimeMillis()-stop) );
			}
			else{
				// The index is removed even when no delete ran, so this DTO is not tried again in
				// the same pass.
				fine ( "No StudyReqProcDto.deleteWithPk " + "Dto Primary null " + " and remove Dto from vecDtoHandles !!!! " );
				vecDtoHandles.remove( 10 );
			}
		}
					
	}


	//Set default values to a DTO
	public void fillAllDefault ( StudyReqProcDto dto , Vector vecPkIndexes ) throws Exception{
		// Sets a new GUID as Pk, a null studyPk and fixed placeholder text in the four code
		// fields.
		StudyReqProcDtoHandle.setDtoDefValues ( dto );	
		
		// Appends the DTO name, not an index, to vecPkIndexes.
		vecPkIndexes.add("StudyReqProcDto");
	}
}
