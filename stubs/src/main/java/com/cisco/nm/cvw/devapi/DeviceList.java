package com.cisco.nm.cvw.devapi;

import java.util.Hashtable;

/** Stand-in for the device-view host program: the named parameters the host keeps per device. */
public class DeviceList {

    private static final Hashtable _params = new Hashtable();

    public static synchronized String getDeviceParam(String device, String name) {
        return (String) _params.get(device + "\n" + name);
    }

    public static synchronized boolean deviceParamExists(String device, String name) {
        return _params.containsKey(device + "\n" + name);
    }

    public static synchronized void setDeviceParam(String device, String name, String value) {
        _params.put(device + "\n" + name, value);
    }

    public static synchronized void removeDeviceParam(String device, String name) {
        _params.remove(device + "\n" + name);
    }
}
