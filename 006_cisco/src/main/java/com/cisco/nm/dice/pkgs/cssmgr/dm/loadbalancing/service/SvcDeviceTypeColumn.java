/*
 * Stores SvcDeviceType values row by row, keeping each row as an Integer index that getVal turns
 * back into an element through SvcDeviceType.lookupIndex. Replacing or removing a row returns the
 * element that row held before. The label hooks give the base column the enumeration's labels, in
 * getAll order.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
    Column that stores instances of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcDeviceType SvcDeviceType}.
*/
public class SvcDeviceTypeColumn extends EnumColumnBD {
    public SvcDeviceTypeColumn() {
    }
    public SvcDeviceType appVal(SvcDeviceType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    public SvcDeviceType addVal(int row, SvcDeviceType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    public SvcDeviceType removeVal(int row) {
        // Read before baseRemoveVal so the removed element can still be returned.
        SvcDeviceType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public SvcDeviceType setVal(int row, SvcDeviceType v) {
        SvcDeviceType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    public SvcDeviceType getVal(int row) {
        return SvcDeviceType.lookupIndex( (Integer)(baseGetVal(row)) );
    }
    public int g$getNumberOfLabels() {
        return SvcDeviceType.getAll().length;
    }
    public String g$getLabel(int i) {
        return SvcDeviceType.getAll()[i].getLabel();
    }
    /**
        Creates a named column for storing enumeration values.
    */
    public static SvcDeviceTypeColumn create(String alias) {
        SvcDeviceTypeColumn c = new SvcDeviceTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
