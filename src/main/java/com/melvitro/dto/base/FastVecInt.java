package com.melvitro.dto.base;

import java.util.Arrays;

/**
 * The ids of the handles a call may still visit, parallel to its array of handles: remove leaves
 * an empty place, so indexOf keeps pointing at the same handle.
 */
public class FastVecInt
{
  /**
   * Marks a removed place, so Integer.MIN_VALUE cannot serve as an id.
   */
  private static final int REMOVED = Integer.MIN_VALUE;

  private int[] ids = new int[16];
  private int size;

  public void add(int id)
  {
    // Doubles when full: 16, 32, 64 places.
    if (size == ids.length) ids = Arrays.copyOf(ids, size * 2);
    ids[size++] = id;
  }

  public int indexOf(int id)
  {
    for (int i = 0; i < size; i++)
    {
      if (ids[i] == id) return i;
    }
    return -1;
  }

  public boolean contains(int id)
  {
    return indexOf(id) >= 0;
  }

  public void remove(int id)
  {
    int i = indexOf(id);
    if (i >= 0) ids[i] = REMOVED;
  }

  public FastVecInt cloneMe()
  {
    FastVecInt copy = new FastVecInt();
    // The copy gets its own array, so a remove in one does not show in the other.
    copy.ids = ids.clone();
    copy.size = size;
    return copy;
  }
}
