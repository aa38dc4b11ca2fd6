/*
 * Stores one PolicyModelEvent in an enum field that keeps only an index; getVal converts it back
 * with lookupIndex, giving null when the index is absent or out of range, and label i is the
 * description of getAll()[i].
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PolicyModelEventField extends EnumFieldBD {
    public final PolicyModelEvent setVal(PolicyModelEvent v) {
        PolicyModelEvent ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    public final PolicyModelEvent getVal() {
        return PolicyModelEvent.lookupIndex(g$getIndex());
    }
    
    public final String getStringVal() {
        PolicyModelEvent v = getVal();
        return v == null ? null : v.toString();
    }
    
    public final int g$getNumberOfLabels() {
        return PolicyModelEvent.getAll().length;
    }
    
    public final String g$getLabel(int i) {
        return PolicyModelEvent.getAll()[i].getDescr();
    }
    
    public static PolicyModelEventField create(String alias, PolicyModelEvent value) {
        PolicyModelEventField f = new PolicyModelEventField();
        f.setAlias(alias);
        // The old value that setVal returns is dropped.
        f.setVal(value);
        return f;
    }
}
