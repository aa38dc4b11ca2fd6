/*
 * Wraps DeviceGroup objects in one JAXB root element, written as repeated DeviceGroup children and
 * built from a generic BaseObject collection.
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
@XmlType(name = "DeviceGroups")
public class DeviceGroups {
    @XmlElement(name = "DeviceGroup")
    protected List<DeviceGroup> deviceGroups = new ArrayList<DeviceGroup>();

    private DeviceGroups() {

    }

    /**
     * Any entry that is not a DeviceGroup, null included, throws ClassCastException and
     * construction does not complete. A null collection leaves the list empty.
     */
    public DeviceGroups(Collection<BaseObject> nds) {
        if (nds != null) {
            for (BaseObject co : nds) {
                if (co instanceof DeviceGroup) {
                    deviceGroups.add((DeviceGroup) co);
                } else {
                    throw new ClassCastException("This Collection only supports IdentityGroup type");
                }
            }
        }
    }

    /**
     * Returns the live list, so additions made through it are marshalled too.
     */
    public List<DeviceGroup> getDeviceGroupsList() {
        return this.deviceGroups;
    }

}
