/*
 * Defines four comparison modes, eq (0), gt (1), lt (2) and range (3), each built with a value, a
 * label and a description. They are indexed three ways: by boxed int in _ValueMap, by label in
 * _LabelMap, and by position in _All. _LabelMap is created from _All only when a label lookup or
 * extendWith first needs it. extendWith can append entries at run time. The Column, Field and Set
 * classes read this array through getAll and lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Mode compare of http length
 */

/**
 * TYPE : 
 *   Name          :  MatchCondition_HTTP_Inspection_Length_Mode
 *   Java name     :  MatchCondition_HTTP_Inspection_Length_Mode
 *
 */
public final
class MatchCondition_HTTP_Inspection_Length_Mode extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared ahead of the constants, since static fields initialize in order and each
     * constructor hands this map to DescrBase. Integer keys compare by value, so new boxes still
     * find entries.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int eq_Val = 0;
    public static final int gt_Val = 1;
    public static final int lt_Val = 2;
    public static final int range_Val = 3;

    private MatchCondition_HTTP_Inspection_Length_Mode() { }
    private MatchCondition_HTTP_Inspection_Length_Mode(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

        // Builds the label table on demand, because the duplicate-label check below reads it.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        // Sized as 4 + labels.length; any slots left empty by skipped repeats are trimmed at the
        // end.
        MatchCondition_HTTP_Inspection_Length_Mode[] tmp = new MatchCondition_HTTP_Inspection_Length_Mode[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering starts from the last existing value, range=3, so the first label without a
        // matching element in values becomes 4.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {

            String label = labels[i];
            // For example, values={10}, labels={x,y} and descrs={X} give x=10 with description X,
            // and y=11 with no description assigned.
            if (i < values.length)
                value = values[i];
            else
                value ++;

            MatchCondition_HTTP_Inspection_Length_Mode e = new MatchCondition_HTTP_Inspection_Length_Mode();
            e._value = value;
            e._label = label;
            // Index taken from the number of entries already in _ValueMap; lookupIndex maps an
            // index to a position in _All.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));

            // values={2} with labels={lt} matches an existing entry and is skipped; values={2}
            // with labels={less} throws.
            if (o != null) {
                if (! ((MatchCondition_HTTP_Inspection_Length_Mode) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {

                // Rejects a new value whose label already exists, keeping labels unique.
                Object o2 = _LabelMap.get(label);
                if (o2 != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Entries are published only by swapping in a new array; arrays fetched earlier through
        // getAll stay at their old length. An exception above skips this swap, while maps already
        // updated in the loop keep those entries.
        _All = new MatchCondition_HTTP_Inspection_Length_Mode[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    // Instance of Base

    protected Base lookup(int value) {
        // Instance forms delegate to the static tables.
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    // Static lookups

    public static MatchCondition_HTTP_Inspection_Length_Mode lookupEnum(String label) {
        // Lazy build as in extendWith; an unknown label returns null.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (MatchCondition_HTTP_Inspection_Length_Mode) _LabelMap.get(label);
    }

    public static MatchCondition_HTTP_Inspection_Length_Mode lookupEnum(int value) {
        return (MatchCondition_HTTP_Inspection_Length_Mode) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unmatched value, e.g. 9, returns MatchCondition_HTTP_Inspection_Length_Mode(9) rather
        // than null.
        return (o == null)
                ? "MatchCondition_HTTP_Inspection_Length_Mode(" + value + ")"
                : ((MatchCondition_HTTP_Inspection_Length_Mode) o)._label;
    }

    public static MatchCondition_HTTP_Inspection_Length_Mode  lookupIndex(Integer index) {
        // Index 4 with the four built-in constants, a negative index or null all return null.
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    // All values and ASN.1 syntax

    public static MatchCondition_HTTP_Inspection_Length_Mode [] getAll() { return _All; }
    /**
     * getAll above returns the live array without copying.
     */
    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    // Labels/Values
    public static final MatchCondition_HTTP_Inspection_Length_Mode eq = new MatchCondition_HTTP_Inspection_Length_Mode(0, "eq", "eq");
    public static final MatchCondition_HTTP_Inspection_Length_Mode gt = new MatchCondition_HTTP_Inspection_Length_Mode(1, "gt", "gt");
    public static final MatchCondition_HTTP_Inspection_Length_Mode lt = new MatchCondition_HTTP_Inspection_Length_Mode(2, "lt", "lt");
    public static final MatchCondition_HTTP_Inspection_Length_Mode range = new MatchCondition_HTTP_Inspection_Length_Mode(3, "range", "range");
    /**
     * Placed after eq, gt, lt and range so it captures them; declared earlier, it would hold
     * nulls.
     */
    private static MatchCondition_HTTP_Inspection_Length_Mode[] _All = { eq, gt, lt, range
    };
}
// MatchCondition_HTTP_Inspection_Length_Mode
