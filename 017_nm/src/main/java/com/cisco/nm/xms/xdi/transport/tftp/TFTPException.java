package com.cisco.nm.xms.xdi.transport.tftp;

/**
 * A failure of the TFTP client, whose exception it keeps as its cause.
 */
public class TFTPException extends Exception
{
    public TFTPException(String msg)
    {
        super(msg);
    }

    public TFTPException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
