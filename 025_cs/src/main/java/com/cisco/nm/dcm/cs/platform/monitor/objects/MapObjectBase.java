/*
 * Base for monitors that keep one child monitor per string key. Subclasses supply find, which
 * returns the child for a key and creates it when absent. Values are read and written as a HashMap
 * from key to each child's value. Every keyed write runs this monitor's own trigger against the
 * changed child rather than against the map.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for map implementation.
 *
 */

public abstract class MapObjectBase extends MonitorObject {

    /**
     * Maps each key to its child monitor; it is created in the constructor and entries are removed
     * only by delete.
     */
    protected HashMap<String, MonitorObject> map = null;

    static Logger logger = Logger.getLogger("MonitorPool");
    
    public MapObjectBase(String name,String tname) {
        super(name,tname);
        map = new HashMap<String, MonitorObject>();
    }

    /**
     * Find the MonitorObject corresponding to the key, creating it if absent.
     * @param key
     * @return
     */
    protected abstract MonitorObject find(String key,String tname);

    /**
     * @return HashMap object keyed by the map instance key of key=>monitor value.
     */
    public synchronized Object getValue() {
        // An empty map yields null rather than an empty HashMap.
        if (map == null || map.size() == 0) {
            return null;
        }
        // Snapshot of each entry's current value.
        HashMap dataMap = new HashMap();
        for (Map.Entry<String, MonitorObject> e : map.entrySet()) {
            dataMap.put(e.getKey(), e.getValue().getValue());
        }
        return dataMap;
    }

    public synchronized void setValue(Object val, String tname, String containerId, long t) {
        if (val == null) {
            return;
        }
        if (!(val instanceof HashMap)) {
            throw new RuntimeException("Invalid value type to set to MapObject.");
        }
        HashMap<String, Object> mapValue = (HashMap<String, Object>) val;
        // Each entry goes through the keyed setValue, so unknown keys get new children; entries
        // are applied in HashMap iteration order.
        for (Map.Entry<String, Object> e : mapValue.entrySet()) {
            setValue(e.getKey(),tname, e.getValue(), containerId, t);
        }
    }

    public synchronized void setValue(String key,String tname,  Object value, String containerId, long timestamp) {
        MonitorObject mo = find(key, tname);
        mo.setValue(value,tname, containerId, timestamp);
        // The key is stored on the child after its value is set and before the check, so a trigger
        // can append it to the reported name.
        mo.setKey(key);
        checkThreshold(mo); /* threshold check is only for this particular monitor */
    }

    public synchronized void reset() {
        super.reset();
        for (Map.Entry<String, MonitorObject> e : map.entrySet()) {
            e.getValue().reset();
        }
    }

    public synchronized boolean delete(String key) {
        return map.remove(key) != null;
    }

    public synchronized boolean contains(String key) {
        return map.containsKey(key);
    }

    public synchronized String printValue() {
        StringBuffer buf = new StringBuffer();
        for (Map.Entry<String, MonitorObject> e : map.entrySet()) {
            // Each entry ends with ", ", so the result has a trailing separator and is empty for
            // an empty map.
            buf.append(""+e.getKey()+"="+e.getValue().printValue()+", ");
        }
        return buf.toString();
    }
}
