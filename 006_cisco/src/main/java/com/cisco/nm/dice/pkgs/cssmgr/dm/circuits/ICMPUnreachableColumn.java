package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * column class for the data type 'ICMPUnreachable'.
 */
public  class ICMPUnreachableColumn extends EnumColumnBD {
    
    /** Implements the interface of a ScalarColumn  */
    public ICMPUnreachable appVal(ICMPUnreachable v) {
    // Returns the argument, since appending replaces nothing.
    this.g$appBaseVal_FromImpl(v);
    return v;
    }
    

    /** Implements the interface of a ScalarColumn */
    public ICMPUnreachable addVal(int row, ICMPUnreachable v) {
    this.g$addBaseVal_FromImpl(row, v);
    return v;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public ICMPUnreachable removeVal(int row) {
    // Captured before removal so it can be returned.
    ICMPUnreachable ov = getVal(row);
    baseRemoveVal(row);
    return ov;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public ICMPUnreachable setVal(int row, ICMPUnreachable v) {
    // The element being replaced is returned, not v.
    ICMPUnreachable ov = getVal(row);
    this.g$setBaseVal_FromImpl(row, v);
    return ov;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public ICMPUnreachable getVal(int row) {
    // The stored Integer is a position in getAll(), not the enumeration value. Unset or out of
    // range gives null.
    Integer v = (Integer) baseGetVal(row);
    return ICMPUnreachable.lookupIndex(v);
    }
    

    /** Implements the interface of a ScalarColumn  */
    public int g$getNumberOfLabels() {
    return ICMPUnreachable.getAll().length;
    }

    
    /** Implements the interface of a ScalarColumn  */
    public String g$getLabel(int i) {
    // Labels such as "enabled" here; the field class shows descriptions instead.
    return ICMPUnreachable.getAll()[i].getLabel();
    }

    
    public static ICMPUnreachableColumn create(String alias) {
    ICMPUnreachableColumn c = new ICMPUnreachableColumn();
    c.setAlias(alias);
    return c;
    }
}
