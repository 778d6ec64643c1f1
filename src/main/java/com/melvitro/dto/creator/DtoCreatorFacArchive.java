/*
 * Builds the registry of DTO creators for the group this factory calls "Archive". The constructor
 * fills a 49-slot array and a map keyed by DTO simple class name, with one creator per DTO type.
 * It then sets the inherited group name and group number. A caller can reach a creator either by
 * slot index or by name, and both routes lead to the same creator object. Each inner creator can
 * make fresh DTOs and handles on demand, and can also hold one cached DTO and one cached handle,
 * which getDto and getDtoHandle build lazily and the set methods replace. The two Vector methods
 * walk the array in index order, and getDtoHandlesAsVec fills every creator's handle cache as a
 * side effect.
 */
package com.melvitro.dto.creator;

import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.creator.BaseDtoCreator;
import com.melvitro.dto.base.creator.DtoCreatorFac;
import com.melvitro.dto.equipment.EquipmentDto;
import com.melvitro.dto.equipment.EquipmentDtoHandle;
import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.filelocation.FileLocationDtoHandle;
import com.melvitro.dto.forward.ForwardDto;
import com.melvitro.dto.forward.ForwardDtoHandle;
import com.melvitro.dto.instance.ConceptNameCodeSeqDto;
import com.melvitro.dto.instance.ConceptNameCodeSeqDtoHandle;
import com.melvitro.dto.instance.ContentTemplateSeqDto;
import com.melvitro.dto.instance.ContentTemplateSeqDtoHandle;
import com.melvitro.dto.instance.DcmHeaderDto;
import com.melvitro.dto.instance.DcmHeaderDtoHandle;
import com.melvitro.dto.instance.InstReferencedImageSeqDto;
import com.melvitro.dto.instance.InstReferencedImageSeqDtoHandle;
import com.melvitro.dto.instance.InstReferencedSeriesSeqDto;
import com.melvitro.dto.instance.InstReferencedSeriesSeqDtoHandle;
import com.melvitro.dto.instance.InstanceDto;
import com.melvitro.dto.instance.InstanceDtoHandle;
import com.melvitro.dto.instance.RefRequestSeqDto;
import com.melvitro.dto.instance.RefRequestSeqDtoHandle;
import com.melvitro.dto.instance.RequestProcCodeSeqDto;
import com.melvitro.dto.instance.RequestProcCodeSeqDtoHandle;
import com.melvitro.dto.instance.VerifyObserverSeqDto;
import com.melvitro.dto.instance.VerifyObserverSeqDtoHandle;
import com.melvitro.dto.instance.VerifyingObserverIdentCodeSeqDto;
import com.melvitro.dto.instance.VerifyingObserverIdentCodeSeqDtoHandle;
import com.melvitro.dto.isr.IsrDto;
import com.melvitro.dto.isr.IsrDtoHandle;
import com.melvitro.dto.isr.IsrPhysicianDto;
import com.melvitro.dto.isr.IsrPhysicianDtoHandle;
import com.melvitro.dto.patient.InsurancePlanDto;
import com.melvitro.dto.patient.InsurancePlanDtoHandle;
import com.melvitro.dto.patient.LanguageDto;
import com.melvitro.dto.patient.LanguageDtoHandle;
import com.melvitro.dto.patient.PatientDmgDto;
import com.melvitro.dto.patient.PatientDmgDtoHandle;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.patient.PatientDtoHandle;
import com.melvitro.dto.pps.PpsCodeDto;
import com.melvitro.dto.pps.PpsCodeDtoHandle;
import com.melvitro.dto.pps.PpsDto;
import com.melvitro.dto.pps.PpsDtoHandle;
import com.melvitro.dto.rp.RpCodeDto;
import com.melvitro.dto.rp.RpCodeDtoHandle;
import com.melvitro.dto.rp.RpDto;
import com.melvitro.dto.rp.RpDtoHandle;
import com.melvitro.dto.rp.RpPhysicianDto;
import com.melvitro.dto.rp.RpPhysicianDtoHandle;
import com.melvitro.dto.rp.RpRefStudySeqDto;
import com.melvitro.dto.rp.RpRefStudySeqDtoHandle;
import com.melvitro.dto.sep.SepDto;
import com.melvitro.dto.sep.SepDtoHandle;
import com.melvitro.dto.series.PerformedProcedureStepSeqDto;
import com.melvitro.dto.series.PerformedProcedureStepSeqDtoHandle;
import com.melvitro.dto.series.RequestAttributeSpsDto;
import com.melvitro.dto.series.RequestAttributeSpsDtoHandle;
import com.melvitro.dto.series.SeriesDto;
import com.melvitro.dto.series.SeriesDtoHandle;
import com.melvitro.dto.series.SeriesPerformedProtDto;
import com.melvitro.dto.series.SeriesPerformedProtDtoHandle;
import com.melvitro.dto.series.SeriesPhysicianDto;
import com.melvitro.dto.series.SeriesPhysicianDtoHandle;
import com.melvitro.dto.series.SeriesRequestAttributeDto;
import com.melvitro.dto.series.SeriesRequestAttributeDtoHandle;
import com.melvitro.dto.sps.SpsDto;
import com.melvitro.dto.sps.SpsDtoHandle;
import com.melvitro.dto.sps.SpsPhysicianDto;
import com.melvitro.dto.sps.SpsPhysicianDtoHandle;
import com.melvitro.dto.sps.SpsProtDto;
import com.melvitro.dto.sps.SpsProtDtoHandle;
import com.melvitro.dto.study.ReferencedPatientSeqDto;
import com.melvitro.dto.study.ReferencedPatientSeqDtoHandle;
import com.melvitro.dto.study.ReferencedStudySeqDto;
import com.melvitro.dto.study.ReferencedStudySeqDtoHandle;
import com.melvitro.dto.study.StudyAdmittingDiagDto;
import com.melvitro.dto.study.StudyAdmittingDiagDtoHandle;
import com.melvitro.dto.study.StudyDto;
import com.melvitro.dto.study.StudyDtoHandle;
import com.melvitro.dto.study.StudyMandantDto;
import com.melvitro.dto.study.StudyMandantDtoHandle;
import com.melvitro.dto.study.StudyPhysicianDto;
import com.melvitro.dto.study.StudyPhysicianDtoHandle;
import com.melvitro.dto.study.StudyProcDto;
import com.melvitro.dto.study.StudyProcDtoHandle;
import com.melvitro.dto.study.StudyReqProcDto;
import com.melvitro.dto.study.StudyReqProcDtoHandle;
import com.melvitro.dto.sysreport.SysReportDto;
import com.melvitro.dto.sysreport.SysReportDtoHandle;
import com.melvitro.dto.system.SystemDto;
import com.melvitro.dto.system.SystemDtoHandle;
import com.melvitro.dto.visit.VisitCodeDto;
import com.melvitro.dto.visit.VisitCodeDtoHandle;
import com.melvitro.dto.visit.VisitDto;
import com.melvitro.dto.visit.VisitDtoHandle;
import com.melvitro.dto.visit.VisitInstitutionDto;
import com.melvitro.dto.visit.VisitInstitutionDtoHandle;
import com.melvitro.dto.visit.VisitPhysicianDto;
import com.melvitro.dto.visit.VisitPhysicianDtoHandle;

