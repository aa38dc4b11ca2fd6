/*
 * Models the address part of an access-list entry in one of three forms: any, a single host (given
 * as an address or as a name that is not a legal address), or an address with a wildcard mask. The
 * flags _bAny and _bHost select the form. equals, toCLI and toFormatedString each branch on them
 * in the same order: any, then host by name, then host by address, then address plus mask. The
 * setters reset both flags and fields before filling them, so an instance can switch form.
 */
package com.cisco.nm.dice.pkgs.features.mpcacl.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

/**
* <p>Utility</p>
* encapsulates the IP address construct of
* ACE
* @see MpcACE
* 
*/

public class ACEIPAddress implements Serializable {

    /**
     * _bAny and _bHost are never both true: setAny clears _bHost, and the host paths clear _bAny.
     */
    private boolean _bAny;
    private boolean _bHost;
    private IPAddress _address = new IPAddress("0.0.0.0");
	private Netmask _wildcardMask = new Netmask("0.0.0.0");
	/**
	 * Set only for a host given as a string that is not a legal address; when it is non-null it
	 * replaces _address in output and comparison.
	 */
	private String _host;
 
    public ACEIPAddress(String source, String wildcardMask) {
        _bHost = false;
        _bAny = false;
        _address = new IPAddress(source);
        _wildcardMask = new Netmask(wildcardMask);
    }

    public ACEIPAddress(String host) {
        _bHost = true;
        _bAny = false;
        if (IPAddress.isLegalIPAddress(host)) {
            _address = new IPAddress(host);
        } else {
            if (host.equals("any")) {
                setAny();
            }else {
            _host = host;
            } 
        }
        if (!_bAny) {
            _wildcardMask = new Netmask("255.255.255.255");
        }
    }

    public ACEIPAddress() {
        _bAny = true;
        _bHost = false;
    }

    /**
     * If the address is illegal, the exception leaves both fields null; if only the mask is
     * illegal, the address is set and the mask stays null.
     */
    public void setIPAddress(String ipAddress, String wildcardMask)
    throws DiceException {
        _bHost = false;
        _bAny = false;
        _address = null;
        _wildcardMask = null;
        if (IPAddress.isLegalIPAddress(ipAddress)) {
	    _address = new IPAddress(ipAddress);
	    if (Netmask.isLegalNetmask(wildcardMask))
	        _wildcardMask = new Netmask(wildcardMask);
	    else
	        throw new DiceException("Invalid IP mask {0}.",
	            wildcardMask);
	} else {
	    throw new DiceException("Invalid IP address {0}.", ipAddress);
	}
    }
    public String getHost() {
        return _host;
     }
    public void setHost(String host) {
        _bHost = true;
        _bAny = false;
        _address = null;
        _wildcardMask = null;
        
        // A legal address clears any earlier host name, so output falls back to the address.
        if (IPAddress.isLegalIPAddress(host)) {
           _address = new IPAddress(host);
           _host = null;
        } else { 
         if (host.equals("any")) {
         setAny();
         } else {
           _host = host;
         }
         
        }
        if (!_bAny) {
            _wildcardMask = new Netmask("255.255.255.255");
        }
    }

    public void setAny() {
        _bAny = true;
    	_bHost = false;
        _address = null;
    	_wildcardMask = null;
    	_address = new IPAddress("0.0.0.0");
    	_wildcardMask = new Netmask("0.0.0.0");
	}

    /**
     * Complements every bit of the wildcard's integer value, so applying it twice gives back the
     * original value.
     */
    private Netmask getInverseMask() {
	return new Netmask(~ _wildcardMask.getIntValue());
    }

    /**
     * Only the receiver's form decides the branch. An any receiver matches any other any address.
     * A host receiver matches only another host, compared by name when it has one and by address
     * otherwise. Every other case needs both address and mask to match.
     */
    public boolean equals(Object obj) {
	if (obj == null || ! obj.getClass().equals(getClass()))
	    return false;

	ACEIPAddress address = (ACEIPAddress) obj;
	if (_bAny)
	    return _bAny == address._bAny;
	else if (_bHost) {
	    if (address._bHost){
	    	if (_host != null) {
                    return _host.equals(address._host);
            }
            else {
	    	 return _address.equals(address._address);
	      } 
       } else
	    return false;
	} else
	    return _address.equals(address._address) &&
		_wildcardMask.equals(address._wildcardMask);
    }

    public String getIPAddress() {
        if (_bHost && (_host != null)) {
            return _host;
        }
        return _address.toString();
     }

    public String getWildcardMask() {
	return _wildcardMask.toString();
    }

    public boolean isAny() {
	return _bAny;
    }

    public boolean isHost() {
	return _bHost;
    }
    
    /**
    * 
    * returns user friendly format of the
    * construct
    *
    * @return	String
    *
    */

    
    public String toFormatedString() {
        StringBuffer tempString = new StringBuffer();
        if (_bAny) {
            tempString.append("any");
        } else if (_bHost && (_host != null)) {
            tempString.append("host ");
            tempString.append(_host);
        } else if (_bHost) {
            tempString.append("host ");
            tempString.append(_address.toString());
        } else {
            tempString.append(_address.toString()).append("/").
            append(_wildcardMask.toString());
        }
        return tempString.toString();
    }
    
    /**
    * 
    * returns the CLI form of the construct
    *
    * @return	String
    *
    */

    public String toCLI() {
        // Produces CLI tokens: "any", then "host" followed by the name or the address, then the
        // address and wildcard separated by a space, where toFormatedString uses a slash instead.
        StringBuffer tempString = new StringBuffer();
        if (_bAny) {
            tempString.append("any");
        } else if (_bHost && (_host != null)) {
            tempString.append("host ").append(_host);
        } else if (_bHost) {
            tempString.append("host ").append(_address.toString());
        } else
	    tempString.append(_address.toString()).append(" ").
		append(_wildcardMask.toString());
	return tempString.toString();
    }

}
