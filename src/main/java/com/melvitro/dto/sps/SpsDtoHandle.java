/*
 * Maps SpsDto objects onto rows of the SPS table and carries each write on to the related
 * physician list, protocol list and RpDto. The constructor does three things: it describes 18 DTO
 * slots (15 column-backed, two child lists and one RpDto reference), declares slot 0 as primary
 * key, links rpPk to RpDto, and registers these keys in the shared DtoKeyHolder singleton. Each
 * write method receives a FastVecInt of handle ids still to process and an array of handles. It
 * writes its own row only while id 38 is in that list, removes 38 afterwards, then calls the same
 * operation on children through ids 39, 40 and 34, each with a cloned list. The insert paths also
 * share a map of already-written DTOs by name, so a child can copy its parent's key.
 * fillAllDefault builds a default object graph, using a list of type names to visit each type
 * once.
 */
package com.melvitro.dto.sps;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.rp.RpDto;
import com.melvitro.dto.rp.RpDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * The write methods treat 38 as this type's own id in dtoHandles, the same number handed to the
 * base constructor below.
 */
public class SpsDtoHandle extends DTOBaseHandle{


    /**
     * Returns a separate handle rather than this one, so the caller gets its own instance with its
     * own inherited state.
     */
    public DTOBaseHandle getNewHandle(){
      return new SpsDtoHandle();
    }

    public SpsDtoHandle(){
      // Passes the DTO name, package, table SPS, a description, id 38, one field definition per
      // slot (0 to 17, matching the index each DTOFieldDef carries) and the primary key index list
      // {0}. Entries 15 and 16 have no column and name the child DTO classes with ids 39 and 40.
      // Entry 17 names RpDto with id 34. These are the ids the write methods cascade through.
      // Entry 1, rpPk, carries the reference RpDto.Pk.
      super(
        "SpsDto",
        "com.melvitro.dto.sps",
        "SPS",
        "******Desc111******",
        38,
        new Object[]{
            new DTOFieldDef(
              "Pk"
              ,"SPS_PK"
              ,"java.lang.String"
              ,"char"
              ,32
              ,0
              ,""
              ,""
              ,true
              ,""  //  ForeignKey vom typ >null< gefunden
              ,"desc"
              ,""
              ,false
              ,1
              ,"SPS"
              ,-1
              ,1
              ,0
              ,null
            ),
            new DTOFieldDef(
              "rpPk"
              ,"SPS_RPPK"
              ,"java.lang.String"
              ,"char"
              ,32
              ,1
              ,""
              ,""
              ,false
              ,"RpDto.Pk"  //  ForeignKey vom typ >RpDto< gefunden
              ,"desc"
              ,""
              ,true
              ,1
              ,"SPS"
              ,-1
              ,1
              ,4
              ,null
            ),
new DTOFieldDef(
  "SpsStationAET"
  ,"SPS_SPS2"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,2
  ,""
  ,"0040,0001,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsStationName"
  ,"SPS_SPS3"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,3
  ,""
  ,"0040,0010,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsLoc"
  ,"SPS_SPS4"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,4
  ,""
  ,"0040,0011,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsStartDateTime"
  ,"SPS_SPS5"
  ,"java.lang.String"
  ,"Date"
  ,0
  ,5
  ,""
  ,"0040,0002-0040,0003,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsEndDateTime"
  ,"SPS_SPS6"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,6
  ,""
  ,"0040,0004-0040,0005"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsPerfPhysicianName"
  ,"SPS_SPS7"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,7
  ,""
  ,"0040,0006,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsDesc"
  ,"SPS_SPS9"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,8
  ,""
  ,"0040,0007,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsID"
  ,"SPS_SPS11"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,9
  ,""
  ,"0040,0009,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsStatus"
  ,"SPS_SPS12"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,10
  ,""
  ,"0040,0020,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsComments"
  ,"SPS_SPS13"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,11
  ,""
  ,"0040,0400,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "Modality"
  ,"SPS_SPS14"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,12
  ,""
  ,"0008,0060,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "ReqConAgent"
  ,"SPS_SPS15"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,13
  ,""
  ,"0032,1070,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "PreMedication"
  ,"SPS_SPS16"
  ,"java.lang.String"
  ,"varchar"
  ,64
  ,14
  ,""
  ,"0040,0012,"
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,"desc"
  ,""
  ,false
  ,1
  ,"SPS"
  ,-1
  ,1
  ,0
  ,null
),
new DTOFieldDef(
  "SpsPhysician"
  ,""
  ,"java.util.ArrayList"
  ,""
  ,0
  ,15
  ,""
  ,""
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,""
  ,"com.melvitro.dto.sps.SpsPhysicianDto"
  ,false
  ,8
  ,"SPS"
  ,39
  ,1
  ,3
  ,null
),
new DTOFieldDef(
  "SpsProt"
  ,""
  ,"java.util.ArrayList"
  ,""
  ,0
  ,16
  ,""
  ,""
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,""
  ,"com.melvitro.dto.sps.SpsProtDto"
  ,false
  ,8
  ,"SPS"
  ,40
  ,1
  ,3
  ,null
),
new DTOFieldDef(
  "rp"
  ,""
  ,"com.melvitro.dto.rp.RpDto"
  ,""
  ,0
  ,17
  ,""
  ,""
  ,false
  ,""  //  ForeignKey vom typ >null< gefunden
  ,""
  ,"com.melvitro.dto.rp.RpDto"
  ,false
  ,7
  ,"SPS"
  ,34
  ,1
  ,3
  ,null
)
        }
      ,new int[]{0}
      );


      // Registers rpPk (slot 1) as a foreign key taken from an RpDto; the mapEquals key keeps the
      // same ForeignHolder from being appended twice. The _insert and _insertOrUpdate loops read
      // this holder to fill slot 1 from the parent.
      if(!mapEquals.containsKey("1RpDto0")){
        vecForeign.addElement(new ForeignHolder("RpDto",0,1,34));
          mapEquals.put("1RpDto0","");
      }

      // Key registration runs on every construction, and again from readObject for a handle read
      // from a stream.
      initDtoKeyHolder();
    }

