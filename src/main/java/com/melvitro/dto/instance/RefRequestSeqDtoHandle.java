/*
 * Describes RefRequestSeqDto to the generic persistence base: the constructor passes table
 * REFREQSEQ, dictionary index 26 and six field definitions, records the foreign key from
 * instancePK to InstanceDto, and registers the keys in the shared DtoKeyHolder. Each store method
 * acts on this row only when 26 is in dtoHandles, removes 26 once done, and then, if 23 is
 * present, passes every child to the handle at the same position in baseHandles along with a
 * cloned handle list. The insert paths fill a null primary key with a generated GUID and a null
 * foreign key from a parent found in the map or through getParentDto. They then put this DTO into
 * the map under its type name before the children run.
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class RefRequestSeqDtoHandle extends DTOBaseHandle {
	/**
	 * Returns a fresh handle of this type.
	 */
	public DTOBaseHandle getNewHandle() {
		return new RefRequestSeqDtoHandle();
	}

	/**
	 * Field definitions are listed in DTO index order 0..4, followed by the child list at position
	 * 5; the int array names index 0 (Pk) as the only primary key.
	 */
	public RefRequestSeqDtoHandle() {
		// Init all reflection values of this handle
		super("RefRequestSeqDto", 
			  "com.melvitro.dto.instance",
			  "REFREQSEQ",
			  "****** Desc 111 ******",
			  26,  // dtoDictIndex
			  new Object[] {
		          new DTOFieldDef("Pk","REFREQSEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"REFREQSEQ",-1,1,0,null),
		          new DTOFieldDef("instancePK","REFREQSEQ_P1","java.lang.String","char",32,1,"","",false,"InstanceDto.Pk","desc","",true,1,"REFREQSEQ",-1,1,4,null),
		          new DTOFieldDef("studyInstanceUID","REFREQSEQ_P2","java.lang.String","varchar",64,2,"","20,0D,",false,"","desc","",false,1,"REFREQSEQ",-1,1,0,null),
		          new DTOFieldDef("accnr","REFREQSEQ_P3","java.lang.String","varchar",64,3,"","8,50,",false,"","desc","",false,1,"REFREQSEQ",-1,1,0,null),
		          new DTOFieldDef("requestedProcID","REFREQSEQ_P4","java.lang.String","varchar",64,4,"","40,1001,",false,"","desc","",false,1,"REFREQSEQ",-1,1,0,null),
				  new DTOFieldDef("requestProcCodeSeq","","java.util.ArrayList","",0,5,"","",false,"","desc","com.melvitro.dto.instance.RequestProcCodeSeqDto",false,8,"REFREQSEQ",23,1,3,null)
		  		},
			  new int[] {0}); // PrimaryKey indexess

		// ________________ Foreign Key section ________________
		
		if (!mapEquals.containsKey("1InstanceDto0")) {
			// The mapEquals key stops this foreign holder from being added again when mapEquals
			// already contains it.
			vecForeign.addElement(new ForeignHolder("InstanceDto", 0, 1 ,19));
			mapEquals.put("1InstanceDto0","");	
		}
		
		// _______________ helper methods _______________--
		initDtoKeyHolder();
	}

	
	// ________________ Helper ________________
	public static void initDtoKeyHolder() {
		// These definitions repeat the constructor's Pk and instancePK entries and must stay
		// identical to them.
		DtoKeyHolder.getInstance().addPrimary("RefRequestSeqDto",new DTOFieldDef("Pk","REFREQSEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"REFREQSEQ",-1,1,0,null));
		DtoKeyHolder.getInstance().addForeign("RefRequestSeqDto",new DTOFieldDef("instancePK","REFREQSEQ_P1","java.lang.String","char",32,1,"","",false,"InstanceDto.Pk","desc","",true,1,"REFREQSEQ",-1,1,4,null));

		// Registers the parent InstanceDto keys when the lookup for InstanceDto.Pk returns null.
		if (DtoKeyHolder.getInstance().getMapParentForeign("InstanceDto.Pk") == null) {
			InstanceDtoHandle.initDtoKeyHolder();
		}
	}
	
	@SuppressWarnings("unused")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Registers the key definitions again when a handle is deserialized.
		initDtoKeyHolder();
	}


	public static void setDtoDefValues(RefRequestSeqDto dto) throws Exception {
		// Pk gets a new GUID; instancePK stays null so an insert fills it from the parent; the
		// other three get placeholder strings.
		dto.setDtoValueFast(0 , Utilities.generateGUID(new Object())); //Pk
		dto.setDtoValueFast(1 , null); //InstancePK
		dto.setDtoValueFast(2 , "studyInstanceUID"); //StudyInstanceUID
		dto.setDtoValueFast(3 , "accnr"); //Accnr
		dto.setDtoValueFast(4 , "requestedProcID"); //RequestedProcID

	}
	
	public DtoBase getNewDto()  throws Exception  {
		// The new DTO is also kept in the inherited dto field.
		dto = new RefRequestSeqDto();
		return dto;
	}

    // ________________ interface methods ________________
    public void insert(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception {
    	// A fresh map per top-level call, so parents are looked up only among DTOs stored during
    	// this call.
    	_insert(dbconn, dto, dtoHandles,baseHandles,new HashMap());
    }
    public void insertOrUpdate(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception {
    	_insertOrUpdate(dbconn, dto, dtoHandles,baseHandles,new HashMap());
    }


    // ________________ store methods ________________

	public void _insert(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map) throws Exception {
		
		RefRequestSeqDto dto=(RefRequestSeqDto)dtoB;
		// update main DTO

		if (dtoHandles.contains(26)) {
			long stop=System.currentTimeMillis();

	 
			fine("Start SQL-_insert at:RefRequestSeqDto");

			// For example, with the primary key at index 0 and Pk null, a generated GUID is
			// written into values[0] before the SQL is built.
			for (int i=0;i < pKIndexes.length;i++) {
				if (dto.getDtoValue(pKIndexes[i]) == null) {
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
					dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
				}
			}

			//Foreign Keys
			for (int i=0;i < vecForeign.size();i++) {
				// A null foreign key is resolved from the map first and then from getParentDto;
				// the insert is aborted if neither yields a parent or the parent's key is null.
				ForeignHolder foreignHolder=(ForeignHolder)vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
					fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
					
					// The map holds DTOs stored earlier in this call, keyed by type name, so a
					// parent InstanceDto inserted first is found here.
					DtoBase parent=(DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null) {
						fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
						parent=dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent == null) {
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
					} else {
						Object objForeign=parent.getValues()[foreignHolder.getParentIndex()];
						if (objForeign == null) {
							throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
						}
						dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
					}
					
				}
			}

			// force store
			dto.setAllModifiedFields(false);
			// Must come before the children run, so their foreign keys can be read from this row.
			map.put("RefRequestSeqDto",dto);

			// The insert is built from all values, after the flags were reset just above.
			PreparedStatement sql=createInsertSql(dbconn,dto.getValues(), getFields());
			dbconn.executeInsertUpdate(sql);

			// remove handle from list
			dtoHandles.remove(26);
			fine("SQL-Execute: RefRequestSeqDto._insert in > "+(System.currentTimeMillis()-stop));
		}
		
		
		// 23 in dtoHandles selects the RequestProcCodeSeqDto children.
		if (dtoHandles.contains(23)) {
			Iterator<RequestProcCodeSeqDto> requestProcCodeSeqIt=dto.getRequestProcCodeSeq().iterator();  
			while (requestProcCodeSeqIt.hasNext()) {
				RequestProcCodeSeqDto obj=requestProcCodeSeqIt.next();
				// baseHandles is indexed in parallel with dtoHandles; each child gets its own copy
				// of the list, so what one child removes does not affect its siblings.
				baseHandles[dtoHandles.indexOf(23)]._insert(dbconn, obj, dtoHandles.cloneMe(),baseHandles,map);
			}
		}
		

	}
	
	@SuppressWarnings("unchecked")
	public void _insertOrUpdate(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map) throws Exception {
		PreparedStatement sql;

		
		RefRequestSeqDto dto=(RefRequestSeqDto)dtoB;

		// update main DTO
		
		if (dtoHandles.contains(26)) {
			long stop=System.currentTimeMillis();

	 
			// Stays true only if every primary key already holds a real value.
			boolean isUpdate=true;
			fine("Start SQL-_insertOrUpdate at:RefRequestSeqDto");

			for (int i=0;i < pKIndexes.length;i++) {
				Object pkObj=dto.getDtoValue(pKIndexes[i]);
				// A PreferedInsertPkValue is replaced by its getPkFor value and forces an insert,
				// the same as a null key that gets a GUID.
				if ((pkObj == null) || (pkObj instanceof PreferedInsertPkValue)) {
					isUpdate=false;
					if (pkObj == null) {
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
					} else {
						fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
					}
				}
			}

			//Foreign Keys
			for (int i=0;i < vecForeign.size();i++) {
				ForeignHolder foreignHolder=(ForeignHolder)vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
					fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
					
					DtoBase parent=(DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null) {
						fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
						parent=dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent == null) {
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
					} else {
						Object objForeign=parent.getValues()[foreignHolder.getParentIndex()];
						if (objForeign == null) {
							throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
						}
						dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
					}
					
				}
			}



			// Registered before the children run, for the same reason as in _insert.
			map.put("RefRequestSeqDto",dto);

			if (isUpdate) {

				// An update runs only when the keys are non-null and something changed; otherwise
				// nothing is written, but 26 is still removed.
				if ((areKeysNotNull(dto.getValues(),"RefRequestSeqDto")) && (dto.isDtoModified())) {


					// Passes the modified flags so only changed columns are written.
					sql=createUpdateSql(dbconn,dto.getValues(), getFields(),dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(26);
				} else {
					fine("No RefRequestSeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(26);
				}

			} else {
				// force store
				dto.setAllModifiedFields(false);

				// New rows are inserted with all values, after the flags were reset just above.
				sql=createInsertSql(dbconn,dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(26);
			}
		

			fine("SQL-Execute: RefRequestSeqDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
		}


		if (dtoHandles.contains(23)) {
			Iterator<RequestProcCodeSeqDto> requestProcCodeSeqIt=dto.getRequestProcCodeSeq().iterator();  
			while (requestProcCodeSeqIt.hasNext()) {
				RequestProcCodeSeqDto obj=requestProcCodeSeqIt.next();
				baseHandles[dtoHandles.indexOf(23)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(),baseHandles,map);
			}
		}
		

	}
	
	/**
	 * Unlike the insert paths, no keys are generated or copied from a parent; a row without a
	 * primary key is skipped.
	 */
	public void updateWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception {
		PreparedStatement sql;

		RefRequestSeqDto dto=(RefRequestSeqDto)dtoB;

		// update main DTO
		
		if (dtoHandles.contains(26)) {
			long stop=System.currentTimeMillis();

	 
			fine("Start SQL-updateWithPk at:RefRequestSeqDto");

			// Requires every primary key to be non-null and the DTO to be modified.
			if ((arePrimaryKeysNotNull(dto.getValues(),"RefRequestSeqDto")) && (dto.isDtoModified())) {


				sql=createUpdateSql(dbconn,dto.getValues(), getFields(),dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(26);
				fine("SQL-Execute: RefRequestSeqDto.updateWithPk in > "+(System.currentTimeMillis()-stop));
			} else {
				fine("No RefRequestSeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(26);
			}
			
		}
		
		
		if (dtoHandles.contains(23)) {
			Iterator<RequestProcCodeSeqDto> requestProcCodeSeqIt=dto.getRequestProcCodeSeq().iterator();  
			while (requestProcCodeSeqIt.hasNext()) {
				RequestProcCodeSeqDto obj=requestProcCodeSeqIt.next();
				// Children are updated with the same rules, each with its own copy of the handle
				// list.
				baseHandles[dtoHandles.indexOf(23)].updateWithPk(dbconn, obj, dtoHandles.cloneMe(),baseHandles);
			}
		}
		

	}

	
	/**
	 * Deletes this row by primary key before going on to its children.
	 */
	public void deleteWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception {
		PreparedStatement sql;

		
		RefRequestSeqDto dto=(RefRequestSeqDto)dtoB;

		// update main DTO
		
		if (dtoHandles.contains(26)) {
			long stop=System.currentTimeMillis();

	 
			fine("Start SQL-deleteWithPk at:RefRequestSeqDto");

			// A null primary key skips the delete, but 26 is still removed so it is not tried
			// again.
			if (!arePrimaryKeysNotNull(dto.getValues(),"RefRequestSeqDto")) {
				fine("No RefRequestSeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(26);
			} else {


				sql=createDeleteSql(dbconn,dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(26);
				fine("SQL-Execute: RefRequestSeqDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
			}
			
		}
		
		
		if (dtoHandles.contains(23)) {
			Iterator<RequestProcCodeSeqDto> requestProcCodeSeqIt=dto.getRequestProcCodeSeq().iterator();  
			while (requestProcCodeSeqIt.hasNext()) {
				RequestProcCodeSeqDto obj=requestProcCodeSeqIt.next();
				// The children's delete statements run after this row's own delete.
				baseHandles[dtoHandles.indexOf(23)].deleteWithPk(dbconn, obj, dtoHandles.cloneMe(),baseHandles);
			}
		}
		

	}

	/**
	 * vec collects the type names already filled, so each child type is created at most once down
	 * the tree.
	 */
	public void fillAllDefault(RefRequestSeqDto dto,Vector vec) throws Exception {
		setDtoDefValues(dto);
		vec.add("RefRequestSeqDto");
				// child RequestProcCodeSeq init
				if (!vec.contains("RequestProcCodeSeqDto")) {
					// For example, with vec empty, one RequestProcCodeSeqDto is created, filled
					// with its defaults and added as the only child.
					RequestProcCodeSeqDtoHandle requestProcCodeSeqHandle=new RequestProcCodeSeqDtoHandle();
					RequestProcCodeSeqDto requestProcCodeSeqDto=new RequestProcCodeSeqDto();
					vec.addElement("RequestProcCodeSeqDto");
					requestProcCodeSeqHandle.fillAllDefault(requestProcCodeSeqDto,vec);
					dto.addRequestProcCodeSeq(requestProcCodeSeqDto);
				}
	
	}


}
