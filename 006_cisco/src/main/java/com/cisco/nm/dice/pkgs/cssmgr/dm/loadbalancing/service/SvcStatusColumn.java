/*
 * Stores SvcStatus values per row as Integer indexes into SvcStatus.getAll, so 2 reads back as
 * dying while a null or an index beyond 3 reads back as null. Replace and remove return the
 * element held before the change. The label hooks expose ASN.1 labels such as "alive" to the base
 * column.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
    Column that stores instances of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcStatus SvcStatus}.
*/
public class SvcStatusColumn extends EnumColumnBD {
    public SvcStatusColumn() {
    }
    public SvcStatus appVal(SvcStatus v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    public SvcStatus addVal(int row, SvcStatus v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    public SvcStatus removeVal(int row) {
        // Read before removal so the removed element can still be returned.
        SvcStatus ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public SvcStatus setVal(int row, SvcStatus v) {
        SvcStatus ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    public SvcStatus getVal(int row) {
        return SvcStatus.lookupIndex( (Integer)(baseGetVal(row)) );
    }
    public int g$getNumberOfLabels() {
        return SvcStatus.getAll().length;
    }
    public String g$getLabel(int i) {
        return SvcStatus.getAll()[i].getLabel();
    }
    /**
        Creates a named column for storing enumeration values.
    */
    public static SvcStatusColumn create(String alias) {
        SvcStatusColumn c = new SvcStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
