package com.cisco.nm.util.collections;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration whose value order also ranks severity, which Checkpoint.consolidate relies on.
 */
public
final class CheckpointState
                   extends DescrBase
{
  /**
   * Unique class identifier
   */
  static final long serialVersionUID =
                                     -4763238605719389509L;

  /**
   * Filled by the DescrBase constructor for each constant; it must exist before the constants
   * below, so it stays declared above them.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built lazily from _All on the first label lookup or extension.
   */
  private static Map _LabelMap = null;

  private CheckpointState()
  {
  }
  private CheckpointState(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Extends enumeration with given labels and partly given values.
   *
   * @exception Exception thrown when value/label collision occurs
   */
  static public void
  extendWith(int[] values, String[] labels, String[] descrs)
          throws Exception
  {
    // Label map must exist before new labels are checked for collisions.
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
    CheckpointState[] tmp = new CheckpointState[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    // Unvalued labels continue from the last value, e.g. after DENY (2) two extra labels get 3 and
    // 4.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++)
    {
      String label = labels[i];
      if (i < values.length)
      {
        value = values[i];
      }
      else
      {
        value += 1;
      }
      CheckpointState e = new CheckpointState();
      e._value = value;
      e._label = label;
      // Index is the map size before the put, so it runs on from existing entries.
      e._index = _ValueMap.size();
      if (i < descrs.length) e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));
      if (o != null)
      {
        // Re-adding an existing value with the same label is accepted silently and is not appended
        // again.
        if (!(((CheckpointState)o)._label).equals(label))
        {
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
        }
      }
      else
      {
        if (_LabelMap.containsKey(label))
        {
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        }
        else
        {
          _ValueMap.put(new Integer(value), e);
          _LabelMap.put(label, e);
          // Only fresh entries go into the new array; dst counts them.
          tmp[dst++] = e;
        }
      }
    }

    // Trims to the entries actually added, since repeated values leave tmp shorter than allocated.
    _All = new CheckpointState[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }


  protected Base
  lookup(int value)
  {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base
  lookup(String label)
  {
    return lookupEnum(label);
  }


  /**
   * Returns the enum instance for a literal symbol label.
   *
   * @param label enum's string label
   *
   * @return enum instance or null in case of no match
   */
  public static CheckpointState
  lookupEnum(String label)
  {
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
    return (CheckpointState)_LabelMap.get(label);
  }

  /**
   * Returns the enum instance for a number value.
   *
   * @param value enum's integer value
   *
   * @return enum instance or null in case of no match
   */
  public static CheckpointState
  lookupEnum(int value)
  {
    return (CheckpointState)_ValueMap.get(new Integer(value));
  }

  /**
   * Returns the label for a number value.
   *
   * @param value enum's integer value
   *
   * @return enum label, or a generic "CheckpointState(value)" string in case of no match
   */
  public static String
  lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return o == null ? "CheckpointState(" + value + ")" : ((CheckpointState)o)._label;
  }

  /**
   * Returns the enum instance for a given index.
   * NOTE: index != value, for CheckpointState index in [0..n]
   *
   * @param index enum's index
   *
   * @return enum instance, or null in case of no match
   */
  public static CheckpointState
  lookupIndex(Integer index)
  {
    if (index != null)
    {
      int i = index.intValue();
      // Index is a position in _All, not the enum value; out of range gives null.
      if (0 <= i && i < _All.length)
      {
        return _All[i];
      }
    }

    return null;
  }

  /**
   * Returns all established enum instances.
   *
   * @return array of all enum values for CheckpointState
   *
   */
  public static CheckpointState[]
  getAll()
  {
    // Returns the live array, not a copy.
    return _All;
  }

  /**
   * Returns all established enum instances as exact ASN.1 syntax.
   *
   * @return ASN.1 syntax of the enum type for CheckpointState
   *
   */
  public static String
  toAsn1Syntax()
  {
    return Base.toAsn1Syntax(_All);
  }


  public static final int PASS_Val                                =  0x0;
  public static final CheckpointState PASS                        = new CheckpointState (PASS_Val, "PASS",
                                                                                         "checkpoint can be passed without comment");

  public static final int PASS_BUT_Val                            =  0x1;
  public static final CheckpointState PASS_BUT                    = new CheckpointState (PASS_BUT_Val, "PASS_BUT",
                                                                                         "checkpoint can be passed if user acknowledges a warning message");

  public static final int DENY_Val                                =  0x2;
  public static final CheckpointState DENY                        = new CheckpointState (DENY_Val, "DENY",
                                                                                         "checkpoint can not be passed, by giving a reason message");

  /**
   * Declared after the constants, so they are already built when this array is filled; lookupIndex
   * depends on this order.
   */
  private static CheckpointState[] _All =                        {PASS, PASS_BUT, DENY};


}
