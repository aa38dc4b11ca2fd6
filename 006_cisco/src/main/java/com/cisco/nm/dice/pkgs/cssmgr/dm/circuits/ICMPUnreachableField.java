package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * field class for the data type 'ICMPUnreachable'.
 */
public class ICMPUnreachableField extends EnumFieldBD {
    
    /** basic features */
    public final ICMPUnreachable setVal(ICMPUnreachable v) {
    // Read before the write so the previous value can be returned.
    ICMPUnreachable ov = getVal();
    this.g$setBaseVal_FromImpl(v);
    return ov;
    }
    
    /** basic features */
    public final ICMPUnreachable getVal() {
    // Null when the stored index is unset or out of range.
    return ICMPUnreachable.lookupIndex(this.g$getIndex());
    }
    
    /** Returns the value as a string, or null if unset. */
    public final String getStringVal() {
    ICMPUnreachable v = getVal();
    return v == null ? null : v.toString();
    }
    
    
    /** base class callback */
    public final int g$getNumberOfLabels() {
    return ICMPUnreachable.getAll().length;
    }

    
    /** base class callback */
    public final String g$getLabel(int i) {
    // Shows the description ("Enabled"), while the column class shows the label.
    return ICMPUnreachable.getAll()[i].getDescr();
    }

    
    public static ICMPUnreachableField create(String alias, 
                                                                ICMPUnreachable value) {
    ICMPUnreachableField f = new ICMPUnreachableField();
    f.setAlias(alias);
    // The previous value returned by setVal is dropped.
    f.setVal(value);
    return f;
    }
}
