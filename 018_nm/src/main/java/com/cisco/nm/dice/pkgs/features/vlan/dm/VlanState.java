/*
 * Two-entry enumeration, active and suspend, with value, label and description, found by value,
 * label or position. _ValueMap is passed to the base constructor; _LabelMap is built lazily from
 * _All. Vlan.setStatus maps an entry to VlanStatus by its label.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

public final class VlanState
    extends com.cisco.nm.util.enum_.DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must be initialized before the constants below, which pass it to the base constructor.
   */
  private static java.util.Map _ValueMap = new java.util.HashMap();
  private static java.util.Map _LabelMap = null;

  public static final int active_Val = 1;
  public static final int suspend_Val = 2;

  private VlanState() {}

  private VlanState(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * New entries without a given value continue from the previous one: after suspend (value 2),
   * labels {"x"} with values empty get 3. A reused value with another label, or a new value with a
   * known label, throws; a reused value with the same label is skipped.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs)
      throws Exception
  {

    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    VlanState[] tmp = new VlanState[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length - 1]._value;

    for (int i = 0; i < labels.length; i++) {

      String label = labels[i];

      if (i < values.length) {
        value = values[i];
      } else {
        value++;
      }

      VlanState e = new VlanState();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();

      if (i < descrs.length) {
        e._descr = descrs[i];
      }

      Object o = _ValueMap.get(new Integer(value));
      if (o != null) {
        if (!((VlanState) o)._label.equals(label)) {
          throw new Exception("inconsistent enumeration extension "
              + e.toAsn1String());
        }
      } else {
        if (_LabelMap.get(label) != null) {
          throw new Exception("label of enumeration "
              + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }

    _All = new VlanState[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected com.cisco.nm.util.enum_.Base lookup(int value)
  {
    return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
  }

  protected com.cisco.nm.util.enum_.Base lookup(String label)
  {
    return (com.cisco.nm.util.enum_.Base) (lookupEnum(label));
  }

  public static VlanState lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (VlanState) _LabelMap.get(label);
  }

  public static VlanState lookupEnum(int value)
  {
    return (VlanState) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null ? "VlanState" + '(' + value + ')'
        : ((VlanState) o)._label);
  }

  /**
   * Resolves a position in _All, as stored by VlanStateField; null or out-of-range positions give
   * null.
   */
  public static VlanState lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static VlanState[] getAll()
  {
    return _All;
  }

  public static java.lang.String toAsn1Syntax()
  {
    return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
  }


  public static final VlanState active
      = new VlanState(active_Val, "active", "Active");

  public static final VlanState suspend
      = new VlanState(suspend_Val, "suspend", "Suspend");



  /**
   * Declared after the constants so static initialization fills it with them rather than nulls.
   */
  private static VlanState[] _All = {
VlanState.active,
VlanState.suspend,
  };
}
