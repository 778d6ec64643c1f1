/*
 * Writes IsrDto records to the ISR table and cascades each write to the related physician, rp and
 * visit DTOs. The constructor registers the field layout: the key Pk at index 0, the foreign key
 * vPk at index 1 referring to VisitDto.Pk, eleven more columns, and three relation slots at
 * indexes 13 to 15. Each write method acts on this DTO only while handle 32 is present in
 * dtoHandles, removes 32 afterwards, and then recurses into children 33, 34 and 29 through
 * baseHandles, passing each a cloned vector. In the insert paths a HashMap is passed down the
 * recursion, keyed by DTO name, so a child can take its empty foreign key from a parent written
 * earlier in the same call.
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
import com.melvitro.dto.rp.RpDto;
import com.melvitro.dto.rp.RpDtoHandle;
import com.melvitro.dto.visit.VisitDto;
import com.melvitro.dto.visit.VisitDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Handle whose identifier in dtoHandles is 32, the value each write method checks before touching
 * this table.
 */
public class IsrDtoHandle extends DTOBaseHandle { 



   /**
    * Returns a new, unconfigured handle of the same kind, so code holding only a DTOBaseHandle can
    * create another one.
    */
   public DTOBaseHandle getNewHandle() {
      return new IsrDtoHandle();
   }

