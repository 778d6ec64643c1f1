/*
 * Describes the study table to the generic DTO persistence layer and drives recursive insert,
 * insert-or-update, update and delete runs over a StudyDto and the objects it links to. The
 * constructor hands the column and reference definitions to DTOBaseHandle, records the link to
 * PatientDto and registers the key definitions in the shared DtoKeyHolder singleton. Each
 * persistence method touches the study row only while handle number 4 is in the caller's
 * FastVecInt, and removes that number once the row is handled. It then walks the patient and each
 * child collection, passing a fresh copy of the remaining numbers and, in the insert runs, a map
 * of already stored DTOs that fills empty foreign keys.
 */
package com.melvitro.dto.study;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.patient.PatientDtoHandle;
import com.melvitro.dto.series.SeriesDto;
import com.melvitro.dto.series.SeriesDtoHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base handle for Studies
 */
public class StudyDtoHandle extends DTOBaseHandle
{


    /**
     * Returns a new handle rather than this one; each new handle runs the whole constructor again,
     * so its field table, foreign link and key registration are built afresh.
     */
    public DTOBaseHandle getNewHandle()
    {
        return new StudyDtoHandle();

    }

    /**
     * stores the field informations about the table.
     */
    public StudyDtoHandle()
    {
        // Passes table name, package, column prefix, description and the number 4, which is also
        // the number the persistence methods below look for in dtoHandles, then one DTOFieldDef
        // per member and the key positions {0}. The sixth argument of each definition is its slot,
        // matching the setDtoValueFast indexes, so studyUID sits in slot 2 and StoreDateTime in
        // slot 38. In the reference slots 40 to 48 the number right after "ST" (0, 11, 43, 8, 10,
        // 9, 7, 6, 5) is the handle number the recursive methods test for that reference.
        super("StudyDto", "com.melvitro.dto.study", "ST","****** Desc 111 ******", 4,
            new Object[]
            {
                new DTOFieldDef("Pk", "ST_PK", "java.lang.String", "char", 32, 0, "", "" ,
                    true, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("patientPk", "ST_PPK", "java.lang.String", "char", 32, 1, "", "" ,
                    false, "PatientDto.Pk", "desc", " ", true, 1, "ST", -1, 1, 4, null),
                new DTOFieldDef("studyUID", "ST_UI", "java.lang.String", "varchar", 128, 2, "",
                    "20,0d," , false, "", "study uid", "", true, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("studydatetime", "ST_SD", "java.util.Date", "Date", 0, 3, "",
                    "8,20-8,30," , false, "", "study Date", "", true, 6, "ST", -1, 1, 0, null),
                new DTOFieldDef("studyID", "ST_STII", "java.lang.String", "varchar", 64, 4, "",
                    "20,10," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("accessionNumber", "ST_AC", "java.lang.String", "varchar", 64, 5, "",
                    "8,50," , false, "", "accession nr", "", true, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("studyDescription", "ST_SDE", "java.lang.String", "varchar", 1000, 6, "",
                    "8,1030," , false, "", "study description", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("admittingDiagnoseDescription", "ST_ADC", "java.lang.String", "varchar", 1024,
                    7, "", "8,1080," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("patientsAge", "ST_STTA", "java.lang.String", "varchar", 16, 8, "",
                    "10,1010," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("patientsSize", "ST_STTB", "java.lang.String", "varchar", 16, 9, "",
                    "10,1020," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("patientsWeight", "ST_STTC", "java.lang.String", "varchar", 16, 10, "",
                    "10,1030," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("occupation", "ST_STTD", "java.lang.String", "varchar", 64, 11, "",
                    "10,2180," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("additionalPatientsHistory", "ST_STTE", "java.lang.String", "varchar", 250,
                    12, "", "10,21B0," , false, "", "desc", "", false, 1, "ST", -1, 1, 0,
                    null),
                new DTOFieldDef("modalitiesInStudy", "ST_MIST", "java.lang.String", "varchar", 128, 13, "",
                    "8,61," , false, "", "modalities in study", "", true, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("otherStudyNr", "ST_OSTN", "java.lang.String", "varchar", 128, 14, "",
                    "20,1070," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("interpretationAuthor", "ST_IPA", "java.lang.String", "varchar", 128, 15,
                    "", "4008,10c," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("studyIDIssuer", "ST_STI", "java.lang.String", "varchar", 128, 16, "",
                    "32,12," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("studyStatusID", "ST_STATI", "java.lang.String", "varchar", 30, 17, "",
                    "32,0a," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("studyPriorityID", "ST_SPR", "java.lang.String", "varchar", 30, 18, "",
                    "32,0c," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("studyComments", "ST_SCM", "java.lang.String", "varchar", 4000, 19, "",
                    "32,4000," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("readDateTime", "ST_SRD", "java.util.Date", "Date", 0, 20, "",
                    "32,34-32,35," , false, "", "desc", "", false, 6, "ST", -1, 1, 0, null),
                new DTOFieldDef("scheduledStudyStartDateTime", "ST_SCD", "java.util.Date", "Date", 0, 21,
                    "", "32,1000," , false, "", "desc", "", false, 6, "ST", -1, 1, 0, null),
                new DTOFieldDef("scheduledStudyStopDateTime", "ST_SCSSD", "java.util.Date", "Date", 0, 22,
                    "", "32,1010," , false, "", "desc", "", false, 6, "ST", -1, 1, 0, null),
                new DTOFieldDef("scheduledStudyLocation", "ST_SSLL", "java.lang.String", "varchar", 250,
                    23, "", "32,1020," , false, "", "desc", "", false, 1, "ST", -1, 1, 0,
                    null),
                new DTOFieldDef("scheduledStudyLocationAET", "ST_SLS", "java.lang.String", "varchar", 250,
                    24, "", "32,1021," , false, "", "desc", "", false, 1, "ST", -1, 1, 0,
                    null),
                new DTOFieldDef("reasonForStudy", "ST_RS", "java.lang.String", "varchar", 512, 25, "",
                    "32,1030," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("requestingService", "ST_RSER", "java.lang.String", "varchar", 64, 26,
                    "", "32,1033," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("requestingProcedureDescription", "ST_REPD", "java.lang.String", "varchar",
                    128, 27, "", "32,1060," , false, "", "desc", "", false, 1, "ST", -1, 1,
                    0, null),
                new DTOFieldDef("requestingContrastAgent", "ST_RCA", "java.lang.String", "varchar", 64,
                    28, "", "32,1070," , false, "", "desc", "", false, 1, "ST", -1, 1, 0,
                    null),
                new DTOFieldDef("studyArrivalDateTime", "ST_SAD", "java.util.Date", "Date", 0, 29, "",
                    "32,1040," , false, "", "desc", "", false, 6, "ST", -1, 1, 0,
                    null),
                new DTOFieldDef("studyCompletionDateTime", "ST_SCDA", "java.util.Date", "Date", 0, 30, "",
                    "32,1050," , false, "", "desc", "", false, 6, "ST", -1, 1, 0,
                    null),
                new DTOFieldDef("studyVerifiedDateTime", "ST_SVD", "java.util.Date", "Date", 0, 31, "",
                    "32,32," , false, "", "desc", "", false, 6, "ST", -1, 1, 0, null),
                new DTOFieldDef("seriesInStudy", "ST_SIS", "java.lang.Integer", "Integer", 0, 32, "",
                    "20,1000," , false, "", "desc", "", false, 2, "ST", -1, 1, 0,
                    null),
                new DTOFieldDef("numberOfStudyRelatedSeries", "ST_SISA", "java.lang.Integer", "Integer",
                    0, 33, "", "20,1206," , false, "", "desc", "", false, 2, "ST", -1, 1,
                    0, null),
                new DTOFieldDef("numberOfStudyRelatedInstances", "ST_SISB", "java.lang.Integer", "Integer",
                    0, 34, "", "20,1208," , false, "", "desc", "", false, 2, "ST", -1, 1,
                    0, null),
                new DTOFieldDef("acquisitionsInStudy", "ST_ACIS", "java.lang.String", "varchar", 250, 35,
                    "", "20,1004," , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("insuranceFlag", "ST_AAAA", "java.lang.String", "varchar", 32, 36, "",
                    "" , false, "", "desc", "", false, 1, "ST", -1, 1, 0, null),
                new DTOFieldDef("touchedDateTime", "ST_STTOU", "java.util.Date", "Date", 0, 37, "",
                    "" , false, "", "desc", "", false, 6, "ST", -1, 1, 0, null),
                new DTOFieldDef("StoreDateTime", "ST_SDT", "java.util.Date", "Date", 0, 38, "", "",
                    false, "", "desc", "", true, 6, "ST", -1, 1, 0, null),
                new DTOFieldDef("admissionID", "ST_AID", "java.lang.String", "varchar", 64, 39, "",
                    "38,10," , false, "", "Admission ID", "", true, 1, "ST", -1, 1, 0, null),

                new DTOFieldDef("patient","","com.melvitro.dto.patient.PatientDto","",0,40,"","",false,"",
                    "ref to patient","com.melvitro.dto.patient.PatientDto",false,7,"ST",0,1,3,null),
                new DTOFieldDef("series","","java.util.ArrayList","",0,41,"","",false,"",
                    "ref to series","com.melvitro.dto.series.SeriesDto",false,8,"ST",11,1,3,
                    new DTOFieldDef("study","","com.melvitro.dto.study.StudyDto","",0,22,"","",false,"",
                        "desc","com.melvitro.dto.study.StudyDto",false,7,"SE",4,1,3,null)),
                new DTOFieldDef("studyMandant","","java.util.ArrayList","",0,42,"","",false,"",
                    "ref to pat seq","com.melvitro.dto.study.StudyMandantDto",false,8,"ST",43,1,3,null),
                new DTOFieldDef("StudyPhysicians","","java.util.ArrayList","",0,43,"","",false,"",
                    "ref to pat seq","com.melvitro.dto.study.StudyPhysicianDto",false,8,"ST",8,1,3,null),
                new DTOFieldDef("studyReqProc","","java.util.ArrayList","",0,44,"","",false,"",
                    "ref to requested procedure Codes","com.melvitro.dto.study.StudyReqProcDto",
                    false,8,"ST",10,1,3,null),
                new DTOFieldDef("studyProc","","java.util.ArrayList","",0,45,"","",false,"",
                    "ref to procedure Codes","com.melvitro.dto.study.StudyProcDto",
                    false,8,"ST",9,1,3,null),
                new DTOFieldDef("studyAdmittingDiag","","java.util.ArrayList","",0,46,"","",false,"",
                    "ref to admitting diagnose codes","com.melvitro.dto.study.StudyAdmittingDiagDto",
                    false,8,"ST",7,1,3,null),
                new DTOFieldDef("referencedStudySeq","","java.util.ArrayList","",0,47,"","",false,"",
                    "ref to study seq","com.melvitro.dto.study.ReferencedStudySeqDto",
                    false,8,"ST",6,1,3,null),
                new DTOFieldDef("referencedPatientSeq","","java.util.ArrayList","",0,48,"","",false,"",
                    "ref to pat seq","com.melvitro.dto.study.ReferencedPatientSeqDto",
                    false,8,"ST",5,1,3,null),
            }, new int[]
            { 0 });
        
        // The key string combines the parent index 1, the parent name and this table's key index
        // 0, so this foreign link is registered only once in this handle's mapEquals map.
        if (!mapEquals.containsKey("1PatientDto0"))
        {
            // Adds the PatientDto link that both insert paths read from vecForeign when a
            // foreign-key slot is still empty, so the study row can take the key of its patient.
            vecForeign.addElement(new ForeignHolder("PatientDto", 0, 1, 0));
            mapEquals.put("1PatientDto0", "");
        }
    
        // Runs last, after the field table is set up, so the key registry holds this table's keys,
        // and the patient keys they depend on, as soon as a handle exists.
        initDtoKeyHolder();
        }
    
    /**
     * Static, so readObject and code without a StudyDtoHandle can also call it. The two
     * definitions repeat slots 0 and 1 of the constructor's field table and must be changed
     * together with them, or the registry and the handle disagree about the keys.
     */
    public static void initDtoKeyHolder()
    {
        DtoKeyHolder.getInstance().addPrimary("StudyDto",
            new DTOFieldDef("Pk", "ST_PK", "java.lang.String", "char", 32, 0, "", "" ,
                true, "", "desc", "", false, 1, "ST", -1, 1, 0, null));
        // patientPk is registered as the foreign key of StudyDto and names PatientDto.Pk as the
        // column it points to.
        DtoKeyHolder.getInstance().addForeign("StudyDto",
            new DTOFieldDef("patientPk", "ST_PPK", "java.lang.String", "char", 32, 1, "", "" ,
                false, "PatientDto.Pk", "desc", " ", true, 1, "ST", -1, 1, 4, null));
        // Patient keys are registered only while the registry has no parent-foreign entry for
        // PatientDto.Pk, so building many study handles sets up the patient keys once instead of
        // every time.
        if (DtoKeyHolder.getInstance().getMapParentForeign("PatientDto.Pk") == null)
            PatientDtoHandle.initDtoKeyHolder();
    }
    
    /**
     * Java calls this private hook while restoring a serialized handle, and the constructor of
     * this class does not run then, so without this call the key registry of the receiving JVM
     * would lack the StudyDto keys.
     */
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
    
            // restore the key definitions after deserialization
            initDtoKeyHolder();
    
    }
    
    /**
     * set default values for DTO. can be used to initialize a dto with default
     * values
     *
     * @param dto StudyDto
     * @throws Exception
     */
    public static void setDtoDefValues(StudyDto dto) throws Exception
    {
        // Slot 0, the primary key, gets a newly generated GUID, so a default study already has a
        // key and the insert paths do not have to generate one.
        dto.setDtoValueFast(0, Utilities.generateGUID(new Object()));
        // patientPk stays empty on purpose: the insert paths fill an empty foreign slot from the
        // parent PatientDto found in their map or through getParentDto.
        dto.setDtoValueFast(1, null);
        // Each text column gets its own member name as placeholder text, for example slot 2 holds
        // the string studyUID and slot 39 the string admissionID.
        dto.setDtoValueFast(2, "studyUID");
        // Date columns get the current time; every slot gets its own Date object, so two dates of
        // one default study may differ by a few milliseconds.
        dto.setDtoValueFast(3, new java.util.Date());
        dto.setDtoValueFast(4, "studyID");
        dto.setDtoValueFast(5, "accessionNumber");
        dto.setDtoValueFast(6, "studyDescription");
        dto.setDtoValueFast(7, "admittingDiagnoseDescription");
        dto.setDtoValueFast(8, "patientsAge");
        dto.setDtoValueFast(9, "patientsSize");
        dto.setDtoValueFast(10, "patientsWeight");
        dto.setDtoValueFast(11, "occupation");
        dto.setDtoValueFast(12, "additionalPatientsHistory");
        dto.setDtoValueFast(13, "modalitiesInStudy");
        dto.setDtoValueFast(14, "otherStudyNr");
        dto.setDtoValueFast(15, "interpretationAuthor");
        dto.setDtoValueFast(16, "studyIDIssuer");
        dto.setDtoValueFast(17, "studyStatusID");
        dto.setDtoValueFast(18, "studyPriorityID");
        dto.setDtoValueFast(19, "studyComments");
        dto.setDtoValueFast(20, new java.util.Date());
        dto.setDtoValueFast(21, new java.util.Date());
        dto.setDtoValueFast(22, new java.util.Date());
        dto.setDtoValueFast(23, "scheduledStudyLocation");
        dto.setDtoValueFast(24, "scheduledStudyLocationAET");
        dto.setDtoValueFast(25, "reasonForStudy");
        dto.setDtoValueFast(26, "requestingService");
        dto.setDtoValueFast(27, "requestingProcedureDescription");
        dto.setDtoValueFast(28, "requestingContrastAgent");
        dto.setDtoValueFast(29, new java.util.Date());
        dto.setDtoValueFast(30, new java.util.Date());
        dto.setDtoValueFast(31, new java.util.Date());
        // The three count columns in slots 32 to 34 start at zero.
        dto.setDtoValueFast(32, new java.lang.Integer(0));
        dto.setDtoValueFast(33, new java.lang.Integer(0));
        dto.setDtoValueFast(34, new java.lang.Integer(0));
        dto.setDtoValueFast(35, "acquisitionsInStudy");
        dto.setDtoValueFast(36, "insuranceFlag");
        dto.setDtoValueFast(37, new java.util.Date());
        dto.setDtoValueFast(38, new java.util.Date());
        // Slots 40 to 48, the patient and the child collections, are left as the new StudyDto
        // holds them; fillAllDefault attaches default objects to them.
        dto.setDtoValueFast(39, "admissionID");
    }
    
    /**
     * @return new instance of the dto for the handle
     * @throws Exception
     */
    public DtoBase getNewDto() throws Exception
    {
        // Also kept in the inherited dto field, so each call replaces the instance this handle
        // remembered before.
        this.dto = new StudyDto();
        return dto;
    }
    
    /**
     * @param dbconn DBConnect
     * @param dto DtoBase must be StudyDto
     * @param vecDtoHandles FastVecInt  for selective insert
     * @param baseHandles DTOBaseHandle[] array with all references dtohandles.
     * the array is addressed by the index of the FastVecInt.
     * @throws Exception
     */
    
    
    public void insert(DBConnect dbconn, DtoBase dto ,FastVecInt vecDtoHandles, DTOBaseHandle[] baseHandles) throws Exception 
    {
        //call the method "registered" for cyclic refs..
       this._insert(dbconn, dto ,vecDtoHandles, baseHandles,  new HashMap());
        
    }

    /**
     * Starts a run with an empty map, as insert does; the map lives only for this call and is
     * shared by every recursive step below it, so DTOs stored early in the run can supply keys to
     * later ones.
     */
    public void insertOrUpdate(DBConnect dbconn, DtoBase dto ,FastVecInt vecDtoHandles,
		DTOBaseHandle[] baseHandles) throws Exception
	{
		//call the method "registered" for cyclic refs..
	this._insertOrUpdate(dbconn, dto ,vecDtoHandles, baseHandles,  new HashMap());
    
	}
    
	/**
	 * @param dbconn DBConnect
	 * @param dtoB DtoBase must be StudyDto
	 * @param dtoHandles FastVecInt  for selective insert
	 * @param baseHandles DTOBaseHandle[] array with all references dtohandles.
	 * the array is addressed by the index of the FastVecInt.
	 * @param map already stored dtos by name, used to resolve foreign keys
	 * @throws Exception
	 */
	public void _insert(DBConnect dbconn, DtoBase dtoB ,FastVecInt dtoHandles,
		DTOBaseHandle[] baseHandles , HashMap map)  throws Exception
	{
		// The cast throws ClassCastException for any other DtoBase, so callers must pass a
		// StudyDto.
		StudyDto dto = (StudyDto)dtoB;
		//if dto handle is contained -> store dto
		if (dtoHandles.contains(4))
		{
			// Start time for the duration that is logged once the statement has run.
			long stop = System.currentTimeMillis();
			fine("Start SQL-_insert at:StudyDto");
			// check primary and foreignkeys, if foreignkeys are not set, get them from the ref dto map
			for (int i = 0; i < pKIndexes.length; i++)
			{
				// An empty primary key gets a new GUID before the row is built; the constructor
				// lists slot 0 as the only key position.
				if (dto.getDtoValue(pKIndexes[i])==null)
				{
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					dto.setDtoValueFast(pKIndexes[i],  Utilities.generateGUID(new Object()));
				}
			}
			// Only empty foreign slots are resolved; a value the caller already set is written as
			// it is, even if it differs from the key of the attached patient.
			for (int i = 0; i < vecForeign.size(); i++)
			{
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex())==null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() );
					// The map holds the last DTO stored under each name in this run, so a
					// PatientDto stored earlier in the same run under that name supplies the key.
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null)
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() +
							" with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						// Falls back to the parent the study itself links to, which covers a run
						// that starts at this study and has not stored a patient yet.
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					// Without a parent the foreign key cannot be filled, so the run stops with an
					// exception before any SQL for this study is built; statements already
					// executed earlier in the run are not undone here.
					if (parent==null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
						") not found. ");
					// Reads the parent's key straight from its value array at the parent-side
					// position; when that key is still empty the run stops as well, since the
					// study would point to nothing.
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null)	throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
						") found but PrimaryKey (index:" + foreignHolder.getParentIndex() +
						" for this ForeignKey is empty");
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}
			// The whole row is inserted, so the modified flags are cleared; a later update then
			// writes only the fields changed after this insert.
			dto.setAllModifiedFields(false);
			// Published before the patient and children are walked, so their own steps can find
			// this study by name; each later StudyDto stored in the same run replaces this entry.
			map.put("StudyDto", dto); 
	        // All values are passed, not only the modified ones, so every column of the new row is
	        // written.
	        java.sql.PreparedStatement sql = createInsertSql(dbconn,dto.getValues() ,getFields());
	        dbconn.executeInsertUpdate(sql);
	        // remove this insert 
	        dtoHandles.remove(4);
	        fine("SQL-Execute: StudyDto._insert in > " + (System.currentTimeMillis() - stop));
		}
		
		// call different dtohandles
        if (dto.getPatient()!=null && dtoHandles.contains(0))
        {
            // The patient is handled after the study row is written. Each call gets its own copy
            // of the remaining numbers, in which 4 is already missing, so a path that leads back
            // to this study does not store it a second time.
            baseHandles[dtoHandles.indexOf(0)]._insert(dbconn, dto.getPatient(),dtoHandles.cloneMe() , baseHandles,map);
        }
        if (dtoHandles.contains(11))
        {
            // Series are walked only when handle 11 is selected; every element of the collection
            // goes to the series handle with the same map.
            Iterator seriesIt = dto.getSeries().iterator();
            while (seriesIt.hasNext())
            {
                SeriesDto obj = (SeriesDto)seriesIt.next();
                // Cloning per element keeps what one child's run removes from the numbers out of
                // the next element's run; with three series each call starts from the same list,
                // which still holds 11.
                baseHandles[dtoHandles.indexOf(11)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        // Mandant entries use handle number 43, the number given in the studyMandant definition,
        // not a slot of the field table.
        if (dtoHandles.contains(43))
        {
            Iterator studyMandantIt = dto.getStudyMandant().iterator();
            while (studyMandantIt.hasNext())
            {
                StudyMandantDto obj = (StudyMandantDto)studyMandantIt.next();
                baseHandles[dtoHandles.indexOf(43)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        // Physician entries use number 8; the order of these blocks sets the order in which the
        // child rows are written.
        if (dtoHandles.contains(8))
        {
            Iterator studyPhysiciansIt = dto.getStudyPhysicians().iterator();
            while (studyPhysiciansIt.hasNext())
            {
                StudyPhysicianDto obj = (StudyPhysicianDto)studyPhysiciansIt.next();
                baseHandles[dtoHandles.indexOf(8)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(10))
        {
            Iterator studyReqProcIt = dto.getStudyReqProc().iterator();
            while (studyReqProcIt.hasNext())
            {
                StudyReqProcDto obj = (StudyReqProcDto)studyReqProcIt.next();
                baseHandles[dtoHandles.indexOf(10)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(9))
        {
            Iterator studyProcIt = dto.getStudyProc().iterator();
            while (studyProcIt.hasNext())
            {
                StudyProcDto obj = (StudyProcDto)studyProcIt.next();
                baseHandles[dtoHandles.indexOf(9)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(7))
        {
            Iterator studyAdmittingDiagIt = dto.getStudyAdmittingDiag().iterator();
            while (studyAdmittingDiagIt.hasNext())
            {
                StudyAdmittingDiagDto obj = (StudyAdmittingDiagDto)studyAdmittingDiagIt.next();
                baseHandles[dtoHandles.indexOf(7)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(6))
        {
            Iterator referencedStudySeqIt = dto.getReferencedStudySeq().iterator();
            while (referencedStudySeqIt.hasNext())
            {
                ReferencedStudySeqDto obj = (ReferencedStudySeqDto)referencedStudySeqIt.next();
                baseHandles[dtoHandles.indexOf(6)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(5))
        {
            Iterator referencedPatientSeqIt = dto.getReferencedPatientSeq().iterator();
            while (referencedPatientSeqIt.hasNext())
            {
                ReferencedPatientSeqDto obj = (ReferencedPatientSeqDto)referencedPatientSeqIt.next();
                // Referenced patient sequence entries, number 5, are the last children walked,
                // after all other collections of this study.
                baseHandles[dtoHandles.indexOf(5)]._insert(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
	}
	
	/**
	 * @param dbconn DBConnect
	 * @param dtoB DtoBase must be StudyDto
	 * @param dtoHandles FastVecInt  for selective insert
	 * @param baseHandles DTOBaseHandle[] array with all references dtohandles.
	 * the array is addressed by the index of the FastVecInt.
	 * @param map already stored dtos by name, used to resolve foreign keys
	 * @throws Exception
	 */
	public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles,
		DTOBaseHandle[] baseHandles,HashMap map) throws Exception
	{
		// Runs the same key and foreign-key steps as _insert, but the state of the primary key
		// decides between an INSERT and an UPDATE of the study row.
		StudyDto dto = (StudyDto)dtoB;
		//if dto handle is contained -> store dto
		if (dtoHandles.contains(4))
		{
			long stop = System.currentTimeMillis();
			// The row counts as existing until a key turns out empty or wrapped in
			// PreferedInsertPkValue; either case switches this run to an insert.
			boolean isUpdate=true;
			fine("Start SQL-_insertOrUpdate at:StudyDto");
			// check primary and foreignkeys, if foreignkeys are not set, get them from the ref dto map
			for (int i = 0; i < pKIndexes.length; i++)
			{
				Object pkObj = dto.getDtoValue(pKIndexes[i]);
				// An empty key means a new row with a generated GUID; a PreferedInsertPkValue also
				// means a new row, but with the key it carries; any other value means the row
				// already exists and is updated.
				if (pkObj == null || pkObj instanceof PreferedInsertPkValue)
				{
					if (pkObj == null)
					{
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
						dto.setDtoValueFast(pKIndexes[i],  Utilities.generateGUID(new Object()));
					}
					else
					{
						fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
						// The wrapper is replaced by its getPkFor() value, so the slot, the map
						// entry and the INSERT all hold the plain key rather than the wrapper
						// object.
						dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
					}
					// Once any key was filled here the whole row is inserted, even if other key
					// slots held plain values.
					isUpdate=false;
				}
			}
			for (int i = 0; i < vecForeign.size(); i++)
			{
				ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex())==null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() );
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null)
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() +
							" with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent==null) throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
						") not found. ");
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null)	throw new Exception("ParentDTO (" + foreignHolder.getDtoName() +
						") found but PrimaryKey (index:" + foreignHolder.getParentIndex() +
						" for this ForeignKey is empty");
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}
			// Stored under StudyDto on both branches, so the children can resolve their keys from
			// this study whether it was inserted or updated.
			map.put("StudyDto", dto);			
	        // Example: slot 0 holds a String key and only studyDescription was changed, so one
	        // UPDATE writes that column; if nothing was changed, no SQL runs, yet 4 is still
	        // removed and the children are processed without it.
	        if (isUpdate)
	        {
	        	// execute an update
				if (areKeysNotNull(dto.getValues(),"StudyDto") && dto.isDtoModified())
				{
					// Only the columns flagged as modified go into the UPDATE; on this branch the
					// flags are left as they are.
					java.sql.PreparedStatement sql = createUpdateSql(dbconn,dto.getValues() ,getFields(),dto.getAllModifiedFields());
					dbconn.executeInsertUpdate(sql);
					// remove this update 
					dtoHandles.remove(4);						
				}
				else
				{
					// Keys missing or nothing changed: the row is skipped but the number is
					// removed anyway, so the walk over the children still runs and no later step
					// comes back to this study.
					fine("No StudyDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
					// remove this update 			
					dtoHandles.remove(4);
				}
			}
	        else
	        {
				// execute an insert
				dto.setAllModifiedFields(false);
				// An insert writes every column, which is why the flags were cleared just before
				// building the statement.
				java.sql.PreparedStatement sql = createInsertSql(dbconn,dto.getValues() ,getFields());
				dbconn.executeInsertUpdate(sql);
				// remove this insert 
				dtoHandles.remove(4);
	        }
	        fine("SQL-Execute: StudyDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
		}
		
		// call different dtohandles
        if (dto.getPatient()!=null && dtoHandles.contains(0))
        {
            // The recursion uses _insertOrUpdate with the same map, so the patient and children
            // see the study just stored or updated.
            baseHandles[dtoHandles.indexOf(0)]._insertOrUpdate(dbconn, dto.getPatient(),dtoHandles.cloneMe() , baseHandles,map);
        }
        if (dtoHandles.contains(11))
        {
            Iterator seriesIt = dto.getSeries().iterator();
            while (seriesIt.hasNext())
            {
                SeriesDto obj = (SeriesDto)seriesIt.next();
                // As in _insert, every series gets a fresh copy of the numbers, so each element
                // decides on its own between insert and update.
                baseHandles[dtoHandles.indexOf(11)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(43))
        {
            Iterator studyMandantIt = dto.getStudyMandant().iterator();
            while (studyMandantIt.hasNext())
            {
                StudyMandantDto obj = (StudyMandantDto)studyMandantIt.next();
                baseHandles[dtoHandles.indexOf(43)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(8))
        {
            Iterator studyPhysiciansIt = dto.getStudyPhysicians().iterator();
            while (studyPhysiciansIt.hasNext())
            {
                StudyPhysicianDto obj = (StudyPhysicianDto)studyPhysiciansIt.next();
                baseHandles[dtoHandles.indexOf(8)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(10))
        {
            Iterator studyReqProcIt = dto.getStudyReqProc().iterator();
            while (studyReqProcIt.hasNext())
            {
                StudyReqProcDto obj = (StudyReqProcDto)studyReqProcIt.next();
                baseHandles[dtoHandles.indexOf(10)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(9))
        {
            Iterator studyProcIt = dto.getStudyProc().iterator();
            while (studyProcIt.hasNext())
            {
                StudyProcDto obj = (StudyProcDto)studyProcIt.next();
                baseHandles[dtoHandles.indexOf(9)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(7))
        {
            Iterator studyAdmittingDiagIt = dto.getStudyAdmittingDiag().iterator();
            while (studyAdmittingDiagIt.hasNext())
            {
                StudyAdmittingDiagDto obj = (StudyAdmittingDiagDto)studyAdmittingDiagIt.next();
                baseHandles[dtoHandles.indexOf(7)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(6))
        {
            Iterator referencedStudySeqIt = dto.getReferencedStudySeq().iterator();
            while (referencedStudySeqIt.hasNext())
            {
                ReferencedStudySeqDto obj = (ReferencedStudySeqDto)referencedStudySeqIt.next();
                baseHandles[dtoHandles.indexOf(6)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
        if (dtoHandles.contains(5))
        {
            Iterator referencedPatientSeqIt = dto.getReferencedPatientSeq().iterator();
            while (referencedPatientSeqIt.hasNext())
            {
                ReferencedPatientSeqDto obj = (ReferencedPatientSeqDto)referencedPatientSeqIt.next();
                baseHandles[dtoHandles.indexOf(5)]._insertOrUpdate(dbconn, obj,dtoHandles.cloneMe() , baseHandles,map );
            }
        }
	}

    
    /**
     * @param dbconn DBConnect
     * @param dtoB DtoBase must be StudyDto
     * @param dtoHandles FastVecInt  for selective update
     * @param baseHandles DTOBaseHandle[] array with all references dtohandles.
     * the array is addressed by the index of the FastVecInt.
     * @throws Exception
     */
    public void updateWithPk(DBConnect dbconn, DtoBase dtoB ,FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        // Updates the study's changed columns by primary key and then recurses the same way as the
        // insert paths; no map is kept and foreign keys are not filled, so they must already be
        // set on every DTO.
        StudyDto dto = (StudyDto)dtoB;
        //if dto handle is contained -> update dto
        if (dtoHandles.contains(4))
        {
            long stop = System.currentTimeMillis();
            fine("Start SQL-updateWithPk at:StudyDto");
            //PrimaryKeys not null and dto was modified ?
            if (arePrimaryKeysNotNull(dto.getValues(),"StudyDto") && dto.isDtoModified())
            {
                // execute an update with the modified fields
                java.sql.PreparedStatement sql = createUpdateSql(dbconn,dto.getValues() ,getFields(),dto.getAllModifiedFields());
                // Only the columns returned by getAllModifiedFields are written, so an unchanged
                // column keeps its value in the database.
                dbconn.executeInsertUpdate(sql);
                // remove this update
                dtoHandles.remove(4);
                fine("SQL-Execute: StudyDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
            }
            else
            {
                // No key or no change: nothing is written for the study, but 4 is removed so the
                // walk continues with the patient and children.
                fine("No StudyDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
                // remove this update
                dtoHandles.remove(4);
            }
        }
        
        // call different dtohandles
        if (dto.getPatient()!=null && dtoHandles.contains(0))
        {
            // The patient is updated after the study; each child gets its own copy of the
            // remaining numbers, as in the insert paths.
            baseHandles[dtoHandles.indexOf(0)].updateWithPk(dbconn, dto.getPatient(),dtoHandles.cloneMe() , baseHandles);
        }
        if (dtoHandles.contains(11))
        {
            Iterator seriesIt = dto.getSeries().iterator();
            while (seriesIt.hasNext())
            {
                SeriesDto obj = (SeriesDto)seriesIt.next();
                baseHandles[dtoHandles.indexOf(11)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(43))
        {
            Iterator studyMandantIt = dto.getStudyMandant().iterator();
            while (studyMandantIt.hasNext())
            {
                StudyMandantDto obj = (StudyMandantDto)studyMandantIt.next();
                baseHandles[dtoHandles.indexOf(43)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(8))
        {
            Iterator studyPhysiciansIt = dto.getStudyPhysicians().iterator();
            while (studyPhysiciansIt.hasNext())
            {
                StudyPhysicianDto obj = (StudyPhysicianDto)studyPhysiciansIt.next();
                baseHandles[dtoHandles.indexOf(8)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(10))
        {
            Iterator studyReqProcIt = dto.getStudyReqProc().iterator();
            while (studyReqProcIt.hasNext())
            {
                StudyReqProcDto obj = (StudyReqProcDto)studyReqProcIt.next();
                baseHandles[dtoHandles.indexOf(10)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(9))
        {
            Iterator studyProcIt = dto.getStudyProc().iterator();
            while (studyProcIt.hasNext())
            {
                StudyProcDto obj = (StudyProcDto)studyProcIt.next();
                baseHandles[dtoHandles.indexOf(9)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(7))
        {
            Iterator studyAdmittingDiagIt = dto.getStudyAdmittingDiag().iterator();
            while (studyAdmittingDiagIt.hasNext())
            {
                StudyAdmittingDiagDto obj = (StudyAdmittingDiagDto)studyAdmittingDiagIt.next();
                baseHandles[dtoHandles.indexOf(7)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(6))
        {
            Iterator referencedStudySeqIt = dto.getReferencedStudySeq().iterator();
            while (referencedStudySeqIt.hasNext())
            {
                ReferencedStudySeqDto obj = (ReferencedStudySeqDto)referencedStudySeqIt.next();
                baseHandles[dtoHandles.indexOf(6)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(5))
        {
            Iterator referencedPatientSeqIt = dto.getReferencedPatientSeq().iterator();
            while (referencedPatientSeqIt.hasNext())
            {
                ReferencedPatientSeqDto obj = (ReferencedPatientSeqDto)referencedPatientSeqIt.next();
                baseHandles[dtoHandles.indexOf(5)].updateWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
    }
    
    /**
     * drops the dto with the pk from the database
     *
     * @param dbconn instance with the connection handle to the database
     * @param dtoB the dto
     * @param dtoHandles FastVecInt with selected handles for the current run.
     * @param baseHandles Array of the DtoHandle for the run, index of the vector is the index of the handles
     */
    public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) throws Exception
    {
        // Deletes the study by its key first, then walks the patient and children with the same
        // selection rules as the other runs.
        StudyDto dto = (StudyDto)dtoB;
        //if dto handle is contained -> delete dto
        if (dtoHandles.contains(4))
        {
            long stop = System.currentTimeMillis();
            fine("Start SQL-deleteWithPk at:StudyDto");
            //check Primarykeys
            if (!arePrimaryKeysNotNull(dto.getValues(),"StudyDto"))
            {
                fine("No StudyDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
                // remove this delete
                dtoHandles.remove(4);
            }
            else
            {
                // execute an delete with all fields
                java.sql.PreparedStatement sql = createDeleteSql(dbconn,dto.getValues() ,getFields());
                // All values and the field list go into the DELETE; the study row is removed
                // before its patient and child rows are handled.
                dbconn.executeInsertUpdate(sql);
                // remove this delete
                dtoHandles.remove(4);
                fine("SQL-Execute: StudyDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
            }
        }
        
        // call different dtohandles
        if (dto.getPatient()!=null && dtoHandles.contains(0))
        {
            // The patient is handled only when number 0 is selected; children whose numbers are
            // not selected keep their rows.
            baseHandles[dtoHandles.indexOf(0)].deleteWithPk(dbconn, dto.getPatient(),dtoHandles.cloneMe() , baseHandles);
        }
        if (dtoHandles.contains(11))
        {
            Iterator seriesIt = dto.getSeries().iterator();
            while (seriesIt.hasNext())
            {
                SeriesDto obj = (SeriesDto)seriesIt.next();
                // Each series goes to the series handle with its own copy of the numbers, so one
                // element's run cannot stop the next from being deleted.
                baseHandles[dtoHandles.indexOf(11)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(43))
        {
            Iterator studyMandantIt = dto.getStudyMandant().iterator();
            while (studyMandantIt.hasNext())
            {
                StudyMandantDto obj = (StudyMandantDto)studyMandantIt.next();
                baseHandles[dtoHandles.indexOf(43)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(8))
        {
            Iterator studyPhysiciansIt = dto.getStudyPhysicians().iterator();
            while (studyPhysiciansIt.hasNext())
            {
                StudyPhysicianDto obj = (StudyPhysicianDto)studyPhysiciansIt.next();
                baseHandles[dtoHandles.indexOf(8)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(10))
        {
            Iterator studyReqProcIt = dto.getStudyReqProc().iterator();
            while (studyReqProcIt.hasNext())
            {
                StudyReqProcDto obj = (StudyReqProcDto)studyReqProcIt.next();
                baseHandles[dtoHandles.indexOf(10)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(9))
        {
            Iterator studyProcIt = dto.getStudyProc().iterator();
            while (studyProcIt.hasNext())
            {
                StudyProcDto obj = (StudyProcDto)studyProcIt.next();
                baseHandles[dtoHandles.indexOf(9)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(7))
        {
            Iterator studyAdmittingDiagIt = dto.getStudyAdmittingDiag().iterator();
            while (studyAdmittingDiagIt.hasNext())
            {
                StudyAdmittingDiagDto obj = (StudyAdmittingDiagDto)studyAdmittingDiagIt.next();
                baseHandles[dtoHandles.indexOf(7)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(6))
        {
            Iterator referencedStudySeqIt = dto.getReferencedStudySeq().iterator();
            while (referencedStudySeqIt.hasNext())
            {
                ReferencedStudySeqDto obj = (ReferencedStudySeqDto)referencedStudySeqIt.next();
                baseHandles[dtoHandles.indexOf(6)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
        if (dtoHandles.contains(5))
        {
            Iterator referencedPatientSeqIt = dto.getReferencedPatientSeq().iterator();
            while (referencedPatientSeqIt.hasNext())
            {
                ReferencedPatientSeqDto obj = (ReferencedPatientSeqDto)referencedPatientSeqIt.next();
                baseHandles[dtoHandles.indexOf(5)].deleteWithPk(dbconn, obj,dtoHandles.cloneMe() , baseHandles);
            }
        }
    }
    
    /**
     * calls recursive all handles and init the dto values with default values.
     *
     * @param dto StudyDto
     * @param vec Vector with all already visited handles
     * @throws Exception
     */
    public void fillAllDefault(StudyDto dto, Vector vec) throws Exception
    {
        // Builds a complete sample graph: default values for this study, then one default DTO for
        // each related type that vec does not list yet.
        setDtoDefValues(dto);
        // Marked visited first, so any nested fillAllDefault that checks vec for StudyDto does not
        // build another study.
        vec.add("StudyDto");
        if (!vec.contains("PatientDto"))
        {
            PatientDtoHandle patientHandle = new PatientDtoHandle();
            PatientDto patientDto = new PatientDto();
            // The name goes into vec before the recursive call, so a fill that starts from the
            // patient cannot build a second PatientDto.
            vec.addElement("PatientDto");
            patientHandle.fillAllDefault(patientDto, vec);
            // Because vec is shared, a type added while the patient was filled is skipped below,
            // and this study then gets no child of that type.
            dto.setPatient(patientDto);   
         }
        if (!vec.contains("SeriesDto"))
        {
            SeriesDtoHandle seriesHandle = new SeriesDtoHandle();
            SeriesDto seriesDto = new SeriesDto();
            vec.addElement("SeriesDto");
            seriesHandle.fillAllDefault(seriesDto, vec);
            // addSerie appends one default series; each collection here receives at most one
            // element.
            dto.addSerie(seriesDto);   
         }
        if (!vec.contains("StudyMandantDto"))
        {
            StudyMandantDtoHandle studyMandantHandle = new StudyMandantDtoHandle();
            StudyMandantDto studyMandantDto = new StudyMandantDto();
            vec.addElement("StudyMandantDto");
            studyMandantHandle.fillAllDefault(studyMandantDto, vec);
            dto.addStudyMandant(studyMandantDto);   
         }
        if (!vec.contains("StudyPhysicianDto"))
        {
            StudyPhysicianDtoHandle StudyPhysiciansHandle = new StudyPhysicianDtoHandle();
            StudyPhysicianDto StudyPhysiciansDto = new StudyPhysicianDto();
            vec.addElement("StudyPhysicianDto");
            StudyPhysiciansHandle.fillAllDefault(StudyPhysiciansDto, vec);
            dto.addStudyPhysician(StudyPhysiciansDto);   
         }
        if (!vec.contains("StudyReqProcDto"))
        {
            StudyReqProcDtoHandle studyReqProcHandle = new StudyReqProcDtoHandle();
            StudyReqProcDto studyReqProcDto = new StudyReqProcDto();
            vec.addElement("StudyReqProcDto");
            studyReqProcHandle.fillAllDefault(studyReqProcDto, vec);
            dto.addStudyReqProc(studyReqProcDto);   
         }
        if (!vec.contains("StudyProcDto"))
        {
            StudyProcDtoHandle studyProcHandle = new StudyProcDtoHandle();
            StudyProcDto studyProcDto = new StudyProcDto();
            vec.addElement("StudyProcDto");
            studyProcHandle.fillAllDefault(studyProcDto, vec);
            dto.addStudyProc(studyProcDto);   
         }
        if (!vec.contains("StudyAdmittingDiagDto"))
        {
            StudyAdmittingDiagDtoHandle studyAdmittingDiagHandle = new StudyAdmittingDiagDtoHandle();
            StudyAdmittingDiagDto studyAdmittingDiagDto = new StudyAdmittingDiagDto();
            vec.addElement("StudyAdmittingDiagDto");
            studyAdmittingDiagHandle.fillAllDefault(studyAdmittingDiagDto, vec);
            dto.addStudyAdmittingDiag(studyAdmittingDiagDto);   
         }
        if (!vec.contains("ReferencedStudySeqDto"))
        {
            ReferencedStudySeqDtoHandle referencedStudySeqHandle = new ReferencedStudySeqDtoHandle();
            ReferencedStudySeqDto referencedStudySeqDto = new ReferencedStudySeqDto();
            vec.addElement("ReferencedStudySeqDto");
            referencedStudySeqHandle.fillAllDefault(referencedStudySeqDto, vec);
            dto.addReferencedStudySeq(referencedStudySeqDto);   
         }
        if (!vec.contains("ReferencedPatientSeqDto"))
        {
            ReferencedPatientSeqDtoHandle referencedPatientSeqHandle = new ReferencedPatientSeqDtoHandle();
            ReferencedPatientSeqDto referencedPatientSeqDto = new ReferencedPatientSeqDto();
            vec.addElement("ReferencedPatientSeqDto");
            referencedPatientSeqHandle.fillAllDefault(referencedPatientSeqDto, vec);
            // With an empty vec on entry and no nested fill adding these names, the study ends
            // with a patient and one entry in each of its eight collections.
            dto.addReferencedPatientSeq(referencedPatientSeqDto);   
         }
    }

}
