/*
 * Single-value counterpart of the column: stores a LogDeviceIdType as an index in EnumFieldBD,
 * returns the old value from setVal and offers descriptions as choice labels.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.uid.base.EnumFieldBD;

public class LogDeviceIdTypeField extends EnumFieldBD {

    public LogDeviceIdTypeField()   { }


    public final LogDeviceIdType setVal(LogDeviceIdType v) { LogDeviceIdType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
    public final LogDeviceIdType getVal() { return LogDeviceIdType.lookupIndex(g$getIndex()); }
    /**
     * Null when the stored index maps to no constant.
     */
    public final String getStringVal() { LogDeviceIdType v = getVal(); return (v == null) ? null : v.toString(); }



    // label utility methods
    public final int g$getNumberOfLabels() { return LogDeviceIdType.getAll().length; }
    public final String g$getLabel(int i) { return LogDeviceIdType.getAll()[i].getDescr(); }


    public static LogDeviceIdTypeField create(String alias, LogDeviceIdType value) {
  LogDeviceIdTypeField f = new LogDeviceIdTypeField();
  f.setAlias(alias);
  // The alias is set before the value.
  f.setVal(value);
  return f;
    }


}
