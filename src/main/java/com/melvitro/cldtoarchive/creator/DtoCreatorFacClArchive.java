/*
 * Builds and serves the creators for the "Archive" DTO group. The constructor fills a 49-slot
 * array and a name-keyed map with one creator per client DTO type. Both structures hold the very
 * same creator objects, so a lookup by dictionary index and a lookup by name reach one shared
 * object. Each inner creator class makes one concrete client DTO type and offers three ways to get
 * it: always new, new and cached, or cached with lazy creation on first use. Callers must use
 * indexes 0 to 48 and names registered in initDtoHolders; anything else yields an exception or
 * null.
 */
package com.melvitro.cldtoarchive.creator;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldto.base.creator.BaseDtoCreatorCl;
import com.melvitro.cldto.base.creator.DtoCreatorFacCl;
import com.melvitro.cldtoarchive.equipment.EquipmentClientDto;
import com.melvitro.cldtoarchive.filelocation.FileLocationClientDto;
import com.melvitro.cldtoarchive.forward.ForwardClientDto;
import com.melvitro.cldtoarchive.instance.ConceptNameCodeSeqClientDto;
import com.melvitro.cldtoarchive.instance.ContentTemplateSeqClientDto;
import com.melvitro.cldtoarchive.instance.DcmHeaderClientDto;
import com.melvitro.cldtoarchive.instance.InstReferencedImageSeqClientDto;
import com.melvitro.cldtoarchive.instance.InstReferencedSeriesSeqClientDto;
import com.melvitro.cldtoarchive.instance.InstanceClientDto;
import com.melvitro.cldtoarchive.instance.RefRequestSeqClientDto;
import com.melvitro.cldtoarchive.instance.RequestProcCodeSeqClientDto;
import com.melvitro.cldtoarchive.instance.VerifyObserverSeqClientDto;
import com.melvitro.cldtoarchive.instance.VerifyingObserverIdentCodeSeqClientDto;
import com.melvitro.cldtoarchive.isr.IsrClientDto;
import com.melvitro.cldtoarchive.isr.IsrPhysicianClientDto;
import com.melvitro.cldtoarchive.patient.InsurancePlanClientDto;
import com.melvitro.cldtoarchive.patient.LanguageClientDto;
import com.melvitro.cldtoarchive.patient.PatientClientDto;
import com.melvitro.cldtoarchive.patient.PatientDmgClientDto;
import com.melvitro.cldtoarchive.pps.PpsClientDto;
import com.melvitro.cldtoarchive.pps.PpsCodeClientDto;
import com.melvitro.cldtoarchive.rp.RpClientDto;
import com.melvitro.cldtoarchive.rp.RpCodeClientDto;
import com.melvitro.cldtoarchive.rp.RpPhysicianClientDto;
import com.melvitro.cldtoarchive.rp.RpRefStudySeqClientDto;
import com.melvitro.cldtoarchive.sep.SepClientDto;
import com.melvitro.cldtoarchive.series.PerformedProcedureStepSeqClientDto;
import com.melvitro.cldtoarchive.series.RequestAttributeSpsClientDto;
import com.melvitro.cldtoarchive.series.SeriesClientDto;
import com.melvitro.cldtoarchive.series.SeriesPerformedProtClientDto;
import com.melvitro.cldtoarchive.series.SeriesPhysicianClientDto;
import com.melvitro.cldtoarchive.series.SeriesRequestAttributeClientDto;
import com.melvitro.cldtoarchive.sps.SpsClientDto;
import com.melvitro.cldtoarchive.sps.SpsPhysicianClientDto;
import com.melvitro.cldtoarchive.sps.SpsProtClientDto;
import com.melvitro.cldtoarchive.study.ReferencedPatientSeqClientDto;
import com.melvitro.cldtoarchive.study.ReferencedStudySeqClientDto;
import com.melvitro.cldtoarchive.study.StudyAdmittingDiagClientDto;
import com.melvitro.cldtoarchive.study.StudyClientDto;
import com.melvitro.cldtoarchive.study.StudyMandantClientDto;
import com.melvitro.cldtoarchive.study.StudyPhysicianClientDto;
import com.melvitro.cldtoarchive.study.StudyProcClientDto;
import com.melvitro.cldtoarchive.study.StudyReqProcClientDto;
import com.melvitro.cldtoarchive.sysreport.SysReportClientDto;
import com.melvitro.cldtoarchive.system.SystemClientDto;
import com.melvitro.cldtoarchive.visit.VisitClientDto;
import com.melvitro.cldtoarchive.visit.VisitCodeClientDto;
import com.melvitro.cldtoarchive.visit.VisitInstitutionClientDto;
import com.melvitro.cldtoarchive.visit.VisitPhysicianClientDto;

