/*
 * Defines a closed set of blade types as a type-safe enumeration: six public constants, each with
 * an int value, a label and a description, plus static lookups by value, by label and by position.
 * Values resolve through _ValueMap, labels through _LabelMap, which is built from _All on first
 * use, and positions index into _All. extendWith appends entries at run time, checks them against
 * both maps, and swaps in a longer _All, so later lookups and getAll see the added entries.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final
class BladeType extends DescrBase {
    static final long
        serialVersionUID = -4763238605719389509L;

//##################### static part #####################

    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until extendWith or lookupEnum(String) first needs it; it is then built from the
     * entries of _All at that moment, and extendWith keeps it current.
     */
    private static Map _LabelMap = null;

    /**
     * For these six constants the value also equals the position in _All, so lookup by value and
     * lookupIndex agree for them.
     */
    public static final int
        WS_SVC_FWM_1_Val = 0,
        WS_F6K_MSFC2_Val = 1,
        WS_SVC_IPSEC_1_Val = 2,
        WS_SVC_SSL_1_Val = 3,
        WS_X6066_SLB_APC_Val = 4,
        WS_X6066_SLB_S_K9_Val = 5
;

    /**
     * Extend this enumeration, with a list
     * of enumeration label strings
     *
     * @param values  values of the new labels, by position; labels beyond
     *                   its length get the previous value plus one
     * @param labels  A list of enumeration labels
     * @param descrs  descrs of the new labels, by position
     */

    public static void extendWith(
        int[]    values,
        String[] labels,
        String[] descrs
        )
        throws Exception
    {
        // The label map must exist before the loop so each new label can be checked against every
        // existing one.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the case where every label is new; labels skipped as repeats leave trailing
        // slots unused, and the final copy drops them.
        BladeType[] tmp =
            new BladeType[_All.length + labels.length];
        System.arraycopy(
            _All,         0,
            tmp,          0,
            _All.length);
        int dst = _All.length;
        // Numbering continues from the last entry of _All, which is never empty because it starts
        // with six entries and only grows. Example: if that value is 5 and values is {10}, labels
        // A, B, C get 10, 11, 12; with values empty they get 6, 7, 8.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            final String label = labels[i];
            if (i < values.length) {
                value = values[i];
            }else {
                ++value;
            }
            final BladeType
                elem = new BladeType();
            elem._value = value;
            elem._label = label;
            // The index is the current number of entries in _ValueMap, which matches the element's
            // position in _All only while each entry of _All is registered there.
            elem._index = _ValueMap.size();
            if (i < descrs.length) {
                elem._descr = descrs[i];
            }
            final Object
                prev = _ValueMap.get(new Integer(value));
            // A value already present under the same label is skipped, so repeating an earlier
            // extension adds nothing; the same value under a different label throws.
            if (prev != null) {
                if (!((BladeType) prev)._label.equals(label)) {
                    throw new Exception (
                        "inconsistent enumeration extension " +
                        elem.toAsn1String());
                }
            }else {
                // A new value may not reuse a label that is already taken, since _LabelMap keeps
                // one entry per label.
                if (_LabelMap.get(label) != null) {
                    throw new Exception (
                        "label of enumeration " +
                        elem.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, elem);
                _ValueMap.put(new Integer(value), elem);
                tmp[dst++] = elem;
            }
        }
        // Trims to the dst slots actually filled and installs a new array, so arrays returned
        // earlier by getAll keep their old length.
        _All = new BladeType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Resolves a value through _ValueMap; null when no entry has it.
     */
    protected Base lookup(int c){
        return (Base) _ValueMap.get(new Integer(c));
    }

    protected Base lookup(String label){
        return lookupEnum(label);
    }

    /**
     * Returns null for an unknown label; the map is built here on demand, so this works before any
     * extendWith call.
     */
    public static BladeType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (BladeType) _LabelMap.get(label);
    }

    public static BladeType lookupEnum(int c) {
        return (BladeType) _ValueMap.get(new Integer(c));
    }

    /**
     * Unknown values get a made-up text instead of null, e.g. 9 gives "BladeType(9)".
     */
    public static String lookupLabel(int c) {
        final Object
            found = _ValueMap.get(new Integer(c));
        return found == null
            ? ("BladeType(" + c + ")")
            : ((BladeType) found)._label;
    }

    /**
     * Looks up by position in _All, not by value; a null index or one outside 0 to length minus
     * one gives null.
     */
    public static BladeType lookupIndex(Integer index){
        if (index != null){
            final int i = index.intValue();
            if (0 <= i && i < _All.length){
                return _All[i];
            }else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the live array itself, not a copy.
     */
    public static BladeType[] getAll(){
        return _All;
    }

    public static String toAsn1Syntax() {
    	return Base.toAsn1Syntax(_All);
    }

//##################### instance part #####################


    private BladeType(){
        // Only extendWith calls this; it sets the value, label, index and description fields
        // itself afterwards.
        super();
    }

    /**
     * _ValueMap is already set when the constants call this, because static fields initialize in
     * textual order and the map is declared first.
     */
    private BladeType(int c, String label, String descr){
        super(_ValueMap, c, label, descr);
    }

    public static final
    BladeType WS_SVC_FWM_1 = new
        BladeType(
            WS_SVC_FWM_1_Val,
            "WS_SVC_FWM_1",
            "WS-SVC-FWM-1");
    public static final
    BladeType WS_F6K_MSFC2 = new
        BladeType(
            WS_F6K_MSFC2_Val,
            "WS_F6K_MSFC2",
            "WS-F6K-MSFC2");
    public static final
    BladeType WS_SVC_IPSEC_1 = new
        BladeType(
            WS_SVC_IPSEC_1_Val,
            "WS_SVC_IPSEC_1",
            "WS-SVC-IPSEC-1");
    public static final
    BladeType WS_SVC_SSL_1 = new
        BladeType(
            WS_SVC_SSL_1_Val,
            "WS_SVC_SSL_1",
            "WS-SVC-SSL-1");
    public static final
    BladeType WS_X6066_SLB_APC = new
        BladeType(
            WS_X6066_SLB_APC_Val,
            "WS_X6066_SLB_APC",
            "WS-X6066-SLB-APC");
    public static final
    BladeType WS_X6066_SLB_S_K9 = new
        BladeType(
            WS_X6066_SLB_S_K9_Val,
            "WS_X6066_SLB_S_K9",
            "WS-X6066-SLB-S-K9");
    /**
     * Declared after the constants so each element exists when the array is filled; this order
     * fixes each constant's position for lookupIndex.
     */
    private static BladeType[] _All = {
        BladeType.WS_SVC_FWM_1,
        BladeType.WS_F6K_MSFC2,
        BladeType.WS_SVC_IPSEC_1,
        BladeType.WS_SVC_SSL_1,
        BladeType.WS_X6066_SLB_APC,
        BladeType.WS_X6066_SLB_S_K9
    };
}
