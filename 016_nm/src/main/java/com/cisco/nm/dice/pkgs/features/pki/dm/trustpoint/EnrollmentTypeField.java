/*
 * Holds a single EnrollmentType value, stored as a position and read back through
 * EnrollmentType.lookupIndex. Its choice list uses description texts.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class EnrollmentTypeField
    extends EnumFieldBD
{
    public final EnrollmentType setVal(EnrollmentType v)
    {
        // The prior value is captured before the write so that it can be returned; it is null if
        // nothing resolves.
        EnrollmentType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final EnrollmentType getVal()
    {
        return EnrollmentType.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        EnrollmentType v = getVal();
        // Null when the stored index does not resolve.
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return EnrollmentType.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // Uses descriptions, so SCEP and TFTP show as themselves and TERMINAL shows "Copy and
        // Paste".
        return EnrollmentType.getAll()[i].getDescr();
    }

    public static EnrollmentTypeField create(String alias,
                                             EnrollmentType value)
    {
        EnrollmentTypeField f = new EnrollmentTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
