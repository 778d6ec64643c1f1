/*
 * Describes how SeriesRequestAttributeDto maps to database columns under the prefix SRS: its field
 * definitions, primary key slot 0, and a foreign key from seriesPk to SeriesDto.Pk. It runs
 * insert, insert-or-update, update and delete through DBConnect. Each operation handles this DTO's
 * own row only while dictionary index 15 is in dtoHandles, and removes 15 once done. Then, if 13
 * is present, it passes every RequestAttributeSpsDto child to the handle found at that position in
 * baseHandles, along with a clone of dtoHandles. The insert paths share a map of processed DTOs by
 * type name, so children can copy foreign keys from their parent.
 */
package com.melvitro.dto.series;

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
import java.util.Iterator;
import java.util.Vector;

public class SeriesRequestAttributeDtoHandle extends DTOBaseHandle
{
/**
 * override, to return DtoHandle
 */
	public DTOBaseHandle getNewHandle()
	{
		// Returns a new handle on each call, so no instance is shared.
		return new SeriesRequestAttributeDtoHandle();
	}

	public SeriesRequestAttributeDtoHandle()
	{
		// 15 matches the DTO's dtoDictIndex. The field definitions follow the slot constants, and
		// the last one describes the child list under dictionary index 13. The trailing array
		// lists slot 0, the Pk slot.
		super("SeriesRequestAttributeDto","com.melvitro.dto.series","SRS","****** Desc 111 ******",15,
			new Object[]
		{          
			new DTOFieldDef("Pk","SRS_PK","java.lang.String","char",32,SeriesRequestAttributeDto.Pk,"","",true,"","desc","",false,1,"SRS",-1,1,0,null)
			,new DTOFieldDef("seriesPk","SRS_R3","java.lang.String","char",32,SeriesRequestAttributeDto.SeriesPk,"","",false,"SeriesDto.Pk","desc","",true,1,"SRS",-1,1,4,null)
			,new DTOFieldDef("requestedProcID","SRS_R1","java.lang.String","varchar",64,SeriesRequestAttributeDto.RequestedProcID,"","40,1001,",false,"","desc","",false,1,"SRS",-1,1,0,null)
			,new DTOFieldDef("scheduledProcStepID","SRS_R2","java.lang.String","varchar",64,SeriesRequestAttributeDto.ScheduledProcStepID,"","40,0009,",false,"","desc","",false,1,"SRS",-1,1,0,null)
			,new DTOFieldDef("spsDescription","SRS_R4","java.lang.String","varchar",128,SeriesRequestAttributeDto.SpsDescription,"","",false,"","desc","",false,1,"SRS",-1,1,0,null)
			,new DTOFieldDef("requestAttributeSps","","java.util.ArrayList","",0,5,"","",false,"","desc","com.melvitro.dto.series.RequestAttributeSpsDto",false,8,"SRS",13,1,3,null)
		}	,

		new int[] {0});

      // The mapEquals entry makes sure the SeriesDto foreign holder is added only once.
      if(!this.mapEquals.containsKey("1SeriesDto0"))
      {
         vecForeign.addElement(new ForeignHolder("SeriesDto",0,1,11));
         mapEquals.put("1SeriesDto0","");
      }

		// Key registration runs every time a handle is built.
		initDtoKeyHolder();
	}

	public static void initDtoKeyHolder()
	{        
		// These definitions repeat the Pk and seriesPk entries of the constructor, so the two
		// places must be changed together.
		DtoKeyHolder.getInstance().addPrimary("SeriesRequestAttributeDto",new DTOFieldDef("Pk","SRS_PK","java.lang.String","char",32,SeriesRequestAttributeDto.Pk,"","",true,"","desc","",false,1,"SRS",-1,1,0,null));
		DtoKeyHolder.getInstance().addForeign("SeriesRequestAttributeDto",new DTOFieldDef("seriesPk","SRS_R3","java.lang.String","char",32,SeriesRequestAttributeDto.SeriesPk,"","",false,"SeriesDto.Pk","desc","",true,1,"SRS",-1,1,4,null));

        // Registers the parent SeriesDto keys too, when they are not yet known.
        if(DtoKeyHolder.getInstance().getMapParentForeign("SeriesDto.Pk") == null)
		    SeriesDtoHandle.initDtoKeyHolder();
	}   

