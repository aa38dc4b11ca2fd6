/*
 * Provides a column of ServiceType values on top of EnumColumnBD. The base class stores each cell
 * as an Integer position, which getVal turns back into a ServiceType through
 * ServiceType.lookupIndex. Label count and label text come from the current ServiceType.getAll()
 * array.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ServiceTypeColumn extends EnumColumnBD
{

    public ServiceTypeColumn()
    {
    }

    public ServiceType appVal(ServiceType servicetype)
    {
        g$appBaseVal_FromImpl(servicetype);
        return servicetype;
    }

    public ServiceType addVal(int i, ServiceType servicetype)
    {
        g$addBaseVal_FromImpl(i, servicetype);
        return servicetype;
    }

    public ServiceType removeVal(int i)
    {
        // The value is read before removal so it can be returned.
        ServiceType servicetype = getVal(i);
        super.baseRemoveVal(i);
        return servicetype;
    }

    public ServiceType setVal(int i, ServiceType servicetype)
    {
        // The method returns the value that was replaced, not the one that was stored.
        ServiceType servicetype1 = getVal(i);
        g$setBaseVal_FromImpl(i, servicetype);
        return servicetype1;
    }

    public ServiceType getVal(int i)
    {
        // A null or out-of-range stored position gives null.
        return ServiceType.lookupIndex((Integer)super.baseGetVal(i));
    }

    public int g$getNumberOfLabels()
    {
        return ServiceType.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // The column shows the short label, for example "FWSM", whereas ServiceTypeField shows the
        // description.
        return ServiceType.getAll()[i].getLabel();
    }

    public static ServiceTypeColumn create(String s)
    {
        ServiceTypeColumn servicetypecolumn = new ServiceTypeColumn();
        servicetypecolumn.setAlias(s);
        return servicetypecolumn;
    }
}
