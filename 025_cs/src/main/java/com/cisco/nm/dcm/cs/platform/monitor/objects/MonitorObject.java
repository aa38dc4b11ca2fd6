package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorTrigger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Base for all monitors. The count, key, container id and timestamp are shared by every subtype,
 * and the name is a "/"-separated path.
 */
public abstract class MonitorObject {
    String SEPARATOR = "/";
    protected String thresholdname=null;
    protected String name = null;
    private String containerId = null;
    private long timestamp = -1;
    protected long count = 0;
    protected String key = null;
    protected MonitorTrigger trigger = null;

    public MonitorObject(String name, String thresholdname) {
        this.name = name;
        this.thresholdname = thresholdname;
    }

    /**
     * Returns everything after the first path segment. For example, "calls/eth0/in" gives
     * "eth0/in", and a single-segment name gives "".
     */
    public String getComponentName() {
        String statname = this.name;
        StringTokenizer st = new StringTokenizer(statname,"/");
        String sname = null; String component = "";String dname = null;
        if(st!=null && st.hasMoreTokens()){
            sname = st.nextToken();
            while(st.hasMoreTokens()){
             component += "/"+st.nextToken();
            }
        }
        if(component.length()>0)
            component = component.substring(1,component.length());
          return component;
    }

    /**
     * Looks up the first path segment in the monitor table and returns column 6 of that row when
     * present. Otherwise it returns the segment itself, for example "calls" for "calls/eth0".
     */
    public String getStatName(){
      String statname = this.name;
      StringTokenizer st = new StringTokenizer(statname,"/");
      String sname = null; String component = null;String dname = null;
      if(st!=null && st.hasMoreTokens()){
          sname = st.nextToken();
    }
    if(MonitorPool.monitorTable.getRow(sname)!=null){
       Vector v = MonitorPool.monitorTable.getRow(sname).getRowData();
       if(v!=null)
         dname = (String)v.get(6);
    }
    if(dname!=null)
      return dname;
    return sname;
    }

    public String getName() {
        return name;
    }

    public abstract MonitorType getType();

    /**
     * @return an object representing the current value of the monitor.  Each monitor has its
     * own implemenation of the representation of its value.
     */
    public abstract Object getValue();

    /**
     * Set the current value of the monitor.
     * @param value
     */
    public abstract void setValue(Object value, String tname, String containerId, long timestamp);

    /**
     * @return The count of this monitor
     */
    public synchronized long getCount() {
        return count;
    }

    /**
     * @return A MonitorData object that represents the transient data of this monitor that
     * can be made persistant for downtime or upload.
     */
    public MonitorData getData() {
        // Wraps the name, type and current value. Subclasses whose getValue returns null give data
        // with a null value.
        MonitorData bd = new MonitorData(name, getType());
        bd.setValue(getValue());
        return bd;
    }

    /**
     * Reset and startup type of initialization of this monitor run by base class and optionally
     * overridden in subclasses.
     */
    public synchronized void reset() {
        count = 0;
    }

    /**
     * @return Associated trigger object.
     */
    public synchronized MonitorTrigger getTrigger() {
        return trigger;
    }

    /**
     * @param t Association of a trigger to this monitor.
     */
    public synchronized void setTrigger(MonitorTrigger t) {
        trigger = t;
    }

    /**
     * Check if any trigger was previously set and checks the thresholds.
     */
    protected void checkThreshold() {
        if (trigger != null) {
            trigger.checkThreshold(this);
        }
    }

    /**
     * Lets a map pass one entry to the map's own trigger, so entries are checked against the map's
     * threshold.
     */
    protected void checkThreshold(MonitorObject monitor) {
        if (trigger != null) {
            trigger.checkThreshold(monitor);
        }
    }

    public abstract String printValue();

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getType().toString()).append("<").append(name);
        buf.append(">, value="+printValue());
        buf.append(", trigger="+trigger);
        buf.append(", containerid="+containerId);
        buf.append(", threshold name="+thresholdname);
        return buf.toString();
    }

	public String getContainerId() {
		return containerId;
	}

	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getThresholdname() {
		return thresholdname;
	}

	public void setThresholdname(String thresholdname) {
		this.thresholdname = thresholdname;
	}
}
