package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.dice.DiceException;

/**
 * Holds the global DNS settings and the per-VRF DNS entries.
 */
public class DNSModel extends com.cisco.nm.dice.AbstractModelController {
    public DNSModel() {}

    /**
     * Debugging helper.
     */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("********** DNS Model **********\n");
        str.append("DNS Enabled: " + _isEnabled + "\n");
        str.append("Round Robin Enabled: " + _roundRobinEnabled + "\n");
        str.append("Domain Timeout: " + _domainTimeout + "\n");
        str.append("Domain Retry: " + _domainRetry + "\n");
        str.append("************************\n");
        str.append("Global DNS\n");        
        str.append("************************\n");
        str.append(_globalDns.toString() + "\n");
        
        str.append("************************\n");
        str.append("VRF DNS\n");
        str.append("************************\n");
        
        DNSMapKeysIterator it = _vrfDnsMap.keysIterator();
        while (it.hasNext()) {
            str.append("**********\n");
            String key = it.next();
            str.append("Key is: " + key + "\n");
            DNS entry =  _vrfDnsMap.get(key);
            str.append("Entry is: " + entry + "\n");
            str.append("**********\n");
        } 
        str.append("*******************************\n");
        return str.toString();
    }

    
    public boolean getDNSStatus() {
        return _isEnabled;
    }
    
    public boolean getRRStatus() {
        return _roundRobinEnabled;
    }
    
    public Integer getDNSTimeout() {
        return _domainTimeout;
    }
    
    public Integer getDNSRetry() {   
        return _domainRetry;
    }

    public DNS getGlobalDNS() {
        return _globalDns;
    }

    public DNSMap getVrfDNS() {
        return _vrfDnsMap;
    } 

    /**
     * Not a pure getter. An unknown name gets a new empty DNS stored under it, so containsKey is
     * true for that name afterwards.
     */
    public DNS getVrfDNS(String vName) {
        // Create a new entry if not present in the map
        if (_vrfDnsMap.containsKey(vName)) {
            return _vrfDnsMap.get(vName);
        } else {
            DNS newDNS = new DNS();
            // The entry is stored before it is returned, so changes made through the returned
            // object show up in the map.
            _vrfDnsMap.put(vName, newDNS);
            return _vrfDnsMap.get(vName);
        }
    }

    public DNS removeVrfDNS(String vName) {
        return _vrfDnsMap.remove(vName);
    }
    
    public DNS addVrfDNS(String vName, DNS entry) {
        return _vrfDnsMap.put(vName, entry);
    }
    
    public void setDNSStatus(boolean state) {
        _isEnabled = state;
    }

    public void setRRStatus(boolean state) {
        _roundRobinEnabled = state;
    }

    /**
     * Assignment happens inside validateDNSTimeout. An out-of-range value throws and leaves the
     * old value unchanged.
     */
    public void setDNSTimeout(Integer timeout)
        throws DiceException {
        validateDNSTimeout(timeout);
    }
    
    public void setDNSRetry(Integer retry)
        throws DiceException {
        validateDNSRetry(retry);
    }

    /**
     * Accepts 1 to 3600 inclusive; for example 0 and 3601 throw. A null argument throws
     * NullPointerException from intValue(). The field starts at -1, outside this range, and stays
     * there until a value passes or the public field is written directly.
     */
    public void validateDNSTimeout(Integer secs)
        throws DiceException {
        if (secs.intValue() < 1 || secs.intValue() > 3600)
            throw new DiceException("Timeout values should be between 1 and 3600");
        else
            _domainTimeout = secs;
    }
    
    /**
     * Accepts 0 to 100 inclusive, so 0 retries is allowed. Null throws NullPointerException. The
     * field starts at -1.
     */
    public void validateDNSRetry(Integer ret)
        throws DiceException {
        if (ret.intValue() < 0 || ret.intValue() > 100)
            throw new DiceException("Retry values should be between 0 and 100");
        else
            _domainRetry = ret;
    }

    /**
     * Variable      : _globalDns 
     * Description   : Holds the global dns entry
     * Access Methods: getGlobalDNS()
    */    
    public DNS _globalDns = new DNS();

    /**
     * Variable      : _vrfDnsMap 
     * Description   : A map containing the various vrf based dns entries
     * Access Methods: getVrfDNS() - gives back the entire map
     *                 getVrfDNS(<String>) - given a vname, the call gives the matching DNS entry
     *                 removeVrfDNS() - remove the given key-value (used for the key which has vname as the string)
     *                 addVrfDNS() - add the given key-value (used for the key which has vname as the string)
    */    
    public DNSMap _vrfDnsMap = new DNSMap();


    /**
     * Variable      : _isEnabled 
     * Description   : Indicates the enable status of DNS
     * Access Methods: getDNSStatus(), setDNSStatus()
    */    
    public boolean _isEnabled = true;


    /**
     * Variable      : _roundRobinEnabled 
     * Description   : Indicates the Round Robin enable status
     * Access Methods: getRRStatus(), setRRStatus()
    */    
    public boolean _roundRobinEnabled = false;

    /**
     * Variable      : _domainTimeout 
     * Description   : Gives the domain name response timeout
     * Access Methods: getDNSTimeout(), setDNSTimeout()
    */    
    public Integer _domainTimeout = new Integer(-1);

    /**
     * Variable      : _domainRetry 
     * Description   : Number of times to resend a domain name request
     * Access Methods: getDNSRetry(), setDNSRetry()
    */    
    public Integer _domainRetry = new Integer(-1);

    /**
     * Marked transient, so Java serialization skips it.
     */
    public transient DNSModel _backup;
    
}
