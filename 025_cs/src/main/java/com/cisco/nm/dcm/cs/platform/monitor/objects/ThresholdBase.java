package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorTrigger;
import com.cisco.nm.dcm.cs.platform.monitor.api.ThresholdNotifier;

import java.util.HashMap;

/**
* ThresholdBase is the base class for monitor thresholds. Thresholds calculate
* alarm events based on monitor count.
*/
public abstract class ThresholdBase implements MonitorTrigger  {
	
	String monitorName = null;
	String thresholdName = null;
	ThresholdNotifier sender = null; 
	/**
	 * Checks stay disabled until a subclass's update() sets this flag.
	 */
	boolean statusOK = false;
	boolean isNotification = false;
	boolean isRisingEvent = true;
	
	public ThresholdBase(ThresholdNotifier sender, String name, String statsName) {
		this.sender = sender;
		this.thresholdName = name;
		this.monitorName = statsName;
	}
	
	/**
	 * Update this threshold configuration from threshold data.
	 * @param data a Map of threshold configuration values
	 */
	public abstract void update(HashMap data);

	/**
	 * Get the Name of Monitor object that is triggled by this Threshold.
	 * @return monitor name.
	 */
	public String getMonitorName() {
		return monitorName;
	}

	/**
	 * Get the Name of this Threshold.
	 * @return threshold name.
	 */
	public String getThresholdName() {
		return thresholdName;
	}

	/**
	 * Helper function to convert a String object into a Integer number.
	 * @param data a Map of String objects
	 * @param key a key in data Map
	 * @return the value of key as a Integer number, or 0 if missing or invalid.
	 */
	protected int parseInt(HashMap data, String key) {
		if (data.get(key) != null) {
			String str = (String) data.get(key);
			try {
				return Integer.parseInt(str);
			}
			catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
		return 0;
	}
	
	/**
	 * Equality is by threshold name only, so two thresholds of different kinds with the same name
	 * are equal. A null name throws.
	 */
	public boolean equals(Object o) {				
		if(o==this) return true;
		if (!(o instanceof ThresholdBase)) return false;
		ThresholdBase thresh = (ThresholdBase)o;
		return ( thresholdName.equals(thresh.thresholdName) );
	}

	public int hashCode() {
		return (thresholdName == null) ? 0 : thresholdName.hashCode();
	}
	
    /**
     * Read once when the class loads, from the JVM system property.
     */
    static boolean enableVerbose = Boolean.getBoolean("dcm.monitor.thresh-verbose");
    public boolean isVerboseEnabled() {
        return enableVerbose;
    }
	public void verbose(String msg) {
		System.out.println(msg);
	}

	/**
	 * Check if this threshold is marked to be notification only
	 * @return true if this threshold will be used for notification only
	 */
	public boolean isNotification() {
		return isNotification;
	}

	/**
	 * Set a flag to this threshold that it is for notificaiton purpose only
	 * @param isNotification the notification flag
	 */
	public void setNotification(boolean isNotification) {
		this.isNotification = isNotification;
	}

	/**
	 * Check if this threshold is marked as the rising threshold
	 * @return true if this threshold is a rising-threshold 
	 */
	public boolean isRisingEvent() {
		return isRisingEvent;
	}

	/**
	 * Set a flag to this threshold indicating whether it is
	 * for a rising or falling event.
	 * @param isRisingEvent the rising event flag
	 */
	public void setRisingEvent(boolean isRisingEvent) {
		this.isRisingEvent = isRisingEvent;
	}
	
}
