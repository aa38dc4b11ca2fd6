/*
 * Table column of RIPStatus values over EnumColumnBD. getVal reads the stored base value as an
 * Integer position into RIPStatus.getAll(), so null or out-of-range entries read back as null;
 * removeVal and setVal return the old value read before the change.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RIPStatusColumn extends EnumColumnBD {

    public RIPStatus appVal(RIPStatus v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public RIPStatus addVal(int row, RIPStatus v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    public RIPStatus removeVal(int row)
    { RIPStatus ov = getVal(row); baseRemoveVal(row); return ov; }


    public RIPStatus setVal(int row, RIPStatus v)
    { RIPStatus ov = getVal(row); g$setBaseVal_FromImpl(row,v); return ov; }

    public RIPStatus getVal(int row)
    { return RIPStatus.lookupIndex((Integer)baseGetVal(row)); }

    public int g$getNumberOfLabels()
    { return RIPStatus.getAll().length; }
    /**
     * Columns show labels, while RIPStatusField shows descriptions.
     */
    public String g$getLabel(int i)
    { return RIPStatus.getAll()[i].getLabel(); }

    public static RIPStatusColumn create(String alias)
    {
        RIPStatusColumn c = new RIPStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
