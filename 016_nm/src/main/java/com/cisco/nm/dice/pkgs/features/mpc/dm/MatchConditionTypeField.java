package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Field class wrapping the MatchConditionType enum.
 */

public class MatchConditionTypeField extends EnumFieldBD
{
    /**
     * Set the enum applicative value.
     */
    public final MatchConditionType setVal(MatchConditionType v)
    {
        // Captured before the write so the previous value can be returned.
        MatchConditionType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    /**
     * Get the enum applicative value.
     */
    public final MatchConditionType getVal()
    {
        // Null when no index is set or it is outside getAll().
        return MatchConditionType.lookupIndex(g$getIndex());
    }

    /**
     * Convenience method to get the enum applicative value as a string by
     * calling <code>toString()</code> on the enum value.
     */
    public final String getStringVal()
    {
        MatchConditionType v = this.getVal();
        return (v == null ? null : v.toString());
    }

    /**
     * Returns the number of labels known by the enum.
     */
    public final int g$getNumberOfLabels()
    {
        return MatchConditionType.getAll().length;
    }

    /**
     * Returns the description of the enum value at the requested index.
     */
    public final String g$getLabel(int i)
    {
        // Returns the description, not the label. Values added by extendWith without a description
        // have none set.
        return MatchConditionType.getAll()[i].getDescr();
    }

    public MatchConditionTypeField() { }

    /**
     * Static constructor.
     *
     * @param alias Alias name for the created field.
     * @param value Initial value of the field.
     */
    public static MatchConditionTypeField
        create(String alias, MatchConditionType value)
    {
        MatchConditionTypeField f = new MatchConditionTypeField();
        f.setAlias(alias);
        // Goes through setVal, so the initial value is stored the same way as later ones.
        f.setVal(value);
        return f;
    }
}
