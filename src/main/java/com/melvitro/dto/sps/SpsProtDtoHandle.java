/*
 * Maps the SPS_PROT table (a primary key, a foreign key to SpsDto and five string columns) onto
 * SpsProtDto and runs its insert, insert-or-update, update and delete statements through
 * DBConnect. Every write method runs only while the id 40 given to the super constructor is still
 * in the caller's dtoHandles list, and removes it once the work is done or skipped. The insert
 * paths fill in a missing primary key with a GUID and copy a missing foreign key from a parent
 * DTO. They then record this DTO in the shared map under "SpsProtDto", so that later rows in the
 * same call chain can find it. The static initDtoKeyHolder registers the key definitions with the
 * DtoKeyHolder singleton, and it is called again after deserialization.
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

public class SpsProtDtoHandle extends DTOBaseHandle {

   public DTOBaseHandle getNewHandle() {
      return new SpsProtDtoHandle();
   }

   public SpsProtDtoHandle() {
      super("SpsProtDto",
            "com.melvitro.dto.sps",
            "SPS_PROT",
            "****** Desc 111 ******",
            40,
            new Object[] {
         new DTOFieldDef("Pk", "SPS_PROT_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "SPS_PROT", -1, 1, 0, null),
         new DTOFieldDef("SpsPk", "SPS_PROT_SPK", "java.lang.String", "char", 32, 1, "", "", false, "SpsDto.Pk", "desc", "", true, 1, "SPS_PROT", -1, 1, 4, null),
         new DTOFieldDef("CodeValue", "SPS_PROT_P1", "java.lang.String", "varchar", 128, 2, "", "8,100,", false, "", "desc", "", false, 1, "SPS_PROT", -1, 1, 0, null),
         new DTOFieldDef("CodingSchemeDesignator", "SPS_PROT_P2", "java.lang.String", "varchar", 128, 3, "", "8,102,", false, "", "desc", "", false, 1, "SPS_PROT", -1, 1, 0, null),
         new DTOFieldDef("CodingSchemeVersion", "SPS_PROT_P3", "java.lang.String", "varchar", 32, 4, "", "8,103,", false, "", "desc", "", false, 1, "SPS_PROT", -1, 1, 0, null),
         new DTOFieldDef("CodeMeaning", "SPS_PROT_P4", "java.lang.String", "varchar", 128, 5, "", "8,104,", false, "", "desc", "", false, 1, "SPS_PROT", -1, 1, 0, null),
         new DTOFieldDef("relationType", "SPS_PROT_RT", "java.lang.String", "varchar", 128, 6, "", "", false, "", "desc", "", false, 1, "SPS_PROT", -1, 1, 0, null),
      }, new int[] {0});
      // The "1SpsDto0" marker in mapEquals stops the SpsDto foreign holder from being appended to
      // vecForeign more than once when several handles are built.
      if (!mapEquals.containsKey("1SpsDto0")) {
         vecForeign.addElement(new ForeignHolder("SpsDto", 0, 1, 38));
         mapEquals.put("1SpsDto0", "");
      }
      // The key definitions are registered on each construction, so DtoKeyHolder knows them before
      // any write method asks areKeysNotNull or arePrimaryKeysNotNull.
      this.initDtoKeyHolder();
   }

   /**
    * Registers the same Pk and SpsPk definitions that the constructor passes to super. If no
    * parent entry for "SpsDto.Pk" exists yet, it also registers SpsDto's keys, so that the parent
    * side of the link is known.
    */
   public static void initDtoKeyHolder() {
      DtoKeyHolder.getInstance().addPrimary("SpsProtDto",
            new DTOFieldDef("Pk", "SPS_PROT_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "desc", "", false, 1, "SPS_PROT", -1, 1, 0, null));
      DtoKeyHolder.getInstance().addForeign("SpsProtDto",
            new DTOFieldDef("SpsPk", "SPS_PROT_SPK", "java.lang.String", "char", 32, 1, "", "", false, "SpsDto.Pk", "desc", "", true, 1, "SPS_PROT", -1, 1, 4, null));

      if (DtoKeyHolder.getInstance().getMapParentForeign("SpsDto.Pk") == null) {
         SpsDtoHandle.initDtoKeyHolder();
      }
   }

   // Re-registers the key definitions after deserialization
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
         this.initDtoKeyHolder();
   }

   /**
    * Gives a new DTO a fresh GUID primary key and placeholder text in each data column. The
    * foreign key is left null so that _insert or _insertOrUpdate can take it from the parent
    * SpsDto.
    */
   public static void setDtoDefValues(SpsProtDto dto) throws Exception {
    	dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
    	dto.setDtoValueFast(1, null);
    	dto.setDtoValueFast(2, "codeValue");
    	dto.setDtoValueFast(3, "codingSchemeDesignator");
    	dto.setDtoValueFast(4, "codingSchemeVersion");
    	dto.setDtoValueFast(5, "codeMeaning");
    	dto.setDtoValueFast(6, "relationType");
   }

   public DtoBase getNewDto() throws Exception {
      // The new DTO is also stored in the inherited dto field, not only returned.
      dto = new SpsProtDto();

      return dto;
   }

   public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
      // A fresh map means no sibling DTOs are known, so a missing foreign key can only come from
      // getParentDto.
      this._insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
   }

   public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
      this._insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
   }

   /**
    * The map is shared across one call chain: it is read to find parent DTOs and written so
    * children can find this one.
    */
   public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
      SpsProtDto dto;
      dto = (SpsProtDto)dtoB;
      // If 40 is absent, the DTO was already handled in this pass, or was never queued, and
      // nothing happens.
      if (dtoHandles.contains(40)) {
         long stop = System.currentTimeMillis();
         this.fine("Start SQL-_insert at:SpsProtDto");

         // Only the indexes in pKIndexes are checked, and for this table that is just field 0. For
         // example, a null Pk gets a new GUID, while an existing Pk is kept as it is.
         for (int i = 0; i < this.pKIndexes.length; i++) {
            if (dto.getDtoValue(this.pKIndexes[i]) == null) {
               this.fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
               dto.setDtoValueFast(this.pKIndexes[i], Utilities.generateGUID(new Object()));
            }
         }

         for (int i = 0; i < vecForeign.size(); i++) {
            ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
            // A foreign key that is already set is never replaced, even when a parent DTO is
            // available.
            if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
               this.fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
               this.fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());

               // The parent in the shared map wins over the DTO's own parent link. If both are
               // missing, the insert fails with an exception before any SQL runs.
               DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());

               if (parent == null) {
                  this.fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                  parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
               }

               if (parent == null) {
                  throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
               }

               Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];

               // A parent whose referenced key is still null cannot supply the value, so the
               // insert stops here instead of writing a null foreign key.
               if (objForeign == null) {
                  throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex()
                                      + " for this ForeignKey is empty");
               }

               dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
            }
         }

         // The modified flags are cleared because the insert writes every column, so no pending
         // field changes remain.
         dto.setAllModifiedFields(false);

         // This DTO is registered before the statement runs, so later children in the same chain
         // can read its key from the map.
         map.put("SpsProtDto", dto);

         PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());

         dbconn.executeInsertUpdate(sql);

         // Removing 40 makes any repeated call with the same dtoHandles list do nothing.
         dtoHandles.remove(40);
         this.fine("SQL-Execute: SpsProtDto._insert in > " + (System.currentTimeMillis() - stop));
      }
   }

   public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
      SpsProtDto dto;
      dto = (SpsProtDto)dtoB;
      if (dtoHandles.contains(40)) {
         long stop = System.currentTimeMillis();
         // Starts by assuming an update, and switches to an insert as soon as any primary key is
         // missing or marked as a preferred insert value.
         boolean isUpdate = true;
         this.fine("Start SQL-_insertOrUpdate at:SpsProtDto");

         for (int i = 0; i < this.pKIndexes.length; i++) {
            Object pkObj = dto.getDtoValue(this.pKIndexes[i]);
            // For example, a Pk holding a PreferedInsertPkValue is replaced by its getPkFor()
            // value and the row is inserted. A plain non-null Pk leaves isUpdate true.
            if (pkObj == null || pkObj instanceof PreferedInsertPkValue) {
               if (pkObj == null) {
                  this.fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                  dto.setDtoValueFast(this.pKIndexes[i], Utilities.generateGUID(new Object()));
               } else {
                  this.fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                  dto.setDtoValueFast(this.pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
               }
               isUpdate = false;
            }
         }

         for (int i = 0; i < vecForeign.size(); i++) {
            ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
            // Foreign keys are resolved the same way as in _insert: the shared map first, then the
            // parent link, and an exception if neither gives a value.
            if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
               this.fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
               this.fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());

               DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());

               if (parent == null) {
                  this.fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                  parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
               }

               if (parent == null) {
                  throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
               }

               Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];

               if (objForeign == null) {
                  throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex()
                                      + " for this ForeignKey is empty");
               }

               dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
            }
         }

         map.put("SpsProtDto", dto);

         if (isUpdate) {
            // The update runs only when every registered key is non-null and at least one field is
            // modified. Only the modified fields go into the statement.
            if (this.areKeysNotNull(dto.getValues(), "SpsProtDto") && dto.isDtoModified()) {
               PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());

               dbconn.executeInsertUpdate(sql);

               dtoHandles.remove(40);
            }
            else {
               // A skipped update still removes 40, so the DTO is not tried again in this pass.
               this.fine("No SpsProtDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
               dtoHandles.remove(40);
            }
         }
         else {
            // On the insert path the modified flags are cleared first, matching _insert.
            dto.setAllModifiedFields(false);

            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());

            dbconn.executeInsertUpdate(sql);

            dtoHandles.remove(40);
         }
         this.fine("SQL-Execute: SpsProtDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
      }
   }

   public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
      SpsProtDto dto;
      dto = (SpsProtDto)dtoB;
      if (dtoHandles.contains(40)) {
         long stop = System.currentTimeMillis();
         this.fine("Start SQL-updateWithPk at:SpsProtDto");

         // Unlike _insertOrUpdate, no key is generated and no foreign key is resolved here. Only
         // the primary key is checked, and an unmodified DTO produces no statement.
         if (this.arePrimaryKeysNotNull(dto.getValues(), "SpsProtDto") && dto.isDtoModified()) {
            PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());

            dbconn.executeInsertUpdate(sql);
            dtoHandles.remove(40);
            this.fine("SQL-Execute: SpsProtDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
         } else {
            this.fine("No SpsProtDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(40);
         }
      }
   }

   public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
      SpsProtDto dto;
      dto = (SpsProtDto)dtoB;
      if (dtoHandles.contains(40)) {
         long stop = System.currentTimeMillis();
         this.fine("Start SQL-deleteWithPk at:SpsProtDto");

         // A delete is built only when the primary key is present. Otherwise the DTO is dropped
         // from dtoHandles without touching the table.
         if (!this.arePrimaryKeysNotNull(dto.getValues(), "SpsProtDto")) {
            this.fine("No SpsProtDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(40);
         } else {
            PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());

            dbconn.executeInsertUpdate(sql);
            dtoHandles.remove(40);
            this.fine("SQL-Execute: SpsProtDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
         }
      }
   }

   /**
    * Fills dto with the defaults from setDtoDefValues and appends this DTO's name to vec, so the
    * caller can see which types were filled.
    */
   public void fillAllDefault(SpsProtDto dto, Vector vec) throws Exception {
    SpsProtDtoHandle.setDtoDefValues(dto);
    vec.add("SpsProtDto");
   }


}
