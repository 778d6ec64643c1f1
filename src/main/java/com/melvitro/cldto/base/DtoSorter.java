package com.melvitro.cldto.base;

import java.util.Comparator;

/**
 * Orders DTOs by the Comparable value in one field slot; null values sort first.
 */
public class DtoSorter implements Comparator<ClientDtoBase>
{
  private final int tag;

  public DtoSorter(int tag)
  {
    this.tag = tag;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public int compare(ClientDtoBase dto1, ClientDtoBase dto2)
  {
    // The tag slot must hold a Comparable, and the two values must be comparable to each other, or
    // compare throws ClassCastException.
    Comparable value1 = (Comparable) dto1.getValues()[tag];
    Comparable value2 = (Comparable) dto2.getValues()[tag];
    if (value1 == null) return value2 == null ? 0 : -1;
    if (value2 == null) return 1;
    return value1.compareTo(value2);
  }
}
