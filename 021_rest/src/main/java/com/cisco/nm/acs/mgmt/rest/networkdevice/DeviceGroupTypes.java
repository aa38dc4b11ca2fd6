/*
 * Wraps DeviceGroupType objects in one JAXB root element, written as repeated DeviceGroupType
 * children and built from a generic BaseObject collection.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DeviceGroupTypes")
public class DeviceGroupTypes {
    @XmlElement(name = "DeviceGroupType")
    protected List<DeviceGroupType> deviceGroupTypes = new ArrayList<DeviceGroupType>();

    private DeviceGroupTypes() {

    }

    /**
     * Any entry that is not a DeviceGroupType, null included, throws ClassCastException and
     * construction does not complete. A null collection leaves the list empty.
     */
    public DeviceGroupTypes(Collection<BaseObject> nds) {
        if (nds != null) {
            for (BaseObject co : nds) {
                if (co instanceof DeviceGroupType) {
                    deviceGroupTypes.add((DeviceGroupType) co);
                } else {
                    throw new ClassCastException("This Collection only supports IdentityGroup type");
                }
            }
        }
    }

    /**
     * Returns the live list, so additions made through it are marshalled too.
     */
    public List<DeviceGroupType> getDeviceGroupTypesList() {
        return this.deviceGroupTypes;
    }

}
