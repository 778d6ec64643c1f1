/*
 * Runs ArchiveExample's main against an in-memory H2 database given through the archive.url system
 * property, then checks its printed output. Standard output and the property are restored in
 * finally, even when main throws.
 */
package com.melvitro.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ArchiveExampleTest
{
  @Test
  void storesRenamesReadsBackAndRemovesTheGraph() throws Exception
  {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setProperty("archive.url", "jdbc:h2:mem:example;INIT=RUNSCRIPT FROM 'classpath:archive.sql'");
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      ArchiveExample.main(new String[] {"PID7", "Doe", "1.2.3.1", "1.2.3.2"});
    } finally {
      System.setOut(old);
      System.clearProperty("archive.url");
    }
    String out = buf.toString("UTF-8");
    // Keeps only the lines that start with a table name and a 32-hex-digit key, then cuts the key
    // out. Characters 0 to 2 hold the table name and its space, and from 36 on comes the rest
    // after the key and its space, so rows compare without generated keys.
    List<String> rows = Arrays.stream(out.split("\n")).filter(l -> l.matches("(P0|ST|SE|I0) [0-9A-F]{32} .*"))
        .map(l -> l.substring(0, 3) + l.substring(36)).collect(Collectors.toList());
    // Rows are expected in the order patient, study, series and then the two instances. They show
    // the family name stored in upper case and the study and series values derived from the
    // patient id.
    assertEquals(Arrays.asList("P0 DOE", "ST PID7.1", "SE PID7.1.1", "I0 1.2.3.1", "I0 1.2.3.2"), rows, out);
    assertTrue(out.contains("********  FamilyName = 'DOE'"), out);
    assertTrue(out.contains("rows found: 5\n"), out);
    assertTrue(out.contains("rows left after delete: 0\n"), out);
  }
}
