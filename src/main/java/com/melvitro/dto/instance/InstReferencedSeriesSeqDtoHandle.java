/*
 * Describes the REF_ISER_SEQ table for InstReferencedSeriesSeqDto and writes such DTOs to the
 * database through DBConnect. The constructor hands four field definitions (three columns and the
 * child list) and primary key slot 0 to the base handle, records the foreign link to InstanceDto
 * and registers keys with the shared DtoKeyHolder. Each write method takes a worklist of
 * dictionary indexes: 21 triggers SQL for this record and is removed once handled, and 22 sends
 * each image child to the handle in baseHandles at the position of 22 in that list. Insert paths
 * pass a map of written DTOs by type name, from which children take foreign key values.
 */
package com.melvitro.dto.instance;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.db.DBConnect;

import java.sql.PreparedStatement;
import java.util.HashMap;

public class InstReferencedSeriesSeqDtoHandle extends DTOBaseHandle
{
    /**
     * Gives the caller a fresh handle, so each one runs its own constructor and key registration.
     */
    public DTOBaseHandle getNewHandle()
    {
        return new InstReferencedSeriesSeqDtoHandle();
    }
    
    public InstReferencedSeriesSeqDtoHandle()
    {
        super("InstReferencedSeriesSeqDto", "com.melvitro.dto.instance", "REF_ISER_SEQ", "****** Desc 111 ******", 21,
		new Object[] { new DTOFieldDef("Pk", "REF_ISER_SEQ_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "REF_ISER_SEQ", -1, 1, 0, null),
		new DTOFieldDef("instancePk", "REF_ISER_SEQ_P5", "java.lang.String", "char", 32, 1, "", "", false, "InstanceDto.Pk", "desc", "", true, 1, "REF_ISER_SEQ", -1, 1, 4, null),
		new DTOFieldDef("seresUID", "REF_ISER_SEQ_P2", "java.lang.String", "varchar", 64, 2, "", "20,0E,", false, "", "desc", "", false, 1, "REF_ISER_SEQ", -1, 1, 0, null),
		new DTOFieldDef("referencedImageSeq", "", "java.util.ArrayList", "", 0, 3, "", "", false, "", "desc", "com.melvitro.dto.instance.InstReferencedImageSeqDto", false, 8, "REF_ISER_SEQ", 22, 1, 3, null)}
	       ,new int[] {0});
		
		// The key guards against adding the InstanceDto foreign link twice to this handle's
		// vecForeign. The link fills slot 1 from the parent's
		// slot 0.
		if (!mapEquals.containsKey("1InstanceDto0"))
		{
			vecForeign.addElement(new com.melvitro.dto.base.ForeignHolder("InstanceDto", 0, 1, 19));
			mapEquals.put("1InstanceDto0", "");
		}		
		initDtoKeyHolder();
    }
    
    /**
     * Static so it can run without a handle; it registers Pk as primary and instancePk as foreign
     * key, then runs InstanceDtoHandle's setup when the InstanceDto.Pk parent key lookup returns
     * null, so the referenced key is registered too.
     */
    public static void initDtoKeyHolder()
    {
		com.melvitro.dto.base.DtoKeyHolder.getInstance().addPrimary("InstReferencedSeriesSeqDto", 
		    new DTOFieldDef("Pk", "REF_ISER_SEQ_PK", "java.lang.String",  "char", 32, 0, "", "", true, "", "desc", "", false, 1, "REF_ISER_SEQ", -1, 1, 0, null));
		com.melvitro.dto.base.DtoKeyHolder.getInstance().addForeign("InstReferencedSeriesSeqDto", 
		    new DTOFieldDef("instancePk", "REF_ISER_SEQ_P5", "java.lang.String",  "char", 32, 1, "", "", false, "InstanceDto.Pk", "desc", "", true, 1, "REF_ISER_SEQ", -1, 1, 4, null));
		if (com.melvitro.dto.base.DtoKeyHolder.getInstance().getMapParentForeign("InstanceDto.Pk") == null) InstanceDtoHandle.initDtoKeyHolder(); 
    }
    
    /**
     * Java serialization calls this private hook when a handle is read back, and it redoes the key
     * registration in the receiving process.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException 
    {
    	initDtoKeyHolder();
    }

    
	/**
	 * Slot 0 gets a new GUID; slot 1 stays null so that a later insert fills it from the parent
	 * InstanceDto's Pk.
	 */
	public static void setDtoDefValues(InstReferencedSeriesSeqDto dto) throws Exception
	{
	    dto.setDtoValueFast(0, com.melvitro.dto.base.Utilities.generateGUID(new Object())); 
	    dto.setDtoValueFast(1, null); 
	    dto.setDtoValueFast(2, "seresUID"); 
	}
	
	/**
	 * Keeps the new DTO in the inherited dto field as well as returning it.
	 */
	public DtoBase getNewDto() throws Exception
	{
		dto = new InstReferencedSeriesSeqDto();
	    return dto;
	}

	/**
	 * Starts with an empty map, so at the top level a missing foreign key is taken from
	 * dto.getParentDto.
	 */
	public void insert(DBConnect dbconn, DtoBase dto, com.melvitro.dto.base.FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
		_insert(dbconn, dto, dtoHandles, baseHandles, new java.util.HashMap());
	}

	public void insertOrUpdate(DBConnect dbconn, DtoBase dto, com.melvitro.dto.base.FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
		_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new java.util.HashMap());
	}
	
