/*
 * Holds one BootType in the base enum field, storing the constant and reading it back by index
 * through BootType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

public class BootTypeField
    extends com.cisco.nm.uid.base.EnumFieldBD
{
    public BootTypeField()
    {
    }

    public final BootType setVal(BootType v)
    {
        // no precondition check, identity
        BootType ov = getVal();
        // The previous value was read first so it can be returned.
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final BootType getVal()
    {
        // no precondition, identity
        return BootType.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        BootType v = getVal();
        // Null when no value is set or its index is out of range.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return BootType.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // Choice labels here are descriptions, such as Boot via FTP.
        return BootType.getAll()[i].getDescr();
    }

    public static BootTypeField create(String alias, BootType value)
    {
        BootTypeField f = new BootTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
