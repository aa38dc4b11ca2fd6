/*
 * Typed RealStatus column over EnumColumnBD: each row stores an Integer index into
 * RealStatus.getAll(), which getVal turns back into the instance through lookupIndex, and the
 * label methods expose short labels such as "OOS".
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RealStatusColumn extends EnumColumnBD
{
    public RealStatus appVal(RealStatus v)
    {
        g$appBaseVal_FromImpl(v); 
        return v;
    }

    public RealStatus addVal(int row, RealStatus v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * removeVal and setVal read the row's value before changing it and return that previous value,
     * not the argument.
     */
    public RealStatus removeVal(int row)
    {
        RealStatus ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public RealStatus setVal(int row, RealStatus v)
    {
        RealStatus ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public RealStatus getVal(int row)
    {
        return RealStatus.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() 
    {
        return RealStatus.getAll().length;
    }

    public String g$getLabel(int i) 
    {
        return RealStatus.getAll()[i].getLabel();
    }

    // construction

    public static RealStatusColumn create(String alias)
    {
        RealStatusColumn c = new RealStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
