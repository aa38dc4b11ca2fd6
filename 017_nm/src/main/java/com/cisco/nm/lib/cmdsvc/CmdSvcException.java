package com.cisco.nm.lib.cmdsvc;

/**
 * A failure of the command service: the device could not be reached, did not answer as expected,
 * or the service was used in the wrong order.
 */
public class CmdSvcException extends Exception
{
    public CmdSvcException(String msg)
    {
        super(msg);
    }

    /** Wraps the cause; its text becomes the message. */
    public CmdSvcException(Throwable cause)
    {
        super(cause.toString(), cause);
    }
}
