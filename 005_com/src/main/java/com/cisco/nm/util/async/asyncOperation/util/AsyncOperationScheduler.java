/*
 * Limits how many scheduled asynchronous operations run at once. Each scheduleOperation call wraps
 * the operation in an internal task and puts it in an outstanding map ordered by thread priority,
 * then creation order; getNewTask moves the first waiting task into the processing map while fewer
 * than maxConcurrentTasks are processing, and runNewTask hands it to the thread pool after the
 * lock is released. When a task reports success or failure, taskFinished removes it and promotes
 * at most one waiting task before the caller's callback is told. Both maps are guarded by the
 * scheduler's monitor, and the scheduler registers with the stats logger.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationExceptionAdapter;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationLogger;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Parallel performance of operations is not always desireable, so these can be
 * scheduled using this AsyncOperationScheduler.  This ensures that only
 * maxConcurrentTasks run in parallel, the rest are queued in priority order.
 * This uses the maxConcurrentTaska as a rate-limiter to ensure only a maximum
 * number of the specfied operations are run concurrently.
 *
 */
public class AsyncOperationScheduler<C extends AsyncOperationContext<E>,
                                     E extends Throwable>
    implements AsyncOperationStatsLogger.AsyncOperationStatsLoggerInterface {

    /**
     * Default only; the constructor always overwrites the limit with its argument.
     */
    private static final int INITIAL_MAX_CONCURRENT_TASKS = 50;

    /**
     * Each scheduled task is both the Runnable given to the pool and the callback given to the
     * wrapped operation, so the operation's completion flows back through it to the scheduler.
     */
    private class InternalScheduledAsyncOperation
        implements PriorityQueueThreadPool.PriorityRunnable, AsyncOperationCallback<E> {

        /**
         * Taken from a counter shared by all schedulers, so later tasks get larger ids; the
         * comparator uses it to keep equal-priority tasks in arrival order and to keep distinct
         * tasks from comparing equal in the maps.
         */
        private long sequenceId = sequenceIdAllocator.incrementAndGet();
        private AsyncOperationCallback<E> taskFinishedCallback;
        private AsyncOperation<C, E> task;
        private C context;
        /**
         * Guarded by this task's own monitor; it makes completion one-shot.
         */
        private boolean finished = false;
        private int threadPriority;

        private InternalScheduledAsyncOperation(
            AsyncOperationCallback<E> taskFinishedCallback,
            AsyncOperation<C, E> task,
            C context,
            int threadPriority) {
            this.taskFinishedCallback = taskFinishedCallback;
            this.task = task;
            this.context = context;
            this.threadPriority = threadPriority;
        }

        public long getSequenceId() {
            return sequenceId;
        }

        @Override
        public void run() {
            // A throw from invoking the task is converted and reported as a failure, which frees
            // its processing slot like any other completion.
            try {
                if(logger.isDebugEnabled()) {
                    logger.logDebug(
                        "Invoking secheduled operation " + task.asString(context) +
                           " priority " + getThreadPriority());
                }
                task.invokeOperation(this, context, threadPriority);
            } catch(Throwable th) {
                E resultEx = exceptionAdapter.adaptException(
                   th,
                   "Failed to execute scheduled operation");
                asyncOperationFailed(threadPriority, resultEx);
            }
        }

        @Override
        public void asyncOperationSucceeded(int threadPriority) {
            // Only the first success or failure counts; a later report, such as a failure after a
            // success, returns without touching the scheduler or the caller's callback.
            synchronized (this) {
                if (finished) {
                    return;
                }
                finished = true;
            }
            // The scheduler is updated, and possibly the next task started, before the caller's
            // callback runs and outside this task's monitor.
            taskFinished(this);
            // The priority passed on is the one the operation reported, which can differ from the
            // one the task was scheduled with.
            taskFinishedCallback.asyncOperationSucceeded(threadPriority);
        }

        @Override
        public void asyncOperationFailed(int threadPriority, E th) {
            synchronized (this) {
                if (finished) {
                    return;
                }
                finished = true;
            }
            taskFinished(this);
            taskFinishedCallback.asyncOperationFailed(threadPriority, th);
        }

        @Override
        public int getThreadPriority() {
            return threadPriority;
        }

        @Override
        public String toString() {
            return task.asString(context);
        }

    }

    private class OperationComparator
        implements Comparator<InternalScheduledAsyncOperation> {

        @Override
        public int compare(
            InternalScheduledAsyncOperation o1,
            InternalScheduledAsyncOperation o2) {
            // Lower priority numbers sort first, e.g. a task with priority 3 is polled before one
            // with priority 5.
            int result = o1.getThreadPriority() - o2.getThreadPriority();
            if(result != 0) {
                return result;
            }

            // Any subsequent addition should return a positive value
            long sequenceResult = o1.getSequenceId() - o2.getSequenceId();
            // Equal priorities fall back to sequence ids, so an older task with id 7 precedes a
            // newer one with id 9; returning only the sign avoids narrowing the long difference to
            // an int.
            if(sequenceResult < 0) {
                return -1;
            }
            if(sequenceResult > 0) {
                return 1;
            }

            // Reached only when a task is compared with itself, since ids are unique.
            return 0;
        }

    }

    /**
     * Static, so sequence ids rise across all scheduler instances, starting at 1.
     */
    private static AtomicLong sequenceIdAllocator = new AtomicLong(0);

    private String schedulerName;
    private PriorityQueueThreadPool executor;
    private AsyncOperationExceptionAdapter<E> exceptionAdapter;
    private AsyncOperationLogger logger;
    private int maxConcurrentTasks =
        INITIAL_MAX_CONCURRENT_TASKS;
    /**
     * Waiting tasks, each keyed and valued by itself, in comparator order so the first entry is
     * the next to run.
     */
    private TreeMap<InternalScheduledAsyncOperation,
                    InternalScheduledAsyncOperation> taskOutstandingQueue =
            new TreeMap<InternalScheduledAsyncOperation,
                        InternalScheduledAsyncOperation>(
                            new OperationComparator());
    /**
     * Tasks handed to the pool and not yet finished; its size is what getNewTask checks against
     * maxConcurrentTasks.
     */
    private TreeMap<InternalScheduledAsyncOperation,
                    InternalScheduledAsyncOperation> taskProessingQueue =
            new TreeMap<InternalScheduledAsyncOperation,
                        InternalScheduledAsyncOperation>(
                            new OperationComparator());

    public AsyncOperationScheduler(
        String schedulerName,
        PriorityQueueThreadPool executor,
        AsyncOperationLogger logger,
        AsyncOperationExceptionAdapter<E> exceptionAdapter,
        AsyncOperationStatsLogger statsLogger,
        int maxConcurrentTasks) {
        super();
        this.schedulerName = schedulerName;
        this.executor = executor;
        this.exceptionAdapter = exceptionAdapter;
        this.logger = logger;
        // Registering inside the constructor means the stats thread may call logStatistics on this
        // scheduler from then on.
        statsLogger.addLogger(this);
        this.maxConcurrentTasks = maxConcurrentTasks;
    }
    
    public void scheduleOperation(
        AsyncOperation<C, E> initialTask,
        AsyncOperationCallback<E> taskFinishedCallback,
        C context,
        int threadPriority) {
        InternalScheduledAsyncOperation newTask = null;
        int processingCount;
        int outstandingCount;
        // Adding and picking in one locked step means the task started is the best waiting one,
        // not necessarily the one just added; with the limit reached nothing starts and the new
        // task waits for a slot.
        synchronized(this) {
            InternalScheduledAsyncOperation internalOperation =
                new InternalScheduledAsyncOperation(
                    taskFinishedCallback,
                    initialTask,
                    context,
                    threadPriority);
            taskOutstandingQueue.put(
               internalOperation,
               internalOperation);
            newTask = getNewTask();
            // Sizes are captured under the lock so the debug line reports a consistent pair.
            processingCount = taskProessingQueue.size();
            outstandingCount = taskOutstandingQueue.size();
        }
        // The pool's execute is called only after the scheduler's monitor is released.
        runNewTask(
           newTask,
           processingCount,
           outstandingCount);
    }

    private void taskFinished(
        InternalScheduledAsyncOperation finishedTask) {
        InternalScheduledAsyncOperation newTask = null;
        int processingCount;
        int outstandingCount;
        synchronized(this) {
            // Both maps are searched, outstanding first, because lookup is by comparator rather
            // than by identity.
            InternalScheduledAsyncOperation removedRunnable = 
                taskOutstandingQueue.remove(finishedTask);
            if(removedRunnable == null) {
                removedRunnable = taskProessingQueue.remove(finishedTask);
            }
            // A task already removed, or never held, changes nothing and starts nothing.
            if(removedRunnable == null) {
                return;
            }
            // The removed entry is checked for being this very object; a mismatch is logged as an
            // error and processing still goes on.
            if(removedRunnable != finishedTask) {
                logger.logError(
                    "Unexpected finished task removed from scheduler \"" +
                       schedulerName + "\", " + finishedTask +
                       "!=" +
                       (removedRunnable == null ?
                                "Null" : removedRunnable));
            }
            // One completion frees at most one slot, so at most one waiting task is promoted here.
            newTask = getNewTask();
            processingCount = taskProessingQueue.size();
            outstandingCount = taskOutstandingQueue.size();
        }
        runNewTask(
           newTask,
           processingCount,
           outstandingCount);
    }

    /**
     * Must be called with the scheduler's monitor held. Returns null when the limit is reached or
     * nothing waits; otherwise it moves the first waiting task into the processing map. With a
     * limit of 2 and two tasks processing, null comes back and the new task stays outstanding; a
     * limit of 0 or less never starts any task.
     */
    private InternalScheduledAsyncOperation getNewTask() {
        int processingCount = taskProessingQueue.size();
        if(processingCount >= maxConcurrentTasks) {
            return null;
        }
        Map.Entry<InternalScheduledAsyncOperation,
                  InternalScheduledAsyncOperation> firstEntry =
                      taskOutstandingQueue.pollFirstEntry();
        if(firstEntry == null) {
            return null;
        }
        InternalScheduledAsyncOperation newTask = firstEntry.getValue();
        taskProessingQueue.put(newTask, newTask);
        return newTask;
    }

    private void runNewTask(
        InternalScheduledAsyncOperation newTask,
        int processingCount,
        int outstandingCount) {
        // A null task means nothing was started, and only the counts are logged.
        if(newTask != null) {
            if(logger.isDebugEnabled()) {
                logger.logDebug(
                    "Starting new \"" + schedulerName + "\" " + newTask + 
                       " priority " + newTask.getThreadPriority());
            }
            executor.execute(newTask);
        }
        if(logger.isDebugEnabled()) {
            logger.logDebug(
                "\"" + schedulerName +
                   "\" tasks, processing: " + processingCount +
                   ", outstanding: " + outstandingCount);
        }
    }

    @Override
    public boolean logStatistics(StringBuilder builder) {
        int processingCount, outstandingCount;
        synchronized(this) {
            processingCount = taskProessingQueue.size();
            outstandingCount = taskOutstandingQueue.size();
        }
        // A newline separates this entry from whatever earlier sources appended.
        if(builder.length() > 0) {
            builder.append("\n");
        }
        builder.append(
            "\"" + schedulerName + "\" tasks, processing " + processingCount +
               ", outstanding: " + outstandingCount);
        return (processingCount > 0 && outstandingCount > 0);
    }

}
