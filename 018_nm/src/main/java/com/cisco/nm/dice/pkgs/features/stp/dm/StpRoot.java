/*
 * Defines the spanning-tree root roles PRIMARY (2), SECONDARY (3) and NOTROOT (4) as shared
 * DescrBase instances with labels and readable descriptions. _ValueMap maps numbers to roles,
 * _LabelMap maps labels to roles once built, and _All fixes each role's position. extendWith adds
 * roles at run time and updates all three. StpVlan compares these instances in genDelivery to
 * decide which root command to emit.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class StpRoot extends DescrBase {
    final static long serialVersionUID = -4763238605719389509L;
    /**
     * Declared ahead of the role constants, which hand it to the superclass constructor as they
     * are created.
     */
    static private Map _ValueMap = new HashMap();
    static private Map _LabelMap = null;
    final public static int PRIMARY_Val = 2;
    final public static int SECONDARY_Val = 3;
    final public static int NOTROOT_Val = 4;

    private StpRoot() {
        // used internally only
    }

    private StpRoot(int v, String l, String d) {
        super(_ValueMap, v, l, d);
    }

    /**
     * Appends roles with labels ss. Values come from vv where present, otherwise by counting up
     * from the last one. Example: vv={10} and ss={"A","B"} gives A=10 and B=11. Without vv, they
     * would follow NOTROOT as 5 and 6.
     */
    public static void extendWith(int[] vv, String[] ss, String[] ds)
        throws Exception
    {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        StpRoot[] tmp = new StpRoot[_All.length + ss.length];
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
            StpRoot e = new StpRoot();
            e._value = v;
            e._label = l;
            e._index = _ValueMap.size();
            if (si < ds.length)
                e._descr = ds[si];
            // An existing value is skipped if its label matches. A mismatched label throws, as
            // does a new value whose label is already used.
            Object en = _ValueMap.get(new Integer(v));
            if (en != null) {
                if (!((StpRoot)en)._label.equals(l))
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
        // Replaces _All with only the entries kept, dropping the unused tail of tmp.
        _All = new StpRoot[ti];
        System.arraycopy(tmp, 0, _All, 0, ti);
    }

    protected Base lookup(int i) {
        return (Base)_ValueMap.get(new Integer(i));
    }

    protected Base lookup(String str) {
        return lookupEnum(str);
    }

    /**
     * Returns null for an unknown label. The first call builds the label map.
     */
    public static StpRoot lookupEnum(String str) {
        // NOTE: this and subordinated types may not be thread safe
        if (_LabelMap == null)
            _LabelMap =constructLabelMap(_All);
        return (StpRoot)_LabelMap.get(str);
    }

    public static StpRoot lookupEnum(int i) {
        return (StpRoot)_ValueMap.get(new Integer(i));
    }

    /**
     * An unknown value such as 9 gives "StpRoot(9)" rather than null.
     */
    public static String lookupLabel(int i) {
        Object en = _ValueMap.get(new Integer(i));
        return en == null ? "StpRoot(" + i + ")" : ((StpRoot)en)._label;
    }

    /**
     * Index 2 returns NOTROOT. Null or any index outside _All gives null.
     */
    public static StpRoot lookupIndex(Integer in) {
        if (in != null) {
            int i = in.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static StpRoot[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    final public static StpRoot PRIMARY = new StpRoot(PRIMARY_Val, "PRIMARY", "Primary");
    final public static StpRoot SECONDARY = new StpRoot(SECONDARY_Val, "SECONDARY", "Secondary");
    final public static StpRoot NOTROOT = new StpRoot(NOTROOT_Val, "NOTROOT", "Not Root");

    /**
     * Placed after the constants so they are non-null here. The order PRIMARY, SECONDARY, NOTROOT
     * gives indexes 0, 1 and 2.
     */
    static private StpRoot[] _All = {
        StpRoot.PRIMARY, StpRoot.SECONDARY, StpRoot.NOTROOT
    };
}
