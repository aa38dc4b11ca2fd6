package com.cisco.nm.run.threadpool;

import org.apache.log4j.Logger;

/**
 * Creates the runtime's main thread pool; the class is named by the thread management bean's
 * ThreadPoolFactoryClass setting and needs a public no-argument constructor.
 */
public interface ThreadPoolFactory {
    public PriorityQueueThreadPool createPool(Logger logger, String id, String name,
            ThreadPoolConfigurationXDEJMX configuration);
}