	public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
	{
	    InstReferencedSeriesSeqDto dto = (InstReferencedSeriesSeqDto)dtoB;
	    // When 21 is absent, no SQL runs for this record, but its children are still visited if 22
	    // is present.
	    if (dtoHandles.contains(21))
	    {
	        long stop = System.currentTimeMillis();
	        fine("Start SQL-_insert at:InstReferencedSeriesSeqDto");
	        
			// Any primary key slot left null gets a new GUID before the insert SQL is built.
			for (int i=0; i<pKIndexes.length; i++)
			{
			    if (dto.getDtoValue(pKIndexes[i]) == null)
			    {
			        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i], com.melvitro.dto.base.Utilities.generateGUID(new Object()));
			    }
			}
	        
			// For each foreign link whose slot is empty, the value is copied from the parent's key
			// slot, looked up first in map by parent type name and then through the DTO's own
			// parent link. Example: an InstanceDto with Pk "a1" in map gives slot 1 the value
			// "a1". A missing parent or a null parent key throws, and nothing is inserted.
			for (int i=0; i<vecForeign.size(); i++)
			{
			    ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
			    
			    if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
			    {
			        Object objForeign;
			        fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
			        fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
			        
			        DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
			        if (parent == null)
			        {
			            fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
			            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
			        }
			        if (parent == null)
			            throw new java.lang.Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
			        
		            objForeign = parent.getValues()[foreignHolder.getParentIndex()];
		            if (objForeign == null)
		                throw new java.lang.Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
		            
			        dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
			    }
			}
			
