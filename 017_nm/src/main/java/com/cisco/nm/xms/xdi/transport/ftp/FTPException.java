package com.cisco.nm.xms.xdi.transport.ftp;

/**
 * A failure of the FTP client, whose exception it keeps as its cause.
 */
public class FTPException extends Exception
{
    public FTPException(String msg)
    {
        super(msg);
    }

    public FTPException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
