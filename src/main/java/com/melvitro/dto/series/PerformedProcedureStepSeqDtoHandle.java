/*
 * Describes the storage of PerformedProcedureStepSeqDto through four DTOFieldDefs and a
 * foreign-key link to SeriesDto, and runs its insert, insert-or-update, update and delete SQL. The
 * constructor also registers the key definitions in the DtoKeyHolder singleton, which readObject
 * repeats after deserialization. Each write method acts only while dtoHandles contains 12, the
 * DTO's dtoDictIndex, and removes 12 on every path it takes, so a second call with the same
 * dtoHandles does nothing. The insert paths fill an empty primary key with a generated GUID and an
 * empty foreign key from a parent DTO. They then store the DTO in the shared map under its class
 * name so later DTOs in the same call chain can take keys from it.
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

public class PerformedProcedureStepSeqDtoHandle extends DTOBaseHandle{





/**
 * Returns a new handle each time, so no handle state is shared between callers.
 */
public DTOBaseHandle getNewHandle() {
return new PerformedProcedureStepSeqDtoHandle();
}



public PerformedProcedureStepSeqDtoHandle () {
// The DTOFieldDefs are listed in the same slot order as the DTO constants.
super("PerformedProcedureStepSeqDto","com.melvitro.dto.series"  , "PPSSEQ"  ,"****** Desc 111 ******",12,
new Object[] { new DTOFieldDef("Pk", "PPSSEQ_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "PPSSEQ", -1, 1, 0, null ), 
	new DTOFieldDef("seriesPk", "PPSSEQ_P5", "java.lang.String", "char", 32, 1, "", "", false, "SeriesDto.Pk", "desc", "", true, 1, "PPSSEQ", -1, 1, 4, null ), 
	new DTOFieldDef("referencedSopClassUID", "PPSSEQ_P1", "java.lang.String", "varchar", 128, 2, "", "8,1150,", false, "", "desc", "", false, 1, "PPSSEQ", -1, 1, 0, null ), 
	new DTOFieldDef("referencedSopInstanceUID", "PPSSEQ_P2", "java.lang.String", "varchar", 128, 3, "", "8,1155,", false, "", "desc", "", false, 1, "PPSSEQ", -1, 1, 0, null ) }
,
new int[] {0});


// The mapEquals key keeps vecForeign from getting a second ForeignHolder for the same link.
if(!mapEquals.containsKey("1SeriesDto0")){
vecForeign.addElement(new ForeignHolder("SeriesDto", 0, 1, 11 ));
mapEquals.put("1SeriesDto0","");
}

  // The keys are registered on every construction, not just once per class.
  initDtoKeyHolder();
}

/**
 * Adds the primary and foreign key definitions under this DTO's name. If no parent-foreign entry
 * for "SeriesDto.Pk" exists yet, SeriesDtoHandle registers its keys too, so the referenced side is
 * known as well.
 */
public static void initDtoKeyHolder () {
  DtoKeyHolder.getInstance().addPrimary("PerformedProcedureStepSeqDto" , new DTOFieldDef("Pk", "PPSSEQ_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "PPSSEQ", -1, 1, 0, null ));  
  DtoKeyHolder.getInstance().addForeign("PerformedProcedureStepSeqDto" , new DTOFieldDef("seriesPk", "PPSSEQ_P5", "java.lang.String", "char", 32, 1, "", "", false, "SeriesDto.Pk", "desc", "", true, 1, "PPSSEQ", -1, 1, 4, null ));
            
  if (DtoKeyHolder.getInstance().getMapParentForeign( "SeriesDto.Pk") == null) {  
    SeriesDtoHandle.initDtoKeyHolder();
  }
}

/**
 * Reads no fields from the stream and only registers the key definitions again in the DtoKeyHolder
 * of the receiving process.
 */
private void readObject(ObjectInputStream  in) throws IOException, ClassNotFoundException { 
  initDtoKeyHolder();
}

/**
 * Pk gets a new GUID on each call. SeriesPk is set to null, so a later insert takes it from a
 * parent. Both UID fields get their own field names as literal strings.
 */
public static void setDtoDefValues(PerformedProcedureStepSeqDto dto) throws Exception{
dto.setDtoValueFast(PerformedProcedureStepSeqDto.Pk, Utilities.generateGUID(new Object() ) );
dto.setDtoValueFast(PerformedProcedureStepSeqDto.SeriesPk, null);
dto.setDtoValueFast(PerformedProcedureStepSeqDto.ReferencedSopClassUID, "referencedSopClassUID");
dto.setDtoValueFast(PerformedProcedureStepSeqDto.ReferencedSopInstanceUID, "referencedSopInstanceUID");
}

public DtoBase getNewDto() throws Exception {
  // The new DTO is also kept in the inherited dto field.
  dto = new PerformedProcedureStepSeqDto();
  return dto;
}



public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
  // Starts with an empty map, so foreign-key lookups here fall back to getParentDto.
  _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap<String,Object>());
}


public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
  _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap<String,Object>());
}

@Override
public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
  PerformedProcedureStepSeqDto dto = (PerformedProcedureStepSeqDto) dtoB;
  // Only acts while 12 is pending in dtoHandles.
  if(dtoHandles.contains(12)){

  long stop = System.currentTimeMillis();
  fine("Start SQL-_insert at:PerformedProcedureStepSeqDto");

  // Empty primary-key slots get a generated GUID before any SQL is built.
  for(int i =0; i < pKIndexes.length; i++){
    if(dto.getDtoValue(pKIndexes[i]) == null){
  fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
  dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object() ));
    }
  }
