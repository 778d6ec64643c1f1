/*
 * Maps `ReferencedStudySeqDto` to the REF_ST_SEQ table and runs its insert, update and delete
 * statements. The constructor gives the base handle the four column definitions and primary key
 * index 0, links the studyPk field to StudyDto's key and registers both keys in the shared
 * `DtoKeyHolder`. Each write method acts only while dictionary index 6 is in `dtoHandles` and
 * removes it afterwards. Inserts first fill a missing primary key with a generated GUID and a
 * missing foreign key from a parent DTO. The `_insert` and `_insertOrUpdate` methods put the DTO
 * into a name-keyed map that is passed along, where later children can find it.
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
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

public class ReferencedStudySeqDtoHandle extends DTOBaseHandle{
	public DTOBaseHandle getNewHandle() {
		return (new ReferencedStudySeqDtoHandle());
	}
	public ReferencedStudySeqDtoHandle() {
		// Definitions run in index order 0–3 to match the DTO constants; studyPk's definition
		// names StudyDto.Pk, and `new int[] {0}` becomes `pKIndexes`, the key indexes walked by
		// the insert loops.
		super("ReferencedStudySeqDto", "com.melvitro.dto.study"
						, "REF_ST_SEQ", "****** Desc 111 ******", (short) 6
						, new Object[] 
						{
							new DTOFieldDef("Pk", "REF_ST_SEQ_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "REF_ST_SEQ", -1, 1, 0, null)
							, new DTOFieldDef("studyPk", "REF_ST_SEQ_P5", "java.lang.String", "char", 32, 1, "", "", false, "StudyDto.Pk", "desc", "", true, 1, "REF_ST_SEQ", -1, 1, 4, null)
							, new DTOFieldDef("referencedSopClassUID", "REF_ST_SEQ_P1", "java.lang.String", "varchar", 128, 2, "", "8,1150,", false, "", "desc", "", false, 1, "REF_ST_SEQ", -1, 1, 0, null)
							, new DTOFieldDef("referencedSopInstanceUID", "REF_ST_SEQ_P2", "java.lang.String", "varchar", 128, 3, "", "8,1155,", false, "", "desc", "", false, 1, "REF_ST_SEQ", -1, 1, 0, null)
						}
						, new int[] {0});
		// The `mapEquals` check adds the StudyDto link to `vecForeign` only if the key is not
		// already there; that holder is what lets `_insert` fill studyPk from a parent.
		if(!mapEquals.containsKey("1StudyDto0")) 
		{
			vecForeign.addElement(new ForeignHolder("StudyDto", 0, 1, 4));
			mapEquals.put("1StudyDto0","");
		}
		initDtoKeyHolder();
	}
	/**
	 * Registers this type's primary and foreign key definitions; if StudyDto.Pk is not yet known
	 * as a parent key, StudyDto's keys are registered too, so the referenced key is always
	 * present.
	 */
	public static void initDtoKeyHolder() {
		DtoKeyHolder.getInstance().addPrimary("ReferencedStudySeqDto", new DTOFieldDef("Pk", "REF_ST_SEQ_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "REF_ST_SEQ", -1, 1, 0, null));
		DtoKeyHolder.getInstance().addForeign("ReferencedStudySeqDto", new DTOFieldDef("studyPk", "REF_ST_SEQ_P5", "java.lang.String", "char", 32, 1, "", "", false, "StudyDto.Pk", "desc", "", true, 1, "REF_ST_SEQ", -1, 1, 4, null));
		if(DtoKeyHolder.getInstance().getMapParentForeign("StudyDto.Pk") == null) StudyDtoHandle.initDtoKeyHolder();
	}
	/**
	 * After deserialization the shared key registry is rebuilt by re-running the registration.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		initDtoKeyHolder();
	}

	/**
	 * Defaults are a fresh GUID for Pk, a null studyPk left for insert to copy from the parent,
	 * and fixed placeholder text in both UID fields.
	 */
	public static void setDtoDefValues(ReferencedStudySeqDto dto) throws Exception {
		dto.setDtoValueFast(0,(Object)Utilities.generateGUID(new Object()));
		dto.setDtoValueFast(1,(Object)null);
		dto.setDtoValueFast(2,(Object)"referencedSopClassUID");
		dto.setDtoValueFast(3,(Object)"referencedSopInstanceUID");
	}
	/**
	 * The new DTO is also kept in the handle's `dto` field.
	 */
	public DtoBase getNewDto() throws Exception {
		dto = new ReferencedStudySeqDto();
		return dto;
	}

	/**
	 * Starts with an empty map, so a missing foreign key can only come from the DTO's own parent
	 * link.
	 */
	public void insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception 
	{
		_insert(dbconn, dtoB, dtoHandles, baseHandles, new HashMap());
	}
	public void insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception 
	{
		_insertOrUpdate(dbconn, dtoB, dtoHandles, baseHandles, new HashMap());
	}

	public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception 
	{
		ReferencedStudySeqDto dto = (ReferencedStudySeqDto)dtoB;
		// Skipped unless index 6 is pending; removing it after the insert makes a repeat call with
		// the same set do nothing.
		if(dtoHandles.contains(6))
		{
			long stop = System.currentTimeMillis();
			fine ("Start SQL-_insert at:ReferencedStudySeqDto");
			// Only index 0 is a key here; a null key gets a new GUID before the insert.
			for (int i = 0; i < pKIndexes.length; i++) 
			{
				Object pkObj = dto.getDtoValue(pKIndexes[i]);  
				if(pkObj == null) 
				{
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i],(Object)Utilities.generateGUID(new Object()));
				}
			}
			// For example, with studyPk null and "StudyDto" in the map, that parent's value at the
			// holder's parent index is copied in; otherwise `getParentDto` is tried, and the call
			// throws if there is no parent or the parent's key is null.
			for (int i = 0; i < vecForeign.size(); i++) 
			{
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if(dto.getDtoValue(foreignHolder.getMyIndex()) == null) 
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if(parent == null) 
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >"
									+ foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if(parent == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if(objForeign == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}
			// Flags are cleared because the insert writes every column regardless of them.
			dto.setAllModifiedFields(false);
			// Registered before the statement runs, so children handled later with the same map
			// take their foreign key from this DTO.
			map.put("ReferencedStudySeqDto", dto);
			PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove(6);
			fine("SQL-Execute: ReferencedStudySeqDto._insert in > " + (System.currentTimeMillis() - stop) );
		}
	}

	public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception 
	{
		ReferencedStudySeqDto dto = (ReferencedStudySeqDto)dtoB;
		if(dtoHandles.contains(6)) 
		{
			long stop = System.currentTimeMillis();
			// An update is assumed unless some primary key turns out null or holds a
			// `PreferedInsertPkValue`, either of which switches to an insert.
			boolean isUpdate = true;
			fine ("Start SQL-_insertOrUpdate at:ReferencedStudySeqDto");
			for (int i = 0; i < pKIndexes.length; i++) 
			{
				Object pkObj = dto.getDtoValue(pKIndexes[i]);  
				if(pkObj == null || pkObj instanceof PreferedInsertPkValue) 
				{
					if(pkObj == null) 
					{
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i],(Object)Utilities.generateGUID(new Object()));
					}
					else 
					{
						fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
						// The wrapper's `getPkFor` value replaces it as the real key, and the row
						// is inserted under that key.
						dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
					}
					isUpdate = false;
				}
			}
			for (int i = 0; i < vecForeign.size(); i++) 
			{
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if(dto.getDtoValue(foreignHolder.getMyIndex()) == null) 
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if(parent == null) 
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >"
									+ foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if(parent == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if(objForeign == null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}
			map.put("ReferencedStudySeqDto", dto);
			if(isUpdate) 
			{
				// When keys are missing or nothing was modified, no statement runs but the DTO is
				// still removed from `dtoHandles`, so it is not retried.
				if(areKeysNotNull(dto.getValues(), "ReferencedStudySeqDto") && dto.isDtoModified()) 
				{
					PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(6);
				}
				else 
				{
					fine("No ReferencedStudySeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(6);
				}
			}
			else 
			{
				dto.setAllModifiedFields(false);
				PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(6);
			}
			fine("SQL-Execute: ReferencedStudySeqDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop) );
		}
	}

	public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception 
	{
		ReferencedStudySeqDto dto = (ReferencedStudySeqDto)dtoB;
		if(dtoHandles.contains(6)) 
		{
			long stop = System.currentTimeMillis();
			fine ("Start SQL-updateWithPk at:ReferencedStudySeqDto");
			// Only primary keys are checked here, unlike `areKeysNotNull` in `_insertOrUpdate`; an
			// unmodified DTO is dropped without SQL.
			if(arePrimaryKeysNotNull(dto.getValues(), "ReferencedStudySeqDto") && dto.isDtoModified()) 
			{
				PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(6);
				fine("SQL-Execute: ReferencedStudySeqDto.updateWithPk in > " + (System.currentTimeMillis() - stop) );
			}
			else 
			{
				fine("No ReferencedStudySeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(6);
			}
		}
	}

	public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception 
	{
		ReferencedStudySeqDto dto = (ReferencedStudySeqDto)dtoB;
		if(dtoHandles.contains(6)) 
		{
			long stop = System.currentTimeMillis();
			fine ("Start SQL-deleteWithPk at:ReferencedStudySeqDto");
			// A DTO with a null primary key is dropped from `dtoHandles` without deleting
			// anything.
			if(!arePrimaryKeysNotNull(dto.getValues(), "ReferencedStudySeqDto")) 
			{
				fine("No ReferencedStudySeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(6);
			}
			else 
			{
				PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(6);
				fine("SQL-Execute: ReferencedStudySeqDto.deleteWithPk in > " + (System.currentTimeMillis() - stop) );
			}
		}
	}

	/**
	 * Fills the defaults and appends this DTO's name to `vec`.
	 */
	public void fillAllDefault(ReferencedStudySeqDto dto, Vector vec) throws Exception 
	{
		setDtoDefValues(dto);
		vec.add("ReferencedStudySeqDto");
	}

}
