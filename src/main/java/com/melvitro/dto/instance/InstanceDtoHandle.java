/*
 * Describes the fields of an InstanceDto and drives its insert, insert-or-update, update and
 * delete against a DBConnect, then hands each attached related DTO to that DTO's own handle. The
 * constructor passes 36 field definitions to DTOBaseHandle. It records one foreign link, seriesPk
 * to SeriesDto.Pk, in vecForeign and in the process-wide DtoKeyHolder singleton. Each write method
 * is steered by a FastVecInt of handle ids: 19 selects this DTO's own row, and 11, 44, 21, 25, 26,
 * 20 and 48 select related DTOs whose handles sit in baseHandles at the id's position. The insert
 * paths share a HashMap of already-written DTOs keyed by name, so later DTOs in the same walk can
 * copy their foreign keys from it.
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
import com.melvitro.dto.series.SeriesDto;
import com.melvitro.dto.series.SeriesDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Keeps its state in fields inherited from DTOBaseHandle. The constructor fills vecForeign and
 * mapEquals, the write methods read pKIndexes and vecForeign, and getNewDto stores into dto.
 */
public class InstanceDtoHandle extends DTOBaseHandle {

    /**
     * Builds a fresh handle rather than returning this one, so the constructor runs again,
     * including its foreign-link check and the DtoKeyHolder registration.
     */
    public DTOBaseHandle getNewHandle() {
        return new InstanceDtoHandle();
    }

