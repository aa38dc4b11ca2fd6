/*
 * Serializable value holding a service's host, port and IP address as strings, returned by
 * getHostInfo.
 */
package com.cisco.nm.cmf.jini.service;

import java.io.Serializable;

public class HostInfo implements Serializable {
    public String host;
    public String port;
    public String ipAddress;
    
    public HostInfo(String host, String port, String ipAddress) {
        this.host = host;
        this.port = port;
        this.ipAddress = ipAddress;
    }
}
