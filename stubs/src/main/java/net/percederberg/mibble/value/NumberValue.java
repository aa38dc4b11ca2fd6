/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.value;

import net.percederberg.mibble.MibValue;

/** A number value. */
public class NumberValue extends MibValue
{
    public boolean equals(NumberValue other) { return other != null && String.valueOf(toObject()).equals(String.valueOf(other.toObject())); }

    public int hashCode() { return String.valueOf(toObject()).hashCode(); }

    public String toString() { return String.valueOf(toObject()); }
}
