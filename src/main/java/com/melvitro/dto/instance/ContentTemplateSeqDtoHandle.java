/*
 * Describes how ContentTemplateSeqDto maps to the table CTMP_SEQ and carries out its inserts,
 * updates and deletes. The constructor passes the superclass four field definitions that give each
 * field its column, SQL type and length, and adds a foreign link from instancePK to InstanceDto.
 * Key metadata is also registered in the shared DtoKeyHolder both at construction and on
 * deserialization. Each persistence method acts only while dtoHandles still contains 48. It fills
 * an empty primary key with a generated GUID and an empty foreign key from a parent DTO, runs the
 * SQL through DBConnect, then removes 48 so the DTO is processed once.
 */
package com.melvitro.dto.instance;

import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;

import java.util.Vector;

public class ContentTemplateSeqDtoHandle extends DTOBaseHandle {

	public DTOBaseHandle getNewHandle() {
			// Each call returns a fresh handle; no state is shared with this one.
			return new ContentTemplateSeqDtoHandle();
	}

	public ContentTemplateSeqDtoHandle() {


			// The field definitions appear in index order, and the sixth argument of each (0, 1,
			// 2, 3) matches the DTO's index constants. The trailing array lists index 0, the Pk
			// field, which is also the only definition with true in the ninth position.
			super("ContentTemplateSeqDto","com.melvitro.dto.instance","CTMP_SEQ", "****** Desc 111 ******",48,
					new Object[]{
					new com.melvitro.cldto.base.shared.DTOFieldDef(	"Pk",
															"CTMP_SEQ_PK",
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
														"CTMP_SEQ",
														-1,
														1,
														0,
														null) ,
					new com.melvitro.cldto.base.shared.DTOFieldDef(	"instancePK",
															"CTMP_SEQ_P0",
														"java.lang.String",
														"char",
														32,
														1,
														"",
														"",
														false,
														"InstanceDto.Pk",
														"desc",
														"",
														true,
														1,
														"CTMP_SEQ",
														-1,
														1,
														4,
														null) ,
					new com.melvitro.cldto.base.shared.DTOFieldDef(	"Templateidentifier",
															"CTMP_SEQ_P1",
														"java.lang.String",
														"varchar",
														128,
														2,
														"",
														"0040,DB00,",
														false,
														"",
														"desc",
														"",
														false,
														1,
														"CTMP_SEQ",
														-1,
														1,
														0,
														null) ,
					new com.melvitro.cldto.base.shared.DTOFieldDef(	"MappingResource",
															"CTMP_SEQ_P2",
														"java.lang.String",
														"varchar",
														128,
														3,
														"",
														"0008,0105,",
														false,
														"",
														"desc",
														"",
														false,
														1,
														"CTMP_SEQ",
														-1,
														1,
														0,
														null) 
					},new int[]{0});

			// The guard key is the string "1InstanceDto0", so the link to InstanceDto is added to
			// vecForeign only once while mapEquals holds that key; vecForeign is what the insert
			// methods walk to fill empty foreign keys.
			if (!mapEquals.containsKey("1"+"InstanceDto"+0)) {
				vecForeign.addElement(new ForeignHolder("InstanceDto", 0, 1,19));
				mapEquals.put("1"+"InstanceDto"+0,"");
			}

			initDtoKeyHolder();

	}

