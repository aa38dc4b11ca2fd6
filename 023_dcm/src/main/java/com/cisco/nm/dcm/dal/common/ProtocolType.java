package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * The transports a device is reached through, each with its lower-case name.
 */
public enum ProtocolType implements Serializable {
    TELNET("telnet"),
    SSH("ssh"),
    HTTP("http"),
    HTTPS("https");

    String name;

    ProtocolType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
