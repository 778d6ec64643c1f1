/*
 * Maps PpsCodeDto onto table PPSC and runs its SQL writes. The constructor passes seven column
 * definitions to DTOBaseHandle, with index 0 as the primary key. It adds one foreign link from
 * PpsPk to the PpsDto key and registers both keys in the DtoKeyHolder singleton. Every write
 * method acts only while dictionary index 41 is in dtoHandles and then removes it, so a DTO is
 * written at most once per pass. The insert paths share a map of already written DTOs keyed by
 * type name, so a child can copy its parent's key from it.
 */
package com.melvitro.dto.pps;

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

public class PpsCodeDtoHandle extends DTOBaseHandle {

  public DTOBaseHandle getNewHandle(){
    // Each call returns a new, separate handle.
    return new PpsCodeDtoHandle();
  }


  public PpsCodeDtoHandle() {
    // The definitions are listed by index 0 to 6, matching the constants in PpsCodeDto; PpsPk is
    // marked as a foreign key to PpsDto.Pk, and new int[]{0} makes Pk the only primary key.
    super("PpsCodeDto"/*name*/, "com.melvitro.dto.pps"/*pkg*/, "PPSC"/*tableName*/,"****** Desc 111 ******"/*desc*/, 41/*ddi*/, 
     new Object[]{
 new DTOFieldDef("Pk"/*name*/,"PPSC_PPK"/*fieldName*/,"java.lang.String"/*type_name*/,"char"/*type*/
    ,32/*size*/, 0/*index*/,"" /*helpText*/,"" /*valueList*/ 
    ,true/*isPrimaryKey*/, ""/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
    ,false/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,0/*guiType*/, null/*explodeElement*/)

    ,new DTOFieldDef("PpsPk"/*name*/,"PPSC_PP5"/*fieldName*/,"java.lang.String"/*type_name*/,"char"/*type*/
    ,32/*size*/, 1/*index*/,"" /*helpText*/,"" /*valueList*/ 
    ,false/*isPrimaryKey*/, "PpsDto.Pk"/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
    ,true/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,4/*guiType*/, null/*explodeElement*/)

    ,new DTOFieldDef("CodeValue"/*name*/,"PPSC_PP1"/*fieldName*/,"java.lang.String"/*type_name*/,"varchar"/*type*/
    ,128/*size*/, 2/*index*/,"" /*helpText*/,"8,100," /*valueList*/ 
    ,false/*isPrimaryKey*/, ""/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
    ,false/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,0/*guiType*/, null/*explodeElement*/)

    ,new DTOFieldDef("CodingSchemeDesignator"/*name*/,"PPSC_PP2"/*fieldName*/,"java.lang.String"/*type_name*/,"varchar"/*type*/
    ,128/*size*/, 3/*index*/,"" /*helpText*/,"8,102," /*valueList*/ 
    ,false/*isPrimaryKey*/, ""/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
    ,false/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,0/*guiType*/, null/*explodeElement*/)

    ,new DTOFieldDef("CodingSchemeVersion"/*name*/,"PPSC_PP3"/*fieldName*/,"java.lang.String"/*type_name*/,"varchar"/*type*/
    ,32/*size*/, 4/*index*/,"" /*helpText*/,"8,103," /*valueList*/ 
    ,false/*isPrimaryKey*/, ""/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
    ,false/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,0/*guiType*/, null/*explodeElement*/)

    ,new DTOFieldDef("CodeMeaning"/*name*/,"PPSC_PP4"/*fieldName*/,"java.lang.String"/*type_name*/,"varchar"/*type*/
    ,128/*size*/, 5/*index*/,"" /*helpText*/,"8,104," /*valueList*/ 
    ,false/*isPrimaryKey*/, ""/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
    ,false/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,0/*guiType*/, null/*explodeElement*/)


		,new DTOFieldDef("relationType"/*name*/,"PPSC_RT"/*fieldName*/,"java.lang.String"/*type_name*/,"varchar"/*type*/
		  ,128/*size*/, 6/*index*/,"" /*helpText*/,"" /*valueList*/ 
		  ,false/*isPrimaryKey*/, ""/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
		  ,false/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,0/*guiType*/, null/*explodeElement*/)

     }/*fields*/,new int[]{0}/*primaryKeys*/);

	  // mapEquals belongs to this handle, so the PpsDto foreign holder is added once to this
	  // handle's vecForeign. It links parent index 0 to index 1 here, with parent dictionary index 42.
	  if(!mapEquals.containsKey("1PpsDto0"))
	  {
	    vecForeign.addElement(new ForeignHolder("PpsDto", 0/*parentIndex*/, 1/*myIndex*/, 42/*dictIndexOfParent*/));
	    mapEquals.put( "1PpsDto0" , "");
	  }
    // Key registration runs again each time a handle is built.
    initDtoKeyHolder();
  }


