package com.cisco.nm.uid.base;

/**
Column of <code>Integer</code> values, which can be sorted.
*/
public class IntegerColumnBD extends ColumnBD
{
/**
The maximum allowed value in this column.
 
Defaults to Integer.MAX_VALUE.
 */
public int _max = Integer.MAX_VALUE;

/**
The minimum allowed value in this column.
 
Defaults to Integer.MIN_VALUE.
 */
public int _min = Integer.MIN_VALUE;

/**
The standard constructor.
 */
public IntegerColumnBD()
{
}

/**
Append a value to the table.
 */
public
Integer appVal( 
 Integer		v
)
{
	// The bounds _min and _max are stored only; the shown methods do not check values against
	// them.
	return (Integer) baseAppVal(v);
}

/**
Add a value to the table at the given row,
shifting any elements after that row position one row down.
 */
public
Integer addVal( 
 int			row,
 Integer	v
)
{
	return (Integer) baseAddVal(row, v);
}

/**
Remove a value from the table at the given row.
 */
public
Integer removeVal( 
 int			row
)
{
	return (Integer) baseRemoveVal(row);
}

/**
Set a value in the table at the given row, returning the previous value.
 */
public
Integer setVal( 
 int			row, 
 Integer	v
)
{
	// Setting past the end grows the vector with null rows; e.g. size 2 and row 4 give size 5.
	if(row >= _valueVec.size())
	{
		_valueVec.setSize(row + 1);
	}

	return (Integer) _valueVec.set(row, v);
}

/**
Get the value at the given row.
 */
public
Integer getVal( 
 int			row
)
{
	return (Integer) _valueVec.elementAt(row);
}

/**
Set the minimum.
@param	v	The minimum.
 */
public
void setMin(
 int			v
)
{
	_min = v;
}

/**
Set the maximum
@param	v	The maximum.
 */
public
void setMax(
 int			v
)
{
	_max = v;
}

/**
Get, as a String, the value at the given row.
 */
public
String getStringVal(
 int			row
)
{
	// A padded row holds null, which gives null.
	Integer v = getVal(row);
	return v == null ? null : v.toString();
}

/**
Defines the equals() implementation to use a particular column.
 */
public
boolean equals( 
 int			row, 
 Object 		value
)
{
	boolean retVal = false;

	// A null or non-Integer value never matches; a null row throws.
	if(value != null && value instanceof Integer)
	{
		retVal = getVal(row).equals((Integer)value);
	}

	return retVal;
}

/**
Compare two table elements of this column.
@param	o1		An element from this column.
@param	o2		An element from another column.
@return			<code>true</code>
					if the first element is less than the other element,
				<code>false</code>
					otherwise.
 */
protected boolean isLess(
 Object o1,
 Object o2
)
{
	// Null sorts first, then numeric order.
	if (o1 == null)
	{
		return true;
	}

	if (o2 == null)
	{
		return false;
	}

	return ((Integer)o1).compareTo((Integer)o2) < 0;
}
}
