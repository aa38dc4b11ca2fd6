/*
 * A DcmEmsException subtype with message and message-plus-cause constructors that only delegate to
 * the parent.
 */
package com.cisco.nm.dcm.cs.ems.exception;

public class DcmErlCacheException extends DcmEmsException
{
	static final long serialVersionUID = 20050620123456L;

    public DcmErlCacheException(String message)
    {
        super(message);
    }

    public DcmErlCacheException(String message, Throwable cause)
    {
        super(message, cause);
		
    }
}
