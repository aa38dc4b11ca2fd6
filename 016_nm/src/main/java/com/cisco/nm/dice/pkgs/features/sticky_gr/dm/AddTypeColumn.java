/*
 * Table column of AddType values, one per row; each cell is read back as an Integer index and
 * resolved through AddType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * class AddTypeColumn.
 *
 */
public class AddTypeColumn extends EnumColumnBD {
    public AddType appVal(AddType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public AddType addVal(int row, AddType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    /**
     * Reads the old value before the row is removed, so the caller gets what was there.
     */
    public AddType removeVal(int row) {
        AddType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    public AddType setVal(int row, AddType v) {
        AddType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    /**
     * A null or out-of-range stored index gives null.
     */
    public AddType getVal(int row) {
        return (AddType.lookupIndex((Integer)baseGetVal(row)));
    }
    
    public int g$getNumberOfLabels() {
        return AddType.getAll().length;
    }
    
    /**
     * Choices are listed by label, such as "source", while the field class lists descriptions.
     */
    public String g$getLabel(int i) {
        return AddType.getAll()[i].getLabel();
    }
    
    public static AddTypeColumn create(String alias_) {
        AddTypeColumn c = new AddTypeColumn();
        c.setAlias(alias_);
        return c;
    }
}
