package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

/**
 * Used for making objects for representing source/destination addresses in 
 * access list entries.<p>
 * Allowed IP address formats for source/destination address in access-list
 * entry are the following: <br>
 * <ul>
 * <li> ipAddress wildcardMask  </li>
 * <li> host hostName           </li>
 * <li> host ipAddress          </li>
 * <li> any                     </li>
 * </ul>
 * Details for wildcard masks can be found in {@link com.cisco.nm.util.Netmask} class.
 */
final class ACEIPAddress implements Cloneable, java.io.Serializable
{
    /**
     * IP address
     */    
    private com.cisco.nm.util.IPAddress _address = new com.cisco.nm.util.IPAddress("0.0.0.0");
    /**
     * Wildcard mask for this ACE.
     */
    private com.cisco.nm.util.Netmask _wildcardMask = new com.cisco.nm.util.Netmask("255.255.255.255");

    /**
     * boolean value how this address is specified 
     */
    private boolean _bHost, _bAny;
    /**
     * Set only when a host is given by name, otherwise null. Equality and comparison then use the
     * name instead of _address.
     */
    private String _host;

    ACEIPAddress(String source, String wildcardMask)
    {
        _bHost = false;
        _bAny = false;
        _address = new com.cisco.nm.util.IPAddress(source);
        _wildcardMask = new com.cisco.nm.util.Netmask(wildcardMask);
    }

    ACEIPAddress(String host)
    {
        _bHost = true;
        _bAny = false;
        if(com.cisco.nm.util.IPAddress.isLegalIPAddress(host))
            _address = new com.cisco.nm.util.IPAddress(host);
        else if (host.equals("any"))
            setAny();
        else
            _host = host;
        if(!_bAny)
            _wildcardMask = new com.cisco.nm.util.Netmask("0.0.0.0");
    }

    ACEIPAddress()
    {
        _bAny = true;
        _bHost = false;
    }

    void setIPAddress(String ipAddress, String wildcardMask) throws com.cisco.nm.dice.DiceException
    {
        if(!com.cisco.nm.util.IPAddress.isLegalIPAddress(ipAddress))
            throw new com.cisco.nm.dice.DiceException( com.cisco.nm.dice.pkgs.features.acl.Constants.INVALID_IPADDRESS , ipAddress );
        if(!com.cisco.nm.util.Netmask.isLegalWildcardNetmask(wildcardMask))
            throw new com.cisco.nm.dice.DiceException( com.cisco.nm.dice.pkgs.features.acl.Constants.INVALID_WILDCARDMASK ,
                                    wildcardMask);

        if ( wildcardMask.trim().equals("255.255.255.255") )
	    {
		    throw new com.cisco.nm.dice.DiceException( com.cisco.nm.dice.pkgs.features.acl.Constants.INVALID_WILDCARDMASK ,
				    wildcardMask);
	    }
        _bHost = false;
        _bAny = false;
        _host = null;
        _address=null;
        _wildcardMask=null;
        _address = new com.cisco.nm.util.IPAddress(ipAddress);
        _wildcardMask = new com.cisco.nm.util.Netmask(wildcardMask);
    }

    /**
     * Host names are not validated. A name leaves _address null, so callers rely on _host being
     * checked first.
     */
    void setHost(String host)
    {
        _bHost = true;
        _bAny = false;
        _address=null;
        _wildcardMask=null;
        if(com.cisco.nm.util.IPAddress.isLegalIPAddress(host))
        {
            _address = new com.cisco.nm.util.IPAddress(host);
            _host = null;
        }
        else if (host.equals("any"))
            setAny();
        else
            _host = host;
        if(!_bAny)
            _wildcardMask = new com.cisco.nm.util.Netmask("0.0.0.0");
    }
    
    void setAny()
    {
        _bAny = true;
        _bHost = false;
        _address = null;
        _wildcardMask = null;
        _address = new com.cisco.nm.util.IPAddress("0.0.0.0");
        _wildcardMask=new com.cisco.nm.util.Netmask("255.255.255.255");
    }

    private com.cisco.nm.util.Netmask getInverseMask()
    {
        return new com.cisco.nm.util.Netmask( ~_wildcardMask.getIntValue() );
    }
    /**
     *
     * Compares this ipAddress object against the specified object.
     * Two objects are equal only if they hold the same information about the
     * IP address and wildcad mask.
     * @param    obj  Object to be compared.
     * @return true  if equal, false  otherwise.
     */
    public boolean equals(Object obj)
    {
        // Classes must match exactly. The any form equals any other any form regardless of
        // address. A host equals only a host, matched by name or by address. A range compares both
        // address and mask.
        if((obj != null) && (obj.getClass().equals(getClass())))
        {
            com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEIPAddress tempAdd = (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEIPAddress)obj;
            if(_bAny)
                return (_bAny == tempAdd._bAny);

            if (_bHost)
            {
                if(!tempAdd._bHost)
                    // check for one host and other range
                    return false;
                else if (_host!=null)
                {
                    // A host given by name never equals a host given by address, even if the name
                    // would resolve to it.
                    if(_host.equals(tempAdd._host))
                        return true;
                    else
                        return false;
                }
                else
                    return _address.equals(tempAdd._address);
            }
            else
                return ( _address.equals(tempAdd._address) && _wildcardMask.equals(tempAdd._wildcardMask) );


        }
        else
        {
            return false;
        }
    }
    /**
     * Compares the IP address objects which is passed as an argument.
     * ACEIPAddress can have several relations with other ACEIPAddress. <br>
     * <UL>
     * <li>5: both objects define same address or range.<br><br></li>
     * <li>4: current object defines a range of addresses that encloses the
     * addresses of the second object.<br><br></li>
     * <li>3: current object's addresses lie within the range of the second one.<br><br></li>
     * <li>2: any other relation, including different host names.<br><br></li>
     * </UL>
     * @param ipAddress ipAddress in another ACE. 
     * @return int relation between the two addresses.
     * 
     */

