/*
 * Typed column of LogDeviceIdType values on top of EnumColumnBD; each row stores an index, which
 * getVal turns back into a constant with lookupIndex, and removeVal and setVal return the previous
 * value. The label methods read getAll, so extensions appear too.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.uid.base.EnumColumnBD;

public class LogDeviceIdTypeColumn extends EnumColumnBD {

    public LogDeviceIdTypeColumn()   { }

    public LogDeviceIdType appVal(LogDeviceIdType v) { g$appBaseVal_FromImpl(v); return v; }
    public LogDeviceIdType addVal(int row, LogDeviceIdType v) {g$addBaseVal_FromImpl(row,v);  return v; }
    public LogDeviceIdType removeVal(int row) { LogDeviceIdType ov = getVal(row); baseRemoveVal(row); return ov; }
    public LogDeviceIdType setVal(int row, LogDeviceIdType v) { LogDeviceIdType ov = getVal(row); g$setBaseVal_FromImpl(row,v); return ov; }
    /**
     * A null or out-of-range stored index gives null.
     */
    public LogDeviceIdType getVal(int row) { return LogDeviceIdType.lookupIndex((Integer)baseGetVal(row)); }


    // label utility methods
    public int g$getNumberOfLabels() { return LogDeviceIdType.getAll().length; }
    /**
     * Uses the label, while LogDeviceIdTypeField shows the description.
     */
    public String g$getLabel(int i) { return LogDeviceIdType.getAll()[i].getLabel(); }


    public static LogDeviceIdTypeColumn create(String alias) {
  LogDeviceIdTypeColumn c = new LogDeviceIdTypeColumn();
  c.setAlias(alias);
  return c;
    }


}
