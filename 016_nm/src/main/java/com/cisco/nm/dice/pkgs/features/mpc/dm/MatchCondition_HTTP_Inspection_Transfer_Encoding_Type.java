/*
 * Defines the transfer-encoding constants chunked, compress, deflate, gzip and identity, with
 * values 0 to 4, each carrying a label and a description. They can be looked up by value through
 * _ValueMap, by label through the lazily built _LabelMap, or by position through _All. extendWith
 * appends constants at run time and adds each accepted one to both maps and to _All. The column
 * class reads stored indexes back through lookupIndex, and it reads label count and labels through
 * getAll.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Enum class for HTTP Transfer-Encoding.
 * 
 */
public final class MatchCondition_HTTP_Inspection_Transfer_Encoding_Type extends com.cisco.nm.util.enum_.DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialised before the constants below, because their constructors pass this map to
     * the base class; Java runs static initialisers in textual order.
     */
    private static java.util.Map _ValueMap = new java.util.HashMap();
    /**
     * Built from _All on the first label lookup or extension, not at class load.
     */
    private static java.util.Map _LabelMap = null;
    private MatchCondition_HTTP_Inspection_Transfer_Encoding_Type() {}

    private MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    /**
     * Checks each new label against the maps before adding it. A failure throws a plain Exception
     * whose message holds the offending constant's ASN.1 form.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        // Sized for the worst case, in which every label becomes a new constant.
        MatchCondition_HTTP_Inspection_Transfer_Encoding_Type[] tmp = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Starts from the value of the last constant, identity = 4. Labels {"x","y"} with no
        // values become x = 5 and y = 6. Values {10} with the same labels give x = 10 and y = 11.
        int value = _All[_All.length - 1]._value;
        for (int i=0; i < labels.length; i++) {
            String label = labels[i];
            // A missing explicit value continues from whichever value came before, explicit or
            // generated.
            if (i < values.length)
                value = values[i];
            else value++;
            MatchCondition_HTTP_Inspection_Transfer_Encoding_Type e = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type();
            e._value = value;
            e._label = label;
            // The index comes from the value map's size before this constant is added.
            e._index = _ValueMap.size();
            // When descrs is shorter than labels, the later constants get no description from this
            // call.
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A repeat of an existing value with an equal label is ignored, so the same extension
            // can run twice. A different label for that value throws.
            if (o != null) {
                if (!((MatchCondition_HTTP_Inspection_Transfer_Encoding_Type)o)._label.equals(label))
                    throw new Exception(new StringBuffer("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
            } else {               
                // A label already used by another value is refused even though the value itself is
                // new.
                if (_LabelMap.get(label) != null)
                    throw new Exception(new StringBuffer("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Drops the unused tail of tmp left by skipped entries, so _All.length equals the number
        // of constants.
        _All = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
    }
    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }
    public static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (MatchCondition_HTTP_Inspection_Transfer_Encoding_Type)_LabelMap.get(label);
    }
    public static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type lookupEnum(int value) {
        return (MatchCondition_HTTP_Inspection_Transfer_Encoding_Type)_ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value, for example 9, gives
        // MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(9) instead of null, so callers
        // always get text.
        return (o==null?
            new StringBuffer("MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(").append(value).append(")").toString()
            : ((MatchCondition_HTTP_Inspection_Transfer_Encoding_Type)o)._label);
    }
    /**
     * Looks up a position in _All, such as 3 for gzip, not a value; null or out-of-range input
     * gives null.
     */
    public static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type lookupIndex(Integer index) {
         if (index != null) {
             int i = index.intValue();
             if ((0 <= i) && (i < _All.length)) return _All[i];
         }
        return null;
    }
    public static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type[] getAll() {
        // Returns the live array; extendWith later swaps in a new array rather than growing this
        // one.
        return _All;
    }
    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    public final static int chunked_Val = 0;
    public final static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type chunked             = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(chunked_Val, "chunked", "chunked");

    public final static int compress_Val = 1;
    public final static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type compress            = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(compress_Val, "compress", "compress");

    public final static int deflate_Val = 2;
    public final static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type deflate             = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(deflate_Val, "deflate", "deflate");

    public final static int gzip_Val = 3;
    public final static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type gzip                = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(gzip_Val, "gzip", "gzip");

    public final static int identity_Val = 4;
    public final static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type identity            = new MatchCondition_HTTP_Inspection_Transfer_Encoding_Type(identity_Val, "identity", "identity");
    /**
     * Placed after the constants so they exist when this initialiser runs; the order here sets
     * each constant's index.
     */
    private static MatchCondition_HTTP_Inspection_Transfer_Encoding_Type[] _All = {
        chunked,
        compress,
        deflate,
        gzip,
        identity
    };
}
