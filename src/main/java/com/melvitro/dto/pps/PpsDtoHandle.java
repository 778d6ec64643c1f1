/*
 * Maps the PpsDto object to the PPS table and writes it, with its linked DTOs, through insert,
 * insert-or-update, update and delete. The constructor passes the base class fourteen field
 * definitions, whose positions are the value indexes used everywhere else, and names index 0 as
 * the primary key. It also records one foreign link from rpPk to RpDto and registers both keys in
 * the shared DtoKeyHolder. Each write method acts on this DTO only while handle id 42 is still in
 * dtoHandles, then removes it. It then recurses into the PpsCode children (id 41) and the Rp
 * object (id 34) through the parallel baseHandles array. The insert variants share one map of
 * already written DTOs by name, so a later DTO can copy its foreign key from a parent written
 * earlier in the same call.
 */
package com.melvitro.dto.pps;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.rp.RpDto;
import com.melvitro.dto.rp.RpDtoHandle;

import java.sql.PreparedStatement;
import java.util.Vector;

/**
 * Handle for PpsDto: holds its table metadata and runs the SQL for it, delegating linked DTOs to
 * the other handles in baseHandles.
 */
public class PpsDtoHandle extends com.melvitro.dto.base.DTOBaseHandle
{
    /**
     * Gives the base code a new handle of this same type, built with the full metadata from the
     * constructor.
     */
    public DTOBaseHandle getNewHandle()
    {
        return new PpsDtoHandle();
    }

    public PpsDtoHandle()
    {
        // The order of the field definitions fixes the value indexes 0 to 13 used by
        // setDtoValueFast and getDtoValue. The last two, PpsCode and rp, have no column name; they
        // carry 41 and 34, the handle ids this class later looks for in dtoHandles. new int[]{0}
        // makes index 0, Pk, the only primary key.
        super("PpsDto"
            ,"com.melvitro.dto.pps"
            ,"PPS"
            ,"****** Desc 111 ******"
            ,42
            ,new Object[]
            {
            new DTOFieldDef("Pk","PPS_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("rpPk","PPS_RPPK","java.lang.String","char",32,1,"","",false,"RpDto.Pk","desc","",true,1
                ,"PPS",-1,1,4
                ,  null)
             ,new DTOFieldDef("PerfStationAET","PPS_PPS1","java.lang.String","varchar",64,2,"","0040,0241,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PerfStationName","PPS_PPS2","java.lang.String","varchar",64,3,"","0040,0242,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PerfLoc","PPS_PPS3","java.lang.String","varchar",64,4,"","0040,0243,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpsStartDateTime","PPS_PPS4","java.lang.String","varchar",64,5,"","0040,0244-0040,0245,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpsId","PPS_PPS5","java.lang.String","varchar",64,6,"","0040,0253,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpsEndDateTime","PPS_PPS6","java.lang.String","varchar",64,7,"","0040,0250-0040,0251,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpsStatus","PPS_PPS7","java.lang.String","varchar",64,8,"","0040,0252,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpsDesc","PPS_PPS8","java.lang.String","varchar",64,9,"","0040,0254,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpsComments","PPS_PPS9","java.lang.String","varchar",64,10,"","0040,0280,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpTypeDesc","PPS_PPS10","java.lang.String","varchar",64,11,"","0040,0255,",false,"","desc","",false,1
                ,"PPS",-1,1,0
                ,  null)
             ,new DTOFieldDef("PpsCode","","java.util.ArrayList","",0,12,"","",false,"","","com.melvitro.dto.pps.PpsCodeDto",false,8
                ,"PPS",41,1,3
                ,  null)
             ,new DTOFieldDef("rp","","com.melvitro.dto.rp.RpDto","",0,13,"","",false,"","","com.melvitro.dto.rp.RpDto",false,7
                ,"PPS",34,1,3
                ,  null)
            }
            ,new int[]{0}
        );

        // The mapEquals marker keeps the single foreign link to RpDto from being added to
        // vecForeign a second time once it has been recorded.
        if(!mapEquals.containsKey("1RpDto0"))
        {
            vecForeign.addElement(new ForeignHolder("RpDto",0,1,34));
            mapEquals.put("1RpDto0","");
        }

        // Registers the key definitions globally each time a handle is built, so key lookups
        // through DtoKeyHolder work before any SQL runs.
        initDtoKeyHolder();
    }

