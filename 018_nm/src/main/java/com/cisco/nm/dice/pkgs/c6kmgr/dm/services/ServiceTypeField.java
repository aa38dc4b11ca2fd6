/*
 * Holds a single ServiceType value on top of EnumFieldBD. The base class keeps an index, and
 * getVal maps it back through ServiceType.lookupIndex. Labels offered to the base class are the
 * constants' descriptions, taken in getAll() order.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ServiceTypeField extends EnumFieldBD
{

    public ServiceTypeField()
    {
    }

    public final ServiceType setVal(ServiceType servicetype)
    {
        ServiceType servicetype1 = getVal();
        g$setBaseVal_FromImpl(servicetype);
        return servicetype1;
    }

    public final ServiceType getVal()
    {
        return ServiceType.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        ServiceType servicetype = getVal();
        // An unset or unmatched index yields null instead of a string.
        return servicetype != null ? servicetype.toString() : null;
    }

    public final int g$getNumberOfLabels()
    {
        return ServiceType.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // The description is used, not the label, so position 1 shows "Firewall" rather than
        // "FWSM".
        return ServiceType.getAll()[i].getDescr();
    }

    public static ServiceTypeField create(String s, ServiceType servicetype)
    {
        ServiceTypeField servicetypefield = new ServiceTypeField();
        servicetypefield.setAlias(s);
        servicetypefield.setVal(servicetype);
        return servicetypefield;
    }
}
