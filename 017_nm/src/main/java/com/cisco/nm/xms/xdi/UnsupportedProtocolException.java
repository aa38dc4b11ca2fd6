/*
 * Exception for an unsupported protocol; every constructor delegates to the SdiException
 * constructor with the same arguments.
 */
package com.cisco.nm.xms.xdi;

/** This class represents an unsupported protocol exception.
 */
public class UnsupportedProtocolException extends SdiException {
    public UnsupportedProtocolException()
    { }
    public UnsupportedProtocolException(String msg)
    { super(msg); }
    public UnsupportedProtocolException(Throwable ex)
    { super(ex); }
    public UnsupportedProtocolException(Throwable[] exs)
    { super(exs); }
}
