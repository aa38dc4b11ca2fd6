package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;

/**
 * One DNS configuration: the global entry, or one per VRF. The fields are public, so the accessors
 * are not the only way they change.
 */
public class DNS implements Serializable {
    public DNS() {
        _nameServers = new IPAddresses();
        // Field initializers run before this body, so every collection field and both strings are
        // non-null after construction. _vrfName starts empty, not null.
        _vrfName = new String();
    }

    /**
     * Debugging helper.
     */
    public String toString() {
        StringBuffer str = new StringBuffer();
        // String concatenation prints a null domain name as "null" instead of throwing.
        str.append("Domain Name: " + _domainName + "\n");

        // toArray returns a new array in list order, so this loop cannot disturb the list.
        String listStr[] = _domainLists.toArray();
        str.append("Domain List: \n");
        for (int i = 0; i < listStr.length; i++) {
            str.append(listStr[i] + "\n");
        }

        IPAddress[] nsStr = _nameServers.toArray();
        str.append("Name Servers: \n");
        for (int i = 0; i < nsStr.length; i++) {
            str.append(nsStr[i] + "\n");
        }

        str.append("VRF Name: " + _vrfName + "\n");
        return str.toString();
    }

    // ====================== Domain Name related calls ===================================
    public String getDomainName() {
        return _domainName;
    }

    public void setDomainName(String name) {
        _domainName = name;
    }
    // ===================== End Domain Name Calls ========================================

    /**
     * Variable      : _domainName 
     * Description   : Holds the domain name
     * Access Methods: setDomainName(), getDomainName()
    */    
    public String _domainName = new String();
    
    /**
     * Variable      : _domainLists 
     * Description   : Holds the domain lists <String>
     * Access Methods: TBD
    */    
    public DomainLists _domainLists = new DomainLists();
    
    /**
     * Variable      : _nameServers 
     * Description   : Holds the nameservers <IPAddress>
     * Access Methods: TBD
    */    
    public IPAddresses _nameServers;
    
    /**
     * Variable      : _vrfName 
     * Description   : Holds the vrf name to which this dns entry applies
     * Access Methods: TBD
    */    
    public String _vrfName;

    /**
     * Variable      : _ipHosts
     * Description   : Holds the IP Host names
     * Access Methods: TBD
     */
    public IPHostMap _ipHosts = new IPHostMap();

}
