/*
 * Typed wrapper around an enumeration column that holds one ComponentType per row. Reads treat the
 * stored value as a position in ComponentType.getAll(), and the label count and texts come from
 * the same array, so entries added by extendWith appear here as well.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ComponentTypeColumn extends EnumColumnBD {
    
    public ComponentType appVal(ComponentType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public ComponentType addVal(int nthRow, ComponentType v) {
        g$addBaseVal_FromImpl(nthRow, v);
        return v;
    }
    
    public ComponentType removeVal(int nthRow) {
        // The old entry is read before removal so it can be returned.
        ComponentType ov = this.getVal(nthRow);
        baseRemoveVal(nthRow);
        return ov;
    }
    
    public ComponentType setVal(int nthRow, ComponentType v) {
        ComponentType ov = this.getVal(nthRow);
        g$setBaseVal_FromImpl(nthRow, v);
        return ov;
    }
    
    public ComponentType getVal(int nthRow) {
        return ComponentType.lookupIndex((Integer) baseGetVal(nthRow));
    }
    
    public int g$getNumberOfLabels() {
        return ComponentType.getAll().length;
    }
    /**
     * Offers the label, not the description; an i outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public String g$getLabel(int i){
        return ComponentType.getAll()[i].getLabel();
    }
    
    public static ComponentTypeColumn create(String alias) {
        ComponentTypeColumn c = new ComponentTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
