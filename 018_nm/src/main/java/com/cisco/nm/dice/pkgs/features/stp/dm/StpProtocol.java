/*
 * Defines the protocol choices ieee (2) and rstp (3) as shared DescrBase instances. Each can be
 * found by number, by label or by its position in _All. Labels sit in a map built on first use.
 * extendWith can append more protocols at run time, and all three lookups then see them.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class StpProtocol extends DescrBase {
    final static long serialVersionUID = -4763238605719389509L;
    /**
     * Must come before the ieee and rstp constants, because their constructors pass it to the
     * superclass while the class initialises.
     */
    static private Map _ValueMap = new HashMap();
    static private Map _LabelMap = null;
    final public static int ieee_Val = 2;
    final public static int rstp_Val = 3;

    private StpProtocol() {
        // used internally only
    }

    private StpProtocol(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    /**
     * Each label in ss becomes an entry. Its value comes from vv at the same position if present,
     * otherwise one above the previous value. Example: ss={"x","y"} with vv={} gives x=4 and y=5,
     * continuing after rstp=3.
     */
    public static void extendWith(int[] vv, String[] ss, String[] ds)
        throws Exception
    {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        StpProtocol[] tmp = new StpProtocol[_All.length + ss.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int ti = _All.length;
        int next = _All[_All.length - 1]._value;
        for (int si = 0; si < ss.length; si++) {
            String l = ss[si];
            int v;
            if (si < vv.length) {
                next = vv[si];
                v = next;
            }
            else {
                v = ++next;
            }
            StpProtocol e = new StpProtocol();
            e._value = v;
            e._label = l;
            e._index = _ValueMap.size();
            if (si < ds.length)
                e._descr = ds[si];
            // Re-adding an existing value with its own label is a no-op. The same value under
            // another label, or a new value under a taken label, throws.
            Object en = _ValueMap.get(new Integer(v));
            if (en != null) {
                if (!((StpProtocol)en)._label.equals(l))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else {
                if (_LabelMap.get(l) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(l, e);
                _ValueMap.put(new Integer(v), e);
                tmp[ti++] = e;
            }
        }
        // Only the kept entries are copied, so _All holds no empty slots.
        _All = new StpProtocol[ti];
        System.arraycopy(tmp, 0, _All, 0, ti);
    }

    protected Base lookup(int i) {
        return (Base)_ValueMap.get(new Integer(i));
    }

    protected Base lookup(String str) {
        return lookupEnum(str);
    }

    /**
     * Builds _LabelMap from _All on first call. Returns null for an unknown label.
     */
    public static StpProtocol lookupEnum(String str) {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        return (StpProtocol)_LabelMap.get(str);
    }

    public static StpProtocol lookupEnum(int i) {
        return (StpProtocol)_ValueMap.get(new Integer(i));
    }

    /**
     * For example, 7 gives "StpProtocol(7)" unless 7 was added by extendWith.
     */
    public static String lookupLabel(int i) {
        Object en = _ValueMap.get(new Integer(i));
        return en == null ? "StpProtocol(" + i + ")" : ((StpProtocol)en)._label;
    }

    /**
     * Position-based: 0 is ieee and 1 is rstp. Null or out-of-range gives null.
     */
    public static StpProtocol lookupIndex(Integer in) {
        if (in != null) {
            int i = in.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static StpProtocol[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    final public static StpProtocol ieee = new StpProtocol(ieee_Val, "ieee", "ieee");
    final public static StpProtocol rstp = new StpProtocol(rstp_Val, "rstp", "rstp");

    /**
     * Must follow the constants so the array holds initialised instances. Its order fixes the
     * positions used by lookupIndex.
     */
    static private StpProtocol[] _All = {
        StpProtocol.ieee, StpProtocol.rstp
    };
}
