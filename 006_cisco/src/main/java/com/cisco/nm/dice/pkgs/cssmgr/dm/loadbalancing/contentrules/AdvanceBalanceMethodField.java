/*
 * Single-value field on top of EnumFieldBD that stores an AdvanceBalanceMethod through the base
 * and reads it back by index. Its labels are the members' descriptions, e.g. "wap-msisdn", unlike
 * the column's labels.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class AdvanceBalanceMethodField
    extends EnumFieldBD {

    public final AdvanceBalanceMethod setVal(AdvanceBalanceMethod v) {
        AdvanceBalanceMethod ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final AdvanceBalanceMethod getVal() {
        return AdvanceBalanceMethod.lookupIndex(g$getIndex());
    }

    /**
     * Returns null when no member matches the stored index.
     */
    public final String getStringVal() {
        AdvanceBalanceMethod v = getVal();
        return  v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return AdvanceBalanceMethod.getAll().length;
    }

    public final String g$getLabel(int i) {
        return  AdvanceBalanceMethod.getAll()[i].getDescr();
    }

    /**
     * Sets the alias before the value.
     */
    public static AdvanceBalanceMethodField create(String alias,
                                          AdvanceBalanceMethod value) {
        AdvanceBalanceMethodField f = new AdvanceBalanceMethodField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