import java.util.HashMap;

/**
 * Factory of the Archive group. The group name, group number and version it reports are fixed in
 * code, and getNewDtoCreatorFacCl hands out an independent copy rather than this instance.
 */
public class DtoCreatorFacClArchive extends DtoCreatorFacCl {
    
    /**
     * Creators by dictionary index. After initDtoHolders every slot from 0 to 48 holds a creator,
     * so no index in that range returns null.
     */
    private BaseDtoCreatorCl[] dtoCreators = null;
    /**
     * Raw map from DTO name to the same creator objects held in dtoCreators. Values come back as
     * Object and need a cast, as in getDtoCreatorCl(String).
     */
    private HashMap            dtoCreatorsMap = null;   

    /**
     * Builds all creators before the group fields are set, so a freshly constructed factory can
     * answer both kinds of lookup at once.
     */
    public DtoCreatorFacClArchive() {
        // Both lookup methods dereference dtoCreators and dtoCreatorsMap, which start as null, so
        // without this call every lookup would throw NullPointerException.
        initDtoHolders();
        // Group identity goes into inherited fields; name and number are set together here and
        // nothing in this class changes them afterwards.
        dtoGroupName = "Archive";
        dtoGroup = 1;
    }
    /**
     * Returns a fixed version number for the group, the same for every instance and independent of
     * which creators are registered.
     */
    public int getDtoGroupVersion() {
      return 506;
    }
    
