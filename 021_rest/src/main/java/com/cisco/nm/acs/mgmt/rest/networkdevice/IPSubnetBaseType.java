package com.cisco.nm.acs.mgmt.rest.networkdevice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * An IP address with its mask length.
 */
@XmlType(name = "IPSubnetBaseType")
public class IPSubnetBaseType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private int netMask;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getNetMask() {
        return netMask;
    }

    public void setNetMask(int netMask) {
        this.netMask = netMask;
    }
}
