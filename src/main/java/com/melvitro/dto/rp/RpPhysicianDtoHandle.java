/*
 * Describes the RP_PHY table's 19 columns as RpPhysicianDto fields, registers its primary key Pk
 * and its foreign key RpPk (pointing at RpDto.Pk) in the shared DtoKeyHolder, and writes
 * RpPhysicianDto rows with prepared SQL statements. Each write method acts only while dtoHandles
 * contains 37, the value also passed to the base constructor, and removes 37 once it is done, so a
 * second call in the same pass does nothing. Before inserting, null primary keys are filled with
 * new GUIDs and null foreign keys are copied from a parent DTO. The parent is looked up first in a
 * name-keyed map shared across inserts, then through the DTO itself. Each DTO written is put into
 * that map under "RpPhysicianDto", so later inserts that share the map can find it.
 */
package com.melvitro.dto.rp;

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

public class RpPhysicianDtoHandle extends DTOBaseHandle { 

    /**
     * Gives the caller a fresh handle with its own field definitions and foreign list.
     */
    public DTOBaseHandle getNewHandle(){
        return(new RpPhysicianDtoHandle());
    } 
    
    public RpPhysicianDtoHandle (){
        // The arguments are the DTO name, package, table, description and 37, then one definition
        // per field at positions 0 to 18. The final array {0} points at Pk, the only field defined
        // with the primary flag set.
        super("RpPhysicianDto"
                   ,"com.melvitro.dto.rp"
                   ,"RP_PHY"
                   ,"****** Desc 111 ******"
                   ,37
                   ,new Object[]{ 
                                new DTOFieldDef( "Pk","RP_PHY_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "RpPk","RP_PHY_RPPK","java.lang.String","char",32,1,"","",false,"RpDto.Pk","desc","",true,1,"RP_PHY",-1,1,4,null)
                                ,new DTOFieldDef( "relationType","RP_PHY_PI3","java.lang.String","varchar",128,2,"","",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "InstCodeValue","RP_PHY_I1","java.lang.String","varchar",128,3,"","8,100,",false,"","desc","",true,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "InstCodingSchemeDesignator","RP_PHY_I2","java.lang.String","varchar",128,4,"","8,102,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "InstCodingSchemeVersion","RP_PHY_I3","java.lang.String","varchar",32,5,"","8,103,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "InstCodeMeaning","RP_PHY_I4","java.lang.String","varchar",128,6,"","8,104,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "InstAddress","RP_PHY_I5","java.lang.String","varchar",128,7,"","8,81,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "InstName","RP_PHY_I9","java.lang.String","varchar",128,8,"","8,80,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersCodeValue","RP_PHY_P1","java.lang.String","varchar",128,9,"","8,100,",false,"","desc","",true,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersCodingSchemeDesignator","RP_PHY_P2","java.lang.String","varchar",128,10,"","8,102,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersCodingSchemeVersion","RP_PHY_P3","java.lang.String","varchar",32,11,"","8,103,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersCodeMeaning","RP_PHY_P4","java.lang.String","varchar",128,12,"","8,104,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PerspersonAddress","RP_PHY_P5","java.lang.String","varchar",128,13,"","40,1102,",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersMobilePhone","RP_PHY_P6","java.lang.String","varchar",32,14,"","40,1103.0",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersHomePhone","RP_PHY_P7","java.lang.String","varchar",32,15,"","40,1103.1",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersCompanyPhone","RP_PHY_P8","java.lang.String","varchar",32,16,"","40,1103.2",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersOtherPhone","RP_PHY_P9","java.lang.String","varchar",32,17,"","40,1103.3",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
                                ,new DTOFieldDef( "PersName","RP_PHY_P12","java.lang.String","varchar",128,18,"","",false,"","desc","",false,1,"RP_PHY",-1,1,0,null)
       }
       ,new int[]{0}
   );

   // The handle's own map guards so the foreign link to RpDto is added to its vecForeign only
   // once per key.
   if (!mapEquals.containsKey("1RpDto" + 0)){
       vecForeign.addElement(new ForeignHolder( "RpDto",0,1,34));
       // The key is the literal "1RpDto" with 0 appended, so it is "1RpDto0".
       mapEquals.put("1RpDto" + 0,"");
   }

   // Runs on every construction, so the static key registry is filled as soon as any handle
   // exists.
   initDtoKeyHolder();

   }
   
   /**
    * Adds Pk as the primary key and RpPk, referring to "RpDto.Pk", as a foreign key of
    * RpPhysicianDto. The entries are added again on every call. If nothing is registered yet for
    * the parent key "RpDto.Pk", RpDtoHandle registers its own keys too, so the parent side is
    * present as well.
    */
   public static void initDtoKeyHolder(){
      DtoKeyHolder.getInstance().addPrimary("RpPhysicianDto",new DTOFieldDef( "Pk","RP_PHY_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"RP_PHY",-1,1,0,null) );
      DtoKeyHolder.getInstance().addForeign("RpPhysicianDto",new DTOFieldDef( "RpPk","RP_PHY_RPPK","java.lang.String","char",32,1,"","",false,"RpDto.Pk","desc","",true,1,"RP_PHY",-1,1,4,null) );
  
      if (DtoKeyHolder.getInstance().getMapParentForeign("RpDto.Pk") == null) RpDtoHandle.initDtoKeyHolder();
   }
   
   /**
    * The key registry is singleton state that is not stored in the stream, so a deserialized
    * handle registers the keys again.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
       initDtoKeyHolder();
   }
  

   /**
    * Pk gets a new GUID. RpPk stays null, so a later _insert copies it from the parent. Every
    * other field is set to its own field name with a lower-case first letter, for example
    * "persName" at 18.
    */
   public static void setDtoDefValues(RpPhysicianDto dto)throws Exception{
         dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
         dto.setDtoValueFast(1, null)  ;
         dto.setDtoValueFast(2, "relationType");
         dto.setDtoValueFast(3, "instCodeValue");
         dto.setDtoValueFast(4, "instCodingSchemeDesignator");
         dto.setDtoValueFast(5, "instCodingSchemeVersion");
         dto.setDtoValueFast(6, "instCodeMeaning");
         dto.setDtoValueFast(7, "instAddress");
         dto.setDtoValueFast(8, "instName");
         dto.setDtoValueFast(9, "persCodeValue");
         dto.setDtoValueFast(10, "persCodingSchemeDesignator");
         dto.setDtoValueFast(11, "persCodingSchemeVersion");
         dto.setDtoValueFast(12, "persCodeMeaning");
         dto.setDtoValueFast(13, "perspersonAddress");
         dto.setDtoValueFast(14, "persMobilePhone");
         dto.setDtoValueFast(15, "persHomePhone");
         dto.setDtoValueFast(16, "persCompanyPhone");
         dto.setDtoValueFast(17, "persOtherPhone");
         dto.setDtoValueFast(18, "persName");
   }
   /**
    * Replaces the DTO held in the inherited dto field and returns the new one.
    */
   public DtoBase getNewDto()throws Exception{
       dto = new RpPhysicianDto();
       return(dto);
   }
	
	
	
   /**
    * Starts with an empty map, so foreign keys can only come from dto.getParentDto.
    */
   public void insert( DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception{
      _insert(dbconn,dto,dtoHandles,baseHandles,new HashMap());
   }
   /**
    * Same empty-map start as insert, so parents come only from the DTO itself.
    */
   public void insertOrUpdate( DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception{
     _insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new HashMap());
   }
   
   public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
   {
      RpPhysicianDto dto = (RpPhysicianDto)dtoB;
      // If 37 is absent, this DTO was already written or never scheduled, and nothing happens.
      if (dtoHandles.contains(37)){
        long stop = System.currentTimeMillis();
        fine("Start SQL-_insert at:RpPhysicianDto");
        
         //if PrimaryKey = null -> generate it
         for (int i = 0; i < pKIndexes.length; i++){
            // With pKIndexes {0}, a null Pk becomes a new GUID. The log message shows the loop
            // index i, not the field position.
            if (dto.getDtoValue(pKIndexes[i]) == null ) {
                fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
            }
         }
         //if ForeignKey = null -> get it from ParentDTO
         for (int i = 0; i < vecForeign.size(); i++){
             ForeignHolder foreignHolder = (ForeignHolder)(vecForeign.elementAt(i));
             // Only null foreign values are filled; a value the caller already set is kept.
             if (dto.getDtoValue(foreignHolder.getMyIndex()) == null ){
                 fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                 fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());

                 // A parent inserted earlier with the same map, for example an RpDto stored under
                 // "RpDto", is found here by name.
                 DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
                 if (parent == null){
                    fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                    parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                 }
              // Having no parent, or a parent with a null key, stops the insert with an exception
              // before any SQL runs.
              if (parent == null)throw new Exception( "ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
              Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
              if(objForeign == null)
                 throw new Exception( "ParentDTO (" + foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
              dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
             }
         }
        
         //jetzt hat Dto for den insert neu fertig und nun koennen die PrepState erst ausgefuehrt werden

        dto.setAllModifiedFields(false);
        // Stored before the SQL runs, so child inserts sharing this map find this DTO as their
        // parent.
        map.put("RpPhysicianDto", dto);
        
        // The statement is built from every value, not only the modified ones.
        PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields()) ;
        dbconn.executeInsertUpdate(sql);
        // Removed only after a successful execute; if the SQL throws, 37 stays in dtoHandles.
        dtoHandles.remove(37);
        fine("SQL-Execute: RpPhysicianDto._insert in > " + (System.currentTimeMillis()-stop));
    }

   }
   
   
   
   /**
    * Chooses between update and insert. Any primary key that is null or holds a
    * PreferedInsertPkValue forces an insert; otherwise the row is updated.
    */
   public void _insertOrUpdate( DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception{
 RpPhysicianDto dto = (RpPhysicianDto)dtoB;
 if (dtoHandles.contains(37)){
    long stop = System.currentTimeMillis();
    boolean isUpdate = true;

    fine("Start SQL-_insertOrUpdate at:RpPhysicianDto");
        
    //if PrimaryKey = null || tag.PreferedInsertPkValue -> generate it
    for (int i = 0; i < pKIndexes.length; i++){
        Object pkObj = dto.getDtoValue(pKIndexes[i]);
        // For example, a Pk holding a PreferedInsertPkValue is replaced by its getPkFor() value,
        // and isUpdate becomes false, so the row is inserted under that chosen key.
        if (pkObj == null || pkObj instanceof PreferedInsertPkValue ) {
            if (pkObj == null) {
                fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
            }else {
                fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
            }
            isUpdate = false;
        }
    }
       
    //if ForeignKey = null -> get it from ParentDTO
    for (int i = 0; i < vecForeign.size(); i++){
        ForeignHolder foreignHolder = (ForeignHolder)(vecForeign.elementAt(i));
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null ){
            fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");                
            fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
            DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
            if (parent == null){
                fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
            }
        if(parent == null)throw new Exception( "ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
        if(objForeign == null)
            throw new Exception( "ParentDTO (" + foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
            // Despite its indentation, this line is inside the null check, so it runs only for
            // foreign values that were empty.
            dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
        }
    }
    // Registered on both paths, so children find this DTO as parent whether it was updated or
    // inserted.
    map.put("RpPhysicianDto", dto);


    if (isUpdate){
       // Only the modified fields are sent. With null keys or no modification nothing is written,
       // yet 37 is still removed.
       if (areKeysNotNull(dto.getValues(), "RpPhysicianDto")&&dto.isDtoModified()){
          PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields()) ;
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(37);
       } else {
            fine("No RpPhysicianDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(37);
        }
    }else{
       //jetzt hat Dto for den insert neu fertig und nun koennen die PrepState erst ausgefuehrt werden

          dto.setAllModifiedFields(false);
          // Unlike the update path, the insert does not depend on the modified flags.
          PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields()) ;
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(37);
       }
    fine("SQL-Execute: RpPhysicianDto._insertOrUpdate in > " + (System.currentTimeMillis()-stop));
    }
  }
   
   
    
   
   
   /**
    * Generates no keys and resolves no parents: it updates the modified fields only when the
    * primary keys are present and the DTO is modified. Otherwise it skips the SQL, but 37 is
    * removed either way.
    */
   public void updateWithPk( DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception{
     RpPhysicianDto dto = (RpPhysicianDto)dtoB;
     if (dtoHandles.contains(37)){
        long stop = System.currentTimeMillis();
        fine("Start SQL-updateWithPk at:RpPhysicianDto");

        if (arePrimaryKeysNotNull(dto.getValues(), "RpPhysicianDto")&&dto.isDtoModified()){
              PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields()) ;
              dbconn.executeInsertUpdate(sql);
              dtoHandles.remove(37);
              fine("SQL-Execute: RpPhysicianDto.updateWithPk in > " + (System.currentTimeMillis()-stop));
           } else {
            fine("No RpPhysicianDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(37);
        }

        }
     }
 
   /**
    * Deletes whenever the primary keys are non-null, without checking the modified flags. 37 is
    * removed in both branches.
    */
   public void deleteWithPk( DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception{
     RpPhysicianDto dto = (RpPhysicianDto)dtoB;
     if (dtoHandles.contains(37)){
        long stop = System.currentTimeMillis();
        fine("Start SQL-deleteWithPk at:RpPhysicianDto");

        if (arePrimaryKeysNotNull(dto.getValues(), "RpPhysicianDto")){
              PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields()) ;
              dbconn.executeInsertUpdate(sql);
              dtoHandles.remove(37);
              fine("SQL-Execute: RpPhysicianDto.deleteWithPk in > " + (System.currentTimeMillis()-stop));
           } else {
            fine("No RpPhysicianDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(37);
        }

        }
     }
  
   
   /**
    * Fills in the defaults, then appends the DTO name to vec so the caller can see which DTO types
    * were filled.
    */
   public void fillAllDefault( RpPhysicianDto dto, Vector vec) throws Exception{
       setDtoDefValues(dto);
       vec.add("RpPhysicianDto");
   }
   
}
