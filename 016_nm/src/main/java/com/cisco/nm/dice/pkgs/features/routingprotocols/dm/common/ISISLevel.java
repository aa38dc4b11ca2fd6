/*
 * Defines an extensible enumeration of IS-IS levels on top of DescrBase: four fixed instances with
 * values 0 to 3, a static value map handed to the base constructor, a label map built on first
 * need, and the _All array whose positions are the indexes used by lookupIndex. extendWith appends
 * instances at run time, and every lookup reads the same shared static state, so an extension is
 * seen by all later lookups and by the column and field classes.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ISISLevel
            extends
                DescrBase {
    /**
     * Used only by extendWith, which sets the fields directly and registers the instance itself.
     */
    private ISISLevel() {
    }

    private ISISLevel(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }


    /**
     * Appends one instance per label; its value comes from values when one is given at that
     * position and otherwise counts up from the previous value. Example: with the built-in values
     * 0 to 3, labels {"a","b"} with empty values and descrs get values 4 and 5 and no description
     * set.
     */
    public static void extendWith(
            int[] values,
            String[] labels,
            String[] descrs)
        throws
            Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        ISISLevel[] tmp =
            new ISISLevel[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting starts from the value of the last entry in _All, not from the largest value.
        int value = _All[_All.length - 1]._value;
        for (int i = 0;
                i < labels.length;
                i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            ISISLevel e =
                new ISISLevel();
            e._value = value;
            e._label = label;
            // The index is taken from the map size before this instance is put in the map.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o =
                _ValueMap.get(
                    new Integer(value));
            // A value already present with the same label is skipped without error and not added
            // again; with a different label it throws.
            if (o != null) {
                if (!((ISISLevel) o)._label.equals(label))
                    throw new Exception(
                        "inconsistent enumeration extension "
                            + e.toAsn1String());
            } else {
                // A new value whose label is already taken also throws, keeping labels and values
                // one-to-one.
                if (_LabelMap.get(label) != null)
                    throw new Exception(
                        "label of enumeration "
                            + e.toAsn1String()
                            + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims to the entries actually added, since skipped duplicates leave unused slots; the
        // array is replaced rather than changed in place.
        _All = new ISISLevel[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * The label map is built lazily from _All on first lookup, which is also why extendWith checks
     * it.
     */
    public static ISISLevel lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (ISISLevel) _LabelMap.get(label);
    }

    public static ISISLevel lookupEnum(int value) {
        return (ISISLevel) _ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values give a readable placeholder such as "ISISLevel(7)" instead of null.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? "ISISLevel(" + value + ")" : ((ISISLevel) o)._label;
    }

    /**
     * Index means position in _All, not the enum value; a null or out-of-range index gives null.
     */
    public static ISISLevel lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Returns the live array, so callers must not modify it.
     */
    public static ISISLevel[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Declared before the constants because static fields initialize in source order, and the
     * constants' constructors pass this map to the base class.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int
         dummy_Val = 0
    ,    level_1_Val = 1
    ,    level_2_Val = 2
    ,    level_1_2_Val = 3
    ;

    /**
     * The dummy entry stands for no level chosen; ISIS skips command generation when it sees
     * dummy_Val.
     */
    public static final ISISLevel
        dummy =  new ISISLevel(dummy_Val, "dummy", "")
    ,    level_1 = new ISISLevel(level_1_Val, "level_1", "Level 1")
    ,    level_2 = new ISISLevel(level_2_Val, "level_2", "Level 2")
    ,    level_1_2 = new ISISLevel(level_1_2_Val, "level_1_2", "Level 1 & Level 2")
    ;

    /**
     * Declared after the constants so they are already built when the array is filled.
     */
    private static ISISLevel[] _All = { dummy, level_1, level_2, level_1_2 };

    static final long serialVersionUID = -4763238605719389509L;

}
