/*
 * Table column holding one RedundancyProtocolStatus per row. Rows store an Integer index, which
 * getVal turns back into a constant through lookupIndex. The column's label list comes from getAll
 * and uses short labels such as "enabled".
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column over data type RedundancyProtocolStatus.
 */
@SuppressWarnings("serial")
public class RedundancyProtocolStatusColumn extends EnumColumnBD {
    // applicational methods
    public RedundancyProtocolStatus appVal(RedundancyProtocolStatus v) { g$appBaseVal_FromImpl(v); return v; }
    public RedundancyProtocolStatus addVal(int row, RedundancyProtocolStatus v) { g$addBaseVal_FromImpl(row, v); return v; }    
    /**
     * Reads the old value before removing the row so it can be returned; after removal it would no
     * longer be readable.
     */
    public RedundancyProtocolStatus removeVal(int row) { RedundancyProtocolStatus ov = getVal(row); baseRemoveVal(row); return ov; }
    public RedundancyProtocolStatus setVal(int row, RedundancyProtocolStatus v) { RedundancyProtocolStatus ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
    /**
     * A null or out-of-range stored index yields null instead of an exception.
     */
    public RedundancyProtocolStatus getVal(int row) { return RedundancyProtocolStatus.lookupIndex((Integer)baseGetVal(row)); }
    // generated methods
    public int g$getNumberOfLabels() { return RedundancyProtocolStatus.getAll().length; }
    public String g$getLabel(int i) { return RedundancyProtocolStatus.getAll()[i].getLabel(); }
    // CONVENIENCE
    public static RedundancyProtocolStatusColumn create(String alias) {
        RedundancyProtocolStatusColumn c = new RedundancyProtocolStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
