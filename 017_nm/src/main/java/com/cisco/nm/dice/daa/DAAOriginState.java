package com.cisco.nm.dice.daa;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the value of a device access attribute came from.
 */
public final class DAAOriginState extends DescrBase {
    /**
     * Declared before the constants, which register themselves in it as they are made.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private DAAOriginState(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static DAAOriginState lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (DAAOriginState) _LabelMap.get(label);
    }

    /**
     * Looks up by position in getAll(), as columns store it; a null or out-of-range index gives
     * null.
     */
    public static DAAOriginState lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if ((0 <= i) && (i < _All.length)) {
                return _All[i];
            }
        }
        return null;
    }

    public static DAAOriginState[] getAll() {
        return _All;
    }

    public static final DAAOriginState GIVEN_BY_USER = new DAAOriginState(0, "GIVEN_BY_USER", "Given by the user");
    public static final DAAOriginState USER_DOESNT_KNOW = new DAAOriginState(1, "USER_DOESNT_KNOW", "Not known to the user");
    public static final DAAOriginState NOT_APPLICABLE = new DAAOriginState(2, "NOT_APPLICABLE", "Not applicable");

    private static DAAOriginState[] _All = {GIVEN_BY_USER, USER_DOESNT_KNOW, NOT_APPLICABLE};
}
