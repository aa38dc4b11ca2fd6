/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

/** The universal type tags. */
public class MibTypeTag
{
    public static final MibTypeTag INTEGER = new MibTypeTag(0, 2);
    public static final MibTypeTag OCTET_STRING = new MibTypeTag(0, 4);
    public static final MibTypeTag OBJECT_IDENTIFIER = new MibTypeTag(0, 6);

    private final int category;
    private final int value;

    private MibTypeTag(int category, int value)
    {
        this.category = category;
        this.value = value;
    }

    public int getCategory() { return category; }
    public int getValue() { return value; }
}
