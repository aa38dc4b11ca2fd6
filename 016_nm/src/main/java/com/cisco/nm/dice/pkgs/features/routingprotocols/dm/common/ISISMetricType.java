/*
 * Defines an extensible enumeration of IS-IS metric types on DescrBase: two fixed instances with
 * values 3 and 4, a static value map handed to the base constructor, a lazily built label map, and
 * the _All array whose positions serve as indexes. Because values start at 3 while positions start
 * at 0, lookupEnum(int) and lookupIndex take different numbers: lookupEnum(3) and lookupIndex(0)
 * both give internal. extendWith adds instances at run time to the shared static state.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ISISMetricType
            extends
                DescrBase {
    /**
     * Only extendWith uses this, filling the fields itself.
     */
    private ISISMetricType() {
    }

    private ISISMetricType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }


    /**
     * Appends one instance per label, taking its value from values when present and otherwise
     * counting up. Example: with internal and external built in, labels {"x"} and empty values get
     * value 5, one more than external's 4.
     */
    public static void extendWith(
            int[] values,
            String[] labels,
            String[] descrs)
        throws
            Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        ISISMetricType[] tmp =
            new ISISMetricType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting starts from the last entry of _All, not from the largest value.
        int value = _All[_All.length - 1]._value;
        for (int i = 0;
                i < labels.length;
                i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            ISISMetricType e =
                new ISISMetricType();
            e._value = value;
            e._label = label;
            // The index comes from the map size before this entry is added.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o =
                _ValueMap.get(
                    new Integer(value));
            // A repeated value with the same label is skipped quietly; with a different label it
            // throws.
            if (o != null) {
                if (!((ISISMetricType) o)._label.equals(label))
                    throw new Exception(
                        "inconsistent enumeration extension "
                            + e.toAsn1String());
            } else {
                // A new value reusing an existing label throws.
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
        // Trims away slots left empty by skipped entries and replaces the array.
        _All = new ISISMetricType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Builds the label map from _All on first use.
     */
    public static ISISMetricType lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (ISISMetricType) _LabelMap.get(label);
    }

    public static ISISMetricType lookupEnum(int value) {
        return (ISISMetricType) _ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values give a placeholder such as "ISISMetricType(9)".
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? "ISISMetricType(" + value + ")" : ((ISISMetricType) o)._label;
    }

    /**
     * Takes a position in _All, not an enum value; lookupIndex(3) gives null even though internal
     * has value 3.
     */
    public static ISISMetricType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Returns the live array, which callers must not modify.
     */
    public static ISISMetricType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Must stay above the constants, since static fields initialize in source order and the
     * constructors pass this map to the base class.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int
         internal_Val = 3
    ,    external_Val = 4
    ;

    public static final ISISMetricType
        internal =  new ISISMetricType(internal_Val, "internal", "internal (IS-IS)")
    ,    external = new ISISMetricType(external_Val, "external", "external (IS-IS)")
    ;

    /**
     * Follows the constants so both are built before the array is filled.
     */
    private static ISISMetricType[] _All = { internal, external };

    static final long serialVersionUID = -4763238605719389509L;

}
