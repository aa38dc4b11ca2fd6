/*
 * Holds a VlanType choice as an enumeration field. The base class keeps an index, and getVal turns
 * that index back into a value through VlanType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class VlanTypeField extends EnumFieldBD {
    /** Setter method for val. */
    public final VlanType setVal(VlanType v) {
        // Returns the value held before the change, read before the base setter runs.
        VlanType ov = getVal(); g$setBaseVal_FromImpl(v); return ov;
    }
    /** Getter method for val. */
    public final VlanType getVal() {
        return VlanType.lookupIndex(g$getIndex());
    }
    public final java.lang.String getStringVal() {
        VlanType v = getVal();
        return (v == null ? null : v.toString());
    }
    public final int g$getNumberOfLabels() {
        return VlanType.getAll().length;
    }
    /**
     * Returns the description text (such as "Layer 2"), not the short label. The index must lie
     * within VlanType.getAll(), otherwise the array access throws.
     */
    public final java.lang.String g$getLabel(final int i) {
        return VlanType.getAll()[i].getDescr();
    }
    public static VlanTypeField create(final java.lang.String alias, final VlanType value) {
        VlanTypeField f = new VlanTypeField(); f.setAlias(alias); f.setVal(value); return f;
    }

}