	        // Flags are cleared before the insert, which is given all values and fields; putting
	        // this DTO in map before the children run lets them find it by this type name.
	        dto.setAllModifiedFields(false);
	        map.put("InstReferencedSeriesSeqDto", dto);
	        PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
	        dbconn.executeInsertUpdate(sql);
	        // Removing 21 marks this record as done in this worklist.
	        dtoHandles.remove(21);
	        fine("SQL-Execute: InstReferencedSeriesSeqDto._insert in > " + (System.currentTimeMillis() - stop));
	    }
	    // Each child gets its own clone of the worklist, so indexes a child removes do not affect
	    // its siblings or this loop's indexOf(22).
	    if (dtoHandles.contains(22))
	    {
		    java.util.Iterator referencedImageSeqIt = dto.getReferencedImageSeq().iterator();
		    while (referencedImageSeqIt.hasNext())
		    {
			    InstReferencedImageSeqDto obj = (InstReferencedImageSeqDto)referencedImageSeqIt.next();  
			    baseHandles[dtoHandles.indexOf(22)]._insert(dbconn, obj, dtoHandles.cloneMe(), baseHandles, map);
		    }
	    }
	}
    
	public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception
	{
	    InstReferencedSeriesSeqDto dto = (InstReferencedSeriesSeqDto)dtoB;
	    if (dtoHandles.contains(21))
	    {
	        long stop = System.currentTimeMillis();
	        boolean isUpdate = true;
	        Object pkObj;
	        PreparedStatement sql;
	        fine("Start SQL-_insertOrUpdate at:InstReferencedSeriesSeqDto");
	        
			// A null key gets a new GUID, and a PreferedInsertPkValue is replaced by the key its
			// getPkFor returns; either way the record is inserted instead of updated. Example: a
			// null Pk becomes a GUID and isUpdate turns false.
			for (int i=0; i<pKIndexes.length; i++)
			{
			    pkObj = dto.getDtoValue(pKIndexes[i]);
			    if (pkObj == null || pkObj instanceof com.melvitro.dto.base.PreferedInsertPkValue)
                {
			        if (pkObj == null)
			        {
			            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i], com.melvitro.dto.base.Utilities.generateGUID(new Object()));
			        }
			        else
			        {
			            fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
			            dto.setDtoValueFast(pKIndexes[i], ((com.melvitro.dto.base.PreferedInsertPkValue)pkObj).getPkFor());
			        }
			        isUpdate = false;
                }
			}
	        
			for (int i=0; i<vecForeign.size(); i++)
			{
			    ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
			    
			    if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
			    {
			        Object objForeign;
			        fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
			        fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
			        
			        DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
			        if (parent == null)
			        {
			            fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
			            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
			        }
			        if (parent == null)
			            throw new java.lang.Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
			        
		            objForeign = parent.getValues()[foreignHolder.getParentIndex()];
		            if (objForeign == null)
		                throw new java.lang.Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
		            
			        dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
			    }
			}
			
	        // The DTO goes into map before the branch, so children find it whether it was
	        // inserted, updated or skipped.
	        map.put("InstReferencedSeriesSeqDto", dto);
	        if (isUpdate)
	        {
	            // An update runs only when areKeysNotNull passes and some field is flagged
	            // modified, and createUpdateSql is given those flags; otherwise no SQL is sent but
	            // 21 is still removed.
	            if (areKeysNotNull(dto.getValues(), "InstReferencedSeriesSeqDto") && dto.isDtoModified())
	            {
			        sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
			        dbconn.executeInsertUpdate(sql);
			        dtoHandles.remove(21);
	            }
	            else
	            {
	                fine("No InstReferencedSeriesSeqDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
		            dtoHandles.remove(21);
	            }
	        }
	        else
	        {
		        // Flags are cleared before an insert, which is given all values and fields.
		        dto.setAllModifiedFields(false);
		        sql = createInsertSql(dbconn, dto.getValues(), getFields());
		        dbconn.executeInsertUpdate(sql);
		        dtoHandles.remove(21);
	        }
			fine("SQL-Execute: InstReferencedSeriesSeqDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
	    }
	    if (dtoHandles.contains(22))
	    {
		    java.util.Iterator referencedImageSeqIt = dto.getReferencedImageSeq().iterator();
		    while (referencedImageSeqIt.hasNext())
		    {
			    InstReferencedImageSeqDto obj = (InstReferencedImageSeqDto)referencedImageSeqIt.next();  
			    baseHandles[dtoHandles.indexOf(22)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(), baseHandles, map);
		    }
	    }
	}
	
    /**
     * Works on rows that already exist: keys are neither generated nor copied from parents, and no
     * map is passed to children.
     */
    public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
	{
	    InstReferencedSeriesSeqDto dto = (InstReferencedSeriesSeqDto)dtoB;
	    
	    if (dtoHandles.contains(21))
	    {
	        long stop = System.currentTimeMillis();
	        fine("Start SQL-updateWithPk at:InstReferencedSeriesSeqDto");
	        // Needs only the primary key, checked by arePrimaryKeysNotNull, and a modified field;
	        // otherwise 21 is removed without SQL.
	        if (arePrimaryKeysNotNull(dto.getValues(), "InstReferencedSeriesSeqDto") && dto.isDtoModified())
            {
	            PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
	            dbconn.executeInsertUpdate(sql);
		        dtoHandles.remove(21);
				fine("SQL-Execute: InstReferencedSeriesSeqDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
            }
            else
            {
                fine("No InstReferencedSeriesSeqDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
	            dtoHandles.remove(21);
            }
	    }

	    if (dtoHandles.contains(22))
	    {
		    java.util.Iterator referencedImageSeqIt = dto.getReferencedImageSeq().iterator();
		    while (referencedImageSeqIt.hasNext())
		    {
			    InstReferencedImageSeqDto obj = (InstReferencedImageSeqDto)referencedImageSeqIt.next();  
			    baseHandles[dtoHandles.indexOf(22)].updateWithPk(dbconn, obj, dtoHandles.cloneMe(), baseHandles);
		    }
	    }
	}
	
    /**
     * Deletes this row by primary key first, then visits each image child with its own worklist
     * clone.
     */
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
	{
	    InstReferencedSeriesSeqDto dto = (InstReferencedSeriesSeqDto)dtoB;
	    
	    PreparedStatement sql;
	    if (dtoHandles.contains(21))
	    {
	        long stop = System.currentTimeMillis();
	        fine("Start SQL-deleteWithPk at:InstReferencedSeriesSeqDto");
	        // Without a primary key nothing is deleted, but 21 is still removed.
	        if (arePrimaryKeysNotNull(dto.getValues(), "InstReferencedSeriesSeqDto"))
            {
                sql = createDeleteSql(dbconn, dto.getValues(), getFields());
	            dbconn.executeInsertUpdate(sql);
		        dtoHandles.remove(21);
				fine("SQL-Execute: InstReferencedSeriesSeqDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
            }
            else
            {
                fine("No InstReferencedSeriesSeqDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
	            dtoHandles.remove(21);
            }
	    }
	    if (dtoHandles.contains(22))
	    {
		    java.util.Iterator referencedImageSeqIt = dto.getReferencedImageSeq().iterator();
		    while (referencedImageSeqIt.hasNext())
		    {
			    InstReferencedImageSeqDto obj = (InstReferencedImageSeqDto)referencedImageSeqIt.next();  
			    baseHandles[dtoHandles.indexOf(22)].deleteWithPk(dbconn, obj, dtoHandles.cloneMe(), baseHandles);
		    }
	    }
	}

    /**
     * vec collects the type names already filled, so a type already in it is not created again and
     * a loop between types ends.
     */
    public void fillAllDefault(InstReferencedSeriesSeqDto dto, java.util.Vector vec) throws Exception
    {
        setDtoDefValues(dto);

        vec.add("InstReferencedSeriesSeqDto");
        
	    // Creates one default image child, filled by its own handle with the same vec, and appends
	    // it to the list.
	    if (!vec.contains("InstReferencedImageSeqDto"))
		{
		    InstReferencedImageSeqDtoHandle referencedImageSeqHandle = new InstReferencedImageSeqDtoHandle();
		    InstReferencedImageSeqDto referencedImageSeqDto = new InstReferencedImageSeqDto();
	        vec.addElement("InstReferencedImageSeqDto");
		    referencedImageSeqHandle.fillAllDefault(referencedImageSeqDto, vec);
			dto.addReferencedImageSeq(referencedImageSeqDto);
		}
	}
}
