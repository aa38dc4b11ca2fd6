/*
 * Type-safe enumeration of redirect status with two built-in constants, OOS (value 1) and IS
 * (value 2), each with a label and description. Value lookups use _ValueMap, label lookups use a
 * label map built lazily from _All, and index lookups go straight into _All. extendWith can add
 * more constants at run time and rebuilds _All. The column, field and set classes read and write
 * these values through getAll and lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

public final class RedirectStatus extends com.cisco.nm.util.enum_.DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must stay declared above OOS and IS. Static initialisers run in text order, and the
     * constants' constructors receive this map.
     */
    private static java.util.Map    _ValueMap      = new java.util.HashMap();
    private static java.util.Map    _LabelMap      = null;

    public static final int OOS_Val = 1;
    public static final int IS_Val = 2;

    // constructors

    private RedirectStatus() { }
    private RedirectStatus(int    value,
                           String label,
                           String descr) {
        super(_ValueMap, value, label, descr);
    }


    protected com.cisco.nm.util.enum_.Base lookup(int value)
    { return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value)); }
    protected com.cisco.nm.util.enum_.Base lookup(String label)
    { return lookupEnum(label); }

    public static RedirectStatus lookupEnum(String label) {
        // The label map is built on first use from whatever _All holds at that moment.
        if (_LabelMap == null) _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        return (RedirectStatus) _LabelMap.get(label);
    }
    public static RedirectStatus lookupEnum(int value) {
        return (RedirectStatus) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields text such as "RedirectStatus(7)" instead of null.
        return (o == null) ? "RedirectStatus(" + value + ")" : ((RedirectStatus) o)._label;
    }

    /**
     * Returns null when the index is null, negative or not below _All.length. Otherwise index 0
     * gives OOS and 1 gives IS.
     */
    public static RedirectStatus lookupIndex(Integer index) {
        int i;
        return (   (index == null)
                || ((i = index.intValue()) < 0)
                || (i >= _All.length)
               ) ? null
                 : _All[i];
    }

    public static RedirectStatus[] getAll() { return _All; }

    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    /**
     * Adds one constant per label. Each value comes from values[i] or, when values is shorter,
     * counts on from the previous one. For example, with values {5} and labels {"A","B"}, A gets 5
     * and B gets 6. A value already present with the same label is skipped. A value present with a
     * different label, or a new value whose label already exists, throws. descrs may be shorter,
     * in which case the later constants get no description.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        }
        RedirectStatus[] tmp = new RedirectStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value  = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i += 1) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value += 1;
            }
            RedirectStatus e = new RedirectStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            // o != null indicates that value was already defined
            if (o != null) {
                if (! ((RedirectStatus) o)._label.equals(label)) {
                    throw new Exception(
                                "inconsistent enumeration extension "
                                        +  e.toAsn1String());
                }
            } else if (_LabelMap.get(label) != null) {
                throw new Exception(
                            "label of enumeration " + e.toAsn1String()
                                    + " already defined");
            } else {
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims tmp to the number of constants actually added, dropping the slots left for skipped
        // labels.
        _All = new RedirectStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }


    public static final RedirectStatus OOS  =  new RedirectStatus(OOS_Val, "OOS", "Out of Service");
    public static final RedirectStatus IS  =   new RedirectStatus(IS_Val,  "IS", "Inservice");

    /**
     * Declared after the constants so both are already built when the array is filled.
     */
    private static RedirectStatus[] _All = { OOS, IS };
}
