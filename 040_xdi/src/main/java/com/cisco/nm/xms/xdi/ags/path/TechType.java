/*
 * Extensible enumeration on DescrBase with the single declared constant other (1). _ValueMap, the
 * lazily built _LabelMap and the _All array form its shared state: lookups by value, label or
 * position read them, and extendWith adds runtime constants to each. Static initializers run in
 * textual order, so _ValueMap has to come before other, whose constructor receives it, and _All
 * has to come after other.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Type: TechType
 */
public final class TechType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    // map of values to enum constants
    private static Map _ValueMap = new HashMap();

    // map of labels to enum constants
    private static Map _LabelMap = null;

    public static final int other_Val = 1;

    private TechType() {
    }

    /**
     * Only other is built this way; runtime constants go through the no-arg constructor and direct
     * field assignment in extendWith.
     */
    private TechType(int v, String l, String d) {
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
        TechType[] r = new TechType[_All.length + ls.length];
        System.arraycopy(_All, 0, r, 0, _All.length);
        int li = _All.length;

        // Example: _All = {other (1)}, vs = {4} and labels p, q, r yield values 4, 5 and 6.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < ls.length; i++) {
            String l = ls[i];
            if (i < vs.length) value = vs[i];
            else value += 1;

            TechType e = new TechType();
            e._value = value;
            e._label = l;
            // Takes the value map's current size, read before this constant is put in.
            e._index = _ValueMap.size();
            if (i < ds.length)
                e._descr = ds[i];

            // An existing constant for the value is reinstated; with the same label the entry is
            // skipped, otherwise an exception is thrown.
            Object found = _ValueMap.put(
                    new Integer(value), e);
            if (found != null) {
                _ValueMap.put(new Integer(value), found);
                TechType f = (TechType) found;
                if (!f._label.equals(l))
                    throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
            }
            else {
                // On a label clash for a new value, the value mapping is removed and the call
                // throws; earlier passes' additions stay in both maps, and _All is left unchanged.
                if (_LabelMap.containsKey(l)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                }
                _LabelMap.put(l, e);
                r[li++] = e;
            }
        }
        // A fresh array of li constants; getAll callers holding the previous array do not see the
        // additions.
        _All = new TechType[li];
        System.arraycopy(r, 0, _All, 0, li);
    }

    protected Base lookup(int v) {
        return (Base) _ValueMap.get(new Integer(v));
    }

    protected Base lookup(String l) {
        return lookupEnum(l);
    }


    public static TechType lookupEnum(String l) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (TechType) _LabelMap.get(l);
    }

    public static TechType lookupEnum(int v) {
        return (TechType) _ValueMap.get(new Integer(v));
    }

    public static String lookupLabel(int v) {
        Object a = _ValueMap.get(new Integer(v));
        if (a == null)
            return "TechType(" + v + ")";
        else
            return ((TechType) a)._label;
    }

    public static TechType lookupIndex(Integer v) {
        if (v != null) {
            int i = v.intValue();
            if (i >= 0 && i < _All.length)
                return _All[i];
        }
        return null;
    }


    public static TechType[] getAll() {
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
    public static final TechType other =
            new TechType(other_Val, "other", "other");

    private static TechType[] _All = {
            other
    };
}
