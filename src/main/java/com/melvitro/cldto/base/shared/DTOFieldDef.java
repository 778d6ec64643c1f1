/*
 * Holds the fixed description of one DTO field. A DTO field may be a table column or a reference
 * to a child or parent. The SQL builders in DTOBaseHandle and Filter read four of its values: the
 * name, the column name, the value slot and the key role. All values are final and set once by the
 * constructor, so one instance can be shared by every DTO of its type.
 */
package com.melvitro.cldto.base.shared;

import java.io.Serializable;

/**
 * Describes one field of a DTO: its value slot, its table column and its key role. References to
 * children and parents have an empty fieldName and no column.
 */
public class DTOFieldDef implements Serializable
{
  private final String name;
  /**
   * The table column; references have an empty value, and the SQL builders skip such fields.
   */
  private final String fieldName;
  private final String type_name;
  private final String type;
  private final int size;
  /**
   * The slot of this field in a DTO's values and modified arrays, so the same number indexes both.
   */
  private final int index;
  private final String helpText;
  private final String valueList;
  private final boolean isPrimaryKey;
  /**
   * Written as "DtoName.fieldName" of the primary key it points at; DtoKeyHolder and Filter.link
   * match this exact text against a DTO name and a field name.
   */
  private final String foreignKey;
  private final String desc;
  private final String dbDesc;
  private final boolean autoIncr;
  private final int fieldDictIndex;
  private final String tableName;
  private final int maxTableFields;
  private final int fieldGroupIndex;
  private final int guiType;
  private final DTOFieldDef explodeElement;

  public DTOFieldDef(String name, String fieldName, String type_name, String type, int size, int index,
      String helpText, String valueList, boolean isPrimaryKey, String foreignKey, String desc, String dbDesc,
      boolean autoIncr, int fieldDictIndex, String tableName, int maxTableFields, int fieldGroupIndex,
      int guiType, DTOFieldDef explodeElement)
  {
    this.name = name;
    this.fieldName = fieldName;
    this.type_name = type_name;
    this.type = type;
    this.size = size;
    this.index = index;
    this.helpText = helpText;
    this.valueList = valueList;
    this.isPrimaryKey = isPrimaryKey;
    this.foreignKey = foreignKey;
    this.desc = desc;
    this.dbDesc = dbDesc;
    this.autoIncr = autoIncr;
    this.fieldDictIndex = fieldDictIndex;
    this.tableName = tableName;
    this.maxTableFields = maxTableFields;
    this.fieldGroupIndex = fieldGroupIndex;
    this.guiType = guiType;
    this.explodeElement = explodeElement;
  }

  public String getName()
  {
    return name;
  }

  public String getFieldName()
  {
    return fieldName;
  }

  public int getIndex()
  {
    return index;
  }

  public boolean isPrimaryKey()
  {
    return isPrimaryKey;
  }

  public String getForeignKey()
  {
    return foreignKey;
  }
}
