/*
 * Holds one Integer value for a field, and setVal calls notifyChange only when the new value
 * differs from the old one; the min and max bounds are stored but not checked by setVal.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;

public class IntegerFieldBD 
extends  FieldBD
{
public Integer _value;
public int     _width;

public int _max = Integer.MAX_VALUE;
public int _min = Integer.MIN_VALUE;

public Integer setVal(
 Integer         v
)
{
	Integer
	ov = _value;

	_value = v;

	if (! Helper.areEqual(v, ov))
	{
		notifyChange();
	}

	return ov;
}

/**
 * Boxes the int and discards the previous value that the object overload returns.
 */
public void setVal(int v)
{
	setVal(new Integer(v));
}

public Integer getVal()
{
	return  _value;
}

public
String getStringVal()
{
	return  _value == null ? "" : _value.toString();
}

public void setMin(int v)
{
	_min = v;
}

public void setMax(int v)
{
	_max = v;
}

public static
IntegerFieldBD create(
 String alias, 
 int v
)
{
	IntegerFieldBD f = new IntegerFieldBD();
	f.setAlias(alias);
	f.setVal(v);
	return f;
}

public static
IntegerFieldBD create(
 String alias, 
 Integer v
)
{
	IntegerFieldBD f = new IntegerFieldBD();
	f.setAlias(alias);
	f.setVal(v);
	return f;
}
}
