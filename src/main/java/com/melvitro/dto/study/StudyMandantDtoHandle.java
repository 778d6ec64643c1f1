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
import java.util.HashMap;
import java.util.Vector;

public class StudyMandantDtoHandle extends DTOBaseHandle { 

    /**
     * Each call builds a new handle, so handles never share their dto or map state.
     */
    public DTOBaseHandle getNewHandle(){
        return new StudyMandantDtoHandle();
    }	

    public StudyMandantDtoHandle() {
        super(  "StudyMandantDto", 
                "com.melvitro.dto.study",
                "ST_MAN",
                "****** Desc 111 ******", 
                43,
                new Object[] { new DTOFieldDef("Pk","ST_MAN_PK" ,String.class.getName(),"char",32,0,"","",true,"", "desc", "", false, 1,"ST_MAN",-1,1,0,null) ,
                               new DTOFieldDef("studyPk","ST_MAN_PI2" ,String.class.getName(),"char",32,1,"","",false,"StudyDto.Pk", "desc", "", true, 1,"ST_MAN",-1,1,4,null) ,
                               new DTOFieldDef("mandant","ST_MAN_MAN" ,String.class.getName(),"varchar",64,2,"","",false,"", "desc", "", true, 1,"ST_MAN",-1,1,0,null) }, 
                new int[] { 0}
                );
         // The mapEquals key keeps the StudyDto foreign relation from being added twice to
         // vecForeign.
         if (!this.mapEquals.containsKey("1StudyDto0")) {
             this.vecForeign.addElement(new ForeignHolder("StudyDto", 0, 1,4));
             this.mapEquals.put("1StudyDto0", "");
         }
        // Runs again on every construction; a repeated primary or foreign key entry is harmless
        // only if DtoKeyHolder ignores duplicates.
        this.initDtoKeyHolder();
    }

    // fill the DTOKeyHolder with primary/foreign key information for this DTO
    public static void initDtoKeyHolder() {        
        
        //setPrimaryKey
        DtoKeyHolder.getInstance().addPrimary("StudyMandantDto", new DTOFieldDef("Pk","ST_MAN_PK" ,String.class.getName(),"char",32,0,"","",true,"", "desc", "", false, 1,"ST_MAN",-1,1,0,null));
  
        
        //setForeignKey
        DtoKeyHolder.getInstance().addForeign("StudyMandantDto", new DTOFieldDef("studyPk","ST_MAN_PI2" ,String.class.getName(),"char",32,1,"","",false,"StudyDto.Pk", "desc", "", true, 1,"ST_MAN",-1,1,4,null));
  
        // Registers the parent StudyDto keys once, so the studyPk to StudyDto.Pk link can be
        // resolved from either side.
        if (DtoKeyHolder.getInstance().getMapParentForeign("StudyDto.Pk") == null) {
          StudyDtoHandle.initDtoKeyHolder();
        }    
        
    }
    
    // after a read object reinit DtoKeyHolder
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {        
      this.initDtoKeyHolder();
    }  
    