import java.util.HashMap;
import java.util.Vector;

/**
 * Concrete factory for the archive group, whose creators are all non-static inner classes built in
 * initDtoHolders. Each factory instance therefore owns its own set of creators, and with them its
 * own cached DTOs and handles; a second factory from getNewDtoCreatorFac starts with empty caches.
 */
public class DtoCreatorFacArchive extends DtoCreatorFac
{
	/**
	 * Lookup by slot index. Its length is 49, and initDtoHolders writes every slot from 0 to 48,
	 * so walks over the array never meet a null entry. The field is null only until the
	 * constructor's first statement runs.
	 */
	private BaseDtoCreator []	dtoCreators		= null;
	/**
	 * Raw map from a DTO's simple class name, for example "PatientDto", to the very same creator
	 * object stored in dtoCreators. Keys are case-sensitive, and values need a cast when read
	 * back.
	 */
	private HashMap				dtoCreatorsMap	= null;

	/**
	 * Fills the registry before setting the inherited group name and group number, so the factory
	 * is complete once construction returns; the group number set here is 1.
	 */
	public DtoCreatorFacArchive()
	{
		initDtoHolders();
		dtoGroupName = "Archive";
		dtoGroup = 1;
	}

	/**
	 * Always returns the constant 506; the value is not computed from the array, the map or any
	 * other state of this factory.
	 */
	public int getDtoGroupVersion()
	{
		return 506;
	}

