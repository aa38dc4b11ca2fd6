/*
 * Holds a fixed set of duplex modes, full 1, half 2 and auto 3, with labels and descriptions, and
 * finds them by value, label or position. The constants are listed in _All, which lookupIndex
 * reads by position. _ValueMap goes to each constructor call and serves lookups by value, and
 * _LabelMap is filled from _All the first time a label is needed. extendWith lets callers grow the
 * set at run time.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Duplex extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Sits above the constants because their constructors read it, and Java runs static initializers
   * in textual order.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;


private Duplex()
{
}


private Duplex(int value, String label, String descr)
{
  super(_ValueMap, value, label, descr);
}

  public static final int full_Val = 1;
  public static final int half_Val = 2;
  public static final int auto_Val = 3;


  public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(Duplex._All);
    }

    // Sized as if every label were new; duplicates that are skipped leave slots that the final
    // copy trims away.
    Duplex[] tmp =
      new Duplex[Duplex._All.length + labels.length];

    System.arraycopy(Duplex._All, 0, tmp, 0, Duplex._All.length);
    int dst = Duplex._All.length;

    // Starts from the last value in _All, e.g. 3 when that entry is auto, so with empty values a
    // single label "x" gets 4.
    int value = Duplex._All[(Duplex._All.length - 1)]._value;
    int i = 0;
    while (i < labels.length) {
      String label = labels[i];

      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      Duplex e = new Duplex();
      e._value = value;
      e._label = label;
      // Taken from the map size before the duplicate check, so with three entries mapped the new
      // entry gets index 3.
      e._index = Duplex._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = Duplex._ValueMap.get(new Integer(value));

      if (o != null)
      {
        if (!((Duplex)o)._label.equals(label))
          throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());

      }
      else
      {
        if (_LabelMap.get(label) != null) {
          throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
        }

        _LabelMap.put(label, e);
        Duplex._ValueMap.put(new Integer(value), e);
        tmp[(dst++)] = e;
      }
      i++;
    }

    Duplex._All = new Duplex[dst];
    System.arraycopy(tmp, 0, Duplex._All, 0, dst);
  }

  protected Base lookup(int value)
  {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static Duplex lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(Duplex._All);
    }
    return (Duplex)_LabelMap.get(label);
  }

  public static Duplex lookupEnum(int value)
  {
    return (Duplex)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    if (o == null) {
      // An unknown value such as 9 produces "Duplex(9)" rather than null.
      return "Duplex(" + value + ")";
    }
    return ((Duplex)o)._label;
  }

  public static Duplex lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      if ((0 <= i) && (i < _All.length)) {
        return _All[i];
      }
    }
    return null;
  }

  public static Duplex[] getAll()
  {
    return _All;
  }
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final Duplex full = new Duplex(1, "full", "Full");
  public static final Duplex half = new Duplex(2, "half", "Half");
  public static final Duplex auto = new Duplex(3, "auto", "Auto");

  // must follow the constants so they are initialized first
  private static Duplex[] _All = {full, half, auto};
}
