package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class contains the port and the method for a device transport type.
 */
public class TransportMethodInfo implements Serializable {

    private int m_port;
    private Device.TransportMethod m_method;

    /**
     * Pairs a transport method with its port. Both are fixed at construction and can't be changed.
     */
    public TransportMethodInfo(Device.TransportMethod method, int port) {
        m_port = port;
        m_method = method;
    }

    public int getPort() {
        return m_port;
    }

    public Device.TransportMethod getMethod() {
        return m_method;
    }
}
