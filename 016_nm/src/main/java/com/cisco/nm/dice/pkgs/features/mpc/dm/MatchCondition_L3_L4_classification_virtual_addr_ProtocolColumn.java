/*
 * A typed column of Protocol values built on EnumColumnBD. Writes pass the Protocol to inherited
 * base routines. Reads cast the stored row value to Integer and map it through
 * Protocol.lookupIndex, so a stored 1 reads back as udp, and a null or out-of-range stored value
 * reads back as null.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchCondition_L3_L4_classification_virtual_addr_ProtocolColumn extends EnumColumnBD {

    public MatchCondition_L3_L4_classification_virtual_addr_ProtocolColumn() {
        super();
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Protocol appVal(
            MatchCondition_L3_L4_classification_virtual_addr_Protocol v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Protocol addVal(
            int row, MatchCondition_L3_L4_classification_virtual_addr_Protocol v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * The old value is read before baseRemoveVal so that it can still be returned after the row is
     * removed.
     */
    public MatchCondition_L3_L4_classification_virtual_addr_Protocol removeVal(int row) {
        MatchCondition_L3_L4_classification_virtual_addr_Protocol ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Protocol setVal(int row,
            MatchCondition_L3_L4_classification_virtual_addr_Protocol v) {
        // The previous value is captured before the base setter, so the caller gets back the value
        // that was replaced.
        MatchCondition_L3_L4_classification_virtual_addr_Protocol ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Protocol getVal(int row) {
        return MatchCondition_L3_L4_classification_virtual_addr_Protocol.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return MatchCondition_L3_L4_classification_virtual_addr_Protocol.getAll().length;
    }

    /**
     * This uses getLabel, so tcp is shown as tcp. i must be below getAll().length or the array
     * access throws.
     */
    public String g$getLabel(int i)  {
        return MatchCondition_L3_L4_classification_virtual_addr_Protocol.getAll()[i].getLabel();
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_ProtocolColumn create(String alias) {
        MatchCondition_L3_L4_classification_virtual_addr_ProtocolColumn c = new MatchCondition_L3_L4_classification_virtual_addr_ProtocolColumn();
        c.setAlias(alias);
        return c;
    }

}
