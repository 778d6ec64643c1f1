/*
 * Maps one DTO type onto a database table with six string columns: a primary key, a foreign key
 * pointing at the Pk of VerifyObserverSeqDto, and four code fields. The constructor passes the
 * column definitions to the base handle, registers the single parent link and fills the shared
 * DtoKeyHolder registry. Each write method acts only while handle number 24 is in the supplied
 * dtoHandles set. It fills any missing keys, builds a PreparedStatement with the base-class
 * helpers and runs it through DBConnect. It then removes 24 from the set, so a later call with the
 * same set skips this handle.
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
import java.util.Vector;

public class VerifyingObserverIdentCodeSeqDtoHandle extends DTOBaseHandle {

  public VerifyingObserverIdentCodeSeqDtoHandle(){
    // The value 24 here is the same handle number that every write method looks for in dtoHandles.
    // The trailing array {0} marks field index 0 (Pk) as the key column that the insert paths walk
    // through pKIndexes.
    super("VerifyingObserverIdentCodeSeqDto"
         ,"com.melvitro.dto.instance"
         ,"VOICS"
         ,"****** Desc 111 ******"
         ,24
         ,new Object[] {new DTOFieldDef("Pk","VOICS_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"VOICS",-1,1,0,null)
                       ,new DTOFieldDef("verifyObserverSeqPk","VOICS_P0","java.lang.String","char",32,1,"","",false,"VerifyObserverSeqDto.Pk","desc","",true,1,"VOICS",-1,1,4,null)
                       ,new DTOFieldDef("CodeValue","VOICS_P1","java.lang.String","varchar",128,2,"","8,100,",false,"","desc","",false,1,"VOICS",-1,1,0,null)
                       ,new DTOFieldDef("CodingSchemeDesignator","VOICS_P2","java.lang.String","varchar",128,3,"","8,102,",false,"","desc","",false,1,"VOICS",-1,1,0,null)
                       ,new DTOFieldDef("CodingSchemeVersion","VOICS_P3","java.lang.String","varchar",32,4,"","8,103,",false,"","desc","",false,1,"VOICS",-1,1,0,null)
                       ,new DTOFieldDef("CodeMeaning","VOICS_P4","java.lang.String","varchar",128,5,"","8,104,",false,"","desc","",false,1,"VOICS",-1,1,0,null)}
         ,new int[] {0} );
   // The mapEquals entry keeps vecForeign from getting a second ForeignHolder for the
   // VerifyObserverSeqDto link.
   if( !mapEquals.containsKey("1VerifyObserverSeqDto0") ){
    vecForeign.addElement(new ForeignHolder("VerifyObserverSeqDto",0,1,25));
    mapEquals.put("1VerifyObserverSeqDto0","");
   }
     initDtoKeyHolder();
  }

  public DTOBaseHandle getNewHandle() {
    return new VerifyingObserverIdentCodeSeqDtoHandle();
  }

  /**
   * Registers Pk as the primary key and verifyObserverSeqPk as the foreign key in the process-wide
   * DtoKeyHolder singleton. It then sets up the parent's keys only if the registry has no entry
   * yet for VerifyObserverSeqDto.Pk.
   */
  public static void initDtoKeyHolder(){
     DtoKeyHolder.getInstance().addPrimary("VerifyingObserverIdentCodeSeqDto",new DTOFieldDef("Pk","VOICS_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"VOICS",-1,1,0,null));
     DtoKeyHolder.getInstance().addForeign("VerifyingObserverIdentCodeSeqDto",new DTOFieldDef("verifyObserverSeqPk","VOICS_P0","java.lang.String","char",32,1,"","",false,"VerifyObserverSeqDto.Pk","desc","",true,1,"VOICS",-1,1,4,null));
     if( DtoKeyHolder.getInstance().getMapParentForeign("VerifyObserverSeqDto.Pk") == null ){
       VerifyObserverSeqDtoHandle.initDtoKeyHolder();
     }
  }

  /**
   * On deserialization this re-registers the keys in DtoKeyHolder, because that registry belongs
   * to the singleton and not to this object.
   */
  private void readObject( ObjectInputStream in)
    throws IOException, ClassNotFoundException{
      initDtoKeyHolder();
  }

  public static void setDtoDefValues(VerifyingObserverIdentCodeSeqDto dto) throws Exception{
    // Gives a fresh GUID as the primary key, leaves the foreign key null and fills the four code
    // fields with fixed placeholder strings.
    dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));
    // A null foreign key is filled at insert time from the parent DTO, found through the refMap or
    // getParentDto.
    dto.setDtoValueFast(1,null);
    dto.setDtoValueFast(2,"codeValue");
    dto.setDtoValueFast(3,"codingSchemeDesignator");
    dto.setDtoValueFast(4,"codingSchemeVersion");
    dto.setDtoValueFast(5,"codeMeaning");
  }//setDtoDefValues

