/*
 * Exception that ModuleWorker and ModuleWorkerHelper throw on bad setup, passing a cause, often
 * null, and a reason to DiscoveryException.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.exception.DiscoveryException;

public class ModuleWorkerException extends DiscoveryException
{
    public ModuleWorkerException(Throwable cause, String reason)
    {
        super(cause, reason);
    }
}
