/*
 * Holds a PortSecurityViolation in an EnumFieldBD field, which stores a position. getVal maps that
 * position back through PortSecurityViolation.lookupIndex, so an unset or out-of-range index reads
 * as null.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PortSecurityViolationField extends EnumFieldBD
{
    public final PortSecurityViolation setVal( PortSecurityViolation v )
    {
        // Reads the old value first so it can be returned after the base value is replaced.
        PortSecurityViolation ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final PortSecurityViolation getVal()
    {
        return PortSecurityViolation.lookupIndex( g$getIndex() );
    }

    public final String getStringVal()
    {
        PortSecurityViolation v = getVal();
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return PortSecurityViolation.getAll().length;
    }

    public final String g$getLabel( int i )
    {
        // Returns the description, not the label, for position i; an i outside getAll() throws
        // ArrayIndexOutOfBoundsException.
        return PortSecurityViolation.getAll()[i].getDescr();
    }

    public static PortSecurityViolationField create(String alias, PortSecurityViolation value)
    {
        PortSecurityViolationField f = new PortSecurityViolationField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