	/**
	 * This Method is called when the Handle ist deserialisiert OR by Constructor
	 */
	public static void initDtoKeyHolder() {
		// This primary-key definition repeats the Pk definition given to the constructor, so the
		// two must be changed together.
		com.melvitro.dto.base.DtoKeyHolder.getInstance().addPrimary("ContentTemplateSeqDto",
																				(new com.melvitro.cldto.base.shared.DTOFieldDef(

"Pk"               ,"CTMP_SEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"CTMP_SEQ",-1,1,0,null )));

		// This repeats the constructor's instancePK definition, including its reference to
		// InstanceDto.Pk.
		com.melvitro.dto.base.DtoKeyHolder.getInstance().addForeign("ContentTemplateSeqDto",(
																				new com.melvitro.cldto.base.shared.DTOFieldDef(

"instancePK"             ,"CTMP_SEQ_P0","java.lang.String","char",32,1,"","",false,"InstanceDto.Pk","desc","",true,1,"CTMP_SEQ",-1,1,4,null )));


		// If nothing is yet registered for InstanceDto.Pk, the parent handle registers its keys,
		// so both ends of the link exist in the key holder; once they are registered this call is
		// skipped.
		if(com.melvitro.dto.base.DtoKeyHolder.getInstance().getMapParentForeign("InstanceDto.Pk") == null) {
			InstanceDtoHandle.initDtoKeyHolder();
		}
	}
	
	/**
	 * only to make a init on deserialisation of Handle
	 */
	private void readObject (java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
			// Deserializing a handle runs no constructor, so the key registration is redone here.
			initDtoKeyHolder();
	}


	public static void setDtoDefValues(ContentTemplateSeqDto d) throws Exception {
		// setDtoValueFast is used instead of the setters. Pk gets a new GUID, instancePK is left
		// null so an insert takes it from the parent, and the other two fields get fixed
		// placeholder text.
		d.setDtoValueFast(0,com.melvitro.dto.base.Utilities.generateGUID(new Object()));
		d.setDtoValueFast(1,null);
		d.setDtoValueFast(2,"templateidentifier");
		d.setDtoValueFast(3,"mappingResource");
	}

	public DtoBase getNewDto() throws Exception {
		// The new DTO is also stored in the handle's inherited dto field before it is returned.
		dto = new ContentTemplateSeqDto();
		return dto;
	}

	/**
	 * We have a local Reference Map to collect ALL DTO's for which we had have to set Foreign.

	 */
	public void insert(com.melvitro.dto.db.DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
		// The map starts empty, so in this DTO's own foreign-key lookup map.get returns null and
		// the parent comes from getParentDto.
		_insert(dbconn, dto, dtoHandles, baseHandles, new java.util.HashMap());
	}

	/**
	 * We have a local Reference Map to collect ALL DTO's for which we had have to set Foreign.
	 */
	public void insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
		_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new java.util.HashMap());
	}

	public void _insert(com.melvitro.dto.db.DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, java.util.HashMap map) throws Exception {

		ContentTemplateSeqDto dto = (ContentTemplateSeqDto)dtoB;

		// If 48 is absent, the DTO was either already handled or never scheduled, and the method
		// does nothing.
		if(dtoHandles.contains(48)) {

			long stop = System.currentTimeMillis();

			Object objForeign;

			fine("Start SQL-_insert at:ContentTemplateSeqDto");

			// look if we have to generate a PK value
			for(int i=0;i< pKIndexes.length; i++) {
				if(dto.getDtoValue(pKIndexes[i]) == null) {
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
					dto.setDtoValueFast(pKIndexes[i],com.melvitro.dto.base.Utilities.generateGUID(new Object()));
				}
			}

			ForeignHolder foreignHolder;
			DtoBase parent = null;

			// Example: instancePK is null, the map has no "InstanceDto", and getParentDto returns
			// a parent whose key slot holds "abc", so instancePK becomes "abc". If no parent is
			// found, or its key slot is null, the insert is stopped with an exception before any
			// SQL runs.
			for(int i=0;i<vecForeign.size();i++) {
				foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if(dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					// ForeignKey used for ReferenceMap !
					
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
					fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());

					// Get ParentDTO class
					parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if(parent == null) {
						// Get ParentDTO class
						fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					
					if(parent == null) {
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
					}
					// The parent's key is read straight from its values array at the index stored
					// in the holder.
					objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign ==null) {
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					}
					dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
				}
			}
			// The flags are cleared before the insert, because the insert statement is built from
			// all values and fields, not from the flags; afterwards the DTO reads as unmodified.
			dto.setAllModifiedFields(false);

			// add my DTO to HashMap ..
			map.put("ContentTemplateSeqDto",dto);

			java.sql.PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),  getFields());
			dbconn.executeInsertUpdate(sql);

			// DtoHandle geht wieder auf null ...
			dtoHandles.remove(48);

