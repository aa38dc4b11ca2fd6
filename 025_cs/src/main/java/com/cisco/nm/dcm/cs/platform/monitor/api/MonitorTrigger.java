package com.cisco.nm.dcm.cs.platform.monitor.api;

import com.cisco.nm.dcm.cs.platform.monitor.objects.MonitorObject;

/**
 *  Callback through which a monitor object reports back to the application
 *  so that its thresholds can be checked.
 */
public interface MonitorTrigger {

    /**
     * @param mo The monitor object to check
     */
    public void checkThreshold(MonitorObject mo);
    
}
