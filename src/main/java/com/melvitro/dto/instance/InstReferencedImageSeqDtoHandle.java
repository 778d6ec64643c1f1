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

/**
 * The DTO Handle Class: InstReferencedImageSeqDto.
 */

public class InstReferencedImageSeqDtoHandle extends DTOBaseHandle {

    @Override
    public DTOBaseHandle getNewHandle() {
        return new InstReferencedImageSeqDtoHandle();
    }

    public InstReferencedImageSeqDtoHandle() {
        // The field definitions are listed in the order of the DTO index constants 0..3. The last
        // argument, {0}, makes Pk the only primary key index.
        super("InstReferencedImageSeqDto", "com.melvitro.dto.instance", "REF_INIMG_SEQ", "****** Desc 111 ******", 22, new Object[]{
                new DTOFieldDef("Pk", "REF_INIMG_SEQ_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "REF_INIMG_SEQ", -1, 1, 0, null),
                new DTOFieldDef("inrefserseqPK", "REF_INIMG_SEQ_P1", "java.lang.String", "char", 32, 1, "", "", false, "InstReferencedSeriesSeqDto.Pk", "desc", "", true, 1, "REF_INIMG_SEQ", -1, 1, 4, null),
                new DTOFieldDef("referencedSopClassUID", "REF_INIMG_SEQ_P2", "java.lang.String", "varchar", 128, 2, "", "8,1150,", false, "", "desc", "", false, 1, "REF_INIMG_SEQ", -1, 1, 0, null),
                new DTOFieldDef("referencedSopInstanceUID", "REF_INIMG_SEQ_P3", "java.lang.String", "varchar", 128, 3, "", "8,1155,", false, "", "desc", "", false, 1, "REF_INIMG_SEQ", -1, 1, 0, null),
        }, new int[]{0});

        // register the foreign key relation to InstReferencedSeriesSeqDto only once
        if (!mapEquals.containsKey("1InstReferencedSeriesSeqDto0")) {
            // This links field 1 (inrefserseqPK) to the parent's Pk at index 0. 21 is the parent
            // dictionary index used by getParentDto. Without the mapEquals guard, each new handle
            // would add a duplicate entry here.
            vecForeign.addElement(new ForeignHolder("InstReferencedSeriesSeqDto", 0, 1, 21));
            mapEquals.put("1InstReferencedSeriesSeqDto0", "");
        }

        // This runs on every construction so the key holder is populated before any SQL is built.
        initDtoKeyHolder();
    }

    /**
     * This creates the DtoKeyHolder for this DTO-Class.
     */
    public static void initDtoKeyHolder() {
        // This must stay identical to field definition 0 in the constructor.
        DtoKeyHolder.getInstance().addPrimary("InstReferencedImageSeqDto", new DTOFieldDef("Pk", "REF_INIMG_SEQ_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "REF_INIMG_SEQ", -1, 1, 0, null));

        // This must stay identical to field definition 1 in the constructor.
        DtoKeyHolder.getInstance().addForeign("InstReferencedImageSeqDto", new DTOFieldDef("inrefserseqPK", "REF_INIMG_SEQ_P1", "java.lang.String", "char", 32, 1, "", "", false, "InstReferencedSeriesSeqDto.Pk", "desc", "", true, 1, "REF_INIMG_SEQ", -1, 1, 4, null));

        // make sure the parent's key holder is initialised as well
        if (DtoKeyHolder.getInstance().getMapParentForeign("InstReferencedSeriesSeqDto.Pk") == null) {
            // The parent registers its keys only if "InstReferencedSeriesSeqDto.Pk" is not known
            // yet, which avoids repeated registration.
            InstReferencedSeriesSeqDtoHandle.initDtoKeyHolder();
        }
    }

    /**
     * Re-initialises the DtoKeyHolder after deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // After deserialization the static key registrations are run again.
        initDtoKeyHolder();
    }

    public static void setDtoDefValues(InstReferencedImageSeqDto dto) throws Exception {
        // Each call gives a fresh GUID primary key. The foreign key is left null so it is filled
        // from the parent at insert time. The two UID fields get their own field names as text.
        dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
        dto.setDtoValueFast(1, null);
        dto.setDtoValueFast(2, "referencedSopClassUID");
        dto.setDtoValueFast(3, "referencedSopInstanceUID");
    }

    @Override
    public DtoBase getNewDto() throws Exception {
        // The new DTO is also kept in this handle's dto field.
        this.dto = new InstReferencedImageSeqDto();
        return this.dto;
    }

    /**
     * Start of simple Insert insert / insertOrUpdate / update / delete for object without
     * parent / foreign / child .
     */
    public void insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        // Each top-level call starts with an empty parent map.
        _insert(dbconn, dtoB, dtoHandles, baseHandles, new HashMap());
    }

    public void insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        _insertOrUpdate(dbconn, dtoB, dtoHandles, baseHandles, new HashMap());
    }

    //##################################################################################
    // here starts the general insert - insert and insertOrUpdate call these methods.
    // missing Primary Keys are generated, missing Foreign Keys are taken from the
    // parent DTO, and the DTO is only written if it is in the dtoHandle-List.
    //##################################################################################

    public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        InstReferencedImageSeqDto dto = (InstReferencedImageSeqDto) dtoB;
        // Nothing is done unless 22 is still in the handle list. Removing it after the write keeps
        // a run from writing this DTO twice.
        if (dtoHandles.contains(22)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-_insert at:InstReferencedImageSeqDto");
            DtoBase parent;
            Object objForeign;
            // ******* Assign the PrimaryKeys automatic Part: Start *****************
            for (int i = 0; i < pKIndexes.length; i++) {
                // Primary keys are filled before foreign keys. A missing key gets a new GUID.
                if (dto.getDtoValue(pKIndexes[i]) == null) {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                }
            }
            // ******* Assign the PrimaryKeys automatic Part: End *****************

            // ******* Assign the ForeignKeys automatic Part: Start *****************
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    // try to get from direct parent
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
                    // The parent is looked up first in the map of DTOs already written in this
                    // run, then through the DTO's own parent link. If there is no parent, or the
                    // parent's key at the parent index is null, an exception is thrown and nothing
                    // is inserted.
                    parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        // try to get from the main DTO
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if (parent != null) {
                        objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign != null) {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        } else
                            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                    } else
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
                }
            }
            // ******* Assign the ForeignKeys automatic Part: End *****************

            //now we may set this Dto to be not modified anymore
            dto.setAllModifiedFields(false);

            // Registered under its type name, so DTOs written later in the same run can take their
            // foreign key from this one.
            map.put("InstReferencedImageSeqDto", dto);

            // execute the insert
            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
            // If this throws, 22 stays in the handle list.
            dbconn.executeInsertUpdate(sql);

            // now remove this one from the handle list
            dtoHandles.remove(22);
            fine("SQL-Execute: InstReferencedImageSeqDto._insert in > " + (System.currentTimeMillis() - stop));
        }
    }


    /**
     * Similar to insert() but here the DTO Object will be updated if there is the PrimaryKey is set and field are modified
     * and if the Primary is null or PreferedInsertPkValue then an insert will be done instead !
     */
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        InstReferencedImageSeqDto dto = (InstReferencedImageSeqDto) dtoB;
        if (dtoHandles.contains(22)) {
            long stop = System.currentTimeMillis();
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:InstReferencedImageSeqDto");
            DtoBase parent;
            Object objForeign;

            // ******* Assign the PrimaryKeys automatic Part: Start *****************
            for (int i = 0; i < pKIndexes.length; i++) {
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                // A null key or a PreferedInsertPkValue means the row is new. The placeholder is
                // replaced by the key from getPkFor. Either case forces an insert instead of an
                // update.
                if (pkObj == null || pkObj instanceof PreferedInsertPkValue) {
                    if (pkObj == null) {
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                        dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                    } else {
                        fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                        dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue) pkObj).getPkFor());
                    }
                    //now we know that we have to do an insert
                    isUpdate = false;
                }
            }
            // ******* Assign the PrimaryKeys automatic Part: End *****************

            // ******* Assign the ForeignKeys automatic Part: Start *****************
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                // Foreign keys are resolved the same way as in _insert, with the same exceptions.
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    // try to get from direct parent
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
                    parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        // try to get from the main DTO
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if (parent != null) {
                        objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign != null) {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        } else
                            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                    } else
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
                }
            }
            // ******* Assign the ForeignKeys automatic Part: End *****************

            map.put("InstReferencedImageSeqDto", dto);

            // An update needs all keys to be non-null and at least one modified field. Otherwise
            // nothing is written, but 22 is still removed from the list. The modified flags are
            // not reset on this branch.
            if (isUpdate) {
                // first check that all keys are not null
                if (areKeysNotNull(dto.getValues(), "InstReferencedImageSeqDto") && dto.isDtoModified()) {

                    // now we have do an update
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);

                    // now remove this one from the handle list
                    dtoHandles.remove(22);

                } else {
                    fine("No InstReferencedImageSeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(22);
                }
            } else {
                // we have set some primary before -> so this can't be an update -> simple do an insert
                // set all modified Fields in DTO first to false
                dto.setAllModifiedFields(false);

                // execute the insert
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
                // The modified flags were cleared before the insert, as in _insert.
                dbconn.executeInsertUpdate(sql);

                // now remove this one from the handle list
                dtoHandles.remove(22);
            }

            fine("SQL-Execute: InstReferencedImageSeqDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
        }

    }

    public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        InstReferencedImageSeqDto dto = (InstReferencedImageSeqDto) dtoB;
        if (dtoHandles.contains(22)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:InstReferencedImageSeqDto");

            // first check that all keys are not null
            if (arePrimaryKeysNotNull(dto.getValues(), "InstReferencedImageSeqDto") && dto.isDtoModified()) {
                // now we have do an update
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(22);
                fine("SQL-Execute: InstReferencedImageSeqDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
            } else {
                fine("No InstReferencedImageSeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(22);
            }
        }
    }

    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        InstReferencedImageSeqDto dto = (InstReferencedImageSeqDto) dtoB;
        if (dtoHandles.contains(22)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:InstReferencedImageSeqDto");

            // first check that all keys are not null
            if (arePrimaryKeysNotNull(dto.getValues(), "InstReferencedImageSeqDto")) {
                // The delete needs only non-null primary keys. The modified state does not matter.
                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(22);
                fine("SQL-Execute: InstReferencedImageSeqDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
            } else {
                fine("No InstReferencedImageSeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(22);
            }
        }
    }

    /**
     * Fill the Object of InstReferencedImageSeqDto with all Default Values
     */
    public void fillAllDefault(InstReferencedImageSeqDto dto, Vector vec) throws Exception {
        // The type name is added to vec after the defaults are set, so vec records which DTO types
        // were filled.
        setDtoDefValues(dto);
        vec.add("InstReferencedImageSeqDto");
    }
}
