/*
 * Column of RealServerType values on EnumColumnBD. Constants are handed to the base class, and
 * baseGetVal returns Integer indexes that lookupIndex maps back to constants. The label list comes
 * from the current RealServerType.getAll().
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public class RealServerTypeColumn
    extends com.cisco.nm.uid.base.EnumColumnBD
{
    public RealServerType appVal(RealServerType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public RealServerType addVal(int row,RealServerType v) {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    public RealServerType removeVal(int row) {
        // Reads the old constant before removing the row, so the removed value can be returned.
        RealServerType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public RealServerType setVal(int row,RealServerType v) {
        // Returns the previous constant rather than the one just set.
        RealServerType ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public RealServerType getVal(int row) {
        return RealServerType.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return RealServerType.getAll().length;
    }

    public String g$getLabel(int i) {
        // Uses labels such as "host", whereas RealServerTypeField uses descriptions such as
        // "HOST".
        return RealServerType.getAll()[i].getLabel();
    }

    public static RealServerTypeColumn create(String alias) {
        RealServerTypeColumn c = new RealServerTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
