/*
 * Assigns every archive DTO kind a fixed short index from 0 to 48, with DtosSize giving the count,
 * beside an int build number. The client DTO classes write these indices as literal numbers in
 * their constructors: SpsClientDto, SpsPhysicianClientDto and SpsProtClientDto store 38, 39 and
 * 40, which equal SpsDto, SpsPhysicianDto and SpsProtDto here. Because those literals do not refer
 * to these constants, renumbering an entry here does not update the classes that use it.
 */
package com.melvitro.cldtoarchive.shared;

public interface DtoDictArchive {
	/**
	 * An int, while every kind index below is a short. Interface fields are implicitly public
	 * static final, so the modifiers change nothing.
	 */
	public static final int DtoBuildVersion = 506;
	public static final short PatientDto = 0;
	public static final short PatientDmgDto = 1;
	public static final short InsurancePlanDto = 2;
	public static final short LanguageDto = 3;
	public static final short StudyDto = 4;
	public static final short ReferencedPatientSeqDto = 5;
	public static final short ReferencedStudySeqDto = 6;
	public static final short StudyAdmittingDiagDto = 7;
	public static final short StudyPhysicianDto = 8;
	public static final short StudyProcDto = 9;
	public static final short StudyReqProcDto = 10;
	public static final short SeriesDto = 11;
	public static final short PerformedProcedureStepSeqDto = 12;
	public static final short RequestAttributeSpsDto = 13;
	public static final short SeriesPerformedProtDto = 14;
	public static final short SeriesRequestAttributeDto = 15;
	public static final short SeriesPhysicianDto = 16;
	public static final short EquipmentDto = 17;
	public static final short FileLocationDto = 18;
	public static final short InstanceDto = 19;
	public static final short ConceptNameCodeSeqDto = 20;
	public static final short InstReferencedSeriesSeqDto = 21;
	public static final short InstReferencedImageSeqDto = 22;
	public static final short RequestProcCodeSeqDto = 23;
	public static final short VerifyingObserverIdentCodeSeqDto = 24;
	public static final short VerifyObserverSeqDto = 25;
	public static final short RefRequestSeqDto = 26;
	public static final short SepDto = 27;
	public static final short VisitCodeDto = 28;
	public static final short VisitDto = 29;
	public static final short VisitInstitutionDto = 30;
	public static final short VisitPhysicianDto = 31;
	public static final short IsrDto = 32;
	public static final short IsrPhysicianDto = 33;
	public static final short RpDto = 34;
	public static final short RpCodeDto = 35;
	public static final short RpRefStudySeqDto = 36;
	public static final short RpPhysicianDto = 37;
	/**
	 * SpsClientDto writes the literal 38 as its dtoDictIndex. Its two child classes write 39 and
	 * 40, which are the next two entries.
	 */
	public static final short SpsDto = 38;
	public static final short SpsPhysicianDto = 39;
	public static final short SpsProtDto = 40;
	public static final short PpsCodeDto = 41;
	public static final short PpsDto = 42;
	public static final short StudyMandantDto = 43;
	public static final short DcmHeaderDto = 44;
	public static final short ForwardDto = 45;
	public static final short SysReportDto = 46;
	public static final short SystemDto = 47;
	public static final short ContentTemplateSeqDto = 48;
	/**
	 * Equals the number of indices 0..48 (49). A new kind would take index 49, and DtosSize would
	 * then have to become 50.
	 */
	public static final short DtosSize = 49;

}
