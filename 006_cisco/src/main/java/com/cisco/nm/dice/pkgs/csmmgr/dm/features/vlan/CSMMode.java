/*
 * Defines the two named constants rp (0) and csm (1). Each carries an int value, a label, a
 * description and a position. Callers can look a constant up by value, label or position.
 * _ValueMap is keyed by boxed value, _LabelMap is keyed by label, and the order of _All gives
 * positions. extendWith appends constants at run time and updates all three together. The column,
 * field and set classes read _All through getAll and lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CSMMode extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared before the constants, so it is non-null when their constructors pass it to super
   * during class initialization.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built lazily from _All by the first label lookup or extension.
   */
  private static Map _LabelMap = null;

  private CSMMode()
  {
    super();
  }

  private CSMMode(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  // Adds further labels; a missing value continues from the previous one.
  public static void extendWith(
    int [] values, String [] labels, String [] descrs)
    throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    CSMMode [] newAll =
      new CSMMode[_All.length + labels.length];
    System.arraycopy(_All, 0, newAll, 0, _All.length);
    int cnt = _All.length;
    // New values continue from the last existing constant, csm's 1 unless already extended; values
    // {} with labels {"x","y"} give x=2 and y=3.
    int lastVal = _All[_All.length-1]._value;

    for (int i = 0; i < labels.length; i++)
    {
      String label = labels[i];
      int val = (i < values.length) ? values[i] : lastVal + 1;
      lastVal = val;
      CSMMode x = new CSMMode();
      x._value = val;
      x._label = label;
      // The position equals the value map's size before this constant is added.
      x._index = _ValueMap.size();
      if (i < descrs.length)
        x._descr = descrs[i];
      Object old = _ValueMap.get(new Integer(val));
      // A known value with the same label is skipped; the same value with a different label
      // throws.
      if (old != null)
      {
        if (!((CSMMode)old)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " +
            x.toAsn1String());
      }
      else
      {
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + x.toAsn1String() +
            " already defined");
        _LabelMap.put(label, x);
        _ValueMap.put(new Integer(val), x);
        newAll[cnt++] = x;
      }
    }
    // Replaces _All with a trimmed new array; arrays returned earlier by getAll are left
    // unchanged.
    _All = new CSMMode[cnt];
    System.arraycopy(newAll, 0, _All, 0, cnt);
  }

  protected Base lookup(int value)
  {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static CSMMode lookupEnum(String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (CSMMode)_LabelMap.get(label);
  }

  public static CSMMode lookupEnum(int value)
  {
    return (CSMMode)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values yield text such as CSMMode(9) rather than null.
    return ((o == null) ?
      "CSMMode(" + value + ")" :
      ((CSMMode)o)._label);
  }

  public static CSMMode lookupIndex(Integer index)
  {
    if (index == null)
      return null;
    int idx = index.intValue();
    // Null or out-of-range positions return null.
    if (idx < 0 || idx >= _All.length)
      return null;
    return _All[idx];
  }

  public static CSMMode[] getAll()
  {
    // Hands out the live array, not a copy.
    return _All;
  }

  public static String toAsn1Syntax()
  {
    return Base.toAsn1Syntax(_All);
  }

  public static final int rp_Val = 0;
  public static final CSMMode rp = new CSMMode(rp_Val, "rp", "rp");
  public static final int csm_Val = 1;
  public static final CSMMode csm = new CSMMode(csm_Val, "csm", "csm");

  /**
   * Must follow the constants so both are already built when it is filled.
   */
  private static CSMMode _All[] =
  {
    rp,
    csm
  };
}
