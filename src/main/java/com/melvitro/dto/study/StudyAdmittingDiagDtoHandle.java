/*
 * Persists StudyAdmittingDiagDto records to the ST_ADM_DIAG table and describes their columns and
 * keys. The constructor hands DTOBaseHandle one field definition per tag, with Pk as primary key
 * and studyPk as foreign key to StudyDto.Pk, and registers both in the DtoKeyHolder singleton.
 * insert, insertOrUpdate, updateWithPk and deleteWithPk act only while dtoHandles contains 7, the
 * record's dtoDictIndex, and remove 7 when they finish, so repeating a call with the same set does
 * nothing. Before an insert, empty primary keys get generated GUIDs and an empty foreign key is
 * copied from a parent found in the shared map or through getParentDto; the map then receives this
 * record so later handles can read its keys.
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

public class StudyAdmittingDiagDtoHandle extends DTOBaseHandle {


    /**
     * Factory used to get a fresh handle of this type without knowing its class.
     */
    public DTOBaseHandle getNewHandle()
    {
        return new StudyAdmittingDiagDtoHandle();
    }

    public StudyAdmittingDiagDtoHandle()

    {
        // The field definitions are listed in tag order so each matches its slot in the DTO's
        // values; the last array names Pk as the only primary-key slot.
        super("StudyAdmittingDiagDto",
                "com.melvitro.dto.study",
                "ST_ADM_DIAG",
                "****** Desc 111 ******",
                7,
        new Object[]{
            new DTOFieldDef(
                    "Pk",
                    "ST_ADM_DIAG_DIAGPK",
                    "java.lang.String",
                    "char",
                    32,
                    StudyAdmittingDiagDto.Pk,
                    "",
                    "",
                    true,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "ST_ADM_DIAG",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                        "studyPk",
                        "ST_ADM_DIAG_DIAGP5",
                        "java.lang.String",
                        "char",
                        32,
                        StudyAdmittingDiagDto.StudyPk,
                        "",
                        "",
                        false,
                        "StudyDto.Pk",
                        "desc",
                        "",
                        true,
                        1,
                        "ST_ADM_DIAG",
                        -1,
                        1,
                        4,
                        null),
                        new DTOFieldDef(
                            "CodeValue",
                            "ST_ADM_DIAG_DIAGP1",
                            "java.lang.String",
                            "varchar",
                            128,
                            StudyAdmittingDiagDto.CodeValue,
                            "",
                            "8,100,",
                            false,
                            "",
                            "desc",
                            "",
                            false,
                            1,
                            "ST_ADM_DIAG",
                            -1,
                            1,
                            0,
                            null),
                            new DTOFieldDef(
                                "CodingSchemeDesignator",
                                "ST_ADM_DIAG_DIAGP2",
                                "java.lang.String",
                                "varchar",
                                128,
                                StudyAdmittingDiagDto.CodingSchemeDesignator,
                                "",
                                "8,102,",
                                false,
                                "",
                                "desc",
                                "",
                                false,
                                1,
                                "ST_ADM_DIAG",
                                -1,
                                1,
                                0,
                                null),
                                new DTOFieldDef(
                                    "CodingSchemeVersion",
                                    "ST_ADM_DIAG_DIAGP3",
                                    "java.lang.String",
                                    "varchar",
                                    32,
                                    StudyAdmittingDiagDto.CodingSchemeVersion,
                                    "",
                                    "8,103,",
                                    false,
                                    "",
                                    "desc",
                                    "",
                                    false,
                                    1,
                                    "ST_ADM_DIAG",
                                    -1,
                                    1,
                                    0,
                                    null),
                                    new DTOFieldDef(
                                        "CodeMeaning",
                                        "ST_ADM_DIAG_DIAGP4",
                                        "java.lang.String",
                                        "varchar",
                                        128,
                                        StudyAdmittingDiagDto.CodeMeaning,
                                        "",
                                        "8,104,",
                                        false,
                                        "",
                                        "desc",
                                        "",
                                        false,
                                        1,
                                        "ST_ADM_DIAG",
                                        -1,
                                        1,
                                        0,
                                        null)
        },
                    new int[]{
                        StudyAdmittingDiagDto.Pk
                    });

        // The "1StudyDto0" entry in mapEquals keeps the StudyDto foreign-key holder from being
        // added a second time to vecForeign.
        if (!mapEquals.containsKey("1StudyDto0"))
        {
            vecForeign.addElement(new ForeignHolder("StudyDto", 0, 1, 4));
            mapEquals.put("1StudyDto0", "");
        }

        // Key registration runs on every construction so DtoKeyHolder knows this type before any
        // SQL is built.
        initDtoKeyHolder();
    }

    /**
     * Registers this type's primary and foreign key definitions with the shared DtoKeyHolder; if
     * no entry for StudyDto.Pk exists yet, StudyDtoHandle registers its keys too, so the parent
     * side is known.
     */
    public static void initDtoKeyHolder()
    {
        DtoKeyHolder.getInstance().
            addPrimary(
                "StudyAdmittingDiagDto",
                new DTOFieldDef(
                    "Pk",
                    "ST_ADM_DIAG_DIAGPK",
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
                    "ST_ADM_DIAG",
                    -1,
                    1,
                    0,
                    null));

        DtoKeyHolder.getInstance().
            addForeign(
                "StudyAdmittingDiagDto",
                new DTOFieldDef(
                    "studyPk",
                    "ST_ADM_DIAG_DIAGP5",
                    "java.lang.String",
                    "char",
                    32,
                    1,
                    "",
                    "",
                    false,
                    "StudyDto.Pk",
                    "desc",
                    "",
                    true,
                    1,
                    "ST_ADM_DIAG",
                    -1,
                    1,
                    4,
                    null));

        if (DtoKeyHolder.getInstance().getMapParentForeign("StudyDto.Pk") == null)
            StudyDtoHandle.initDtoKeyHolder();
    }

    /**
     * Deserializing a handle reruns key registration, so DtoKeyHolder is filled in the receiving
     * process as well.
     */
    private void readObject(java.io.ObjectInputStream stream)
            throws IOException, ClassNotFoundException
    {
        initDtoKeyHolder();
    }

    /**
     * Gives a new record a fresh GUID key, an empty studyPk for the insert methods to fill from
     * the parent, and fixed text for the four code fields.
     */
    public static void setDtoDefValues(StudyAdmittingDiagDto dto) throws Exception
    {
        dto.setDtoValueFast(StudyAdmittingDiagDto.Pk, Utilities.generateGUID(new Object()));
        dto.setDtoValueFast(StudyAdmittingDiagDto.StudyPk, null);
        dto.setDtoValueFast(StudyAdmittingDiagDto.CodeValue, "codeValue");
        dto.setDtoValueFast(StudyAdmittingDiagDto.CodingSchemeDesignator, "codingSchemeDesignator");
        dto.setDtoValueFast(StudyAdmittingDiagDto.CodingSchemeVersion, "codingSchemeVersion");
        dto.setDtoValueFast(StudyAdmittingDiagDto.CodeMeaning, "codeMeaning");

    }
    /**
     * The new record is also kept in the inherited dto field before being returned.
     */
    public DtoBase getNewDto()
            throws Exception
    {
        dto = new StudyAdmittingDiagDto();
        return dto;
    }


    /**
     * Both entry points start with an empty map; the map collects records by type name so a child
     * can take its foreign key from a parent written earlier in the same call.
     */
    public void insert(DBConnect dbconn,
                       DtoBase dto,
                       FastVecInt dtoHandles,
                       DTOBaseHandle[] baseHandles) throws Exception
    {
        _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());

    }

    public void insertOrUpdate(DBConnect dbconn,
                               DtoBase dto,
                               FastVecInt dtoHandles,
                               DTOBaseHandle[] baseHandles) throws Exception
    {
         _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());

    }

    public void _insert(DBConnect dbconn,
                        DtoBase dtoB,
                        FastVecInt dtoHandles,
                        DTOBaseHandle[] baseHandles,
                        HashMap map) throws Exception
    {
        StudyAdmittingDiagDto dto = (StudyAdmittingDiagDto) dtoB;
        // 7 is this record's dtoDictIndex; if it has already been removed the record is skipped.
        if (dtoHandles.contains(7))
        {
            long start = 0;
            long stop = 0;
            start = System.currentTimeMillis();
            fine("Start SQL-_insert at:StudyAdmittingDiagDto");

            // Each empty primary-key slot gets a GUID before the row is built, so the insert never
            // carries a null key.
            for (int i = 0; i < pKIndexes.length; i++)
            {
                if (dto.getDtoValue(pKIndexes[i]) == null)
                {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                }
            }

            ForeignHolder foreignHolder;

            // An empty foreign key is resolved first from map by the parent's name, then from the
            // record's own parent link; for example, with studyPk null and map holding a StudyDto
            // whose Pk is "abc", studyPk becomes "abc". No parent, or a parent with an empty key,
            // throws before any SQL runs.
            for (int i = 0; i < vecForeign.size(); i++)
            {
                foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
                {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());

                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null)
                    {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }

                    if (parent == null)
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");

                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];

                    if (objForeign == null)
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");

                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                }
            }


            // Flags are cleared because after the insert the record matches the stored row; the
            // map entry lets child records take this Pk.
            dto.setAllModifiedFields(false);
            map.put("StudyAdmittingDiagDto", dto);

            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
            // The insert takes every slot from values, not only the flagged ones.
            dbconn.executeInsertUpdate(sql);

            // Removing 7 marks the record as written, so it is not inserted twice.
            dtoHandles.remove(7);
            stop = System.currentTimeMillis();
            fine("SQL-Execute: StudyAdmittingDiagDto._insert in > " + (stop - start));
        }
    };

    public void _insertOrUpdate(DBConnect dbconn,
                                DtoBase dtoB,
                                FastVecInt dtoHandles,
                                DTOBaseHandle[] baseHandles,
                                HashMap map) throws Exception
    {

        StudyAdmittingDiagDto dto = (StudyAdmittingDiagDto) dtoB;
        if (dtoHandles.contains(7))
        {
            long start = 0;
            long stop = 0;
            start = System.currentTimeMillis();
            // The record counts as existing unless a key slot is empty or holds a
            // PreferedInsertPkValue; either case switches to an insert.
            boolean isUpdate = true;

            fine("Start SQL-_insertOrUpdate at:StudyAdmittingDiagDto");

            Object tmpObj = null;
            for (int i = 0; i < pKIndexes.length; i++)
            {
                tmpObj = dto.getDtoValue(pKIndexes[i]);
                if ((tmpObj == null) || (tmpObj instanceof PreferedInsertPkValue))
                {
                    if (tmpObj == null)
                    {
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                        dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                    }
                    else
                    {
                        fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                        // A PreferedInsertPkValue is replaced by the key it carries, so the caller
                        // chooses the key of the new row instead of getting a GUID.
                        dto.setDtoValueFast(pKIndexes[i], (((PreferedInsertPkValue) tmpObj).getPkFor()));

                    }
                    isUpdate = false;
                }
            }

            ForeignHolder foreignHolder;
            for (int i = 0; i < vecForeign.size(); i++)
            {
                foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
                {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());

                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null)
                    {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }

                    if (parent == null)
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");

                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];

                    if (objForeign == null)
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");

                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                }
            }

            // The record goes into map before the SQL runs, even when the update is skipped below.
            map.put("StudyAdmittingDiagDto", dto);

            if (isUpdate)
            {
                // The update needs all key slots filled and at least one modified field, and only
                // flagged columns are written; otherwise no SQL runs, but 7 is still removed.
                if (areKeysNotNull(dto.getValues(), "StudyAdmittingDiagDto") && dto.isDtoModified())
                {
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);

                    dtoHandles.remove(7);
                }
                else
                {
                    fine("No StudyAdmittingDiagDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(7);
                }
             }
             else
             {
                // Same as _insert: flags cleared, full insert, record marked done.
                dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(7);
             };

            stop = System.currentTimeMillis();

            fine("SQL-Execute: StudyAdmittingDiagDto._insertOrUpdate in > " + (stop - start));

        }
    }

    /**
     * Unlike _insertOrUpdate, no keys are generated, no foreign keys resolved and the record is
     * not added to any map; the update runs only with filled primary keys and some modified field.
     */
    public void updateWithPk(DBConnect dbconn,
                             DtoBase dtoB,
                             FastVecInt dtoHandles,
                             DTOBaseHandle[] baseHandles) throws Exception
    {

        StudyAdmittingDiagDto dto = (StudyAdmittingDiagDto) dtoB;
        if (dtoHandles.contains(7))
        {
            long start = 0;
            long stop = 0;
            start = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:StudyAdmittingDiagDto");

            if (arePrimaryKeysNotNull(dto.getValues(), "StudyAdmittingDiagDto") && dto.isDtoModified())
            {
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);

                dtoHandles.remove(7);
                stop = System.currentTimeMillis();
                fine("SQL-Execute: StudyAdmittingDiagDto.updateWithPk in > " + (stop - start));
            }
            else
            {
                fine("No StudyAdmittingDiagDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(7);
            }

        }
    }

    /**
     * A record with an empty primary key is dropped from dtoHandles without any SQL; otherwise the
     * row is deleted using values.
     */
    public void deleteWithPk(DBConnect dbconn,
                             DtoBase dtoB,
                             FastVecInt dtoHandles,
                             DTOBaseHandle[] baseHandles) throws Exception
    {
        StudyAdmittingDiagDto dto = (StudyAdmittingDiagDto) dtoB;
        if (dtoHandles.contains(7))
        {
            long start = 0;
            long stop = 0;
            start = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:StudyAdmittingDiagDto");

            if (!arePrimaryKeysNotNull(dto.getValues(), "StudyAdmittingDiagDto"))
            {
                fine("No StudyAdmittingDiagDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(7);
            }
            else
            {
                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);

                dtoHandles.remove(7);
                stop = System.currentTimeMillis();
                fine("SQL-Execute: StudyAdmittingDiagDto.deleteWithPk in > " + (stop - start));
            }
        }
    }

    /**
     * Applies the default values and appends this type's name to vec, so the caller can see which
     * types were filled.
     */
    public void fillAllDefault(StudyAdmittingDiagDto dto, Vector vec)
            throws Exception
    {
        setDtoDefValues(dto);
        vec.add("StudyAdmittingDiagDto");
    }
}
