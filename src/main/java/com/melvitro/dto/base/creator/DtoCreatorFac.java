package com.melvitro.dto.base.creator;

import java.util.HashMap;
import java.util.Vector;

/**
 * The DTO creators of one DTO group, by dictionary index and by DTO name.
 */
public abstract class DtoCreatorFac
{
  protected String dtoGroupName;
  protected int dtoGroup;

  public abstract int getDtoGroupVersion();

  public abstract void initDtoHolders();

  public abstract DtoCreatorFac getNewDtoCreatorFac();

  public abstract BaseDtoCreator getDtoCreator(int dtoDictIndex);

  public abstract BaseDtoCreator getDtoCreator(String dtoName);

  public abstract BaseDtoCreator[] getDtoCreators();

  public abstract HashMap getDtoCreatorsMap();

  /**
   * A raw Vector. ArchiveExample copies it into a DTOBaseHandle array and uses the positions as
   * handle ids.
   */
  public abstract Vector getDtoHandlesAsVec();

  public abstract Vector getAllNotNullHandles();
}
