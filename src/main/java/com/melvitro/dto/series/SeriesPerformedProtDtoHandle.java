/*
 * Describes the SER_PERF_PROT table to the base handle and runs the database writes for
 * SeriesPerformedProtDto. The constructor supplies six field definitions, registers one foreign
 * link from seriesPk to SeriesDto, and records the keys in the DtoKeyHolder singleton. Each write
 * method acts only when dtoHandles contains 14, and it removes 14 when it finishes, whether it
 * wrote a row or skipped. Before an insert, a missing primary key gets a GUID, and a missing
 * foreign key is copied from the parent DTO. That parent is looked up by name in the shared map,
 * or else taken from the dto's attached parent. Each DTO that goes through insert or
 * insertOrUpdate is put into that map, so DTOs handled after it in the same call can take its key.
 */
package com.melvitro.dto.series;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;

/**
 * 	Handle for SeriesPerformedProtDto (table SER_PERF_PROT)
 */
public class SeriesPerformedProtDtoHandle extends DTOBaseHandle {

 /**
  * Gives base code a fresh handle of this type.
  */
 public DTOBaseHandle getNewHandle() { return new SeriesPerformedProtDtoHandle(); }

 public SeriesPerformedProtDtoHandle() {
	// The field definitions are listed in slot order 0 to 5, matching the index constants of
	// SeriesPerformedProtDto, and the first one is the primary key.
	super("SeriesPerformedProtDto","com.melvitro.dto.series","SER_PERF_PROT","****** Desc 111 ******",14,
		new Object[]{
			new DTOFieldDef("Pk","SER_PERF_PROT_PROTPK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"SER_PERF_PROT",-1,1,0,null)
			,
			new DTOFieldDef("seriesPk","SER_PERF_PROT_PROTP5","java.lang.String","char",32,1,"","",false,"SeriesDto.Pk","desc","",true,1,"SER_PERF_PROT",-1,1,4,null)
			,
			new DTOFieldDef("CodeValue","SER_PERF_PROT_PROTP1","java.lang.String","varchar",128,2,"","8,100,",false,"","desc","",false,1,"SER_PERF_PROT",-1,1,0,null)
			,
			new DTOFieldDef("CodingSchemeDesignator","SER_PERF_PROT_PROTP2","java.lang.String","varchar",128,3,"","8,102,",false,"","desc","",false,1,"SER_PERF_PROT",-1,1,0,null)
			,
			new DTOFieldDef("CodingSchemeVersion","SER_PERF_PROT_PROTP3","java.lang.String","varchar",32,4,"","8,103,",false,"","desc","",false,1,"SER_PERF_PROT",-1,1,0,null)
			,
			new DTOFieldDef("CodeMeaning","SER_PERF_PROT_PROTP4","java.lang.String","varchar",128,5,"","8,104,",false,"","desc","",false,1,"SER_PERF_PROT",-1,1,0,null)
			}
	 ,new int[]{  0
		});
	// The key here is "1SeriesDto0"; while it is present, no second ForeignHolder for SeriesDto is
	// added to vecForeign.
	if(!mapEquals.containsKey("1"+"SeriesDto"+0)) {
	vecForeign.addElement(new ForeignHolder("SeriesDto",0,1,11));
	mapEquals.put("1"+"SeriesDto"+0,"");
	}

	// Every construction registers the keys again.
	initDtoKeyHolder();
	}

  /**
   * Register the primary and foreign key definitions of this DTO
   */
public static void initDtoKeyHolder() {
	// These definitions repeat those in the constructor, so a change to a key column must be made
	// in both places.
	DtoKeyHolder.getInstance( ).addPrimary("SeriesPerformedProtDto",new DTOFieldDef("Pk","SER_PERF_PROT_PROTPK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"SER_PERF_PROT",-1,1,0,null));
	DtoKeyHolder.getInstance( ).addForeign("SeriesPerformedProtDto",new DTOFieldDef("seriesPk","SER_PERF_PROT_PROTP5","java.lang.String","char",32,1,"","",false,"SeriesDto.Pk","desc","",true,1,"SER_PERF_PROT",-1,1,4,null));
	// Registers SeriesDto's keys if the registry does not yet know SeriesDto.Pk, so the foreign
	// key can resolve its parent.
	if(DtoKeyHolder.getInstance( ).getMapParentForeign("SeriesDto.Pk")==null)
		SeriesDtoHandle.initDtoKeyHolder();
	}

  /**
   * Runs during Java deserialization and registers the keys again with the singleton.
   */
  private void readObject(java.io.ObjectInputStream in)throws java.io.IOException,ClassNotFoundException{
	initDtoKeyHolder( );}

public static void setDtoDefValues(SeriesPerformedProtDto dto) throws Exception {
	// A new GUID primary key, no series link, and placeholder strings in the four code fields.
	dto.setDtoValueFast( 0 ,Utilities.generateGUID(new Object() ));
	dto.setDtoValueFast( 1 ,null);
	dto.setDtoValueFast( 2 ,"codeValue");
	dto.setDtoValueFast( 3 ,"codingSchemeDesignator");
	dto.setDtoValueFast( 4 ,"codingSchemeVersion");
	dto.setDtoValueFast( 5 ,"codeMeaning");
	}

/**
 * <pre>
 * 	Create a new SeriesPerformedProtDto
 * </pre>
 */
public com.melvitro.dto.base.DtoBase getNewDto() throws Exception  {
  	// Also assigns the inherited dto field before returning it.
  	dto = new SeriesPerformedProtDto();

	return dto;
	}

public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
  // A fresh map means parents can only come from the dto's attached parent, not from earlier
  // saves.
  _insert(dbconn,dto,dtoHandles,baseHandles,new java.util.HashMap());
}

public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
  _insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new java.util.HashMap());
}

/**
 * <pre>
 * 	Insert this Dto with Statement
 * </pre>
 */
@Override
public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, java.util.HashMap map) throws Exception {
   SeriesPerformedProtDto dto = (SeriesPerformedProtDto)dtoB;

  // Only acts when this handle's id 14 is pending, so a repeated call for the same handle list
  // does nothing.
  if(dtoHandles.contains(14))
      {
	long stop = System.currentTimeMillis( );
	 fine("Start SQL-_insert at:SeriesPerformedProtDto");

	// A null primary key slot is filled with a GUID; the log shows the loop position i, not the
	// slot index.
	for(int i=0;i < pKIndexes.length; i++) {
		if(dto.getDtoValue(pKIndexes[i])==null) {
			 fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
			dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
			}
		}

	for(int i=0;i < vecForeign.size(); i++) {
		ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
		if(dto.getDtoValue(foreignHolder.getMyIndex())==null) {
			 fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
			 fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
			// The parent is looked up in the map first, and then taken from the dto's own parent;
			// if neither is found, or the parent's key is null, the insert stops with an
			// exception.
			DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
			if(parent==null) {
				// Fall back to the parent DTO attached to this dto
				 fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
				parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
				}
			if(parent==null)
				throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") not found. ");

			// For example, the parent SeriesDto's key value is copied into this dto's foreign-key
			// slot before the row is built.
			Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
			if(objForeign==null)
				throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");

			dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);

			}
		}
	// Flags are cleared because createInsertSql is given every value anyway.
	dto.setAllModifiedFields(false);

	// Registered by name so that DTOs processed after it in this call can read its key.
	map.put("SeriesPerformedProtDto", dto );

	// Insert it to DB
	java.sql.PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
	dbconn.executeInsertUpdate(sql);

	// Removing 14 marks this handle as done for the current list.
	dtoHandles.remove(14);
	fine("SQL-Execute: SeriesPerformedProtDto._insert in > " + (System.currentTimeMillis( )-stop) );
	}
  }

