/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.snmp;

/** The MAX-ACCESS of an object. */
public class SnmpAccess
{
    public boolean canRead() { return false; }
}
