package com.cisco.nm.dcm.cs.exception;

/**
 * Root of the server's checked exceptions.
 */
public class DcmException extends Exception
{
    private static final long serialVersionUID = 1L;

    public DcmException(String message)
    {
        super(message);
    }

    public DcmException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public DcmException(Throwable cause)
    {
        super(cause);
    }
}
