package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.pal.snmp.snmp4j.SNMP4JAsyncGetTask;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Concrete implementation of a <tt>AsyncRequestQueue</tt> which is used to queue SNMP4JAsyncGetTasks prior to
 * execution.
 * 
 */
public class AsyncTaskQueue extends AsyncRequestQueue<SNMP4JAsyncGetTask<?, ?>> {

    /**
     * Returned by getQueueName and getState so the task queue reports under its own name.
     */
    private static String POLL_QUEUE_NAME = "Polling Task Queue";
    /**
     * This attribute keeps map with the deviceIds of the devices and the corresponding queues with SNMPTask awaiting
     * execution
     */
    private Map<String, LinkedList<SNMP4JAsyncGetTask<?, ?>>> perAgentQueues;

    /**
     * This attribute keeps the maximum queue size per device.Ex if it has value 5 this means that there can exist
     * maximum 5 equal polling tasks in the queue caused by the the same device
     */
    protected int maxIdenticalRequests;

    public AsyncTaskQueue(int maxInProgressTasks, AgentSemaphoreTable agentSemaphoreTable, int maxIdenticalTasks,
            PriorityQueueThreadPool threadPool) {
        super(maxInProgressTasks, agentSemaphoreTable, threadPool);
        perAgentQueues = new HashMap<String, LinkedList<SNMP4JAsyncGetTask<?, ?>>>();
        // A value of 0 means only a task arriving at an empty per-agent queue is accepted; see
        // submitToQueue.
        this.maxIdenticalRequests = maxIdenticalTasks;

    }

