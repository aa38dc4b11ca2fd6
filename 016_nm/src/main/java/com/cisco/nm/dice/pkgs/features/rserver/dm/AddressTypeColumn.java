/*
 * Column of AddressType values on EnumColumnBD. Constants are handed to the base class, and
 * baseGetVal gives back an Integer index that lookupIndex turns into a constant. The label list
 * comes from the current AddressType.getAll().
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public class AddressTypeColumn
    extends com.cisco.nm.uid.base.EnumColumnBD
{
    public AddressType appVal(AddressType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public AddressType addVal(int row,AddressType v) {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    public AddressType removeVal(int row) {
        // The old constant is read before the row is removed, so the caller receives what was
        // there.
        AddressType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public AddressType setVal(int row,AddressType v) {
        // Returns the previous constant, not v.
        AddressType ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public AddressType getVal(int row) {
        return AddressType.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return AddressType.getAll().length;
    }

    public String g$getLabel(int i) {
        // Shows the label, such as "ipv4", whereas AddressTypeField shows the description.
        return AddressType.getAll()[i].getLabel();
    }

    public static AddressTypeColumn create(String alias) {
        AddressTypeColumn c = new AddressTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
