/*
 * Serializable base holding a host and a display name; setHost sets both to the same value, and
 * SdiSnmpSession overrides it to rebuild its session.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import java.io.Serializable;

public class Session implements Serializable {

    String _host;

    String _hostDisplayName;

    public String host() {
        return _host;
    }

    public String hostDisplayName() {
        return _hostDisplayName;
    }

    public void setHost(String host) throws ShadobException {
        _host = host;
        _hostDisplayName = host;
    }
}
