/*
 * Holds a read-only snapshot of one semaphore's counters, its current holder and its waiting
 * threads. It is built once through the constructor and then only read through getters.
 * SNMPSessionManager.getSemaphoreTableState returns these objects keyed by agent address.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp;

import java.util.Collection;
import java.util.Collections;

/**
 * Represents the current status of a semaphore
 *
 */
public class AgentSemaphoreState
{
    private int referenceCount;
    private int maxNumPermits;
    private int numAvailablePermits;
    /**
     * Waiting threads as strings; the getter hands out the read-only wrapper made in the
     * constructor.
     */
    private Collection<String> threadsWaiting;
    private String currentThrd;
    private String acquiredTime;
    private String requestType;

    public AgentSemaphoreState (
            int referenceCount,
            int maxNumPermits,
            int numAvailablePermits,
            Collection<String> threadsWaiting,
            String currentThrd,
            String acquiredTime,
            String requestType)
    {
        this.referenceCount = referenceCount;
        this.maxNumPermits = maxNumPermits;
        this.numAvailablePermits = numAvailablePermits;
        // The wrapper is a read-only view, not a copy: callers cannot change it through
        // getThreadsWaiting, but later changes to the passed collection still show through. A null
        // argument throws NullPointerException here.
        this.threadsWaiting = Collections.unmodifiableCollection(threadsWaiting);
        this.currentThrd = currentThrd;
        this.acquiredTime = acquiredTime;
        this.requestType = requestType;
    }

    public int getReferenceCount()
    {
        return referenceCount;
    }

    public int getMaxNumPermits()
    {
        return maxNumPermits;
    }

    public int getNumAvailablePermits()
    {
        return numAvailablePermits;
    }

    public Collection<String> getThreadsWaiting()
    {
        return threadsWaiting;
    }

    public String getCurrentThread()
    {
        return currentThrd;
    }

    public String getAcquiredTime()
    {
        return acquiredTime;
    }

    public String getRequestType()
    {
        return requestType;
    }
}
