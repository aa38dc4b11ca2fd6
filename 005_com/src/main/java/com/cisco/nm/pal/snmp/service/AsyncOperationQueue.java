package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.Iterator;

/**
 * Concrete implementation of a <tt>AsyncRequestQueue</tt> which is used to queue SNMPOperations prior to execution.
 * 
 */
public class AsyncOperationQueue extends AsyncRequestQueue<SNMPOperation<?>> {

    /**
     * All agent-level throttling is delegated to the shared semaphore table, which may also be
     * used by other queues.
     */
    public AsyncOperationQueue(int maxInProgressRequests, AgentSemaphoreTable agentSemaphoreTable,
            PriorityQueueThreadPool threadPool) {
        super(maxInProgressRequests, agentSemaphoreTable, threadPool);
    }

    @Override
    public boolean submitToQueue(SNMPOperation<?> operation, String deviceId) {
        log.info("Adding SNMP Operation to queue: " + operation.getOpId());
        // The listener is registered before queuing so that done() can update in-progress state
        // and release the agent permit when the operation finishes.
        operation.registerCompletionListener(this);
        globalQueue.addLast(operation);
        try {
            inProgressLock.lock();
            // Wakes any popper sleeping in doDeviceThrottle so it rechecks the queue with the new
            // entry.
            queueStateChanged.signalAll();
        } finally {
            inProgressLock.unlock();
        }
        return true;
    }

    @Override
    public SNMPOperation<?> throttledPop() throws InterruptedException {
        SNMPOperation<?> operation = null;
        String deviceId = null;
        while (operation == null) {
            // Blocks until an operation is available; for an empty queue this waits indefinitely
            // until interrupted.
            operation = globalQueue.takeFirst();
            deviceId = operation.getOpParams().getDeviceId();

            // attempt to acquire an agent permit
            boolean canRun = this.agentSemaphoreTable.tryAcquire(deviceId);
            if (canRun) {
                // Called while holding an agent permit; this may block until the in-progress count
                // falls below the maximum.
                this.doMaxRequestsThrottle(operation, operation.getOpId());

                if (log.isDebugEnabled()) {
                    log.debug("Removed SNMP operation: " + operation.getOpId() + " from the queue. Currently: "
                            + this.inProgress.size() + " operations in progress.");
                }
            } else {
                // agent is too busy, place the operation back in the queue
                this.globalQueue.putFirst(operation);
                operation = null;

                // check the remaining operations in the queue to see if any of them can be run
                Iterator<SNMPOperation<?>> itor = this.globalQueue.iterator();
                if (itor.hasNext()) {
                    // skip the first item since it is the one we just put back
                    itor.next();
                }
                while (itor.hasNext() && (operation == null)) {
                    operation = itor.next();
                    deviceId = operation.getOpParams().getDeviceId();

                    // attempt to acquire a permit for the operation's device
                    canRun = this.agentSemaphoreTable.tryAcquire(deviceId);
                    if (canRun) {
                        // got a device permit, ensure that we are not over max request count
                        this.doMaxRequestsThrottle(operation, operation.getOpId());

                        // Remove the operation from the global queue. We are using an
                        // iterator, instead of the more efficient removeFirstOccurrence
                        // on the global queue, to ensure that we take operations in the
                        // same order (including priority) as they were placed in the queue.
                        itor.remove();

                        if (log.isDebugEnabled()) {
                            log.debug("Removed SNMP operation: " + operation.getOpId() + " from the queue. Currently: "
                                    + this.inProgress.size() + " operations in progress.");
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

        return operation;
    }

    @Override
    public void clearAndCancel() {
        try {
            inProgressLock.lock();
            // Cancels each queued operation before the queue is emptied; operations already in
            // progress are not affected.
            for (SNMPOperation<?> curOp : this.globalQueue) {
                curOp.cancelOp(true);
            }
            this.globalQueue.clear();
        } finally {
            inProgressLock.unlock();
        }
    }

    @Override
    public void syncThrottle(SNMPOperation<?> op) throws InterruptedException {
        // Blocks on the agent permit first, then on the global in-progress limit, in the same
        // order throttledPop uses.
        this.agentSemaphoreTable.acquire(op.getOpParams().getDeviceId());
        this.doMaxRequestsThrottle(op, op.getOpId());
        // Registering last means done() can release only after both the permit and the in-progress
        // slot were taken.
        op.registerCompletionListener(this);
    }
}
