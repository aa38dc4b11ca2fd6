/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble.snmp;

import java.util.ArrayList;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValue;

/** An OBJECT-TYPE definition. */
public class SnmpObjectType extends SnmpType
{
    public MibType getSyntax() { return null; }
    public SnmpAccess getAccess() { return new SnmpAccess(); }
    public ArrayList<SnmpIndex> getIndex() { return new ArrayList<SnmpIndex>(); }
    public MibValue getAugments() { return null; }
}
