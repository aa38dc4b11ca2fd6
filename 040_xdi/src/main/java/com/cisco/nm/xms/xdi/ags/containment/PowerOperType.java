/*
 * Defines seven power operational states as singleton objects, coded 1 to 7, and supports
 * appending more at run time. Code, label and position lookups use _ValueMap, the lazily built
 * _LabelMap and _All, and extendWith keeps all three in step. Six of the seven predefined states
 * describe a powered-off condition with a cause; only on is a powered-on state.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PowerOperType extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * on has code 2, not the first code; offEnvOther holds code 1.
   */
  public static final int offEnvOther_Val = 1;
  public static final int on_Val = 2;
  public static final int offAdmin_Val = 3;
  public static final int offDenied_Val = 4;
  public static final int offEnvPower_Val = 5;
  public static final int offEnvTemp_Val = 6;
  public static final int offEnvFan_Val = 7;

  private PowerOperType()
  {
  }

  private PowerOperType(int value, String label, String descr)
  {
    super(PowerOperType._ValueMap, value, label, descr);
  }

  // Appends entries; labels without an explicit value continue from the previous value.
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
  {
    if (PowerOperType._LabelMap == null) {
      PowerOperType._LabelMap = Base.constructLabelMap(PowerOperType._All);
    }
    PowerOperType[] tmp = new PowerOperType[PowerOperType._All.length + labels.length];
    System.arraycopy(PowerOperType._All, 0, tmp, 0, PowerOperType._All.length);
    int dst = _All.length;

    // Starts from offEnvFan's code 7, so an unvalued extension label becomes 8, the next one 9,
    // and so on.
    int value = PowerOperType._All[PowerOperType._All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      PowerOperType e = new PowerOperType();
      e._value = value;
      e._label = label;
      e._index = PowerOperType._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = PowerOperType._ValueMap.get(new Integer(value));
      // A repeat of an existing code with the same label adds nothing. A different label for that
      // code throws before either map changes for that entry.
      if (o != null) {
        if (!(((PowerOperType)o)._label.equals(label))) {
          throw new Exception("inconsistent enumeration extension " + 
            e.toAsn1String());
        }
      }
      else {
        if (PowerOperType._LabelMap.get(label) != null) {
          throw new Exception("label of enumeration " + 
            e.toAsn1String() + " already defined");
        }
        PowerOperType._ValueMap.put(new Integer(value), e);
        PowerOperType._LabelMap.put(label, e);
        tmp[(dst++)] = e;
      }
    }
    PowerOperType._All = new PowerOperType[dst];
    System.arraycopy(tmp, 0, PowerOperType._All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)PowerOperType._ValueMap.get(new Integer(value)); } 
  protected Base lookup(String label) { return lookupEnum(label); } 
  public static PowerOperType lookupEnum(String label) {
    if (PowerOperType._LabelMap == null)
      PowerOperType._LabelMap = Base.constructLabelMap(PowerOperType._All);
    return (PowerOperType)PowerOperType._LabelMap.get(label);
  }

  public static PowerOperType lookupEnum(int value) {
    return (PowerOperType)PowerOperType._ValueMap.get(new Integer(value)); } 
  /**
   * Returns the label for a known code, for example "offAdmin" for 3, and "PowerOperType(n)" for
   * any unknown code n.
   */
  public static String lookupLabel(int value) {
    Object o = PowerOperType._ValueMap.get(new Integer(value));
    return (o == null) ? 
      "PowerOperType(" + value + ")" : 
      ((PowerOperType)o)._label;
  }

  /**
   * Positions start at 0 while codes start at 1, so lookupIndex(1) returns on, whose code is 2.
   */
  public static PowerOperType lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if ((0 <= i) && (i < PowerOperType._All.length)) {
        return PowerOperType._All[i];
      }
    }
    return null;
  }

  public static PowerOperType[] getAll() {
    return PowerOperType._All; } 
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(PowerOperType._All);
  }

  public static final PowerOperType offEnvOther = new PowerOperType(offEnvOther_Val, "offEnvOther", "FRU is powered off because of a problem not listed below."), on = new PowerOperType(on_Val, "on", "FRU is powered on"), offAdmin = new PowerOperType(offAdmin_Val, "offAdmin", "Administratively off"), offDenied = new PowerOperType(offDenied_Val, "offDenied", "FRU is powered off because available system power is insufficient."), offEnvPower = new PowerOperType(offEnvPower_Val, "offEnvPower", "FRU is powered off because of power problem in the FRU.  for example, the FRU's power translation (DC-DC converter) or distribution failed."), offEnvTemp = new PowerOperType(offEnvTemp_Val, "offEnvTemp", "FRU is powered off because of temperature problem."), offEnvFan = new PowerOperType(offEnvFan_Val, "offEnvFan", "FRU is powered off because of fan problems.");

  /**
   * Declared after the constants so its elements are the built objects. Its order fixes the
   * positions that lookupIndex uses.
   */
  private static PowerOperType[] _All = { offEnvOther, 
    on, 
    offAdmin, 
    offDenied, 
    offEnvPower, 
    offEnvTemp, 
    offEnvFan };
}