  /**
   * Registers Pk as the primary key and PpsPk as a foreign key under the name PpsCodeDto, then
   * makes sure the parent key is registered too.
   */
  public static void initDtoKeyHolder() {
    DtoKeyHolder.getInstance().addPrimary("PpsCodeDto"
         ,new DTOFieldDef("Pk"/*name*/,"PPSC_PPK"/*fieldName*/,"java.lang.String"/*type_name*/,"char"/*type*/
		 ,32/*size*/, 0/*index*/,"" /*helpText*/,"" /*valueList*/ 
		 ,true/*isPrimaryKey*/, ""/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
		 ,false/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,0/*guiType*/, null/*explodeElement*/));

    DTOFieldDef regFieldForeign1 = new DTOFieldDef("PpsPk"/*name*/,"PPSC_PP5"/*fieldName*/,"java.lang.String"/*type_name*/,"char"/*type*/
    ,32/*size*/, 1/*index*/,"" /*helpText*/,"" /*valueList*/ 
    ,false/*isPrimaryKey*/, "PpsDto.Pk"/*foreignKey*/,"desc"/*desc*/,""/*dbDesc*/
    ,true/*autoIncr*/,1/*fieldDictIndex*/,"PPSC"/*tableName*/, -1/*maxTableFields*/, 1/*fieldGroupIndex*/,4/*guiType*/, null/*explodeElement*/);

    DtoKeyHolder.getInstance().addForeign("PpsCodeDto",regFieldForeign1);

		// If no parent mapping exists for PpsDto.Pk yet, the PpsDto handle registers its keys
		// first, so the foreign key can be resolved.
		if(DtoKeyHolder.getInstance().getMapParentForeign("PpsDto.Pk") == null)
		  PpsDtoHandle.initDtoKeyHolder();
        }


  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // After deserialization the keys are registered again in the running DtoKeyHolder.
    initDtoKeyHolder();
  }


 public static void setDtoDefValues(PpsCodeDto dto) throws Exception{
    // Each default gets a new GUID as Pk; PpsPk stays null so insert fills it from the parent, and
    // the other columns get placeholder text.
    dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
    dto.setDtoValueFast(1,null);
    dto.setDtoValueFast(2,"codeValue");
    dto.setDtoValueFast(3,"codingSchemeDesignator");
    dto.setDtoValueFast(4,"codingSchemeVersion");
    dto.setDtoValueFast(5,"codeMeaning");
    dto.setDtoValueFast(6,"relationType");
 }


  public DtoBase getNewDto() throws Exception{
    // The new DTO is also kept in the inherited dto field before it is returned.
    dto = new PpsCodeDto();
    return dto;
  }


  public void insert(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception {
    // A fresh map per top-level call means parent lookups see only DTOs written during this call.
    _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap<String, DtoBase>());
  }


  public void insertOrUpdate(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception {
    _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap<String, DtoBase>());
  }


  public void _insert(DBConnect dbconn,DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
    PpsCodeDto dto = (PpsCodeDto)dtoB;
    // If 41 has already been removed or was never added, nothing happens.
    if(dtoHandles.contains(41)) //is this DTO in the handle, can be inside a group !
    {
      long start = System.currentTimeMillis();
      fine("Start SQL-_insert at:PpsCodeDto");

      Object objForeign = null;
      //************ PKey
      for(int i=0;i<pKIndexes.length;i++)
      {
        // A null primary key gets a GUID; the log shows the loop position, not the field index.
        if(dto.getDtoValue(pKIndexes[i]) == null)
        {
          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
          dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
        }
      }

      //******** Foreign
      for(int i=0;i<vecForeign.size();i++)
      {
        ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        // Only empty foreign fields are filled. The map is searched first, then the DTO's own
        // parent link by dictionary index 42; if the parent or its key is missing, an exception is
        // thrown before any SQL runs.
        if(dto.getDtoValue(foreignHolder.getMyIndex()) == null)
        {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
          DtoBase parent = null;
          fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
          parent = (DtoBase) map.get(foreignHolder.getDtoName());
          if(parent == null)
          {
          fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + 
              " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }
          if(parent == null)
          {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
          }
          // For example, if PpsDto was written earlier with values[0] = "abc", PpsPk at index 1
          // becomes "abc".
          objForeign = parent.getValues()[foreignHolder.getParentIndex()];

          if(objForeign == null)
          {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + 
              ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
          }

          dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
        }
      }

      // Flags are cleared before the insert, because an insert writes every value whatever its
      // flag says.
      dto.setAllModifiedFields(false); //set all DtoModified to false
      // Registered under its type name so that DTOs written later in the same call can find it as
      // a parent.
      map.put("PpsCodeDto", dto);
      PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
      dbconn.executeInsertUpdate(sql);
      // 41 is removed only after the statement runs, so if it throws, 41 stays in dtoHandles.
      dtoHandles.remove(41);
      fine("SQL-Execute: PpsCodeDto._insert in > " +  (System.currentTimeMillis() - start));
    }
  }

  public void _insertOrUpdate(DBConnect dbconn,DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles,HashMap map) throws Exception {
    PpsCodeDto dto = (PpsCodeDto)dtoB;

    if(dtoHandles.contains(41)) //is this DTO in the handle, can be inside a group !
    {
      long start = System.currentTimeMillis();
      // An update is assumed; any primary key that is null or holds a PreferedInsertPkValue
      // switches this call to an insert.
      boolean isUpdate = true;
      fine("Start SQL-_insertOrUpdate at:PpsCodeDto");

      for(int i=0;i<pKIndexes.length;i++)
      {
        Object pkObj = dto.getDtoValue(pKIndexes[i]);
        if((pkObj == null) || (pkObj instanceof PreferedInsertPkValue) )
        {
          if(pkObj == null)
          {
            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
            dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
          }
          else
          {
            fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
            // A PreferedInsertPkValue is replaced by the key value it carries before the insert.
            dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
          }
          isUpdate = false;
        }
      }

      Object objForeign = null;

      for(int i=0;i<vecForeign.size();i++)
      {
        ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        if(dto.getDtoValue(foreignHolder.getMyIndex()) == null)
        {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
          DtoBase parent = null;
          fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
          parent = (DtoBase) map.get(foreignHolder.getDtoName());
          if(parent == null)
          {
            fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + 
              " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");            
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }
          if(parent == null)
          {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
          }
          objForeign = parent.getValues()[foreignHolder.getParentIndex()];

          if(objForeign == null)
          {
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + 
              ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
          }

          dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);

        }
      }
      map.put("PpsCodeDto", dto);
      if(isUpdate){
        // An update runs only when the keys are present and at least one column was modified;
        // otherwise 41 is removed and no SQL is run.
        if(areKeysNotNull(dto.getValues(), "PpsCodeDto") &&  dto.isDtoModified())
        {
          // Only the columns whose modified flag is set take part in the update.
          PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
          dbconn.executeInsertUpdate(sql);
          dtoHandles.remove(41);
        }
        else
        { 
          fine("No PpsCodeDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
          dtoHandles.remove(41);          
        }

      } 
      else
      {
        //Set all DtoModified to false
        dto.setAllModifiedFields(false);
        // Insert path: a new or preferred key was set above, so the whole row is written.
        PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(41);
      }
      fine("SQL-Execute: PpsCodeDto._insertOrUpdate in > " +  (System.currentTimeMillis() - start));
    }
  }


  /**
   * Unlike _insertOrUpdate, keys are not generated and foreign keys are not filled; the existing
   * primary key must already be set.
   */
  public void updateWithPk(DBConnect dbconn,DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    PpsCodeDto dto = (PpsCodeDto)dtoB;
    if(dtoHandles.contains(41))
    {
      long start = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:PpsCodeDto");
      if(arePrimaryKeysNotNull(dto.getValues(), "PpsCodeDto") &&  dto.isDtoModified())
      {
        PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(41);
        fine("SQL-Execute: PpsCodeDto.updateWithPk in > " +  (System.currentTimeMillis()-start));
      }
      else
      {
        fine("No PpsCodeDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(41);          
      }
    }
  }


  public void deleteWithPk(DBConnect dbconn,DtoBase dtoB, FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception {
    PpsCodeDto dto = (PpsCodeDto)dtoB;
    if(dtoHandles.contains(41))
    {
      long start = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:PpsCodeDto");

      // With no primary key no delete is run, but 41 is still removed, so the DTO is not tried
      // again in this pass.
      if(!arePrimaryKeysNotNull(dto.getValues(), "PpsCodeDto"))
      {
        fine("No PpsCodeDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(41);
      }
      else
      {
        PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
        dbconn.executeInsertUpdate(sql);
        dtoHandles.remove(41);
        fine("SQL-Execute: PpsCodeDto.deleteWithPk in > " +  (System.currentTimeMillis() - start));

      }
    }
  }


  public void fillAllDefault(PpsCodeDto dto, Vector vec) throws Exception {
    // Fills the DTO with defaults and appends its type name to the caller's list.
    setDtoDefValues(dto);
    vec.add("PpsCodeDto");
  }


}
