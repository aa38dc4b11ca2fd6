package com.cisco.nm.pal.snmp;

import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerException;

/**
 * The <code>SNMPRequestException</code> class defines an exception that indicates
 * that a SNMP request failed.
 * <br>
 */
public class SNMPRequestException extends DeviceHandlerException
{
    /**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -8389489787656512508L;

    /**
	 * the cause code
	 */
	public enum SNMPErrorCode {UNSPECIFIED_ERROR, ERROR_NO_RESPONSE, ERROR_RESPONSE_ERRORED, ERROR_V3_USM_AUTHENTICATION, ERROR_V3_USM_USER, ERROR_PRIVICY_AUTHENTICATION_MISMATCH, ERROR_UNKNOWN_PRIVICY_PROTOCOL, ERROR_UNKNOWN_AUTHENTICATION_PROTOCOL, ERROR_REQUEST_FAILED, ERROR_UNKNOWN_SNMP_VERSION, ERROR_UNKNOWN_HOST, ERROR_TRANSPORT_FAILURE, ERROR_CANCELLED, ERROR_OUT_OF_ORDER};
	
	/**
	 * The code to indicate the cause of the exception. Default to unspecified failure.
	 */
	private SNMPErrorCode code = SNMPErrorCode.UNSPECIFIED_ERROR;
    
    /**
	 * Creates an <code>SNMPRequestException</code> exception with the specified message
     * and cause code. The deviceID will be set to "Unknown".
	 * <br>
	 * @param code the cause of the failure
     * @param message The specified detailed message.
     * 
     * @deprecated This contructor should not be used as it does not provide detail on the device relating to the failure.
     * Use {@link SNMPRequestException#SNMPRequestException(SNMPErrorCode, String, String)} instead so that the agent information is included in the exception message.
     */
    @Deprecated
    public SNMPRequestException(SNMPErrorCode code, String message)
    {
        // Every constructor reports the same generic handler error code to the parent. The
        // specific SNMP reason is held only in the code field, so callers must use getSNMPCode to
        // tell failures apart.
        super(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unknown", message);
		// This replaces the UNSPECIFIED_ERROR initializer. A null argument is stored as given, so
		// getSNMPCode can then return null.
		this.code = code;
    }
    
    /**
	 * Creates an <code>SNMPRequestException</code> exception with the specified message,
     * and cause code. The deviceID will be set to "Unknown".
	 * <br>
	 * @param code the cause of the failure
     * @param message The specified detailed message.
     * @param cause the cause of the exception, may be <code>null</code> to indicate there was no underlying cause.
     * 
     * @deprecated This contructor should not be used as it does not provide detail on the device relating to the failure.
     * Use {@link SNMPRequestException#SNMPRequestException(SNMPErrorCode, String, String, Throwable)} instead so that the agent information is included in the exception message.
     */
    @Deprecated
    public SNMPRequestException(SNMPErrorCode code, String message, Throwable cause)
    {
        // The device id is fixed to "Unknown" because this deprecated form has no device argument.
        super(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unknown", message, cause);
        this.code = code;
    }
    
    /**
	 * Creates an <code>SNMPRequestException</code> exception with the specified agent ID, message,
	 * and cause code.
	 * <br>
	 * @param code the cause of the failure
	 * @param deviceId The device connection information for the device that the operation failed on
	 * @param message The specified detailed message. 
	 */
	public SNMPRequestException(SNMPErrorCode code, String deviceId, String message)
	{
		// The device id goes to the parent unchanged. Callers usually pass the value from
		// SNMPRequestParameters.getDeviceId.
		super(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceId, message);
		this.code = code;
	}
	
	/**
	 * Creates an <code>SNMPRequestException</code> exception with the specified agent ID, message,
	 * and cause.
	 * <br>
	 * @param code the cause of the failure
	 * @param deviceId The device connection information for the device that the operation failed on
	 * @param message The specified detailed message.
	 * @param cause An exception to represent the cause of the failure.
	 */
	public SNMPRequestException(SNMPErrorCode code, String deviceId, String message, Throwable cause)
	{
		// Same as the three-argument form, but the cause is also passed on so the original
		// failure's trace is kept.
		super(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceId, message, cause);
		this.code = code;
	}
	
	/**
	 * Get the cause of this exception
	 * <br>
	 * @return the SNMP error code of this exception
	 */
	public SNMPErrorCode getSNMPCode()
	{
		// Returns UNSPECIFIED_ERROR only if a constructor was passed that value. Every constructor
		// overwrites the field.
		return code;
	}
}
