/*
 * Defines a closed set of twelve month values, January through December, with int codes 0 to 11,
 * as enum objects that register themselves by value in a shared map. Callers find entries by code,
 * by label or by position in the `_All` array, and `extendWith` can add entries at run time.
 * Static fields rely on declaration order: `_ValueMap` exists before the month constants are
 * built, and `_All` is filled after them. The label map is built lazily from `_All` on the first
 * label lookup or extension, and extensions then keep both maps and `_All` in step.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

public final class MonthOfYear extends com.cisco.nm.util.enum_.DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Created at declaration because static initializers run in textual order, so the map exists
   * before the month constants below pass it to the superclass constructor.
   */
  private static java.util.Map _ValueMap = new java.util.HashMap();
  /**
   * Stays null until `lookupEnum(String)` or `extendWith` builds it from `_All`.
   */
  private static java.util.Map _LabelMap = null;

  public static final int January_Val = 0;
  public static final int February_Val = 1;
  public static final int March_Val = 2;
  public static final int April_Val = 3;
  public static final int May_Val = 4;
  public static final int June_Val = 5;
  public static final int July_Val = 6;
  public static final int August_Val = 7;
  public static final int September_Val = 8;
  public static final int October_Val = 9;
  public static final int November_Val = 10;
  public static final int December_Val = 11;

  /**
   * Used by `extendWith`, which sets `_value`, `_label`, `_index` and `_descr` directly and puts
   * the entry into the maps itself.
   */
  private MonthOfYear() {}
  private MonthOfYear(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }
  /**
   * Appends one entry per label; values and descriptions are matched by position. When `values` is
   * shorter than `labels`, the missing values count up from the previous one: with `_All` ending
   * at December (11), `values` {20} and labels {"X","Y"} give X=20 and Y=21, and an empty `values`
   * gives 12 and 13.
   */
  public static void extendWith(
    int[] values,
    String[] labels,
    String[] descrs) throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    // Sized for every label being new; entries that are skipped leave unused slots, which the copy
    // at the end trims off.
    MonthOfYear[] tmp = new MonthOfYear[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Seeds the counter with the last existing value so that labels without a given value continue
    // the sequence.
    int value = _All[_All.length - 1]._value;
    MonthOfYear e;
    for (int i = 0; i < labels.length; i++)
    {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;
      e = new MonthOfYear();
      e._value = value;
      e._label = label;
      // The index is the number of values registered so far.
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      // A value that is already registered with the same label is skipped without error; with a
      // different label it throws.
      Object o = _ValueMap.get(new Integer(value));
      if (o != null)
      {
        if (!(((MonthOfYear)o)._label).equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else
      {
        // On this throw, entries added earlier in the same call stay in both maps, but `_All` is
        // not replaced.
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // `_All` becomes a new array, so callers that kept the old array from `getAll` do not see the
    // added entries.
    _All = new MonthOfYear[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }
  
  protected com.cisco.nm.util.enum_.Base lookup(int value)
  {
    return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
  }
  
  protected com.cisco.nm.util.enum_.Base lookup(String label)
  {
    return lookupEnum(label);
  }
  public static MonthOfYear lookupEnum(String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (MonthOfYear)_LabelMap.get(label);
  }
  /**
   * Returns null for a code that has no entry.
   */
  public static MonthOfYear lookupEnum(int value)
  {
    return (MonthOfYear)_ValueMap.get(new Integer(value));
  }
  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown code gives a synthetic label such as "MonthOfYear(12)" instead of null.
    return o == null ? ("MonthOfYear(" + value + ")") : (((MonthOfYear)o)._label);
  }
  /**
   * Maps a position in `_All` back to its entry; a null or out-of-range index gives null.
   */
  public static MonthOfYear lookupIndex(Integer index)
  {
    if (index != null)
    {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  public static MonthOfYear[] getAll()
  {
    return _All;
  }

  public static String toAsn1Syntax()
  {
    return toAsn1Syntax(_All);
  }
  

  public static final MonthOfYear January = new MonthOfYear(January_Val, "January", "January");
  public static final MonthOfYear February = new MonthOfYear(February_Val, "February", "February");
  public static final MonthOfYear March = new MonthOfYear(March_Val, "March", "March");
  public static final MonthOfYear April = new MonthOfYear(April_Val, "April", "April");
  public static final MonthOfYear May = new MonthOfYear(May_Val, "May", "May");
  public static final MonthOfYear June = new MonthOfYear(June_Val, "June", "June");
  public static final MonthOfYear July = new MonthOfYear(July_Val, "July", "July");
  public static final MonthOfYear August = new MonthOfYear(August_Val, "August", "August");
  public static final MonthOfYear September = new MonthOfYear(September_Val, "September", "September");
  public static final MonthOfYear October = new MonthOfYear(October_Val, "October", "October");
  public static final MonthOfYear November = new MonthOfYear(November_Val, "November", "November");
  public static final MonthOfYear December = new MonthOfYear(December_Val, "December", "December");
  /**
   * Declared after the constants so that the initializer sees them already built.
   */
  private static MonthOfYear[] _All = {
    January,
    February,
    March,
    April,
    May,
    June,
    July,
    August,
    September,
    October,
    November,
    December
  };
}