	/**
	 * Public, so it can be called again after construction. Each call builds a new array and a new
	 * map with new creator objects, which drops every DTO and handle cached in the old creators.
	 * Any array or map obtained earlier from getDtoCreators or getDtoCreatorsMap then no longer
	 * reflects the factory.
	 */
	public void initDtoHolders()
	{
		// The length 49 is the highest slot used, 48, plus one. Storing a creator at index 49 or
		// above needs this length raised first, or the assignment throws
		// ArrayIndexOutOfBoundsException.
		dtoCreators = new BaseDtoCreator[49];
		// Each pair below first stores a creator in its slot and then puts that slot's object into
		// the map, so index and name lookups return the same creator. The pairs are not in index
		// order, which does no harm because each slot is written exactly once. A repeated map key
		// would overwrite the earlier entry while leaving both array slots filled.
		dtoCreatorsMap = new HashMap();

		dtoCreators[10] = new DtoCreatorStudyReqProcDto();
		dtoCreatorsMap.put("StudyReqProcDto", dtoCreators[10]);
		dtoCreators[18] = new DtoCreatorFileLocationDto();
		dtoCreatorsMap.put("FileLocationDto", dtoCreators[18]);
		dtoCreators[39] = new DtoCreatorSpsPhysicianDto();
		dtoCreatorsMap.put("SpsPhysicianDto", dtoCreators[39]);
		dtoCreators[36] = new DtoCreatorRpRefStudySeqDto();
		dtoCreatorsMap.put("RpRefStudySeqDto", dtoCreators[36]);
		dtoCreators[1] = new DtoCreatorPatientDmgDto();
		dtoCreatorsMap.put("PatientDmgDto", dtoCreators[1]);
		dtoCreators[37] = new DtoCreatorRpPhysicianDto();
		dtoCreatorsMap.put("RpPhysicianDto", dtoCreators[37]);
		dtoCreators[17] = new DtoCreatorEquipmentDto();
		dtoCreatorsMap.put("EquipmentDto", dtoCreators[17]);
		dtoCreators[16] = new DtoCreatorSeriesPhysicianDto();
		dtoCreatorsMap.put("SeriesPhysicianDto", dtoCreators[16]);
		dtoCreators[22] = new DtoCreatorInstReferencedImageSeqDto();
		dtoCreatorsMap.put("InstReferencedImageSeqDto", dtoCreators[22]);
		dtoCreators[3] = new DtoCreatorLanguageDto();
		dtoCreatorsMap.put("LanguageDto", dtoCreators[3]);
		dtoCreators[34] = new DtoCreatorRpDto();
		dtoCreatorsMap.put("RpDto", dtoCreators[34]);
		dtoCreators[2] = new DtoCreatorInsurancePlanDto();
		dtoCreatorsMap.put("InsurancePlanDto", dtoCreators[2]);
		dtoCreators[27] = new DtoCreatorSepDto();
		dtoCreatorsMap.put("SepDto", dtoCreators[27]);
		dtoCreators[26] = new DtoCreatorRefRequestSeqDto();
		dtoCreatorsMap.put("RefRequestSeqDto", dtoCreators[26]);
		dtoCreators[44] = new DtoCreatorDcmHeaderDto();
		dtoCreatorsMap.put("DcmHeaderDto", dtoCreators[44]);
		dtoCreators[13] = new DtoCreatorRequestAttributeSpsDto();
		dtoCreatorsMap.put("RequestAttributeSpsDto", dtoCreators[13]);
		dtoCreators[48] = new DtoCreatorContentTemplateSeqDto();
		dtoCreatorsMap.put("ContentTemplateSeqDto", dtoCreators[48]);
		dtoCreators[6] = new DtoCreatorReferencedStudySeqDto();
		dtoCreatorsMap.put("ReferencedStudySeqDto", dtoCreators[6]);
		dtoCreators[47] = new DtoCreatorSystemDto();
		dtoCreatorsMap.put("SystemDto", dtoCreators[47]);
		dtoCreators[40] = new DtoCreatorSpsProtDto();
		dtoCreatorsMap.put("SpsProtDto", dtoCreators[40]);
		dtoCreators[11] = new DtoCreatorSeriesDto();
		dtoCreatorsMap.put("SeriesDto", dtoCreators[11]);
		dtoCreators[5] = new DtoCreatorReferencedPatientSeqDto();
		dtoCreatorsMap.put("ReferencedPatientSeqDto", dtoCreators[5]);
		dtoCreators[41] = new DtoCreatorPpsCodeDto();
		dtoCreatorsMap.put("PpsCodeDto", dtoCreators[41]);
		dtoCreators[35] = new DtoCreatorRpCodeDto();
		dtoCreatorsMap.put("RpCodeDto", dtoCreators[35]);
		dtoCreators[4] = new DtoCreatorStudyDto();
		dtoCreatorsMap.put("StudyDto", dtoCreators[4]);
		dtoCreators[14] = new DtoCreatorSeriesPerformedProtDto();
		dtoCreatorsMap.put("SeriesPerformedProtDto", dtoCreators[14]);
		dtoCreators[43] = new DtoCreatorStudyMandantDto();
		dtoCreatorsMap.put("StudyMandantDto", dtoCreators[43]);
		dtoCreators[21] = new DtoCreatorInstReferencedSeriesSeqDto();
		dtoCreatorsMap.put("InstReferencedSeriesSeqDto", dtoCreators[21]);
		dtoCreators[32] = new DtoCreatorIsrDto();
		dtoCreatorsMap.put("IsrDto", dtoCreators[32]);
		dtoCreators[12] = new DtoCreatorPerformedProcedureStepSeqDto();
		dtoCreatorsMap.put("PerformedProcedureStepSeqDto", dtoCreators[12]);
		// Slot 0 holds the PatientDto creator, so its handle is the first element returned by
		// getDtoHandlesAsVec.
		dtoCreators[0] = new DtoCreatorPatientDto();
		dtoCreatorsMap.put("PatientDto", dtoCreators[0]);
		dtoCreators[46] = new DtoCreatorSysReportDto();
		dtoCreatorsMap.put("SysReportDto", dtoCreators[46]);
		dtoCreators[24] = new DtoCreatorVerifyingObserverIdentCodeSeqDto();
		dtoCreatorsMap.put("VerifyingObserverIdentCodeSeqDto", dtoCreators[24]);
		dtoCreators[33] = new DtoCreatorIsrPhysicianDto();
		dtoCreatorsMap.put("IsrPhysicianDto", dtoCreators[33]);
		dtoCreators[25] = new DtoCreatorVerifyObserverSeqDto();
		dtoCreatorsMap.put("VerifyObserverSeqDto", dtoCreators[25]);
		dtoCreators[8] = new DtoCreatorStudyPhysicianDto();
		dtoCreatorsMap.put("StudyPhysicianDto", dtoCreators[8]);
		dtoCreators[20] = new DtoCreatorConceptNameCodeSeqDto();
		dtoCreatorsMap.put("ConceptNameCodeSeqDto", dtoCreators[20]);
		dtoCreators[7] = new DtoCreatorStudyAdmittingDiagDto();
		dtoCreatorsMap.put("StudyAdmittingDiagDto", dtoCreators[7]);
		dtoCreators[31] = new DtoCreatorVisitPhysicianDto();
		dtoCreatorsMap.put("VisitPhysicianDto", dtoCreators[31]);
		dtoCreators[30] = new DtoCreatorVisitInstitutionDto();
		dtoCreatorsMap.put("VisitInstitutionDto", dtoCreators[30]);
		dtoCreators[38] = new DtoCreatorSpsDto();
		dtoCreatorsMap.put("SpsDto", dtoCreators[38]);
		dtoCreators[28] = new DtoCreatorVisitCodeDto();
		dtoCreatorsMap.put("VisitCodeDto", dtoCreators[28]);
		dtoCreators[42] = new DtoCreatorPpsDto();
		dtoCreatorsMap.put("PpsDto", dtoCreators[42]);
		dtoCreators[23] = new DtoCreatorRequestProcCodeSeqDto();
		dtoCreatorsMap.put("RequestProcCodeSeqDto", dtoCreators[23]);
		dtoCreators[15] = new DtoCreatorSeriesRequestAttributeDto();
		dtoCreatorsMap.put("SeriesRequestAttributeDto", dtoCreators[15]);
		dtoCreators[19] = new DtoCreatorInstanceDto();
		dtoCreatorsMap.put("InstanceDto", dtoCreators[19]);
		dtoCreators[9] = new DtoCreatorStudyProcDto();
		dtoCreatorsMap.put("StudyProcDto", dtoCreators[9]);
		dtoCreators[29] = new DtoCreatorVisitDto();
		dtoCreatorsMap.put("VisitDto", dtoCreators[29]);
		dtoCreators[45] = new DtoCreatorForwardDto();
		// Last pair written; after it all 49 slots, 0 through 48, hold a creator and the map has
		// 49 distinct keys.
		dtoCreatorsMap.put("ForwardDto", dtoCreators[45]);
	}

	/**
	 * Returns a brand-new factory with freshly built creators, not this one, so nothing cached in
	 * this factory carries over to the result.
	 */
	public DtoCreatorFac getNewDtoCreatorFac()
	{
		return new DtoCreatorFacArchive();
	}

	/**
	 * Plain array access. Indices 0 through 48 return a creator, and any index outside that range
	 * throws ArrayIndexOutOfBoundsException rather than returning null.
	 */
	public BaseDtoCreator getDtoCreator(int dtoDictIndex)
	{
		return dtoCreators[dtoDictIndex];
	}

	/**
	 * Map lookup by name. An unknown name, a name with different case such as "seriesdto", or null
	 * returns null instead of throwing. For example, "SeriesDto" yields the same creator as
	 * getDtoCreator(11).
	 */
	public BaseDtoCreator getDtoCreator(String dtoName)
	{
		return (BaseDtoCreator) dtoCreatorsMap.get(dtoName);
	}

	/**
	 * Hands out the internal array itself, not a copy. A caller that overwrites a slot changes
	 * what getDtoCreator(int) and both Vector methods see, while the map keeps the old creator.
	 */
	public BaseDtoCreator[] getDtoCreators()
	{
		return dtoCreators;
	}

	/**
	 * Returns the live internal map. Puts or removes by a caller change what getDtoCreator(String)
	 * finds but leave the array alone, so after such a change the two lookups can disagree.
	 */
	public HashMap getDtoCreatorsMap()
	{
		return dtoCreatorsMap;
	}

