/*
 * Holds one side of an access-list entry in one of three modes: any address, a single host given
 * as an IP literal or a name, or an address with a wildcard mask. The constructors and setters
 * pick the mode by setting the _bAny and _bHost flags together with the address, name and mask
 * fields. The readers, equals and both formatters branch on those flags in the same order: any
 * first, then host, then address with mask.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

/**
 * Class to handle IPaddress and IPMask. This class is a part of PixACE
 */

final class ACEIPAddress implements java.io.Serializable {
	/**
	 * The IPaddress.
	 */
	private IPAddress _address = new IPAddress("0.0.0.0");
  /**
   * The IPmask
   */
  private Netmask _wildcardMask = new Netmask("0.0.0.0");

  /**
	 * Host Name
	 */
	private String _host;
	/**
	 * Host flag to indicate a single host.
	 */
	private boolean _bHost = false;
	/**
	 * Any flag to indicate 'Any' IPAddress.
	 */
	private boolean _bAny = false;
	/**
	 * Constructor used internally.
	 *
	 * @param ipAddress IP address
	 * @param wildcardMask Mask of the address.
	 */

	ACEIPAddress(String ipAddress, String wildcardMask) {
		// Takes both strings without the legality checks that setIPAddress applies.
		_bHost = false;
		_bAny  = false;
		_address = new IPAddress(ipAddress);
		_wildcardMask = new Netmask(wildcardMask);
	}

	ACEIPAddress(String host) {
		_bHost = true;
		_bAny  = false;
		// A legal IP literal becomes the address, the word "any" switches to any mode, and any
		// other text is kept as a host name.
		if (IPAddress.isLegalIPAddress(host)) {
			_address = new IPAddress(host);
		}
		else if (host.equals("any")) {
			setAny();
		} else {
			_host  = host;
		}
		// setAny clears _bHost and sets a zero mask, so the all-ones host mask is applied only
		// when "any" was not given.
		if (!_bAny) {
			_wildcardMask = new Netmask("255.255.255.255");
		}
	}

	ACEIPAddress(){
		_bAny = true;
		_bHost = false;
	}

	void setIPAddress(String ipAddress, String wildcardMask) throws DiceException
	{
		_bHost = false;
		_bAny  = false;
		// If a check below throws, the fields cleared here stay null; a bad mask still leaves the
		// new address set.
		_address = null;
		_wildcardMask = null;
		if (IPAddress.isLegalIPAddress(ipAddress)) {
			_address = new IPAddress(ipAddress);
		}
		else {
			throw new DiceException("Invalid IP address {0}.",ipAddress);
		}
	    //checking for the  IP Mask
   		if (Netmask.isLegalNetmask(wildcardMask))
  		  {
			_wildcardMask = new Netmask(wildcardMask);
	      }
		else
			throw new DiceException("Invalid IP mask {0}.",wildcardMask);
  	}
	void setHost( String host)
	{
		_bHost = true;
		_bAny  = false;
		_address = null;
		_wildcardMask = null;
		if (IPAddress.isLegalIPAddress(host)) {
			_address = new IPAddress(host);
			// Dropping an earlier name makes getIPAddress and the formatters use the address.
			_host = null;
		}
		else if (host.equals("any")) {
			setAny();
		} else {
			_host  = host;
		}
		if (!_bAny) {
			_wildcardMask = new Netmask("255.255.255.255");
		}
	}

	void setAny()
	{
		_bAny = true;
		_bHost = false;
		_address = null;
		_wildcardMask = null;
		_address = new IPAddress("0.0.0.0") ;
		_wildcardMask = new Netmask("0.0.0.0");
	}
	private Netmask getInverseMask() {
	    // Flips every bit of the mask's integer value.
	    return new Netmask(~_wildcardMask.getIntValue());
	}

	public boolean equals (Object obj) {
		if ( obj == null || obj.getClass().equals(this.getClass()) == false )
			return false;

		ACEIPAddress ipAddr = (ACEIPAddress)obj;
		// An any-mode entry compares only the any flag, never the address, mask or name.
		if(_bAny){
   			return (this._bAny == ipAddr._bAny);
		}

		if(_bHost){
		if(ipAddr._bHost == false)
			return false;
		// A host entry compares its name when it has one, otherwise its address; the mask is
		// ignored.
		if(_host != null){
			if(_host.equals(ipAddr._host) == false)
				return false;
			}
			else{
			if(_address.equals(ipAddr._address) == false)
				return false;
			}
			return true;
		}
		return (_address.equals(ipAddr._address) && (_wildcardMask.equals(ipAddr._wildcardMask)) );
	}
	String getIPAddress(){
		if( _bHost && _host != null)
			return _host;
	return _address.toString();
	}

	String getWildcardMask(){
		return _wildcardMask.toString();
	}
	boolean isAny(){
		return _bAny;
	}
	boolean isHost(){
		return _bHost;
	}
	public String toFormatedString(){
		StringBuffer tempString = new StringBuffer();
		if(_bAny){
			tempString.append("any");
		}
		else if( _bHost && _host != null ){
			tempString.append( _host );
		}
		else if( _bHost ){
			tempString.append(_address.toString());
		}
		else{
			tempString.append(_address.toString()).append("/").append(_wildcardMask.toString());
		}
		return tempString.toString();
	}
	String toCLI(){
	     StringBuffer tempString = new  StringBuffer();
          if(_bAny){
            tempString.append("any");
          }
          else if( _bHost && _host != null ){
		tempString.append("host ").append( _host );
	}
          else if( _bHost ){
            tempString.append("host ").append( _address.toString() );
          }
          else{
            tempString.append(_address.toString()).append(" ").append(_wildcardMask.toString());
          }
		return tempString.toString();
	}
}
