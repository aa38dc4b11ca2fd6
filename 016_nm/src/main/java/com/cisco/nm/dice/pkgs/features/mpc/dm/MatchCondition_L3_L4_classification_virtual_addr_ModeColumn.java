/*
 * A typed column of Mode values built on EnumColumnBD. Each write method passes the Mode to an
 * inherited base routine. Reads take the stored row value, cast it to Integer and turn it back
 * into a Mode through Mode.lookupIndex, so the stored value is treated as a position in
 * Mode.getAll().
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchCondition_L3_L4_classification_virtual_addr_ModeColumn extends EnumColumnBD {

    public MatchCondition_L3_L4_classification_virtual_addr_ModeColumn() {
        super();
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Mode appVal(
            MatchCondition_L3_L4_classification_virtual_addr_Mode v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Mode addVal(
            int row, MatchCondition_L3_L4_classification_virtual_addr_Mode v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * The old value is read before baseRemoveVal so that it can still be returned once the row is
     * gone.
     */
    public MatchCondition_L3_L4_classification_virtual_addr_Mode removeVal(int row) {
        MatchCondition_L3_L4_classification_virtual_addr_Mode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Mode setVal(int row,
            MatchCondition_L3_L4_classification_virtual_addr_Mode v) {
        // The same order applies here: the previous value is captured first, so the caller gets
        // back what was replaced and not v.
        MatchCondition_L3_L4_classification_virtual_addr_Mode ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_Mode getVal(int row) {
        return MatchCondition_L3_L4_classification_virtual_addr_Mode.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return MatchCondition_L3_L4_classification_virtual_addr_Mode.getAll().length;
    }

    /**
     * This uses getLabel, while the Field class uses getDescr. i must be from 0 to getAll().length
     * - 1 or the array access throws.
     */
    public String g$getLabel(int i)  {
        return MatchCondition_L3_L4_classification_virtual_addr_Mode.getAll()[i].getLabel();
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_ModeColumn create(String alias) {
        MatchCondition_L3_L4_classification_virtual_addr_ModeColumn c = new MatchCondition_L3_L4_classification_virtual_addr_ModeColumn();
        c.setAlias(alias);
        return c;
    }

}
