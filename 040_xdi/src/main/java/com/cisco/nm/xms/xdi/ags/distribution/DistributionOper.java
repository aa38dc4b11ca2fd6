package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.DeviceContext;

/**
 * This class contains a set of abstract methods which is used by the DBI
 * to invoke for performing the distribution operation.
 * These methods need to be implemented by the external agents to perform the
 * distribution.
 * 
 * 
 */
public abstract class DistributionOper {
	
	/**
	 * This class never assigns dc. Implementations or their callers must set it before it is used.
	 */
	public DeviceContext dc;
	
	/**
	 * Distributes the Image to the specified device.
	 * 
	 * @param io         The upgradation information
	 * @param opListener The listener to detect the completion status of
	 * 	                 the operation.
	 * @return 
	 *         The operation status from the DBI.
	 */
	public abstract SWOperationStatus distributeImage(DeviceUpgradeData io,
			SWOperationListener opListener);
	
	/**
	 * Imports images from the specified device.
	 * 
	 * @param io         The information about the software images on
	 * 	                 devices to be imported.
	 * @param opListener The listener to detect the completion status of
	 * 	                 the operation.
	 * @return 
	 *         The operation status from the DBI.
	 */
    public abstract SWOperationStatus importImage(DeviceImportData io,
			SWOperationListener opListener);
	
	/**
	 * Reboots the device.
	 * 
	 * @param io         The information about the device to be rebooted.
	 * @param opListener The listener to detect the completion status of
	 * 	                 the operation.
	 * @return 
	 *         The operation status from the DBI.
	 */
	public abstract SWOperationStatus rebootDevice(DeviceUpgradeData io,
			SWOperationListener opListener);
	
}
