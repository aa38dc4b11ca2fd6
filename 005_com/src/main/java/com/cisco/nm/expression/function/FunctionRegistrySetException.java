package com.cisco.nm.expression.function;

import com.cisco.nm.packages.PackageEntryException;

/**
 * An exception raised for a failure in a function registry set. 
 */
public class FunctionRegistrySetException extends PackageEntryException
{
    /**
     * Fixed serial version for this serializable exception.
     */
    private static final long serialVersionUID = 1L;   
    
    /**
     * The message-only form has no cause attached.
     */
    public FunctionRegistrySetException(String message) 
    {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public FunctionRegistrySetException(String message, Throwable th) 
    {
        super(message, th);
    }
}
