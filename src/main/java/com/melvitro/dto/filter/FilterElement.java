/*
 * Collects the ordered condition groups for one handle's table, along with the optional parent
 * element that Filter turns into a JOIN. The constructor is package-private, so elements come only
 * from Filter's create methods. The order in which groups are created is the order in which they
 * are rendered.
 */
package com.melvitro.dto.filter;

import com.melvitro.dto.base.DTOBaseHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditions on one handle's table, joined to a parent element's table or standing alone.
 */
public class FilterElement
{
  private final DTOBaseHandle handle;
  private final FilterElement parent;
  private final List<FilterGroup> groups = new ArrayList<FilterGroup>();

  FilterElement(DTOBaseHandle handle, FilterElement parent)
  {
    this.handle = handle;
    this.parent = parent;
  }

  public FilterGroup createORFilterGroup(FilterValue value)
  {
    // The group's first condition is passed in, so a group never starts empty.
    FilterGroup group = new FilterGroup(true, value);
    groups.add(group);
    return group;
  }

  public FilterGroup createANDFilterGroup(FilterValue value)
  {
    FilterGroup group = new FilterGroup(false, value);
    groups.add(group);
    return group;
  }

  DTOBaseHandle getHandle()
  {
    return handle;
  }

  FilterElement getParent()
  {
    return parent;
  }

  List<FilterGroup> getGroups()
  {
    return groups;
  }
}
