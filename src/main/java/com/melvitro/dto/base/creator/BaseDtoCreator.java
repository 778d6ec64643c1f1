package com.melvitro.dto.base.creator;

import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;

/**
 * Creates the DTOs and handles of one type and caches one of each.
 */
public abstract class BaseDtoCreator
{
  /**
   * One cached DTO and one cached handle. getBaseHandle returns handle as it stands, null
   * included.
   */
  protected DtoBase dto;
  protected DTOBaseHandle handle;

  /** The cached handle, or null; creates none. */
  public DTOBaseHandle getBaseHandle()
  {
    return handle;
  }

  public abstract DtoBase setNewDto();

  public abstract DtoBase getNewDto();

  public abstract DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents);

  public abstract DTOBaseHandle setNewDtoHandle();

  public abstract DTOBaseHandle getNewDtoHandle();

  public abstract DtoBase getDto();

  public abstract DTOBaseHandle getDtoHandle();

  public abstract DtoBase getCachedDto();

  public abstract DTOBaseHandle getCachedDtoHandle();

  public abstract void setDto(DtoBase dto);
}
