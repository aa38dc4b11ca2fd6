/*
 * Per-row column of RedundancyStatus values stored as Integer indexes into getAll. getVal maps an
 * index back to a constant, and removeVal and setVal return the value that was there before.
 * Labels shown are the short labels, e.g. "disabled".
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column over data type RedundancyStatus.
 */
@SuppressWarnings("serial")
public class RedundancyStatusColumn extends EnumColumnBD {
    // applicational methods
    public RedundancyStatus appVal(RedundancyStatus v) { g$appBaseVal_FromImpl(v); return v; }
    public RedundancyStatus addVal(int row, RedundancyStatus v) { g$addBaseVal_FromImpl(row, v); return v; }    
    public RedundancyStatus removeVal(int row) { RedundancyStatus ov = getVal(row); baseRemoveVal(row); return ov; }
    /**
     * Fetches the previous value first so that it can be returned after the overwrite.
     */
    public RedundancyStatus setVal(int row, RedundancyStatus v) { RedundancyStatus ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
    /**
     * A missing or out-of-range index gives null.
     */
    public RedundancyStatus getVal(int row) { return RedundancyStatus.lookupIndex((Integer)baseGetVal(row)); }
    // generated methods
    public int g$getNumberOfLabels() { return RedundancyStatus.getAll().length; }
    public String g$getLabel(int i) { return RedundancyStatus.getAll()[i].getLabel(); }
    // CONVENIENCE
    public static RedundancyStatusColumn create(String alias) {
        RedundancyStatusColumn c = new RedundancyStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
