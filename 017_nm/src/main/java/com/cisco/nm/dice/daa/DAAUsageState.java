package com.cisco.nm.dice.daa;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;
import java.util.HashMap;
import java.util.Map;

/**
 * Whether a device access attribute worked the last time it was used on the device.
 */
public final class DAAUsageState extends DescrBase {
    /**
     * Declared before the constants, which register themselves in it as they are made.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private DAAUsageState(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static DAAUsageState lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (DAAUsageState) _LabelMap.get(label);
    }

    /**
     * Looks up by position in getAll(), as columns store it; a null or out-of-range index gives
     * null.
     */
    public static DAAUsageState lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if ((0 <= i) && (i < _All.length)) {
                return _All[i];
            }
        }
        return null;
    }

    public static DAAUsageState[] getAll() {
        return _All;
    }

    public static final DAAUsageState SUCCESSFUL = new DAAUsageState(0, "SUCCESSFUL", "Successful");
    public static final DAAUsageState FAILED = new DAAUsageState(1, "FAILED", "Failed");

    private static DAAUsageState[] _All = {SUCCESSFUL, FAILED};
}
