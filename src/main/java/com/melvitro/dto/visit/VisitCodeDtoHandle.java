/*
 * Describes the VISC table columns for VisitCodeDto and runs its insert, insert-or-update, update
 * and delete statements through DBConnect. Construction registers the primary and foreign key
 * definitions with the shared DtoKeyHolder singleton, and also registers VisitDto's keys if they
 * are missing. Every write method does work only while 28 is in dtoHandles and then removes it, so
 * a repeated call on the same set does nothing. Insert paths first fill a missing primary key with
 * a GUID and a missing foreign key from the parent DTO. They then put the DTO into the shared map,
 * where children written later can find it as their parent.
 */
package com.melvitro.dto.visit;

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

@SuppressWarnings({"rawtypes","unchecked","null"})
public class VisitCodeDtoHandle extends DTOBaseHandle {

	public VisitCodeDtoHandle() {

		// The sixth argument of each definition is the slot position, matching the VisitCodeDto
		// constants; only the Pk definition passes true in the ninth position, and VisitPk refers
		// to "VisitDto.Pk". The trailing array lists slot 0.
		super("VisitCodeDto", "com.melvitro.dto.visit", "VISC", "****** Desc 111 ******", 28, new Object[] {

				new DTOFieldDef("Pk", "VISC_VCPK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "",
						false, 1, "VISC", -1, 1, 0, null),

				new DTOFieldDef("VisitPk", "VISC_VCP5", "java.lang.String", "char", 32, 1, "", "", false,
						"VisitDto.Pk", "desc", "", true, 1, "VISC", -1, 1, 4, null),

				new DTOFieldDef("CodeValue", "VISC_VCP1", "java.lang.String", "varchar", 128, 2, "", "8,100,", false,
						"", "desc", "", false, 1, "VISC", -1, 1, 0, null),

				new DTOFieldDef("CodingSchemeDesignator", "VISC_VCP2", "java.lang.String", "varchar", 128, 3, "",
						"8,102,", false, "", "desc", "", false, 1, "VISC", -1, 1, 0, null),

				new DTOFieldDef("CodingSchemeVersion", "VISC_VCP3", "java.lang.String", "varchar", 32, 4, "", "8,103,",
						false, "", "desc", "", false, 1, "VISC", -1, 1, 0, null),

				new DTOFieldDef("CodeMeaning", "VISC_VCP4", "java.lang.String", "varchar", 128, 5, "", "8,104,", false,
						"", "desc", "", false, 1, "VISC", -1, 1, 0, null),

				new DTOFieldDef("relationType", "VISC_RT", "java.lang.String", "varchar", 128, 6, "", "", false, "",
						"desc", "", false, 1, "VISC", -1, 1, 0, null) },
				new int[] { 0 });
		// The check on "1VisitDto0" keeps vecForeign from getting a second holder for the same key
		// when mapEquals already has that entry.
		if (!mapEquals.containsKey("1VisitDto0")) {
			vecForeign.addElement(new ForeignHolder("VisitDto", 0, 1, 29));
			mapEquals.put("1VisitDto0", "");
		}
		initDtoKeyHolder();
	}

	// Also called from the constructor and during deserialization; the VisitDto check ensures the
	// parent key "VisitDto.Pk" is registered.
	public static void initDtoKeyHolder() {
		DtoKeyHolder.getInstance().addPrimary("VisitCodeDto",
				new DTOFieldDef("Pk", "VISC_VCPK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "",
						false, 1, "VISC", -1, 1, 0, null));
		DtoKeyHolder.getInstance().addForeign("VisitCodeDto",
				new DTOFieldDef("VisitPk", "VISC_VCP5", "java.lang.String", "char", 32, 1, "", "", false, "VisitDto.Pk",
						"desc", "", true, 1, "VISC", -1, 1, 4, null));
		if (DtoKeyHolder.getInstance().getMapParentForeign("VisitDto.Pk") == null)
			VisitDtoHandle.initDtoKeyHolder();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// The DtoKeyHolder singleton state is not part of the stream, so the key definitions are
		// registered again on deserialization.
		initDtoKeyHolder();
	}

	public DTOBaseHandle getNewHandle() {
		return new VisitCodeDtoHandle();
	}

	public static void setDtoDefValues(VisitCodeDto dto) throws Exception {
		// Pk gets a fresh GUID and VisitPk stays null, so an insert fills it from the parent
		// VisitDto; the other slots get literal placeholder strings.
		dto.setDtoValueFast(VisitCodeDto.Pk, Utilities.generateGUID(new Object()));
		dto.setDtoValueFast(VisitCodeDto.VisitPk, null); // VisitCodeDto VISC_VCP5 VisitDto
		dto.setDtoValueFast(VisitCodeDto.CodeValue, "codeValue");
		dto.setDtoValueFast(VisitCodeDto.CodingSchemeDesignator, "codingSchemeDesignator");
		dto.setDtoValueFast(VisitCodeDto.CodingSchemeVersion, "codingSchemeVersion");
		dto.setDtoValueFast(VisitCodeDto.CodeMeaning, "codeMeaning");
		dto.setDtoValueFast(VisitCodeDto.RelationType, "relationType");
	}

