/*
 * Bridges a generic enum table column to PolicyModelEvent values: cells hold an Integer index that
 * getVal maps back with PolicyModelEvent.lookupIndex, and the mutators hand event objects to the
 * base class.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PolicyModelEventColumn extends EnumColumnBD {
    public PolicyModelEvent appVal(PolicyModelEvent v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public PolicyModelEvent addVal(int row, PolicyModelEvent v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    public PolicyModelEvent removeVal(int row) {
        PolicyModelEvent ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    /**
     * Returns the replaced value, read before the base setter overwrites it.
     */
    public PolicyModelEvent setVal(int row, PolicyModelEvent v) {
        PolicyModelEvent ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    public PolicyModelEvent getVal(int row) {
        return PolicyModelEvent.lookupIndex((Integer)baseGetVal(row));
    }
    
    public int g$getNumberOfLabels() {
        return PolicyModelEvent.getAll().length;
    }
    
    /**
     * Labels come from getLabel, so the column shows names such as ASSOCIATION_CHANGE.
     */
    public String g$getLabel(int i) {
        return PolicyModelEvent.getAll()[i].getLabel();
    }
    
    public static PolicyModelEventColumn create(String alias) {
        PolicyModelEventColumn c = new PolicyModelEventColumn();
        c.setAlias(alias);
        return c;
    }
}
