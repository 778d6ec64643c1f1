/*
 * Builds INSERT, UPDATE and DELETE statements for one table from the DTOFieldDefs of the DTO. Each
 * statement is assembled in three steps: columns picks the fields, where adds the key conditions,
 * and bind fills the parameters in the same order. The walk over related DTOs is declared
 * abstract. Its callers pass the array of all handles together with a FastVecInt of ids parallel
 * to that array. Key checks go to the shared DtoKeyHolder instance, so they depend on which
 * primary and foreign keys have already been registered there.
 */
package com.melvitro.dto.base;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.db.DBConnect;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Writes the DTOs of one type to their table, and walks on to the related DTOs through the
 * handles of the other types.
 */
public abstract class DTOBaseHandle implements Serializable
{
  /**
   * Shared by all handles; fine() logs through it at FINE level.
   */
  private static final Logger logger = Logger.getLogger(DTOBaseHandle.class.getName());

  private final String dtoName;
  private final String tableName;
  /**
   * Each element is cast to DTOFieldDef by columns and by Filter, so nothing else may be stored
   * here.
   */
  private final Object[] fields;

  protected DtoBase dto;
  protected int[] pKIndexes;
  /** The ForeignHolders of this handle's DTO. */
  protected Vector vecForeign = new Vector();
  /** Guards vecForeign against the same ForeignHolder twice. */
  protected HashMap mapEquals = new HashMap();

  public DTOBaseHandle(String dtoName, String packageName, String tableName, String desc, int dtoDictIndex,
      Object[] fields, int[] pKIndexes)
  {
    this.dtoName = dtoName;
    this.tableName = tableName;
    this.fields = fields;
    this.pKIndexes = pKIndexes;
  }

  public String getDtoName()
  {
    return dtoName;
  }

  public String getTableName()
  {
    return tableName;
  }

  /** The DTOFieldDefs of the DTO; child and parent references have no column. */
  public Object[] getFields()
  {
    return fields;
  }

  protected void fine(String msg)
  {
    logger.fine(msg);
  }

  /** Whether every primary and foreign key of the DTO is set. */
  public boolean areKeysNotNull(Object[] values, String dtoName)
  {
    // With true, both the primary keys and the foreign keys registered for dtoName must be
    // non-null in values; a DTO name with no registered keys passes.
    return DtoKeyHolder.getInstance().areKeysNotNull(values, dtoName, true);
  }

  public boolean arePrimaryKeysNotNull(Object[] values, String dtoName)
  {
    return DtoKeyHolder.getInstance().areKeysNotNull(values, dtoName, false);
  }

  /** INSERT of every column. */
  public PreparedStatement createInsertSql(DBConnect dbconn, Object[] values, Object[] fields) throws SQLException
  {
    // Takes column fields in array order, and names and parameters follow that order. For example,
    // columns A and B plus a child reference give INSERT INTO T (A, B) VALUES (?, ?).
    List<DTOFieldDef> columns = columns(fields, null, false);
    StringBuilder names = new StringBuilder();
    StringBuilder params = new StringBuilder();
    for (DTOFieldDef column : columns)
    {
      if (names.length() > 0)
      {
        names.append(", ");
        params.append(", ");
      }
      names.append(column.getFieldName());
      params.append('?');
    }
    PreparedStatement sql = dbconn.prepareStatement(
        "INSERT INTO " + tableName + " (" + names + ") VALUES (" + params + ")");
    bind(sql, values, columns, 1);
    return sql;
  }

  /** UPDATE of the modified columns WHERE the primary key columns. */
  public PreparedStatement createUpdateSql(DBConnect dbconn, Object[] values, Object[] fields, byte[] modified)
      throws SQLException
  {
    // Only fields whose modified flag is non-zero are set, and a modified primary key column is
    // set too. The SQL is valid only when at least one column field is modified, since otherwise
    // the SET list is empty.
    List<DTOFieldDef> columns = columns(fields, modified, false);
    List<DTOFieldDef> keys = columns(fields, null, true);
    StringBuilder sets = new StringBuilder();
    for (DTOFieldDef column : columns)
    {
      if (sets.length() > 0) sets.append(", ");
      sets.append(column.getFieldName()).append(" = ?");
    }
    PreparedStatement sql = dbconn.prepareStatement("UPDATE " + tableName + " SET " + sets + where(keys));
    // The SET values are bound first, and their returned next index starts the key values. For
    // example, with modified B and key K, B goes to parameter 1 and K to parameter 2.
    bind(sql, values, keys, bind(sql, values, columns, 1));
    return sql;
  }

  /** DELETE WHERE the primary key columns. */
  public PreparedStatement createDeleteSql(DBConnect dbconn, Object[] values, Object[] fields) throws SQLException
  {
    List<DTOFieldDef> keys = columns(fields, null, true);
    PreparedStatement sql = dbconn.prepareStatement("DELETE FROM " + tableName + where(keys));
    bind(sql, values, keys, 1);
    return sql;
  }

  /** The fields with a column, only the modified ones when modified is given, or only the keys. */
  private static List<DTOFieldDef> columns(Object[] fields, byte[] modified, boolean keysOnly)
  {
    List<DTOFieldDef> columns = new ArrayList<DTOFieldDef>();
    for (Object obj : fields)
    {
      DTOFieldDef field = (DTOFieldDef) obj;
      if (field.getFieldName() == null || field.getFieldName().isEmpty()) continue;
      if (keysOnly && !field.isPrimaryKey()) continue;
      // modified is indexed by the field's value slot, not by its position in fields.
      if (modified != null && modified[field.getIndex()] == 0) continue;
      columns.add(field);
    }
    return columns;
  }

  private static String where(List<DTOFieldDef> keys)
  {
    StringBuilder where = new StringBuilder();
    for (DTOFieldDef key : keys)
    {
      where.append(where.length() == 0 ? " WHERE " : " AND ").append(key.getFieldName()).append(" = ?");
    }
    return where.toString();
  }

  /** Binds the values of the columns from parameter index first on; returns the next index. */
  private static int bind(PreparedStatement sql, Object[] values, List<DTOFieldDef> columns, int first)
      throws SQLException
  {
    int i = first;
    for (DTOFieldDef column : columns)
    {
      Object value = values[column.getIndex()];
      // java.util.Date values, java.sql.Date and Time included as subclasses, are bound as
      // Timestamp, a JDBC type that keeps both date and time of day; Timestamps pass unchanged.
      if (value instanceof java.util.Date && !(value instanceof Timestamp))
      {
        value = new Timestamp(((java.util.Date) value).getTime());
      }
      sql.setObject(i++, value);
    }
    return i;
  }

  public abstract DTOBaseHandle getNewHandle();

  public abstract DtoBase getNewDto() throws Exception;

  /**
   * dtoHandles holds the ids of the handles the call may still visit, and each id is the position
   * of that handle in baseHandles.
   */
  public abstract void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
      throws Exception;

  public abstract void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles,
      DTOBaseHandle[] baseHandles) throws Exception;

  public abstract void _insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles,
      HashMap map) throws Exception;

  public abstract void _insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles,
      DTOBaseHandle[] baseHandles, HashMap map) throws Exception;

  public abstract void updateWithPk(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles,
      DTOBaseHandle[] baseHandles) throws Exception;

  public abstract void deleteWithPk(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles,
      DTOBaseHandle[] baseHandles) throws Exception;
}