    /**
     * Private method that either returns for a particular Device its queue, or creates a new queue , adds it to the map
     * and returns it.
     * 
     * @param deviceId
     *                Device Id/IP
     * @return queue in which a task originating from that device should be queued
     */
    private LinkedList<SNMP4JAsyncGetTask<?, ?>> getQueueForAgentId(String deviceId) {
        // The map lock only covers lookup and creation; callers lock the returned list for
        // changes.
        synchronized (perAgentQueues) {
            LinkedList<SNMP4JAsyncGetTask<?, ?>> queue = perAgentQueues.get(deviceId);
            if (queue == null) {
                queue = new LinkedList<SNMP4JAsyncGetTask<?, ?>>();
                this.perAgentQueues.put(deviceId, queue);
            }
            return queue;
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see AsyncRequestQueue#submitToQueue(Object, String)
     */
    public boolean submitToQueue(SNMP4JAsyncGetTask<?, ?> operation, String deviceId) {
        log.info("Adding SNMP Task to queue: " + operation.getOp().getOpId());
        LinkedList<SNMP4JAsyncGetTask<?, ?>> queue = getQueueForAgentId(deviceId);
        synchronized (queue) {
            // A task is always accepted when its agent has nothing queued, whatever
            // maxIdenticalRequests is.
            boolean add = queue.isEmpty();
            if (!add) {
                if (this.maxIdenticalRequests != 0) {
                    // Counts tasks equal to this one by equals(). Example: with a limit of 5 and 5
                    // equal tasks already queued, the sixth is rejected.
                    if (Collections.frequency(queue, operation) < maxIdenticalRequests) {
                        add = true;
                    }
                }
            }
            if (add) {
                operation.getOp().registerCompletionListener(this);
                // Added to the global queue before the per-agent list, both while holding the
                // per-agent list lock.
                this.globalQueue.addLast(operation);
                queue.addLast(operation);
                try {
                    inProgressLock.lock();
                    queueStateChanged.signalAll();
                } finally {
                    inProgressLock.unlock();
                }
                return true;
            }
        }
        log.warn("Rejected Polling Task as there are already " + this.maxIdenticalRequests + ", waiting for device: "
                + deviceId + ". Operation Details: " + operation.toString());
        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see AsyncRequestQueue#throttledPop()
     */
    @Override
    public SNMP4JAsyncGetTask<?, ?> throttledPop() throws InterruptedException {
        SNMP4JAsyncGetTask<?, ?> operation = null;
        String deviceId = null;
        while (operation == null) {
            // Blocks until a task is available, like the operation queue.
            operation = globalQueue.takeFirst();
            deviceId = operation.getOp().getOpParams().getDeviceId();

            // attempt to acquire an agent permit
            boolean canRun = agentSemaphoreTable.tryAcquire(deviceId);
            if (canRun) {
                doMaxRequestsThrottle(operation, operation.getOp().getOpId());

                if (log.isDebugEnabled()) {
                    log.debug("Removed SNMP Task: " + operation.getOp().getOpId()
                            + " from the queue. Currently: " + this.inProgress.size() + " task operations in progress.");
                }
            } else {
                // agent is too busy, place the operation back in the queue
                this.globalQueue.putFirst(operation);
                operation = null;

                // check the remaining operations in the queue to see if any of them can be run
                Iterator<SNMP4JAsyncGetTask<?, ?>> itor = this.globalQueue.iterator();
                if (itor.hasNext()) {
                    // skip the first item since it is the one we just put back
                    itor.next();
                }
                while (itor.hasNext() && (operation == null)) {
                    operation = itor.next();
                    deviceId = operation.getOp().getOpParams().getDeviceId();

                    // attempt to acquire a permit for the operation's device
                    canRun = agentSemaphoreTable.tryAcquire(deviceId);
                    if (canRun) {
                        // got a device permit, ensure that we are not over max request count
                        this.doMaxRequestsThrottle(operation, operation.getOp().getOpId());

                        // Remove the operation from the global queue. We are using an
                        // iterator, instead of the more efficient removeFirstOccurrence
                        // on the global queue, to ensure that we take operations in the
                        // same order (including priority) as they were placed in the queue.
                        itor.remove();

                        if (log.isDebugEnabled()) {
                            log.debug("Removed SNMP Task: " + operation.getOp().getOpId()
                                    + " from the queue. Currently: " + this.inProgress.size() + " task operations in progress.");
                        }
                    } else {
                        operation = null;
                    }
                }

                // If we couldn't find an operation to run, throttle until
                // an in-progress operation completes and another agent
                // semaphore might become available.
                if (operation == null) {
                    doDeviceThrottle();
                }
            }
        }

        // deviceId holds the agent of whichever task was chosen, either the head or one found in
        // the scan.
        LinkedList<SNMP4JAsyncGetTask<?, ?>> queue = getQueueForAgentId(deviceId);

        synchronized (queue) {
            // Removes one equal task from the agent's list so the duplicate count in submitToQueue
            // drops once the task leaves the global queue.
            queue.removeFirstOccurrence(operation);
        }
        return operation;
    }

    /**
     * {@inheritDoc}
     * 
     * @see AsyncRequestQueue#getState()
     */
    public QueueOperationsState getState() {
        int globalQueueSize;
        int numInProgressRequests;
        Map<String, Integer> agentQueueSizes = new HashMap<String, Integer>();
        // Per-agent sizes are read before the global counts, so the two parts of the result can
        // differ slightly.
        synchronized (perAgentQueues) {
            for (Map.Entry<String, LinkedList<SNMP4JAsyncGetTask<?, ?>>> entry : perAgentQueues.entrySet()) {
                String agentId = entry.getKey();
                List<SNMP4JAsyncGetTask<?, ?>> queue = entry.getValue();
                synchronized (queue) {
                    agentQueueSizes.put(agentId, queue.size());
                }
            }
        }
        try {
            inProgressLock.lock();
            synchronized (globalQueue) {
                globalQueueSize = globalQueue.size();
            }
            numInProgressRequests = inProgress.size();
        } finally {
            inProgressLock.unlock();
        }
        return new QueueOperationsState(agentQueueSizes, globalQueueSize, numInProgressRequests, maxInProgressRequests,
                popCount.get(), errorCount.get(), POLL_QUEUE_NAME);
    }

    /**
     * Return the maximum amount of tasks with the same deviceId that can exist in the queue at the same time
     * 
     * @return the maximum amount of tasks with the same deviceId that can exist in the queue at the same time
     */
    public int getMaxIdenticalTasks() {
        return this.maxIdenticalRequests;
    }

    /**
     * {@inheritDoc }
     * 
     * @see AsyncRequestQueue#clearAndCancel()
     */
    @Override
    public void clearAndCancel() {
        try {
            inProgressLock.lock();
            // The per-agent lists are emptied, which resets the duplicate limit for every agent.
            synchronized (perAgentQueues) {
                perAgentQueues.clear();
            }
            SNMP4JAsyncGetTask<?, ?> curTask;
            while ((curTask = globalQueue.pollFirst()) != null) {
                curTask.cancel(true);
            }
        } finally {
            inProgressLock.unlock();
        }
    }
    
    @Override
    public void syncThrottle(SNMP4JAsyncGetTask<?, ?> task) throws InterruptedException {
        SNMPOperation<?> op = task.getOp();
        // Like the operation queue, this blocks on the agent permit before the in-progress limit.
        this.agentSemaphoreTable.acquire(op.getOpParams().getDeviceId());
        this.doMaxRequestsThrottle(task, op.getOpId());
        op.registerCompletionListener(this);
    }
    
    @Override
    public String getQueueName() {
        return POLL_QUEUE_NAME;
    }
}
