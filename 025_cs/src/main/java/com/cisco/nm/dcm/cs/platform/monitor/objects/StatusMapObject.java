package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

/**
 * Map implementation for a collection of status.  Each of its values is a StatusObject object.
 *
 */

public class StatusMapObject extends MapObjectBase {

    public StatusMapObject(String name,String tname) {
        super(name,tname);
    }

    public MonitorType getType() {
        return MonitorType.StatusMap;
    }

    public String getStatus(String key, String tname) {
        StatusObject bc = (StatusObject) find(key, tname);
        return bc.getStatus();
    }

    public synchronized void setStatus(String key, String tname, String status) {
        StatusObject bc = (StatusObject) find(key, tname);
        bc.setStatus(status);
        checkThreshold(bc); /* threshold check is only for this particular monitor */
    }

    protected MonitorObject find(String key, String tname) {
        StatusObject bc = (StatusObject) map.get(key);
        if (bc == null) {
            bc = new StatusObject(name + SEPARATOR + key, tname);
            map.put(key, bc);
        }
        return bc;
    }

}
