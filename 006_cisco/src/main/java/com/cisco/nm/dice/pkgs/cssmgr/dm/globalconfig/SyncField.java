package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * This class implements an Sync field.
 */
public class SyncField extends EnumFieldBD {

    public final Sync setVal(Sync v) {
        Sync ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    /**
     * g$getIndex() is treated as a position in Sync.getAll(). An unknown index gives null, and
     * getStringVal then returns null.
     */
    public final Sync getVal() {
        return Sync.lookupIndex
                       (g$getIndex());
    }

    public final String getStringVal() {
        Sync v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return Sync.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Fields show descriptions such as "Boot Configuration", whereas SyncColumn shows labels
        // such as "boot".
        return Sync.getAll()[i].getDescr();
    }

    /**
     * This method creates an SyncField instance with a given alias and value.
     *
     * @param alias the alias name.
     * @param value the value.
     *
     * @return an instance of this class.
     */
    public static SyncField create(String alias, Sync value) {
        SyncField f = new SyncField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
