package com.melvitro.dto.base;

import java.io.Serializable;

/**
 * Put in a DTO's primary key to have insertOrUpdate insert the row under this key.
 */
public class PreferedInsertPkValue implements Serializable
{
  /**
   * This is the key to insert under. The wrapper itself sits in the primary key slot of values.
   */
  private final Object pkFor;

  public PreferedInsertPkValue(Object pkFor)
  {
    this.pkFor = pkFor;
  }

  public Object getPkFor()
  {
    return pkFor;
  }
}
