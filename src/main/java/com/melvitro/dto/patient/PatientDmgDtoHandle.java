/*
 * Describes the PD table row behind PatientDmgDto and builds its insert, insert-or-update, update
 * and delete statements, then cascades each operation to a linked PatientDto and to lists of
 * InsurancePlanDto and LanguageDto objects. The constructor hands the superclass the field
 * definitions and the primary-key index array, adds one ForeignHolder pointing at PatientDto, and
 * registers the keys with the DtoKeyHolder instance. Each write method touches its own row only
 * while the number 1 is in dtoHandles, removes 1 once handled, and then calls the handles it finds
 * in baseHandles for numbers 0, 2 and 3. During the insert cascades a HashMap maps DTO names to
 * DTOs already handled, so an empty foreign-key field can be filled from a parent's key.
 */
package com.melvitro.dto.patient;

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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * The numbers in dtoHandles stand for the DTO kinds handled here: 1 is PatientDmgDto itself, 0 the
 * Patient reference, 2 the InsurancePlans list and 3 the Language list. Each cascade takes the
 * handle in baseHandles at the position that number holds in dtoHandles.
 */
public class PatientDmgDtoHandle extends DTOBaseHandle {
    
    /** Returns a new handle of this type */
    public DTOBaseHandle getNewHandle(){
        // A fresh handle goes through the constructor, so the key registration in initDtoKeyHolder
        // runs again for it.
        return new PatientDmgDtoHandle();
    }
    
