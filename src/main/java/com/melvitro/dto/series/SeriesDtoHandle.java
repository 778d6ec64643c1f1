/*
 * Describes the Series table to a generic DTO persistence base class. It also walks a SeriesDto
 * tree to insert, insert-or-update, update or delete its rows. The constructor passes the base
 * class the column and relation definitions, records the foreign key that fills studyPk from a
 * StudyDto, and registers both keys with the shared DtoKeyHolder. Each persistence method writes
 * this DTO's own row only while 11 is listed in dtoHandles, then removes 11 from the list. It then
 * recurses into instances, study, equipment, file locations and four series sub-lists, giving each
 * the result of dtoHandles.cloneMe(). The two insert paths pass one name-to-DTO map down the whole
 * recursion, so a DTO with an empty foreign key can take it from a DTO handled earlier in the same
 * tree.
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
import com.melvitro.dto.equipment.EquipmentDto;
import com.melvitro.dto.equipment.EquipmentDtoHandle;
import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.filelocation.FileLocationDtoHandle;
import com.melvitro.dto.instance.InstanceDto;
import com.melvitro.dto.instance.InstanceDtoHandle;
import com.melvitro.dto.study.StudyDto;
import com.melvitro.dto.study.StudyDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This inherits from the DTO handle class and gives the DTO class a facility
 * for working on a DB.
 */
public class SeriesDtoHandle extends DTOBaseHandle {

	/**
	 * Each call builds a fully set-up handle, because all configuration and the DtoKeyHolder
	 * registration happen in the constructor.
	 */
	public DTOBaseHandle getNewHandle() {
		return new SeriesDtoHandle();
	}

