/*
 * Extends IPSubnetBaseType with one optional excluded subnet, which stays null until
 * setIpSubnetExclude is called.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IPSubnetType")
public class IPSubnetType extends IPSubnetBaseType {
    
    private IPSubnetExcludeType ipSubnetExclude;
    
    public IPSubnetExcludeType getIpSubnetExclude() {
        return ipSubnetExclude;
    }

    public void setIpSubnetExclude(IPSubnetExcludeType ipSubnetExclude) {
        this.ipSubnetExclude = ipSubnetExclude;
    }
    
}
