/*
 * Keeps one MeterObject per key and creates it on first use, so add, getCount and setCount on a
 * new key start from a meter with count 0. Each change is applied to the child, then checked
 * against this map's trigger with that child.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

import java.util.Map;

/**
 * Map implementation for meters.  Each of its values is a MeterObject object.
 *
 */

public class MeterMapObject extends MapObjectBase {

    public MeterMapObject(String name,String tname) {
        super(name,tname);
    }

    public MonitorType getType() {
        return MonitorType.MeterMap;
    }

    public synchronized void add(String key, String tname, long amount) throws ArithmeticException {
        MeterObject bc = (MeterObject) find(key, tname);
        // Setting the key before add lets a threshold that reports the child's name include "/key"
        // when the check runs.
        bc.setKey(key);
        bc.add(amount);
        checkThreshold(bc); /* threshold check is only for this particular monitor */
    }

    /**
     * Reading an unknown key creates and stores an empty meter and returns 0.
     */
    public synchronized long getCount(String key, String tname) {
        MeterObject bc = (MeterObject) find(key, tname);
        return bc.getCount();
    }

    public synchronized void setCount(String key, String tname, long newCount) throws ArithmeticException {
        MeterObject bc = (MeterObject) find(key, tname);
        bc.setCount(newCount);
        checkThreshold(bc); /* threshold check is only for this particular monitor */
    }

    protected MonitorObject find(String key, String tname) {
        MeterObject bc = (MeterObject) map.get(key);
        if (bc == null) {
            // The child name is this map's name, "/", then the key: map "m" with key "k" gives
            // "m/k".
            bc = new MeterObject(name + SEPARATOR + key, tname);
            map.put(key, bc);
        }
        return bc;
    }

    /**
     * Unlike the base toString, this omits container id and threshold name and prints the trigger
     * only when one is set.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getType().toString()).append("<").append(name);
        buf.append(">, value="+printValue());
        if (trigger!=null) {
            buf.append(", trigger="+trigger);
        }
        return buf.toString();
    }

    public synchronized String printValue() {
        StringBuffer buf = new StringBuffer();
        for (Map.Entry<String, MonitorObject> e : map.entrySet()) {
            buf.append(""+e.getKey()+"="+e.getValue().printValue()+", ");
        }
        return buf.toString();
    }
}
