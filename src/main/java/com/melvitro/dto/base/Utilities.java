package com.melvitro.dto.base;

import java.util.UUID;

public class Utilities
{
  public static final Boolean TRUE = Boolean.TRUE;

  /**
   * A new unique 32-character id for a key column; the argument is not used.
   */
  public static String generateGUID(Object obj)
  {
    // The 32 hex digits of a random UUID, dashes removed, in upper case.
    return UUID.randomUUID().toString().replace("-", "").toUpperCase();
  }
}
