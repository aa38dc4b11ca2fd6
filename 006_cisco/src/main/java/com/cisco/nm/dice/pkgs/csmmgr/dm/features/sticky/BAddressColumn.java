/*
 * Adapts a generic enumeration table column to BAddress. Each cell holds an Integer position,
 * which getVal maps back to a constant through BAddress.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.uid.base.EnumColumnBD;

public class BAddressColumn
extends EnumColumnBD
{
    public BAddress appVal(BAddress v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public BAddress addVal(int row, BAddress v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public BAddress removeVal(int row) {
        // The old value is read before baseRemoveVal so that the removed constant can be returned.
        BAddress ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public BAddress setVal(int row, BAddress v) {
        BAddress ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public BAddress getVal(int row) {
        // A cell that is not an Integer fails the cast; a null or out-of-range position yields
        // null.
        return BAddress.lookupIndex((java.lang.Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.BAddress.getAll().length;
    }

    public String g$getLabel(int i) {
        // Lists the short label, whereas BAddressField lists the description. An index i outside
        // getAll() throws.
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.BAddress.getAll()[i].getLabel();
    }

    public static BAddressColumn create(String alias)
    {
        BAddressColumn c = new BAddressColumn();
        c.setAlias(alias);
        return c;
    }

}