	public SeriesDtoHandle() {
		// The arguments are the DTO name, the package, the column prefix "SE", a description, and
		// 11. The number 11 is the same one every persistence method below looks for in dtoHandles
		// before touching this DTO's own row. The field definitions are positional: the sixth
		// argument of each is the slot used by setDtoValueFast, so Pk is 0, studyPk is 1 and
		// StoreDateTime is 20. Slots 21 to 28 hold related DTOs, as their empty column names show.
		// The number after "SE" in each relation definition equals the handle index checked for
		// that relation below, for example 19 for instances and 4 for study.
		super(
				"SeriesDto",
				"com.melvitro.dto.series",
				"SE",
				"****** Desc 111 ******",
				11,
				new Object[] {
						new DTOFieldDef("Pk", "SE_PK",
								"java.lang.String", "char", 32, 0, "", "",
								true, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("studyPk", "SE_STP",
								"java.lang.String", "char", 32, 1, "", "",
								false, "StudyDto.Pk", "desc", "", true, 1, "SE", -1, 1, 4, null),
						new DTOFieldDef("modality", "SE_MO",
								"java.lang.String", "varchar", 128, 2, "", "8,60,",
								false, "", "desc", "", true, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("seriesNumber", "SE_SN",
								"java.lang.Integer", "Integer", 0, 3, "", "20,11,",
								false, "", "desc", "", false, 2, "SE", -1, 1, 0, null),
						new DTOFieldDef("seriesUID", "SE_SA",
								"java.lang.String", "varchar", 128, 4, "", "20,0e,",
								false, "", "desc", "", true, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef(
								"numberOfSeriesRelatedInstances", "SE_SB",
								"java.lang.Integer", "Integer", 0, 5, "", "20,1209,",
								false, "", "desc", "", false, 2, "SE", -1, 1, 0, null),
						new DTOFieldDef("performedProcedureStepID", "SE_SC",
								"java.lang.String", "varchar", 128, 6, "",
								"40,253,", false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("performedProcedureStepStartDateTime",
								"SE_SF", "java.util.Date", "Date", 0, 7, "",
								"40,244-40,245,", false, "", "desc", "", false, 6, "SE", -1, 1, 0, null),
						new DTOFieldDef("laterality", "SE_SH",
								"java.lang.String", "varchar", 128, 8, "", "20,60,",
								false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("seriesDateTime", "SE_SI",
								"java.util.Date", "Date", 0, 9, "", "8,21-8,31,",
								false, "", "desc", "", false, 6, "SE", -1, 1, 0, null),
						new DTOFieldDef("protocolName", "SE_SL",
								"java.lang.String", "varchar", 64, 10, "", "18,1030,",
								false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("seriesDescription", "SE_SM",
								"java.lang.String", "varchar", 512, 11, "",
								"8,103e,", false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("bodyPartExamined", "SE_SO",
								"java.lang.String", "varchar", 64, 12, "", "18,15,",
								false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("patientPosition", "SE_SP",
								"java.lang.String", "varchar", 128, 13, "",
								"18,5100,", false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("smallestPixelValueInSeries", "SE_SQ",
								"java.lang.Integer", "Integer", 0, 14, "", "28,108,",
								false, "", "desc", "", false, 2, "SE", -1, 1, 0, null),
						new DTOFieldDef("largestPixelValueInSeries", "SE_SR",
								"java.lang.Integer", "Integer", 0, 15, "", "28,109,",
								false, "", "desc", "", false, 2, "SE", -1, 1, 0, null),
						new DTOFieldDef(
								"performedProcedureStepDescription", "SE_SS",
								"java.lang.String", "varchar", 255, 16, "",
								"40,254,", false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("commentsOnThePerformedProcedureStep",
								"SE_ST", "java.lang.String", "varchar", 255, 17,
								"", "40,280,", false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("userComment1", "SE_SCAA",
								"java.lang.String", "varchar", 128, 18, "", "",
								false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("userComment2", "SE_SCX",
								"java.lang.String", "varchar", 128, 19, "", "",
								false, "", "desc", "", false, 1, "SE", -1, 1, 0, null),
						new DTOFieldDef("StoreDateTime", "SE_SDT",
								"java.util.Date", "Date", 0, 20, "", "", false,
								"", "desc", "", true, 6, "SE", -1, 1, 0, null),
						new DTOFieldDef("instances", "",
								"java.util.ArrayList", "", 0, 21, "", "", false,
								"", "desc", "com.melvitro.dto.instance.InstanceDto",
								false, 8, "SE", 19, 1, 3,
								new DTOFieldDef("Series", "",
										"com.melvitro.dto.series.SeriesDto", "", 0, 29,
										"", "", false, "", "desc",
										"com.melvitro.dto.series.SeriesDto", false, 7, "I0",11, 1, 3, null)),
						new DTOFieldDef("study", "",
								"com.melvitro.dto.study.StudyDto", "", 0, 22, "", "",
								false, "", "desc", "com.melvitro.dto.study.StudyDto",
								false, 7, "SE", 4, 1, 3, null),
						new DTOFieldDef("equipment", "",
								"com.melvitro.dto.equipment.EquipmentDto", "", 0, 23,
								"", "", false, "", "desc",
								"com.melvitro.dto.equipment.EquipmentDto", false, 7, "SE", 17, 1, 3, null),
						new DTOFieldDef("fileLocations", "",
								"java.util.ArrayList", "", 0, 24, "", "", false,
								"", "desc", "com.melvitro.dto.filelocation.FileLocationDto",
								false, 8, "SE", 18, 1, 3, null),
						new DTOFieldDef(
								"SeriesRequestAttribute",
								"",
								"java.util.ArrayList",
								"",
								0,
								25,
								"",
								"",
								false,
								"",
								"desc",
								"com.melvitro.dto.series.SeriesRequestAttributeDto",
								false, 8, "SE", 15, 1, 3, null),
						new DTOFieldDef(
								"SeriesPerformedProt",
								"",
								"java.util.ArrayList",
								"",
								0,
								26,
								"",
								"",
								false,
								"",
								"desc",
								"com.melvitro.dto.series.SeriesPerformedProtDto",
								false, 8, "SE", 14, 1, 3, null),
						new DTOFieldDef(
								"PerformedProcedureStepSeq",
								"",
								"java.util.ArrayList",
								"",
								0,
								27,
								"",
								"",
								false,
								"",
								"desc",
								"com.melvitro.dto.series.PerformedProcedureStepSeqDto",
								false, 8, "SE", 12, 1, 3, null),
						new DTOFieldDef(
								"SeriesPhysicians",
								"",
								"java.util.ArrayList",
								"",
								0,
								28,
								"",
								"",
								false,
								"",
								"desc",
								"com.melvitro.dto.series.SeriesPhysicianDto", false, 8,
								"SE", 16, 1, 3, null), }, new int[] { 0, });

		// The holder added here is what _insert and _insertOrUpdate iterate to fill an empty
		// studyPk from a StudyDto. The "1StudyDto0" key in mapEquals keeps the same holder from
		// being added to vecForeign a second time.
		if (!mapEquals.containsKey("1StudyDto0")) {
			vecForeign
					.addElement(new ForeignHolder("StudyDto", 0, 1, 4));
			mapEquals.put("1StudyDto0", "");
		}
		// Running the registration from the constructor means any handle built directly or through
		// getNewHandle leaves DtoKeyHolder knowing the keys of SeriesDto and of its study parent.
		initDtoKeyHolder();
	}

	/**
	 * Called in this class constructor.
	 */
	public static void initDtoKeyHolder() {

		// Registers Pk as the primary key of SeriesDto in the DtoKeyHolder singleton. The
		// definition repeats slot 0 of the constructor's array, so the two must be changed
		// together.
		DtoKeyHolder
				.getInstance()
				.addPrimary(
						"SeriesDto",
						new DTOFieldDef("Pk", "SE_PK",
								"java.lang.String", "char", 32, 0, "", "",
								true, "", "desc", "", false, 1, "SE", -1, 1, 0, null));
		// Registers studyPk as a foreign key pointing at StudyDto.Pk. It repeats slot 1 of the
		// constructor's array and must stay in step with it.
		DtoKeyHolder
				.getInstance()
				.addForeign(
						"SeriesDto",
						new DTOFieldDef("studyPk", "SE_STP",
								"java.lang.String", "char", 32, 1, "", "",
								false, "StudyDto.Pk", "desc", "", true, 1, "SE", -1, 1, 4, null));

		// Register the parent DTO's keys too, unless they are already registered.
		if (DtoKeyHolder.getInstance().getMapParentForeign(
				"StudyDto.Pk") == null) {
			// A null lookup for "StudyDto.Pk" is taken to mean StudyDto has not registered yet.
			// Once it has, repeated calls skip this branch.
			StudyDtoHandle.initDtoKeyHolder();
		}
	}

	// Re-registers the keys after deserialization.
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// A deserialized handle gets the registration its constructor would have made, since
		// deserialization does not run this class's constructor.
		initDtoKeyHolder();
	}

	/**
	 * Fill the DTO with default values.
	 */
	public static void setDtoDefValues(SeriesDto dto) throws Exception {

		// Slot 0, Pk, gets a new GUID on every call, so each defaulted DTO carries its own key.
		dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));

		// studyPk stays null so that _insert and _insertOrUpdate fill it later from the StudyDto
		// found in the map or through getParentDto.
		dto.setDtoValueFast(1, null);
		// Text columns get their own field names as placeholder values, integer columns get 0, and
		// dates get the current time. Slots 21 to 28, the related DTOs, are not touched here;
		// fillAllDefault fills them.
		dto.setDtoValueFast(2, "modality");
		dto.setDtoValueFast(3, new Integer(0));
		dto.setDtoValueFast(4, "seriesUID");
		dto.setDtoValueFast(5, new Integer(0));
		dto.setDtoValueFast(6, "performedProcedureStepID");
		dto.setDtoValueFast(7, new java.util.Date());
		dto.setDtoValueFast(8, "laterality");
		dto.setDtoValueFast(9, new java.util.Date());
		dto.setDtoValueFast(10, "protocolName");
		dto.setDtoValueFast(11, "seriesDescription");
		dto.setDtoValueFast(12, "bodyPartExamined");
		dto.setDtoValueFast(13, "patientPosition");
		dto.setDtoValueFast(14, new Integer(0));
		dto.setDtoValueFast(15, new Integer(0));
		dto.setDtoValueFast(16, "performedProcedureStepDescription");
		dto.setDtoValueFast(17, "commentsOnThePerformedProcedureStep");
		dto.setDtoValueFast(18, "userComment1");
		dto.setDtoValueFast(19, "userComment2");
		// StoreDateTime is slot 20, the last column slot, and also receives the current time.
		dto.setDtoValueFast(20, new java.util.Date());
	}

	public DtoBase getNewDto() throws Exception {
		// The new DTO is also stored in the inherited dto field, so the handle keeps a reference
		// to the last DTO it created.
		dto = new SeriesDto();
		return dto;
	}

	/**
	 * Inserts the dto tree, starting with an empty reference map.
	 */
	public void insert(DBConnect dbconn, DtoBase dto,
			FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		// A new map per call keeps foreign-key lookups from seeing DTOs that were written by an
		// earlier tree.
		_insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}
	
	/**
	 * Inserts or updates the dto tree, starting with an empty reference map.
	 */
	public void insertOrUpdate(DBConnect dbconn, DtoBase dto,
			FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		// As in insert, a new map starts the recursion with no known parents.
		_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}

	/**
	 * Inserts a dto and the related children and parents whose handles are
	 * in dtoHandles. Empty foreign keys are taken from the parent DTO.
	 * 
	 * @param dbconn Used to get a connection.
	 * @param dtoB The DTO can be a parent an child DTO.
	 * @param dtoHandles All handles used in a tree.
	 * @param baseHandles The DTOHandles access array for getting the handle
	 *            which are getting by the dto Index.
	 * @param map DTOs already written, by DTO name, used to resolve foreign keys.
	 */
	@Override
	public void _insert(DBConnect dbconn, DtoBase dtoB,
			FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map)
			throws Exception {
		// Any DTO that is not a SeriesDto fails here with a ClassCastException before anything is
		// written.
		SeriesDto dto = (SeriesDto) dtoB;

		// While 11 is listed, this DTO's row has not been written in this branch. The row is
		// written once and 11 is removed, so a recursion that leads back to this handle skips the
		// row and only continues into the relations still listed.
		if (dtoHandles.contains(11)) {
			long stop = System.currentTimeMillis();
			fine("Start SQL-_insert at:SeriesDto");

			// Each null slot named in pKIndexes gets a new GUID before the foreign keys are
			// resolved, so a DTO built without a key can still be inserted.
			for (int i = 0; i < pKIndexes.length; i++) {
				if (dto.getDtoValue(pKIndexes[i]) == null) {
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i
							+ ")");
					dto.setDtoValueFast(pKIndexes[i],
							Utilities.generateGUID(new Object()));
				}
			}

			// Only empty foreign-key slots are resolved; a value already set is written as it is.
			// The parent is looked up first in the map by DTO name, for example a StudyDto put
			// there earlier in the same tree. If that fails, getParentDto is asked with the
			// holder's dictionary index.
			for (int i = 0; i < vecForeign.size(); i++) {
				ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"
							+ foreignHolder.getMyIndex() + ")");

					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName()
							+ " with index >" + foreignHolder.getParentIndex());

					DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());

					if (parent == null) {
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName()
								+ " with index >" + foreignHolder.getParentIndex()
								+ " try to get it from ParentDTO ...");

						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}

					// A parent missing from both places aborts with an exception. Rows written
					// earlier in the same recursion are not undone in this method.
					if (parent == null) {
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName()
								+ ") not found. ");
					}

					// The key is read directly from the parent's value array at the holder's
					// parent index. A null there is rejected, because otherwise studyPk would be
					// inserted empty.
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];

					if (objForeign == null) {
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName()
								+ ") found but PrimaryKey (index:"
								+ foreignHolder.getParentIndex()
								+ " for this ForeignKey is empty");
					}

					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}

			// Modified flags are cleared to match the freshly written row. The update paths depend
			// on these flags through isDtoModified and getAllModifiedFields.
			dto.setAllModifiedFields(false);
			// Registered under "SeriesDto" before any child runs, so a child resolving a foreign
			// key named SeriesDto finds this object. A second series in the same tree replaces it
			// under that name.
			map.put("SeriesDto", dto);

			// All column values go to createInsertSql together with the field definitions. The
			// statement runs on dbconn, and only after that is 11 removed, so a failed insert
			// throws with 11 still listed.
			PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),
					getFields());

			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove(11);

			fine("SQL-Execute: SeriesDto._insert in > "
					+ (System.currentTimeMillis() - stop));

		}

