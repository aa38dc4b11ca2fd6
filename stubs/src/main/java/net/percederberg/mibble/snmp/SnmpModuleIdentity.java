/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.snmp;

/** A MODULE-IDENTITY definition. */
public class SnmpModuleIdentity extends SnmpType
{
}
