/*
 * Enumerates physical interface types: fe, ge and console, with values 1 to 3, each created
 * through the DescrBase constructor along with _ValueMap. extendWith can add further types at run
 * time, growing _All, _ValueMap and _LabelMap. _LabelMap is built from _All on the first label
 * lookup or extension. Items can be looked up by value, by label or by position in _All; the Field
 * and Column wrappers store that position.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * type of the physical interface
 */
public final class IfType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialized before the constants further down, which are built with this map during
     * the same static initialization.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    //relative DiceMib enumeration values
    public final static int fe_Val = 1;
    public final static int ge_Val = 2;
    public final static int console_Val = 3;

    private IfType() {
        // available only locally for extension

    }

    private IfType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    // extension of DiceMib enumerations
    public static void extendWith(
            int[] values, String[] labels, String[] descrs) throws Exception {
        // The duplicate-label check below needs _LabelMap, so it is built from the current _All if
        // no label lookup has run yet.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the case where every label is new; it is trimmed to dst at the end.
        IfType[] tmp = new IfType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values start from the last element's value, and labels past the end of values take
        // consecutive numbers. With _All ending at console (3), values {10} and labels {"a","b"}
        // give a=10 and b=11.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            IfType e = new IfType();
            e._value = value;
            e._label = label;
            // The index is the count of registered values, which matches the new item's slot in
            // _All only while map and array stay in step.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            // A value already registered under the same label is accepted without being added
            // again; the same value under a different label throws.
            if (o != null) {
                if (!(((IfType) o)._label.equals(label))) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");

                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        _All = new IfType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    // overriding methods of Base
    protected Base lookup(
            int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    // public lookup methods of DiceMib enumeration
    public static IfType lookupEnum(
            String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (IfType) _LabelMap.get(label);
    }

    public static IfType lookupEnum(
            int value) {
        return (IfType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(
            int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values fall back to a text such as "IfType(7)".
        return (o == null ? "IfType(" + value + ")" : ((IfType) o)._label);
    }

    public static IfType lookupIndex(Integer index) {
        // A null index or one outside 0.._All.length-1 yields null; the Integer is auto-unboxed
        // for the range test.
        return (index != null && 0 <= index && index < _All.length ? _All[index] : null);
    }

    public static IfType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return (Base.toAsn1Syntax(_All));
    }

    public static final IfType fe = new IfType(1, "fe",
            "Fast Ethernet");

    public static final IfType ge = new IfType(2, "ge",
            "Gigabit Ethernet");

    public static final IfType console = new IfType(3, "console",
            "Console");

    /**
     * Declared after the constants, so that in static initialization order fe, ge and console
     * already exist when the array is filled.
     */
    private static IfType[] _All = {fe, ge, console};
}
