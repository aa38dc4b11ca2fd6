/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

/** A value in a MIB. */
public abstract class MibValue
{
    /** The name of the symbol that holds the value, or null. */
    public String getName() { return null; }
    public abstract Object toObject();
}
