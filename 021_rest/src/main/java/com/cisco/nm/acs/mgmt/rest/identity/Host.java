package com.cisco.nm.acs.mgmt.rest.identity;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An internal host, known by its MAC address, with the identity group it belongs to.
 */
@XmlRootElement
@XmlType(name = "Host")
public class Host extends BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String macAddress;
    private String identityGroupName;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getIdentityGroupName() {
        return identityGroupName;
    }

    public void setIdentityGroupName(String identityGroupName) {
        this.identityGroupName = identityGroupName;
    }
}
