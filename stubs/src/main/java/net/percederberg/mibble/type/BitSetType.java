/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValueSymbol;

/** A BITS type with named bits. */
public class BitSetType extends MibType
{
    public boolean hasSymbols() { return false; }
    public MibValueSymbol[] getAllSymbols() { return new MibValueSymbol[0]; }
}
