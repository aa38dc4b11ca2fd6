/*
 * Extensible enumeration on DescrBase with one declared constant, other (1). It keeps three
 * class-wide structures in step: _ValueMap keyed by Integer value, _LabelMap built lazily from
 * _All, and _All in insertion order, which extendWith grows at runtime. Static fields initialize
 * in textual order, so _ValueMap must come before the constant built with it, and _All must follow
 * that constant.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Type: OStatus
 */
public final class OStatus extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    // map of values to enum constants
    private static Map _ValueMap = new HashMap();

    // map of labels to enum constants
    private static Map _LabelMap = null;

    public static final int other_Val = 1;

    private OStatus() {
    }

    private OStatus(int v, String l, String d) {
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
        OStatus[] r = new OStatus[_All.length + ls.length];
        System.arraycopy(_All, 0, r, 0, _All.length);
        int li = _All.length;

        // Seeds the values past the end of vs: with vs = {} and labels x and y, the values follow
        // other (1) as 2 and 3.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < ls.length; i++) {
            String l = ls[i];
            if (i < vs.length) value = vs[i];
            else value += 1;

            // Runtime constants use the no-arg constructor and have their fields set one by one
            // here.
            OStatus e = new OStatus();
            e._value = value;
            e._label = l;
            e._index = _ValueMap.size();
            if (i < ds.length)
                e._descr = ds[i];

            // If the value exists, the earlier constant is put back; a matching label means no
            // change, and a different label throws.
            Object found = _ValueMap.put(
                    new Integer(value), e);
            if (found != null) {
                _ValueMap.put(new Integer(value), found);
                OStatus f = (OStatus) found;
                if (!f._label.equals(l))
                    throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
            }
            else {
                // A fresh value whose label is already in _LabelMap is withdrawn from the value
                // map before the throw; entries from earlier loop passes are kept, and _All is not
                // replaced.
                if (_LabelMap.containsKey(l)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                }
                _LabelMap.put(l, e);
                r[li++] = e;
            }
        }
        // Only li entries are kept, which drops the unused slots left by skipped duplicates;
        // callers holding an older getAll array keep the old contents.
        _All = new OStatus[li];
        System.arraycopy(r, 0, _All, 0, li);
    }

    protected Base lookup(int v) {
        return (Base) _ValueMap.get(new Integer(v));
    }

    protected Base lookup(String l) {
        return lookupEnum(l);
    }


    public static OStatus lookupEnum(String l) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (OStatus) _LabelMap.get(l);
    }

    public static OStatus lookupEnum(int v) {
        return (OStatus) _ValueMap.get(new Integer(v));
    }

    public static String lookupLabel(int v) {
        Object a = _ValueMap.get(new Integer(v));
        if (a == null)
            return "OStatus(" + v + ")";
        else
            return ((OStatus) a)._label;
    }

    public static OStatus lookupIndex(Integer v) {
        if (v != null) {
            int i = v.intValue();
            // These are positions in _All, not enum values: 0 selects other, and null or any
            // out-of-range position returns null.
            if (i >= 0 && i < _All.length)
                return _All[i];
        }
        return null;
    }


    public static OStatus[] getAll() {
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
    public static final OStatus other =
            new OStatus(other_Val, "other", "other");

    private static OStatus[] _All = {
            other
    };
}
