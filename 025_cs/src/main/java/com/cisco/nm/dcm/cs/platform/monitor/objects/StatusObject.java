/*
 * Holds a monitor value as a numeric status code and translates it to and from status names using
 * lookup tables kept in one shared static map. setStatusStringMap parses a definition string into
 * a code-to-name table for a name. getStatus and setStatus fetch the table for this object's name
 * on first use and cache it. setValue accepts either a Long code or a String name, records
 * container id and timestamp, then runs the threshold check.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class StatusObject extends MonitorObject {
	
	private HashMap<Long, String> statusMap = null;
	boolean risingFlag = false;
	
	private static HashMap<String, HashMap> classStatusMap = 
		new HashMap<String, HashMap>();
	
	/**
	 * Looks up the table by the text before the first '/', so "A/B" and "A" share one table; a key
	 * starting with '/' is used whole.
	 */
	public synchronized static HashMap<Long, String> getStatusStringMap(String key) {
		String name = key;
		int pos = key.indexOf('/');
		if(pos>0) {
			name = key.substring(0,pos);
		}
	    return classStatusMap.get(name);
	}
	
	/**
	 * Only the first definition for a name is kept; later calls return at once. Each ';'-separated
	 * part must be name=code, e.g. "up=1;down=2" maps 1 to "up" and 2 to "down". A part without
	 * '=' throws, and an untrimmed or non-numeric code makes Long.valueOf throw; either way
	 * nothing is stored, because the table is added only after every part has parsed.
	 */
	public synchronized static void setStatusStringMap(String name, String statusString) {
		// Reject duplicates
		if(classStatusMap.containsKey(name)) return;
		
		String[] parts = Utils.splitStr(statusString, ';');
		if(parts.length>0) {
			HashMap<Long, String> statusMap = new HashMap<Long, String>();
			for(int i=0; i<parts.length; i++) {
				int sep = parts[i].indexOf('=');
				if(sep==-1) {
					throw new RuntimeException("Invalid status string definition, miss <=>: " + statusString);
				}
				statusMap.put(Long.valueOf(parts[i].substring(sep+1)), parts[i].substring(0,sep).trim());
			}
		   classStatusMap.put(name, statusMap);
		}
	}
	
	public StatusObject(String name, String tname) {
		super(name, tname);
	}

	public MonitorType getType() {
		return MonitorType.Status;
	}

	public synchronized Object getValue() {
		return getStatus();
	}
	
	public synchronized void setValue(Object val, String tname, String containerId, long timestamp) {
		if(val==null) return;
		setContainerId(containerId);
		setTimestamp(timestamp);
		if(val instanceof Long) {
			count = (Long)val;
			checkThreshold();
		} else if(val instanceof String) {
			setStatus((String)val);
			checkThreshold();
		} else {
			throw new RuntimeException("Invalid value type to set to StatusObject.");
		}
	}
	
	public synchronized String getStatus() {
		// The table is cached only once found; until one is registered, each call retries the
		// lookup and returns "Status(n)". A code missing from the table yields null.
		if(statusMap==null) statusMap = getStatusStringMap(name);
		if(statusMap!=null) 
			return statusMap.get(count);
		else return "Status(" + count + ")";
	}

	public synchronized void setStatus(String status) {
		if(statusMap==null) statusMap = getStatusStringMap(name);
		if(statusMap!=null) {
			// Names match case-insensitively; an unknown name leaves count unchanged, and if two
			// codes share a name the last one iterated wins.
			for(Map.Entry<Long, String> e : statusMap.entrySet()) {
				if(status.equalsIgnoreCase(e.getValue())) {
					count = e.getKey();
				}
			}		   
		}
	}
	
	public synchronized void reset() {
	    super.reset();
	}
	
	public synchronized String printValue() {
		return "" + count;
	}
	
	public boolean isRisingFlag() {
		return risingFlag;
	}

	public void setRisingFlag(boolean risingFlag) {
		this.risingFlag = risingFlag;
	}
	
}
