package com.cisco.nm.pal.cli.session;

/**
 * Specifies a callback interface for implementing a device throttling controller by {@link com.cisco.nm.pal.cli.runner.SessionRunner}.
 */
public interface SessionThrottleCallback
{
    /**
     * Invoked from {@link com.cisco.nm.pal.cli.runner.SessionRunner}.
     */
    void throttleDeviceInteractionCallback();
    
    /**
     * Returns the priority of this callback request.
     *
     * @return int, the callback priority
     */
    int getPriority();
    
    /**
     * Implement for reference checking.
     * 
     * @param obj object to test for equality
     * @return boolean, the equality
     */
    abstract public boolean equals(Object obj);
}
