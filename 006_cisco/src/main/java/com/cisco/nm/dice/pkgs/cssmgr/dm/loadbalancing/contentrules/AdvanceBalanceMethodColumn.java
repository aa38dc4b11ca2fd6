/*
 * Typed table column holding AdvanceBalanceMethod values per row on top of EnumColumnBD. Stored
 * values are read back as Integer indexes and turned into members through lookupIndex. The labels
 * the column offers are the members' labels, such as "wapMsisdn", rather than their descriptions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class AdvanceBalanceMethodColumn
    extends EnumColumnBD {

    public AdvanceBalanceMethod appVal(AdvanceBalanceMethod v) {
        super.g$appBaseVal_FromImpl(v);
        return v;
    }

    public AdvanceBalanceMethod addVal(int row, AdvanceBalanceMethod v) {
        super.g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Reads the old value before removing the row so it can be returned; setVal does the same.
     */
    public AdvanceBalanceMethod removeVal(int row) {
        AdvanceBalanceMethod ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public AdvanceBalanceMethod setVal(int row, AdvanceBalanceMethod v) {
        AdvanceBalanceMethod ov = getVal(row);
        super.g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public AdvanceBalanceMethod getVal(int row) {
        return AdvanceBalanceMethod.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return AdvanceBalanceMethod.getAll().length;
    }

    public String g$getLabel(int i) {
        return AdvanceBalanceMethod.getAll()[i].getLabel();
    }

    public static AdvanceBalanceMethodColumn create(String alias) {
        AdvanceBalanceMethodColumn c = new AdvanceBalanceMethodColumn();
        c.setAlias(alias);
        return c;
    }

}
