package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * Used to queue and throttle SNMP requests(operations and/or tasks) across multiple agents. Not thread safe except as
 * specified below.
 * 
 */
public abstract class AsyncRequestQueue<V> implements OperationCompletionListener {

    /**
     * Lock used to synchronize access to state changes in the queue.
     */
    protected Lock inProgressLock = new ReentrantLock();

    /**
     * Condition variable used to signal that no more requests can be processed successfully. This condition will
     * release processing when SNMPOperations complete execution.
     */
    protected Condition tooManyInProgress = inProgressLock.newCondition();

    /**
     * Condition variable used to signal that current state of queue changed. This condition will release processing
     * every time a new request is added to the queue or an existing request completes execution.
     */
    protected Condition queueStateChanged = inProgressLock.newCondition();

    /**
     * This member represents the total number of SNMPOperations that have been executed.
     */
    protected AtomicLong popCount = new AtomicLong(0);

    /**
     * This represents the total number of SNMP operations that thew an error
     */
    protected AtomicInteger errorCount = new AtomicInteger(0);

    /**
     * Global queue that will queues all of the SNMP requests(operations or tasks).
     */
    protected LinkedBlockingDeque<V> globalQueue;

    /**
     * Table which consists of the requests that are in progress.
     */
    protected Map<Long, V> inProgress;

    /**
     * Max amount os in progress requests that can be waiting for response
     */
    protected int maxInProgressRequests;

    /**
     * Auxiliary thread pool used for posting error callbacks.
     */
    protected PriorityQueueThreadPool auxthreadPool;

    /**
     * Time (in nanoseconds) to wait for a queue state change while a device is busy.
     */
    protected static final long NEXT_REQUEST_WAIT_TIME = 1000L;

    /**
     * Log to use
     */
    protected static final Logger log = Logger.getLogger("XDE.snmp");

    /**
     * Concrete implementations of this abstract class will determine how requests are throttled on a per-agent basis.
     */
    protected AgentSemaphoreTable agentSemaphoreTable;

    /**
     * Error Handler that will be provided as a callback when an operation encounters an error.
     */
    protected SNMPErrorHandler opErrorHandler;

    /**
     * Shared static name; subclasses override getQueueName and supply their own name to getState.
     */
    private static String OP_QUEUE_NAME = "Operations Queue";

    /**
     * Validate class members and apply default values where applicable.
     * 
     * @param maxInProgressRequests
     *                Max number of concurrent requests in-progress or being processed.
     * @param agentSemaphoreTable
     *                Semaphore table used to prevent concurrent requests to the same agent. Must not be null.
     * @param threadPool
     *                Auxiliary thread pool used for posting error callbacks.
     */
    public AsyncRequestQueue(int maxInProgressRequests, AgentSemaphoreTable agentSemaphoreTable,
            PriorityQueueThreadPool threadPool) {
        // A null table is rejected here because every pop and every completion uses it.
        if (agentSemaphoreTable == null) {
            throw new IllegalArgumentException("No agent semaphore table provided for per-agent throttling");
        }
        this.maxInProgressRequests = maxInProgressRequests;
        this.agentSemaphoreTable = agentSemaphoreTable;

        globalQueue = new LinkedBlockingDeque<V>();
        // ConcurrentHashMap lets the debug logging in pop read the size without taking
        // inProgressLock.
        inProgress = new ConcurrentHashMap<Long, V>();
        this.auxthreadPool = threadPool;
    }

    public AgentSemaphoreTable getAgentSemaphoreTable() {
        return this.agentSemaphoreTable;
    }

    /**
     * Add an element to the queue
     * 
     * @param element
     *                Element to be added
     * @param deviceId
     *                Id of the device, which the request will be made .
     * @return It returns true if the element(Operation/Task) was successfully added, false if it was rejected.
     */
    public abstract boolean submitToQueue(V element, String deviceId);

    /**
     * Determines whether the request queue needs to be throttled to stay within the max limit.
     * 
     * @return true if the number of requests in progress is equal to the max allowed requests, otherwise false.
     */
    protected boolean throttle() {
        // Uses >= so that a limit of 0 or less blocks every request in doMaxRequestsThrottle until
        // the limit changes.
        return (this.inProgress.size() >= maxInProgressRequests);
    }

    /**
     * <p>
     * Method that implementers of the <tt>AsyncRequestQueue</tt> use to throttle synchronous (blocking) requests: it
     * blocks until an AgentSemaphore permit is acquired and the max request count allows the request to run.
     * </p>
     * 
     * @param op
     *                request that is about to be executed.
     * @throws InterruptedException
     */
    public abstract void syncThrottle(V op) throws InterruptedException;

