/*
 * Single RedundancyStatus field stored as an index and resolved through lookupIndex. Its label
 * list uses descriptions, e.g. "Disabled", where the column uses labels.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Field over data type RedundancyStatus.
 */
@SuppressWarnings("serial")
public class RedundancyStatusField extends EnumFieldBD {
    // applicational methods
    public final RedundancyStatus setVal(RedundancyStatus v) { RedundancyStatus ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
    public final RedundancyStatus getVal() { return RedundancyStatus.lookupIndex(g$getIndex()); }
    /**
     * Null when the field has no valid value.
     */
    public final String getStringVal() { RedundancyStatus v = getVal(); return v == null ? null : v.toString(); }
    // generated methods
    public final int g$getNumberOfLabels() { return RedundancyStatus.getAll().length; }
    public final String g$getLabel(int i) { return RedundancyStatus.getAll()[i].getDescr(); }
    // CONVENIENCE
    public static RedundancyStatusField create(String alias, RedundancyStatus value) {
        RedundancyStatusField f = new RedundancyStatusField();
        f.setAlias(alias);
        // Applies the initial value after setting the alias; the previous value returned by setVal
        // is ignored.
        f.setVal(value);
        return f;
    }
}
