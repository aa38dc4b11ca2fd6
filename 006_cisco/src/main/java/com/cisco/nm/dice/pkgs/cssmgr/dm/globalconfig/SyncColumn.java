package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * This class implements an Sync column.
 */
public class SyncColumn extends EnumColumnBD {

    public Sync appVal(Sync v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Sync addVal(int row, Sync v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Sync removeVal(int row) {
        // The old value is read before removal so that it can be returned.
        Sync ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Sync setVal(int row, Sync v) {
        Sync ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    /**
     * The stored Integer is treated as a position in Sync.getAll(). A null or out-of-range value
     * yields null.
     */
    public Sync getVal(int row) {
        return Sync.lookupIndex
                ((Integer) baseGetVal(row));
    }
    public int g$getNumberOfLabels() {
        return Sync.getAll().length;
    }

    public String g$getLabel(int i) {
        // Columns show the short label, such as "boot". SyncField shows the description instead.
        return Sync.getAll()[i].getLabel();
    }

    /**
     * This method creates an SyncColumn instance with a given alias.
     *
     * @param alias the alias name.
     *
     * @return an instance of this class.
     */
    public static SyncColumn create(String alias) {
        SyncColumn c = new SyncColumn();
        c.setAlias(alias);
        return c;
    }

}
