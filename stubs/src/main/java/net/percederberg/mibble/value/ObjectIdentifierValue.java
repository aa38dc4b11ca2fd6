/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.value;

import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;

/** An object identifier value. */
public class ObjectIdentifierValue extends MibValue
{
    public MibValueSymbol getSymbol() { return null; }
}
