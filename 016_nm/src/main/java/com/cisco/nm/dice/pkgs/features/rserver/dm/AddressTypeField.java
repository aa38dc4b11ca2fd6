/*
 * Holds a single AddressType value on EnumFieldBD. The value is stored as an index and read back
 * through lookupIndex. setVal returns the previous value, and the choices offered are the
 * descriptions of all current constants.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public class AddressTypeField
    extends com.cisco.nm.uid.base.EnumFieldBD
{
    public final AddressType setVal(AddressType v) {
        AddressType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final AddressType getVal() {
        // A null or out-of-range index yields null.
        return AddressType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        AddressType v = getVal();
        // Null when no valid index is stored.
        return (v==null? null : v.toString());
    }

    public final int g$getNumberOfLabels() {
        return AddressType.getAll().length;
    }

    public final String g$getLabel(int i) {
        return AddressType.getAll()[i].getDescr();
    }

    public static AddressTypeField create(String alias, AddressType value) {
        AddressTypeField f = new AddressTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
