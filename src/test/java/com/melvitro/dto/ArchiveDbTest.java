/*
 * Runs the DTO handles against a fresh in-memory H2 database for each test, built from
 * archive.sql, and checks the rows they write. It covers inserting a patient, study, series,
 * instance and file location graph with generated keys and parent foreign keys, and refusing a
 * study without its patient. It also covers insertOrUpdate, update and delete by primary key, and
 * a full default graph. Each call passes handles[0] the whole handle array plus ids, whose entries
 * are the positions 0 to length-1 of that array. The value and rows helpers read single results
 * back by SQL.
 */
package com.melvitro.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.creator.DtoCreatorFacArchive;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.instance.InstanceDto;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.patient.PatientDtoHandle;
import com.melvitro.dto.series.SeriesDto;
import com.melvitro.dto.study.StudyDto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The handles against H2, in-process, with the tables of archive.sql. */
class ArchiveDbTest
{
  /**
   * Gives each test its own database name, so an in-memory database created by an earlier test is
   * never reused.
   */
  private static int dbCount;

  private DBConnect db;
  private DTOBaseHandle[] handles;

  @BeforeEach
  void open() throws Exception
  {
    // INIT makes H2 run archive.sql from the classpath when the connection opens, which creates
    // the tables.
    db = new DBConnect("jdbc:h2:mem:archive" + (dbCount++) + ";INIT=RUNSCRIPT FROM 'classpath:archive.sql'", "sa", "");
    // The handles keep the factory's order; the tests use handles[0] for patients and handles[4]
    // for studies.
    handles = (DTOBaseHandle[]) new DtoCreatorFacArchive().getDtoHandlesAsVec().toArray(new DTOBaseHandle[0]);
  }

  @AfterEach
  void close() throws Exception
  {
    db.close();
  }

  /** Every handle id, parallel to handles. */
  private FastVecInt ids()
  {
    FastVecInt ids = new FastVecInt();
    // Entry i holds i, giving one entry for each handle.
    for (int i = 0; i < handles.length; i++) ids.add(i);
    return ids;
  }

  private String value(String sql, Object key) throws Exception
  {
    PreparedStatement statement = db.prepareStatement(sql);
    statement.setObject(1, key);
    try (ResultSet rs = statement.executeQuery())
    {
      // Only the first column of the first row is read, and a query with no rows gives null.
      return rs.next() ? rs.getString(1) : null;
    }
  }

  private int rows(String table) throws Exception
  {
    try (ResultSet rs = db.prepareStatement("SELECT COUNT(*) FROM " + table).executeQuery())
    {
      rs.next();
      return rs.getInt(1);
    }
  }

  /**
   * Builds one of each linked DTO: a patient, a study, a series, and under that series one
   * instance and one file location.
   */
  private PatientDto graph()
  {
    PatientDto patient = new PatientDto();
    patient.setPatID("PID1");
    patient.setFamilyName("Doe");
    StudyDto study = new StudyDto();
    study.setStudyUID("1.2");
    patient.addStudie(study);
    SeriesDto series = new SeriesDto();
    series.setSeriesUID("1.2.3");
    study.addSerie(series);
    InstanceDto instance = new InstanceDto();
    instance.setSopInstanceUID("1.2.3.4");
    series.addInstance(instance);
    FileLocationDto fl = new FileLocationDto();
    fl.setFlName("FL1");
    series.addFileLocation(fl);
    return patient;
  }

  @Test
  void insertWritesGraphWithNewKeysAndParentForeignKeys() throws Exception
  {
    PatientDto patient = graph();
    handles[0].insert(db, patient, ids(), handles);
    StudyDto study = patient.getStudies().get(0);
    SeriesDto series = study.getSeries().get(0);
    InstanceDto instance = series.getInstances().get(0);
    FileLocationDto fl = series.getFileLocations().get(0);
    // Insert assigns the patient a 32-character key and stores it in the DTO. The children's keys
    // used below are read back from their own DTOs in the same way.
    assertEquals(32, patient.getPk().length());
    assertEquals("Doe", value("SELECT P0_FN FROM P0 WHERE P0_PK = ?", patient.getPk()));
    assertEquals(patient.getPk(), value("SELECT ST_PPK FROM ST WHERE ST_PK = ?", study.getPk()));
    assertEquals(study.getPk(), value("SELECT SE_STP FROM SE WHERE SE_PK = ?", series.getPk()));
    assertEquals(series.getPk(), value("SELECT I0_IISE FROM I0 WHERE I0_PK = ?", instance.getPk()));
    // A file location's parent key is its series, held in FL_FL15.
    assertEquals(series.getPk(), value("SELECT FL_FL15 FROM FL WHERE FL_PK = ?", fl.getPk()));
    assertEquals("1.2.3.4", value("SELECT I0_IE FROM I0 WHERE I0_PK = ?", instance.getPk()));
  }

