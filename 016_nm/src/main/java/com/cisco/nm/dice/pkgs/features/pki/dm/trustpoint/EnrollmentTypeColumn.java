/*
 * Holds a column of EnrollmentType values with per-row access. Rows store an Integer position that
 * getVal resolves through EnrollmentType.lookupIndex. The choice list uses the labels of every
 * current constant.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumColumnBD;

public
class EnrollmentTypeColumn
    extends EnumColumnBD
{
    public EnrollmentType appVal(EnrollmentType v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public EnrollmentType addVal(int row, EnrollmentType v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public EnrollmentType removeVal(int row)
    {
        // The current value is read before removal so that it can be returned.
        EnrollmentType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public EnrollmentType setVal(int row, EnrollmentType v)
    {
        EnrollmentType ov = getVal(row);
        // Returns the replaced value rather than the one just written.
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public EnrollmentType getVal(int row)
    {
        // A null or out-of-range stored position yields null.
        return EnrollmentType.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return EnrollmentType.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // The column shows labels such as "TERMINAL", while the field class shows descriptions
        // such as "Copy and Paste".
        return EnrollmentType.getAll()[i].getLabel();
    }

    public static EnrollmentTypeColumn create(String alias)
    {
        EnrollmentTypeColumn c = new EnrollmentTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
