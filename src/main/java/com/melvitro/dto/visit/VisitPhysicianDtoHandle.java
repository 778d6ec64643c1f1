/*
 * Defines how a visit-physician record is stored and written to table VIS_PHY. The constructor
 * passes the base class 19 field definitions with primary-key index 0, and links the VisitPk field
 * to VisitDto as a foreign key. Each write method acts only when handle id 31 is in the caller's
 * pending set, and removes 31 after its statement runs or is skipped, so a batch handles this DTO
 * once. Before an insert, missing keys are filled in: a generated GUID for the primary key, and
 * for the foreign key the parent's key, found in the shared per-call map or through the DTO's own
 * parent link.
 */
package com.melvitro.dto.visit;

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

public class VisitPhysicianDtoHandle extends DTOBaseHandle {


  /**
   * Gives the base class a new handle of this same type; the constructor rebuilds the whole field
   * table for each new handle.
   */
  public DTOBaseHandle getNewHandle(){
    return new VisitPhysicianDtoHandle();
  }

  public VisitPhysicianDtoHandle(){
    // The arguments are the DTO name, package, table name, a description, and the handle id 31
    // that every write method looks for in the pending set. Then come the field definitions, whose
    // sixth argument (0 to 18) is the index used by setDtoValueFast and getDtoValue, and the
    // primary-key index list holding only 0.
    super("VisitPhysicianDto",
      "com.melvitro.dto.visit",
      "VIS_PHY",
      "****** Desc 111 ******",

      31
      ,
      new Object[]{
        new DTOFieldDef("Pk" ,"VIS_PHY_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("VisitPk" ,"VIS_PHY_PI2","java.lang.String","char",32,1,"","",false,"VisitDto.Pk","desc","",true,1,"VIS_PHY",-1,1,4,null) ,
        new DTOFieldDef("relationType" ,"VIS_PHY_PI3","java.lang.String","varchar",128,2,"","",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("InstCodeValue" ,"VIS_PHY_I1","java.lang.String","varchar",128,3,"","8,100,",false,"","desc","",true,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("InstCodingSchemeDesignator" ,"VIS_PHY_I2","java.lang.String","varchar",128,4,"","8,102,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("InstCodingSchemeVersion" ,"VIS_PHY_I3","java.lang.String","varchar",32,5,"","8,103,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("InstCodeMeaning" ,"VIS_PHY_I4","java.lang.String","varchar",128,6,"","8,104,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("InstAddress" ,"VIS_PHY_I5","java.lang.String","varchar",128,7,"","8,81,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("InstName" ,"VIS_PHY_I9","java.lang.String","varchar",128,8,"","8,80,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersCodeValue" ,"VIS_PHY_P1","java.lang.String","varchar",128,9,"","8,100,",false,"","desc","",true,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersCodingSchemeDesignator" ,"VIS_PHY_P2","java.lang.String","varchar",128,10,"","8,102,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersCodingSchemeVersion" ,"VIS_PHY_P3","java.lang.String","varchar",32,11,"","8,103,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersCodeMeaning" ,"VIS_PHY_P4","java.lang.String","varchar",128,12,"","8,104,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PerspersonAddress" ,"VIS_PHY_P5","java.lang.String","varchar",128,13,"","40,1102,",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersMobilePhone" ,"VIS_PHY_P6","java.lang.String","varchar",32,14,"","40,1103.0",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersHomePhone" ,"VIS_PHY_P7","java.lang.String","varchar",32,15,"","40,1103.1",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersCompanyPhone" ,"VIS_PHY_P8","java.lang.String","varchar",32,16,"","40,1103.2",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersOtherPhone" ,"VIS_PHY_P9","java.lang.String","varchar",32,17,"","40,1103.3",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null) ,
        new DTOFieldDef("PersName" ,"VIS_PHY_P12","java.lang.String","varchar",128,18,"","",false,"","desc","",false,1,"VIS_PHY",-1,1,0,null)

      },
      new int[]{0});

    // mapEquals serves as a seen-set keyed by the joined string, so the VisitDto link is added to
    // vecForeign only when that key is not already present, and no duplicate foreign holder is
    // built.
    if(! mapEquals.containsKey("1VisitDto"+"0")){
      vecForeign.addElement(new ForeignHolder("VisitDto",0,1,29));
      mapEquals.put("1VisitDto"+"0","");
    }
    // Registers the key definitions at construction, so the key holder knows this DTO as soon as
    // any handle exists.
    initDtoKeyHolder();
  }

  /**
   * Registers the primary and foreign key definitions of this DTO
   * with the DtoKeyHolder, and those of the parent VisitDto if missing.
   */
  public static void initDtoKeyHolder(){
    // These two definitions repeat entries 0 and 1 of the constructor's field table, so a change
    // to either key field must be made in both places.
    DtoKeyHolder.getInstance().addPrimary("VisitPhysicianDto",new DTOFieldDef("Pk" ,"VIS_PHY_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"VIS_PHY",-1,1,0,null));
    DtoKeyHolder.getInstance().addForeign("VisitPhysicianDto",new DTOFieldDef("VisitPk" ,"VIS_PHY_PI2","java.lang.String","char",32,1,"","",false,"VisitDto.Pk","desc","",true,1,"VIS_PHY",-1,1,4,null));
    // The parent VisitDto registers its own keys only when its "VisitDto.Pk" entry is still
    // missing, so calling this method again does not register the parent a second time.
    if(DtoKeyHolder.getInstance().getMapParentForeign("VisitDto.Pk") == null)
      VisitDtoHandle.initDtoKeyHolder();
  }

  /**
   * Runs when a handle is deserialised and registers the key definitions again in the key holder
   * of the receiving process.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    initDtoKeyHolder();
  }

  /**
   * set some default values id needed
   */
  public static void setDtoDefValues(VisitPhysicianDto dto) throws Exception {

    // A new GUID becomes the primary key, so each DTO given these defaults gets its own key.
    dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));
    // The foreign key is left null so that _insert or _insertOrUpdate later copies it from the
    // parent VisitDto.
    dto.setDtoValueFast(1,null);
    // Fields 2 to 18 each receive a string equal to their own field name with a lowercase first
    // letter.
    dto.setDtoValueFast(2,"relationType");
    dto.setDtoValueFast(3,"instCodeValue");
    dto.setDtoValueFast(4,"instCodingSchemeDesignator");
    dto.setDtoValueFast(5,"instCodingSchemeVersion");
    dto.setDtoValueFast(6,"instCodeMeaning");
    dto.setDtoValueFast(7,"instAddress");
    dto.setDtoValueFast(8,"instName");
    dto.setDtoValueFast(9,"persCodeValue");
    dto.setDtoValueFast(10,"persCodingSchemeDesignator");
    dto.setDtoValueFast(11,"persCodingSchemeVersion");
    dto.setDtoValueFast(12,"persCodeMeaning");
    dto.setDtoValueFast(13,"perspersonAddress");
    dto.setDtoValueFast(14,"persMobilePhone");
    dto.setDtoValueFast(15,"persHomePhone");
    dto.setDtoValueFast(16,"persCompanyPhone");
    dto.setDtoValueFast(17,"persOtherPhone");
    dto.setDtoValueFast(18,"persName");

    //########################################################
    //##### foreign fields have to be maintained manually ####
    //########################################################

  }

  /**
   * @return New initialized DtoBase
   * @exception Exception
   */
  public DtoBase getNewDto()  throws Exception{
    // Stores the new DTO in the inherited dto field as well as returning it, so the handle keeps
    // the most recent DTO it created.
    dto = new VisitPhysicianDto();
     return dto;
  }

  /**
   * Insert Method ...
   * @param dbconn - Datenbankverbindung
   * @param dto - der Dto das eingetragen werden soll
   * @throws Exception Fehler
   */
  public void insert(DBConnect dbconn, DtoBase dto,FastVecInt dtoHandles,  DTOBaseHandle[] baseHandles)  throws Exception{
    // A fresh map per top-level call means only DTOs written during this call can act as parents
    // found by name.
    _insert(dbconn,dto,dtoHandles,baseHandles,new HashMap());
  }

  public void insertOrUpdate(DBConnect dbconn, DtoBase dto,FastVecInt dtoHandles,  DTOBaseHandle[] baseHandles)  throws Exception{
    _insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new HashMap());
  }

  /**
   * Internal Insert Method ...
   * @param dbconn - Datenbankverbindung
   * @param dtoB - der Dto das eingetragen werden soll
   * @throws Exception Fehler
   */
  public void _insert(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,  DTOBaseHandle[] baseHandles,HashMap map)  throws Exception{
    VisitPhysicianDto dto = (VisitPhysicianDto) dtoB;
    // Does nothing unless id 31 is pending; callers can therefore invoke every handle and let the
    // pending set decide.
    if(dtoHandles.contains(31)){
      long stop = System.currentTimeMillis();
      fine("Start SQL-_insert at:VisitPhysicianDto");
      //set pk's

      for(int i = 0;i < pKIndexes.length;i++){
        // Only null primary keys are generated; a key already set is kept and used as given.
        if(dto.getDtoValue(pKIndexes[i]) == null){
          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+ i + ")");
          dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
        }
      }
      //set fk's
      for(int i = 0;i < vecForeign.size();i++){
        ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        // A foreign key that is already set is left unchanged; only a null one is looked up.
        if(dto.getDtoValue(foreignHolder.getMyIndex()) == null){
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+ foreignHolder.getMyIndex() + ")");
          fine("Try to get ForeignKey from refMap: >"+ foreignHolder.getDtoName() + " with index >"+foreignHolder.getParentIndex());
          // The map is searched first, by parent DTO name, and holds parents written earlier in
          // the same call.
          DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
          if(parent == null){
            fine("Parent from refMap is null ! ParentDTO: >"+ foreignHolder.getDtoName() + " with index >"+foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");

            // If the map has no entry, the DTO's own parent reference is fetched by the holder's
            // dictionary index.
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }

          if(parent == null){
            throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
          }

          // The foreign value is the parent's field at the parent index. If the parent or that
          // value is missing, the method throws before any SQL is built.
          Object objForeign =parent.getValues()[foreignHolder.getParentIndex()];
          if(objForeign == null){
            throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") found but PrimaryKey (index:"+ foreignHolder.getParentIndex()+ " for this ForeignKey is empty");
          }
          dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
        }
      }
      // Clears the modified flags before the insert, so a later update of this same DTO finds no
      // changes until fields are set again.
      dto.setAllModifiedFields(false);
      // Registers this DTO by name before the statement runs, so DTOs handled later in the same
      // call can take their foreign key from it.
      map.put("VisitPhysicianDto",dto);
      PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
      dbconn.executeInsertUpdate(sql);
      // Removal happens only after a successful execute; if the statement throws, id 31 stays
      // pending.
      dtoHandles.remove(31);
      fine("SQL-Execute: VisitPhysicianDto._insert in > " + (System.currentTimeMillis()-stop));
    }
  }

  /**
   * Internal Insert or Update Method ...
   * @param dbconn - Datenbankverbindung
   * @param dtoB - der Dto das eingetragen werden soll
   * @throws Exception Fehler
   */
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,  DTOBaseHandle[] baseHandles,HashMap map)  throws Exception{
    VisitPhysicianDto dto = (VisitPhysicianDto) dtoB;
    if(dtoHandles.contains(31)){
      long stop = System.currentTimeMillis();
      // The method starts by assuming an update. Any primary key that is null or holds a
      // PreferedInsertPkValue switches it to an insert.
      boolean isUpdate = true;
      fine("Start SQL-_insertOrUpdate at:VisitPhysicianDto");
      //set pk's
      for(int i = 0;i < pKIndexes.length;i++){
        Object pkObj = dto.getDtoValue(pKIndexes[i]);
        if(pkObj == null ||  pkObj instanceof PreferedInsertPkValue){
          if(pkObj == null){
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+ i + ")");
            dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
          }else{
            fine("PreferedInsertPkValue found for (DTO.index >"+ i + ")");
            // The marker object is replaced by the concrete key from getPkFor, so the insert
            // writes a real value instead of the marker.
            dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
          }
          isUpdate = false;
        }
      }
      //set fk's
      for(int i = 0;i < vecForeign.size();i++){
        ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        if(dto.getDtoValue(foreignHolder.getMyIndex()) == null){
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+ foreignHolder.getMyIndex() + ")");
          fine("Try to get ForeignKey from refMap: >"+ foreignHolder.getDtoName() + " with index >"+foreignHolder.getParentIndex());
          DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
          if(parent == null){
            fine("Parent from refMap is null ! ParentDTO: >"+ foreignHolder.getDtoName() + " with index >"+foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");

            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }


          if(parent == null){
            throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
          }

          Object objForeign =parent.getValues()[foreignHolder.getParentIndex()];
          if(objForeign == null){
            throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") found but PrimaryKey (index:"+ foreignHolder.getParentIndex()+ " for this ForeignKey is empty");
          }
          dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
        }
      }

      map.put("VisitPhysicianDto",dto);
      if(isUpdate){
          // Example: the primary key is already set and no field has changed since loading, so
          // isUpdate stays true, isDtoModified is false, and the DTO is removed from the pending
          // set without any SQL.
          if(areKeysNotNull(dto.getValues(),"VisitPhysicianDto") && dto.isDtoModified()){
            // The modified-field flags are passed along with all values. Unlike the insert branch,
            // the flags are not cleared here.
            PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(),dto.getAllModifiedFields());
            dbconn.executeInsertUpdate(sql);
            dtoHandles.remove(31);
          }else{
            fine("No VisitPhysicianDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
            // Skipped DTOs are still removed, so a DTO whose key check fails is not retried within
            // the same batch.
            dtoHandles.remove(31);
          }
      }else{
        dto.setAllModifiedFields(false);
        PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(31);
      }
      fine("SQL-Execute: VisitPhysicianDto._insertOrUpdate in > " + (System.currentTimeMillis()-stop));
    }
  }

