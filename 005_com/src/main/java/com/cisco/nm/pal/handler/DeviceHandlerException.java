/*
 * Adds a device id to the handler error code and message, so code that catches a device handler
 * failure can tell which device it concerned; each constructor passes code, message and any cause
 * straight to HandlerException.
 */
package com.cisco.nm.pal.handler;

/**
 * Base class for Device Handler based errors
 */
public class DeviceHandlerException extends HandlerException
{

    private static final long serialVersionUID = 2995231746750172581L;

	/**
	 * Kept as given, null included, since neither constructor checks it.
	 */
	private String deviceId;

    public DeviceHandlerException(HandlerErrorCode errorCode, String deviceId,
            String errorMessage)
    {
        super(errorCode, errorMessage);
        
        this.deviceId = deviceId;
    }

    public DeviceHandlerException(HandlerErrorCode errorCode, String deviceId,
            String errorMessage, Throwable cause)
    {
        super(errorCode, errorMessage, cause);
        
        this.deviceId = deviceId;
    }
    
    public String getDeviceId()
    {
        return deviceId;
    }
}
