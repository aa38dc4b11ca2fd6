/*
 * A DcmEmsException subtype; its two constructors forward the message and optional cause unchanged
 * to the parent.
 */
package com.cisco.nm.dcm.cs.ems.exception;

public class DcmErlDictionaryException extends DcmEmsException
{
	static final long serialVersionUID = 20050620123456L;

    public DcmErlDictionaryException(String message)
    {
        super(message);
    }

    public DcmErlDictionaryException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
