/*
 * Maps the SpsPhysicianDto record, handle number 39, onto its database table and runs its insert,
 * insert-or-update, update and delete SQL. The constructor passes the 19 field definitions and
 * primary key index 0 to the base handle, adds one foreign-key holder pointing at SpsDto, and
 * registers the key definitions in the DtoKeyHolder singleton. Each write method acts only while
 * 39 is in the caller's dtoHandles vector and removes 39 once it has finished. The HashMap passed
 * to _insert and _insertOrUpdate holds DTOs already written in the same run, keyed by DTO name, so
 * a child can copy its parent's key from it.
 */
package com.melvitro.dto.sps;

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

/**
 * Title:        tMedDto
 * Description:  Special DtoHandle to handle all actions on dto familie > SpsPhysicianDto
 *
 *
 */
public class SpsPhysicianDtoHandle extends DTOBaseHandle {


  /**
   * Gives the base class a fresh handle of this same type, so each caller gets its own instance
   * with the full field setup from the constructor.
   */
  public DTOBaseHandle getNewHandle() {
    return new SpsPhysicianDtoHandle();
  }


  /**
   *Constructs this DTOBaseHandle and defines all parameter for this DTOBaseHandle
   * and registers the keys in DtoKeyHolder via initDtoKeyHolder
   */
  public SpsPhysicianDtoHandle() {
    // The 39 passed here is the same number the write methods look for in dtoHandles. Only field 0
    // (Pk) is flagged as the key and listed in the primary key array. Field 1 (SpsPk) names
    // "SpsDto.Pk" as its reference.
    super( "SpsPhysicianDto","com.melvitro.dto.sps","SPP","Scheduled Performing Physican",39,
    new Object[]{
      new DTOFieldDef("Pk", "SPP_PK", "java.lang.String", "char", 32, 0, "","", true ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("SpsPk", "SPP_SPK", "java.lang.String", "char", 32, 1, "","", false, "SpsDto.Pk" ,"desc","",true,1,"SPP",-1,1,4,null ) ,
      new DTOFieldDef("RelationType", "SPP_SPP1", "java.lang.String", "varchar", 128, 2, "","", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("InstCodeValue", "SPP_SPP2", "java.lang.String", "varchar", 128, 3, "","8,100,", false ,"","desc","",true,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("InstCodingSchemeDesignator", "SPP_SPP3", "java.lang.String", "varchar", 128, 4, "","8,102,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("InstCodingSchemeVersion", "SPP_SPP4", "java.lang.String", "varchar", 32, 5, "","8,103,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("InstCodeMeaning", "SPP_SPP5", "java.lang.String", "varchar", 128, 6, "","8,104,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("InstAddress", "SPP_SPP6", "java.lang.String", "varchar", 128, 7, "","8,81,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("InstName", "SPP_SPP7", "java.lang.String", "varchar", 128, 8, "","8,80,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersCodeValue", "SPP_SPP8", "java.lang.String", "varchar", 128, 9, "","8,100,", false ,"","desc","",true,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersCodingSchemeDesignator", "SPP_SPP9", "java.lang.String", "varchar", 128, 10, "","8,102,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersCodingSchemeVersion", "SPP_SPP10", "java.lang.String", "varchar", 32, 11, "","8,103,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersCodeMeaning", "SPP_SPP11", "java.lang.String", "varchar", 128, 12, "","8,104,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PerspersonAddress", "SPP_SPP12", "java.lang.String", "varchar", 128, 13, "","40,1102,", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersMobilePhone", "SPP_SPP13", "java.lang.String", "varchar", 32, 14, "","40,1103.0", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersHomePhone", "SPP_SPP14", "java.lang.String", "varchar", 32, 15, "","40,1103.1", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersCompanyPhone", "SPP_SPP15", "java.lang.String", "varchar", 32, 16, "","40,1103.2", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersOtherPhone", "SPP_SPP16", "java.lang.String", "varchar", 32, 17, "","40,1103.3", false ,"","desc","",false,1,"SPP",-1,1,0,null ) ,
      new DTOFieldDef("PersName", "SPP_SPP17", "java.lang.String", "varchar", 128, 18, "","", false ,"","desc","",false,1,"SPP",-1,1,0,null )
    },
    new int[]{0} );
    //Set the ForeignKey(s) and add to vecForeign
    if (!mapEquals.containsKey("1SpsDto0")) {
      // Added only while "1SpsDto0" is absent from mapEquals, so the SpsDto foreign holder is
      // never put into vecForeign twice. The insert methods read this holder to fill SpsPk from
      // the parent.
      vecForeign.addElement(new ForeignHolder( "SpsDto",0,1,38 ) );
      mapEquals.put("1SpsDto0","");
    }
    //Set primaryKey, foreignKey  Holder to DtoKeyHolder for multiuseage
    initDtoKeyHolder();
  }

  /**
   *  initDtoKeyHolder put this class and all its primaryKey and foreignKey into DtoKeyHolder.
   * to support multiple useage
   */
  public static void initDtoKeyHolder() {
    // Registers the same Pk and SpsPk definitions as the constructor, keyed under
    // "SpsPhysicianDto", in the process-wide DtoKeyHolder instance. Being static, it can run
    // without a handle object.
    DtoKeyHolder.getInstance().addPrimary ( "SpsPhysicianDto", new DTOFieldDef("Pk", "SPP_PK", "java.lang.String", "char", 32, 0, "","", true ,"","desc","",false,1,"SPP",-1,1,0,null ) );
    DtoKeyHolder.getInstance().addForeign ( "SpsPhysicianDto", new DTOFieldDef("SpsPk", "SPP_SPK", "java.lang.String", "char", 32, 1, "","", false, "SpsDto.Pk" ,"desc","",true,1,"SPP",-1,1,4,null ) );
    // If no parent entry for "SpsDto.Pk" is registered yet, this asks the parent handle to
    // register its own keys, so the SpsDto side of the relation is present too.
    if ( DtoKeyHolder.getInstance().getMapParentForeign("SpsDto.Pk") == null ) {
      SpsDtoHandle.initDtoKeyHolder();
    }  }

  /**
   * readObject
   *
   * @param in ObjectInputStream
   * @throws IOException
   * @throws ClassNotFoundException
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Only re-registers the keys in DtoKeyHolder. A handle that is deserialized, and so skips the
    // constructor, still leaves its key definitions registered in the receiving process.
    initDtoKeyHolder();
  }

  /**
   *   setDtoDefValues will set every field with default value (if set)
   */
  public static void setDtoDefValues( SpsPhysicianDto dto) throws Exception{
    // Each call makes a new GUID, so filling defaults always replaces any existing primary key.
    dto.setDtoValueFast(0,Utilities.generateGUID( new Object() ));
    // Clears the foreign key, so a later insert copies SpsPk from the parent DTO instead of
    // keeping an old value.
    dto.setDtoValueFast(1,null);
    // Each remaining field, up to index 18, gets its own property name in lower camel case as
    // default text.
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
  }

  /** get a new DtoBase object of this type
   */
  public DtoBase getNewDto() throws Exception {
    // Also stores the new object in the inherited dto field, so the handle keeps a reference to
    // the DTO it created last.
    dto = new SpsPhysicianDto();
    return dto;
  }

  /** insert a DtoBase
   */
  public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    // A new empty map is used on every call, so no parent is found in it. A null SpsPk must
    // therefore be resolved through dto.getParentDto, or the insert throws.
    _insert( dbconn,dto,dtoHandles,baseHandles, new HashMap());
  }

  /** insertOrUpdate a DtoBase
   */
  public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
  {
    // As with insert, the map starts empty, so foreign keys can only come from the DTO's own
    // parent link.
    _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
  }

  /** implementation for insert (full insert of all fields with pKIndexes,foreignKey Test)
   *         Removes this handle (39) from dtoHandles after the insert
   */
  public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception{
    // Any other DtoBase type fails here with a ClassCastException before any SQL is built.
    SpsPhysicianDto dto = (SpsPhysicianDto)dtoB;
    // If 39 is absent, for example because an earlier call in the same run already wrote this DTO,
    // the method does nothing at all.
    if  (dtoHandles.contains( 39 )) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-_insert at:SpsPhysicianDto");
      //Check PrimaryKey(s)
      for (int i = 0; i < pKIndexes.length; i++) {
        if (dto.getDtoValue(pKIndexes[i]) == null) {
          // The log shows the loop counter i, not the field index. With the single key index 0,
          // both are 0.
          fine( "One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
          dto.setDtoValueFast( pKIndexes[i], Utilities.generateGUID( new Object()));
        }
      }
      //Check ForeignKey(s)
      for (int i = 0; i < vecForeign.size(); i++) {
        ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        // Only a null foreign key is filled. A SpsPk that is already set is kept as it is and is
        // not checked against any parent.
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
          fine( "One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
          fine( "Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName()+ " with index >" + foreignHolder.getParentIndex() );
          // The map is searched first, by the holder's DTO name. For example, an SpsDto written
          // earlier in the same chain, and stored there under "SpsDto", supplies its key directly.
          DtoBase parent = (DtoBase)map.get( foreignHolder.getDtoName() );
          if ( parent == null ) {
            fine( "Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName()+ " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ..." );
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex() );
          }
          if (parent == null) {
            // Without a parent the insert stops here, before any SQL is sent, and 39 stays in
            // dtoHandles.
            throw new Exception( "ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
          }
          // Copies the parent's value at the holder's parent index. A parent whose key is still
          // null stops the insert with an exception instead of writing a row with a null
          // reference.
          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
          if (objForeign == null) {
            throw new Exception( "ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
          }
          else {
            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign); //Set the PrimaryKey from ParentDTO to this ForeignKey
          }
        }
      }
      // Clears the modified flags before the insert, so a later updateWithPk on the unchanged DTO
      // does not issue an update.
      dto.setAllModifiedFields(false);
      // Registers this DTO by name so that handles called later with the same map can take keys
      // from it.
      map.put( "SpsPhysicianDto", dto );
      PreparedStatement sql = createInsertSql( dbconn,dto.getValues(),getFields() );
      dbconn.executeInsertUpdate(sql);
      // Runs only after executeInsertUpdate returns. If the SQL throws, 39 stays in dtoHandles.
      dtoHandles.remove(39);
      fine("SQL-Execute: SpsPhysicianDto._insert in > " + (System.currentTimeMillis() - stop ));
    }
  }

  /** implementation for insertOrUpdate (Test if Dto is an update or an insert by check PrimaryKeys)
   *         Removes this handle (39) from dtoHandles afterwards
   *         Note: a PreferedInsertPkValue as PrimaryKey forces an insert
   */
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
  {
    SpsPhysicianDto dto = (SpsPhysicianDto)dtoB;
    if  (dtoHandles.contains( 39 )) {
      long stop = System.currentTimeMillis();
      // Starts by assuming an update. Any primary key that is null, or wrapped in
      // PreferedInsertPkValue, switches the operation to an insert.
      boolean isUpdate = true;
      fine("Start SQL-_insertOrUpdate at:SpsPhysicianDto");
      //Check primaryKey(s) existence
      for (int i = 0; i < pKIndexes.length; i++) {
        Object pkObj =  dto.getDtoValue(pKIndexes[i]);
        if ( (pkObj == null) || (pkObj instanceof PreferedInsertPkValue)) {
          if (pkObj == null) {
            fine( "One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
            dto.setDtoValueFast( pKIndexes[i], Utilities.generateGUID( new Object()));
          }
          else {
            fine( "PreferedInsertPkValue found for (DTO.index >" + i + ")");
            // Swaps the wrapper for the key value it carries, so the INSERT writes that chosen key
            // instead of a generated GUID.
            dto.setDtoValueFast( pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
          }
          isUpdate = false;  //PrimaryKey not found ( or exist as PreferedInsertPkValue) -> Insert operation
        }
      }
      //Check ForeignKey(s)
      for (int i = 0; i < vecForeign.size(); i++) {
        ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
          fine( "One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
          fine( "Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName()+ " with index >" + foreignHolder.getParentIndex() );
          DtoBase parent = (DtoBase)map.get( foreignHolder.getDtoName() );
          if ( parent == null ) {
            fine( "Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName()+ " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ..." );
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex() );
          }
          if (parent == null) {
            throw new Exception( "ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
          }
          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
          if (objForeign == null) {
            throw new Exception( "ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
          }
          else {
            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign); //Set the PrimaryKey from ParentDTO to this ForeignKey
          }
        }
      }
      // Stored in the map before either branch runs, so children can use the key even when no
      // UPDATE is issued.
      map.put( "SpsPhysicianDto",dto );
      if (isUpdate) {
        // An unmodified DTO, or one whose key check fails, sends no SQL. It is still taken out of
        // dtoHandles in the else branch.
        if (areKeysNotNull ( dto.getValues(),"SpsPhysicianDto" ) && dto.isDtoModified() ) {
          // Passes the modified flags along with all values, so createUpdateSql knows which fields
          // changed. Unlike the insert branch, this branch leaves the flags set afterwards.
          PreparedStatement sql = createUpdateSql( dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields() );
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove( 39 );
        }
        else {
          fine("No SpsPhysicianDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove( 39 );
        }
      }
      else {
        // Insert branch: flags are cleared just as in _insert, and all values are written.
        dto.setAllModifiedFields(false);
        PreparedStatement sql = createInsertSql( dbconn,dto.getValues(),getFields() );
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove( 39 );
      }
      fine("SQL-Execute: SpsPhysicianDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop ));
    }
  }

  /** UpdateWithPk (Check that primaryKeys are not null -> then Update this Dto)
   *  ForeignKey(s)n will not be checked
   *  Removes this handle (39) from dtoHandles afterwards
   */
  public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
  {
    SpsPhysicianDto dto = (SpsPhysicianDto)dtoB;
    if (dtoHandles.contains( 39 )) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:SpsPhysicianDto");
      // Only the primary keys are checked; SpsPk may be null here. A DTO that has not been
      // modified is skipped even when its key is present.
      if (arePrimaryKeysNotNull( dto.getValues(),"SpsPhysicianDto") && dto.isDtoModified() ) {
        PreparedStatement sql = createUpdateSql( dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields() );
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove( 39 );
        fine("SQL-Execute: SpsPhysicianDto.updateWithPk in > " + (System.currentTimeMillis() - stop ));
      }
      else {
        fine("No SpsPhysicianDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        // The DTO is removed from dtoHandles even though nothing was written, so a retry in the
        // same run is also a no-op.
        dtoHandles.remove( 39 );
      }
    }
  }

  /** deleteWithPk (Check that primaryKeys are not null -> then delete this Dto
   *  ForeignKey(s)n will not be checked
   *  Removes this handle (39) from dtoHandles afterwards
   */
  public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
  {
    SpsPhysicianDto dto = (SpsPhysicianDto)dtoB;
    if (dtoHandles.contains( 39 )) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:SpsPhysicianDto");
      // A null primary key means no DELETE is sent. The modified flags play no part in this
      // decision.
      if ( !arePrimaryKeysNotNull( dto.getValues(),"SpsPhysicianDto") ) {
        fine("No SpsPhysicianDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove( 39 );
      }
      else {
        // The delete is built from the current values, so any key changed since loading selects
        // the row by its new value.
        PreparedStatement sql = createDeleteSql( dbconn,dto.getValues(),getFields() );
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove( 39 );
        fine("SQL-Execute: SpsPhysicianDto.deleteWithPk in > " + (System.currentTimeMillis() - stop ));
      }
    }
  }

  /** fillAllDefault will fill in all default values in the SpsPhysicianDto and add its name to vec
   */
  public void fillAllDefault(SpsPhysicianDto dto, Vector vec) throws Exception {
    // This overwrites every field, including a new GUID for Pk and a null SpsPk, before adding the
    // DTO name to vec.
    setDtoDefValues(dto);
    vec.add( "SpsPhysicianDto" );
  }




}
