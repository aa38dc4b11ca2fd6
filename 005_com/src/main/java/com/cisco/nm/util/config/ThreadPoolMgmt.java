/*
 * Keeps the seven settings of the general thread pool and reports each change through the
 * inherited notifyAttributeChange. The class is abstract and does not itself implement
 * ThreadMgmtMBean; ThreadMgmt adds that link and the instance() lookup, so these getters and
 * setters become the MBean's attributes. Every setter reads the old value, stores the new one and
 * then notifies with the attribute name constant, a type name and both values, so the field
 * already holds the new value when the notification is made. The defaults differ from the
 * synchronous pool's: there are 10 core threads here against 0 there.
 */
package com.cisco.nm.util.config;

import com.cisco.nm.run.threadpool.XdeThreadPoolFactory;

/**
 * The JMX Mbean implementation for XDE/PAL thread pool
 */
public abstract class ThreadPoolMgmt extends JmxMgmtBean {

    /**
     * Each name equals the suffix of its getter and setter, which is the attribute name JMX
     * derives for a standard MBean, and it is the name the setters pass on.
     */
    public final static String INITIAL_POOL_SIZE = "InitialPoolSize";
    public final static String CORE_POOL_SIZE = "CorePoolSize";
    public final static String MAX_POOL_SIZE = "MaxPoolSize";
    public final static String KEEP_ALIVE_TIME = "KeepAliveTime";
    public final static String GRACEFUL_SHUTDOWN_WAIT_TIME = "GracefulShutdownWaitTime";
    public final static String FORCEFUL_SHUTDOWN_WAIT_TIME = "ForcefulShutdownWaitTime";
    /**
     * Its value names the String attribute behind getThreadPoolFactoryClass and
     * setThreadPoolFactoryClass.
     */
    public final static String THERAD_POOL_FACTORY_CLASS = "ThreadPoolFactoryClass";

    public final static int DEFAULT_INITIAL_POOL_SIZE = 0;
    public final static int DEFAULT_CORE_POOL_SIZE = 10;
    /**
     * A maximum of 0 and an initial size of 0 are stored as given; nothing here relates them to
     * the core size of 10.
     */
    public final static int DEFAULT_MAX_POOL_SIZE = 0;
    public final static int DEFAULT_GRACEFUL_SHUTDOWN_WAIT_TIME = 5000;
    public final static int DEFAULT_FORCEFUL_SHUTDOWN_WAIT_TIME = 5000;
    public final static int DEFAULT_KEEP_ALIVE_TIME = 60;
    /**
     * Computed from the class literal, so the default follows XdeThreadPoolFactory if that class
     * is moved or renamed.
     */
    public final static String DEFAULT_THREAD_POOL_FACTORY_CLASS = XdeThreadPoolFactory.class.getCanonicalName();

    private int     initialPoolSize = DEFAULT_INITIAL_POOL_SIZE;
    private int     corePoolSize = DEFAULT_CORE_POOL_SIZE;
    private int     maxPoolSize = DEFAULT_MAX_POOL_SIZE;
    private int     gracefulShutdownWaitTime = DEFAULT_GRACEFUL_SHUTDOWN_WAIT_TIME;
    private int     forcefulShutdownWaitTime = DEFAULT_FORCEFUL_SHUTDOWN_WAIT_TIME;
    /**
     * Measured in seconds, whereas the two shutdown waits above are in milliseconds, per the
     * interface descriptions.
     */
    private int     keepAliveTime = DEFAULT_KEEP_ALIVE_TIME;
    private String  threadPoolFactoryClass = DEFAULT_THREAD_POOL_FACTORY_CLASS;

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#getKeepAliveTime()
     */
    public int getKeepAliveTime() {
        return this.keepAliveTime;
    }

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#setKeepAliveTime(int)
     */
    public void setKeepAliveTime(int newKeepAliveTime) {
        // The order is old value, then assignment, then notification, which lets the notification
        // carry the previous setting. No setter here checks ranges, so negative or zero sizes pass
        // straight through.
        int oldKeepAliveTime = this.keepAliveTime;
        this.keepAliveTime = newKeepAliveTime;
        notifyAttributeChange(KEEP_ALIVE_TIME,"java.lang.Integer",oldKeepAliveTime,newKeepAliveTime);
    }

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#getInitialPoolSize()
     */
    public int getInitialPoolSize() {
        return initialPoolSize;
    }

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#setInitialPoolSize(int)
     */
    public void setInitialPoolSize(int newInitialPoolSize) {
        int oldInitialPoolSize = this.initialPoolSize;
        this.initialPoolSize = newInitialPoolSize;
        notifyAttributeChange(INITIAL_POOL_SIZE,"java.lang.Integer",oldInitialPoolSize,newInitialPoolSize);
    }

