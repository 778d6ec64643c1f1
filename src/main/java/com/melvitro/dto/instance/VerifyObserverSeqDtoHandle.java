/*
 * Maps VerifyObserverSeqDto onto the VEOBSEQ table and writes it to the database together with its
 * list of VerifyingObserverIdentCodeSeqDto children. The constructor describes six fields: a
 * generated key, a foreign key copied from an InstanceDto, three data columns and the child list.
 * It also registers the InstanceDto link. Each write method touches this row only while 25 is in
 * dtoHandles, and removes 25 once the row is handled. Then, if 24 (the child's dtoDictIndex) is
 * listed, it passes every child to the handle at that position in baseHandles. The insert paths
 * share a map keyed by DTO name, so later handles can read keys from rows already written.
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class VerifyObserverSeqDtoHandle extends DTOBaseHandle
{
	/**
	 * Returns a fresh, separately constructed handle, so the constructor's link registration and
	 * key-holder setup run again for it.
	 */
	public  DTOBaseHandle getNewHandle() {
    	return new VerifyObserverSeqDtoHandle();
    }
    
    public VerifyObserverSeqDtoHandle( ) {
	    // Each field definition lists field name, column name, Java type, SQL type and length,
	    // then the field's position 0 to 5. The last entry has no column and names the child DTO
	    // class with 24, the child's dtoDictIndex. new int[] { 0 } names the Pk field at position
	    // 0 as the key.
	    super(	"VerifyObserverSeqDto", 
	    		"com.melvitro.dto.instance", 
	    		"VEOBSEQ", 
	    		"****** Desc 111 ******", 
	    		25, 
	    		new Object[] {
	    			new DTOFieldDef("Pk","VEOBSEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"VEOBSEQ",-1,1,0,null),
new DTOFieldDef("instancePK","VEOBSEQ_P1","java.lang.String","char",32,1,"","",false,"InstanceDto.Pk","desc","",true,1,"VEOBSEQ",-1,1,4,null),
new DTOFieldDef("verifyingOrganization","VEOBSEQ_P2","java.lang.String","varchar",128,2,"","40,A027,",false,"","desc","",false,1,"VEOBSEQ",-1,1,0,null),
new DTOFieldDef("verificationDateTime","VEOBSEQ_P3","java.util.Date","Date",0,3,"","40,A030,",false,"","desc","",false,6,"VEOBSEQ",-1,1,0,null),
new DTOFieldDef("verifyingObserverName","VEOBSEQ_P4","java.lang.String","varchar",64,4,"","40,A075,",false,"","desc","",false,1,"VEOBSEQ",-1,1,0,null),
new DTOFieldDef("verifyingObserverIdentCodeSeq","","java.util.ArrayList","",0,5,"","",false,"","desc","com.melvitro.dto.instance.VerifyingObserverIdentCodeSeqDto",false,8,"VEOBSEQ",24,1,3,null)

	    		},
	            new int[] { 0 }
	        );
        // The marker key is stored with an empty value only to record that the InstanceDto link
        // exists, so vecForeign gets it at most once while mapEquals holds that key.
        if ( !mapEquals.containsKey("1InstanceDto0") ) {
	        // The insert paths later read this holder through getMyIndex, getParentIndex and
	        // getDtoDictIndex to fill field 1 from an InstanceDto.
	        vecForeign.addElement(new ForeignHolder("InstanceDto", 0, 1, 19) );
        	mapEquals.put("1InstanceDto0", "");
        }
        initDtoKeyHolder();
	}
    
    /**
     * Registers this DTO's primary-key and foreign-key definitions with the DtoKeyHolder singleton
     * under "VerifyObserverSeqDto". The definitions match the constructor's entries for positions
     * 0 and 1.
     */
    public static void initDtoKeyHolder()
    {
        DtoKeyHolder.getInstance().addPrimary("VerifyObserverSeqDto", new DTOFieldDef("Pk","VEOBSEQ_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"VEOBSEQ",-1,1,0,null));
		DtoKeyHolder.getInstance().addForeign("VerifyObserverSeqDto",new DTOFieldDef("instancePK","VEOBSEQ_P1","java.lang.String","char",32,1,"","",false,"InstanceDto.Pk","desc","",true,1,"VEOBSEQ",-1,1,4,null));
		// The parent's keys are set up only when nothing is registered yet for "InstanceDto.Pk",
		// so repeated calls do not redo it.
		if ( DtoKeyHolder.getInstance().getMapParentForeign("InstanceDto.Pk") == null)
		    InstanceDtoHandle.initDtoKeyHolder();
    }

    
    /**
     * Runs when a handle is read back by Java serialization, and re-registers the key definitions
     * with the DtoKeyHolder singleton.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        initDtoKeyHolder();
    }
    
	/**
	 * Fills a DTO with sample values: a fresh GUID as key, the field names as text and the current
	 * time. fillAllDefault uses it to build a default tree.
	 */
	public static void setDtoDefValues(VerifyObserverSeqDto dto) throws Exception
	{
		dto.setDtoValueFast(0, Utilities.generateGUID(new Object())); // <PrimaryKey> : Pk (index: 0)
     	// Kept null so an insert path resolves it from the parent InstanceDto instead.
     	dto.setDtoValueFast(1, null); // <ForeignKey> : instancePK (index: 1)
     	dto.setDtoValueFast(2, "verifyingOrganization");
     	dto.setDtoValueFast(3, new Date());
     	dto.setDtoValueFast(4, "verifyingObserverName");
	}
    
    /**
     * The new DTO is also kept in the inherited dto field as well as returned.
     */
    public DtoBase getNewDto() throws Exception
    {
	    dto = new VerifyObserverSeqDto();
	    return dto;
    }
    
    /**
     * Starts the insert chain with an empty name-to-DTO map, so foreign keys can only come from
     * rows written during this call or from getParentDto.
     */
    public void insert(DBConnect dbconn, com.melvitro.dto.base.DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    	_insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }
    
    public void insertOrUpdate(DBConnect dbconn, com.melvitro.dto.base.DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
    	_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
    }
    
    public void _insert(  DBConnect dbconn,
                                    com.melvitro.dto.base.DtoBase dtoB,
                                    FastVecInt dtoHandles,
                                    DTOBaseHandle[] baseHandles,
                                    HashMap map) throws Exception {
        // The cast throws ClassCastException if another DTO type is passed in.
        VerifyObserverSeqDto dto = (VerifyObserverSeqDto)dtoB;

        // 25 is the number this handle gives its superclass; while dtoHandles still lists it, this
        // row has not been written in the current chain.
        if ( dtoHandles.contains(25) ) {
	        long stop = System.currentTimeMillis();
    	    fine("Start SQL-_insert at:VerifyObserverSeqDto");
        	// Any null key gets a new GUID before the insert, so the INSERT never carries an empty
        	// key.
        	for ( int i = 0; i < pKIndexes.length; i++) {	        	
        		if ( dto.getDtoValue(pKIndexes[i]) == null ) {
        	        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
        			dto.setDtoValueFast(pKIndexes[i], com.melvitro.dto.base.Utilities.generateGUID(new Object()));
        		}
        	}
	        // For each registered link whose value is still null, the parent is looked up by name
	        // in map first and then through getParentDto, and the parent's value at getParentIndex
	        // is copied in. If no parent is found, or the parent's key is null, this throws before
	        // any SQL runs. For example, if an InstanceDto put itself into map under "InstanceDto"
	        // earlier in the chain, its value is copied into field 1.
	        for ( int i = 0; i < vecForeign.size(); i++)
	        {
	        	ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        		if ( dto.getDtoValue(foreignHolder.getMyIndex()) == null ) {
             		fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
             		fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
		            com.melvitro.dto.base.DtoBase parent = (com.melvitro.dto.base.DtoBase)map.get(foreignHolder.getDtoName());
        		    if ( parent == null ) {
                		fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() +
                		" with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
             		    parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
	    			}
        		    if ( parent == null ) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
        		    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
        		    if ( objForeign == null ) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
        		                                                  ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() +
        		                                                  " for this ForeignKey is empty");
    	       		    
        		    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
		        }
	        }
	        // Modified flags are cleared before the INSERT, so the row counts as unmodified after
	        // it is written.
	        dto.setAllModifiedFields(false);
            // Puts this row into the map before its children run, so handles later in the chain
            // can find it by name.
            map.put("VerifyObserverSeqDto", dto);
		    java.sql.PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
    	    dbconn.executeInsertUpdate(sql);
        	// ---------------------- . remove myHandle from Vector 
            dtoHandles.remove(25);
	        fine("SQL-Execute: VerifyObserverSeqDto._insert in > " + (System.currentTimeMillis() - stop));
        } // if ( dtoHandles.contains(25) ) {
// Runs whether or not this row was written. baseHandles must line up with dtoHandles, because the
// child handle is found at the position of 24. Each child gets its own clone, so removals made by
// one child do not affect its siblings or this list.
if ( dtoHandles.contains(24) ) {
            for( Iterator verifyingObserverIdentCodeSeqIt = dto.getVerifyingObserverIdentCodeSeq().iterator(); verifyingObserverIdentCodeSeqIt.hasNext(); ) 
            {
                VerifyingObserverIdentCodeSeqDto obj = (VerifyingObserverIdentCodeSeqDto)verifyingObserverIdentCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(24)]._insert(dbconn, obj, dtoHandles.cloneMe(), baseHandles, map);
            }
        } // if ( dtoHandles.contains(24) ) {
    }
    
    public void _insertOrUpdate(  DBConnect dbconn,
                                    com.melvitro.dto.base.DtoBase dtoB,
                                    FastVecInt dtoHandles,
                                    DTOBaseHandle[] baseHandles,
                                    HashMap map) throws Exception {
        VerifyObserverSeqDto dto = (VerifyObserverSeqDto)dtoB;

        // isUpdate stays true only if every key is present and none is a PreferedInsertPkValue. A
        // null key is replaced by a GUID, and a PreferedInsertPkValue is replaced by its
        // getPkFor() value; either one switches to INSERT. For example, Pk = null gives a new GUID
        // and an INSERT, while a filled String Pk leads to an UPDATE.
        if ( dtoHandles.contains(25) ) {
            long stop = System.currentTimeMillis();
            boolean isUpdate = true;
    	    fine("Start SQL-_insertOrUpdate at:VerifyObserverSeqDto");
        	for ( int i = 0; i < pKIndexes.length; i++) {
        	    Object pkObj = dto.getDtoValue(pKIndexes[i]); 	                
    			if ( pkObj == null || pkObj instanceof PreferedInsertPkValue ) {
    			    if ( pkObj == null ) {
        	            fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
            			dto.setDtoValueFast(pKIndexes[i], 
                                            Utilities.generateGUID(new Object()));
    				}
    				else {
        	            fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
            			dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
    				}
        			isUpdate = false;
        		}
        	}
	        for ( int i = 0; i < vecForeign.size(); i++)
	        {
	        	ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        		if ( dto.getDtoValue(foreignHolder.getMyIndex()) == null ) {
             		fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
             		fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
		            com.melvitro.dto.base.DtoBase parent = (com.melvitro.dto.base.DtoBase)map.get(foreignHolder.getDtoName());
        		    if ( parent == null ) {
                		fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() +
                		" with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
             		    parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
	    			}
        		    if ( parent == null ) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
        		    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
        		    if ( objForeign == null ) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
        		                                                  ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() +
        		                                                  " for this ForeignKey is empty");
        		    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
		        }
	        }
            // The row goes into the map before the update check, so children can still take its
            // key even when no SQL runs for it.
            map.put("VerifyObserverSeqDto", dto);
 	        if ( isUpdate ) {
                // The UPDATE is skipped, and 25 still removed, when areKeysNotNull fails or
                // nothing is marked modified. Otherwise only the fields flagged in
                // getAllModifiedFields are written.
                if ( !areKeysNotNull(dto.getValues(), "VerifyObserverSeqDto") || !dto.isDtoModified() ) {
        	        fine("No VerifyObserverSeqDto.update " +
                             "  Dto Primary or Foreign null" +
                             " or DTO has not been modified. " +
                             " and remove Dto from vecDtoHandles !!!! ");
            	    dtoHandles.remove(25);
        	    }
        	    else {
		            java.sql.PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
    	    	    dbconn.executeInsertUpdate(sql);
        	        // ---------------------- . remove myHandle from Vector 
            	    dtoHandles.remove(25);
        	    }
        	}
        	else {
		        // On the insert branch the flags are cleared first, as in _insert.
		        dto.setAllModifiedFields(false);
        	    java.sql.PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
    	        dbconn.executeInsertUpdate(sql);
        	    // ---------------------- . remove myHandle from Vector 
            	dtoHandles.remove(25);
		    }
		    fine("SQL-Execute: VerifyObserverSeqDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
        } // if ( dtoHandles.contains(25) ) {
if ( dtoHandles.contains(24) ) {
            for( Iterator verifyingObserverIdentCodeSeqIt = dto.getVerifyingObserverIdentCodeSeq().iterator(); verifyingObserverIdentCodeSeqIt.hasNext(); ) 
            {
                VerifyingObserverIdentCodeSeqDto obj = (VerifyingObserverIdentCodeSeqDto)verifyingObserverIdentCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(24)]._insertOrUpdate(dbconn, obj, dtoHandles.cloneMe(), baseHandles, map);
            }
        } // if ( dtoHandles.contains(24) ) {
    }

    /**
     * Unlike _insertOrUpdate, this fills in no keys and uses no map. It checks only the primary
     * key and the modified flags, then updates the flagged fields.
     */
    public void updateWithPk(	DBConnect dbconn,
       								com.melvitro.dto.base.DtoBase dtoB,
       								FastVecInt   dtoHandles,
       								DTOBaseHandle[]	baseHandles) throws Exception {

        VerifyObserverSeqDto dto = (VerifyObserverSeqDto)dtoB;
        if ( dtoHandles.contains(25) ) {
	        long stop = System.currentTimeMillis();
    	    fine("Start SQL-updateWithPk at:VerifyObserverSeqDto");
	        if ( !arePrimaryKeysNotNull(dto.getValues(), "VerifyObserverSeqDto") || !dto.isDtoModified() ) {
            	fine("No VerifyObserverSeqDto.updateWithPk " +
                 	 "  Dto Primary or Foreign null" +
                 	 " or DTO has not been modified. " +
                 	 " and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(25);
    	    }
    	    else {
		        java.sql.PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
    	        dbconn.executeInsertUpdate(sql);
        	    // ---------------------- . remove myHandle from Vector 
                dtoHandles.remove(25);
	        	fine("SQL-Execute: VerifyObserverSeqDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
        	}
        } // if ( dtoHandles.contains(25) ) {

if ( dtoHandles.contains(24) ) {
            for( Iterator verifyingObserverIdentCodeSeqIt = dto.getVerifyingObserverIdentCodeSeq().iterator(); verifyingObserverIdentCodeSeqIt.hasNext(); ) 
            {
                VerifyingObserverIdentCodeSeqDto obj = (VerifyingObserverIdentCodeSeqDto)verifyingObserverIdentCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(24)].updateWithPk(dbconn, obj, dtoHandles.cloneMe(), baseHandles);
            }
        } // if ( dtoHandles.contains(24) ) {
        
    }
    
    /**
     * The row is deleted only when its primary key is present. Its children are handled
     * afterwards, in a separate pass over the list, each with its own copy of dtoHandles.
     */
    public void deleteWithPk(DBConnect dbconn, com.melvitro.dto.base.DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        VerifyObserverSeqDto dto = (VerifyObserverSeqDto)dtoB;
        if ( dtoHandles.contains(25) ) {
            long stop = System.currentTimeMillis();
	        fine("Start SQL-deleteWithPk at:VerifyObserverSeqDto");
        	if ( !arePrimaryKeysNotNull(dto.getValues(), "VerifyObserverSeqDto") ) {
            	fine("No VerifyObserverSeqDto.deleteWithPk " +
                 		 "Dto Primary null " +
                 		 " and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(25);
    	    }
	        else {
    	        java.sql.PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
        	    dbconn.executeInsertUpdate(sql);
            	// ---------------------- . remove myHandle from Vector 
            	dtoHandles.remove(25);
            	fine("SQL-Execute: VerifyObserverSeqDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
	        }
        }
if ( dtoHandles.contains(24) ) {
            for( Iterator verifyingObserverIdentCodeSeqIt = dto.getVerifyingObserverIdentCodeSeq().iterator(); verifyingObserverIdentCodeSeqIt.hasNext(); ) 
            {
                VerifyingObserverIdentCodeSeqDto obj = (VerifyingObserverIdentCodeSeqDto)verifyingObserverIdentCodeSeqIt.next();
                baseHandles[dtoHandles.indexOf(24)].deleteWithPk(dbconn, obj, dtoHandles.cloneMe(), baseHandles);
            }
        } // if ( dtoHandles.contains(24) ) {
        
    }
	
	/**
	 * vec collects the DTO names already filled, so the recursion stops when a type has been seen.
	 * At most one default child is added per call, and none if "VerifyingObserverIdentCodeSeqDto"
	 * is already in vec.
	 */
	public void fillAllDefault(VerifyObserverSeqDto dto, Vector vec) throws Exception
	{
		setDtoDefValues(dto);
     	vec.add("VerifyObserverSeqDto");
     	{
     	if ( !vec.contains("VerifyingObserverIdentCodeSeqDto") )
     	{
     		VerifyingObserverIdentCodeSeqDtoHandle verifyingObserverIdentCodeSeqHandle = new VerifyingObserverIdentCodeSeqDtoHandle();
            VerifyingObserverIdentCodeSeqDto verifyingObserverIdentCodeSeqDto = new VerifyingObserverIdentCodeSeqDto();
            // The child's name is added before recursing, so the child's own fill does not create
            // another child of this type.
            vec.addElement("VerifyingObserverIdentCodeSeqDto");
            verifyingObserverIdentCodeSeqHandle.fillAllDefault(verifyingObserverIdentCodeSeqDto, vec);
            dto.addVerifyingObserverIdentCodeSeq(verifyingObserverIdentCodeSeqDto);
        }
		}
	}
}
