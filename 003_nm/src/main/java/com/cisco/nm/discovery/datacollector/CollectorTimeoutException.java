package com.cisco.nm.discovery.datacollector;

/**
 * Exception thrown during query data from devices for timeout.
 * Timeout indicates that the device is reachable but not able
 * to get response.
 */
public class CollectorTimeoutException extends CollectorException
{
    /**
     * Constructor
     */
    public CollectorTimeoutException(Throwable e, String msg)
    {
        // A separate subclass so callers can catch timeouts apart from other collector failures.
        super(e, msg);
    }

}
