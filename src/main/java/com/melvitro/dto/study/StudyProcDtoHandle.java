/*
 * Describes the ST_PROC table for StudyProcDto and runs its SQL writes. The constructor passes the
 * six column definitions and the primary-key index list {0} to DTOBaseHandle, records one foreign
 * key to StudyDto, and registers key definitions with the shared DtoKeyHolder. Each write method
 * acts only while dtoHandles still holds 9, and removes 9 once it has handled the DTO, so one pass
 * over a handle set writes this DTO at most once. Inserts fill a missing primary key with a new
 * GUID. They copy a missing studyPk from the parent StudyDto, looked up first in the per-call map
 * and then through the DTO's own parent link.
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

public class StudyProcDtoHandle extends DTOBaseHandle
{

   /**
    * Works as a factory: each call yields a new handle that runs the full constructor, including
    * key registration.
    */
   public DTOBaseHandle getNewHandle()
   {
      return new StudyProcDtoHandle();
   }


   public StudyProcDtoHandle()
   {
      // Arguments in order: DTO class name, package, table, description, a short code, the field
      // definitions in value-array order (Pk at 0, studyPk at 1, then the four code fields), and
      // the primary-key index list {0}.
      super(
      "StudyProcDto",
      "com.melvitro.dto.study",
      "ST_PROC",
      "****** Desc 111 ******",
      (short)9,
      new Object[]{new DTOFieldDef("Pk","ST_PROC_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"ST_PROC",-1,1,0,null),
 new DTOFieldDef("studyPk","ST_PROC_P5","java.lang.String","char",32,1,"","",false,"StudyDto.Pk","desc","",true,1,"ST_PROC",-1,1,4,null),
 new DTOFieldDef("CodeValue","ST_PROC_P1","java.lang.String","varchar",128,2,"","8,100,",false,"","desc","",false,1,"ST_PROC",-1,1,0,null),
 new DTOFieldDef("CodingSchemeDesignator","ST_PROC_P2","java.lang.String","varchar",128,3,"","8,102,",false,"","desc","",false,1,"ST_PROC",-1,1,0,null),
 new DTOFieldDef("CodingSchemeVersion","ST_PROC_P3","java.lang.String","varchar",32,4,"","8,103,",false,"","desc","",false,1,"ST_PROC",-1,1,0,null),
 new DTOFieldDef("CodeMeaning","ST_PROC_P4","java.lang.String","varchar",128,5,"","8,104,",false,"","desc","",false,1,"ST_PROC",-1,1,0,null)},
      new int[]{0}
      );
      // register the foreign key to StudyDto only once
      if (!mapEquals.containsKey("1StudyDto0"))
      {
         // Child field index 1 is taken from parent StudyDto at index 0; StudyDto has dictionary index 4.
         // The _insert methods read this through getMyIndex, getDtoDictIndex and getParentIndex.
         vecForeign.addElement(new ForeignHolder("StudyDto",0,1,4));
         // The key joins child index 1, the parent name and parent index 0. The marker stops a
         // second identical ForeignHolder from being appended when this check runs again.
         mapEquals.put("1StudyDto0","");
      }

      // Runs on every construction, so the key registry holds this DTO's definitions before the
      // handle is used.
      initDtoKeyHolder();
   }


   /**
    * Registers the Pk column as primary and studyPk as foreign in the process-wide DtoKeyHolder
    * singleton. If nothing is registered yet for StudyDto.Pk, it also initialises StudyDtoHandle
    * so that the parent side of the link exists.
    */
   public static void initDtoKeyHolder()
   {
      DtoKeyHolder.getInstance().addPrimary("StudyProcDto", new DTOFieldDef("Pk","ST_PROC_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"ST_PROC",-1,1,0,null));
      DtoKeyHolder.getInstance().addForeign("StudyProcDto", new DTOFieldDef("studyPk","ST_PROC_P5","java.lang.String","char",32,1,"","",false,"StudyDto.Pk","desc","",true,1,"ST_PROC",-1,1,4,null));


      if (   DtoKeyHolder.getInstance().getMapParentForeign("StudyDto.Pk") == null)
         StudyDtoHandle.initDtoKeyHolder();
   }

   /**
    * Java calls this during deserialization, so a handle read from a stream re-registers its keys
    * in the receiving JVM's DtoKeyHolder.
    */
   private void readObject(ObjectInputStream in)
   throws IOException, ClassNotFoundException
   {
      initDtoKeyHolder();
   }

   /**
    * Gives a fresh GUID key and leaves studyPk null so that a later insert takes it from the
    * parent. The four code fields get placeholder text that matches their field names.
    */
   public static void setDtoDefValues(StudyProcDto dto) throws Exception
   {
    dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));
    dto.setDtoValueFast(1,null);
    dto.setDtoValueFast(2,"codeValue");
    dto.setDtoValueFast(3,"codingSchemeDesignator");
    dto.setDtoValueFast(4,"codingSchemeVersion");
    dto.setDtoValueFast(5,"codeMeaning");
   }

   public DtoBase getNewDto() throws Exception
   {
      // Kept in the inherited dto field as well as returned.
      dto = new StudyProcDto();
      return dto;
   }

   public void insert(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
   {
      // Each top-level call gets a new map. _insert records every DTO it writes there by name, so
      // foreign-key lookups later in the same call can find it.
      _insert(dbconn,dto,dtoHandles,baseHandles, new HashMap());
   }

   public void insertOrUpdate(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
   {
      // Same fresh-map pattern for the insert-or-update path.
      _insertOrUpdate(dbconn,dto,dtoHandles,baseHandles, new HashMap());
   }

    @Override
    public void _insert(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map) throws Exception
    {
       StudyProcDto dto = (StudyProcDto)dtoB;
       // Skips everything unless 9 is still pending, so a DTO already written in this pass is left
       // alone.
       if (dtoHandles.contains(9))
       {
       long stop = System.currentTimeMillis();
       fine("Start SQL-_insert at:StudyProcDto");
       // Generate automatic all primary keys
       for (int i = 0; i < pKIndexes.length; i++)
       {
          // Only null keys are replaced; a key set by the caller is inserted as given.
          if (dto.getDtoValue(pKIndexes[i]) == null)
          {
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
            dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
          }
       }

       // Now its the time for foreignKeys ;-)
       for (int i = 0; i < vecForeign.size(); i++)
       {
          ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          // Example: studyPk is null and the map holds a StudyDto whose values[0] is "abc". The
          // parent is found under "StudyDto", index 0 is read, and studyPk becomes "abc".
          if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
          {
             fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
             fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
             DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
             if (parent == null)
             {
                fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                // Falls back to the parent attached to this DTO, chosen by the holder's dictionary
                // index.
                parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
             }
             // Throws rather than insert a row whose studyPk is null.
             if (parent == null)
                throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");

             Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
             if (objForeign == null)
                throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
             dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
          }
       }
       // The modified flags are cleared before the insert, because the full value array is written
       // and the object starts unmodified afterwards.
       dto.setAllModifiedFields(false);
       // Registered before the SQL runs, so if the execute throws, the map still holds this DTO.
       map.put("StudyProcDto",dto);
       PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
       dbconn.executeInsertUpdate(sql);
       // 9 is removed only after the execute returns; on an exception it stays pending.
       dtoHandles.remove(9);

       fine("SQL-Execute: StudyProcDto._insert in > "+(System.currentTimeMillis()-stop));
       }
   }

    @Override
    public void _insertOrUpdate(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map) throws Exception
    {
       StudyProcDto dto = (StudyProcDto)dtoB;
       if (dtoHandles.contains(9))
       {
       long stop = System.currentTimeMillis();
       // Starts on the update path. Any primary key that is null or a PreferedInsertPkValue
       // switches it to an insert.
       boolean isUpdate = true;
       fine("Start SQL-_insertOrUpdate at:StudyProcDto");
       // Generate automatic all primary keys
       for (int i = 0; i < pKIndexes.length; i++)
       {
          Object pkObj = dto.getDtoValue(pKIndexes[i]);
          if (pkObj == null || pkObj instanceof PreferedInsertPkValue)
          {
             if (pkObj == null)
             {
                fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
             }
             else
             {
                fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                // The wrapper is replaced by the key it carries via getPkFor. This lets the caller
                // choose the inserted key while still forcing an insert.
                dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
             }

             isUpdate = false;
          }
       }

       // Now its the time for foreignKeys ;-)
       for (int i = 0; i < vecForeign.size(); i++)
       {
          ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
          {
             fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
             fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
             DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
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
       map.put("StudyProcDto",dto);
       if (isUpdate)
       {
          // An update needs every key non-null and at least one modified field. Only the modified
          // columns go into the SQL, through getAllModifiedFields.
          if (areKeysNotNull(dto.getValues(),"StudyProcDto") && dto.isDtoModified())
          {
             PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
             dbconn.executeInsertUpdate(sql);
             dtoHandles.remove(9);
          }
          else
          {
             // 9 is dropped in this branch too, so a keyless or unmodified DTO is skipped without
             // an error.
             fine("No StudyProcDto.update "+"  Dto Primary or Foreign null or DTO has not been modified."+ "  and remove Dto from vecDtoHandles !!!! ");
             dtoHandles.remove(9);
          }
       }
       else
       {
          dto.setAllModifiedFields(false);
          PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(9);
       }
       fine("SQL-Execute: StudyProcDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
       }
   }

   @Override
   public void updateWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
   {
      StudyProcDto dto = (StudyProcDto)dtoB;
      if (dtoHandles.contains(9))
      {
      long stop = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:StudyProcDto");
      // Uses arePrimaryKeysNotNull, not the areKeysNotNull check of _insertOrUpdate, and still
      // requires at least one modified field.
      if (!arePrimaryKeysNotNull(dto.getValues(),"StudyProcDto") || !dto.isDtoModified())
      {
         fine("No StudyProcDto.updateWithPk "+"  Dto Primary or Foreign null or DTO has not been modified."+ "  and remove Dto from vecDtoHandles !!!! ");
         dtoHandles.remove(9);
      }
      else
      {
         PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
         dbconn.executeInsertUpdate(sql);
         dtoHandles.remove(9);
         // Elapsed time is logged only when a statement actually ran.
         fine("SQL-Execute: StudyProcDto.updateWithPk in > "+(System.currentTimeMillis()-stop));
      }
      }
   }

   @Override
   public void deleteWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
   {
      StudyProcDto dto = (StudyProcDto)dtoB;
      if (dtoHandles.contains(9))
      {
      long stop = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:StudyProcDto");
      // Without a primary key no delete runs, but 9 is still removed.
      if (!arePrimaryKeysNotNull(dto.getValues(),"StudyProcDto"))
      {
         fine("No StudyProcDto.deleteWithPk "+"Dto Primary null"+"  and remove Dto from vecDtoHandles !!!! ");
         dtoHandles.remove(9);
      }
      else
      {
         PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
         dbconn.executeInsertUpdate(sql);
         dtoHandles.remove(9);
         fine("SQL-Execute: StudyProcDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
      }
      }
   }

   /**
    * Applies the defaults, then appends this DTO's name to vec.
    */
   public void fillAllDefault(StudyProcDto dto,Vector vec) throws Exception
   {
      setDtoDefValues(dto);
      vec.add("StudyProcDto");
   }

}
