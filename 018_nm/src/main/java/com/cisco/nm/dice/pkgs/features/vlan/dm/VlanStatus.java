/*
 * Enumeration of VLAN statuses, active, suspend and active_unsupported, each with value, label and
 * description, found by value, label or position. _ValueMap is passed to the base constructor and
 * _LabelMap is built lazily from _All. Vlan uses these labels for state commands and emits one on
 * creation only for statuses other than active.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

public final class VlanStatus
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
  public static final int active_unsupported_Val = 3;

  private VlanStatus() {}

  private VlanStatus(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * New entries without a given value continue from the previous one: after active_unsupported
   * (value 3), labels {"x","y"} with values empty get 4 and 5. A reused value with another label,
   * or a new value with a known label, throws; a reused value with the same label is skipped.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs)
      throws Exception
  {

    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    VlanStatus[] tmp = new VlanStatus[_All.length + labels.length];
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

      VlanStatus e = new VlanStatus();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();

      if (i < descrs.length) {
        e._descr = descrs[i];
      }

      Object o = _ValueMap.get(new Integer(value));
      if (o != null) {
        if (!((VlanStatus) o)._label.equals(label)) {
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

    _All = new VlanStatus[dst];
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

  public static VlanStatus lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (VlanStatus) _LabelMap.get(label);
  }

  public static VlanStatus lookupEnum(int value)
  {
    return (VlanStatus) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null ? "VlanStatus" + '(' + value + ')'
        : ((VlanStatus) o)._label);
  }

  /**
   * Resolves a position in _All, as stored by VlanStatusColumn; null or out-of-range positions
   * give null.
   */
  public static VlanStatus lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static VlanStatus[] getAll()
  {
    return _All;
  }

  public static java.lang.String toAsn1Syntax()
  {
    return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
  }


  public static final VlanStatus active
      = new VlanStatus(active_Val, "active", "active");

  public static final VlanStatus suspend
      = new VlanStatus(suspend_Val, "suspend", "suspend");

  public static final VlanStatus active_unsupported
      = new VlanStatus(active_unsupported_Val, "active_unsupported", "active_unsupported");



  /**
   * Declared after the constants so static initialization fills it with them rather than nulls.
   */
  private static VlanStatus[] _All = {
VlanStatus.active,
VlanStatus.suspend,
VlanStatus.active_unsupported,
  };
}
