/*
 * Describes one DTO type's fields and persists its rows in table SEP, registering itself under
 * handle number 27. Its visits sit under handle 29 and its patient under handle 0. The insert,
 * insertOrUpdate, update and delete methods each handle this row only while 27 is still in
 * dtoHandles. They then remove 27 and walk into the visit list and the patient, giving each child
 * a clone of the handle list and, for the insert paths, one shared map from DTO name to DTO.
 * Children use that map to fill their foreign keys. fillAllDefault builds a default object graph
 * over the same three types.
 */
package com.melvitro.dto.sep;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.patient.PatientDtoHandle;
import com.melvitro.dto.visit.VisitDto;
import com.melvitro.dto.visit.VisitDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/*
* Handler Class for DataTransferObject : SepDto
*
*/
public class SepDtoHandle extends DTOBaseHandle {

    /**
     * Each call builds a new handle, so it runs the whole constructor again, including the
     * foreign-link and key-holder registration.
     */
    public DTOBaseHandle getNewHandle() {
        return new SepDtoHandle();
    }


    public SepDtoHandle() {
        // Field definitions are positional, and their fifth-from-last index (0 to 7) is the slot
        // used by setDtoValueFast and getDtoValue. PatPk at slot 1 references PatientDto.Pk. Slots
        // 6 and 7 have no column and describe the visit list (handle 29) and the patient reference
        // (handle 0). The final array marks slot 0 as the primary key, and 27 is this handle's
        // number in dtoHandles.
        super("SepDto", "com.melvitro.dto.sep", "SEP", "****** Desc 111 ******",
                27,
                new Object[]{
                    new DTOFieldDef("Pk", "SEP_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "SEP", -1, 1, 0, null),
                    new DTOFieldDef("PatPk", "SEP_PPK", "java.lang.String", "char", 32, 1, "", "", false, "PatientDto.Pk", "desc", " ", true, 1, "SEP", -1, 1, 4, null),
                    new DTOFieldDef("SepId", "SEP_SID", "java.lang.String", "varchar", 64, 2, "", "", false, "", "desc", "", false, 1, "SEP", -1, 1, 0, null),
                    new DTOFieldDef("SepComment", "SEP_EEC", "java.lang.String", "varchar", 128, 3, "", "", false, "", "desc", "", true, 1, "SEP", -1, 1, 0, null),
                    new DTOFieldDef("SepStartDateTime", "SEP_EESDT", "java.util.Date", "Date", 0, 4, "", "", false, "", "desc", "", false, 6, "SEP", -1, 1, 0, null),
                    new DTOFieldDef("SepStopDateTime", "SEP_EESODT", "java.util.Date", "Date", 0, 5, "", "", false, "", "desc", "", false, 6, "SEP", -1, 1, 0, null),
                    new DTOFieldDef("visit", "", "java.util.ArrayList", "", 0, 6, "", "", false, "", "ref to visits", "com.melvitro.dto.visit.VisitDto", false, 8, "SEP", 29, 1, 3,
                        new DTOFieldDef("Sep", "", "com.melvitro.dto.sep.SepDto", "", 0, 25, "", "", false, "", "", "com.melvitro.dto.sep.SepDto", false, 7, "VISIT", 27, 1, 3, null)
                    ),
                    new DTOFieldDef("patient", "", "com.melvitro.dto.patient.PatientDto", "", 0, 7, "", "", false, "", "ref to patient", "com.melvitro.dto.patient.PatientDto", false, 7, "SEP", 0, 1, 3, null)
                },
                new int[]{0});

         //wird gesetzt um eine Abhängigkeit auf diesen DTO fix zu haben
        if (!mapEquals.containsKey("1PatientDto0")) {
            // Adds the PatientDto foreign link that the insert paths read back through getMyIndex,
            // getParentIndex and getDtoDictIndex. The mapEquals key guards it so it is added only
            // if that key is not already in the map.
            vecForeign.addElement(new ForeignHolder("PatientDto", 0, 1, 0));
            mapEquals.put("1PatientDto0", "");
        }


        // Registers the keys on every construction, so the DtoKeyHolder singleton holds SepDto's
        // keys once any handle exists.
        initDtoKeyHolder();
    }

    /**
     * Stores primary and foreign key definitions that copy slots 0 and 1 of the constructor, so a
     * column change must be made in both places. It also registers PatientDto's keys when no
     * parent mapping for PatientDto.Pk exists yet.
     */
    public static void initDtoKeyHolder() {
        DtoKeyHolder.getInstance().addPrimary("SepDto", new DTOFieldDef("Pk", "SEP_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "SEP", -1, 1, 0, null));
        DtoKeyHolder.getInstance().addForeign("SepDto", new DTOFieldDef("PatPk", "SEP_PPK", "java.lang.String", "char", 32, 1, "", "", false, "PatientDto.Pk", "desc", " ", true, 1, "SEP", -1, 1, 4, null));

        if (DtoKeyHolder.getInstance().getMapParentForeign("PatientDto.Pk") == null) {
            PatientDtoHandle.initDtoKeyHolder();
        }

    }

    /**
     * Re-registers the keys with DtoKeyHolder whenever a handle is read from a stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        initDtoKeyHolder();
    }

    /**
     * PatPk is left null here so that the insert paths copy it from the parent patient. The
     * primary key gets a fresh GUID, the two strings are fixed placeholders, and both dates are
     * set to the current time.
     */
    public static void setDtoDefValues(SepDto dto) throws Exception {
        dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
        dto.setDtoValueFast(1, null);
        dto.setDtoValueFast(2, "sepId");
        dto.setDtoValueFast(3, "sepComment");
        dto.setDtoValueFast(4, new Date());
        dto.setDtoValueFast(5, new Date());
    }

    public DtoBase getNewDto() throws Exception {
        // Keeps the new DTO in the inherited dto field as well as returning it, so the last DTO
        // created stays reachable from the handle.
        dto = new SepDto();
        return dto;
    }

    public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        // Starts with an empty map, so at the root no parent DTO is cached and foreign keys must
        // come from getParentDto.
        _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }

    public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }

    public void _insert(DBConnect dbconn, DtoBase dtoBase, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        SepDto dto = (SepDto) dtoBase;
        // Removing 27 before recursing means the clones handed to visits and the patient no longer
        // contain it. A child that links back to this type therefore does not insert this row a
        // second time.
        if (dtoHandles.contains(27)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-_insert at:SepDto");
            // Any primary-key slot that is still null gets a GUID before the insert, so a row
            // never reaches the SQL with an empty key.
            for (int i = 0; i < pKIndexes.length; i++) {
                if (dto.getDtoValue(pKIndexes[i]) == null) {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                }
            }
            //foreign keys needs to be set from parentDto
            // from vecForeigns -> get index values for my foreign name -> MyDto field name and index from parentDto -> get value
            // setDtoValue -> fill your related foreign fields
            //first try to get ParentDTO from refMap -> if parent not found in refMap -> getParentDTO
            //if not found in dto -> trow Exception (normaly cached in RefMap)
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                // Example: PatPk is null, so the code looks for "PatientDto" in the map, then
                // falls back to getParentDto, then copies the parent's value at the parent index
                // into PatPk. It throws if no parent is found, or if the parent's key is null. The
                // patient itself is inserted only after this row, so the map holds it here only if
                // an earlier step of the same traversal stored it.
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if (!(parent == null)) {
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign == null) {
                            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                        } else {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        }
                    } else {
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
                    }
                }
            }
            //after values has been set ->  setAllModified to false, because no update will be performed
            //all values for DTO field has to be in SQL, so all bits set to false
            dto.setAllModifiedFields(false);
            // Storing this DTO under "SepDto" before the child calls lets each visit find its
            // parent key in the map.
            map.put("SepDto", dto);
            // All values are written, because the modified flags were just cleared and the insert
            // ignores them.
            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
            dbconn.executeInsertUpdate(sql);

