package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.deviceinfo.DeviceInfo;

import java.util.Vector;

/**
 * Sorts devices by module status: completed ones are kept aside, and the rest wait to be handed
 * out.
 */
public class AddressManager {

  // List of all the DeviceInfos whose module status is completed
  private Vector processedList;

  // List of all the DeviceInfos that 
  // still need to be discovered
  private Vector unprocessedList;
  /**
   * Constructor
   */
  public AddressManager() {
	processedList = new Vector();
	unprocessedList = new Vector();
  }

  /**
   Get a device that needs to be discovered
   */
  public DeviceInfo getUnprocessedDevice() { 
	// Devices are handed out in the order they were added. When the queue is empty, remove(0)
	// throws, and null is returned.
	try {
		return (DeviceInfo) unprocessedList.remove(0);
	} 
	catch (Exception e) {
		return null;
	}
  }

  public void addDevice(DeviceInfo deviceInfo) { 
     // deviceInfo must not be null. A completed device goes to the processed list and is never
     // returned by getUnprocessedDevice.
     if (deviceInfo.getModuleStatus().isCompleted()) {
        processedList.add(deviceInfo);
     } else {
     	unprocessedList.add(deviceInfo);
     }
  }

/**
 * @param deviceInfo
 * @return whether next device can  be started
*/
  public boolean canProceed(DeviceInfo deviceInfo) { 
        // Always true, whatever device is passed.
        return true;
  }
}
