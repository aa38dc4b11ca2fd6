/*
 * Adapts the generic enumeration column to ProtocolType, where each row holds an Integer index
 * that getVal turns back into a type through ProtocolType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ProtocolTypeColumn extends EnumColumnBD {
    public ProtocolType appVal(ProtocolType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public ProtocolType addVal(int row, ProtocolType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * The old value is read before the row is removed, since the row no longer holds it
     * afterwards; setVal does the same before overwriting.
     */
    public ProtocolType removeVal(int row) {
        ProtocolType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public ProtocolType setVal(int row, ProtocolType v) {
        ProtocolType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public ProtocolType getVal(int row) {
        // A null or out-of-range stored index yields null.
        return ProtocolType.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return ProtocolType.getAll().length;
    }

    /**
     * Column choices are shown by label, e.g. "eigrp".
     */
    public String g$getLabel(int i) {
        return ProtocolType.getAll()[i].getLabel();
    }

    public static ProtocolTypeColumn create(String alias) {
        ProtocolTypeColumn c = new ProtocolTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
