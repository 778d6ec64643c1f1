/*
 * Describes how the request procedure-code DTO maps to its table and carries out inserts, updates
 * and deletes for it. The constructor passes column definitions and the primary-key index list to
 * the base handle. It links field 1 to the parent RefRequestSeqDto and registers the keys in the
 * process-wide DtoKeyHolder. Each write method acts only while dictionary index 23 is pending in
 * dtoHandles, and it removes that index once handled. The map passed between _insert and
 * _insertOrUpdate calls holds the DTOs already written in the batch, so a missing foreign key can
 * be copied from its parent before the base class builds the PreparedStatement.
 */
package com.melvitro.dto.instance;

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

public class RequestProcCodeSeqDtoHandle extends DTOBaseHandle {
  /**
   * Lets generic code get a fresh handle of this same type.
   */
  public DTOBaseHandle getNewHandle(){
    return new RequestProcCodeSeqDtoHandle();
  }

  /**
   * Each DTOFieldDef sits at the same position as its DTO index constant. The refRequestSeqPk
   * entry names RefRequestSeqDto.Pk as its target, and the trailing int[]{0} lists Pk as the sole
   * key column.
   */
  public RequestProcCodeSeqDtoHandle(){
    super("RequestProcCodeSeqDto",
          "com.melvitro.dto.instance",
          "RPCSEQ",
          "****** Desc 111 ******",
          (short)23,
          new Object[] {
            new DTOFieldDef("Pk","RPCSEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false, 1,"RPCSEQ",-1,1,0,null),
new DTOFieldDef("refRequestSeqPk","RPCSEQ_P0","java.lang.String","char",32,1,"","",false,"RefRequestSeqDto.Pk","desc","",true, 1,"RPCSEQ",-1,1,4,null),
new DTOFieldDef("CodeValue","RPCSEQ_P1","java.lang.String","varchar",128,2,"","8,100,",false,"","desc","",false, 1,"RPCSEQ",-1,1,0,null),
new DTOFieldDef("CodingSchemeDesignator","RPCSEQ_P2","java.lang.String","varchar",128,3,"","8,102,",false,"","desc","",false, 1,"RPCSEQ",-1,1,0,null),
new DTOFieldDef("CodingSchemeVersion","RPCSEQ_P3","java.lang.String","varchar",32,4,"","8,103,",false,"","desc","",false, 1,"RPCSEQ",-1,1,0,null),
new DTOFieldDef("CodeMeaning","RPCSEQ_P4","java.lang.String","varchar",128,5,"","8,104,",false,"","desc","",false, 1,"RPCSEQ",-1,1,0,null)},new int[]{0});

    // The mapEquals key guards against adding the same foreign link twice. The holder ties field 1
    // to the parent type RefRequestSeqDto, whose dictionary index is 26.
    if (!mapEquals.containsKey("1RefRequestSeqDto0")){
      vecForeign.addElement(new ForeignHolder("RefRequestSeqDto",0,1,26));
      mapEquals.put("1RefRequestSeqDto0","");
    }


    // Builds the key registry as a side effect, so any code that constructs a handle has keys
    // registered.
    initDtoKeyHolder();
  }

  /**
   * Registers this DTO's primary and foreign key definitions under its name. It then registers the
   * parent handle's keys only when no mapping for RefRequestSeqDto.Pk exists yet, so the chain up
   * to the parent is filled in on demand.
   */
  public static void initDtoKeyHolder() {
    DtoKeyHolder.getInstance().addPrimary("RequestProcCodeSeqDto",
                                          new DTOFieldDef("Pk","RPCSEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false, 1,"RPCSEQ",-1,1,0,null));
    DtoKeyHolder.getInstance().addForeign("RequestProcCodeSeqDto",
                                          new DTOFieldDef("refRequestSeqPk","RPCSEQ_P0","java.lang.String","char",32,1,"","",false,"RefRequestSeqDto.Pk","desc","",true, 1,"RPCSEQ",-1,1,4,null));
    
    if (null==DtoKeyHolder.getInstance().getMapParentForeign("RefRequestSeqDto.Pk")) com.melvitro.dto.instance.RefRequestSeqDtoHandle.initDtoKeyHolder();
  }

  /**
   * A deserialized handle reads no field data here and only repeats the key registration, so the
   * registry is filled in a process where no handle was constructed.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    initDtoKeyHolder();
  }

  /**
   * Defaults: a new GUID for Pk and a null foreign key, which _insert later fills from a parent.
   * The other four fields get placeholder text equal to their field names.
   */
  public static void setDtoDefValues(com.melvitro.dto.instance.RequestProcCodeSeqDto dto) throws Exception {
    dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
    dto.setDtoValueFast(1, null);
    dto.setDtoValueFast(2, "codeValue");
    dto.setDtoValueFast(3, "codingSchemeDesignator");
    dto.setDtoValueFast(4, "codingSchemeVersion");
    dto.setDtoValueFast(5, "codeMeaning");
  }

  /**
   * The new DTO is also stored in the inherited dto field, replacing the earlier one.
   */
  public DtoBase getNewDto() throws Exception {
    dto = new com.melvitro.dto.instance.RequestProcCodeSeqDto();
    return dto;
  }

  /**
   * A fresh empty map means no batch parents are known, so foreign keys can come only from
   * getParentDto.
   */
  public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
  }

  public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
  }

  /**
   * Nothing happens unless index 23 is still pending; removing it after the write makes a repeat
   * call for the same batch do nothing. If the statement throws, 23 stays pending. The variable
   * stop holds the start time.
   */
  public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
    com.melvitro.dto.instance.RequestProcCodeSeqDto dto = (com.melvitro.dto.instance.RequestProcCodeSeqDto)dtoB;
    if (dtoHandles.contains(23)) {

      long stop = System.currentTimeMillis();
      fine("Start SQL-_insert at:RequestProcCodeSeqDto");
      
        // Any null primary key gets a new GUID before the row is written.
        for (int i=0;i<pKIndexes.length;i++){
          if (dto.getDtoValue(pKIndexes[i])==null){
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
            dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
          }
        }
        // A null foreign key is taken from the parent found in the batch map, or else from the
        // DTO's own parent link; either a missing parent or a null parent key throws. Example:
        // refRequestSeqPk is null and the map holds a RefRequestSeqDto whose Pk is "A", so field 1
        // becomes "A".
        for (int i=0;i<vecForeign.size();i++){
          ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          if (dto.getDtoValue(foreignHolder.getMyIndex())==null){
            fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
            fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
            DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
            if (parent==null) {
              fine("Parent from refMap is null ! "+"ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
              parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
            }
            if (parent == null) throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
            Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
            if (objForeign==null) throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
            dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
          }
        }
        

      // The flags are cleared before the insert runs. Putting this DTO into the map lets children
      // written later in the same batch find its key.
      dto.setAllModifiedFields(false);
      map.put("RequestProcCodeSeqDto",dto);
      PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
      dbconn.executeInsertUpdate(sql);
      dtoHandles.remove(23);
      fine("SQL-Execute: RequestProcCodeSeqDto._insert in > "+(System.currentTimeMillis()-stop));
    }
  }

  /**
   * Example: a Pk of null or a PreferedInsertPkValue leads to an INSERT; a Pk of "X" leads to an
   * UPDATE of modified columns, but only when all keys are set and something changed.
   */
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
    com.melvitro.dto.instance.RequestProcCodeSeqDto dto = (com.melvitro.dto.instance.RequestProcCodeSeqDto)dtoB;
    if (dtoHandles.contains(23)) {
      long stop = System.currentTimeMillis();
      boolean isUpdate = true;
      fine("Start SQL-_insertOrUpdate at:RequestProcCodeSeqDto");
      for (int i=0;i<pKIndexes.length;i++){
        Object pkObj = dto.getDtoValue(pKIndexes[i]);
        // A PreferedInsertPkValue is replaced by its getPkFor value, and that value becomes the
        // new row's key.
        if (pkObj==null || pkObj instanceof PreferedInsertPkValue) {
          if (pkObj==null) {
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
            dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
          } else {
            fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
            dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
          }
          isUpdate = false;
        }
      }
      for (int i=0;i<vecForeign.size();i++){
          ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          if (dto.getDtoValue(foreignHolder.getMyIndex())==null){
            fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
            fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
            DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
            if (parent==null) {
              fine("Parent from refMap is null ! "+"ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
              parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
            }
            if (parent == null) throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
            Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
            if (objForeign==null) throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
            dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
          }
        }
      map.put("RequestProcCodeSeqDto",dto);
      // In both branches 23 is removed from dtoHandles, so a skipped update is not retried in this
      // batch.
      if (isUpdate){
        if (areKeysNotNull(dto.getValues(),"RequestProcCodeSeqDto") && dto.isDtoModified()) {
          PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(23);
        } else {
          fine("No RequestProcCodeSeqDto.update "+"  Dto Primary or Foreign null or DTO has not been modified.  "+" and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(23);
        }
      } else {
        dto.setAllModifiedFields(false);
        PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(23);
      }
      fine("SQL-Execute: RequestProcCodeSeqDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
    }
  }

  /**
   * This method generates no keys and resolves no foreign keys. The update needs a set primary key
   * and at least one modified flag, and it sends only the flagged columns.
   */
  public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    com.melvitro.dto.instance.RequestProcCodeSeqDto dto = (com.melvitro.dto.instance.RequestProcCodeSeqDto)dtoB;
    if (dtoHandles.contains(23)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:RequestProcCodeSeqDto");
  
      if (arePrimaryKeysNotNull(dto.getValues(),"RequestProcCodeSeqDto") && dto.isDtoModified()){
        PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(23);
        fine("SQL-Execute: RequestProcCodeSeqDto.updateWithPk in > "+(System.currentTimeMillis()-stop));
      } else {
        fine("No RequestProcCodeSeqDto.updateWithPk "+"  Dto Primary or Foreign null or DTO has not been modified.  "+" and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(23);
      }
    }
  }

  /**
   * Without a primary key no statement runs, but 23 is still removed from dtoHandles.
   */
  public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    com.melvitro.dto.instance.RequestProcCodeSeqDto dto = (com.melvitro.dto.instance.RequestProcCodeSeqDto)dtoB;
    if (dtoHandles.contains(23)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:RequestProcCodeSeqDto");
      if (!arePrimaryKeysNotNull(dto.getValues(),"RequestProcCodeSeqDto")) {
        fine("No RequestProcCodeSeqDto.deleteWithPk "+"Dto Primary null "+" and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(23);
      } else {
        PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(23);
        fine("SQL-Execute: RequestProcCodeSeqDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
      }
    }
  }

  /**
   * Fills the DTO with defaults and records its type name in vec.
   */
  public void fillAllDefault(com.melvitro.dto.instance.RequestProcCodeSeqDto dto, Vector vec) throws Exception {
    setDtoDefValues(dto);
    vec.add("RequestProcCodeSeqDto");
  }
}
