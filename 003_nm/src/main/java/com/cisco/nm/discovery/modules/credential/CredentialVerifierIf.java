package com.cisco.nm.discovery.modules.credential;

import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;

import java.net.InetAddress;

/**
 * This class that implements CredentialVerifierIf is responsible for verifing
 * device's credential based on the input credentials
 */
public interface CredentialVerifierIf
{
	/**
	 * Return a list of the verified credentials against the 
	 * input device
	 * 
	 * @param dv
	 * 			device to be verified
	 * @param ci
	 * 			List of credentials to be tested against
	 * @return array of verfied credential objects
	 */
	public CredentialInfo[] verifyCredential(DeviceObject dv, CredentialInfo[] ci);

	/**
	 * Return a list of the verified credentials against the 
	 * input address
	 */
    public CredentialInfo[] verifyCredential(InetAddress ip_address, CredentialInfo[] cred);
}
