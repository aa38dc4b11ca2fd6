/*
 * Unit of work queued by ThreadPool, whose worker threads call executeTask.
 */
package com.cisco.nm.xms.ctm.server;

public interface ITask
{
    public void executeTask();
}