	/**
	 * Reads nothing from the stream. It only registers the keys again, because the DtoKeyHolder
	 * instance is not part of the serialized handle.
	 */
	private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		initDtoKeyHolder();
	}   

	/**
	 * Fills sample values: a fresh GUID as Pk, a null SeriesPk left for the insert paths to take
	 * from a parent, and each text slot set to its own field name.
	 */
	public static void setDtoDefValues(SeriesRequestAttributeDto dto) throws Exception
	{
		dto.setDtoValueFast(SeriesRequestAttributeDto.Pk,Utilities.generateGUID(new Object()));
		dto.setDtoValueFast(SeriesRequestAttributeDto.SeriesPk,null);
		dto.setDtoValueFast(SeriesRequestAttributeDto.RequestedProcID,"requestedProcID");
		dto.setDtoValueFast(SeriesRequestAttributeDto.ScheduledProcStepID,"scheduledProcStepID");
		dto.setDtoValueFast(SeriesRequestAttributeDto.SpsDescription,"spsDescription");
	}

	public DtoBase getNewDto() throws Exception
	{
		// The new DTO is also kept in the inherited dto field.
		dto = new SeriesRequestAttributeDto();
		return dto;
	}

    public void insert(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
	{
		// A fresh map means each top-level call starts with no known parents.
		_insert(dbconn,dto,dtoHandles,baseHandles,new HashMap());
	}

    public void insertOrUpdate(DBConnect dbconn,DtoBase dto,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
	{
		_insertOrUpdate(dbconn,dto,dtoHandles,baseHandles,new HashMap());
    }

    public void _insert(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map) throws Exception
	{
		SeriesRequestAttributeDto dto = (SeriesRequestAttributeDto) dtoB;
		// Without 15 this DTO's row is skipped, but its children are still visited.
		if(dtoHandles.contains(15))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-_insert at:SeriesRequestAttributeDto");

			// Any primary key slot left empty gets a generated GUID before the insert.
			for (int i = 0; i < pKIndexes.length; i++) 
			{
				if(dto.getDtoValue(pKIndexes[i]) == null)
				{
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
				}
			}

			// An empty foreign key is copied from the parent. The parent is taken first from the
			// map, filled by DTOs processed earlier in the same call tree, and then from
			// getParentDto. It throws when no parent is found or the parent's key slot is null.
			for (int i = 0; i < vecForeign.size(); i++) 
			{
				ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
				if(dto.getDtoValue(foreignHolder.getMyIndex()) == null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
					if(parent == null)
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if(parent == null)
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");

					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if(objForeign == null)
					{
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					}
					else
					{
						dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
					}
				}
			}

			// Clears the change flags before the insert is built.
			dto.setAllModifiedFields(false);
			// Registered before the children run, so they can find this DTO as their parent.
			map.put("SeriesRequestAttributeDto", dto);

            PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());

			dbconn.executeInsertUpdate(sql);
			// Removing 15 from this list does not touch the clones handed to the children.
			dtoHandles.remove(15);
			fine("SQL-Execute: SeriesRequestAttributeDto._insert in > " + (System.currentTimeMillis() - stop));
		}        
		if(dtoHandles.contains(13))
		{                                
			Iterator requestAttributeSpsIt = dto.getRequestAttributeSps().iterator();
			while(requestAttributeSpsIt.hasNext())
			{
				RequestAttributeSpsDto obj = (RequestAttributeSpsDto) requestAttributeSpsIt.next();
				// baseHandles is indexed in step with dtoHandles. The child handle is the one at
				// the position of 13, and each child gets a clone taken after 15 was removed.
				baseHandles[dtoHandles.indexOf(13)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}
		}    
	}

    public void _insertOrUpdate(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map) throws Exception
	{
		SeriesRequestAttributeDto dto = (SeriesRequestAttributeDto) dtoB;
		if(dtoHandles.contains(15))
		{
			long stop = System.currentTimeMillis();
			// Stays true only if every primary key already holds a real value. A null key gets a
			// generated GUID, and a PreferedInsertPkValue is replaced by its getPkFor value.
			// Either case forces an insert instead of an update.
			boolean isUpdate = true;
			fine("Start SQL-_insertOrUpdate at:SeriesRequestAttributeDto");
			for (int i = 0; i < pKIndexes.length; i++) 
			{
				Object pkObj = dto.getDtoValue(pKIndexes[i]);
				if(pkObj == null || pkObj instanceof PreferedInsertPkValue)
				{
					if(pkObj == null)
					{
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
					}
					else
					{
						fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
					}
					isUpdate = false;
				}
			}
			for (int i = 0; i < vecForeign.size(); i++) 
			{
				ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
				if(dto.getDtoValue(foreignHolder.getMyIndex()) == null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
					if(parent == null)
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if(parent == null)
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");

					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if(objForeign == null)
					{
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					}
					else
					{
						dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
					}
				}
			}
			map.put("SeriesRequestAttributeDto", dto);

			if(isUpdate)
			{
				// Updates only when the keys are non-null and something was modified, passing the
				// modified flags. Otherwise nothing is written, but 15 is still removed and the
				// children are still processed.
				if(areKeysNotNull(dto.getValues(),"SeriesRequestAttributeDto") && dto.isDtoModified())
				{
                    PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(), getFields(), dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(15);
				}
				else
				{
					fine("No SeriesRequestAttributeDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(15);
				}
			}
			else
			{
				// The insert branch matches _insert: flags are cleared, then the whole row is
				// written.
				dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(15);
			}
			fine("SQL-Execute: SeriesRequestAttributeDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
		}
		if(dtoHandles.contains(13))
		{                                
			Iterator requestAttributeSpsIt = dto.getRequestAttributeSps().iterator();
			while(requestAttributeSpsIt.hasNext())
			{
				RequestAttributeSpsDto obj = (RequestAttributeSpsDto) requestAttributeSpsIt.next();
				baseHandles[dtoHandles.indexOf(13)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
			}
		}    
	}

    public void updateWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
	{
		SeriesRequestAttributeDto dto = (SeriesRequestAttributeDto) dtoB;
		if(dtoHandles.contains(15))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-updateWithPk at:SeriesRequestAttributeDto");
			// Checks only the primary keys. No keys are generated and no foreign keys are resolved
			// here.
			if(arePrimaryKeysNotNull(dto.getValues(),"SeriesRequestAttributeDto") && dto.isDtoModified())
			{
                PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(), getFields(), dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(15);
				fine("SQL-Execute: SeriesRequestAttributeDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
			}
			else
			{
				fine("No SeriesRequestAttributeDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(15);
			}
		}
		if(dtoHandles.contains(13))
		{                                
			Iterator requestAttributeSpsIt = dto.getRequestAttributeSps().iterator();
			while(requestAttributeSpsIt.hasNext())
			{
				RequestAttributeSpsDto obj = (RequestAttributeSpsDto) requestAttributeSpsIt.next();
				baseHandles[dtoHandles.indexOf(13)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}
		}    
	}

    public void deleteWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles) throws Exception
	{
		SeriesRequestAttributeDto dto = (SeriesRequestAttributeDto) dtoB;
		if(dtoHandles.contains(15))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-deleteWithPk at:SeriesRequestAttributeDto");

			// A missing primary key skips the delete; apart from the log line, nothing signals it.
			if(!arePrimaryKeysNotNull(dto.getValues(),"SeriesRequestAttributeDto"))
			{
				fine("No SeriesRequestAttributeDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(15);
			}
			else
			{
                PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(15);
				fine("SQL-Execute: SeriesRequestAttributeDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
			}
		}        
		// Children are deleted after this DTO's own row.
		if(dtoHandles.contains(13))
		{                                
			Iterator requestAttributeSpsIt = dto.getRequestAttributeSps().iterator();
			while(requestAttributeSpsIt.hasNext())
			{
				RequestAttributeSpsDto obj = (RequestAttributeSpsDto) requestAttributeSpsIt.next();
				baseHandles[dtoHandles.indexOf(13)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
			}
		}    
	}

	/**
	 * Builds a default tree: defaults for this DTO, then one default child unless
	 * RequestAttributeSpsDto is already listed. vec collects the visited type names, so types that
	 * refer to each other do not recurse without end.
	 */
	public void fillAllDefault(SeriesRequestAttributeDto dto,Vector vec) throws Exception
	{
		setDtoDefValues(dto);
		vec.add("SeriesRequestAttributeDto");
		if(!vec.contains("RequestAttributeSpsDto"))
		{
			RequestAttributeSpsDtoHandle requestAttributeSpsHandle = new RequestAttributeSpsDtoHandle();
			RequestAttributeSpsDto requestAttributeSpsDto = new RequestAttributeSpsDto();
			vec.addElement("RequestAttributeSpsDto");
			requestAttributeSpsHandle.fillAllDefault(requestAttributeSpsDto,vec);
			dto.addRequestAttributeSp(requestAttributeSpsDto);
		}
	}

}
