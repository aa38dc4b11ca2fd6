package com.cisco.nm.dcm.cs.ems.exception;

/**
 * Base class for the EMS exceptions.
 */

public class DcmEmsException extends com.cisco.nm.dcm.cs.exception.DcmException
{
	/**
	 * One fixed serialVersionUID value is used by the base class and every subclass shown.
	 */
	static final long serialVersionUID = 20050620123456L;

    public DcmEmsException(String message)
    {
        super(message);
    }

    public DcmEmsException(String message, Throwable cause)
    {
        super(message, cause);
    }

	/**
	 * An error index value that marks an SNMP timeout.
	 */
	public static final int	SNMP_TIMEOUT=-2;

	/**
	 * Zero unless the error-index constructor is used.
	 */
	private int errIndex=0;
	
    /**
     * Creates a DcmEmsException with error index
     * @param message description of exception
     * @param errorIndex error index
     */
    public DcmEmsException(String message, int errorIndex)
    {
		super(message);
		errIndex=errorIndex;
    }

	public int	getErrorIndex()
	{
		return	errIndex;
	}
}
