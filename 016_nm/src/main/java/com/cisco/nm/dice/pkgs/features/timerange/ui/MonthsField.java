/*
 * Single-value month field that stores a Months index and converts it back through
 * Months.lookupIndex. Its choice list shows each constant's description rather than its label.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MonthsField
extends EnumFieldBD
{
    public final Months setVal(Months v)
    {
	Months ov = getVal();
	g$setBaseVal_FromImpl(v);
	return ov;
    }
    public final Months getVal()
    {
	return Months.lookupIndex(g$getIndex());
    }
    public final String getStringVal()
    {
        Months v = getVal();
	// Returns null when no month is set or the stored index is out of range.
	return (v == null) ? null : v.toString();
    }
    public final int g$getNumberOfLabels()
    {
	return Months.getAll().length;
    }
    public final String g$getLabel(int i)
    {
	return Months.getAll()[i].getDescr();
    }
    /*
    ** Utility methods
    */
    public static MonthsField create(String alias, Months value)
    {
	MonthsField f = new MonthsField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }
}
