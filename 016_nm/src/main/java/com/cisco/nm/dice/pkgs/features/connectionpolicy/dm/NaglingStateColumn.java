/*
 * Adapts a generic enum table column to NaglingState: rows store an Integer index that getVal
 * turns back into a state through NaglingState.lookupIndex, and the mutators pass state objects to
 * the base class.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class NaglingStateColumn extends EnumColumnBD {
    public NaglingState appVal(NaglingState v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public NaglingState addVal(int row, NaglingState v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    /**
     * Reads the old value before the row is removed, so it can still be returned.
     */
    public NaglingState removeVal(int row) {
        NaglingState ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    public NaglingState setVal(int row, NaglingState v) {
        NaglingState ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    public NaglingState getVal(int row) {
        return NaglingState.lookupIndex((Integer)baseGetVal(row));
    }
    
    public int g$getNumberOfLabels() {
        return NaglingState.getAll().length;
    }
    
    /**
     * Column labels use the short label, whereas NaglingStateField shows the description.
     */
    public String g$getLabel(int i) {
        return NaglingState.getAll()[i].getLabel();
    }
    
    public static NaglingStateColumn create(String alias) {
        NaglingStateColumn c = new NaglingStateColumn();
        c.setAlias(alias);
        return c;
    }
}
