package com.cisco.nm.lib.cmdsvc.telnet;

/**
 * A failure of the telnet transport, a refused login among them.
 */
public class TelnetException extends Exception
{
    public TelnetException(String msg)
    {
        super(msg);
    }

    public TelnetException(Throwable cause)
    {
        super(cause.toString(), cause);
    }
}
