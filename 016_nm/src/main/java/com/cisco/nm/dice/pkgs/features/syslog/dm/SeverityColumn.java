/*
 * Adapts EnumColumnBD to hold one Severity per row, storing Integer positions in Severity.getAll()
 * and turning them back into members on read.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Enumeration BD column class for Severity.
 *
 * @see Severity
 * @see com.cisco.nm.uid.base.EnumColumnBD
 */
public class SeverityColumn extends EnumColumnBD {

    public Severity appVal(Severity v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Severity addVal(int row, Severity v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Severity removeVal(int row) {
        // Fetched before removal so it can be returned.
        Severity ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Severity setVal(int row, Severity iV) {
        // Returns the previous member, null if the row held no valid index.
        Severity ov = getVal(row);
        g$setBaseVal_FromImpl(row, iV);
        return ov;
    }

    public Severity getVal(int row) {
        // lookupIndex reads the current _All, so a member added by extendWith resolves here.
        return Severity.lookupIndex((Integer) baseGetVal(row));

    }

    public int g$getNumberOfLabels() {
        return Severity.getAll().length;
    }

    public String g$getLabel(int i) {
        // Offers labels such as "warnings" rather than descriptions such as "Warning".
        return Severity.getAll()[i].getLabel();
    }

    /**
     * Create column and set its alias.
     */
    public static SeverityColumn create(String alias) {
        SeverityColumn c = new SeverityColumn();
        c.setAlias(alias);
        return c;
    }
}
