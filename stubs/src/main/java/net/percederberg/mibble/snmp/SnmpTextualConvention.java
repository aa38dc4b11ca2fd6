/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.snmp;

import org.jsmiparser.smi.SmiTextualConvention;

/** A TEXTUAL-CONVENTION definition. */
public class SnmpTextualConvention extends SnmpType
{
    private final SmiTextualConvention convention;

    SnmpTextualConvention(SmiTextualConvention convention)
    {
        this.convention = convention;
    }

    /** The textual convention that the object's syntax refers to, or null. */
    public static SnmpTextualConvention findReference(SnmpObjectType type)
    {
        SmiTextualConvention convention = type.getTextualConvention();
        return convention == null ? null : new SnmpTextualConvention(convention);
    }

    public String getDisplayHint() { return convention.getDisplayHint(); }
    public String getDescription() { return convention.getDescription(); }
}
