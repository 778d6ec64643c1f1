/*
 * Maps LanguageDto onto the LANGU table and runs the SQL that saves, updates or deletes one row of
 * it. The constructor registers the six column definitions, the primary key at index 0, and a
 * foreign link from patientdmgPk to PatientDmgDto.Pk, then fills the shared DtoKeyHolder. Each
 * write method acts only while 3, the dictionary index of LanguageDto, is still in dtoHandles, and
 * removes it afterwards. Before an insert, missing keys are filled in: a new GUID for the primary
 * key, and the parent's primary key for the foreign key, taken from refMap or from the DTO's
 * parent. refMap carries DTOs already saved in the same pass, keyed by DTO name, so that children
 * can read their parent's key from it.
 */
package com.melvitro.dto.patient;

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

public class LanguageDtoHandle extends DTOBaseHandle
{
  public DTOBaseHandle getNewHandle()
  {
    return new LanguageDtoHandle();
  }

  public  LanguageDtoHandle()
  {
    // Each DTOFieldDef pairs a field with its LANGU column, its Java and SQL type, its length and
    // its index in LanguageDto.values; the patientdmgPk entry names PatientDmgDto.Pk as its
    // target. The trailing array marks index 0 as the only primary-key field.
    super("LanguageDto"
    ,"com.melvitro.dto.patient"
    ,"LANGU"
    ,"****** Desc 111 ******"
    ,3
    ,new Object[] {
      new DTOFieldDef("Pk","LANGU_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"LANGU",-1,1,0,null)
      ,new DTOFieldDef("patientdmgPk","LANGU_P5","java.lang.String","char",32,1,"","",false,"PatientDmgDto.Pk","desc","",true,1,"LANGU",-1,1,4,null)
      ,new DTOFieldDef("CodeValue","LANGU_P1","java.lang.String","varchar",128,2,"","8,100,",false,"","desc","",true,1,"LANGU",-1,1,0,null)
      ,new DTOFieldDef("CodingSchemeDesignator","LANGU_P2","java.lang.String","varchar",128,3,"","8,102,",false,"","desc","",false,1,"LANGU",-1,1,0,null)
      ,new DTOFieldDef("CodingSchemeVersion","LANGU_P3","java.lang.String","varchar",32,4,"","8,103,",false,"","desc","",false,1,"LANGU",-1,1,0,null)
      ,new DTOFieldDef("CodeMeaning","LANGU_P4","java.lang.String","varchar",128,5,"","8,104,",false,"","desc","",false,1,"LANGU",-1,1,0,null)
    }
    , new int[] {0});

    // The mapEquals entry stops a second ForeignHolder for the same PatientDmgDto link from being
    // added to vecForeign, which the save methods walk to resolve foreign keys.
    if(!mapEquals.containsKey("1PatientDmgDto0")){
      vecForeign.addElement(new ForeignHolder("PatientDmgDto",0,1,1));
      mapEquals.put("1PatientDmgDto0","");
    }

    // Re-registers the key definitions on every construction, so DtoKeyHolder knows the
    // LanguageDto keys whenever a handle exists.
    initDtoKeyHolder();
  }

  /**
   * Registers the primary and foreign key of LanguageDto in the DtoKeyHolder singleton. It
   * initializes PatientDmgDtoHandle's keys when PatientDmgDto.Pk has no parent-foreign mapping
   * yet, so the foreign key always has a registered target.
   */
  public static void initDtoKeyHolder()
  {
    DtoKeyHolder.getInstance().addPrimary("LanguageDto"
    ,new DTOFieldDef("Pk","LANGU_PK","java.lang.String","char",32,LanguageDto.Pk,"","",true,"","desc","",false,1,"LANGU",-1,1,0,null));

    DtoKeyHolder.getInstance().addForeign("LanguageDto"
    ,new DTOFieldDef("patientdmgPk","LANGU_P5","java.lang.String","char",32,LanguageDto.PatientdmgPk,"","",false,"PatientDmgDto.Pk","desc","",true,1,"LANGU",-1,1,4,null));

    if(DtoKeyHolder.getInstance().getMapParentForeign("PatientDmgDto.Pk") == null)
    {
      com.melvitro.dto.patient.PatientDmgDtoHandle.initDtoKeyHolder();
    }
  }

  // after deserialization the key holder must be filled up again
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    initDtoKeyHolder();
  }

