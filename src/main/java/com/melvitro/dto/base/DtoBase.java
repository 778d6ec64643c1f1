package com.melvitro.dto.base;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the server DTOs. childsParentsDictMap gives the dictionary index of the DTO type held
 * in each slot of childsParents.
 */
public abstract class DtoBase extends ClientDtoBase
{
  protected short[] childsParentsDictMap;

  public Object getDtoValue(int index)
  {
    return values[index];
  }

  public Object getValue(int index)
  {
    return values[index];
  }

  /**
   * Stores the value as it is, without the type dispatch of setDtoValue, and marks it modified.
   */
  public void setDtoValueFast(int index, Object value)
  {
    modified[index] = 1;
    values[index] = value;
  }

  public byte[] getAllModifiedFields()
  {
    return modified;
  }

  public boolean isDtoModified()
  {
    for (int i = 0; i < modified.length; i++)
    {
      if (modified[i] != 0) return true;
    }
    return false;
  }

  /**
   * The parent of the given dictionary index, or null when that parent is not set.
   */
  public DtoBase getParentDto(int dtoDictIndex)
  {
    // A DTO without childsParents has no parents. childsParentsDictMap must be at least as long as
    // childsParents.
    if (childsParents == null) return null;
    for (int i = childEndIndex; i < childsParents.length; i++)
    {
      // The first parent slot of that index wins. Child slots below childEndIndex are never looked
      // at.
      if (childsParentsDictMap[i] == dtoDictIndex) return (DtoBase) childsParents[i];
    }
    return null;
  }

  /**
   * Only values and modified are written. childsParents, childEndIndex and the dictionary indexes
   * stay as the reading object had them.
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
    out.writeObject(values);
    out.writeObject(modified);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    values = (Object[]) in.readObject();
    modified = (byte[]) in.readObject();
  }
}
