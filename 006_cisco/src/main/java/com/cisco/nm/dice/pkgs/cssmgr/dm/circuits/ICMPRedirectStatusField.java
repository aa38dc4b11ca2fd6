package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * field class for the data type 'ICMPRedirectStatus'.
 */
public class ICMPRedirectStatusField extends EnumFieldBD {
    
    /** basic features */
    public final ICMPRedirectStatus setVal(ICMPRedirectStatus v) {
    // The old value is captured before the write so it can be returned.
    ICMPRedirectStatus ov = getVal();
    this.g$setBaseVal_FromImpl(v);
    return ov;
    }
    
    /** basic features */
    public final ICMPRedirectStatus getVal() {
    // Returns null when the stored index is unset or outside getAll().
    return ICMPRedirectStatus.lookupIndex(this.g$getIndex());
    }
    
    /** Returns the value as a string, or null if unset. */
    public final String getStringVal() {
    ICMPRedirectStatus v = getVal();
    return v == null ? null : v.toString();
    }
    
    
    /** base class callback */
    public final int g$getNumberOfLabels() {
    return ICMPRedirectStatus.getAll().length;
    }

    
    /** base class callback */
    public final String g$getLabel(int i) {
    // Uses the description ("Enabled"), whereas the column class uses the label.
    return ICMPRedirectStatus.getAll()[i].getDescr();
    }

    
    public static ICMPRedirectStatusField create(String alias, 
                                                                ICMPRedirectStatus value) {
    ICMPRedirectStatusField f = new ICMPRedirectStatusField();
    f.setAlias(alias);
    // The previous value returned by setVal is discarded.
    f.setVal(value);
    return f;
    }
}
