/*
 * Defines the permission values PERMIT and DENY, each with an int value, a label and a
 * description, on top of DescrBase. Values are found by int through _ValueMap, by label through
 * _LabelMap, which is built from _All on first need, or by position in _All. extendWith adds
 * entries at run time: it updates both maps and swaps in a longer _All, which getAll and
 * lookupIndex return from then on.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/****************************************************************************************
* enum RolePermission
***************************************************************************************/
public final class RolePermission
extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  private RolePermission()
  {
  }

  private RolePermission(
    int      value,
    String   label,
    String   descr
  )
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Declared above the constants, so textual static-initialization order creates it before their
   * constructors hand it to DescrBase.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * A label without a matching entry in values takes the previous value plus one. With the last
   * existing value 1, empty values and labels {"X","Y"} give X=2 and Y=3. A value already present
   * with the same label is skipped. A differing label, or a new value whose label is taken, throws
   * before _All is replaced.
   */
  public static void extendWith(
    int[]    values,
    String[] labels,
    String[] descrs
  )
    throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    RolePermission[] tmp = new RolePermission[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++)
    {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value ++;
      RolePermission e = new RolePermission();
      e._value = value;
      e._label = label;
      // The index is the count of registered values, so the first new entry here gets 2, its
      // position in the rebuilt _All.
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));
      if (o != null)
      {
        if (! ((RolePermission)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else
      {
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst ++] = e;
      }
    }

    // Trims to the entries actually appended; skipped duplicates leave tmp only partly filled.
    _All = new RolePermission[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) { return (Base) _ValueMap.get(new Integer(value)); }
  protected Base lookup(String label) { return lookupEnum(label); }

  public static RolePermission lookupEnum(String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (RolePermission) _LabelMap.get(label);
  }

  public static RolePermission lookupEnum(int value)
  {
    return (RolePermission)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value yields a placeholder such as "RolePermission(5)" instead of null.
    return (o==null) ? "RolePermission(" + value + ")" : ((RolePermission)o)._label;
  }

  /**
   * Resolves a position in _All, as stored by the column and field classes. Null or out-of-range
   * positions give null.
   */
  public static RolePermission lookupIndex(Integer index)
  {
    if (index != null)
    {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  /**
   * Returns the current array itself, which extendWith replaces.
   */
  public static RolePermission[] getAll() { return _All; }
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

  public static final RolePermission PERMIT = new RolePermission(0, "PERMIT", "Permit");
  /**
   * This int copy is a compile-time constant and can serve as a switch case label.
   */
  public static final int PERMIT_Val = 0;
  public static final RolePermission DENY = new RolePermission(1, "DENY", "Deny");
  public static final int DENY_Val = 1;

  /**
   * This order fixes the positions that lookupIndex resolves.
   */
  private static RolePermission[] _All =
  {
    PERMIT,
    DENY,
  };
}
