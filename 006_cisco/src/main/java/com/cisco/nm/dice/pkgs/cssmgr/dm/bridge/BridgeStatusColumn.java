/*
 * Table column of BridgeStatus values built on EnumColumnBD. The typed accessors wrap the base
 * methods, and stored values are read back as indexes into BridgeStatus.getAll() through
 * lookupIndex. Labels offered are the short labels, such as "Fwd".
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.uid.base.EnumColumnBD;

public
class BridgeStatusColumn
    extends EnumColumnBD
{
    // Constructors

    public BridgeStatusColumn()
    {}

    // Typed methods

    

    public BridgeStatus appVal(BridgeStatus v) {
        g$appBaseVal_FromImpl(v); return v;
    }


    public BridgeStatus addVal(int row, BridgeStatus v) {
        g$addBaseVal_FromImpl(row, v); return v;
    }


    public BridgeStatus removeVal(int row) {
        // Reads the old value before removal so it can be returned.
        BridgeStatus ov = getVal(row); baseRemoveVal(row); return ov;
    }



    public BridgeStatus setVal(int row, BridgeStatus v) {
        BridgeStatus ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov;
    }

    public BridgeStatus getVal(int row) {
        // A null or out-of-range stored index gives null.
        return BridgeStatus.lookupIndex((Integer) baseGetVal(row));
    }

    // Implementation of typed methods

    public int g$getNumberOfLabels() {
        return com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeStatus.getAll().length;
    }

    public String g$getLabel(int i) {
        return com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeStatus.getAll()[i].getLabel();
    }

    public static BridgeStatusColumn create(String alias) {
        BridgeStatusColumn c = new BridgeStatusColumn(); c.setAlias(alias); return c;
    }
}
