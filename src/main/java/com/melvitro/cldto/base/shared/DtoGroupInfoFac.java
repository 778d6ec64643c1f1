/*
 * Maps group numbers to their DtoInfoFac in one static map shared by the whole JVM; both methods
 * are synchronized on the class.
 */
package com.melvitro.cldto.base.shared;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the field dictionaries by group number.
 */
public class DtoGroupInfoFac
{
  private static final Map<Integer, DtoInfoFac> infoFacs = new HashMap<Integer, DtoInfoFac>();

  public static synchronized void registerDtoGroupInfoFac(DtoInfoFac infoFac, int group)
  {
    // A second registration for the same group replaces the first.
    infoFacs.put(group, infoFac);
  }

  public static synchronized DtoInfoFac getDtoGroupInfoFac(int group)
  {
    return infoFacs.get(group);
  }
}
