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
