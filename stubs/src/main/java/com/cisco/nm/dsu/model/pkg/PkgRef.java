package com.cisco.nm.dsu.model.pkg;

/** Stand-in for the device-view host's package installer: a package's name and version. */
public class PkgRef {
    public final String _name, _version;

    public PkgRef(String name, String version) {
        _name = name;
        _version = version;
    }

    public String toString() {
        return _name + " " + _version;
    }
}
