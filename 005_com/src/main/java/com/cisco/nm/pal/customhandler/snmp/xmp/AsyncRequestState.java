package com.cisco.nm.pal.customhandler.snmp.xmp;

import java.util.Collections;
import java.util.Map;

/**
 * Represents the current state of asynchronous request processing
 * <p>
 * The state includes the number of pending requests in the global queue, the number of pending
 * requests in each agent-specific queue, and the total number of in-progress requests
 *
 */
public class AsyncRequestState<A>
{
    private Map<A, Integer> agentQueueSizes;
    private int globalQueueSize;
    private int numInProgressRequests;
    private int maxInProgressRequests;

    /**
     * The queue sizes and counts are captured once at construction, so they can be stale as soon
     * as the request queues move on.
     */
    public AsyncRequestState (
            Map<A, Integer> agentQueueSizes,
            int globalQueueSize,
            int numInProgressRequests,
            int maxInProgressRequests)
    {
        // Wrapped, not copied: changes made later through the caller's map show through this
        // read-only view, and a null map throws NullPointerException here.
        this.agentQueueSizes = Collections.unmodifiableMap(agentQueueSizes);
        this.globalQueueSize = globalQueueSize;
        this.numInProgressRequests = numInProgressRequests;
        this.maxInProgressRequests = maxInProgressRequests;
    }

    public Map<A, Integer> getAgentQueueSizes()
    {
        return agentQueueSizes;
    }

    public int getGlobalQueueSize()
    {
        return globalQueueSize;
    }

    public int getNumInProgressRequests()
    {
        return numInProgressRequests;
    }

    public int getMaxInProgressRequests()
    {
        return maxInProgressRequests;
    }
}
