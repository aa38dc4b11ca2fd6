/*
 * Extends BaseObject with a group type string, for JAXB marshalling and Java serialization. The
 * type is null until it is set.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DeviceGroup")
public class DeviceGroup extends BaseObject implements Serializable {

    private static final long serialVersionUID = -4892126562895698948L;

    private String groupType;
    
    public String getGroupType() {
        return groupType;
    }

    /**
     * Stores the value exactly as given, including null, without any validation.
     */
    public void setGroupType(String deviceGroupType) {
        this.groupType = deviceGroupType;
    }

}
