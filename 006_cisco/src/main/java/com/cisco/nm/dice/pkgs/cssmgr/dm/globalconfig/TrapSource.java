/*
 * Holds a fixed set of trap source values, egressPort 0, management 1 and specified 2, each with a
 * label and a description, and finds them by value, label or position. _All fixes the order that
 * lookupIndex uses. _ValueMap is handed to each constructor call and serves lookups by value,
 * while _LabelMap is built from _All only when first needed. extendWith can add entries at run
 * time, registering them in both maps and swapping in a longer _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class TrapSource extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Declared above the constants so it is already a HashMap when their constructors hand it to the
   * superclass; declared after them, it would still be null at that point.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;


private TrapSource()
{
}


private TrapSource(int value, String label, String descr)
{
  super(_ValueMap, value, label, descr);
}

  public static final int egressPort_Val = 0;
  public static final int management_Val = 1;
  public static final int specified_Val = 2;


  public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(TrapSource._All);
    }

    TrapSource[] tmp =
      new TrapSource[TrapSource._All.length + labels.length];

    System.arraycopy(TrapSource._All, 0, tmp, 0, TrapSource._All.length);
    int dst = TrapSource._All.length;

    // Values missing from values count up from the last entry of _All: if that value is 2, values
    // is empty and labels is {"a","b"}, the new entries get 3 and 4.
    int value = TrapSource._All[(TrapSource._All.length - 1)]._value;
    int i = 0;
    while (i < labels.length) {
      String label = labels[i];

      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      TrapSource e = new TrapSource();
      e._value = value;
      e._label = label;
      e._index = TrapSource._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = TrapSource._ValueMap.get(new Integer(value));

      // A value already present with the same label is skipped silently and not copied into tmp; a
      // different label throws.
      if (o != null)
      {
        if (!((TrapSource)o)._label.equals(label))
          throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());

      }
      else
      {
        if (_LabelMap.get(label) != null) {
          throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
        }

        _LabelMap.put(label, e);
        TrapSource._ValueMap.put(new Integer(value), e);
        tmp[(dst++)] = e;
      }
      i++;
    }

    // Only replaced after the loop, so when an exception is thrown _All keeps its old contents;
    // the copy also drops the unused slots of tmp.
    TrapSource._All = new TrapSource[dst];
    System.arraycopy(tmp, 0, TrapSource._All, 0, dst);
  }

  protected Base lookup(int value)
  {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static TrapSource lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(TrapSource._All);
    }
    return (TrapSource)_LabelMap.get(label);
  }

  public static TrapSource lookupEnum(int value)
  {
    return (TrapSource)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    if (o == null) {
      return "TrapSource(" + value + ")";
    }
    return ((TrapSource)o)._label;
  }

  public static TrapSource lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      if ((0 <= i) && (i < _All.length)) {
        return _All[i];
      }
    }
    return null;
  }

  public static TrapSource[] getAll()
  {
    return _All;
  }
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final TrapSource egressPort = new TrapSource(0, "egressPort", "Egress Port");
  public static final TrapSource management = new TrapSource(1, "management", "Management");
  public static final TrapSource specified = new TrapSource(2, "specified", "Specified");

  // must follow the constants so they are initialized first
  private static TrapSource[] _All = {egressPort, management, specified};
}
