/*
 * Stand-in for the HTML adaptor of the JMX toolkit (com.sun.jdmk.comm, not served by a registry):
 * a plain HTML view of the MBean server over the JDK's HTTP server. See README.md, "Stand-ins".
 */
package com.sun.jdmk.comm;

/**
 * Stand-in for the management interface of JDMK's HTML adaptor (not served by a registry).
 */
public interface HtmlAdaptorServerMBean {
    int getPort();

    boolean isActive();

    void start();

    void stop();
}