	/**
	 * Builds a Vector of 49 handles in slot order, with index 0 (PatientDto) first and index 48
	 * (ContentTemplateSeqDto) last. Because it goes through getDtoHandle, any creator with no
	 * cached handle creates one and keeps it, so afterwards every creator's getCachedDtoHandle
	 * returns non-null.
	 */
	public Vector getDtoHandlesAsVec()
	{
		Vector vec = new Vector();
		// The loop dereferences every slot, so a null slot would throw NullPointerException; as
		// initDtoHolders leaves the array, no slot is null.
		for (int i = 0; i < dtoCreators.length; i++)
		{
			vec.addElement(dtoCreators[i].getDtoHandle());
		}
		return vec;
	}

	/**
	 * Selects creators by the inherited getBaseHandle result, in slot order. Creators whose result
	 * is null are skipped, so the returned Vector can hold anywhere from 0 to 49 handles.
	 */
	public Vector getAllNotNullHandles()
	{
		Vector vec = new Vector();
		for (int i = 0; i < dtoCreators.length; i++)
		{
			if (dtoCreators[i].getBaseHandle() != null)
			{
				// The value added comes from getDtoHandle, not getBaseHandle, so a selected
				// creator that had no cached handle creates and keeps one here.
				vec.addElement(dtoCreators[i].getDtoHandle());
			}
		}
		return vec;
	}

	/**
	 * Creator at slot 10, key "StudyReqProcDto". It pairs StudyReqProcDto with
	 * StudyReqProcDtoHandle and keeps at most one of each in the inherited dto and handle fields.
	 * Every inner creator below follows this same ten-method contract for its own pair of types.
	 */
	class DtoCreatorStudyReqProcDto extends BaseDtoCreator
	{
		/**
		 * Replaces the cached DTO with a new empty one and returns it. Later getDto and
		 * getCachedDto calls return this object until it is replaced again.
		 */
		public DtoBase setNewDto()
		{
			dto = new StudyReqProcDto();
			return dto;
		}

		/**
		 * Hands the caller a new empty DTO and leaves the cached field untouched, so two calls
		 * return two distinct objects.
		 */
		public DtoBase getNewDto()
		{
			return new StudyReqProcDto();
		}

		/**
		 * Passes the three caller-supplied arrays straight to the DTO constructor; how they are
		 * read is up to that constructor. The result is returned but not cached.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new StudyReqProcDto(values, modified, childsParents);
		}

		/**
		 * Same as setNewDto but for the handle: the new handle overwrites the cached one and is
		 * also returned.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new StudyReqProcDtoHandle();
			return handle;
		}

		/**
		 * Returns an uncached handle; the cached handle, if there is one, stays as it was.
		 */
		public DTOBaseHandle getNewDtoHandle()
		{
			return new StudyReqProcDtoHandle();
		}

		/**
		 * Lazy accessor. The first call with nothing cached creates and stores a DTO, and every
		 * later call returns that same object until setNewDto or setDto changes it.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new StudyReqProcDto();
			}
			return dto;
		}

		/**
		 * Lazy counterpart for the handle. Both Vector methods of the outer factory call this, so
		 * those walks can create handles here.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new StudyReqProcDtoHandle();
			}
			return handle;
		}

		/**
		 * Unlike getDto, this never creates anything, so it returns null while no DTO is cached;
		 * it can be used to test whether one exists.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Returns the cached handle or null, without building one.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Stores the argument as the cached DTO with no type check, so any DtoBase, or null, is
		 * accepted. After setDto(null), the next getDto builds a fresh StudyReqProcDto.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 18, key "FileLocationDto", pairing FileLocationDto with
	 * FileLocationDtoHandle. Its handle is element 18 of getDtoHandlesAsVec.
	 */
	class DtoCreatorFileLocationDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new FileLocationDto();
			return dto;
		}

		/**
		 * A DTO from here is independent of the cache: after getNewDto, getCachedDto still returns
		 * whatever was cached before, possibly null.
		 */
		public DtoBase getNewDto()
		{
			return new FileLocationDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new FileLocationDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new FileLocationDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new FileLocationDtoHandle();
		}

		/**
		 * For example, calling getCachedDto (null), then getDto (creates A), then getCachedDto
		 * returns A.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new FileLocationDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new FileLocationDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Accepts any DtoBase, so a DTO of another type stored here would later come back from
		 * getDto unchanged.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 39, key "SpsPhysicianDto", making SpsPhysicianDto objects and
	 * SpsPhysicianDtoHandle handles.
	 */
	class DtoCreatorSpsPhysicianDto extends BaseDtoCreator
	{
		/**
		 * Calling this discards the previous cached DTO; getDto will not return that earlier
		 * object afterwards.
		 */
		public DtoBase setNewDto()
		{
			dto = new SpsPhysicianDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SpsPhysicianDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SpsPhysicianDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SpsPhysicianDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SpsPhysicianDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SpsPhysicianDto();
			}
			return dto;
		}

