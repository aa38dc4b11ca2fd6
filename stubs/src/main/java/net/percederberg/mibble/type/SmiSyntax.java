/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.type;

import java.util.ArrayList;
import java.util.List;

import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.value.NumberValue;

import org.jsmiparser.smi.SmiNamedNumber;
import org.jsmiparser.smi.SmiRange;
import org.jsmiparser.smi.SmiType;
import org.jsmiparser.smi.SmiVariable;

/** What the integer, string and BITS types read from the parsed syntax of a variable. */
final class SmiSyntax
{
    private SmiSyntax() { }

    static boolean hasReferenceTo(SmiVariable variable, String name)
    {
        for (SmiType type = variable.getType(); type != null; type = type.getBaseType())
            if (name.equals(type.getId()))
                return true;
        return false;
    }

    static MibValueSymbol[] symbols(MibValueSymbol symbol, List<SmiNamedNumber> numbers)
    {
        List<MibValueSymbol> symbols = new ArrayList<MibValueSymbol>();
        if (numbers != null)
            for (SmiNamedNumber number : numbers)
                symbols.add(new MibValueSymbol(symbol.getMib(), number.getId(), new NumberValue(number.getValue())));
        return symbols.toArray(new MibValueSymbol[0]);
    }

    /** A range as a constraint: one value, or a range of values. */
    static Constraint constraint(SmiRange range)
    {
        NumberValue min = new NumberValue(range.getMinValue());
        if (range.isSingle() || range.getMinValue().equals(range.getMaxValue()))
            return new ValueConstraint(min);
        return new ValueRangeConstraint(min, new NumberValue(range.getMaxValue()));
    }

    /** The size ranges of the variable's type, or of the first type it refers to that has them. */
    static List<SmiRange> sizes(SmiVariable variable)
    {
        for (SmiType type = variable.getType(); type != null; type = type.getBaseType())
            if (type.getSizeConstraints() != null && !type.getSizeConstraints().isEmpty())
                return type.getSizeConstraints();
        return null;
    }

}
