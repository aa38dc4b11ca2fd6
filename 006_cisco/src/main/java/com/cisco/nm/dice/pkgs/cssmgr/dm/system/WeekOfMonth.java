/*
 * Enumeration of the week within a month, with values 1 to 5, built on DescrBase. It offers
 * lookups by value, label and index, and extendWith can add entries at runtime. Values live in
 * _ValueMap, which every constructor is given. The label map is built from _All the first time it
 * is needed.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class WeekOfMonth 
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must be initialized before the constants at the end of the class, since their
     * constructors receive it; declared after them, it would still be null.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int First_Val = 0x1;
    public static final int Second_Val = 0x2;
    public static final int Third_Val = 0x3;
    public static final int Fourth_Val = 0x4;
    public static final int Last_Val = 0x5;

    private WeekOfMonth() {}

    private WeekOfMonth(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }


    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        WeekOfMonth[] tmp = new WeekOfMonth[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // A label with no matching entry in values takes the previous value plus one. With _All
        // ending at 5 and values {10}, labels A and B get 10 and 11; with values empty they get 6
        // and 7.
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;
            WeekOfMonth e = new WeekOfMonth();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A value already registered under the same label is accepted and not added again; the
            // same value under a different label throws.
            if (o != null) {
                if (!((WeekOfMonth)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());

            } else {
                // A new value whose label is already in use is rejected.
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // _All is trimmed to the entries actually kept, so skipped repeats leave no null slots.
        _All = new WeekOfMonth[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) { return lookupEnum(label); }


    public static WeekOfMonth lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        return (WeekOfMonth)_LabelMap.get(label);
    }

    public static WeekOfMonth lookupEnum(int value) {
        return (WeekOfMonth)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a text such as WeekOfMonth(9) instead of null.
        return o == null ? "WeekOfMonth(" + value + ")"
                         : ((WeekOfMonth)o)._label;
    }

    public static WeekOfMonth lookupIndex(Integer index) {
        // A null, negative or too-large index gives null.
        if (index == null || 0 > index.intValue() || index.intValue() >= _All.length)
            return null;
        return _All[index.intValue()];
    }

    public static WeekOfMonth[] getAll() { return _All; }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }



    public static final WeekOfMonth First = new WeekOfMonth(1,"First", "First");
    public static final WeekOfMonth Second = new WeekOfMonth(2,"Second", "Second");
    public static final WeekOfMonth Third = new WeekOfMonth(3,"Third", "Third");
    public static final WeekOfMonth Fourth = new WeekOfMonth(4,"Fourth", "Fourth");
    public static final WeekOfMonth Last = new WeekOfMonth(5,"Last", "Last");

    /**
     * Declared after the constants, so it is built once they exist; its order gives lookupIndex
     * positions 0 to 4.
     */
    private static WeekOfMonth[] _All = {
        First,
        Second,
        Third,
        Fourth,
        Last,
    };
}
