/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

/** A MIB definition of a type. */
public class MibTypeSymbol extends MibSymbol
{
    private final Mib mib;
    private final String name;

    public MibTypeSymbol(Mib mib, String name)
    {
        this.mib = mib;
        this.name = name;
    }

    public String getName() { return name; }
    public Mib getMib() { return mib; }
}