    /**
     * These two definitions repeat entries 0 and 1 of the constructor array and must be kept in
     * step with them when a column changes.
     */
    public static void initDtoKeyHolder()
    {
        DtoKeyHolder.getInstance().addPrimary("PpsDto",new DTOFieldDef("Pk", "PPS_PK", "java.lang.String","char",32,0,"","",true,"","desc","",false,1, "PPS",-1,1,0, null));
        DtoKeyHolder.getInstance().addForeign("PpsDto",new DTOFieldDef("rpPk", "PPS_RPPK", "java.lang.String","char",32,1,"","",false,"RpDto.Pk","desc","",true,1, "PPS",-1,1,4, null));

        // RpDto's keys are registered only while no parent-foreign entry for "RpDto.Pk" exists, so
        // repeated calls do not register them again.
        if( DtoKeyHolder.getInstance().getMapParentForeign("RpDto.Pk")==null )
            RpDtoHandle.initDtoKeyHolder();
    }

    /**
     * The DtoKeyHolder singleton lives in the receiving JVM rather than in the stream, so the keys
     * are registered again when a handle is deserialized.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
    {
        initDtoKeyHolder();
    }

    
    /**
     * Sets a fresh GUID as the key, leaves the foreign key empty and puts placeholder text in the
     * ten string columns. The PpsCode list and rp at indexes 12 and 13 are not touched.
     */
    public static void setDtoDefValues(PpsDto dto) throws Exception
    {
        dto.setDtoValueFast(  0 , com.melvitro.dto.base.Utilities.generateGUID(new Object()) );
        // A null rpPk lets _insert fill it later from the parent RpDto, found in the ref map or
        // through getParentDto.
        dto.setDtoValueFast(  1 , null );
        dto.setDtoValueFast(  2 , "perfStationAET" );
        dto.setDtoValueFast(  3 , "perfStationName" );
        dto.setDtoValueFast(  4 , "perfLoc" );
        dto.setDtoValueFast(  5 , "ppsStartDateTime" );
        dto.setDtoValueFast(  6 , "ppsId" );
        dto.setDtoValueFast(  7 , "ppsEndDateTime" );
        dto.setDtoValueFast(  8 , "ppsStatus" );
        dto.setDtoValueFast(  9 , "ppsDesc" );
        dto.setDtoValueFast(  10 , "ppsComments" );
        dto.setDtoValueFast(  11 , "ppTypeDesc" );
    }

    /**
     * Also stores the new DTO in the inherited dto field before returning it.
     */
    public com.melvitro.dto.base.DtoBase getNewDto() throws Exception
    {
        dto = new PpsDto();
        return dto;
    }

    /**
     * A new map per top-level call means parents written by earlier calls are never used to fill
     * foreign keys.
     */
    public void insert(com.melvitro.dto.db.DBConnect dbconn,com.melvitro.dto.base.DtoBase dto,com.melvitro.dto.base.FastVecInt dtoHandles,com.melvitro.dto.base.DTOBaseHandle[] baseHandles)throws Exception
    {
        _insert(dbconn,dto,dtoHandles,baseHandles,new java.util.HashMap());
    }