    /**
     * Rebuilds both lookup structures from scratch. Calling it again replaces every creator, so
     * any DTO cached in the old creators is no longer reachable through this factory. Each creator
     * is put into its array slot first and then read back from that slot into the map, which keeps
     * array and map pointing at one object. Registration order does not matter; only the slot
     * number and the name string decide where a creator is found.
     */
    public void initDtoHolders() {

        // Size 49 is the highest slot used, 48, plus one. Adding a creator at a new index means
        // growing this length, or the assignment throws ArrayIndexOutOfBoundsException.
        dtoCreators = new BaseDtoCreatorCl[49];
        // A fresh map on each call, so names from an earlier call do not linger.
        dtoCreatorsMap = new HashMap();
        // Pattern for every pair below: the map key is the client DTO class name with Client
        // dropped. For example, key StudyReqProcDto goes with StudyReqProcClientDto, here at slot
        // 10.
        dtoCreators[10] = new DtoCreatorClStudyReqProcDto();
        // Storing dtoCreators[10], rather than a second new instance, is what makes
        // getDtoCreatorCl(10) and getDtoCreatorCl("StudyReqProcDto") return the identical creator.
        dtoCreatorsMap.put("StudyReqProcDto", dtoCreators[10]);
        dtoCreators[18] = new DtoCreatorClFileLocationDto();
        dtoCreatorsMap.put("FileLocationDto", dtoCreators[18]);
        dtoCreators[39] = new DtoCreatorClSpsPhysicianDto();
        dtoCreatorsMap.put("SpsPhysicianDto", dtoCreators[39]);
        dtoCreators[36] = new DtoCreatorClRpRefStudySeqDto();
        dtoCreatorsMap.put("RpRefStudySeqDto", dtoCreators[36]);
        dtoCreators[1] = new DtoCreatorClPatientDmgDto();
        dtoCreatorsMap.put("PatientDmgDto", dtoCreators[1]);
        dtoCreators[37] = new DtoCreatorClRpPhysicianDto();
        dtoCreatorsMap.put("RpPhysicianDto", dtoCreators[37]);
        dtoCreators[17] = new DtoCreatorClEquipmentDto();
        dtoCreatorsMap.put("EquipmentDto", dtoCreators[17]);
        dtoCreators[16] = new DtoCreatorClSeriesPhysicianDto();
        dtoCreatorsMap.put("SeriesPhysicianDto", dtoCreators[16]);
        dtoCreators[22] = new DtoCreatorClInstReferencedImageSeqDto();
        dtoCreatorsMap.put("InstReferencedImageSeqDto", dtoCreators[22]);
        dtoCreators[3] = new DtoCreatorClLanguageDto();
        dtoCreatorsMap.put("LanguageDto", dtoCreators[3]);
        dtoCreators[34] = new DtoCreatorClRpDto();
        dtoCreatorsMap.put("RpDto", dtoCreators[34]);
        dtoCreators[2] = new DtoCreatorClInsurancePlanDto();
        dtoCreatorsMap.put("InsurancePlanDto", dtoCreators[2]);
        dtoCreators[27] = new DtoCreatorClSepDto();
        dtoCreatorsMap.put("SepDto", dtoCreators[27]);
        dtoCreators[26] = new DtoCreatorClRefRequestSeqDto();
        dtoCreatorsMap.put("RefRequestSeqDto", dtoCreators[26]);
        dtoCreators[44] = new DtoCreatorClDcmHeaderDto();
        dtoCreatorsMap.put("DcmHeaderDto", dtoCreators[44]);
        dtoCreators[13] = new DtoCreatorClRequestAttributeSpsDto();
        dtoCreatorsMap.put("RequestAttributeSpsDto", dtoCreators[13]);
        // Slot 48 is the highest index and the one that fixes the array length of 49.
        dtoCreators[48] = new DtoCreatorClContentTemplateSeqDto();
        dtoCreatorsMap.put("ContentTemplateSeqDto", dtoCreators[48]);
        dtoCreators[6] = new DtoCreatorClReferencedStudySeqDto();
        dtoCreatorsMap.put("ReferencedStudySeqDto", dtoCreators[6]);
        dtoCreators[47] = new DtoCreatorClSystemDto();
        dtoCreatorsMap.put("SystemDto", dtoCreators[47]);
        dtoCreators[40] = new DtoCreatorClSpsProtDto();
        dtoCreatorsMap.put("SpsProtDto", dtoCreators[40]);
        dtoCreators[11] = new DtoCreatorClSeriesDto();
        dtoCreatorsMap.put("SeriesDto", dtoCreators[11]);
        dtoCreators[5] = new DtoCreatorClReferencedPatientSeqDto();
        dtoCreatorsMap.put("ReferencedPatientSeqDto", dtoCreators[5]);
        dtoCreators[41] = new DtoCreatorClPpsCodeDto();
        dtoCreatorsMap.put("PpsCodeDto", dtoCreators[41]);
        dtoCreators[35] = new DtoCreatorClRpCodeDto();
        dtoCreatorsMap.put("RpCodeDto", dtoCreators[35]);
        dtoCreators[4] = new DtoCreatorClStudyDto();
        dtoCreatorsMap.put("StudyDto", dtoCreators[4]);
        dtoCreators[14] = new DtoCreatorClSeriesPerformedProtDto();
        dtoCreatorsMap.put("SeriesPerformedProtDto", dtoCreators[14]);
        dtoCreators[43] = new DtoCreatorClStudyMandantDto();
        dtoCreatorsMap.put("StudyMandantDto", dtoCreators[43]);
        dtoCreators[21] = new DtoCreatorClInstReferencedSeriesSeqDto();
        dtoCreatorsMap.put("InstReferencedSeriesSeqDto", dtoCreators[21]);
        dtoCreators[32] = new DtoCreatorClIsrDto();
        dtoCreatorsMap.put("IsrDto", dtoCreators[32]);
        dtoCreators[12] = new DtoCreatorClPerformedProcedureStepSeqDto();
        dtoCreatorsMap.put("PerformedProcedureStepSeqDto", dtoCreators[12]);
        // Slot 0, the lowest index, holds the patient creator even though it is registered late;
        // position in this method does not affect the slot.
        dtoCreators[0] = new DtoCreatorClPatientDto();
        dtoCreatorsMap.put("PatientDto", dtoCreators[0]);
        dtoCreators[46] = new DtoCreatorClSysReportDto();
        dtoCreatorsMap.put("SysReportDto", dtoCreators[46]);
        dtoCreators[24] = new DtoCreatorClVerifyingObserverIdentCodeSeqDto();
        dtoCreatorsMap.put("VerifyingObserverIdentCodeSeqDto", dtoCreators[24]);
        dtoCreators[33] = new DtoCreatorClIsrPhysicianDto();
        dtoCreatorsMap.put("IsrPhysicianDto", dtoCreators[33]);
        dtoCreators[25] = new DtoCreatorClVerifyObserverSeqDto();
        dtoCreatorsMap.put("VerifyObserverSeqDto", dtoCreators[25]);
        dtoCreators[8] = new DtoCreatorClStudyPhysicianDto();
        dtoCreatorsMap.put("StudyPhysicianDto", dtoCreators[8]);
        dtoCreators[20] = new DtoCreatorClConceptNameCodeSeqDto();
        dtoCreatorsMap.put("ConceptNameCodeSeqDto", dtoCreators[20]);
        dtoCreators[7] = new DtoCreatorClStudyAdmittingDiagDto();
        dtoCreatorsMap.put("StudyAdmittingDiagDto", dtoCreators[7]);
        dtoCreators[31] = new DtoCreatorClVisitPhysicianDto();
        dtoCreatorsMap.put("VisitPhysicianDto", dtoCreators[31]);
        dtoCreators[30] = new DtoCreatorClVisitInstitutionDto();
        dtoCreatorsMap.put("VisitInstitutionDto", dtoCreators[30]);
        dtoCreators[38] = new DtoCreatorClSpsDto();
        dtoCreatorsMap.put("SpsDto", dtoCreators[38]);
        dtoCreators[28] = new DtoCreatorClVisitCodeDto();
        dtoCreatorsMap.put("VisitCodeDto", dtoCreators[28]);
        dtoCreators[42] = new DtoCreatorClPpsDto();
        dtoCreatorsMap.put("PpsDto", dtoCreators[42]);
        dtoCreators[23] = new DtoCreatorClRequestProcCodeSeqDto();
        dtoCreatorsMap.put("RequestProcCodeSeqDto", dtoCreators[23]);
        dtoCreators[15] = new DtoCreatorClSeriesRequestAttributeDto();
        dtoCreatorsMap.put("SeriesRequestAttributeDto", dtoCreators[15]);
        dtoCreators[19] = new DtoCreatorClInstanceDto();
        dtoCreatorsMap.put("InstanceDto", dtoCreators[19]);
        dtoCreators[9] = new DtoCreatorClStudyProcDto();
        dtoCreatorsMap.put("StudyProcDto", dtoCreators[9]);
        dtoCreators[29] = new DtoCreatorClVisitDto();
        dtoCreatorsMap.put("VisitDto", dtoCreators[29]);
        // Last registration. After it, all 49 slots and 49 map keys are filled, with no name or
        // index used twice.
        dtoCreators[45] = new DtoCreatorClForwardDto();
        dtoCreatorsMap.put("ForwardDto", dtoCreators[45]);
    }
    
