/*
 * Maps one DTO with 19 string fields (indexes 0 to 18) onto the table ISR_PHY, and writes a single
 * DTO of that kind to the database as an insert, an insert-or-update, an update or a delete. The
 * DTO's primary key is index 0, and index 1 is a foreign key taken from the parent IsrDto's key.
 * Each write method acts only while handle number 33 is in the caller's dtoHandles, and removes
 * that number once its SQL has run or been skipped. The refMap shared across handles maps a DTO
 * name to the DTO just written, so a child can copy a parent's key written earlier in the same
 * pass. Key metadata is registered in the DtoKeyHolder singleton at construction and again on
 * deserialization.
 */
package com.melvitro.dto.isr;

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

public class IsrPhysicianDtoHandle extends DTOBaseHandle
{
 	/**
 	 * Returns a fresh handle; its constructor runs again, so the foreign-key guard and
 	 * initDtoKeyHolder run for the new instance too.
 	 */
 	public DTOBaseHandle getNewHandle()
		
  {
		return new IsrPhysicianDtoHandle();
	}
       
         /**
          * Passes the DTO name, package, table name, description, handle number 33, the field
          * definitions and the primary key index array {0}. The sixth argument of each DTOFieldDef
          * is its value index, and these indexes are the ones setDtoValueFast and getDtoValue use
          * throughout this class. If a field is added or reordered, setDtoDefValues,
          * initDtoKeyHolder and the ForeignHolder below must change with it.
          */
         public IsrPhysicianDtoHandle() 
    {
        super(
            "IsrPhysicianDto", 
            "com.melvitro.dto.isr", 
            "ISR_PHY",  
            "****** Desc 111 ******",  
            33,
            new Object[]{ 
            
                new DTOFieldDef("Pk", "ISR_PHY_PK", "java.lang.String", "char", 32, 0, "", "",  true, "", "desc", "",  false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("IsrPk", "ISR_PHY_PI2", "java.lang.String", "char", 32, 1, "", "",  false, "IsrDto.Pk", "desc", "",  true, 1, "ISR_PHY", -1, 1, (java.lang.Integer)4, null),
                new DTOFieldDef("relationType", "ISR_PHY_PI3", "java.lang.String", "varchar", 128, 2, "", "",  false, "", "desc", "", false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("InstCodeValue", "ISR_PHY_I1", "java.lang.String", "varchar", 128, 3, "", "8,100,",  false, "", "desc", "",  true, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("InstCodingSchemeDesignator", "ISR_PHY_I2", "java.lang.String", "varchar", 128, 4, "", "8,102,",  false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("InstCodingSchemeVersion", "ISR_PHY_I3", "java.lang.String", "varchar", 32, 5, "", "8,103,", false, "", "desc", "", false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("InstCodeMeaning", "ISR_PHY_I4", "java.lang.String", "varchar", 128, 6, "", "8,104,", false, "", "desc", "", false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("InstAddress", "ISR_PHY_I5", "java.lang.String", "varchar", 128, 7, "", "8,81,", false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1,(java.lang.Integer) 0, null),
                 new DTOFieldDef("InstName", "ISR_PHY_I9", "java.lang.String", "varchar", 128, 8, "", "8,80,", false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1,(java.lang.Integer) 0, null),
                 new DTOFieldDef("PersCodeValue", "ISR_PHY_P1", "java.lang.String", "varchar", 128, 9, "", "8,100,",  false, "", "desc", "",  true, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("PersCodingSchemeDesignator", "ISR_PHY_P2", "java.lang.String", "varchar", 128, 10, "", "8,102,",  false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("PersCodingSchemeVersion", "ISR_PHY_P3", "java.lang.String", "varchar", 32, 11, "", "8,103,", false, "", "desc", "", false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("PersCodeMeaning", "ISR_PHY_P4", "java.lang.String", "varchar", 128, 12, "", "8,104,", false, "", "desc", "", false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("PerspersonAddress", "ISR_PHY_P5", "java.lang.String", "varchar", 128, 13, "", "40,1102,", false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1,(java.lang.Integer) 0, null),
                new DTOFieldDef("PersMobilePhone", "ISR_PHY_P6", "java.lang.String", "varchar", 32, 14, "", "40,1103.0", false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("PersHomePhone", "ISR_PHY_P7", "java.lang.String", "varchar", 32, 15, "", "40,1103.1", false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("PersCompanyPhone", "ISR_PHY_P8", "java.lang.String", "varchar", 32, 16, "", "40,1103.2", false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                new DTOFieldDef("PersOtherPhone", "ISR_PHY_P9", "java.lang.String", "varchar", 32, 17, "", "40,1103.3", false, "", "desc", "", false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null),
                
                  new DTOFieldDef("PersName", "ISR_PHY_P12", "java.lang.String", "varchar", 128, 18, "", "", false, "", "desc", "",  false, 1, "ISR_PHY", -1, 1,(java.lang.Integer) 0, null)
                 
            
                },
            new int[]{0});
 
    // Add Foreign Keys to the vector
      if(!mapEquals.containsKey(new StringBuffer("1").append("IsrDto").append(0).toString()) ) {
          // The guard key is "1IsrDto0". Checking mapEquals first means vecForeign gets this
          // ForeignHolder only when that key is not already present, so a repeated construction
          // against the same map does not resolve the foreign key twice.
          vecForeign.addElement(new ForeignHolder("IsrDto", 0,1,32));
          // Records the key so the containsKey check above skips the add next time.
          mapEquals.put(new StringBuffer("1").append("IsrDto").append(0).toString(), "");
      }
  
    // Registers key metadata as soon as the handle exists, so DtoKeyHolder lookups for
    // IsrPhysicianDto work before any write.
    initDtoKeyHolder();
    
}

        /**
         * Registers copies of field definitions 0 (primary) and 1 (foreign, pointing at
         * "IsrDto.Pk") with the DtoKeyHolder singleton under the name IsrPhysicianDto. These
         * copies must match the constructor's entries for the same indexes, because nothing here
         * compares them.
         */
        public static void initDtoKeyHolder()
        {
                    
         //Add the Primary Keys to the DTOKeyHolder
        DtoKeyHolder.getInstance().addPrimary("IsrPhysicianDto",    
        //Field and Meta data for this Primary Key field !
        new DTOFieldDef("Pk", "ISR_PHY_PK", "java.lang.String", "char", 32, 0, "", "",  true, "", "desc", "",  false, 1, "ISR_PHY", -1, 1, (java.lang.Integer)0, null)
        );
        
        //Add the Foreign Keys to the DTOKeyHolder
        DtoKeyHolder.getInstance().addForeign("IsrPhysicianDto",    
        //Field and Meta data for this Foreign Key field !
        new DTOFieldDef("IsrPk", "ISR_PHY_PI2", "java.lang.String", "char", 32, 1, "", "",  false, "IsrDto.Pk", "desc", "",  true, 1, "ISR_PHY", -1, 1, (java.lang.Integer)4, null)
        );

         // When no parent mapping for "IsrDto.Pk" is known yet, the parent handle's own
         // initDtoKeyHolder is called, so the parent key is registered before any child depends on
         // it. Once the mapping exists, the parent is not initialised again.
         if(DtoKeyHolder.getInstance().getMapParentForeign("IsrDto.Pk") == null)
         {
            com.melvitro.dto.isr.IsrDtoHandle.initDtoKeyHolder();           
         }           
    }

      
/**
 * Java serialization calls this private method when a handle is read back. It repeats the key
 * registration so that a deserialized handle finds its metadata in the DtoKeyHolder of the
 * receiving process.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
{        
    initDtoKeyHolder();
}
     
  /**
   * Fills every field of a new DTO. Index 0 gets a generated GUID and index 1 is left null, so the
   * insert path later copies the key from the parent. Indexes 2 to 18 get placeholder strings
   * equal to the field name with a lowercase first letter.
   */
  public static void setDtoDefValues(IsrPhysicianDto dto) throws Exception{
        
// Because the key is set here, the null-key generation in _insert and _insertOrUpdate does not run
// for a DTO built through this method. Since the key is a plain String and not a
// PreferedInsertPkValue, _insertOrUpdate treats such a DTO as an update.
dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));//String (Primary) java.lang.String
// Null on purpose, so the foreign-key loop in _insert and _insertOrUpdate resolves it from a
// parent.
dto.setDtoValueFast(1,null);//String (Foreign) java.lang.String
dto.setDtoValueFast(2,"relationType");//String java.lang.String
dto.setDtoValueFast(3,"instCodeValue");//String java.lang.String
dto.setDtoValueFast(4,"instCodingSchemeDesignator");//String java.lang.String
dto.setDtoValueFast(5,"instCodingSchemeVersion");//String java.lang.String
dto.setDtoValueFast(6,"instCodeMeaning");//String java.lang.String
dto.setDtoValueFast(7,"instAddress");//String java.lang.String
dto.setDtoValueFast(8,"instName");//String java.lang.String
dto.setDtoValueFast(9,"persCodeValue");//String java.lang.String
dto.setDtoValueFast(10,"persCodingSchemeDesignator");//String java.lang.String
dto.setDtoValueFast(11,"persCodingSchemeVersion");//String java.lang.String
dto.setDtoValueFast(12,"persCodeMeaning");//String java.lang.String
dto.setDtoValueFast(13,"perspersonAddress");//String java.lang.String
dto.setDtoValueFast(14,"persMobilePhone");//String java.lang.String
dto.setDtoValueFast(15,"persHomePhone");//String java.lang.String
dto.setDtoValueFast(16,"persCompanyPhone");//String java.lang.String
dto.setDtoValueFast(17,"persOtherPhone");//String java.lang.String
dto.setDtoValueFast(18,"persName");//String java.lang.String
  }

  
    /**
     * Stores the new DTO in the inherited dto field as well as returning it, so the handle keeps a
     * reference to the last DTO it created.
     */
    public DtoBase getNewDto() throws Exception 
    {
        dto = new IsrPhysicianDto();
        return dto;   
    } 
    

/**
 * Starts with an empty refMap, so the foreign key can only come from dto.getParentDto and not from
 * a parent written in this call.
 */
public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
{
    _insert(dbconn,  dto,  dtoHandles,  baseHandles,  new HashMap());
}

/**
 * Same as insert, with a new empty refMap for one insert-or-update.
 */
public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
{
    _insertOrUpdate(dbconn,  dto,  dtoHandles,  baseHandles,  new HashMap());
}

/**
 * Inserts the DTO. It fills a missing primary key with a GUID and a missing foreign key from a
 * parent, registers the DTO in refMap, then executes the insert. If the parent or its key is
 * missing, an exception is thrown before any SQL runs and 33 stays in dtoHandles.
 */
@Override
public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap refMap) throws Exception
{

    com.melvitro.dto.isr.IsrPhysicianDto dto = (com.melvitro.dto.isr.IsrPhysicianDto) dtoB;
  
    // Without 33 in dtoHandles the method does nothing, so a handle already written in this pass
    // is not inserted twice.
    if (dtoHandles.contains(33)) 
    {       
        long stop = System.currentTimeMillis();
        
        fine(new StringBuffer("Start SQL-_insert at:").append("IsrPhysicianDto").toString());        
      
        // pKIndexes is {0}, so only index 0 is checked. The log prints the loop position i and not
        // pKIndexes[i], and both are 0 here.
        for (int i = 0; i < pKIndexes.length; i ++) 
        {
            if (dto.getDtoValue(pKIndexes[i]) == null) 
            {
                fine(new StringBuffer("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >").append(i).append(")").toString());
                dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
            }
        }

        DtoBase parent = null;
        
      // Only null foreign fields are resolved. The parent is looked up first in refMap by DTO
      // name, then through dto.getParentDto with the holder's dictionary index. For example, if
      // refMap holds "IsrDto" and that DTO's value at the parent index is "A1", then "A1" is
      // copied into this DTO at its own index. An existing non-null value is kept even if it
      // differs from the parent's key.
      for (int i = 0; i < vecForeign.size(); i ++) 
      {
            ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);            
            
            if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) 
            {                  
                fine(new StringBuffer("One of the ForeignKey(s) is empty -> generate it for (DTO.index >").append(foreignHolder.getMyIndex()).append(")").toString());
                fine(new StringBuffer("Try to get ForeignKey from refMap: >").append(foreignHolder.getDtoName()).append(" with index >").append(foreignHolder.getParentIndex()).toString());                                  
                                                                                   
                        parent = (DtoBase) refMap.get(foreignHolder.getDtoName());
                        if (parent == null) 
                        {
                            fine(new StringBuffer("Parent from refMap is null ! ParentDTO: >").append(foreignHolder.getDtoName()).append(" with index >").append(foreignHolder.getParentIndex()).append(" try to get it from ParentDTO ...").toString());
                          
                            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());       
                         }                  
                    
                        if (parent == null) 
                        {
                            throw new Exception(new StringBuffer("ParentDTO (").append(foreignHolder.getDtoName()).append(") not found. ").toString());
                        }
                    
                    //OK, we found the parent - so get the Primary Key !
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];                                
                    if (objForeign == null) 
                      {
                        throw new Exception(new StringBuffer("ParentDTO (").append(foreignHolder.getDtoName()).append(") found but PrimaryKey (index:").append(foreignHolder.getParentIndex()).append(" for this ForeignKey is empty").toString());
                      }
                      dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                                          
                }
            }
                        
            // Runs before the insert SQL is built. createInsertSql receives all values and all
            // fields, not the modified-field list.
            dto.setAllModifiedFields(false);
            
           // Registers this DTO by name so later handles sharing refMap can read its values. Any
           // earlier entry under the same name is replaced.
           refMap.put("IsrPhysicianDto",dto);
           
            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),getFields());        
            
            dbconn.executeInsertUpdate(sql);            
            
            // Removal only happens after executeInsertUpdate returns, so a failed statement leaves
            // 33 in place.
            dtoHandles.remove(33);
          
            // stop actually holds the start time, so the logged number is the elapsed
            // milliseconds.
            fine(new StringBuffer("SQL-Execute: ").append("IsrPhysicianDto._insert in > ").append(System.currentTimeMillis() - stop).toString());        

    } 
   
  }
  
/**
 * Chooses between update and insert based on the primary key. A key that is already a plain value
 * means update. A null key gets a GUID and means insert. A PreferedInsertPkValue is replaced by
 * its getPkFor() value and also means insert. The foreign-key resolution is the same as in
 * _insert.
 */
@Override
public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap refMap) throws Exception
{

        com.melvitro.dto.isr.IsrPhysicianDto dto = (com.melvitro.dto.isr.IsrPhysicianDto) dtoB;
  
        if (dtoHandles.contains(33)) 
        {

        long stop = System.currentTimeMillis();   
        
        // Stays true only if every primary key index already held an ordinary non-null value.
        boolean isUpdate = true;
       
         fine(new StringBuffer("Start SQL-_insertOrUpdate at:").append("IsrPhysicianDto").toString());
               
        for (int i = 0; i < pKIndexes.length; i++) 
        {          
          Object pkObj = dto.getDtoValue(pKIndexes[i]);
          
          if (pkObj == null || pkObj instanceof PreferedInsertPkValue) 
          {
           if(pkObj == null)
           {
                fine(new StringBuffer("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >").append(i).append(")").toString());
                dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
           }
           else
           {
                fine(new StringBuffer("PreferedInsertPkValue found for (DTO.index >").append(i).append(")").toString());
                // The wrapper is swapped for the value it carries before any SQL is built, so the
                // statement never sees the PreferedInsertPkValue object itself.
                dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor()); 
           }
            isUpdate = false;
          
          }
         }

            DtoBase parent = null;
        
          for (int i = 0; i < vecForeign.size(); i ++) 
          {
               
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);            
            
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) 
                {                                  
                    fine(new StringBuffer("One of the ForeignKey(s) is empty -> generate it for (DTO.index >").append(foreignHolder.getMyIndex()).append(")").toString());
                    fine(new StringBuffer("Try to get ForeignKey from refMap: >").append(foreignHolder.getDtoName()).append(" with index >").append(foreignHolder.getParentIndex()).toString());                                  
                                                                                   
                    parent = (DtoBase) refMap.get(foreignHolder.getDtoName());
                    
                    if (parent == null) 
                    {
                      fine(new StringBuffer("Parent from refMap is null ! ParentDTO: >").append(foreignHolder.getDtoName()).append(" with index >").append(foreignHolder.getParentIndex()).append(" try to get it from ParentDTO ...").toString());
                          
                       parent = dto.getParentDto(foreignHolder.getDtoDictIndex());       
                    }                   
                    
                    if (parent == null) 
                    {
                        throw new Exception(new StringBuffer("ParentDTO (").append(foreignHolder.getDtoName()).append(") not found. ").toString());
                    }
                    
                    //OK, we found the parent - so get the Primary Key !
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];                                
                    if (objForeign == null) 
                    {
                        throw new Exception(new StringBuffer("ParentDTO (").append(foreignHolder.getDtoName()).append(") found but PrimaryKey (index:").append(foreignHolder.getParentIndex()).append(" for this ForeignKey is empty").toString());
                    }
                      dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                                          
                }
            }
                
            
           // The DTO is registered before its SQL runs, and even when the update is skipped below,
           // so children can still take its key.
           refMap.put("IsrPhysicianDto",dto);
      
           
           // The update runs only if areKeysNotNull passes for the values and the DTO reports a
           // modification. Otherwise no SQL is sent, yet 33 is still removed, so an unchanged DTO
           // is treated as done and is not retried in this pass.
           if(isUpdate) //Update ?
           {     
             if(areKeysNotNull(dto.getValues(), "IsrPhysicianDto") && dto.isDtoModified() ) 
             {
            
                // Passes the modified-field list, unlike createInsertSql, so the update is built
                // with the fields marked as modified.
                PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
         
                dbconn.executeInsertUpdate(sql);            
            
                dtoHandles.remove(33);
                 
             }
        
             else
             {
            
                fine(new StringBuffer("No ").append("IsrPhysicianDto.update   Dto Primary or Foreign null or DTO has not been modified. ").append(" and remove Dto from vecDtoHandles !!!! ").toString());
           
                dtoHandles.remove(33);


             }
            
            }
            //Insert !
            else
            {
            
                // Insert branch, the same as _insert: modified flags are cleared, then all values
                // are inserted.
                dto.setAllModifiedFields(false);
            
                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),getFields());        
            
