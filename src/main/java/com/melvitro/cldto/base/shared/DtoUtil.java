package com.melvitro.cldto.base.shared;

/**
 * Conversions of the boolean fields that are stored as Boolean but come in as 0/1 or true/false.
 */
public class DtoUtil
{
  /** 1, "1" and TRUE are true; everything else, null included, is false. */
  public static boolean toBoolean01(Object obj)
  {
    if (obj instanceof Boolean) return ((Boolean) obj).booleanValue();
    // Any Number is cut to int first, so 1.5 counts as true while 2 and 0.9 count as false.
    if (obj instanceof Number) return ((Number) obj).intValue() == 1;
    // Strings are trimmed, so " 1 " is true. The text "true" is false here, unlike in
    // getBigBooleanTrueFalse.
    return obj != null && "1".equals(obj.toString().trim());
  }

  public static int getIntBoolean01(Object obj)
  {
    return toBoolean01(obj) ? 1 : 0;
  }

  public static Boolean getBigBoolean01(Object obj)
  {
    // Keeps null apart from false, which getIntBoolean01 cannot do.
    if (obj == null) return null;
    return Boolean.valueOf(toBoolean01(obj));
  }

  public static Boolean getBigBoolean(boolean bool)
  {
    return Boolean.valueOf(bool);
  }

  public static Boolean getBigBoolean(int bool)
  {
    return Boolean.valueOf(bool == 1);
  }

  /** "true"/"false" in any case, or a Boolean. */
  public static Boolean getBigBooleanTrueFalse(Object obj)
  {
    if (obj == null) return null;
    if (obj instanceof Boolean) return (Boolean) obj;
    return Boolean.valueOf(obj.toString().trim().equalsIgnoreCase("true"));
  }
}