    int compare(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEIPAddress ipAddress)
    {
        // 5 means same, 4 means this one encloses the other, 3 means this one lies inside the
        // other, and 2 covers anything else. The any form is checked first because it encloses
        // everything.
        if(_bAny && ipAddress._bAny)
            return 5;
        else if(_bAny)
            return 4;
        else if(ipAddress._bAny)
            return 3;
        
        // Host names are compared only as text. A name against an address, or against a range,
        // always yields 2.
        if(_bHost && _host!=null)
        {
            if(ipAddress._bHost && ipAddress._host!=null)
            {
                if(_host.equals(ipAddress._host))
                    return 5;
                else
                    return 2;
            }
            else
            {
                return 2;
            }    
        
        }
        else
        {
            if(ipAddress._host!=null)
                return 2;
        }
        com.cisco.nm.util.IPAddress address11 = _address.getBeginningAddress(getInverseMask());
        com.cisco.nm.util.IPAddress address12 = _address.getFinalAddress(getInverseMask());
        com.cisco.nm.util.IPAddress address21 = ipAddress._address.getBeginningAddress(ipAddress.getInverseMask());
        com.cisco.nm.util.IPAddress address22 = ipAddress._address.getFinalAddress(ipAddress.getInverseMask());

        // Equality is tested before containment because equal ranges would also pass both the 4
        // and the 3 tests.
        if((address11.equals(address21)) && (address12.equals(address22)))
            return 5;
        else if((address11.lessThanOrEqual(address21)) && (address12.greaterThanOrEqual(address22)))
            return 4;
        else if((address11.greaterThanOrEqual(address21)) && (address12.lessThanOrEqual(address22)))
            return 3;
        else
            return 2;
    }
    /**
     * Returns IP address or hostname used by this address.
     * @return String  IP address or hostname.
     */
    String getIPAddress()
    {
        // For a host given by name, the name is returned instead of an address.
        if(_bHost && _host!=null)
            return _host;
        else
            return _address.toString();
    }

    /**
     * Returns wildcard mask used in this ACE.
     * @return String  wildcard mask
     */
    String getWildcardMask()
    {
        // For a host this is 0.0.0.0.
        return _wildcardMask.toString();
    }
    /**
     * checks is this address "any"
     * @return boolean value
     */
    boolean isAny()
    {
        return _bAny;
    }

    /**
     * checks is this address specified as host
     * @return boolean value
     */
    boolean isHost()
    {
        return _bHost;
    }
    /**
     * Creates and returns copy of current ipaddress.
     * @return    ACEIPAddress  Copy of current ipaddress<br>
     * @see       java.lang.Cloneable 
     */
    public Object clone()
    {
        try 
        {
            // Address and mask are copied so that the clone can be changed independently. The
            // _host String is shared, which is harmless because Strings are immutable.
            com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEIPAddress newObj =  (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEIPAddress)super.clone();
            if (_address!=null)
                newObj._address = (com.cisco.nm.util.IPAddress)_address.clone();
            if (_wildcardMask!=null)
                newObj._wildcardMask = (com.cisco.nm.util.Netmask)_wildcardMask.clone();
            return newObj;
        }
        catch (CloneNotSupportedException e) 
        {
            // This point is not reached in practice, because the class implements Cloneable.
            return null;
        }
    }

    /**
     * Returns string suitable for use in rules table.
     * @return ipAddress/wildcardMask, host name or host ipaddress if no name for the host is
     * specified, or "any" when the address is any.
     */
    public String toFormatedString()
    {
        StringBuffer  tempString = new StringBuffer();

        if(_bAny)
            tempString.append("any");
        else if(_bHost && _host!=null)
            tempString.append(_host);
        else if(_bHost )//&& _host==null after previous
            tempString.append(_address.toString());
        else
            tempString.append(_address.toString()).append("/").append(_wildcardMask.toString());

        return tempString.toString();
    }
    
    /**
     * Returns CLI representation of current IP address.
     * @return string  ipAddress wildcardMask or host host or host ipaddress if no name for the host is
     * specified or just "any" when the address is any.
     */
    String toCLI()
    {
        StringBuffer  tempString = new StringBuffer();

        if(_bAny)
            tempString.append("any");
        else if(_bHost && _host!=null)
            tempString.append("host ").append(_host);
        else if(_bHost )//&& _host==null after previous
            tempString.append("host ").append(_address.toString());
        else
            tempString.append(_address.toString()).append(" ").append(_wildcardMask.toString());

        return tempString.toString();
    }
}
