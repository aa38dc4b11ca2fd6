/*
 * Table column whose cells hold month values. Each cell stores an Integer index that getVal turns
 * back into a Months constant through Months.lookupIndex. The column's choices are the short
 * labels of Months.getAll().
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MonthsColumn
extends EnumColumnBD
{
    public Months appVal(Months v)
    {
        g$appBaseVal_FromImpl(v);
	return v;
    }
    public Months addVal(int row, Months v)
    {
        g$addBaseVal_FromImpl(row, v);
	return v;
    }
    public Months removeVal(int row)
    {
	// The previous value is read before the row is changed so it can be returned.
	Months ov = getVal(row);
        baseRemoveVal(row);
	return ov;
    }
    public Months setVal(int row, Months v)
    {
	Months ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
	return ov;
    }
    public Months getVal(int row)
    {
        // A null or out-of-range stored index yields null.
        return Months.lookupIndex((Integer) baseGetVal(row));
    }
    public int g$getNumberOfLabels()
    {
	return Months.getAll().length;
    }
    public String g$getLabel(int i)
    {
	return Months.getAll()[i].getLabel();
    }

    public static MonthsColumn create(String alias)
    {
	MonthsColumn c = new MonthsColumn();
	c.setAlias(alias);
	return c;
    }

}
