/*
 * Defines the operation values CREATE, MODIFY, MONITOR and DEBUG, each with an int value, a label
 * and a description, on top of DescrBase. Instances can be found by int value through _ValueMap,
 * by label through _LabelMap, or by position in _All. _LabelMap is built from _All the first time
 * a label lookup or an extension needs it. extendWith adds entries at run time: it updates both
 * maps and replaces _All, so getAll and lookupIndex then see the larger set.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/****************************************************************************************
* enum RoleOperation
***************************************************************************************/
public final class RoleOperation
extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  private RoleOperation()
  {
  }

  private RoleOperation(
    int      value,
    String   label,
    String   descr
  )
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Declared above the constants. Java runs static initializers in textual order, so this map
   * exists before their constructors pass it to DescrBase.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * A label without a matching entry in values continues from the previous value. With the last
   * existing value 3, values {10} and labels {"A","B"} give A=10 and B=11. A value already present
   * with the same label is skipped. A differing label, or a new value whose label is already
   * taken, throws before _All is replaced. Labels without a matching entry in descrs keep no
   * description.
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

    RoleOperation[] tmp = new RoleOperation[_All.length + labels.length];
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
      RoleOperation e = new RoleOperation();
      e._value = value;
      e._label = label;
      // The index is the number of values registered so far, so the first new entry here gets 4,
      // its position in the rebuilt _All.
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));
      if (o != null)
      {
        if (! ((RoleOperation)o)._label.equals(label))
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

    // Trims to the entries actually appended, because skipped duplicates leave the tail of tmp
    // empty.
    _All = new RoleOperation[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) { return (Base) _ValueMap.get(new Integer(value)); }
  protected Base lookup(String label) { return lookupEnum(label); }

  public static RoleOperation lookupEnum(String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (RoleOperation) _LabelMap.get(label);
  }

  public static RoleOperation lookupEnum(int value)
  {
    return (RoleOperation)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value yields a placeholder instead of null; for example, 7 gives
    // "RoleOperation(7)".
    return (o==null) ? "RoleOperation(" + value + ")" : ((RoleOperation)o)._label;
  }

  /**
   * Resolves a position in _All, which is what the column and field classes store. Null or
   * out-of-range positions give null.
   */
  public static RoleOperation lookupIndex(Integer index)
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
   * Returns the current array itself; after extendWith this is the new, longer array.
   */
  public static RoleOperation[] getAll() { return _All; }
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

  public static final RoleOperation CREATE = new RoleOperation(0, "CREATE", "Create");
  /**
   * These int copies are compile-time constants, so they can serve as switch case labels.
   */
  public static final int CREATE_Val = 0;
  public static final RoleOperation MODIFY = new RoleOperation(1, "MODIFY", "Modify");
  public static final int MODIFY_Val = 1;
  public static final RoleOperation MONITOR = new RoleOperation(2, "MONITOR", "Monitor");
  public static final int MONITOR_Val = 2;
  public static final RoleOperation DEBUG = new RoleOperation(3, "DEBUG", "Debug");
  public static final int DEBUG_Val = 3;

  /**
   * This order fixes the positions that lookupIndex resolves.
   */
  private static RoleOperation[] _All =
  {
    CREATE,
    MODIFY,
    MONITOR,
    DEBUG,
  };
}
