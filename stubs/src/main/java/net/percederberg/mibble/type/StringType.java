/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;

/** An OCTET STRING type, maybe with a size constraint. */
public class StringType extends MibType
{
    public boolean hasConstraint() { return false; }
    public Constraint getConstraint() { return null; }
    public boolean hasReferenceTo(String name) { return false; }
    public MibTypeSymbol getReferenceSymbol() { return null; }
}
