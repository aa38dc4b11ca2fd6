/*
 * Defines the port-priority values 0 to 240, in steps of 16, as shared instances of a DescrBase
 * enumeration. Each instance holds an integer value, a label such as "v16" and a description such
 * as "16". Entries are found by number through _ValueMap, by label through _LabelMap, which is
 * built on first use, and by position through _All. extendWith adds entries at run time and keeps
 * the two maps and _All in step. StpPortPriorityValField reads entries back by their position in
 * _All.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class StpPortPriorityVal extends DescrBase {
    final static long serialVersionUID = -4763238605719389509L;
    /**
     * This map must be initialised before the constant instances below, because each of their
     * constructors passes it to the superclass. If it were declared after them, it would still be
     * null at that point.
     */
    static private Map _ValueMap = new HashMap();
    /**
     * Stays null until lookupEnum(String) or extendWith first builds it from _All. After that,
     * extendWith adds new labels to it directly.
     */
    static private Map _LabelMap = null;
    final public static int v0_Val = 0;
    final public static int v16_Val = 16;
    final public static int v32_Val = 32;
    final public static int v48_Val = 48;
    final public static int v64_Val = 64;
    final public static int v80_Val = 80;
    final public static int v96_Val = 96;
    final public static int v112_Val = 112;
    final public static int v128_Val = 128;
    final public static int v144_Val = 144;
    final public static int v160_Val = 160;
    final public static int v176_Val = 176;
    final public static int v192_Val = 192;
    final public static int v208_Val = 208;
    final public static int v224_Val = 224;
    final public static int v240_Val = 240;

    /**
     * Used only by extendWith, which sets _value, _label, _index and _descr itself instead of
     * going through the superclass constructor.
     */
    private StpPortPriorityVal() {
        // used internally only
    }

    private StpPortPriorityVal(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    /**
     * Appends one entry per label in ss. Entry si takes vv[si] when vv is long enough, otherwise
     * one more than the previous value. Example: after v240, vv={} with ss={"a","b"} gives 241 and
     * 242, while vv={300} with the same ss gives 300 and 301. ds gives descriptions only to as
     * many entries as it covers.
     */
    public static void extendWith(int[] vv, String[] ss, String[] ds)
        throws Exception
    {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        StpPortPriorityVal[] tmp = new StpPortPriorityVal[_All.length + ss.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int ti = _All.length;
        // Automatic numbering starts from the value of the last entry in _All.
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
            StpPortPriorityVal e = new StpPortPriorityVal();
            e._value = v;
            e._label = l;
            e._index = _ValueMap.size();
            if (si < ds.length)
                e._descr = ds[si];
            Object en = _ValueMap.get(new Integer(v));
            // A value that already exists with the same label is skipped without error, so
            // repeating an extension adds nothing. The same value with a different label throws.
            if (en != null) {
                if (!((StpPortPriorityVal)en)._label.equals(l))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else {
                // A new value may not reuse a label already held by another entry.
                if (_LabelMap.get(l) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(l, e);
                _ValueMap.put(new Integer(v), e);
                tmp[ti++] = e;
            }
        }
        // Shrinks the array to the entries actually kept, since skipped duplicates leave unused
        // slots at the end of tmp.
        _All = new StpPortPriorityVal[ti];
        System.arraycopy(tmp, 0, _All, 0, ti);
    }

    protected Base lookup(int i) {
        return (Base)_ValueMap.get(new Integer(i));
    }

    protected Base lookup(String str) {
        return lookupEnum(str);
    }

    public static StpPortPriorityVal lookupEnum(String str) {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        return (StpPortPriorityVal)_LabelMap.get(str);
    }

    public static StpPortPriorityVal lookupEnum(int i) {
        return (StpPortPriorityVal)_ValueMap.get(new Integer(i));
    }

    /**
     * Never returns null: an unknown value gives a placeholder such as "StpPortPriorityVal(5)".
     */
    public static String lookupLabel(int i) {
        Object en = _ValueMap.get(new Integer(i));
        return en == null ? "StpPortPriorityVal(" + i + ")" : ((StpPortPriorityVal)en)._label;
    }

    /**
     * Looks up by position in _All, not by numeric value, so index 1 returns v16. A null, negative
     * or too-large index returns null.
     */
    public static StpPortPriorityVal lookupIndex(Integer in) {
        if (in != null) {
            int i = in.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public static StpPortPriorityVal[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    final public static StpPortPriorityVal v0 = new StpPortPriorityVal(v0_Val, "v0", "0");
    final public static StpPortPriorityVal v16 = new StpPortPriorityVal(v16_Val, "v16", "16");
    final public static StpPortPriorityVal v32 = new StpPortPriorityVal(v32_Val, "v32", "32");
    final public static StpPortPriorityVal v48 = new StpPortPriorityVal(v48_Val, "v48", "48");
    final public static StpPortPriorityVal v64 = new StpPortPriorityVal(v64_Val, "v64", "64");
    final public static StpPortPriorityVal v80 = new StpPortPriorityVal(v80_Val, "v80", "80");
    final public static StpPortPriorityVal v96 = new StpPortPriorityVal(v96_Val, "v96", "96");
    final public static StpPortPriorityVal v112 = new StpPortPriorityVal(v112_Val, "v112", "112");
    final public static StpPortPriorityVal v128 = new StpPortPriorityVal(v128_Val, "v128", "128");
    final public static StpPortPriorityVal v144 = new StpPortPriorityVal(v144_Val, "v144", "144");
    final public static StpPortPriorityVal v160 = new StpPortPriorityVal(v160_Val, "v160", "160");
    final public static StpPortPriorityVal v176 = new StpPortPriorityVal(v176_Val, "v176", "176");
    final public static StpPortPriorityVal v192 = new StpPortPriorityVal(v192_Val, "v192", "192");
    final public static StpPortPriorityVal v208 = new StpPortPriorityVal(v208_Val, "v208", "208");
    final public static StpPortPriorityVal v224 = new StpPortPriorityVal(v224_Val, "v224", "224");
    final public static StpPortPriorityVal v240 = new StpPortPriorityVal(v240_Val, "v240", "240");

    /**
     * Declared after the constants so that they are already assigned when this array is built. Its
     * order sets the positions that lookupIndex and the field class use.
     */
    static private StpPortPriorityVal[] _All = {
        StpPortPriorityVal.v0, StpPortPriorityVal.v16, StpPortPriorityVal.v32, StpPortPriorityVal.v48, StpPortPriorityVal.v64, StpPortPriorityVal.v80, StpPortPriorityVal.v96, StpPortPriorityVal.v112, StpPortPriorityVal.v128, StpPortPriorityVal.v144, StpPortPriorityVal.v160, StpPortPriorityVal.v176, StpPortPriorityVal.v192, StpPortPriorityVal.v208, StpPortPriorityVal.v224, StpPortPriorityVal.v240
    };
}
