/*
 * Builds a patient → study → series graph with a file location and instances, then runs insert,
 * insertOrUpdate and deleteWithPk from the first handle of the archive creator factory. After the
 * writes it counts the resulting rows with plain SELECTs. The study and series UIDs are derived
 * from the patient id, and each instance names the file location by its name. The connection is
 * closed even when a step fails.
 */
package com.melvitro.example;

import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.creator.DtoCreatorFacArchive;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.instance.InstanceDto;
import com.melvitro.dto.patient.PatientDto;
import com.melvitro.dto.series.SeriesDto;
import com.melvitro.dto.study.StudyDto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Stores a patient with a study, a series, its file location and one instance per SOP instance
 * UID, renames the patient, reads the rows back and removes them again. The JDBC URL is the
 * system property archive.url.
 */
public class ArchiveExample
{
  /**
   * An H2 file database under ./target; the INIT setting runs archive.sql from the classpath each
   * time a connection opens.
   */
  public static final String DEFAULT_URL = "jdbc:h2:./target/archive;INIT=RUNSCRIPT FROM 'classpath:archive.sql'";

  public static void main(String[] args) throws Exception
  {
    // Needs the patient id, the name, and at least one SOP instance UID.
    if (args.length < 3)
    {
      System.out.println("usage: ArchiveExample <patientId> <patientName> <sopInstanceUid>...");
      return;
    }
    PatientDto patient = new PatientDto();
    patient.setPatID(args[0]);
    patient.setFamilyName(args[1]);
    StudyDto study = new StudyDto();
    // Patient id P7 gives study UID P7.1 and series UID P7.1.1.
    study.setStudyUID(args[0] + ".1");
    patient.addStudie(study);
    SeriesDto series = new SeriesDto();
    series.setSeriesUID(args[0] + ".1.1");
    study.addSerie(series);
    FileLocationDto fl = new FileLocationDto();
    fl.setFlName("archive");
    fl.setPath(args[0]);
    series.addFileLocation(fl);
    for (int i = 2; i < args.length; i++)
    {
      InstanceDto instance = new InstanceDto();
      instance.setSopInstanceUID(args[i]);
      // The instance refers to its file location by name, here archive.
      instance.setFlList(fl.getFlName());
      series.addInstance(instance);
    }

    DTOBaseHandle[] handles = (DTOBaseHandle[]) new DtoCreatorFacArchive().getDtoHandlesAsVec().toArray(new DTOBaseHandle[0]);
    DBConnect db = new DBConnect(System.getProperty("archive.url", DEFAULT_URL), "sa", "");
    try {
      // Each call gets its own id list from ids, so no list is shared between the insert, the
      // update and the delete.
      handles[0].insert(db, patient, ids(handles), handles);
      // Only the family name changes here, so insertOrUpdate writes the renamed patient over the
      // row stored above.
      patient.setFamilyName(args[1].toUpperCase());
      handles[0].insertOrUpdate(db, patient, ids(handles), handles);
      System.out.println(patient.toStringDto(true, true));
      // The queries use the keys read from the DTOs after the writes above.
      System.out.println("rows found: " + printRows(db, patient, study, series, true));
      handles[0].deleteWithPk(db, patient, ids(handles), handles);
      System.out.println("rows left after delete: " + printRows(db, patient, study, series, false));
    } finally {
      db.close();
    }
  }

  /** Every handle id, parallel to handles. */
  private static FastVecInt ids(DTOBaseHandle[] handles)
  {
    FastVecInt ids = new FastVecInt();
    // Id i is the position of handles[i], which matches the parallel order FastVecInt expects.
    for (int i = 0; i < handles.length; i++) ids.add(i);
    return ids;
  }

  /** The patient, study, series and instance rows of the graph; prints them when print is set. */
  private static int printRows(DBConnect db, PatientDto patient, StudyDto study, SeriesDto series, boolean print)
      throws Exception
  {
    // Each row pairs a SELECT with the key that fills its single parameter. The queries walk the
    // graph one level down each: patient by its own key, studies by patient, series by study, and
    // instances by series.
    String[][] queries = {
        {"SELECT P0_PK, P0_FN FROM P0 WHERE P0_PK = ?", patient.getPk()},
        {"SELECT ST_PK, ST_UI FROM ST WHERE ST_PPK = ?", patient.getPk()},
        {"SELECT SE_PK, SE_SA FROM SE WHERE SE_STP = ?", study.getPk()},
        {"SELECT I0_PK, I0_IE FROM I0 WHERE I0_IISE = ?", series.getPk()}};
    int rows = 0;
    for (String[] query : queries)
    {
      PreparedStatement select = db.prepareStatement(query[0]);
      select.setString(1, query[1]);
      try (ResultSet rs = select.executeQuery())
      {
        // Each fetched row adds one to the count, whether or not it is printed.
        for (; rs.next(); rows++)
        {
          // The table name is cut out between FROM and WHERE, so "... FROM P0 WHERE ..." prints P0
          // followed by the first two columns.
          if (print) System.out.println(query[0].substring(query[0].indexOf("FROM") + 5, query[0].indexOf(" WHERE")) + " " + rs.getString(1) + " " + rs.getString(2));
        }
      }
      select.close();
    }
    return rows;
  }
}
