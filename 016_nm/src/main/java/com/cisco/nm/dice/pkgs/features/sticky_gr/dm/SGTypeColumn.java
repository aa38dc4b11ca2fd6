/*
 * Table column of SGType values, one per row; each cell is read back as an Integer index resolved
 * through SGType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * class SGTypeColumn.
 *
 */
public class SGTypeColumn extends EnumColumnBD {
    public SGType appVal(SGType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public SGType addVal(int row, SGType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    /**
     * The old value is read before the row is removed, so the caller gets what was there.
     */
    public SGType removeVal(int row) {
        SGType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    public SGType setVal(int row, SGType v) {
        SGType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    /**
     * A null or out-of-range stored index gives null.
     */
    public SGType getVal(int row) {
        return (SGType.lookupIndex((Integer)baseGetVal(row)));
    }
    
    public int g$getNumberOfLabels() {
        return SGType.getAll().length;
    }
    
    /**
     * Lists labels, such as "http_cookie", unlike the field class, which lists descriptions.
     */
    public String g$getLabel(int i) {
        return SGType.getAll()[i].getLabel();
    }
    
    public static SGTypeColumn create(String alias_) {
        SGTypeColumn c = new SGTypeColumn();
        c.setAlias(alias_);
        return c;
    }
}
