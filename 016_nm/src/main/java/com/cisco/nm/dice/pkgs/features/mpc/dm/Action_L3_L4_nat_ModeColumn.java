/*
 * Typed column of Action_L3_L4_nat_Mode values on top of EnumColumnBD storage. Each row's stored
 * Integer is mapped back through lookupIndex, writes go through the base g$ methods, and the label
 * count and labels follow getAll, so extensions show up here.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class Action_L3_L4_nat_ModeColumn
    extends EnumColumnBD
{
    public Action_L3_L4_nat_Mode
        appVal(Action_L3_L4_nat_Mode v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Action_L3_L4_nat_Mode
        addVal(int row, Action_L3_L4_nat_Mode v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Action_L3_L4_nat_Mode
        removeVal(int row)
    {
        // Read before removal so the removed element can be returned.
        Action_L3_L4_nat_Mode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Action_L3_L4_nat_Mode
        setVal(int row, Action_L3_L4_nat_Mode v)
    {
        Action_L3_L4_nat_Mode ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Action_L3_L4_nat_Mode getVal(int row)
    {
        // Through lookupIndex, a missing or out-of-range index gives null rather than an
        // exception.
        return Action_L3_L4_nat_Mode.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return Action_L3_L4_nat_Mode.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // Short labels are used here; i must be below g$getNumberOfLabels.
        return (Action_L3_L4_nat_Mode.getAll())[i].getLabel();
    }

    public static Action_L3_L4_nat_ModeColumn create(String alias)
    {
        Action_L3_L4_nat_ModeColumn c = new Action_L3_L4_nat_ModeColumn();
        c.setAlias(alias);
        return c;
    }
}
