/*
 * Describes the VISIT table and its links for VisitDto, and writes whole VisitDto trees to the
 * database through DBConnect. Each write method (insert, insert-or-update, update, delete) first
 * handles the visit row itself, and only if dictionary index 29 is still listed in the FastVecInt.
 * It then walks the VisitInstitution, VisitPhysician, VisitCode and Isr child lists and finally
 * the Sep object, handing each one to the handle found in baseHandles. Every recursive call gets
 * its own clone of the index list, so indexes removed deeper down do not affect sibling objects.
 * The constructor registers field definitions, the SepDto foreign link and the keys in the
 * DtoKeyHolder singleton, and the write methods rely on all three.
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
import com.melvitro.dto.isr.IsrDto;
import com.melvitro.dto.isr.IsrDtoHandle;
import com.melvitro.dto.sep.SepDto;
import com.melvitro.dto.sep.SepDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds no visit data of its own; the inherited fields filled by the constructor (pKIndexes,
 * vecForeign, mapEquals, dto) drive every write method below.
 */
public class VisitDtoHandle extends DTOBaseHandle
{
	//-- Methods --
	public DTOBaseHandle getNewHandle()
	{
		// Returns a separate, fully built handle, so the key holder registration in the
		// constructor runs again for each new handle.
		return new VisitDtoHandle();
	}//End getNewHandle()

