/*
 * Describes a persisted record type of 22 columns under the alias FL, keyed by a text primary key
 * and linked to a SeriesDto through its seriesPk column, and writes such records with SQL built by
 * the inherited create*Sql helpers. The constructor hands the column definitions to the base
 * handle, registers the series link once and publishes the key definitions to the DtoKeyHolder
 * singleton; readObject repeats that registration. Each write method works only while dtoHandles
 * contains 18, and removes 18 once it has written or skipped the record, so a repeat call with the
 * same set returns at once. The insert paths fill missing keys first, then place the DTO in a
 * shared map so later writes in the same pass can copy its key.
 */
package com.melvitro.dto.filelocation;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.series.SeriesDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class FileLocationDtoHandle extends DTOBaseHandle{

	/**
	 * Gives callers a fresh, fully initialised handle of this same type, so the base class can
	 * create handles without knowing the concrete class.
	 */
	public  DTOBaseHandle getNewHandle() 	{ 		return new FileLocationDtoHandle();  	}
	 
	public FileLocationDtoHandle (){

		// The column definitions are positional: the index in each DTOFieldDef (0 to 21) is the
		// slot used by setDtoValueFast and getDtoValue in this class, so reordering or inserting a
		// definition also means renumbering setDtoDefValues. Only Pk carries the primary-key flag,
		// and only seriesPk names a reference, SeriesDto.Pk.
		super("FileLocationDto", "com.melvitro.dto.filelocation", "FL", "****** Desc 111 ******",18,
			  new Object[] {
				
			    new DTOFieldDef("Pk","FL_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("seriesPk","FL_FL15","java.lang.String","char",32,1,"","",false,"SeriesDto.Pk","desc","",true,1,"FL",-1,1,4,null),
			    new DTOFieldDef("url","FL_FL1","java.lang.String","varchar",128,2,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("mnt","FL_FL2","java.lang.String","varchar",128,3,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("path","FL_FL3","java.lang.String","varchar",386,4,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("dtype","FL_FL4","java.lang.String","varchar",128,5,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("label","FL_FL5","java.lang.String","varchar",128,6,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("online","FL_FL6","java.lang.Integer","Integer",0,7,"","",false,"","desc","",false,2,"FL",-1,1,0,null),
			    new DTOFieldDef("creationDateTime","FL_FL7","java.util.Date","Date",0,8,"","",false,"","desc","",false,6,"FL",-1,1,0,null),
			    new DTOFieldDef("touchedDateTime","FL_FL9","java.util.Date","Date",0,9,"","",false,"","desc","",false,6,"FL",-1,1,0,null),
			    new DTOFieldDef("savedDateTime","FL_FL11","java.util.Date","Date",0,10,"","",false,"","desc","",false,6,"FL",-1,1,0,null),
			    new DTOFieldDef("comment","FL_FL13","java.lang.String","varchar",250,11,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("prior","FL_FL14","java.lang.Integer","Integer",0,12,"","",false,"","desc","",false,2,"FL",-1,1,0,null),
			    new DTOFieldDef("ext1","FL_FL16","java.lang.String","varchar",250,13,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("ext2","FL_FL17","java.lang.String","varchar",250,14,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("ext3","FL_FL18","java.lang.String","varchar",250,15,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("ext4","FL_FL19","java.lang.String","varchar",250,16,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("flName","FL_FL20","java.lang.String","varchar",128,17,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("Tsx","FL_TS","java.lang.String","varchar",250,18,"","",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("storageMediaFileSetID","FL_STMID","java.lang.String","varchar",250,19,"","88,130,",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("storeMediaFileSetUID","FL_STMUID","java.lang.String","varchar",250,20,"","88,140,",false,"","desc","",false,1,"FL",-1,1,0,null),
			    new DTOFieldDef("retrieveAETitle","FL_RAET","java.lang.String","varchar",100,21,"","8,54,",false,"","desc","",false,1,"FL",-1,1,0,null)


		},
		new int[] {0});


		// The mapEquals key guards the foreign link, so the SeriesDto ForeignHolder is only added
		// when that key is absent, which keeps vecForeign from holding it twice.
		if ( !mapEquals.containsKey("1SeriesDto0") ) {
			vecForeign.addElement( new ForeignHolder("SeriesDto",0,1,11) );
			mapEquals.put("1SeriesDto0","" );
		}
		// Registration runs on every construction; the registry is a singleton, so each new handle
		// repeats the same addPrimary and addForeign calls.
		initDtoKeyHolder();
	}

	/**
	 * Publishes this type's primary and foreign key definitions to the DtoKeyHolder singleton,
	 * then makes sure the referenced parent type is registered too.
	 */
	public static void initDtoKeyHolder()	{
		DtoKeyHolder.getInstance().addPrimary("FileLocationDto",
			      new DTOFieldDef("Pk","FL_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"FL",-1,1,0,null) );

		DtoKeyHolder.getInstance().addForeign("FileLocationDto",
			      new DTOFieldDef("seriesPk","FL_FL15","java.lang.String","char",32,1,"","",false,"SeriesDto.Pk","desc","",true,1,"FL",-1,1,4,null) );
		// A null result means no parent mapping for SeriesDto.Pk exists yet, so the series handle
		// is asked to register its own keys and the link can be resolved from both sides.
		Object obj = DtoKeyHolder.getInstance().getMapParentForeign("SeriesDto.Pk");
		if (obj == null) 			SeriesDtoHandle.initDtoKeyHolder();

	}

	/**
	 * Runs during Java deserialization of a handle and re-registers the key definitions, so a
	 * handle read from a stream leaves the singleton filled just as a constructed one does.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		initDtoKeyHolder();
	}

	/**
	 * Fills every slot with a starting value: a new GUID for Pk, null for seriesPk so the insert
	 * paths resolve it from a parent, zero for the two Integer columns, the current time for the
	 * three Date columns, and a placeholder text for each text column.
	 */
	public static void setDtoDefValues(FileLocationDto dto) throws Exception{
		  dto.setDtoValueFast(0, Utilities.generateGUID(new Object()) );
		  // Leaving seriesPk null is what triggers the foreign-key lookup in _insert and
		  // _insertOrUpdate.
		  dto.setDtoValueFast(1, null );
		  dto.setDtoValueFast(2, "url" );
		  dto.setDtoValueFast(3, "mnt" );
		  dto.setDtoValueFast(4, "path" );
		  dto.setDtoValueFast(5, "dtype" );
		  dto.setDtoValueFast(6, "label" );
		  dto.setDtoValueFast(7, new Integer(0) );
		  dto.setDtoValueFast(8, new Date() );
		  dto.setDtoValueFast(9, new Date() );
		  dto.setDtoValueFast(10, new Date() );
		  dto.setDtoValueFast(11, "comment" );
		  dto.setDtoValueFast(12, new Integer(0) );
		  dto.setDtoValueFast(13, "ext1" );
		  dto.setDtoValueFast(14, "ext2" );
		  dto.setDtoValueFast(15, "ext3" );
		  dto.setDtoValueFast(16, "ext4" );
		  dto.setDtoValueFast(17, "flName" );
		  dto.setDtoValueFast(18, "tsx" );
		  dto.setDtoValueFast(19, "storageMediaFileSetID" );
		  dto.setDtoValueFast(20, "storeMediaFileSetUID" );
		  dto.setDtoValueFast(21, "retrieveAETitle" );
	}
		/**
		 * Also stores the new DTO in the inherited dto field, so the handle keeps a reference to
		 * the last DTO it created.
		 */
		public DtoBase getNewDto() throws Exception {
		dto = new FileLocationDto();
		return dto;
	}
		public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles) throws Exception {
		// A new map per top-level call means parent lookup by name starts empty; only _insert
		// calls that pass the same map can see DTOs written earlier in the same pass.
		_insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}
	public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles) throws Exception {
		_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}
	/**
	 * Inserts one record; map carries DTOs already written in this pass, keyed by type name, so a
	 * missing foreign key can be copied from its parent.
	 */
	public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles, HashMap map) throws Exception {

		FileLocationDto dto = (FileLocationDto) dtoB;
		// 18 is the same value the constructor passes to the superclass; when it is absent from
		// dtoHandles this handle has nothing to write.
		if (!dtoHandles.contains(18) ) return;
		long stop = System.currentTimeMillis();
		fine("Start SQL-_insert at:FileLocationDto" );
		PreparedStatement sql;
		 /*<at Primary Key>*/
		for (int i = 0; i < pKIndexes.length; i++)  {
	  		// A null key slot is filled with a fresh GUID, so an insert never goes out without a
	  		// primary key.
	  		if (dto.getDtoValue(pKIndexes[i]) == null) {
	  			fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")" );
	  			dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()) );
	  		}
		} /*</at Primary Key>*/
		 /*<at Foreign Key>*/
		for (int i = 0; i < vecForeign.size(); i++)    {
			// Only null foreign slots are resolved; a seriesPk the caller set is kept as is.
			ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
			if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
				fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")" );
				fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+ foreignHolder.getParentIndex() );
				// Example: seriesPk is null and the map holds a SeriesDto whose value at the
				// parent index is "abc", so seriesPk becomes "abc" and the insert carries that
				// link.
				DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
				if (parent == null ) {
					fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+ foreignHolder.getParentIndex()+" try to get it from ParentDTO ..." );
					// Falls back to a parent attached to the DTO itself when no parent of that
					// name was written earlier with this map.
					parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
				}
				if (parent != null) {
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign != null) {
						dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign );
					}else{
						// A parent without its key would give an unlinked row, so the insert stops
						// with an exception and dtoHandles keeps 18.
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
					}
				}else{
					throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
				}
			}
		} /*</at Foreign Key>*/
		// The whole row is written, so the modified flags are cleared and a later update only
		// sends columns changed after this point.
		dto.setAllModifiedFields(false);   // this is an insert
		// Registering the DTO after its keys are set lets children written later with this map
		// copy its final primary key.
		map.put("FileLocationDto",dto);
		sql = createInsertSql(dbconn, dto.getValues(), getFields());
		dbconn.executeInsertUpdate(sql);
		// Removal happens only after the statement ran; if it throws, 18 stays and a retry with
		// the same set will try again.
		dtoHandles.remove(18);
		fine("SQL-Execute: FileLocationDto._insert in > "+(System.currentTimeMillis() - stop) );
}
	public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles, HashMap map) throws Exception {

		FileLocationDto dto = (FileLocationDto) dtoB;
		if (!dtoHandles.contains(18) ) return;
		long stop = System.currentTimeMillis();
		// Starts as an update and drops to an insert as soon as any primary-key slot is null or
		// holds a PreferedInsertPkValue.
		boolean isUpdate = true;
		fine("Start SQL-_insertOrUpdate at:FileLocationDto" );
		PreparedStatement sql;
		 /*<at Primary Key>*/
		for (int i = 0; i < pKIndexes.length; i++) {
			Object pkObj = dto.getDtoValue(pKIndexes[i]);
	  		// A PreferedInsertPkValue marks a row the caller wants inserted under a chosen key; a
	  		// plain non-null value marks an existing row.
	  		if ((pkObj == null) ||
	  			(pkObj instanceof PreferedInsertPkValue) )   {
	  			isUpdate = false; // can not be an update
	  			if (pkObj == null) {
	  				fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")" );
	  				dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()) );
	  			}else{
	  				fine("PreferedInsertPkValue found for (DTO.index >"+i+")" );
	  				// The marker object is swapped for the key it carries, so the SQL receives a
	  				// real key value rather than the marker.
	  				dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor() );
	  			}
	  		}
		} /*</at Primary Key>*/
		 /*<at Foreign Key>*/
	  	for (int i = 0; i < vecForeign.size(); i++) {
			ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
			if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
				fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")" );
				fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+ foreignHolder.getParentIndex() );
				DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
				if (parent == null ) {
					fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+ foreignHolder.getParentIndex()+" try to get it from ParentDTO ..." );
					parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
				}
				if (parent != null) {
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign != null) {
						dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign );
					}else{
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
					}
				}else{
					throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
				}
			}
		} /*</at Foreign Key>*/
		map.put("FileLocationDto",dto);
		// Example: Pk is "x", seriesPk is set and no field changed, so isUpdate stays true,
		// isDtoModified is false, no SQL runs and 18 is still removed.
		if (isUpdate) {
			// The update only sends the columns reported by getAllModifiedFields.
			if( areKeysNotNull(dto.getValues(),"FileLocationDto") && dto.isDtoModified()) {
				sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields()  );
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(18);
			}else{
				// The handle is removed even though nothing was written, so this DTO is not
				// retried in the same pass.
				fine("No FileLocationDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(18);
			}
		}else{
			// Cleared for the same reason as in _insert: the insert writes every column.
			dto.setAllModifiedFields(false);
			sql = createInsertSql(dbconn, dto.getValues(), getFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove(18);
		}
		fine("SQL-Execute: FileLocationDto._insertOrUpdate in > "+(System.currentTimeMillis() - stop) );
	}
	 /**
	  * Updates an existing row by its primary key alone; unlike _insertOrUpdate it resolves no
	  * foreign keys and never inserts.
	  */
	 public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles,	DTOBaseHandle[] baseHandles) throws Exception {
		FileLocationDto dto = (FileLocationDto) dtoB;
		if (!dtoHandles.contains(18) ) return;
		long stop = System.currentTimeMillis();
		fine("Start SQL-updateWithPk at:FileLocationDto" );
		PreparedStatement sql;
		// Checks only primary keys, so a null seriesPk does not block the update.
		if( arePrimaryKeysNotNull(dto.getValues(),"FileLocationDto") && dto.isDtoModified()) {
			sql = createUpdateSql(dbconn, dto.getValues(), getFields() , dto.getAllModifiedFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove(18);
			fine("SQL-Execute: FileLocationDto.updateWithPk in > "+(System.currentTimeMillis() - stop) );
		}else{
			fine("No FileLocationDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
			dtoHandles.remove(18);
		}
	}
	/**
	 * Deletes the row matching the primary key; a null key skips the delete but still removes 18
	 * from dtoHandles.
	 */
	public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles,	DTOBaseHandle[] baseHandles) throws Exception {

		FileLocationDto dto = (FileLocationDto) dtoB;
		if (!dtoHandles.contains(18) ) return;
		long stop = System.currentTimeMillis();
		fine("Start SQL-deleteWithPk at:FileLocationDto" );
		PreparedStatement sql;
		if( !arePrimaryKeysNotNull(dto.getValues(),"FileLocationDto") ) {
			fine("No FileLocationDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
			dtoHandles.remove(18);
		}else{
			sql = createDeleteSql(dbconn, dto.getValues(), getFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove(18);
			fine("SQL-Execute: FileLocationDto.deleteWithPk in > "+(System.currentTimeMillis() - stop) );
		}
   	}
	/**
	 * Fills dto with the starting values and appends its type name to vec, so the caller can see
	 * which types were defaulted.
	 */
	public void fillAllDefault(FileLocationDto dto,Vector vec) throws Exception {
		setDtoDefValues(dto);
		vec.add("FileLocationDto");
	}
}
