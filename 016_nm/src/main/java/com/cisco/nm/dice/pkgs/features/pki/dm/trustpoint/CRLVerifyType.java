/*
 * Enumerates the CRL verification modes STRICT, OPTIONAL and BEST_EFFORT, each carrying an int
 * value, a label, a description and a position index. Values are looked up through _ValueMap,
 * labels through _LabelMap, which is built from _All on first use, and positions through _All.
 * extendWith can add entries at run time. The column and field classes store a position and turn
 * it back into a constant with lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class
CRLVerifyType extends DescrBase {

    /**
     * For labels {"A","B"} and no values, A gets 3 and B gets 4 (one past BEST_EFFORT); with
     * values {10}, A gets 10 and B 11. A value already present with the same label is skipped. A
     * value present under another label, or a new value with a taken label, throws; entries added
     * earlier in the call stay in the maps while _All is left unchanged.
     */
    public static void
    extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception {
    	if(_LabelMap == null) {
    		_LabelMap = constructLabelMap(_All);
    	}

        CRLVerifyType[] tmp = new CRLVerifyType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // extend values if labels are more than values
        int value = _All[_All.length - 1]._value;

        for(int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if(i < values.length) {
                value = values[i];
            }
            else {
                value++;
            }

            CRLVerifyType e = new CRLVerifyType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();

            if(i < descrs.length) {
                e._descr = descrs[i];
            }

            Object previous = _ValueMap.get(new Integer(value));
            if(previous != null) {
                if(!((CRLVerifyType)previous)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            }
            else {
                if(_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // tmp was sized for every label; copying only dst entries drops the slots of skipped
        // duplicates.
        _All = new CRLVerifyType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base
    lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base
    lookup(String label) {
        return lookupEnum(label);
    }

    public static CRLVerifyType
    lookupEnum(String label) {
    	if(_LabelMap == null) {
    		_LabelMap = constructLabelMap(_All);
    	}
        return (CRLVerifyType)_LabelMap.get(label);
    }

    public static CRLVerifyType
    lookupEnum(int value) {
        return (CRLVerifyType)_ValueMap.get(new Integer(value));
    }

    public static String
    lookupLabel(int value) {
        Object found = _ValueMap.get(new Integer(value));
        return (found == null) ? "CRLVerifyType(" + value + ")" : ((CRLVerifyType)found)._label;
    }

    /**
     * A null or out-of-range position returns null instead of throwing.
     */
    public static CRLVerifyType
    lookupIndex(Integer index) {
        if(index != null) {
            int i = index.intValue();
            if(0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static CRLVerifyType[]
    getAll() {
        return _All;
    }

    public static String
    toAsn1Syntax() {
    	return Base.toAsn1Syntax(_All);
    }

    private CRLVerifyType(){}

    private
    CRLVerifyType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so it is already a map when their constructors pass it to the
     * superclass; _All below must likewise follow the constants.
     */
    private static Map _ValueMap  = new HashMap();
    private static Map _LabelMap  = null;

    public static final int    STRICT_Val    = 0;
    public static final int    OPTIONAL_Val    = 1;
    public static final int    BEST_EFFORT_Val    = 2;



    public static final CRLVerifyType    STRICT   = new CRLVerifyType(STRICT_Val, "STRICT", "Strict (Default)");
    public static final CRLVerifyType    OPTIONAL   = new CRLVerifyType(OPTIONAL_Val, "OPTIONAL", "Optional");
    public static final CRLVerifyType    BEST_EFFORT   = new CRLVerifyType(BEST_EFFORT_Val, "BEST_EFFORT", "Best Effort");

	private static CRLVerifyType[] _All = {STRICT, OPTIONAL, BEST_EFFORT};
}
