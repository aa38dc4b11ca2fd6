package com.cisco.nm.run.threadpool;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * The worker threads of a pool: daemons named after the pool and numbered, known to the pool while
 * they live.
 */
class PoolThreads implements ThreadFactory {

    private final String name;
    private final Set<Thread> threads = ConcurrentHashMap.newKeySet();
    private final AtomicInteger threadNumber = new AtomicInteger(0);

    PoolThreads(String name) {
        this.name = name;
    }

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
        }, name + " " + threadNumber.incrementAndGet());
        thread.setDaemon(true);
        threads.add(thread);
        return thread;
    }

    /**
     * @return whether the thread is one of these workers
     */
    boolean owns(Thread thread) {
        return threads.contains(thread);
    }

    static ThreadPoolInfo info(String id, String name, ThreadPoolExecutor executor) {
        return new ThreadPoolInfo(id, name, executor.getQueue().size(), executor.getActiveCount(),
                executor.getPoolSize(), executor.getLargestPoolSize(), executor.getMaximumPoolSize());
    }

    /**
     * Stops the executor taking tasks, gives the running ones the graceful wait to finish, then
     * interrupts them and gives them the forceful wait.
     */
    static void dispose(ThreadPoolExecutor executor, long gracefulWait, long forcefulWait, Logger logger, String name) {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(gracefulWait, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
                if (!executor.awaitTermination(forcefulWait, TimeUnit.MILLISECONDS))
                    logger.warn("Thread pool " + name + " did not stop");
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
