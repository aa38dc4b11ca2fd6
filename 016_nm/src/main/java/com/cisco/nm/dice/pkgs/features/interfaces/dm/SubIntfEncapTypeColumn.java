/*
 * Typed wrapper over an enumerated-value column for SubIntfEncapType: the stored Integer of each
 * row is decoded through SubIntfEncapType.lookupIndex, and writes go through the base column's g$
 * methods.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class SubIntfEncapTypeColumn extends EnumColumnBD {
    public SubIntfEncapType appVal(SubIntfEncapType v) {
        g$appBaseVal_FromImpl(v); return v;
    }
    public SubIntfEncapType addVal(int row, SubIntfEncapType v) {
        g$addBaseVal_FromImpl(row, v); return v;
    }
    public SubIntfEncapType removeVal(int row) {
        // The old value is read before the row is removed, since afterwards that index no longer
        // refers to it.
        SubIntfEncapType ov = getVal(row); baseRemoveVal(row); return ov;
    }
    public SubIntfEncapType setVal(int row, SubIntfEncapType v) {
        // Captures the previous value before overwriting so it can be returned.
        SubIntfEncapType ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov;
    }
    public SubIntfEncapType getVal(int row) {
        return SubIntfEncapType.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {return SubIntfEncapType.getAll().length;}
    /**
     * Labels are built from getLabel, one for each constant returned by getAll.
     */
    public String g$getLabel(int i) {return SubIntfEncapType.getAll()[i].getLabel();}
    public static SubIntfEncapTypeColumn create(String alias) {
        SubIntfEncapTypeColumn c = new SubIntfEncapTypeColumn(); c.setAlias(alias); return c;
    }
}
