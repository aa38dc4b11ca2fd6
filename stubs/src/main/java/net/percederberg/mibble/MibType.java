/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

/**
 * The type of a MIB value, with its ASN.1 tag: category 0 (universal) or 1 (application) and the
 * tag's value.
 */
public abstract class MibType
{
    private final int category;
    private final int value;

    protected MibType(int category, int value)
    {
        this.category = category;
        this.value = value;
    }

    public boolean hasTag(int category, int value) { return this.category == category && this.value == value; }
    public boolean hasTag(MibTypeTag tag) { return hasTag(tag.getCategory(), tag.getValue()); }
}
