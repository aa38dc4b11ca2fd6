/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.percederberg.mibble.snmp.SnmpNotificationType;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.value.ObjectIdentifierValue;

import org.jsmiparser.smi.SmiNotificationType;
import org.jsmiparser.smi.SmiObjectType;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiRow;
import org.jsmiparser.smi.SmiTable;
import org.jsmiparser.smi.SmiVariable;

/**
 * A MIB definition with a value: an object identifier of the OID tree, or a named number of an
 * enumerated or BITS type.
 */
public class MibValueSymbol extends MibSymbol
{
    private final Mib mib;
    private final SmiOidValue oidValue;
    private final String name;
    private final MibValue value;

    MibValueSymbol(Mib mib, SmiOidValue oidValue)
    {
        this.mib = mib;
        this.oidValue = oidValue;
        this.name = oidValue.getId();
        this.value = new ObjectIdentifierValue(this, oidValue.getOidStr());
    }

    /** A named number. */
    public MibValueSymbol(Mib mib, String name, MibValue value)
    {
        this.mib = mib;
        this.oidValue = null;
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public Mib getMib() { return mib; }
    public MibValue getValue() { return value; }

    public MibType getType()
    {
        if (oidValue instanceof SmiObjectType)
            return new SnmpObjectType(this, (SmiObjectType) oidValue);
        if (oidValue instanceof SmiNotificationType)
            return new SnmpNotificationType(this, (SmiNotificationType) oidValue);
        return null;
    }

    public MibValueSymbol getParent()
    {
        SmiOidNode parent = oidValue == null ? null : oidValue.getNode().getParent();
        for (; parent != null; parent = parent.getParent())
            if (!parent.getValues().isEmpty())
                return symbolOf(parent.getValues().get(0));
        return null;
    }

    public MibValueSymbol getChild(int index)
    {
        MibValueSymbol[] children = getChildren();
        return index < children.length ? children[index] : null;
    }

    /** The values under this one in the OID tree, in the order of their last sub-identifier. */
    public MibValueSymbol[] getChildren()
    {
        List<MibValueSymbol> children = new ArrayList<MibValueSymbol>();
        if (oidValue != null) {
            List<SmiOidNode> nodes = new ArrayList<SmiOidNode>(oidValue.getNode().getChildren());
            nodes.sort(Comparator.comparingInt(SmiOidNode::getValue));
            for (SmiOidNode node : nodes)
                if (!node.getValues().isEmpty())
                    children.add(symbolOf(node.getValues().get(0)));
        }
        return children.toArray(new MibValueSymbol[0]);
    }

    public boolean isScalar() { return oidValue instanceof SmiVariable && ((SmiVariable) oidValue).isScalar(); }
    public boolean isTable() { return oidValue instanceof SmiTable; }
    public boolean isTableRow() { return oidValue instanceof SmiRow; }
    public boolean isTableColumn() { return oidValue instanceof SmiVariable && ((SmiVariable) oidValue).isColumn(); }

    /** The symbol of another value, in the MIB that defines it. */
    public MibValueSymbol symbolOf(SmiOidValue other)
    {
        return new MibValueSymbol(mib.mibOf(other.getModule()), other);
    }

    public boolean equals(Object other)
    {
        return other instanceof MibValueSymbol && oidValue != null && oidValue == ((MibValueSymbol) other).oidValue;
    }

    public int hashCode()
    {
        return name.hashCode();
    }

    public String toString()
    {
        return name + " = " + value;
    }
}
