package com.cisco.nm.pal.snmp.service;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Maintains an agent-specific semaphore used to govern concurrent request access to a given agent. We maintain a
 * reference count on this semaphore so that it can be freed when it is no longer being used.
 * 
 */
public class AgentSemaphore {

    /**
     * Keeps track of how the semaphore was acquired.
     */
    public static enum RefType {
        /** Acquired by an SNMPOperation */
        ASYNC,
        /** Acquired by a sync request */
        SYNC,
        /** Not currently held */
        NONE
    }

    /**
     * Number of SNMP requests referencing this semaphore.
     */
    private AtomicInteger referenceCount;

    /**
     * The max number of permits available for this agent.
     */
    private int maxNumPermits;

    /**
     * Semaphore object allowing 1 or more concurrent requests.
     */
    private Semaphore semaphore;

    /**
     * For informational purposes only, keep track of threads currently waiting on the semaphore
     */
    private Map<Long, String> threadsWaiting;

    /**
     * For informational purposes only, keep track of the thread currently holding this semaphore (if any).
     */
    private String currentThrd;

    private String acquiredTime;

    private RefType requestType;

    /**
     * Starts with a reference count of one because the table creates it on behalf of the first
     * request; later requests call reference().
     */
    public AgentSemaphore(int permits) {
        // A count of one means the creating request already holds a reference; the table removes
        // the entry once unreference() brings it to zero.
        referenceCount = new AtomicInteger(1);
        maxNumPermits = permits;
        // The permit count is fixed for the life of this object, so a later setNumPermits for the
        // agent only takes effect once this semaphore is dropped from the table and recreated.
        semaphore = new Semaphore(maxNumPermits);
        threadsWaiting = new HashMap<Long, String>();
        currentThrd = "None";
        acquiredTime = "None";
        requestType = RefType.NONE;
    }

    /**
     * Keep track of an additional reference to this semaphore object.
     */
    public void reference() {
        referenceCount.incrementAndGet();
    }

    /**
     * Remove a reference to this semaphore object.
     * 
     * @return The new reference count.
     */
    public int unreference() {
        // The decrement happens before the check, so an extra call leaves the count at -1 and
        // throws; the count is not restored.
        int newValue = referenceCount.decrementAndGet();
        if (newValue < 0) {
            throw new IllegalStateException("Reference count is already zero");
        }
        return newValue;
    }

    /**
     * Get the semaphore object associated with this agent.
     * 
     * @return the semaphore
     */
    public synchronized Semaphore getSemaphore() {
        return semaphore;
    }

    /**
     * Retrieve the current state information about this semaphore.
     * 
     * @return an object summarizing the current state of this semaphore.
     */
    public synchronized AgentSemaphoreState getState() {
        AgentSemaphoreState state = new AgentSemaphoreState(referenceCount.get(), maxNumPermits,
                semaphore.availablePermits(), new ArrayList<String>(threadsWaiting.values()), currentThrd,
                acquiredTime, requestType);
        return state;
    }

    /*
     * For informational (and debugging) purposes, keep track of waiting threads.
     */
    public synchronized void addWaitingThread(Long threadId, String threadName) {
        threadsWaiting.put(threadId, threadName);
    }

    /**
     * The thread id is accepted but not stored; only the name, the current time and the request
     * type are kept, and each call overwrites the last.
     */
    public synchronized void setCurrentThread(Long threadId, String threadName, RefType reqType) {
        // SimpleDateFormat is not thread safe, so a new instance is built per call rather than
        // shared. Example output: "05.03.2024 14:07:09.123".
        DateFormat DF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
        currentThrd = threadName;
        acquiredTime = DF.format(new Date());
        requestType = reqType;
    }

    /**
     * Removing an id that is not present is a no-op, so the finally block in acquire can call this
     * unconditionally.
     */
    public synchronized void removeWaitingThread(Long threadId) {
        threadsWaiting.remove(threadId);
    }
}
