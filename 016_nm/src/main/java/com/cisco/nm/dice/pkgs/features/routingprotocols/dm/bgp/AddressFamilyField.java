/*
 * Single-valued form field holding one AddressFamily. It is stored as an index and read back with
 * AddressFamily.lookupIndex, and its choice list shows the descriptions of all values.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.uid.base.EnumFieldBD;

public class AddressFamilyField extends EnumFieldBD {

    public final AddressFamily setVal(AddressFamily v) {
        AddressFamily ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final AddressFamily getVal() {
        // Gives null if no index is set or the index is outside the current array.
        return AddressFamily.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        AddressFamily v = getVal();
        return v == null? null: v.toString();
    }

    public final int g$getNumberOfLabels() {
        return AddressFamily.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Returns the description, for example "IPv4 Unicast", not the label.
        return AddressFamily.getAll()[i].getDescr();
    }

    public static AddressFamilyField create(String alias, AddressFamily value) {
        AddressFamilyField f = new AddressFamilyField();
        f.setAlias(alias);
        // Sets the value at once, so a new field is never left without its initial value.
        f.setVal(value);
        return f;
    }
}
