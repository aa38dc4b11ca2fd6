/*
 * Holds a single LogDstType in an EnumFieldBD, translating the base class's index to and from the
 * enumeration member.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Enumeration BD field class for LogDstType.
 *
 * @see LogDstType
 * @see com.cisco.nm.uid.base.EnumFieldBD
 */
public class LogDstTypeField extends EnumFieldBD {

    public final LogDstType setVal(LogDstType iV) {
        // Captures the old value first so the caller gets it back.
        LogDstType ov = getVal();
        g$setBaseVal_FromImpl(iV);
        return ov;
    }

    public final LogDstType getVal() {
        return LogDstType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        LogDstType v = getVal();
        // Null when the stored index matches no member.
        return v == null? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return LogDstType.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Choices show descriptions, e.g. "Host" for trap, rather than labels.
        return LogDstType.getAll()[i].getDescr();
    }

    /**
     * Create enum field, set its alias and value.
     */
    public static LogDstTypeField create(String alias, LogDstType value) {
        LogDstTypeField f = new LogDstTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
