/*
 * Adds a ProtocolType and an int age to BasicRoute; InfoOper.getRoute returns this type.
 */
package com.cisco.nm.xms.xdi.ags.path;

/**
 * Type: ExtendedRoute
 */
public class ExtendedRoute extends BasicRoute {
    public ExtendedRoute() {
        super();
    }

    /////////////////////////////////////////////////////////////////////////////
    // components

    public ProtocolType protocol;

    public int age;

}
