package com.cisco.nm.runner;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

/**
 * A runtime that owns the global thread pool on which asynchronous results are delivered.
 */
public interface FunctionRunnerThreadInstance {
    public PriorityQueueThreadPool getGlobalThreadPool();
}
