/*
 * Lists the spanning-tree modes as constants that can be looked up by numeric value, by label or
 * by array position, and lets callers add modes at run time. The three lookup routes share static
 * state: a value map handed to the superclass constructor, a lazily built label map, and the array
 * of all constants. extendWith updates all three together. StpModeField stores a position and
 * resolves it through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Spanning Tree flavors:
 * <br> a) <b>MST</b> MST (Multiple Spanning Tree), IEEE 802.1s.
 * <br> b) <b>PVST</b> PVST (Per Vlan Spanning Tree), a separate STP instance for each VLAN.
 * <br> c) <b>RAPIDPVST</b> Rapid-PVST (Rapid Per Vlan Spanning Tree).
 */

public final class StpMode extends DescrBase {
    static final long serialVersionUID = -4763238605719389509l;

    /**
     * Must stay above the constants, because static fields are initialized in textual order and
     * each constructor passes this map on.
     */
    static private Map _ValueMap = new HashMap();
    static private Map _LabelMap = null;
    public static final int MST_Val = 1;
    public static final int PVST_Val = 2;
    public static final int RAPIDPVST_Val = 3;
    private StpMode() {}
    private StpMode(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        // Sized for the case where every label is new; skipped labels leave unused slots that are
        // trimmed at the end.
        StpMode[] tmp = new StpMode[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        
        int value = _All[_All.length-1]._value+1;
        for(int i=0; i<labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            }
            StpMode e = new StpMode();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((StpMode) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                // A label may belong to only one value, so reusing one under a new value throws
                // before anything is stored for that entry.
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
            value++;
        }
        // Replaces the array rather than editing it, so arrays fetched earlier through getAll keep
        // the old set.
        _All = new StpMode[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int i) {
        return (Base) _ValueMap.get(new Integer(i));
    }
    protected Base lookup(String s) {
        return lookupEnum(s);
    }
    /**
     * lookup enumeration by label.
     */
    public static StpMode lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (StpMode) _LabelMap.get(label);
    }
    /**
     * lookup enumeration by value.
     */
    public static StpMode lookupEnum(int value) {
        return (StpMode) _ValueMap.get(new Integer(value));
    }
    /**
     * lookup enumeration label by value.
     */
    public static String lookupLabel(int value) {
        // Returns a placeholder such as "StpMode(7)" for an unregistered value.
        Object o =  _ValueMap.get(new Integer(value));
        if (o == null) {
            return "StpMode(" + value + ")";
        }
        return ((StpMode) o)._label;
    }

    /**
     * lookup enumeration by index, 0...length-1; null when out of range.
     */
    public static StpMode lookupIndex(Integer p) {
        // Looks up by position, not value: 0 gives MST, whose value is 1, while null or an index
        // past the end gives null.
        if (p != null) {
            int i = p.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * returns all enumerations as an array
     */
    public static StpMode[] getAll() { return _All; }

    /**
     * returns this class as an ASN1/SMIv2 syntax.
     */
    public static String toAsn1Syntax () {
        return toAsn1Syntax(_All);
    }


    public final static StpMode MST = new StpMode(MST_Val, "MST", "MST");

    public final static StpMode PVST = new StpMode(PVST_Val, "PVST", "PVST");

    public final static StpMode RAPIDPVST = new StpMode(RAPIDPVST_Val, "RAPIDPVST", "Rapid-PVST");


    private static StpMode[] _All = new StpMode[] {
        MST,
        PVST,
        RAPIDPVST
    };
}
