package com.cisco.nm.lib.cmdsvc.ssh1;

/**
 * A failure of the SSH transport, a refused login among them.
 */
public class SSHException extends Exception
{
    public SSHException(String msg)
    {
        super(msg);
    }

    public SSHException(Throwable cause)
    {
        super(cause.toString(), cause);
    }
}