// For each empty foreign slot, the parent is looked up in the map by name, then through
// getParentDto by dictionary index. The code throws if no parent is found or the parent's key is
// null. For example, an empty seriesPk with a mapped SeriesDto holding "S1" at the parent index
// becomes "S1".
for(int i = 0; i < vecForeign.size(); i++){
  ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
  if(dto.getDtoValue(foreignHolder.getMyIndex()) == null){
  fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
  fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
  DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
  if(parent == null){
    fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ..." );
    parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
  }
  if(parent == null){
   throw new Exception("ParentDTO (" + foreignHolder.getDtoName()+ ") not found. " );
  }
  Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
  if(objForeign == null){
   throw new Exception("ParentDTO (" + foreignHolder.getDtoName()+ ") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty" );
  }
  dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
   }
  }
  // The modified flags are set false, since the insert writes every field. The map entry lets DTOs
  // handled later find this one as their parent.
  dto.setAllModifiedFields(false);
  map.put("PerformedProcedureStepSeqDto", dto);
  PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
  dbconn.executeInsertUpdate(sql);
  // Removing 12 marks this DTO as done for the rest of this pass.
  dtoHandles.remove(12);
  fine("SQL-Execute: PerformedProcedureStepSeqDto._insert in > " + (System.currentTimeMillis() - stop));
  }
 }




@Override
public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
  PerformedProcedureStepSeqDto dto = (PerformedProcedureStepSeqDto) dtoB;
  if(dtoHandles.contains(12)){
  long stop = System.currentTimeMillis();
  // Stays true only if every primary key already holds a plain value. Any null or
  // PreferedInsertPkValue key switches the call to an insert.
  boolean isUpdate = true;

  fine("Start SQL-_insertOrUpdate at:PerformedProcedureStepSeqDto");

  for(int i =0; i < pKIndexes.length; i++){
  Object pkObj = dto.getDtoValue(pKIndexes[i]);
  // A PreferedInsertPkValue is replaced by the key from getPkFor and forces the insert branch.
  if(pkObj == null || pkObj instanceof PreferedInsertPkValue){
  if(pkObj == null){
  fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
  dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object() ));
  } else {
  fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
  dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue) pkObj).getPkFor() );
  }
  isUpdate = false;
  }
}

  // The foreign-key filling is the same as in _insert and runs for both update and insert.
  for(int i = 0; i < vecForeign.size(); i++){
  ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
  if(dto.getDtoValue(foreignHolder.getMyIndex()) == null){
  fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
  fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
  DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
  if(parent == null){
    fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ..." );
    parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
  }
  if(parent == null){
   throw new Exception("ParentDTO (" + foreignHolder.getDtoName()+ ") not found. " );
  }
  Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
  if(objForeign == null){
   throw new Exception("ParentDTO (" + foreignHolder.getDtoName()+ ") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty" );
  }
  dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
   }
  }
  map.put("PerformedProcedureStepSeqDto", dto);


  // An update runs only when areKeysNotNull passes and the DTO is modified. Otherwise nothing is
  // written, but 12 is still removed, so the DTO is not retried.
  if(isUpdate){
  if(areKeysNotNull(dto.getValues(),"PerformedProcedureStepSeqDto") && dto.isDtoModified()){
  PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields() );
  dbconn.executeInsertUpdate(sql);
  dtoHandles.remove(12);
  } else {
  fine("No PerformedProcedureStepSeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
  dtoHandles.remove(12);
  }
  } else {
  // The insert branch sets the modified flags false just as _insert does; the update branch leaves
  // them as they are.
  dto.setAllModifiedFields(false);
  PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
  dbconn.executeInsertUpdate(sql);
  dtoHandles.remove(12);
  }
  fine("SQL-Execute: PerformedProcedureStepSeqDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
  }
}


/**
 * Generates no keys and fills no foreign keys. It checks only the primary keys and needs at least
 * one modified field.
 */
@Override
public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception     {
  PerformedProcedureStepSeqDto dto = (PerformedProcedureStepSeqDto) dtoB;
    if(dtoHandles.contains(12)){
    long stop = System.currentTimeMillis();
    fine( "Start SQL-updateWithPk at:PerformedProcedureStepSeqDto" );

    // If the check fails, nothing is written but 12 is still removed.
    if(arePrimaryKeysNotNull(dto.getValues(),"PerformedProcedureStepSeqDto") && dto.isDtoModified()){
    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
    dbconn.executeInsertUpdate(sql);
    dtoHandles.remove(12);
    fine("SQL-Execute: PerformedProcedureStepSeqDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
    } else {
    fine("No PerformedProcedureStepSeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
    dtoHandles.remove(12);
    }
    }
}

/**
 * Deletes by primary key only. A null key skips the SQL but still removes 12.
 */
@Override
public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception     {
  PerformedProcedureStepSeqDto dto = (PerformedProcedureStepSeqDto) dtoB;
  if(dtoHandles.contains(12)){
  long stop = System.currentTimeMillis();
  fine( "Start SQL-deleteWithPk at:PerformedProcedureStepSeqDto" );

  if(!arePrimaryKeysNotNull(dto.getValues(),"PerformedProcedureStepSeqDto")){
    fine("No PerformedProcedureStepSeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
    dtoHandles.remove(12);
    } else {
  PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
    dbconn.executeInsertUpdate(sql);
  dtoHandles.remove(12);
  fine("SQL-Execute: PerformedProcedureStepSeqDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
  }
  }
}



/**
 * Applies the defaults and appends this DTO's name to vec, which collects the names of the DTOs
 * that were filled.
 */
public void fillAllDefault(PerformedProcedureStepSeqDto dto, Vector vec) throws Exception {
  setDtoDefValues(dto);
  vec.add("PerformedProcedureStepSeqDto");
}

}
