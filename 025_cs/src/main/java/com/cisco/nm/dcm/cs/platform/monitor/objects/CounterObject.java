/*
 * Holds a non-negative billing count that grows through add or is replaced through setCount. Each
 * change runs the attached trigger's threshold check, and setValue applies an incoming Long along
 * with its container id and timestamp.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

/**
 * Implementation of a simple billing counter.
 *
 */

public class CounterObject extends MonitorObject {
    
    public CounterObject(String name, String tname) {
        super(name, tname);
    }

    public MonitorType getType() {
        return MonitorType.Counter;
    }

    public synchronized Object getValue() {
        return new Long(count);
    }

    /**
     * A null value is ignored entirely, leaving container id and timestamp unchanged; a value that
     * is not a Long throws before anything is set.
     */
    public void setValue(Object val, String tname, String containerId, long timestamp) {
        if (val == null) {
            return;
        }
        if (!(val instanceof Long)) {
            throw new RuntimeException("Invalid value type to set to CounterObject.");
        }
        setContainerId(containerId);
        setTimestamp(timestamp);
        setCount(((Long)val).longValue());
    }

    public synchronized void add(long amount) {
        if (amount < 0) {
            throw new ArithmeticException("Billing Counter "+name+" received negative value to add, ignored: "+amount);
        }
        // wrapping long overflow, this shouldn't happen normally.
        if ((Long.MAX_VALUE - amount) < count) {
            // On overflow the count becomes count + amount - Long.MAX_VALUE: with count MAX-1 and
            // amount 5, n is MAX-5 and the count ends at 4.
            long n = Long.MAX_VALUE - amount;
            count -= n;
        }
        else {
            count += amount;
        }
        checkThreshold();
    }
    
    public synchronized void setCount(long newCount) {
        if (newCount < 0) {
            throw new ArithmeticException("Billing Counter "+name+" received negative value to set, ignored: "+newCount);
        }
        long old = count;
        count = newCount;
        checkThreshold();
    }

    public synchronized String printValue() {
        return ""+count;
    }

}
