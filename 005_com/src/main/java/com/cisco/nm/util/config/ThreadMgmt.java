package com.cisco.nm.util.config;

/**
 * The JMX Mbean implementation for XDE/PAL thread pool
 */
public class ThreadMgmt extends ThreadPoolMgmt implements ThreadMgmtMBean {

    /**
     * Class helper method to return an instance
     */
    public static ThreadMgmt instance() {
        // The cast assumes the bean registered under ThreadMgmt's canonical name has this type.
        return (ThreadMgmt)JmxMgmt.getBeanByName(ThreadMgmt.class.getCanonicalName());
    }

}