    /**
     * Hands the base class the DTO name, its package, the string "I0" that every scalar column
     * name starts with, a description string and 19, the id the write methods test for this DTO's
     * own row. It then records the Series foreign link and registers the key definitions.
     */
    public InstanceDtoHandle() {
        // The sixth argument of each DTOFieldDef is its position, 0 to 35, and that position is
        // the slot index used elsewhere; for example, setDtoValueFast(6, "sopInstanceUID") fills
        // the sopInstanceUID definition. Positions 0 to 28 pair a value with a column named
        // I0_.... Positions 29 to 35 have no column and carry the handle id of a related DTO: 11
        // for Series, 44 for DcmHeader, and 21, 25, 26, 20 and 48 for the lists. The closing int
        // array holds only 0, the position of Pk, which is the only definition with true as its
        // ninth argument.
        super(
                "InstanceDto",
                "com.melvitro.dto.instance",
                "I0",
                "****** Desc 111 ******",
                19,
                new Object[]{
                    new DTOFieldDef(
                    "Pk",
                    "I0_PK",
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
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "seriesPk",
                    "I0_IISE",
                    "java.lang.String",
                    "char",
                    32,
                    1,
                    "",
                    "",
                    false,
                    "SeriesDto.Pk",
                    "desc",
                    "",
                    true,
                    1,
                    "I0",
                    -1,
                    1,
                    4,
                    null),
                    new DTOFieldDef(
                    "instanceNumber",
                    "I0_IA",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    2,
                    "",
                    "20,13,",
                    false,
                    "",
                    "desc",
                    "",
                    true,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "overlayNumber",
                    "I0_IB",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    3,
                    "",
                    "20,22,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "curveNumber",
                    "I0_IC",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    4,
                    "",
                    "20,24,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "lutNumber",
                    "I0_ID",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    5,
                    "",
                    "20,26,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "sopInstanceUID",
                    "I0_IE",
                    "java.lang.String",
                    "varchar",
                    128,
                    6,
                    "",
                    "8,18,",
                    false,
                    "",
                    "desc",
                    "",
                    true,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "sopClassUID",
                    "I0_IFA",
                    "java.lang.String",
                    "varchar",
                    128,
                    7,
                    "",
                    "8,16,",
                    false,
                    "",
                    "desc",
                    "",
                    true,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "rows",
                    "I0_IG",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    8,
                    "",
                    "28,10,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "columns",
                    "I0_ICH",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    9,
                    "",
                    "28,11,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "bitsAllocated",
                    "I0_IJ",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    10,
                    "",
                    "28,100,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "numberOfFrames",
                    "I0_IK",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    11,
                    "",
                    "28,8,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "Md5List",
                    "I0_IL",
                    "java.lang.String",
                    "varchar",
                    256,
                    12,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "photometricInterpretation",
                    "I0_IM",
                    "java.lang.String",
                    "varchar",
                    64,
                    13,
                    "",
                    "28,4,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "imageType",
                    "I0_INA",
                    "java.lang.String",
                    "varchar",
                    128,
                    14,
                    "",
                    "8,8,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "contentDateTime",
                    "I0_IP",
                    "java.util.Date",
                    "Date",
                    0,
                    15,
                    "",
                    "8,23-8,33,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    6,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "acquisitionNumber",
                    "I0_IR",
                    "java.lang.Integer",
                    "Integer",
                    0,
                    16,
                    "",
                    "20,12,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    2,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "acquisitionDateTime",
                    "I0_ISA",
                    "java.util.Date",
                    "Date",
                    0,
                    17,
                    "",
                    "8,22,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    6,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "imageComments",
                    "I0_IU",
                    "java.lang.String",
                    "varchar",
                    2048,
                    18,
                    "",
                    "20,4000,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "presLabel",
                    "I0_IV",
                    "java.lang.String",
                    "varchar",
                    128,
                    19,
                    "",
                    "70,80,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "presDescription",
                    "I0_IW",
                    "java.lang.String",
                    "varchar",
                    128,
                    20,
                    "",
                    "70,81,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "presCreationDateTime",
                    "I0_IX",
                    "java.util.Date",
                    "Date",
                    0,
                    21,
                    "",
                    "70,82-70,83,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    6,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "presCreatorName",
                    "I0_IY",
                    "java.lang.String",
                    "varchar",
                    64,
                    22,
                    "",
                    "70,84,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "completionFlag",
                    "I0_IIA",
                    "java.lang.String",
                    "varchar",
                    64,
                    23,
                    "",
                    "40,A491,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "verificationFlag",
                    "I0_IIB",
                    "java.lang.String",
                    "varchar",
                    64,
                    24,
                    "",
                    "40,A493,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "observationDateTime",
                    "I0_IID",
                    "java.util.Date",
                    "Date",
                    0,
                    25,
                    "",
                    "40,A032,",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    6,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "FlList",
                    "I0_IFLL",
                    "java.lang.String",
                    "varchar",
                    256,
                    26,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "TsxList",
                    "I0_TSX",
                    "java.lang.String",
                    "varchar",
                    256,
                    27,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "",
                    false,
                    1,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "StoreDateTime",
                    "I0_SDT",
                    "java.util.Date",
                    "Date",
                    0,
                    28,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "",
                    true,
                    6,
                    "I0",
                    -1,
                    1,
                    0,
                    null),
                    new DTOFieldDef(
                    "Series",
                    "",
                    "com.melvitro.dto.series.SeriesDto",
                    "",
                    0,
                    29,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "com.melvitro.dto.series.SeriesDto",
                    false,
                    7,
                    "I0",
                    11,
                    1,
                    3,
                    null),
                    new DTOFieldDef(
                    "DcmHeader",
                    "",
                    "com.melvitro.dto.instance.DcmHeaderDto",
                    "",
                    0,
                    30,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "com.melvitro.dto.instance.DcmHeaderDto",
                    false,
                    7,
                    "I0",
                    44,
                    1,
                    3,
                    null),
                    new DTOFieldDef(
                    "refSeriesSeq",
                    "",
                    "java.util.ArrayList",
                    "",
                    0,
                    31,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "com.melvitro.dto.instance.InstReferencedSeriesSeqDto",
                    false,
                    8,
                    "I0",
                    21,
                    1,
                    3,
                    null),
                    new DTOFieldDef(
                    "VerifyingObserverSeq",
                    "",
                    "java.util.ArrayList",
                    "",
                    0,
                    32,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "com.melvitro.dto.instance.VerifyObserverSeqDto",
                    false,
                    8,
                    "I0",
                    25,
                    1,
                    3,
                    null),
                    new DTOFieldDef(
                    "RefRequestSeq",
                    "",
                    "java.util.ArrayList",
                    "",
                    0,
                    33,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "com.melvitro.dto.instance.RefRequestSeqDto",
                    false,
                    8,
                    "I0",
                    26,
                    1,
                    3,
                    null),
                    new DTOFieldDef(
                    "ConceptNameCodeSeq",
                    "",
                    "java.util.ArrayList",
                    "",
                    0,
                    34,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "com.melvitro.dto.instance.ConceptNameCodeSeqDto",
                    false,
                    8,
                    "I0",
                    20,
                    1,
                    3,
                    null),
                    new DTOFieldDef(
                    "ContentTemplateSeqDto",
                    "",
                    "java.util.ArrayList",
                    "",
                    0,
                    35,
                    "",
                    "",
                    false,
                    "",
                    "desc",
                    "com.melvitro.dto.instance.ContentTemplateSeqDto",
                    false,
                    8,
                    "I0",
                    48,
                    1,
                    3,
                    null)
                },
                new int[]{
                    0
                });

        // Builds the key "1SeriesDto0" out of the link's parts, so mapEquals can tell whether this
        // Series link has already been recorded.
        String strTmp = "1" +
                "SeriesDto" +
                "0";
        // Only the first run against a given mapEquals adds the link. Without this check, each
        // further run would append a duplicate ForeignHolder to vecForeign.
        if (!mapEquals.containsKey(strTmp)) {
            // The holder names SeriesDto and carries 0, 1 and 11, where 11 is the Series handle id
            // used by the write methods. _insert and _insertOrUpdate read the holder back through
            // getDtoName, getMyIndex, getParentIndex and getDtoDictIndex to copy the parent's key
            // into this DTO.
            vecForeign.addElement(new ForeignHolder("SeriesDto", 0, 1, 11));
            // Only the key matters in mapEquals; the empty value is never read in this class.
            mapEquals.put(strTmp, "");
        }
        // Runs the static registration on every construction, so DtoKeyHolder holds the
        // InstanceDto keys even when no caller invokes initDtoKeyHolder directly.
        initDtoKeyHolder();
    }