		/**
		 * Builds the handle only when the field is null, so repeated calls return one and the same
		 * handle object.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SpsPhysicianDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 36, key "RpRefStudySeqDto", for RpRefStudySeqDto and RpRefStudySeqDtoHandle.
	 */
	class DtoCreatorRpRefStudySeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new RpRefStudySeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new RpRefStudySeqDto();
		}

		/**
		 * The arrays are passed in the order values, modified, childsParents, so the DTO
		 * constructor receives them in exactly the order given here.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new RpRefStudySeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new RpRefStudySeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new RpRefStudySeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new RpRefStudySeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new RpRefStudySeqDtoHandle();
			}
			return handle;
		}

		/**
		 * Returns null until getDto, setNewDto or setDto has stored something.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 1, key "PatientDmgDto", for PatientDmgDto and PatientDmgDtoHandle. Its
	 * handle is the second element of getDtoHandlesAsVec.
	 */
	class DtoCreatorPatientDmgDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new PatientDmgDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new PatientDmgDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new PatientDmgDto(values, modified, childsParents);
		}

		/**
		 * After this, getDtoHandle and getCachedDtoHandle both return the handle created here.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new PatientDmgDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new PatientDmgDtoHandle();
		}

		/**
		 * The null check means a DTO set earlier through setDto or setNewDto is returned as is,
		 * not rebuilt.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new PatientDmgDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new PatientDmgDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 37, key "RpPhysicianDto", for RpPhysicianDto and RpPhysicianDtoHandle.
	 */
	class DtoCreatorRpPhysicianDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new RpPhysicianDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new RpPhysicianDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new RpPhysicianDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new RpPhysicianDtoHandle();
			return handle;
		}

		/**
		 * Each call allocates a new handle; none is kept, so the outer Vector methods never see
		 * handles made here.
		 */
		public DTOBaseHandle getNewDtoHandle()
		{
			return new RpPhysicianDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new RpPhysicianDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new RpPhysicianDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Returns null if no handle has been built yet, for example before any getDtoHandlesAsVec
		 * call on this factory.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 17, key "EquipmentDto", producing EquipmentDto and EquipmentDtoHandle.
	 */
	class DtoCreatorEquipmentDto extends BaseDtoCreator
	{
		/**
		 * Overwrites the cache even when a DTO is already present, unlike getDto, which keeps an
		 * existing one.
		 */
		public DtoBase setNewDto()
		{
			dto = new EquipmentDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new EquipmentDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new EquipmentDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new EquipmentDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new EquipmentDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new EquipmentDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new EquipmentDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Passing null clears the cache; getCachedDto then returns null until the next getDto.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 16, key "SeriesPhysicianDto", for SeriesPhysicianDto and
	 * SeriesPhysicianDtoHandle.
	 */
	class DtoCreatorSeriesPhysicianDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SeriesPhysicianDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SeriesPhysicianDto();
		}

		/**
		 * The returned object is not stored; call setDto with it if later getDto calls should
		 * return it.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SeriesPhysicianDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SeriesPhysicianDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SeriesPhysicianDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SeriesPhysicianDto();
			}
			return dto;
		}

		/**
		 * Once built, this handle stays cached until setNewDtoHandle replaces it or the factory
		 * reruns initDtoHolders.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SeriesPhysicianDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 22, key "InstReferencedImageSeqDto", pairing InstReferencedImageSeqDto with
	 * InstReferencedImageSeqDtoHandle.
	 */
	class DtoCreatorInstReferencedImageSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new InstReferencedImageSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new InstReferencedImageSeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new InstReferencedImageSeqDto(values, modified, childsParents);
		}

		/**
		 * Any handle cached before this call is no longer held by this creator afterwards.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new InstReferencedImageSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new InstReferencedImageSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new InstReferencedImageSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new InstReferencedImageSeqDtoHandle();
			}
			return handle;
		}

		/**
		 * Reads the field directly and so does not trigger the lazy creation in getDto.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 3, key "LanguageDto", for LanguageDto and LanguageDtoHandle. Its handle is
	 * element 3 of getDtoHandlesAsVec.
	 */
	class DtoCreatorLanguageDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new LanguageDto();
			return dto;
		}

		/**
		 * Returns an object distinct from any cached one, so changes to it do not affect what
		 * getDto returns.
		 */
		public DtoBase getNewDto()
		{
			return new LanguageDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new LanguageDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new LanguageDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new LanguageDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new LanguageDto();
			}
			return dto;
		}

		/**
		 * The handle is made only when the field is null; a handle stored by setNewDtoHandle is
		 * returned unchanged.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new LanguageDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 34, key "RpDto", for RpDto and RpDtoHandle.
	 */
	class DtoCreatorRpDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new RpDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new RpDto();
		}

		/**
		 * Nothing about the arrays is checked here; their handling rests entirely with the RpDto
		 * constructor.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new RpDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new RpDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new RpDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new RpDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new RpDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Replaces the cache without touching the handle field, so the DTO and handle caches
		 * change independently.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 2, key "InsurancePlanDto", making InsurancePlanDto and
	 * InsurancePlanDtoHandle.
	 */
	class DtoCreatorInsurancePlanDto extends BaseDtoCreator
	{
		/**
		 * Equivalent to setDto(new InsurancePlanDto()) followed by getDto, in one call.
		 */
		public DtoBase setNewDto()
		{
			dto = new InsurancePlanDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new InsurancePlanDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new InsurancePlanDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new InsurancePlanDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new InsurancePlanDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new InsurancePlanDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new InsurancePlanDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Unlike getDtoHandle, this leaves the field null if nothing has been built.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 27, key "SepDto", for SepDto and SepDtoHandle.
	 */
	class DtoCreatorSepDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SepDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SepDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SepDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SepDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SepDtoHandle();
		}

		/**
		 * Two calls in a row return the same object: the first stores it and the second finds the
		 * field non-null.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SepDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SepDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Returns whatever setNewDtoHandle or getDtoHandle last stored, or null.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 26, key "RefRequestSeqDto", for RefRequestSeqDto and RefRequestSeqDtoHandle.
	 */
	class DtoCreatorRefRequestSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new RefRequestSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new RefRequestSeqDto();
		}

		/**
		 * The three arrays are forwarded by reference, as Java passes arrays, so the DTO
		 * constructor receives the caller's own array objects.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new RefRequestSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new RefRequestSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new RefRequestSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new RefRequestSeqDto();
			}
			return dto;
		}

		/**
		 * The handle cache is separate from the DTO cache, so building the handle here does not
		 * create a DTO.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new RefRequestSeqDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 44, key "DcmHeaderDto", for DcmHeaderDto and DcmHeaderDtoHandle.
	 */
	class DtoCreatorDcmHeaderDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new DcmHeaderDto();
			return dto;
		}

		/**
		 * The DTO returned is new and empty; values filled into it never reach the cached DTO.
		 */
		public DtoBase getNewDto()
		{
			return new DcmHeaderDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new DcmHeaderDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new DcmHeaderDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new DcmHeaderDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new DcmHeaderDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new DcmHeaderDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * The stored object is what getDto and getCachedDto return next, with no copy made here.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 13, key "RequestAttributeSpsDto", pairing RequestAttributeSpsDto with
	 * RequestAttributeSpsDtoHandle.
	 */
	class DtoCreatorRequestAttributeSpsDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new RequestAttributeSpsDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new RequestAttributeSpsDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new RequestAttributeSpsDto(values, modified, childsParents);
		}

		/**
		 * A handle replaced here is not referenced by this creator afterwards, although a caller
		 * may still hold it.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new RequestAttributeSpsDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new RequestAttributeSpsDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new RequestAttributeSpsDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new RequestAttributeSpsDtoHandle();
			}
			return handle;
		}

		/**
		 * Lets a caller read the current DTO without causing one to be created as a side effect.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 48, the last slot, key "ContentTemplateSeqDto", for ContentTemplateSeqDto
	 * and ContentTemplateSeqDtoHandle. Its handle is the final element of getDtoHandlesAsVec.
	 */
	class DtoCreatorContentTemplateSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new ContentTemplateSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new ContentTemplateSeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new ContentTemplateSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new ContentTemplateSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new ContentTemplateSeqDtoHandle();
		}

		/**
		 * Lazy creation: the field is filled on first use and reused afterwards.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new ContentTemplateSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new ContentTemplateSeqDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Stays null until a handle is built by getDtoHandle or setNewDtoHandle.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 6, key "ReferencedStudySeqDto", for ReferencedStudySeqDto and
	 * ReferencedStudySeqDtoHandle.
	 */
	class DtoCreatorReferencedStudySeqDto extends BaseDtoCreator
	{
		/**
		 * The new DTO both goes into the cache and is returned, so the caller and later getDto
		 * calls share one object.
		 */
		public DtoBase setNewDto()
		{
			dto = new ReferencedStudySeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new ReferencedStudySeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new ReferencedStudySeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new ReferencedStudySeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new ReferencedStudySeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new ReferencedStudySeqDto();
			}
			return dto;
		}

		/**
		 * Repeated calls return the identical handle, which the outer Vector methods rely on when
		 * they collect handles.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new ReferencedStudySeqDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 47, key "SystemDto", for SystemDto and SystemDtoHandle.
	 */
	class DtoCreatorSystemDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SystemDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SystemDto();
		}

		/**
		 * Like every array-based getNewDto here, this neither reads nor writes the cached DTO.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SystemDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SystemDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SystemDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SystemDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SystemDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * A subsequent getDto returns this argument if it is non-null and builds a new SystemDto
		 * if it is null.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 40, key "SpsProtDto", for SpsProtDto and SpsProtDtoHandle.
	 */
	class DtoCreatorSpsProtDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SpsProtDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SpsProtDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SpsProtDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SpsProtDtoHandle();
			return handle;
		}

		/**
		 * The handle returned here is independent of the cached one; calling this repeatedly
		 * leaves getCachedDtoHandle unchanged.
		 */
		public DTOBaseHandle getNewDtoHandle()
		{
			return new SpsProtDtoHandle();
		}

		/**
		 * For example, after setDto(X), this returns X rather than a new SpsProtDto.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SpsProtDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SpsProtDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 11, key "SeriesDto", for SeriesDto and SeriesDtoHandle;
	 * getDtoCreator("SeriesDto") and getDtoCreator(11) both return it.
	 */
	class DtoCreatorSeriesDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SeriesDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SeriesDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SeriesDto(values, modified, childsParents);
		}

		/**
		 * Replaces the handle cache unconditionally and returns the new handle.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SeriesDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SeriesDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SeriesDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SeriesDtoHandle();
			}
			return handle;
		}

		/**
		 * Returns the field as is, which may be null or a DTO stored through setDto.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 5, key "ReferencedPatientSeqDto", for ReferencedPatientSeqDto and
	 * ReferencedPatientSeqDtoHandle.
	 */
	class DtoCreatorReferencedPatientSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new ReferencedPatientSeqDto();
			return dto;
		}

		/**
		 * Suited to building throwaway DTOs without disturbing the one cached here.
		 */
		public DtoBase getNewDto()
		{
			return new ReferencedPatientSeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new ReferencedPatientSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new ReferencedPatientSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new ReferencedPatientSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new ReferencedPatientSeqDto();
			}
			return dto;
		}

		/**
		 * The null check means the first caller creates the handle and all later callers get that
		 * one.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new ReferencedPatientSeqDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 41, key "PpsCodeDto", making PpsCodeDto and PpsCodeDtoHandle.
	 */
	class DtoCreatorPpsCodeDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new PpsCodeDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new PpsCodeDto();
		}

		/**
		 * Delegates construction entirely to the three-argument PpsCodeDto constructor; no value
		 * is cached.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new PpsCodeDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new PpsCodeDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new PpsCodeDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new PpsCodeDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new PpsCodeDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Sets only the DTO cache; the cached handle keeps its current value.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 35, key "RpCodeDto", for RpCodeDto and RpCodeDtoHandle.
	 */
	class DtoCreatorRpCodeDto extends BaseDtoCreator
	{
		/**
		 * Discards any earlier cached DTO in favour of a new empty RpCodeDto.
		 */
		public DtoBase setNewDto()
		{
			dto = new RpCodeDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new RpCodeDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new RpCodeDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new RpCodeDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new RpCodeDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new RpCodeDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new RpCodeDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Reports the handle cache without filling it.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 4, key "StudyDto", for StudyDto and StudyDtoHandle. Its handle is element 4
	 * of getDtoHandlesAsVec.
	 */
	class DtoCreatorStudyDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new StudyDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new StudyDto();
		}

		/**
		 * The result carries whatever the StudyDto constructor makes of the three arrays; this
		 * creator keeps no reference to it.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new StudyDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new StudyDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new StudyDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new StudyDto();
			}
			return dto;
		}

		/**
		 * A handle created here is the one getCachedDtoHandle returns afterwards.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new StudyDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 14, key "SeriesPerformedProtDto", for SeriesPerformedProtDto and
	 * SeriesPerformedProtDtoHandle.
	 */
	class DtoCreatorSeriesPerformedProtDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SeriesPerformedProtDto();
			return dto;
		}

		/**
		 * Returns a new empty DTO on each call; the creator's state does not change.
		 */
		public DtoBase getNewDto()
		{
			return new SeriesPerformedProtDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SeriesPerformedProtDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SeriesPerformedProtDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SeriesPerformedProtDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SeriesPerformedProtDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SeriesPerformedProtDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * No instanceof check is made, so the caller is responsible for storing a DTO of the
		 * expected kind.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 43, key "StudyMandantDto", for StudyMandantDto and StudyMandantDtoHandle.
	 */
	class DtoCreatorStudyMandantDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new StudyMandantDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new StudyMandantDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new StudyMandantDto(values, modified, childsParents);
		}

		/**
		 * Unlike getDtoHandle, this replaces an existing handle instead of keeping it.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new StudyMandantDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new StudyMandantDtoHandle();
		}

		/**
		 * Builds and stores a DTO only on the first call with an empty cache.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new StudyMandantDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new StudyMandantDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 21, key "InstReferencedSeriesSeqDto", pairing InstReferencedSeriesSeqDto
	 * with InstReferencedSeriesSeqDtoHandle.
	 */
	class DtoCreatorInstReferencedSeriesSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new InstReferencedSeriesSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new InstReferencedSeriesSeqDto();
		}

		/**
		 * The DTO is built from the caller's arrays and returned straight away, bypassing the
		 * cache.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new InstReferencedSeriesSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new InstReferencedSeriesSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new InstReferencedSeriesSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new InstReferencedSeriesSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new InstReferencedSeriesSeqDtoHandle();
			}
			return handle;
		}

		/**
		 * Null here means neither getDto, setNewDto nor a non-null setDto has run since
		 * construction or since setDto(null).
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 32, key "IsrDto", for IsrDto and IsrDtoHandle.
	 */
	class DtoCreatorIsrDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new IsrDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new IsrDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new IsrDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new IsrDtoHandle();
			return handle;
		}

		/**
		 * Gives an uncached handle, useful when the shared cached handle should not be touched.
		 */
		public DTOBaseHandle getNewDtoHandle()
		{
			return new IsrDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new IsrDto();
			}
			return dto;
		}

		/**
		 * After getDtoHandlesAsVec has run on this factory, this returns the handle that method
		 * already created.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new IsrDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 12, key "PerformedProcedureStepSeqDto", for PerformedProcedureStepSeqDto and
	 * PerformedProcedureStepSeqDtoHandle.
	 */
	class DtoCreatorPerformedProcedureStepSeqDto extends BaseDtoCreator
	{
		/**
		 * The returned object is the new cached DTO, so setNewDto() == getDto() holds right after
		 * this call.
		 */
		public DtoBase setNewDto()
		{
			dto = new PerformedProcedureStepSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new PerformedProcedureStepSeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new PerformedProcedureStepSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new PerformedProcedureStepSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new PerformedProcedureStepSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new PerformedProcedureStepSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new PerformedProcedureStepSeqDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Does not trigger the lazy handle creation in getDtoHandle.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 0, key "PatientDto", for PatientDto and PatientDtoHandle. Its handle heads
	 * the Vector from getDtoHandlesAsVec.
	 */
	class DtoCreatorPatientDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new PatientDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new PatientDto();
		}

		/**
		 * Builds a PatientDto from the caller's arrays; the cached DTO stays as it was.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new PatientDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new PatientDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new PatientDtoHandle();
		}

		/**
		 * The first call creates the cached PatientDto; any later call returns it until it is
		 * replaced.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new PatientDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new PatientDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 46, key "SysReportDto", for SysReportDto and SysReportDtoHandle.
	 */
	class DtoCreatorSysReportDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SysReportDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SysReportDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SysReportDto(values, modified, childsParents);
		}

		/**
		 * Overwrites the handle cache, so later getDtoHandle calls return this new handle.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SysReportDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SysReportDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SysReportDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SysReportDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Setting a new DTO here does not reset or replace the cached handle.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 24, key "VerifyingObserverIdentCodeSeqDto", for
	 * VerifyingObserverIdentCodeSeqDto and VerifyingObserverIdentCodeSeqDtoHandle.
	 */
	class DtoCreatorVerifyingObserverIdentCodeSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new VerifyingObserverIdentCodeSeqDto();
			return dto;
		}

		/**
		 * Each call returns a distinct object; the cached DTO is neither read nor replaced.
		 */
		public DtoBase getNewDto()
		{
			return new VerifyingObserverIdentCodeSeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new VerifyingObserverIdentCodeSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new VerifyingObserverIdentCodeSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new VerifyingObserverIdentCodeSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new VerifyingObserverIdentCodeSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new VerifyingObserverIdentCodeSeqDtoHandle();
			}
			return handle;
		}

		/**
		 * Lets callers check for a cached DTO without forcing one into existence.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 33, key "IsrPhysicianDto", for IsrPhysicianDto and IsrPhysicianDtoHandle.
	 */
	class DtoCreatorIsrPhysicianDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new IsrPhysicianDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new IsrPhysicianDto();
		}

		/**
		 * The values, modified and childsParents arrays go unchanged to the IsrPhysicianDto
		 * constructor, and the result is not cached.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new IsrPhysicianDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new IsrPhysicianDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new IsrPhysicianDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new IsrPhysicianDto();
			}
			return dto;
		}

		/**
		 * Creates the handle lazily and keeps it for every later call.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new IsrPhysicianDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 25, key "VerifyObserverSeqDto", for VerifyObserverSeqDto and
	 * VerifyObserverSeqDtoHandle.
	 */
	class DtoCreatorVerifyObserverSeqDto extends BaseDtoCreator
	{
		/**
		 * Replaces any previously cached DTO with a new empty one.
		 */
		public DtoBase setNewDto()
		{
			dto = new VerifyObserverSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new VerifyObserverSeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new VerifyObserverSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new VerifyObserverSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new VerifyObserverSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new VerifyObserverSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new VerifyObserverSeqDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Returns null while no handle has been built or set.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 8, key "StudyPhysicianDto", for StudyPhysicianDto and
	 * StudyPhysicianDtoHandle.
	 */
	class DtoCreatorStudyPhysicianDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new StudyPhysicianDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new StudyPhysicianDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new StudyPhysicianDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new StudyPhysicianDtoHandle();
			return handle;
		}

		/**
		 * Fresh handle per call; the cached handle used by the outer Vector methods is unaffected.
		 */
		public DTOBaseHandle getNewDtoHandle()
		{
			return new StudyPhysicianDtoHandle();
		}

		/**
		 * Returns the cached DTO if present, otherwise creates one, stores it and returns it.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new StudyPhysicianDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new StudyPhysicianDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 20, key "ConceptNameCodeSeqDto", for ConceptNameCodeSeqDto and
	 * ConceptNameCodeSeqDtoHandle.
	 */
	class DtoCreatorConceptNameCodeSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new ConceptNameCodeSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new ConceptNameCodeSeqDto();
		}

		/**
		 * Not cached: to make this DTO the one getDto returns, pass it to setDto.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new ConceptNameCodeSeqDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new ConceptNameCodeSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new ConceptNameCodeSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new ConceptNameCodeSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new ConceptNameCodeSeqDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Stores exactly what is given, including null, which resets the cache to empty.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 7, key "StudyAdmittingDiagDto", for StudyAdmittingDiagDto and
	 * StudyAdmittingDiagDtoHandle.
	 */
	class DtoCreatorStudyAdmittingDiagDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new StudyAdmittingDiagDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new StudyAdmittingDiagDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new StudyAdmittingDiagDto(values, modified, childsParents);
		}

		/**
		 * The created handle is stored and returned, replacing any previous one.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new StudyAdmittingDiagDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new StudyAdmittingDiagDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new StudyAdmittingDiagDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new StudyAdmittingDiagDtoHandle();
			}
			return handle;
		}

		/**
		 * Reads the cache only; it never calls the StudyAdmittingDiagDto constructor.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 31, key "VisitPhysicianDto", for VisitPhysicianDto and
	 * VisitPhysicianDtoHandle.
	 */
	class DtoCreatorVisitPhysicianDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new VisitPhysicianDto();
			return dto;
		}

		/**
		 * Yields a new empty DTO that is not linked to this creator's cache.
		 */
		public DtoBase getNewDto()
		{
			return new VisitPhysicianDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new VisitPhysicianDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new VisitPhysicianDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new VisitPhysicianDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new VisitPhysicianDto();
			}
			return dto;
		}

		/**
		 * Builds the handle on the first call only; later calls reuse it.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new VisitPhysicianDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 30, key "VisitInstitutionDto", for VisitInstitutionDto and
	 * VisitInstitutionDtoHandle.
	 */
	class DtoCreatorVisitInstitutionDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new VisitInstitutionDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new VisitInstitutionDto();
		}

		/**
		 * The arrays go directly to the VisitInstitutionDto constructor, and the resulting DTO is
		 * returned but not kept.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new VisitInstitutionDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new VisitInstitutionDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new VisitInstitutionDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new VisitInstitutionDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new VisitInstitutionDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Returns the stored handle, or null if none has been created yet.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 38, key "SpsDto", for SpsDto and SpsDtoHandle.
	 */
	class DtoCreatorSpsDto extends BaseDtoCreator
	{
		/**
		 * Always allocates, even if a DTO is cached; use getDto to reuse the existing one instead.
		 */
		public DtoBase setNewDto()
		{
			dto = new SpsDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new SpsDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SpsDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SpsDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SpsDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SpsDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SpsDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * The DTO cache and the handle cache are set independently; this touches only the DTO.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 28, key "VisitCodeDto", for VisitCodeDto and VisitCodeDtoHandle.
	 */
	class DtoCreatorVisitCodeDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new VisitCodeDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new VisitCodeDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new VisitCodeDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new VisitCodeDtoHandle();
			return handle;
		}

		/**
		 * Returns a new handle every call, with the cache left as is.
		 */
		public DTOBaseHandle getNewDtoHandle()
		{
			return new VisitCodeDtoHandle();
		}

		/**
		 * Lazy creation ensures this never returns null: a missing DTO is built before returning.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new VisitCodeDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new VisitCodeDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 42, key "PpsDto", for PpsDto and PpsDtoHandle.
	 */
	class DtoCreatorPpsDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new PpsDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new PpsDto();
		}

		/**
		 * Returns a PpsDto built from the supplied arrays, with no effect on the cache.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new PpsDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new PpsDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new PpsDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new PpsDto();
			}
			return dto;
		}

		/**
		 * Never returns null, because a missing handle is created first.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new PpsDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 23, key "RequestProcCodeSeqDto", for RequestProcCodeSeqDto and
	 * RequestProcCodeSeqDtoHandle.
	 */
	class DtoCreatorRequestProcCodeSeqDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new RequestProcCodeSeqDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new RequestProcCodeSeqDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new RequestProcCodeSeqDto(values, modified, childsParents);
		}

		/**
		 * The previous cached handle is replaced by the one created here.
		 */
		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new RequestProcCodeSeqDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new RequestProcCodeSeqDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new RequestProcCodeSeqDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new RequestProcCodeSeqDtoHandle();
			}
			return handle;
		}

		/**
		 * Returns the cached DTO, possibly null, without creating one.
		 */
		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 15, key "SeriesRequestAttributeDto", for SeriesRequestAttributeDto and
	 * SeriesRequestAttributeDtoHandle.
	 */
	class DtoCreatorSeriesRequestAttributeDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new SeriesRequestAttributeDto();
			return dto;
		}

		/**
		 * Each call gives an independent empty DTO; getCachedDto is unaffected.
		 */
		public DtoBase getNewDto()
		{
			return new SeriesRequestAttributeDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new SeriesRequestAttributeDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new SeriesRequestAttributeDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new SeriesRequestAttributeDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new SeriesRequestAttributeDto();
			}
			return dto;
		}

		/**
		 * This is the handle the outer Vector methods collect for slot 15.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new SeriesRequestAttributeDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 19, key "InstanceDto", for InstanceDto and InstanceDtoHandle.
	 */
	class DtoCreatorInstanceDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new InstanceDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new InstanceDto();
		}

		/**
		 * Builds an InstanceDto from the three arrays and returns it without caching.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new InstanceDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new InstanceDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new InstanceDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new InstanceDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new InstanceDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Overwrites the DTO cache with the argument, null included.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 9, key "StudyProcDto", for StudyProcDto and StudyProcDtoHandle.
	 */
	class DtoCreatorStudyProcDto extends BaseDtoCreator
	{
		/**
		 * After this call, getDto returns the new StudyProcDto rather than any earlier one.
		 */
		public DtoBase setNewDto()
		{
			dto = new StudyProcDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new StudyProcDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new StudyProcDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new StudyProcDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new StudyProcDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new StudyProcDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new StudyProcDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		/**
		 * Returns the handle field directly, without lazy creation.
		 */
		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 29, key "VisitDto", for VisitDto and VisitDtoHandle.
	 */
	class DtoCreatorVisitDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new VisitDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new VisitDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new VisitDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new VisitDtoHandle();
			return handle;
		}

		/**
		 * Makes a handle for the caller only; the creator keeps no reference to it.
		 */
		public DTOBaseHandle getNewDtoHandle()
		{
			return new VisitDtoHandle();
		}

		/**
		 * The first call stores a new VisitDto, and later calls return that stored object.
		 */
		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new VisitDto();
			}
			return dto;
		}

		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new VisitDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	/**
	 * Creator at slot 45, key "ForwardDto", for ForwardDto and ForwardDtoHandle; it is the last
	 * inner creator declared, though not the last slot.
	 */
	class DtoCreatorForwardDto extends BaseDtoCreator
	{
		public DtoBase setNewDto()
		{
			dto = new ForwardDto();
			return dto;
		}

		public DtoBase getNewDto()
		{
			return new ForwardDto();
		}

		/**
		 * Forwards the three arrays to the ForwardDto constructor and returns the result uncached.
		 */
		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new ForwardDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			handle = new ForwardDtoHandle();
			return handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new ForwardDtoHandle();
		}

		public DtoBase getDto()
		{
			if (dto == null)
			{
				dto = new ForwardDto();
			}
			return dto;
		}

		/**
		 * Creates the handle on the first call and returns that same handle afterwards.
		 */
		public DTOBaseHandle getDtoHandle()
		{
			if (handle == null)
			{
				handle = new ForwardDtoHandle();
			}
			return handle;
		}

		public DtoBase getCachedDto()
		{
			return dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return handle;
		}

		/**
		 * Replaces the cached DTO with the argument; after setDto(null), the next getDto creates a
		 * fresh ForwardDto.
		 */
		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}
}
