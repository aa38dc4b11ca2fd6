/*
 * Declares the management view of the general thread pool, which adds initial and maximum pool
 * sizes and a factory class name to the synchronous pool's attributes. ThreadMgmt implements it
 * and takes every method from ThreadPoolMgmt, whose defaults are 0 initial, 10 core and 0 maximum
 * threads.
 */
package com.cisco.nm.util.config;

/**
 * The Mbean interface for XDE/PAL thread pool.
 */
@MgmtDoc (description="XDE/PAL thread pool")
public interface ThreadMgmtMBean
{

    @MgmtPropertyDoc (description="KeepAliveTime when the number of threads is greater than "
            + " the core, this is the maximum time that excess idle threads "
            + " will wait for new tasks before terminating (in seconds, default is 60")
    int getKeepAliveTime();

    void setKeepAliveTime(int keepAliveTime);

    @MgmtPropertyDoc (description="Number of worker threads in the pool when the runtime initializes")
    int getInitialPoolSize();

    void setInitialPoolSize(int initialPoolSize);

    // The description speaks of a minimum kept in the pool, but ThreadPoolMgmt stores whatever
    // value it is given and defaults it to 10.
    @MgmtPropertyDoc (description="Minimum number of worker threads always kept in the pool")
    int getCorePoolSize();

    void setCorePoolSize(int corePoolSize);

    @MgmtPropertyDoc (description="Maximum number of worker threads in the pool before requests start being queued")
    int getMaxPoolSize();

    void setMaxPoolSize(int maxPoolSize);

    // Given in milliseconds, unlike keep-alive time, which is in seconds.
    @MgmtPropertyDoc (description="At shutdown, the amount of time (ms) to give each task to complete"
            + " normally before it tries to cancel them. A negative number indicates "
            + "infinite time.")
    int getGracefulShutdownWaitTime();

    void setGracefulShutdownWaitTime(int gracefulShutdownWaitTime);

    @MgmtPropertyDoc (description="At shutdown, for those tasks which did not complete normally, the "
            + "amount of time (ms) to give the tasks to respond to cancellation before forcibly "
            + "terminating them. A negative number indicates infinite time.")
    int getForcefulShutdownWaitTime();

    void setForcefulShutdownWaitTime(int forcefulShutdownWaitTime);

    // Held as a class name string, which ThreadPoolMgmt defaults to the canonical name of
    // XdeThreadPoolFactory.
    @MgmtPropertyDoc (description="Fully-qualified class name determining a thread pool factory which can be used " +
            "to return an external thread pool for XDE to utilize.")
    String getThreadPoolFactoryClass();

    void setThreadPoolFactoryClass(String threadPoolFactoryClass);

}
