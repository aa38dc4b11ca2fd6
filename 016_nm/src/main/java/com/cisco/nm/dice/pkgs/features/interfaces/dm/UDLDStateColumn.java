/*
 * Typed wrapper over an enumerated-value column for UDLDState, decoding each row's stored Integer
 * with lookupIndex and writing through the base column's g$ methods.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class UDLDStateColumn extends EnumColumnBD {
    public UDLDState appVal(UDLDState v) {
        g$appBaseVal_FromImpl(v); return v;
    }
    public UDLDState addVal(int row, UDLDState v) {
        g$addBaseVal_FromImpl(row, v); return v;
    }
    public UDLDState removeVal(int row) {
        // The old value is read before removal, since that index no longer refers to it
        // afterwards.
        UDLDState ov = getVal(row); baseRemoveVal(row); return ov;
    }
    public UDLDState setVal(int row, UDLDState v) {
        // Captures the previous value before overwriting so it can be returned.
        UDLDState ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov;
    }
    public UDLDState getVal(int row) {
        return UDLDState.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {return UDLDState.getAll().length;}
    /**
     * Labels are built from getLabel, one for each constant returned by getAll.
     */
    public String g$getLabel(int i) {return UDLDState.getAll()[i].getLabel();}
    public static UDLDStateColumn create(String alias) {
        UDLDStateColumn c = new UDLDStateColumn(); c.setAlias(alias); return c;
    }
}
