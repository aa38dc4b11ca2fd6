/*
 * Contract for delivering one threshold event, given as a code, a log Level, the event text and
 * time, its severity, trap count, base time and alarm details.
 */
package com.cisco.nm.dcm.cs.platform.monitor.api;

import com.cisco.nm.dcm.cs.platform.log.Level;

public interface ThresholdNotifier {

    public void sendThreshEvent(short code, Level level, String thresholdString, 
    						String containerId, String statname, long ctime,
                            String failureReason, String severity, int trapcount,
							long baseTime, boolean isnotification,String componentName,
							String thresholdGroup, String thresholdValue, int alarmType, int alarmIndex);
}
