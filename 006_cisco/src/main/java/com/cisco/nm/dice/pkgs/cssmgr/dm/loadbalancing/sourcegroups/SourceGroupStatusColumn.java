/*
 * Table column of SourceGroupStatus values that stores cells through the base class and turns
 * stored positions back into constants with SourceGroupStatus.lookupIndex; setVal and removeVal
 * return the previous value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

public class SourceGroupStatusColumn extends com.cisco.nm.uid.base.EnumColumnBD {

    public SourceGroupStatusColumn() {
    }

    public SourceGroupStatus appVal(SourceGroupStatus v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public SourceGroupStatus addVal(int row, SourceGroupStatus v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public SourceGroupStatus removeVal(int row) {
        SourceGroupStatus ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public SourceGroupStatus setVal(int row, SourceGroupStatus v) {
        SourceGroupStatus ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public SourceGroupStatus getVal(int row) {
        // The base cell holds an Integer position in getAll(), so a null or out-of-range cell
        // reads as null.
        return SourceGroupStatus.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return SourceGroupStatus.getAll().length;
    }

    public String g$getLabel(int i) {
        // Labels follow getAll() order, so i runs from 0 to g$getNumberOfLabels() minus one.
        return SourceGroupStatus.getAll()[i].getLabel(); /* gets the label without a ' around it */
    }

    public static SourceGroupStatusColumn create(String alias) {
        SourceGroupStatusColumn c = new SourceGroupStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
