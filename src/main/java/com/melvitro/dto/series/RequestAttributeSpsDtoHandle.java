/*
 * Maps RequestAttributeSpsDto onto the REQATTSPS table and writes it through DBConnect. The
 * constructor declares six column definitions and one foreign link to SeriesRequestAttributeDto,
 * then registers this DTO's primary and foreign key in the DtoKeyHolder singleton. Each write
 * method acts only while index 13 is in dtoHandles and removes it once handled, so a later call
 * with the same dtoHandles skips it. The insert paths first fill missing keys, primary keys with
 * generated GUIDs and the foreign key from the parent found in the shared map or through
 * getParentDto, and then put this DTO in that map under its name. Update and delete run SQL only
 * when the keys they need are present.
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

public class RequestAttributeSpsDtoHandle extends DTOBaseHandle {

	/**
	 * Returns a fresh handle, not this instance.
	 */
	public DTOBaseHandle getNewHandle() {
		return new RequestAttributeSpsDtoHandle();
	}
	
	public RequestAttributeSpsDtoHandle() {

		// Arguments are DTO name, package, table, description, dictionary index 13, the column
		// definitions and a trailing {0} that refers to slot 0, the Pk field; the sixth
		// DTOFieldDef argument of each column is its slot in RequestAttributeSpsDto.
		super("RequestAttributeSpsDto",
			"com.melvitro.dto.series",
			"REQATTSPS",
"****** Desc 111 ******",
			13,
			new Object[]{

			new DTOFieldDef("Pk",
				"REQATTSPS_PK",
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
				1, "REQATTSPS",
				-1,
				1,
				0,
				null),

			new DTOFieldDef("SeriesRequestAttributePk",
				"REQATTSPS_P5",
				"java.lang.String",
				"char",
				32,
				1,
				"",
				"",
				false,
				"SeriesRequestAttributeDto.Pk",
"desc",
				"",
				true,
				1, "REQATTSPS",
				-1,
				1,
				4,
				null),

			new DTOFieldDef("CodeValue",
				"REQATTSPS_P1",
				"java.lang.String",
				"varchar",
				128,
				2,
				"",
				"8,100,",
				false,
				"",
"desc",
				"",
				false,
				1, "REQATTSPS",
				-1,
				1,
				0,
				null),
			new DTOFieldDef("CodingSchemeDesignator",
				"REQATTSPS_P2",
				"java.lang.String",
				"varchar",
				128,
				3,
				"",
				"8,102,",
				false,
				"",
"desc",
				"",
				false,
				1, "REQATTSPS",
				-1,
				1,
				0,
			null),	
			new DTOFieldDef("CodingSchemeVersion",
					"REQATTSPS_P3",
					"java.lang.String",
					"varchar",
					32,
					4,
					"",
					"8,103,",
					false,
					"",
	"desc",
					"",
					false,
					1, "REQATTSPS",
					-1,
					1,
					0,
				null),
			
			new DTOFieldDef("CodeMeaning",
					"REQATTSPS_P4",
					"java.lang.String",
					"varchar",
					128,
					5,
					"",
					"8,104,",
					false,
					"",
	"desc",
					"",
					false,
					1, "REQATTSPS",
					-1,
					1,
					0,
				null)
			}, 
			new int[] {
			0}
		);

		// The mapEquals key keeps the same foreign link from being added to vecForeign a second
		// time.
		if (!mapEquals.containsKey("1SeriesRequestAttributeDto0")) {
			vecForeign.addElement(new ForeignHolder("SeriesRequestAttributeDto", 0, 1, 15));
			mapEquals.put("1SeriesRequestAttributeDto0", "");
		}

		// Keys are registered again on every construction of a handle.
		initDtoKeyHolder();
	}

	/**
	 * The two definitions repeat the constructor's Pk and SeriesRequestAttributePk columns, so any
	 * change to those columns must be made in both places.
	 */
	public static void initDtoKeyHolder() {
		DtoKeyHolder.getInstance().addPrimary("RequestAttributeSpsDto", new DTOFieldDef("Pk",
				"REQATTSPS_PK",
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
				1, "REQATTSPS",
				-1,
				1,
				0,
				null));


			DtoKeyHolder.getInstance().addForeign("RequestAttributeSpsDto", new DTOFieldDef("SeriesRequestAttributePk",
					"REQATTSPS_P5",
					"java.lang.String",
					"char",
					32,
					1,
					"",
					"",
					false,
					"SeriesRequestAttributeDto.Pk",
	"desc",
					"",
					true,
					1, "REQATTSPS",
					-1,
					1,
					4,
					null));

			// When the parent's Pk is not yet known to DtoKeyHolder, the parent handle registers
			// its own keys, so that this foreign key's target can be found.
			if (DtoKeyHolder.getInstance().getMapParentForeign("SeriesRequestAttributeDto.Pk") == null) {
				SeriesRequestAttributeDtoHandle.initDtoKeyHolder();
			}
	}

	/**
	 * A deserialized handle registers its keys again in the process-wide DtoKeyHolder singleton.
	 */
	private void readObject(ObjectInputStream in)
			throws IOException,
			ClassNotFoundException {

		initDtoKeyHolder();
	}

	/**
	 * Gives a fresh GUID primary key and a null foreign key, which the insert paths later fill
	 * from the parent; the remaining slots get placeholder strings.
	 */
	public static void setDtoDefValues(RequestAttributeSpsDto dto) throws Exception {
		dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
		dto.setDtoValueFast(1, null);
		dto.setDtoValueFast(2, "codeValue");
		dto.setDtoValueFast(3, "codingSchemeDesignator");
		dto.setDtoValueFast(4, "codingSchemeVersion");
		dto.setDtoValueFast(5, "codeMeaning");
	}

	public DtoBase getNewDto()
			throws Exception {

		// The new DTO is also kept in the handle's dto field.
		dto = new RequestAttributeSpsDto();

		return dto;
	}

	public void insert(DBConnect dbconn,
			DtoBase dto,
			FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles) throws Exception {
		// Each top-level call starts with an empty map, so the parent lookup falls back to
		// getParentDto unless the map is filled during this call.
		_insert(dbconn, dto, dtoHandles, baseHandles, new HashMap<String, DtoBase>());
	}


	public void insertOrUpdate(DBConnect dbconn,
			DtoBase dto,
			FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles)
			throws Exception {

		_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap<String, DtoBase>());
	}


	@Override
	public void _insert(DBConnect dbconn,
		DtoBase dtoB,
		FastVecInt dtoHandles,
		DTOBaseHandle[] baseHandles,
		@SuppressWarnings("rawtypes") HashMap map) throws Exception {

		RequestAttributeSpsDto dto = (RequestAttributeSpsDto) dtoB;

		// Skips all work unless index 13 is still in dtoHandles.
		if (dtoHandles.contains(13)) {

			long stop = System.currentTimeMillis();

			fine("Start SQL-_insert at:RequestAttributeSpsDto");			

		// Primary

			for (int i = 0; i < pKIndexes.length; i++) {
				// A null primary key gets a GUID before the row is written.
				if (dto.getDtoValue(pKIndexes[i]) == null) {
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
				}
			}

		// Foreign

			for (int i = 0; i < vecForeign.size(); i++) {
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);			
				// dto of foreignHolder.getMyIndex() has a reference from ParentDto. Fill it from the parent DTO ..

				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					// Example: SeriesRequestAttributePk is null and the map holds a
					// SeriesRequestAttributeDto whose key slot is "abc", so "abc" is copied into
					// this DTO; if the parent is missing or that slot is null, an exception stops
					// the insert.
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null) {
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}

			// Flags are cleared because the insert writes every column of values.
			dto.setAllModifiedFields(false);

		// Store DTO in refMap

			map.put("RequestAttributeSpsDto", dto);

			PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
			dbconn.executeInsertUpdate(sql);

			// Removing 13 marks this DTO as written for the rest of the pass.
			dtoHandles.remove(13);

			fine("SQL-Execute: RequestAttributeSpsDto._insert in > " + (System.currentTimeMillis() - stop));
		}
	}

	@Override
	public void _insertOrUpdate(DBConnect dbconn,
			DtoBase dtoB,
			FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles,
			@SuppressWarnings("rawtypes") HashMap map)
			throws Exception {

		RequestAttributeSpsDto dto = (RequestAttributeSpsDto) dtoB;

		if (dtoHandles.contains(13)) {

			long stop = System.currentTimeMillis();

			// Starts as an update; any primary key that is null or a PreferedInsertPkValue
			// switches the call to an insert. Example: null gets a GUID and is inserted, a
			// PreferedInsertPkValue is replaced by its getPkFor value and inserted, and a String
			// key leads to an update.
			boolean isUpdate = true;

			fine("Start SQL-_insertOrUpdate at:RequestAttributeSpsDto");			

		// Primary

			for (int i = 0; i < pKIndexes.length; i++) {
				Object pkObj = dto.getDtoValue(pKIndexes[i]);
				if (pkObj == null || pkObj instanceof PreferedInsertPkValue) {
					if (pkObj == null) {
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
					} else {
						fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
					}
					isUpdate = false;
				}
			}

		// Foreign

			for (int i = 0; i < vecForeign.size(); i++) {
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);			

				// dto of foreignHolder.getMyIndex() has a reference from ParentDto. Fill it from the parent DTO ..
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null) {
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}

			// Store DTO in refMap
			map.put("RequestAttributeSpsDto", dto);

			if (isUpdate) {
				// An update runs only when the keys are non-null and some field is modified;
				// otherwise the DTO is removed from dtoHandles without any SQL.
				if (areKeysNotNull(dto.getValues(), "RequestAttributeSpsDto") && dto.isDtoModified()) {
					PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);

					dtoHandles.remove(13);
				} else {
					fine("No RequestAttributeSpsDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(13);
				}
			} else {
				// Flags are cleared before a full insert, as in _insert.
				dto.setAllModifiedFields(false);
				PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);

				dtoHandles.remove(13);
			}

			fine("SQL-Execute: RequestAttributeSpsDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
		}
	}


	@Override
	public void updateWithPk(DBConnect dbconn,
			DtoBase dtoB,
			FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles)
			throws Exception {

		RequestAttributeSpsDto dto = (RequestAttributeSpsDto) dtoB;

		if (dtoHandles.contains(13)) {

			long stop = System.currentTimeMillis();

			fine("Start SQL-updateWithPk at:RequestAttributeSpsDto");			

			// No keys are generated here, so a DTO without a primary key is only removed from
			// dtoHandles.
			if (arePrimaryKeysNotNull(dto.getValues(), "RequestAttributeSpsDto") && dto.isDtoModified()) {
				PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);

				dtoHandles.remove(13);

				fine("SQL-Execute: RequestAttributeSpsDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
			} else {
				fine("No RequestAttributeSpsDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(13);
			}
		}
	}

	@Override
	public void deleteWithPk(DBConnect dbconn,
			DtoBase dtoB,
			FastVecInt dtoHandles,
			DTOBaseHandle[] baseHandles)
			throws Exception {

		RequestAttributeSpsDto dto = (RequestAttributeSpsDto) dtoB;

		if (dtoHandles.contains(13)) {

			long stop = System.currentTimeMillis();
			fine("Start SQL-deleteWithPk at:RequestAttributeSpsDto");			

			// A DTO without a primary key is dropped from dtoHandles with no DELETE issued.
			if (!arePrimaryKeysNotNull(dto.getValues(), "RequestAttributeSpsDto")) {
				fine("No RequestAttributeSpsDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(13);
			} else {
				PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);

				dtoHandles.remove(13);

				fine("SQL-Execute: RequestAttributeSpsDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
			}
		}
	}

	/**
	 * Fills the defaults and records this DTO's name in vec.
	 */
	public void fillAllDefault(RequestAttributeSpsDto dto, Vector vec) throws Exception {
		setDtoDefValues(dto);

		vec.add("RequestAttributeSpsDto");
	}
	
}
