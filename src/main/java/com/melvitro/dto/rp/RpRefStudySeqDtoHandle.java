package com.melvitro.dto.rp;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;

import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

public class RpRefStudySeqDtoHandle extends DTOBaseHandle{


        /**
         * get a new RpRefStudySeqDtoHandle
         */
        public DTOBaseHandle getNewHandle() {
                return new RpRefStudySeqDtoHandle();
        }
        
	/**
	 * Constructor inits the RpRefStudySeqDto with the entries.	
	 */
        public RpRefStudySeqDtoHandle() {
                super(
					"RpRefStudySeqDto", "com.melvitro.dto.rp",
					"RPSREF",
					"****** Desc 111 ******",
					36,
					new Object[] {
						new DTOFieldDef(
							 "Pk","RPSREF_PK",
							"java.lang.String",
							"char",
							32,
							0,
							"",
							"",
							true,
							"",
							"desc",
							"",false,									1,
							"RPSREF",
							-1,
							1,
							0, null),
						new DTOFieldDef(
							 "rpPk","RPSREF_P5",
							"java.lang.String",
							"char",
							32,
							1,
							"",
							"",
							false,
							"RpDto.Pk",
							"desc",
							"",true,									1,
							"RPSREF",
							-1,
							1,
							4, null),
						new DTOFieldDef(
							 "referencedSopClassUID","RPSREF_P1",
							"java.lang.String",
							"varchar",
							128,
							2,
							"",
							"8,1150,",
							false,
							"",
							"desc",
							"",false,									1,
							"RPSREF",
							-1,
							1,
							0, null),
						new DTOFieldDef(
							 "referencedSopInstanceUID","RPSREF_P2",
							"java.lang.String",
							"varchar",
							128,
							3,
							"",
							"8,1155,",
							false,
							"",
							"desc",
							"",false,									1,
							"RPSREF",
							-1,
							1,
							0, null)
						},
					new int[] {
					 0				 }
				);
                // The "1RpDto0" key in mapEquals makes sure the ForeignHolder to RpDto is added
                // only once. Without this guard, each new handle could append another copy, and
                // the foreign-key loops would then resolve the same field more than once.
                if (!mapEquals.containsKey("1RpDto0")) {
					// The ForeignHolder links local field index 1 (rpPk) to index 0 of RpDto,
					// which is RpDto's Pk.
					vecForeign.addElement(
						new ForeignHolder("RpDto", 0, 1, 34));
					mapEquals.put("1RpDto0", "");
                }
                // Keys are registered on every construction. initDtoKeyHolder also registers
                // RpDto's keys when they are not yet present.
                initDtoKeyHolder();
        }
		
        /**
         * inits the DtoKeyHolder of the DTO RpRefStudySeqDto
         */
        public static void initDtoKeyHolder() {
				// The primary key definition registered here must match field 0 passed to the
				// constructor. If one changes, the other must change with it.
				DtoKeyHolder.getInstance().addPrimary(
						"RpRefStudySeqDto",
						new DTOFieldDef(
								"Pk","RPSREF_PK",
								"java.lang.String",
								"char",
								32,
								0,
								"",
								"",
								true,
								"",
								"desc",
								"",false,							1,
								"RPSREF",
								-1,
								1,
								0, null));
				// The foreign key definition registered here must match field 1 passed to the
				// constructor, including the "RpDto.Pk" target.
				DtoKeyHolder.getInstance().addForeign(
						"RpRefStudySeqDto",
						new DTOFieldDef(
								"rpPk","RPSREF_P5",
								"java.lang.String",
								"char",
								32,
								1,
								"",
								"",
								false,
								"RpDto.Pk",
								"desc",
								"",true,							1,
								"RPSREF",
								-1,
								1,
								4, null));
                // The parent's keys are registered only when the "RpDto.Pk" parent mapping is
                // missing. This avoids registering them twice, and it means a foreign key to RpDto
                // can be resolved even if no RpDtoHandle was ever built.
                if (DtoKeyHolder.getInstance().getMapParentForeign("RpDto.Pk") == null) {
                        RpDtoHandle.initDtoKeyHolder();
                }
        }
	
		/**
		 * Called after the deSerialization of this DTO for initialisation.
		 */
                private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException{
                        // Static registry contents are not carried by Java serialization. A
                        // deserialized handle therefore registers its keys again before it is
                        // used.
                        initDtoKeyHolder();
                }
                

                
		/**
		 * Sets the default values of the RpRefStudySeqDto
		 * @param	dto		is the RpRefStudySeqDto to set 
		 * @throws	Exception		if setting the default value fails
		 */
		public static void setDtoDefValues(RpRefStudySeqDto dto) throws Exception {
				// The defaults are a fresh GUID key and a null foreign key, which _insert fills in
				// from the parent. The two UID fields are set to their own field names.
				dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
				dto.setDtoValueFast(1, null);
				dto.setDtoValueFast(2, "referencedSopClassUID");
				dto.setDtoValueFast(3, "referencedSopInstanceUID");
		}