public DtoBase getNewDto() throws Exception{
    // Stores the new DTO in the inherited dto field as well as returning it.
    dto = new VerifyingObserverIdentCodeSeqDto();
    return dto;
 }

public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
   // Starts with an empty refMap, so a missing foreign key can only be resolved through
   // dto.getParentDto.
   _insert(dbconn, dto , dtoHandles, baseHandles,new HashMap() );
  }

public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
   _insertOrUpdate(dbconn, dto , dtoHandles, baseHandles,new HashMap() );
  }

public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception{
   VerifyingObserverIdentCodeSeqDto dto = (VerifyingObserverIdentCodeSeqDto) dtoB;
   // If 24 is not in dtoHandles, the method does nothing: no key generation, no map entry and no
   // SQL.
   if (dtoHandles.contains(24)){
   long stop  = System.currentTimeMillis();
   fine("Start SQL-_insert at:VerifyingObserverIdentCodeSeqDto");
   for(int i=0;i<pKIndexes.length;i++){
       // Only a null key gets a GUID; an existing key is kept as it is.
       if(dto.getDtoValue(pKIndexes[i])==null){
         fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
         dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
       }
   }
   for(int i=0;i<vecForeign.size();i++){
     ForeignHolder foreignHolder =  (ForeignHolder) vecForeign.elementAt(i);
       // A foreign key that is already set is never overwritten; lookup happens only when it is
       // null.
       if(dto.getDtoValue(foreignHolder.getMyIndex())==null){
         fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
         fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+ " with index >"+foreignHolder.getParentIndex());
         // The parent is looked up first in the refMap by DTO name, then through getParentDto. An
         // exception is thrown if neither finds it, or if the parent's key value is null.
         DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
         if( parent == null ){
           fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+ " with index >"+foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
           parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
            if( parent == null)
               throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
         }// if
         // Copies the parent's value at getParentIndex into this DTO at getMyIndex. For example, a
         // parent Pk of "X1" becomes this row's verifyObserverSeqPk.
         Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
         if( objForeign == null )
           throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex() + " for this ForeignKey is empty");
         dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
       }
   }
    // The full row is inserted, so the modified flags are cleared first.
    dto.setAllModifiedFields(false);
    // Registering this DTO under its name lets DTOs handled later with the same map take their
    // foreign key from this row.
    map.put("VerifyingObserverIdentCodeSeqDto",dto);
     PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
     dbconn.executeInsertUpdate(sql);
     // Removal happens only after execution succeeds; if the insert throws, 24 stays in
     // dtoHandles.
     dtoHandles.remove(24);
   fine("SQL-Execute: "+"VerifyingObserverIdentCodeSeqDto"+"._insert in > "+(System.currentTimeMillis()-stop));
  }
}


/**
 * Chooses between INSERT and UPDATE from the state of the primary key. A key that is already set
 * means an update; a null key or a PreferedInsertPkValue means an insert.
 */
