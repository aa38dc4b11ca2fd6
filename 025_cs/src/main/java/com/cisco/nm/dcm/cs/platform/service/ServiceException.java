package com.cisco.nm.dcm.cs.platform.service;

/**
 * A service could not be configured, started, stopped or called.
 */
public class ServiceException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ServiceException(String message)
    {
        super(message);
    }

    public ServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
