/*
 * Extensible enumeration on DescrBase whose only declared constant is other, with value 1. Three
 * statics work together: a value map, a label map built from _All on the first label lookup or
 * extension, and the _All array in declaration order; extendWith adds runtime constants to all
 * three. Static initializers run top to bottom, so _ValueMap must stay above the constant that
 * receives it, and _All must stay below it.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Type: AStatus
 */
public final class AStatus extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    // map of values to enum constants
    private static Map _ValueMap = new HashMap();

    // map of labels to enum constants
    private static Map _LabelMap = null;

    public static final int other_Val = 1;

    private AStatus() {
    }

    /**
     * Only the declared constant uses this constructor; the shared value map goes to the DescrBase
     * constructor with the value, label and description.
     */
    private AStatus(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    // construct enum instances to add to All only if they have a distinct value
    public static void extendWith(
            int[] vs,
            String[] ls,
            String[] ds) throws Exception {

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        AStatus[] r = new AStatus[_All.length + ls.length];
        System.arraycopy(_All, 0, r, 0, _All.length);
        int li = _All.length;

        // Seeds the values that vs leaves out: with _All holding other (1), vs = {5} and three
        // labels, the new values are 5, 6 and 7.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < ls.length; i++) {
            String l = ls[i];
            if (i < vs.length) value = vs[i];
            else value += 1;

            AStatus e = new AStatus();
            e._value = value;
            e._label = l;
            e._index = _ValueMap.size();
            if (i < ds.length)
                e._descr = ds[i];

            // put hands back any constant already at this value; that constant is restored, and
            // the entry is skipped if the label matches or throws if it differs.
            Object found = _ValueMap.put(
                    new Integer(value), e);
            if (found != null) {
                _ValueMap.put(new Integer(value), found);
                AStatus f = (AStatus) found;
                if (!f._label.equals(l))
                    throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
            }
            else {
                // The new value is removed again before throwing; constants added by earlier
                // iterations remain in both maps, while _All keeps its old array.
                if (_LabelMap.containsKey(l)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                }
                _LabelMap.put(l, e);
                r[li++] = e;
            }
        }
        // _All gets a new trimmed array, so arrays returned earlier by getAll do not see the new
        // constants.
        _All = new AStatus[li];
        System.arraycopy(r, 0, _All, 0, li);
    }

    protected Base lookup(int v) {
        return (Base) _ValueMap.get(new Integer(v));
    }

    protected Base lookup(String l) {
        return lookupEnum(l);
    }


    public static AStatus lookupEnum(String l) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (AStatus) _LabelMap.get(l);
    }

    public static AStatus lookupEnum(int v) {
        return (AStatus) _ValueMap.get(new Integer(v));
    }

    public static String lookupLabel(int v) {
        Object a = _ValueMap.get(new Integer(v));
        if (a == null)
            return "AStatus(" + v + ")";
        else
            return ((AStatus) a)._label;
    }

    public static AStatus lookupIndex(Integer v) {
        if (v != null) {
            int i = v.intValue();
            // The index is a position in _All; null or an out-of-range index gives null.
            if (i >= 0 && i < _All.length)
                return _All[i];
        }
        return null;
    }


    public static AStatus[] getAll() {
        // return a reference to the internal array
        // caller should not modify the content of the contain !!!
        return _All;
    }

    public static String toAsn1Syntax() {
        return toAsn1Syntax(_All);
    }

    /**
     * Element: other
     */
    public static final AStatus other =
            new AStatus(other_Val, "other", "other");

    private static AStatus[] _All = {
            other
    };
}
