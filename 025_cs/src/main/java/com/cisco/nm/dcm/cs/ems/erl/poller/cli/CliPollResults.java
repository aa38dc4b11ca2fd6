/*
 * Collects what one CLI poll of one device produced: numeric map values, string values, resource
 * data sets, a status code and string, and device, platform and module types. Callers first hand
 * over the requested attribute-type map, then feed parsed values through setStatsValue and
 * setStringValue, which look up missing types in that map. Consumers read values back by name
 * through getResult or all together through getMonitorData, both of which combine the statistic
 * and string entries. Bad input is logged through ERLDeviceManager and reported by a false return
 * or by skipping the value, never by throwing.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.cli;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class CliPollResults implements PollResults{

    static final long serialVersionUID = 20051016123456l;
    static Logger logger = Logger.getLogger(CliPollResults.class);

    private String devIpAddr = null;
    /**
     * Status stays POLL_STATUS_UNKNOWN and the status string stays "CliPollError" until the poller
     * sets them.
     */
    private int  pollingStatus  = PollResults.POLL_STATUS_UNKNOWN;
    private int  pollerType     = 2;
    private String statusString = "CliPollError";
    private long pollingStartTime = 0;
    /**
     * Keyed by attribute name; each MonitorData holds a map from row index, or from the attribute
     * name itself when there is no index, to a Long.
     */
    private HashMap <String, MonitorData> statsValues = new HashMap <String, MonitorData> ();
    private HashMap<String, MonitorType> origRequestAttrList = null;
    public static final String SYSTEM_INFO_DATA = "system-info-data";
    /**
     * Filled by putResourceValue and handed out as the live map by getResourceValues, so callers
     * see later additions.
     */
    private HashMap <String, DataSet> resourceValues = new HashMap<String, DataSet> ();
    private HashMap<String, MonitorData> stringValues = new HashMap<String, MonitorData> (); 
    private String deviceType = null;
    private String platformType = null;
    private String moduleType = null;

    public CliPollResults( String ipAddr, long pollingStartTime ) {
	devIpAddr = ipAddr;
	this.pollingStartTime = pollingStartTime;
    }

    void addResult() {
	// Not used now;
    }

    void removeResult( String oid ) {
	// Not used now;
    }

    void setPollingStatusIndex( int statusIndex ) {
	// Not used now;
	switch (statusIndex) {
	default : pollingStatus = PollResults.POLL_STATUS_UNKNOWN;
	}
    }

    public void setPollingStatus( int status ) {
	pollingStatus =  status;
    }

    public void setPollingStatusString(String statusStr) {
	statusString =  statusStr;
    }


    /**
     * Find the polling status for this device for this stats
     */
    public int getPollingStatus() {
	return pollingStatus;
    }

    public String getPollingStatusString() {
	return statusString;
    }

    public void setAttributeTypeSet( HashMap<String, MonitorType> attrTypeList) {
	origRequestAttrList = attrTypeList;
    }


    public HashMap<String, MonitorType> getAttributeTypeSet( ) {
    	return origRequestAttrList;
    }

    /**
     * Returns the matching {@link MonitorData} object value for the
     * provided SNMP OID name.
     * <p>
     * Null is returned if no result exists for the provided OID.
     *
     * @param   oIdName name of the SNMP OID
     * @return  MonitorData value
     */
    public Object getResult( String oIdName ) {
        // A null or all-blank name returns null without touching either map.
        if (oIdName == null || oIdName.trim().length() == 0) {
            return null;
        }
	
        // Attempt to find a matching stat object value first.
        //
        Object value = statsValues.get(oIdName);
        // Statistic entries are checked first, so a name stored in both maps returns the statistic
        // entry.
        if (value == null) {
            // Otherwise, attempt to find a matching string
            // object value to return.
            //
            value = stringValues.get(oIdName);
        }
        return value;
    }

    public String getIpAddress() {
	return devIpAddr;
    }

    public long getPollingStartTime() {
	return pollingStartTime;
    }

    /** 
     * Returns the current set of poll result data in the poll results
     *
     * @return        all of current poll result values
     */
    public MonitorData[] getMonitorData() throws DcmEmsException {
	return getStatsValue();
    }

    protected void finalize() throws Throwable {
	super.finalize();
    }

    /**
     * @param   key attribute name 
     * @param   value value for this attribute
     */
    public void putResourceValue(String key, DataSet value) {
        resourceValues.put(key, value);       
    }

    /**
     * Returns the current values for the DataSet.
     */
    public HashMap getResourceValues() {
        return resourceValues;
    }

    /**
     * Returns true if ResourceValue attribute exists.
     */
    public boolean hasResourceValues() {
        if (resourceValues.isEmpty()) {
            return false;
        }
        return true;
    }

    public void setPollerType(int type) {
        this.pollerType = type;
    }

    public int getPollerType() {
	return pollerType;
    }

    /**
     * Adds one parsed value for an attribute and returns false, after logging, when the name,
     * value or resolved type is missing or the value text is malformed.
     */
    public boolean setStatsValue(String key, String index, String value, MonitorType type) {
        if (key == null) {
            ERLDeviceManager.logMessage2CB("clipoller","CliPollResults.setStatsValue: Name is not available");
            return false;
        }

        if (value == null) {
            ERLDeviceManager.logMessage2CB("clipoller","CliPollResults.setStatsValue: Value is not available for " + key);
            return false;
        }

        // With no type passed, the type comes from the requested attribute map, so
        // setAttributeTypeSet must have been called first because origRequestAttrList starts null.
        if (type == null) {
            type = origRequestAttrList.get(key);
        }

        if (type == null) {
            ERLDeviceManager.logMessage2CB("clipoller","CliPollResults.setStatsValue: Type is not available for " + key);
            return false;
        }

        // Repeated calls for the same key reuse one MonitorData, so each index adds or overwrites
        // one entry in its map and table rows accumulate across calls.
        MonitorData data = statsValues.get(key);
        boolean new_data = false;
        HashMap<String, Object> map = null ;
        if (data == null) {
            data = new MonitorData(key, type);
            new_data = true;
        } else {
            map = data.getMapValue();
        }
        // Always the poll's start time, so every value from one poll carries the same timestamp.
        data.setTimestamp(pollingStartTime);

        value = value.trim(); 
        // Check the value syntax for the map types.
        if (MonitorType.CounterMap.equals(type) || MonitorType.MeterMap.equals(type)) {
            // Only the leading digits count: "1500 bytes" gives 1500, while "abc" or "-3" gives
            // null and the value is rejected.
            Long number = extractNumber(value) ;
            if (number == null) {
                ERLDeviceManager.logMessage2CB("clipoller","Bad counter-map/meter-map value: " + key + " value " + value);
                return false;
            }
            if (new_data) {
                map = new HashMap<String, Object>();
                data.setValue(map);
            }
            // Example: a value with no index under key "cpu" is stored as {cpu=42}; with index "2"
            // it is stored as {2=42}.
            if (index == null || index.isEmpty())
               map.put(key, number);
            else
               map.put(index, number); 
        }
        else if (MonitorType.StatusMap.equals(type)) {
            // Unlike counter maps, the whole trimmed text must be digits: "3" is accepted, while
            // "3 up" is rejected.
            if (!isNumber(value)) {
                ERLDeviceManager.logMessage2CB("clipoller", "Bad status-map value: " + key + " value " + value);
                return false;
            }
            if (new_data) {
                map = new HashMap<String, Object>();
                data.setValue(map);
            }
            if (index == null || index.isEmpty())
               map.put(key, Long.valueOf(value));
            else
               map.put(index, Long.valueOf(value));
        }
        // Any other type falls through both branches, so a new entry is stored with its timestamp
        // but no value set.
        if (new_data) {
            statsValues.put(key, data);
        }


        return true;
    }

    private MonitorData[] getStatsValue() {
    	// The array is sized for both maps and holds the statistic entries first, then the string
    	// entries, each group in HashMap iteration order.
    	MonitorData[] monitorDataSet = new MonitorData[ statsValues.size() + stringValues.size() ];
    	int i = 0;

    	//For stats values
    	Iterator iterator = statsValues.values().iterator();
		while (iterator.hasNext()) {
			monitorDataSet[i] = (MonitorData) iterator.next();
			i++;
		}
		
		//For string values
		iterator = stringValues.values().iterator();
		while (iterator.hasNext()) {
			monitorDataSet[i] = (MonitorData) iterator.next();
			i++;
		}
    	
    	return monitorDataSet;
    }

    /**
     * method to set poll results value for a string
     */
    public void setStringValue(String key, String value ) {
        // Requires setAttributeTypeSet to have been called first; a key with no requested type is
        // logged and dropped.
        MonitorType type = origRequestAttrList.get(key);
        if (type == null) {
            ERLDeviceManager.logMessage2CB("clipoller","setStringValue: Unable to set name " + key + " with value " + value + " because of missing type");
            return;
        }

        MonitorData data = new MonitorData(key, type);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The text is stored as the map's only key, with an empty string as its value. A later
        // call for the same key replaces the whole entry instead of merging into it.
        map.put(value, "");
        data.setValue(map);
        stringValues.put(key, data);
    }

    /**
     * returns value of some specific strings
     */
    public HashMap getStringValue() {
        return stringValues;
    }

    public void setDeviceType(String deviceType){
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
    
    public String getModuleType() {
        return moduleType;
    }

    private boolean isNumber(String value) {
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (!Character.isDigit(ch)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the leading run of digits. The index stays at zero when the string is empty or starts
     * with a non-digit, which yields null. A digit run too long for a long makes Long.valueOf
     * throw NumberFormatException.
     */
    private Long extractNumber(String value) {
        int i = 0;
        for (i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (!Character.isDigit(ch)) {
                break;
            }
        }
        if (i == 0)
            return null;
     
        return Long.valueOf(value.substring(0, i));
    }
}
