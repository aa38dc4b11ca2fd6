/*
 * Single-value field for SourceGroupStatus that keeps the choice as an index and converts it back
 * through SourceGroupStatus.lookupIndex; setVal returns the old value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

public class SourceGroupStatusField extends com.cisco.nm.uid.base.EnumFieldBD {

    public SourceGroupStatusField() {
    }

    public final SourceGroupStatus setVal(SourceGroupStatus v) {
        SourceGroupStatus ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final SourceGroupStatus getVal() {
        return SourceGroupStatus.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        SourceGroupStatus v = getVal();
        // An unset or unknown index gives null here rather than a string.
        return (v == null ? null : v.toString());
    }

    public final int g$getNumberOfLabels() {
        return SourceGroupStatus.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Unlike the column, which shows labels, the field shows descriptions, e.g. Active for
        // active.
        return SourceGroupStatus.getAll()[i].getDescr(); /* uses the description as the display label */
    }

    public static SourceGroupStatusField create(String alias, SourceGroupStatus value) {
        SourceGroupStatusField f = new SourceGroupStatusField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
