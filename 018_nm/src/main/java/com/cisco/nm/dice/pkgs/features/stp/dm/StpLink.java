/*
 * Holds the spanning-tree link types as constants that can be searched by value, by label or by
 * array position, with room to append more at run time. Value lookups read a map that the
 * constants hand to their superclass constructor. Label lookups use a map built on demand from the
 * constant array, and position lookups index that array directly.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Spanning Tree link types:
 * a) <b>shared</b> Shared media.
 * b) <b>p2p</b> Point-to-Point.
 * c) <b>default</b> Default.
 */

public final class StpLink extends DescrBase {
    static final long serialVersionUID = -4763238605719389509l;

    static private Map _ValueMap = new HashMap();
    static private Map _LabelMap = null;
    public static final int SHARED_Val = 1;
    public static final int P2P_Val = 2;
    public static final int DEFAULT_Val = 3;
    private StpLink() {}
    private StpLink(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    /**
     * Default values continue from the last constant, DEFAULT at 3, so labels {"X"} with an empty
     * values array add X with value 4. Descriptions missing from descrs are left as the
     * no-argument constructor set them.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        StpLink[] tmp = new StpLink[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        
        int value = _All[_All.length-1]._value+1;
        // Each step increments value, so a label without its own entry in values takes the
        // previous value plus one.
        for(int i=0; i<labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            }
            StpLink e = new StpLink();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            // A value already known with an identical label is ignored rather than duplicated, so
            // applying the same extension twice adds nothing the second time.
            if (o != null) {
                if (!((StpLink) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
            value++;
        }
        _All = new StpLink[dst];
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
    public static StpLink lookupEnum(String label) {
        // Built from whatever _All holds at the first call; constants added later are put in by
        // extendWith itself.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (StpLink) _LabelMap.get(label);
    }
    /**
     * lookup enumeration by value.
     */
    public static StpLink lookupEnum(int value) {
        return (StpLink) _ValueMap.get(new Integer(value));
    }
    /**
     * lookup enumeration label by value.
     */
    public static String lookupLabel(int value) {
        // Unknown values give a readable placeholder instead of null, for example "StpLink(9)" for
        // 9.
        Object o =  _ValueMap.get(new Integer(value));
        if (o == null) {
            return "StpLink(" + value + ")";
        }
        return ((StpLink) o)._label;
    }

    /**
     * lookup enumeration by index, 0...length-1; null when out of range.
     */
    public static StpLink lookupIndex(Integer p) {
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
    public static StpLink[] getAll() { return _All; }

    /**
     * returns this class as an ASN1/SMIv2 syntax.
     */
    public static String toAsn1Syntax () {
        return toAsn1Syntax(_All);
    }


    public final static StpLink SHARED = new StpLink(SHARED_Val, "SHARED", "Shared");

    public final static StpLink P2P = new StpLink(P2P_Val, "P2P", "Point-to-Point");

    public final static StpLink DEFAULT = new StpLink(DEFAULT_Val, "DEFAULT", "Default");


    /**
     * Listed after the constants so it holds them in this order; a constant's position here, not
     * its value, is what lookupIndex uses.
     */
    private static StpLink[] _All = new StpLink[] {
        SHARED,
        P2P,
        DEFAULT
    };
}