            dtoHandles.remove(27);
            fine("SQL-Execute: SepDto._insert in > " + (System.currentTimeMillis() - stop));
        }
        if (dtoHandles.contains(29)) {
            // baseHandles is indexed in step with dtoHandles, so the visit handle is found at the
            // position of 29. Each visit gets its own clone, so removals made while saving one
            // visit do not hide handles from the next visit or from the patient step.
            Iterator visitIt = dto.getVisit().iterator();
            while (visitIt.hasNext()) {
                VisitDto obj = (VisitDto) visitIt.next();
                baseHandles[dtoHandles.indexOf(29)]._insert(dbconn, obj, dtoHandles.cloneMe(), baseHandles, map);
            }
        }
        // The patient is processed last, and only when one is attached and handle 0 is still
        // listed.
        if (!(dto.getPatient() == null) && dtoHandles.contains(0)) {
            baseHandles[dtoHandles.indexOf(0)]._insert(dbconn, dto.getPatient(), dtoHandles.cloneMe(), baseHandles, map);
        }
    }

    /**
     * Chooses insert or update per primary key. A null key gets a GUID and a PreferedInsertPkValue
     * is replaced by its getPkFor value, and either case forces an insert. A key that already
     * holds an ordinary value leads to an update.
     */
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoBase, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {

        SepDto dto = (SepDto) dtoBase;
        if (dtoHandles.contains(27)) {
            long stop = System.currentTimeMillis();
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:SepDto");
            for (int i = 0; i < pKIndexes.length; i++) {
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                //set as insert if any field from primaryField is null
                //or if PreferedInsertPkValue found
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
            //foreign keys needs to be set from parentDto
            // from vecForeigns -> get index values for my foreign name -> MyDto field name and index from parentDto -> get value
            // setDtoValue -> fill your related foreign fields
            //first try to get ParentDTO from refMap -> if parent not found in refMap -> getParentDTO
            //if not found in dto -> trow Exception (normaly cached in RefMap)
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

                    if (!(parent == null)) {
                        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                        if (objForeign == null) {
                            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
                        } else {
                            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                        }
                    } else {
                        throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
                    }
                }
            }

            // The DTO is placed in the map before the write on both paths, so children can resolve
            // their foreign keys whether this row was inserted or updated.
            map.put("SepDto", dto);
            if (isUpdate) {
                // The update runs only when all keys are set and some field was modified. Either
                // way 27 is removed, so this row is not revisited later in the traversal.
                if (areKeysNotNull(dto.getValues(), "SepDto") && dto.isDtoModified()) {
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);
                    dtoHandles.remove(27);
                } else {
                    fine("No SepDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(27);
                }

            } else {
                // The insert branch clears the modified flags just as _insert does and writes
                // every value.
                dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(27);
            }
            fine("SQL-Execute: SepDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
        }
        if (dtoHandles.contains(29)) {
            Iterator visitIt = dto.getVisit().iterator();
            while (visitIt.hasNext()) {
                VisitDto obj = (VisitDto) visitIt.next();
                baseHandles[dtoHandles.indexOf(29)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(), baseHandles, map);
            }
        }
        if (!(dto.getPatient() == null) && dtoHandles.contains(0)) {
            baseHandles[dtoHandles.indexOf(0)]._insertOrUpdate(dbconn, dto.getPatient(), dtoHandles.cloneMe(), baseHandles, map);
        }
    }

    /**
     * Unlike _insertOrUpdate, this neither generates keys nor fills foreign keys, and it uses no
     * map. It checks only the primary keys, through arePrimaryKeysNotNull, before updating the
     * modified fields.
     */
    public void updateWithPk(DBConnect dbconn, DtoBase dtoBase, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {

        SepDto dto = (SepDto) dtoBase;
        if (dtoHandles.contains(27)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:SepDto");

            // When keys are missing or nothing changed, the update is skipped but 27 is still
            // removed, so the children are still processed.
            if (arePrimaryKeysNotNull(dto.getValues(), "SepDto") && dto.isDtoModified()) {
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(27);
                fine("SQL-Execute: SepDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
            } else {
                fine("No SepDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(27);
            }

        }
        if (dtoHandles.contains(29)) {
            Iterator visitIt = dto.getVisit().iterator();
            while (visitIt.hasNext()) {
                VisitDto obj = (VisitDto) visitIt.next();
                baseHandles[dtoHandles.indexOf(29)].updateWithPk(dbconn, obj, dtoHandles.cloneMe(), baseHandles);
            }
        }
        if (!(dto.getPatient() == null) && dtoHandles.contains(0)) {
            baseHandles[dtoHandles.indexOf(0)].updateWithPk(dbconn, dto.getPatient(), dtoHandles.cloneMe(), baseHandles);
        }
    }

    /**
     * Deletes this row first and then walks into the visits and the patient, each with a cloned
     * handle list.
     */
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoBase, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {

        SepDto dto = (SepDto) dtoBase;
        if (dtoHandles.contains(27)) {
            long stop = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:SepDto");
            // A row with a null primary key is not deleted. Handle 27 is dropped anyway, so the
            // traversal continues to the children.
            if (!arePrimaryKeysNotNull(dto.getValues(), "SepDto")) {
                fine("No SepDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(27);
            } else {
                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(27);
                fine("SQL-Execute: SepDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
            }
        }
        if (dtoHandles.contains(29)) {
            Iterator visitIt = dto.getVisit().iterator();
            while (visitIt.hasNext()) {
                VisitDto obj = (VisitDto) visitIt.next();
                baseHandles[dtoHandles.indexOf(29)].deleteWithPk(dbconn, obj, dtoHandles.cloneMe(), baseHandles);
            }
        }
        if (!(dto.getPatient() == null) && dtoHandles.contains(0)) {
            baseHandles[dtoHandles.indexOf(0)].deleteWithPk(dbconn, dto.getPatient(), dtoHandles.cloneMe(), baseHandles);
        }
    }


    /**
     * vec records the type names already filled. VisitDto and PatientDto are added before
     * recursing, so nested fillAllDefault calls that check the same vector skip them. Example:
     * starting from an empty vector, the vector holds "SepDto" and "VisitDto" before the visit is
     * filled.
     */
    public void fillAllDefault(SepDto dto, Vector vec) throws Exception {
        SepDtoHandle.setDtoDefValues(dto);
        vec.add("SepDto");
        if (!vec.contains("VisitDto")) {
            VisitDtoHandle visitHandle = new VisitDtoHandle();
            VisitDto visitDto = new VisitDto();
            vec.addElement("VisitDto");
            visitHandle.fillAllDefault(visitDto, vec);
            dto.addVisit(visitDto);
        }

        // The patient is filled only if no earlier step added "PatientDto". That step may have
        // been the visit branch just above, in which case this DTO's patient stays unset.
        if (!vec.contains("PatientDto")) {
            PatientDtoHandle patientHandle = new PatientDtoHandle();
            PatientDto patientDto = new PatientDto();
            vec.addElement("PatientDto");
            patientHandle.fillAllDefault(patientDto, vec);
            dto.setPatient(patientDto);
        }
    }
}
