/*
 * Single RealStatus value over EnumFieldBD: the stored index is mapped back through
 * RealStatus.lookupIndex, and the labels offered are descriptions such as "Out of Service", unlike
 * the short labels the column uses.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RealStatusField extends EnumFieldBD
{

    public final RealStatus setVal(RealStatus v)
    {
        RealStatus ov = getVal();
        g$setBaseVal_FromImpl(v);

        return ov;
    }

    public final RealStatus getVal()
    {
        return RealStatus.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        RealStatus v = getVal();
        // Null when the stored index matches no status.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return RealStatus.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        return RealStatus.getAll()[i].getDescr();
    }

    public static RealStatusField create(String alias, RealStatus value)
    {
        RealStatusField f = new RealStatusField();

        f.setAlias(alias);
        f.setVal(value);

        return f;
    }
}
