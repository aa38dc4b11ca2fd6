/*
 * Table column of SFType values, one per row; each cell is read as an Integer index and resolved
 * through SFType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * class SFTypeColumn.
 *
 */
public class SFTypeColumn extends EnumColumnBD {
    public SFType appVal(SFType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public SFType addVal(int row, SFType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    public SFType removeVal(int row) {
        SFType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    /**
     * Returns the previous value, read before the base setter overwrites the row.
     */
    public SFType setVal(int row, SFType v) {
        SFType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    /**
     * A null or out-of-range stored index gives null.
     */
    public SFType getVal(int row) {
        return (SFType.lookupIndex((Integer)baseGetVal(row)));
    }
    
    public int g$getNumberOfLabels() {
        return SFType.getAll().length;
    }
    
    /**
     * Lists labels, such as "aggregate_state", whereas the field class lists descriptions.
     */
    public String g$getLabel(int i) {
        return SFType.getAll()[i].getLabel();
    }
    
    public static SFTypeColumn create(String alias_) {
        SFTypeColumn c = new SFTypeColumn();
        c.setAlias(alias_);
        return c;
    }
}
