package com.cisco.nm.run.threadpool;

import com.cisco.nm.util.config.SyncThreadMgmt;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * A pool that starts a new thread whenever no idle one is free, for tasks that block (synchronous
 * transports); idle threads beyond the core size end after the keep-alive time.
 */
public class UnboundedThreadPool {

    private final Logger logger;
    private final String id;
    private final String name;
    private final SyncThreadMgmt configuration;
    private final ThreadPoolExecutor executor;
    private final Set<Thread> threads = ConcurrentHashMap.newKeySet();

    public UnboundedThreadPool(Logger logger, String id, String name, SyncThreadMgmt configuration) {
        this.logger = logger;
        this.id = id;
        this.name = name;
        this.configuration = configuration;
        final AtomicInteger threadNumber = new AtomicInteger(0);
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            r.run();
                        } finally {
                            threads.remove(Thread.currentThread());
                        }
                    }
                }, UnboundedThreadPool.this.name + " " + threadNumber.incrementAndGet());
                thread.setDaemon(true);
                threads.add(thread);
                return thread;
            }
        };
        executor = new ThreadPoolExecutor(configuration.getCorePoolSize(), Integer.MAX_VALUE,
                configuration.getKeepAliveTime(), TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                if (t != null)
                    UnboundedThreadPool.this.logger.error("Task failed in thread pool " + UnboundedThreadPool.this.name, t);
            }
        };
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * @return whether the thread is one of this pool's workers
     */
    public boolean owns(Thread thread) {
        return threads.contains(thread);
    }

    public ThreadPoolInfo getThreadPoolInfo() {
        return new ThreadPoolInfo(id, name, executor.getQueue().size(), executor.getActiveCount(),
                executor.getPoolSize(), executor.getLargestPoolSize(), executor.getMaximumPoolSize());
    }

    /**
     * Takes no more tasks; those already running go on.
     */
    public void close() {
        executor.shutdown();
    }

    /**
     * Gives running tasks the graceful wait to finish, then interrupts them and gives them the
     * forceful wait.
     */
    public void dispose() {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(configuration.getGracefulShutdownWaitTime(), TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
                if (!executor.awaitTermination(configuration.getForcefulShutdownWaitTime(), TimeUnit.MILLISECONDS))
                    logger.warn("Thread pool " + name + " did not stop");
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
