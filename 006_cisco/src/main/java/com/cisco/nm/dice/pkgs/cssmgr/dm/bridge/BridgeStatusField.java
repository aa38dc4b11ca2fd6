/*
 * Single-value field for BridgeStatus built on EnumFieldBD, reading its value by index through
 * lookupIndex. Unlike the column, it offers the long descriptions, such as "Forwarding", as
 * labels.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class BridgeStatusField
    extends EnumFieldBD
{
    // Constructors

    public BridgeStatusField()
    {}

    // Typed methods

    

    public final BridgeStatus setVal(BridgeStatus v) {
        BridgeStatus ov = getVal(); g$setBaseVal_FromImpl(v); return ov;
    }

    public final BridgeStatus getVal() {
        return BridgeStatus.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        // Returns null when no value is set.
        BridgeStatus v = getVal(); return (v == null) ? null : v.toString();
    }

    // Implementation of typed methods

    public final int g$getNumberOfLabels() {
        return com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeStatus.getAll().length;
    }

    public final String g$getLabel(int i) {
        return com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeStatus.getAll()[i].getDescr();
    }

    /**
     * The alias is set before the value.
     */
    public static BridgeStatusField create(String alias, BridgeStatus value) {
        BridgeStatusField f = new BridgeStatusField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
