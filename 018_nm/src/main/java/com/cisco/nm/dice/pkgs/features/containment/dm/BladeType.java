/*
 * Defines a fixed set of named integer constants, used like an enumeration, that can be looked up
 * by value, label or index and extended at run time. Each constant passes _ValueMap to the
 * DescrBase constructor. _LabelMap is built from _All on the first label lookup or extension.
 * extendWith appends new constants to both maps and to _All. The static fields must keep their
 * order, because static initializers run from top to bottom.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class BladeType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so that it already exists when their constructors hand it to
     * DescrBase; placed below them, it would still be null at that point.
     */
    private static Map _ValueMap = new HashMap();

    /**
     * Stays null until first needed, then constructLabelMap builds it from _All.
     */
    private static Map _LabelMap = null;

    private BladeType() {
    }

    private BladeType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static final int WS_SVC_FWM_1_Val = 0;

    public static final int WS_SVC_IPSEC_1_Val = 1;

    public static final int WS_SVC_SSL_1_Val = 2;

    public static final int WS_X6066_SLB_APC_Val = 3;

    public static final int WS_SVC_IDSM_2_Val = 4;

    public static final int WS_SVC_NAM_1_Val = 5;

    public static final int WS_SVC_NAM_2_Val = 6;

    public static final int WS_SVC_MWAM_1_Val = 7;

    public static final int ACE10_6500_K9_Val = 8;

    /**
     * Each label takes the value at the same position in values, or one more than the previous
     * value when values is shorter. With ACE10_6500_K9 = 8 last, values {20} and labels {"X", "Y"}
     * give X = 20 and Y = 21; empty values give X = 9 and Y = 10. An existing value with the same
     * label is skipped. An existing value with a different label, or a new value whose label is
     * taken, throws. Entries added before the throw stay in both maps, while _All keeps its old
     * contents.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
            throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        BladeType[] tmp = new BladeType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                ++value;
            BladeType e = new BladeType();
            e._value = value;
            e._label = label;
            // The index is the map size before this entry is stored, which equals its position in
            // _All as long as the map holds exactly the entries of _All.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((BladeType) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "
                            + e.toAsn1String());
            } else {
                if (_LabelMap.get(label) != null) throw new Exception(
                        "label of enumeration " + e.toAsn1String()
                                + " already defined");
                _ValueMap.put(new Integer(value), e);
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // Trims the scratch array to the entries actually kept, dropping the slots reserved for
        // skipped labels.
        _All = new BladeType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    public static BladeType lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (BladeType) _LabelMap.get(label);
    }

    public static BladeType lookupEnum(int value) {
        return (BladeType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value still gets readable text, such as BladeType(42), instead of null.
        return o == null ? "BladeType(" + value + ")" : ((BladeType) o)._label;
    }

    /**
     * Returns null for a null index or for one outside 0 to the length of _All minus one.
     */
    public static BladeType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    /**
     * Returns the internal array itself. extendWith replaces _All, so an array obtained earlier
     * does not include constants added later.
     */
    public static BladeType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    public static final BladeType WS_SVC_FWM_1 = new BladeType(WS_SVC_FWM_1_Val,
            "WS_SVC_FWM_1", "WS_SVC_FWM_1");

    public static final BladeType WS_SVC_IPSEC_1 = new BladeType(WS_SVC_IPSEC_1_Val,
            "WS_SVC_IPSEC_1", "WS_SVC_IPSEC_1");

    public static final BladeType WS_SVC_SSL_1 = new BladeType(WS_SVC_SSL_1_Val,
            "WS_SVC_SSL_1", "WS_SVC_SSL_1");

    public static final BladeType WS_X6066_SLB_APC = new BladeType(WS_X6066_SLB_APC_Val,
            "WS_X6066_SLB_APC", "WS_X6066_SLB_APC");

    public static final BladeType WS_SVC_IDSM_2 = new BladeType(WS_SVC_IDSM_2_Val,
            "WS_SVC_IDSM_2", "WS_SVC_IDSM_2");

    public static final BladeType WS_SVC_NAM_1 = new BladeType(WS_SVC_NAM_1_Val,
            "WS_SVC_NAM_1", "WS_SVC_NAM_1");

    public static final BladeType WS_SVC_NAM_2 = new BladeType(WS_SVC_NAM_2_Val,
            "WS_SVC_NAM_2", "WS_SVC_NAM_2");

    public static final BladeType WS_SVC_MWAM_1 = new BladeType(WS_SVC_MWAM_1_Val,
            "WS_SVC_MWAM_1", "WS_SVC_MWAM_1");

    public static final BladeType ACE10_6500_K9 = new BladeType(ACE10_6500_K9_Val,
            "ACE10_6500_K9", "ACE10_6500_K9");

    /**
     * Built after every constant above, so it holds them in value order 0 to 8. extendWith reads
     * its last element as the starting value.
     */
    private static BladeType[] _All = { WS_SVC_FWM_1, WS_SVC_IPSEC_1, WS_SVC_SSL_1,
            WS_X6066_SLB_APC, WS_SVC_IDSM_2, WS_SVC_NAM_1, WS_SVC_NAM_2, WS_SVC_MWAM_1, ACE10_6500_K9, };

}