public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception{
   VerifyingObserverIdentCodeSeqDto dto = (VerifyingObserverIdentCodeSeqDto) dtoB;
   if (dtoHandles.contains(24)){
   long stop  = System.currentTimeMillis();
   boolean isUpdate = true;

   fine("Start SQL-_insertOrUpdate at:VerifyingObserverIdentCodeSeqDto");
   for(int i=0;i<pKIndexes.length;i++){
       Object pkObj = dto.getDtoValue(pKIndexes[i]);
       // Example: a key of "A7" is left alone and isUpdate stays true. A null key gets a GUID, and
       // a PreferedInsertPkValue is replaced by its getPkFor() value; both set isUpdate to false.
       if( (pkObj == null)  || (pkObj instanceof PreferedInsertPkValue) ){
         if( pkObj == null ){
           fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
           dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
         }else{
           fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
           dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
          }
           isUpdate = false;
       }
   }
   for(int i=0;i<vecForeign.size();i++){
     ForeignHolder foreignHolder =  (ForeignHolder) vecForeign.elementAt(i);
     if(dto.getDtoValue(foreignHolder.getMyIndex())==null) {
         fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
         fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+ " with index >"+foreignHolder.getParentIndex());
         DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
         if( parent == null ){
           fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+ " with index >"+foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
           parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
           if( parent == null)
              throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
         }// if
         Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
         if( objForeign == null )
            throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex() + " for this ForeignKey is empty");
         dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
     }
   }
   // The DTO goes into the map before either branch runs, so it is registered even when no UPDATE
   // is executed.
   map.put("VerifyingObserverIdentCodeSeqDto",dto);
   if( isUpdate ){
       // An UPDATE runs only if the keys are non-null and the DTO reports a change. Otherwise no
       // SQL runs, but 24 is still removed from dtoHandles.
       if(
            areKeysNotNull(dto.getValues(),"VerifyingObserverIdentCodeSeqDto") && dto.isDtoModified()){
         // Only the fields flagged as modified are passed to the UPDATE builder.
         PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(),dto.getAllModifiedFields());
         dbconn.executeInsertUpdate(sql);
         dtoHandles.remove(24);
       }else{
           fine("No VerifyingObserverIdentCodeSeqDto"+ ".update " +" "+ " Dto Primary or Foreign null or DTO has not been modified. "+" and remove Dto from vecDtoHandles !!!! ");
           dtoHandles.remove(24);
       }
   } else{
           dto.setAllModifiedFields(false);
           PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
           dbconn.executeInsertUpdate(sql);
           dtoHandles.remove(24);
   }
   fine("SQL-Execute: "+"VerifyingObserverIdentCodeSeqDto"+"._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
  }
}


/**
 * Unlike _insertOrUpdate, this generates no keys and resolves no foreign keys; it checks only the
 * primary keys and the modified flag.
 */
public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception{
    VerifyingObserverIdentCodeSeqDto dto = (VerifyingObserverIdentCodeSeqDto) dtoB ;
 if (dtoHandles.contains(24)){
  long stop  = System.currentTimeMillis();
    fine("Start SQL-updateWithPk at:VerifyingObserverIdentCodeSeqDto");
    if(
        arePrimaryKeysNotNull(dto.getValues(),"VerifyingObserverIdentCodeSeqDto") && dto.isDtoModified() ){
         PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(),dto.getAllModifiedFields());
         dbconn.executeInsertUpdate(sql);
         dtoHandles.remove(24);//table number
         fine("SQL-Execute: "+"VerifyingObserverIdentCodeSeqDto"+".updateWithPk in > "+(System.currentTimeMillis()-stop));
    }else{
            fine("No VerifyingObserverIdentCodeSeqDto"+ ".updateWithPk " +" "+ " Dto Primary or Foreign null or DTO has not been modified. "+" and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(24);
    }
  }
}


public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception{
 VerifyingObserverIdentCodeSeqDto dto = (VerifyingObserverIdentCodeSeqDto) dtoB;
 if (dtoHandles.contains(24)){
  long stop  = System.currentTimeMillis();
    fine("Start SQL-deleteWithPk at:VerifyingObserverIdentCodeSeqDto");
 // With a null primary key no DELETE is issued, yet 24 is still removed, so the handle counts as
 // done.
 if( !arePrimaryKeysNotNull(dto.getValues(),"VerifyingObserverIdentCodeSeqDto") ){
            fine("No VerifyingObserverIdentCodeSeqDto"+ ".deleteWithPk" +" Dto Primary null "+" and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(24);
  }else{
         PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
         dbconn.executeInsertUpdate(sql);
         dtoHandles.remove(24);//table number
         fine("SQL-Execute: "+"VerifyingObserverIdentCodeSeqDto"+".deleteWithPk in > "+(System.currentTimeMillis()-stop));
  }
 }
}


/**
 * Applies setDtoDefValues, so the Pk gets a new GUID, then appends this DTO's name to vec.
 */
public void fillAllDefault(VerifyingObserverIdentCodeSeqDto dto, Vector vec) throws Exception{
   setDtoDefValues(dto); vec.add("VerifyingObserverIdentCodeSeqDto");
}


}//Class
