/*
 * Typed wrapper over an enumerated-value column for TrunkMode: each row's stored Integer is
 * decoded through TrunkMode.lookupIndex, and writes go through the base column's g$ methods.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TrunkModeColumn extends EnumColumnBD {
    public TrunkMode appVal(TrunkMode v) {
        g$appBaseVal_FromImpl(v); return v;
    }
    public TrunkMode addVal(int row, TrunkMode v) {
        g$addBaseVal_FromImpl(row, v); return v;
    }
    public TrunkMode removeVal(int row) {
        // The old value is read before removal, since the row no longer exists afterwards.
        TrunkMode ov = getVal(row); baseRemoveVal(row); return ov;
    }
    public TrunkMode setVal(int row, TrunkMode v) {
        // Captures the previous value before overwriting so it can be returned.
        TrunkMode ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov;
    }
    public TrunkMode getVal(int row) {
        return TrunkMode.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {return TrunkMode.getAll().length;}
    /**
     * Labels come from getLabel, one for each constant from getAll.
     */
    public String g$getLabel(int i) {return TrunkMode.getAll()[i].getLabel();}
    public static TrunkModeColumn create(String alias) {
        TrunkModeColumn c = new TrunkModeColumn(); c.setAlias(alias); return c;
    }
}
