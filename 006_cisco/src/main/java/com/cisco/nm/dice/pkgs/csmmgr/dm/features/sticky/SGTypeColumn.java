/*
 * Adapts a generic enumeration table column to SGType. Cells hold Integer positions, which getVal
 * turns back into constants through SGType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.uid.base.EnumColumnBD;

public class SGTypeColumn
extends EnumColumnBD
{
    public SGType appVal(SGType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public SGType addVal(int row, SGType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public SGType removeVal(int row) {
        // Captured before baseRemoveVal so that the removed constant can be returned.
        SGType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public SGType setVal(int row, SGType v) {
        SGType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public SGType getVal(int row) {
        // A non-Integer cell fails the cast; a null or out-of-range position gives null.
        return SGType.lookupIndex((java.lang.Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType.getAll().length;
    }

    public String g$getLabel(int i) {
        // Uses the short label, e.g. "ssl", while SGTypeField shows the description. An i outside
        // getAll() throws.
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType.getAll()[i].getLabel();
    }

    public static SGTypeColumn create(String alias)
    {
        SGTypeColumn c = new SGTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
