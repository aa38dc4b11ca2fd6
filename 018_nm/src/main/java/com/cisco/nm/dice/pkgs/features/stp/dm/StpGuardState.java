/*
 * Defines the spanning-tree guard states as a fixed set of constants that can be found by numeric
 * value, by label or by position, and that can be extended at run time. Each constant passes the
 * shared value map to its superclass constructor. The label map is built lazily from the array of
 * all constants the first time a label lookup or an extension needs it. extendWith appends new
 * constants to that array and to both maps, so lookups made afterwards also see the added entries.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerates the different types of Guard states. 
 */

public final class StpGuardState extends DescrBase {
    static final long serialVersionUID = -4763238605719389509l;

    /**
     * Must stay above the constants: static initializers run in textual order, so this map has to
     * exist when each constructor hands it to the superclass.
     */
    static private Map _ValueMap = new HashMap();
    static private Map _LabelMap = null;
    public static final int NONE_Val = 1;
    public static final int ROOT_Val = 2;
    public static final int LOOP_Val = 3;
    public static final int GLOBAL_Val = 4;
    private StpGuardState() {}
    private StpGuardState(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    /**
     * Appends constants after the current last one; a value missing from values continues one past
     * the previous value. With GLOBAL at 4, values {10} and labels {"A","B"} give A=10 and B=11. A
     * value already present with the same label is skipped, a different label throws, and a new
     * value whose label is taken also throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        StpGuardState[] tmp = new StpGuardState[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        
        int value = _All[_All.length-1]._value+1;
        for(int i=0; i<labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            }
            StpGuardState e = new StpGuardState();
            e._value = value;
            e._label = label;
            // The index is the count of values registered in the value map at this point.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((StpGuardState) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _ValueMap.put(new Integer(value), e);
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
            value++;
        }
        // Trims the array to the constants actually added, since skipped duplicates leave tmp
        // shorter than its allocated size.
        _All = new StpGuardState[dst];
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
    public static StpGuardState lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (StpGuardState) _LabelMap.get(label);
    }
    /**
     * lookup enumeration by value.
     */
    public static StpGuardState lookupEnum(int value) {
        return (StpGuardState) _ValueMap.get(new Integer(value));
    }
    /**
     * lookup enumeration label by value.
     */
    public static String lookupLabel(int value) {
        Object o =  _ValueMap.get(new Integer(value));
        if (o == null) {
            return "StpGuardState(" + value + ")";
        }
        return ((StpGuardState) o)._label;
    }

    /**
     * lookup enumeration by index, 0...length-1; null when out of range.
     */
    public static StpGuardState lookupIndex(Integer p) {
        if (p != null) {
            int i = p.intValue();
            // Looks up by position, not value: index 0 gives NONE, whose value is 1.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * returns all enumerations as an array
     */
    public static StpGuardState[] getAll() { return _All; }

    /**
     * returns this class as an ASN1/SMIv2 syntax.
     */
    public static String toAsn1Syntax () {
        return toAsn1Syntax(_All);
    }


    public final static StpGuardState NONE = new StpGuardState(NONE_Val, "NONE", "None");

    public final static StpGuardState ROOT = new StpGuardState(ROOT_Val, "ROOT", "Root");

    public final static StpGuardState LOOP = new StpGuardState(LOOP_Val, "LOOP", "Loop");

    public final static StpGuardState GLOBAL = new StpGuardState(GLOBAL_Val, "GLOBAL", "Global");


    private static StpGuardState[] _All = new StpGuardState[] {
        NONE,
        ROOT,
        LOOP,
        GLOBAL
    };
}
