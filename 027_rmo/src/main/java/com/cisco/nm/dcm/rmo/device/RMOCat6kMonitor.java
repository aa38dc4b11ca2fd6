/*
 * Passes its fdn and svc strings to RMOMonitorBase unchanged and adds no behaviour of its own.
 */
package com.cisco.nm.dcm.rmo.device;

import com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase;

public class RMOCat6kMonitor extends RMOMonitorBase
{
    public RMOCat6kMonitor(final String fdn, final String svc)
    {
        super(fdn, svc);
    }

}
