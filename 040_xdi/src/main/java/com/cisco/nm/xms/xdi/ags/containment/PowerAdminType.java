/*
 * Defines four power administration settings as singleton objects with codes 1 to 4, and lets
 * callers append more codes at run time. Lookups go by code through _ValueMap, by label through
 * the lazily built _LabelMap, and by position through _All. extendWith updates all three, using
 * the same repeat and conflict checks as the other enumeration classes in this package.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PowerAdminType extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * Codes start at 1, not 0, so a code is one more than its position: lookupIndex(0) gives on,
   * while lookupEnum(0) gives null.
   */
  public static final int on_Val = 1;
  public static final int off_Val = 2;
  public static final int inlineAuto_Val = 3;
  public static final int inlineOn_Val = 4;

  private PowerAdminType()
  {
  }

  private PowerAdminType(int value, String label, String descr)
  {
    super(PowerAdminType._ValueMap, value, label, descr);
  }

  // Appends entries; labels without an explicit value continue from the previous value.
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
  {
    if (PowerAdminType._LabelMap == null) {
      PowerAdminType._LabelMap = Base.constructLabelMap(PowerAdminType._All);
    }
    PowerAdminType[] tmp = new PowerAdminType[PowerAdminType._All.length + labels.length];
    System.arraycopy(PowerAdminType._All, 0, tmp, 0, PowerAdminType._All.length);
    int dst = _All.length;

    // Starts from inlineOn's code 4, so an extension label with no explicit value becomes code 5.
    int value = PowerAdminType._All[PowerAdminType._All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      PowerAdminType e = new PowerAdminType();
      e._value = value;
      e._label = label;
      e._index = PowerAdminType._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = PowerAdminType._ValueMap.get(new Integer(value));
      if (o != null) {
        // Re-adding an existing code under its own label is silently skipped. Reusing a code under
        // a different label throws.
        if (!(((PowerAdminType)o)._label.equals(label))) {
          throw new Exception("inconsistent enumeration extension " + 
            e.toAsn1String());
        }
      }
      else {
        if (PowerAdminType._LabelMap.get(label) != null) {
          throw new Exception("label of enumeration " + 
            e.toAsn1String() + " already defined");
        }
        PowerAdminType._ValueMap.put(new Integer(value), e);
        PowerAdminType._LabelMap.put(label, e);
        tmp[(dst++)] = e;
      }
    }
    PowerAdminType._All = new PowerAdminType[dst];
    System.arraycopy(tmp, 0, PowerAdminType._All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)PowerAdminType._ValueMap.get(new Integer(value)); } 
  protected Base lookup(String label) { return lookupEnum(label); } 
  public static PowerAdminType lookupEnum(String label) {
    if (PowerAdminType._LabelMap == null)
      PowerAdminType._LabelMap = Base.constructLabelMap(PowerAdminType._All);
    return (PowerAdminType)PowerAdminType._LabelMap.get(label);
  }

  public static PowerAdminType lookupEnum(int value) {
    return (PowerAdminType)PowerAdminType._ValueMap.get(new Integer(value)); } 
  /**
   * Code 0 has no entry, so it yields "PowerAdminType(0)" rather than null.
   */
  public static String lookupLabel(int value) {
    Object o = PowerAdminType._ValueMap.get(new Integer(value));
    return (o == null) ? 
      "PowerAdminType(" + value + ")" : 
      ((PowerAdminType)o)._label;
  }

  public static PowerAdminType lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if ((0 <= i) && (i < PowerAdminType._All.length)) {
        return PowerAdminType._All[i];
      }
    }
    return null;
  }

  public static PowerAdminType[] getAll() {
    return PowerAdminType._All; } 
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(PowerAdminType._All);
  }

  public static final PowerAdminType on = new PowerAdminType(on_Val, "on", "on"); 
  public static final PowerAdminType off = new PowerAdminType(off_Val, "off", "off"); 
  public static final PowerAdminType inlineAuto = new PowerAdminType(inlineAuto_Val, "inlineAuto", "inlineAuto"); 
  public static final PowerAdminType inlineOn = new PowerAdminType(inlineOn_Val, "inlineOn", "inlineOn");

  /**
   * Declared after the constants so it is filled with the built objects instead of nulls.
   */
  private static PowerAdminType[] _All = { on, off, inlineAuto, inlineOn };
}
