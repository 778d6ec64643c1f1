package com.spirit.releaseinfo;

import java.util.Date;

/**
 * Release data of a program; a subclass such as jalrefen.AppReleaseInfo supplies each value.
 */
public abstract class ReleaseInfo
{
  /**
   * Only getBuildDate returns a Date; every other property is a String, and the viewer prints each
   * through string conversion, so a null shows as "null".
   */
  public abstract Date getBuildDate();

  public abstract String getProject();

  public abstract String getBuildTimeStamp();

  public abstract String getCopyright();

  public abstract String getMail();

  public abstract String getVersion();

  public abstract String getBuildRevision();

  public abstract String getCompany();

  public abstract String getBuildHost();

  public abstract String getBuildNumber();

  public abstract String getHome();
}
