/*
 * Describes how a patient record is laid out in the "P0" table and cascades insert,
 * insert-or-update, update and delete from a patient to its demographics, service-episode and
 * study DTOs. Each operation first checks whether id 0 is in dtoHandles and, if so, writes the
 * patient's own row and then removes 0. It then passes a clone of the handle list to the child
 * handles. Those child handles sit in baseHandles at the positions of ids 1, 27 and 4 in
 * dtoHandles. During insert and insert-or-update, a shared map of written DTOs keyed by name lets
 * child handles copy the patient's key into their foreign-key fields. The constructor and
 * deserialization both register the patient's primary-key definition with DtoKeyHolder.
 */
package com.melvitro.dto.patient;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.sep.SepDto;
import com.melvitro.dto.sep.SepDtoHandle;
import com.melvitro.dto.study.StudyDto;
import com.melvitro.dto.study.StudyDtoHandle;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.util.Iterator;
import java.util.Vector;

/**
 * Metadata and persistence cascade for PatientDto, built on the generic SQL helpers
 * (createInsertSql, createUpdateSql, createDeleteSql, pKIndexes, vecForeign) inherited from
 * DTOBaseHandle.
 */
public class PatientDtoHandle extends DTOBaseHandle {

    /**
     * Returns a new instance rather than this one, so the caller does not share the dto field that
     * getNewDto assigns on this handle.
     */
    @Override
    public DTOBaseHandle getNewHandle() {
        return new PatientDtoHandle();
    }