  /**
   * Gives a new row a fresh GUID primary key and placeholder text in the four code fields. The
   * foreign key stays null so that _insert copies it from the parent DTO.
   */
  public static void setDtoDefValues(LanguageDto dto) throws Exception
  {
    dto.setDtoValueFast(LanguageDto.Pk,Utilities.generateGUID(new Object()));
    dto.setDtoValueFast(LanguageDto.PatientdmgPk,null);
    dto.setDtoValueFast(LanguageDto.CodeValue,"codeValue");
    dto.setDtoValueFast(LanguageDto.CodingSchemeDesignator,"codingSchemeDesignator");
    dto.setDtoValueFast(LanguageDto.CodingSchemeVersion,"codingSchemeVersion");
    dto.setDtoValueFast(LanguageDto.CodeMeaning,"codeMeaning");
  }

  /**
   * The new DTO is stored in the handle's dto field as well as returned.
   */
  public com.melvitro.dto.base.DtoBase getNewDto() throws Exception
  {
    dto = new LanguageDto();
    return dto;
  }

  public void insert(DBConnect dbconn
    , DtoBase dto
    , FastVecInt dtoHandles
    ,DTOBaseHandle[] baseHandles) throws Exception
  {
    // Starts with an empty refMap, so the foreign key can only come from dto.getParentDto on this
    // call.
    _insert(dbconn,dto,dtoHandles,baseHandles,new HashMap());
  }

