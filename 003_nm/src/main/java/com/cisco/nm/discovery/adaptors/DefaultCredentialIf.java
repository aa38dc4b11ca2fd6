package com.cisco.nm.discovery.adaptors;

import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;

/**
 * Defining the available methods to provide default credentials for devices.
 * 
 *
 */
public interface DefaultCredentialIf {
    
    /**
     * This methods is called by CDE before sending the request to get default
     * credentials.
     * 
     * @return whether default credentials are provided
     */
    public boolean isProvidingDefaultCredentails();
    /**
     * This methods is called by CDE to get all default credentials for the device specified by devInfo.
     * 
     * @param devInfo
     * @return the default credentials
     */
	public CredentialInfo[] getDefaultCredentials(DeviceInfo devInfo);
	
	 /**
     * This methods is called by CDE to get all default credentials for the device.
     * 
     * @param devIPAddress
     * @return the default credentials
     */
	public CredentialInfo[] getDefaultCredentials(String devIPAddress);
}
