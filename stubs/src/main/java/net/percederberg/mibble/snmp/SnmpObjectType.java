/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.snmp;

import java.util.ArrayList;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.type.BitSetType;
import net.percederberg.mibble.type.IntegerType;
import net.percederberg.mibble.type.ObjectIdentifierType;
import net.percederberg.mibble.type.StringType;

import org.jsmiparser.smi.SmiIndex;
import org.jsmiparser.smi.SmiObjectType;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiRow;
import org.jsmiparser.smi.SmiTextualConvention;
import org.jsmiparser.smi.SmiVariable;

/** An OBJECT-TYPE definition: a scalar, a table, a row or a column. */
public class SnmpObjectType extends SnmpType
{
    private final MibValueSymbol symbol;
    private final SmiObjectType object;

    public SnmpObjectType(MibValueSymbol symbol, SmiObjectType object)
    {
        this.symbol = symbol;
        this.object = object;
    }

    /** The SYNTAX of a scalar or column; null for tables and rows. */
    public MibType getSyntax()
    {
        if (!(object instanceof SmiVariable) || ((SmiVariable) object).getPrimitiveType() == null)
            return null;
        SmiVariable variable = (SmiVariable) object;
        switch (variable.getPrimitiveType()) {
        case COUNTER_32: return new IntegerType(1, 1, symbol, variable);
        case GAUGE_32:
        case UNSIGNED_32: return new IntegerType(1, 2, symbol, variable);
        case TIME_TICKS: return new IntegerType(1, 3, symbol, variable);
        case COUNTER_64: return new IntegerType(1, 6, symbol, variable);
        case IP_ADDRESS: return new StringType(1, 0, symbol, variable);
        case OPAQUE: return new StringType(1, 4, symbol, variable);
        case OCTET_STRING: return new StringType(0, 4, symbol, variable);
        case OBJECT_IDENTIFIER: return new ObjectIdentifierType();
        case BITS: return new BitSetType(symbol, variable);
        default: return new IntegerType(0, 2, symbol, variable);
        }
    }

    public SnmpAccess getAccess() { return new SnmpAccess(object.getAccessAll()); }

    /** The INDEX of a row: the values of its index columns. */
    public ArrayList<SnmpIndex> getIndex()
    {
        ArrayList<SnmpIndex> indexes = new ArrayList<SnmpIndex>();
        if (object instanceof SmiRow && ((SmiRow) object).getIndexes() != null)
            for (SmiIndex index : ((SmiRow) object).getIndexes())
                if (index.getColumn() != null)
                    indexes.add(new SnmpIndex(symbolOf(symbol, index.getColumn()).getValue()));
        return indexes;
    }

    /** The row that a row AUGMENTS, as its value; null if it augments none. */
    public MibValue getAugments()
    {
        if (object instanceof SmiRow && ((SmiRow) object).getAugments() != null)
            return symbolOf(symbol, ((SmiRow) object).getAugments()).getValue();
        return null;
    }

    public String getDescription() { return object.getDescription(); }

    SmiTextualConvention getTextualConvention()
    {
        return object instanceof SmiVariable ? ((SmiVariable) object).getTextualConvention() : null;
    }

    static MibValueSymbol symbolOf(MibValueSymbol from, SmiOidValue value)
    {
        return from.symbolOf(value);
    }
}
