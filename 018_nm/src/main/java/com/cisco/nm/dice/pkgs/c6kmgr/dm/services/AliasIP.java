package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class AliasIP implements Serializable {

	IPAddress _ipAddress;

	Netmask _ipMask;

	// constructor accepting the IP Address and its mask
	public AliasIP(String ipAdd, String ipMask) throws DiceException {

		// Null or blank input is rejected before any parsing.
		if (ipAdd == null || ipAdd.trim().length() == 0) //checks for the undefined property
		{
			throw new DiceException("You have not specified an IP address for the alias.");
		}
		if (ipMask == null || ipMask.trim().length() == 0) //checks for the undefined property
		{
			throw new DiceException("You have not specified a subnet mask for the alias.");
		}

		IPAddress ip = ValidationUtils.strToIPAddrForAlias(ipAdd); // check for validity of the IP address entered
  		
		Netmask mask = ValidationUtils.strToIPMaskForAlias(ipMask); // check for validity of the subnet mask entered
  		
		// The entered mask only checks that the address is a valid host on that subnet.
		if (ip.isValidHost(mask)) {  // check for validity of the combination of IP address and subnet mask
		 	
			_ipAddress = ip;
			// The given mask is not kept; the alias is always stored as a /32 host.
			_ipMask = new Netmask("255.255.255.255");
		} else {
			throw new DiceException("IP address {0} and subnet mask {1} do not form a valid pair for alias address.", ip, mask);
		}

	}
	
	/**
	 * Leaves both fields null; the getters, equals and toString need them to be assigned first.
	 */
	AliasIP()
	{
		
	}

	

	public String getIPAddress() {
		return _ipAddress.toString();
	}

	public String getIPMask() {
		return _ipMask.toString();
	}

	public int getintIPMask() {
		return (_ipMask).getMaskLength();

	}

	// to check for equality of two alias objects
	public boolean equals(Object obj) {
		if (obj instanceof AliasIP) { // first checking for type compatibility
			AliasIP alias = (AliasIP) obj;
			
			// Equal only when both address and mask match.
			if (alias._ipAddress.equals(this._ipAddress)
					&& alias._ipMask.equals(this._ipMask))
				return true;
			else
				return false;
		} else {
			return false;
		}
	}
	public int hashCode() {
		int result = (_ipAddress == null) ? 0 : _ipAddress.hashCode();
		return 31 * result + ((_ipMask == null) ? 0 : _ipMask.hashCode());
	}
	public String toString(){
		return _ipAddress + "/" +getintIPMask();
	}
	
	
    public void toPrint()
    {
    	if(Descr.service)
    	{
            Log.println("_ipAddress:" + _ipAddress +";_ipMask:" + _ipMask);	
    	}
        
    }

}