    /**
     * Publishes this DTO's primary and foreign key definitions to the DtoKeyHolder singleton, then
     * makes sure the parent key of the foreign link is registered as well. The two definitions
     * repeat positions 0 and 1 of the constructor's field table argument for argument, so a change
     * to one must be made to both.
     */
    public static void initDtoKeyHolder() {
        // The primary key definition is the Pk entry at position 0, a 32-character string column
        // I0_PK.
        DtoKeyHolder.getInstance().addPrimary(
                "InstanceDto",
                new DTOFieldDef(
                "Pk",
                "I0_PK",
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
                "I0",
                -1,
                1,
                0,
                null));
        // The foreign definition's tenth argument, "SeriesDto.Pk", is the same string used below
        // to ask whether the parent side is already registered.
        DtoKeyHolder.getInstance().addForeign(
                "InstanceDto",
                new DTOFieldDef(
                "seriesPk",
                "I0_IISE",
                "java.lang.String",
                "char",
                32,
                1,
                "",
                "",
                false,
                "SeriesDto.Pk",
                "desc",
                "",
                true,
                1,
                "I0",
                -1,
                1,
                4,
                null));

        // Calls SeriesDtoHandle.initDtoKeyHolder only while the registry holds no parent-foreign
        // entry under "SeriesDto.Pk". Once such an entry exists, later calls leave the Series
        // registration alone.
        if (DtoKeyHolder.getInstance().getMapParentForeign("SeriesDto.Pk") == null) {
            SeriesDtoHandle.initDtoKeyHolder();
        }
    }

    /**
     * Hook run by Java serialization when a handle is read from a stream. The DtoKeyHolder
     * singleton is process state and is not part of the stream.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Re-registers the keys in the receiving process, so code that later looks up InstanceDto
        // keys in DtoKeyHolder finds them there too.
        initDtoKeyHolder();
    }

    /**
     * Fills slots 0 to 28 of an InstanceDto with placeholder values for fillAllDefault. Slots 29
     * to 35, the related DTOs, are not touched here. Each slot is written by its fixed position,
     * so these indexes must follow the constructor's field table.
     */
    public static void setDtoDefValues(InstanceDto dto)
            throws Exception {
        // Pk gets a fresh GUID, so a default-filled DTO already has a primary key, and _insert's
        // key-generation loop leaves it as it is.
        dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
        // A null seriesPk makes _insert and _insertOrUpdate fill it from the Series parent found
        // through vecForeign at write time.
        dto.setDtoValueFast(1, null);
        // Integer slots 2 to 5, 8 to 11 and 16 all default to 0.
        dto.setDtoValueFast(2, new Integer(0));
        dto.setDtoValueFast(3, new Integer(0));
        dto.setDtoValueFast(4, new Integer(0));
        dto.setDtoValueFast(5, new Integer(0));
        // String slots default to their own field name. Slot 12, defined as Md5List, gets
        // "md5List", and slots 26 and 27 get "flList" and "tsxList".
        dto.setDtoValueFast(6, "sopInstanceUID");
        dto.setDtoValueFast(7, "sopClassUID");
        dto.setDtoValueFast(8, new Integer(0));
        dto.setDtoValueFast(9, new Integer(0));
        dto.setDtoValueFast(10, new Integer(0));
        dto.setDtoValueFast(11, new Integer(0));
        dto.setDtoValueFast(12, "md5List");
        dto.setDtoValueFast(13, "photometricInterpretation");
        dto.setDtoValueFast(14, "imageType");
        // Date slots 15, 17, 21, 25 and 28 each get a separate new Date taken at its own call, so
        // their times can differ by a few milliseconds.
        dto.setDtoValueFast(15, new Date());
        dto.setDtoValueFast(16, new Integer(0));
        dto.setDtoValueFast(17, new Date());
        dto.setDtoValueFast(18, "imageComments");
        dto.setDtoValueFast(19, "presLabel");
        dto.setDtoValueFast(20, "presDescription");
        dto.setDtoValueFast(21, new Date());
        dto.setDtoValueFast(22, "presCreatorName");
        dto.setDtoValueFast(23, "completionFlag");
        dto.setDtoValueFast(24, "verificationFlag");
        dto.setDtoValueFast(25, new Date());
        dto.setDtoValueFast(26, "flList");
        dto.setDtoValueFast(27, "tsxList");
        dto.setDtoValueFast(28, new Date());
    }

