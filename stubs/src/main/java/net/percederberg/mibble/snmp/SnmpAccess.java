/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.snmp;

import org.jsmiparser.smi.AccessAll;

/** The MAX-ACCESS of an object. */
public class SnmpAccess
{
    private final AccessAll access;

    SnmpAccess(AccessAll access)
    {
        this.access = access;
    }

    public boolean canRead() { return access != null && access.isReadable(); }
}