    /** Creates a new instance of PatientDmgDtoHandle */
    public PatientDmgDtoHandle (){
        // The sixth argument of each definition is the value index that setDtoDefValues and the
        // write methods use: 0 to 28 for the stored columns and 30 to 32 for the references. The
        // trailing array {0} names index 0, Pk, as the primary key.
        super(
            "PatientDmgDto",
            "com.melvitro.dto.patient",
            "PD", //tabelle
            "****** Desc 111 ******",
            1,
            // Description of all fields in this DTO
            new Object[]{
                new DTOFieldDef("Pk","PD_PK","java.lang.String","char",32,0,"","",true,"","desc","",true,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientPk","PD_PPK","java.lang.String","char",32,1,"","",false,"PatientDto.Pk","desc","",true,1,"PD",-1,1,4,null ),
                new DTOFieldDef("EthnicGroup","PD_EG","java.lang.String","varchar",16,2,"","10,2160,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("Occupation","PD_OP","java.lang.String","varchar",16,3,"","10,2180,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("AdditionalPatientHistory","PD_PH","java.lang.String","varchar",255,4,"","10,21b0,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientComments ","PD_PC","java.lang.String","varchar",255,5,"","10,4000,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientsAge","PD_PAG","java.lang.String","varchar",16,6,"","10,1010,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientsSize","PD_PS","java.lang.String","varchar",16,7,"","10,1020,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientsWeight","PD_PW","java.lang.String","varchar",16,8,"","10,1030,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("IssuerOfPatientID","PD_IOPID","java.lang.String","varchar",64,9,"","10,21,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientsBirthName","PD_PBN","java.lang.String","varchar",64,10,"","10,1005,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientsMothersBirthName","PD_PMPN","java.lang.String","varchar",64,11,"","10,1060,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("MedicalRecordLocator","PD_MRL","java.lang.String","varchar",64,12,"","10,1090,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientAddress","PD_PA","java.lang.String","varchar",64,13,"","10,1040,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("MilitaryRank","PD_MR","java.lang.String","varchar",64,14,"","10,1080,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("BranchOfService","PD_BOS","java.lang.String","varchar",64,15,"","10,1081,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("CountryOfResidence","PD_COR","java.lang.String","varchar",64,16,"","10,2150,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("RegionOfResidence","PD_ROR","java.lang.String","varchar",64,17,"","10,2152,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("MobilePhone","PD_MPH","java.lang.String","varchar",16,18,"","10,2154.0",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("HomePhone","PD_HPH","java.lang.String","varchar",16,19,"","10,2154.1",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("CompanyPhone","PD_CPH","java.lang.String","varchar",16,20,"","10,2154.2",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientReligiousPreference","PD_PRP","java.lang.String","varchar",64,21,"","10,21f0,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("MedicalAlerts","PD_MA","java.lang.String","varchar",64,22,"","10,2000,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("ContrastAllergies","PD_CA","java.lang.String","varchar",64,23,"","10,2110,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("SmokingStatus","PD_SS","java.lang.String","varchar",16,24,"","10,21a0,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PregnancyStatus","PD_PYS","java.lang.String","varchar",2,25,"","10,21c0,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("LastMenstrualDate","PD_LM","java.util.Date","Date",0,26,"","10,21d0,",false,"","desc","",false,6,"PD",-1,1,0,null ),
                new DTOFieldDef("SpecialNeeds","PD_SNE","java.lang.String","varchar",64,27,"","38,50,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("PatientState","PD_PAS","java.lang.String","varchar",64,28,"","38,500,",false,"","desc","",false,1,"PD",-1,1,0,null ),
                new DTOFieldDef("Patient","","com.melvitro.dto.patient.PatientDto","",0,30,"","",false,"","Ref to patient","com.melvitro.dto.patient.PatientDto",false,7,"PD",0,1,3,null ),
                new DTOFieldDef("InsurancePlans","","java.util.ArrayList","",0,31,"","",false,"","ref to insuranceplan","com.melvitro.dto.patient.InsurancePlanDto",false,8,"PD",2,1,3,null ),
                new DTOFieldDef("Language","","java.util.ArrayList","",0,32,"","",false,"","ref to languages","com.melvitro.dto.patient.LanguageDto",false,8,"PD",3,1,3,null )
            },
            new int[]{0}
        );
        // 1 + "PatientDto" turns into string concatenation, so the key is "1PatientDto0". While
        // mapEquals holds that key, no second PatientDto holder is added to vecForeign.
        if (!mapEquals.containsKey(1+ "PatientDto"+ "0")){
            // The insert methods read this holder to fill an empty foreign-key field from a
            // PatientDto, found either in the cascade map or through getParentDto.
            vecForeign.addElement(new ForeignHolder("PatientDto",0,1,0));
            mapEquals.put(1+ "PatientDto"+ "0","");
        }
        // Because registration happens in the constructor, every handle built, including those
        // from getNewHandle, leaves the Pk and PatientPk definitions in DtoKeyHolder.
        initDtoKeyHolder();
    }
    
    
    /**
     * Registers, under the name PatientDmgDto, the same Pk and PatientPk definitions the
     * constructor passes to the superclass, in the shared instance returned by
     * DtoKeyHolder.getInstance. Being static, it can run without a handle.
     */
    public static void initDtoKeyHolder() {
        DtoKeyHolder.getInstance().addPrimary(
        "PatientDmgDto",
        new DTOFieldDef("Pk","PD_PK","java.lang.String","char",32,0,"","",true,"","desc","",true,1,"PD",-1,1,0,null ));
        DtoKeyHolder.getInstance().addForeign(
        "PatientDmgDto",
        new DTOFieldDef("PatientPk","PD_PPK","java.lang.String","char",32,1,"","",false,"PatientDto.Pk","desc","",true,1,"PD",-1,1,4,null ));
        // When nothing is registered yet for the parent key PatientDto.Pk, the parent handle's
        // registration runs too, so the target of the foreign key PatientPk is registered as well.
        if(DtoKeyHolder.getInstance().getMapParentForeign("PatientDto.Pk") == null){
            PatientDtoHandle.initDtoKeyHolder();
        }
    }
    
    /**
     * Re-registers the key definitions after deserialization
     */
    private void readObject(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException{
        // Deserialization does not run this class's constructor, so the registration is repeated
        // here. That keeps DtoKeyHolder filled for handles that arrive through an
        // ObjectInputStream.
        initDtoKeyHolder();
    }
    
    /**
     * Fills each stored field from index 0 to 28 with a placeholder: a new GUID for Pk, null for
     * PatientPk, the field's own name with a lowercase first letter for the text fields, and the
     * current time for LastMenstrualDate. The reference fields 30 to 32 are not touched.
     */
    public static void setDtoDefValues( PatientDmgDto dto ) throws Exception{
        dto.setDtoValueFast(0,Utilities.generateGUID(new Object()));
        // A null PatientPk is what makes _insert and _insertOrUpdate look up a parent and copy its
        // key into this field.
        dto.setDtoValueFast(1,null);
        dto.setDtoValueFast(2,"ethnicGroup");
        dto.setDtoValueFast(3,"occupation");
        dto.setDtoValueFast(4,"additionalPatientHistory");
        // The trailing space matches the field name, which is given as "PatientComments " with a
        // trailing space in its definition.
        dto.setDtoValueFast(5,"patientComments ");
        dto.setDtoValueFast(6,"patientsAge");
        dto.setDtoValueFast(7,"patientsSize");
        dto.setDtoValueFast(8,"patientsWeight");
        dto.setDtoValueFast(9,"issuerOfPatientID");
        dto.setDtoValueFast(10,"patientsBirthName");
        dto.setDtoValueFast(11,"patientsMothersBirthName");
        dto.setDtoValueFast(12,"medicalRecordLocator");
        dto.setDtoValueFast(13,"patientAddress");
        dto.setDtoValueFast(14,"militaryRank");
        dto.setDtoValueFast(15,"branchOfService");
        dto.setDtoValueFast(16,"countryOfResidence");
        dto.setDtoValueFast(17,"regionOfResidence");
        dto.setDtoValueFast(18,"mobilePhone");
        dto.setDtoValueFast(19,"homePhone");
        dto.setDtoValueFast(20,"companyPhone");
        dto.setDtoValueFast(21,"patientReligiousPreference");
        dto.setDtoValueFast(22,"medicalAlerts");
        dto.setDtoValueFast(23,"contrastAllergies");
        dto.setDtoValueFast(24,"smokingStatus");
        // Only two characters, unlike the other text defaults; PregnancyStatus is the one field
        // defined with 2 beside varchar.
        dto.setDtoValueFast(25,"pr");
        dto.setDtoValueFast(26,new Date());
        dto.setDtoValueFast(27,"specialNeeds");
        dto.setDtoValueFast(28,"patientState");
    }
    
    
    /** create a new Dto Childinstance of this Handle !! */
    public DtoBase getNewDto()throws Exception{
        // The new DTO is kept in the inherited dto field as well as returned, so each call
        // replaces what that field held.
        dto= new PatientDmgDto();
        return dto;
    }
    
    /* Insert method for the current Dto */
    public void insert(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles )throws Exception{
        // A new empty map starts the name-to-DTO lookup for this insert cascade; every nested
        // _insert receives this same map object.
        _insert( dbconn,dto,dtoHandles,baseHandles,new HashMap() );
    }
    
    /* Insert or update method for the current Dto */
    public void insertOrUpdate(DBConnect dbconn,DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles )throws Exception{
        // As with insert, one new map is shared by the whole insert-or-update cascade.
        _insertOrUpdate( dbconn,dto,dtoHandles,baseHandles,new HashMap() );
    }
    
    
    /* insert method for the current Dto used by the Main insert method*/
    @Override
    public void _insert( DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map)throws Exception{
        // Any DtoBase that is not a PatientDmgDto fails here with a ClassCastException.
        PatientDmgDto  dto = (PatientDmgDto) dtoB;
        // The SQL block runs only while 1 is still in dtoHandles; when 1 is absent the method goes
        // straight to the cascades.
        if (dtoHandles.contains(1) ){
            long stop=System.currentTimeMillis();
            
            fine("Start SQL-_insert at:PatientDmgDto");
            // Any null primary key gets a new GUID before the INSERT is built, so the row is never
            // sent with an empty key.
            for(int i=0;i<pKIndexes.length;i++){
                if( dto.getDtoValue(pKIndexes[i]) == null ){
                    fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                    dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
                }
            }
            for(int i=0;i<vecForeign.size();i++){
                ForeignHolder foreignHolder =(ForeignHolder) vecForeign.elementAt(i);
                
                // Only an empty foreign key is resolved, and a value already set is kept. Lookup
                // tries the map first, by the holder's DTO name, and then getParentDto with
                // getDtoDictIndex. Failing both, or finding a parent whose value at getParentIndex
                // is null, throws an Exception and nothing is written. Example: if an earlier step
                // put a PatientDto under "PatientDto" in the map, its value at getParentIndex is
                // copied into this DTO at getMyIndex.
                if( dto.getDtoValue(foreignHolder.getMyIndex()) == null ){
                    
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
                    if(parent == null){
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if(parent == null){
                        throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    }
                    
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                    
                    if( objForeign == null ){
                        throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                    }
                    dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                }
            }
            // The modified flags are cleared here. The INSERT below is built from all values and
            // all field definitions, not from the modified set.
            dto.setAllModifiedFields(false);
            // Nested calls receive this same map, so they can look this DTO up by its name.
            map.put("PatientDmgDto",dto);
            PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
            dbconn.executeInsertUpdate(sql);
            // If executeInsertUpdate throws, the method leaves before this line and before any
            // cascade. Otherwise 1 is removed, and every list handed to the cascades is taken
            // after that removal.
            dtoHandles.remove(1);
            fine("SQL-Execute: PatientDmgDto._insert in > " + (System.currentTimeMillis()-stop));
        }
        
        // cascade to the parent DTO
        if((dto.getPatient()!=null) && (dtoHandles.contains(0))){
            // The Patient is inserted after this row, and only when a Patient object is attached
            // and 0 is still in dtoHandles.
            baseHandles[dtoHandles.indexOf(0)]._insert(dbconn,dto.getPatient(),dtoHandles.cloneMe(),baseHandles,map);
        }
        // cascade to all child DTOs
        
        if( dtoHandles.contains(2) ){
            // Each element of the list goes through the handle for number 2 in list order, every
            // call getting its own cloneMe of dtoHandles and the shared map. An exception from one
            // element stops the elements after it.
            Iterator insurancePlansIt= dto.getInsurancePlans().iterator();
            while(insurancePlansIt.hasNext()){
                InsurancePlanDto obj= (InsurancePlanDto) insurancePlansIt.next();
                baseHandles[dtoHandles.indexOf(2)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
            }
        }
        if( dtoHandles.contains(3) ){
            // Same pattern for the Language list, using number 3 and casting each element to
            // LanguageDto.
            Iterator languageIt= dto.getLanguage().iterator();
            while(languageIt.hasNext()){
                LanguageDto obj= (LanguageDto) languageIt.next();
                baseHandles[dtoHandles.indexOf(3)]._insert(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
            }
        }
        
        
    }
    
    /* insert method for the current Dto used by the Main insertOrUpdate method*/
    @Override
    public void _insertOrUpdate( DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles,HashMap map)throws Exception{
        PatientDmgDto  dto = (PatientDmgDto) dtoB;
        if (dtoHandles.contains(1) ){
            
            long stop=System.currentTimeMillis();
            // Starts as an update and becomes an insert as soon as any primary key is null or is a
            // PreferedInsertPkValue.
            boolean isUpdate = true;
            
            fine("Start SQL-_insertOrUpdate at:PatientDmgDto");
            
            for(int i=0;i<pKIndexes.length;i++){
                Object pkObj = dto.getDtoValue(pKIndexes[i]);
                // Both cases force an INSERT. A null key gets a new GUID. A PreferedInsertPkValue
                // is replaced by the value from its getPkFor, so the stored key is that value and
                // not the wrapper. Example: Pk "abc" keeps the update path, while a null Pk
                // becomes a GUID and an INSERT.
                if( pkObj == null || pkObj instanceof PreferedInsertPkValue) {
                    
                    if(pkObj == null){
                        fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >"+i+")");
                        dto.setDtoValueFast(pKIndexes[i],Utilities.generateGUID(new Object()));
                    }else{
                        
                        fine("PreferedInsertPkValue found for (DTO.index >"+i+")");
                        
                        dto.setDtoValueFast(pKIndexes[i],((PreferedInsertPkValue)pkObj).getPkFor() );
                    }
                    isUpdate = false;
                }
            }
            
            for(int i=0;i<vecForeign.size();i++){
                ForeignHolder foreignHolder =(ForeignHolder) vecForeign.elementAt(i);
                
                // Foreign keys are filled as in _insert, before the choice between UPDATE and
                // INSERT, so this runs for updates too.
                if( dto.getDtoValue(foreignHolder.getMyIndex()) == null ){
                    
                    fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >"+foreignHolder.getMyIndex()+")");
                    fine("Try to get ForeignKey from refMap: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex());
                    DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
                    if(parent == null){
                        fine("Parent from refMap is null ! ParentDTO: >"+foreignHolder.getDtoName()+" with index >"+foreignHolder.getParentIndex()+" try to get it from ParentDTO ...");
                        parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
                    }
                    if(parent == null){
                        throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") not found. ");
                    }
                    
                    Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
                    
                    if( objForeign == null ){
                        throw new Exception("ParentDTO ("+foreignHolder.getDtoName()+") found but PrimaryKey (index:"+foreignHolder.getParentIndex()+" for this ForeignKey is empty");
                    }
                    dto.setDtoValueFast(foreignHolder.getMyIndex(),objForeign);
                }
            }
            // This DTO is put in the map before any statement runs, as in _insert.
            map.put("PatientDmgDto",dto);
            
            if( isUpdate ){
                // An UPDATE is sent only when areKeysNotNull accepts the values and the DTO
                // reports a change; its columns come from getAllModifiedFields. Otherwise nothing
                // is written, but 1 is removed in both branches, and the cascades below run either
                // way.
                if( areKeysNotNull(dto.getValues(),"PatientDmgDto") && dto.isDtoModified() ){
                    PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
                    dbconn.executeInsertUpdate(sql);
                    dtoHandles.remove(1);
                }else{
                    fine("No PatientDmgDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                    dtoHandles.remove(1);
                }
            }else{
                // The insert path matches _insert: flags are cleared, then an INSERT is built from
                // all values.
                dto.setAllModifiedFields(false);
                PreparedStatement sql = createInsertSql(dbconn,dto.getValues(),getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(1);
            }
            
            fine("SQL-Execute: PatientDmgDto._insertOrUpdate in > " + (System.currentTimeMillis()-stop));
        }
        
        // cascade to the parent DTO
        if((dto.getPatient()!=null) && (dtoHandles.contains(0))){
            // Parent and children get _insertOrUpdate as well, so each makes its own choice
            // between UPDATE and INSERT.
            baseHandles[dtoHandles.indexOf(0)]._insertOrUpdate(dbconn,dto.getPatient(),dtoHandles.cloneMe(),baseHandles,map);
        }
        // cascade to all child DTOs
        
        if( dtoHandles.contains(2) ){
            Iterator insurancePlansIt= dto.getInsurancePlans().iterator();
            while(insurancePlansIt.hasNext()){
                InsurancePlanDto obj= (InsurancePlanDto) insurancePlansIt.next();
                baseHandles[dtoHandles.indexOf(2)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
            }
        }
        if( dtoHandles.contains(3) ){
            Iterator languageIt= dto.getLanguage().iterator();
            while(languageIt.hasNext()){
                LanguageDto obj= (LanguageDto) languageIt.next();
                baseHandles[dtoHandles.indexOf(3)]._insertOrUpdate(dbconn,obj,dtoHandles.cloneMe(),baseHandles,map);
            }
        }
        
    }
    
    /* update method with Primary for the current Dto used by the Main updateWithPk method*/
    @Override
    public void updateWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception{
        PatientDmgDto  dto = (PatientDmgDto) dtoB;
        if (dtoHandles.contains(1) ){
            long stop=System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:PatientDmgDto");
            // Unlike _insertOrUpdate, only the primary keys are checked, no foreign key is filled
            // from a parent, and no map is passed on. A null key or an unmodified DTO means no
            // SQL, but 1 is still removed.
            if( arePrimaryKeysNotNull(dto.getValues(),"PatientDmgDto") && dto.isDtoModified() ){
                PreparedStatement sql = createUpdateSql(dbconn,dto.getValues(),getFields(),dto.getAllModifiedFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(1);
                fine("SQL-Execute: PatientDmgDto.updateWithPk in > " + (System.currentTimeMillis()-stop));
            }else{
                fine("No PatientDmgDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(1);
            }
        }
        // cascade to the parent DTO
        if((dto.getPatient()!=null) && (dtoHandles.contains(0))){
            // The Patient is updated after this row and before the insurance plans and languages.
            baseHandles[dtoHandles.indexOf(0)].updateWithPk(dbconn,dto.getPatient(),dtoHandles.cloneMe(),baseHandles);
        }
        // cascade to all child DTOs
        if( dtoHandles.contains(2) ){
            // Each insurance plan, and then each language, is updated by its own handle in list
            // order.
            Iterator insurancePlansIt= dto.getInsurancePlans().iterator();
            while(insurancePlansIt.hasNext()){
                InsurancePlanDto obj= (InsurancePlanDto) insurancePlansIt.next();
                baseHandles[dtoHandles.indexOf(2)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
            }
        }
        if( dtoHandles.contains(3) ){
            Iterator languageIt= dto.getLanguage().iterator();
            while(languageIt.hasNext()){
                LanguageDto obj= (LanguageDto) languageIt.next();
                baseHandles[dtoHandles.indexOf(3)].updateWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
            }
        }
        
    }
    
    /* delete method with Primary for the current Dto used by the Main deleteWithPk method*/
    @Override
    public void deleteWithPk(DBConnect dbconn,DtoBase dtoB,FastVecInt dtoHandles,DTOBaseHandle[] baseHandles)throws Exception{
        PatientDmgDto  dto = (PatientDmgDto) dtoB;
        if (dtoHandles.contains(1) ){
            long stop=System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:PatientDmgDto");
            // A null primary key means the DELETE is skipped entirely. In both branches 1 is
            // removed before the cascades.
            if( !arePrimaryKeysNotNull(dto.getValues(),"PatientDmgDto") ){
                fine("No PatientDmgDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                dtoHandles.remove(1);
            }else{
                PreparedStatement sql = createDeleteSql(dbconn,dto.getValues(),getFields());
                dbconn.executeInsertUpdate(sql);
                dtoHandles.remove(1);
                fine("SQL-Execute: PatientDmgDto.deleteWithPk in > " + (System.currentTimeMillis()-stop));
            }
        }
        // cascade to the parent DTO
        if((dto.getPatient()!=null) && (dtoHandles.contains(0))){
            // The order is this row first, then the Patient, then each insurance plan and each
            // language.
            baseHandles[dtoHandles.indexOf(0)].deleteWithPk(dbconn,dto.getPatient(),dtoHandles.cloneMe(),baseHandles);
        }
        // cascade to all child DTOs
        if( dtoHandles.contains(2) ){
            Iterator insurancePlansIt= dto.getInsurancePlans().iterator();
            while(insurancePlansIt.hasNext()){
                InsurancePlanDto obj= (InsurancePlanDto) insurancePlansIt.next();
                baseHandles[dtoHandles.indexOf(2)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
            }
        }
        if( dtoHandles.contains(3) ){
            Iterator languageIt= dto.getLanguage().iterator();
            while(languageIt.hasNext()){
                LanguageDto obj= (LanguageDto) languageIt.next();
                baseHandles[dtoHandles.indexOf(3)].deleteWithPk(dbconn,obj,dtoHandles.cloneMe(),baseHandles);
            }
        }
        
    }
    
    
    /**
     * Builds a sample tree of default values: this DTO, one Patient, one insurance plan and one
     * language, each filled by its own handle. vec collects the DTO names already filled. A branch
     * runs only when its name is absent, and the name is added before the nested call, so a nested
     * fillAllDefault that reaches the same kind skips it. Example: with an empty vec this call
     * adds PatientDmgDto and PatientDto first, and any names the Patient branch adds are then
     * skipped here.
     */
    public void fillAllDefault( PatientDmgDto dto, Vector vec)throws Exception{
        setDtoDefValues(dto);
        // Added without a contains check, so this name can appear in vec more than once.
        vec.add("PatientDmgDto");
        if(! vec.contains("PatientDto")){
            PatientDtoHandle PatientHandle = new PatientDtoHandle();
            PatientDto PatientDto1 = new PatientDto();
            vec.addElement("PatientDto");
            PatientHandle.fillAllDefault(PatientDto1,vec);
            // The Patient reference is set only when this branch runs; otherwise getPatient keeps
            // its previous value.
            dto.setPatient(PatientDto1);
        }
        if(! vec.contains("InsurancePlanDto")){
            InsurancePlanDtoHandle InsurancePlansHandle = new InsurancePlanDtoHandle();
            InsurancePlanDto InsurancePlansDto = new InsurancePlanDto();
            vec.addElement("InsurancePlanDto");
            InsurancePlansHandle.fillAllDefault(InsurancePlansDto,vec);
            // Appends one default element to the list instead of replacing the list.
            dto.addInsurancePlan(InsurancePlansDto);
        }
        if(! vec.contains("LanguageDto")){
            LanguageDtoHandle LanguageHandle = new LanguageDtoHandle();
            LanguageDto LanguageDto1 = new LanguageDto();
            vec.addElement("LanguageDto");
            LanguageHandle.fillAllDefault(LanguageDto1,vec);
            dto.addLanguage(LanguageDto1);
        }
        
    }
    
}
