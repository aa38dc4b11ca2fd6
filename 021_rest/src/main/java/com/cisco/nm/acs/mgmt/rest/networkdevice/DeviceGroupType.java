/*
 * Extends BaseObject with a root node name, for JAXB marshalling and Java serialization. The name
 * is null until it is set.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DeviceGroupType")
public class DeviceGroupType extends BaseObject implements Serializable {

    private static final long serialVersionUID = -4892126562895698948L;

    private String rootNodeName;
    
    public String getRootNodeName() {
        return rootNodeName;
    }

    /**
     * Stores the name exactly as given, including null.
     */
    public void setRootNodeName(String rootNodeName) {
        this.rootNodeName = rootNodeName;
    }

}
