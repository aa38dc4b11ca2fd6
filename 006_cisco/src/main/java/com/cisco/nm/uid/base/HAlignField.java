package com.cisco.nm.uid.base;

public class HAlignField extends EnumFieldBD {

/**
Set the value for this UID component.
 */
public final HAlign setVal(
  HAlign          v
)
{
	HAlign
	ov = getVal();

	g$setBaseVal_FromImpl(v);

	return ov;
}

/**
Get the value of this enumeration field.
 */
public final HAlign getVal()
{
	// The field holds an index; lookupIndex maps it back, giving null if there is none.
	return HAlign.lookupIndex(g$getIndex());
}

/**
Get the value of this enumeration field as a string.
 */
public final String getStringVal()
{
	HAlign v = getVal();

	return (v == null ? null : v.toString());
}

public final int g$getNumberOfLabels()
{
	return HAlign.getAll().length;
}

public final String g$getLabel(int i)
{
	// Labels here come from the descriptions, whereas the column uses the labels.
	return HAlign.getAll()[i].getDescr();
}

public static HAlignField create(
	String alias,
	HAlign value
)
{
	HAlignField f = new HAlignField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
}

} // End class
