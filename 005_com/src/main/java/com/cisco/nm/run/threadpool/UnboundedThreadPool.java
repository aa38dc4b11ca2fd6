package com.cisco.nm.run.threadpool;

import com.cisco.nm.util.config.SyncThreadMgmt;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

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
    private final PoolThreads threads;

    public UnboundedThreadPool(Logger logger, String id, String name, SyncThreadMgmt configuration) {
        this.logger = logger;
        this.id = id;
        this.name = name;
        this.configuration = configuration;
        this.threads = new PoolThreads(name);
        executor = new ThreadPoolExecutor(configuration.getCorePoolSize(), Integer.MAX_VALUE,
                configuration.getKeepAliveTime(), TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threads) {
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
        return threads.owns(thread);
    }

    public ThreadPoolInfo getThreadPoolInfo() {
        return PoolThreads.info(id, name, executor);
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
        PoolThreads.dispose(executor, configuration.getGracefulShutdownWaitTime(),
                configuration.getForcefulShutdownWaitTime(), logger, name);
    }
}