    public IsrDtoHandle() { 
      // Passes the DTO name, package, table "ISR" and handle id 32 to the base class. The rp
      // relation carries a nested back-reference definition "isr" on table RP with id 32, and the
      // trailing array names index 0, the Pk field.
      super("IsrDto", "com.melvitro.dto.isr", "ISR", "****** Desc 111 ******", 32, new Object [] { 
       new DTOFieldDef("Pk", "ISR_ISR0", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("vPk", "ISR_VPK", "java.lang.String", "char", 32, 1, "", "", false, "VisitDto.Pk", "", "", true, 1, "ISR", -1, 1, 4,null), 
       new DTOFieldDef("ReasonForImgServiceRq", "ISR_ISR1", "java.lang.String", "varchar", 64, 2, "", "0040,2001,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("ISRComments", "ISR_ISR2", "java.lang.String", "varchar", 64, 3, "", "0040,2400,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("ReqPhysician", "ISR_ISR3", "java.lang.String", "varchar", 64, 4, "", "0032,1032,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("RefPhysicianName", "ISR_ISR5", "java.lang.String", "varchar", 64, 5, "", "0008,0090,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("ReqService", "ISR_ISR7", "java.lang.String", "varchar", 64, 6, "", "0032,1033,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("AccNumber", "ISR_ISR8", "java.lang.String", "varchar", 64, 7, "", "0008,0050,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("ISRIssueDateTime", "ISR_ISR9", "java.util.Date", "Date", -0, 8, "", "0040,2004-0040,2005,", false, "", "desc", "", false, 6, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("PlacerOrderNr", "ISR_ISR10", "java.lang.String", "varchar", 64, 9, "", "0040,2016,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("FillerOrderNr", "ISR_ISR11", "java.lang.String", "varchar", 64, 10, "", "0040,2017,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("OrderEnteredBy", "ISR_ISR12", "java.lang.String", "varchar", 64, 11, "", "0040,2008,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       new DTOFieldDef("OrderCallbackPhoneNr", "ISR_ISR13", "java.lang.String", "varchar", 64, 12, "", "0040,2010,", false, "", "desc", "", false, 1, "ISR", -1, 1, 0,null), 
       
       new DTOFieldDef("physician", "", "java.util.ArrayList", "", 0, 13, "", "", false, "", "", "com.melvitro.dto.isr.IsrPhysicianDto", false, 8, "ISR", 33, 1, 3, null), 
       new DTOFieldDef("rp", "", "java.util.ArrayList", "", 0, 14, "", "", false, "", "", "com.melvitro.dto.rp.RpDto", false, 8, "ISR", 34, 1, 3, 
       new DTOFieldDef("isr", "", "com.melvitro.dto.isr.IsrDto", "", 0, 18, "", "", false, "", "", "com.melvitro.dto.isr.IsrDto", false, 7, "RP", 32, 1, 3, null)), 
       new DTOFieldDef("visit", "", "com.melvitro.dto.visit.VisitDto", "", 0, 15, "", "", false, "", "", "com.melvitro.dto.visit.VisitDto", false, 7, "ISR", 29, 1, 3, null)
      }, new int[] { 0 });
			// The "1VisitDto0" entry in mapEquals ensures this ForeignHolder, which links vPk to
			// VisitDto's key, is added to vecForeign at most once. The foreign-key loops in
			// _insert and _insertOrUpdate read vecForeign.
			if( !mapEquals.containsKey("1VisitDto0") ) {
			  this.vecForeign.addElement(new ForeignHolder("VisitDto", 0,1, 29));
				mapEquals.put("1VisitDto0","");
			}

      // Registers this type's keys in the shared DtoKeyHolder whenever a handle is built.
      initDtoKeyHolder();
    }	
		

		/**
		 * Adds Pk as the primary key and vPk as a foreign key of IsrDto in the DtoKeyHolder
		 * singleton. If VisitDto.Pk has no parent-foreign entry yet, it also initialises
		 * VisitDtoHandle, so the referenced key is registered before anything relies on it.
		 */
		public static void initDtoKeyHolder() {
			DtoKeyHolder.getInstance().addPrimary("IsrDto", 
	  	  new DTOFieldDef("Pk", "ISR_ISR0", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "ISR", -1, 1, 0,null));
			DtoKeyHolder.getInstance().addForeign("IsrDto", 
	  	  new DTOFieldDef("vPk", "ISR_VPK", "java.lang.String", "char", 32, 1, "", "", false, "VisitDto.Pk", "", "", true, 1, "ISR", -1, 1, 4,null));
			// Intialize all references
	    if(DtoKeyHolder.getInstance().getMapParentForeign("VisitDto.Pk") == null) {
	        VisitDtoHandle.initDtoKeyHolder();
      };
			
		}
    /**
     * Runs on deserialization. It reads nothing from the stream and only re-registers the keys in
     * DtoKeyHolder.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException { 
			initDtoKeyHolder();
		}

    /**
     * Fills every column slot, indexes 0 to 12: a freshly generated GUID as Pk, a null vPk, a
     * placeholder string for each text field that spells the field name (for example "accNumber"
     * for AccNumber), and the current time for ISRIssueDateTime.
     */
    public static void setDtoDefValues(IsrDto dto) throws Exception { 
		  dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
		  dto.setDtoValueFast(1, null);
		  dto.setDtoValueFast(2, "reasonForImgServiceRq");
		  dto.setDtoValueFast(3, "iSRComments");
		  dto.setDtoValueFast(4, "reqPhysician");
		  dto.setDtoValueFast(5, "refPhysicianName");
		  dto.setDtoValueFast(6, "reqService");
		  dto.setDtoValueFast(7, "accNumber");
		  dto.setDtoValueFast(8, new java.util.Date());
		  dto.setDtoValueFast(9, "placerOrderNr");
		  dto.setDtoValueFast(10, "fillerOrderNr");
		  dto.setDtoValueFast(11, "orderEnteredBy");
		  dto.setDtoValueFast(12, "orderCallbackPhoneNr");
    }


   /**
    * Stores the new DTO in the inherited dto field as well as returning it.
    */
   public DtoBase getNewDto() throws Exception {
       dto = new IsrDto();
       return dto;
	 }	 


	 /**
	  * Entry point for an insert cascade; each call starts with an empty parent map.
	  */
	 public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
		   _insert(dbconn, dto, dtoHandles,  baseHandles, new HashMap());
	 }

	 /**
	  * Entry point for an insert-or-update cascade, also starting with an empty parent map.
	  */
	 public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
		   _insertOrUpdate(dbconn, dto, dtoHandles,  baseHandles, new HashMap());
	 }

   /**
    * The map collects every DTO written so far in this cascade, keyed by name, and the same map
    * object is passed to every child call.
    */
   public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
			IsrDto dto = (IsrDto)dtoB;
			// Only insert if not mark as removed from vector
			if(dtoHandles.contains(32)) {
				long stop = System.currentTimeMillis();
				fine("Start SQL-_insert at:" +   "IsrDto"  );
				// Any primary-key slot that is still null receives a new GUID before the row is
				// written. An existing key is kept unchanged.
				for(int i =0;i < pKIndexes.length; i++) {
	 		 	    if(dto.getDtoValue(pKIndexes[i]) == null ) {
						 fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")" );
						 // Generate the primary key if one key is null
				     dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
						} 
				}

				// For each empty foreign-key slot, the parent is looked up first in the cascade
				// map and then through getParentDto. The parent's value at getParentIndex() is
				// copied in. If the parent is missing, or its key value is null, an exception
				// stops the insert before any SQL runs for this row. For example, when a VisitDto
				// insert recursed into this DTO, the map already holds "VisitDto", so vPk is taken
				// from that visit.
				for(int i =0; i < vecForeign.size(); i++) {
				  ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
	 		 	  if(dto.getDtoValue(foreignHolder.getMyIndex()) == null ) {
						fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")" );
						fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName() + " with index >" + 	foreignHolder.getParentIndex());
						DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
						if(parent == null) {
							fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
							parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
						}
						if(parent == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
						Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					  if(objForeign == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
				    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
					}
				}
				// Set all Flags to false
				dto.setAllModifiedFields(false);
				// Registered before the children are processed, so a physician or rp row with an
				// empty foreign key can resolve it to this DTO.
				map.put("IsrDto",dto); 
				PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				// Removing 32 before the children receive their clones stops a back reference from
				// inserting this row a second time. An RpDto whose isr relation maps to handle 32
				// will find 32 absent.
				dtoHandles.remove(32);
				fine("SQL-Execute: IsrDto._insert in > " + (System.currentTimeMillis() - stop));
			}
			// The handle for each child type is taken from baseHandles at the position where that
			// child's id sits in dtoHandles. Each child gets its own copy of the vector, so
			// removals inside one child's cascade do not affect its siblings.
			if(dtoHandles.contains(33)) {
				Iterator physicianIt = dto.getPhysician().iterator();
				while (physicianIt.hasNext()) {
				  IsrPhysicianDto obj = (IsrPhysicianDto) physicianIt.next(); 
	    		baseHandles[dtoHandles.indexOf(33)]._insert(dbconn, obj,  dtoHandles.cloneMe(), baseHandles, map);
				}
			}
			if(dtoHandles.contains(34)) {
				Iterator rpIt = dto.getRp().iterator();
				while (rpIt.hasNext()) {
				  RpDto obj = (RpDto) rpIt.next(); 
	    		baseHandles[dtoHandles.indexOf(34)]._insert(dbconn, obj,  dtoHandles.cloneMe(), baseHandles, map);
				}
			}
			// The visit is written after this row and only when one is attached and id 29 is still
			// requested.
			if((dto.getVisit() != null) && (dtoHandles.contains(29))) {
	    	baseHandles[dtoHandles.indexOf(29)]._insert(dbconn, dto.getVisit(),  dtoHandles.cloneMe(), baseHandles, map);
			}
   }		 
	 
   /**
    * Same cascade as _insert, but it chooses per row between INSERT and UPDATE.
    */
   public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
			IsrDto dto = (IsrDto)dtoB;
			// Only insert or update if not merk as removed from vector
			if(dtoHandles.contains(32)) {
				long stop = System.currentTimeMillis();
				boolean isUpdate = true;
				fine("Start SQL-_insertOrUpdate at:" +   "IsrDto"  );
				// isUpdate stays true only if every key slot already holds an ordinary value. A
				// null key gets a new GUID; a PreferedInsertPkValue is replaced by the key it
				// supplies through getPkFor(). Either case forces an INSERT.
				for(int i = 0; i < pKIndexes.length; i++) {
					Object pkObj = dto.getDtoValue(pKIndexes[i]);
	 		 	  if(pkObj == null || pkObj instanceof PreferedInsertPkValue) {
						if(pkObj == null) {
							fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")" );
							// Generate the primary key if one key is null
					    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
						} else {
							fine("PreferedInsertPkValue found for (DTO.index >" + i + ")" );
							dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue) pkObj).getPkFor());
						}
						isUpdate = false;
				  }
				}
				// Foreign keys are resolved exactly as in _insert, and the same exception is
				// thrown when no parent or parent key can be found.
				for(int i =0; i < vecForeign.size(); i++) {
				  ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
	 		 	  if(dto.getDtoValue(foreignHolder.getMyIndex()) == null ) {
						fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")" );
						fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName() + " with index >" + 	foreignHolder.getParentIndex());
						DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
						if(parent == null) {
							fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
							parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
						}
						if(parent == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") not found. ");
						Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					  if(objForeign == null) throw new Exception("ParentDTO ("+ foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
				    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
					}
				}
				map.put("IsrDto",dto); 
				
				// An UPDATE runs only when areKeysNotNull passes and the DTO reports
				// modifications; it sends only the modified fields. In both outcomes 32 is
				// removed, so an unmodified DTO is skipped rather than retried deeper in the
				// cascade.
				if(isUpdate) {
				   if(areKeysNotNull(dto.getValues(), "IsrDto") && dto.isDtoModified()) { 
					    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
				      dbconn.executeInsertUpdate(sql);
							dtoHandles.remove(32);
						} else {
							fine("No IsrDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
							dtoHandles.remove(32);
						}
				} else {
 					 // Set all Flags to false
 					 dto.setAllModifiedFields(false);
	         PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
           dbconn.executeInsertUpdate(sql);
					 dtoHandles.remove(32);
				}
				fine("SQL-Execute: IsrDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
			}
			if(dtoHandles.contains(33)) {
				Iterator physicianIt = dto.getPhysician().iterator();
				while (physicianIt.hasNext()) {
				  IsrPhysicianDto obj = (IsrPhysicianDto) physicianIt.next(); 
	    		baseHandles[dtoHandles.indexOf(33)]._insertOrUpdate(dbconn, obj,  dtoHandles.cloneMe(), baseHandles, map);
				}
			}
			if(dtoHandles.contains(34)) {
				Iterator rpIt = dto.getRp().iterator();
				while (rpIt.hasNext()) {
				  RpDto obj = (RpDto) rpIt.next(); 
	    		baseHandles[dtoHandles.indexOf(34)]._insertOrUpdate(dbconn, obj,  dtoHandles.cloneMe(), baseHandles, map);
				}
			}
			if((dto.getVisit() != null) && (dtoHandles.contains(29))) {
	    	baseHandles[dtoHandles.indexOf(29)]._insertOrUpdate(dbconn, dto.getVisit(),  dtoHandles.cloneMe(), baseHandles, map);
			}
   }	

	 /**
	  * Updates by existing key only: no cascade map is kept and no foreign keys are filled. The
	  * update runs only when every primary key is non-null and the DTO is modified; otherwise 32
	  * is simply removed.
	  */
	 public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
			IsrDto dto = (IsrDto)dtoB;
			// Only update if not merk as removed from vector
			if(dtoHandles.contains(32)) {
				long stop = System.currentTimeMillis();
				fine("Start SQL-updateWithPk at:" +   "IsrDto"  );
				if(arePrimaryKeysNotNull(dto.getValues(), "IsrDto") && dto.isDtoModified()) { 
				    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
 			 	  dbconn.executeInsertUpdate(sql);
					dtoHandles.remove(32);
					fine("SQL-Execute: IsrDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
				} else {
					fine("No IsrDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					dtoHandles.remove(32);
				}
			}
			if(dtoHandles.contains(33)) {
				Iterator physicianIt = dto.getPhysician().iterator();
				while (physicianIt.hasNext()) {
				  IsrPhysicianDto obj = (IsrPhysicianDto) physicianIt.next(); 
	    		baseHandles[dtoHandles.indexOf(33)].updateWithPk(dbconn, obj,  dtoHandles.cloneMe(), baseHandles);
				}
			}
			if(dtoHandles.contains(34)) {
				Iterator rpIt = dto.getRp().iterator();
				while (rpIt.hasNext()) {
				  RpDto obj = (RpDto) rpIt.next(); 
	    		baseHandles[dtoHandles.indexOf(34)].updateWithPk(dbconn, obj,  dtoHandles.cloneMe(), baseHandles);
				}
			}
			if((dto.getVisit() != null) && (dtoHandles.contains(29))) {
	    		baseHandles[dtoHandles.indexOf(29)].updateWithPk(dbconn, dto.getVisit(),  dtoHandles.cloneMe(), baseHandles);
			}
   }

	 /**
	  * Deletes this row before visiting physician, rp and visit, and skips the delete, while still
	  * removing 32, when any primary key is null.
	  */
	 public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
	  		IsrDto dto = (IsrDto)dtoB;
			// Only delete if not merk as removed from vector
			if(dtoHandles.contains(32)) {
				long stop = System.currentTimeMillis();
				fine("Start SQL-deleteWithPk at:" +   "IsrDto"  );
	       if(!arePrimaryKeysNotNull(dto.getValues(), "IsrDto")) {
		   		 fine("No IsrDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				   dtoHandles.remove(32);
				 } else {
				    PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
			 	    dbconn.executeInsertUpdate(sql);
					  dtoHandles.remove(32);
					   fine("SQL-Execute: IsrDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
				}
			}
			if(dtoHandles.contains(33)) {
				Iterator physicianIt = dto.getPhysician().iterator();
				while (physicianIt.hasNext()) {
				  IsrPhysicianDto obj = (IsrPhysicianDto) physicianIt.next(); 
	    		baseHandles[dtoHandles.indexOf(33)].deleteWithPk(dbconn, obj,  dtoHandles.cloneMe(), baseHandles);
				}
			}
			if(dtoHandles.contains(34)) {
				Iterator rpIt = dto.getRp().iterator();
				while (rpIt.hasNext()) {
				  RpDto obj = (RpDto) rpIt.next(); 
	    		baseHandles[dtoHandles.indexOf(34)].deleteWithPk(dbconn, obj,  dtoHandles.cloneMe(), baseHandles);
				}
			}
			if((dto.getVisit() != null) && (dtoHandles.contains(29))) {
	    		baseHandles[dtoHandles.indexOf(29)].deleteWithPk(dbconn, dto.getVisit(),  dtoHandles.cloneMe(), baseHandles);
			}
	 }

	 /**
	  * Builds a complete default object graph. The vector records which DTO type names have been
	  * filled, so each type is created once per call tree. A fresh call fills this DTO, then one
	  * physician, one rp and one visit. When RpDtoHandle reaches its own isr relation, "IsrDto" is
	  * already in vec, which ends the cycle.
	  */
	 public void fillAllDefault(IsrDto dto, Vector vec) throws Exception {
	    setDtoDefValues(dto);
			// Added unconditionally, before any child is created, so child handles see this type
			// as already filled.
			vec.add("IsrDto");
			    if(!vec.contains("IsrPhysicianDto")) {
						IsrPhysicianDtoHandle physicianHandle = new IsrPhysicianDtoHandle();
						IsrPhysicianDto physicianDto = new IsrPhysicianDto();
						vec.addElement("IsrPhysicianDto");
						physicianHandle.fillAllDefault(physicianDto, vec);
         		dto.addPhysician(physicianDto);
				}
			    if(!vec.contains("RpDto")) {
						RpDtoHandle rpHandle = new RpDtoHandle();
						RpDto rpDto = new RpDto();
						vec.addElement("RpDto");
						rpHandle.fillAllDefault(rpDto, vec);
	    	 		dto.addRp(rpDto);
				}
			if(!vec.contains("VisitDto")) {
				VisitDtoHandle visitHandle = new VisitDtoHandle();
				VisitDto visitDto = new VisitDto();
				vec.addElement("VisitDto");
				visitHandle.fillAllDefault(visitDto, vec);
         		dto.setVisit(visitDto);
			}
	}
}
