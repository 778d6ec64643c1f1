/*
 * Unit tests that drive the server-side DTO classes only through their public methods and check
 * each result with assertions. They cover the creator factory and its handle cache, dumps and Java
 * serialization, filter text, series file-location and transfer-syntax maps, value merging, ID
 * lookup, transfer-syntax checks, forward properties, the int vector, the key holder and parent
 * lookup by dictionary index. Each test builds its own DTOs with setters. The exception is the
 * key-holder test, which writes made-up DTO names into the object returned by
 * DtoKeyHolder.getInstance().
 */
package com.melvitro.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.cldtoarchive.series.SeriesClientDto;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoIDFactory;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.DtoTsxHelper;
import com.melvitro.dto.base.FLInstanceList;
import com.melvitro.dto.base.FLTsxInstanceList;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.SeriesFLMap;
import com.melvitro.dto.base.creator.BaseDtoCreator;
import com.melvitro.dto.creator.DtoCreatorFacArchive;
import com.melvitro.dto.equipment.EquipmentDto;
import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.forward.ForwardDto;
import com.melvitro.dto.instance.InstanceDto;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.patient.PatientDtoHandle;
import com.melvitro.dto.series.SeriesDto;
import com.melvitro.dto.study.StudyDto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class ServerDtoTest
{
  /**
   * Short aliases for the helper's transfer-syntax strings, so the expected lists and comma-joined
   * syntax values below stay readable.
   */
  private static final String IMPLICIT = DtoTsxHelper.ImplicitVRLittleEndian;
  private static final String EXPLICIT = DtoTsxHelper.ExplicitVRLittleEndian;
  private static final String JPEG_LOSSLESS = DtoTsxHelper.JPEGLossless;

  @Test
  void creatorFactoryGivesEachDtoAndHandle() throws Exception
  {
    // A fresh factory has built no handles yet; the later counts of non-null handles start from
    // this zero.
    DtoCreatorFacArchive fac = new DtoCreatorFacArchive();
    assertEquals(0, fac.getAllNotNullHandles().size());
    int count = 0;
    // Each public short field of the archive dictionary except DtosSize is treated as one DTO
    // index. The creator looked up by that index must be the same object as the one looked up by
    // the field name. Its DTO must carry that index, and the DTO and handle class names must be
    // the field name and the field name plus Handle.
    for (Field f : com.melvitro.cldtoarchive.shared.DtoDictArchive.class.getFields())
    {
      if (f.getType() != short.class || f.getName().equals("DtosSize")) continue;
      BaseDtoCreator creator = fac.getDtoCreator(f.getShort(null));
      assertSame(creator, fac.getDtoCreator(f.getName()));
      assertEquals(f.getName(), creator.getNewDto().getClass().getSimpleName());
      assertEquals(f.getShort(null), creator.getDto().getDtoDictIndex());
      assertEquals(f.getName() + "Handle", creator.getNewDtoHandle().getClass().getSimpleName());
      count++;
    }
    assertEquals(49, count);
    // Asking one creator for its handle caches exactly one handle. getDtoHandlesAsVec then fills
    // all 49 slots, and slot 18 holds creator 18's cached handle.
    fac.getDtoCreator("StudyDto").getDtoHandle();
    assertEquals(1, fac.getAllNotNullHandles().size());
    Vector handles = fac.getDtoHandlesAsVec();
    assertEquals(49, handles.size());
    assertSame(fac.getDtoCreator(18).getCachedDtoHandle(), handles.get(18));
    assertEquals(49, fac.getAllNotNullHandles().size());
  }

  @Test
  void dumpAndExternalizableRoundTrip() throws Exception
  {
    PatientDto patient = new PatientDto();
    // fillAllDefault fills the patient together with child DTOs down to instances, since the full
    // dump must show both the PatientDto and InstanceDto sections without the error marker.
    new PatientDtoHandle().fillAllDefault(patient, new Vector());
    String dump = patient.toStringDto(true, true);
    assertTrue(dump.contains("d u m p D t o PatientDto"));
    assertTrue(dump.contains("d u m p D t o InstanceDto"));
    assertFalse(dump.contains("Err...."), dump);
    // Plain toString, unlike toStringDto(true, true), does not list the child studies.
    assertFalse(patient.toString().contains("StudyDto"));

    // Java serialization round trip. The dump of the read-back patient must match exactly, and its
    // first study must point back to that same read-back object through both getPatient and
    // getParentDto(0).
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(buf))
    {
      out.writeObject(patient);
    }
    PatientDto back;
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(buf.toByteArray())))
    {
      back = (PatientDto) in.readObject();
    }
    assertEquals(dump, back.toStringDto(true, true));
    StudyDto study = back.getStudies().get(0);
    assertSame(back, study.getPatient());
    assertSame(back, study.getParentDto(0));
  }

  @Test
  void filterTextFromSetValues()
  {
    PatientDto patient = new PatientDto();
    patient.setFamilyName("O'Neil");
    patient.setPatID("PID1");
    StudyDto study = new StudyDto();
    study.setStudyUID("1.2");
    study.setModalitiesInStudy("CT");
    Filter filter = new Filter();
    // The boolean picks how a DTO's own set fields are joined. The patient passes false, so its
    // two fields are ANDed; study and equipment pass true, so their fields are ORed.
    FilterElement parent = patient.createFilterElement(filter, null, false);
    study.createFilterElement(filter, parent, true);
    new SeriesDto().createFilterElement(filter, parent, false);
    EquipmentDto equipment = new EquipmentDto();
    equipment.setManufacturer("ACME");
    equipment.setStationName("CT1");
    equipment.createFilterElement(filter, null, true);
    // Set values are quoted, and the apostrophe in O'Neil is doubled to O''Neil. A DTO with a
    // parent element joins on its parent key, as ST_PPK = P0_PK does. The empty series adds only
    // JOIN SE and no WHERE part, and the parentless equipment is appended after a comma.
    assertEquals("FROM P0 JOIN ST ON ST.ST_PPK = P0.P0_PK JOIN SE, E0"
        + " WHERE ((P0.P0_FN = 'O''Neil' AND P0.P0_PATID = 'PID1'))"
        + " AND ((ST.ST_UI = '1.2') OR (ST.ST_MIST = 'CT'))"
        + " AND ((E0.E0_EA = 'ACME') OR (E0.E0_EEA = 'CT1'))", filter.toString());
  }

  private static FileLocationDto fl(String name, String url, String dtype, String aet)
  {
    FileLocationDto fl = new FileLocationDto();
    fl.setFlName(name);
    fl.setUrl(url);
    fl.setDtype(dtype);
    fl.setRetrieveAETitle(aet);
    return fl;
  }

  /**
   * The comma lists are matched by position, so file location i goes with md5 i and transfer
   * syntax i.
   */
  private static InstanceDto instance(String uid, String flList, String md5List, String tsxList)
  {
    InstanceDto instance = new InstanceDto();
    instance.setSopInstanceUID(uid);
    instance.setFlList(flList);
    instance.setMd5List(md5List);
    instance.setTsxList(tsxList);
    return instance;
  }

  @Test
  void seriesFileLocationMapsAndSorting() throws Exception
  {
    SeriesDto series = new SeriesDto();
    FileLocationDto disk = fl("FL1", "file", "ONLINE", "AE1");
    FileLocationDto web = fl("FL2", "http://host/wado?x=1", "WEB", "AE2");
    series.addFileLocation(disk);
    series.addFileLocation(web);
    // Instance 1.3 is stored in both locations with a different syntax in each. The instance
    // without a UID is only in FL2, and 1.1 has no lists at all.
    series.addInstance(instance("1.3", "FL1,FL2", "m1,m2", IMPLICIT + "," + JPEG_LOSSLESS));
    series.addInstance(instance(null, "FL2", "m3", JPEG_LOSSLESS));
    series.addInstance(instance("1.1", null, null, null));

    // The map is keyed by file-location name. FL2's entry for 1.3 carries m2, the second md5,
    // which shows the lists pair up by position.
    HashMap byFl = series.getFileLocationMap();
    assertSame(disk, ((SeriesFLMap) byFl.get("FL1")).getFl());
    assertEquals("m2", ((com.melvitro.dto.base.SeriesFLMapInstance) ((SeriesFLMap) byFl.get("FL2")).get("1.3")).getMd5());

    // Filtering on the ONLINE type keeps only the disk location, so 1.3 is left with one entry.
    FLInstanceList online = (FLInstanceList) series.getFLInstanceMap(null, "ONLINE").get("1.3");
    assertEquals(1, online.getLocationList().size());
    assertSame(disk, online.getLocation(0).getDto());
    // Filtering on AE1 leaves the UID-less instance, which is stored only under AE2, with an empty
    // location list.
    assertEquals(0, ((FLInstanceList) series.getFLInstanceMap("AE1", null).get(null)).getLocationList().size());
    assertSame(web, series.getFileLocationForType("WEB"));

    ArrayList<String> order = new ArrayList<String>(Arrays.asList(JPEG_LOSSLESS, IMPLICIT));
    // For 1.3 the map yields three entries. The first has IMPLICIT, the second has EXPLICIT from
    // the disk location, and the third carries index 10000.
    FLTsxInstanceList tsx = (FLTsxInstanceList) series.getFLTsxInstanceMap(order, null, false).get("1.3");
    assertEquals(3, tsx.size());
    assertEquals(IMPLICIT, tsx.getLocation(0).getTsx());
    assertEquals(EXPLICIT, tsx.getLocation(1).getTsx());
    assertSame(disk, tsx.getLocation(1).getDto());
    assertEquals(10000, tsx.getLocation(2).getIndex());
    // The UID-less instance is stored only as JPEG lossless, yet its map entry lists JPEG
    // lossless, then EXPLICIT, then IMPLICIT.
    FLTsxInstanceList decompress = (FLTsxInstanceList) series.getFLTsxInstanceMap(order, null, false).get(null);
    assertEquals(Arrays.asList(JPEG_LOSSLESS, EXPLICIT, IMPLICIT),
        Arrays.asList(decompress.getLocation(0).getTsx(), decompress.getLocation(1).getTsx(), decompress.getLocation(2).getTsx()));

    // A second location named FL1 makes getFileLocationMap throw, so location names must be unique
    // within a series.
    series.addFileLocation(fl("FL1", null, null, null));
    assertThrows(Exception.class, () -> series.getFileLocationMap());

    // Sorting by SopInstanceUID puts the null UID first, ahead of 1.1 and 1.3.
    ArrayList sorted = series.getSortedInstances(InstanceDto.SopInstanceUID);
    assertNull(((InstanceDto) sorted.get(0)).getSopInstanceUID());
    assertEquals("1.1", ((InstanceDto) sorted.get(1)).getSopInstanceUID());
    assertEquals("1.3", ((InstanceDto) sorted.get(2)).getSopInstanceUID());

    // A client DTO takes the server DTO's arrays.
    assertEquals(series.getValues(), new SeriesClientDto(series).getValues());
  }

  @Test
  void fileLocationFilesTsxAndMerge() throws Exception
  {
    FileLocationDto fl = fl("FL1", "file", "ONLINE", "AE1");
    fl.setMnt("/mnt");
    fl.setPath("series1");
    // toFile joins mount, path, UID and extension: /mnt + series1 + 1.2.3.dcm.
    assertEquals(new File("/mnt/series1/1.2.3.dcm"), fl.toFile("1.2.3", ".dcm"));
    assertEquals(new File("/mnt/series1"), fl.toDir());
    fl.setUrl("http://host/wado?q=1");
    // With an http url, toFile appends instUID and seriesPath as query parameters, using & because
    // the url already contains a query.
    assertEquals(new File("http://host/wado?q=1&instUID=1.2.3&seriesPath=series1"), fl.toFile("1.2.3"));
    fl.setPath(null);
    // With an http url and no path, toDir throws IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> fl.toDir());

    // Tsx values are comma lists of entries of the form c||syntax.
    fl.setTsx("c1||" + IMPLICIT);
    FileLocationDto other = new FileLocationDto();
    other.setTsx("c1||" + IMPLICIT + ",c2||" + JPEG_LOSSLESS);
    other.setComment("merged");
    other.setDtype("NEARLINE");
    // Clearing the modified flags first makes isDtoModified report only what the merge changed.
    fl.setAllModifiedFields(false);
    // Merging with false adds the missing c2 entry without repeating c1 and fills the comment,
    // which was never set. It keeps the DTO's own ONLINE type, and getAllTsxInFl returns the
    // syntaxes after || in list order. Merging with true lets NEARLINE overwrite the type.
    fl.mergeValues(other, false);
    assertEquals("c1||" + IMPLICIT + ",c2||" + JPEG_LOSSLESS, fl.getTsx());
    assertEquals(Arrays.asList(IMPLICIT, JPEG_LOSSLESS), fl.getAllTsxInFl());
    assertEquals("merged", fl.getComment());
    assertEquals("ONLINE", fl.getDtype());
    assertTrue(fl.isDtoModified());
    fl.mergeValues(other, true);
    assertEquals("NEARLINE", fl.getDtype());
  }

  @Test
  void instanceMergeAndStudyModalities() throws Exception
  {
    InstanceDto instance = instance("1.1", "FL1", "m1", IMPLICIT);
    instance.setInstanceNumber(1);
    InstanceDto other = instance(null, "FL1,FL2", "m9,m2", JPEG_LOSSLESS + "," + EXPLICIT);
    other.setInstanceNumber(7);
    // Merging with false replaces the file, md5 and tsx lists with the other DTO's lists, so m1
    // gives way to m9, but keeps the already set instance number 1. Merging with true overwrites
    // it with 7, while the UID stays 1.1 because the other DTO's UID is null.
    instance.mergeValues(other, false);
    assertEquals("FL1,FL2", instance.getFlList());
    assertEquals("m9,m2", instance.getMd5List());
    assertEquals(JPEG_LOSSLESS + "," + EXPLICIT, instance.getTsxList());
    assertEquals(Integer.valueOf(1), instance.getInstanceNumber());
    instance.mergeValues(other, true);
    assertEquals(Integer.valueOf(7), instance.getInstanceNumber());
    assertEquals("1.1", instance.getSopInstanceUID());
    // A dto without file lists still hands on the fields after them.
    InstanceDto stored = instance(null, null, null, null);
    stored.setStoreDateTime(new java.util.Date(0));
    instance.mergeValues(stored, false);
    assertEquals(new java.util.Date(0), instance.getStoreDateTime());

    StudyDto study = new StudyDto();
    study.setModalitiesInStudy("CT");
    for (String modality : new String[] {"MR", null, "CT", "US"})
    {
      SeriesDto series = new SeriesDto();
      series.setModality(modality);
      study.addSerie(series);
    }
    study.setAllModifiedFields(false);
    // The modalities come from the study's series. The null modality is skipped and CT appears
    // once even though both the study and one series carry it.
    study.updateModInStudy();
    assertEquals("CT\\MR\\US", study.getModalitiesInStudy());
    study.setAllModifiedFields(false);
    // A second update over the same series leaves the DTO unmodified, so the field is only set
    // when its value changes.
    study.updateModInStudy();
    assertFalse(study.isDtoModified());
  }

  @Test
  void idFactoryAndTsxHelper() throws Exception
  {
    DtoIDFactory ids = new DtoIDFactory(1);
    FileLocationDto fl = fl("FL1", "file", null, null);
    fl.setMnt("/mnt");
    fl.setPath("p");
    // Entry 18 builds a file location's id from url, mount and path run together: file + /mnt + p
    // gives file/mntp. Entry 0 gives the patient's PatID.
    assertEquals("file/mntp", ids.getIdFor(fl, ids.get(18)));
    PatientDto patient = new PatientDto();
    patient.setPatID("PID1");
    assertEquals("PID1", ids.getIdFor(patient, ids.get(0)));
    // Factory 1 has no entry 1, and factory 2 has no entry 0.
    assertNull(ids.get(1));
    assertNull(new DtoIDFactory(2).get(0));
    // A patient without a PatID reports its id as not available, and asking entry 4 for a study's
    // id throws.
    assertFalse(ids.getIdsAvailable(new PatientDto(), ids.get(0)).isAvailable());
    assertThrows(Exception.class, () -> ids.getIdFor(new StudyDto(), ids.get(4)));

    assertTrue(DtoTsxHelper.isNativeLETsx(EXPLICIT));
    // Explicit big endian counts as native but not as native little endian. Implicit counts as
    // lossless but not as lossless-compressed. RLE lossless is not compressible.
    assertFalse(DtoTsxHelper.isNativeLETsx(DtoTsxHelper.ExplicitVRBigEndian));
    assertTrue(DtoTsxHelper.isNativeTsx(DtoTsxHelper.ExplicitVRBigEndian));
    assertTrue(DtoTsxHelper.isLossLessTsx(IMPLICIT));
    assertFalse(DtoTsxHelper.isLossLessCompressTsx(IMPLICIT));
    assertTrue(DtoTsxHelper.isLossyCompressTsx(DtoTsxHelper.JPEGBaseline));
    assertFalse(DtoTsxHelper.isCompressAbleTsx(DtoTsxHelper.RLELossless));
  }

  @Test
  void forwardPropsAndMain() throws Exception
  {
    ForwardDto forward = ForwardDto.createFreshInstance();
    // Adding the same key twice keeps both values. saveProps has to run before getProps carries
    // the values to another DTO.
    forward.addProp("dest", "AE1");
    forward.addProp("dest", "AE2");
    forward.setProp("count", "3");
    forward.saveProps();
    ForwardDto loaded = new ForwardDto();
    loaded.setProps(forward.getProps());
    assertEquals(Arrays.asList("AE1", "AE2"), loaded.getProps("dest"));
    assertEquals(3, loaded.getPropInt("count", 0));
    assertEquals("x", loaded.getPropStr("missing", "x"));
    // getProp throws for a key holding two values. getPropInt parses the stored text, and the str
    // getter falls back to its default for a missing key.
    assertThrows(Exception.class, () -> loaded.getProp("dest"));
    // Setting one property on a loaded dto keeps the stored ones.
    ForwardDto changed = new ForwardDto();
    changed.setProps(forward.getProps());
    changed.setProp("count", "4");
    changed.saveProps();
    ForwardDto reloaded = new ForwardDto();
    reloaded.setProps(changed.getProps());
    assertEquals(Arrays.asList("AE1", "AE2"), reloaded.getProps("dest"));
    assertEquals(4, reloaded.getPropInt("count", 0));

    // main prints to System.out, so the output is captured in a buffer, and the finally block puts
    // the original stream back even if main throws.
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      ForwardDto.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    assertEquals("usedHost :exechost1.example", buf.toString().trim());
  }

  @Test
  void handleIdsKeepTheirPlaceWhenRemoved()
  {
    FastVecInt ids = new FastVecInt();
    for (int id : new int[] {0, 4, 11, 19}) ids.add(id);
    FastVecInt copy = ids.cloneMe();
    // Removing 4 does not move later values: 11 stays at index 2 and 19 at index 3. The clone made
    // before the removal still contains 4.
    ids.remove(4);
    assertFalse(ids.contains(4));
    assertEquals(2, ids.indexOf(11));
    assertEquals(3, ids.indexOf(19));
    assertTrue(copy.contains(4));
    // Removing a value that is not present is ignored, and indexOf returns -1 for it.
    ids.remove(99);
    assertEquals(-1, ids.indexOf(99));
  }

  @Test
  void keyHolderListsForeignKeysOnceThePrimaryKeyIsRegistered()
  {
    DtoKeyHolder keys = DtoKeyHolder.getInstance();
    DTOFieldDef pk = new DTOFieldDef("Pk", "T_PK", "java.lang.String", "char", 32, 0, "", "", true, "", "", "", false, 1, "T", -1, 1, 0, null);
    DTOFieldDef early = new DTOFieldDef("TPk", "C_TPK", "java.lang.String", "char", 32, 1, "", "", false, "TestParentDto.Pk", "", "", true, 1, "C", -1, 1, 4, null);
    DTOFieldDef late = new DTOFieldDef("TPk", "D_TPK", "java.lang.String", "char", 32, 2, "", "", false, "TestParentDto.Pk", "", "", true, 1, "D", -1, 1, 4, null);
    // A foreign key added before its primary key is not listed yet. Once the primary is
    // registered, the early key and one added later both appear, which makes two.
    keys.addForeign("TestChildDto", early);
    assertNull(keys.getMapParentForeign("TestParentDto.Pk"));
    keys.addPrimary("TestParentDto", pk);
    keys.addForeign("TestOtherDto", late);
    assertEquals(2, keys.getMapParentForeign("TestParentDto.Pk").size());
    keys.addPrimary("TestChildDto", pk);
    // With true, a null in the second key slot fails the check; with false the same array passes.
    assertTrue(keys.areKeysNotNull(new Object[] {"k", "f"}, "TestChildDto", true));
    assertFalse(keys.areKeysNotNull(new Object[] {"k", null}, "TestChildDto", true));
    assertTrue(keys.areKeysNotNull(new Object[] {"k", null}, "TestChildDto", false));
  }

  @Test
  void parentOfADictionaryIndex()
  {
    SeriesDto series = new SeriesDto();
    // A series has no parent at index 4 until it is added to a study, and never one at 19.
    assertNull(series.getParentDto(4));
    StudyDto study = new StudyDto();
    study.addSerie(series);
    assertSame(study, series.getParentDto(4));
    assertNull(series.getParentDto(19));
    // Creator 11 rebuilds a separate DTO from the series' values, modified flags and child-parent
    // links, and the copy still reports the same study as its parent at index 4.
    DtoBase copy = new DtoCreatorFacArchive().getDtoCreator(11).getNewDto(series.getValues(), series.getModified(), series.getChildsParents());
    assertSame(study, copy.getParentDto(4));
    assertNotSame(series, copy);
    assertNotNull(copy.getValues());
  }
}