			fine("SQL-Execute: ContentTemplateSeqDto._insert in > "+(System.currentTimeMillis()-stop));
		}
	}


	public void _insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, java.util.HashMap map) throws Exception {

		ContentTemplateSeqDto dto = (ContentTemplateSeqDto)dtoB;

		if(dtoHandles.contains(48)) {

			long stop = System.currentTimeMillis();

			// The method starts out as an update; any primary key that is null or holds a
			// PreferedInsertPkValue switches it to an insert.
			boolean isUpdate = true;
			Object objForeign;

			fine("Start SQL-_insertOrUpdate at:ContentTemplateSeqDto");

			// look if we have to generate a PK value or a PreferedInsertPkValue is contained
			// if yes -> INSERT - otherwise UPDATE
			for(int i=0;i< pKIndexes.length; i++) {
				Object pkObj  = dto.getDtoValue(pKIndexes[i]);
				// Example: a null Pk gets a GUID and forces an insert; a PreferedInsertPkValue is
				// replaced by its getPkFor value and also forces an insert; a plain string such as
				// "abc" keeps the update path.
				if( pkObj == null || pkObj instanceof PreferedInsertPkValue) {
					if(pkObj == null) {
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i],com.melvitro.dto.base.Utilities.generateGUID(new Object()));
					} else {
						fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
					}

					isUpdate = false;
				}
			}

			ForeignHolder foreignHolder;
			DtoBase parent = null;

			for(int i=0;i<vecForeign.size();i++) {
				foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if(dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					// ForeignKey used for ReferenceMap !
					
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
					fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());

					// Get ParentDTO class
					parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if(parent == null) {
						// Get ParentDTO class
						fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					
					if(parent == null) {
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
					}
					objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign ==null) {
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					}
					dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
				}
			}

			// add my DTO to HashMap ..
			map.put("ContentTemplateSeqDto",dto);

			java.sql.PreparedStatement sql;

			if(isUpdate == true) {
				// The update runs only if the key check passes and the DTO is flagged as modified;
				// otherwise no SQL runs, but 48 is still removed, so the DTO is not retried in
				// this pass.
				if(areKeysNotNull(dto.getValues(),"ContentTemplateSeqDto") && dto.isDtoModified()) {
					// The update statement receives the modified flags together with the values
					// and field definitions.
					sql = createUpdateSql(dbconn, dto.getValues(),  getFields(), dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);

					// remove Dto from the vec ..
					dtoHandles.remove(48);
				} else {
					fine("No ContentTemplateSeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					// remove Dto from the vec ..
					dtoHandles.remove(48);
				}
			} else {
				// The flags are cleared only on the insert path; after an update they stay as they
				// were.
				dto.setAllModifiedFields(false);
				sql = createInsertSql(dbconn, dto.getValues(),  getFields());
				dbconn.executeInsertUpdate(sql);

				// DtoHandle geht wieder auf null ...
				dtoHandles.remove(48);
	   }
			fine("SQL-Execute: ContentTemplateSeqDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
	}
}

	public void updateWithPk(com.melvitro.dto.db.DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {

		ContentTemplateSeqDto dto = (ContentTemplateSeqDto)dtoB;

		if(dtoHandles.contains(48)) {

			long stop = System.currentTimeMillis();

			fine("Start SQL-updateWithPk at:ContentTemplateSeqDto");

			// Unlike _insertOrUpdate, no keys are generated or taken from a parent, so a DTO with
			// a null Pk is simply dropped from dtoHandles with no SQL.
			if(arePrimaryKeysNotNull(dto.getValues(),"ContentTemplateSeqDto") && dto.isDtoModified()) {
				java.sql.PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(),  getFields(), dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);

				// remove Dto from the vec ..
				dtoHandles.remove(48);

				fine("SQL-Execute: ContentTemplateSeqDto.updateWithPk in > "+(System.currentTimeMillis()-stop));

			} else {
				fine("No ContentTemplateSeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				// remove Dto from the vec ..
				dtoHandles.remove(48);
			}
		}
	}


	public void deleteWithPk(com.melvitro.dto.db.DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {

		ContentTemplateSeqDto dto = (ContentTemplateSeqDto)dtoB;

		if(dtoHandles.contains(48)) {

			long stop = System.currentTimeMillis();

			fine("Start SQL-deleteWithPk at:ContentTemplateSeqDto");

			// A delete needs only the primary keys; if they are not all set, 48 is removed and no
			// statement runs.
			if(arePrimaryKeysNotNull(dto.getValues(),"ContentTemplateSeqDto") == false) {
				fine("No ContentTemplateSeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(48);
			} else {
				java.sql.PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(),  getFields());
				dbconn.executeInsertUpdate(sql);

				// remove Dto from the vec ..
				dtoHandles.remove(48);

				fine("SQL-Execute: ContentTemplateSeqDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
			}
		}
	}

	/**
	 * Inititial data bei neuem Satz
	 */
	public void fillAllDefault(ContentTemplateSeqDto obj, Vector allA) throws Exception {

		// The defaults are applied first, then the DTO's name is added to allA, which collects the
		// names of the records filled this way.
		ContentTemplateSeqDtoHandle.setDtoDefValues(obj);
		allA.add("ContentTemplateSeqDto");
	}

}
