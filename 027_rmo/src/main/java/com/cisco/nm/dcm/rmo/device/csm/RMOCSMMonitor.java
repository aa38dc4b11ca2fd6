/*
 * Child node that RMOCSM.init creates at "<id>/monitor"; its behavior is inherited from
 * RMOMonitorBase.
 */
package com.cisco.nm.dcm.rmo.device.csm;

import com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase;

public class RMOCSMMonitor extends RMOMonitorBase
{
    public RMOCSMMonitor(String id, String aName)
    {
        super(id, aName);
    }
}
