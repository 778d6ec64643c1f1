package com.melvitro.dto.base;

import java.io.Serializable;

/**
 * A foreign key of a handle's DTO: the value at myIndex is taken from parentIndex of the parent
 * DTO dtoName, whose dictionary index is dtoDictIndex.
 */
public class ForeignHolder implements Serializable
{
  private final String dtoName;
  /**
   * A slot in the parent's values, not in this DTO's.
   */
  private final int parentIndex;
  private final int myIndex;
  /**
   * The parent can be found with DtoBase.getParentDto(dtoDictIndex).
   */
  private final int dtoDictIndex;

  public ForeignHolder(String dtoName, int parentIndex, int myIndex, int dtoDictIndex)
  {
    this.dtoName = dtoName;
    this.parentIndex = parentIndex;
    this.myIndex = myIndex;
    this.dtoDictIndex = dtoDictIndex;
  }

  public String getDtoName()
  {
    return dtoName;
  }

  public int getParentIndex()
  {
    return parentIndex;
  }

  public int getMyIndex()
  {
    return myIndex;
  }

  public int getDtoDictIndex()
  {
    return dtoDictIndex;
  }
}