    /**
     * set values for dto or childDtos
    * Set values for insert operation. (defaultvalues)
    */
    public static void setDtoDefValues(StudyMandantDto dto) throws Exception {
                dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));
                dto.setDtoValueFast(1,null);
                dto.setDtoValueFast(2,"mandant");
        
           }
    
    /**
     * Creates a new empty StudyMandantDto and keeps it in this handle.
     */
    public DtoBase getNewDto() throws Exception {
        // Replaces any DTO this handle was holding before.
        dto = new StudyMandantDto();
        return dto;
    }

    /**
     * Insert all DTO changed or new DTOs in database. This is public call which creates/initialize
     * the needed helper Maps
     */ 
    public void insert(DBConnect dbconn, DtoBase dto,  FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)throws Exception{
       HashMap map = new HashMap();    
       _insert(dbconn, dto, dtoHandles, baseHandles, map);
    }

    /**
     * Insert all DTO changed or new DTOs in database. This is public call which creates/initialize
     * the needed helper Maps
     */ 
    public void insertOrUpdate(DBConnect dbconn, DtoBase dto,  FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)throws Exception{
       HashMap map = new HashMap();    
       _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, map);
    }

    /**
     * Insert DTO in database.
     */
    public void _insert(DBConnect dbconn, DtoBase dto,  FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        StudyMandantDto obj = (StudyMandantDto)dto;
	    if (dtoHandles.contains(43)) {
	
	        long stop = System.currentTimeMillis();
	        fine("Start SQL-_insert at:StudyMandantDto");
	   	
	        // A null primary key gets a GUID before the insert, so the statement never sends a
	        // null key.
	        for (int i = 0; i < this.pKIndexes.length; i++) {
	   	      // if PrimaryKey is null generate random key
	   	      if (obj.getDtoValue(this.pKIndexes[i]) == null) {
	   	   	   fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
	   	   	   obj.setDtoValueFast(this.pKIndexes[i],Utilities.generateGUID(new Object()));
	   	      }
	        }

			
	   	// A null foreign key is copied from the parent's key, found first in the map of DTOs
	   	// already written in this pass, then through getParentDto; a missing parent or a parent
	   	// with a null key throws before any SQL runs.
	   	for (int i = 0; i < this.vecForeign.size(); i++) {
	   	        ForeignHolder foreignHolder = (ForeignHolder) this.vecForeign.elementAt(i);
	   	        if (obj.getDtoValue(foreignHolder.getMyIndex()) == null) {
	   	          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");	
	   	          fine("Try to get ForeignKey from refMap: >"+ foreignHolder.getDtoName() +" with index >" + foreignHolder.getParentIndex());	
	   	          DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());

                  if (parent == null) {
                      fine("Parent from refMap is null ! ParentDTO: >"+ foreignHolder.getDtoName() +" with index >" + foreignHolder.getParentIndex() +" try to get it from ParentDTO ...");	

                      parent = obj.getParentDto(foreignHolder.getDtoDictIndex());
                  }
				   
                  if (parent == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
	   	          Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                  if (objForeign == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") found but PrimaryKey (index:"+ foreignHolder.getParentIndex() +" for this ForeignKey is empty");
				   
	   	          obj.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
	   	        }
	   	}
		
	        
	        // The modified flags are cleared before the statement runs, so if the insert throws
	        // they stay cleared.
	        obj.setAllModifiedFields(false);
	        // need this to make sure that if this DTO is the same DTO then the parent
	        // of the child DTO the control Updating List know that we already inserted this
	        // object and can use this one
	        map.put("StudyMandantDto",obj);
	        PreparedStatement sql = this.createInsertSql(dbconn, obj.getValues(), this.getFields());
	        dbconn.executeInsertUpdate(sql);            

	        
	        dtoHandles.remove(43);  
	        
	        fine("SQL-Execute: StudyMandantDto._insert in > "+ (System.currentTimeMillis()- stop));
	    }
        
    }

    
    
    /**
     * Insert or update DTO in database. This method checks the primary and foreign key on NULL value.
     * If one of this fields is null (not set) than generate a new key.
     */
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dto,  FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        StudyMandantDto obj = (StudyMandantDto)dto;
	    if (dtoHandles.contains(43)) {
	
	        long stop = System.currentTimeMillis();
	        boolean isUpdate = true;

            fine("Start SQL-_insertOrUpdate at:StudyMandantDto");
            for (int i = 0; i < this.pKIndexes.length; i++) {
               // if PrimaryKey is null generate random key
               // if PrimaryKey inheritance (foreignkey == primarykey) the value is only
               // null if there is no parent in db. For this we need to create the PkForValue for the child     
               Object pkObj = obj.getDtoValue(this.pKIndexes[i]);
               // A PreferedInsertPkValue stands for a key the caller chose; it is swapped for its
               // real value and, like a null key, forces an insert in place of an update.
               if (pkObj == null || pkObj instanceof PreferedInsertPkValue) {
                  if (pkObj == null) {
                	 fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                     obj.setDtoValueFast(this.pKIndexes[i],Utilities.generateGUID(new Object()));
                  } else {
                 	 fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                     // set key to the value held in PreferedInsertPkValue
                     obj.setDtoValueFast(this.pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
                  }
 				  isUpdate = false;
               }
            }
			
	   	for (int i = 0; i < this.vecForeign.size(); i++) {
	   	        ForeignHolder foreignHolder = (ForeignHolder) this.vecForeign.elementAt(i);
	   	        if (obj.getDtoValue(foreignHolder.getMyIndex()) == null) {
	   	          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");	
	   	          fine("Try to get ForeignKey from refMap: >"+ foreignHolder.getDtoName() +" with index >" + foreignHolder.getParentIndex());	

	   	          DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());

                  if (parent == null) {
                      fine("Parent from refMap is null ! ParentDTO: >"+ foreignHolder.getDtoName() +" with index >" + foreignHolder.getParentIndex() +" try to get it from ParentDTO ...");	

                      parent = obj.getParentDto(foreignHolder.getDtoDictIndex());
                  } 

                  if (parent == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
                  Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                  if (objForeign == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") found but PrimaryKey (index:"+ foreignHolder.getParentIndex() +" for this ForeignKey is empty");
                  obj.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);

	   	        }
	   	} 			
				
	        
	        // need this to make sure that if this DTO is the same DTO then the parent
	        // of the child DTO the control Updating List know that we already inserted this
	        // object and can use this one
	        map.put("StudyMandantDto",obj);
            // An update runs only when the keys are present and some field is modified; otherwise
            // the DTO is dropped from dtoHandles and nothing is written.
            if (isUpdate) {
			   // primary key and foreign key not null -> we can do an update

               // first check if primary or foreign key null -> if yes just ignore this
               if (areKeysNotNull(obj.getValues(), "StudyMandantDto") && obj.isDtoModified()) {		   
			     PreparedStatement sql = this.createUpdateSql(dbconn, obj.getValues(), this.getFields(), obj.getAllModifiedFields());
	             dbconn.executeInsertUpdate(sql);    
                 dtoHandles.remove(43);	                 
			   } else {
                 fine("No StudyMandantDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                 dtoHandles.remove(43);
	           }  // Primary/Foreign Null                    
            } else { 
                  // reset the information about changed fields
	              obj.setAllModifiedFields(false);
                  // insert dto
	              PreparedStatement sql = this.createInsertSql(dbconn, obj.getValues(), this.getFields());
	              dbconn.executeInsertUpdate(sql);   
	        
	              dtoHandles.remove(43);  
			} // isUpdate
	        
			fine("SQL-Execute: StudyMandantDto._insertOrUpdate in > "+ (System.currentTimeMillis()- stop));
	    }
	    
	    
    }
    


    /**
     * Update all DTOs with PrimaryKey != null in database.
     */ 
    public void updateWithPk(DBConnect dbconn, DtoBase dto,  FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)throws Exception{
    
        StudyMandantDto obj = (StudyMandantDto)dto;
	    if (dtoHandles.contains(43)) {
	
	        long stop = System.currentTimeMillis();

	        fine("Start SQL-updateWithPk at:StudyMandantDto");
				
			// first check if primary key null -> if yes just ignore this
		    if (arePrimaryKeysNotNull(obj.getValues(), "StudyMandantDto") && obj.isDtoModified()) {		   
	        	PreparedStatement sql = this.createUpdateSql(dbconn, obj.getValues(), this.getFields(), obj.getAllModifiedFields());
	        	dbconn.executeInsertUpdate(sql);    
	        	dtoHandles.remove(43);	                 
	        	fine("SQL-Execute: StudyMandantDto.updateWithPk in > "+ (System.currentTimeMillis()- stop));
		   } else {
	           fine("No StudyMandantDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
	           dtoHandles.remove(43);
	       }  // Primary Null                    
	    }
	    
    }



    /**
     * Delete all DTOs with PrimaryKey != null in database.
     */ 
    public void deleteWithPk(DBConnect dbconn, DtoBase dto,  FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)throws Exception{
    	StudyMandantDto obj = (StudyMandantDto)dto;
    	if (dtoHandles.contains(43)) {
    	   long stop = System.currentTimeMillis();
    	   fine("Start SQL-deleteWithPk at:StudyMandantDto");

    	   // A DTO without a primary key is removed from dtoHandles and never deleted, so no
    	   // delete statement runs without a key.
    	   if (!arePrimaryKeysNotNull(obj.getValues(), "StudyMandantDto")) {
               fine("No StudyMandantDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
               dtoHandles.remove(43);
    	   } else { 
               PreparedStatement sql = this.createDeleteSql(dbconn, obj.getValues(), this.getFields());
               dbconn.executeInsertUpdate(sql);   
               dtoHandles.remove(43);  
    	       fine("SQL-Execute: StudyMandantDto.deleteWithPk in > "+ (System.currentTimeMillis()- stop));
    	   }
    	}
        
    }
    
   
    /**
      * set values for dto or childDtos
      */
    public void fillAllDefault(StudyMandantDto dto, Vector vec) throws Exception{
        setDtoDefValues(dto);
        vec.add("StudyMandantDto");                    
    }
}
