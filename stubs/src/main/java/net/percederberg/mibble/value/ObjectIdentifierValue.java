/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.value;

import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;

/** An object identifier value: its string form is the numeric OID. */
public class ObjectIdentifierValue extends MibValue
{
    private final MibValueSymbol symbol;
    private final String oid;

    public ObjectIdentifierValue(MibValueSymbol symbol, String oid)
    {
        this.symbol = symbol;
        this.oid = oid;
    }

    public MibValueSymbol getSymbol() { return symbol; }
    public String getName() { return symbol == null ? null : symbol.getName(); }
    public Object toObject() { return oid; }
    public String toString() { return oid; }
}
