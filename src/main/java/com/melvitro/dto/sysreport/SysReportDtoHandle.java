/*
 * Maps a system report record onto the SRE-prefixed table and writes it through the shared DTO
 * handle machinery. The constructor passes the table layout to the superclass and registers the
 * primary key. Each write method acts only while the handle list still holds 46, the number also
 * given to the superclass constructor. Each write method removes it after acting, so a repeated
 * pass over the same list skips this record. Inserts fill in missing primary and foreign keys
 * first, then record the DTO under its name in the shared map, then run the statement.
 */
package com.melvitro.dto.sysreport;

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

public class SysReportDtoHandle extends DTOBaseHandle {

    /**
     * Returns a fresh handle of this type, so callers holding only a DTOBaseHandle can make
     * another one for this table.
     */
    public DTOBaseHandle getNewHandle() {
        return new SysReportDtoHandle();
    }

    public SysReportDtoHandle() {
        // Each field entry pairs a property name with an SRE_ column, a Java type, an SQL type and
        // a length. The sixth argument counts 0 to 19 in order, and the setDtoValueFast indices
        // below follow that order: for example, index 4 receives Utilities.TRUE for the Boolean
        // limitReport. The trailing array names position 0, the Pk entry, which is also the only
        // entry with true as its ninth argument.
        super(
                "SysReportDto", //attached DTO
                "com.melvitro.dto.sysreport",    //table package
                "SRE",     //table prefix
                "****** Desc 111 ******", 
                46,
                new Object[] {
                    new DTOFieldDef("Pk","SRE_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("CreationDateTime","SRE_CD","java.lang.Long","LONG",0,1,"","",false,"","desc","",false,5,"SRE",-1,1,0,null),
                    new DTOFieldDef("creaNode","SRE_CN","java.lang.String","varchar",128,2,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("report","SRE_REP","byte[]","BLOB",0,3,"","",false,"","","",false,0,"SRE",-1,1,0,null),
                    new DTOFieldDef("limitReport","SRE_LIMR","java.lang.Boolean","varchar",5,4,"","",false,"","desc","",false,3,"SRE",-1,1,0,null),
                    new DTOFieldDef("reportName","SRE_REN","java.lang.String","varchar",128,5,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("serverGroup","SRE_SGR","java.lang.String","varchar",128,6,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("loadNode","SRE_LNO","java.lang.String","varchar",128,7,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("loadNodeName","SRE_LNON","java.lang.String","varchar",128,8,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("loadNodeRoute","SRE_LNOR","java.lang.String","varchar",512,9,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("insertTime","SRE_INST","java.lang.Long","LONG",0,10,"","",false,"","desc","",false,5,"SRE",-1,1,0,null),
                    new DTOFieldDef("cntLimitReached","SRE_LRCNT","java.lang.String","varchar",10,11,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("fsLimitReached","SRE_LRFS","java.lang.String","varchar",10,12,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("fqLimitReached","SRE_LRFQ","java.lang.String","varchar",10,13,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("logLimitReached","SRE_LRLOG","java.lang.String","varchar",10,14,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("memLimitReached","SRE_LRMEM","java.lang.String","varchar",10,15,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("loadLimitReached","SRE_LRLOAD","java.lang.String","varchar",10,16,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("logInfo","SRE_LINF","java.lang.String","varchar",128,17,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("fqInfo","SRE_FINF","java.lang.String","varchar",128,18,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                    new DTOFieldDef("Info","SRE_GINF","java.lang.String","varchar",256,19,"","",false,"","","",false,1,"SRE",-1,1,0,null),
                },
                new int[]{0}
        );
        // Runs on every construction. Registration goes to the DtoKeyHolder singleton, so all
        // handles of this type share one registration.
        initDtoKeyHolder();
    }

    /**
     * Registers the same Pk definition as field 0 in the constructor. Edit both places together if
     * the key column changes.
     */
    public static void initDtoKeyHolder() {
        DtoKeyHolder.getInstance().addPrimary("SysReportDto",
                new DTOFieldDef("Pk","SRE_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"SRE",-1,1,0,null)
        );
    }

    // read object used for serialization
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Deserialization does not run this class's constructor, so the key registration is
        // repeated here.
        initDtoKeyHolder();
    }


    /**
     * The primary key starts as a new GUID and the string fields start as their own property
     * names. Names longer than the column are cut to fit: cntLimitReached becomes "cntLimitRe", 10
     * characters for a varchar of 10. Indices 1, 3 and 10, the two Long timestamps and the report
     * bytes, get no default.
     */
    public static void setDtoDefValues(SysReportDto dto) throws Exception {
        dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));
        dto.setDtoValueFast(2 ,"creaNode");
        dto.setDtoValueFast(4 ,Utilities.TRUE);
        dto.setDtoValueFast(5 ,"reportName");
        dto.setDtoValueFast(6 ,"serverGroup");
        dto.setDtoValueFast(7 ,"loadNode");
        dto.setDtoValueFast(8 ,"loadNodeName");
        dto.setDtoValueFast(9 ,"loadNodeRoute");
        dto.setDtoValueFast(11 ,"cntLimitRe");
        dto.setDtoValueFast(12 ,"fsLimitRea");
        dto.setDtoValueFast(13 ,"fqLimitRea");
        dto.setDtoValueFast(14 ,"logLimitRe");
        dto.setDtoValueFast(15 ,"memLimitRe");
        dto.setDtoValueFast(16 ,"loadLimitR");
        dto.setDtoValueFast(17 ,"logInfo");
        dto.setDtoValueFast(18 ,"fqInfo");
        dto.setDtoValueFast(19 ,"info");
    }

    /**
     * Stores the new DTO in the inherited dto field as well as returning it. A later call replaces
     * the earlier instance.
     */
    public DtoBase getNewDto() throws Exception {
        dto = new SysReportDto();
        return dto;
    }

    public void insert(DBConnect dbconn, DtoBase dto, FastVecInt vec, DTOBaseHandle[] handles) throws Exception {
        // The map starts empty for each call, so a missing foreign key can be resolved only
        // through the DTO's own parent link.
        _insert(dbconn, dto, vec, handles, new HashMap());
    }

    public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt vec, DTOBaseHandle[] handles) throws Exception {
        _insertOrUpdate(dbconn, dto, vec, handles, new HashMap());
    }

    @Override
    public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        SysReportDto dto = (SysReportDto) dtoB;
        // 46 is this handle's marker in the pending list. If it is absent, the call does nothing.
        if (dtoHandles.contains(46)) {

            // Despite its name, stop holds the start time, used for the elapsed-milliseconds log
            // at the end.
            long stop = System.currentTimeMillis();
            fine("Start SQL-_insert at:SysReportDto");
            //check Primary Keys
            for (int i = 0; i < pKIndexes.length; i++) {
                // A null key is filled with a new GUID before the statement is built, so the
                // insert always carries a key value.
                if (dto.getDtoValue(pKIndexes[i]) == null) {
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                    dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                }
            }

            //check foreignKeys
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                // Only null foreign keys are filled. The parent is looked up first by DTO name in
                // the shared map, then through getParentDto with the holder's dictionary index.
                // The parent's value at getParentIndex is copied into this DTO's foreign key slot.
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
                    //get the Parent Object and retrieve its PK
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    // If neither lookup finds a parent, the insert stops with an exception before
                    // any SQL is built.
                    if (parent==null)
                        throw new  Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                    // A parent that has no value at the referenced index also aborts the insert.
                    if (objForeign==null)
                        throw new  Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                }
            }
            // Modified flags are cleared before inserting, because the whole row is written from
            // getValues.
            dto.setAllModifiedFields(false);
            // Publishing this DTO under its name lets child DTOs written later in the same call
            // find it as a parent when they resolve their foreign keys.
            map.put("SysReportDto", dto);

            PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
            dbconn.executeInsertUpdate(sql);

            // Removing 46 after a successful execute marks the record as written. If the execute
            // throws, the marker stays in the list.
            dtoHandles.remove(46);
            fine("SQL-Execute: SysReportDto._insert in > " + (System.currentTimeMillis() - stop));

        }
    }

    @Override
    public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) throws Exception {
        SysReportDto dto = (SysReportDto) dtoB;
        if (dtoHandles.contains(46)) {

            long stop = System.currentTimeMillis();
            // Stays true only if every primary key is already a real value. A null key, or a
            // PreferedInsertPkValue, switches the call to an insert.
            boolean isUpdate = true;
            fine("Start SQL-_insertOrUpdate at:SysReportDto");
            //check Primary Keys
            for (int i = 0; i < pKIndexes.length; i++) {
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                // Case trace: a null Pk gets a GUID and the row is inserted. A
                // PreferedInsertPkValue is replaced by its getPkFor() result and the row is
                // inserted. Any other value leaves isUpdate true.
                if (pkObj==null || pkObj instanceof PreferedInsertPkValue) {
                    if (pkObj==null) {
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
                        dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
                    }
                    else {
                        fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                        dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
                    }
                    isUpdate=false;
                }
            }

            //check foreignKeys
            for (int i = 0; i < vecForeign.size(); i++) {
                ForeignHolder foreignHolder = (ForeignHolder) vecForeign.elementAt(i);
                if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
                    //get the Parent Object and retrieve its PK
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
                    fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
                    DtoBase parent = (DtoBase) map.get(foreignHolder.getDtoName());
                    if (parent == null) {
                        fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if (parent==null)
                        throw new  Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                    if (objForeign==null)
                        throw new  Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                    dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
                }
            }
            // This DTO is published in the map before the update-or-insert decision, so children
            // can use it either way.
            map.put("SysReportDto", dto);

            if (isUpdate) {
                // Only columns flagged as modified go into the UPDATE statement. An unmodified
                // DTO, or one whose keys are null, is dropped from the list without any SQL.
                if (areKeysNotNull(dto.getValues(),"SysReportDto") && dto.isDtoModified()) {
                    PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);

                    dtoHandles.remove(46);
                }
                else {
                    fine("No SysReportDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(46);
                }
            }
            else {
                // On the insert branch, flags are cleared just as in _insert. On the update
                // branch, this method leaves them as they are.
                dto.setAllModifiedFields(false);

                PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
                dbconn.executeInsertUpdate(sql);

                dtoHandles.remove(46);
            }
            fine("SQL-Execute: SysReportDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));

        }
    }


    @Override
    public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        SysReportDto dto = (SysReportDto) dtoB;
        // Unlike _insertOrUpdate, this never generates keys or resolves foreign keys. The DTO must
        // already carry its primary key.
        if (dtoHandles.contains(46)) {

            long stop = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:SysReportDto");

            // A null primary key or an unmodified DTO removes the marker and returns early, so no
            // timing line is logged.
            if (!arePrimaryKeysNotNull(dto.getValues(),"SysReportDto") || !dto.isDtoModified()) {
                fine("No SysReportDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(46);
                return;
            }
            // The SET list comes from getAllModifiedFields, so only changed columns are written.
            PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
            dbconn.executeInsertUpdate(sql);

            dtoHandles.remove(46);
            fine("SQL-Execute: SysReportDto.updateWithPk in > " + (System.currentTimeMillis() - stop));

        }
    }


    @Override
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception {
        SysReportDto dto = (SysReportDto) dtoB;
        // Deletion needs only the primary key. Modified flags are not consulted.
        if (dtoHandles.contains(46)) {

            long stop = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:SysReportDto");

            // Without a primary key there is nothing to match, so the record is dropped from the
            // list and no statement runs.
            if (!arePrimaryKeysNotNull(dto.getValues(),"SysReportDto")) {
                fine("No SysReportDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(46);
                return;
            }
            PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
            dbconn.executeInsertUpdate(sql);

            dtoHandles.remove(46);
            fine("SQL-Execute: SysReportDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));

        }
    }


    /**
     * Applies setDtoDefValues and then appends the DTO name to the supplied vector, so callers can
     * collect which DTO types were filled with defaults.
     */
    public void fillAllDefault(SysReportDto dto, Vector vec) throws Exception {
        setDtoDefValues(dto);
        vec.add("SysReportDto");
    }

}
