package com.cisco.nm.xms.xdi.transport.shadob;

/**
 * Base type whose id() returns null here.
 */
public class ObjectDesignator {
    public String id() { return null; }
}
