/*
 * Table column of TLSVersionRollbackAction values on EnumColumnBD. The setters hand the constant
 * to the base class, and getVal turns the stored Integer back into a constant through lookupIndex,
 * so a null or out-of-range entry reads as null. removeVal and setVal return the previous value.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TLSVersionRollbackActionColumn extends EnumColumnBD {

    public TLSVersionRollbackAction appVal(TLSVersionRollbackAction v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public TLSVersionRollbackAction addVal(int row, TLSVersionRollbackAction v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public TLSVersionRollbackAction removeVal(int row)
    {
        TLSVersionRollbackAction ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public TLSVersionRollbackAction setVal(int row, TLSVersionRollbackAction v)
    {
        TLSVersionRollbackAction ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public TLSVersionRollbackAction getVal(int row)
    {
        return TLSVersionRollbackAction.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return TLSVersionRollbackAction.getAll().length;
    }

    /**
     * Shows each constant's label, e.g. ALLOW_ANY, whereas the Field class shows descriptions.
     */
    public String g$getLabel(int i)
    {
        return TLSVersionRollbackAction.getAll()[i].getLabel();
    }

    public static TLSVersionRollbackActionColumn create(String alias)
    {
        TLSVersionRollbackActionColumn c = new TLSVersionRollbackActionColumn();
        c.setAlias(alias);
        return c;
    }
}
