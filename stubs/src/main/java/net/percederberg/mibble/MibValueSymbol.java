/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble;

/** A MIB definition with a value, such as an object identifier. */
public class MibValueSymbol extends MibSymbol
{
    public String getName() { return null; }
    public Mib getMib() { return null; }
    public MibType getType() { return null; }
    public MibValue getValue() { return null; }
    public MibValueSymbol getParent() { return null; }
    public MibValueSymbol getChild(int index) { return null; }
    public MibValueSymbol[] getChildren() { return new MibValueSymbol[0]; }
    public boolean isScalar() { return false; }
    public boolean isTable() { return false; }
    public boolean isTableRow() { return false; }
    public boolean isTableColumn() { return false; }
}
