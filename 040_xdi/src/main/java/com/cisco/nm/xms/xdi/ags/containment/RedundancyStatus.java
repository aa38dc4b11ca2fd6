/*
 * Defines five redundancy states as singleton objects, coded 0 to 4, whose labels and descriptions
 * are the same capitalized words. Lookups use _ValueMap by code, _LabelMap by label (built from
 * _All on first need), and _All by position. extendWith appends new codes to all three, skipping
 * exact repeats and throwing on a clash of code or label.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RedundancyStatus extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * Codes run 0 through 4 with no gaps and match the positions in _All, so lookupIndex(2) and
   * lookupEnum(2) both return FullyRedundant.
   */
  public static final int Unknown_Val = 0;
  public static final int Other_Val = 1;
  public static final int FullyRedundant_Val = 2;
  public static final int DegradedRedundancy_Val = 3;
  public static final int RedundancyLost_Val = 4;

  private RedundancyStatus()
  {
  }

  private RedundancyStatus(int value, String label, String descr)
  {
    super(RedundancyStatus._ValueMap, value, label, descr);
  }

  // Appends entries; labels without an explicit value continue from the previous value.
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
  {
    if (RedundancyStatus._LabelMap == null) {
      RedundancyStatus._LabelMap = Base.constructLabelMap(RedundancyStatus._All);
    }
    RedundancyStatus[] tmp = new RedundancyStatus[RedundancyStatus._All.length + labels.length];
    System.arraycopy(RedundancyStatus._All, 0, tmp, 0, RedundancyStatus._All.length);
    int dst = _All.length;

    // Starts from RedundancyLost's code 4, so the first extension label without an explicit value
    // gets code 5.
    int value = RedundancyStatus._All[RedundancyStatus._All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      RedundancyStatus e = new RedundancyStatus();
      e._value = value;
      e._label = label;
      e._index = RedundancyStatus._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = RedundancyStatus._ValueMap.get(new Integer(value));
      if (o != null) {
        // The same code under the same label is treated as already present and skipped. Under any
        // other label it throws.
        if (!(((RedundancyStatus)o)._label.equals(label))) {
          throw new Exception("inconsistent enumeration extension " + 
            e.toAsn1String());
        }
      }
      else {
        // A new code may not reuse a label that is already mapped.
        if (RedundancyStatus._LabelMap.get(label) != null) {
          throw new Exception("label of enumeration " + 
            e.toAsn1String() + " already defined");
        }
        RedundancyStatus._ValueMap.put(new Integer(value), e);
        RedundancyStatus._LabelMap.put(label, e);
        tmp[(dst++)] = e;
      }
    }
    // Replaces _All with a trimmed copy, so toAsn1Syntax and lookupIndex include the new entries
    // afterwards.
    RedundancyStatus._All = new RedundancyStatus[dst];
    System.arraycopy(tmp, 0, RedundancyStatus._All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)RedundancyStatus._ValueMap.get(new Integer(value)); } 
  protected Base lookup(String label) { return lookupEnum(label); } 
  /**
   * The first call builds _LabelMap from _All. Afterwards extendWith adds to that map directly.
   */
  public static RedundancyStatus lookupEnum(String label) {
    if (RedundancyStatus._LabelMap == null)
      RedundancyStatus._LabelMap = Base.constructLabelMap(RedundancyStatus._All);
    return (RedundancyStatus)RedundancyStatus._LabelMap.get(label);
  }

  public static RedundancyStatus lookupEnum(int value) {
    return (RedundancyStatus)RedundancyStatus._ValueMap.get(new Integer(value)); } 
  /**
   * An unknown code such as 7 yields "RedundancyStatus(7)" instead of null.
   */
  public static String lookupLabel(int value) {
    Object o = RedundancyStatus._ValueMap.get(new Integer(value));
    return (o == null) ? 
      "RedundancyStatus(" + value + ")" : 
      ((RedundancyStatus)o)._label;
  }

  public static RedundancyStatus lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if ((0 <= i) && (i < RedundancyStatus._All.length)) {
        return RedundancyStatus._All[i];
      }
    }
    return null;
  }

  public static RedundancyStatus[] getAll() {
    return RedundancyStatus._All; } 
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(RedundancyStatus._All);
  }

  public static final RedundancyStatus Unknown = new RedundancyStatus(Unknown_Val, "Unknown", "Unknown"); 
  public static final RedundancyStatus Other = new RedundancyStatus(Other_Val, "Other", "Other"); 
  public static final RedundancyStatus FullyRedundant = new RedundancyStatus(FullyRedundant_Val, "FullyRedundant", "FullyRedundant"); 
  public static final RedundancyStatus DegradedRedundancy = new RedundancyStatus(DegradedRedundancy_Val, "DegradedRedundancy", "DegradedRedundancy"); 
  public static final RedundancyStatus RedundancyLost = new RedundancyStatus(RedundancyLost_Val, "RedundancyLost", "RedundancyLost");

  /**
   * Must follow the constant declarations so it collects built objects rather than nulls.
   */
  private static RedundancyStatus[] _All = { Unknown, 
    Other, 
    FullyRedundant, 
    DegradedRedundancy, 
    RedundancyLost };
}
