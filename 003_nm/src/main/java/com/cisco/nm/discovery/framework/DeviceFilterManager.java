package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;

/**
	This is a blank class which can be expanded if necessary
	It will not cause any problems unless you want to handle devices differently in your
	product
*/
public class DeviceFilterManager {
  
  /**
   * Constructor
   */
  public DeviceFilterManager() {
  }
  
  /**
   * The config is ignored.
   */
  public void initialize(DiscoveryConfigInfo config)
  {
  }
  
  /*
    processDevice() is the place for performing 
    user level filtering of a discovered device.
    @param deviceObject is a discovered device that may need 
    user level filtering
    @return true if device can be processed
    @return false otherwise
  */       
  public boolean processDevice(DeviceObject deviceObject) { 

    // Every device passes. Return false here to keep a device out of further processing.
    return true;

  } // end processDevice
}
