/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import java.util.ArrayList;
import java.util.List;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;
import net.percederberg.mibble.MibValueSymbol;

import org.jsmiparser.smi.SmiRange;
import org.jsmiparser.smi.SmiType;
import org.jsmiparser.smi.SmiVariable;

/** An OCTET STRING type or an application type based on it, maybe with a size constraint. */
public class StringType extends MibType
{
    private final MibValueSymbol symbol;
    private final SmiVariable variable;

    public StringType(int category, int value, MibValueSymbol symbol, SmiVariable variable)
    {
        super(category, value);
        this.symbol = symbol;
        this.variable = variable;
    }

    public boolean hasConstraint() { return SmiSyntax.sizes(variable) != null; }

    /** The allowed sizes, as a size constraint; null if the type has none. */
    public Constraint getConstraint()
    {
        List<SmiRange> sizes = SmiSyntax.sizes(variable);
        if (sizes == null)
            return null;
        ArrayList<Constraint> values = new ArrayList<Constraint>();
        for (SmiRange size : sizes)
            values.add(SmiSyntax.constraint(size));
        return new SizeConstraint(values);
    }

    public boolean hasReferenceTo(String name) { return SmiSyntax.hasReferenceTo(variable, name); }

    /** The named type that the syntax refers to: its textual convention if it has one. */
    public MibTypeSymbol getReferenceSymbol()
    {
        SmiType type = variable.getTextualConvention() != null ? variable.getTextualConvention() : variable.getType();
        return type == null || type.getId() == null ? null : new MibTypeSymbol(symbol.getMib(), type.getId());
    }
}
