package com.melvitro.dto.filter;

/**
 * One condition: the field with index tag, compared by op with value.
 */
public class FilterValue
{
  private final int tag;
  /**
   * Goes into the SQL text as given, between column and literal, for example "=", "<>" or "LIKE".
   */
  private final String op;
  private final Object value;

  public FilterValue(int tag, String op, Object value)
  {
    this.tag = tag;
    this.op = op;
    this.value = value;
  }

  int getTag()
  {
    return tag;
  }

  String getOp()
  {
    return op;
  }

  Object getValue()
  {
    return value;
  }
}
