package com.cisco.nm.discovery.datacollector;

import com.cisco.nm.discovery.exception.DiscoveryException;

/**
 * Exception when quering data from devices
 */
public class CollectorException extends DiscoveryException
{
    /**
     * Wraps the underlying cause, which may be null, with a message.
     */
    public CollectorException(Throwable e, String msg)
    {
        super(e, msg);
    }
}
