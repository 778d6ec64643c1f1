/*
 * Writes an RpDto and its related DTOs to the database through JDBC, walking the relations by
 * number. The constructor describes the RP table's fields to the base handle, and it registers the
 * Pk primary key and the isrPk foreign key (which refers to IsrDto.Pk) in the shared DtoKeyHolder
 * singleton. Each write method first handles the RP row when 34 is in vecDtoHandles and then
 * removes 34. It then hands a copy of the remaining numbers to the handle for each related list
 * (37, 35, 36, 38, 42) and for the single isr object (32). _insert and _insertOrUpdate share a map
 * from DTO name to DTO, which lets a child fill a null foreign key from the parent written before
 * it.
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
import com.melvitro.dto.isr.IsrDto;
import com.melvitro.dto.isr.IsrDtoHandle;
import com.melvitro.dto.pps.PpsDto;
import com.melvitro.dto.pps.PpsDtoHandle;
import com.melvitro.dto.sps.SpsDto;
import com.melvitro.dto.sps.SpsDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Handle for the RP table. Every write method follows the same shape: act on the RP row when 34 is
 * present, then delegate to the handles found in vecAllDtoHandles.
 */
public class RpDtoHandle extends DTOBaseHandle
{

/**
 * Returns a new handle of this same kind, so the constructor's key registration runs again on each
 * call.
 */
public DTOBaseHandle getNewHandle()
{
	return new RpDtoHandle();
}


public RpDtoHandle()
{
  // Passes the DTO name, package, table name "RP", a description and 34 to the base handle. Field
  // defs with an empty column name and a list or DTO type describe relations, and their 37, 35,
  // 36, 38, 42 and 32 match the numbers the write methods check. The nested defs under sps and pps
  // describe their rp back-reference with 34. Field 0 (Pk) is the only entry whose key flag is
  // true.
  super("RpDto", "com.melvitro.dto.rp", "RP", "****** Desc 111 ******",
        34,
        new Object[] {
        		new DTOFieldDef ("Pk","RP_PK","java.lang.String","char",32,0,"","",true,"", "desc","", false, 1, "RP", -1, 1, 0,null),
        		new DTOFieldDef ("isrPk","RP_IPK","java.lang.String","char",32,1,"","",false,"IsrDto.Pk", "desc","", true, 1, "RP", -1, 1, 4,null), 
new DTOFieldDef ("RpID","RP_RP1","java.lang.String","varchar",64,2,"","0040,1001,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("ReasonForRP","RP_RP2","java.lang.String","varchar",64,3,"","0040,1002,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("RPComments","RP_RP3","java.lang.String","varchar",64,4,"","0040,1400,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("StyInstUID","RP_RP5","java.lang.String","varchar",64,5,"","0020,000D,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("ReqProcDesc","RP_RP9","java.lang.String","varchar",64,6,"","0032,1060,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("ReqProcPrio","RP_RP10","java.lang.String","varchar",64,7,"","0040,1003,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("PatTransport","RP_RP11","java.lang.String","varchar",64,8,"","0040,1004,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("RpLoc","RP_RP12","java.lang.String","varchar",64,9,"","0040,1005,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("ConfidentialityCode","RP_RP13","java.lang.String","varchar",64,10,"","0040,1008,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("ReportPrio","RP_RP14","java.lang.String","varchar",64,11,"","0040,1009,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("RecipientsOfResults","RP_RP15","java.lang.String","varchar",64,12,"","0040,1010,",false,"", "desc","", false, 1, "RP", -1, 1, 0,null), new DTOFieldDef ("RpPhysician","","java.util.ArrayList","",0,13,"","",false,"", "RecipientsOfResultsIDSeq","com.melvitro.dto.rp.RpPhysicianDto", false, 8, "RP", 37, 1, 3,null), new DTOFieldDef ("RpCode","","java.util.ArrayList","",0,14,"","",false,"", "","com.melvitro.dto.rp.RpCodeDto", false, 8, "RP", 35, 1, 3,null), new DTOFieldDef ("RpRefStudySeqDto","","java.util.ArrayList","",0,15, "","",false, "", "","com.melvitro.dto.rp.RpRefStudySeqDto", false, 8, "RP", 36, 1, 3,null), 
new DTOFieldDef ("sps", "", "java.util.ArrayList", "", 0,16, "", "", false, "","", "com.melvitro.dto.sps.SpsDto", false, 8, "RP", 38, 1, 3, 
new DTOFieldDef ("rp", "", "com.melvitro.dto.rp.RpDto", "", 0,17, "", "", false, "","", "com.melvitro.dto.rp.RpDto", false, 7, "SPS", 34, 1, 3,null )), 
new DTOFieldDef ("pps", "", "java.util.ArrayList", "", 0,17, "", "", false, "","", "com.melvitro.dto.pps.PpsDto", false, 8, "RP", 42, 1, 3, 
new DTOFieldDef ("rp", "", "com.melvitro.dto.rp.RpDto", "", 0,13, "", "", false, "","", "com.melvitro.dto.rp.RpDto", false, 7, "PPS", 34, 1, 3,null )), 
new DTOFieldDef ("isr", "", "com.melvitro.dto.isr.IsrDto", "", 0,18, "", "", false, "","", "com.melvitro.dto.isr.IsrDto", false, 7, "RP", 32, 1, 3,null ),         }, 
        new int[] {
        			0});
// The "1IsrDto0" entry in mapEquals keeps this IsrDto ForeignHolder from being added a second time
// while that key is present. The holder is what the foreign-key loops in _insert and
// _insertOrUpdate iterate over.
if(!mapEquals.containsKey("1IsrDto0")) { vecForeign.addElement(new ForeignHolder("IsrDto",0,1, 32)); mapEquals.put("1IsrDto0", ""); } 
// Registers keys on every construction. The registration is also repeated after deserialization,
// through readObject.
initDtoKeyHolder();
}

static public void initDtoKeyHolder()
{
   // Adds Pk as RpDto's primary key and isrPk as its foreign key to the singleton. If no parent
   // mapping exists yet for "IsrDto.Pk", it calls IsrDtoHandle.initDtoKeyHolder so that the
   // referenced parent key is registered too.
   DtoKeyHolder.getInstance().addPrimary("RpDto", new DTOFieldDef ("Pk","RP_PK","java.lang.String","char",32,0,"","",true,"", "desc","", false, 1, "RP", -1, 1, 0,null));DtoKeyHolder.getInstance().addForeign("RpDto", new DTOFieldDef ("isrPk","RP_IPK","java.lang.String","char",32,1,"","",false,"IsrDto.Pk", "desc","", true, 1, "RP", -1, 1, 4,null));  if( DtoKeyHolder.getInstance().getMapParentForeign("IsrDto.Pk") == null) { IsrDtoHandle.initDtoKeyHolder(); }  
}


/**
 * Java serialization calls this instead of the constructor when a handle is read back, so the
 * singleton key registry is refilled for the deserialized handle.
 */
private void readObject(ObjectInputStream in
  )throws IOException, ClassNotFoundException
{
    initDtoKeyHolder();
}

static public void setDtoDefValues(RpDto dto)
 throws Exception
{
// Slot 0 (Pk) gets a freshly generated GUID, so each default-filled RpDto has its own primary key.
dto.setDtoValueFast(0, Utilities.generateGUID(new Object() ));
// Slot 1 (isrPk) is left null so that _insert or _insertOrUpdate resolve it from the IsrDto
// parent. Slots 2 to 12 receive placeholder strings that spell the field name with a lower-case
// first letter, for example ReasonForRP becomes "reasonForRP".
dto.setDtoValueFast(1, null );      dto.setDtoValueFast(2, "rpID");      dto.setDtoValueFast(3, "reasonForRP");      dto.setDtoValueFast(4, "rPComments");      dto.setDtoValueFast(5, "styInstUID");      dto.setDtoValueFast(6, "reqProcDesc");      dto.setDtoValueFast(7, "reqProcPrio");      dto.setDtoValueFast(8, "patTransport");      dto.setDtoValueFast(9, "rpLoc");      dto.setDtoValueFast(10, "confidentialityCode");      dto.setDtoValueFast(11, "reportPrio");      dto.setDtoValueFast(12, "recipientsOfResults");   
}

public DtoBase getNewDto()
  throws Exception
{
// The new DTO is stored in the inherited dto field as well as returned.
dto = new RpDto();
return dto;
}


public void insert(
  DBConnect dbconn,
  DtoBase dto,
  FastVecInt vecDtoHandles,
  DTOBaseHandle vecAllDtoHandles[]
  ) throws Exception
{
  // A fresh map for each top-level call. The recursive _insert calls below share it, so every DTO
  // written in this pass can serve as a parent for the DTOs written after it.
  HashMap map = new HashMap();
  _insert(dbconn, dto,
        vecDtoHandles,
        vecAllDtoHandles,
        map);
}

public void insertOrUpdate(
  DBConnect dbconn,
  DtoBase dto,
  FastVecInt vecDtoHandles,
  DTOBaseHandle vecAllDtoHandles[]
  ) throws Exception
{
  // Same role as in insert: one map shared by the whole recursive _insertOrUpdate pass.
  HashMap map = new HashMap();
  _insertOrUpdate(dbconn, dto,
        vecDtoHandles,
        vecAllDtoHandles,
        map);
}


public void _insert(
  DBConnect dbconn,
  DtoBase dtoB,
  FastVecInt vecDtoHandles,
  DTOBaseHandle vecAllDtoHandles[],
  HashMap map
  )throws Exception
{
  RpDto dto = (RpDto) dtoB;

  // When 34 is absent, the RP row is skipped (already written earlier in this pass, or not
  // requested), but the related lists below are still visited.
  if(vecDtoHandles.contains(34))
  {
    long watch = System.currentTimeMillis();
    fine("Start SQL-_insert at:RpDto");
    // Any null primary key gets a GUID before the insert. The log message prints the loop counter
    // i, not the field index pKIndexes[i].
    for(int i = 0;i < pKIndexes.length;i++)
    {
      if(dto.getDtoValue(pKIndexes[i]) == null)
      {
        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
        dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
      }
    }
    // Only null foreign keys are filled. A value already set on the DTO is kept even if it differs
    // from the parent's key.
    for(int i = 0;i < vecForeign.size();i++)
    {
      ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
      if(dto.getDtoValue(foreignHolder.getMyIndex()) == null)
      {
        fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
        fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" +
            foreignHolder.getParentIndex());
        // The parent is looked up first in the shared map by DTO name ("IsrDto"), and otherwise
        // through the DTO's own parent link by the holder's dictionary index. If neither finds
        // one, an exception is thrown.
        DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
        if(parent == null)
        {
          fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" +
              foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
          parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
        }
        if(parent == null)
          throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
        // The parent's value at the holder's parent index becomes this DTO's foreign key. A parent
        // whose key is still null is rejected by the throw that follows.
        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
        if(objForeign == null)
          throw new Exception(
              "ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" +
              foreignHolder.getParentIndex() + " for this ForeignKey is empty");
        dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
      }
    }
    // Clears the modified flags before the row is written, so changes tracked up to now no longer
    // count as pending for a later update.
    dto.setAllModifiedFields(false);
    // Registered before the child lists run, so a child whose foreign key points at RpDto finds
    // this object. A later RpDto written in the same pass replaces this entry.
    map.put("RpDto", dto);
    PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
    dbconn.executeInsertUpdate(sql);
    // Removing 34 before the copies below are made means every handle called from here sees 34 as
    // absent and does not write this RP row a second time.
    vecDtoHandles.remove(34);
    fine("SQL-Execute: RpDto._insert" + " in > " + (System.currentTimeMillis() - watch));
  }
  
    
    // RpPhysician list. For example, if vecDtoHandles is now {37, 32}, each physician goes to the
    // handle at position indexOf(37) together with its own copy {37, 32}.
    if(vecDtoHandles.contains(37)) 
    { 
      
      // An empty list produces no calls.
      Iterator tmpIT1 = dto.getRpPhysician().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpPhysicianDto tmpObj2 = (RpPhysicianDto) tmpIT1.next(); 
         // Each child gets its own cloneMe copy, so numbers removed while handling one child do
         // not disappear for the next sibling.
         vecAllDtoHandles[vecDtoHandles.indexOf(37)]._insert(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    // RpCode list, handled the same way under number 35.
    if(vecDtoHandles.contains(35)) 
    { 
      
      Iterator tmpIT1 = dto.getRpCode().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpCodeDto tmpObj2 = (RpCodeDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(35)]._insert(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    // RpRefStudySeqDto list, number 36.
    if(vecDtoHandles.contains(36)) 
    { 
      
      Iterator tmpIT1 = dto.getRpRefStudySeqDto().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpRefStudySeqDto tmpObj2 = (RpRefStudySeqDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(36)]._insert(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    // Sps list, number 38. Because 34 was removed above, the copies passed here no longer contain
    // it.
    if(vecDtoHandles.contains(38)) 
    { 
      
      Iterator tmpIT1 = dto.getSps().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        SpsDto tmpObj2 = (SpsDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(38)]._insert(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    // Pps list, number 42.
    if(vecDtoHandles.contains(42)) 
    { 
      
      Iterator tmpIT1 = dto.getPps().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        PpsDto tmpObj2 = (PpsDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(42)]._insert(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
  // The isr relation is a single object rather than a list, so it is skipped when null. It is
  // processed after all five lists.
  if (  dto.getIsr() != null && vecDtoHandles.contains(32)) 
  { 
     vecAllDtoHandles[vecDtoHandles.indexOf(32)]._insert(dbconn, dto.getIsr(), vecDtoHandles
        .cloneMe(), vecAllDtoHandles, map); 
  } 
  
}


public void _insertOrUpdate(
  DBConnect dbconn,
  DtoBase dtoB,
  FastVecInt vecDtoHandles,
  DTOBaseHandle vecAllDtoHandles[],
  HashMap map
  )throws Exception
{
  RpDto dto = (RpDto) dtoB;

  if(vecDtoHandles.contains(34))
  {
    long watch = System.currentTimeMillis();
    // Starts as an update and becomes an insert as soon as any primary key has to be supplied.
    boolean isUpdate = true;
    fine("Start SQL-_insertOrUpdate at:RpDto");
    for(int i = 0;i < pKIndexes.length;i++)
    {
      Object pkObj = dto.getDtoValue(pKIndexes[i]);
      // A null key or a PreferedInsertPkValue marker both force an INSERT. For example, Pk "abc"
      // stays an update, while Pk null gets a GUID and leads to an insert.
      if(pkObj == null || pkObj instanceof PreferedInsertPkValue)
      {
        if(pkObj == null)
        {
          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
          dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
        }
        else
        {
          fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
          // The marker object is replaced by the key it carries (getPkFor), so the stored row uses
          // that key instead of a generated GUID.
          dto.setDtoValueFast(pKIndexes[i], ( (PreferedInsertPkValue)pkObj).getPkFor());
        }  
        isUpdate = false;
      }
    }  
    for(int i = 0;i < vecForeign.size();i++)
    {
      ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
      if(dto.getDtoValue(foreignHolder.getMyIndex()) == null)
      {
        fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
        fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" +
            foreignHolder.getParentIndex());
        DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
        if(parent == null)
        {
          fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" +
              foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
          parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
        }
        if(parent == null)
          throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
        Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
        if(objForeign == null)
          throw new Exception(
              "ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" +
              foreignHolder.getParentIndex() + " for this ForeignKey is empty");
        dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
      }
    }
    // Registered in the map on both the update and the insert path, so children can resolve their
    // foreign keys in either case.
    map.put("RpDto", dto);
    if(isUpdate)
    {
      // The UPDATE runs only when areKeysNotNull holds and the DTO reports a modification. It
      // writes the fields listed by getAllModifiedFields, and this branch does not reset the
      // modified flags.
      if(areKeysNotNull(dto.getValues(),"RpDto") && dto.isDtoModified())
      {
        PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
        dbconn.executeInsertUpdate(sql);
        vecDtoHandles.remove(34);
      }
      else
      {
        fine("No RpDto.update"+"   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        // Even without an UPDATE, 34 is removed, so the handles called below still treat the RP
        // row as handled.
        vecDtoHandles.remove(34);
      }
    }
    else
    {
      // Insert path: the same flag reset and INSERT as in _insert.
      dto.setAllModifiedFields(false);
      PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
      dbconn.executeInsertUpdate(sql);
      vecDtoHandles.remove(34);
    }
    fine("SQL-Execute: RpDto._insertOrUpdate" + " in > " + (System.currentTimeMillis() - watch));
  }
  
    
    // The related lists and isr are visited exactly as in _insert, but through _insertOrUpdate and
    // with the same shared map.
    if(vecDtoHandles.contains(37)) 
    { 
      
      Iterator tmpIT1 = dto.getRpPhysician().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpPhysicianDto tmpObj2 = (RpPhysicianDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(37)]._insertOrUpdate(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    if(vecDtoHandles.contains(35)) 
    { 
      
      Iterator tmpIT1 = dto.getRpCode().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpCodeDto tmpObj2 = (RpCodeDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(35)]._insertOrUpdate(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    if(vecDtoHandles.contains(36)) 
    { 
      
      Iterator tmpIT1 = dto.getRpRefStudySeqDto().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpRefStudySeqDto tmpObj2 = (RpRefStudySeqDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(36)]._insertOrUpdate(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    if(vecDtoHandles.contains(38)) 
    { 
      
      Iterator tmpIT1 = dto.getSps().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        SpsDto tmpObj2 = (SpsDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(38)]._insertOrUpdate(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
    if(vecDtoHandles.contains(42)) 
    { 
      
      Iterator tmpIT1 = dto.getPps().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        PpsDto tmpObj2 = (PpsDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(42)]._insertOrUpdate(dbconn, tmpObj2, vecDtoHandles
                .cloneMe(), vecAllDtoHandles, map); 

         
      } 
    } 
  
 
  if (  dto.getIsr() != null && vecDtoHandles.contains(32)) 
  { 
    vecAllDtoHandles[vecDtoHandles.indexOf(32)]._insertOrUpdate(dbconn, 
                   dto.getIsr(), vecDtoHandles.cloneMe(), vecAllDtoHandles, map); 
  } 
  
}

public void updateWithPk(
  DBConnect dbconn,
  DtoBase dtoB,
  FastVecInt vecDtoHandles,
  DTOBaseHandle vecAllDtoHandles[]
  ) throws Exception
{
  RpDto dto = (RpDto)dtoB;

  // No keys are generated and no foreign keys are resolved here. The row must already carry its
  // keys.
  if(vecDtoHandles.contains(34))
  {
    long watch = System.currentTimeMillis();
    fine("Start SQL-updateWithPk at:RpDto");
    // The check uses arePrimaryKeysNotNull, unlike the areKeysNotNull check in _insertOrUpdate. An
    // unmodified DTO issues no statement.
    if(arePrimaryKeysNotNull(dto.getValues(),"RpDto") && dto.isDtoModified())
    {
      PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
      dbconn.executeInsertUpdate(sql);
      vecDtoHandles.remove(34);
      fine("SQL-Execute: RpDto.updateWithPk" + " in > " + (System.currentTimeMillis() - watch));
    }
    else
    {
      fine("No RpDto.updateWithPk" + "   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
      // 34 is removed on both outcomes, so handles called below do not revisit this row.
      vecDtoHandles.remove(34);
    }
  }
  

   // Children are updated with copies of vecDtoHandles, and no map is involved.
   if(vecDtoHandles.contains(37)) 
   { 
     
     Iterator tmpIT1 = dto.getRpPhysician().iterator(); 
     while(tmpIT1.hasNext()) 
     { 
       RpPhysicianDto tmpObj2 = (RpPhysicianDto) tmpIT1.next(); 
        vecAllDtoHandles[vecDtoHandles.indexOf(37)].updateWithPk(dbconn, tmpObj2, 
                                                                   vecDtoHandles.cloneMe(), vecAllDtoHandles); 
   
        
     } 
   } 
 

   if(vecDtoHandles.contains(35)) 
   { 
     
     Iterator tmpIT1 = dto.getRpCode().iterator(); 
     while(tmpIT1.hasNext()) 
     { 
       RpCodeDto tmpObj2 = (RpCodeDto) tmpIT1.next(); 
        vecAllDtoHandles[vecDtoHandles.indexOf(35)].updateWithPk(dbconn, tmpObj2, 
                                                                   vecDtoHandles.cloneMe(), vecAllDtoHandles); 
   
        
     } 
   } 
 

   if(vecDtoHandles.contains(36)) 
   { 
     
     Iterator tmpIT1 = dto.getRpRefStudySeqDto().iterator(); 
     while(tmpIT1.hasNext()) 
     { 
       RpRefStudySeqDto tmpObj2 = (RpRefStudySeqDto) tmpIT1.next(); 
        vecAllDtoHandles[vecDtoHandles.indexOf(36)].updateWithPk(dbconn, tmpObj2, 
                                                                   vecDtoHandles.cloneMe(), vecAllDtoHandles); 
   
        
     } 
   } 
 

   if(vecDtoHandles.contains(38)) 
   { 
     
     Iterator tmpIT1 = dto.getSps().iterator(); 
     while(tmpIT1.hasNext()) 
     { 
       SpsDto tmpObj2 = (SpsDto) tmpIT1.next(); 
        vecAllDtoHandles[vecDtoHandles.indexOf(38)].updateWithPk(dbconn, tmpObj2, 
                                                                   vecDtoHandles.cloneMe(), vecAllDtoHandles); 
   
        
     } 
   } 
 

   if(vecDtoHandles.contains(42)) 
   { 
     
     Iterator tmpIT1 = dto.getPps().iterator(); 
     while(tmpIT1.hasNext()) 
     { 
       PpsDto tmpObj2 = (PpsDto) tmpIT1.next(); 
        vecAllDtoHandles[vecDtoHandles.indexOf(42)].updateWithPk(dbconn, tmpObj2, 
                                                                   vecDtoHandles.cloneMe(), vecAllDtoHandles); 
   
        
     } 
   } 
 


 if (dto.getIsr() != null && vecDtoHandles.contains(32)) 
 { 
   vecAllDtoHandles[vecDtoHandles.indexOf(32)].updateWithPk(dbconn, 
               dto.getIsr(), vecDtoHandles.cloneMe(), vecAllDtoHandles); 
 } 
 

}

public void deleteWithPk(
  DBConnect dbconn,
  DtoBase dtoB,
  FastVecInt vecDtoHandles,
  DTOBaseHandle vecAllDtoHandles[]
  ) throws Exception
{
  RpDto dto = (RpDto) dtoB;

  if(vecDtoHandles.contains(34))
  {
    long watch = System.currentTimeMillis();
    fine("Start SQL-deleteWithPk at:RpDto");
    // A DTO with a null primary key issues no DELETE, but its related lists are still visited
    // below.
    if(!arePrimaryKeysNotNull(dto.getValues(),"RpDto"))
    {
      fine("No RpDto.deleteWithPk" + " Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
      vecDtoHandles.remove(34);
    }
    else
    {
      // The RP row's delete statement runs before any child handle is called.
      PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
      dbconn.executeInsertUpdate(sql);
      vecDtoHandles.remove(34);
      fine("SQL-Execute: RpDto.deleteWithPk" + " in > " + (System.currentTimeMillis() - watch));
    }
  }
  
  

    // The children's deletes come after the RP row, each child with its own copy of the remaining
    // numbers.
    if(vecDtoHandles.contains(37)) 
    { 
      
      Iterator tmpIT1 = dto.getRpPhysician().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpPhysicianDto tmpObj2 = (RpPhysicianDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(37)].deleteWithPk(dbconn, tmpObj2, 
                                                                    vecDtoHandles.cloneMe(), vecAllDtoHandles); 
    
      } 
    } 
  

    if(vecDtoHandles.contains(35)) 
    { 
      
      Iterator tmpIT1 = dto.getRpCode().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpCodeDto tmpObj2 = (RpCodeDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(35)].deleteWithPk(dbconn, tmpObj2, 
                                                                    vecDtoHandles.cloneMe(), vecAllDtoHandles); 
    
      } 
    } 
  

    if(vecDtoHandles.contains(36)) 
    { 
      
      Iterator tmpIT1 = dto.getRpRefStudySeqDto().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        RpRefStudySeqDto tmpObj2 = (RpRefStudySeqDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(36)].deleteWithPk(dbconn, tmpObj2, 
                                                                    vecDtoHandles.cloneMe(), vecAllDtoHandles); 
    
      } 
    } 
  

    if(vecDtoHandles.contains(38)) 
    { 
      
      Iterator tmpIT1 = dto.getSps().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        SpsDto tmpObj2 = (SpsDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(38)].deleteWithPk(dbconn, tmpObj2, 
                                                                    vecDtoHandles.cloneMe(), vecAllDtoHandles); 
    
      } 
    } 
  

    if(vecDtoHandles.contains(42)) 
    { 
      
      Iterator tmpIT1 = dto.getPps().iterator(); 
      while(tmpIT1.hasNext()) 
      { 
        PpsDto tmpObj2 = (PpsDto) tmpIT1.next(); 
         vecAllDtoHandles[vecDtoHandles.indexOf(42)].deleteWithPk(dbconn, tmpObj2, 
                                                                    vecDtoHandles.cloneMe(), vecAllDtoHandles); 
    
      } 
    } 
  

  if (dto.getIsr() != null && vecDtoHandles.contains(32)) 
  { 
    vecAllDtoHandles[vecDtoHandles.indexOf(32)].deleteWithPk(dbconn, 
            dto.getIsr(), vecDtoHandles.cloneMe(), vecAllDtoHandles); 
  } 
  
}



/** 
 * Sets the default values of the given dto and adds a default-filled sub Dto 
 * for every related Dto whose name is not yet contained in vec. 
 * 
 * @param dto RpDto The dto to fill. 
 * @param vec Vector Names of the Dtos already filled; each filled Dto adds its name. 
 * @throws Exception 
 */ 
public void fillAllDefault(RpDto dto, Vector vec) 
throws Exception 
{ 

  // This also gives the DTO a new GUID key and a null isrPk.
  setDtoDefValues(dto); 
  // add yourself 
  vec.add("RpDto"); 
  
  
  // vec acts as a visited set across the whole recursive fill. Each DTO type is filled at most
  // once, which stops the relations from looping back (for example, sps refers back to rp).
  if(!vec.contains("RpPhysicianDto")) 
  { 
    RpPhysicianDtoHandle RpPhysicianHandle = new RpPhysicianDtoHandle(); 
    RpPhysicianDto RpPhysicianDto1 = new RpPhysicianDto(); 
    // The name is added before the recursive fill, so that deeper fills already see it and skip
    // it.
    vec.addElement("RpPhysicianDto"); 
    RpPhysicianHandle.fillAllDefault(RpPhysicianDto1, vec); 
    // Each relation gets exactly one default child. Calling with an empty vec gives one
    // RpPhysician, RpCode, RpRefStudySeqDto, Sps and Pps entry and an isr, unless a deeper fill
    // has already claimed one of those names.
    dto.addRpPhysician(RpPhysicianDto1); 
  } 
  

  if(!vec.contains("RpCodeDto")) 
  { 
    RpCodeDtoHandle RpCodeHandle = new RpCodeDtoHandle(); 
    RpCodeDto RpCodeDto1 = new RpCodeDto(); 
    vec.addElement("RpCodeDto"); 
    RpCodeHandle.fillAllDefault(RpCodeDto1, vec); 
    dto.addRpCode(RpCodeDto1); 
  } 
  

  if(!vec.contains("RpRefStudySeqDto")) 
  { 
    RpRefStudySeqDtoHandle RpRefStudySeqDtoHandle1 = new RpRefStudySeqDtoHandle(); 
    RpRefStudySeqDto RpRefStudySeqDtoDto = new RpRefStudySeqDto(); 
    vec.addElement("RpRefStudySeqDto"); 
    RpRefStudySeqDtoHandle1.fillAllDefault(RpRefStudySeqDtoDto, vec); 
    dto.addRpRefStudySeqDto(RpRefStudySeqDtoDto); 
  } 
  

  if(!vec.contains("SpsDto")) 
  { 
    SpsDtoHandle spsHandle = new SpsDtoHandle(); 
    SpsDto spsDto = new SpsDto(); 
    vec.addElement("SpsDto"); 
    spsHandle.fillAllDefault(spsDto, vec); 
    // Unlike the lists above, Sps and Pps are added through addSp and addPp.
    dto.addSp(spsDto); 
  } 
  

  if(!vec.contains("PpsDto")) 
  { 
    PpsDtoHandle ppsHandle = new PpsDtoHandle(); 
    PpsDto ppsDto = new PpsDto(); 
    vec.addElement("PpsDto"); 
    ppsHandle.fillAllDefault(ppsDto, vec); 
    dto.addPp(ppsDto); 
  } 
  

  // IsrDto is skipped when it is already in vec, so a fill that started from the isr side does not
  // create a second IsrDto.
  if( !vec.contains("IsrDto") ) 
	{ 
		IsrDtoHandle isrHandle = new IsrDtoHandle(); 
		IsrDto isrDto = new IsrDto(); 
		vec.addElement("IsrDto"); 
		isrHandle.fillAllDefault(isrDto, vec); 
		// isr is a single reference, so it is set rather than added.
		dto.setIsr(isrDto); 
	} 
  
  
} 

}
