/*
 * Checks the archive client DTOs through reflection and round trips. The creator factory must
 * return one creator per dictionary entry, by index and by name. Each setter of an indexed
 * property must flag only its own slot, and a parent-child graph must survive the copy constructor
 * and Java serialization. The field dictionary must describe every DTO, and LimitReport must
 * convert between its boolean, integer, 0/1 and true/false forms. The dictionary helper reads the
 * public short constants of DtoDictArchive, so these tests follow whatever entries it declares.
 */
package com.melvitro.cldtoarchive;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldto.base.creator.BaseDtoCreatorCl;
import com.melvitro.cldto.base.shared.DtoGroupInfoFac;
import com.melvitro.cldto.base.shared.DtoInfo;
import com.melvitro.cldto.base.shared.DtoInfoFac;
import com.melvitro.cldtoarchive.creator.DtoCreatorFacClArchive;
import com.melvitro.cldtoarchive.patient.PatientClientDto;
import com.melvitro.cldtoarchive.series.SeriesClientDto;
import com.melvitro.cldtoarchive.shared.DtoDictArchive;
import com.melvitro.cldtoarchive.shared.DtoInfoFacArchive;
import com.melvitro.cldtoarchive.study.StudyClientDto;
import com.melvitro.cldtoarchive.sysreport.SysReportClientDto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ClientDtoTest
{
  /** The dictionary's DTO names by index, from DtoDictArchive's constants. */
  static Map<String, Short> dictionary() throws Exception
  {
    Map<String, Short> dict = new LinkedHashMap<String, Short>();
    for (Field f : DtoDictArchive.class.getFields())
    {
      // getFields returns public fields only. Each short constant except DtosSize is taken as a
      // DTO name mapped to its dictionary index, and getShort(null) works because these constants
      // are static.
      if (f.getType() == short.class && !f.getName().equals("DtosSize")) dict.put(f.getName(), f.getShort(null));
    }
    return dict;
  }

  @Test
  void creatorFactoryGivesEachClientDtoByIndexAndName() throws Exception
  {
    DtoCreatorFacClArchive fac = new DtoCreatorFacClArchive();
    Map<String, Short> dict = dictionary();
    // The dictionary must hold exactly 49 names, so adding or removing a constant in
    // DtoDictArchive changes this count.
    assertEquals(49, dict.size());
    for (Map.Entry<String, Short> e : dict.entrySet())
    {
      BaseDtoCreatorCl creator = fac.getDtoCreatorCl(e.getValue());
      // Lookup by index and lookup by name must return the very same creator object.
      assertSame(creator, fac.getDtoCreatorCl(e.getKey()), e.getKey());
      ClientDtoBase dto = creator.getNewDto();
      String name = e.getKey();
      // Every dictionary name ends in "Dto", and the client class name replaces those three
      // letters with "ClientDto"; for example, "SepDto" must yield class SepClientDto.
      assertEquals(name.substring(0, name.length() - 3) + "ClientDto", dto.getClass().getSimpleName());
      assertEquals((short) e.getValue(), dto.getDtoDictIndex(), name);
    }
    // SepDto checks the caching contract. Nothing is cached until getDto is called, and getDto
    // then returns that same instance each time. getNewDto builds a separate object without
    // replacing the cached one, while setNewDto replaces it.
    BaseDtoCreatorCl sep = fac.getDtoCreatorCl("SepDto");
    assertNull(sep.getCachedDto());
    ClientDtoBase cached = sep.getDto();
    assertSame(cached, sep.getDto());
    assertSame(cached, sep.getCachedDto());
    assertNotSame(cached, sep.getNewDto());
    ClientDtoBase replaced = sep.setNewDto();
    assertNotSame(cached, replaced);
    assertSame(replaced, sep.getDto());
  }

  /** Every setter of a plain value marks its own slot modified, and its getter reads that slot. */
  @Test
  void settersMarkTheirSlotAndGettersReadItBack() throws Exception
  {
    DtoCreatorFacClArchive fac = new DtoCreatorFacClArchive();
    for (Short index : dictionary().values())
    {
      ClientDtoBase dto = fac.getDtoCreatorCl(index).getNewDto();
      Class<?> c = dto.getClass();
      for (Field f : c.getFields())
      {
        // Only public static int fields count as property indexes; instance fields and fields of
        // other types are skipped.
        if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
        String prop = f.getName();
        // Indexes named Child_ or Parent_ are left out of this check.
        if (prop.startsWith("Child_") || prop.startsWith("Parent_")) continue;
        Method getter = method(c, "get" + prop);
        for (Method setter : c.getMethods())
        {
          // Setters are matched by case-insensitive name and may be overloaded, so each
          // one-parameter overload is tried on its own.
          if (!setter.getName().equalsIgnoreCase("set" + prop) || setter.getParameterCount() != 1) continue;
          // The sample is derived from the slot index so that each property gets a distinct value;
          // for example, index 3 gives "v3", 1003, 2003 or a Date at 3,000,000 ms. Parameter types
          // that sample does not cover give null and are skipped.
          Object value = sample(setter.getParameterTypes()[0], f.getInt(null));
          if (value == null) continue;
          // Clearing every flag first means the loop below sees only the flag raised by this one
          // setter.
          dto.setAllModifiedFields(false);
          setter.invoke(dto, value);
          String where = c.getSimpleName() + "." + setter.getName();
          for (int i = 0; i < dto.getModified().length; i++)
          {
            // The property's own slot must read 1, and every other slot must read 0.
            assertEquals(i == f.getInt(null) ? 1 : 0, dto.getModified()[i], where + " flag " + i);
          }
          assertEquals(value, dto.getValues()[f.getInt(null)], where);
          // Some properties have no matching getter, and for those only the values array is
          // checked.
          if (getter != null) assertEquals(value, getter.invoke(dto), where);
        }
      }
    }
  }

  /**
   * Finds a public no-argument method by case-insensitive name, or returns null if there is none.
   * With several matches, the first in getMethods order wins.
   */
  private static Method method(Class<?> c, String name)
  {
    for (Method m : c.getMethods())
    {
      if (m.getName().equalsIgnoreCase(name) && m.getParameterCount() == 0) return m;
    }
    return null;
  }

  private static Object sample(Class<?> type, int n)
  {
    if (type == String.class) return "v" + n;
    if (type == Integer.class) return Integer.valueOf(1000 + n);
    if (type == Long.class) return Long.valueOf(2000L + n);
    if (type == Date.class) return new Date(1000000L * n);
    return null;
  }

  @Test
  void childLinksCopyConstructorAndSerialization() throws Exception
  {
    PatientClientDto patient = new PatientClientDto();
    patient.setPk("p1");
    patient.setFamilyName("Doe");
    StudyClientDto study = new StudyClientDto();
    study.setStudyUID("1.2.3");
    SeriesClientDto series = new SeriesClientDto();
    series.setSeriesUID("1.2.3.4");
    patient.addStudie(study);
    study.addSerie(series);
    assertSame(patient, study.getPatient());
    assertSame(study, series.getStudy());

    // The copy constructor shares, rather than copies, the values array and the child-parent
    // links, so the copy sees the same series list.
    StudyClientDto copy = new StudyClientDto((ClientDtoBase) study);
    assertSame(study.getValues(), copy.getValues());
    assertSame(study.getChildsParents(), copy.getChildsParents());
    assertSame(series, copy.getSeries().get(0));

    // Serializing the patient also writes the study and series reachable from it. Reading them
    // back must rebuild parent links that point at the new objects, not at the originals.
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(buf))
    {
      out.writeObject(patient);
    }
    PatientClientDto back;
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(buf.toByteArray())))
    {
      back = (PatientClientDto) in.readObject();
    }
    assertArrayEquals(patient.getValues(), back.getValues());
    assertArrayEquals(patient.getModified(), back.getModified());
    StudyClientDto backStudy = back.getStudies().get(0);
    assertSame(back, backStudy.getPatient());
    assertEquals("1.2.3", backStudy.getStudyUID());
    assertEquals("1.2.3.4", backStudy.getSeries().get(0).getSeriesUID());
    assertSame(backStudy, backStudy.getSeries().get(0).getStudy());
  }

  @Test
  void fieldDictionaryDescribesAll49Dtos() throws Exception
  {
    DtoInfoFac fac = DtoInfoFacArchive.getInstance();
    // The archive DTO info factory must be the same object that is registered for group 1.
    assertSame(fac, DtoGroupInfoFac.getDtoGroupInfoFac(1));
    for (Map.Entry<String, Short> e : dictionary().entrySet())
    {
      DtoInfo info = fac.getDtoInfo(e.getValue());
      assertEquals(e.getKey(), info.getDtoName());
      assertEquals((short) e.getValue(), info.getDtoDictIndex());
      // A DTO info may describe more fields than it has values, but never fewer.
      assertTrue(info.getFields().length >= info.getValueCount(), e.getKey());
    }
    DtoInfo visit = fac.getDtoInfo(DtoDictArchive.VisitDto);
    // Fixed expectations for VisitDto: 21 values, its link entries as dictionary indexes in stored
    // order, and a child end index of 4.
    assertEquals(21, visit.getValueCount());
    assertArrayEquals(new short[] {30, 31, 28, 32, 27}, visit.getChildsParentsDictMap());
    assertEquals(4, visit.getChildEndIndex());
  }

  @Test
  void limitReportInItsFourForms()
  {
    SysReportClientDto report = new SysReportClientDto();
    // LimitReport can be set and read as a Boolean, an int, a "0"/"1" value or a "true"/"false"
    // text. Each form writes the single slot that the other forms read.
    report.setLimitReport(1);
    assertEquals(Boolean.TRUE, report.isLimitReport());
    assertEquals(1, report.isLimitReportIntValue());
    report.setLimitReport(false);
    assertFalse(report.isLimitReportBooleanValue());
    report.setLimitReport01("1");
    assertTrue(report.isLimitReportBooleanValue());
    report.setLimitReport01(0);
    assertEquals(Boolean.FALSE, report.isLimitReport());
    // The true/false form accepts upper case "TRUE" as well as lower case "false".
    report.setLimitReportTrueFalse("TRUE");
    assertEquals(1, report.isLimitReportIntValue());
    report.setLimitReportTrueFalse("false");
    assertEquals(0, report.isLimitReportIntValue());
    // A null in either text form stores null, after which the Boolean getter returns null and the
    // int getter returns 0.
    report.setLimitReport01(null);
    assertNull(report.isLimitReport());
    assertEquals(0, report.isLimitReportIntValue());
    report.setLimitReportTrueFalse(null);
    assertNull(report.getValues()[SysReportClientDto.LimitReport]);
    // Setting null still flags the slot as modified.
    assertEquals(1, report.getModified()[SysReportClientDto.LimitReport]);
  }
}