  public void insertOrUpdate(DBConnect dbconn
    , DtoBase dto
    , FastVecInt dtoHandles
    ,DTOBaseHandle[] baseHandles) throws Exception
  {
    _insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new HashMap());
  }

  public void _insert(DBConnect dbconn
  , DtoBase dto
  , FastVecInt dtoHandles
  ,DTOBaseHandle[] baseHandles
  ,HashMap refMap) throws Exception
  {
    LanguageDto LanguageDtoParam = (LanguageDto)dto;
    // Skips the DTO if 3 was never requested or was already removed by an earlier write in this
    // pass.
    if(!dtoHandles.contains(3)){return;}
    long stop = System.currentTimeMillis();
    fine("Start SQL-_insert at:LanguageDto");

    Object obj;
    ForeignHolder foreignHolder;
    PreparedStatement sql;
    // Any null primary-key slot gets a newly generated GUID, so the insert never runs with an
    // empty key.
    for(int i=0;i<pKIndexes.length;i++)
    {
      obj = dto.getDtoValue(pKIndexes[i]);
      if(obj == null)
      {
        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
        dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
      }
    }

    // A null foreign key is copied from the parent's primary key. The parent is looked up by name
    // in refMap first, and through dto.getParentDto otherwise; the method throws if no parent is
    // found or the parent's key is null. Example: patientdmgPk is null and refMap holds a
    // PatientDmgDto whose key is "k1", so patientdmgPk becomes "k1".
    for(int i=0;i<vecForeign.size();i++)
    {
      foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
      obj = dto.getDtoValue(foreignHolder.getMyIndex());
      if(obj == null)
      {
        fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
        fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
        DtoBase objForeign;
        objForeign = (DtoBase)refMap.get(foreignHolder.getDtoName());
        if(objForeign == null)
        {
          fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
          objForeign = dto.getParentDto(foreignHolder.getDtoDictIndex());
        }

        if(objForeign==null){ throw new Exception("ParentDTO ("+foreignHolder.getDtoName()
          +") not found. ");}

        obj = objForeign.getValues()[foreignHolder.getParentIndex()];

        if(obj == null){ throw new Exception("ParentDTO ("+foreignHolder.getDtoName()
          +") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");}
        dto.setDtoValueFast(foreignHolder.getMyIndex(),obj);
      }
    }

    // Modified flags are cleared because the insert writes every value, not only the changed ones.
    dto.setAllModifiedFields(false);

    // The DTO is registered before its SQL runs, so children processed later with the same refMap
    // can copy its key.
    refMap.put("LanguageDto",dto);

    sql = createInsertSql(dbconn,dto.getValues(),getFields());
    dbconn.executeInsertUpdate(sql);
    // Removal happens only after the insert succeeds; if executeInsertUpdate throws, 3 stays in
    // dtoHandles.
    dtoHandles.remove(3);
    fine("SQL-Execute: LanguageDto._insert in > "+(System.currentTimeMillis()-stop));
  }

  public void _insertOrUpdate(DBConnect dbconn
  , DtoBase dto
  , FastVecInt dtoHandles
  ,DTOBaseHandle[] baseHandles
  ,HashMap refMap) throws Exception
  {
    LanguageDto LanguageDtoParam = (LanguageDto)dto;
    if(!dtoHandles.contains(3)){return;}
    long stop = System.currentTimeMillis();
    // Stays true only while every primary-key slot already holds a plain value; any generated or
    // preferred key switches the method to an insert.
    boolean isUpdate = true;

    fine("Start SQL-_insertOrUpdate at:LanguageDto");

    Object obj;
    ForeignHolder foreignHolder;
    PreparedStatement sql;
    for(int i=0;i<pKIndexes.length;i++)
    {
      obj = dto.getDtoValue(pKIndexes[i]);
      // A PreferedInsertPkValue is replaced by the value from getPkFor and forces an insert.
      // Example: Pk null gets a GUID and is inserted, while Pk "p1" stays on the update path.
      if( (obj == null)
        ||(obj instanceof PreferedInsertPkValue) )
      {
        if(obj == null)
        {
          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
          dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
        } else{
          fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
          dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)obj).getPkFor());
        }
        isUpdate = false;
      }
    }

    for(int i=0;i<vecForeign.size();i++)
    {
      foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
      obj = dto.getDtoValue(foreignHolder.getMyIndex());
      if(obj == null)
      {
        fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
        fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
        DtoBase objForeign;
        objForeign = (DtoBase)refMap.get(foreignHolder.getDtoName());
        if(objForeign == null)
        {
          fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
          objForeign = dto.getParentDto(foreignHolder.getDtoDictIndex());
        }

        if(objForeign==null){ throw new Exception("ParentDTO ("+foreignHolder.getDtoName()
          +") not found. ");}

        obj = objForeign.getValues()[foreignHolder.getParentIndex()];

        if(obj == null){ throw new Exception("ParentDTO ("+foreignHolder.getDtoName()
          +") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");}
        dto.setDtoValueFast(foreignHolder.getMyIndex(),obj);
      }
    }

    refMap.put("LanguageDto",dto);

    if(isUpdate)
    {
      // An update runs only when areKeysNotNull passes and some field was modified; otherwise the
      // DTO is dropped from dtoHandles without any SQL.
      if(areKeysNotNull(dto.getValues(),"LanguageDto")
         && dto.isDtoModified())
      {
        sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(3);
      } else
      {
        fine("No LanguageDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(3);
      }
    } else{
      // The insert branch matches _insert: flags are cleared and all values are written.
      dto.setAllModifiedFields(false);

      sql = createInsertSql(dbconn,dto.getValues(),getFields());
      dbconn.executeInsertUpdate(sql);
      dtoHandles.remove(3);
    }
    fine("SQL-Execute: LanguageDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
  }

  public void updateWithPk(DBConnect dbconn
    , DtoBase dto
    , FastVecInt dtoHandles
    ,DTOBaseHandle[] baseHandles) throws Exception
  {
    LanguageDto LanguageDtoParam = (LanguageDto)dto;
    if(!dtoHandles.contains(3)){return;}
    long stop = System.currentTimeMillis();
    fine("Start SQL-updateWithPk at:LanguageDto");

    PreparedStatement sql;

    // An update needs non-null primary keys and at least one modified field; in either other case
    // the DTO is removed from dtoHandles without running SQL.
    if(arePrimaryKeysNotNull(dto.getValues(),"LanguageDto")
       && dto.isDtoModified())
    {
      sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
      dbconn.executeInsertUpdate(sql);
      dtoHandles.remove(3);
      fine("SQL-Execute: LanguageDto.updateWithPk in > "+(System.currentTimeMillis()-stop));
    } else
    {
      fine("No LanguageDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
      dtoHandles.remove(3);
    }
  }

  public void deleteWithPk(DBConnect dbconn
    , DtoBase dto
    , FastVecInt dtoHandles
    ,DTOBaseHandle[] baseHandles) throws Exception
  {
    LanguageDto LanguageDtoParam = (LanguageDto)dto;
    if(!dtoHandles.contains(3)){return;}
    long stop = System.currentTimeMillis();
    fine("Start SQL-deleteWithPk at:LanguageDto");

    PreparedStatement sql;
    // A delete without a primary key runs no SQL, but the DTO is still removed from dtoHandles.
    if(!arePrimaryKeysNotNull(dto.getValues(),"LanguageDto"))
    {
      fine("No LanguageDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
      dtoHandles.remove(3);
    } else{
      sql = createDeleteSql(dbconn,dto.getValues(),getFields());
      dbconn.executeInsertUpdate(sql);
      dtoHandles.remove(3);
      fine("SQL-Execute: LanguageDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
    }
  }

  /**
   * Fills the DTO with the defaults from setDtoDefValues and records its name in vecDtoHandles.
   */
  public void fillAllDefault(LanguageDto dto,Vector vecDtoHandles) throws Exception
  {
    setDtoDefValues(dto);
    vecDtoHandles.add("LanguageDto");
  }
}