  @Test
  void childWithoutParentIsNotInserted() throws Exception
  {
    StudyDto study = new StudyDto();
    // A study with no patient attached must fail with an exception naming the missing parent, and
    // must leave the ST table empty.
    Exception e = assertThrows(Exception.class, () -> handles[4].insert(db, study, ids(), handles));
    assertTrue(e.getMessage().contains("ParentDTO (PatientDto) not found"), e.getMessage());
    assertEquals(0, rows("ST"));
  }

  @Test
  void insertOrUpdateUpdatesModifiedColumnsAndInsertsNewRows() throws Exception
  {
    PatientDto patient = graph();
    handles[0].insert(db, patient, ids(), handles);
    // Sets a column directly, outside the DTO. The later update leaves it alone, which shows that
    // only the columns modified in the DTO are written.
    PreparedStatement given = db.prepareStatement("UPDATE P0 SET P0_GN = ? WHERE P0_PK = ?");
    given.setString(1, "John");
    given.setString(2, patient.getPk());
    db.executeInsertUpdate(given);

    patient.setFamilyName("Roe");
    StudyDto second = new StudyDto();
    second.setStudyUID("9.9");
    patient.addStudie(second);
    handles[0].insertOrUpdate(db, patient, ids(), handles);
    assertEquals("Roe", value("SELECT P0_FN FROM P0 WHERE P0_PK = ?", patient.getPk()));
    assertEquals("John", value("SELECT P0_GN FROM P0 WHERE P0_PK = ?", patient.getPk()));
    // The added study is inserted under the existing patient, which gives two ST rows.
    assertEquals(patient.getPk(), value("SELECT ST_PPK FROM ST WHERE ST_UI = ?", "9.9"));
    assertEquals(2, rows("ST"));

    String key = "0123456789ABCDEF0123456789ABCDEF";
    PatientDto preferred = new PatientDto();
    // A PreferedInsertPkValue in the Pk slot makes the insert use this given key instead of a
    // generated one. The DTO then returns that key as its Pk.
    preferred.setDtoValueFast(PatientDto.Pk, new PreferedInsertPkValue(key));
    preferred.setFamilyName("Poe");
    handles[0].insertOrUpdate(db, preferred, ids(), handles);
    assertEquals("Poe", value("SELECT P0_FN FROM P0 WHERE P0_PK = ?", key));
    assertEquals(key, preferred.getPk());
  }

  @Test
  void updateWithPkAndDeleteWithPk() throws Exception
  {
    PatientDto patient = graph();
    handles[0].insert(db, patient, ids(), handles);
    SeriesDto series = patient.getStudies().get(0).getSeries().get(0);
    series.setModality("CT");
    patient.setFamilyName("Roe");
    // updateWithPk reaches the series through the graph, so a change deep in the tree is written
    // together with the patient's change.
    handles[0].updateWithPk(db, patient, ids(), handles);
    assertEquals("CT", value("SELECT SE_MO FROM SE WHERE SE_PK = ?", series.getPk()));
    assertEquals("Roe", value("SELECT P0_FN FROM P0 WHERE P0_PK = ?", patient.getPk()));

    handles[0].deleteWithPk(db, patient, ids(), handles);
    // Deleting the patient by key removes the dependent rows in every table of the graph.
    for (String table : new String[] {"P0", "ST", "SE", "I0", "FL"})
    {
      assertEquals(0, rows(table), table);
    }
  }

  /** A second factory's handles write the whole default graph: each handle has its own ForeignHolders. */
  @Test
  void fillAllDefaultGraphIsInserted() throws Exception
  {
    // A second factory, so this test works with handles that are separate from the ones open
    // built.
    handles = (DTOBaseHandle[]) new DtoCreatorFacArchive().getDtoHandlesAsVec().toArray(new DTOBaseHandle[0]);
    PatientDto patient = new PatientDto();
    // fillAllDefault fills the patient with a default graph of linked DTOs, which the single
    // insert below then writes.
    new PatientDtoHandle().fillAllDefault(patient, new Vector());
    handles[0].insert(db, patient, ids(), handles);
    int filled = 0;
    for (DTOBaseHandle handle : handles)
    {
      // Counts the tables that hold exactly one row after the insert.
      if (rows(handle.getTableName()) == 1) filled++;
    }
    // Every table but those of ForwardDto, SysReportDto and SystemDto, which stand alone.
    assertEquals(46, filled);
    assertEquals(patient.getStudies().get(0).getSeries().get(0).getPk(),
        value("SELECT FL_FL15 FROM FL WHERE FL_PK = ?", patient.getStudies().get(0).getSeries().get(0).getFileLocations().get(0).getPk()));
    // Each of these joins counts the child row whose parent key is non-empty and matches an
    // existing parent row; one match is expected.
    assertEquals("1", value("SELECT COUNT(*) FROM PPSC JOIN PPS ON PPSC_PP5 = PPS_PK WHERE PPSC_PP5 <> ?", ""));
    assertEquals("1", value("SELECT COUNT(*) FROM RP_PHY JOIN RP ON RP_PHY_RPPK = RP_PK WHERE RP_PHY_RPPK <> ?", ""));
  }
}
