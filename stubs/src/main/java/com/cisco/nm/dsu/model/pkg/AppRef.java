package com.cisco.nm.dsu.model.pkg;

/** Stand-in for the device-view host's package installer: the application a package plugs into. */
public abstract class AppRef {
    public abstract String getAppName();

    public abstract int getEPIMajor();

    public abstract int getEPIMinor();
}
