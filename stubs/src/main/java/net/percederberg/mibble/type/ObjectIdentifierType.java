/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;

/** The OBJECT IDENTIFIER type. */
public class ObjectIdentifierType extends MibType
{
    public ObjectIdentifierType()
    {
        super(0, 6);
    }
}
