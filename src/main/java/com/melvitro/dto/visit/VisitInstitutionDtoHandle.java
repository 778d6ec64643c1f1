/*
 * Maps the DTO to the VIS_INST table. The constructor registers eight column definitions, the key
 * slot list and one foreign link from VisitPk to VisitDto. The write methods act only when
 * dtoHandles contains 30, and they remove 30 once the SQL has run or been skipped, so a second
 * call with the same set does nothing. Before an insert, a null primary key gets a generated GUID
 * and a null foreign key is taken from a parent DTO, found through the shared map or getParentDto.
 * This DTO is then put into the map so that children handled later can find it. initDtoKeyHolder
 * registers the keys in the DtoKeyHolder singleton and makes sure the VisitDto keys are registered
 * too.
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

public class VisitInstitutionDtoHandle extends DTOBaseHandle {
  
  public DTOBaseHandle getNewHandle() {
    // Each call returns a new handle with its own state.
    return new VisitInstitutionDtoHandle();
  }
  
  public VisitInstitutionDtoHandle() {
    // The eight definitions carry the slot numbers 0..7 in the same order as the DTO's constants.
    // The closing int array names only slot 0, Pk, as the key.
    super("VisitInstitutionDto", "com.melvitro.dto.visit", "VIS_INST", "****** Desc 111 ******", 30, new Object[] { new DTOFieldDef("Pk", "VIS_INST_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "VIS_INST", -1, 1, 0, null), new DTOFieldDef("VisitPk", "VIS_INST_PI2", "java.lang.String", "char", 32, 1, "", "", false, "VisitDto.Pk", "desc", "", true, 1, "VIS_INST", -1, 1, 4, null), new DTOFieldDef("InstCodeValue", "VIS_INST_I1", "java.lang.String", "varchar", 128, 2, "", "8,100,", false, "", "desc", "", true, 1, "VIS_INST", -1, 1, 0, null), new DTOFieldDef("InstCodingSchemeDesignator", "VIS_INST_I2", "java.lang.String", "varchar", 128, 3, "", "8,102,", false, "", "desc", "", false, 1, "VIS_INST", -1, 1, 0, null), new DTOFieldDef("InstCodingSchemeVersion", "VIS_INST_I3", "java.lang.String", "varchar", 32, 4, "", "8,103,", false, "", "desc", "", false, 1, "VIS_INST", -1, 1, 0, null), new DTOFieldDef("InstCodeMeaning", "VIS_INST_I4", "java.lang.String", "varchar", 128, 5, "", "8,104,", false, "", "desc", "", false, 1, "VIS_INST", -1, 1, 0, null), new DTOFieldDef("InstAddress", "VIS_INST_I5", "java.lang.String", "varchar", 128, 6, "", "8,81,", false, "", "desc", "", false, 1, "VIS_INST", -1, 1, 0, null), new DTOFieldDef("InstName", "VIS_INST_I9", "java.lang.String", "varchar", 128, 7, "", "8,80,", false, "", "desc", "", false, 1, "VIS_INST", -1, 1, 0, null) }, new int[] { 0 });
    // The VisitDto link is added to vecForeign only when the mapEquals key is not yet present,
    // which keeps it from being listed twice.
    if (!mapEquals.containsKey("1VisitDto0")) {
      vecForeign.addElement(new ForeignHolder("VisitDto", 0, 1, 29));
      mapEquals.put("1VisitDto0", "");
    }
    initDtoKeyHolder();
  }
  
  public static void initDtoKeyHolder() {
    // Registers Pk as the primary key and VisitPk as a foreign key on VisitDto.Pk. These
    // definitions repeat the first two in the constructor and must be kept the same.
    DtoKeyHolder.getInstance().addPrimary("VisitInstitutionDto", new DTOFieldDef("Pk", "VIS_INST_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "VIS_INST", -1, 1, 0, null));
    DtoKeyHolder.getInstance().addForeign("VisitInstitutionDto", new DTOFieldDef("VisitPk", "VIS_INST_PI2", "java.lang.String", "char", 32, 1, "", "", false, "VisitDto.Pk", "desc", "", true, 1, "VIS_INST", -1, 1, 4, null));
    // Registers the parent's keys when no entry for VisitDto.Pk exists yet, so lookups from this
    // child can resolve the parent.
    if (DtoKeyHolder.getInstance().getMapParentForeign("VisitDto.Pk") == null) {
      VisitDtoHandle.initDtoKeyHolder();
    }
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Runs when a handle is deserialised; it reads no fields from the stream and only registers
    // the keys again.
    initDtoKeyHolder();
  }
  
  public static void setDtoDefValues(VisitInstitutionDto dto) throws Exception {
    // Pk gets a fresh GUID. VisitPk stays null so that an insert fills it from the parent. Each
    // text field is set to its own camel-case name.
    dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
    dto.setDtoValueFast(1, null);
    dto.setDtoValueFast(2, "instCodeValue");
    dto.setDtoValueFast(3, "instCodingSchemeDesignator");
    dto.setDtoValueFast(4, "instCodingSchemeVersion");
    dto.setDtoValueFast(5, "instCodeMeaning");
    dto.setDtoValueFast(6, "instAddress");
    dto.setDtoValueFast(7, "instName");
  }
  
  public DtoBase getNewDto() throws Exception {
    // Also stores the new DTO in the handle's dto field.
    dto = new VisitInstitutionDto();
    return dto;
  }
  
  public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    // Each top-level call starts with an empty parent map; _insert fills it as DTOs are written.
    _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap<String, DtoBase>());
  }
  
  public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap<String, DtoBase>());
  }
  
  public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
    VisitInstitutionDto dto = (VisitInstitutionDto) dtoB;
    // 30 is this DTO's dtoDictIndex; if it is not in dtoHandles, the call does nothing.
    if (dtoHandles.contains(30)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-_insert at:VisitInstitutionDto");
      int i = 0;
      // Only null keys get a GUID, so a key the caller already set is kept.
      for (i = 0; i < pKIndexes.length; i++) {
        if (dto.getDtoValue(pKIndexes[i]) == null) {
          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
          dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
        }
      }
      // For example, with VisitPk null and the VisitDto inserted just before held in map, VisitPk
      // takes that DTO's Pk. A missing parent, or a parent whose key is null, throws before any
      // SQL runs.
      for (i = 0; i < vecForeign.size(); i++) {
        ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
          fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
          DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
          if (parent == null) {
            fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }
          if (parent == null) {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
          }
          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
          if (objForeign == null) {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
          }
          dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
        }
      }
      // The flags are cleared before the insert, so the row counts as unmodified for any later
      // update until a setter is called again.
      dto.setAllModifiedFields(false);
      // Putting this DTO into map lets children written later in the same chain take their foreign
      // keys from it.
      map.put("VisitInstitutionDto", dto);
      PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
      dbconn.executeInsertUpdate(sql);
      // 30 is removed only after the statement has run; if it throws, 30 stays in dtoHandles.
      dtoHandles.remove(30);
      fine("SQL-Execute: VisitInstitutionDto._insert in > " + (System.currentTimeMillis() - stop));
    }
  }
  
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
    VisitInstitutionDto dto = (VisitInstitutionDto) dtoB;
    if (dtoHandles.contains(30)) {
      long stop = System.currentTimeMillis();
      boolean isUpdate = true;
      fine("Start SQL-_insertOrUpdate at:VisitInstitutionDto");
      int i = 0;
      for (i = 0; i < pKIndexes.length; i++) {
        Object pkObj = dto.getDtoValue(pKIndexes[i]);
        // A null key or a PreferedInsertPkValue switches to insert, and the latter supplies the
        // key through getPkFor. So a Pk already set as a plain string leads to an update, while a
        // null Pk leads to an insert under a new GUID.
        if ((pkObj == null) || ((pkObj instanceof PreferedInsertPkValue))) {
          if (pkObj == null) {
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
            dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
          }
          else {
            fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
            dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue) pkObj).getPkFor());
          }
          isUpdate = false;
        }
      }
      for (i = 0; i < vecForeign.size(); i++) {
        ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
          fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
          DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
          if (parent == null) {
            fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }
          if (parent == null) {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
          }
          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
          if (objForeign == null) {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
          }
          dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
        }
      }
      // The DTO is put into the map before any SQL runs, whether the row is inserted or updated.
      map.put("VisitInstitutionDto", dto);
      if (isUpdate) {
        // The update runs only if the key check passes and some field is flagged. Otherwise
        // nothing is written, but 30 is still removed, so the DTO counts as handled.
        if ((areKeysNotNull(dto.getValues(),"VisitInstitutionDto")) && (dto.isDtoModified())) {
          PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(30);
        }
        else {
          fine("No VisitInstitutionDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(30);
        }
      }
      else{
        // On the insert path the flags are cleared first, in the same way as in _insert.
        dto.setAllModifiedFields(false);
        PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(30);
      }
      fine("SQL-Execute: VisitInstitutionDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
    }
  }
  
  public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    VisitInstitutionDto dto = (VisitInstitutionDto) dtoB;
    if (dtoHandles.contains(30)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:VisitInstitutionDto");
      // Only the flagged columns are passed to createUpdateSql. A DTO with no flags or a null key
      // is skipped, and 30 is still removed.
      if ((arePrimaryKeysNotNull(dto.getValues(),"VisitInstitutionDto")) && (dto.isDtoModified())) {
        PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(30);
        fine("SQL-Execute: VisitInstitutionDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
      }
      else {
        fine("No VisitInstitutionDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(30);
      }
    }
  }
  
  public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    VisitInstitutionDto dto = (VisitInstitutionDto) dtoB;
    if (dtoHandles.contains(30)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:VisitInstitutionDto");
      // With a null primary key no delete is issued, and 30 is removed all the same.
      if (!arePrimaryKeysNotNull(dto.getValues(),"VisitInstitutionDto")) {
        fine("No VisitInstitutionDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(30);
      }
      else {
        PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(30);
        fine("SQL-Execute: VisitInstitutionDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
      }
    }
  }
  
  public void fillAllDefault(VisitInstitutionDto dto, Vector vec) throws Exception {
    // Applies the defaults, then records the DTO name in vec.
    setDtoDefValues(dto);
    vec.add("VisitInstitutionDto");
  }
  
}
