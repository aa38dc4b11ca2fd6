package com.cisco.nm.run.threadpool;

import org.apache.log4j.Logger;

/**
 * The default thread pool factory: a priority queue pool.
 */
public class XdeThreadPoolFactory implements ThreadPoolFactory {
    @Override
    public PriorityQueueThreadPool createPool(Logger logger, String id, String name,
            ThreadPoolConfigurationXDEJMX configuration) {
        return new PriorityQueueThreadPool(logger, id, name, configuration);
    }
}
