/*
 * A DcmEmsException subtype whose two constructors pass the message and optional cause straight to
 * the parent.
 */
package com.cisco.nm.dcm.cs.ems.exception;

public class DcmEmsDbException extends DcmEmsException
{
	static final long serialVersionUID = 20050620123456L;

    public DcmEmsDbException(String message)
    {
        super(message);
	}

    public DcmEmsDbException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