	public DtoBase getNewDto() throws Exception {
		// Stores the new DTO in the inherited dto field as well as returning it.
		dto = new VisitCodeDto();
		return dto;
	}

	public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		_insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}

	public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}

	public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles,
			HashMap map) throws Exception {
		VisitCodeDto dto = (VisitCodeDto) dtoB;
		if (dtoHandles.contains(28)) {
			long stop = System.currentTimeMillis();
			fine("Start SQL-_insert at:VisitCodeDto");

			// Any primary key slot that is null gets a GUID, so a DTO with Pk null still inserts.
			for (int i = 0; i < pKIndexes.length; i++) {
				if (dto.getDtoValue(pKIndexes[i]) == null) {
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
				}
			}

			for (int i = 0; i < vecForeign.size(); i++) {
				ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
				// empty foreign key: take it from the parent DTO
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					// ParentDto is filled ?
					DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
					if (parent == null) {
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + 
								" with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent != null) {
						Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];						
						if (objForeign != null) {
							dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
						} else {
							// Throws when the parent exists but its key slot is null, and also
							// when no parent is found at all, so the insert never runs with an
							// empty foreign key.
							throw new Exception("ParentDTO (" + foreignHolder.getDtoName()  + ") found but PrimaryKey (index:" +
									foreignHolder.getParentIndex() + " for this ForeignKey is empty");
						}
					} else {
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					}
				}
			}
			
			// Flags are cleared before inserting, so a later update of this same object writes
			// only the fields set after this insert.
			dto.setAllModifiedFields(false);
			// Registered before the SQL runs, so child DTOs handled later can take their foreign
			// key from it.
			map.put("VisitCodeDto", dto);
			PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove(28);
			fine("SQL-Execute: VisitCodeDto._insert in > " + (System.currentTimeMillis() - stop));
		}
	}

	public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles,
			HashMap map) throws Exception {
		VisitCodeDto dto = (VisitCodeDto) dtoB;
		if (dtoHandles.contains(28)) {
			long stop = System.currentTimeMillis();
			PreparedStatement sql;
			boolean isUpdate = true;
			fine("Start SQL-_insertOrUpdate at:VisitCodeDto");

			// A null key or a PreferedInsertPkValue switches the call to an insert. For example,
			// Pk = null gets a GUID and isUpdate becomes false, while Pk = "abc" keeps isUpdate
			// true.
			for (int i = 0; i < pKIndexes.length; i++) {
				Object pkObj = dto.getDtoValue(pKIndexes[i]);
				if (pkObj == null || pkObj instanceof PreferedInsertPkValue) {
					if (pkObj == null) {
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
					} else {
						fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
						// The wrapper is replaced by the value from getPkFor before any SQL is
						// built.
						dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue) pkObj).getPkFor());
					}
					isUpdate = false;
				}
			}
			for (int i = 0; i < vecForeign.size(); i++) {
				ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					// ParentDto is filled ?
					DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
					if (parent == null) {
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() +
								" with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent != null) {
						Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];						
						if (objForeign != null) {
							dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
						} else {
							throw new Exception("ParentDTO (" + foreignHolder.getDtoName()  + ") found but PrimaryKey (index:" +
									foreignHolder.getParentIndex() + " for this ForeignKey is empty");
						}
					} else {
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					}
				}
			}
			map.put("VisitCodeDto", dto);

			if (isUpdate) {
				// When a key is null or no field was modified, nothing is written, but 28 is still
				// removed so the DTO is not processed again.
				if (areKeysNotNull(dto.getValues(), "VisitCodeDto") && dto.isDtoModified()) {
					sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(28);
				} else {
					fine("No VisitCodeDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(28);
				}
			} else {
				dto.setAllModifiedFields(false);
				sql = createInsertSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(28);
			}
			fine("SQL-Execute: VisitCodeDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
		}
	}

	// Unlike the insert paths, no keys are generated or taken from a parent, so a DTO with a null
	// primary key is skipped.
	public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		VisitCodeDto dto = (VisitCodeDto) dtoB;
		if (dtoHandles.contains(28)) {
			long stop = System.currentTimeMillis();
			fine("Start SQL-updateWithPk at:VisitCodeDto");
			if (arePrimaryKeysNotNull(dto.getValues(), "VisitCodeDto") && dto.isDtoModified()) {
				PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(),
						dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(28);
				fine("SQL-Execute: VisitCodeDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
			} else {
				fine("No VisitCodeDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(28);
			}
		}
	}

	// Deletes only when the primary key is present; otherwise the DTO is just removed from
	// dtoHandles.
	public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		VisitCodeDto dto = (VisitCodeDto) dtoB;
		if (dtoHandles.contains(28)) {
			long stop = System.currentTimeMillis();
			fine("Start SQL-deleteWithPk at:VisitCodeDto");
			if (!arePrimaryKeysNotNull(dto.getValues(), "VisitCodeDto")) {
				fine("No VisitCodeDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(28);
			} else {
				PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(28);
				fine("SQL-Execute: VisitCodeDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
			}
		}
	}

	// Fills the sample defaults and records this DTO's name in the caller's list.
	public void fillAllDefault(VisitCodeDto dto, Vector vec) throws Exception {
		setDtoDefValues(dto);
		vec.add("VisitCodeDto");
	}
}
