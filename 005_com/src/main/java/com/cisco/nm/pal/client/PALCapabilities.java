/*
 * Offers a setter that takes a PAL capability and an on/off flag.
 */
package com.cisco.nm.pal.client;

public class PALCapabilities {
    public void setCapability(PAL.Capability capability, boolean onOff) {
    }
}
