/*
 * Lets discovery code read the configuration, check whether the run is stopped and get default
 * credentials for a device.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;

public interface DiscoveryEngineIf {
  public DiscoveryConfigInfo getConfig();
  public boolean isStopped();
  public CredentialInfo[] getDefaultCredentials(DeviceObject deviceObject);  
}
