package com.melvitro.cldto.base;

import java.io.Serializable;

/**
 * Base of every DTO: the field values with one modified flag each, and the child lists followed
 * by the parents in childsParents.
 */
public abstract class ClientDtoBase implements Serializable
{
  protected Object[] values;
  /**
   * Holds one flag per entry of values, 1 for modified and 0 for not.
   */
  protected byte[] modified;
  /** Child lists from index 0, parents from childEndIndex on. */
  protected Object[] childsParents;
  protected int childEndIndex;
  protected short dtoDictIndex;
  protected short dtoGroupIndex;

  public Object[] getValues()
  {
    return values;
  }

  public byte[] getModified()
  {
    return modified;
  }

  public Object[] getChildsParents()
  {
    return childsParents;
  }

  public int getChildEndIndex()
  {
    return childEndIndex;
  }

  public short getDtoDictIndex()
  {
    return dtoDictIndex;
  }

  /**
   * Throws NullPointerException while modified is not allocated. Otherwise every flag gets the
   * same value.
   */
  public void setAllModifiedFields(boolean isModified)
  {
    byte flag = (byte) (isModified ? 1 : 0);
    for (int i = 0; i < modified.length; i++)
    {
      modified[i] = flag;
    }
  }
}
