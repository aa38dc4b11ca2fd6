package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.io.Serializable;

/**
 * Extends Serializable, so an implementation registered as a syslog callback must hold only
 * serializable state. The whole message arrives as one String; unlike the trap callback, there is
 * no per-field map.
 */
public interface ERLCallBackSyslogHandlerIf extends Serializable
{
	 /**
	  * The call back method will be invoked if any Syslog message is sent from the ERLDevice.
	  * 
	  * @param deviceIP  - the IP of the device
	  * @param rmoId - the resMgrObjId of the device
	  * @param timestamp - the time the Syslog message was sent
	  * @param bindings - the content of the Syslog message
	  * 
	  * @throws DcmEmsException
	  */
	public void  setSyslog(String deviceIP, String rmoId, String timestamp, String bindings)
	throws DcmEmsException;
}
