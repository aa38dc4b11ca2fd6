/*
 * Defines a fixed but extendable set of enumeration constants, each pairing an int value, a label
 * equal to its field name and a description string. Each constant is reachable three ways: through
 * _ValueMap keyed by value, _LabelMap keyed by label, and the _All array in declaration order. The
 * value map is handed to the DescrBase constructor as each constant is built. The label map is
 * built from _All only when extendWith or lookupEnum(String) first needs it. extendWith appends
 * entries at run time, and the static lookups then find them by value, label or position.
 */
package com.cisco.nm.xms.xdi.ags.remotestage;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * enumeration RSUnsupportedIOSSysObjId;
 */

public final class RSUnsupportedIOSSysObjId extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    // there's no need that these are unique across enumerated types:   
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null; // initialized later to give the
                                         // extendWith() method a chance   

    public static final int SOID_1_3_6_1_4_1_9_1_153_Val = 0;
    public static final int SOID_1_3_6_1_4_1_9_1_154_Val = 1;
    public static final int SOID_1_3_6_1_4_1_9_1_165_Val = 2;
    public static final int SOID_1_3_6_1_4_1_9_1_166_Val = 3;
    public static final int SOID_1_3_6_1_4_1_9_1_167_Val = 4;
    public static final int SOID_1_3_6_1_4_1_9_1_42_Val = 5;
    public static final int SOID_1_3_6_1_4_1_9_1_406_Val = 6;
    public static final int SOID_1_3_6_1_4_1_9_1_461_Val = 7;
    public static final int SOID_1_3_6_1_4_1_9_1_462_Val = 8;
    public static final int SOID_1_3_6_1_4_1_9_1_481_Val = 9;
    public static final int SOID_1_3_6_1_4_1_9_1_18_Val = 10;
    public static final int SOID_1_3_6_1_4_1_9_1_19_Val = 11;
    public static final int SOID_1_3_6_1_4_1_9_1_139_Val = 12;
    public static final int SOID_1_3_6_1_4_1_9_1_138_Val = 13;
    public static final int SOID_1_3_6_1_4_1_9_1_137_Val = 14;
    public static final int SOID_1_3_6_1_4_1_9_1_136_Val = 15;
    public static final int SOID_1_3_6_1_4_1_9_1_135_Val = 16;
    public static final int SOID_1_3_6_1_4_1_9_1_134_Val = 17;
    public static final int SOID_1_3_6_1_4_1_9_1_130_Val = 18;
    public static final int SOID_1_3_6_1_4_1_9_1_131_Val = 19;

    /**
     * Used only by extendWith, which sets the fields directly instead of going through the
     * superclass constructor with the value map.
     */
    private RSUnsupportedIOSSysObjId() {
    }

    /**
     * Passes the shared _ValueMap up to DescrBase; every static constant below is built through
     * this constructor.
     */
    private RSUnsupportedIOSSysObjId(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends one entry per label: values[i] sets the value when present, otherwise the value
     * counts on from the previous one, and descrs[i] is used only when present. Example: after the
     * 20 built-in constants (last value 19), values {} with labels {"A","B"} gives A = 20 and B =
     * 21, while values {50} gives A = 50 and B = 51.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        // The label map must exist before the loop checks new labels against it.
        if (_LabelMap == null)
            _LabelMap = Base.constructLabelMap(_All);

        // Sized for the case where every label is added; skipped duplicates leave slots that are
        // trimmed at the end.
        RSUnsupportedIOSSysObjId[] tmp = new RSUnsupportedIOSSysObjId[_All.length
                + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;
        // Seeds the running value with the last entry's value, so an entry without an explicit
        // value takes the next number.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];

            if (i < values.length)
                value = values[i];
            else
                ++value;

            RSUnsupportedIOSSysObjId e = new RSUnsupportedIOSSysObjId();

            e._value = value;
            e._label = label;
            // Read before the put below, so the index equals the number of entries already in the
            // value map, e.g. 20 for the first extension.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];

            // HashMap.put returns the previous mapping, which is how an existing value is
            // detected.
            Object o = _ValueMap.put(new Integer(value), e);

            // The old entry is put back; repeating an existing value with the same label is
            // skipped, while a different label aborts the call.
            if (o != null) {
                _ValueMap.put(new Integer(value), o);
                if (!((RSUnsupportedIOSSysObjId) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "
                            + e.toAsn1String());
                continue;
            }

            // On a label clash both maps are restored for this entry and the call aborts before
            // _All is replaced.
            Object l = _LabelMap.put(label, e);
            if (l != null) {
                _LabelMap.put(label, l);
                _ValueMap.remove(new Integer(value));
                throw new Exception("label of enumeration " + e.toAsn1String()
                        + " already defined");
            }

            tmp[dst++] = e;
        }

        // Reached only when no exception was thrown; the new array holds exactly dst entries.
        _All = new RSUnsupportedIOSSysObjId[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    /**
     * Delegates so that the label map is built on first use.
     */
    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Builds _LabelMap from _All on the first call; gives null for an unknown label.
     */
    public static RSUnsupportedIOSSysObjId lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = Base.constructLabelMap(_All);
        return (RSUnsupportedIOSSysObjId) _LabelMap.get(label);
    }

    /**
     * Gives null when no entry has that value.
     */
    public static RSUnsupportedIOSSysObjId lookupEnum(int value) {
        return (RSUnsupportedIOSSysObjId) _ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null; an unknown value such as 42 yields the text
     * RSUnsupportedIOSSysObjId(42).
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null ? ("RSUnsupportedIOSSysObjId(" + value + ")")
                : ((RSUnsupportedIOSSysObjId) o)._label);
    }

    /**
     * Looks up by position in _All; a null index or one outside 0 to length-1 gives null.
     */
    public static RSUnsupportedIOSSysObjId lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Returns the class's own array rather than a copy, so changes made by a caller affect later
     * lookups by index.
     */
    public static RSUnsupportedIOSSysObjId[] getAll() {
        return _All;
    }

    /**
     * Formats the current _All, so any extensions are included.
     */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Each label is the same text as its field name; descriptions are free text and can repeat, as
     * the first two show.
     */
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_153 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_153_Val, "SOID_1_3_6_1_4_1_9_1_153",
            "Access AS2511RJ");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_154 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_154_Val, "SOID_1_3_6_1_4_1_9_1_154",
            "Access AS2511RJ");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_165 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_165_Val, "SOID_1_3_6_1_4_1_9_1_165",
            "Router 2501CF");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_166 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_166_Val, "SOID_1_3_6_1_4_1_9_1_166",
            "Router 2501LF");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_167 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_167_Val, "SOID_1_3_6_1_4_1_9_1_167",
            "Router 2502LF");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_42 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_42_Val, "SOID_1_3_6_1_4_1_9_1_42",
            "Router 2516");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_406 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_406_Val, "SOID_1_3_6_1_4_1_9_1_406",
            "ONS 15540 ESP");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_461 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_461_Val, "SOID_1_3_6_1_4_1_9_1_461",
            "ONS 15530 NEBS");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_462 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_462_Val, "SOID_1_3_6_1_4_1_9_1_462",
            "ONS 15530 ETSI");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_481 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_481_Val, "SOID_1_3_6_1_4_1_9_1_481",
            "ONS 15540 ESPx");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_18 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_18_Val, "SOID_1_3_6_1_4_1_9_1_18",
            "Router 2502");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_19 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_19_Val, "SOID_1_3_6_1_4_1_9_1_19",
            "Router 2503");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_139 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_139_Val, "SOID_1_3_6_1_4_1_9_1_139",
            "Router CPA2518");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_138 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_138_Val, "SOID_1_3_6_1_4_1_9_1_138",
            "Router CPA2517");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_137 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_137_Val, "SOID_1_3_6_1_4_1_9_1_137",
            "Router CPA2515");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_136 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_136_Val, "SOID_1_3_6_1_4_1_9_1_136",
            "Router CPA2513");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_135 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_135_Val, "SOID_1_3_6_1_4_1_9_1_135",
            "Router CPA2512");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_134 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_134_Val, "SOID_1_3_6_1_4_1_9_1_134",
            "Router CPA2510");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_130 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_130_Val, "SOID_1_3_6_1_4_1_9_1_130",
            "Router CPA2502");
    public static final RSUnsupportedIOSSysObjId SOID_1_3_6_1_4_1_9_1_131 = new RSUnsupportedIOSSysObjId(
            SOID_1_3_6_1_4_1_9_1_131_Val, "SOID_1_3_6_1_4_1_9_1_131",
            "Router CPA2504");

    /**
     * Declared after the constants so that the static initializer has built them before the array
     * is filled; extendWith replaces this array with a longer one.
     */
    private static RSUnsupportedIOSSysObjId[] _All = {
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_153,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_154,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_165,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_166,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_167,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_42,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_406,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_461,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_462,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_481,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_18,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_19,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_139,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_138,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_137,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_136,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_135,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_134,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_130,
            RSUnsupportedIOSSysObjId.SOID_1_3_6_1_4_1_9_1_131,  };

}
