package com.melvitro.cldto.base.shared;

import java.io.Serializable;

/**
 * The description of one DTO of a group: its fields, the number of values, and the dictionary
 * indexes of its child lists (up to childEndIndex) and parents.
 */
public class DtoInfo implements Serializable
{
  private final short dtoDictIndex;
  private final short dtoGroup;
  private final String dtoName;
  private final String packageName;
  private final DTOFieldDef[] fields;
  private final int valueCount;
  /**
   * Runs parallel to a DTO's childsParents: the slot i there holds a DTO of dictionary index
   * childsParentsDictMap[i].
   */
  private final short[] childsParentsDictMap;
  private final short childEndIndex;

  public DtoInfo(short dtoDictIndex, short dtoGroup, String dtoName, String packageName, DTOFieldDef[] fields,
      int valueCount, short[] childsParentsDictMap, short childEndIndex)
  {
    this.dtoDictIndex = dtoDictIndex;
    this.dtoGroup = dtoGroup;
    this.dtoName = dtoName;
    this.packageName = packageName;
    // The arrays are kept, not copied, so a caller's later changes show through every getter.
    this.fields = fields;
    this.valueCount = valueCount;
    this.childsParentsDictMap = childsParentsDictMap;
    this.childEndIndex = childEndIndex;
  }

  public short getDtoDictIndex()
  {
    return dtoDictIndex;
  }

  public String getDtoName()
  {
    return dtoName;
  }

  public DTOFieldDef[] getFields()
  {
    return fields;
  }

  public int getValueCount()
  {
    return valueCount;
  }

  public short[] getChildsParentsDictMap()
  {
    return childsParentsDictMap;
  }

  public short getChildEndIndex()
  {
    return childEndIndex;
  }
}
