package com.melvitro.cldto.base.creator;

import com.melvitro.cldto.base.ClientDtoBase;

/**
 * Creates the client DTOs of one type and caches one of them.
 */
public abstract class BaseDtoCreatorCl
{
  protected ClientDtoBase dto;

  /**
   * Only declared here. Whether it replaces the cached dto is left to each subclass.
   */
  public abstract ClientDtoBase setNewDto();

  public abstract ClientDtoBase getNewDto();

  public abstract ClientDtoBase getDto();

  public abstract ClientDtoBase getCachedDto();

  public abstract void setDto(ClientDtoBase dto);
}
