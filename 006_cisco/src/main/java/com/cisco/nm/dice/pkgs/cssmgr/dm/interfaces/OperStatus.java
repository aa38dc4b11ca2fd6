/*
 * Defines the operational-status constants Up (1) and Down (2), each with a label and a
 * description, and static lookups by value, by label and by position. Constants are reachable
 * through _ValueMap, keyed by boxed value; through _LabelMap, keyed by label and built from _All
 * on first use; and through _All, whose order lookupIndex follows. extendWith adds constants at
 * run time and replaces _All with a new array, so references to the old array do not see the
 * additions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class OperStatus extends DescrBase
{
    static final  long            serialVersionUID   = -4763238605719389509L;
    /**
     * Must be initialised before Up and Down, which pass it to the base constructor; its earlier
     * declaration guarantees this.
     */
    private static Map            _ValueMap          = new HashMap();
    private static Map            _LabelMap          = null;


    public  static final int      Up_Val           = 1;
    public  static final int      Down_Val         = 2;

    private OperStatus () {}
    private OperStatus (int value, String label, String descr)
    {
        super ( _ValueMap, value, label, descr);
    }


    public static void extendWith (
        int[]               values,
        String[]            labels,
        String[]            descrs)
        throws Exception
    {
        if (_LabelMap == null) {
           _LabelMap  = constructLabelMap (_All);
        }

        OperStatus[] tmp = new OperStatus[_All.length + labels.length];
        System.arraycopy (_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values without an explicit entry count up from the last constant. Starting from Down
        // (2), labels {"A","B"} with values {7} give A the value 7 and B the value 8.
        int value = _All[_All.length-1]._value;

        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            if (i < values.length)
            {
               value = values[i];
            }
            else
            {
               value++;
            }
            OperStatus e  = new OperStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
               e._descr = descrs[i];
            }
            Object o = _ValueMap.get (new Integer (value));
            // Re-declaring an existing value with the same label is skipped silently. The same
            // value with a different label throws, and so does a new value whose label is already
            // in use.
            if (o != null)
            {
               if (!((OperStatus) o)._label.equals (label))
               throw new Exception ("inconsistent enumeration extension " + e.toAsn1String());
            }
            else
            {
               if (_LabelMap.get (label) != null)
                   throw new Exception ("label of enumeration " + e.toAsn1String() + " already defined");
               _LabelMap.put (label, e);
               _ValueMap.put (new Integer (value), e);
               tmp[dst++] = e;
            }
        }
        _All = new OperStatus[dst];
        System.arraycopy (tmp, 0, _All, 0, dst);
    }

    protected Base lookup (int value)
    {
        return (Base) _ValueMap.get (new Integer (value));
    }

    protected Base lookup (String label)
    {
        return lookupEnum (label);
    }

    public static OperStatus lookupEnum (String label)
    {
        if (_LabelMap == null) {
           _LabelMap  = constructLabelMap (_All);
        }
        return (OperStatus) _LabelMap.get (label);
    }

    public static OperStatus lookupEnum (int value)
    {
        return (OperStatus) _ValueMap.get (new Integer (value));
    }


    public static String lookupLabel (int value)
    {
        Object o = _ValueMap.get (new Integer (value));
        // An unregistered value such as 9 returns the text "OperStatus(9)" instead of null.
        return (o == null)
                    ? "OperStatus("+value+")"
                    : ((OperStatus) o)._label;
    }

    public static OperStatus lookupIndex (Integer index)
    {
        if (index != null)
        {
            int i = index.intValue();
            // Position in _All decides the result. A null index, a negative one, or 2 or more
            // while only Up and Down exist returns null.
            if (0 <= i && i < _All.length)
            return  _All[i];
        }
        return null;
    }

    public static OperStatus[] getAll ()
    {
        return _All;
    }

    public static String toAsn1Syntax ()
    {
        return Base.toAsn1Syntax(_All);
    }


    public  final static OperStatus Up = new OperStatus (1, "Up", "Up");
    public  final static OperStatus Down = new OperStatus (2, "Down", "Down");

    /**
     * Listed after the constants so that its initializer sees them already constructed.
     */
    private static OperStatus[] _All = { Up,  Down};
}
