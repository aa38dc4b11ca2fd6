package com.cisco.nm.pal.snmp.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintains semaphores for various SNMP agents and counts how many requests are currently referencing each semaphore. We
 * use the reference counts to clean up agent semaphores when they are no longer in use.
 * 
 */
public class AgentSemaphoreTable {

    /**
     * Maps agent address to the number of concurrent requests allowed to that agent.
     */
    private Map<String, Integer> permitsByDevice;

    /**
     * Maps agent address to an AgentSemaphore object containing the semaphore that guards access to that agent.
     */
    private Map<String, AgentSemaphore> table;

    /**
     * The two maps have separate locks: permitsByDevice guards the permit limits and table guards
     * the live semaphores.
     */
    public AgentSemaphoreTable() {
        permitsByDevice = new HashMap<String, Integer>();
        table = new HashMap<String, AgentSemaphore>();
    }

    /**
     * Provide a copy of this table listing the number of concurrent accesses allowed for each agent.
     * 
     * @return a map keyed by agent address.
     */
    public Map<String, Integer> getNumPermitsTable() {
        synchronized (permitsByDevice) {
            return new HashMap<String, Integer>(permitsByDevice);
        }
    }

    /**
     * Sets the max number of concurrent requests allowed for a given agent.
     * 
     * @param deviceId
     *                SNMP agent address/identifier
     * @param numPermits
     *                Maximum number of concurrent requests allowed.
     */
    public void setNumPermits(String deviceId, int numPermits) {
        synchronized (permitsByDevice) {
            permitsByDevice.put(deviceId, numPermits);
        }
    }

    /**
     * Retrieves the max number of concurrent requests allowed for a given agent.
     * 
     * @param deviceId
     *                The device id.
     * @return The max number of requests to allow per agent.
     */
    public int getNumPermits(String deviceId) {
        synchronized (permitsByDevice) {
            Integer numPermits = permitsByDevice.get(deviceId);
            // Agents with no configured limit default to one permit, meaning only one request at a
            // time.
            return (numPermits != null ? numPermits.intValue() : 1);
        }
    }

    /**
     * Retrieve previously referenced semaphore, or create a new one and increment its reference count.
     * 
     * @param deviceId
     *                SNMP agent address/identifier
     * @return A previously referenced AgentSemaphore, if found, otherwise a new AgentSemaphore with a single reference.
     */
    private AgentSemaphore getAndReferenceSemaphore(String deviceId) {
        // Lookup, creation and reference all happen under the table lock, so a concurrent
        // unreference cannot remove the entry between the get and the increment.
        synchronized (table) {
            AgentSemaphore semaphore = table.get(deviceId);
            if (semaphore == null) {
                // getNumPermits takes the permitsByDevice lock while this lock is held; that order
                // (table, then permitsByDevice) must not be reversed anywhere.
                semaphore = new AgentSemaphore(getNumPermits(deviceId));
                table.put(deviceId, semaphore);
            } else {
                semaphore.reference();
            }
            return semaphore;
        }
    }

    /**
     * Retrieve previously referenced semaphore and decrement its reference count. Delete the semaphore from this table
     * if no longer referenced.
     * 
     * @param deviceId
     *                SNMP agent address/identifier
     * @return A previously referenced AgentSemaphore.
     * @throws IllegalStateException
     *                 if the AgentSemaphore reference count is already zero
     */
    private AgentSemaphore getAndUnreferenceSemaphore(String deviceId) {
        synchronized (table) {
            AgentSemaphore semaphore = table.get(deviceId);
            if (semaphore == null) {
                throw new IllegalStateException("No semaphore registered for " + deviceId);
            }
            // At zero the entry is dropped, so the next reference creates a new semaphore with the
            // current permit limit.
            int newCount = semaphore.unreference();
            if (newCount <= 0) {
                table.remove(deviceId);
            }
            // Returns the semaphore even after removing it, so the caller can still release its
            // permit on it.
            return semaphore;
        }
    }

    /**
     * Acquire a single permit for a single request of the specified device. Blocks until the request can be processed.
     * 
     * @param deviceId
     *                identifier for the device
     */
    public void acquire(String deviceId) throws InterruptedException {
        Thread currentThread = Thread.currentThread();
        Long threadId = currentThread.getId();
        String threadName = currentThread.getName();
        // A reference is taken before any wait, so the entry stays in the table while this thread
        // blocks; release() later drops that reference.
        AgentSemaphore semaphore = getAndReferenceSemaphore(deviceId);

        // attempt to get the semaphore without blocking
        boolean acquired = semaphore.getSemaphore().tryAcquire();
        if (!acquired) {
            try {
                // indicate that we're waiting for the semaphore(for debug purposes)
                semaphore.addWaitingThread(threadId, threadName);
                // If interrupted here, the reference taken above is dropped and no permit is held;
                // the waiting entry is still removed by the finally block.
                semaphore.getSemaphore().acquire();
            } catch (InterruptedException e) {
                getAndUnreferenceSemaphore(deviceId);
                throw e;
            } finally {
                semaphore.removeWaitingThread(threadId);
            }
        }
        semaphore.setCurrentThread(threadId, threadName, AgentSemaphore.RefType.SYNC);
    }

    /**
     * Try to acquire a permit for the specified device. Does not block.
     * 
     * @param deviceId
     *                identifier for the device
     * @return true if successfully acquired a permit, otherwise false.
     */
    public boolean tryAcquire(String deviceId) {
        // The reference must exist before tryAcquire; on failure the finally block drops it again,
        // so a failed try leaves the count unchanged.
        AgentSemaphore semaphore = getAndReferenceSemaphore(deviceId);
        boolean gotIt = false;
        try {
            gotIt = semaphore.getSemaphore().tryAcquire();
        } finally {
            if (!gotIt) {
                // failed to acquire, release reference to semaphore
                getAndUnreferenceSemaphore(deviceId);
            } else {
                Thread currentThread = Thread.currentThread();
                Long threadId = currentThread.getId();
                String threadName = currentThread.getName();
                semaphore.setCurrentThread(threadId, threadName, AgentSemaphore.RefType.ASYNC);
            }
        }
        return gotIt;
    }

    /**
     * Release a permit for the specified agent and deference its associated semaphore.
     * 
     * @param deviceId
     *                SNMP agent address
     */
    public void release(String deviceId) {
        // The reference is dropped before the permit is released; the returned object is used even
        // if it has just been removed from the table.
        AgentSemaphore semaphore = getAndUnreferenceSemaphore(deviceId);
        semaphore.getSemaphore().release();
    }

    /**
     * Retrieve the current state of all agent semaphores. This is for informational purposes only and may not be an
     * accurate snapshot of semaphore usage.
     * 
     * @return a map keyed by agent address containing information regarding current usage of each agent's semaphore
     */
    public Map<String, AgentSemaphoreState> getState() {
        Map<String, AgentSemaphoreState> result = new HashMap<String, AgentSemaphoreState>();
        // Each getState call also locks its AgentSemaphore while the table is locked, so the
        // snapshot is consistent per agent but not across agents.
        synchronized (table) {
            for (Map.Entry<String, AgentSemaphore> entry : table.entrySet()) {
                String deviceId = entry.getKey();
                AgentSemaphoreState state = entry.getValue().getState();
                result.put(deviceId, state);
            }
        }
        return result;
    }

}
