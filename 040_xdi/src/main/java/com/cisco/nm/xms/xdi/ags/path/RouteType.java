/*
 * Extensible enumeration on DescrBase declaring just other (1). The class keeps a
 * value-to-constant map, a label-to-constant map created lazily from _All, and _All itself;
 * extendWith adds constants at runtime to all three, and every lookup reads them. Field order
 * matters for static initialization: _ValueMap must be created before other is constructed with
 * it, and _All must be filled after other exists.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Type: RouteType
 */
public final class RouteType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    // map of values to enum constants
    private static Map _ValueMap = new HashMap();

    // map of labels to enum constants
    private static Map _LabelMap = null;

    public static final int other_Val = 1;

    private RouteType() {
    }

    private RouteType(int v, String l, String d) {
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
        // Leaves room for every label to become a new constant; skipped duplicates leave unused
        // slots that are dropped at the end.
        RouteType[] r = new RouteType[_All.length + ls.length];
        System.arraycopy(_All, 0, r, 0, _All.length);
        int li = _All.length;

        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < ls.length; i++) {
            String l = ls[i];
            // For instance, vs = {10} with labels a and b gives values 10 and 11; with vs empty
            // they would be 2 and 3.
            if (i < vs.length) value = vs[i];
            else value += 1;

            RouteType e = new RouteType();
            e._value = value;
            e._label = l;
            e._index = _ValueMap.size();
            if (i < ds.length)
                e._descr = ds[i];

            // A value already present keeps its original constant; extending again with the same
            // label is a no-op, and a new label for that value throws.
            Object found = _ValueMap.put(
                    new Integer(value), e);
            if (found != null) {
                _ValueMap.put(new Integer(value), found);
                RouteType f = (RouteType) found;
                if (!f._label.equals(l))
                    throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
            }
            else {
                // Undoes only this entry's value mapping before throwing; earlier passes have
                // already updated both maps, and _All stays as it was.
                if (_LabelMap.containsKey(l)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                }
                _LabelMap.put(l, e);
                r[li++] = e;
            }
        }
        _All = new RouteType[li];
        System.arraycopy(r, 0, _All, 0, li);
    }

    protected Base lookup(int v) {
        return (Base) _ValueMap.get(new Integer(v));
    }

    protected Base lookup(String l) {
        return lookupEnum(l);
    }


    public static RouteType lookupEnum(String l) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        // Builds the label map from _All on the first call; an unknown label gives null, as
        // Map.get does for a missing key.
        return (RouteType) _LabelMap.get(l);
    }

    public static RouteType lookupEnum(int v) {
        return (RouteType) _ValueMap.get(new Integer(v));
    }

    public static String lookupLabel(int v) {
        Object a = _ValueMap.get(new Integer(v));
        if (a == null)
            return "RouteType(" + v + ")";
        else
            return ((RouteType) a)._label;
    }

    /**
     * Takes a position in _All, not a value; a null, negative or too large position returns null.
     */
    public static RouteType lookupIndex(Integer v) {
        if (v != null) {
            int i = v.intValue();
            if (i >= 0 && i < _All.length)
                return _All[i];
        }
        return null;
    }


    public static RouteType[] getAll() {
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
    public static final RouteType other =
            new RouteType(other_Val, "other", "other");

    private static RouteType[] _All = {
            other
    };
}
