/*
 * Single-value field of RedundancyProtocolStatus. The value is kept as an index and read back
 * through lookupIndex. Unlike the column, its label list shows descriptions such as "Enabled"
 * instead of labels.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Field over data type RedundancyProtocolStatus.
 */
@SuppressWarnings("serial")
public class RedundancyProtocolStatusField extends EnumFieldBD {
    // applicational methods
    public final RedundancyProtocolStatus setVal(RedundancyProtocolStatus v) { RedundancyProtocolStatus ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
    public final RedundancyProtocolStatus getVal() { return RedundancyProtocolStatus.lookupIndex(g$getIndex()); }
    /**
     * Returns null when no value is set or the stored index is out of range.
     */
    public final String getStringVal() { RedundancyProtocolStatus v = getVal(); return v == null ? null : v.toString(); }
    // generated methods
    public final int g$getNumberOfLabels() { return RedundancyProtocolStatus.getAll().length; }
    public final String g$getLabel(int i) { return RedundancyProtocolStatus.getAll()[i].getDescr(); }
    // CONVENIENCE
    public static RedundancyProtocolStatusField create(String alias, RedundancyProtocolStatus value) {
        RedundancyProtocolStatusField f = new RedundancyProtocolStatusField();
        f.setAlias(alias);
        // Sets the value through setVal after the alias; the old value that setVal returns is
        // discarded.
        f.setVal(value);
        return f;
    }
}
