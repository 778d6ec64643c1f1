/*
 * Maps equipment records to a database table through a generic handle. The constructor describes
 * each column with a DTOFieldDef and registers the Series parent relation, and the static key
 * setup records the primary and foreign key definitions in the shared DtoKeyHolder singleton.
 * Writes go through _insert, _insertOrUpdate, updateWithPk and deleteWithPk, and each one acts
 * only while the handle number 17 is still in the caller's FastVecInt and removes it once handled.
 * Missing primary keys are filled with generated GUIDs, and missing foreign keys are copied from a
 * parent DTO. That parent is found either in a name-keyed map passed down the calls or through the
 * DTO's own parent link, and the map then also receives this DTO under "EquipmentDto".
 */
package com.melvitro.dto.equipment;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.series.SeriesDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Declares no fields of its own and works on inherited state: the field list, pKIndexes,
 * vecForeign, mapEquals and dto.
 */
public class EquipmentDtoHandle extends DTOBaseHandle {


    /**
     * Returns a new instance built by the same constructor rather than this one.
     */
    public DTOBaseHandle getNewHandle() {
        return new EquipmentDtoHandle();
    }


    public EquipmentDtoHandle() {

        // Passes the column prefix E0, the handle number 17 that every write method checks, and
        // one definition per column. Array position matches the index in each definition and the
        // index later given to setDtoValueFast; for example, seriesPk sits at 1.
        super("EquipmentDto", "com.melvitro.dto.equipment", "E0", "****** Desc 111 ******", 17,
                new Object[]{
                        new DTOFieldDef("Pk", "E0_PK", "java.lang.String", "char", 32, 0, "", "",
                                true, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        // All Parent Keys
                        new DTOFieldDef("seriesPk", "E0_EPP", "java.lang.String", "char", 32, 1, "", "",
                                false, "SeriesDto.Pk", "desc", "", true, 1, "E0", -1, 1, 4, null),

                        // All others Fields
                        new DTOFieldDef("manufacturer", "E0_EA", "java.lang.String", "varchar", 128, 2, "", "8,70,",
                                false, "", "desc", "", true, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("institutionName", "E0_EB", "java.lang.String", "varchar", 128, 3, "",
                                "8,80,", false, "", "desc", "", true, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("institutionAddress", "E0_EC", "java.lang.String", "varchar", 128, 4, "",
                                "8,81,", false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("institutionDepartmentName", "E0_EE", "java.lang.String", "varchar", 128, 5, "",
                                "8,1040,", false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("manufacturersModelName", "E0_EF", "java.lang.String", "varchar", 128, 6, "",
                                "8,1090,", false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("deviceSerialNumber", "E0_EG", "java.lang.String", "varchar", 128, 7, "",
                                "18,1000,", false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("SoftwareVersion", "E0_EH", "java.lang.String", "varchar", 256, 8, "",
                                "18,1020,", false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("spatialResolution", "E0_EI", "java.lang.String", "varchar", 128, 9, "",
                                "18,1050,", false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("datetimeOfLastCalibration", "E0_EJ", "java.util.Date", "Date", 0, 10, "",
                                "18,1200,", false, "", "desc", "", false, 6, "E0", -1, 1, 0, null),

                        new DTOFieldDef("pixelPaddingValue", "E0_EL", "java.lang.String", "varchar", 128, 11, "",
                                "28,120,", false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("userComment1", "E0_EEX", "java.lang.String", "varchar", 128, 12, "", "",
                                false, "", "desc", "", false, 1, "E0", -1, 1, 0, null),

                        new DTOFieldDef("stationName", "E0_EEA", "java.lang.String", "varchar", 64, 13, "",
                                "8,1010,", false, "", "desc", "", true, 1, "E0", -1, 1, 0, null)
                },
                new int[]{0}
        );

        // mapEquals guards the add, so vecForeign does not get a second Series ForeignHolder if an
        // entry under the same key is already recorded.
        if (!mapEquals.containsKey("1SeriesDto" + 0)) {
            vecForeign.addElement(new ForeignHolder("SeriesDto", 0, 1, 11));
            mapEquals.put("1SeriesDto" + 0, "");
        }


        // Registers key definitions on every construction; the method is static, so the this
        // qualifier does not change what it does.
        this.initDtoKeyHolder();
    }

    /**
     * Adds this DTO's primary-key and foreign-key definitions to the shared DtoKeyHolder, then
     * makes sure the referenced Series keys are registered as well.
     */
    public static void initDtoKeyHolder() {
        // PrimaryKey for Equipment:
        DtoKeyHolder.getInstance().addPrimary("EquipmentDto",
                new DTOFieldDef("Pk", "E0_PK", "java.lang.String", "char", 32, 0, "", "",
                        true, "", "desc", "", false, 1, "E0", -1, 1, 0, null));

        // ForeignKey to Series:
        DtoKeyHolder.getInstance().addForeign("EquipmentDto",
                new DTOFieldDef("seriesPk", "E0_EPP", "java.lang.String", "char", 32, 1, "", "",
                        false, "SeriesDto.Pk", "desc", "", true, 1, "E0", -1, 1, 4, null));

        // Series setup runs only when nothing is registered for SeriesDto.Pk, so creating more
        // equipment handles does not repeat it.
        if (DtoKeyHolder.getInstance().getMapParentForeign("SeriesDto.Pk") == null) {
            SeriesDtoHandle.initDtoKeyHolder();
        }
    }

    /**
     * Custom deserialization hook: registers the key definitions again after the handle is read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.initDtoKeyHolder();
    }


    /**
     * Fills a DTO with placeholder data: a new GUID as Pk, null for seriesPk so a later insert
     * copies it from the parent, each text column set to its own field name, and the current time
     * for the calibration date. Indexes follow the constructor's field order.
     */
    public static void setDtoDefValues(EquipmentDto dto) throws Exception {
        dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
        dto.setDtoValueFast(1, null);
        dto.setDtoValueFast(2, "manufacturer");
        dto.setDtoValueFast(3, "institutionName");
        dto.setDtoValueFast(4, "institutionAddress");
        dto.setDtoValueFast(5, "institutionDepartmentName");
        dto.setDtoValueFast(6, "manufacturersModelName");
        dto.setDtoValueFast(7, "deviceSerialNumber");
        dto.setDtoValueFast(8, "softwareVersion");
        dto.setDtoValueFast(9, "spatialResolution");
        dto.setDtoValueFast(10, new Date());
        dto.setDtoValueFast(11, "pixelPaddingValue");
        dto.setDtoValueFast(12, "userComment1");
        dto.setDtoValueFast(13, "stationName");
    }

    /**
     * Stores the new DTO in the inherited dto field as well as returning it, so each call replaces
     * what that field held.
     */
    public DtoBase getNewDto() throws Exception {
        dto = new EquipmentDto();
        return dto;
    }

    /**
     * Starts with an empty reference map, so a null foreign key can only be filled from the DTO's
     * own parent link.
     */
    public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        this._insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }

    /**
     * Works like insert, handing a fresh empty map to _insertOrUpdate.
     */
    public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        this._insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }


    /**
     * The map links DTO names to DTOs handled in the same run; it is read to resolve foreign keys
     * and receives this DTO afterwards.
     */
    public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        EquipmentDto dto = (EquipmentDto) dtoB;
        // Does nothing unless 17 is still pending; an exception before the remove below leaves it
        // pending.
        if (dtoHandles.contains(17)) {
            // Holds the start time despite its name; the final log subtracts it to report elapsed
            // milliseconds.
            long stop = System.currentTimeMillis();
            fine("Start SQL-_insert at:EquipmentDto");

            // PrimaryKey:
            for (int i = 0; i < pKIndexes.length; i++) {
                // Only a null key gets a GUID; a key the caller already set is kept.
                if (dto.getDtoValue(pKIndexes[i]) == null) {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                }
            }

            // Foreign:
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                // Example: seriesPk is null and the map holds a SeriesDto whose value at the
                // parent index is K, so K is copied into seriesPk. With no SeriesDto in the map,
                // the parent at the dictionary index is tried; a missing parent, or one with a
                // null key, throws before any SQL runs.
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
                    } else {
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign == null) {
                            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                        } else {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        }
                    }
                }
                // if value of ForeignKey != null do nothing -> should be real Pk from Parent
            }

            // Clears the modified flags before writing, so change tracking afterwards starts from
            // the stored state.
            dto.setAllModifiedFields(false);
            // Placed in the map so later calls given the same map can take this DTO's key as their
            // parent value.
            map.put("EquipmentDto", dto);
            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
            dbconn.executeInsertUpdate(sql);
            // Reached only after the execute returns, which marks the handle as done for this
            // vector.
            dtoHandles.remove(17);
            fine("SQL-Execute: EquipmentDto._insert in > " + (System.currentTimeMillis() - stop));
        }
    }

    /**
     * Chooses between INSERT and UPDATE from the primary keys: a DTO whose keys are all set is
     * updated, otherwise it is inserted.
     */
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        EquipmentDto dto = (EquipmentDto) dtoB;
        if (dtoHandles.contains(17)) {
            long stop = System.currentTimeMillis();
            // Stays true unless some primary key has to be supplied below.
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:EquipmentDto");

            // PrimaryKey:
            for (int i = 0; i < pKIndexes.length; i++) {
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                // A PreferedInsertPkValue is swapped for the value from its getPkFor. Like a null
                // key replaced by a GUID, this forces the insert branch.
                if ((pkObj == null) || (pkObj instanceof PreferedInsertPkValue)) {
                    if (pkObj == null) {
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                        dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                    } else {
                        fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                        dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue) pkObj).getPkFor());
                    }
                    isUpdate = false;
                }
            }

            // Foreign:
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                // Foreign keys are resolved exactly as in _insert: map first, then the parent
                // link, throwing when neither yields a key.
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
                    } else {
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign == null) {
                            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                        } else {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        }
                    }
                }
                // if value of ForeignKey != null do nothing -> should be real Pk from Parent
            }


            // Put in the map before the branch, so it is there whether an update, an insert or no
            // statement follows.
            map.put("EquipmentDto", dto);
            if (isUpdate) {
                // An update needs areKeysNotNull to pass and at least one modified field; the list
                // of modified fields is passed on to createUpdateSql.
                if (areKeysNotNull(dto.getValues(), "EquipmentDto") && dto.isDtoModified()) {
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);
                    dtoHandles.remove(17);
                } else {
                    fine("No EquipmentDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    // The handle is removed even though nothing was written, so a DTO with null
                    // keys or no changes is not tried again for this vector.
                    dtoHandles.remove(17);
                }
            } else {
                // The insert branch mirrors _insert: flags are cleared and the full row is
                // written.
                dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(17);
            }
            fine("SQL-Execute: EquipmentDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
        }
    }

    /**
     * Updates an existing row without generating or resolving any key; unlike _insertOrUpdate it
     * checks only the primary keys.
     */
    public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
            throws Exception {
        EquipmentDto dto = (EquipmentDto) dtoB;
        if (dtoHandles.contains(17)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:EquipmentDto");
            if (arePrimaryKeysNotNull(dto.getValues(), "EquipmentDto") && dto.isDtoModified()) {
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(17);
                fine("SQL-Execute: EquipmentDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
            } else {
                fine("No EquipmentDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                // Removing the handle here means an unmodified DTO, or one with a null primary
                // key, counts as handled without any statement.
                dtoHandles.remove(17);
            }
        }
    }

    /**
     * Deletes by primary key. With a null key no statement runs, but the handle is still removed.
     */
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        EquipmentDto dto = (EquipmentDto) dtoB;
        if (dtoHandles.contains(17)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:EquipmentDto");
            if (!arePrimaryKeysNotNull(dto.getValues(), "EquipmentDto")) {
                fine("No EquipmentDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(17);
            } else {
                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(17);
                fine("SQL-Execute: EquipmentDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
            }
        }
    }

    /**
     * Sets the placeholder values, then appends the name EquipmentDto to vec; repeated calls with
     * the same Vector add the name again each time.
     */
    public void fillAllDefault(EquipmentDto dto, Vector vec) throws Exception {
        this.setDtoDefValues(dto);
        vec.add("EquipmentDto");
    }
}
