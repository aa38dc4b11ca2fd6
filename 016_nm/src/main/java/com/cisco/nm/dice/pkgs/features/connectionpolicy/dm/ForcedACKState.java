/*
 * Defines a closed set of forced ACK settings, ENABLED (0) and DISABLED (1), each with a label and
 * a description, reachable by value through _ValueMap, by label through _LabelMap and by position
 * through _All. extendWith appends elements at run time after checking them against both maps.
 * Declaration order matters: _ValueMap comes before the constants built with it, and _All after
 * them.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final
class ForcedACKState
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    private static Map _ValueMap = new HashMap();

    /**
     * Built from _All on first need by lookupEnum(String) or extendWith.
     */
    private static Map _LabelMap = null;

    private ForcedACKState()
    {
    }

    private
    ForcedACKState(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static
    void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        ForcedACKState[] tmp =
            new ForcedACKState[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int  dst = _All.length;
        // Starting from DISABLED's value 1, labels without a matching entry in values get 2, 3 and
        // so on.
        int  value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i ++)
        {
            String  label = labels[i];
            if (i < values.length) 
                value = values[i];
            else
                value ++;
            ForcedACKState e = new ForcedACKState();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // An existing value with the same label is skipped; with another label the call
            // throws.
            if (o != null)  // the enumeration element already exists
            {
                if (! ((ForcedACKState) o)._label.equals(label))  
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());

            }
            else  // this is a new enumeration element
            {
                // A new value may not reuse a label already in _LabelMap.
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "
                                        + e.toAsn1String()
                                        +  " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst ++] = e;
            }
        }
        // extract the new enum elements:
        _All = new ForcedACKState[dst];
        // Runs only if no exception was thrown, so a failed call keeps the old _All.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected
    Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected
    Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static
    ForcedACKState lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (ForcedACKState) _LabelMap.get(label);
    }


    public static
    ForcedACKState lookupEnum(int value)
    {
         return (ForcedACKState) _ValueMap.get(new Integer(value));
    }

    public static
    String lookupLabel(int value)
    {
        Object  o = _ValueMap.get(new Integer(value));
        // Unknown values give text such as "ForcedACKState(5)" instead of null.
        return (o == null)
            ? new StringBuffer("ForcedACKState(").append(value).append(")").toString()
            : ((ForcedACKState) o)._label;
    }

    public static
    ForcedACKState lookupIndex(Integer index)
    {
        if (index != null)
        {
            int i = index.intValue();
            // A null or out-of-range index gives null.
            if (i >= 0 && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static
    ForcedACKState[] getAll()
    {
        // The live array, not a copy; extendWith later assigns a new one.
        return _All;
    }

    public static
    String toAsn1Syntax()
    {
        return toAsn1Syntax(_All);
    }

    public static final ForcedACKState  ENABLED = new ForcedACKState( 0x0, "ENABLED", "Enabled" );
    public static final ForcedACKState  DISABLED = new ForcedACKState( 0x1, "DISABLED", "Disabled" );

    /**
     * Int copies of the element values, usable as constant case labels in a switch.
     */
    public static final int ENABLED_Val = 0x0;
    public static final int DISABLED_Val = 0x1;

    private static
    ForcedACKState[] _All =
    {
        ENABLED,
        DISABLED,
    };

}
