/*
 * Builds the threshold matching a monitor's type, applies its configuration row and installs it as
 * that monitor's trigger. Meter and MeterMap monitors get a MeterThreshold, Status and StatusMap
 * monitors a StatusThreshold, and any other type, such as a counter, is rejected with a
 * RuntimeException.
 */
package com.cisco.nm.dcm.cs.platform.monitor.manager;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MeterThreshold;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MonitorObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.StatusThreshold;
import com.cisco.nm.dcm.cs.platform.monitor.objects.ThresholdBase;

import java.util.HashMap;

/**
 * Creates thresholds for monitor objects.
 */
public class ThresholdFactory implements MonitorConstants
{
     public static final String _id="$Workfile$ $Revision$";
     /**
      * Shared logger for debug tracing; each message is guarded by a level check, so its string is
      * built only when debug logging is on.
      */
     static Logger logger = Logger.getLogger("MonitorPool");
     
    /**
     * create a threshold
     */
    public static ThresholdBase createThreshold(ThresholdGroup agent, MonitorObject monitor, String threshName, HashMap config) 
    {
        
        if (logger.isLogEnabled(Level.Debug)) 
        {
            logger.debug("adding thresholdbase to TG " + monitor + " tname " + threshName + " type "
                    + monitor.getType());
        }
                
        ThresholdBase threshold = null;
        
        if (monitor.getType().equals(MonitorType.Meter) || monitor.getType().equals(MonitorType.MeterMap)) 
        {
            if (logger.isLogEnabled(Level.Debug)) 
            {
                logger.debug("add meterthreshold");
            }
            threshold = new MeterThreshold(agent, threshName, monitor.getName());                        
        } 
        else if (monitor.getType().equals(MonitorType.Status) || monitor.getType().equals(MonitorType.StatusMap)) 
        {
            threshold = new StatusThreshold(agent, threshName, monitor.getName());            
        }
        else 
        {
            // Counter and CounterMap monitors reach this branch, so they cannot carry thresholds.
            throw new RuntimeException("Cannot create threshold alert for type "
                    + monitor.getType());
        }        
        
        if(threshold != null)
        {
            // The flag is set only when the key is present; the string is parsed ignoring case, so
            // "TRUE" gives true and any other text false.
            if(config.containsKey("isNotification"))
            threshold.setNotification(new Boolean((String)config.get("isNotification")));
                            
            /** and this install the threshold to the monitor */
            threshold.update(config);
            // Installed after update has applied the config; in
            // MonitorContainer.setMonitorData(MonitorData), a non-null trigger is what lets
            // incoming values reach the monitor.
            monitor.setTrigger(threshold);
              
        }
        return threshold;
    }

    /**
     * delete a threshold
     */
    public static void deleteThreshold(MonitorContainer agent, MonitorObject monitor, String threshName) 
    {
   }
}
