/*
 * Runs AppReleaseInfo's main in both modes. With -t it must print eleven property lines to
 * standard output. With no argument it must open a visible window, titled with the project and
 * version, whose labels show the version and the build number.
 */
package jalrefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AppReleaseInfoTest
{
  @Test
  void textOptionPrintsAllElevenProperties() throws Exception
  {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      AppReleaseInfo.main(new String[] {"-t"});
    } finally {
      System.setOut(old);
    }
    String out = buf.toString("UTF-8");
    // Exactly eleven lines, one per property.
    assertEquals(11, out.split("\n").length, out);
    assertTrue(out.contains("Project: JalreFen\n"), out);
    assertTrue(out.contains("Version: TS-3.2.0\n"), out);
    assertTrue(out.contains("Build number: 1141\n"), out);
    assertTrue(out.contains("Build host: jenkins 10.10.8.68\n"), out);
    assertTrue(out.contains("Home: http://www.acme-health.example\n"), out);
  }

  @Test
  void noArgumentOpensWindowWithVersion() throws Exception
  {
    AppReleaseInfo.main(new String[0]);
    // Waiting for an empty task on the event dispatch thread lets the tasks queued before it, such
    // as building the window, finish first.
    SwingUtilities.invokeAndWait(() -> { });
    Frame frame = null;
    for (Frame f : Frame.getFrames())
    {
      if (f.isVisible() && "JalreFen TS-3.2.0".equals(f.getTitle())) frame = f;
    }
    assertNotNull(frame, "no window titled with project and version");
    List<String> texts = new ArrayList<String>();
    collectLabels(frame, texts);
    // The frame is disposed before the assertions, so a failed check does not leave the window
    // open.
    frame.dispose();
    assertTrue(texts.contains("TS-3.2.0"), texts.toString());
    assertTrue(texts.contains("1141"), texts.toString());
  }

  /**
   * Walks the component tree depth-first and collects the text of every JLabel it finds.
   */
  private static void collectLabels(Container c, List<String> texts)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JLabel) texts.add(((JLabel) child).getText());
      if (child instanceof Container) collectLabels((Container) child, texts);
    }
  }
}
