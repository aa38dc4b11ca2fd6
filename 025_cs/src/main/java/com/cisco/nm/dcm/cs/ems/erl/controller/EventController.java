package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.util.HashMap;

/**
 * <code>EventController</code> is responsible for managing lifecycle of the <code>ERLDevice</code>
 * It provides information to device controller regarding the EventReceiverControllerImpl
 * status in the device. This is needed by the deviceController since it has methods which would
 * make or break this dependency based on whether the event receiver is running or not.
 * The methods to be called only when event receiver is running are blocked/allowed depending on
 * the status of event receiver.
 * Refer to {@link EventControllerFactory EventControllerFactory} to get and <code>EventController</code>
 */

public interface EventController
{
	
	/**
	 * When this method is called at the beginning, it creates an instance of the
	 * <code>EventRecieverController</code> for the device with resMgrObjId as rmoId.
	 * Then all the credentials are updated on it. When this method is called later
	 * for existing rmoId, it merely starts and existing
	 * <code>EventRecieverController</code>
	 * @param rmoId - The rmoId of <code>ERLDevice</code>
	 * @param credentials - A map of <code>Credentials</code> arrays to be used for
	 * 					authenticating the device
	 * 
	 */
	public void startEventReceiver(String rmoId, HashMap <String , Credentials[]> credentials)
	throws DcmEmsException;
	
	/**
	 *
	 * @param rmoId -The rmoId of <code>ERLDevice</code> to stop Event Receiver
	 */
	public void stopEventReceiver(String rmoId)
	throws DcmEmsException;
	
	/**
	 * Stop device controller to receive events from device
	 *
	 * @param rmoId -The rmoId of <code>ERLDevice</code> to stop event receiver
	 */
	public void stopReceiveEventFromDevice(String rmoId)
	throws DcmEmsException;
	
	/**
	 * Stop all the event receivers.
	 */
	public void stopAllEventReceivers()
	throws DcmEmsException;
}
