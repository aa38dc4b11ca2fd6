/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble;

/** The universal type tags. */
public class MibTypeTag
{
    public static final MibTypeTag INTEGER = new MibTypeTag();
    public static final MibTypeTag OCTET_STRING = new MibTypeTag();
    public static final MibTypeTag OBJECT_IDENTIFIER = new MibTypeTag();
}
