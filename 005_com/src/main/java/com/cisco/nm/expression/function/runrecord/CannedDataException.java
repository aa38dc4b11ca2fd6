package com.cisco.nm.expression.function.runrecord;

/**
 * Exception thrown when canned data handling fails 
 * 
 */
public class CannedDataException extends Exception
{
    /**
     * Creates a new instance of
     * <code>CannedDataException</code> without detail message.
     */
    public CannedDataException()
    {
    }

    /**
     * Constructs an instance of
     * <code>CannedDataException</code> with the specified detail message.
     * @param msg the detail message.
     * @param cause
     */
    public CannedDataException(String msg, Throwable cause)
    {
        // Keeps the underlying failure as the cause.
        super(msg, cause);
    }

    /**
     * Creates a new instance of
     * <code>CannedDataException</code> with the specified detail message.
     * @param msg
     */
    public CannedDataException(String msg)
    {
        super(msg);
    }

    /**
     * Creates a new instance of
     * <code>CannedDataException</code> with the specified detail cause.
     * @param cause
     */
    public CannedDataException(Throwable cause)
    {
        super(cause);
    }
}