	public VisitDtoHandle()
    {
        // Arguments are the DTO name, package, table VISIT, a description, dictionary index 29 for
        // VisitDto, and one definition per DTO slot. Each definition's position number (0 to 25)
        // is the index used by setDtoValueFast and getDtoValue. Slots 21 to 24 are child lists
        // whose dictionary indexes 30, 31, 28 and 32 are the ones tested in the write methods, and
        // slot 25 is the Sep object with index 27. The trailing int[]{0} becomes pKIndexes, so Pk
        // is the only primary key.
        super("VisitDto","com.melvitro.dto.visit","VISIT","****** Desc 111 ******",29, new Object[]{

			new DTOFieldDef("Pk","VISIT_PK","java.lang.String","char",32 ,0,"","",true,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("sepPk","VISIT_SEPK","java.lang.String","char",32 ,1,"","",false,"SepDto.Pk","desc","",true,1,"VISIT",-1,1,4,null),
			new DTOFieldDef("InstName","VISIT_VIS1","java.lang.String","varchar",64 ,2,"","0008,0080,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("InstAddr","VISIT_VIS2","java.lang.String","varchar",64 ,3,"","0008,0081,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("AdmissionId","VISIT_VIS4","java.lang.String","varchar",64 ,4,"","0038,0010,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("IssuerId","VISIT_VIS5","java.lang.String","varchar",64 ,5,"","0038,0011,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("VisitStatId","VISIT_VIS6","java.lang.String","varchar",64 ,6,"","0038,0008,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("PatientLocation","VISIT_VIS7","java.lang.String","varchar",64 ,7,"","0038,0300,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("PatInstResidence","VISIT_VIS8","java.lang.String","varchar",64 ,8,"","0038,0400,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("VisitComments","VISIT_VIS9","java.lang.String","varchar",64 ,9,"","0038,4000,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("RefPhysicianName","VISIT_VIS10","java.lang.String","varchar",64 ,10,"","0008,0090,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("RefPhysicianAddr","VISIT_VIS11","java.lang.String","varchar",64 ,11,"","0008,0092,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("RefPhysicianTelNr","VISIT_VIS12","java.lang.String","varchar",64 ,12,"","0008,0094,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("AdmittingDiagDesc","VISIT_VIS14","java.lang.String","varchar",64 ,13,"","0008,1080,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("AdimissionRoute","VISIT_VIS16","java.lang.String","varchar",32 ,14,"","0038,0016,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("AdmittingDateTime","VISIT_VIS17","java.util.Date","Date",0 ,15,"","0038,0020-0038,0021,",false,"","desc","",false,6,"VISIT",-1,1,0,null),
			new DTOFieldDef("DischargeDateTime","VISIT_VIS19","java.util.Date","Date",0 ,16,"","0038,0030-0038,0032,",false,"","desc","",false,6,"VISIT",-1,1,0,null),
			new DTOFieldDef("DischargeDiagDesc","VISIT_VIS20","java.lang.String","varchar",64 ,17,"","0038,0040,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("ScheduledAdmissionDateTime","VISIT_VIS22","java.util.Date","Date",0 ,18,"","0038,001A-0038,001B,",false,"","desc","",false,6,"VISIT",-1,1,0,null),
			new DTOFieldDef("ScheduledDischargeDateTime","VISIT_VIS23","java.util.Date","Date",0 ,19,"","0038,001C-0038,001D",false,"","desc","",false,6,"VISIT",-1,1,0,null),
			new DTOFieldDef("ScheduledPatInstResidence","VISIT_VIS24","java.lang.String","varchar",64 ,20,"","0038,001E,",false,"","desc","",false,1,"VISIT",-1,1,0,null),
			new DTOFieldDef("VisitInstitution","","java.util.ArrayList","",0 ,21,"","",false,"","","com.melvitro.dto.visit.VisitInstitutionDto",false,8,"VISIT",30,1,3,null),
			new DTOFieldDef("VisitPhysician","","java.util.ArrayList","",0 ,22,"","",false,"","","com.melvitro.dto.visit.VisitPhysicianDto",false,8,"VISIT",31,1,3,null),
			new DTOFieldDef("VisitCode","","java.util.ArrayList","",0 ,23,"","",false,"","","com.melvitro.dto.visit.VisitCodeDto",false,8,"VISIT",28,1,3,null),
			new DTOFieldDef("isr","","java.util.ArrayList","",0 ,24,"","",false,"","","com.melvitro.dto.isr.IsrDto",false,8,"VISIT",32,1,3,
				new DTOFieldDef("visit","","com.melvitro.dto.visit.VisitDto","",0 ,15,"","",false,"","","com.melvitro.dto.visit.VisitDto",false,7,"ISR",29,1,3,null)),
			new DTOFieldDef("Sep","","com.melvitro.dto.sep.SepDto","",0,25,"","",false,"","", "com.melvitro.dto.sep.SepDto",false,7,"VISIT",27 /* SepDto.dtoDictIndex*/,1,3,null),
        }
		,/*primarykey index for key holder*/
		new int[]{0}
     );
		
	// Adds the link from sepPk to SepDto (dictionary index 27) to vecForeign only once; the
	// mapEquals key records that the holder was already added.
	if (!mapEquals.containsKey("1SepDto0"))
	{
		// The write methods use this holder to fill sepPk from a SepDto's primary key when sepPk
		// is still null.
		vecForeign.addElement(new ForeignHolder("SepDto",0,1,27));
		mapEquals.put("1SepDto0","");
	}
	
	// Called after super so that the key holder knows this DTO's primary and foreign keys as soon
	// as a handle exists.
	initDtoKeyHolder();
	}//End VisitDtoHandle()


	/**
	 * registers the primary and foreign key of this DTO at the DtoKeyHolder
	 * and initializes the parent SepDto keys if they are not known yet
	 */
	public static void  initDtoKeyHolder()
	{
		DTOFieldDef tmpField;
		
		// These two definitions repeat slots 0 and 1 of the constructor array and must stay
		// identical to them, or the key holder would describe columns the handle does not use.
		tmpField  = new DTOFieldDef("Pk","VISIT_PK","java.lang.String","char",32 ,0,"","",true,"","desc","",false,1,"VISIT",-1,1,0,null);
		DtoKeyHolder.getInstance().addPrimary("VisitDto",tmpField);
		
		tmpField  = new DTOFieldDef("sepPk","VISIT_SEPK","java.lang.String","char",32 ,1,"","",false,"SepDto.Pk","desc","",true,1,"VISIT",-1,1,4,null);
		// Registers sepPk as the VisitDto foreign key that points at "SepDto.Pk", matching the
		// sixth constructor argument of slot 1.
		DtoKeyHolder.getInstance().addForeign("VisitDto",tmpField);
		
		// SepDto keys are registered only when no parent mapping for SepDto.Pk exists yet, so
		// repeated visit handles do not register the parent again.
		if (DtoKeyHolder.getInstance().getMapParentForeign("SepDto.Pk") == null)
		{
			SepDtoHandle.initDtoKeyHolder();
		}
	}

	/**
	 * Runs when a handle is deserialized, so the key holder singleton in the receiving runtime
	 * learns the visit and Sep keys before the handle is used.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		initDtoKeyHolder(); //if others (level) need a lower (!) level we must reinit the keyHolder
	}

	/**
		* set all default values on this DTO
		* Important for user defined methods
		*
		* @param dto VisitDto which gets its default values
		*/
	public static void setDtoDefValues(VisitDto dto)throws Exception
	{
		// Pk gets a new GUID, while sepPk stays null so the insert methods can fill it from the
		// parent SepDto.
		dto.setDtoValueFast(0,Utilities.generateGUID(new Object())); 
		dto.setDtoValueFast(1,null);
		// String slots 2 to 20 receive their own field names as placeholder values, and the four
		// Date slots (15, 16, 18, 19) receive the current time; the slot numbers must follow the
		// constructor's position numbers.
		dto.setDtoValueFast(2,"instName");
		dto.setDtoValueFast(3,"instAddr");
		dto.setDtoValueFast(4,"admissionId");
		dto.setDtoValueFast(5,"issuerId");
		dto.setDtoValueFast(6,"visitStatId");
		dto.setDtoValueFast(7,"patientLocation");
		dto.setDtoValueFast(8,"patInstResidence");
		dto.setDtoValueFast(9,"visitComments");
		dto.setDtoValueFast(10,"refPhysicianName");
		dto.setDtoValueFast(11,"refPhysicianAddr");
		dto.setDtoValueFast(12,"refPhysicianTelNr");
		dto.setDtoValueFast(13,"admittingDiagDesc");
		dto.setDtoValueFast(14,"adimissionRoute");
		dto.setDtoValueFast(15,new Date());
		dto.setDtoValueFast(16,new Date());
		dto.setDtoValueFast(17,"dischargeDiagDesc");
		dto.setDtoValueFast(18,new Date());
		dto.setDtoValueFast(19,new Date());
		dto.setDtoValueFast(20,"scheduledPatInstResidence");
	}//End setDtoDefValues

	public DtoBase getNewDto() throws Exception
	{
		// Stores the new VisitDto in the inherited dto field as well as returning it, so the
		// handle keeps a reference to the last DTO it created.
		dto =  new VisitDto();
		return dto;
	}

       //-- Public Methods --
    /**
    * insert FIRST this DTO and than (if not null) all children of all childArrays
    * recursive Method
    * @param dbconn DBConnect
    * @param dto DtoBase which will be insert (this)
    * @param dtoHandles FastVecInt with all handles (start position index=0) of dto and its children
    * @param baseHandles DTOBaseHandle[] array off all dtoHandles (to work with a fast access 'array')
    */
	public void insert(DBConnect dbconn, DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle baseHandles[])throws Exception
	{
		// Each top-level insert starts with an empty map; the recursive calls share that map to
		// find the most recently written parent of each type.
		_insert(dbconn,dto,dtoHandles,baseHandles,new HashMap());
	}//End insert()

	/**
	* insert or update FIRST this DTO and than (if not null) all children of all childArrays
	* recursive Method
	* @param dbconn DBConnect
	* @param dto DtoBase which will be inserted or updated (this)
	* @param dtoHandles FastVecInt with all handles (start position index=0) of dto and its children
	* @param baseHandles DTOBaseHandle[] array off all dtoHandles (to work with a fast access 'array')
	*/
	public void insertOrUpdate(DBConnect dbconn, DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle baseHandles[])throws Exception
	{
		// Same as insert: a fresh map per top-level call, shared by all recursive calls below it.
		_insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new HashMap());
	}//End insertOrUpdate()

	/**
	 * Inserts this visit if index 29 is still pending, then inserts its children and its Sep
	 * through their handles, passing along the same map and a cloned index list.
	 */
	public void _insert(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle baseHandles[],HashMap map)throws Exception
	{
		VisitDto dto = (VisitDto) dtoB;
	/*
	*
		* @label VisitDto
  	*/
  	if (dtoHandles.contains(29))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-_insert at:VisitDto");

    	/*----------start Set 2 ForeignKey --------------------*/
			for (int i=0; i< pKIndexes.length; i++)
			{
				if (dto.getDtoValue(pKIndexes[i])==null)
				{
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
					dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
				}
			}//For all all primaries....

			// Fills a null sepPk by looking first in the shared map, which holds a SepDto only if
			// one was written earlier in this call tree (for example when the recursion started at
			// a SepDto). If the map has none, it falls back to the DTO's own parent link for
			// dictionary index 27.
			for (int i=0; i<vecForeign.size(); i++)
			{
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex())==null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");

					fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName()); 

					if (parent==null)
					{
						fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}

					// A visit without a reachable SepDto, or whose SepDto has a null key, cannot
					// be inserted, so the whole call fails with an exception.
					if (parent == null)
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");

					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null)
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
					
					dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
				}
			}//For all foreigns....
    /*----------end Set 2 ForeignKey --------------------*/
    

   	/*----------start INSERT VisitDto --------------------*/
			dto.setAllModifiedFields(false);
			// The visit must be in the map before the children are processed, so that child DTOs
			// with a null visit foreign key can take this visit's Pk.
			map.put("VisitDto",dto);
			PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
			dbconn.executeInsertUpdate(sql);
			// Removing 29 before the clones for children are made means a child reaching back to
			// its visit (such as Isr through its visit field) does not insert the visit a second
			// time.
			dtoHandles.remove(29);
    /*----------end INSERT VisitDto --------------------*/

			fine("SQL-Execute: VisitDto._insert in > "+ (System.currentTimeMillis()-stop) );
		}//End dtoVisitHandle ...

		/*
		* @label VisitInstitutionDto
		*/
		
		if (dtoHandles.contains(30))
		{
        // Every child gets a fresh clone of the index list, so indexes removed while writing one
        // child do not hide other DTO kinds from its siblings; the handle is taken from
        // baseHandles at the position of 30 in the list.
        Iterator visitInstitutionIt = dto.getVisitInstitution().iterator();
		
			while (visitInstitutionIt.hasNext())
			{
				VisitInstitutionDto obj = (VisitInstitutionDto) visitInstitutionIt.next();
				// Calls are recursive, so each VisitInstitutionDto also writes its own children
				// before the next element is taken.
				baseHandles[dtoHandles.indexOf(30)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(VisitInstitutionDto...
		}//End if dtoHandles contains VisitInstitutionDto

		/*
		* @label VisitPhysicianDto
		*/
		
		if (dtoHandles.contains(31))
		{
        Iterator visitPhysicianIt = dto.getVisitPhysician().iterator();
		
			while (visitPhysicianIt.hasNext())
			{
				VisitPhysicianDto obj = (VisitPhysicianDto) visitPhysicianIt.next();
				// Same pattern for the physician list with dictionary index 31.
				baseHandles[dtoHandles.indexOf(31)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(VisitPhysicianDto...
		}//End if dtoHandles contains VisitPhysicianDto

		/*
		* @label VisitCodeDto
		*/
		
		if (dtoHandles.contains(28))
		{
        Iterator visitCodeIt = dto.getVisitCode().iterator();
		
			while (visitCodeIt.hasNext())
			{
				VisitCodeDto obj = (VisitCodeDto) visitCodeIt.next();
				// Same pattern for the code list with dictionary index 28.
				baseHandles[dtoHandles.indexOf(28)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(VisitCodeDto...
		}//End if dtoHandles contains VisitCodeDto

		/*
		* @label IsrDto
		*/
		
		if (dtoHandles.contains(32))
		{
        Iterator isrIt = dto.getIsr().iterator();
		
			while (isrIt.hasNext())
			{
				IsrDto obj = (IsrDto) isrIt.next();
				// Isr children get the shared map, which now holds this visit, so a null visit key
				// in an IsrDto can be filled from it.
				baseHandles[dtoHandles.indexOf(32)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(IsrDto...
		}//End if dtoHandles contains IsrDto

		/*
		** @label SepDto
		*/
		
		if (dto.getSep() != null && dtoHandles.contains(27))
		{
			baseHandles[dtoHandles.indexOf(27)]._insert(dbconn,dto.getSep(),dtoHandles.cloneMe(),baseHandles,map);
		}//End if dtoHandles contains SepDto

	}//End _insert()

	/**
	 * Like _insert, but decides for this visit between INSERT and UPDATE depending on whether Pk
	 * was already set.
	 */
	public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle baseHandles[],HashMap map)throws Exception
	{
		VisitDto dto = (VisitDto) dtoB;

		/*
		* @label VisitDto
		*/
		
		if (dtoHandles.contains(29))
		{
			long stop = System.currentTimeMillis();
			// Starts as an update and becomes an insert as soon as any primary key has to be
			// generated or replaced.
			boolean isUpdate=true; //assume we found all primary's !

			fine("Start SQL-_insertOrUpdate at:VisitDto");

    	/*----------start Set 2 ForeignKey --------------------*/
			for (int i=0; i< pKIndexes.length; i++)
			{
				Object pkObj = dto.getDtoValue(pKIndexes[i]);

				// A null Pk becomes a new GUID, while a PreferedInsertPkValue is swapped for the
				// key it carries; both force an insert. For example, Pk null leads to a GUID and
				// an INSERT, and Pk "abc" leads to the update path.
				if (pkObj == null || pkObj instanceof PreferedInsertPkValue )
				{
					if (pkObj == null )
					{
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
					}
					else
					{
						fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
						dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor() );
					}

					isUpdate = false;
				}
			}//For all all primaries....

			// Foreign keys are filled exactly as in _insert, even on the update path, so a visit
			// with a null sepPk and no reachable SepDto fails here.
			for (int i=0; i<vecForeign.size(); i++)
			{
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex())==null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");

					fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
		
					if (parent==null)
					{
						fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}

					if (parent == null)
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");

					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null)
						throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
					
					dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
				}
			}//For all foreigns....
    /*----------end Set 2 ForeignKey --------------------*/



   	/*----------start INSERT VisitDto --------------------*/
			map.put("VisitDto",dto);
			if (isUpdate) //if all primary keys were already set
			{
				// Only modified fields go into the UPDATE; if a key is null or nothing changed, no
				// SQL runs, but index 29 is still removed so the visit is not looked at again
				// further down.
				if (areKeysNotNull(dto.getValues(),"VisitDto") && dto.isDtoModified())
				{
					PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(29);
				}

				else{
					fine("No VisitDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(29);
				}
			}
			else
			{
				// Insert path: modified flags are cleared and the whole row is written, the same
				// as in _insert.
				dto.setAllModifiedFields(false);
				PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(29);
			}
    /*----------end INSERT VisitDto --------------------*/

			fine("SQL-Execute: VisitDto._insertOrUpdate in > "+ (System.currentTimeMillis()-stop) );
		}//End dtoVisitHandle ...

		/*
		* @label VisitInstitutionDto
		*/
		
		if (dtoHandles.contains(30))
		{
        // Children and Sep are processed with _insertOrUpdate, so each one again decides for
        // itself between insert and update.
        Iterator visitInstitutionIt = dto.getVisitInstitution().iterator();
		
			while (visitInstitutionIt.hasNext())
			{
				VisitInstitutionDto obj = (VisitInstitutionDto) visitInstitutionIt.next();
				baseHandles[dtoHandles.indexOf(30)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(VisitInstitutionDto...
		}//End if dtoHandles contains VisitInstitutionDto

		/*
		* @label VisitPhysicianDto
		*/
		
		if (dtoHandles.contains(31))
		{
        Iterator visitPhysicianIt = dto.getVisitPhysician().iterator();
		
			while (visitPhysicianIt.hasNext())
			{
				VisitPhysicianDto obj = (VisitPhysicianDto) visitPhysicianIt.next();
				baseHandles[dtoHandles.indexOf(31)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(VisitPhysicianDto...
		}//End if dtoHandles contains VisitPhysicianDto

		/*
		* @label VisitCodeDto
		*/
		
		if (dtoHandles.contains(28))
		{
        Iterator visitCodeIt = dto.getVisitCode().iterator();
		
			while (visitCodeIt.hasNext())
			{
				VisitCodeDto obj = (VisitCodeDto) visitCodeIt.next();
				baseHandles[dtoHandles.indexOf(28)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(VisitCodeDto...
		}//End if dtoHandles contains VisitCodeDto

		/*
		* @label IsrDto
		*/
		
		if (dtoHandles.contains(32))
		{
        Iterator isrIt = dto.getIsr().iterator();
		
			while (isrIt.hasNext())
			{
				IsrDto obj = (IsrDto) isrIt.next();
				baseHandles[dtoHandles.indexOf(32)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}//End while(IsrDto...
		}//End if dtoHandles contains IsrDto

		/*
		** @label SepDto
		*/
		
		if (dto.getSep() != null && dtoHandles.contains(27))
		{
			baseHandles[dtoHandles.indexOf(27)]._insertOrUpdate(dbconn,dto.getSep(),dtoHandles.cloneMe(),baseHandles,map);
		}//End if dtoHandles contains SepDto

	}//End _insertOrUpdate()



	/**
	 * Updates this visit and then its children and Sep, with no key generation, no foreign key
	 * filling and no shared map.
	 */
	public void updateWithPk(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle baseHandles[])throws Exception
	{
		VisitDto dto = (VisitDto) dtoB;

	/*
	** @label VisitDto
	*/

		if (dtoHandles.contains(29))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-updateWithPk at:VisitDto");

			// An UPDATE runs only when the primary key is set and the DTO reports changes; in
			// every other case the visit is skipped without an error.
			if (arePrimaryKeysNotNull(dto.getValues(),"VisitDto") && dto.isDtoModified())
			{
				PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(29);
				fine("SQL-Execute: VisitDto.updateWithPk in > "+ (System.currentTimeMillis()-stop) );
			}
			else
			{
				fine("No VisitDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				// 29 is removed on both branches, so later recursion levels never try to update
				// this visit again.
				dtoHandles.remove(29);
			}
		}

		/*
		* @label VisitInstitutionDto
		*/
		
		if (dtoHandles.contains(30))
		{
        // Each child list gets cloned index lists, so a child that removes its own index does not
        // affect its siblings.
        Iterator visitInstitutionIt = dto.getVisitInstitution().iterator();
		
			while (visitInstitutionIt.hasNext())
			{
				VisitInstitutionDto obj = (VisitInstitutionDto) visitInstitutionIt.next();
				baseHandles[dtoHandles.indexOf(30)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}//End while(VisitInstitutionDto...
		}//End if dtoHandles contains VisitInstitutionDto

		/*
		* @label VisitPhysicianDto
		*/
		
		if (dtoHandles.contains(31))
		{
        Iterator visitPhysicianIt = dto.getVisitPhysician().iterator();
		
			while (visitPhysicianIt.hasNext())
			{
				VisitPhysicianDto obj = (VisitPhysicianDto) visitPhysicianIt.next();
				baseHandles[dtoHandles.indexOf(31)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}//End while(VisitPhysicianDto...
		}//End if dtoHandles contains VisitPhysicianDto

		/*
		* @label VisitCodeDto
		*/
		
		if (dtoHandles.contains(28))
		{
        Iterator visitCodeIt = dto.getVisitCode().iterator();
		
			while (visitCodeIt.hasNext())
			{
				VisitCodeDto obj = (VisitCodeDto) visitCodeIt.next();
				baseHandles[dtoHandles.indexOf(28)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}//End while(VisitCodeDto...
		}//End if dtoHandles contains VisitCodeDto

		/*
		* @label IsrDto
		*/
		
		if (dtoHandles.contains(32))
		{
        Iterator isrIt = dto.getIsr().iterator();
		
			while (isrIt.hasNext())
			{
				IsrDto obj = (IsrDto) isrIt.next();
				baseHandles[dtoHandles.indexOf(32)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}//End while(IsrDto...
		}//End if dtoHandles contains IsrDto

		/*
		** @label SepDto
		*/
		
		if (dto.getSep() != null && dtoHandles.contains(27))
		{
			// Sep is updated last and only when the visit has one.
			baseHandles[dtoHandles.indexOf(27)].updateWithPk(dbconn,dto.getSep(),dtoHandles.cloneMe(),baseHandles);
		}//End if dtoHandles contains SepDto

	}//End updateWithPk()
	

	/**
	 * Deletes this visit row by its primary key, then passes each child and the Sep to their
	 * handles' deleteWithPk.
	 */
	public void deleteWithPk(DBConnect dbconn, DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle baseHandles[])throws Exception
	{
		VisitDto dto = (VisitDto) dtoB;
		/*
		** @label VisitDto
		*/

		if (dtoHandles.contains(29))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-deleteWithPk at:VisitDto");
			
			// A visit without a primary key is not deleted; it is only removed from the pending
			// list and its children are still processed.
			if (!arePrimaryKeysNotNull(dto.getValues(),"VisitDto"))
			{
				fine("No VisitDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(29);
			}
			else
			{
				// The delete statement is built from this DTO's values and field definitions, so
				// Pk must hold the value stored in the database.
				PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(29);

				fine("SQL-Execute: VisitDto.deleteWithPk in > "+ (System.currentTimeMillis()-stop) );
			}//else
		}

			/*
			* @label VisitInstitutionDto
			*/
			
			if (dtoHandles.contains(30))
			{
	        Iterator visitInstitutionIt = dto.getVisitInstitution().iterator();
			
				while (visitInstitutionIt.hasNext())
				{
					VisitInstitutionDto obj = (VisitInstitutionDto) visitInstitutionIt.next();
					// Children are deleted after their visit row, each with its own cloned index
					// list.
					baseHandles[dtoHandles.indexOf(30)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
				}//End while(VisitInstitutionDto...
			}//End if dtoHandles contains VisitInstitutionDto

			/*
			* @label VisitPhysicianDto
			*/
			
			if (dtoHandles.contains(31))
			{
	        Iterator visitPhysicianIt = dto.getVisitPhysician().iterator();
			
				while (visitPhysicianIt.hasNext())
				{
					VisitPhysicianDto obj = (VisitPhysicianDto) visitPhysicianIt.next();
					baseHandles[dtoHandles.indexOf(31)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
				}//End while(VisitPhysicianDto...
			}//End if dtoHandles contains VisitPhysicianDto

			/*
			* @label VisitCodeDto
			*/
			
			if (dtoHandles.contains(28))
			{
	        Iterator visitCodeIt = dto.getVisitCode().iterator();
			
				while (visitCodeIt.hasNext())
				{
					VisitCodeDto obj = (VisitCodeDto) visitCodeIt.next();
					baseHandles[dtoHandles.indexOf(28)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
				}//End while(VisitCodeDto...
			}//End if dtoHandles contains VisitCodeDto

			/*
			* @label IsrDto
			*/
			
			if (dtoHandles.contains(32))
			{
	        Iterator isrIt = dto.getIsr().iterator();
			
				while (isrIt.hasNext())
				{
					IsrDto obj = (IsrDto) isrIt.next();
					baseHandles[dtoHandles.indexOf(32)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
				}//End while(IsrDto...
			}//End if dtoHandles contains IsrDto

			/*
			** @label SepDto
			*/
			
			if (dto.getSep() != null && dtoHandles.contains(27))
			{
				// Sep is passed to its own handle last, and only when it is set and index 27 is
				// still pending.
				baseHandles[dtoHandles.indexOf(27)].deleteWithPk(dbconn,dto.getSep(),dtoHandles.cloneMe(),baseHandles);
			}//End if dtoHandles contains SepDto

	}//End deleteWithPk()

	/**
	 * Builds a complete sample tree: sets the visit defaults and adds one default child of each
	 * kind plus a default Sep. The vector holds the DTO names already filled, which stops endless
	 * recursion through back links.
	 */
	public void fillAllDefault(VisitDto dto, Vector vec) throws Exception
	{
		setDtoDefValues(dto);
		// Listing VisitDto first lets nested handles that reach back to a visit see that it is
		// already being filled.
		vec.add("VisitDto");

		// A child kind is skipped if a caller has already listed it; for example, if "SepDto" is
		// already in vec when this method runs, the visit gets no new Sep.
		if (!vec.contains("VisitInstitutionDto"))
		{
			VisitInstitutionDtoHandle VisitInstitutionHandle = new VisitInstitutionDtoHandle();
			VisitInstitutionDto VisitInstitutionDto1 = new VisitInstitutionDto();

			// The name is added before the recursive call so that the child's own fillAllDefault
			// sees it and does not create this kind again further down.
			vec.addElement("VisitInstitutionDto");
			VisitInstitutionHandle.fillAllDefault(VisitInstitutionDto1,vec);
			dto.addVisitInstitution(VisitInstitutionDto1);
		}

		if (!vec.contains("VisitPhysicianDto"))
		{
			VisitPhysicianDtoHandle VisitPhysicianHandle = new VisitPhysicianDtoHandle();
			VisitPhysicianDto VisitPhysicianDto1 = new VisitPhysicianDto();

			vec.addElement("VisitPhysicianDto");
			VisitPhysicianHandle.fillAllDefault(VisitPhysicianDto1,vec);
			dto.addVisitPhysician(VisitPhysicianDto1);
		}

		if (!vec.contains("VisitCodeDto"))
		{
			VisitCodeDtoHandle VisitCodeHandle = new VisitCodeDtoHandle();
			VisitCodeDto VisitCodeDto1 = new VisitCodeDto();

			vec.addElement("VisitCodeDto");
			VisitCodeHandle.fillAllDefault(VisitCodeDto1,vec);
			dto.addVisitCode(VisitCodeDto1);
		}

		// Each Isr child's handle receives the same vector, which already contains VisitDto, so
		// the Isr's visit field is not filled with a new visit.
		if (!vec.contains("IsrDto"))
		{
			IsrDtoHandle isrHandle = new IsrDtoHandle();
			IsrDto isrDto = new IsrDto();

			vec.addElement("IsrDto");
			isrHandle.fillAllDefault(isrDto,vec);
			dto.addIsr(isrDto);
		}

		// Sep is set as a single object with setSep instead of being added to a list, matching
		// slot 25 in the constructor.
		if (!vec.contains("SepDto"))
		{
			SepDtoHandle SepHandle = new SepDtoHandle();
			SepDto SepDto1 = new SepDto();

			vec.addElement("SepDto");
			SepHandle.fillAllDefault(SepDto1,vec);
			dto.setSep(SepDto1);
		}


	}//End fillAllDefault()

}//End VisitDtoHandle()
