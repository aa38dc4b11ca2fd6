/*
 * Declares the management view of the synchronous pool as a getter and setter per attribute, with
 * each getter annotated with text describing it. SyncThreadMgmt implements it, and the described
 * default of 0 core threads matches its DEFAULT_CORE_POOL_SIZE.
 */
package com.cisco.nm.util.config;

/**
 * The Mbean interface for XDE/PAL synchronous thread pool.
 */
@MgmtDoc (description="XDE/PAL synchronous thread pool")
public interface SyncThreadMgmtMBean
{

    // Only the getters carry descriptions; the paired setter is what makes the attribute writable.
    @MgmtPropertyDoc (description="The number of threads to keep in the pool, "
            + "even if they are idle (default is 0)")
    public int getCorePoolSize();

    public void setCorePoolSize(int corePoolSize);

    @MgmtPropertyDoc (description="KeepAliveTime when the number of threads is greater than "
            + " the core, this is the maximum time that excess idle threads "
            + " will wait for new tasks before terminating (in seconds, default is 60")
    public int getKeepAliveTime();

    public void setKeepAliveTime(int keepAliveTime);

    // Negative wait times are described as infinite, and SyncThreadMgmt stores them unchanged
    // because its setters do no checking.
    @MgmtPropertyDoc (description="At shutdown, the amount of time (ms) to give each task to complete"
            + " normally before it tries to cancel them. A negative number indicates "
            + "infinite time.")
    public int getGracefulShutdownWaitTime();

    public void setGracefulShutdownWaitTime(int time);

    @MgmtPropertyDoc (description="At shutdown, for those tasks which did not complete normally, the "
            + "amount of time (ms) to give the tasks to respond to cancellation before forcibly "
            + "terminating them. A negative number indicates infinite time.")
    public int getForcefulShutdownWaitTime();

    public void setForcefulShutdownWaitTime(int time);

}
