/*
 * Maps StudyPhysicianDto objects to rows of table ST_PHY and writes them through a DBConnect. The
 * constructor gives the base class 21 field definitions, the primary-key index list { 0 } and a
 * foreign link to StudyDto, then registers the key fields with the DtoKeyHolder singleton. Each
 * persistence method acts only while the number 8 is in the caller's dtoHandles set, and removes
 * it whether it ran SQL or skipped, so repeated calls over one set touch the row once. The insert
 * paths first fill missing keys: new GUIDs for the primary key, and for the foreign key the
 * parent's key, found in the shared refMap or through the DTO's parent.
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
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class StudyPhysicianDtoHandle extends DTOBaseHandle
{
        
    /**
     * Returns a fresh handle rather than this one, so the caller gets an instance whose
     * constructor has run the foreign-link and key registration.
     */
    public  com.melvitro.dto.base.DTOBaseHandle getNewHandle()	{
        return new StudyPhysicianDtoHandle();
    }
    public StudyPhysicianDtoHandle()
    {
        // Arguments in order: the DTO name, the package, the table, the description, the number 8,
        // the field definitions and the primary-key index list { 0 }. The persistence methods look
        // for that same 8 in dtoHandles. The field definitions are in value-array order, positions
        // 0 to 20, matching the indexes setDtoDefValues writes to.
        super
   	 (
        "StudyPhysicianDto",
       "com.melvitro.dto.study",
       "ST_PHY",
       "****** Desc 111 ******",
       8,
       (new Object []
        {
         new DTOFieldDef(  "Pk","ST_PHY_PK","java.lang.String","char",32, 0   , "" , "", true  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "studyPk","ST_PHY_PI2","java.lang.String","char",32, 1   , "" , "", false  , "StudyDto.Pk", "desc" , "", true  ,1,"ST_PHY",-1,1,  4,null   ),
         new DTOFieldDef(  "relationType","ST_PHY_PI3","java.lang.String","varchar",128, 2   , "" , "", false  , "", "desc" , "", true  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "index","ST_PHY_PI4","java.lang.Integer","Integer",0, 3   , "" , "", false  , "", "desc" , "", false  ,2,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "studyReadDateTime","ST_PHY_PI5","java.util.Date","Date",0, 4   , "" , "32,34-32,35,", false  , "", "desc" , "", false  ,6,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "InstCodeValue","ST_PHY_I1","java.lang.String","varchar",128, 5   , "" , "8,100,", false  , "", "desc" , "", true  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "InstCodingSchemeDesignator","ST_PHY_I2","java.lang.String","varchar",128, 6   , "" , "8,102,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "InstCodingSchemeVersion","ST_PHY_I3","java.lang.String","varchar",32, 7   , "" , "8,103,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "InstCodeMeaning","ST_PHY_I4","java.lang.String","varchar",128, 8   , "" , "8,104,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "InstAddress","ST_PHY_I5","java.lang.String","varchar",128, 9   , "" , "8,81,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "InstName","ST_PHY_I9","java.lang.String","varchar",128, 10   , "" , "8,80,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersCodeValue","ST_PHY_P1","java.lang.String","varchar",128, 11   , "" , "8,100,", false  , "", "desc" , "", true  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersCodingSchemeDesignator","ST_PHY_P2","java.lang.String","varchar",128, 12   , "" , "8,102,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersCodingSchemeVersion","ST_PHY_P3","java.lang.String","varchar",32, 13   , "" , "8,103,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersCodeMeaning","ST_PHY_P4","java.lang.String","varchar",128, 14   , "" , "8,104,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PerspersonAddress","ST_PHY_P5","java.lang.String","varchar",128, 15   , "" , "40,1102,", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersMobilePhone","ST_PHY_P6","java.lang.String","varchar",32, 16   , "" , "40,1103.0", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersHomePhone","ST_PHY_P7","java.lang.String","varchar",32, 17   , "" , "40,1103.1", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersCompanyPhone","ST_PHY_P8","java.lang.String","varchar",32, 18   , "" , "40,1103.2", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersOtherPhone","ST_PHY_P9","java.lang.String","varchar",32, 19   , "" , "40,1103.3", false  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ),
         new DTOFieldDef(  "PersName","ST_PHY_P12","java.lang.String","varchar",128, 20   , "" , "", false  , "", "desc" , "", true  ,1,"ST_PHY",-1,1,  0,null   ),
        }
       )
          ,
       new int[] { 0 }
      );
        // The key "1StudyDto0" marks that the StudyDto link is already in vecForeign, so the same
        // ForeignHolder is added at most once for that key.
        if(!mapEquals.containsKey("1" + "StudyDto" + "0"))
        {
          // The insert methods walk vecForeign to fill an empty foreign-key slot in the DTO from
          // the StudyDto parent's value.
          vecForeign.addElement(new ForeignHolder("StudyDto",0,1,4));
          mapEquals.put("1" + "StudyDto" + "0","");
        }
        initDtoKeyHolder();
    }

    /**
     * Registers the Pk definition as primary and the studyPk definition as foreign under the name
     * StudyPhysicianDto in DtoKeyHolder.getInstance(). studyPk references StudyDto.Pk. Both
     * definitions repeat entries 0 and 1 of the constructor's array and must be kept identical to
     * them.
     */
    public static void initDtoKeyHolder()
    {
        DtoKeyHolder.getInstance().addPrimary("StudyPhysicianDto",new DTOFieldDef(  "Pk","ST_PHY_PK","java.lang.String","char",32, 0   , "" , "", true  , "", "desc" , "", false  ,1,"ST_PHY",-1,1,  0,null   ));
        DtoKeyHolder.getInstance().addForeign("StudyPhysicianDto",new DTOFieldDef(  "studyPk","ST_PHY_PI2","java.lang.String","char",32, 1   , "" , "", false  , "StudyDto.Pk", "desc" , "", true  ,1,"ST_PHY",-1,1,  4,null   ));

        // If no parent-to-foreign mapping is known yet for StudyDto.Pk, the parent handle's own
        // registration is run, so the parent side exists whenever this child registers.
        if(DtoKeyHolder.getInstance().getMapParentForeign("StudyDto.Pk") == null)
            com.melvitro.dto.study.StudyDtoHandle.initDtoKeyHolder();

    }

    /**
     * Deserializing a handle runs the same key registration the constructor does, so a handle that
     * arrives through a stream still has its keys in DtoKeyHolder.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 	{
        initDtoKeyHolder();
    }

    /**
     * Fills all 21 positions with placeholder content: a new GUID as primary key, null for
     * studyPk, each text field's name in lower camel case, 0 for index and the current time for
     * studyReadDateTime.
     */
    public static void setDtoDefValues(StudyPhysicianDto dto) throws Exception
    {
        dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
        // A null here lets the foreign-key step in _insert or _insertOrUpdate copy the parent
        // StudyDto's key. A non-null value would be kept as it is.
        dto.setDtoValueFast(1, null);
          dto.setDtoValueFast(2, "relationType");
          dto.setDtoValueFast(3, new Integer(0));
          dto.setDtoValueFast(4, new Date());
          dto.setDtoValueFast(5, "instCodeValue");
          dto.setDtoValueFast(6, "instCodingSchemeDesignator");
          dto.setDtoValueFast(7, "instCodingSchemeVersion");
          dto.setDtoValueFast(8, "instCodeMeaning");
          dto.setDtoValueFast(9, "instAddress");
          dto.setDtoValueFast(10, "instName");
          dto.setDtoValueFast(11, "persCodeValue");
          dto.setDtoValueFast(12, "persCodingSchemeDesignator");
          dto.setDtoValueFast(13, "persCodingSchemeVersion");
          dto.setDtoValueFast(14, "persCodeMeaning");
          dto.setDtoValueFast(15, "perspersonAddress");
          dto.setDtoValueFast(16, "persMobilePhone");
          dto.setDtoValueFast(17, "persHomePhone");
          dto.setDtoValueFast(18, "persCompanyPhone");
          dto.setDtoValueFast(19, "persOtherPhone");
          dto.setDtoValueFast(20, "persName");
    }
    
    /**
     * Creates an empty StudyPhysicianDto and also stores it in the inherited dto field, replacing
     * any earlier one.
     */
    public DtoBase getNewDto() throws Exception
    {
        this.dto = new StudyPhysicianDto();
        return this.dto;
    }


	public void insert(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
	{
	  {
	    // Each top-level call gets its own empty refMap, so DTOs registered during one call are
	    // not visible to another.
	    HashMap refMap = new HashMap();
	    this._insert(dbconn, dto, dtoHandles, baseHandles, refMap);
	  }
	}
	
	public void insertOrUpdate(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
	{
	  {
	    HashMap refMap = new HashMap();
	    this._insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, refMap);
	  }
	}
    
   

    /**
     * Plain insert: keys are filled, modified flags are cleared, and the DTO is stored in map
     * under StudyPhysicianDto so that later inserts in the same pass can find it as their parent.
     * Nothing happens if 8 is absent from dtoHandles. If an exception is thrown, 8 stays in the
     * set.
     */
    @Override
    public void _insert(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles, DTOBaseHandle[] baseHandles,HashMap map) throws Exception
    {
	   StudyPhysicianDto dto = (StudyPhysicianDto) dtoB;
		
       if(dtoHandles.contains(8)) {
			PreparedStatement sql;
			// Holds the start time, not a stop time. The final log line subtracts it to report the
			// milliseconds spent.
			long stop = System.currentTimeMillis();
			this.fine("Start SQL-_insert at:" + "StudyPhysicianDto");
			
			// Every null primary-key slot gets a new GUID, so no null primary key reaches the
			// insert SQL.
			for(int i=0;i < pKIndexes.length;i++)
			{
			  Object obj=dto.getDtoValue(pKIndexes[i]);
			  if(obj == null)
			  {
			    this.fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i +")");
			    dto.setDtoValueFast(pKIndexes[i] , Utilities.generateGUID(new Object()));
			  }
			}
		
			for(int i=0;i < vecForeign.size();i++)
			{
			  ForeignHolder foreignHolder  = (ForeignHolder) vecForeign.elementAt(i);
			  
			  Object obj=dto.getDtoValue(foreignHolder.getMyIndex());
			  
			  if(obj == null)
			  {
			    this.fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() +")");
			    this.fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
			    // Lookup order: first a parent stored in map by name during an earlier insert of
			    // the same pass, then the DTO's own parent reference by dictionary index. Example:
			    // studyPk is null and map holds a StudyDto whose value at the parent index is
			    // "A1", so studyPk becomes "A1".
			    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
			    if(parent == null)
			    {
			      this.fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
			      parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
			    }
			    if(parent != null)
			    {
			      Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
			      if(objForeign == null)
			      {
			      	// A parent whose key slot is null, or no parent at all, aborts the method
			      	// before any SQL runs, and 8 stays in dtoHandles.
			      	throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
			      } 
			      else
			      {
			        dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
			      }
			    }
			    else
			    {
			      throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
			    }
			  }
			}
		
			// Flags are cleared before the insert, since the whole value array is written and not
			// only the changed fields.
			dto.setAllModifiedFields(false); // not modified 
			
			// The DTO is put in map before the SQL runs, so the entry remains even if the insert
			// then fails.
			map.put("StudyPhysicianDto",dto);
			sql = createInsertSql(dbconn,dto.getValues(),getFields());
			dbconn.executeInsertUpdate(sql);
			
			// Removing 8 marks this DTO as done for the rest of the pass. A second call with the
			// same set does nothing.
			dtoHandles.remove(8);  // remove, done
			this.fine("SQL-Execute: " + "StudyPhysicianDto" + "._insert in > " + (System.currentTimeMillis() - stop));
         }
     }
	/**
	 * Chooses between insert and update by looking at the primary keys. Foreign keys are filled
	 * exactly as in _insert. The DTO is stored in map on both paths, before any SQL runs.
	 */
	@Override
	public void _insertOrUpdate(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles, DTOBaseHandle[] baseHandles,HashMap map) throws Exception
    {
	   StudyPhysicianDto dto = (StudyPhysicianDto) dtoB;
		
	   if(dtoHandles.contains(8)) {
			PreparedStatement sql;
			long stop = System.currentTimeMillis();
			
			// Starts as an update and switches to an insert as soon as any key slot is null or
			// holds a PreferedInsertPkValue. Example: Pk "X1" leads to an update. A null Pk gets a
			// GUID and leads to an insert. A PreferedInsertPkValue Pk takes its getPkFor() value
			// and leads to an insert.
			boolean isUpdate = true;
			
			this.fine("Start SQL-_insertOrUpdate at:" + "StudyPhysicianDto");
			
			for(int i=0;i < pKIndexes.length;i++)
			{
			  Object pkObj=dto.getDtoValue(pKIndexes[i]);
			  if(pkObj == null || (pkObj instanceof PreferedInsertPkValue)  )
			  {
			    if(pkObj == null)
			    {
			      this.fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i +")");
			      dto.setDtoValueFast(pKIndexes[i] , Utilities.generateGUID(new Object()));
			    }
			    else
			    {
			      this.fine("PreferedInsertPkValue found for (DTO.index >" + i +")");
			      // The marker object is replaced by the key it carries, so the value array holds
			      // a real key before the insert SQL is built from it.
			      dto.setDtoValueFast(pKIndexes[i] , ((PreferedInsertPkValue) pkObj).getPkFor() );
			    }

			    isUpdate = false;
			  }
			}
		
			for(int i=0;i < vecForeign.size();i++)
			{
			  ForeignHolder foreignHolder  = (ForeignHolder) vecForeign.elementAt(i);
			  
			  Object obj=dto.getDtoValue(foreignHolder.getMyIndex());
			  
			  if(obj == null)
			  {
			    this.fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() +")");
			    this.fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
			    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
			    if(parent == null)
			    {
			      this.fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
			      parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
			    }
			    if(parent != null)
			    {
			      Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
			      if(objForeign == null)
			      {
			      	throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
			      } else
			      {
			        dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
			      }
			    } else
			    {
			      throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
			    }
			  }
			}
		
			map.put("StudyPhysicianDto",dto);
			if(isUpdate)   // all PrimaryKeys were set before, so update
			{
			  // The update runs only if areKeysNotNull accepts the values and the DTO reports a
			  // modification. Otherwise no SQL runs.
			  if(areKeysNotNull(dto.getValues(),"StudyPhysicianDto") && dto.isDtoModified())
			  {
			    // The modified flags are passed to the update builder. Unlike the insert branch,
			    // they are not cleared here afterwards.
			    sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
			    dbconn.executeInsertUpdate(sql);
			    
			    dtoHandles.remove(8);  // remove, done
			  }
			  else
			  {
			    this.fine("No StudyPhysicianDto.update " + "  Dto Primary or Foreign null or DTO has not been modified. " + " and remove Dto from vecDtoHandles !!!! ");
			    // Skipping still removes 8, so an unchanged DTO is not tried again in this pass.
			    dtoHandles.remove(8);  // remove, skipped
			  }
			}
			else
			{
			  dto.setAllModifiedFields(false); // not modified 
			  sql = createInsertSql(dbconn,dto.getValues(),getFields());
			  dbconn.executeInsertUpdate(sql);
			  
			  dtoHandles.remove(8);  // remove, done
			}
			this.fine("SQL-Execute: " + "StudyPhysicianDto" + "._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
         }
     }
	
	/**
	 * Updates by primary key only. No keys are generated and no foreign keys are filled, and only
	 * the primary keys are checked (arePrimaryKeysNotNull), not the foreign ones. A DTO with a
	 * null primary key or no modification is removed from dtoHandles without any SQL.
	 */
	@Override
	public void updateWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
	   StudyPhysicianDto dto = (StudyPhysicianDto) dtoB;
		
	   if(dtoHandles.contains(8)) {
			PreparedStatement sql;
			long stop = System.currentTimeMillis();
			
			this.fine("Start SQL-updateWithPk at:" + "StudyPhysicianDto");
			
			// check if PrimaryKeys were set and not null
			if(arePrimaryKeysNotNull(dto.getValues(),"StudyPhysicianDto") && dto.isDtoModified())
			{
			  sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
			  dbconn.executeInsertUpdate(sql);
			  
			  dtoHandles.remove(8);  // remove, done
			  this.fine("SQL-Execute: " + "StudyPhysicianDto" + ".updateWithPk in > " + (System.currentTimeMillis() - stop));
			}
			else
			{
			  this.fine("No StudyPhysicianDto.updateWithPk " + "  Dto Primary or Foreign null or DTO has not been modified. " + " and remove Dto from vecDtoHandles !!!! ");
			  dtoHandles.remove(8);  // remove, skipped
			}
         }
     }

	/**
	 * Deletes the row named by the DTO's primary-key values. With a null primary key no SQL runs,
	 * but 8 is still removed, so the set alone does not show whether a delete was done or skipped.
	 */
	@Override
	public void deleteWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
	   StudyPhysicianDto dto = (StudyPhysicianDto) dtoB;
		
	   if(dtoHandles.contains(8)) {
			PreparedStatement sql;
			long stop = System.currentTimeMillis();

			this.fine("Start SQL-deleteWithPk at:" + "StudyPhysicianDto");
			
			if(!arePrimaryKeysNotNull(dto.getValues(),"StudyPhysicianDto")) // check if PrimaryKeys were set and not null
			{
			  this.fine("No StudyPhysicianDto.deleteWithPk " + "Dto Primary null " + " and remove Dto from vecDtoHandles !!!! ");
			  dtoHandles.remove(8);  // remove, skipped
			}
			else
			{
			  sql = createDeleteSql(dbconn,dto.getValues(),getFields());
			  dbconn.executeInsertUpdate(sql);
			  
			  dtoHandles.remove(8);  // remove, done
			  this.fine("SQL-Execute: " + "StudyPhysicianDto" + ".deleteWithPk in > " + (System.currentTimeMillis() - stop));
			}
        }
    }
   

    /**
     * Loads the placeholders from setDtoDefValues into the DTO and appends the name
     * StudyPhysicianDto to vec.
     */
    public void fillAllDefault(StudyPhysicianDto dto,Vector vec) throws Exception
    {
        this.setDtoDefValues(dto);
        vec.add("StudyPhysicianDto");
    }
    
}