    /**
     * Returns a brand-new factory whose constructor builds its own 49 creators, so DTOs cached in
     * this instance are not shared with the copy.
     */
    public DtoCreatorFacCl getNewDtoCreatorFacCl() {
        return new DtoCreatorFacClArchive();
    }
    
    /**
     * Direct array access with no range check of its own. Valid indexes are 0 to 48: 19 gives the
     * InstanceDto creator, while 49 or -1 throws ArrayIndexOutOfBoundsException.
     */
    public BaseDtoCreatorCl getDtoCreatorCl(int dtoDictIndex) {
        return dtoCreators[dtoDictIndex];
    }
    
    /**
     * Looks up by exact, case-sensitive name. An unregistered name such as "InstanceClientDto", or
     * a null name, returns null instead of throwing, so callers must check the result.
     */
    public BaseDtoCreatorCl getDtoCreatorCl(String dtoName) {
        return (BaseDtoCreatorCl)dtoCreatorsMap.get(dtoName);
    }
    
    /**
     * Returns the internal array itself, so writes to its slots change what getDtoCreatorCl(int)
     * returns on this factory.
     */
    public BaseDtoCreatorCl[] getDtoCreatorsCl() {
        return dtoCreators;
    }
    
    /**
     * Returns the internal map itself. Changes made through it are seen by getDtoCreatorCl(String)
     * but not by the index lookup, so entries added this way must also be put into the array to
     * keep both in step.
     */
    public HashMap getDtoCreatorsMapCl() {
        return dtoCreatorsMap;
    }
    
     
    /**
     * Creator for StudyReqProcClientDto, registered at slot 10 under StudyReqProcDto. All creators
     * below follow this shape and differ only in the DTO type they instantiate. Each keeps its
     * cached DTO in the dto field, and as a non-static inner class each instance holds a reference
     * to the factory that built it.
     */
    class DtoCreatorClStudyReqProcDto extends BaseDtoCreatorCl {
        
