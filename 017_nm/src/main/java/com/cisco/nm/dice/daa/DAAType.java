package com.cisco.nm.dice.daa;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;
import java.util.HashMap;
import java.util.Map;

/**
 * The kinds of device access attributes: the credentials of a login and of enable, the platform of the device and the retry count of a login.
 */
public final class DAAType extends DescrBase {
    /**
     * Declared before the constants, which register themselves in it as they are made.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private DAAType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static DAAType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (DAAType) _LabelMap.get(label);
    }

    /**
     * Looks up by position in getAll(), as columns store it; a null or out-of-range index gives
     * null.
     */
    public static DAAType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if ((0 <= i) && (i < _All.length)) {
                return _All[i];
            }
        }
        return null;
    }

    public static DAAType[] getAll() {
        return _All;
    }

    public static final DAAType PRIMARY_USERNAME = new DAAType(0, "PRIMARY_USERNAME", "Username");
    public static final DAAType PRIMARY_PASSWORD = new DAAType(1, "PRIMARY_PASSWORD", "Password");
    public static final DAAType ENABLE_USERNAME = new DAAType(2, "ENABLE_USERNAME", "Enable username");
    public static final DAAType ENABLE_PASSWORD = new DAAType(3, "ENABLE_PASSWORD", "Enable password");
    public static final DAAType PLATFORM = new DAAType(4, "PLATFORM", "Platform");
    public static final DAAType MAX_NOF_DAARETRIES = new DAAType(5, "MAX_NOF_DAARETRIES", "Number of login attempts");

    private static DAAType[] _All = {PRIMARY_USERNAME, PRIMARY_PASSWORD, ENABLE_USERNAME, ENABLE_PASSWORD, PLATFORM, MAX_NOF_DAARETRIES};
}
