package com.cisco.nm.lib.cmdsvc;

/**
 * The device refused the credentials of a login, an enable or a blade session, or none could be
 * had from the repository.
 */
public class AuthException extends CmdSvcException
{
    public AuthException(String msg)
    {
        super(msg);
    }

    public AuthException(Throwable cause)
    {
        super(cause);
    }
}
