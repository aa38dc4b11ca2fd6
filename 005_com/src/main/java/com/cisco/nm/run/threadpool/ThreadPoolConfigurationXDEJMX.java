package com.cisco.nm.run.threadpool;

import com.cisco.nm.util.config.ThreadPoolMgmt;

/**
 * Thread pool settings read from a thread pool management bean each time they are asked for, so
 * a pool created later sees the values set through JMX.
 */
public class ThreadPoolConfigurationXDEJMX {
    private final ThreadPoolMgmt mgmt;

    public ThreadPoolConfigurationXDEJMX(ThreadPoolMgmt mgmt) {
        this.mgmt = mgmt;
    }

    public int getInitialPoolSize() {
        return mgmt.getInitialPoolSize();
    }

    public int getCorePoolSize() {
        return mgmt.getCorePoolSize();
    }

    /**
     * 0 means no limit beyond the core size.
     */
    public int getMaxPoolSize() {
        return mgmt.getMaxPoolSize();
    }

    /**
     * Seconds.
     */
    public int getKeepAliveTime() {
        return mgmt.getKeepAliveTime();
    }

    /**
     * Milliseconds.
     */
    public int getGracefulShutdownWaitTime() {
        return mgmt.getGracefulShutdownWaitTime();
    }

    /**
     * Milliseconds.
     */
    public int getForcefulShutdownWaitTime() {
        return mgmt.getForcefulShutdownWaitTime();
    }
}
