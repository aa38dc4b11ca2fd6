/*
 * Holds a column of EnrollmentState values with per-row access. Each row stores an Integer
 * position into EnrollmentState.getAll(), and getVal turns that position back into a constant. The
 * column's choice list comes from the labels of all current constants.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumColumnBD;

public
class EnrollmentStateColumn
    extends EnumColumnBD
{
    public EnrollmentState appVal(EnrollmentState v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public EnrollmentState addVal(int row, EnrollmentState v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public EnrollmentState removeVal(int row)
    {
        // The old value is read before the row is removed so that it can be returned.
        EnrollmentState ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public EnrollmentState setVal(int row, EnrollmentState v)
    {
        EnrollmentState ov = getVal(row);
        // Returns the value that was there before the write, not the new one.
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public EnrollmentState getVal(int row)
    {
        // A stored position outside _All, or a null, yields null.
        return EnrollmentState.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return EnrollmentState.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // The column lists labels such as "ENROLLED", while the field class lists descriptions.
        return EnrollmentState.getAll()[i].getLabel();
    }

    public static EnrollmentStateColumn create(String alias)
    {
        EnrollmentStateColumn c = new EnrollmentStateColumn();
        c.setAlias(alias);
        return c;
    }
}
