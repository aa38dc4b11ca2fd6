/*
 * Stores SvcState values per row as Integer indexes into SvcState.getAll: 0 reads back as suspend,
 * 1 as active, and a null or any other index as null. Replacing or removing a row returns the
 * element it held before, and the label hooks hand the base column ASN.1 labels, for example
 * "active".
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
    Column that stores instances of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcState SvcState}.
*/
public class SvcStateColumn extends EnumColumnBD {
    public SvcStateColumn() {
    }
    public SvcState appVal(SvcState v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    public SvcState addVal(int row, SvcState v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    public SvcState removeVal(int row) {
        SvcState ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public SvcState setVal(int row, SvcState v) {
        SvcState ov = getVal(row);
        // The old element is read first so it can be returned after the base value is overwritten.
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    public SvcState getVal(int row) {
        return SvcState.lookupIndex( (Integer)(baseGetVal(row)) );
    }
    public int g$getNumberOfLabels() {
        return SvcState.getAll().length;
    }
    public String g$getLabel(int i) {
        return SvcState.getAll()[i].getLabel();
    }
    /**
        Creates a named column for storing enumeration values.
    */
    public static SvcStateColumn create(String alias) {
        SvcStateColumn c = new SvcStateColumn();
        c.setAlias(alias);
        return c;
    }
}
