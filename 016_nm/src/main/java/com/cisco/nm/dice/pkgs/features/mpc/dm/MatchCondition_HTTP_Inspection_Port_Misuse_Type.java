/*
 * Defines three port misuse kinds, im (0), p2p (1) and tunneling (2), each with a value, a label
 * and a description. A constant can be found by int through _ValueMap, by label through the lazily
 * built _LabelMap, or by position in _All. extendWith appends entries at run time, checking each
 * one against both maps before adding it.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Port Misuse Type
 */

/**
 * TYPE : 
 *   Name          :  MatchCondition_HTTP_Inspection_Port_Misuse_Type
 *   Java name     :  MatchCondition_HTTP_Inspection_Port_Misuse_Type
 *
 */
public final
class MatchCondition_HTTP_Inspection_Port_Misuse_Type extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Initialized before the constants run their constructors, which pass this map to DescrBase;
     * Integer keys match by value.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int im_Val = 0;
    public static final int p2p_Val = 1;
    public static final int tunneling_Val = 2;

    private MatchCondition_HTTP_Inspection_Port_Misuse_Type() { }
    private MatchCondition_HTTP_Inspection_Port_Misuse_Type(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

        // The label table may not exist yet, and the checks below read it.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        // Capacity is 3 + labels.length; slots left unused by skipped repeats are dropped by the
        // final copy.
        MatchCondition_HTTP_Inspection_Port_Misuse_Type[] tmp = new MatchCondition_HTTP_Inspection_Port_Misuse_Type[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Automatic numbering continues from tunneling=2, so the first label without a matching
        // element in values gets 3.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {

            String label = labels[i];
            // Once values runs out, each later label takes the previous value plus one; extra
            // values are ignored.
            if (i < values.length)
                value = values[i];
            else
                value ++;

            MatchCondition_HTTP_Inspection_Port_Misuse_Type e = new MatchCondition_HTTP_Inspection_Port_Misuse_Type();
            e._value = value;
            e._label = label;
            // The new index equals the current size of _ValueMap; lookupIndex reads entries by
            // their position in _All.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));

            // values={1} with labels={p2p} repeats an existing definition and is skipped; the same
            // value with another label throws.
            if (o != null) {
                if (! ((MatchCondition_HTTP_Inspection_Port_Misuse_Type) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {

                // With values={} and labels={im}, the value 3 is new but the label im is taken, so
                // this throws.
                Object o2 = _LabelMap.get(label);
                if (o2 != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // A fresh array replaces _All, so arrays returned earlier by getAll keep three entries.
        // When an exception occurs above, this is skipped, and entries already put into both maps
        // in this call remain there.
        _All = new MatchCondition_HTTP_Inspection_Port_Misuse_Type[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    // Instance of Base

    protected Base lookup(int value) {
        // Instance lookups share the static tables.
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    // Static lookups

    public static MatchCondition_HTTP_Inspection_Port_Misuse_Type lookupEnum(String label) {
        // Builds _LabelMap if needed; an unknown label gives null.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (MatchCondition_HTTP_Inspection_Port_Misuse_Type) _LabelMap.get(label);
    }

    public static MatchCondition_HTTP_Inspection_Port_Misuse_Type lookupEnum(int value) {
        return (MatchCondition_HTTP_Inspection_Port_Misuse_Type) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // A missing value gives a text such as MatchCondition_HTTP_Inspection_Port_Misuse_Type(7)
        // rather than null.
        return (o == null)
                ? "MatchCondition_HTTP_Inspection_Port_Misuse_Type(" + value + ")"
                : ((MatchCondition_HTTP_Inspection_Port_Misuse_Type) o)._label;
    }

    public static MatchCondition_HTTP_Inspection_Port_Misuse_Type  lookupIndex(Integer index) {
        // Null, negative or too-large indexes, such as 3 before any extension, return null.
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    // All values and ASN.1 syntax

    public static MatchCondition_HTTP_Inspection_Port_Misuse_Type [] getAll() { return _All; }
    /**
     * Reads the current _All; getAll returns that same array, not a copy.
     */
    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    // Labels/Values
    public static final MatchCondition_HTTP_Inspection_Port_Misuse_Type im = new MatchCondition_HTTP_Inspection_Port_Misuse_Type(0, "im", "im");
    public static final MatchCondition_HTTP_Inspection_Port_Misuse_Type p2p = new MatchCondition_HTTP_Inspection_Port_Misuse_Type(1, "p2p", "p2p");
    public static final MatchCondition_HTTP_Inspection_Port_Misuse_Type tunneling = new MatchCondition_HTTP_Inspection_Port_Misuse_Type(2, "tunneling", "tunneling");
    /**
     * Follows the three constants so it holds them; textual order of static initialization
     * requires this.
     */
    private static MatchCondition_HTTP_Inspection_Port_Misuse_Type[] _All = { im, p2p, tunneling
    };
}
// MatchCondition_HTTP_Inspection_Port_Misuse_Type
