/*
 * A DcmEmsException subtype whose constructors delegate the message, and the cause when supplied,
 * to the parent.
 */
package com.cisco.nm.dcm.cs.ems.exception;

public class DcmErlNormalizerException extends DcmEmsException
{
	static final long serialVersionUID = 20050620123456L;

    public DcmErlNormalizerException(String message)
    {
        super(message);
    }

    public DcmErlNormalizerException(String message, Throwable cause)
    {
        super(message, cause);
		
    }
}