    /**
     * Repeats the Pk and rpPk definitions from the constructor, so the keys can be registered by a
     * static call without building a field array first.
     */
    public static void initDtoKeyHolder(){
        // primary is for
        DtoKeyHolder.getInstance().addPrimary("SpsDto",new DTOFieldDef(
                    "Pk"
                    ,"SPS_PK"
                    ,"java.lang.String"
                    ,"char"
                    ,32
                    ,0
                    ,""
                    ,""
                    ,true
                    ,""  //  ForeignKey vom typ >null< gefunden
                    ,"desc"
                    ,""
                    ,false
                    ,1
                    ,"SPS"
                    ,-1
                    ,1
                    ,0
                    ,null
        ));

        // foreign are for
        DtoKeyHolder.getInstance().addForeign("SpsDto",new DTOFieldDef(
                  "rpPk"
                  ,"SPS_RPPK"
                  ,"java.lang.String"
                  ,"char"
                  ,32
                  ,1
                  ,""
                  ,""
                  ,false
                  ,"RpDto.Pk"  //  ForeignKey vom typ >RpDto< gefunden
                  ,"desc"
                  ,""
                  ,true
                  ,1
                  ,"SPS"
                  ,-1
                  ,1
                  ,4
                  ,null
          ));
          // register the parent keys if not done yet
          if(DtoKeyHolder.getInstance().getMapParentForeign("RpDto.Pk") == null){
            // RpDto's keys are registered only when the singleton has no parent entry for RpDto.Pk
            // yet, so the key that rpPk refers to is known as well.
            RpDtoHandle.initDtoKeyHolder();
          }

    }
    /**
     * Re-registers the key definitions after deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    	initDtoKeyHolder();
    }
    /**
     * Sets the default values of the dto fields.
     */
    public static void setDtoDefValues(SpsDto dto)throws Exception{

      // Slot 0 is the primary key, so each default DTO gets its own GUID. Slot 1, the RpDto link,
      // stays null so the insert methods copy it from the parent.
      dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));
      dto.setDtoValueFast(1,null);
      // Text slots get their own field name in lower camel case as placeholder text. Slot 5, the
      // start date, gets an empty string instead. Slots 15 to 17 are not set here; fillAllDefault
      // fills them.
      dto.setDtoValueFast(2,"spsStationAET");
      dto.setDtoValueFast(3,"spsStationName");
      dto.setDtoValueFast(4,"spsLoc");
      dto.setDtoValueFast(5,"");
      dto.setDtoValueFast(6,"spsEndDateTime");
      dto.setDtoValueFast(7,"spsPerfPhysicianName");
      dto.setDtoValueFast(8,"spsDesc");
      dto.setDtoValueFast(9,"spsID");
      dto.setDtoValueFast(10,"spsStatus");
      dto.setDtoValueFast(11,"spsComments");
      dto.setDtoValueFast(12,"modality");
      dto.setDtoValueFast(13,"reqConAgent");
      dto.setDtoValueFast(14,"preMedication");
    }


    /**
     * Also stores the new DTO in the inherited dto field, replacing whatever it held before.
     */
    public DtoBase getNewDto()throws Exception{
      dto = new SpsDto();
      return dto;
    }

    // easy use insert()
    public void insert(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception{
      // Starts an empty reference map for this one call tree. Each handle on the path puts its
      // written DTO into it by name, so DTOs written later in the same cascade can find their
      // parent.
      _insert(dbconn,dto,dtoHandles,baseHandles,new HashMap());
    }

    // easy use insertOrUpdate()
    public void insertOrUpdate(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception{
      // Same as insert: a fresh map per top-level call, so parents from an earlier, unrelated call
      // are never picked up.
      _insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new HashMap());
    }


    @Override
    public void _insert(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map)throws Exception{

      SpsDto dto = (SpsDto)dtoB;

      // Writes this row only while its id is still pending. A caller that leaves 38 out still gets
      // the cascade to children and Rp below.
      if(dtoHandles.contains(38)){
        long stop = System.currentTimeMillis();
        fine("Start SQL-_insert at:SpsDto");
        // check primary... if for SpsDto   for (38)
        for(int i=0;i<pKIndexes.length;i++){
          // Any primary key slot (here only slot 0) that is null gets a new GUID; a slot already
          // set keeps its value.
          if(dto.getDtoValue(pKIndexes[i]) == null){
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
            dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
          }
        }

       // check foreign... if for SpsDto   for (38)
        for(int i=0;i<vecForeign.size();i++){
          ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          if(dto.getDtoValue(foreignHolder.getMyIndex()) == null){
            fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
            fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
            // The map is tried first, keyed by the holder's DTO name (RpDto here). Only if no
            // RpDto was written earlier in this call tree is the DTO's own parent link asked,
            // through the holder's dictionary index.
            DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
            if(parent == null){
              fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
              parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
            }
            // A missing parent, or a parent whose key slot is null, stops with an exception before
            // any SQL runs for this row.
            if(parent == null)
              throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
            Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
            if(objForeign == null)
              throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
              dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
          }
        }

        // Reset the modified flags of all fields
        dto.setAllModifiedFields(false);

        // Registers this DTO under SpsDto before the cascade, so handles called below with the
        // same map can find it as their parent.
        map.put("SpsDto",dto);
        // *******************Start SQL
        PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());

        // *******************Execute SQL
        dbconn.executeInsertUpdate(sql);
        // Because 38 is removed before the children's clones are made, no handle further down this
        // cascade writes this row a second time.
        dtoHandles.remove(38);   // remove this handle
        fine("SQL-Execute: SpsDto._insert in > "+(System.currentTimeMillis()-stop));
      }
      // Example: with dtoHandles {38, 39, 34}, this row is inserted and 38 removed. Each physician
      // is then passed a clone holding {39, 34}, and, if the Rp link is set, the RpDto handle gets
      // a clone too. Protocols are skipped because 40 is absent.
      if(dtoHandles.contains(39)){
        for(Iterator It = dto.getSpsPhysician().iterator();It.hasNext();){
          SpsPhysicianDto obj = (SpsPhysicianDto)It.next();
          // The handle is taken from baseHandles at the position of the id inside dtoHandles, so
          // the two must stay aligned. Each child gets its own clone, so ids one child removes do
          // not hide a handle from the next sibling.
          baseHandles[dtoHandles.indexOf(39)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
        }
      }
      if(dtoHandles.contains(40)){
        for(Iterator It = dto.getSpsProt().iterator();It.hasNext();){
          SpsProtDto obj = (SpsProtDto)It.next();
          baseHandles[dtoHandles.indexOf(40)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
        }
      }
      // The RpDto is cascaded only after this row is written, so any key copied into slot 1 above
      // had to be present in that RpDto's values already.
      if(dto.getRp() != null){
        if(dtoHandles.contains(34)){
          baseHandles[dtoHandles.indexOf(34)]._insert(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles,map);
        }
      }
    }

    @Override
    public void _insertOrUpdate(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map)throws Exception{
      SpsDto dto = (SpsDto)dtoB;

      if(dtoHandles.contains(38)){
        long stop = System.currentTimeMillis();

        // Starts as an update. A primary key that is null or still holds a PreferedInsertPkValue
        // marks the row as new and switches to insert.
        boolean isUpdate = true;
        fine("Start SQL-_insertOrUpdate at:SpsDto");
        // check primary... if for SpsDto   for (38)
        for(int i=0;i<pKIndexes.length;i++){
          Object pkObj = dto.getDtoValue(pKIndexes[i]);
          if(pkObj == null || pkObj instanceof PreferedInsertPkValue){
            if(pkObj == null){ // if nothing was found create one
              fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
              dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
            }else{ // use the preferred pk value
              fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
              // The PreferedInsertPkValue placeholder is swapped for the key it carries via
              // getPkFor, which lets a caller choose the key of a new row.
              dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor());
            }
            isUpdate = false;
          }
        }

       // check foreign... if for SpsDto   for (38)
        for(int i=0;i<vecForeign.size();i++){
          ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          if(dto.getDtoValue(foreignHolder.getMyIndex()) == null){
            fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
            fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
            DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
            if(parent == null){
              fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
              parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
            }
            if(parent == null)
              throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
            Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
            if(objForeign == null)
              throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
              dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
          }
        }
        // Registered before either branch, so children can use this DTO as parent after an insert,
        // an update or a skipped update alike.
        map.put("SpsDto",dto);
        if(isUpdate){ // update
          // An update runs only when the key check passes and some field has changed. The
          // modified-field list goes to createUpdateSql along with all values.
          if(areKeysNotNull(dto.getValues(),"SpsDto") && dto.isDtoModified()){
            // *******************Start SQL
            PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
            // *****************Execute SQL
            dbconn.executeInsertUpdate(sql);
            dtoHandles.remove(38);   // remove this handle
          }else{
            fine("No SpsDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
            // A skipped update still removes 38, so this row is not tried again further down the
            // cascade.
            dtoHandles.remove(38);   // remove this handle
          }
        }else{ // insert

          // Reset the modified flags of all fields
          dto.setAllModifiedFields(false);

          // *******************Start SQL
          PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
          // *****************Execute SQL
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(38);   // remove this handle
        }
        fine("SQL-Execute: SpsDto._insertOrUpdate in > "+(System.currentTimeMillis()-stop));
      }
      // The cascade runs whether this row was inserted, updated or skipped. Each child decides for
      // itself using the same map.
      if(dtoHandles.contains(39)){
        for(Iterator It = dto.getSpsPhysician().iterator();It.hasNext();){
          SpsPhysicianDto obj = (SpsPhysicianDto)It.next();
          baseHandles[dtoHandles.indexOf(39)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
        }
      }
      if(dtoHandles.contains(40)){
        for(Iterator It = dto.getSpsProt().iterator();It.hasNext();){
          SpsProtDto obj = (SpsProtDto)It.next();
          baseHandles[dtoHandles.indexOf(40)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
        }
      }
      if(dto.getRp() != null){
        if(dtoHandles.contains(34))
          baseHandles[dtoHandles.indexOf(34)]._insertOrUpdate(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles,map);
      }
    }

    @Override
    public void updateWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception{
      SpsDto dto = (SpsDto)dtoB;
      if(dtoHandles.contains(38)){
        long stop = System.currentTimeMillis();
        fine("Start SQL-updateWithPk at:SpsDto");

        // Unlike _insertOrUpdate, no key is generated here. A null primary key or an unmodified
        // DTO means nothing is written for this row, though the children are still visited below.
        if(arePrimaryKeysNotNull(dto.getValues(),"SpsDto") && dto.isDtoModified()){
          // *******************Start SQL
          PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
          // *******************Execute SQL
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(38);   // remove this handle
          fine("SQL-Execute: SpsDto.updateWithPk in > "+(System.currentTimeMillis()-stop));
        }else{
          fine("No SpsDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(38);   // remove this handle
        }
      }

      if(dtoHandles.contains(39)){
        for(Iterator It = dto.getSpsPhysician().iterator();It.hasNext();){
          SpsPhysicianDto obj = (SpsPhysicianDto)It.next();
          baseHandles[dtoHandles.indexOf(39)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
        }
      }

      if(dtoHandles.contains(40)){
        for(Iterator It = dto.getSpsProt().iterator();It.hasNext();){
          SpsProtDto obj = (SpsProtDto)It.next();
          baseHandles[dtoHandles.indexOf(40)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
        }
      }

      if(dto.getRp() != null){
        if(dtoHandles.contains(34))
          baseHandles[dtoHandles.indexOf(34)].updateWithPk(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles);
      }
    }



    @Override
    public void deleteWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception{
      SpsDto dto = (SpsDto)dtoB;

      if(dtoHandles.contains(38)){
        long stop = System.currentTimeMillis();
        fine("Start SQL-deleteWithPk at:SpsDto");

        // A null primary key skips the DELETE for this row only; the physician, protocol and Rp
        // cascades below still run.
        if(!arePrimaryKeysNotNull(dto.getValues(),"SpsDto")){
          fine("No SpsDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(38);   // remove this handle
        }else {
          // *******************Start SQL
          PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
          // *******************Execute SQL
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(38);   // remove this handle
          fine("SQL-Execute: SpsDto.deleteWithPk in > "+(System.currentTimeMillis()-stop));
        }
      }

      // Children get their DELETE only after this row's own DELETE has run. The Rp reference is
      // also deleted when 34 is in the list.
      if(dtoHandles.contains(39)){
        for(Iterator It = dto.getSpsPhysician().iterator();It.hasNext();){
          SpsPhysicianDto obj = (SpsPhysicianDto)It.next();
          baseHandles[dtoHandles.indexOf(39)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
        }
      }
      if(dtoHandles.contains(40)){
        for(Iterator It = dto.getSpsProt().iterator();It.hasNext();){
          SpsProtDto obj = (SpsProtDto)It.next();
          baseHandles[dtoHandles.indexOf(40)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
        }
      }
      if(dto.getRp() != null){
        if(dtoHandles.contains(34))
          baseHandles[dtoHandles.indexOf(34)].deleteWithPk(dbconn,dto.getRp(),dtoHandles.cloneMe(),baseHandles);
      }
    }


    /**
     * Fills this DTO with defaults and creates one default physician, one protocol and one RpDto,
     * each filled through its own handle, with vec as the list of type names already visited. Each
     * name is added before recursing, so a nested fill that leads back to one of these types finds
     * its name and stops. Starting from an empty vec, both SpsDto and SpsPhysicianDto are listed
     * before the physician's own fill runs.
     */
    public void fillAllDefault(SpsDto dto,Vector vec)throws Exception{
      setDtoDefValues(dto);
      // Added without a contains check, so a caller that already listed SpsDto ends up with it
      // twice. The checks below only use contains, so a duplicate changes nothing there.
      vec.add("SpsDto");
      if(!vec.contains("SpsPhysicianDto")){
        SpsPhysicianDtoHandle SpsPhysicianHandle = new SpsPhysicianDtoHandle();
        SpsPhysicianDto SpsPhysicianDto = new SpsPhysicianDto();
        vec.addElement("SpsPhysicianDto");
        SpsPhysicianHandle.fillAllDefault(SpsPhysicianDto,vec);
        dto.addSpsPhysician(SpsPhysicianDto);
      }
      if(!vec.contains("SpsProtDto")){
        SpsProtDtoHandle SpsProtHandle = new SpsProtDtoHandle();
        SpsProtDto SpsProtDto = new SpsProtDto();
        vec.addElement("SpsProtDto");
        SpsProtHandle.fillAllDefault(SpsProtDto,vec);
        dto.addSpsProt(SpsProtDto);
      }
      // When RpDto is already listed in vec, setRp is not called and the rp slot keeps whatever it
      // held.
      if(!vec.contains("RpDto")){
        RpDtoHandle rpHandle = new RpDtoHandle();
        RpDto rpDto = new RpDto();
        vec.addElement("RpDto");
        rpHandle.fillAllDefault(rpDto,vec);
        dto.setRp(rpDto);
      }
    }
}
