package com.cisco.nm.dcm.cs.platform.jetty;

/**
 * The embedded web server could not be configured or started.
 */
public class JettyException extends Exception
{
    private static final long serialVersionUID = 1L;

    public JettyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
