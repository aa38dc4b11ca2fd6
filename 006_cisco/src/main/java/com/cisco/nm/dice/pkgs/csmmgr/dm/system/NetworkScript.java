/*
 * Holds a network script's file name together with the user name, password and IP address strings
 * that go with it, each set and read through plain accessors. cloneNetworkScript builds a copy by
 * passing this Serializable object to Cloner.deepClone.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * Wrapper class to hold information on NetworkScripts on the System
 */
public class NetworkScript implements Serializable {

    String _fileName;

    String _username;

    String _password;

    String _ipaddr;

    public NetworkScript() 
	{
    }

    public NetworkScript(String name) 
	{
		_fileName = name;
    }

    public String getFileName() 
	{
		return _fileName;
    }

    public String getUserName() 
	{
		return _username;
    }

    public String getPassword() 
	{
		return _password;
    }

    public String getIpaddress() 
	{
		return _ipaddr;
    }

    public void setFileName(String name) 
	{
		_fileName=name;
    }

    public void setUserName(String name) 
	{
		_username=name;
    }

    public void setpassword(String name) 
	{
		_password=name;
    }

    public void setIpaddress(String name) 
	{
		_ipaddr=name;
    }

	/**
	 * Returns null instead of throwing when Cloner.deepClone fails, because the exception is only
	 * logged, so callers must check the result for null.
	 */
	public NetworkScript cloneNetworkScript()
	{
		NetworkScript clonedNetworkScript = null;
		try
		{
			clonedNetworkScript = (NetworkScript) Cloner.deepClone(this);
		}
		catch (Exception ex)
		{
			Log.printStackTrace(ex);
		}
		return clonedNetworkScript;
	}
}
