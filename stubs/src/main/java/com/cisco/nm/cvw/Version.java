package com.cisco.nm.cvw;

/** Stand-in for the device-view host program: the host's release, as device packages check it. */
public class Version {

    public static String name() {
        return "6.1";
    }
}
