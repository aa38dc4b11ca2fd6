/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValueSymbol;

/** An INTEGER type, maybe with named values and a constraint. */
public class IntegerType extends MibType
{
    public boolean hasSymbols() { return false; }
    public MibValueSymbol[] getAllSymbols() { return new MibValueSymbol[0]; }
    public boolean hasConstraint() { return false; }
    public Constraint getConstraint() { return null; }
    public boolean hasReferenceTo(String name) { return false; }
}
