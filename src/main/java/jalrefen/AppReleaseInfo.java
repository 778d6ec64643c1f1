/*
 * Supplies fixed release metadata by overriding each getter of ReleaseInfo with a value held in a
 * private static field. A command-line entry point hands this class to JReleaseInfoViewer for
 * display.
 */
package jalrefen;

import com.spirit.releaseinfo.ReleaseInfo;

import java.util.Date;

public class AppReleaseInfo extends ReleaseInfo
{
  /**
   * The long counts milliseconds since the epoch, and getBuildDate returns this same shared Date
   * instance.
   */
  private static Date buildDate = new Date(1603192410026L);

  @Override
  public Date getBuildDate() {
    return buildDate;
  }

  private static String project = "JalreFen";

  @Override
  public String getProject() {
    return project;
  }

  private static String buildTimeStamp = "20201020-1313";

  @Override
  public String getBuildTimeStamp() {
    return buildTimeStamp;
  }

  private static String copyright = "Acme Health GmbH.";

  @Override
  public String getCopyright() {
    return copyright;
  }

  private static String mail = "office@acme-health.example";

  @Override
  public String getMail() {
    return mail;
  }

  private static String version = "TS-3.2.0";

  @Override
  public String getVersion() {
    return version;
  }

  private static String buildRevision = "0";

  @Override
  public String getBuildRevision() {
    return buildRevision;
  }

  private static String company = "Acme Health GmbH.";

  @Override
  public String getCompany() {
    return company;
  }

  private static String buildHost = "jenkins 10.10.8.68";

  @Override
  public String getBuildHost() {
    return buildHost;
  }

  private static String buildNumber = "1141";

  @Override
  public String getBuildNumber() {
    return buildNumber;
  }

  private static String home = "http://www.acme-health.example";

  @Override
  public String getHome() {
    return home;
  }

  /**
   * All state is static, so every instance reports the same values.
   */
  public AppReleaseInfo()
  {
  }

  public static void main(String[] args) throws Exception {
    // The length test runs first so args[0] is never read on an empty array. Only an exact first
    // argument of "-t" selects showText; anything else, or no argument, takes the showInfo path,
    // and later arguments are ignored.
    if ((args.length == 0) || (!args[0].equals("-t")))
    {
      JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);

      view.showInfo();
    }
    else {
      JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);

      view.showText();
    }
  }
}
