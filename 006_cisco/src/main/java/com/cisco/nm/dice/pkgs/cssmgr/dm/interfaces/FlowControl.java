/*
 * Holds a fixed set of flow control settings, enable 1 and disable 2, each with a label and a
 * description, and finds them by value, label or position. Position means the order in _All, which
 * lookupIndex uses. _ValueMap is given to each constructor call and answers value lookups, and
 * _LabelMap is created from _All on the first label lookup or extension. extendWith appends
 * entries at run time and installs a new _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FlowControl extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Initialized before enable and disable are constructed, since both pass it to the superclass;
   * moving it below them would pass null.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;


private FlowControl()
{
}


private FlowControl(int value, String label, String descr)
{
  super(_ValueMap, value, label, descr);
}

  public static final int enable_Val = 1;
  public static final int disable_Val = 2;


  public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
  {
    // Built here, before any checks, so that new labels are tested against, and stored in, the map
    // that lookupEnum(String) reads.
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(FlowControl._All);
    }

    FlowControl[] tmp =
      new FlowControl[FlowControl._All.length + labels.length];

    System.arraycopy(FlowControl._All, 0, tmp, 0, FlowControl._All.length);
    int dst = FlowControl._All.length;

    int value = FlowControl._All[(FlowControl._All.length - 1)]._value;
    int i = 0;
    while (i < labels.length) {
      String label = labels[i];

      // Given values are used as they stand; past the end of values, each label takes one more
      // than the last, so values {4} with three labels gives 4, 5 and 6.
      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      FlowControl e = new FlowControl();
      e._value = value;
      e._label = label;
      e._index = FlowControl._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = FlowControl._ValueMap.get(new Integer(value));

      if (o != null)
      {
        // Re-adding an existing value with its own label does nothing; a conflicting label throws
        // before anything for it is stored.
        if (!((FlowControl)o)._label.equals(label))
          throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());

      }
      else
      {
        if (_LabelMap.get(label) != null) {
          throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
        }

        _LabelMap.put(label, e);
        FlowControl._ValueMap.put(new Integer(value), e);
        tmp[(dst++)] = e;
      }
      i++;
    }

    FlowControl._All = new FlowControl[dst];
    System.arraycopy(tmp, 0, FlowControl._All, 0, dst);
  }

  protected Base lookup(int value)
  {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static FlowControl lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(FlowControl._All);
    }
    return (FlowControl)_LabelMap.get(label);
  }

  public static FlowControl lookupEnum(int value)
  {
    return (FlowControl)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    if (o == null) {
      return "FlowControl(" + value + ")";
    }
    return ((FlowControl)o)._label;
  }

  public static FlowControl lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      if ((0 <= i) && (i < _All.length)) {
        return _All[i];
      }
    }
    return null;
  }

  public static FlowControl[] getAll()
  {
    // Returns _All itself, not a copy; extendWith replaces the field, so an array fetched earlier
    // keeps its old length.
    return _All;
  }
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final FlowControl enable = new FlowControl(1, "enable", "Enable");
  public static final FlowControl disable = new FlowControl(2, "disable", "Disable");

  // must follow the constants so they are initialized first
  private static FlowControl[] _All = {enable, disable};
}
