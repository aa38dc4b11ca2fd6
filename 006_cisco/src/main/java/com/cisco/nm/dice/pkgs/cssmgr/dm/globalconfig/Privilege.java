/*
 * Models the two access levels, read only and read write, as constants with an int value, a short
 * label and a description, and finds them by value, label or position. Constants register with the
 * value map through DescrBase. The label map is built lazily from _All, and lookupIndex reads _All
 * by position. extendWith appends entries, updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public final class Privilege extends DescrBase
    {
     static final long serialVersionUID = -4763238605719389509L;

    /**
     * This is initialized ahead of the constants because each constructor passes it to DescrBase;
     * declared later, it would still be null at that point.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built on first use by lookupEnum(String) or extendWith.
     */
    private static Map _LabelMap = null;

    public static final int readOnly_Val = 0;
    public static final int readWrite_Val = 1;

    private Privilege()
    {
    }

    private Privilege(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }
    public static void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // .. prepare a larger array.
        Privilege[] tmp = new Privilege[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering continues after the last entry. With readWrite at 1 and no explicit values,
        // the label {"admin"} gets 2; given values {5}, the labels {"x","y"} get 5 and 6.
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // .. find 'value' or next one:
            if (i < values.length)
            value = values[i];
            else
                value++;
            Privilege e = new Privilege();
            e._value = value;
            e._label = label;
            // The map size equals the next free slot in _All, which keeps lookupIndex consistent.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];

            // A repeat of a known value and label is skipped. A known value with another label, or
            // a new value with a taken label, throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((Privilege)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + 
                        e.toAsn1String());
            } else {
                // no label exists:
                if (_LabelMap.get(label) != null) {
                    // but already label -> throw exception:
                    throw new Exception("label of enumeration " + e.toAsn1String() + 
                        " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Sized to the entries added, so skipped repeats leave no empty slots.
        _All = new Privilege[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        return (Base)(_ValueMap.get(new Integer(value)));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static Privilege lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (Privilege)(_LabelMap.get(label));
    }

    public static Privilege lookupEnum(int value)
    {
        return (Privilege)(_ValueMap.get(new Integer(value)));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value 9 yields Privilege(9) rather than null.
        return (o == null ? "Privilege(" + value + ")"
                          : ((Privilege)o)._label);
    }


    public static Privilege lookupIndex(Integer index) 
    {
        if ((index != null) && ((0 <= index.intValue()) && (index.intValue() < _All.length))) {
            return _All[index.intValue()];
        }
        return null; // null or out-of-range index
    }


    public static Privilege[] getAll()
    {
        // Returns the live array; an array fetched before extendWith keeps the old entries.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }
  
    public static final Privilege readOnly = new Privilege(readOnly_Val ,
                                                        "readOnly" , "Read Only");
    public static final Privilege readWrite = new Privilege(readWrite_Val ,
                                                        "readWrite" , "Read Write");

    /**
     * This must follow the constants, or it would be filled with nulls.
     */
    private static Privilege[] _All = { readOnly , readWrite };
} //End Privilege
