/*
 * Defines an extensible enumeration of diff states, ADDED, DELETED, CHANGED and UNCHANGED with
 * values 0 to 3. Instances are found by value in _ValueMap, by label in a lazily built _LabelMap,
 * and by position in _All. The lookup methods read these tables, and extendWith adds new instances
 * at runtime, updating all three. The _Val int constants repeat the literal values for code that
 * needs a plain int.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class DiffStatus
    extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared before the literals so the map already exists when their constructors run, since
     * static fields initialize in textual order.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    // used for runtime extensions
    private DiffStatus() {}

    // used for the literals
    private DiffStatus(int value,
                       String label,
                       String descr) {
        super(_ValueMap, value, label, descr);
    }

    // adds enumeration values at runtime
    public static void extendWith(int[] values,
                                  String[] labels,
                                  String[] descrs)
        throws Exception {
        // The label map is built from _All on first use, so it holds the literals before any
        // extension label is checked against it.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // Sized for the case where every label is new; dst then counts the slots actually filled.
        DiffStatus[] tmp = new DiffStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Values missing from the values array continue from the previous one; for example, with
        // UNCHANGED last and an empty values array, labels X and Y get 4 and 5.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];

            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }

            DiffStatus e = new DiffStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();

            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            // duplicates occur in case when shared instance of enumeration is
            // added to multiple classes
            Object o = _ValueMap.get(new Integer(value));

            // A value already present is accepted only with the same label and is then not added
            // again; a different label throws.
            if (o != null) {
                if (!((DiffStatus)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration " +
                                        "extension " + e.toAsn1String());
                }
            } else {
                // remember extensions only if not there
                if (_LabelMap.get(label) != null) {
                    // A new value whose label is already taken also throws.
                    throw new Exception("label of enumeration " +
                                        e.toAsn1String() +
                                        " already defined");
                }

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // _All is replaced with a trimmed copy, so arrays returned earlier by getAll keep their
        // old contents.
        _All = new DiffStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * lookup
     *
     */
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    /**
     * lookup
     *
     */
    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Lookup enum by its label.
     *
     */
    public static DiffStatus lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        return (DiffStatus)_LabelMap.get(label);
    }

    /**
     * Lookup enum by its value.
     *
     */
    public static DiffStatus lookupEnum(int value) {
        return (DiffStatus)_ValueMap.get(new Integer(value));
    }

    /**
     * Lookup label by value.
     *
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values give a placeholder such as DiffStatus(7) instead of null.
        return (o == null) ?
               ("DiffStatus(" + value + ")") :
               (((DiffStatus)o)._label);
    }

    /**
     * Lookup enum by its index (custom method).
     *
     * There is no limitation of type of index that can be used for enum.
     *
     */
    public static DiffStatus lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();

            // A null or out-of-range index gives null rather than an exception.
            if ((0 <= i) && (i < _All.length)) {
                return _All[i];
            }
        }

        return null;
    }

    /** Returns array of all instances */
    public static DiffStatus[] getAll() {
        return _All;
    }

    /**
     * toAsn1Syntax
     *
     */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    // public literals

    public static final DiffStatus ADDED = new DiffStatus(
            0,
            "ADDED",
            "ADDED");

    public static final DiffStatus DELETED = new DiffStatus(
            1,
            "DELETED",
            "DELETED");

    public static final DiffStatus CHANGED = new DiffStatus(
            2,
            "CHANGED",
            "CHANGED");

    public static final DiffStatus UNCHANGED = new DiffStatus(
            3,
            "UNCHANGED",
            "UNCHANGED");

    // prototype

    private static DiffStatus[] _All = {
        ADDED,
        DELETED,
        CHANGED,
        UNCHANGED
    };

    /** constant for ADDED */
    public static final int ADDED_Val = 0;

    /** constant for DELETED */
    public static final int DELETED_Val = 1;

    /** constant for CHANGED */
    public static final int CHANGED_Val = 2;

    /** constant for UNCHANGED */
    public static final int UNCHANGED_Val = 3;
}
