/*
 * Renders a query over DTO tables as a FROM clause with joins, followed by a WHERE clause.
 * Elements are created through the two create methods, and toString walks them in creation order.
 * A join element can only be created once its parent element exists, so every JOIN appears after
 * the table it links to. Each element's groups become one parenthesised block. The blocks of
 * different elements are joined with AND.
 */
package com.melvitro.dto.filter;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A query over the tables of DTO handles: each DTO's createFilterElement adds an element with its
 * set values as conditions. toString renders the tables, their joins and the conditions.
 */
public class Filter
{
  private final List<FilterElement> elements = new ArrayList<FilterElement>();

  public FilterElement createFetchResultAndRelation(DTOBaseHandle handle)
  {
    FilterElement element = new FilterElement(handle, null);
    elements.add(element);
    return element;
  }

  public FilterElement createFetchResultAndRelationJoin(FilterElement parent, DTOBaseHandle handle)
  {
    FilterElement element = new FilterElement(handle, parent);
    elements.add(element);
    return element;
  }

  public String toString()
  {
    StringBuilder from = new StringBuilder();
    StringBuilder where = new StringBuilder();
    for (FilterElement element : elements)
    {
      String table = element.getHandle().getTableName();
      // The first element opens FROM. Later elements without a parent are added after a comma, and
      // elements with a parent become a JOIN.
      if (from.length() == 0) from.append("FROM ").append(table);
      else if (element.getParent() == null) from.append(", ").append(table);
      else from.append(" JOIN ").append(table).append(joinCondition(element));
      StringBuilder groups = new StringBuilder();
      for (FilterGroup group : element.getGroups())
      {
        // A group's OR or AND links it to the group before it, so the flag of an element's first
        // group has no effect. For example, a(x = 1) followed by an OR group b(y = 2) renders
        // ((T.x = 1) OR (T.y = 2)).
        if (groups.length() > 0) groups.append(group.isOR() ? " OR " : " AND ");
        StringBuilder values = new StringBuilder();
        for (FilterValue value : group.getValues())
        {
          if (values.length() > 0) values.append(" AND ");
          values.append(table).append('.').append(column(element.getHandle(), value.getTag())).append(' ')
              .append(value.getOp()).append(' ').append(literal(value.getValue()));
        }
        groups.append('(').append(values).append(')');
      }
      // An element without groups still stays in FROM but adds nothing to WHERE.
      if (groups.length() == 0) continue;
      where.append(where.length() == 0 ? " WHERE " : " AND ").append('(').append(groups).append(')');
    }
    return from.toString() + where;
  }

  /** " ON child.foreign = parent.key" from the foreign key that links the two DTOs, or "". */
  private static String joinCondition(FilterElement element)
  {
    DTOBaseHandle child = element.getHandle();
    DTOBaseHandle parent = element.getParent().getHandle();
    String on = link(child, parent);
    // The foreign key may be on either side, so the child's keys are tried first and then the
    // parent's. If neither side links, the JOIN is rendered without ON.
    return on.isEmpty() ? link(parent, child) : on;
  }

  /** " ON from.foreign = to.key" when a field of from points at a key of to. */
  private static String link(DTOBaseHandle from, DTOBaseHandle to)
  {
    for (Object obj : from.getFields())
    {
      DTOFieldDef field = (DTOFieldDef) obj;
      String foreignKey = field.getForeignKey();
      // Only foreign keys whose text starts with the target DTO name and a dot can link, and
      // reference fields with an empty column are skipped.
      if (foreignKey == null || field.getFieldName().isEmpty() || !foreignKey.startsWith(to.getDtoName() + ".")) continue;
      for (Object keyObj : to.getFields())
      {
        DTOFieldDef key = (DTOFieldDef) keyObj;
        if (foreignKey.equals(to.getDtoName() + "." + key.getName()))
        {
          return " ON " + from.getTableName() + "." + field.getFieldName() + " = " + to.getTableName() + "."
              + key.getFieldName();
        }
      }
    }
    return "";
  }

  private static String column(DTOBaseHandle handle, int tag)
  {
    for (Object obj : handle.getFields())
    {
      DTOFieldDef field = (DTOFieldDef) obj;
      if (field.getIndex() == tag && !field.getFieldName().isEmpty()) return field.getFieldName();
    }
    // A tag with no column field renders as # and the tag, so tag 4 gives #4.
    return "#" + tag;
  }

  private static String literal(Object value)
  {
    if (value instanceof Date) value = new Timestamp(((Date) value).getTime());
    // Dates are quoted as the text of a Timestamp, and strings have their quotes doubled, so
    // O'Neil gives 'O''Neil'. Other values, null included, are written with String.valueOf.
    if (value instanceof String || value instanceof Date) return "'" + value.toString().replace("'", "''") + "'";
    return String.valueOf(value);
  }
}