		// Each instance goes to the handle at the position of 19 in dtoHandles. For example, [11,
		// 19, 4] becomes [19, 4] after the row is written, and each instance is passed to the
		// handle at indexOf(19) along with the result of cloneMe.
		if (dtoHandles.contains(19)) {

			Iterator instancesIt = dto.getInstances().iterator();

			while (instancesIt.hasNext()) {
				InstanceDto obj = (InstanceDto) instancesIt.next();
				baseHandles[dtoHandles.indexOf(19)]._insert(dbconn, obj,
						dtoHandles.cloneMe(), baseHandles, map);
			}

		}

		// Study and equipment are single references and are skipped when null. The study is
		// handled after this series row, so studyPk was taken from the in-memory StudyDto rather
		// than from a row already written in this call.
		if (dto.getStudy() != null && dtoHandles.contains(4)) {
			baseHandles[dtoHandles.indexOf(4)]._insert(dbconn,
					dto.getStudy(), dtoHandles.cloneMe(),
					baseHandles, map);
		}

		// Equipment, under handle index 17, follows the same rule as study.
		if (dto.getEquipment() != null && dtoHandles.contains(17)) {
			baseHandles[dtoHandles.indexOf(17)]._insert(dbconn,
					dto.getEquipment(), dtoHandles.cloneMe(),
					baseHandles, map);
		}

