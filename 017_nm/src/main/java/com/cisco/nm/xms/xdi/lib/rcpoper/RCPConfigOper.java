package com.cisco.nm.xms.xdi.lib.rcpoper;

import com.cisco.nm.xms.xdi.DeviceContext;

/**
* Adds and removes remote hosts for RCP; a single shared instance is set by the application
*/
public abstract class RCPConfigOper {

	/** Constructor
	 */
	public RCPConfigOper() {
	}


	/**
	 * Stays null until setInstance is called, so getInstance can return null.
	 */
	private static RCPConfigOper rcpOperInstance = null;

	/**
	 * Both accessors lock on the class, so a reading thread sees the instance last set.
	 */
	public synchronized static RCPConfigOper getInstance() {
		return rcpOperInstance;
	}

	public synchronized static void setInstance(RCPConfigOper rcpOper) {
		rcpOperInstance = rcpOper;
	}

	public abstract boolean addRemoteHost (String componentName,DeviceContext ctx,String remoteHostName) throws Exception;
	public abstract boolean removeRemoteHost (String componentName,DeviceContext ctx,String remoteHostName) throws Exception;

}
