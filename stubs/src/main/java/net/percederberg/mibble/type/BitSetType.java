/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValueSymbol;

import org.jsmiparser.smi.SmiVariable;

/** A BITS type with named bits. */
public class BitSetType extends MibType
{
    private final MibValueSymbol symbol;
    private final SmiVariable variable;

    public BitSetType(MibValueSymbol symbol, SmiVariable variable)
    {
        super(0, 3);
        this.symbol = symbol;
        this.variable = variable;
    }

    public boolean hasSymbols() { return variable.getBitFields() != null && !variable.getBitFields().isEmpty(); }
    public MibValueSymbol[] getAllSymbols() { return SmiSyntax.symbols(symbol, variable.getBitFields()); }
}
