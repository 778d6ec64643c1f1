/*
 * Describes how InsurancePlanDto maps to its table and runs that DTO's inserts, updates and
 * deletes. The constructor gives the base class six DTOFieldDef entries with column names, SQL
 * types and sizes, plus a key index list, and records one foreign link to PatientDmgDto. Each
 * write method acts only when dtoHandles contains 2, the DTO's dtoDictIndex, and removes 2 once it
 * is done, so a handle list drives which DTOs get written. Insert paths fill empty keys first: a
 * generated GUID for the primary key, and for the foreign key the parent's value, found in the
 * shared map or through getParentDto. The DtoKeyHolder singleton is loaded with this type's keys
 * on construction and on deserialization.
 */
package com.melvitro.dto.patient;

import java.util.HashMap;
import java.util.Vector;

public class InsurancePlanDtoHandle extends com.melvitro.dto.base.DTOBaseHandle
{
  public com.melvitro.dto.base.DTOBaseHandle getNewHandle()
  {
    return new InsurancePlanDtoHandle();
  }

  public InsurancePlanDtoHandle()
  {
    // The sixth argument of each DTOFieldDef matches a slot constant in InsurancePlanDto; only the
    // Pk definition carries true in the position the getPk javadoc calls isPrimaryKey, and the
    // trailing array holds that slot, 0.
    super("InsurancePlanDto","com.melvitro.dto.patient","INPL","****** Desc 111 ******",2,
      new Object[] {new com.melvitro.cldto.base.shared.DTOFieldDef("Pk", "INPL_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "INPL", -1, 1, 0,null),
      new com.melvitro.cldto.base.shared.DTOFieldDef("patientdmgPk", "INPL_P5", "java.lang.String", "char", 32, 1, "", "", false, "PatientDmgDto.Pk", "desc", "", true, 1, "INPL", -1, 1, 4,null),
      new com.melvitro.cldto.base.shared.DTOFieldDef("CodeValue", "INPL_P1", "java.lang.String", "varchar", 128, 2, "", "8,100,", false, "", "desc", "", true, 1, "INPL", -1, 1, 0,null),
      new com.melvitro.cldto.base.shared.DTOFieldDef("CodingSchemeDesignator", "INPL_P2", "java.lang.String", "varchar", 128, 3, "", "8,102,", false, "", "desc", "", false, 1, "INPL", -1, 1, 0,null),
      new com.melvitro.cldto.base.shared.DTOFieldDef("CodingSchemeVersion", "INPL_P3", "java.lang.String", "varchar", 32, 4, "", "8,103,", false, "", "desc", "", false, 1, "INPL", -1, 1, 0,null),
      new com.melvitro.cldto.base.shared.DTOFieldDef("CodeMeaning", "INPL_P4", "java.lang.String", "varchar", 128, 5, "", "8,104,", false, "", "desc", "", false, 1, "INPL", -1, 1, 0,null)},
      new int[] {0});

    // The key check stops a second ForeignHolder for PatientDmgDto being added when mapEquals
    // already holds the key.
    if (!mapEquals.containsKey("1PatientDmgDto0"))
    {
      vecForeign.addElement(new com.melvitro.dto.base.ForeignHolder("PatientDmgDto",0,1,1));
      mapEquals.put("1PatientDmgDto0","");
    }
    initDtoKeyHolder();
  }

  /**
   * Registers the primary and foreign key definitions; if nothing is mapped for PatientDmgDto.Pk
   * yet, PatientDmgDtoHandle is initialized too, so the referenced key is known before this
   * foreign key is used.
   */
  public static void initDtoKeyHolder()
  {
    com.melvitro.dto.base.DtoKeyHolder.getInstance().addPrimary("InsurancePlanDto", new com.melvitro.cldto.base.shared.DTOFieldDef("Pk", "INPL_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "INPL", -1, 1, 0,null));
    com.melvitro.dto.base.DtoKeyHolder.getInstance().addForeign("InsurancePlanDto", new com.melvitro.cldto.base.shared.DTOFieldDef("patientdmgPk", "INPL_P5", "java.lang.String", "char", 32, 1, "", "", false, "PatientDmgDto.Pk", "desc", "", true, 1, "INPL", -1, 1, 4,null));
    if (com.melvitro.dto.base.DtoKeyHolder.getInstance().getMapParentForeign("PatientDmgDto.Pk") == null)
      PatientDmgDtoHandle.initDtoKeyHolder();
  }

  /**
   * On deserialization the key definitions are registered again in the receiving process's
   * DtoKeyHolder.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
  {
    initDtoKeyHolder();
  }

  /**
   * Pk gets a fresh GUID and patientdmgPk stays null, so an insert later copies it from the
   * parent; the other slots get placeholder strings equal to their field names.
   */
  static public void setDtoDefValues(InsurancePlanDto dto) throws Exception
  {
    dto.setDtoValueFast(0,com.melvitro.dto.base.Utilities.generateGUID(new Object()));
    dto.setDtoValueFast(1,null);
    dto.setDtoValueFast(2,"codeValue");
    dto.setDtoValueFast(3,"codingSchemeDesignator");
    dto.setDtoValueFast(4,"codingSchemeVersion");
    dto.setDtoValueFast(5,"codeMeaning");
  }

  /**
   * The new DTO is also stored in the inherited dto field.
   */
  public com.melvitro.dto.base.DtoBase getNewDto() throws Exception {
    dto = new InsurancePlanDto();
    return dto;
  }

  /**
   * Each call passes a new empty map, so the parent lookup in _insert misses and falls back to
   * getParentDto.
   */
  public void insert(com.melvitro.dto.db.DBConnect dbconn, com.melvitro.dto.base.DtoBase dto, com.melvitro.dto.base.FastVecInt dtoHandles, com.melvitro.dto.base.DTOBaseHandle baseHandles[]) throws Exception {_insert(dbconn, dto, dtoHandles, baseHandles,new HashMap());}

  public void insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn, com.melvitro.dto.base.DtoBase dto, com.melvitro.dto.base.FastVecInt dtoHandles, com.melvitro.dto.base.DTOBaseHandle baseHandles[]) throws Exception {_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles,new HashMap());}

  public void _insert(com.melvitro.dto.db.DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, com.melvitro.dto.base.FastVecInt dtoHandles, com.melvitro.dto.base.DTOBaseHandle baseHandles[], HashMap map) throws Exception{
    InsurancePlanDto dto = (InsurancePlanDto)dtoB;

    if (dtoHandles.contains(2)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-_insert at:" + "InsurancePlanDto");
      java.sql.PreparedStatement sql;
      // A null primary key slot gets a GUID; a non-null one is kept as is.
      for (int i=0; i<pKIndexes.length; i++)
      {
        if (dto.getDtoValue(pKIndexes[i]) == null)
        {
          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
          dto.setDtoValueFast(pKIndexes[i], com.melvitro.dto.base.Utilities.generateGUID(new Object()));
        }
      }
      // A null foreign slot is filled from the parent: first the map entry under the holder's DTO
      // name, else getParentDto; no parent, or a parent whose key slot is null, throws before any
      // SQL runs.
      for (int i=0; i<vecForeign.size(); i++)
      {
        com.melvitro.dto.base.ForeignHolder foreignHolder = (com.melvitro.dto.base.ForeignHolder)vecForeign.elementAt(i);
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
        {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
          fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
          com.melvitro.dto.base.DtoBase parent = (com.melvitro.dto.base.DtoBase) map.get(foreignHolder.getDtoName());
          if (parent == null)
          {
            fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }
          if (parent == null)
            throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");

          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
          if (objForeign == null)
            throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
          dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
        }
      }
      // The flags are cleared before the insert; createInsertSql gets only the values and field
      // definitions, not the flags.
      dto.setAllModifiedFields(false);
      // The DTO is put in the map under its name so that a later handle given the same map can
      // copy this DTO's key.
      map.put("InsurancePlanDto",dto);
      sql = createInsertSql(dbconn, dto.getValues(),getFields());
      dbconn.executeInsertUpdate(sql);
      // Removal comes after the statement runs, so if executeInsertUpdate throws, 2 stays in
      // dtoHandles.
      dtoHandles.remove(2);
      fine("SQL-Execute: InsurancePlanDto._insert in > " + (System.currentTimeMillis() - stop));

    }
  }

  public void _insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, com.melvitro.dto.base.FastVecInt dtoHandles, com.melvitro.dto.base.DTOBaseHandle baseHandles[], HashMap map) throws Exception{
    InsurancePlanDto dto = (InsurancePlanDto)dtoB;

    if (dtoHandles.contains(2)) {
      long stop = System.currentTimeMillis();
      // Starts as an update and switches to insert when any key slot is null or holds a
      // PreferedInsertPkValue. Example: Pk null gets a GUID and is inserted; Pk "abc" takes the
      // update path.
      boolean isUpdate = true;
      fine("Start SQL-_insertOrUpdate at:" + "InsurancePlanDto");
      java.sql.PreparedStatement sql;
      for (int i=0; i<pKIndexes.length; i++)
      {
        Object pkObj = dto.getDtoValue(pKIndexes[i]);
        if ((pkObj == null) || (pkObj instanceof com.melvitro.dto.base.PreferedInsertPkValue))
        {
          if (pkObj == null)
          {
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
            dto.setDtoValueFast(pKIndexes[i], com.melvitro.dto.base.Utilities.generateGUID(new Object()));
          }
          else
          {
            fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
            // The marker object is replaced by the key value it carries, from getPkFor.
            dto.setDtoValueFast(pKIndexes[i], ((com.melvitro.dto.base.PreferedInsertPkValue)pkObj).getPkFor());
          }
          isUpdate = false;
        }
      }
      for (int i=0; i<vecForeign.size(); i++)
      {
        com.melvitro.dto.base.ForeignHolder foreignHolder = (com.melvitro.dto.base.ForeignHolder)vecForeign.elementAt(i);
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
        {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
          fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
          com.melvitro.dto.base.DtoBase parent = (com.melvitro.dto.base.DtoBase) map.get(foreignHolder.getDtoName());
          if (parent == null)
          {
            fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }
          if (parent == null)
            throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");

          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
          if (objForeign == null)
            throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
          dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
        }
      }
      map.put("InsurancePlanDto",dto);

      if (isUpdate) {		// use update
        // An update runs only when keys are non-null and some flag is set; otherwise the handle is
        // removed with no SQL, so an unchanged DTO is skipped silently.
        if (areKeysNotNull(dto.getValues(),"InsurancePlanDto") && dto.isDtoModified())
        {
          sql = createUpdateSql(dbconn, dto.getValues(),getFields(),dto.getAllModifiedFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(2);
        }
        else{
          fine("No "+ "InsurancePlanDto" + ".update "+"  Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(2);
        }
      }else{		// use insert
        // Same insert steps as in _insert.
        dto.setAllModifiedFields(false);
        sql = createInsertSql(dbconn, dto.getValues(),getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(2);
      }
      fine("SQL-Execute: InsurancePlanDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));

    }
  }

  public void updateWithPk(com.melvitro.dto.db.DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, com.melvitro.dto.base.FastVecInt dtoHandles, com.melvitro.dto.base.DTOBaseHandle baseHandles[]) throws Exception{
    InsurancePlanDto dto = (InsurancePlanDto)dtoB;

    if (dtoHandles.contains(2)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:" + "InsurancePlanDto");
      java.sql.PreparedStatement sql;
      // No key is generated here, so a null Pk skips the update but still removes the handle.
      if (arePrimaryKeysNotNull(dto.getValues(),"InsurancePlanDto") && dto.isDtoModified())
      {
        sql = createUpdateSql(dbconn, dto.getValues(),getFields(),dto.getAllModifiedFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(2);
        fine("SQL-Execute: InsurancePlanDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
      }
      else{
        fine("No "+ "InsurancePlanDto"+ ".updateWithPk "+"  Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(2);
      }
    }
  }

  public void deleteWithPk(com.melvitro.dto.db.DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, com.melvitro.dto.base.FastVecInt dtoHandles, com.melvitro.dto.base.DTOBaseHandle baseHandles[]) throws Exception{
    InsurancePlanDto dto = (InsurancePlanDto)dtoB;

    if (dtoHandles.contains(2)) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:" + "InsurancePlanDto");
      java.sql.PreparedStatement sql;
      // With a null primary key nothing is deleted, yet the handle is removed all the same.
      if (!arePrimaryKeysNotNull(dto.getValues(),"InsurancePlanDto"))
	  {
        fine("No "+ "InsurancePlanDto" + ".deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(2);
	  }
      else{
        sql = createDeleteSql(dbconn, dto.getValues(),getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(2);
        fine("SQL-Execute: InsurancePlanDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
      }
	}
  }

  /**
   * Fills the defaults and appends this DTO's name to vec.
   */
  public void fillAllDefault(InsurancePlanDto dto,Vector vec) throws Exception
  {
    setDtoDefValues(dto);
    vec.add("InsurancePlanDto");
  }

}
