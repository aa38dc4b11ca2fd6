package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.server.DeviceManagerProxy;

/***
 * <code>ERLDeviceControllerFactory</code> is responsible for creating
 * an instance of <code>ERLDeviceController</code>
 */
public class ERLDeviceControllerFactory {
	/**
	 * Only the static method is used; an instance holds no state.
	 */
	public ERLDeviceControllerFactory()
	{
	}
	
	/**
	 * create <code>ERLDeviceController</code>
	 */
	public static ERLDeviceController createERLDeviceManager()
	{
		 // Returns the shared proxy instance rather than a new controller, so every caller works
		 // against the same device manager.
		 ERLDeviceController spf = DeviceManagerProxy.getInstance();
		 return spf;
	}
}
