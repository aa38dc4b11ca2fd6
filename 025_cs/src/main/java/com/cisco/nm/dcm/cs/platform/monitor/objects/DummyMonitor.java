/*
 * Placeholder monitor of type Dummy that has no value: its data and value are null, it prints as
 * "Dummy", and any attempt to set a value throws.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

public class DummyMonitor extends MonitorObject {

    public DummyMonitor(String name, String tname) {
        super(name, tname);
    }

    public MonitorType getType() {
        return MonitorType.Dummy;
    }

    /**
     * Overrides the base getData, so no MonitorData is built at all.
     */
    public MonitorData getData() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public void setValue(Object value, String tname, String containerId, long timestamp) {
        throw new RuntimeException("Cannot set value to a dummy monitor.");
    }

    public String printValue() {
        return "Dummy";
    }

}
