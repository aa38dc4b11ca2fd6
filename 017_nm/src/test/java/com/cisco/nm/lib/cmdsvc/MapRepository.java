package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import java.util.HashMap;
import java.util.Map;

/** The credentials of the tests' devices. */
class MapRepository implements DAARepositoryIf {
    private final Map<String, DAA> map = new HashMap<>();

    MapRepository(String device, String user, String password, String enablePassword) {
        setAttr(new DAA(device, DAAType.PRIMARY_USERNAME, user));
        setAttr(new DAA(device, DAAType.PRIMARY_PASSWORD, password));
        setAttr(new DAA(device, DAAType.ENABLE_PASSWORD, enablePassword));
    }

    public DAA getAttr(String deviceID, DAAType type) { return map.get(deviceID + "|" + type); }
    public DAA getValidAttr(String deviceID, DAAType type) {
        DAA a = getAttr(deviceID, type);
        return a == null || a._usageState == DAAUsageState.FAILED ? null : a;
    }
    public void setUsageState(DAA attr, DAAUsageState state) { attr._usageState = state; }
    public DAA setAttr(DAA attr) { return map.put(attr._deviceID + "|" + attr._type, attr); }
    public DAA setAttr(String deviceID, DAA attr) { attr._deviceID = deviceID; return setAttr(attr); }
    public DAA removeAttr(String deviceID, DAAType type) { return map.remove(deviceID + "|" + type); }
    public DAA[] getAttrs(String deviceID) { return map.values().toArray(new DAA[0]); }
    public String[] getDeviceIDs() { return new String[0]; }
}