        /**
         * Unconditionally replaces whatever was cached with a new instance and returns it.
         * References that callers already hold keep pointing at the old DTO.
         */
        public ClientDtoBase setNewDto() {
            dto = new StudyReqProcClientDto();
            return dto;
        }
        
        /**
         * Leaves the cache untouched. Each call returns a separate new DTO, so two calls never
         * return the same object.
         */
        public ClientDtoBase getNewDto() {
          return new StudyReqProcClientDto();
        }
        
        /**
         * Lazy cache. The first call, or the first after the cache was set to null, creates and
         * stores a DTO. Later calls return that same object until setNewDto or setDto replaces it.
         */
        public ClientDtoBase getDto() {
            if(dto == null) dto = new StudyReqProcClientDto();
            return dto;
        }
        
        /**
         * No lazy creation here, so the result is null whenever the cache holds null, where getDto
         * would create one.
         */
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        /**
         * Stores the argument as given, including null, which makes the next getDto build a fresh
         * DTO. The parameter type is ClientDtoBase, so nothing ties the stored object to
         * StudyReqProcClientDto.
         */
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Makes FileLocationClientDto objects; slot 18, key FileLocationDto. It has the same access
     * paths as the other creators: getNewDto for a throwaway instance, setNewDto to reset the
     * cache, and getDto to reuse it.
     */
    class DtoCreatorClFileLocationDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new FileLocationClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new FileLocationClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new FileLocationClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Creator for SpsPhysicianClientDto at slot 39, name SpsPhysicianDto. A getDto after
     * setDto(null) yields a freshly built SpsPhysicianClientDto.
     */
    class DtoCreatorClSpsPhysicianDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SpsPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SpsPhysicianClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SpsPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 36, key RpRefStudySeqDto, producing RpRefStudySeqClientDto. Calling getDto twice
     * returns one object; calling getNewDto twice returns two.
     */
    class DtoCreatorClRpRefStudySeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new RpRefStudySeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new RpRefStudySeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new RpRefStudySeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * PatientDmgClientDto creator in slot 1 under PatientDmgDto, directly after the patient
     * creator in slot 0.
     */
    class DtoCreatorClPatientDmgDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new PatientDmgClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new PatientDmgClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new PatientDmgClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Serves RpPhysicianClientDto from slot 37 and key RpPhysicianDto. Its cache changes only
     * through setNewDto, setDto, or the first getDto on an empty cache.
     */
    class DtoCreatorClRpPhysicianDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new RpPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new RpPhysicianClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new RpPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 17, key EquipmentDto. Every creating method here uses the no-argument
     * EquipmentClientDto constructor.
     */
    class DtoCreatorClEquipmentDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new EquipmentClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new EquipmentClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new EquipmentClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Creator for SeriesPhysicianClientDto, reached by index 16 or by the name SeriesPhysicianDto.
     */
    class DtoCreatorClSeriesPhysicianDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SeriesPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SeriesPhysicianClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SeriesPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 22, name InstReferencedImageSeqDto. getCachedDto here may return null; getDto never
     * does.
     */
    class DtoCreatorClInstReferencedImageSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new InstReferencedImageSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new InstReferencedImageSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new InstReferencedImageSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * LanguageClientDto creator, slot 3 under LanguageDto. setNewDto returns the same object it
     * caches, so the caller and a later getDto see one instance.
     */
    class DtoCreatorClLanguageDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new LanguageClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new LanguageClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new LanguageClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 34, key RpDto, building RpClientDto. Slots 35 to 37 hold the RpCode, RpRefStudySeq and
     * RpPhysician creators.
     */
    class DtoCreatorClRpDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new RpClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new RpClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new RpClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * InsurancePlanClientDto creator at slot 2, key InsurancePlanDto.
     */
    class DtoCreatorClInsurancePlanDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new InsurancePlanClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new InsurancePlanClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new InsurancePlanClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 27, key SepDto, instantiating SepClientDto.
     */
    class DtoCreatorClSepDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SepClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SepClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SepClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * RefRequestSeqClientDto creator, slot 26, name RefRequestSeqDto.
     */
    class DtoCreatorClRefRequestSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new RefRequestSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new RefRequestSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new RefRequestSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Creates DcmHeaderClientDto; index 44, key DcmHeaderDto.
     */
    class DtoCreatorClDcmHeaderDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new DcmHeaderClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new DcmHeaderClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new DcmHeaderClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 13 under RequestAttributeSpsDto, making RequestAttributeSpsClientDto objects.
     */
    class DtoCreatorClRequestAttributeSpsDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new RequestAttributeSpsClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new RequestAttributeSpsClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new RequestAttributeSpsClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * ContentTemplateSeqClientDto creator in the highest slot, 48, under ContentTemplateSeqDto.
     */
    class DtoCreatorClContentTemplateSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new ContentTemplateSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new ContentTemplateSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new ContentTemplateSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 6, key ReferencedStudySeqDto; builds ReferencedStudySeqClientDto.
     */
    class DtoCreatorClReferencedStudySeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new ReferencedStudySeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new ReferencedStudySeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new ReferencedStudySeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * SystemClientDto creator, slot 47, name SystemDto.
     */
    class DtoCreatorClSystemDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SystemClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SystemClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SystemClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 40, SpsProtDto. Every creating method here calls new SpsProtClientDto() with no
     * arguments, so a new DTO starts in whatever state that constructor sets.
     */
    class DtoCreatorClSpsProtDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SpsProtClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SpsProtClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SpsProtClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * SeriesClientDto creator, slot 11, key SeriesDto. Slots 12 to 16 hold the other
     * series-package creators.
     */
    class DtoCreatorClSeriesDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SeriesClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SeriesClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SeriesClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 5, ReferencedPatientSeqDto, producing ReferencedPatientSeqClientDto.
     */
    class DtoCreatorClReferencedPatientSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new ReferencedPatientSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new ReferencedPatientSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new ReferencedPatientSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * PpsCodeClientDto creator at slot 41 under PpsCodeDto.
     */
    class DtoCreatorClPpsCodeDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new PpsCodeClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new PpsCodeClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new PpsCodeClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 35, key RpCodeDto; makes RpCodeClientDto.
     */
    class DtoCreatorClRpCodeDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new RpCodeClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new RpCodeClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new RpCodeClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * StudyClientDto creator at slot 4, key StudyDto. Slots 5 to 10 hold further study-package
     * creators.
     */
    class DtoCreatorClStudyDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new StudyClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new StudyClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new StudyClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 14, SeriesPerformedProtDto; creates SeriesPerformedProtClientDto.
     */
    class DtoCreatorClSeriesPerformedProtDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SeriesPerformedProtClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SeriesPerformedProtClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SeriesPerformedProtClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * StudyMandantClientDto creator, slot 43 under StudyMandantDto, apart from the other
     * study-package creators in slots 4 to 10.
     */
    class DtoCreatorClStudyMandantDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new StudyMandantClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new StudyMandantClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new StudyMandantClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 21, InstReferencedSeriesSeqDto; builds InstReferencedSeriesSeqClientDto.
     */
    class DtoCreatorClInstReferencedSeriesSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new InstReferencedSeriesSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new InstReferencedSeriesSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new InstReferencedSeriesSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * IsrClientDto creator, slot 32, key IsrDto. Its physician counterpart sits at slot 33.
     */
    class DtoCreatorClIsrDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new IsrClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new IsrClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new IsrClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 12, PerformedProcedureStepSeqDto; makes PerformedProcedureStepSeqClientDto from the
     * series package.
     */
    class DtoCreatorClPerformedProcedureStepSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new PerformedProcedureStepSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new PerformedProcedureStepSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new PerformedProcedureStepSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * PatientClientDto creator in slot 0 under PatientDto. getDtoCreatorCl(0) and
     * getDtoCreatorCl("PatientDto") both return this object.
     */
    class DtoCreatorClPatientDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new PatientClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new PatientClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new PatientClientDto();
            return dto;
        }
        
