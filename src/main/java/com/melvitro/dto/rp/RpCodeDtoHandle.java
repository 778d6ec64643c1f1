/*
 * Maps RpCodeDto onto table columns that share the RPC prefix and runs its SQL writes. The
 * constructor declares seven column definitions, slot 0 as the primary key and one foreign link to
 * RpDto, then registers the keys in the shared DtoKeyHolder. Each write method acts only while 35
 * is in dtoHandles and removes 35 once it has handled the DTO, so a repeat call with the same set
 * does nothing. The insert paths first fill empty keys, generating a GUID for the primary key and
 * copying the foreign key from the parent found in map or through getParentDto. They then record
 * this DTO in map under its name.
 */
package com.melvitro.dto.rp;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;

import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

public class RpCodeDtoHandle extends DTOBaseHandle
{
     /**
      * Gives a fresh handle of this type; its constructor repeats the key registration.
      */
     public DTOBaseHandle getNewHandle()
     {
        return new RpCodeDtoHandle();
     }

      /**
       * Field order here must match the slot constants in RpCodeDto, because values are written to
       * SQL by these positions. new int[]{0} makes slot 0, Pk, the only primary key.
       */
      public RpCodeDtoHandle()
      {
             super("RpCodeDto", "com.melvitro.dto.rp", "RPC", "****** Desc 111 ******", 35, new Object[]
              {
                          new DTOFieldDef( "Pk", "RPC_CPK", "java.lang.String", "char", 32, 0, "", "", true,"","desc",""
                      , false ,  1 ,"RPC", -1,1,0,null )
                         , new DTOFieldDef( "RpPk", "RPC_CP5", "java.lang.String", "char", 32, 1, "", ""
                      , false , "RpDto.Pk" ,"desc","", true ,  1 ,"RPC", -1,1,4,null )
                         , new DTOFieldDef( "CodeValue", "RPC_CP1", "java.lang.String", "varchar", 128, 2, "", "8,100,"
                      , false , "" ,"desc","", false ,  1 ,"RPC", -1,1,0,null )
                         , new DTOFieldDef( "CodingSchemeDesignator", "RPC_CP2", "java.lang.String", "varchar", 128, 3, "", "8,102,"
                      , false , "" ,"desc","", false ,  1 ,"RPC", -1,1,0,null )
                         , new DTOFieldDef( "CodingSchemeVersion", "RPC_CP3", "java.lang.String", "varchar", 32, 4, "", "8,103,"
                      , false , "" ,"desc","", false ,  1 ,"RPC", -1,1,0,null )
                         , new DTOFieldDef( "CodeMeaning", "RPC_CP4", "java.lang.String", "varchar", 128, 5, "", "8,104,"
                      , false , "" ,"desc","", false ,  1 ,"RPC", -1,1,0,null )
                         , new DTOFieldDef( "relationType", "RPC_RT", "java.lang.String", "varchar", 128, 6, "", ""
                      , false , "" ,"desc","", false ,  1 ,"RPC", -1,1,0,null )

                         }, new int[]{0});


                  // The mapEquals key keeps vecForeign from getting a second entry for the RpDto
                  // link. _insert and _insertOrUpdate walk vecForeign to fill empty foreign keys.
                  if(!mapEquals.containsKey("1RpDto0"))
                  {
                        vecForeign.addElement(new ForeignHolder("RpDto", 0, 1, 34));
                        mapEquals.put("1RpDto0", "");
                  }

                  
                  // Runs on every construction; the registration goes to a process-wide singleton.
                  initDtoKeyHolder();
      }

        /**
         * Registers Pk as the primary key and RpPk as a foreign key to RpDto.Pk. These definitions
         * repeat the constructor's and must change with them. If no parent entry for RpDto.Pk
         * exists yet, RpDtoHandle registers its own keys so the link has a target.
         */
        public static void initDtoKeyHolder()
       {
             DtoKeyHolder.getInstance().addPrimary("RpCodeDto"
                    , new DTOFieldDef( "Pk", "RPC_CPK", "java.lang.String", "char", 32, 0, "", "", true,"","desc",""
                  , false ,  1 ,"RPC", -1,1,0,null ));
             DtoKeyHolder.getInstance().addForeign("RpCodeDto"
                   , new DTOFieldDef( "RpPk", "RPC_CP5", "java.lang.String", "char", 32, 1, "", ""
                  , false , "RpDto.Pk" ,"desc","", true ,  1 ,"RPC", -1,1,4,null ));
             if(DtoKeyHolder.getInstance().getMapParentForeign("RpDto.Pk")  == null)
                 RpDtoHandle.initDtoKeyHolder();
       }

       /**
        * Java deserialization calls this hook, so a handle read from a stream re-registers its
        * keys in the receiving process's DtoKeyHolder.
        */
       private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
                                                              ClassNotFoundException
      {
           initDtoKeyHolder();
      }

