/*
 * Adapts EnumColumnBD to hold one LogDstType per row, converting between members and the Integer
 * indexes the base class stores.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Enumeration BD column class for LogDstType.
 *
 * @see LogDstType
 * @see com.cisco.nm.uid.base.EnumColumnBD
 */
public class LogDstTypeColumn extends EnumColumnBD {

    public LogDstType appVal(LogDstType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public LogDstType addVal(int row, LogDstType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public LogDstType removeVal(int row) {
        // Read before removal so the old member can be returned.
        LogDstType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public LogDstType setVal(int row, LogDstType iV) {
        LogDstType ov = getVal(row);
        g$setBaseVal_FromImpl(row, iV);
        return ov;
    }

    public LogDstType getVal(int row) {
        // Rows hold positions in LogDstType.getAll(); lookupIndex turns them back, giving null if
        // a position is absent or out of range.
        return LogDstType.lookupIndex((Integer) baseGetVal(row));

    }

    public int g$getNumberOfLabels() {
        return LogDstType.getAll().length;
    }

    public String g$getLabel(int i) {
        // Offers labels such as "trap", whereas LogDstTypeField offers descriptions.
        return LogDstType.getAll()[i].getLabel();
    }

    /**
     * Create column and set its alias.
     */
    public static LogDstTypeColumn create(String alias) {
        LogDstTypeColumn c = new LogDstTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
