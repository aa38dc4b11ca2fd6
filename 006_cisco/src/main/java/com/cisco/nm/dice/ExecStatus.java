/*
 * Defines an extendable enumeration of execution states: the built-in members UNKNOWN, STARTED,
 * VISIBLE and ERROR with values 0 to 3, plus matching int constants for switch statements. Members
 * are found by value through _ValueMap, by label through the lazily built _LabelMap, and by
 * position through the _All array. extendWith appends members at run time and updates all three
 * structures.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
  Execution status enumeration.
*/
public final class ExecStatus extends DescrBase
  {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so that it already exists when their constructors hand it to
     * the superclass; declared below them, it would still be null at that point.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Null until the first label lookup or extension, then built from _All; members added by
     * extendWith are put into it directly.
     */
    private static Map _LabelMap = null;

    private ExecStatus() { /* used by extendWith() */ }

    private ExecStatus(int value, String label, String descr)
      {
        super(_ValueMap, value, label, descr);
      }

    /**
      Adds more members to the enumeration. Takes one array of values, one of labels and one of
      descriptions.<p>
      
      A member is added for each label. Where the values array has no element for a label, the
      value continues from the previous one; descriptions are optional.
    */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
      {
        if(_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        ExecStatus[] tmp = new ExecStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        ExecStatus e;
        Object     o;
        String     label;
        int        dst = _All.length;
        // Starts from the value of the last member. With the built-in members and an empty values
        // array, labels {"A","B"} become 4 and 5; values {10} with the same labels give 10 and 11.
        int        value = _All[_All.length-1]._value;
        for(int i=0; i < labels.length; i++)
          {
            label = labels[i];
            if(i < values.length)
                value = values[i];
            else
                value++;
            e  = new ExecStatus();
            e._value = value;
            e._label = label;
            // The index is the number of value entries before this one is added, which is its
            // position in _All.
            e._index = _ValueMap.size();
            if(i < descrs.length)
                e._descr = descrs[i];
            // Re-adding an existing value with the same label is accepted and skipped, so an
            // extension can be repeated; the same value under another label, or a new value under
            // a label already in use, throws.
            if((o = _ValueMap.get(new Integer(value))) != null)
              {
                if(!((ExecStatus)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                // else enum already exists
              }
            else
              {
                if(_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
              }
          }
        // Trimmed to dst, so skipped duplicates leave no null slots.
        _All = new ExecStatus[dst];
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

    public static ExecStatus lookupEnum(String label)
      {
        if(_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (ExecStatus) _LabelMap.get(label);
      }

    public static ExecStatus lookupEnum(int value)
      {
        return (ExecStatus) _ValueMap.get(new Integer(value));
      }

    public static String lookupLabel(int value)
      {
        final Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a placeholder; for example, 7 gives "ExecStatus(7)".
        return (o ==null) ? "ExecStatus("+value+")" : ((ExecStatus) o)._label;
      }

    /**
     * The index is a position in _All; a null or out-of-range index gives null rather than an
     * exception.
     */
    public static ExecStatus lookupIndex(Integer index)
      {
        if(index != null)
          {
            final int i = index.intValue();
            if(0 <= i && i < _All.length)
                return _All[i];
          }
        return null;
      }

    public static ExecStatus[] getAll()
      {
        // Returns the array itself, not a copy, so a change made by a caller affects every later
        // lookup by index.
        return _All;
      }

    public static String toAsn1Syntax()
      {
        return Base.toAsn1Syntax(_All);
      }
    public static final ExecStatus
                UNKNOWN = new ExecStatus(0, "UNKNOWN", "UNKNOWN"),
                STARTED = new ExecStatus(1, "STARTED", "STARTED"),
                VISIBLE = new ExecStatus(2, "VISIBLE", "VISIBLE"),
                  ERROR = new ExecStatus(3, "ERROR"  , "ERROR");
    /**
     * Must follow the constants, since declared earlier it would capture them while they are still
     * null.
     */
    private static ExecStatus[] _All = new ExecStatus[] { 
                UNKNOWN, STARTED, VISIBLE, ERROR};
    /**
     * Compile-time copies of the member values, usable as case labels; extendWith does not add to
     * them.
     */
    public static final int
                UNKNOWN_Val = 0,
                STARTED_Val = 1,
                VISIBLE_Val = 2,
                  ERROR_Val = 3;
  }
