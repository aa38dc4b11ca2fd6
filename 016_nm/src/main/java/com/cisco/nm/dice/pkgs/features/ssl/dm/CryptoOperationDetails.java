/*
 * Carries the settings for one crypto import or export transfer: server address, user name,
 * passphrase, protocol, and remote and local file names. CryptoOperations reads serverAddress,
 * userName and passPhrase straight from the package-visible fields. userName has no setter, so it
 * is set by assigning the field.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm;

import com.cisco.nm.util.IPAddress;

class CryptoOperationDetails
{
	IPAddress serverAddress;
	String userName;
	String passPhrase;
	String protocol;
	String remoteFileName;
	String localFileName;

	public CryptoOperationDetails()
	{
	}

    
	public String getProtocol()
	{
		return protocol;
	}
	
	public void setIPAddress(IPAddress ipAddr)
	{
	    serverAddress = ipAddr;
	}
	
	public String getRemoteFileName()
	{
	    return remoteFileName;
	}
	
	public String getLocalFileName()
	{
	    return localFileName;
	}



	
	public void setProtocol(String protocol)
	{
		this.protocol = protocol;
	}

	public void setRemoteFileName(String fileName)
	{
	    this.remoteFileName = fileName;
	}

	public void setLocalFileName(String fileName)
	{
	    this.localFileName = fileName;
	}

	
	public void setPassPhrase(String phrase)
	{
	    this.passPhrase = phrase;
	}
	
	
	
	
}
