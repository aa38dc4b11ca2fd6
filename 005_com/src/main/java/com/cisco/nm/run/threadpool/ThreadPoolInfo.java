package com.cisco.nm.run.threadpool;

/**
 * A snapshot of one thread pool's figures, as reported by the thread pool utilization query.
 */
public class ThreadPoolInfo {
    private final String id;
    private final String name;
    private final int taskQueueLength;
    private final int currentlyActiveWorkers;
    private final int currentPoolSize;
    private final int highestPoolSize;
    private final int configuredMaximumPoolSize;

    public ThreadPoolInfo(String id, String name, int taskQueueLength, int currentlyActiveWorkers,
            int currentPoolSize, int highestPoolSize, int configuredMaximumPoolSize) {
        this.id = id;
        this.name = name;
        this.taskQueueLength = taskQueueLength;
        this.currentlyActiveWorkers = currentlyActiveWorkers;
        this.currentPoolSize = currentPoolSize;
        this.highestPoolSize = highestPoolSize;
        this.configuredMaximumPoolSize = configuredMaximumPoolSize;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTaskQueueLength() {
        return taskQueueLength;
    }

    public int getCurrentlyActiveWorkers() {
        return currentlyActiveWorkers;
    }

    public int getCurrentPoolSize() {
        return currentPoolSize;
    }

    public int getHighestPoolSize() {
        return highestPoolSize;
    }

    public int getConfiguredMaximumPoolSize() {
        return configuredMaximumPoolSize;
    }
}
