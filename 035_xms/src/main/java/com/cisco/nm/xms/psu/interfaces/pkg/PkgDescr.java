package com.cisco.nm.xms.psu.interfaces.pkg;

/**
 * What a device package tells the package installer about itself: its name and version, the
 * applications it serves, the devices it supports and the packages it needs.
 */
public abstract class PkgDescr
{
    public abstract PkgRef getPkgRef();

    public abstract String[] getApplications();

    public abstract String getAlias();

    public abstract DeviceRef[] getSupportedDevices();

    public abstract PkgRef[] getDependsOn();
}