/**
 * <pre>
 * 	Insert or update this Dto with Statement
 * </pre>
 */
@Override
public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, java.util.HashMap map) throws Exception {
   // Stays an update unless a primary key slot is null or holds a PreferedInsertPkValue.
   boolean isUpdate = true;

   SeriesPerformedProtDto dto = (SeriesPerformedProtDto)dtoB;

  if(dtoHandles.contains(14))
      {
	long stop = System.currentTimeMillis( );
	 fine("Start SQL-_insertOrUpdate at:SeriesPerformedProtDto");
	for(int i=0;i < pKIndexes.length; i++) {
		Object pkObj = dto.getDtoValue(pKIndexes[i]);
		if((pkObj==null) || (pkObj instanceof PreferedInsertPkValue)){
			if(pkObj==null) {
				 fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
				dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
				}
			else {
				 fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
				// The PreferedInsertPkValue is replaced by its getPkFor value, and the row is then
				// inserted rather than updated.
				dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
				}

			isUpdate = false;
			}
		}

	for(int i=0;i < vecForeign.size(); i++) {
		ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
		if(dto.getDtoValue(foreignHolder.getMyIndex())==null) {
			 fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
			 fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
			DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
			if(parent==null) {
				// Fall back to the parent DTO attached to this dto
				 fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
				parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
				}
			if(parent==null)
				throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") not found. ");

			Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
			if(objForeign==null)
				throw new Exception( "ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");

			dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);

			}
		}
	map.put("SeriesPerformedProtDto", dto );

	if(isUpdate)
		{
		// Writes only when the keys are non-null and at least one field is flagged, and only the
		// flagged columns are sent.
		if(areKeysNotNull(dto.getValues(),"SeriesPerformedProtDto") && dto.isDtoModified())
			{
			// Update it in DB
			java.sql.PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
			dbconn.executeInsertUpdate(sql);

			dtoHandles.remove(14);
			}
		else {
			fine("No SeriesPerformedProtDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
			// 14 is removed even when nothing is written, so the skip is final for this list.
			dtoHandles.remove(14);
			}
		}
	else {
		// Insert it to DB
		dto.setAllModifiedFields(false);
		// Flags are cleared first, as in _insert, because every value goes into the insert.
		java.sql.PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
		dbconn.executeInsertUpdate(sql);

		dtoHandles.remove(14);
		}

	fine("SQL-Execute: SeriesPerformedProtDto._insertOrUpdate in > " + (System.currentTimeMillis( )-stop) );
	}
  }

