/*
 * Defines the request-method constants, rfc = 0 and ext = 1, each with an int value, a label and a
 * description, and finds them by value, label or position. _ValueMap is keyed by Integer value.
 * _LabelMap is keyed by label and is built lazily from _All. _All lists the constants in index
 * order. extendWith appends more constants at run time, adding each accepted one to both maps and
 * to _All. The column, field and set classes read constants through lookupIndex and getAll.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Enum class for HTTP request method.
 * 
 */
public final class MatchCondition_HTTP_Inspection_Request_Method_Type extends com.cisco.nm.util.enum_.DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared before the constants so that it already exists when their constructors pass it to
     * the base class; static fields initialise in textual order.
     */
    private static java.util.Map _ValueMap = new java.util.HashMap();
    /**
     * Stays null until a label lookup or extendWith first needs it; it is then built from _All by
     * constructLabelMap.
     */
    private static java.util.Map _LabelMap = null;
    private MatchCondition_HTTP_Inspection_Request_Method_Type() {}

    private MatchCondition_HTTP_Inspection_Request_Method_Type(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        MatchCondition_HTTP_Inspection_Request_Method_Type[] tmp = new MatchCondition_HTTP_Inspection_Request_Method_Type[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values continue from the last constant in _All. With rfc = 0 and ext = 1, calling with
        // no values and labels {"a","b"} gives a = 2 and b = 3. Calling with values {5} and the
        // same labels gives a = 5 and b = 6.
        int value = _All[_All.length - 1]._value;
        for (int i=0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else value++;
            MatchCondition_HTTP_Inspection_Request_Method_Type e = new MatchCondition_HTTP_Inspection_Request_Method_Type();
            e._value = value;
            e._label = label;
            // The new index is the value map's size at this point, taken before the constant is
            // put into that map.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A value already present under the same label is skipped without error, so repeating
            // an extension adds nothing. The same value under another label throws.
            if (o != null) {
                if (!((MatchCondition_HTTP_Inspection_Request_Method_Type)o)._label.equals(label))
                    throw new Exception(new StringBuffer("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
            } else {               
                // A new value whose label is already taken is rejected as well.
                if (_LabelMap.get(label) != null)
                    throw new Exception(new StringBuffer("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // tmp has room for every label, but skipped values leave its trailing slots unused, so
        // _All is cut to the dst entries actually filled.
        _All = new MatchCondition_HTTP_Inspection_Request_Method_Type[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
    }
    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }
    public static MatchCondition_HTTP_Inspection_Request_Method_Type lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (MatchCondition_HTTP_Inspection_Request_Method_Type)_LabelMap.get(label);
    }
    public static MatchCondition_HTTP_Inspection_Request_Method_Type lookupEnum(int value) {
        return (MatchCondition_HTTP_Inspection_Request_Method_Type)_ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value, such as 7, gives the text
        // MatchCondition_HTTP_Inspection_Request_Method_Type(7) instead of null.
        return (o==null?
            new StringBuffer("MatchCondition_HTTP_Inspection_Request_Method_Type(").append(value).append(")").toString()
            : ((MatchCondition_HTTP_Inspection_Request_Method_Type)o)._label);
    }
    public static MatchCondition_HTTP_Inspection_Request_Method_Type lookupIndex(Integer index) {
         if (index != null) {
             int i = index.intValue();
             // The argument is a position in _All, not a constant's value; null or out-of-range
             // input returns null.
             if ((0 <= i) && (i < _All.length)) return _All[i];
         }
        return null;
    }
    public static MatchCondition_HTTP_Inspection_Request_Method_Type[] getAll() {
        // Returns the array itself. An array fetched before extendWith keeps the old contents,
        // because extendWith assigns a new array to _All.
        return _All;
    }
    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    public final static int rfc_Val = 0;
    public final static MatchCondition_HTTP_Inspection_Request_Method_Type rfc       = new MatchCondition_HTTP_Inspection_Request_Method_Type(rfc_Val, "rfc", "rfc");

    public final static int ext_Val = 1;
    public final static MatchCondition_HTTP_Inspection_Request_Method_Type ext       = new MatchCondition_HTTP_Inspection_Request_Method_Type(ext_Val, "ext", "ext");
    /**
     * Declared after the constants so that its initialiser sees them already built; the order of
     * this array sets each constant's index.
     */
    private static MatchCondition_HTTP_Inspection_Request_Method_Type[] _All = {
        rfc,
        ext
    };
}
