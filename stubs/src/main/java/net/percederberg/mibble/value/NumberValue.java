/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.value;

import net.percederberg.mibble.MibValue;

/** A number value. */
public class NumberValue extends MibValue
{
    private final Number number;

    public NumberValue(Number number)
    {
        this.number = number;
    }

    public Object toObject() { return number; }
    public boolean equals(NumberValue other) { return other != null && String.valueOf(toObject()).equals(String.valueOf(other.toObject())); }
    public int hashCode() { return String.valueOf(toObject()).hashCode(); }
    public String toString() { return String.valueOf(toObject()); }
}
