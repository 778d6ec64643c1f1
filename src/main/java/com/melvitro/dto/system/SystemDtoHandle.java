/*
 * Maps SystemDto to its database table and carries the write operations for it. The constructor
 * gives the base class the column definitions for all 14 slots and the primary-key slot list, then
 * registers the Pk definition with the shared DtoKeyHolder. Each write method acts only while
 * dictionary index 47 is in the caller's dtoHandles and removes it once done, so a repeated call
 * with the same set does nothing. Before an insert, an empty primary key gets a generated GUID and
 * empty foreign keys are copied from a parent found in the shared map or through getParentDto.
 */
package com.melvitro.dto.system;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.db.DBConnect;

import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class SystemDtoHandle extends com.melvitro.dto.base.DTOBaseHandle
{
    /**
     * Returns a fresh handle, whose constructor repeats the key registration.
     */
    public com.melvitro.dto.base.DTOBaseHandle getNewHandle() { return new SystemDtoHandle(); } public SystemDtoHandle()
    {
        
        // Each DTOFieldDef gives the property name, column name, Java type, SQL type and size,
        // then the slot index matching the SystemDto constants; id carries ' unique not null ' and
        // data is a BLOB. The trailing array {0} lists slot 0, Pk, as the key slot.
        super("SystemDto", "com.melvitro.dto.system", "SYS", "****** Desc 111 ******", (short) 47, new Object[]{
        new DTOFieldDef("Pk", "SYS_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("lastUpd", "SYS_UPD", "java.util.Date", "Date", 0, 1, "", "", false, "", "desc", "", false, 6, "SYS", -1, 1,0, null ), new DTOFieldDef("type", "SYS_TYPE", "java.lang.String", "varchar", 128, 2, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("id", "SYS_ID", "java.lang.String", "varchar", 128, 3, " unique not null ", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("host", "SYS_HOST", "java.lang.String", "varchar", 32, 4, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("oid", "SYS_OID", "java.lang.String", "varchar", 256, 5, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("piId", "SYS_PIID", "java.lang.String", "varchar", 256, 6, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("xdsId", "SYS_XDSID", "java.lang.String", "varchar", 256, 7, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("name", "SYS_NAME", "java.lang.String", "varchar", 128, 8, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("dsc", "SYS_DSC", "java.lang.String", "varchar", 512, 9, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("url", "SYS_URL", "java.lang.String", "varchar", 256, 10, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("parentSysId", "SYS_PARENT", "java.lang.String", "varchar", 128, 11, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("hcId", "SYS_HCID", "java.lang.String", "varchar", 256, 12, "", "", false, "", "", "", false, 1, "SYS", -1, 1,0, null ), new DTOFieldDef("data", "SYS_DATA", "byte[]", "BLOB", 0, 13, "", "", false, "", "", "", false, 0, "SYS", -1, 1,0, null )
        }, new int[] { 0 });
        initDtoKeyHolder();
        
   }
        
    /**
     * Registers the Pk column definition under the name SystemDto in the single DtoKeyHolder
     * instance; it runs in the constructor and again on deserialization, so every handle in memory
     * has caused the registration.
     */
    public static void initDtoKeyHolder()
    {
        com.melvitro.dto.base.DtoKeyHolder.getInstance().addPrimary("SystemDto",  new DTOFieldDef("Pk", "SYS_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "SYS", -1, 1,0, null ) );
    }
    /**
     * On Java deserialization this only re-runs the key registration; no fields are read from the
     * stream here.
     */
    private void readObject(ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        initDtoKeyHolder();
     }

    /**
     * Fills every slot but Data with a placeholder: a new GUID for Pk, the current time for
     * LastUpd, and each other String slot with its own property name as text, so Host becomes
     * 'host'.
     */
    public static void setDtoDefValues(SystemDto dto) throws Exception
    {
        dto.setDtoValueFast(SystemDto.Pk, com.melvitro.dto.base.Utilities.generateGUID(new Object())); dto.setDtoValueFast(SystemDto.LastUpd, new Date()); dto.setDtoValueFast(SystemDto.Type, "type" ); dto.setDtoValueFast(SystemDto.Id, "id" ); dto.setDtoValueFast(SystemDto.Host, "host" ); dto.setDtoValueFast(SystemDto.Oid, "oid" ); dto.setDtoValueFast(SystemDto.PiId, "piId" ); dto.setDtoValueFast(SystemDto.XdsId, "xdsId" ); dto.setDtoValueFast(SystemDto.Name, "name" ); dto.setDtoValueFast(SystemDto.Dsc, "dsc" ); dto.setDtoValueFast(SystemDto.Url, "url" ); dto.setDtoValueFast(SystemDto.ParentSysId, "parentSysId" ); dto.setDtoValueFast(SystemDto.HcId, "hcId" ); 
    }
    
    /**
     * Also keeps the new instance in the inherited dto field before returning it.
     */
    public DtoBase getNewDto() throws Exception {  dto = new SystemDto(); return dto;  }
    
    /**
     * Starts from an empty reference map, so foreign keys can only come from getParentDto; the
     * underscore variants take a map that several handles can share, so a parent stored earlier
     * can be found by name.
     */
    public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception { _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap()); }
    public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception { _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap()); }

    public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
    {
        SystemDto dto = (SystemDto) dtoB;
        if (dtoHandles.contains(47)) //if DTO on place 47 is available
        {
            // Start time for the elapsed-milliseconds log line at the end.
            long stop = System.currentTimeMillis();
            fine("Start SQL-_insert at:SystemDto");
            //****************************************************************************
            //* Fill PrimaryKeys if empty
            //****************************************************************************
            for (int i=0; i<pKIndexes.length; i++) 
            { 
                // Each primary-key slot left null gets a new GUID; with key slots {0}, only Pk is
                // checked.
                if (dto.getDtoValue(pKIndexes[i]) == null) 
                {  
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                    dto.setDtoValueFast(pKIndexes[i], com.melvitro.dto.base.Utilities.generateGUID(new Object())); 
                } 
            } 
            //****************************************************************************
            //* Fill Foreign Keys if empty
            //****************************************************************************
            for (int i=0; i<vecForeign.size(); i++) 
            { 
                ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
                // A null foreign-key slot is filled from the parent's key: first from the DTO
                // stored in map under the parent's name, else from dto.getParentDto by dictionary
                // index. A missing parent, or a parent whose key slot is null, aborts with an
                // exception before any SQL runs.
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) 
                {  
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    DtoBase parent = ((com.melvitro.dto.base.DtoBase)map.get(foreignHolder.getDtoName()));
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex() +" try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if (parent == null)
                       throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");   
                    Object objForeign = (parent.getValues()[foreignHolder.getParentIndex()]);
                    if (objForeign == null)
                       throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign); 
                } 
            } 
            // Flags are cleared and dto is put into map before the insert runs, so a later handle
            // sharing the map can use it as a parent; if the insert throws, the flags stay cleared
            // and the map entry remains.
            dto.setAllModifiedFields(false);
            map.put("SystemDto",dto);
            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),getFields());
            dbconn.executeInsertUpdate(sql);                        
            // Removing 47 marks this DTO as done; if an exception is thrown earlier, it stays in
            // dtoHandles.
            dtoHandles.remove(47);
            fine("SQL-Execute: SystemDto._insert in > "+ (System.currentTimeMillis()-stop));
        }
    }
    
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
    {
        SystemDto dto = (SystemDto) dtoB;
        if (dtoHandles.contains(47)) //if DTO on place 47 is available
        {
            long stop = System.currentTimeMillis();
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:SystemDto");
            //****************************************************************************
            //* Fill PrimaryKeys if empty
            //****************************************************************************
            for (int i=0; i<pKIndexes.length; i++) 
            { 
                // A key counts as new when it is null or a PreferedInsertPkValue. A null key gets
                // a GUID, a PreferedInsertPkValue is replaced by its getPkFor() value, and either
                // case turns the call into an insert. Example: Pk 'abc' leaves isUpdate true, and
                // Pk null switches to insert.
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                if (pkObj == null || (pkObj instanceof PreferedInsertPkValue)) //the PK is empty or is a PreferedInsertPkValue
                {  
                    if (pkObj == null)
                    {
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                        dto.setDtoValueFast(pKIndexes[i], com.melvitro.dto.base.Utilities.generateGUID(new Object())); 
                    }else { //PreferedInsertPkValue set
                        fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                        dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor()); 
                    }
                    isUpdate = false;
                } 
            } 
            //****************************************************************************
            //* Fill Foreign Keys if empty
            //****************************************************************************
            for (int i=0; i<vecForeign.size(); i++) 
            { 
                // Same foreign-key filling as in _insert, with the same exceptions.
                ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) 
                {  
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    DtoBase parent = ((com.melvitro.dto.base.DtoBase)map.get(foreignHolder.getDtoName()));
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex() +" try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if (parent == null)
                       throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");   
                    Object objForeign = (parent.getValues()[foreignHolder.getParentIndex()]);
                    if (objForeign == null)
                       throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign); 
                } 
            } 
            // Registered in map before any SQL, whether the path below updates, inserts or writes
            // nothing.
            map.put("SystemDto",dto);
            if (isUpdate)
            {
                // The update runs only when the key check passes and some field is flagged, and
                // createUpdateSql receives those flags. Otherwise nothing is written, but 47 is
                // still removed, so the DTO counts as handled.
                if ((areKeysNotNull(dto.getValues(),"SystemDto") && dto.isDtoModified()))
                {
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(),getFields(),dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);
                    dtoHandles.remove(47);
                } else {
                    fine("No SystemDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(47);
                }
            } else {
                // The insert statement is built from all values, not from the flags, which are
                // cleared first.
                dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),getFields());
                dbconn.executeInsertUpdate(sql);                        
                dtoHandles.remove(47);
            }
            fine("SQL-Execute: SystemDto._insertOrUpdate in > "+ (System.currentTimeMillis()-stop));
        }
    }
    
    /**
     * Updates by primary key without filling any keys. A null Pk or an unmodified DTO writes
     * nothing, and 47 is removed in both cases.
     */
    public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        SystemDto dto = (SystemDto) dtoB;
        if (dtoHandles.contains(47)) //if DTO on place 47 is available
        {
            long stop = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:SystemDto");
            //****************************************************************************
            //* Update SystemDto, only Primary Key
            //****************************************************************************
            if ((arePrimaryKeysNotNull(dto.getValues(),"SystemDto") && dto.isDtoModified()))
            {
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(),getFields(),dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(47);
                fine("SQL-Execute: SystemDto.updateWithPk in > "+ (System.currentTimeMillis()-stop));
            } else {
                fine("No SystemDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(47);
            }
        }
    }
    
    /**
     * Deletes by primary key only when Pk is set; with Pk null nothing is deleted, and 47 is
     * removed either way.
     */
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        SystemDto dto = (SystemDto) dtoB;
        if (dtoHandles.contains(47)) //if DTO on place 47 is available
        {
            long stop = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:SystemDto");
            //****************************************************************************
            //* Delete SystemDto, with Primary Key
            //****************************************************************************
            if (!arePrimaryKeysNotNull(dto.getValues(),"SystemDto"))
            {
                fine("No SystemDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(47);
            } else {
                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(),getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(47);
                fine("SQL-Execute: SystemDto.deleteWithPk in > "+ (System.currentTimeMillis()-stop));
            }
        }
    }
    /**
     * Applies the placeholder defaults and appends the DTO name to vec.
     */
    public void fillAllDefault(SystemDto dto, Vector vec) throws Exception 
    {
        setDtoDefValues(dto);
        vec.add( "SystemDto"); 
    }
     }
