/*
 * Persistence metadata and SQL steps for ConceptNameCodeSeqDto, mapped to table CONCNAM_SEQ with
 * Pk as its only primary key and instancePK as a foreign key to InstanceDto.Pk. Constructing a
 * handle registers the field definitions, the foreign link and the key registry entries. The
 * insert, insert-or-update, update and delete methods each run only while 20 is in the caller's
 * dtoHandles work list, and remove it when they finish. Before an insert, a missing primary key is
 * generated and a missing foreign key is copied from a parent DTO. The parent is found in the
 * shared map, where earlier inserts in the same pass put themselves, or else through getParentDto.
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

public class ConceptNameCodeSeqDtoHandle extends DTOBaseHandle
{

    /**
     * Gives a fresh handle, so each caller builds its own instance of the same metadata.
     */
    public DTOBaseHandle getNewHandle()
    {
        return new ConceptNameCodeSeqDtoHandle();
    }

    // Constructor
    public ConceptNameCodeSeqDtoHandle()
    {
        // The super call receives the DTO name, package, table CONCNAM_SEQ, dictionary index 20
        // and one definition per field in index order. The trailing {0} makes Pk the only primary
        // key, which is what the pKIndexes loops walk.
        super("ConceptNameCodeSeqDto","com.melvitro.dto.instance","CONCNAM_SEQ","****** Desc 111 ******",20,
        new Object[]
        {
            // Field Pk (int Pk=0 )
            new DTOFieldDef("Pk",
                "CONCNAM_SEQ_PK",
                "java.lang.String",
                "char",
                32,
                0,     
                "",
                "",
                true,
                "",
                "desc",
                "",
                false,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                0,
                null),     //tvec
            // Field InstancePK (int InstancePK=1 ,Parent-DTO InstanceDto) Index of Primary:0  
            new DTOFieldDef("instancePK",
                "CONCNAM_SEQ_P0",
                "java.lang.String",
                "char",
                32,
                1,     
                "",
                "",
                false,
                "InstanceDto.Pk",
                "desc",
                "",
                true,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                4,
                null),     //tvec
            // Field CodeValue (int CodeValue=2 )
            new DTOFieldDef("CodeValue",
                "CONCNAM_SEQ_P1",
                "java.lang.String",
                "varchar",
                128,
                2,     
                "",
                "8,100,",
                false,
                "",
                "desc",
                "",
                false,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                0,
                null),     //tvec
            // Field CodingSchemeDesignator (int CodingSchemeDesignator=3 )
            new DTOFieldDef("CodingSchemeDesignator",
                "CONCNAM_SEQ_P2",
                "java.lang.String",
                "varchar",
                128,
                3,     
                "",
                "8,102,",
                false,
                "",
                "desc",
                "",
                false,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                0,
                null),     //tvec
            // Field CodingSchemeVersion (int CodingSchemeVersion=4 )
            new DTOFieldDef("CodingSchemeVersion",
                "CONCNAM_SEQ_P3",
                "java.lang.String",
                "varchar",
                32,
                4,     
                "",
                "8,103,",
                false,
                "",
                "desc",
                "",
                false,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                0,
                null),     //tvec
            // Field CodeMeaning (int CodeMeaning=5 )
            new DTOFieldDef("CodeMeaning",
                "CONCNAM_SEQ_P4",
                "java.lang.String",
                "varchar",
                128,
                5,     
                "",
                "8,104,",
                false,
                "",
                "desc",
                "",
                false,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                0,
                null)     //tvec
        },new int[]{0});  //pkIndexes
        // The key check adds the InstanceDto foreign holder only when the map lacks its key, so
        // the same link is never listed twice in vecForeign.
        if (mapEquals.containsKey("1InstanceDto0")==false)
       	{
       	    vecForeign.addElement(new ForeignHolder("InstanceDto",0,1,19));
       	    mapEquals.put("1InstanceDto0","");
        }

        // The key registry is filled on every construction, so any handle brings the shared key
        // definitions into place.
        initDtoKeyHolder();
     }

    /**
     * Registers Pk as the primary key and instancePK as the foreign key of this DTO in the
     * DtoKeyHolder singleton, repeating the field definitions from the constructor; any change
     * there must be mirrored here.
     */
    public static void initDtoKeyHolder()
    {
        DtoKeyHolder.getInstance().addPrimary("ConceptNameCodeSeqDto",new DTOFieldDef("Pk",
                "CONCNAM_SEQ_PK",
                "java.lang.String",
                "char",
                32,
                0,     
                "",
                "",
                true,
                "",
                "desc",
                "",
                false,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                0,
                null));
        DtoKeyHolder.getInstance().addForeign("ConceptNameCodeSeqDto",new DTOFieldDef("instancePK",
                "CONCNAM_SEQ_P0",
                "java.lang.String",
                "char",
                32,
                1,     
                "",
                "",
                false,
                "InstanceDto.Pk",
                "desc",
                "",
                true,
                1,
                "CONCNAM_SEQ",
                -1,
                1,
                4,
                null));
        // The parent's key registration runs only when no mapping for InstanceDto.Pk exists yet,
        // so InstanceDto's keys are in place before this foreign key refers to them.
        if (DtoKeyHolder.getInstance().getMapParentForeign("InstanceDto.Pk")==null) InstanceDtoHandle.initDtoKeyHolder();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Registers the keys again when a handle is read from a stream, the same as the
        // constructor does.
        initDtoKeyHolder();
    }

    // Use this method while creating Dtos og this Handle
    public static void setDtoDefValues(ConceptNameCodeSeqDto dto) throws Exception
    {
        // A new GUID fills the primary key, and the foreign key is left null so that an insert
        // copies it from the parent InstanceDto. The other fields get fixed placeholder strings.
        dto.setDtoValueFast(   0,   Utilities.generateGUID(new Object()));
        dto.setDtoValueFast(   1,   null);
        dto.setDtoValueFast(   2,   "codeValue");
        dto.setDtoValueFast(   3,   "codingSchemeDesignator");
        dto.setDtoValueFast(   4,   "codingSchemeVersion");
        dto.setDtoValueFast(   5,   "codeMeaning");
    }

    // create new Dto (Subclass DTO)
    public DtoBase getNewDto() throws Exception
    {
        // The new DTO is also kept in the handle's dto field, so the handle refers to the last DTO
        // it created.
        dto=new ConceptNameCodeSeqDto();        // set the specific dto for the handle entry
        return dto;
    }

    public void insert(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
    {
        // Each top-level call starts a new parent map, so keys are only borrowed from DTOs stored
        // in the same pass.
        _insert( dbconn,dto, dtoHandles, baseHandles,new HashMap());
    }
    public void insertOrUpdate(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
    {
        _insertOrUpdate( dbconn,dto, dtoHandles, baseHandles,new HashMap());
    }

    // INSERT    (ConceptNameCodeSeqDto.ADD)
    public void _insert(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map)throws Exception
    {
        ConceptNameCodeSeqDto dto=(ConceptNameCodeSeqDto)dtoB;      // cast base-dto to subclass-dto
        // dtoHandles serves as a work list: 20 is removed at the end, so a second call in the same
        // pass does nothing.
        if (dtoHandles.contains(20)==false) return;             // dto already inserted
        long stop=System.currentTimeMillis();
        fine("Start SQL-_insert at:ConceptNameCodeSeqDto");
         // Generate primarykey if it is null;
        for (int i=0;i<pKIndexes.length;i++)
        {
            if (dto.getDtoValue(pKIndexes[i])==null)                            // this primary value is null !!! and has to be generated
            {
                fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
            }
        }
         // Now fill empty foreign keys from the parents
        for (int i=0;i<vecForeign.size();i++)
        {
            ForeignHolder foreignHolder=(ForeignHolder)vecForeign.elementAt(i);
            // Only a null foreign key is filled, so a value set earlier, for example by
            // setInstancePK, is kept.
            if (dto.getDtoValue(foreignHolder.getMyIndex())==null)      
            {
                fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                // The shared map is checked first, where a parent inserted earlier in this pass
                // has put itself. getParentDto is tried only when the map has no entry.
                DtoBase parent=(DtoBase)map.get(foreignHolder.getDtoName());
                if (parent==null)
                {
                    fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                    parent=dto.getParentDto(foreignHolder.getDtoDictIndex());
                }
                // A missing parent, or a parent whose key is still null, throws before any SQL is
                // built, and 20 stays in dtoHandles.
                if (parent==null) throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                Object objForeign=parent.getValues()[foreignHolder.getParentIndex()];
                if (objForeign!=null) dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                else
                {
                    throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"
                    +foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                }
            }
        }
        // Flags are cleared before the insert, because every column is written and there is
        // nothing left pending for a later update.
        dto.setAllModifiedFields(false);                          // reset all modifiedFields
        // The DTO is stored under its name so that any child inserted later in the same pass can
        // take its key from it.
        map.put("ConceptNameCodeSeqDto",dto);
        PreparedStatement sql=createInsertSql(dbconn,dto.getValues(),getFields());
        dbconn.executeInsertUpdate(sql);
        // 20 is removed only after the statement runs, so if the insert fails, the DTO stays
        // pending.
        dtoHandles.remove(20);                             // dto has inserted it

        fine("SQL-Execute: ConceptNameCodeSeqDto._insert in > "+(System.currentTimeMillis()-stop));
    }   // ConceptNameCodeSeqDto._insert


    // INSERT OR UPDATE    (ConceptNameCodeSeqDto.ADD)
    // Modfied if he modified fields , only this are updated
    public void _insertOrUpdate(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map)throws Exception
    {
        ConceptNameCodeSeqDto dto=(ConceptNameCodeSeqDto)dtoB;      // cast base-dto to subclass-dto
        if (dtoHandles.contains(20)==false) return;             // dto already inserted
        long stop=System.currentTimeMillis();
        // isUpdate stays true only when every primary key was already a plain value. A null key,
        // or a PreferedInsertPkValue, turns the call into an insert: for example, a null Pk gets a
        // GUID and an INSERT follows.
        boolean isUpdate=true;      // TRUE: all primary keys were set, so update; otherwise insert
        PreparedStatement sql=null;
        fine("Start SQL-_insertOrUpdate at:ConceptNameCodeSeqDto");
         // Generate primarykey if it is null;
        for (int i=0;i<pKIndexes.length;i++)
        {
            Object pkObj=dto.getDtoValue(pKIndexes[i]);
            if (pkObj==null || pkObj instanceof PreferedInsertPkValue)                            // this primary value is null or preferred and has to be set
            {
                if (pkObj==null)
                {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                    dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
                }
                else
                {
                    fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                    // A PreferedInsertPkValue is replaced by the key it supplies, so the insert
                    // uses that key instead of a GUID.
                    dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
                }
               isUpdate=false;
            }
        }
         // Now fill empty foreign keys from the parents
        for (int i=0;i<vecForeign.size();i++)
        {
            ForeignHolder foreignHolder=(ForeignHolder)vecForeign.elementAt(i);
            if (dto.getDtoValue(foreignHolder.getMyIndex())==null)      
            {
                fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                DtoBase parent=(DtoBase)map.get(foreignHolder.getDtoName());
                if (parent==null)
                {
                    fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                    parent=dto.getParentDto(foreignHolder.getDtoDictIndex());
                }
                if (parent==null) throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                Object objForeign=parent.getValues()[foreignHolder.getParentIndex()];
                if (objForeign!=null) dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                else
                {
                    throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"
                    +foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                }
            }
        }
        map.put("ConceptNameCodeSeqDto",dto);
        
        if (isUpdate)
        {
            // An update is skipped when a key is still null or no flag is raised. 20 is still
            // removed, so the DTO counts as handled and no SQL runs.
            if (areKeysNotNull(dto.getValues(),"ConceptNameCodeSeqDto")==false || dto.isDtoModified()==false)
            {
                fine("No ConceptNameCodeSeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(20);
                return;
            }

            // Only columns whose flags are raised are written. Unlike the insert path, the flags
            // are not cleared here.
            sql=createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
            dbconn.executeInsertUpdate(sql);
            dtoHandles.remove(20);
        }
        else
        {
            dto.setAllModifiedFields(false);                          // reset all modifiedFields
            sql=createInsertSql(dbconn,dto.getValues(),getFields());
            dbconn.executeInsertUpdate(sql);
            dtoHandles.remove(20);                             // dto has inserted it
        }

        fine("SQL-Execute: ConceptNameCodeSeqDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
    }   // ConceptNameCodeSeqDto._insertOrUpdate



    // UPDATE by primary key
    public void updateWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception
    {
       ConceptNameCodeSeqDto dto=(ConceptNameCodeSeqDto)dtoB;      // cast base-dto to subclass-dto
       if (dtoHandles.contains(20)==false) return;             // dto allerady updated
       long stop=System.currentTimeMillis();
       fine("Start SQL-updateWithPk at:ConceptNameCodeSeqDto");
       // Only primary keys are checked here, and no foreign key is filled, so a DTO with just Pk
       // set can still be updated.
       if (arePrimaryKeysNotNull(dto.getValues(),"ConceptNameCodeSeqDto")==false || dto.isDtoModified()==false)
       {
           fine("No ConceptNameCodeSeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
           dtoHandles.remove(20);
           return;
       }
       PreparedStatement sql=createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
       dbconn.executeInsertUpdate(sql);
       dtoHandles.remove(20);
       fine("SQL-Execute: ConceptNameCodeSeqDto.updateWithPk in > "+(System.currentTimeMillis()-stop));
    }   // ConceptNameCodeSeqDto.updateWithPk




    // DELETE by primary key
    public void deleteWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception
    {
       ConceptNameCodeSeqDto dto=(ConceptNameCodeSeqDto)dtoB;
       if (dtoHandles.contains(20)==false) return;             // dto already deleted
       long stop=System.currentTimeMillis();
       fine("Start SQL-deleteWithPk at:ConceptNameCodeSeqDto");
       // Delete needs only a non-null primary key, and the modified flags play no part in it.
       if (arePrimaryKeysNotNull(dto.getValues(),"ConceptNameCodeSeqDto")==false)
       {
           fine("No ConceptNameCodeSeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
           dtoHandles.remove(20);
           return;
       }

       // Delete this Dto
       PreparedStatement sql=createDeleteSql(dbconn,dto.getValues(),getFields());
       dbconn.executeInsertUpdate(sql);
       dtoHandles.remove(20);
       fine("SQL-Execute: ConceptNameCodeSeqDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
    }    // ConceptNameCodeSeqDto.deleteWithPk


   public void fillAllDefault(ConceptNameCodeSeqDto dto,Vector vec) throws Exception
   {
       // Fills the DTO with the default values, then records its name in vec.
       setDtoDefValues(dto);
        vec.add("ConceptNameCodeSeqDto");
   }
}   // ConceptNameCodeSeqDtoHandle