    public void insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn,com.melvitro.dto.base.DtoBase dto,com.melvitro.dto.base.FastVecInt dtoHandles,com.melvitro.dto.base.DTOBaseHandle[] baseHandles)throws Exception
    {
        // Same fresh-map rule as insert, for the insert-or-update path.
        _insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new java.util.HashMap());
    }

    /**
     * Fills any missing keys, writes this row once, and then recurses into the children and Rp
     * with the same map.
     */
    @Override
    public void _insert(com.melvitro.dto.db.DBConnect dbconn,com.melvitro.dto.base.DtoBase dtoB,com.melvitro.dto.base.FastVecInt dtoHandles,com.melvitro.dto.base.DTOBaseHandle[] baseHandles,java.util.HashMap map)throws Exception
    {
        PpsDto dto = (PpsDto)dtoB;
        // 42 is the id this handle passed to its base constructor. If it has already been removed
        // from this copy of the list, the row is skipped and only the recursion below runs.
        if( dtoHandles.contains(42) )
        {
            long stop = System.currentTimeMillis();
            fine("Start SQL-_insert at:PpsDto");

            //*** Entweder Parent oder PrimaryKey (oder beide) *** 
            for(int i=0;i<pKIndexes.length;i++)
            {
                // pKIndexes is {0}, so only Pk is checked. A null Pk gets a new GUID before the
                // INSERT is built.
                if( dto.getDtoValue(pKIndexes[i])==null )
                {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                    //*** ..... Generate new one ..... ***
                    dto.setDtoValueFast(pKIndexes[i],com.melvitro.dto.base.Utilities.generateGUID(new Object()));
                }
            }

            //*** Entweder Parent oder ForeignKey (oder beide) *** 
            for(int i=0;i<vecForeign.size();i++)
            {
                ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
                // Only an empty rpPk is filled; a value already set by the caller is kept as it
                // is.
                if( dto.getDtoValue(foreignHolder.getMyIndex())==null )
                {   //Foreign is null
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    // The map is tried first; it holds DTOs already written earlier in the same
                    // call tree.
                    DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
                    if( parent==null )
                    {
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+ foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                        // Falls back to the parent this DTO refers to itself, chosen by the dict
                        // index stored in the ForeignHolder.
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex() );
                    }
                    if( parent != null )
                    {   //Parent found
                        // Copies the parent's value at the parent index, for example the Pk of the
                        // RpDto found, into this DTO's rpPk.
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if( objForeign==null )
                        {

                            // The exception leaves this method before the INSERT. It propagates
                            // through every recursive caller, so no later sibling is processed.
                            throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                        }
                        else
                        {   //Set Foreign
                            dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                        }
                    }
                    else
                    {   //Parent not found
                        // Neither the map nor the DTO's own parent reference gave an RpDto, so no
                        // foreign key can be set and the insert stops here.
                        throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    }
                }
            }

            //*** Set DTO not modified ***
            dto.setAllModifiedFields(false);
            //*** Put me into map ***
            map.put("PpsDto",dto);
            //*** Here start Insert ***
            PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
            //*** Here execute Insert ***
            dbconn.executeInsertUpdate(sql);
            
            //*** remove handled DTO-Handle ***
            dtoHandles.remove(42);
            //*** Some Statistics ***
            fine("SQL-Execute: PpsDto._insert in > " + (System.currentTimeMillis() - stop) );
        }
        //*** Here start - Start de/in-SQL for each child*** (RecursiveCall)
        
        if( dtoHandles.contains(41) )
        {
            // Each child gets its own clone of dtoHandles. When the first child's handle removes
            // 41 inside its clone, the next child still finds 41 in this list, so every PpsCode in
            // the list is written.
            for(java.util.Iterator ppsCodeIt = (dto.getPpsCode()).iterator();ppsCodeIt.hasNext(); )
            {
                PpsCodeDto obj = (PpsCodeDto)ppsCodeIt.next();
                // baseHandles runs parallel to dtoHandles: the handle for id 41 sits at the
                // position where 41 appears in the list.
                baseHandles[dtoHandles.indexOf(41)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
            }
        }
        // Rp is written after this row, so rpPk must already have come from the map or
        // getParentDto. It cannot come from this call.
        if( (dto.getRp()!=null) && dtoHandles.contains(34) )
        {
            baseHandles[dtoHandles.indexOf(34)]._insert(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles,map);
        }
    }//*** end _insert(...)

    /**
     * Picks insert or update from the state of the primary key, fills a missing foreign key the
     * same way as _insert, and then recurses with the shared map.
     */
    @Override
    public void _insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn,com.melvitro.dto.base.DtoBase dtoB,com.melvitro.dto.base.FastVecInt dtoHandles,com.melvitro.dto.base.DTOBaseHandle[] baseHandles,java.util.HashMap map)throws Exception
    {
        PpsDto dto = (PpsDto)dtoB;
        if( dtoHandles.contains(42) )
        {
            long stop = System.currentTimeMillis();
            // Starts out assuming an update; any key that is null or wrapped in
            // PreferedInsertPkValue switches to an insert.
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:PpsDto");

            //*** Entweder Parent oder PrimaryKey (oder beide) *** 
            for(int i=0;i<pKIndexes.length;i++)
            {
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                // A PreferedInsertPkValue in Pk means the caller asks for an insert with a chosen
                // key rather than a generated GUID.
                if( (pkObj==null) || (pkObj instanceof PreferedInsertPkValue) )
                {
                    if( pkObj==null )
                    {
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                        //*** ..... Generate new one ..... ***
                        dto.setDtoValueFast(pKIndexes[i],com.melvitro.dto.base.Utilities.generateGUID(new Object()));
                    }
                    else
                    {
                        // The wrapper is replaced by the value from getPkFor(), so the INSERT sees
                        // a plain key value, and isUpdate becomes false.
                        fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                        //*** ..... Set Pk ..... ***
                        dto.setDtoValueFast(pKIndexes[i],( (PreferedInsertPkValue)pkObj).getPkFor() );
                    }
                    // Even one missing or wrapped key forces an INSERT for the whole row.
                    isUpdate = false;
                }
            }

            //*** Entweder Parent oder ForeignKey (oder beide) *** 
            for(int i=0;i<vecForeign.size();i++)
            {
                ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
                // This foreign key fill matches _insert: the map first, then getParentDto, and an
                // exception if no usable parent key is found.
                if( dto.getDtoValue(foreignHolder.getMyIndex())==null ) //Foreign is null
                {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
                    if( parent==null )
                    {
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+ foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex()); // get Parent with own Dict_map with a parent DTO
                    }
                    if( parent != null )
                    {   //Parent found
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if( objForeign==null )
                        {

                            throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                        }
                        else
                        {   //Set Foreign
                            dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                        }
                    }
                    else
                    {   //Parent not found
                        throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    }
                }
            }
            //*** Put me into map ***
            map.put("PpsDto",dto);

            // The key was already set, so the row is taken to exist and only its modified columns
            // are written.
            if( isUpdate )
            {
                //*** Here execute Update ***
                if( areKeysNotNull(dto.getValues(),"PpsDto") && dto.isDtoModified() )
                {
                    // Only the fields flagged by getAllModifiedFields go into the UPDATE.
                    PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
                    //*** Here execute Update ***
                    dbconn.executeInsertUpdate(sql);
                    //*** remove handled DTO-Handle
                    dtoHandles.remove(42);
                }
                else
                {
                    fine("No PpsDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(42);
                }
            }
            else
            {
                //*** Insert Pk ***
                //*** Set DTO not modified ***
                dto.setAllModifiedFields(false);
                //*** Here start Insert ***
                PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
                //*** Here execute Insert ***
                dbconn.executeInsertUpdate(sql);
                
                //*** remove handled DTO-Handle ***
                dtoHandles.remove(42);
            }
            //*** Some Statistics ***
            fine("SQL-Execute: PpsDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop) );
        }
        //*** Here start - Start de/in-SQL for each child*** (RecursiveCall)
        
        if( dtoHandles.contains(41) )
        {
            // Children use _insertOrUpdate too, each with its own cloned list, so each child
            // decides insert or update from its own key.
            for(java.util.Iterator ppsCodeIt = (dto.getPpsCode()).iterator();ppsCodeIt.hasNext(); )
            {
                PpsCodeDto obj = (PpsCodeDto)ppsCodeIt.next();
                baseHandles[dtoHandles.indexOf(41)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
            }
        }
        if( (dto.getRp()!=null) && dtoHandles.contains(34) )
        {
            baseHandles[dtoHandles.indexOf(34)]._insertOrUpdate(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles,map);
        }
    }//*** end _insertOrUpdate(...)

    /**
     * Unlike the insert paths, this does not generate keys, fill foreign keys or use a ref map; it
     * relies on the keys the DTO already holds.
     */
    @Override
    public void updateWithPk(com.melvitro.dto.db.DBConnect dbconn,com.melvitro.dto.base.DtoBase dtoB,com.melvitro.dto.base.FastVecInt dtoHandles,com.melvitro.dto.base.DTOBaseHandle[] baseHandles)throws Exception
    {
        PpsDto dto = (PpsDto)dtoB;
        if( dtoHandles.contains(42) )
        {
            long stop = System.currentTimeMillis();

            fine("Start SQL-updateWithPk at:PpsDto");

            //*** Here execute Update ***
            if( arePrimaryKeysNotNull(dto.getValues(),"PpsDto")  && dto.isDtoModified() )
            {
                PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
                //*** Here execute Update ***
                dbconn.executeInsertUpdate(sql);
                //*** remove handled DTO-Handle
                dtoHandles.remove(42);
                //*** Some Statistics ***
                fine("SQL-Execute: PpsDto.updateWithPk in > " + (System.currentTimeMillis() - stop) );
            }
            else
            {
                fine("No PpsDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(42);
            }
        }
        // The recursion runs even when this row produced no UPDATE, so modified children are still
        // written.
        if( dtoHandles.contains(41) )
        {
            for(java.util.Iterator ppsCodeIt = (dto.getPpsCode()).iterator();ppsCodeIt.hasNext(); )
            {
                PpsCodeDto obj = (PpsCodeDto)ppsCodeIt.next();
                baseHandles[dtoHandles.indexOf(41)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
            }
        }
        if( (dto.getRp()!=null) && dtoHandles.contains(34) )
        {
            baseHandles[dtoHandles.indexOf(34)].updateWithPk(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles);
        }
    }//*** end updateWithPk(...)

    /**
     * Deletes this row first and then the PpsCode children and Rp, each through its own handle
     * with a cloned list.
     */
    @Override
    public void deleteWithPk(com.melvitro.dto.db.DBConnect dbconn,com.melvitro.dto.base.DtoBase dtoB,com.melvitro.dto.base.FastVecInt dtoHandles,com.melvitro.dto.base.DTOBaseHandle[] baseHandles)throws Exception
    {
        PpsDto dto = (PpsDto)dtoB;
        if( dtoHandles.contains(42) )
        {
            long stop = System.currentTimeMillis();

            fine("Start SQL-deleteWithPk at:PpsDto");

            //*** Here execute Delete ***
            if( !arePrimaryKeysNotNull(dto.getValues(),"PpsDto") )
            {
                fine("No PpsDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(42);
            }
            else
            {
                PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
                //*** Here execute Delete ***
                dbconn.executeInsertUpdate(sql);
                //*** remove handled DTO-Handle
                dtoHandles.remove(42);
                //*** Some Statistics ***
                fine("SQL-Execute: PpsDto.deleteWithPk in > " + (System.currentTimeMillis() - stop) );
            }
        }
        // Children are deleted after their parent row, in list order, through the PpsCode handle
        // found by the position of 41.
        if( dtoHandles.contains(41) )
        {
            for(java.util.Iterator ppsCodeIt = (dto.getPpsCode()).iterator();ppsCodeIt.hasNext(); )
            {
                PpsCodeDto obj = (PpsCodeDto)ppsCodeIt.next();
                baseHandles[dtoHandles.indexOf(41)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
            }
        }
        if( (dto.getRp()!=null) && dtoHandles.contains(34) )
        {
            baseHandles[dtoHandles.indexOf(34)].deleteWithPk(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles);
        }
    }//*** end deleteWithPk(...)

    // Fills this DTO and its not yet visited children with default values
    public void fillAllDefault(PpsDto dto, Vector vec) throws Exception 
    {
        // The defaults include a fresh GUID in Pk and a null rpPk.
        setDtoDefValues(dto);
        // Records this DTO as visited before recursing, so a nested handle that checks vec will
        // not build another PpsDto.
        vec.add("PpsDto");
        if( !vec.contains("PpsCodeDto"))
        {
            PpsCodeDtoHandle PpsCodeHandle = new PpsCodeDtoHandle();
            PpsCodeDto PpsCodeDto1 = new PpsCodeDto();
            // The name is added before the nested call, so that call and any deeper ones already
            // see PpsCodeDto as visited.
            vec.addElement("PpsCodeDto");
            PpsCodeHandle.fillAllDefault(PpsCodeDto1, vec);
            // Only one default child is added, whatever the nested fill created.
            dto.addPpsCode(PpsCodeDto1);
        }

        // Rp is filled only if no earlier step in the same walk has already visited RpDto; a
        // repeated name stops the walk going round in a cycle.
        if( !vec.contains("RpDto"))
        {
            RpDtoHandle rpHandle = new RpDtoHandle();
            RpDto rpDto = new RpDto();
            vec.addElement("RpDto");
            rpHandle.fillAllDefault(rpDto, vec);
            dto.setRp(rpDto);
        }
    
    }

}//*** end class ***
