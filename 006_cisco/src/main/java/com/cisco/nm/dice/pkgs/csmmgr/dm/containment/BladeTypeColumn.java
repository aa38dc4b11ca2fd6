/*
 * Typed wrapper around an enumeration column that holds one BladeType per row. Reads treat the
 * stored value as a position in BladeType.getAll(), and the label count and label text come from
 * that same array, so entries added by extendWith show up here too.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.uid.base.EnumColumnBD;

public class BladeTypeColumn extends EnumColumnBD {
    
    public BladeType appVal(BladeType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public BladeType addVal(int nthRow, BladeType v) {
        g$addBaseVal_FromImpl(nthRow, v);
        return v;
    }
    
    public BladeType removeVal(int nthRow) {
        // The old entry is read before removal so it can be returned.
        BladeType ov = this.getVal(nthRow);
        baseRemoveVal(nthRow);
        return ov;
    }
    
    public BladeType setVal(int nthRow, BladeType v) {
        BladeType ov = this.getVal(nthRow);
        g$setBaseVal_FromImpl(nthRow, v);
        return ov;
    }
    
    public BladeType getVal(int nthRow) {
        return BladeType.lookupIndex((Integer) baseGetVal(nthRow));
    }
    
    public int g$getNumberOfLabels() {
        return BladeType.getAll().length;
    }
    /**
     * Offers the label, e.g. WS_SVC_FWM_1, not the description; an i outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public String g$getLabel(int i){
        return BladeType.getAll()[i].getLabel();
    }
    
    public static BladeTypeColumn create(String alias) {
        BladeTypeColumn c = new BladeTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
