package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

/**
 * Map implementation for counters.  Each of its values is a CounterObject object.
 *
 */

public class CounterMapObject extends MapObjectBase {

    /**
     * The name is the prefix for every entry's name, which is this name, then SEPARATOR, then the
     * key.
     */
    public CounterMapObject(String name, String tname) {
        super(name, tname);
    }

    public MonitorType getType() {
        return MonitorType.CounterMap;
    }

    /**
     * A missing key creates a counter starting at zero before the amount is added. Only the entry
     * is passed to this map's trigger, so the map itself is not checked.
     */
    public synchronized void add(String key, String tname, long amount) throws ArithmeticException {
        CounterObject bc = (CounterObject) find(key, tname);
        bc.add(amount);
        checkThreshold(bc); /* threshold check is only for this particular monitor */
    }

    /**
     * Reading an unknown key also creates and stores an empty entry, so this read can grow the
     * map.
     */
    public synchronized long getCount(String key, String tname) {
        CounterObject bc = (CounterObject) find(key, tname);
        return bc.getCount();
    }

    public synchronized void setCount(String key, String tname, long newCount) throws ArithmeticException {
        CounterObject bc = (CounterObject) find(key, tname);
        bc.setCount(newCount);
        checkThreshold(bc); /* threshold check is only for this particular monitor */
    }

    /**
     * Callers hold this map's lock, which keeps the get and put together. For name "calls" and key
     * "eth0" the entry is named "calls/eth0".
     */
    protected MonitorObject find(String key, String tname) {
        CounterObject bc = (CounterObject) map.get(key);
        if (bc == null) {
            bc = new CounterObject(name + SEPARATOR + key, tname);
            map.put(key, bc);
        }
        return bc;
    }

}
