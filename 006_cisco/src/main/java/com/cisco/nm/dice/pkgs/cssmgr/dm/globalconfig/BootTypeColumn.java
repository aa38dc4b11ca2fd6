/*
 * Adapts the generic enum column to BootType. Values are handed to the base column as constants
 * and read back as a stored Integer index, which BootType.lookupIndex turns into a constant. The
 * choice labels come from BootType.getAll().
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

public class BootTypeColumn
    extends com.cisco.nm.uid.base.EnumColumnBD
{
    public BootTypeColumn()
    {
    }

    public BootType appVal(BootType v)
    {
        /* no precondition check, identity */
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public BootType addVal(int row, BootType v)
    {
        /* no precondition check, identity */
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Reads the row before removing it so the removed constant can be returned; this is null if
     * the stored index was null or out of range.
     */
    public BootType removeVal(int row)
    {
        // no precondition, basics done by super
        BootType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public BootType setVal(int row, BootType v)
    {
        // no precondition check, identity
        BootType ov = getVal(row);
        // The old value was read just before this store, so the caller gets the previous constant
        // back.
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public BootType getVal(int row)
    {
        // no precondition, identity
        return BootType.lookupIndex((java.lang.Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return BootType.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // Offers the short label, whereas BootTypeField offers the description.
        return BootType.getAll()[i].getLabel();
    }

    public static BootTypeColumn create(String alias)
    {
        BootTypeColumn c = new BootTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