		/**
		 * Creates the DtoBase of this Handle.
		 * @throws Exception		if something fails in creating the dto 
		 */
		public DtoBase getNewDto() throws Exception {	
				// This also stores the new DTO in the inherited dto field, so the handle keeps a
				// reference to the last DTO it created.
				dto=new RpRefStudySeqDto();
				return dto;
		}

		
		/**
		 * Inserts the RpRefStudySeqDto dto into the DB.
		 * @param	dbconn		the DBConnect
		 * @param	dto			is the RpRefStudySeqDto to insert into the DB
		 * @param	dtoHandles	is a FastVecInt with all Handle DTO ID's
		 * @param	baseHandles	is a Array of all DTOBaseHandles 	
		 * @throws	Exception		if insertion fails
		 */
		public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {	
			_insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());	 
		}
		
		/**
		 * Inserts or updates the RpRefStudySeqDto dto into the DB.
		 * @param	dbconn		the DBConnect
		 * @param	dto			is the RpRefStudySeqDto to insert or update into the DB
		 * @param	dtoHandles	is a FastVecInt with all Handle DTO ID's
		 * @param	baseHandles	is a Array of all DTOBaseHandles 
		 * @throws	Exception		if insert or update fails
		 */
                public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
                        _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
                }

		/**
		 * Inserts the RpRefStudySeqDto dto into the DB.
		 * @param	dbconn		the DBConnect
		 * @param	dtoB			is the DtoBase to insert into the DB
		 * @param	dtoHandles	is a FastVecInt with all Handle DTO ID's
		 * @param	baseHandles	is a Array of all DTOBaseHandles
		 * @param	map			a HashMap of all already handeled DTOs by name, used to resolve foreign keys
		 * @throws	Exception		if insertion fails
		 */
		public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
				RpRefStudySeqDto dto = (RpRefStudySeqDto) dtoB;
				// dtoHandles acts as a to-do set, and 36 is this DTO's id, the same id given to
				// super. Every path that does work removes 36, so a second call on the same set
				// does nothing.
				if (dtoHandles.contains(36)) {
						long stop = System.currentTimeMillis();
						fine("Start SQL-_insert at:RpRefStudySeqDto");
						
						// PrimaryKeys
						for (int i = 0; i < pKIndexes.length; i++) {								
								// A null primary key is filled with a new GUID before the insert.
								if (dto.getDtoValue(pKIndexes[i]) == null) { // Primary Key is empty
									fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
									dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));										
								} 	
						}
						// ForeignKeys
						for (int i = 0; i < vecForeign.size(); i++) {
								ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
								// Only an empty foreign key is resolved. Its value is taken first
								// from a parent already handled in this save (map), then from the
								// DTO's own parent. If neither parent is found, or the parent's
								// key is null, an exception is thrown and nothing is written.
								if(dto.getDtoValue( foreignHolder.getMyIndex() ) == null) { // foreignKey ist leer							
									fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"  + foreignHolder.getMyIndex() + ")");
									fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >"  + foreignHolder.getParentIndex());
									DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
									if (parent == null) {
										fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
										// try to get it from ParentDTO
										parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
									}																		
									if (parent != null) {										
										Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
										if(objForeign==null) {
											throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() +" for this ForeignKey is empty");
										}
										dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
									} else {
										throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
									}								
								}
						}	
										
						// Modified flags are cleared before the insert. This way a later
						// insertOrUpdate of the same DTO finds no changes and does not issue an
						// update.
						dto.setAllModifiedFields(false);
						// The DTO is registered in map before its SQL runs, so child DTOs handled
						// later in the same call chain can take their foreign keys from it.
						map.put("RpRefStudySeqDto", dto);
						PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
						dbconn.executeInsertUpdate(sql);
						dtoHandles.remove(36);
						fine("SQL-Execute: RpRefStudySeqDto._insert in > " + (System.currentTimeMillis() - stop));
				}
		}
		
		/**
		 * Inserts or updates the RpRefStudySeqDto dto into the DB.
		 * @param	dbconn		the DBConnect
		 * @param	dtoB			is the DtoBase to insert or update into the DB
		 * @param	dtoHandles	is a FastVecInt with all Handle DTO ID's
		 * @param	baseHandles	is a Array of all DTOBaseHandles
		 * @param	map			a HashMap of all already handeled DTOs by name, used to resolve foreign keys
		 * @throws	Exception		if insertOrUpdate fails
		 */
                public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
                        RpRefStudySeqDto dto = (RpRefStudySeqDto) dtoB;
                        if (dtoHandles.contains(36)) {
                                long stop = System.currentTimeMillis();
								// The handle starts by assuming an update. Any primary key that
								// has to be filled in switches the whole DTO to an insert.
								boolean isUpdate=true;
								fine("Start SQL-_insertOrUpdate at:RpRefStudySeqDto");
                                // PrimaryKeys
								for (int i = 0; i < pKIndexes.length; i++) {
									Object pkObj = dto.getDtoValue(pKIndexes[i]);
									// A PreferedInsertPkValue is a request to insert with a chosen
									// key. It is replaced by the value from getPkFor(), so the
									// wrapper object itself never reaches the SQL.
									if (pkObj == null ||  pkObj instanceof com.melvitro.dto.base.PreferedInsertPkValue) { // Primary Key is empty or includes the Primary Key value for inserting 
											if (pkObj == null) {
												fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
												dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
											} else {
												fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
												dto.setDtoValueFast(pKIndexes[i], ( (com.melvitro.dto.base.PreferedInsertPkValue) pkObj).getPkFor());
											}
										isUpdate=false; // set to insert		
									} 	
								}

                                // ForeignKeys
								for (int i = 0; i < vecForeign.size(); i++) {
									ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
									// The foreign keys are resolved the same way as in _insert.
									// This happens whether the DTO ends up being inserted or
									// updated.
									if(dto.getDtoValue( foreignHolder.getMyIndex() ) == null) { // foreignKey ist leer							
										fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"  + foreignHolder.getMyIndex() + ")");
										fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >"  + foreignHolder.getParentIndex());
										DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
										if (parent == null) {
											fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
											// try to get it from ParentDTO
											parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
										}																		
										if (parent != null) {										
											Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
											if(objForeign==null) {
												throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() +" for this ForeignKey is empty");
											}
											dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
										} else {
											throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
										}								
									}
								}			                        
								// The DTO is registered for children before the choice between
								// insert and update is made.
								map.put("RpRefStudySeqDto", dto);
                                if (isUpdate) {
                                 // An update runs only when all keys are present and something was
                                 // modified. In either case 36 is removed, so an unchanged DTO is
                                 // not tried again.
                                 if(areKeysNotNull(dto.getValues(), "RpRefStudySeqDto") && dto.isDtoModified()) {
                                            // do update
                                            PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                                            dbconn.executeInsertUpdate(sql);
                                            dtoHandles.remove(36);
                                    } else {
                                       fine("No RpRefStudySeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                                       dtoHandles.remove(36);
                                    }
								} else {
  									// On the insert path the flags are cleared, as in _insert.
  									dto.setAllModifiedFields(false);
									PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
									dbconn.executeInsertUpdate(sql);
									dtoHandles.remove(36);
								}
                                fine("SQL-Execute: RpRefStudySeqDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
                        }
                }

        /**
         * updates the RpRefStudySeqDto dto into the DB depending on the values of the pk's
         * @param       dbconn          is the DBConnect
         * @param       dtoB                    is the RpRefStudySeqDto to update in the DB
         * @param       dtoHandles      is a FastVecInt with all Handle DTO ID's
         * @param       baseHandles     is a Array of all DTOBaseHandles
         * @throws      Exception               if update fails
         */
	public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        RpRefStudySeqDto dto = (RpRefStudySeqDto) dtoB;		
	    if (dtoHandles.contains(36)) {
    		long stop = System.currentTimeMillis();
    		fine("Start SQL-updateWithPk at:RpRefStudySeqDto");
    		// Only primary keys are checked here. Unlike _insertOrUpdate, a null foreign key does
    		// not block the update.
    		if(arePrimaryKeysNotNull(dto.getValues(), "RpRefStudySeqDto") && dto.isDtoModified()) {
        		PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                            dbconn.executeInsertUpdate(sql);
                            dtoHandles.remove(36);
                            fine("SQL-Execute: RpRefStudySeqDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
        		} else {
        			// The handle id is still removed, so a DTO that was skipped is treated as
        			// done.
        			fine("No RpRefStudySeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        			dtoHandles.remove(36);
        		}
        	}
    	}

        /**
         * deletes the RpRefStudySeqDto dto into the DB depending on the values of the pk's
         * @param       dbconn          is the DBConnect
         * @param       dtoB                    is the RpRefStudySeqDto to delete from the DB
         * @param       dtoHandles      is a FastVecInt with all Handle DTO ID's
         * @param       baseHandles     is a Array of all DTOBaseHandles
         * @throws      Exception               if delete fails
         */
        public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
            RpRefStudySeqDto dto = (RpRefStudySeqDto) dtoB;
            if (dtoHandles.contains(36)) {
                long stop = System.currentTimeMillis();
                fine("Start SQL-deleteWithPk at:RpRefStudySeqDto");
                        // check PrimaryKeys
                        if (!arePrimaryKeysNotNull(dto.getValues(), "RpRefStudySeqDto")) {
                                fine("No RpRefStudySeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                                dtoHandles.remove(36);
                        } else {
                                PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());						
                                dbconn.executeInsertUpdate(sql);
                                dtoHandles.remove(36);
                                fine("SQL-Execute: RpRefStudySeqDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
                        }
                }
        }
		
        /**
		 * Fills all default values into the RpRefStudySeqDto dto and put it into the vec Vector.
 		 * @param	dto		the RpRefStudySeqDto 
 		 * @param 	vec		Vector
		 * @throws 	Exception	if an error occured
         */
		public void fillAllDefault(RpRefStudySeqDto dto, Vector vec) throws Exception {
			// The name "RpRefStudySeqDto" is appended each time this runs. Calling it twice adds
			// two entries to vec.
			setDtoDefValues(dto);
			vec.add("RpRefStudySeqDto");
		}


}
