/*
 * Provides an enumeration-style type for how interfaces are grouped, with three built-in entries:
 * Type (0), Zones (1) and All (2), each carrying a label and a description. Lookups by value read
 * _ValueMap, lookups by label read the lazily built _LabelMap, and lookups by position read the
 * _All array. extendWith can append entries at runtime by updating all three. The column and field
 * classes store a position in _All, not a _value.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class InterfaceGrouping extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must stay declared above the constants, because static fields initialize in textual
     * order and each constant's constructor receives this map.
     */
    private static Map _ValueMap = new HashMap();

    private static Map _LabelMap = null;

    public static final int Type_Val = 0;

    public static final int Zones_Val = 1;

    public static final int All_Val = 2;

    private InterfaceGrouping() {
    }

    private InterfaceGrouping(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static final InterfaceGrouping Type = new InterfaceGrouping(
            Type_Val, "Type", "Show by Type");

    public static final InterfaceGrouping Zones = new InterfaceGrouping(
            Zones_Val, "Zones", "Show by Zones");

    public static final InterfaceGrouping All = new InterfaceGrouping(
            All_Val, "All", "Show all");

    /**
     * A position in this array is the index used by lookupIndex. The array must be declared after
     * the three constants, or it would hold nulls.
     */
    private static InterfaceGrouping[] _All = { Type, Zones, All };

    public static void extendWith(int[] values, String[] labels, String[] descrs) 
        throws Exception 
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // New values come from values[i] while it lasts, then count up from the previous one; the
        // count starts at the last entry's _value. For example, with _All ending at 2, values {5}
        // and labels {"A","B"} give A=5 and B=6. Labels {"X"} with no values give X=3. A
        // description is set only where descrs has an element at that index.
        InterfaceGrouping[] tmp = new InterfaceGrouping[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            InterfaceGrouping e = new InterfaceGrouping();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            // A value that is already registered under the same label is skipped without error and
            // takes no slot. The same value with a different label throws. A new value whose label
            // is already used throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((InterfaceGrouping) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "
                        + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration "
                        + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // The array is trimmed to the slots actually filled, since skipped duplicates left the
        // tail of tmp empty.
        _All = new InterfaceGrouping[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static InterfaceGrouping lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (InterfaceGrouping) _LabelMap.get(label);
    }

    public static InterfaceGrouping lookupEnum(int value) {
        return (InterfaceGrouping) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unregistered value yields a placeholder; for example, 7 gives "InterfaceGrouping(7)".
        return ((o == null) ? new StringBuffer().append("InterfaceGrouping(")
                .append(value).append(")").toString()
                : ((InterfaceGrouping) o)._label);
    }

    public static InterfaceGrouping lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // A null or out-of-range index yields null.
            if (0 <= i 
                && i < _All.length) 
            {
                return _All[i];
            }
        }
        return null;
    }

    public static InterfaceGrouping[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }
}
