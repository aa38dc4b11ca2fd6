package com.cisco.nm.pal.inventory.file;

import com.cisco.nm.util.types.Value;

/**
 * An attribute value and where it was found: a device name, the "default" device or the system
 * defaults.
 */
public class NameValueLocation {
    private final String name;
    private final Value value;
    private final String location;

    public NameValueLocation(String name, Value value, String location) {
        this.name = name;
        this.value = value;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the value, or null when no location has one
     */
    public Value getValue() {
        return value;
    }

    public String getLocation() {
        return location;
    }
}
