/*
 * Table column of AddressFamily cells. Each cell holds an Integer that getVal turns back into a
 * constant through AddressFamily.lookupIndex, so a cell stores a position in
 * AddressFamily.getAll(). The label count and label texts come from that same array.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.uid.base.EnumColumnBD;

// Basic Table Column Domain Class
// Class: com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamilyColumn
// Base : com.cisco.nm.uid.base.EnumColumnBD


public class AddressFamilyColumn extends EnumColumnBD {

    public AddressFamily appVal(AddressFamily v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public AddressFamily addVal(int row, AddressFamily v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public AddressFamily removeVal(int row) {
        // The old value is read before removal so it can be returned.
        AddressFamily ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public AddressFamily setVal(int row, AddressFamily v) {
        AddressFamily ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public AddressFamily getVal(int row) {
        // A null or out-of-range stored position yields null.
        return AddressFamily.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return AddressFamily.getAll().length;
    }

    public String g$getLabel(int i) {
        // Uses the short label, while the field form shows descriptions.
        return AddressFamily.getAll()[i].getLabel();
    }

    public static AddressFamilyColumn create(String alias) {
        AddressFamilyColumn c = new AddressFamilyColumn();
        c.setAlias(alias);
        return c;
    }
}
