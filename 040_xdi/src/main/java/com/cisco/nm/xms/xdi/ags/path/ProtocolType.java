/*
 * Extensible enumeration on DescrBase with two declared constants, other (1) and local (2), in
 * that order in _All. Value lookups read _ValueMap; label lookups go through _LabelMap, which is
 * built from _All on first use; extendWith appends runtime constants to both maps and to _All.
 * Because statics initialize top to bottom, _ValueMap must stay above the constants built with it,
 * and _All must stay below them.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Type: ProtocolType
 */
public final class ProtocolType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    // map of values to enum constants
    private static Map _ValueMap = new HashMap();

    // map of labels to enum constants
    private static Map _LabelMap = null;

    public static final int other_Val = 1;

    public static final int local_Val = 2;

    private ProtocolType() {
    }

    /**
     * Used only by other and local; the shared value map is passed to DescrBase together with the
     * value, label and description.
     */
    private ProtocolType(int v, String l, String d) {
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
        ProtocolType[] r = new ProtocolType[_All.length + ls.length];
        System.arraycopy(_All, 0, r, 0, _All.length);
        int li = _All.length;

        // The seed is taken from the last constant in _All: with vs empty and two labels, the new
        // values are 3 and 4, following local (2).
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < ls.length; i++) {
            String l = ls[i];
            // Explicit values win; once vs runs out, each later label gets the previous value plus
            // one.
            if (i < vs.length) value = vs[i];
            else value += 1;

            ProtocolType e = new ProtocolType();
            e._value = value;
            e._label = l;
            e._index = _ValueMap.size();
            if (i < ds.length)
                e._descr = ds[i];

            // On a value clash the existing constant is restored; a matching label is ignored, and
            // a differing label raises an exception.
            Object found = _ValueMap.put(
                    new Integer(value), e);
            if (found != null) {
                _ValueMap.put(new Integer(value), found);
                ProtocolType f = (ProtocolType) found;
                if (!f._label.equals(l))
                    throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
            }
            else {
                // The value is removed before throwing, but constants added in earlier passes stay
                // in both maps, and _All is left unchanged.
                if (_LabelMap.containsKey(l)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                }
                _LabelMap.put(l, e);
                r[li++] = e;
            }
        }
        // Trims the oversized buffer to li entries; arrays returned earlier by getAll are not
        // updated.
        _All = new ProtocolType[li];
        System.arraycopy(r, 0, _All, 0, li);
    }

    protected Base lookup(int v) {
        return (Base) _ValueMap.get(new Integer(v));
    }

    protected Base lookup(String l) {
        return lookupEnum(l);
    }


    public static ProtocolType lookupEnum(String l) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (ProtocolType) _LabelMap.get(l);
    }

    public static ProtocolType lookupEnum(int v) {
        return (ProtocolType) _ValueMap.get(new Integer(v));
    }

    public static String lookupLabel(int v) {
        Object a = _ValueMap.get(new Integer(v));
        if (a == null)
            return "ProtocolType(" + v + ")";
        else
            return ((ProtocolType) a)._label;
    }

    public static ProtocolType lookupIndex(Integer v) {
        if (v != null) {
            int i = v.intValue();
            if (i >= 0 && i < _All.length)
                return _All[i];
        }
        return null;
    }


    public static ProtocolType[] getAll() {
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
    public static final ProtocolType other =
            new ProtocolType(other_Val, "other", "other");

    /**
     * Element: local
     */
    public static final ProtocolType local =
            new ProtocolType(local_Val, "local", "local");

    private static ProtocolType[] _All = {
            other,
            local
    };
}