    /**
     * This method sets in progress request
     * 
     * @param op
     *                Operation to be put in progress queue
     * @param id
     *                the is of the request.
     * @throws InterruptedException
     *                 If any thread interruption occurred
     */
    public void doMaxRequestsThrottle(V op, long id) throws InterruptedException {
        try {
            inProgressLock.lock();
            // Loops rather than checking once so that a spurious or stale wakeup rechecks the
            // count before adding.
            while (this.throttle()) {
                tooManyInProgress.await();
            }
            // Keyed by operation id, so a second entry with the same id replaces the first and
            // counts once.
            inProgress.put(id, op);
        } finally {
            inProgressLock.unlock();
        }
    }

    /**
     * <p>
     * Implementers of the <tt>AsyncRequestQueue</tt> can invoke this method to throttle when a request cannot be
     * serviced due to a device being busy.
     * </p>
     * 
     * @throws InterruptedException
     */
    protected void doDeviceThrottle() throws InterruptedException {
        try {
            inProgressLock.lock();
            // Returns after the timeout even with no signal, so throttledPop rescans the queue
            // periodically instead of depending only on done() or a submit.
            queueStateChanged.awaitNanos(NEXT_REQUEST_WAIT_TIME);
        } finally {
            inProgressLock.unlock();
        }
    }

    /**
     * This method removes the top of the queue and returns it only if there are less than maxInProgressRequests
     * 
     * @return SNMPOperation executed.
     */
    public abstract V throttledPop() throws InterruptedException;

    /**
     * Retrieve information about the state of the queue.
     * 
     * @return an object encapsulating the current state of the queue.
     */
    public QueueOperationsState getState() {
        int globalQueueSize;
        int numInProgressRequests;
        // Left empty here; only subclasses with per-agent queues fill in the sizes.
        Map<String, Integer> agentQueueSizes = new HashMap<String, Integer>();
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
                popCount.get(), errorCount.get(), OP_QUEUE_NAME);
    }

    /**
     * This method will be called when an operation has completed its execution. A thread which calls this method need
     * not acquire any locks before making this call. This method will synchronize on the appropriate lock.
     * <p>
     * The implementation will notify 1 blocked waiting thread that the request queue has fallen below the max.
     * </p>
     * <p>
     * In addition, all threads waiting for a queue state change will be woken up, since any one of the currently
     * delayed requests may now be eligible to run.
     * </p>
     * 
     * {@inheritDoc }
     */
    public <A> void done(SNMPOperation<A> op) {
        try {
            inProgressLock.lock();
            // Removing first, under the lock, makes room before the signals below are sent.
            inProgress.remove(op.getOpId());
            long execCount = popCount.incrementAndGet();
            if (log.isDebugEnabled()) {
                log.debug(getQueueName() + ": SNMP operation: " + op.getOpId() + " completed execution.");
                log.debug(getQueueName() + ": Currently: " + inProgress.size() + "  SNMP operations in progress. "
                        + execCount + " Operations executed");
            }

            SNMPRequestException ex = op.getException();
            if (ex != null) {
                errorCount.incrementAndGet();
                if (this.opErrorHandler != null) {
                    // The error object is built here, while the operation is current, and handed
                    // to another thread for the callback.
                    final SNMPOperationError error = new SNMPOperationError(ex, op.getOperationOids(), op
                            .getOpParams());

                    // Post the error callback to a thread pool.
                    // Decouples the error callback from the queue internal mechanism
                    PriorityQueueThreadPool.PriorityRunnable errorRunnable = new PriorityQueueThreadPool.PriorityRunnable() {
                        @Override
                        public int getThreadPriority() {
                            // Priority 0 is what this runnable reports to the auxiliary pool.
                            return 0;
                        }

                        @Override
                        public void run() {
                            opErrorHandler.handleError(error);
                        }
                    };
                    // The handler runs on the auxiliary pool, not on the completing thread, so a
                    // slow handler does not hold inProgressLock.
                    this.auxthreadPool.execute(errorRunnable);
                }
            }

            // signal one waiting thread that perhaps there is room in the in progress queue
            tooManyInProgress.signal();

            // since the queue state changed, signal all waiting threads
            queueStateChanged.signalAll();
        } finally {
            inProgressLock.unlock();
            // The agent permit is released only after inProgressLock is unlocked, and it is
            // released even if the code above throws.
            this.agentSemaphoreTable.release(op.getOpParams().getDeviceId());
        }
    }

    /**
     * Removes all of the elements from this collection (optional operation). The collection will be empty after this
     * method returns successfully.
     */
    public abstract void clearAndCancel();

    /**
     * Set an error handler which will be notified whenever an SNMP operation encounters an error.
     * 
     * @param errorHandler
     *                Error handler that is to be notified
     */
    public void setOpErrorHandler(SNMPErrorHandler errorHandler) {
        this.opErrorHandler = errorHandler;
    }

    public String getQueueName() {
        return OP_QUEUE_NAME;
    }
}
