package com.cisco.nm.dcm.rmo.device.css;

import com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase;

/**
 * The RMO class for monitor child node where all modeling and monitoring are
 * done.
 * 
 */
public class RMOCSSMonitor extends RMOMonitorBase
{
    /**
     * All modeling and monitoring for the device is handled by the base class.
     */
    public RMOCSSMonitor(String nodeId, String type)
    {
        super(nodeId, type);
    }
}