		// The five lists follow in a fixed order: file locations (18), request attributes (15),
		// performed protocols (14), procedure step sequence entries (12) and physicians (16). Each
		// list element is passed to its own handle with the shared map.
		if (dtoHandles.contains(18)) {

			Iterator fileLocationsIt = dto.getFileLocations().iterator();

			while (fileLocationsIt.hasNext()) {
				FileLocationDto obj = (FileLocationDto) fileLocationsIt.next();
				baseHandles[dtoHandles.indexOf(18)]._insert(dbconn, obj,
						dtoHandles.cloneMe(), baseHandles, map);
			}

		}

		if (dtoHandles.contains(15)) {

			Iterator seriesRequestAttributeIt = dto
					.getSeriesRequestAttribute().iterator();

			while (seriesRequestAttributeIt.hasNext()) {
				SeriesRequestAttributeDto obj = (SeriesRequestAttributeDto) seriesRequestAttributeIt
						.next();
				baseHandles[dtoHandles.indexOf(15)]._insert(dbconn, obj,
						dtoHandles.cloneMe(), baseHandles, map);
			}

		}

		if (dtoHandles.contains(14)) {

			Iterator seriesPerformedProtIt = dto.getSeriesPerformedProt()
					.iterator();

			while (seriesPerformedProtIt.hasNext()) {
				SeriesPerformedProtDto obj = (SeriesPerformedProtDto) seriesPerformedProtIt
						.next();
				baseHandles[dtoHandles.indexOf(14)]._insert(dbconn, obj,
						dtoHandles.cloneMe(), baseHandles, map);
			}

		}

