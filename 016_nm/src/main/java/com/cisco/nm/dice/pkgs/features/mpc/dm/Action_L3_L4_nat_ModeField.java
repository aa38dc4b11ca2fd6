/*
 * Field holding a single Action_L3_L4_nat_Mode as an index. setVal returns the value it replaced,
 * getVal maps the index back through lookupIndex, and create sets the alias before the starting
 * value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class Action_L3_L4_nat_ModeField
    extends EnumFieldBD
{
    public final Action_L3_L4_nat_Mode setVal(Action_L3_L4_nat_Mode v)
    {
        Action_L3_L4_nat_Mode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final Action_L3_L4_nat_Mode getVal()
    {
        // A null or out-of-range index gives null.
        return Action_L3_L4_nat_Mode.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        Action_L3_L4_nat_Mode v = getVal();
        // Null when no mode is set, rather than throwing.
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return Action_L3_L4_nat_Mode.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // Descriptions serve as the field's labels; for the two built-in modes they equal the
        // labels.
        return (Action_L3_L4_nat_Mode.getAll())[i].getDescr();
    }

    public static Action_L3_L4_nat_ModeField
        create(String alias, Action_L3_L4_nat_Mode value)
    {
        Action_L3_L4_nat_ModeField f = new Action_L3_L4_nat_ModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
