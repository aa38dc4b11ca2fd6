/*
 * Typed HAlign view over an enumeration column: reads turn each stored Integer cell into a
 * position in HAlign.getAll(), and removeVal and setVal return the value the row held before the
 * change.
 */
package com.cisco.nm.uid.base;

public class HAlignColumn
extends EnumColumnBD
{
public HAlign
appVal(
HAlign val
)
{
	g$appBaseVal_FromImpl(val);
	return val;
}

public HAlign
addVal(
int		row,
HAlign	val
)
{
	g$addBaseVal_FromImpl(row, val);
	return val;
}

public HAlign
removeVal(
int		row
)
{
	// Read first, because the row changes below.
	HAlign
	ov = getVal(row);

	baseRemoveVal(row);

	return ov;
}

public HAlign
setVal(
int		row,
HAlign		val
)
{
	HAlign
	ov = getVal(row);

	g$setBaseVal_FromImpl(row, val);

	return ov;
}

public HAlign
getVal(
 int		row
)
{
	// A null or out-of-range index gives null, e.g. index 3 with only the three built-in
	// constants.
	return HAlign.lookupIndex((Integer) baseGetVal(row));
}

public int
g$getNumberOfLabels()
{
	return HAlign.getAll().length;
}

public String
g$getLabel(
 int		i
)
{
	return HAlign.getAll()[i].getLabel();
}

public static
HAlignColumn create(
 String		alias
)
{
	HAlignColumn c = new HAlignColumn();
	c.setAlias(alias);
	return c;
}
}
