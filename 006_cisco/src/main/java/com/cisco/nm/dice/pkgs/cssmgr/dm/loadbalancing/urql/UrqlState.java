/*
 * Defines the closed set of URQL states, active (0) and suspend (1), as singletons, with lookups
 * by value, label and index and a way to grow the set at run time. _ValueMap holds every state by
 * value and _All lists them in index order; _LabelMap is built from _All only on first use.
 * extendWith adds new states to both maps and replaces _All, so later getAll calls see the larger
 * array.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class UrqlState extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Initialized before active and suspend in textual order, so it is already non-null when their
   * constructors pass it to the superclass.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  public static final int active_Val = 0;
  public static final int suspend_Val = 1;

  private UrqlState() { }

  private UrqlState(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels
	                                           , String[] descrs
						  ) throws Exception
  {
    // initialize LabelMap if not present
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    // construct a temporary extended map of model
    UrqlState[] tmp = new UrqlState[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    // Numbering continues from the last state: with active and suspend present and no values
    // given, labels x and y get 2 and 3.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;

      // check if value is already defined in the model
      UrqlState e = new UrqlState();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A value already present with the same label is skipped without error; with a different
      // label it throws.
      if (o != null) {
        if (!((UrqlState) o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      } else {
        // check if label is already present in the model
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }


    // create and install the new extended model
    _All = new UrqlState[dst];
    // Copies only the first dst entries, since skipped duplicates leave the tail of tmp unused.
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value)
  {
    return (Base) _ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static UrqlState lookupEnum(String label)
  {
    // initialize LabelMap if not present
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    return (UrqlState) _LabelMap.get(label);
  }

  public static UrqlState lookupEnum(int value)
  {
    return (UrqlState) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value still yields text, for example 7 gives UrqlState(7).
    return (o == null) ? "UrqlState(" + value + ")" : ((UrqlState) o)._label;
  }

  public static UrqlState lookupIndex(Integer index)
  {
    // Null or an index outside _All gives null; index 0 gives active.
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  public static UrqlState[] getAll()
  {
    return _All;
  }

  public static String toAsn1Syntax() 
  {
    return Base.toAsn1Syntax(_All);
  }

  public static final UrqlState active = new UrqlState(0, "active", "Active");
  public static final UrqlState suspend = new UrqlState(1, "suspend", "Suspend");

  private static UrqlState[] _All = new UrqlState[]{active, suspend};

}//end of UrqlState--------------------------------------------------------------------
