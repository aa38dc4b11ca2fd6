/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import java.util.List;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValueSymbol;

import org.jsmiparser.smi.SmiRange;
import org.jsmiparser.smi.SmiVariable;

/** An INTEGER type or an application type based on it, maybe with named values and a range. */
public class IntegerType extends MibType
{
    private final MibValueSymbol symbol;
    private final SmiVariable variable;

    public IntegerType(int category, int value, MibValueSymbol symbol, SmiVariable variable)
    {
        super(category, value);
        this.symbol = symbol;
        this.variable = variable;
    }

    public boolean hasSymbols() { return variable.getEnumValues() != null && !variable.getEnumValues().isEmpty(); }
    public MibValueSymbol[] getAllSymbols() { return SmiSyntax.symbols(symbol, variable.getEnumValues()); }

    public boolean hasConstraint()
    {
        List<SmiRange> ranges = variable.getRangeConstraints();
        return ranges != null && !ranges.isEmpty();
    }

    /** The first range of the type; null if it has none. */
    public Constraint getConstraint() { return hasConstraint() ? SmiSyntax.constraint(variable.getRangeConstraints().get(0)) : null; }

    public boolean hasReferenceTo(String name) { return SmiSyntax.hasReferenceTo(variable, name); }
}