  /**
   * Update with primary Key Method ...
   * @param dbconn - Datenbankverbindung
   * @param dtoB - der Dto das aktualisiert werden soll
   * @throws Exception Fehler
   */
  public void updateWithPk(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,  DTOBaseHandle[] baseHandles)  throws Exception{
    VisitPhysicianDto dto = (VisitPhysicianDto) dtoB;
    if(dtoHandles.contains(31)){
      long stop = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:VisitPhysicianDto");
      // Unlike _insertOrUpdate, no keys are generated or copied here. The DTO must already hold
      // its primary key and have changes, or it is dequeued without SQL.
      if(arePrimaryKeysNotNull(dto.getValues(),"VisitPhysicianDto") && dto.isDtoModified()){
        PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(),dto.getAllModifiedFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(31);
        fine("SQL-Execute: VisitPhysicianDto.updateWithPk in > " + (System.currentTimeMillis()-stop));
      }else{
        fine("No VisitPhysicianDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(31);
      }
    }
  }

  /**
   * Delete Method ...
   * @param dbconn - Datenbankverbindung
   * @param dtoB - der Dto das gelöscht werden soll
   * @throws Exception Fehler
   */
  public void deleteWithPk(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,  DTOBaseHandle[] baseHandles)  throws Exception{
    VisitPhysicianDto dto = (VisitPhysicianDto) dtoB;
    if(dtoHandles.contains(31)){
      long stop = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:VisitPhysicianDto");
      // A delete with a null primary key is skipped and the DTO is removed from the pending set;
      // no statement is run.
      if(!arePrimaryKeysNotNull(dto.getValues(),"VisitPhysicianDto")){
        fine("No VisitPhysicianDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(31);
      }else{
        PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(31);
        fine("SQL-Execute: VisitPhysicianDto.deleteWithPk in > " + (System.currentTimeMillis()-stop));
      }
    }
  }


   /**
    * Applies the defaults above, including a fresh GUID, and appends this DTO's name to vec so the
    * caller can record which types were filled.
    */
   public void fillAllDefault(VisitPhysicianDto dto,Vector vec) throws Exception {
    setDtoDefValues(dto);
    vec.add("VisitPhysicianDto");
   }
}
