package com.melvitro.dto.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined with AND; the group itself joins the element's earlier groups with AND or OR.
 */
public class FilterGroup
{
  private final boolean isOR;
  private final List<FilterValue> values = new ArrayList<FilterValue>();

  FilterGroup(boolean isOR, FilterValue first)
  {
    this.isOR = isOR;
    // A group never starts empty, so Filter always renders a bracket with at least one condition.
    values.add(first);
  }

  public void setANDValue(FilterValue value)
  {
    values.add(value);
  }

  boolean isOR()
  {
    return isOR;
  }

  List<FilterValue> getValues()
  {
    return values;
  }
}
