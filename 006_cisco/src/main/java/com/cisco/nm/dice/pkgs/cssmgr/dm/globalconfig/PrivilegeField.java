/*
 * Holds one Privilege in the base enum field, storing the constant and reading it back by index
 * through Privilege.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

public class PrivilegeField
    extends com.cisco.nm.uid.base.EnumFieldBD
{
    public PrivilegeField()
    {
    }

    public final Privilege setVal(Privilege v)
    {
        // no precondition check, identity
        Privilege ov = getVal();
        // The old value is read before this store so it can be returned.
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final Privilege getVal()
    {
        // no precondition, identity
        return Privilege.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        Privilege v = getVal();
        // Null when unset or when the index is out of range.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return Privilege.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // Choice labels are descriptions, such as Read Write.
        return Privilege.getAll()[i].getDescr();
    }

    public static PrivilegeField create(String alias, Privilege value)
    {
        PrivilegeField f = new PrivilegeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
