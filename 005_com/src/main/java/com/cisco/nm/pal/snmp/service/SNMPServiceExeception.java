/*
 * Device-handler exception raised by the SNMP operation service. Both constructors set the handler
 * code to ERROR_HANDLER_ERROR and keep a separate service-specific code.
 */
package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerException;

public class SNMPServiceExeception extends DeviceHandlerException{

	public enum SNMPServiceErrorCode {
		UNSPECIFIED_ERROR,
		REJECTED_TASK_IDENTICAL,
		TOO_MANY_REQUESTS
	}
	
	private static final long serialVersionUID =
		-6671102306451061256L;

	/**
	 * Starts as UNSPECIFIED_ERROR, but both constructors overwrite it with the given code, which
	 * may be null.
	 */
	private SNMPServiceErrorCode code = SNMPServiceErrorCode.UNSPECIFIED_ERROR;
	
	public SNMPServiceExeception(SNMPServiceErrorCode code, String deviceId, String message) {
		super(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceId, message);
		this.code = code;
	}
	
	public SNMPServiceExeception(SNMPServiceErrorCode code, String deviceId, String message,Throwable th){
		super(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceId, message, th);
		this.code = code;
	}
	
	public SNMPServiceErrorCode getServiceErrorCode() {
		return code;
	}
}
