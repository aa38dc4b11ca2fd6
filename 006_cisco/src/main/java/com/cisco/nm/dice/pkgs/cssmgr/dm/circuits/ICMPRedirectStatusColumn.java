package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * column class for the data type 'ICMPRedirectStatus'.
 */
public  class ICMPRedirectStatusColumn extends EnumColumnBD {
    
    /** Implements the interface of a ScalarColumn  */
    public ICMPRedirectStatus appVal(ICMPRedirectStatus v) {
    // Returns the argument itself, because appending replaces no earlier value.
    this.g$appBaseVal_FromImpl(v);
    return v;
    }
    

    /** Implements the interface of a ScalarColumn */
    public ICMPRedirectStatus addVal(int row, ICMPRedirectStatus v) {
    this.g$addBaseVal_FromImpl(row, v);
    return v;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public ICMPRedirectStatus removeVal(int row) {
    // Read before removal so the removed element can be returned.
    ICMPRedirectStatus ov = getVal(row);
    baseRemoveVal(row);
    return ov;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public ICMPRedirectStatus setVal(int row, ICMPRedirectStatus v) {
    // The returned element is the one replaced, not v.
    ICMPRedirectStatus ov = getVal(row);
    this.g$setBaseVal_FromImpl(row, v);
    return ov;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public ICMPRedirectStatus getVal(int row) {
    // The stored Integer is a position in getAll(), not the enumeration value. An unset or
    // out-of-range entry gives null.
    Integer v = (Integer) baseGetVal(row);
    return ICMPRedirectStatus.lookupIndex(v);
    }
    

    /** Implements the interface of a ScalarColumn  */
    public int g$getNumberOfLabels() {
    return ICMPRedirectStatus.getAll().length;
    }

    
    /** Implements the interface of a ScalarColumn  */
    public String g$getLabel(int i) {
    // The column shows labels such as "enabled", while the field class shows descriptions.
    return ICMPRedirectStatus.getAll()[i].getLabel();
    }

    
    public static ICMPRedirectStatusColumn create(String alias) {
    ICMPRedirectStatusColumn c = new ICMPRedirectStatusColumn();
    c.setAlias(alias);
    return c;
    }
}
