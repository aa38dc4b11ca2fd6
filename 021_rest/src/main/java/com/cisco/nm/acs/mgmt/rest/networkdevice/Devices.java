/*
 * Wraps Device objects in a JAXB root element named devices, in the same namespace as its package,
 * so they marshal as repeated Device children.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Devices")
@XmlRootElement(name = "devices", namespace = "networkdevice.rest.mgmt.acs.nm.cisco.com")
public class Devices {
    @XmlElement(name = "Device")
    protected List<Device> device = new ArrayList<Device>();

    private Devices() {

    }

    /**
     * Only Device entries are accepted. Any other entry, or a null one, throws ClassCastException
     * and construction stops. A null collection gives an empty list.
     */
    public Devices(Collection<BaseObject> nds) {
        if (nds != null) {
            for (BaseObject co : nds) {
                if (co instanceof Device) {
                    device.add((Device) co);
                } else {
                    throw new ClassCastException("This Collection only supports User type");
                }
            }
        }
    }

    public List<Device> getDeviceList() {
        return this.device;
    }
}
