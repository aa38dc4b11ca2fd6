package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.RetryPolicyIf;

/**
 * Fixed timeout: every retry uses initialTimeout, for example 3000 on retry 0 and on retry 5.
 */
public class RetryPolicy implements RetryPolicyIf
{
    /** Calculate the timeout to use for the given retry number.
     * Always returns the initial timeout unchanged.
     * @param what the object being retried
     * @param retrycnt the retry number
     * @param initialTimeout the initial timeout
     * @return the timeout to use
     */
    public long computeTimeout(Object what, int retrycnt, long initialTimeout) {
        return initialTimeout;
    }

    public static final Class _Class = RetryPolicy.class;
}