/**
 * <pre>
 * 	Update this Dto by its Pk
 * </pre>
 */
@Override
public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    SeriesPerformedProtDto dto = (SeriesPerformedProtDto)dtoB;
  if(dtoHandles.contains(14))
      {
	long stop = System.currentTimeMillis( );
	 fine("Start SQL-updateWithPk at:SeriesPerformedProtDto");

	// Unlike insertOrUpdate, no keys are generated or copied here; a null primary key or an
	// unmodified DTO means no SQL is run.
	if( arePrimaryKeysNotNull( dto.getValues( ), "SeriesPerformedProtDto" )  && dto.isDtoModified())
		{
		java.sql.PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
		dbconn.executeInsertUpdate(sql);

		dtoHandles.remove(14);

		fine("SQL-Execute: SeriesPerformedProtDto.updateWithPk in > " + (System.currentTimeMillis( )-stop) );
		}
	else {
		fine("No SeriesPerformedProtDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
		dtoHandles.remove(14);
		}
	}
  }

/**
 * <pre>
 * 	Delete this Dto using the Primary Key(s)
 * </pre>
 */
@Override
public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    SeriesPerformedProtDto dto = (SeriesPerformedProtDto)dtoB;
  if(dtoHandles.contains(14))
      {
	long stop = System.currentTimeMillis( );
	 fine("Start SQL-deleteWithPk at:SeriesPerformedProtDto");

	// Without a primary key no delete is run, but 14 is still removed.
	if( !arePrimaryKeysNotNull( dto.getValues( ), "SeriesPerformedProtDto" ))
		{
		fine("No SeriesPerformedProtDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
		dtoHandles.remove(14);
		}
	else
		{
		java.sql.PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
		dbconn.executeInsertUpdate(sql);

		dtoHandles.remove(14);

		fine("SQL-Execute: SeriesPerformedProtDto.deleteWithPk in > " + (System.currentTimeMillis( )-stop) );
		}
	}
  }

  public void fillAllDefault(SeriesPerformedProtDto dto,java.util.Vector vecInserted) throws Exception {
	// Fills default values, then appends this DTO's name to vecInserted.
	setDtoDefValues(dto);
	vecInserted.add("SeriesPerformedProtDto");
  }
}
