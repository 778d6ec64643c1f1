package com.melvitro.dto.base;

import com.melvitro.cldto.base.shared.DTOFieldDef;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of the primary and foreign keys of every DTO type, filled by the handles.
 */
public class DtoKeyHolder
{
  private static final DtoKeyHolder instance = new DtoKeyHolder();

  /** DTO name to its primary key fields, by field name. */
  private final Map<String, Map<String, DTOFieldDef>> mapPrimary = new HashMap<String, Map<String, DTOFieldDef>>();
  /** DTO name to its foreign key fields, by field name. */
  private final Map<String, Map<String, DTOFieldDef>> mapForeign = new HashMap<String, Map<String, DTOFieldDef>>();
  /** "Dto.Field" of a primary key to the foreign keys ("Dto.Field") that point at it. */
  private final Map<String, Map<String, DTOFieldDef>> mapParentForeign = new HashMap<String, Map<String, DTOFieldDef>>();

  public static DtoKeyHolder getInstance()
  {
    return instance;
  }

  public synchronized void addPrimary(String dtoName, DTOFieldDef field)
  {
    // The same field name again replaces the earlier entry but keeps its place in the
    // LinkedHashMap.
    fields(mapPrimary, dtoName).put(field.getName(), field);
    String key = dtoName + "." + field.getName();
    // Built only once per primary key, because later foreign keys join this map through
    // addForeign.
    if (mapParentForeign.containsKey(key)) return;
    Map<String, DTOFieldDef> foreigns = new LinkedHashMap<String, DTOFieldDef>();
    // Collects the foreign keys registered before this primary key, so the order in which the two
    // are registered does not matter.
    for (Map.Entry<String, Map<String, DTOFieldDef>> e : mapForeign.entrySet())
    {
      for (DTOFieldDef foreign : e.getValue().values())
      {
        // The "Dto.Field" text must match exactly, case included.
        if (key.equals(foreign.getForeignKey())) foreigns.put(e.getKey() + "." + foreign.getName(), foreign);
      }
    }
    mapParentForeign.put(key, foreigns);
  }

  public synchronized void addForeign(String dtoName, DTOFieldDef field)
  {
    fields(mapForeign, dtoName).put(field.getName(), field);
    // Null until the target primary key is registered. addPrimary then picks this field up from
    // mapForeign.
    Map<String, DTOFieldDef> foreigns = mapParentForeign.get(field.getForeignKey());
    if (foreigns != null) foreigns.put(dtoName + "." + field.getName(), field);
  }

  /**
   * The foreign keys that point at the primary key "Dto.Field", or null while that primary key is
   * not registered.
   */
  public synchronized Map<String, DTOFieldDef> getMapParentForeign(String primaryKey)
  {
    return mapParentForeign.get(primaryKey);
  }

  /**
   * Whether the values hold every registered primary key of the DTO, and with withForeign every
   * foreign key too.
   */
  public synchronized boolean areKeysNotNull(Object[] values, String dtoName, boolean withForeign)
  {
    if (!allSet(values, mapPrimary.get(dtoName))) return false;
    return !withForeign || allSet(values, mapForeign.get(dtoName));
  }

  private static boolean allSet(Object[] values, Map<String, DTOFieldDef> keys)
  {
    // A DTO type with no keys registered counts as complete.
    if (keys == null) return true;
    for (DTOFieldDef key : keys.values())
    {
      // Only null counts as unset.
      if (values[key.getIndex()] == null) return false;
    }
    return true;
  }

  private static Map<String, DTOFieldDef> fields(Map<String, Map<String, DTOFieldDef>> map, String dtoName)
  {
    Map<String, DTOFieldDef> fields = map.get(dtoName);
    if (fields == null)
    {
      fields = new LinkedHashMap<String, DTOFieldDef>();
      map.put(dtoName, fields);
    }
    return fields;
  }
}
