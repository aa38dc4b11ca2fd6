/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibValue;

/** A range of values. */
public class ValueRangeConstraint implements Constraint
{
    private final MibValue lower;
    private final MibValue upper;

    public ValueRangeConstraint(MibValue lower, MibValue upper)
    {
        this.lower = lower;
        this.upper = upper;
    }

    public MibValue getLowerBound() { return lower; }
    public MibValue getUpperBound() { return upper; }
}
