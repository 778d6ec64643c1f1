/*
 * Maps a series-physician record to the SER_PHY table. The constructor gives the base handle
 * twenty column definitions and links seriesPk to the series record's key, and initDtoKeyHolder
 * publishes the same keys to the shared DtoKeyHolder registry. Writes go through insert,
 * insertOrUpdate, updateWithPk and deleteWithPk. Each acts only while the number 16 is in the
 * dtoHandles set, and removes it on every branch that returns normally. The two insert paths fill
 * null primary keys with generated GUIDs and copy an empty foreign key from a parent record. They
 * then store this dto in the shared map under "SeriesPhysicianDto", where later writes in the same
 * pass can find it as their parent.
 */
package com.melvitro.dto.series;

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
 * Declares no fields of its own; every construction repeats the field setup and the key
 * registration below.
 */
public class SeriesPhysicianDtoHandle extends DTOBaseHandle
{
    /**
     * Builds a new handle, so the full constructor, including key registration, runs again.
     */
    public DTOBaseHandle getNewHandle()
    {
        return new SeriesPhysicianDtoHandle();
    }

    public SeriesPhysicianDtoHandle()
    {
        // The definitions appear in the order of their sixth argument, 0 to 19, which matches the
        // slot numbers written in setDtoValueFast calls in setDtoDefValues. Pk is the only
        // definition whose ninth argument is true, and seriesPk is the only one naming a
        // referenced key, SeriesDto.Pk.
        super("SeriesPhysicianDto", "com.melvitro.dto.series", "SER_PHY", "****** Desc 111 ******", 16,
            new Object[]
            {
                new DTOFieldDef("Pk", "SER_PHY_PK", "java.lang.String", "char", 32, 0, "", "", true, "",
                    "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("seriesPk", "SER_PHY_PI2", "java.lang.String", "char", 32, 1, "", "", false,
                    "SeriesDto.Pk", "desc", "", true, 1, "SER_PHY", -1, 1, 4, null),
                new DTOFieldDef("relationType", "SER_PHY_PI3", "java.lang.String", "varchar", 128, 2, "", "", false, "",
                    "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("index", "SER_PHY_PI4", "java.lang.Integer", "Integer", 0, 3, "", "", false, "",
                    "desc", "", false, 2, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("InstCodeValue", "SER_PHY_I1", "java.lang.String", "varchar", 128, 4, "", "8,100,",
                    false, "", "desc", "", true, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("InstCodingSchemeDesignator", "SER_PHY_I2", "java.lang.String", "varchar", 128, 5, "",
                    "8,102,", false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("InstCodingSchemeVersion", "SER_PHY_I3", "java.lang.String", "varchar", 32, 6, "",
                    "8,103,", false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("InstCodeMeaning", "SER_PHY_I4", "java.lang.String", "varchar", 128, 7, "", "8,104,",
                    false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("InstAddress", "SER_PHY_I5", "java.lang.String", "varchar", 128, 8, "", "8,81,", false,
                    "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("InstName", "SER_PHY_I9", "java.lang.String", "varchar", 128, 9, "", "8,80,", false, "",
                    "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersCodeValue", "SER_PHY_P1", "java.lang.String", "varchar", 128, 10, "", "8,100,",
                    false, "", "desc", "", true, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersCodingSchemeDesignator", "SER_PHY_P2", "java.lang.String", "varchar", 128, 11, "",
                    "8,102,", false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersCodingSchemeVersion", "SER_PHY_P3", "java.lang.String", "varchar", 32, 12, "",
                    "8,103,", false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersCodeMeaning", "SER_PHY_P4", "java.lang.String", "varchar", 128, 13, "", "8,104,",
                    false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PerspersonAddress", "SER_PHY_P5", "java.lang.String", "varchar", 128, 14, "",
                    "40,1102,", false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersMobilePhone", "SER_PHY_P6", "java.lang.String", "varchar", 32, 15, "", "40,1103.0",
                    false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersHomePhone", "SER_PHY_P7", "java.lang.String", "varchar", 32, 16, "", "40,1103.1",
                    false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersCompanyPhone", "SER_PHY_P8", "java.lang.String", "varchar", 32, 17, "",
                    "40,1103.2", false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersOtherPhone", "SER_PHY_P9", "java.lang.String", "varchar", 32, 18, "", "40,1103.3",
                    false, "", "desc", "", false, 1, "SER_PHY", -1, 1, 0, null),
                new DTOFieldDef("PersName", "SER_PHY_P12", "java.lang.String", "varchar", 128, 19, "", "", false, "",
                    "desc", "", false, 1, "SER_PHY", -1, 1, 0, null)
            },
            new int[] { 0 });

        // The mapEquals key stops the same SeriesDto relation from being appended to vecForeign
        // twice; that list drives the foreign-key resolution in _insert and _insertOrUpdate.
        if (mapEquals.containsKey("1SeriesDto0") == false)
        {
            vecForeign.addElement(new ForeignHolder("SeriesDto", 0, 1, 11));
            mapEquals.put("1SeriesDto0", "");
        }
        
        // initDtoKeyHolder is static and writes to the shared DtoKeyHolder instance, not to this
        // handle, and it runs on every construction.
        initDtoKeyHolder();
    }

    /**
     * Registers Pk as the primary key and seriesPk as the foreign key referring to SeriesDto.Pk,
     * with definitions identical to those in the constructor. It is called from the constructor
     * and from readObject, so it may run many times for the same name.
     */
    public static void initDtoKeyHolder()
    {
        DtoKeyHolder.getInstance().addPrimary("SeriesPhysicianDto",
            new DTOFieldDef("Pk", "SER_PHY_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "",
                false, 1, "SER_PHY", -1, 1, 0, null));

        DtoKeyHolder.getInstance().addForeign("SeriesPhysicianDto",
            new DTOFieldDef("seriesPk", "SER_PHY_PI2", "java.lang.String", "char", 32, 1, "", "", false,
                "SeriesDto.Pk", "desc", "", true, 1, "SER_PHY", -1, 1, 4, null));

        // If the parent key is not in the registry yet, the series handle's own initialisation
        // runs so the SeriesDto.Pk side of this relation is registered too.
        if (DtoKeyHolder.getInstance().getMapParentForeign("SeriesDto.Pk") == null)
            SeriesDtoHandle.initDtoKeyHolder();
    }

    /**
     * Java serialization calls this private method when a handle is read back;
     * DtoKeyHolder.getInstance() is a shared registry outside this object, so its entries are
     * rebuilt here.
     */
    private void readObject( ObjectInputStream ois ) throws IOException, ClassNotFoundException
    {
        // re-register the static key definitions after deserialization
        initDtoKeyHolder();
    }

    /**
    * <p><b>Service default values:</b><pre>
    *    pk -> generated GUID 
    *    seriesPk -> null
    *    relationType -> "relationType"
    *    index -> 0
    *    instCodeValue -> "instCodeValue"
    *    instCodingSchemeDesignator -> "instCodingSchemeDesignator"
    *    instCodingSchemeVersion -> "instCodingSchemeVersion"
    *    instCodeMeaning -> "instCodeMeaning"
    *    instAddress -> "instAddress"
    *    instName -> "instName"
    *    persCodeValue -> "persCodeValue"
    *    persCodingSchemeDesignator -> "persCodingSchemeDesignator"
    *    persCodingSchemeVersion -> "persCodingSchemeVersion"
    *    persCodeMeaning -> "persCodeMeaning"
    *    perspersonAddress -> "perspersonAddress"
    *    persMobilePhone -> "persMobilePhone"
    *    persHomePhone -> "persHomePhone"
    *    persCompanyPhone -> "persCompanyPhone"
    *    persOtherPhone -> "persOtherPhone"
    *    persName -> "persName"
    * 
    * </pre><p><b>Foreign key handling:</b><pre>
    *    If the foreign key is null it is taken from the parent SeriesDto on insert. 
    * </pre><p>
    */
    public static void setDtoDefValues(SeriesPhysicianDto dto) throws Exception
    {
        // Calling this on a populated dto overwrites every slot, including an existing primary
        // key, which is replaced by a new GUID.
        dto.setDtoValueFast(0, Utilities.generateGUID( new Object() ));                    // -> pk
        dto.setDtoValueFast(1, null);                    // -> seriesPk
        dto.setDtoValueFast(2, "relationType");                    // -> relationType
        // index is the only Integer field, so its default is a boxed zero rather than a string.
        dto.setDtoValueFast(3,  new Integer(0));                    // -> index
        dto.setDtoValueFast(4, "instCodeValue");                    // -> instCodeValue
        dto.setDtoValueFast(5, "instCodingSchemeDesignator");                    // -> instCodingSchemeDesignator
        dto.setDtoValueFast(6, "instCodingSchemeVersion");                    // -> instCodingSchemeVersion
        dto.setDtoValueFast(7, "instCodeMeaning");                    // -> instCodeMeaning
        dto.setDtoValueFast(8, "instAddress");                    // -> instAddress
        dto.setDtoValueFast(9, "instName");                    // -> instName
        dto.setDtoValueFast(10, "persCodeValue");                    // -> persCodeValue
        dto.setDtoValueFast(11, "persCodingSchemeDesignator");                    // -> persCodingSchemeDesignator
        dto.setDtoValueFast(12, "persCodingSchemeVersion");                    // -> persCodingSchemeVersion
        dto.setDtoValueFast(13, "persCodeMeaning");                    // -> persCodeMeaning
        dto.setDtoValueFast(14, "perspersonAddress");                    // -> perspersonAddress
        dto.setDtoValueFast(15, "persMobilePhone");                    // -> persMobilePhone
        dto.setDtoValueFast(16, "persHomePhone");                    // -> persHomePhone
        dto.setDtoValueFast(17, "persCompanyPhone");                    // -> persCompanyPhone
        dto.setDtoValueFast(18, "persOtherPhone");                    // -> persOtherPhone
        dto.setDtoValueFast(19, "persName");                    // -> persName
    }

    public DtoBase getNewDto() throws Exception
    {
        // The new object also replaces whatever the inherited dto field held before.
        dto = new SeriesPhysicianDto();
        return dto;
    }

    public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        // The map starts empty, so no parent can come from it in this call; a missing foreign key
        // is looked up through dto.getParentDto instead.
        _insert(dbconn,  dto,  dtoHandles,  baseHandles, new HashMap());
    }
    
    public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        // As in insert, the empty map sends any foreign-key lookup to the dto's parent link.
        _insertOrUpdate(dbconn,  dto,  dtoHandles,  baseHandles, new HashMap());
    }

    @Override
    public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
    {
        SeriesPhysicianDto dto = (SeriesPhysicianDto) dtoB;
        // If 16 is not in dtoHandles this call does nothing; because it is removed after the
        // write, a second call in the same pass is a no-op.
        if (dtoHandles.contains(16))
        {
            long stop=System.currentTimeMillis();
            fine("Start SQL-_insert at:SeriesPhysicianDto");

            // Any null primary-key slot gets a GUID, so the insert never goes out with an empty
            // key; a key already set is kept as it is.
            for (int i = 0; i < pKIndexes.length; i++)    // generate missing primary keys
            {
                if (dto.getDtoValue(pKIndexes[i]) == null)
                {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID( new Object() ));
                }
            }

            // check foreign keys
            for (int i = 0; i < vecForeign.size(); i++)
            {
                ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
                // Only empty foreign slots are resolved; a foreign key already set by the caller
                // is inserted unchanged without looking for a parent.
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
                {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");

                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    // The map holds records written earlier in the same pass under their own
                    // names, the same way this method stores itself further down.
                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());     // first from the map -> see param 'HashMap map'
                    if (parent == null)
                    {
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());         // second from parentValueObject
                    }

                    // If both lookups fail, the exception stops the insert and 16 stays in
                    // dtoHandles.
                    if (parent == null) throw new Exception ("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    else
                    {
                        // The value sits in the parent's getParentIndex slot; for example, a
                        // parent whose key slot holds a GUID passes that same GUID into this dto's
                        // getMyIndex slot.
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign == null) throw new Exception ("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                        else
                        {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        }
                    }
                }
            }

            // createInsertSql receives every value from getValues, so the modified flags play no
            // part in an insert and are reset here.
            dto.setAllModifiedFields(false);
            // The entry is stored before the SQL runs, so it stays in the map even if
            // executeInsertUpdate throws.
            map.put("SeriesPhysicianDto", dto);  // lets dependent DTOs find this one as their parent

            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
            dbconn.executeInsertUpdate(sql);
            // 16 leaves dtoHandles only after the statement has executed; a failing statement
            // passes its exception on and leaves the handle pending.
            dtoHandles.remove(16);

            fine("SQL-Execute: SeriesPhysicianDto._insert in > " + (System.currentTimeMillis()- stop));
        }
    }

    @Override
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
    {
        SeriesPhysicianDto dto = (SeriesPhysicianDto) dtoB;
        if (dtoHandles.contains(16))
        {
            long stop=System.currentTimeMillis();
            // isUpdate stays true only when every primary-key slot already holds a plain value; a
            // null or a PreferedInsertPkValue in any key slot switches the call to an insert.
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:SeriesPhysicianDto");

            for (int i = 0; i < pKIndexes.length; i++)
            {
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                // Example: a null Pk becomes a new GUID, and a PreferedInsertPkValue is replaced
                // by its getPkFor() value; both make the row an insert. A Pk that already holds a
                // string keeps the row on the update path.
                if (pkObj == null || pkObj instanceof PreferedInsertPkValue)
                {
                    if (pkObj == null)
                    {
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                        dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID( new Object() ));
                    }
                    else
                    {
                        fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                        dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
                    }
                    isUpdate = false;
                }
            }
            // check foreign keys
            for (int i = 0; i < vecForeign.size(); i++)
            {
                ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
                // Foreign keys are resolved as in _insert before the branch is chosen, so an
                // update can also fill an empty foreign key from the parent.
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
                {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");

                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());     // first from the map -> see param 'HashMap map'
                    if (parent == null)
                    {
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());         // second from parentValueObject
                    }

                    if (parent == null) throw new Exception ("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    else
                    {
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign == null) throw new Exception ("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                        else
                        {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        }
                    }
                }
            }

            // Stored whichever branch follows, including when the update is skipped, so dependent
            // records can still resolve this one as their parent.
            map.put("SeriesPhysicianDto", dto);      // lets dependent DTOs find this one as their parent
            if (isUpdate)
            {
                // An update needs areKeysNotNull to pass for this name and the dto to report a
                // modification; it then writes only the fields given by getAllModifiedFields.
                if (areKeysNotNull(dto.getValues(), "SeriesPhysicianDto") && dto.isDtoModified())
                {
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);
                    dtoHandles.remove(16);
                }
                else
                {
                    fine("No SeriesPhysicianDto.update " +
                            "  Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    // The handle is dropped even though nothing was written, so this record is not
                    // processed again in the same pass.
                    dtoHandles.remove(16);
                }
            }
            else
            {
                // Same order as _insert: flags reset, all values written, handle removed only
                // after execution.
                dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(16);
            }
            fine("SQL-Execute: SeriesPhysicianDto._insertOrUpdate in > " + (System.currentTimeMillis()- stop));
        }
    }

    /**
     * Unlike _insertOrUpdate, no key is generated, no foreign key is resolved and nothing goes
     * into a map; the dto must already carry its primary keys.
     */
    @Override
    public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        SeriesPhysicianDto dto = (SeriesPhysicianDto) dtoB;
        if (dtoHandles.contains(16))
        {
            long stop=System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:SeriesPhysicianDto");

            // Both conditions are needed: non-null primary keys to target the row and a
            // modification to write. Otherwise the handle is dropped with no SQL run.
            if (arePrimaryKeysNotNull(dto.getValues(), "SeriesPhysicianDto") && dto.isDtoModified())
            {
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(16);
                fine("SQL-Execute: SeriesPhysicianDto.updateWithPk in > " + (System.currentTimeMillis()- stop));
            }
            else
            {
                fine("No SeriesPhysicianDto.updateWithPk "
                    + "  Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(16);
            }
        }
    }

    /**
     * Deletes by the values in the dto without consulting modification flags; a dto with a null
     * primary key is dropped from dtoHandles without any SQL.
     */
    @Override
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        SeriesPhysicianDto dto = (SeriesPhysicianDto) dtoB;
        if (dtoHandles.contains(16))
        {
            long stop=System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:SeriesPhysicianDto");

            if (arePrimaryKeysNotNull(dto.getValues(), "SeriesPhysicianDto") ==false)
            {
                fine("No SeriesPhysicianDto.deleteWithPk "
                    + "Dto Primary null "
                   + " and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(16);
            }
            else
            {
                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(16);
                fine("SQL-Execute: SeriesPhysicianDto.deleteWithPk in > " + (System.currentTimeMillis()- stop));
            }
        }
    }

    /**
     * setDtoDefValues overwrites every slot first; then the name "SeriesPhysicianDto" is appended
     * to vec, which is only added to here, never cleared.
     */
    public void fillAllDefault(SeriesPhysicianDto dto, Vector vec) throws Exception
    {
        setDtoDefValues(dto);
        vec.add("SeriesPhysicianDto");
    }
}
