/*
 * Defines the spanning-tree states ENABLED (2), DISABLED (3) and GLOBAL (4) as shared DescrBase
 * instances. Each has a label and a description. Lookups go by number through _ValueMap, by label
 * through _LabelMap, which is built on first use, and by position in _All. extendWith appends
 * states at run time and updates the maps and the array together.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class StpState extends DescrBase {
    final static long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialised before the state constants below, since each constructor passes this map
     * to the superclass.
     */
    static private Map _ValueMap = new HashMap();
    static private Map _LabelMap = null;
    final public static int ENABLED_Val = 2;
    final public static int DISABLED_Val = 3;
    final public static int GLOBAL_Val = 4;

    private StpState() {
        // used internally only
    }

    private StpState(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    /**
     * Adds one state per label in ss. It takes vv[si] as the value when given, otherwise the
     * previous value plus one. Example: ss={"S"} with vv={} gives S=5, the value after GLOBAL.
     */
    public static void extendWith(int[] vv, String[] ss, String[] ds)
        throws Exception
    {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        StpState[] tmp = new StpState[_All.length + ss.length];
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
            StpState e = new StpState();
            e._value = v;
            e._label = l;
            e._index = _ValueMap.size();
            if (si < ds.length)
                e._descr = ds[si];
            // Skips a value already present under the same label. Throws if that value has another
            // label, or if a new value reuses an existing label.
            Object en = _ValueMap.get(new Integer(v));
            if (en != null) {
                if (!((StpState)en)._label.equals(l))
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
        // Keeps only the entries that were added, so getAll() reports the true count.
        _All = new StpState[ti];
        System.arraycopy(tmp, 0, _All, 0, ti);
    }

    protected Base lookup(int i) {
        return (Base)_ValueMap.get(new Integer(i));
    }

    protected Base lookup(String str) {
        return lookupEnum(str);
    }

    /**
     * The first call fills _LabelMap from _All. An unmatched label returns null.
     */
    public static StpState lookupEnum(String str) {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        return (StpState)_LabelMap.get(str);
    }

    public static StpState lookupEnum(int i) {
        return (StpState)_ValueMap.get(new Integer(i));
    }

    /**
     * Never null: an unknown value such as 8 gives "StpState(8)".
     */
    public static String lookupLabel(int i) {
        Object en = _ValueMap.get(new Integer(i));
        return en == null ? "StpState(" + i + ")" : ((StpState)en)._label;
    }

    /**
     * Looks up by position, so 0 is ENABLED. Null or an out-of-range index returns null.
     */
    public static StpState lookupIndex(Integer in) {
        if (in != null) {
            int i = in.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static StpState[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    final public static StpState ENABLED = new StpState(ENABLED_Val, "ENABLED", "Enabled");
    final public static StpState DISABLED = new StpState(DISABLED_Val, "DISABLED", "Disabled");
    final public static StpState GLOBAL = new StpState(GLOBAL_Val, "GLOBAL", "Global");

    /**
     * Comes after the constants so that it captures initialised instances. Its order sets each
     * state's position.
     */
    static private StpState[] _All = {
        StpState.ENABLED, StpState.DISABLED, StpState.GLOBAL
    };
}
