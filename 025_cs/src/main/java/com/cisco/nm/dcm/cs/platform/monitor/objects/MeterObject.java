/*
 * A non-negative gauge that can go up or down. add applies signed amounts but refuses any that
 * would take the count below zero, and setCount replaces the count outright. Every successful
 * change runs the attached trigger's check, and risingFlag records which watermark MeterThreshold
 * last reported.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

/**
 * Implements a monitor which allows add/subtract operations as long as its value stays non-negative.
 *
 */

public class MeterObject extends MonitorObject {

    /**
     * Set true after a high-watermark event and false after a low one; reset clears it.
     */
    boolean risingFlag = false;
    static Logger logger = Logger.getLogger("MonitorPool");

    public MeterObject(String name, String tname) {
        super(name, tname);
    }
    public MonitorType getType() {
        return MonitorType.Meter;
    }

    public synchronized Object getValue() {
        return new Long(count);
    }

    public void setValue(Object val, String tname, String containerId, long timestamp) {
        if (val == null) {
            return;
        }
        // Container id and timestamp are stored before the type check, so a value that is not a
        // Long still updates them before throwing.
        setContainerId(containerId);
        setTimestamp(timestamp);
        if (!(val instanceof Long)) {
            throw new RuntimeException("Invalid value type to set to MeterObject.");
        }
        setCount(((Long)val).longValue());
    }

    public synchronized void add(long amount) throws ArithmeticException {
        // Checked before anything changes: count 3 with amount -5 gives -2, so it throws and the
        // count stays 3.
        if (count + amount < 0) {
            throw new ArithmeticException("Meter value must be non-negative");
        }
        count += amount;
        checkThreshold();
    }

    public synchronized long getCount() {
        return count;
    }

    public synchronized void setCount(long newCount) throws ArithmeticException {
        if (newCount < 0) {
            throw new ArithmeticException("Can't set negative number to meter");
        }
        count = newCount;
        checkThreshold();
    }

    /**
     * Clears the rising flag as well as the count.
     */
    public synchronized void reset() {
        super.reset();
        count = 0;
        risingFlag = false;
    }

    public synchronized String printValue() {
        return ""+count;
    }
    public boolean isRisingFlag() {
        return risingFlag;
    }
    public void setRisingFlag(boolean risingFlag) {
        this.risingFlag = risingFlag;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getType().toString()).append("<").append(name);
        buf.append(">, value="+printValue());
        if (trigger!=null)
            buf.append(", trigger="+trigger);
        buf.append(" risingflag="+risingFlag);
        return buf.toString();
    }
}
