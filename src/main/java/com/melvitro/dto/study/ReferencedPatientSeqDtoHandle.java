/*
 * Describes the REF_PAT_SEQ table for ReferencedPatientSeqDto and runs its insert,
 * insert-or-update, update and delete SQL. Each persistence method acts only when dtoHandles
 * contains 5, the DTO's dtoDictIndex, and removes 5 when it finishes, so a second call with the
 * same list does nothing. Before an insert, a null Pk gets a generated GUID. A null studyPk is
 * copied from the parent StudyDto, found first in the shared map and then through getParentDto.
 * The DTO is then put into the map under its own name, so handles that run later in the same chain
 * can read its keys.
 */
package com.melvitro.dto.study;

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

public class ReferencedPatientSeqDtoHandle extends DTOBaseHandle {
  // ------------------------------------------------------------------------------------------------------------------------------ //
  public DTOBaseHandle getNewHandle() {return new ReferencedPatientSeqDtoHandle(); }

  /**
   * iniate dto with dict infos
   */

  public ReferencedPatientSeqDtoHandle() {
     // The sixth DTOFieldDef argument, 0 to 3, matches the DTO's slot constants. The studyPk
     // definition points at "StudyDto.Pk", and the trailing array lists slot 0, the Pk field.
     super("ReferencedPatientSeqDto","com.melvitro.dto.study","REF_PAT_SEQ","****** Desc 111 ******", 5, new Object[]{
            new DTOFieldDef("Pk","REF_PAT_SEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"REF_PAT_SEQ",-1,1,0,null)
            , new DTOFieldDef("studyPk","REF_PAT_SEQ_P5","java.lang.String","char",32,1,"","",false,"StudyDto.Pk","desc","",true,1,"REF_PAT_SEQ",-1,1,4,null)
            , new DTOFieldDef("referencedSopClassUID","REF_PAT_SEQ_P1","java.lang.String","varchar",128,2,"","8,1150,",false,"","desc","",false,1,"REF_PAT_SEQ",-1,1,0,null)
            , new DTOFieldDef("referencedSopInstanceUID","REF_PAT_SEQ_P2","java.lang.String","varchar",128,3,"","8,1155,",false,"","desc","",false,1,"REF_PAT_SEQ",-1,1,0,null)
        }, new int[]{0});
       // The mapEquals guard stops the StudyDto foreign holder from being added twice. The insert
       // methods use this holder to fill studyPk when it is null.
       if (mapEquals.containsKey("1StudyDto0") == false) { vecForeign.addElement(new ForeignHolder("StudyDto", 0, 1, 4)); mapEquals.put("1StudyDto0", ""); }

       // Registers the key definitions in the DtoKeyHolder singleton every time a handle is built.
       initDtoKeyHolder();
  }

  // ------------------------------------------------------------------------------------------------------------------------------ //

  public static void initDtoKeyHolder(){
    // Same Pk and studyPk definitions as in the constructor, registered under this DTO's name.
    DtoKeyHolder.getInstance().addPrimary("ReferencedPatientSeqDto", new DTOFieldDef("Pk","REF_PAT_SEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"REF_PAT_SEQ",-1,1,0,null));
    DtoKeyHolder.getInstance().addForeign("ReferencedPatientSeqDto", new DTOFieldDef("studyPk","REF_PAT_SEQ_P5","java.lang.String","char",32,1,"","",false,"StudyDto.Pk","desc","",true,1,"REF_PAT_SEQ",-1,1,4,null));
    // If the parent key StudyDto.Pk is not registered yet, StudyDtoHandle registers it, so the
    // foreign key always has a parent entry.
    if (DtoKeyHolder.getInstance().getMapParentForeign("StudyDto.Pk") == null){
        com.melvitro.dto.study.StudyDtoHandle.initDtoKeyHolder();
    }

   }

   /**
    * Runs on Java deserialization and registers the key definitions again in the singleton of the
    * receiving JVM.
    */
   private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException{
    // initialize keys.
    initDtoKeyHolder();
   }

  // ------------------------------------------------------------------------------------------------------------------------------ //

  /**
   * Default values for all fields of ReferencedPatientSeqDto.
	 */
  public static void setDtoDefValues(ReferencedPatientSeqDto dto) throws Exception{
     // Each call makes a new GUID key. StudyPk stays null so an insert takes it from the parent,
     // and the two UID fields get their own field names as text.
     dto.setDtoValueFast(ReferencedPatientSeqDto.Pk, Utilities.generateGUID(new Object()));
     dto.setDtoValueFast(ReferencedPatientSeqDto.StudyPk, null);
     dto.setDtoValueFast(ReferencedPatientSeqDto.ReferencedSopClassUID, "referencedSopClassUID");
     dto.setDtoValueFast(ReferencedPatientSeqDto.ReferencedSopInstanceUID, "referencedSopInstanceUID");
   }


  // generate new ReferencedPatientSeqDto
  public DtoBase getNewDto() throws Exception {dto = new ReferencedPatientSeqDto(); return dto;  }


  // ------------------------------------------------------------------------------------------------------------------------------ //
  //  H A N D L E  V I S I B L I T Y
  // ------------------------------------------------------------------------------------------------------------------------------ //

  public void insert            	(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {_insert(dbconn,dto,dtoHandles,baseHandles, new HashMap());}
  /**
   * Both public entry points start with an empty map, so a parent lookup by name fails at first
   * and falls back to getParentDto.
   */
  public void insertOrUpdate    (DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {_insertOrUpdate(dbconn,dto,dtoHandles, baseHandles, new HashMap());}


  /** ReferencedPatientSeqDto has the following relations.
   * ICHILDOF StudyDto ICHILDOF ROOT OBJ
   */
  /**
   * Fill ReferencedPatientSeqDto with default values and record its name.
   */
  public void fillAllDefault(ReferencedPatientSeqDto dto, Vector vec) throws Exception {
    setDtoDefValues(dto);
    // Adds the DTO name to the caller's vector, in the order the defaults were filled.
    vec.add("ReferencedPatientSeqDto");

  }



  //
  //   ****************************************** I N S E R T *********************************

  /**
   * insert ReferencedPatientSeqDto, generating missing primary keys and taking missing foreign keys from the parent
   */
  public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
     // A DTO of any other class fails here with a ClassCastException.
     ReferencedPatientSeqDto dto =  (ReferencedPatientSeqDto)dtoB;
     // ----- 1. in current table
     if (dtoHandles.contains(5) == true) {             // is dto in current Handle persistans necessary
        // Start time, used only for the duration logged at the end.
        long stop = System.currentTimeMillis();
        fine("Start SQL-_insert at:ReferencedPatientSeqDto");

         // testing primary-key
        for (int i = 0; i < pKIndexes.length; i++){
          // Only a null key is replaced by a GUID; a key already set is kept as it is.
          if (dto.getDtoValue(pKIndexes[i]) == null) {
              fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
              dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
          }
        }
        // testing foreign-key
        ForeignHolder foreignHolder;
        for (int i = 0; i < vecForeign.size(); i++){
          foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          // Only a null foreign key is filled, so a studyPk set by the caller is never
          // overwritten.
          if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
              fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
              fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
              // The map holds DTOs that earlier handles in this chain put there, so a parent
              // inserted in the same call is found before getParentDto is tried.
              DtoBase parent =(DtoBase)map.get(foreignHolder.getDtoName());
              if(parent == null){ fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                 parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
              }
              // A missing parent or a parent with a null key aborts the insert before any SQL is
              // run.
              if(parent == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +") not found. ");
              Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
              if (objForeign == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +") found but PrimaryKey (index:" +
                                                          foreignHolder.getParentIndex() + " for this ForeignKey is empty");
              dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
          }
        }

        // The insert uses all values and not the flags, so clearing them here leaves the DTO
        // looking unmodified after the write.
        dto.setAllModifiedFields(false);        // reset all modified fields to unmodified.
        // Put into the map before the SQL runs, so child handles called later can copy this Pk.
        map.put("ReferencedPatientSeqDto", dto );
        PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        // Removing 5 keeps the same DTO from being written again in this pass.
        dtoHandles.remove(5);
        fine("SQL-Execute: ReferencedPatientSeqDto._insert in > " + (System.currentTimeMillis() - stop));
     }
  }

  /**
   * insert Or update ReferencedPatientSeqDto
   */
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
     ReferencedPatientSeqDto dto =  (ReferencedPatientSeqDto)dtoB;
     if (dtoHandles.contains(5) == true) {             // is dto in current Handle persistans necessary

        long stop = System.currentTimeMillis();
        // Stays true unless a key was null or a PreferedInsertPkValue. For example, Pk null gives
        // a new GUID and an INSERT; Pk "abc" gives the UPDATE path.
        boolean isUpdate = true;
        fine("Start SQL-_insertOrUpdate at:ReferencedPatientSeqDto");


        Object pkObj;
        for (int i = 0; i < pKIndexes.length; i++){
          pkObj = dto.getDtoValue(pKIndexes[i]);
          // test if Prefered_insert_pk_value is set
          if (pkObj == null|| pkObj instanceof PreferedInsertPkValue){
              if (pkObj == null){
                fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
              }
              else {
                fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                // Replaces the marker object with the key value it holds, so the INSERT writes
                // that value rather than a generated GUID.
                dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
              }
              isUpdate = false;
          }
        }

        // testing foreign-key
        ForeignHolder foreignHolder;
        for (int i = 0; i < vecForeign.size(); i++){
          foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
              fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
              fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
              DtoBase parent =(DtoBase)map.get(foreignHolder.getDtoName());
              if(parent == null){ fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                 parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
              }
              if(parent == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +") not found. ");
              Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
              if (objForeign == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +") found but PrimaryKey (index:" +
                                                          foreignHolder.getParentIndex() + " for this ForeignKey is empty");
              dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
          }
        }

        map.put("ReferencedPatientSeqDto", dto );

        if (isUpdate) {  // update ...
           // Updates only when areKeysNotNull passes and at least one field is flagged. The SQL
           // covers the flagged columns; otherwise nothing is written, but 5 is still removed.
           if (areKeysNotNull(dto.getValues(),"ReferencedPatientSeqDto") == true && dto.isDtoModified()){
              PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(),dto.getAllModifiedFields());
              dbconn.executeInsertUpdate(sql);
              dtoHandles.remove(5);
           }
           else{
             fine("No ReferencedPatientSeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
             dtoHandles.remove(5);
           }
        } else {
              // Flags are cleared only on the insert path; after an update they stay set.
              dto.setAllModifiedFields(false);
              PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
              dbconn.executeInsertUpdate(sql);
              dtoHandles.remove(5);
        }
        fine("SQL-Execute: ReferencedPatientSeqDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
     }
  }

  /******************************************* U P D A T E *************************************************************/
  /**
   * update with primary-key of  ReferencedPatientSeqDto  table
   */
	public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
     ReferencedPatientSeqDto dto =  (ReferencedPatientSeqDto)dtoB;
     if (dtoHandles.contains(5) == true) {             // is dto in current Handle persistans necessary
        long stop = System.currentTimeMillis();
        fine("Start SQL-updateWithPk at:ReferencedPatientSeqDto");
        // Unlike insertOrUpdate, only the primary key is checked here, and no key is generated or
        // copied from a parent. The modified flags choose which columns are updated.
        if (arePrimaryKeysNotNull(dto.getValues(),"ReferencedPatientSeqDto") == true && dto.isDtoModified()){
          PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(),dto.getAllModifiedFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(5);
          fine("SQL-Execute: ReferencedPatientSeqDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
        }
        else{
          fine("No ReferencedPatientSeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(5);
        }
     }
   }

  //
  //   ****************************************** D E L E T E  *************************************************************************

  /**
   * delete With primary-key of  ReferencedPatientSeqDto  table
   */
	public void deleteWithPk(DBConnect dbconn,  DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception{
     ReferencedPatientSeqDto dto =  (ReferencedPatientSeqDto)dtoB;
     if (dtoHandles.contains(5) == true) {             // is dto in current Handle persistans necessary
        long stop = System.currentTimeMillis();
        fine("Start SQL-deleteWithPk at:ReferencedPatientSeqDto");
        // With a null Pk no DELETE is run, but 5 is still removed, so the caller sees the DTO as
        // handled.
        if (arePrimaryKeysNotNull(dto.getValues(),"ReferencedPatientSeqDto") == false){
          fine("No ReferencedPatientSeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(5);
        }
        else {
          // The delete statement is built from the current values and the field definitions.
          PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(5);
          fine("SQL-Execute: ReferencedPatientSeqDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
        }
     }
  }



}