		if (dtoHandles.contains(12)) {

			Iterator performedProcedureStepSeqIt = dto
					.getPerformedProcedureStepSeq().iterator();

			while (performedProcedureStepSeqIt.hasNext()) {
				PerformedProcedureStepSeqDto obj = (PerformedProcedureStepSeqDto) performedProcedureStepSeqIt
						.next();
				baseHandles[dtoHandles.indexOf(12)]._insert(dbconn, obj,
						dtoHandles.cloneMe(), baseHandles, map);
			}

		}

		// The physician list is visited last, so its handle can find in the map every DTO the
		// insert recursion put there earlier.
		if (dtoHandles.contains(16)) {

			Iterator seriesPhysiciansIt = dto.getSeriesPhysicians()
					.iterator();

			while (seriesPhysiciansIt.hasNext()) {
				SeriesPhysicianDto obj = (SeriesPhysicianDto) seriesPhysiciansIt
						.next();
				baseHandles[dtoHandles.indexOf(16)]._insert(dbconn, obj,
						dtoHandles.cloneMe(), baseHandles, map);
			}

		}

	}

  /**
   * Inserts or updates a dto and the related children and parents whose
   * handles are in dtoHandles. Empty foreign keys are taken from the parent DTO.
   *
   * @param dbconn Used to get a connection.
   * @param dtoB The DTO can be a parent an child DTO.
   * @param dtoHandles All handles used in a tree.
   * @param baseHandles The DTOHandles access array for getting the handle
   *                    which are getting by the dto Index.
   * @param map DTOs already written, by DTO name, used to resolve foreign keys.
   */
  @Override
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles,
      DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
    SeriesDto dto = (SeriesDto)dtoB;

    if (dtoHandles.contains(11)) {
      long stop = System.currentTimeMillis();
      // isUpdate stays true only when every primary key slot already holds an ordinary value. A
      // single null or PreferedInsertPkValue switches the whole DTO to an insert.
      boolean isUpdate = true;
      fine("Start SQL-_insertOrUpdate at:SeriesDto");

      for (int i = 0; i < pKIndexes.length; i++) {
        Object pkObj = dto.getDtoValue(pKIndexes[i]);
        // A PreferedInsertPkValue is replaced by its getPkFor() value and forces the insert path.
        // For example, a marker in Pk gives an INSERT with that key, a null Pk gives an INSERT
        // with a new GUID, and a plain string Pk leads to the update branch.
        if (pkObj == null || pkObj instanceof PreferedInsertPkValue) {
          if (pkObj == null) {
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
            dto.setDtoValueFast(pKIndexes[i],
                Utilities.generateGUID(new Object()));
          } else {
            fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
            dto.setDtoValueFast(pKIndexes[i],
                ( (PreferedInsertPkValue) pkObj).getPkFor());
          }
          isUpdate = false;
        }
      }

      // Foreign keys are resolved exactly as in _insert, before the insert or update is chosen, so
      // this also runs on the update path.
      for (int i = 0; i < vecForeign.size(); i++) {
      ForeignHolder foreignHolder  = (ForeignHolder)vecForeign.elementAt(i);
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" +
               foreignHolder.getMyIndex() + ")");

          fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() +
               " with index >" +
               foreignHolder.getParentIndex());

          DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());

          if (parent == null) {
            fine("Parent from refMap is null ! ParentDTO: >" +
                 foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() +
                 " try to get it from ParentDTO ...");

            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }

          if (parent == null) {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
                                ") not found. ");
          }

          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];

          if (objForeign == null) {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
                                ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() +
                                " for this ForeignKey is empty");
          }

          dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
        }
      }

      // Here the DTO is put in the map before the write, not after clearing flags as in _insert.
      // Children find it under "SeriesDto" either way.
      map.put("SeriesDto", dto);

      // An update needs the keys accepted by areKeysNotNull and at least one modified field.
      // Otherwise no SQL runs, but 11 is still removed, so the row is not attempted again deeper
      // in the tree.
      if (isUpdate) {
        if (areKeysNotNull(dto.getValues(), "SeriesDto") && dto.isDtoModified()){
          // The modified-field set from getAllModifiedFields is passed to createUpdateSql together
          // with all values and field definitions.
          PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(),
              getFields(), dto.getAllModifiedFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(11);
        } else {
          fine("No SeriesDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
	        dtoHandles.remove(11);
        }
      } else {
        // The insert branch clears modified flags before building the statement, the same way
        // _insert does.
        dto.setAllModifiedFields(false);
        PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),
            getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(11);
      }

      fine("SQL-Execute: SeriesDto._insertOrUpdate in > " +
           (System.currentTimeMillis() - stop));

    }

    // Relations are visited in the same order and under the same handle indexes as in _insert,
    // each with cloneMe of dtoHandles and the shared map.
    if (dtoHandles.contains(19)) {

      Iterator instancesIt = dto.getInstances().iterator();

      while (instancesIt.hasNext()) {
        InstanceDto obj = (InstanceDto) instancesIt.next();
        baseHandles[dtoHandles.indexOf(19)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(),
            baseHandles, map);
      }

    }

    if (dto.getStudy() != null && dtoHandles.contains(4)) {
      baseHandles[dtoHandles.indexOf(4)]._insertOrUpdate(dbconn,
          dto.getStudy(), dtoHandles.cloneMe(),
          baseHandles, map);
    }

    if (dto.getEquipment() != null && dtoHandles.contains(17)) {
      baseHandles[dtoHandles.indexOf(17)]._insertOrUpdate(dbconn,
          dto.getEquipment(), dtoHandles.cloneMe(),
          baseHandles, map);
    }

    if (dtoHandles.contains(18)) {

      Iterator fileLocationsIt = dto.getFileLocations().iterator();

      while (fileLocationsIt.hasNext()) {
        FileLocationDto obj = (FileLocationDto) fileLocationsIt.next();
        baseHandles[dtoHandles.indexOf(18)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(),
            baseHandles, map);
      }

    }

    if (dtoHandles.contains(15)) {

      Iterator seriesRequestAttributeIt = dto.getSeriesRequestAttribute().iterator();

      while (seriesRequestAttributeIt.hasNext()) {
        SeriesRequestAttributeDto obj = (SeriesRequestAttributeDto) seriesRequestAttributeIt.next();
        baseHandles[dtoHandles.indexOf(15)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(),
            baseHandles, map);
      }

    }

    if (dtoHandles.contains(14)) {

      Iterator seriesPerformedProtIt = dto.getSeriesPerformedProt().        iterator();

      while (seriesPerformedProtIt.hasNext()) {
        SeriesPerformedProtDto obj = (SeriesPerformedProtDto) seriesPerformedProtIt.next();
        baseHandles[dtoHandles.indexOf(14)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(),
            baseHandles, map);
      }

    }

    if (dtoHandles.contains(12)) {

      Iterator performedProcedureStepSeqIt = dto.getPerformedProcedureStepSeq().        iterator();

      while (performedProcedureStepSeqIt.hasNext()) {
        PerformedProcedureStepSeqDto obj = (PerformedProcedureStepSeqDto) performedProcedureStepSeqIt.next();
        baseHandles[dtoHandles.indexOf(12)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(),
            baseHandles, map);
      }

    }

    if (dtoHandles.contains(16)) {

      Iterator seriesPhysiciansIt = dto.getSeriesPhysicians().        iterator();

      while (seriesPhysiciansIt.hasNext()) {
        SeriesPhysicianDto obj = (SeriesPhysicianDto) seriesPhysiciansIt.next();
        baseHandles[dtoHandles.indexOf(16)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(),
            baseHandles, map);
      }

    }

  }

	@Override
	public void updateWithPk(DBConnect dbconn, DtoBase dtoB,
			FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		SeriesDto dto = (SeriesDto) dtoB;

		// No keys are generated, no foreign keys are resolved and no map is kept. A DTO that fails
		// the check below is skipped, but 11 is still removed and the relations are still visited.
		if (dtoHandles.contains(11)) {
			long stop = System.currentTimeMillis();
			fine("Start SQL-updateWithPk at:SeriesDto");

			// Only the primary keys are checked here through arePrimaryKeysNotNull, while
			// _insertOrUpdate uses areKeysNotNull. The DTO must also report a modification.
			if (arePrimaryKeysNotNull(dto.getValues(), "SeriesDto") && dto.isDtoModified()) {
				PreparedStatement sql = createUpdateSql(dbconn,
						dto.getValues(), getFields(), dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(11);

				fine("SQL-Execute: SeriesDto.updateWithPk in > "
						+ (System.currentTimeMillis() - stop));
			} else {
			  fine("No SeriesDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
			  dtoHandles.remove(11);
			}

		}

		// Related DTOs are updated in the same order as in the insert paths, each through its own
		// handle's updateWithPk.
		if (dtoHandles.contains(19)) {

			Iterator instancesIt = dto.getInstances().iterator();

			while (instancesIt.hasNext()) {
				InstanceDto obj = (InstanceDto) instancesIt.next();
				baseHandles[dtoHandles.indexOf(19)].updateWithPk(dbconn, obj, dtoHandles.cloneMe(),
						baseHandles);
			}

		}

		if (dto.getStudy() != null && dtoHandles.contains(4)) {
			baseHandles[dtoHandles.indexOf(4)].updateWithPk(dbconn,
					dto.getStudy(), dtoHandles.cloneMe(),
					baseHandles);
		}

		if (dto.getEquipment() != null && dtoHandles.contains(17)) {
			baseHandles[dtoHandles.indexOf(17)].updateWithPk(dbconn,
					dto.getEquipment(), dtoHandles.cloneMe(),
					baseHandles);
		}

		if (dtoHandles.contains(18)) {

			Iterator fileLocationsIt = dto.getFileLocations().iterator();

			while (fileLocationsIt.hasNext()) {
				FileLocationDto obj = (FileLocationDto) fileLocationsIt
						.next();
				baseHandles[dtoHandles.indexOf(18)].updateWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(15)) {

			Iterator seriesRequestAttributeIt = dto
					.getSeriesRequestAttribute().iterator();

			while (seriesRequestAttributeIt.hasNext()) {
				SeriesRequestAttributeDto obj = (SeriesRequestAttributeDto) seriesRequestAttributeIt
						.next();
				baseHandles[dtoHandles.indexOf(15)].updateWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(14)) {

			Iterator seriesPerformedProtIt = dto.getSeriesPerformedProt()
					.iterator();

			while (seriesPerformedProtIt.hasNext()) {
				SeriesPerformedProtDto obj = (SeriesPerformedProtDto) seriesPerformedProtIt
						.next();
				baseHandles[dtoHandles.indexOf(14)].updateWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(12)) {

			Iterator performedProcedureStepSeqIt = dto
					.getPerformedProcedureStepSeq().iterator();

			while (performedProcedureStepSeqIt.hasNext()) {
				PerformedProcedureStepSeqDto obj = (PerformedProcedureStepSeqDto) performedProcedureStepSeqIt
						.next();
				baseHandles[dtoHandles.indexOf(12)].updateWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(16)) {

			Iterator seriesPhysiciansIt = dto.getSeriesPhysicians()
					.iterator();

			while (seriesPhysiciansIt.hasNext()) {
				SeriesPhysicianDto obj = (SeriesPhysicianDto) seriesPhysiciansIt
						.next();
				baseHandles[dtoHandles.indexOf(16)].updateWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

	}

	@Override
	public void deleteWithPk(DBConnect dbconn, DtoBase dtoB,
			FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception {
		SeriesDto dto = (SeriesDto) dtoB;

		// A null primary key skips the delete but still removes 11, so the relations below are
		// visited either way.
		if (dtoHandles.contains(11)) {
			long stop = System.currentTimeMillis();
			fine("Start SQL-deleteWithPk at:SeriesDto");

			if (!arePrimaryKeysNotNull(dto.getValues(), "SeriesDto")) {
				fine("No SeriesDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(11);
			} else {
					// This row's delete runs before any related DTO is visited. The series row
					// goes first, then its instances, study, equipment and lists.
					PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(), getFields());
					dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(11);

					fine("SQL-Execute: SeriesDto.deleteWithPk in > "
							+ (System.currentTimeMillis() - stop));
			}

		}

		// Each related DTO is deleted through its own handle. Study and equipment, which are
		// parents of the series, are deleted too when 4 or 17 is listed, so the list the caller
		// passes decides how far the delete reaches.
		if (dtoHandles.contains(19)) {

			Iterator instancesIt = dto.getInstances().iterator();

			while (instancesIt.hasNext()) {
				InstanceDto obj = (InstanceDto) instancesIt.next();
				baseHandles[dtoHandles.indexOf(19)].deleteWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dto.getStudy() != null && dtoHandles.contains(4)) {
			baseHandles[dtoHandles.indexOf(4)].deleteWithPk(dbconn,
					dto.getStudy(), dtoHandles.cloneMe(),
					baseHandles);
		}

		if (dto.getEquipment() != null && dtoHandles.contains(17)) {
			baseHandles[dtoHandles.indexOf(17)].deleteWithPk(dbconn,
					dto.getEquipment(), dtoHandles.cloneMe(),
					baseHandles);
		}

		if (dtoHandles.contains(18)) {

			Iterator fileLocationsIt = dto.getFileLocations().iterator();

			while (fileLocationsIt.hasNext()) {
				FileLocationDto obj = (FileLocationDto) fileLocationsIt
						.next();
				baseHandles[dtoHandles.indexOf(18)].deleteWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(15)) {

			Iterator seriesRequestAttributeIt = dto
					.getSeriesRequestAttribute().iterator();

			while (seriesRequestAttributeIt.hasNext()) {
				SeriesRequestAttributeDto obj = (SeriesRequestAttributeDto) seriesRequestAttributeIt
						.next();
				baseHandles[dtoHandles.indexOf(15)].deleteWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(14)) {

			Iterator seriesPerformedProtIt = dto.getSeriesPerformedProt()
					.iterator();

			while (seriesPerformedProtIt.hasNext()) {
				SeriesPerformedProtDto obj = (SeriesPerformedProtDto) seriesPerformedProtIt
						.next();
				baseHandles[dtoHandles.indexOf(14)].deleteWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(12)) {

			Iterator performedProcedureStepSeqIt = dto
					.getPerformedProcedureStepSeq().iterator();

			while (performedProcedureStepSeqIt.hasNext()) {
				PerformedProcedureStepSeqDto obj = (PerformedProcedureStepSeqDto) performedProcedureStepSeqIt
						.next();
				baseHandles[dtoHandles.indexOf(12)].deleteWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

		if (dtoHandles.contains(16)) {

			Iterator seriesPhysiciansIt = dto.getSeriesPhysicians()
					.iterator();

			while (seriesPhysiciansIt.hasNext()) {
				SeriesPhysicianDto obj = (SeriesPhysicianDto) seriesPhysiciansIt
						.next();
				baseHandles[dtoHandles.indexOf(16)].deleteWithPk(dbconn,
						obj, dtoHandles.cloneMe(), baseHandles);
			}

		}

	}

	/**
	 * Builds a sample tree. It fills this DTO's defaults, then, for each related type whose name
	 * is not yet in vec, creates one default DTO, lets that type's handle fill it with the same
	 * vec, and attaches it.
	 */
	public void fillAllDefault(SeriesDto dto, Vector vec)
			throws Exception {
		setDtoDefValues(dto);

		// SeriesDto is recorded first, so a nested handle that checks vec.contains in the same way
		// will not build another series below its own DTO.
		vec.add("SeriesDto");

		// The name is added before the nested fillAllDefault runs, which stops the recursion from
		// returning to a type already being built. Because vec is shared, a type claimed by an
		// earlier nested call, for example inside the instance's defaults, is not created again
		// here.
		if (!vec.contains("InstanceDto")) {
			InstanceDtoHandle instancesHandle = new InstanceDtoHandle();
			InstanceDto instancesDto = new InstanceDto();
			vec.addElement("InstanceDto");
			instancesHandle.fillAllDefault(instancesDto, vec);
			dto.addInstance(instancesDto);
		}

		// Study and equipment are attached as single references with setters, while the other
		// relations are appended to lists.
		if (!vec.contains("StudyDto")) {
			StudyDtoHandle studyHandle = new StudyDtoHandle();
			StudyDto studyDto = new StudyDto();
			vec.addElement("StudyDto");
			studyHandle.fillAllDefault(studyDto, vec);
			// The series keeps a null studyPk from setDtoDefValues. When this tree is inserted,
			// the foreign-key step can fill it from this study, through the map or getParentDto.
			dto.setStudy(studyDto);
		}

		if (!vec.contains("EquipmentDto")) {
			EquipmentDtoHandle equipmentHandle = new EquipmentDtoHandle();
			EquipmentDto equipmentDto = new EquipmentDto();
			vec.addElement("EquipmentDto");
			equipmentHandle.fillAllDefault(equipmentDto, vec);
			dto.setEquipment(equipmentDto);
		}

		if (!vec.contains("FileLocationDto")) {
			FileLocationDtoHandle fileLocationsHandle = new FileLocationDtoHandle();
			FileLocationDto fileLocationsDto = new FileLocationDto();
			vec.addElement("FileLocationDto");
			fileLocationsHandle.fillAllDefault(fileLocationsDto, vec);
			dto.addFileLocation(fileLocationsDto);
		}

		if (!vec.contains("SeriesRequestAttributeDto")) {
			SeriesRequestAttributeDtoHandle SeriesRequestAttributeHandle = new SeriesRequestAttributeDtoHandle();
			SeriesRequestAttributeDto SeriesRequestAttributeDto1 = new SeriesRequestAttributeDto();
			vec.addElement("SeriesRequestAttributeDto");
			SeriesRequestAttributeHandle.fillAllDefault(
					SeriesRequestAttributeDto1, vec);
			dto.addSeriesRequestAttribute(SeriesRequestAttributeDto1);
		}

		if (!vec.contains("SeriesPerformedProtDto")) {
			SeriesPerformedProtDtoHandle SeriesPerformedProtHandle = new SeriesPerformedProtDtoHandle();
			SeriesPerformedProtDto SeriesPerformedProtDto1 = new SeriesPerformedProtDto();
			vec.addElement("SeriesPerformedProtDto");
			SeriesPerformedProtHandle.fillAllDefault(
					SeriesPerformedProtDto1, vec);
			dto.addSeriesPerformedProt(SeriesPerformedProtDto1);
		}

		if (!vec.contains("PerformedProcedureStepSeqDto")) {
			PerformedProcedureStepSeqDtoHandle PerformedProcedureStepSeqHandle = new PerformedProcedureStepSeqDtoHandle();
			PerformedProcedureStepSeqDto PerformedProcedureStepSeqDto1 = new PerformedProcedureStepSeqDto();
			vec.addElement("PerformedProcedureStepSeqDto");
			PerformedProcedureStepSeqHandle.fillAllDefault(
					PerformedProcedureStepSeqDto1, vec);
			dto.addPerformedProcedureStepSeq(PerformedProcedureStepSeqDto1);
		}

		// The physician is the last relation filled. With an empty vec and no nested claims, the
		// series ends up with one DTO of each of the eight related types.
		if (!vec.contains("SeriesPhysicianDto")) {
			SeriesPhysicianDtoHandle SeriesPhysiciansHandle = new SeriesPhysicianDtoHandle();
			SeriesPhysicianDto SeriesPhysiciansDto = new SeriesPhysicianDto();
			vec.addElement("SeriesPhysicianDto");
			SeriesPhysiciansHandle.fillAllDefault(SeriesPhysiciansDto, vec);
			dto.addSeriesPhysician(SeriesPhysiciansDto);
		}

	}

}
