package com.cisco.nm.xms.xdi.ags.distribution;

/**
 * This class stores the information required to copy an image and its
 * associated helper files to a device.
 */

public class RemoteStageData {
	public String hostName;
	public String upgradeImageLocation;	
	public String upgradeImageName;
	public String reqdStorageDevName;
	public String checkSum;
	public long fileSize;
	/**
	 * Starts as true, so a new instance asks for a copy unless it is cleared.
	 */
	public boolean isCopyRequired = true;
	public String protocolOrder;
	public String upgradeStorageDestination;
	public String deviceIDStr;
}
