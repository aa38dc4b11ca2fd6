/*
 * Defines a two-member enumeration, unsupported (0) and supported (1), which extendWith can extend
 * at run time. Members are kept in three places: a static value map, a label map built on first
 * need, and the _All array, whose positions serve lookupIndex. The lookups only read these
 * structures. extendWith checks new entries against both maps, records the accepted ones in them,
 * and then replaces _All with a longer array.
 */
package com.cisco.nm.xms.xdi.ags.support;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class SupportLevel extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so it is already a HashMap when their constructors hand it to
     * the superclass; declared later, it would be passed as null.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private SupportLevel() {
    }

    private SupportLevel(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Extend the enumerated values with label
     * @param value int[]
     * @param label String[]
     * @param comment String[]
     * @throws Exception
     */
    public static void extendWith(int[] value, String[] label, String[] comment) throws Exception {
        // init _LabelMap
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // find sequential index
        SupportLevel tmp[] = new SupportLevel[_All.length + label.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Seed for auto-numbering is the last member's value: with value {5} and labels {a, b}, a
        // gets 5 and b gets 6; with an empty value array they get 2 and 3.
        int val = _All[_All.length - 1]._value;
        for (int i = 0; i < label.length; i++) {
            String lab = label[i];
            if (i < value.length) {
                val = value[i];
            } else {
                val++;
            }
            SupportLevel r = new SupportLevel();
            r._value = val;
            r._label = lab;
            // Read before the put, so it counts the entries already in the map; it matches the
            // member's slot in _All only while the map and _All hold the same members.
            r._index = _ValueMap.size();
            if (i < comment.length) {
                r._descr = comment[i];
            }

            // insert _All entry if not duplicated
            Object o = _ValueMap.put(new Integer(val), r);
            // put has already replaced the old entry, so it is restored; a repeat with the same
            // label is skipped silently, and a different label throws.
            if (o != null) {
                // already exists
                _ValueMap.put(new Integer(val), o);
                if (!((SupportLevel) o)._label.equals(lab)) {
                    // inconsistent definition
                    throw new Exception("inconsistent enumeration extension " + r.toAsn1String());
                }
            } else {
                // check if label duplicated
                if (_LabelMap.containsKey(lab)) {
                    // Undoes the put before throwing; members accepted earlier in the same call
                    // stay in both maps, but _All is not reassigned.
                    _ValueMap.remove(new Integer(val));
                    throw new Exception("label of enumeration " +
                                        r.toAsn1String() + " already defined");
                }
                // new entry
                _LabelMap.put(lab, r);
                tmp[dst++] = r;
            }

        }
        _All = new SupportLevel[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }


    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static SupportLevel lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (SupportLevel) _LabelMap.get(label);
    }

    public static SupportLevel lookupEnum(int value) {
        return (SupportLevel) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? "SupportLevel(" + value + ")" : ((SupportLevel) o)._label;
    }

    public static SupportLevel lookupIndex(Integer index) {
        if (index != null) {
            int val = index.intValue();
            if (val >= 0 && val < _All.length) {
                return _All[val];
            }
        }
        return null;
    }

    public static SupportLevel[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final int unsupported_Val = 0;
    public static final int supported_Val = 1;

    public static final SupportLevel unsupported = new SupportLevel(unsupported_Val, "unsupported", "unsupported");
    public static final SupportLevel supported = new SupportLevel(supported_Val, "supported", "supported");

    /**
     * Must follow the constant declarations, because static initializers run in source order and
     * an earlier placement would store nulls.
     */
    private static SupportLevel[] _All = {unsupported, supported};

}