       /**
        * Fills a DTO for a new row: a fresh GUID as Pk, no parent key yet, and each text field set
        * to its own field name as placeholder text.
        */
       public static void setDtoDefValues(RpCodeDto dto) throws Exception
       {
                dto.setDtoValueFast(RpCodeDto.Pk,Utilities.generateGUID(new Object()));
                dto.setDtoValueFast(RpCodeDto.RpPk,null);
                dto.setDtoValueFast(RpCodeDto.CodeValue,"codeValue");
                dto.setDtoValueFast(RpCodeDto.CodingSchemeDesignator,"codingSchemeDesignator");
                dto.setDtoValueFast(RpCodeDto.CodingSchemeVersion,"codingSchemeVersion");
                dto.setDtoValueFast(RpCodeDto.CodeMeaning,"codeMeaning");
                dto.setDtoValueFast(RpCodeDto.RelationType,"relationType");
       }

      /**
       * Also keeps the new DTO in the inherited dto field.
       */
      public com.melvitro.dto.base.DtoBase getNewDto() throws Exception
      {
        dto = new RpCodeDto();
        return dto;
      }


     /**
      * public void insert(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      * \brief: creates and enxecutes an INSERT sql statement
      */
      public void insert(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      {
             _insert(dbconn, dto,dtoHandles,baseHandles, new HashMap<String, com.melvitro.dto.base.DtoBase>());
      }

     /**
      * public void insertOrUpdate(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      * \brief: creates and enxecutes an INSERT or UPDATE sql statement
      */
      public void insertOrUpdate(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      {
             _insertOrUpdate(dbconn, dto,dtoHandles,baseHandles, new HashMap<String, com.melvitro.dto.base.DtoBase>());
      }

     /**
      * public void _insert(DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, java.util.HashMap map ) throws Exception
      * \brief: creates and enxecutes an INSERT sql statement for RpCodeDto
      * \param dbconn      <- DBConnect
      * \param dto         <- DtoBase
      * \param dtoHandles  <- FastVecInt
      * \param baseHandles <- DTOBaseHandle[]
      * \param map         <- HashMap
      */
      public void _insert(DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, java.util.HashMap map ) throws Exception
      {
             RpCodeDto dto = (RpCodeDto)dtoB;
            // 35 in dtoHandles marks this DTO as still pending; without it the call does nothing.
            if(dtoHandles.contains(35))
            {
               // stop holds the start time; the last log line prints the elapsed milliseconds.
               long stop = System.currentTimeMillis();
               fine("Start SQL-_insert at:RpCodeDto");

               for(int i=0;i<pKIndexes.length;++i)
                {
                  // Only null keys are generated and existing keys are kept. For example, a new
                  // DTO with Pk null gets a GUID before the INSERT is built.
                  if(dto.getDtoValue(pKIndexes[i]) == null)
                  {
                      fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                      dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
                  }
                }


              //************************** Handle the ForeignKeys *****************************
              for(int i=0;i<vecForeign.size();++i)
              {
                  DtoBase parent = null;
                  ForeignHolder foreignHolder = (ForeignHolder ) vecForeign.elementAt(i);

                 // A foreign key that is already set is left alone. A null one is copied from the
                 // parent's key slot, looked up first in map, where an earlier insert in the same
                 // pass stored its DTO, and then through the DTO's own parent link. If no parent
                 // is found, or the parent's key is null, an Exception stops the insert before any
                 // SQL runs.
                 if(dto.getDtoValue( foreignHolder.getMyIndex() ) == null)
                 {
                     fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                     fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >"
                         + foreignHolder.getParentIndex());

                     parent = (DtoBase) map.get(foreignHolder.getDtoName());
                     if (parent == null)
                     {
                            //try to get parent file DtoBase
                         fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >"
                         + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                         parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                     }

                     if (parent == null)
                         throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");

                     Object objForeign =  parent.getValues()[foreignHolder.getParentIndex()];

                     if(objForeign == null)
                      throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex()
                                               + " for this ForeignKey is empty"       );

                     dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                 }
              }


             // Flags are cleared because the INSERT writes every column. map.put makes this DTO
             // available as a parent to later inserts in the same pass. If executeInsertUpdate
             // throws, 35 stays in dtoHandles.
             dto.setAllModifiedFields(false);
             map.put("RpCodeDto" , dto);
             PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),this.getFields());
             dbconn.executeInsertUpdate(sql);
             dtoHandles.remove(35);
             fine("SQL-Execute: RpCodeDto._insert in > " + (System.currentTimeMillis() - stop));
            }
      }


      /**
       * Chooses UPDATE or INSERT from the primary keys alone. A null key gets a GUID and a
       * PreferedInsertPkValue is replaced by its getPkFor() value; either case forces an INSERT.
       * For example, Pk 'x1' with a changed CodeMeaning leads to an UPDATE, while Pk null leads to
       * an INSERT with a new GUID.
       */
      public void _insertOrUpdate(DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, java.util.HashMap map ) throws Exception
      {
             RpCodeDto dto = (RpCodeDto)dtoB;
            if(dtoHandles.contains(35))
            {
               long stop = System.currentTimeMillis();
               boolean update = true;
               fine("Start SQL-_insertOrUpdate at:RpCodeDto");

               for(int i=0;i<pKIndexes.length;++i)
                {
                  Object pkObj = dto.getDtoValue(pKIndexes[i]);
                  if(pkObj == null || (pkObj instanceof PreferedInsertPkValue))
                  {
                      if(pkObj == null)
                       {
                          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                          dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
                       }
                      else
                       {
                          fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                          dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
                       }

                      update = false;
                  }

                }


              //************************** Handle the ForeignKeys *****************************
              for(int i=0;i<vecForeign.size();++i)
              {
                  DtoBase parent = null;
                  ForeignHolder foreignHolder = (ForeignHolder ) vecForeign.elementAt(i);

                 if(dto.getDtoValue( foreignHolder.getMyIndex() ) == null)
                 {
                     fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                     fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >"
                         + foreignHolder.getParentIndex());

                     parent = (DtoBase) map.get(foreignHolder.getDtoName());
                     if (parent == null)
                     {
                            //try to get parent file DtoBase
                         fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >"
                         + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                         parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                     }

                     if (parent == null)
                         throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");

                     Object objForeign =  parent.getValues()[foreignHolder.getParentIndex()];

                     if(objForeign == null)
                      throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex()
                                               + " for this ForeignKey is empty"       );

                     dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                 }
              }


                  PreparedStatement sql = null;
                  // The DTO goes into map before either branch, so children can find it even when
                  // no statement runs.
                  map.put("RpCodeDto" , dto);
                  if(update)
                  {
                    // An UPDATE runs only if areKeysNotNull accepts the values and some field is
                    // flagged modified. The flags go to createUpdateSql and are not cleared
                    // afterwards. Otherwise the DTO leaves dtoHandles without any SQL.
                    if(areKeysNotNull(dto.getValues(), "RpCodeDto") && dto.isDtoModified())
                    {
                      sql = createUpdateSql(dbconn, dto.getValues(), this.getFields(),dto.getAllModifiedFields());
                      dbconn.executeInsertUpdate(sql);
                      dtoHandles.remove(35);
                    }
                   else
                    {
                      fine("No RpCodeDto.update  "+ " Dto Primary or Foreign null or DTO has not been modified."
                                   + "  and remove Dto from vecDtoHandles !!!! ");
                      dtoHandles.remove(35);
                    }
                  }
                  else
                  {
                     dto.setAllModifiedFields(false);
                     sql = createInsertSql(dbconn,dto.getValues(),this.getFields());
                     dbconn.executeInsertUpdate(sql);
                     dtoHandles.remove(35);
                  }

             fine("SQL-Execute: RpCodeDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
            }
      }

      /**
      * public void updateWithPk(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      * \brief: creates and enxecutes an UPDATE with Primary keys sql statement
      */
      public void updateWithPk(DBConnect dbconn,DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      {
             RpCodeDto dto = (RpCodeDto)dtoB;
            if(dtoHandles.contains(35))
            {
               long stop = System.currentTimeMillis();
               fine("Start SQL-updateWithPk at:RpCodeDto");

              if(arePrimaryKeysNotNull(dto.getValues(), "RpCodeDto") && dto.isDtoModified())
              {
                       PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),this.getFields(),dto.getAllModifiedFields());
                       dbconn.executeInsertUpdate(sql);
                       dtoHandles.remove(35);
                       fine("SQL-Execute: RpCodeDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
              }
              else
              {
                fine("No RpCodeDto.updateWithPk  "+ " Dto Primary or Foreign null or DTO has not been modified."
                                   + "  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(35);
              }
            }
      }

     /**
      * public void deleteWithPk(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      * \brief: creates and enxecutes an DELETE with Primary keys sql statement
      **/
      public void deleteWithPk(DBConnect dbconn,DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
      {
             RpCodeDto dto = (RpCodeDto)dtoB;
            if(dtoHandles.contains(35))
            {
               long stop = System.currentTimeMillis();
               fine("Start SQL-deleteWithPk at:RpCodeDto");

              if(!arePrimaryKeysNotNull(dto.getValues(), "RpCodeDto"))
              {
                   fine("No RpCodeDto.deleteWithPk"+ " Dto Primary null "
                                  + " and remove Dto from vecDtoHandles !!!! ");
                   dtoHandles.remove(35);
              }
              else
              {
                     PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),this.getFields());
                     dbconn.executeInsertUpdate(sql);
                     dtoHandles.remove(35);
                     fine("SQL-Execute: RpCodeDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
              }
            }
     }

       /**
        * Sets the default values and appends this DTO's name to vec.
        */
       public void fillAllDefault(RpCodeDto dto,Vector vec) throws Exception
      {
         setDtoDefValues(dto);
         vec.add("RpCodeDto");
      }


}
