package com.cisco.nm.util.config;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

public class MBeanServerFactory {

    /**
     * Lazily falls back to the platform server; set a custom one before any JmxMgmt or helper use,
     * since callers cache or reuse it.
     */
    private static MBeanServer mBeanServer = null;
    
    /**
     * Get the MBeanServer set by the user, or the platform MBeanServer if none was set
     * @return MBeanServer
     */
    public static MBeanServer getMBeanServer() {
        if(mBeanServer == null){
            mBeanServer = ManagementFactory.getPlatformMBeanServer();
        }
        return mBeanServer;
    }
    
    /**
     * Set user defined MBeanServer
     * @param mbs the MBeanServer to use
     */
    public static void setMBeanServer(MBeanServer mbs) {
        // Must precede JmxMgmt construction, which captures the server in a field.
        mBeanServer = mbs;
    }
}
