/*
 * Binds the generic enum column to Privilege. Constants go into the base column, and each row
 * comes back as an Integer index mapped through Privilege.lookupIndex. The list of choice labels
 * is read from Privilege.getAll().
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

public class PrivilegeColumn
    extends com.cisco.nm.uid.base.EnumColumnBD
{
    public PrivilegeColumn()
    {
    }

    public Privilege appVal(Privilege v)
    {
        /* no precondition check, identity */
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Privilege addVal(int row, Privilege v)
    {
        /* no precondition check, identity */
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * The row is read before removal so its constant can be returned. The result is null for a
     * null or out-of-range stored index.
     */
    public Privilege removeVal(int row)
    {
        // no precondition, basics done by super
        Privilege ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Privilege setVal(int row, Privilege v)
    {
        // no precondition check, identity
        Privilege ov = getVal(row);
        // The previous constant was fetched beforehand and is returned.
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Privilege getVal(int row)
    {
        // no precondition, identity
        return Privilege.lookupIndex((java.lang.Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return Privilege.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // Uses short labels such as readOnly, while PrivilegeField uses descriptions.
        return Privilege.getAll()[i].getLabel();
    }

    public static PrivilegeColumn create(String alias)
    {
        PrivilegeColumn c = new PrivilegeColumn();
        c.setAlias(alias);
        return c;
    }
}