                dbconn.executeInsertUpdate(sql);            
            
                dtoHandles.remove(33);
           

            }
          
            fine(new StringBuffer("SQL-Execute: ").append("IsrPhysicianDto._insertOrUpdate in > ").append(System.currentTimeMillis() - stop).toString());        

        } 
   
  }
  

/**
 * Updates using the key the DTO already holds. It does no key generation and no foreign-key
 * filling, and checks only arePrimaryKeysNotNull, not the foreign key as well. Whether or not SQL
 * runs, 33 is removed.
 */
@Override
public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
{

    com.melvitro.dto.isr.IsrPhysicianDto dto = (com.melvitro.dto.isr.IsrPhysicianDto) dtoB;
  
  
  if (dtoHandles.contains(33)) 
  {
      
        long stop = System.currentTimeMillis();  
        
        fine(new StringBuffer("Start SQL-updateWithPk at:").append("IsrPhysicianDto").toString());
        
       // A null primary key or an unmodified DTO skips the update. The skip log still mentions
       // Foreign, although only primary keys are checked here.
       if(arePrimaryKeysNotNull(dto.getValues(),"IsrPhysicianDto") && dto.isDtoModified())       
        {     
            PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(),getFields(),dto.getAllModifiedFields());                    
            
            dbconn.executeInsertUpdate(sql);
            
            dtoHandles.remove(33);
                 
            fine(new StringBuffer("SQL-Execute: ").append("IsrPhysicianDto.updateWithPk in > ").append(System.currentTimeMillis() - stop).toString());
        
     } 
     else
      {
        
            fine(new StringBuffer("No ").append("IsrPhysicianDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified. ").append(" and remove Dto from vecDtoHandles !!!! ").toString());
        
            dtoHandles.remove(33);        
       }
   }

  }
  
  /**
   * Deletes by primary key. A null key skips the SQL, and 33 is removed in both branches. No
   * modification check applies here, so an unmodified DTO is still deleted.
   */
  @Override
  public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
  {

    com.melvitro.dto.isr.IsrPhysicianDto dto = (com.melvitro.dto.isr.IsrPhysicianDto) dtoB;  
      
    if (dtoHandles.contains(33)) 
    {

        long stop = System.currentTimeMillis();   
        
        fine(new StringBuffer("Start SQL-deleteWithPk at:").append("IsrPhysicianDto").toString());
        
       if(!arePrimaryKeysNotNull(dto.getValues(),"IsrPhysicianDto"))       
       {
        
            fine(new StringBuffer("No ").append("IsrPhysicianDto.deleteWithPk Dto Primary null ").append(" and remove Dto from vecDtoHandles !!!! ").toString());
        
            dtoHandles.remove(33);                
       }
       else
       {
          PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(),getFields());                    
            
            dbconn.executeInsertUpdate(sql);
            
            dtoHandles.remove(33);
                 
            fine(new StringBuffer("SQL-Execute: ").append("IsrPhysicianDto.deleteWithPk in > ").append(System.currentTimeMillis() - stop).toString());
       }
   }

  }

    /**
     * Sets the default values through setDtoDefValues and appends the DTO name to the caller's
     * vector, so the caller can record which DTO kinds were filled. If the defaults fail, the name
     * is not added.
     */
    public void fillAllDefault(IsrPhysicianDto dto, Vector vec) throws Exception
    {
        //Set the default values for this dto
        setDtoDefValues(dto);
        vec.add("IsrPhysicianDto");
   }

}
