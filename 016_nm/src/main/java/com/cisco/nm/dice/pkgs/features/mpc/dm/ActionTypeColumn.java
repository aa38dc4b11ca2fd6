/*
 * Typed column of ActionType values on top of EnumColumnBD. The base stores an Integer per row,
 * which getVal turns back into an ActionType through ActionType.lookupIndex, so the stored number
 * is a position in ActionType.getAll(), not a code.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ActionTypeColumn extends EnumColumnBD
{
    public ActionType appVal(ActionType v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public ActionType addVal(int row, ActionType v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    /**
     * The old value is read first so that it can still be returned after the row is removed.
     */
    public ActionType removeVal(int row)
    {
        ActionType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public ActionType setVal(int row, ActionType v)
    {
        ActionType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public ActionType getVal(int row)
    {
        return ActionType.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return ActionType.getAll().length;
    }

    /**
     * Indexes getAll() directly, so an i outside 0 to g$getNumberOfLabels()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String g$getLabel(int i)
    {
        return ActionType.getAll()[i].getLabel();
    }

    public static ActionTypeColumn create(String alias)
    {
        ActionTypeColumn c = new ActionTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
