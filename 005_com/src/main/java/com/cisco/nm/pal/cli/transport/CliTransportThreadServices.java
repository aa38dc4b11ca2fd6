/*
 * Supplies the pools and timeout service that transports run work on; the async test transport
 * uses only getThreadPoolSyncTransport, for its reader.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.run.threadpool.UnboundedThreadPool;
import com.cisco.nm.util.async.TimeoutService;

public interface CliTransportThreadServices 
{
    public UnboundedThreadPool getThreadPoolSyncTransport();
    public TimeoutService getTimeoutService();
    public PriorityQueueThreadPool getGlobalThreadPool();
}
