/*
 * Stores SvcProtocol values per row as Integer indexes into SvcProtocol.getAll, so a stored 1
 * reads back as tcp, while a null or any index outside 0 to 2 reads back as null. Replacing and
 * removing rows return the element held before. The label hooks give the base column ASN.1 labels
 * such as "tcp", not descriptions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
    Column that stores instances of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcProtocol SvcProtocol}.
*/
public class SvcProtocolColumn extends EnumColumnBD {
    public SvcProtocolColumn() {
    }
    public SvcProtocol appVal(SvcProtocol v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    public SvcProtocol addVal(int row, SvcProtocol v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    public SvcProtocol removeVal(int row) {
        // Taken before the row is removed, because afterwards the row no longer holds it.
        SvcProtocol ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public SvcProtocol setVal(int row, SvcProtocol v) {
        SvcProtocol ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    public SvcProtocol getVal(int row) {
        return SvcProtocol.lookupIndex( (Integer)(baseGetVal(row)) );
    }
    public int g$getNumberOfLabels() {
        return SvcProtocol.getAll().length;
    }
    public String g$getLabel(int i) {
        return SvcProtocol.getAll()[i].getLabel();
    }
    /**
        Creates a named column for storing enumeration values.
    */
    public static SvcProtocolColumn create(String alias) {
        SvcProtocolColumn c = new SvcProtocolColumn();
        c.setAlias(alias);
        return c;
    }
}
