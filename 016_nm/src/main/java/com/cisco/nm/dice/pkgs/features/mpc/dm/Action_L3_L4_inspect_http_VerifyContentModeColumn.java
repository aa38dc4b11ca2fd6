/*
 * Typed column of Action_L3_L4_inspect_http_VerifyContentMode values built on the untyped
 * EnumColumnBD storage. getVal turns the stored Integer of a row back into an element through
 * lookupIndex. appVal, addVal and setVal hand elements to the base g$ methods. The two label
 * methods walk the element list that getAll returns.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class Action_L3_L4_inspect_http_VerifyContentModeColumn
    extends EnumColumnBD
{
    public Action_L3_L4_inspect_http_VerifyContentMode
        appVal(Action_L3_L4_inspect_http_VerifyContentMode v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Action_L3_L4_inspect_http_VerifyContentMode
        addVal(int row, Action_L3_L4_inspect_http_VerifyContentMode v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Action_L3_L4_inspect_http_VerifyContentMode
        removeVal(int row)
    {
        // The old value is read before the base removal, because after it the row no longer holds
        // that value; the caller gets the removed element back.
        Action_L3_L4_inspect_http_VerifyContentMode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Action_L3_L4_inspect_http_VerifyContentMode
        setVal(int row, Action_L3_L4_inspect_http_VerifyContentMode v)
    {
        Action_L3_L4_inspect_http_VerifyContentMode ov = getVal(row);
        // The previous value is captured first so it can be returned, which lets callers undo or
        // compare the change.
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Action_L3_L4_inspect_http_VerifyContentMode getVal(int row)
    {
        return Action_L3_L4_inspect_http_VerifyContentMode.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return Action_L3_L4_inspect_http_VerifyContentMode.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // The column lists short labels through getLabel, while the matching field class shows
        // descriptions; i must be below g$getNumberOfLabels.
        return (Action_L3_L4_inspect_http_VerifyContentMode.getAll())[i].getLabel();
    }

    public static Action_L3_L4_inspect_http_VerifyContentModeColumn create(String alias)
    {
        Action_L3_L4_inspect_http_VerifyContentModeColumn c = new Action_L3_L4_inspect_http_VerifyContentModeColumn();
        c.setAlias(alias);
        return c;
    }
}
