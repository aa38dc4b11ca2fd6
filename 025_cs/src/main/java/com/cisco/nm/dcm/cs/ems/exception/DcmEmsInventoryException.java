/*
 * A DcmEmsException subtype; both constructors hand the message, and the cause if given, directly
 * to the parent.
 */
package com.cisco.nm.dcm.cs.ems.exception;

public class DcmEmsInventoryException extends DcmEmsException
{
	static final long serialVersionUID = 20050620123456L;

    public DcmEmsInventoryException(String message)
    {
        super(message);
    }

    public DcmEmsInventoryException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
