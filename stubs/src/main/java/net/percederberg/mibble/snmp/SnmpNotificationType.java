/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.snmp;

import java.util.ArrayList;

/** A NOTIFICATION-TYPE definition. */
public class SnmpNotificationType extends SnmpType
{
    public ArrayList<Object> getObjects() { return new ArrayList<Object>(); }
}
