/*
 * Defines a closed set of two named values, request (0) and response (1), each built with an int
 * value, a label and a description. Two static tables sit over them: _ValueMap is keyed by boxed
 * int, and _LabelMap is keyed by label and built lazily from _All on the first label lookup or
 * extension. The ordered array _All gives each entry its index position, which lookupIndex and the
 * Column, Field and Set wrappers rely on. extendWith can add entries at run time by replacing _All
 * and adding to both maps.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Type  of http enumeration
 */

/**
 * TYPE : 
 *   Name          :  MatchCondition_HTTP_Inspection_Header_Length_Type
 *   Java name     :  MatchCondition_HTTP_Inspection_Header_Length_Type
 *
 */
public final
class MatchCondition_HTTP_Inspection_Header_Length_Type extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be declared before the constants, because static fields initialize in textual order and
     * each constant's constructor passes this map to DescrBase. Keys are fresh Integer objects on
     * every call, and lookups still hit because Integer keys compare by value.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int request_Val = 0;
    public static final int response_Val = 1;

    private MatchCondition_HTTP_Inspection_Header_Length_Type() { }
    private MatchCondition_HTTP_Inspection_Header_Length_Type(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

        // _LabelMap starts null, and only this method and lookupEnum(String) build it, so it is
        // filled from _All here before the duplicate-label check reads it.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        // Sized for every new label; any label skipped as an exact repeat leaves a tail slot
        // empty, and the copy at the end trims it.
        MatchCondition_HTTP_Inspection_Header_Length_Type[] tmp = new MatchCondition_HTTP_Inspection_Header_Length_Type[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Seed for automatic numbering is the last value in _All, so with response=1 a label that
        // has no matching element in values gets 2, and the one after it gets 3.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {

            String label = labels[i];
            // Labels past the end of values keep counting from the previous value: values={10}
            // with labels={a,b} gives a=10 and b=11. Values beyond labels.length are ignored.
            if (i < values.length)
                value = values[i];
            else
                value ++;

            MatchCondition_HTTP_Inspection_Header_Length_Type e = new MatchCondition_HTTP_Inspection_Header_Length_Type();
            e._value = value;
            e._label = label;
            // The index is the count of entries already in _ValueMap, while lookupIndex resolves
            // an index by its position in _All.
            e._index = _ValueMap.size();
            // With no matching descrs element, the description is left as the no-arg constructor
            // sets it.
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));

            // An existing value is accepted only with the same label and is then skipped, so
            // repeating values={1}, labels={response} changes nothing; a different label for value
            // 1 throws.
            if (o != null) {
                if (! ((MatchCondition_HTTP_Inspection_Header_Length_Type) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {

                // A new value with a label that is already taken throws, which keeps one value per
                // label.
                Object o2 = _LabelMap.get(label);
                if (o2 != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // _All is replaced, not grown, so arrays already returned by getAll keep the old entries.
        // If an exception is thrown earlier, this step is not reached: _All stays unchanged, while
        // entries added earlier in the same call remain in both maps.
        _All = new MatchCondition_HTTP_Inspection_Header_Length_Type[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    // Instance of Base

    protected Base lookup(int value) {
        // Instance hooks go through the same static tables as the public lookups; the label
        // variant therefore also triggers the lazy build.
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    // Static lookups

    public static MatchCondition_HTTP_Inspection_Header_Length_Type lookupEnum(String label) {
        // Same lazy build as in extendWith; an unknown label gives null.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (MatchCondition_HTTP_Inspection_Header_Length_Type) _LabelMap.get(label);
    }

    public static MatchCondition_HTTP_Inspection_Header_Length_Type lookupEnum(int value) {
        return (MatchCondition_HTTP_Inspection_Header_Length_Type) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a placeholder instead of null, e.g. 5 yields
        // MatchCondition_HTTP_Inspection_Header_Length_Type(5).
        return (o == null)
                ? "MatchCondition_HTTP_Inspection_Header_Length_Type(" + value + ")"
                : ((MatchCondition_HTTP_Inspection_Header_Length_Type) o)._label;
    }

    public static MatchCondition_HTTP_Inspection_Header_Length_Type  lookupIndex(Integer index) {
        // A null or out-of-range index returns null rather than throwing.
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    // All values and ASN.1 syntax

    public static MatchCondition_HTTP_Inspection_Header_Length_Type [] getAll() { return _All; }
    /**
     * Both this method and getAll read the current _All, so entries added by extendWith appear.
     * getAll hands out the array itself rather than a copy.
     */
    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    // Labels/Values
    public static final MatchCondition_HTTP_Inspection_Header_Length_Type request = new MatchCondition_HTTP_Inspection_Header_Length_Type(0, "request", "request");
    public static final MatchCondition_HTTP_Inspection_Header_Length_Type response = new MatchCondition_HTTP_Inspection_Header_Length_Type(1, "response", "response");
    /**
     * Must follow the constants; if it were declared earlier, static initialization would fill it
     * with nulls.
     */
    private static MatchCondition_HTTP_Inspection_Header_Length_Type[] _All = { request, response
    };
}
// MatchCondition_HTTP_Inspection_Header_Length_Type
