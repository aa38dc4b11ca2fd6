/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble;

import java.util.Collection;
import java.util.Collections;

/** A loaded MIB module. */
public class Mib
{
    public String getName() { return null; }
    public MibValueSymbol getRootSymbol() { return null; }
    public MibSymbol getSymbol(String name) { return null; }
    public MibValueSymbol getSymbolByOid(String oid) { return null; }
    public Collection<MibSymbol> getAllSymbols() { return Collections.emptyList(); }
}