    /**
     * Creates an empty InstanceDto and stores it in the inherited dto field before returning it.
     * Each call replaces the instance stored by the previous call.
     */
    public DtoBase getNewDto()
            throws Exception {
        dto = new InstanceDto();
        return dto;
    }

    /**
     * Entry point for an insert walk. It starts with an empty map, so no DTO from an earlier walk
     * can supply foreign keys to this one.
     */
    public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
            throws Exception {
        _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }

    /**
     * Entry point for an insert-or-update walk. It also starts from an empty map, for the same
     * reason as insert.
     */
    public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
            throws Exception {
        _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }

    /**
     * Writes this instance's row while id 19 is still in dtoHandles, then walks the related DTOs
     * in a fixed order: Series, DcmHeader, then the five lists. Each related DTO is handed, with
     * the same map, to the handle at its id's position in baseHandles.
     */
    @Override
    public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map)
            throws Exception {
        // The cast fails with ClassCastException if a different DTO type is passed in.
        InstanceDto dto = (InstanceDto) dtoB;

        // 19 is this handle's own id. Removing it after the row is written means that a walk
        // reaching this instance again through a related DTO skips the SQL.
        if (dtoHandles.contains(19)) {
            // stop holds the start time in milliseconds; the last log line reports the elapsed
            // time since then.
            long stop = System.currentTimeMillis();
            fine("Start SQL-_insert at:InstanceDto");
            // Any primary-key slot that is still null gets a new GUID before the statement is
            // built. The log message shows the loop counter i, not the slot number pKIndexes[i].
            for (int i = 0; i < pKIndexes.length; i++) {
                if (dto.getDtoValue(pKIndexes[i]) == null) {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                }
            }
            // Fills each registered foreign-key slot that is still null. The parent is taken from
            // map first, meaning a DTO already written in this walk; otherwise it comes from
            // dto.getParentDto with the link's dictionary index. Slots that already hold a value
            // are left as they are, even if the parent's key differs.
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
                    // Example: a fresh insert starts with an empty map, so "SeriesDto" is not
                    // found there and the lookup falls through to getParentDto. If that returns a
                    // Series whose Pk is "abc", seriesPk becomes "abc".
                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    // A missing parent, or a parent whose key slot is null, ends the whole walk
                    // with an Exception before any SQL for this DTO runs. Rows written earlier in
                    // the walk are not undone here.
                    if (parent == null) {
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
                    }
                    // The parent's key is read straight from its values array at the holder's
                    // parent index, so that index must match the parent's field table.
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                    if (objForeign == null) {
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                    }
                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                }
            }
            // Clears every modification flag, because the insert writes the full values array;
            // afterwards the DTO reports no pending changes.
            dto.setAllModifiedFields(false);
            // Stored under "InstanceDto" so that related DTOs walked later in this call can take
            // this row's key. A second InstanceDto written in the same walk replaces this entry.
            map.put("InstanceDto", dto);
            // Builds the statement from all values and the field table and runs it on dbconn. If
            // either step throws, 19 stays in dtoHandles and the exception ends the walk.
            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
            dbconn.executeInsertUpdate(sql);
            // Removed only after a successful execute, so the clones handed to the related DTOs
            // below no longer contain 19.
            dtoHandles.remove(19);
            fine("SQL-Execute: InstanceDto._insert in > " + (System.currentTimeMillis() - stop));
        }
        // Series is a single reference and is skipped when null or when 11 is absent. It gets its
        // own clone of dtoHandles, so ids removed inside its walk are still present for DcmHeader
        // and the lists.
        if ((dto.getSeries() != null) && (dtoHandles.contains(11))) {
            // The handle is taken from baseHandles at the position id 11 holds in dtoHandles, so
            // the caller must keep both aligned position for position.
            baseHandles[dtoHandles.indexOf(11)]._insert(dbconn,
                    dto.getSeries(),
                    dtoHandles.cloneMe(),
                    baseHandles,
                    map);
        }
        // DcmHeader follows the same rules as Series, using id 44.
        if ((dto.getDcmHeader() != null) && (dtoHandles.contains(44))) {
            baseHandles[dtoHandles.indexOf(44)]._insert(dbconn,
                    dto.getDcmHeader(),
                    dtoHandles.cloneMe(),
                    baseHandles,
                    map);
        }
        // The lists are not null-checked, so getRefSeriesSeq() must return a list, possibly empty,
        // whenever 21 is present. Each element gets a fresh clone of dtoHandles, so removals made
        // while one element is written do not stop the next element from being written.
        if (dtoHandles.contains(21)) {
            Iterator refSeriesSeqIt = dto.getRefSeriesSeq().iterator();
            while (refSeriesSeqIt.hasNext()) {
                InstReferencedSeriesSeqDto obj = (InstReferencedSeriesSeqDto) refSeriesSeqIt.next();
                // The handle position is looked up again for each element, from the unchanged
                // dtoHandles of this call.
                baseHandles[dtoHandles.indexOf(21)]._insert(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        // VerifyObserverSeqDto elements are walked under id 25 in the same way, in list order.
        if (dtoHandles.contains(25)) {
            Iterator verifyingObserverSeqIt = dto.getVerifyingObserverSeq().iterator();
            while (verifyingObserverSeqIt.hasNext()) {
                VerifyObserverSeqDto obj = (VerifyObserverSeqDto) verifyingObserverSeqIt.next();
                baseHandles[dtoHandles.indexOf(25)]._insert(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        // RefRequestSeqDto elements are walked under id 26, each with its own clone of dtoHandles.
        if (dtoHandles.contains(26)) {
            Iterator refRequestSeqIt = dto.getRefRequestSeq().iterator();
            while (refRequestSeqIt.hasNext()) {
                RefRequestSeqDto obj = (RefRequestSeqDto) refRequestSeqIt.next();
                baseHandles[dtoHandles.indexOf(26)]._insert(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        // ConceptNameCodeSeqDto elements are walked under id 20.
        if (dtoHandles.contains(20)) {
            Iterator conceptNameCodeSeqIt = dto.getConceptNameCodeSeq().iterator();
            while (conceptNameCodeSeqIt.hasNext()) {
                ConceptNameCodeSeqDto obj = (ConceptNameCodeSeqDto) conceptNameCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(20)]._insert(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        // ContentTemplateSeqDto elements are walked last, under id 48.
        if (dtoHandles.contains(48)) {
            Iterator contentTemplateSeqDtoIt = dto.getContentTemplateSeqDto().iterator();
            while (contentTemplateSeqDtoIt.hasNext()) {
                ContentTemplateSeqDto obj = (ContentTemplateSeqDto) contentTemplateSeqDtoIt.next();
                baseHandles[dtoHandles.indexOf(48)]._insert(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
    }

    /**
     * Decides between insert and update for this row from the state of its primary key, then walks
     * the related DTOs with _insertOrUpdate in the same order and with the same per-child clones
     * as _insert.
     */
    @Override
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map)
            throws Exception {
        InstanceDto dto = (InstanceDto) dtoB;

        if (dtoHandles.contains(19)) {
            long stop = System.currentTimeMillis();
            // Starts as an update and becomes an insert as soon as any primary-key slot is null or
            // holds a PreferedInsertPkValue.
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:InstanceDto");
            for (int i = 0; i < pKIndexes.length; i++) {
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                // Example: a Pk that holds a PreferedInsertPkValue is replaced by its getPkFor()
                // result, and the row is inserted with that key. A null Pk gets a GUID and also
                // leads to an insert. A Pk of "abc" keeps isUpdate true.
                if ((pkObj == null) || ((pkObj instanceof PreferedInsertPkValue))) {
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
            // Foreign keys are filled exactly as in _insert, and this happens for updates as well
            // as inserts, so an update can also fail here when no parent is found.
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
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
                    }
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                    if (objForeign == null) {
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                    }
                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                }
            }

            // Published before either branch runs, so related DTOs can find this one even when no
            // SQL is executed for it.
            map.put("InstanceDto", dto);
            if (isUpdate) {
                // The update runs only when areKeysNotNull accepts the values and the DTO reports
                // changes. In both branches 19 is removed, so an unchanged instance is not visited
                // again in this walk.
                if ((areKeysNotNull(dto.getValues(), "InstanceDto")) && (dto.isDtoModified())) {
                    // The modified-field flags go to createUpdateSql together with the values.
                    // Unlike the insert branch, the flags are not cleared here.
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);
                    dtoHandles.remove(19);
                } else {
                    fine("No InstanceDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(19);
                }
            } else {
                // The insert branch matches _insert: it clears the flags, builds the insert from
                // all values and executes it.
                dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(19);
            }
            fine("SQL-Execute: InstanceDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
        }
        // Related DTOs go through their handles' _insertOrUpdate with the shared map, so each one
        // decides between insert and update by its own keys.
        if ((dto.getSeries() != null) && (dtoHandles.contains(11))) {
            baseHandles[dtoHandles.indexOf(11)]._insertOrUpdate(dbconn,
                    dto.getSeries(),
                    dtoHandles.cloneMe(),
                    baseHandles,
                    map);
        }
        if ((dto.getDcmHeader() != null) && (dtoHandles.contains(44))) {
            baseHandles[dtoHandles.indexOf(44)]._insertOrUpdate(dbconn,
                    dto.getDcmHeader(),
                    dtoHandles.cloneMe(),
                    baseHandles,
                    map);
        }
        if (dtoHandles.contains(21)) {
            Iterator refSeriesSeqIt = dto.getRefSeriesSeq().iterator();
            while (refSeriesSeqIt.hasNext()) {
                InstReferencedSeriesSeqDto obj = (InstReferencedSeriesSeqDto) refSeriesSeqIt.next();
                baseHandles[dtoHandles.indexOf(21)]._insertOrUpdate(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        if (dtoHandles.contains(25)) {
            Iterator verifyingObserverSeqIt = dto.getVerifyingObserverSeq().iterator();
            while (verifyingObserverSeqIt.hasNext()) {
                VerifyObserverSeqDto obj = (VerifyObserverSeqDto) verifyingObserverSeqIt.next();
                baseHandles[dtoHandles.indexOf(25)]._insertOrUpdate(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        if (dtoHandles.contains(26)) {
            Iterator refRequestSeqIt = dto.getRefRequestSeq().iterator();
            while (refRequestSeqIt.hasNext()) {
                RefRequestSeqDto obj = (RefRequestSeqDto) refRequestSeqIt.next();
                baseHandles[dtoHandles.indexOf(26)]._insertOrUpdate(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        if (dtoHandles.contains(20)) {
            Iterator conceptNameCodeSeqIt = dto.getConceptNameCodeSeq().iterator();
            while (conceptNameCodeSeqIt.hasNext()) {
                ConceptNameCodeSeqDto obj = (ConceptNameCodeSeqDto) conceptNameCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(20)]._insertOrUpdate(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
        if (dtoHandles.contains(48)) {
            Iterator contentTemplateSeqDtoIt = dto.getContentTemplateSeqDto().iterator();
            while (contentTemplateSeqDtoIt.hasNext()) {
                ContentTemplateSeqDto obj = (ContentTemplateSeqDto) contentTemplateSeqDtoIt.next();
                baseHandles[dtoHandles.indexOf(48)]._insertOrUpdate(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles,
                        map);
            }
        }
    }

    /**
     * Updates this row by its primary key without filling any key and without a map. Related DTOs
     * present in dtoHandles are then passed to their handles' updateWithPk, in the same order and
     * with per-child clones.
     */
    @Override
    public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
            throws Exception {
        InstanceDto dto = (InstanceDto) dtoB;
        if (dtoHandles.contains(19)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:InstanceDto");
            // The check here is arePrimaryKeysNotNull rather than the areKeysNotNull used by
            // _insertOrUpdate, and no foreign key is filled first, so seriesPk is sent as it
            // stands.
            if ((arePrimaryKeysNotNull(dto.getValues(), "InstanceDto")) && (dto.isDtoModified())) {
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(19);
                fine("SQL-Execute: InstanceDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
            } else {
                // Unmodified DTOs and DTOs without a primary key are dropped from dtoHandles
                // without SQL, but their related DTOs are still visited.
                fine("No InstanceDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(19);
            }
        }
        // Series is updated through handle 11 only when it is non-null and the caller left 11 in
        // dtoHandles.
        if ((dto.getSeries() != null) && (dtoHandles.contains(11))) {
            baseHandles[dtoHandles.indexOf(11)].updateWithPk(dbconn,
                    dto.getSeries(),
                    dtoHandles.cloneMe(),
                    baseHandles);
        }
        if ((dto.getDcmHeader() != null) && (dtoHandles.contains(44))) {
            baseHandles[dtoHandles.indexOf(44)].updateWithPk(dbconn,
                    dto.getDcmHeader(),
                    dtoHandles.cloneMe(),
                    baseHandles);
        }
        // As in the insert paths, a null list throws here whenever 21 is in dtoHandles.
        if (dtoHandles.contains(21)) {
            Iterator refSeriesSeqIt = dto.getRefSeriesSeq().iterator();
            while (refSeriesSeqIt.hasNext()) {
                InstReferencedSeriesSeqDto obj = (InstReferencedSeriesSeqDto) refSeriesSeqIt.next();
                baseHandles[dtoHandles.indexOf(21)].updateWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(25)) {
            Iterator verifyingObserverSeqIt = dto.getVerifyingObserverSeq().iterator();
            while (verifyingObserverSeqIt.hasNext()) {
                VerifyObserverSeqDto obj = (VerifyObserverSeqDto) verifyingObserverSeqIt.next();
                baseHandles[dtoHandles.indexOf(25)].updateWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(26)) {
            Iterator refRequestSeqIt = dto.getRefRequestSeq().iterator();
            while (refRequestSeqIt.hasNext()) {
                RefRequestSeqDto obj = (RefRequestSeqDto) refRequestSeqIt.next();
                baseHandles[dtoHandles.indexOf(26)].updateWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(20)) {
            Iterator conceptNameCodeSeqIt = dto.getConceptNameCodeSeq().iterator();
            while (conceptNameCodeSeqIt.hasNext()) {
                ConceptNameCodeSeqDto obj = (ConceptNameCodeSeqDto) conceptNameCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(20)].updateWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(48)) {
            Iterator contentTemplateSeqDtoIt = dto.getContentTemplateSeqDto().iterator();
            while (contentTemplateSeqDtoIt.hasNext()) {
                ContentTemplateSeqDto obj = (ContentTemplateSeqDto) contentTemplateSeqDtoIt.next();
                baseHandles[dtoHandles.indexOf(48)].updateWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
    }

    /**
     * Deletes this row by its primary key, then passes each related DTO whose id is in dtoHandles
     * to its handle's deleteWithPk. The caller's id list alone decides whether the Series,
     * DcmHeader and list rows are deleted too.
     */
    @Override
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
            throws Exception {
        InstanceDto dto = (InstanceDto) dtoB;
        if (dtoHandles.contains(19)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:InstanceDto");
            // A null primary key skips the delete but still removes 19 and goes on to the related
            // DTOs.
            if (!arePrimaryKeysNotNull(dto.getValues(), "InstanceDto")) {
                fine("No InstanceDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(19);
            } else {
                // This row is deleted before any related row, so related rows are deleted after it
                // within the same call.
                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(19);
                fine("SQL-Execute: InstanceDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
            }
        }
        // With 11 in dtoHandles, the Series this instance holds is deleted as well, through
        // SeriesDto's own handle.
        if ((dto.getSeries() != null) && (dtoHandles.contains(11))) {
            baseHandles[dtoHandles.indexOf(11)].deleteWithPk(dbconn,
                    dto.getSeries(),
                    dtoHandles.cloneMe(),
                    baseHandles);
        }
        if ((dto.getDcmHeader() != null) && (dtoHandles.contains(44))) {
            baseHandles[dtoHandles.indexOf(44)].deleteWithPk(dbconn,
                    dto.getDcmHeader(),
                    dtoHandles.cloneMe(),
                    baseHandles);
        }
        // Each list element is deleted through the handle at the position of id 21, with a fresh
        // clone of dtoHandles.
        if (dtoHandles.contains(21)) {
            Iterator refSeriesSeqIt = dto.getRefSeriesSeq().iterator();
            while (refSeriesSeqIt.hasNext()) {
                InstReferencedSeriesSeqDto obj = (InstReferencedSeriesSeqDto) refSeriesSeqIt.next();
                baseHandles[dtoHandles.indexOf(21)].deleteWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(25)) {
            Iterator verifyingObserverSeqIt = dto.getVerifyingObserverSeq().iterator();
            while (verifyingObserverSeqIt.hasNext()) {
                VerifyObserverSeqDto obj = (VerifyObserverSeqDto) verifyingObserverSeqIt.next();
                baseHandles[dtoHandles.indexOf(25)].deleteWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(26)) {
            Iterator refRequestSeqIt = dto.getRefRequestSeq().iterator();
            while (refRequestSeqIt.hasNext()) {
                RefRequestSeqDto obj = (RefRequestSeqDto) refRequestSeqIt.next();
                baseHandles[dtoHandles.indexOf(26)].deleteWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(20)) {
            Iterator conceptNameCodeSeqIt = dto.getConceptNameCodeSeq().iterator();
            while (conceptNameCodeSeqIt.hasNext()) {
                ConceptNameCodeSeqDto obj = (ConceptNameCodeSeqDto) conceptNameCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(20)].deleteWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
        if (dtoHandles.contains(48)) {
            Iterator contentTemplateSeqDtoIt = dto.getContentTemplateSeqDto().iterator();
            while (contentTemplateSeqDtoIt.hasNext()) {
                ContentTemplateSeqDto obj = (ContentTemplateSeqDto) contentTemplateSeqDtoIt.next();
                baseHandles[dtoHandles.indexOf(48)].deleteWithPk(dbconn,
                        obj,
                        dtoHandles.cloneMe(),
                        baseHandles);
            }
        }
    }

    /**
     * Builds a complete default graph: this DTO's scalar slots through setDtoDefValues, one
     * default Series and one DcmHeader, and one default element appended to each of the five
     * lists. vec holds the simple class names already visited and is shared with every nested
     * call, so each checked type is filled at most once per graph.
     */
    public void fillAllDefault(InstanceDto dto, Vector vec)
            throws Exception {
        // Replaces every scalar slot, including Pk with a fresh GUID, so any values set earlier
        // are lost.
        setDtoDefValues(dto);
        // Added without a check and before any related type is visited, so nested calls that test
        // vec see InstanceDto as already present.
        vec.add("InstanceDto");
        // Example: with an empty vec, "SeriesDto" is missing, so a default SeriesDto is created,
        // its name is recorded, and SeriesDtoHandle.fillAllDefault fills it using the same vec. If
        // vec already holds "SeriesDto", the Series reference is left unchanged.
        if (!vec.contains(SeriesDto.class.getSimpleName())) {
            com.melvitro.dto.series.SeriesDtoHandle SeriesHandle = new com.melvitro.dto.series.SeriesDtoHandle();
            com.melvitro.dto.series.SeriesDto SeriesDto = new com.melvitro.dto.series.SeriesDto();
            // The name is recorded before the nested call, so anything that call reaches sees
            // SeriesDto as already done.
            vec.addElement(SeriesDto.class.getSimpleName());
            SeriesHandle.fillAllDefault(SeriesDto, vec);
            dto.setSeries(SeriesDto);
        }

        // DcmHeaderDto follows the same pattern, and the filled default becomes the DcmHeader
        // reference.
        if (!vec.contains(DcmHeaderDto.class.getSimpleName())) {
            com.melvitro.dto.instance.DcmHeaderDtoHandle DcmHeaderHandle = new com.melvitro.dto.instance.DcmHeaderDtoHandle();
            DcmHeaderDto DcmHeaderDto = new DcmHeaderDto();
            vec.addElement(DcmHeaderDto.class.getSimpleName());
            DcmHeaderHandle.fillAllDefault(DcmHeaderDto, vec);
            dto.setDcmHeader(DcmHeaderDto);
        }

        // Each list receives one default element through its add method, and only when that
        // element type is not already in vec.
        if (!vec.contains(InstReferencedSeriesSeqDto.class.getSimpleName())) {
            com.melvitro.dto.instance.InstReferencedSeriesSeqDtoHandle refSeriesSeqHandle = new com.melvitro.dto.instance.InstReferencedSeriesSeqDtoHandle();
            InstReferencedSeriesSeqDto refSeriesSeqDto = new InstReferencedSeriesSeqDto();
            vec.addElement(InstReferencedSeriesSeqDto.class.getSimpleName());
            refSeriesSeqHandle.fillAllDefault(refSeriesSeqDto, vec);
            dto.addRefSeriesSeq(refSeriesSeqDto);
        }

        // The VerifyObserverSeqDto default is filled with the shared vec before being appended to
        // VerifyingObserverSeq.
        if (!vec.contains(VerifyObserverSeqDto.class.getSimpleName())) {
            com.melvitro.dto.instance.VerifyObserverSeqDtoHandle VerifyingObserverSeqHandle = new com.melvitro.dto.instance.VerifyObserverSeqDtoHandle();
            VerifyObserverSeqDto VerifyingObserverSeqDto = new VerifyObserverSeqDto();
            vec.addElement(VerifyObserverSeqDto.class.getSimpleName());
            VerifyingObserverSeqHandle.fillAllDefault(VerifyingObserverSeqDto, vec);
            dto.addVerifyingObserverSeq(VerifyingObserverSeqDto);
        }

        // RefRequestSeqDto gets one default element under the same visited-name rule.
        if (!vec.contains(RefRequestSeqDto.class.getSimpleName())) {
            com.melvitro.dto.instance.RefRequestSeqDtoHandle RefRequestSeqHandle = new com.melvitro.dto.instance.RefRequestSeqDtoHandle();
            RefRequestSeqDto RefRequestSeqDto = new RefRequestSeqDto();
            vec.addElement(RefRequestSeqDto.class.getSimpleName());
            RefRequestSeqHandle.fillAllDefault(RefRequestSeqDto, vec);
            dto.addRefRequestSeq(RefRequestSeqDto);
        }

        // ConceptNameCodeSeqDto gets one default element under the same rule.
        if (!vec.contains(ConceptNameCodeSeqDto.class.getSimpleName())) {
            com.melvitro.dto.instance.ConceptNameCodeSeqDtoHandle ConceptNameCodeSeqHandle = new com.melvitro.dto.instance.ConceptNameCodeSeqDtoHandle();
            ConceptNameCodeSeqDto ConceptNameCodeSeqDto = new ConceptNameCodeSeqDto();
            vec.addElement(ConceptNameCodeSeqDto.class.getSimpleName());
            ConceptNameCodeSeqHandle.fillAllDefault(ConceptNameCodeSeqDto, vec);
            dto.addConceptNameCodeSeq(ConceptNameCodeSeqDto);
        }

        // ContentTemplateSeqDto is the last type checked, so every type added to vec by the
        // earlier nested calls is already visible here.
        if (!vec.contains(ContentTemplateSeqDto.class.getSimpleName())) {
            com.melvitro.dto.instance.ContentTemplateSeqDtoHandle ContentTemplateSeqDtoHandle = new com.melvitro.dto.instance.ContentTemplateSeqDtoHandle();
            ContentTemplateSeqDto ContentTemplateSeqDtoDto = new ContentTemplateSeqDto();
            vec.addElement(ContentTemplateSeqDto.class.getSimpleName());
            ContentTemplateSeqDtoHandle.fillAllDefault(ContentTemplateSeqDtoDto, vec);
            dto.addContentTemplateSeqDto(ContentTemplateSeqDtoDto);
        }

    }
}
