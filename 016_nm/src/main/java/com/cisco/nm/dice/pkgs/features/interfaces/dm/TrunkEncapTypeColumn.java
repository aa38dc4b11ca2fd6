/*
 * Typed wrapper over an enumerated-value column for TrunkEncapType, decoding each row's stored
 * Integer with lookupIndex and writing through the base column's g$ methods.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TrunkEncapTypeColumn extends EnumColumnBD {
    public TrunkEncapType appVal(TrunkEncapType v) {
        g$appBaseVal_FromImpl(v); return v;
    }
    public TrunkEncapType addVal(int row, TrunkEncapType v) {
        g$addBaseVal_FromImpl(row, v); return v;
    }
    public TrunkEncapType removeVal(int row) {
        // Reads the old value first, because removing the row shifts what that index refers to.
        TrunkEncapType ov = getVal(row); baseRemoveVal(row); return ov;
    }
    public TrunkEncapType setVal(int row, TrunkEncapType v) {
        // The previous value is captured before the overwrite and returned.
        TrunkEncapType ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov;
    }
    public TrunkEncapType getVal(int row) {
        return TrunkEncapType.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {return TrunkEncapType.getAll().length;}
    /**
     * Column labels come from getLabel; TrunkEncapTypeField uses getDescr instead.
     */
    public String g$getLabel(int i) {return TrunkEncapType.getAll()[i].getLabel();}
    public static TrunkEncapTypeColumn create(String alias) {
        TrunkEncapTypeColumn c = new TrunkEncapTypeColumn(); c.setAlias(alias); return c;
    }
}
