/*
 * Raised by DataCollector when loading or looking up a collector fails, or when a collector's
 * query fails.
 */
package com.cisco.nm.discovery.datacollector;

import com.cisco.nm.discovery.exception.DiscoveryException;

/**
 * Exception when loading data collector
 *
 */
public class DataCollectionException extends DiscoveryException
{
    /**
     * Constructor
     */
    public DataCollectionException(Throwable e, String msg)
    {
        super(e, msg);
    }

}
