/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibValue;

/** A single value. */
public class ValueConstraint implements Constraint
{
    private final MibValue value;

    public ValueConstraint(MibValue value)
    {
        this.value = value;
    }

    public MibValue getValue() { return value; }
}
