/*
 * Typed wrapper over an enumerated-value column that turns PortStatusType values into stored row
 * values and back: reads decode the stored Integer through PortStatusType.lookupIndex, and writes
 * go through the base column's g$ methods.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PortStatusTypeColumn extends EnumColumnBD {
    public PortStatusType appVal(PortStatusType v) {
        g$appBaseVal_FromImpl(v); return v;
    }
    public PortStatusType addVal(int row, PortStatusType v) {
        g$addBaseVal_FromImpl(row, v); return v;
    }
    public PortStatusType removeVal(int row) {
        // Reads the old value before removing the row, because once the row is gone that index no
        // longer refers to it.
        PortStatusType ov = getVal(row); baseRemoveVal(row); return ov;
    }
    public PortStatusType setVal(int row, PortStatusType v) {
        // The previous value is captured before the overwrite so it can be returned.
        PortStatusType ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov;
    }
    public PortStatusType getVal(int row) {
        return PortStatusType.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {return PortStatusType.getAll().length;}
    /**
     * Column labels come from getLabel, while PortStatusTypeField builds its labels from getDescr.
     */
    public String g$getLabel(int i) {return PortStatusType.getAll()[i].getLabel();}
    public static PortStatusTypeColumn create(String alias) {
        PortStatusTypeColumn c = new PortStatusTypeColumn(); c.setAlias(alias); return c;
    }
}
