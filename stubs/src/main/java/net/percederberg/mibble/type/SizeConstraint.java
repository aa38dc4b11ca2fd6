/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import java.util.ArrayList;

/** The allowed sizes, as a list of value and range constraints. */
public class SizeConstraint implements Constraint
{
    private final ArrayList<Constraint> values;

    public SizeConstraint(ArrayList<Constraint> values)
    {
        this.values = values;
    }

    public ArrayList<Constraint> getValues() { return values; }
}
