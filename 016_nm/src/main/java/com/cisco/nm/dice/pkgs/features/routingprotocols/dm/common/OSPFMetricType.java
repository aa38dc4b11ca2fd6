/*
 * Holds the OSPF external metric types as fixed instances, each with an int value, a label and a
 * description, and finds them by value, label or position. The constants register with _ValueMap
 * through the superclass constructor, and _All lists them in order. _LabelMap is built from _All
 * the first time a label is needed. extendWith can add instances at run time, and later lookups,
 * getAll and toAsn1Syntax then see the longer list.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class OSPFMetricType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared before the constants so it already exists when their constructors pass it to the
     * superclass, because static fields initialize in textual order.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private OSPFMetricType() {
    }

    private OSPFMetricType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Adds one instance per label, taking its value from values at the same position or, once
     * values runs out, one more than the previous value; with the last value 2 and no values,
     * labels A and B get 3 and 4. A value already present under the same label is skipped, under
     * another label it throws, and a new value whose label is already taken also throws. Entries
     * added before a throw stay in both maps, but _All is left unchanged.
     */
    public static void extendWith(int[] values,
            String[] labels,
            String[] descrs) throws Exception {

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        OSPFMetricType[] tmp = new OSPFMetricType[_All.length + labels.length];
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
            OSPFMetricType e = new OSPFMetricType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((OSPFMetricType) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "
                            + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String()
                            + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // A new array trimmed to the entries actually added replaces _All, so arrays returned
        // earlier by getAll keep the old contents.
        _All = new OSPFMetricType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static OSPFMetricType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        return (OSPFMetricType) _LabelMap.get(label);
    }

    public static OSPFMetricType lookupEnum(int value) {
        return (OSPFMetricType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values get a placeholder instead of null, e.g. 7 gives "OSPFMetricType(7)".
        return (o == null) ? "OSPFMetricType(" + value + ")"
                : ((OSPFMetricType) o)._label;
    }

    /**
     * Maps a position in _All back to its instance; a null or out-of-range index returns null.
     */
    public static OSPFMetricType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }

        return null;
    }

    public static OSPFMetricType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final OSPFMetricType External1 = new OSPFMetricType(1,
            "External1", "External Type 1");

    public static final OSPFMetricType External2 = new OSPFMetricType(2,
            "External2", "External Type 2");

    private static OSPFMetricType[] _All = {
            External1,
            External2
    };

    public static final int External1_Val = 1;

    public static final int External2_Val = 2;
}