        /**
         * Lets a caller test whether a patient DTO is already cached without creating one as a
         * side effect.
         */
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 46, SysReportDto; builds SysReportClientDto.
     */
    class DtoCreatorClSysReportDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SysReportClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SysReportClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SysReportClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * The key must be spelled in full as VerifyingObserverIdentCodeSeqDto, slot 24. The similar
     * VerifyObserverSeqDto at slot 25 is a different creator.
     */
    class DtoCreatorClVerifyingObserverIdentCodeSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new VerifyingObserverIdentCodeSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new VerifyingObserverIdentCodeSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new VerifyingObserverIdentCodeSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 33, IsrPhysicianDto; creates IsrPhysicianClientDto.
     */
    class DtoCreatorClIsrPhysicianDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new IsrPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new IsrPhysicianClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new IsrPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * VerifyObserverSeqClientDto creator, slot 25, key VerifyObserverSeqDto.
     */
    class DtoCreatorClVerifyObserverSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new VerifyObserverSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new VerifyObserverSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new VerifyObserverSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 8, StudyPhysicianDto, producing StudyPhysicianClientDto.
     */
    class DtoCreatorClStudyPhysicianDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new StudyPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new StudyPhysicianClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new StudyPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * ConceptNameCodeSeqClientDto creator at slot 20 under ConceptNameCodeSeqDto.
     */
    class DtoCreatorClConceptNameCodeSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new ConceptNameCodeSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new ConceptNameCodeSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new ConceptNameCodeSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 7, StudyAdmittingDiagDto; builds StudyAdmittingDiagClientDto.
     */
    class DtoCreatorClStudyAdmittingDiagDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new StudyAdmittingDiagClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new StudyAdmittingDiagClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new StudyAdmittingDiagClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * VisitPhysicianClientDto creator, slot 31, key VisitPhysicianDto.
     */
    class DtoCreatorClVisitPhysicianDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new VisitPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new VisitPhysicianClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new VisitPhysicianClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 30, VisitInstitutionDto; makes VisitInstitutionClientDto.
     */
    class DtoCreatorClVisitInstitutionDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new VisitInstitutionClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new VisitInstitutionClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new VisitInstitutionClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * SpsClientDto creator at slot 38, key SpsDto. Slots 39 and 40 hold the SpsPhysician and
     * SpsProt creators.
     */
    class DtoCreatorClSpsDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SpsClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SpsClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SpsClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 28, VisitCodeDto; creates VisitCodeClientDto.
     */
    class DtoCreatorClVisitCodeDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new VisitCodeClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new VisitCodeClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new VisitCodeClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * PpsClientDto creator at slot 42, key PpsDto, one slot after the PpsCode creator.
     */
    class DtoCreatorClPpsDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new PpsClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new PpsClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new PpsClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 23, RequestProcCodeSeqDto; builds RequestProcCodeSeqClientDto.
     */
    class DtoCreatorClRequestProcCodeSeqDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new RequestProcCodeSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new RequestProcCodeSeqClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new RequestProcCodeSeqClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * SeriesRequestAttributeClientDto creator, slot 15 under SeriesRequestAttributeDto, distinct
     * from the RequestAttributeSpsDto creator in slot 13.
     */
    class DtoCreatorClSeriesRequestAttributeDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new SeriesRequestAttributeClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new SeriesRequestAttributeClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new SeriesRequestAttributeClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 19, InstanceDto; makes InstanceClientDto. For example, getDtoCreatorCl(19).getDto()
     * called twice yields one InstanceClientDto; a setNewDto in between makes the second call
     * return the newer one.
     */
    class DtoCreatorClInstanceDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new InstanceClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new InstanceClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new InstanceClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * StudyProcClientDto creator at slot 9, key StudyProcDto, not to be confused with
     * StudyReqProcDto at slot 10.
     */
    class DtoCreatorClStudyProcDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new StudyProcClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new StudyProcClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new StudyProcClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * Slot 29, VisitDto; builds VisitClientDto. The visit code, institution and physician creators
     * sit at slots 28, 30 and 31.
     */
    class DtoCreatorClVisitDto extends BaseDtoCreatorCl {
        
        public ClientDtoBase setNewDto() {
            dto = new VisitClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new VisitClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new VisitClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
    /**
     * ForwardClientDto creator, slot 45 under ForwardDto, the last one registered in
     * initDtoHolders.
     */
    class DtoCreatorClForwardDto extends BaseDtoCreatorCl {
        
        /**
         * The previously cached ForwardClientDto is dropped from the cache, not altered, so
         * holders of it still see its old contents.
         */
        public ClientDtoBase setNewDto() {
            dto = new ForwardClientDto();
            return dto;
        }
        
        public ClientDtoBase getNewDto() {
          return new ForwardClientDto();
        }
        
        public ClientDtoBase getDto() {
            if(dto == null) dto = new ForwardClientDto();
            return dto;
        }
        
        public ClientDtoBase getCachedDto() {
            return dto;
        }
        
        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }
}