    /**
     * @see com.cisco.nm.util.config.ThreadMgmtMBean#getCorePoolSize()
     */
    public int getCorePoolSize() {
        return corePoolSize;
    }

    /**
     * @see com.cisco.nm.util.config.ThreadMgmtMBean#setCorePoolSize(int)
     */
    public void setCorePoolSize(int newCorePoolSize) {
        int oldCorePoolSize = this.corePoolSize;
        this.corePoolSize = newCorePoolSize;
        notifyAttributeChange(CORE_POOL_SIZE,"java.lang.Integer",oldCorePoolSize,newCorePoolSize);
    }

    /**
     * @see com.cisco.nm.util.config.ThreadMgmtMBean#getMaxPoolSize()
     */
    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    /**
     * @see com.cisco.nm.util.config.ThreadMgmtMBean#setMaxPoolSize(int)
     */
    public void setMaxPoolSize(int newMaxPoolSize) {
        int oldMaxPoolSize  = this.maxPoolSize;
        this.maxPoolSize = newMaxPoolSize;
        notifyAttributeChange(MAX_POOL_SIZE,"java.lang.Integer",oldMaxPoolSize,newMaxPoolSize);
    }

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#getGracefulShutdownWaitTime()
     */
    public int getGracefulShutdownWaitTime() {
        return this.gracefulShutdownWaitTime;
    }

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#setGracefulShutdownWaitTime(int)
     */
    public void setGracefulShutdownWaitTime(int newGracefulShutdownWaitTime) {
        int oldGracefulShutdownWaitTime = this.gracefulShutdownWaitTime;
        this.gracefulShutdownWaitTime = newGracefulShutdownWaitTime;
        notifyAttributeChange(GRACEFUL_SHUTDOWN_WAIT_TIME,"java.lang.Integer",oldGracefulShutdownWaitTime,newGracefulShutdownWaitTime);
    }

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#getForcefulShutdownWaitTime()
     */
    public int getForcefulShutdownWaitTime() {
        return this.forcefulShutdownWaitTime;
    }

    /**
     *  @see com.cisco.nm.util.config.ThreadMgmtMBean#setForcefulShutdownWaitTime(int)
     */
    public void setForcefulShutdownWaitTime(int newForcefulShutdownWaitTime) {
        int oldForcefulShutdownWaitTime = this.forcefulShutdownWaitTime;
        this.forcefulShutdownWaitTime = newForcefulShutdownWaitTime;
        notifyAttributeChange(FORCEFUL_SHUTDOWN_WAIT_TIME,"java.lang.Integer",oldForcefulShutdownWaitTime,newForcefulShutdownWaitTime);
    }

    /**
     * Returns the stored name only; no class is loaded here.
     */
    public String getThreadPoolFactoryClass() {
        return threadPoolFactoryClass;
    }

    public void setThreadPoolFactoryClass(String threadPoolFactoryClass) {
        // Unlike the int setters, this one calls super.notifyAttributeChange with java.lang.String
        // as the type. A null name is accepted and notified like any other value.
        String oldVal = this.threadPoolFactoryClass;
        this.threadPoolFactoryClass = threadPoolFactoryClass;
        super.notifyAttributeChange(THERAD_POOL_FACTORY_CLASS,"java.lang.String",oldVal, threadPoolFactoryClass);
    }
}
