/*
 * Maps DcmHeaderDto onto its five-column DHE table and runs insert, insert-or-update, update and
 * delete statements for it. The constructor hands the field definitions and the primary-key index
 * to the base handle, records the foreign link to InstanceDto once, and registers the keys with
 * the shared DtoKeyHolder. Each write method acts only while dtoHandles still holds 44, this DTO's
 * dictionary index, and removes 44 when it is done, so a later call with the same dtoHandles skips
 * it. The insert paths fill empty keys first: a GUID for Pk, and the parent's key for the foreign
 * key, taken from refMap or the DTO's parent. They then store this DTO in refMap under
 * "DcmHeaderDto".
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

public class DcmHeaderDtoHandle extends DTOBaseHandle
{
  public DTOBaseHandle getNewHandle()
  {
	  return new DcmHeaderDtoHandle();
  }
  //---------------------------------------------------------------------------------------------------------
  public DcmHeaderDtoHandle()
  {
	// Field definitions follow the slot order of DcmHeaderDto.values, 0 to 4, and only instancePK
	// names a referenced key, "InstanceDto.Pk". The trailing int array becomes pKIndexes, so slot
	// 0 (Pk) is the only primary-key slot.
	super("DcmHeaderDto", "com.melvitro.dto.instance", "DHE", "****** Desc 111 ******", 44 ,
	new Object[]
	{
		new DTOFieldDef("Pk","DHE_PK","java.lang.String","char",33,0,"","",true,"","desc","",false,1,"DHE",-1,1,0,null),
		new DTOFieldDef("instancePK","DHE_P1","java.lang.String","char",32,1,"","",false,"InstanceDto.Pk","desc","",true,1,"DHE",-1,1,4,null),
		new DTOFieldDef("seriesPK","DHE_SP","java.lang.String","char",32,2,"","",false,"","desc","",true,1,"DHE",-1,1,0,null),
		new DTOFieldDef("sopInstanceUID","DHE_IE","java.lang.String","varchar",128,3,"","8,18,",false,"","desc","",true,1,"DHE",-1,1,0,null),
		new DTOFieldDef("DCMHeader","DHE_IIR","byte[]","BLOB",0,4,"","",false,"","desc","",false,0,"DHE",-1,1,0,null)
	},new int[]{0});
		// mapEquals records that the InstanceDto link has been added, so this ForeignHolder is not
		// appended to vecForeign a second time while that entry exists.
		if (!mapEquals.containsKey("1InstanceDto0"))
		{
			vecForeign.addElement(new ForeignHolder("InstanceDto", 0,1,19));
			mapEquals.put("1InstanceDto0","");
		}
		initDtoKeyHolder();
   }
   /**
    * Registers Pk as primary and instancePK as foreign for "DcmHeaderDto" in the singleton holder.
    * When no parent entry for "InstanceDto.Pk" exists yet, it also initialises InstanceDtoHandle
    * so that the parent key is registered.
    */
   public static void initDtoKeyHolder()
   {
	   DtoKeyHolder.getInstance().addPrimary("DcmHeaderDto", new DTOFieldDef("Pk","DHE_PK","java.lang.String","char",33,0,"","",true,"","desc","",false,1,"DHE",-1,1,0,null));
	   DtoKeyHolder.getInstance().addForeign("DcmHeaderDto", new DTOFieldDef("instancePK","DHE_P1","java.lang.String","char",32,1,"","",false,"InstanceDto.Pk","desc","",true,1,"DHE",-1,1,4,null));
	   if ( DtoKeyHolder.getInstance().getMapParentForeign("InstanceDto.Pk") == null) InstanceDtoHandle.initDtoKeyHolder();
  }
  /**
   * Runs the key registration again when a handle is deserialized, because that registration lives
   * in the singleton and not in the object's fields.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException		// for serializable class
  {
		initDtoKeyHolder();
  }

  /**
   * Gives slot 0 a fresh GUID and clears instancePK so that an insert takes it from the parent.
   * Slots 2 and 3 get their field names as placeholder text, and the DCMHeader blob in slot 4 is
   * left as it was.
   */
  static public void setDtoDefValues(DcmHeaderDto dto) throws Exception
  {
	dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
	dto.setDtoValueFast(1, null);
	dto.setDtoValueFast(2, "seriesPK");
	dto.setDtoValueFast(3, "sopInstanceUID");
  }
  //-------------------------------------------------------------------------------------------------------
  //-------------------------------------------------------------------------------------------------------
  public DtoBase getNewDto() throws Exception
  {
	  // The new DTO is kept in the handle's dto field as well as returned.
	  dto = new DcmHeaderDto();
	  return dto;
  }
  //-------------------------------------------------------------------------------------------------------
  public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] allHandles ) throws Exception
  {
	// An empty refMap means no parent has been seen yet, so a missing instancePK can only come
	// from dto.getParentDto.
	_insert(dbconn, dto, dtoHandles, allHandles, new HashMap());
  }
  //-------------------------------------------------------------------------------------------------------
  public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] allHandles ) throws Exception
  {
	_insertOrUpdate(dbconn, dto, dtoHandles, allHandles, new HashMap());
  }
  //-------------------------------------------------------------------------------------------------------
  public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] allHandles, HashMap refMap  ) throws Exception
  {
	DcmHeaderDto dto = (DcmHeaderDto) dtoB;
	if (dtoHandles.contains (44))
	{
		long  stop = System.currentTimeMillis();
		fine("Start SQL-_insert at:DcmHeaderDto");
		// pKIndexes is {0}, so only Pk can be generated here. The logged index is the loop
		// position, not the slot.
		for (int i = 0; i < pKIndexes.length; i++)
		{
			if (dto.getDtoValue (pKIndexes[i]) == null)
			{
				fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
				dto.setDtoValueFast( pKIndexes[i], Utilities.generateGUID(new Object()));
			}
		} //for
		// A foreign key that is already set is kept. When it is empty, the parent comes from
		// refMap first and from getParentDto second. The method throws if neither gives a parent,
		// or if the parent's key slot is null. For example, an InstanceDto written earlier in the
		// same pass sits in refMap, and its Pk is copied into this DTO.
		for (int i = 0; i < vecForeign.size (); i++)
		{
			ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt (i);
			if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
			{
				fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
				fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" +foreignHolder.getParentIndex());
				DtoBase parent = (DtoBase) refMap.get(foreignHolder.getDtoName());
				if (parent == null)
				{
				  fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" +foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
				  parent = (dto.getParentDto(foreignHolder.getDtoDictIndex()));
				}
				if (parent == null)
				{
				  throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
				}
				Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
				if (objForeign == null)
				{
				  throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:"+foreignHolder.getParentIndex() + " for this ForeignKey is empty");
				}
				dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
			}
		}
		// Modified flags are cleared because the insert writes every column from getValues. The
		// refMap entry lets DTOs handled later in the same pass read this row's Pk.
		dto.setAllModifiedFields(false);
		refMap.put("DcmHeaderDto",dto);
		PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),getFields());
		dbconn.executeInsertUpdate(sql);
	    dtoHandles.remove (44);
		fine("SQL-Execute: DcmHeaderDto._insert in > " + (System.currentTimeMillis() - stop));
	}
  }
  //-------------------------------------------------------------------------------------------------------
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] allHandles, HashMap refMap  ) throws Exception
  {
	DcmHeaderDto dto = (DcmHeaderDto) dtoB;
	if (dtoHandles.contains (44))
	{
		long stop = System.currentTimeMillis();
		boolean insert = false;
		fine("Start SQL-_insertOrUpdate at:DcmHeaderDto");
		for (int i = 0; i < pKIndexes.length; i++)
		{
			Object pkObj = dto.getDtoValue (pKIndexes[i]);
			// A null Pk gets a GUID, and a PreferedInsertPkValue is replaced by its getPkFor
			// value. Either case forces an insert, while an ordinary existing Pk leads to the
			// update branches.
			if ((pkObj == null) || (pkObj instanceof PreferedInsertPkValue))
			{
				if (pkObj == null)
				{
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
				}
				else
				{
					fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue) pkObj).getPkFor());
				}
				insert = true;
			}
		} //for
		for (int i = 0; i < vecForeign.size (); i++)
		{
			ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt (i);
			if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
			{
				fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
				fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" +foreignHolder.getParentIndex());
				DtoBase parent = (DtoBase) refMap.get(foreignHolder.getDtoName());
				if (parent == null)
				{
				  fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" +foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
				  parent = (dto.getParentDto(foreignHolder.getDtoDictIndex()));
				}
				if (parent == null)
				{
				  throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
				}
				Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
				if (objForeign == null)
				{
				  throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:"+foreignHolder.getParentIndex() + " for this ForeignKey is empty");
				}
				dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
			}
		}
		// The DTO is stored before the branch, so even when no statement runs it can still serve
		// as a parent for later DTOs.
		refMap.put("DcmHeaderDto",dto);
		// Three outcomes: insert when a key was filled in above; no statement when a key is null
		// or nothing changed; otherwise an update of the modified columns only. Example: a DTO
		// with Pk "A" on which setSeriesPK was called has modified[2] set, so it takes the update
		// branch.
		if (insert)
		{
			dto.setAllModifiedFields(false);
			PreparedStatement sql = createInsertSql(dbconn, dto.getValues(),getFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove (44);
		}
		else if ((!areKeysNotNull(dto.getValues(),"DcmHeaderDto") || !dto.isDtoModified()))
		{
			fine("No DcmHeaderDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
			dtoHandles.remove (44);
		}
		else
		{
			PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(),getFields(),dto.getAllModifiedFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove (44);
		}
		fine("SQL-Execute: DcmHeaderDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
	}
  }
  //-------------------------------------------------------------------------------------------------------
  public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] allHandles ) throws Exception
  {
	DcmHeaderDto dto = (DcmHeaderDto) dtoB;
	if (dtoHandles.contains (44))
	{
		long  stop = System.currentTimeMillis();
		fine("Start SQL-updateWithPk at:DcmHeaderDto");
		// Checks only the primary keys, generates no keys and touches no foreign keys. An
		// unmodified or key-less DTO is just removed from dtoHandles, and the elapsed time is
		// logged only after a real update.
		if (!arePrimaryKeysNotNull(dto.getValues(),"DcmHeaderDto") || !dto.isDtoModified() )
		{
			fine("No DcmHeaderDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
			dtoHandles.remove (44);
		}
		else
		{
			PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(),getFields(),dto.getAllModifiedFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove (44);
			fine("SQL-Execute: DcmHeaderDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
		}
	}
  }
  //-------------------------------------------------------------------------------------------------------
  public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] allHandles ) throws Exception
  {
	DcmHeaderDto dto = (DcmHeaderDto) dtoB;
	if (dtoHandles.contains (44))
	{
		long  stop = System.currentTimeMillis();
		fine("Start SQL-deleteWithPk at:DcmHeaderDto");
		// A delete needs only the Pk to be set, and a DTO without it is removed from dtoHandles
		// with no statement run.
		if (!arePrimaryKeysNotNull(dto.getValues(),"DcmHeaderDto"))
		{
			fine("No DcmHeaderDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
			dtoHandles.remove (44);
		}
		else
		{
			PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(),getFields());
			dbconn.executeInsertUpdate(sql);
			dtoHandles.remove (44);
			fine("SQL-Execute: DcmHeaderDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
		}
	}
  }
  /**
   * Applies the defaults from setDtoDefValues and appends this DTO's name to the caller's
   * allTables vector.
   */
  public void fillAllDefault( DcmHeaderDto dto, Vector allTables)throws Exception
  {
  	setDtoDefValues(dto);
	allTables.add("DcmHeaderDto");
  }
}
