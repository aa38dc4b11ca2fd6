/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.snmp;

import net.percederberg.mibble.MibType;

/** A type defined by an SNMP macro; it carries no ASN.1 tag. */
public abstract class SnmpType extends MibType
{
    protected SnmpType()
    {
        super(-1, -1);
    }

    public String getDescription() { return null; }
}
