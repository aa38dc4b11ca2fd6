/*
 * Holds a single EnrollmentState value, stored as a position that getVal resolves through
 * EnrollmentState.lookupIndex. The choice list offered to users uses description texts.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class EnrollmentStateField
    extends EnumFieldBD
{
    public final EnrollmentState setVal(EnrollmentState v)
    {
        // The previous value is captured first so that it can be returned; it is null when the
        // stored index does not resolve.
        EnrollmentState ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final EnrollmentState getVal()
    {
        return EnrollmentState.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        EnrollmentState v = getVal();
        // Returns null instead of throwing when no value resolves.
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return EnrollmentState.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // Shows descriptions such as "No CA Certificate" rather than labels.
        return EnrollmentState.getAll()[i].getDescr();
    }

    public static EnrollmentStateField create(String alias,
                                              EnrollmentState value)
    {
        EnrollmentStateField f = new EnrollmentStateField();
        f.setAlias(alias);
        // The value is applied after the alias is set.
        f.setVal(value);
        return f;
    }
}
