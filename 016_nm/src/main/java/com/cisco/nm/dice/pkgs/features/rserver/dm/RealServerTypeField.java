/*
 * Holds one RealServerType value on EnumFieldBD, stored as an index and read back through
 * lookupIndex. setVal returns the previous value, and the choices shown are the descriptions of
 * every current constant.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public class RealServerTypeField
    extends com.cisco.nm.uid.base.EnumFieldBD
{
    public final RealServerType setVal(RealServerType v) {
        RealServerType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final RealServerType getVal() {
        // A null or out-of-range index gives null.
        return RealServerType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        RealServerType v = getVal();
        // Null when no valid index is stored.
        return (v==null? null : v.toString());
    }

    public final int g$getNumberOfLabels() {
        return RealServerType.getAll().length;
    }

    public final String g$getLabel(int i) {
        return RealServerType.getAll()[i].getDescr();
    }

    public static RealServerTypeField create(String alias, RealServerType value) {
        RealServerTypeField f = new RealServerTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
