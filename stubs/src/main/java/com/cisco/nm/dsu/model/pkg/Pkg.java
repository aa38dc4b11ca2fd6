package com.cisco.nm.dsu.model.pkg;

/**
 * Stand-in for the device-view host's package installer: what a package says of itself. The
 * installer reads it to check what the package needs and which devices it serves.
 */
public abstract class Pkg {
    public abstract String getAlias();

    public abstract PkgRef getPkgRef();

    public abstract AppRef[] getApplications();

    public abstract boolean isHidden();

    public abstract PkgRef[] getDependsOn();

    public abstract PkgRef[] getConflictsWith();

    public abstract DeviceRef[] getSupportedDevices();

    public abstract String getOutputFilename();
}