    /**
     * la constructeur de la classe
     */
    public PatientDtoHandle() {
        // The sixth argument of each field definition is its position in the DTO values array;
        // positions 0 to 19 are the ones setDtoDefValues fills. The last three definitions are
        // references rather than columns, and each nested definition describes the back-reference
        // on the child side (prefixes PD, SEP, ST). Their sixteenth argument (1, 27, 4) is the
        // same id the cascade methods look for in dtoHandles. The trailing array names field 0,
        // the only definition whose ninth argument is true.
        super(
		"PatientDto",
		"com.melvitro.dto.patient",
		"P0",
		"****** Desc 111 ******",
		0,
		new Object[] {
			new DTOFieldDef("Pk","P0_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("FamilyName","P0_FN","java.lang.String","varchar",64,1,"","10,10.0",false,"","desc","",true,1,"P0",-1,1,0,null),
			new DTOFieldDef("GivenName","P0_GN","java.lang.String","varchar",64,2,"","10,10.1",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("MiddleName","P0_MN","java.lang.String","varchar",64,3,"","10,10.2",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("NamePrefix","P0_NP","java.lang.String","varchar",64,4,"","10,10.3",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("NameSuffix","P0_NS","java.lang.String","varchar",64,5,"","10,10.4",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("PatID","P0_PATID","java.lang.String","varchar",64,6,"","10,20,",false,"","desc","",true,1,"P0",-1,1,0,null),
			new DTOFieldDef("Sex","P0_SE","java.lang.String","varchar",1,7,"","10,40,",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("Birthdate","P0_BD","java.util.Date","Date",0,8,"","10,30-10,32,",false,"","desc","",false,6,"P0",-1,1,0,null),
			new DTOFieldDef("PatOtherIDs1","P0_PID1","java.lang.String","varchar",64,9,"","10,1000.0",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("PatOtherIDs2","P0_PID2","java.lang.String","varchar",64,10,"","10,1000.1",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("OtherNames","P0_ONN","java.lang.String","varchar",64,11,"","10,1001,",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("ConfidentialityConstrain","P0_CC","java.lang.String","varchar",64,12,"","40,3001,",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("NumberOfRelatedStudies","P0_NRS","java.lang.Integer","Integer",0,13,"","20,1200,",false,"","desc","",false,2,"P0",-1,1,0,null),
			new DTOFieldDef("NumberOfPatientRelatedSeries","P0_NRSE","java.lang.Integer","Integer",0,14,"","20,1202,",false,"","desc","",false,2,"P0",-1,1,0,null),
			new DTOFieldDef("NumberOfPatientRelatedInstances","P0_NRI","java.lang.Integer","Integer",0,15,"","20,1204,",false,"","desc","",false,2,"P0",-1,1,0,null),
			new DTOFieldDef("RelatedPatientPK","P0_RPPK","java.lang.String","char",32,16,"","",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("Charset","P0_CHS","java.lang.String","varchar",32,17,"","8,5,",false,"","desc","",false,1,"P0",-1,1,0,null),
			new DTOFieldDef("StoreDateTime","P0_SDT","java.util.Date","Date",0,18,"","",false,"","desc","",true,6,"P0",-1,1,0,null),
			new DTOFieldDef("StoreMandant","P0_SMAN","java.lang.String","varchar",256,19,"","9,20",false,"","desc","",true,1,"P0",-1,1,0,null),
			new DTOFieldDef("PatientDmgDto","","com.melvitro.dto.patient.PatientDmgDto","",0,20,"","",false,"","ref to TestPatientDmgDto ...","com.melvitro.dto.patient.PatientDmgDto",false,7,"P0",1,1,3, 
				new DTOFieldDef("Patient","","com.melvitro.dto.patient.PatientDto","",0,30,"","",false,"","Ref to patient","com.melvitro.dto.patient.PatientDto",false,7,"PD",0,1,3, null)
			),
			new DTOFieldDef("serviceEpisode","","java.util.ArrayList","",0,21,"","",false,"","ref to ServiceEpisode ...","com.melvitro.dto.sep.SepDto",false,8,"P0",27,1,3, 
				new DTOFieldDef("patient","","com.melvitro.dto.patient.PatientDto","",0,7,"","",false,"","ref to patient","com.melvitro.dto.patient.PatientDto",false,7,"SEP",0,1,3, null)
			),
			new DTOFieldDef("Studies","","java.util.ArrayList","",0,22,"","",false,"","ref to StudyDto","com.melvitro.dto.study.StudyDto",false,8,"P0",4,1,3, 
				new DTOFieldDef("patient","","com.melvitro.dto.patient.PatientDto","",0,40,"","",false,"","ref to patient","com.melvitro.dto.patient.PatientDto",false,7,"ST",0,1,3, null)
			)
		  },
		new int[]{0});
	// Runs on every construction, so the key holder knows the patient key as soon as any handle
	// exists.
	initDtoKeyHolder();
    }

    /**
     * Methode zum Initialisieren des KeyHolders
     */

    public static void initDtoKeyHolder(){
	// This definition repeats field 0 from the constructor and must be kept identical to it when
	// the Pk column changes.
	DtoKeyHolder.getInstance().addPrimary(
			"PatientDto",
			new DTOFieldDef("Pk","P0_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"P0",-1,1,0,null)
	);

    }

    /**
     * Deserialization does not run the constructor, so this hook repeats the key registration; it
     * reads nothing from the stream.
     */
    private void readObject(java.io.ObjectInputStream in)
     throws IOException, ClassNotFoundException{
	initDtoKeyHolder();
    }

    /**
     * Methode welche den Dto mit allen generierten Default Werten füllt
     */
    public static void setDtoDefValues(PatientDto dto) throws java.lang.Exception{

	// Fills every column slot 0 to 19 with a placeholder: a fresh GUID for the key, the
	// lower-camel field name for text columns, the current time for both dates and 0 for the three
	// counters. Reference slots 20 to 22 are left to fillAllDefault.
	dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));//PK
	dto.setDtoValueFast(1,"familyName");//FamilyName
	dto.setDtoValueFast(2,"givenName");//GivenName
	dto.setDtoValueFast(3,"middleName");//MiddleName
	dto.setDtoValueFast(4,"namePrefix");//NamePrefix
	dto.setDtoValueFast(5,"nameSuffix");//NameSuffix
	dto.setDtoValueFast(6,"patID");//PatID
	// Sex is declared varchar of length 1, so its placeholder is a single character.
	dto.setDtoValueFast(7,"s");//Sex
	dto.setDtoValueFast(8,new java.util.Date());//Birthdate
	dto.setDtoValueFast(9,"patOtherIDs1");//PatOtherIDs1
	dto.setDtoValueFast(10,"patOtherIDs2");//PatOtherIDs2
	dto.setDtoValueFast(11,"otherNames");//OtherNames
	dto.setDtoValueFast(12,"confidentialityConstrain");//ConfidentialityConstrain
	dto.setDtoValueFast(13,new Integer(0));//NumberOfRelatedStudies
	dto.setDtoValueFast(14,new Integer(0));//NumberOfPatientRelatedSeries
	dto.setDtoValueFast(15,new Integer(0));//NumberOfPatientRelatedInstances
	dto.setDtoValueFast(16,"relatedPatientPK");//RelatedPatientPK
	dto.setDtoValueFast(17,"charset");//Charset
	dto.setDtoValueFast(18,new java.util.Date());//StoreDateTime
	dto.setDtoValueFast(19,"storeMandant");//StoreMandant

    }

    /**
     * Method welche den entsprechenden Dto retourniert
     */
    public DtoBase getNewDto() throws Exception{
	// Also stores the new DTO in the inherited dto field, so the handle keeps the last DTO it
	// created.
	dto = new PatientDto();
	return dto;
    }



    public void insert(com.melvitro.dto.db.DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws java.lang.Exception{
	// A fresh map per top-level call means parent lookups only see DTOs written during this
	// cascade.
	_insert(dbconn, dto, dtoHandles, baseHandles,new java.util.HashMap());
    }

        public void insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws java.lang.Exception{
	// Same fresh-map rule as insert, applied to the insert-or-update cascade.
	_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles,new java.util.HashMap());
    }


    /**
     * Always inserts, never updates. Missing keys are generated and missing foreign keys are
     * pulled from a parent before the row is written, and then the children are processed with the
     * same map.
     */
    @Override
    public void _insert(com.melvitro.dto.db.DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,java.util.HashMap map) throws java.lang.Exception{

	PatientDto dto= (PatientDto)dtoB;

		// The patient row is written only while id 0 is still listed, but the child blocks below
		// run either way.
		if(dtoHandles.contains(0)) {//Handle PatientDto
			long stop = System.currentTimeMillis();

			fine("Start SQL-_insert at:PatientDto");



			// Any primary-key slot still null gets a new GUID, so the INSERT never carries a null
			// key.
			for(int i=0;i<pKIndexes.length;i++){
				if(dto.getDtoValue(pKIndexes[i])==null){
				fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
					dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object())); // generate Primary Key if not set
				}

			}
			//ForeignKeys einfügen
			ForeignHolder foreignHolder;
			DtoBase parent;
			// For each foreign key left null, the parent is looked up first in the map by name,
			// then through dto.getParentDto. The parent's value at getParentIndex is copied in. A
			// missing parent, or a parent whose key slot is null, aborts with an exception before
			// any SQL runs.
			for(int i=0;i<vecForeign.size();i++){
				foreignHolder = (ForeignHolder)vecForeign.elementAt(i);

				if(dto.getDtoValue(foreignHolder.getMyIndex())==null){
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					parent = (DtoBase) map.get(foreignHolder.getDtoName());  // get ParentDto vom hashMap
					if (parent==null){
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ..." );
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent!=null){
						Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
						if (objForeign==null){
							throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
						}
						dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
					}else{
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					}
				}
			}

			// Clearing the modified flags before inserting means a later insert-or-update of this
			// same DTO sees it as unmodified and skips the UPDATE until a field changes again.
			dto.setAllModifiedFields(false);
			// Registered before the children run, so their foreign-key loop finds the patient
			// under "PatientDto" in the map.
			map.put("PatientDto",dto);
			PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
			dbconn.executeInsertUpdate(sql);

			// Taking id 0 out marks the patient as done for this handle list.
			dtoHandles.remove(0);

			// Logs elapsed milliseconds since the start of this block.
			fine("SQL-Execute: PatientDto._insert in > "+(System.currentTimeMillis()-stop));
		} // END Handle PatientDto


		//Handle Attribute PatientDmgDto!!!!!
		if(dto.getPatientDmgDto()!=null && dtoHandles.contains(1))
			baseHandles[dtoHandles.indexOf(1)]._insert(dbconn,dto.getPatientDmgDto(),dtoHandles.cloneMe(),baseHandles,map);


		//Handle List serviceEpisode!!!!!

		if(dtoHandles.contains(27)){
			// Each service episode is inserted in list order by the handle at the position of id
			// 27. Each call gets dtoHandles.cloneMe() rather than dtoHandles itself.
			Iterator serviceEpisodeIt = dto.getServiceEpisode().iterator();
			while(serviceEpisodeIt.hasNext()){
				SepDto obj = (SepDto)serviceEpisodeIt.next();
				baseHandles[dtoHandles.indexOf(27)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}
		}

		//Handle List Studies!!!!!

		if(dtoHandles.contains(4)){
			// Studies follow the same pattern as service episodes, using id 4; they run after the
			// demographics and service episodes.
			Iterator studiesIt = dto.getStudies().iterator();
			while(studiesIt.hasNext()){
				StudyDto obj = (StudyDto)studiesIt.next();
				baseHandles[dtoHandles.indexOf(4)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}
		}

	}

        /**
         * Chooses INSERT or UPDATE from the key slots. A null key gets a generated GUID, and a
         * PreferedInsertPkValue is replaced by its getPkFor value. Either case forces an INSERT;
         * otherwise the row is updated. Example: Pk null gives a GUID and an INSERT, while an
         * existing string Pk on a modified DTO gives an UPDATE.
         */
        @Override
        public void _insertOrUpdate(com.melvitro.dto.db.DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,java.util.HashMap map) throws java.lang.Exception{

	PatientDto dto= (PatientDto)dtoB;

		if(dtoHandles.contains(0)) {//Handle PatientDto
			long stop = System.currentTimeMillis();

			// Starts as update and only switches to insert when a key slot had to be filled.
			boolean isUpdate=true; //Set to update
			fine("Start SQL-_insertOrUpdate at:PatientDto");




			for(int i=0;i<pKIndexes.length;i++){
				Object pkObj = dto.getDtoValue(pKIndexes[i]);
				// A PreferedInsertPkValue in the key slot lets the caller choose the key of a new
				// row instead of receiving a GUID.
				if(pkObj==null || pkObj instanceof PreferedInsertPkValue){
					if (pkObj==null) {
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object())); // generate Primary Key if not set
					}else{
						fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
					}
					// A single filled key slot is enough to make the whole row an INSERT.
					isUpdate=false;//set to Insert!!!!
				}

			}
			//ForeignKeys einfügen
			ForeignHolder foreignHolder;
			DtoBase parent;
			for(int i=0;i<vecForeign.size();i++){
				foreignHolder = (ForeignHolder)vecForeign.elementAt(i);

				if(dto.getDtoValue(foreignHolder.getMyIndex())==null){
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					parent = (DtoBase) map.get(foreignHolder.getDtoName());  // get ParentDto vom hashMap
					if (parent==null){
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ..." );
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent!=null){
						Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
						if (objForeign==null){
							throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
						}
						dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
					}else{
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					}
				}
			}

			// Put in the map before the SQL decision, so children find the patient even when no
			// UPDATE is issued.
			map.put("PatientDto",dto);
			if(isUpdate){
				// The UPDATE runs only when areKeysNotNull passes and some field changed, and it
				// sets only the fields flagged in getAllModifiedFields. In the else branch no SQL
				// runs, but id 0 is still removed.
				if(areKeysNotNull(dto.getValues(),"PatientDto") && dto.isDtoModified()){//DTO wird updated
					PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(0);
				}else{
					fine("No PatientDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(0); //to know that this dto is also done
				}
			}else{
				// The insert branch clears the modified flags first, as _insert does.
				dto.setAllModifiedFields(false);
				PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
				dbconn.executeInsertUpdate(sql);

				dtoHandles.remove(0);
			}
			// Elapsed milliseconds are logged after both the update and insert branches.
			fine("SQL-Execute: PatientDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
		} // END Handle PatientDto


		//Handle Attribute PatientDmgDto!!!!!
		if(dto.getPatientDmgDto()!=null && dtoHandles.contains(1))
			baseHandles[dtoHandles.indexOf(1)]._insertOrUpdate(dbconn,dto.getPatientDmgDto(),dtoHandles.cloneMe(),baseHandles,map);


		//Handle List serviceEpisode!!!!!
		if(dtoHandles.contains(27)){
			// Children are processed through _insertOrUpdate with the same map, so each one can
			// take the patient key as its foreign key.
			Iterator serviceEpisodeIt = dto.getServiceEpisode().iterator();
			while(serviceEpisodeIt.hasNext()){
				SepDto obj = (SepDto)serviceEpisodeIt.next();
				baseHandles[dtoHandles.indexOf(27)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}
		}

		//Handle List Studies!!!!!
		if(dtoHandles.contains(4)){
			// Studies are processed the same way, through the handle at the position of id 4.
			Iterator studiesIt = dto.getStudies().iterator();
			while(studiesIt.hasNext()){
				StudyDto obj = (StudyDto)studiesIt.next();
				baseHandles[dtoHandles.indexOf(4)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}
		}

	}

        /**
         * Updates existing rows only. It generates no keys, fills no foreign keys and passes no
         * map down the cascade.
         */
        @Override
        public void updateWithPk(com.melvitro.dto.db.DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws java.lang.Exception{

	PatientDto dto= (PatientDto)dtoB;

		if(dtoHandles.contains(0)) {//Handle PatientDto
			long stop = System.currentTimeMillis();

			fine("Start SQL-updateWithPk at:PatientDto");

			// Requires every primary key to be set and at least one modified field; the UPDATE
			// covers only the modified fields.
			if(arePrimaryKeysNotNull(dto.getValues(),"PatientDto") && dto.isDtoModified()){//DTO wird updated
				PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);

				dtoHandles.remove(0);

				fine("SQL-Execute: PatientDto.updateWithPk in > "+(System.currentTimeMillis()-stop));
			}else{
				fine("No PatientDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				// When skipped, id 0 is still removed, so callers cannot tell a skipped update
				// from a performed one through dtoHandles.
				dtoHandles.remove(0); //to know that this dto is also done
			}
		} // Handle PatientDto

		//Handle Attribute PatientDmgDto!!!!!
		if(dto.getPatientDmgDto()!=null && dtoHandles.contains(1))
			baseHandles[dtoHandles.indexOf(1)].updateWithPk(dbconn,dto.getPatientDmgDto(),dtoHandles.cloneMe(),baseHandles);


		//Handle List serviceEpisode!!!!!
		if(dtoHandles.contains(27)){
			// Each service episode goes through updateWithPk on the handle found at the position
			// of id 27.
			Iterator serviceEpisodeIt = dto.getServiceEpisode().iterator();
			while(serviceEpisodeIt.hasNext()){
				SepDto obj = (SepDto)serviceEpisodeIt.next();
				baseHandles[dtoHandles.indexOf(27)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}
		}

		//Handle List Studies!!!!!
		if(dtoHandles.contains(4)){
			// Studies are updated through the handle at the position of id 4.
			Iterator studiesIt = dto.getStudies().iterator();
			while(studiesIt.hasNext()){
				StudyDto obj = (StudyDto)studiesIt.next();
				baseHandles[dtoHandles.indexOf(4)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}
		}

	}

        /**
         * Deletes the patient row first, then cascades to demographics, service episodes and
         * studies in that order.
         */
        @Override
        public void deleteWithPk(com.melvitro.dto.db.DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws java.lang.Exception{

	PatientDto dto= (PatientDto)dtoB;

		if(dtoHandles.contains(0)) {//Handle PatientDto
			long stop = System.currentTimeMillis();

			fine("Start SQL-deleteWithPk at:PatientDto");


			// With a null primary key no DELETE is built, and the patient is still marked as done.
			if(!arePrimaryKeysNotNull(dto.getValues(),"PatientDto")) {
				fine("No PatientDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(0); //to know that this dto is also done
			}else{
				// The DELETE statement is built from the current values and the field definitions.
				PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
				dbconn.executeInsertUpdate(sql);

				dtoHandles.remove(0);

				fine("SQL-Execute: PatientDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
			}

		} // Handle PatientDto

		//Handle Attribute PatientDmgDto!!!!!
		if(dto.getPatientDmgDto()!=null && dtoHandles.contains(1))
			baseHandles[dtoHandles.indexOf(1)].deleteWithPk(dbconn,dto.getPatientDmgDto(),dtoHandles.cloneMe(),baseHandles);


		//Handle List serviceEpisode!!!!!
		if(dtoHandles.contains(27)){
			// Each service episode is deleted through the handle at the position of id 27.
			Iterator serviceEpisodeIt = dto.getServiceEpisode().iterator();
			while(serviceEpisodeIt.hasNext()){
				SepDto obj = (SepDto)serviceEpisodeIt.next();
				baseHandles[dtoHandles.indexOf(27)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}
		}

		//Handle List Studies!!!!!
		if(dtoHandles.contains(4)){
			// Each study is deleted last, through the handle at the position of id 4.
			Iterator studiesIt = dto.getStudies().iterator();
			while(studiesIt.hasNext()){
				StudyDto obj = (StudyDto)studiesIt.next();
				baseHandles[dtoHandles.indexOf(4)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}
		}

	}


	/**
	 * Builds a sample object graph. vec holds the DTO names already filled, and each name is added
	 * before recursing so nested fillAllDefault calls that check vec skip those types. Example: if
	 * a nested SepDto fill adds "StudyDto", the study block below is skipped and the patient gets
	 * no study.
	 */
	public void fillAllDefault(PatientDto dto,Vector vec) throws Exception{
		setDtoDefValues(dto);
		vec.add("PatientDto");

	// Only when no demographics DTO has been filled yet is one created, filled and attached.
	if(!vec.contains("PatientDmgDto")){

		PatientDmgDtoHandle PatientDmgDtoHandle1 = new PatientDmgDtoHandle();
		PatientDmgDto PatientDmgDtoDto = new PatientDmgDto();
		vec.addElement("PatientDmgDto");
		PatientDmgDtoHandle1.fillAllDefault(PatientDmgDtoDto,vec);
		dto.setPatientDmgDto(PatientDmgDtoDto);
	}

	// Adds one default service episode unless a SepDto was already filled in this graph.
	if(!vec.contains("SepDto")){

		SepDtoHandle serviceEpisodeHandle = new SepDtoHandle();
		SepDto serviceEpisodeDto = new SepDto();
		vec.addElement("SepDto");
		serviceEpisodeHandle.fillAllDefault(serviceEpisodeDto,vec);
		dto.addServiceEpisode(serviceEpisodeDto);
	}

	// Adds one default study unless a StudyDto was already filled, for example by the
	// service-episode fill just above.
	if(!vec.contains("StudyDto")){

		StudyDtoHandle StudiesHandle = new StudyDtoHandle();
		StudyDto StudiesDto = new StudyDto();
		vec.addElement("StudyDto");
		StudiesHandle.fillAllDefault(StudiesDto,vec);
		dto.addStudie(StudiesDto);
	}

	}


}
