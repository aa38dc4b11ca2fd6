package com.cisco.nm.lib.snmp.lib;

/**
 * How long a request waits for its reply on each try.
 */
public interface RetryPolicyIf
{
    /**
     * @param what the request being retried
     * @param retries the number of the try, 0 for the first send
     * @param timeout the request's initial timeout
     * @return the timeout of this try
     */
    public long computeTimeout(Object what, int retries, long timeout);
}
