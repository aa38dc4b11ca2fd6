/*
 * Holds four settings for a synchronous thread pool and exposes them as a JMX standard MBean
 * through SyncThreadMgmtMBean. Each field starts from its DEFAULT_ constant. Every setter first
 * stores the new value, then passes the attribute name constant, the type name and the old and new
 * values to the inherited notifyAttributeChange. The shared instance is looked up in JmxMgmt under
 * this class's canonical name.
 */
package com.cisco.nm.util.config;

/**
 * The JMX Mbean implementation for XDE/PAL synchronous thread pool
 */
public class SyncThreadMgmt extends JmxMgmtBean implements SyncThreadMgmtMBean {

    /**
     * Class helper method to return an instance
     */
    public static SyncThreadMgmt instance() {
        // Looks the bean up by canonical class name and casts it. A null result passes through the
        // cast, while a bean of another class would throw ClassCastException.
        return (SyncThreadMgmt)JmxMgmt.getBeanByName(SyncThreadMgmt.class.getCanonicalName());
    }

    /**
     * Each name equals the getX/setX suffix in the MBean interface, which is the attribute name
     * JMX derives for a standard MBean, so renaming a getter means renaming its constant too.
     */
    public final static String CORE_POOL_SIZE = "CorePoolSize";
    public final static String KEEP_ALIVE_TIME = "KeepAliveTime";
    public final static String GRACEFUL_SHUTDOWN_WAIT_TIME = "GracefulShutdownWaitTime";
    public final static String FORCEFUL_SHUTDOWN_WAIT_TIME = "ForcefulShutdownWaitTime";

    public final static int DEFAULT_CORE_POOL_SIZE = 0;
    /**
     * The interface descriptions give keep-alive in seconds and both shutdown waits in
     * milliseconds, so these defaults are 60 s and 5 s.
     */
    public final static int DEFAULT_KEEP_ALIVE_TIME = 60;
    public final static int DEFAULT_GRACEFUL_SHUTDOWN_WAIT_TIME = 5000;
    public final static int DEFAULT_FORCEFUL_SHUTDOWN_WAIT_TIME = 5000;

    private int     corePoolSize = DEFAULT_CORE_POOL_SIZE;
    private int     keepAliveTime = DEFAULT_KEEP_ALIVE_TIME;
    private int     gracefulShutdownWaitTime = DEFAULT_GRACEFUL_SHUTDOWN_WAIT_TIME;
    private int     forcefulShutdownWaitTime = DEFAULT_FORCEFUL_SHUTDOWN_WAIT_TIME;

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#getKeepAliveTime()
     */
    public int getKeepAliveTime() {
        return this.keepAliveTime;
    }

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#setKeepAliveTime(int)
     */
    public void setKeepAliveTime(int newKeepAliveTime) {
        // The old value is captured before the assignment so the notification can carry both
        // values. No range check is made, and every setter below follows the same pattern.
        int oldKeepAliveTime = this.keepAliveTime;
        this.keepAliveTime = newKeepAliveTime;
        notifyAttributeChange(KEEP_ALIVE_TIME,"java.lang.Integer",oldKeepAliveTime,newKeepAliveTime);
    }

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#getCorePoolSize()
     */
    public int getCorePoolSize() {
        return this.corePoolSize;
    }

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#setCorePoolSize(int)
     */
    public void setCorePoolSize(int newCorePoolSize) {
        int oldCorePoolSize = this.corePoolSize;
        this.corePoolSize = newCorePoolSize;
        notifyAttributeChange(CORE_POOL_SIZE,"java.lang.Integer",oldCorePoolSize,newCorePoolSize);
    }

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#getGracefulShutdownWaitTime()
     */
    public int getGracefulShutdownWaitTime() {
        return this.gracefulShutdownWaitTime;
    }

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#setGracefulShutdownWaitTime(int)
     */
    public void setGracefulShutdownWaitTime(int newGracefulShutdownWaitTime) {
        int oldGracefulShutdownWaitTime = this.gracefulShutdownWaitTime;
        this.gracefulShutdownWaitTime = newGracefulShutdownWaitTime;
        notifyAttributeChange(GRACEFUL_SHUTDOWN_WAIT_TIME,"java.lang.Integer",oldGracefulShutdownWaitTime,newGracefulShutdownWaitTime);
    }

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#getForcefulShutdownWaitTime()
     */
    public int getForcefulShutdownWaitTime() {
        return this.forcefulShutdownWaitTime;
    }

    /**
     *  @see com.cisco.nm.util.config.SyncThreadMgmtMBean#setForcefulShutdownWaitTime(int)
     */
    public void setForcefulShutdownWaitTime(int newForcefulShutdownWaitTime) {
        int oldForcefulShutdownWaitTime = this.forcefulShutdownWaitTime;
        this.forcefulShutdownWaitTime = newForcefulShutdownWaitTime;
        notifyAttributeChange(FORCEFUL_SHUTDOWN_WAIT_TIME,"java.lang.Integer",oldForcefulShutdownWaitTime,newForcefulShutdownWaitTime);
    }

}
