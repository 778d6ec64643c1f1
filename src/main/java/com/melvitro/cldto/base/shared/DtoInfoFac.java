package com.melvitro.cldto.base.shared;

/**
 * The field dictionary of one DTO group: a DtoInfo for each dictionary index.
 */
public abstract class DtoInfoFac
{
  protected DtoInfo[] dtoInfos;
  protected String dtoGroupName;
  protected int dtoGroup;

  /**
   * The index is the one that ClientDtoBase.getDtoDictIndex and DtoInfo.getDtoDictIndex return.
   */
  public abstract DtoInfo getDtoInfo(int dtoDictIndex);
}
