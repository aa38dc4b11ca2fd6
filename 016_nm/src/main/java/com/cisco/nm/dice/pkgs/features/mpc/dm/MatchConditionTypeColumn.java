package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of MatchConditionType values. getVal reads each row as an Integer index into
 * MatchConditionType.getAll().
 */
public class MatchConditionTypeColumn extends EnumColumnBD
{
    /**
     * Appends v to the column and returns it.
     */
    public MatchConditionType appVal(MatchConditionType v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    /**
     * Inserts v at row and returns it.
     */
    public MatchConditionType addVal(int row, MatchConditionType v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Removes the value stored at row.
     */
    public MatchConditionType removeVal(int row)
    {
        // Read before removal so the removed value can be returned.
        MatchConditionType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Replaces the value at row with v and returns the previous value.
     */
    public MatchConditionType setVal(int row, MatchConditionType v)
    {
        MatchConditionType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    /**
     * Returns the value stored at row, or null if undefined.
     */
    public MatchConditionType getVal(int row)
    {
        // A null row or an index outside getAll() yields null.
        return MatchConditionType.lookupIndex(((Integer)baseGetVal(row)));
    }

    public int g$getNumberOfLabels()
    {
        // Read on each call, so values added by extendWith are counted.
        return MatchConditionType.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // Returns the label, whereas the field class returns the description. Throws for i outside
        // getAll().
        return MatchConditionType.getAll()[i].getLabel();
    }

    public MatchConditionTypeColumn() { }

    /**
     * Static constructor.
     *
     * @param alias Alias name for the created column.
     */
    public static MatchConditionTypeColumn create(String alias)
    {
        MatchConditionTypeColumn c = new MatchConditionTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
