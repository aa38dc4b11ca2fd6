/*
 * Holds a fixed set of administrative states, Enable with value 1 and Disable with value 2,
 * described as "Up" and "Down", and finds them by value, label or position. _All gives the order
 * used by lookupIndex. _ValueMap is passed to every constructor call and answers value lookups,
 * and _LabelMap is derived from _All on first use. extendWith may append entries later, adding
 * them to both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class AdminStatus extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Must be initialized before Enable and Disable pass it to the superclass, which its place above
   * them ensures.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;


private AdminStatus()
{
}


private AdminStatus(int value, String label, String descr)
{
  super(_ValueMap, value, label, descr);
}

  public static final int Enable_Val = 1;
  public static final int Disable_Val = 2;


  public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(AdminStatus._All);
    }

    AdminStatus[] tmp =
      new AdminStatus[AdminStatus._All.length + labels.length];

    System.arraycopy(AdminStatus._All, 0, tmp, 0, AdminStatus._All.length);
    int dst = AdminStatus._All.length;

    // Without an explicit value each label takes the previous value plus one: starting from 2,
    // values {5} and labels {"a","b"} give 5, then 6.
    int value = AdminStatus._All[(AdminStatus._All.length - 1)]._value;
    int i = 0;
    while (i < labels.length) {
      String label = labels[i];

      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      AdminStatus e = new AdminStatus();
      e._value = value;
      e._label = label;
      e._index = AdminStatus._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = AdminStatus._ValueMap.get(new Integer(value));

      if (o != null)
      {
        if (!((AdminStatus)o)._label.equals(label))
          throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());

      }
      else
      {
        // A new value carrying a label that is already mapped throws, keeping labels unique across
        // values.
        if (_LabelMap.get(label) != null) {
          throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
        }

        _LabelMap.put(label, e);
        AdminStatus._ValueMap.put(new Integer(value), e);
        tmp[(dst++)] = e;
      }
      i++;
    }

    AdminStatus._All = new AdminStatus[dst];
    System.arraycopy(tmp, 0, AdminStatus._All, 0, dst);
  }

  protected Base lookup(int value)
  {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static AdminStatus lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(AdminStatus._All);
    }
    return (AdminStatus)_LabelMap.get(label);
  }

  public static AdminStatus lookupEnum(int value)
  {
    return (AdminStatus)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    if (o == null) {
      // Unknown values give text instead of null, e.g. 0 yields "AdminStatus(0)".
      return "AdminStatus(" + value + ")";
    }
    return ((AdminStatus)o)._label;
  }

  public static AdminStatus lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      // The index is a position in _All, not a value: 0 returns Enable, whose value is 1, and 2
      // returns null.
      if ((0 <= i) && (i < _All.length)) {
        return _All[i];
      }
    }
    return null;
  }

  public static AdminStatus[] getAll()
  {
    return _All;
  }
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final AdminStatus Enable = new AdminStatus(1, "Enable", "Up");
  public static final AdminStatus Disable = new AdminStatus(2, "Disable", "Down");

  // must follow the constants so they are initialized first
  private static AdminStatus[] _All = {Enable, Disable};
}
