/*
 * Six fixed polarity values, each with a label and a description, with lookups by value, label and
 * position. extendWith can append more values at runtime. Static initializers run in textual
 * order, so _ValueMap must exist before the constants are built, and _All must come after them.
 */
package com.cisco.nm.xms.xdi.lib;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class
Polarity extends         DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    // Helper map to avoid inverted static initialization ordering
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null;

    public static final int NEUTRAL_Val  = 0;
    public static final int POSITIVE_Val = 1;
    public static final int NEGATIVE_Val = 2;
    public static final int POSNEG_Val   = 3;
    public static final int EXCLUDED_Val = 4;
    public static final int IGNORED_Val  = 5;

    /**
     * Used only by extendWith, which sets the fields itself and registers the entry in both maps.
     */
    private
    Polarity() {
    }

    private
    Polarity(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static
    void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception {
        if (_LabelMap == null)
            _LabelMap = Base.constructLabelMap(_All);
        // Sized for the worst case, because entries that repeat an existing value with the same
        // label are skipped.
        Polarity[] _tmp = new Polarity[_All.length + labels.length];
        System.arraycopy(_All, 0, _tmp, 0, _All.length);
        int dst = _All.length;
        // A value missing from values continues from the previous one. For example, values {10}
        // with labels {"A","B"} gives A=10 and B=11, because the second step does value++.
        int value = _All[ _All.length - 1 ]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else                   value++;
            Polarity e = new Polarity();
            e._value = value;
            e._label = label;
            // Each accepted entry takes the current _ValueMap size as its index, so new entries
            // number consecutively.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            Object o = null;
            
            // A value that already exists is accepted silently only under the same label, which
            // lets a repeated extension add nothing; a different label throws.
            if ((o=_ValueMap.get(new Integer(value))) != null) {
                if (!((Polarity)o)._label.equals(label)) {
                    throw new Exception(
                        "inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                // A new value may not reuse a label that is already defined.
                if (_LabelMap.get(label) != null)
                    throw new Exception(
                        "label of enumeration " + e.toAsn1String() +
                        " already defined");
                else {
                    _LabelMap.put(label, e);
                    _ValueMap.put(new Integer(value), e);
                    _tmp[ dst++ ] = e;
                }
            }
        }
        // getAll hands out the array itself, so arrays returned earlier keep their old contents
        // after an extension.
        _All = new Polarity[dst];
        System.arraycopy(_tmp, 0, _All, 0, dst);
    }

    protected
    Base lookup(int value) {
        // Returns null for an unknown value.
        return (Base) _ValueMap.get(new Integer(value));
    }
    
    protected 
    Base lookup(String value) {
        return lookupEnum(value);

    }

    public static
    Polarity lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = Base.constructLabelMap(_All);
        // Returns null for an unknown label.
        return (Polarity) _LabelMap.get(label);
    }

    public static
    Polarity lookupEnum(int value) {
        return (Polarity) _ValueMap.get(new Integer(value));
    }

    public static
    String lookupLabel(int value) {
        Object o = null;
        // An unknown value produces a placeholder label; for example, 9 gives "Polarity(9)".
        if ((o=_ValueMap.get(new Integer(value))) == null)
        return new StringBuffer("Polarity(").append(value).append(")").toString();
        else
        return ((Polarity)o)._label;
    }

    public static
    Polarity lookupIndex(Integer index) {
        Polarity rc = null;
        // Null or out-of-range indexes return null; with the six base entries, index 6 returns
        // null.
        if (index != null && 0 <= index && index < _All.length)
            rc = _All[index.intValue()];
        return rc;
    }

    public static
    Polarity[] getAll() {
        return _All;
    }

    public static
    String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final Polarity NEUTRAL  = new Polarity(NEUTRAL_Val, "NEUTRAL",
"NEUTRAL");
    public static final Polarity POSITIVE = new Polarity(POSITIVE_Val, "POSITIVE",
"POSITIVE");
    public static final Polarity NEGATIVE = new Polarity(NEGATIVE_Val, "NEGATIVE",
"NEGATIVE");
    public static final Polarity POSNEG   = new Polarity(POSNEG_Val, "POSNEG",
"POSNEG");
    public static final Polarity EXCLUDED = new Polarity(EXCLUDED_Val, "EXCLUDED",
"EXCLUDED");
    public static final Polarity IGNORED  = new Polarity(IGNORED_Val, "IGNORED",
"IGNORED");    

    /**
     * The order here fixes the positions used by lookupIndex, 0 through 5.
     */
    private static Polarity[] _All = {
	NEUTRAL,
	POSITIVE,
	NEGATIVE,
	POSNEG,
	EXCLUDED,
	IGNORED,
    };
}
