package com.cisco.nm.run.threadpool;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

/**
 * A fixed set of worker threads that take queued tasks lowest priority value first, and tasks of
 * equal priority in the order they were queued.
 */
public class PriorityQueueThreadPool {

    /**
     * A task with a priority: the lower the value, the sooner it runs.
     */
    public interface PriorityRunnable extends Runnable {
        public int getThreadPriority();
    }

    /**
     * Queue entry: the task and the order in which it was queued.
     */
    private static class QueuedTask implements Runnable {
        private final PriorityRunnable task;
        private final long sequence;

        QueuedTask(PriorityRunnable task, long sequence) {
            this.task = task;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            task.run();
        }
    }

    private static final Comparator<Runnable> ORDER = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable r1, Runnable r2) {
            QueuedTask t1 = (QueuedTask) r1;
            QueuedTask t2 = (QueuedTask) r2;
            int result = Integer.compare(t1.task.getThreadPriority(), t2.task.getThreadPriority());
            return result != 0 ? result : Long.compare(t1.sequence, t2.sequence);
        }
    };

    private final Logger logger;
    private final String id;
    private final String name;
    private final ThreadPoolConfigurationXDEJMX configuration;
    private final ThreadPoolExecutor executor;
    private final PoolThreads threads;
    private final AtomicInteger nextPriorityId = new AtomicInteger(0);
    private final AtomicLong nextSequence = new AtomicLong(0);
    private final AtomicInteger activeWorkers = new AtomicInteger(0);
    private final Object idleLock = new Object();
    private long idleTime = 0;
    private long idleSince = System.currentTimeMillis();

    public PriorityQueueThreadPool(Logger logger, String id, String name, ThreadPoolConfigurationXDEJMX configuration) {
        this.logger = logger;
        this.id = id;
        this.name = name;
        this.configuration = configuration;
        this.threads = new PoolThreads(name);
        int poolSize = Math.max(1, Math.max(configuration.getCorePoolSize(), configuration.getMaxPoolSize()));
        executor = new ThreadPoolExecutor(poolSize, poolSize, Math.max(1, configuration.getKeepAliveTime()),
                TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, ORDER), threads) {
            @Override
            protected void beforeExecute(Thread t, Runnable r) {
                if (activeWorkers.getAndIncrement() == 0) {
                    synchronized (idleLock) {
                        idleTime += System.currentTimeMillis() - idleSince;
                    }
                }
            }

            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                if (t != null)
                    PriorityQueueThreadPool.this.logger.error("Task failed in thread pool " + PriorityQueueThreadPool.this.name, t);
                if (activeWorkers.decrementAndGet() == 0) {
                    synchronized (idleLock) {
                        idleSince = System.currentTimeMillis();
                    }
                }
            }
        };
        executor.allowCoreThreadTimeOut(true);
        for (int i = 0; i < Math.min(configuration.getInitialPoolSize(), poolSize); i++)
            executor.prestartCoreThread();
    }

    public void execute(PriorityRunnable runnable) {
        executor.execute(new QueuedTask(runnable, nextSequence.getAndIncrement()));
    }

    /**
     * @return whether the thread is one of this pool's workers
     */
    public boolean ownsThread(Thread thread) {
        return threads.owns(thread);
    }

    /**
     * Increasing numbers, for tasks that should run in the order they were numbered.
     */
    public int getNextPriorityId() {
        return nextPriorityId.incrementAndGet();
    }

    /**
     * @return milliseconds during which no worker was running a task
     */
    public long getIdleTime() {
        synchronized (idleLock) {
            if (activeWorkers.get() == 0)
                return idleTime + System.currentTimeMillis() - idleSince;
            return idleTime;
        }
    }

    public ThreadPoolInfo getThreadPoolInfo() {
        return PoolThreads.info(id, name, executor);
    }

    /**
     * Stops taking tasks, gives the running ones the graceful wait to finish, then interrupts
     * them and gives them the forceful wait.
     */
    public void dispose() {
        PoolThreads.dispose(executor, configuration.getGracefulShutdownWaitTime(),
                configuration.getForcefulShutdownWaitTime(), logger, name);
    }
}
