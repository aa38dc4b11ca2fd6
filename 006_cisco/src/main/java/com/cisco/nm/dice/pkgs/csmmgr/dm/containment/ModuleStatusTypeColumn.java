/*
 * Typed wrapper around an enumeration column that holds one ModuleStatusType per row. Reads treat
 * the stored value as a position in ModuleStatusType.getAll(), and the label count and texts come
 * from that same array, so states added by extendWith appear here too.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ModuleStatusTypeColumn extends EnumColumnBD {
    
    public ModuleStatusType appVal(ModuleStatusType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public ModuleStatusType addVal(int nthRow, ModuleStatusType v) {
        g$addBaseVal_FromImpl(nthRow, v);
        return v;
    }
    
    public ModuleStatusType removeVal(int nthRow) {
        // The old entry is read before removal so it can be returned; null when the stored value
        // maps to no position.
        ModuleStatusType ov = this.getVal(nthRow);
        baseRemoveVal(nthRow);
        return ov;
    }
    
    public ModuleStatusType setVal(int nthRow, ModuleStatusType v) {
        // The old entry is read before the overwrite so it can be returned.
        ModuleStatusType ov = this.getVal(nthRow);
        g$setBaseVal_FromImpl(nthRow, v);
        return ov;
    }
    
    public ModuleStatusType getVal(int nthRow) {
        return ModuleStatusType.lookupIndex((Integer) baseGetVal(nthRow));
    }
    
    public int g$getNumberOfLabels() {
        return ModuleStatusType.getAll().length;
    }
    /**
     * Offers the label, not the description; an i outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public String g$getLabel(int i){
        return ModuleStatusType.getAll()[i].getLabel();
    }
    
    public static ModuleStatusTypeColumn create(String alias) {
        ModuleStatusTypeColumn c = new ModuleStatusTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
