/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.snmp;

import net.percederberg.mibble.MibValue;

/** An entry of the INDEX of a table row: the value of the index column. */
public class SnmpIndex
{
    private final MibValue value;

    SnmpIndex(MibValue value)
    {
        this.value = value;
    }

    public MibValue getValue() { return value; }
}
