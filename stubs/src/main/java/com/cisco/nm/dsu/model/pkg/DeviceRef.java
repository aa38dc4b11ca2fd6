package com.cisco.nm.dsu.model.pkg;

/** Stand-in for the device-view host's package installer: a sysObjectID a package supports. */
public class DeviceRef {
    public final String _sysObjectID, _name;

    public DeviceRef(String sysObjectID, String name) {
        _sysObjectID = sysObjectID;
        _name = name;
    }
}
