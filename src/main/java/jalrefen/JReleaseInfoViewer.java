/*
 * Instantiates a ReleaseInfo subclass through its no-argument constructor. It renders that
 * object's eleven values either as "Name: value" lines on standard output or as a two-column label
 * grid in a Swing window. Both views draw on getProperties, so they list the same values in the
 * same order.
 */
package jalrefen;

import com.spirit.releaseinfo.ReleaseInfo;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the release data of a ReleaseInfo class, as text lines or in a window.
 */
public class JReleaseInfoViewer
{
  private final ReleaseInfo info;

  public JReleaseInfoViewer(Class<? extends ReleaseInfo> releaseInfoClass) throws Exception
  {
    // Reflection needs an accessible no-argument constructor, and any failure propagates as a
    // checked exception from this constructor, including an exception thrown inside the subclass
    // constructor.
    info = releaseInfoClass.getDeclaredConstructor().newInstance();
  }

  /**
   * The eleven properties in display order, keyed by their display name.
   */
  private Map<String, Object> getProperties()
  {
    // A LinkedHashMap keeps insertion order, so both views list the values in the order they are
    // put below.
    Map<String, Object> props = new LinkedHashMap<String, Object>();
    props.put("Project", info.getProject());
    props.put("Version", info.getVersion());
    props.put("Build number", info.getBuildNumber());
    props.put("Build revision", info.getBuildRevision());
    props.put("Build date", info.getBuildDate());
    props.put("Build time stamp", info.getBuildTimeStamp());
    props.put("Build host", info.getBuildHost());
    props.put("Company", info.getCompany());
    props.put("Copyright", info.getCopyright());
    props.put("Mail", info.getMail());
    props.put("Home", info.getHome());
    return props;
  }

  public void showText()
  {
    for (Map.Entry<String, Object> prop : getProperties().entrySet())
    {
      System.out.println(prop.getKey() + ": " + prop.getValue());
    }
  }

  public void showInfo()
  {
    // Swing components must be built on the event dispatch thread, so this method returns before
    // the window exists.
    SwingUtilities.invokeLater(() -> {
      Map<String, Object> props = getProperties();
      // One grid row per property, with 12 pixels between the columns and 4 between the rows.
      JPanel panel = new JPanel(new GridLayout(props.size(), 2, 12, 4));
      panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      for (Map.Entry<String, Object> prop : props.entrySet())
      {
        panel.add(new JLabel(prop.getKey() + ":"));
        // String.valueOf turns a null value into the text "null" instead of failing.
        panel.add(new JLabel(String.valueOf(prop.getValue())));
      }
      JFrame frame = new JFrame(info.getProject() + " " + info.getVersion());
      // Closing the window disposes only this frame and leaves the rest of the program running.
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.getContentPane().add(panel);
      frame.pack();
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
    });
  }
}
