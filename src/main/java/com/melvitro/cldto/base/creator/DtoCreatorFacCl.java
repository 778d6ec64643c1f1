package com.melvitro.cldto.base.creator;

import java.util.HashMap;

/**
 * The client DTO creators of one DTO group, by dictionary index and by DTO name.
 */
public abstract class DtoCreatorFacCl
{
  protected String dtoGroupName;
  protected int dtoGroup;

  public abstract int getDtoGroupVersion();

  public abstract void initDtoHolders();

  public abstract DtoCreatorFacCl getNewDtoCreatorFacCl();

  public abstract BaseDtoCreatorCl getDtoCreatorCl(int dtoDictIndex);

  public abstract BaseDtoCreatorCl getDtoCreatorCl(String dtoName);

  public abstract BaseDtoCreatorCl[] getDtoCreatorsCl();

  /**
   * This is a raw HashMap with no key or value types fixed here, so callers cast what they take
   * out of it.
   */
  public abstract HashMap getDtoCreatorsMapCl();
}
