/*
 * Operations an XDOE offers: attaching a child by name, publishing an event payload, and reporting
 * its name.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public interface XDOEOperations {
    /* control-plane functions */
    public int attach(String childDOE, XDOE doeRef);

    /* data */
    public int publish(String id, String type, byte[] event);

        /* control/admin methods */
    public String name();
}
