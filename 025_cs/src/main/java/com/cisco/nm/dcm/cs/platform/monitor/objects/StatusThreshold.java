/*
 * Fires threshold events when a status monitor's code equals one of two configured watermark
 * values. checkThreshold reads the code from the StatusObject and takes the alarm id from the
 * threshold's default configuration row. On a high or low match it sends an event through the
 * notifier, with a create flag chosen from the rising-event setting. After sending, it records on
 * the monitor whether the high or low state was reached last.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.ThresholdNotifier;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;

import java.util.Vector;

public class StatusThreshold extends MeterThreshold {
	
	String alarmId = null; 
	
	static Logger logger = Logger.getLogger("MonitorPool");
	
	public StatusThreshold(ThresholdNotifier agent, String name, String statsName) {
		super(agent, name, statsName);
	}
	
	public void checkThreshold(MonitorObject object) {
		
		// Skips the whole check while statusOK is false.
		if(statusOK==false) return;
		
		StatusObject monitor = (StatusObject) object;	
		long count = monitor.getCount();
	    boolean risingFlag=monitor.isRisingFlag();
		boolean isCreate = true;
		// Column 8 of this threshold's default configuration row is taken as the alarm id; if the
		// row data is null, the id from the previous check is kept.
		Vector rowData = MonitorPool.defaultThresholds.getRow(getThresholdName()).getRowData();
		if (rowData != null) {
			alarmId = (String)rowData.get(8);
		}
		String tname = getMonitorName();
        // A non-empty monitor key is appended after '/', e.g. monitor "m" with key "k" gives
        // "m/k".
        if ((object.getKey() != null) && (object.getKey().length() > 0)) {
            tname += "/" + object.getKey(); 
        }
		logger.debug("Watermark threshold check, count=" + count + ", risingFlag=" + risingFlag + ", threshold=" + this.toString());
		logger.debug("checkthreshold " + object +  " count " + count + " risingflag " + risingFlag );
		logger.debug("details  " + this.toString());
	 
		// Exact equality, not a crossing: with a high mark of 3, code 3 fires and code 4 does not.
		// If both marks are equal, both blocks fire. Without a notifier nothing is sent and the
		// monitor's flag is left as is.
		if (count == watermarks[HighIndex] ) {
			if (sender != null) {
				
				// For a rising threshold the high match sends create=true and the low match
				// create=false; a falling threshold reverses this.
				if (isRisingEvent) 
					isCreate = true;
				else isCreate = false;
				
				sender.sendThreshEvent(codes[HighIndex], levels[HighIndex],
					 object.getComponentName()+" 's " + object.getStatName() + " reached the " + monitor.getStatus() + " state defined in ", alarmId, object.getContainerId(), 
							 object.getTimestamp(), tname, getThresholdName(), 
							 watermarks[HighIndex], count, isCreate,
                     object.getComponentName(), object.getStatName(), monitor.getStatus(),
                     watermarks[HighIndex],watermarks[LowIndex]);
          logger.debug("Monitor "+tname + " reached state " + "<" + monitor.getStatus() + ">" + " defined in threshold " + thresholdName);
          // The flag read at the start is only logged, so it does not stop the same state from
          // firing again on the next check.
          monitor.setRisingFlag(true);
			}
		}
		
		if (count == watermarks[LowIndex] ) {
			if (sender != null) {
				
				if (isRisingEvent) 
					isCreate = false;
				else isCreate = true;
				
				sender.sendThreshEvent(codes[LowIndex], levels[LowIndex],
					object.getComponentName()+" 's " + object.getStatName() + " reached the " + monitor.getStatus() + " state defined in ", alarmId, object.getContainerId(), 
							 object.getTimestamp(), tname, getThresholdName(), 
							 watermarks[LowIndex], count, isCreate,
                     object.getComponentName(), object.getStatName(), monitor.getStatus(),
                     watermarks[HighIndex],watermarks[LowIndex]);
          logger.debug("Monitor "+tname + " reached state " + "<" + monitor.getStatus() + ">" + " defined in threshold " + thresholdName);
          monitor.setRisingFlag(false);
			}
		}
	}	
	
    public String toString() {
        StringBuffer buf = new StringBuffer("Status ThresholdWatermark ");
        buf.append(thresholdName + " for " + monitorName);
        buf.append(", hi-mark=" + watermarks[HighIndex]);
        buf.append(", low-mark=" + watermarks[LowIndex]);
        buf.append(", rising-event=" + codes[HighIndex]);
        buf.append(", falling-event=" + codes[LowIndex]);
        return buf.toString();
    }
}
