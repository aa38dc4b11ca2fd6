package com.cisco.nm.uid.base;

import com.cisco.nm.util.IPAddress;

import java.util.Vector;

/**
<code>IPAddress ColumnBD</code>. Supports Illegal Values.
*/
public class IPAddressColumnBD extends ColumnBD
{
/**
The illegal values.
 */
public Vector _illegalValue;

public static final Class _Class = IPAddressColumnBD.class;

/**
The standard constructor.
 */
public IPAddressColumnBD()
{
	_illegalValue = new Vector();
}

/**
Append a value to the table.
 */
public
IPAddress appVal( 
 IPAddress 		v
)
{
	return (IPAddress) baseAppVal(v);
}

/**
Add a value to the table at the given row,
shifting any elements after that row position one row down.
 */
public
IPAddress addVal( 
 int			row,
 IPAddress 	v
)
{
	return (IPAddress) baseAddVal(row, v);
}

/**
Remove a value from the table at the given row.
 */
public
IPAddress removeVal( 
 int			row
)
{
	// The illegal-value vector may be shorter than the value vector; only remove when it reaches
	// this row, so the remaining rows stay aligned.
	if(row < _illegalValue.size())
	{
		_illegalValue.remove(row);
	}
	return (IPAddress) baseRemoveVal(row);
}

/**
Set a value in the table at the given row, returning the previous value.
 */
public
IPAddress setVal( 
 int			row, 
 IPAddress 	v
)
{
	// Setting past the end grows the vector with null rows; e.g. size 2 and row 5 give size 6,
	// with rows 2 to 4 null.
	if(row >= _valueVec.size())
	{
		_valueVec.setSize(row + 1);
	}
	return (IPAddress) _valueVec.set(row, v);
}

/**
Set an illegal value for the particular row, returning the previous one.
 */
public
String setIllegalVal( 
 int			row, 
 String 	v
)
{
	// Grows the vector as in setVal, so illegal text can be set for any row.
	if(row >= _illegalValue.size())
	{
		_illegalValue.setSize(row + 1);
	}
	return (String) _illegalValue.set(row, v);
}

/**
Get an illegal value for the particular row.
 */
public
String getIllegalVal( 
 int			row
)
{
	String retVal = null;
	// Rows never given illegal text return null instead of throwing.
	if (_illegalValue.size() > row)
	{
		retVal = (String)_illegalValue.elementAt(row);
	}
	return retVal;
}

/**
Get the value at the given row.
 */
public
IPAddress getVal( 
 int			row
)
{
	return (IPAddress) _valueVec.elementAt(row);
}

/**
Get, as a String, the value at the given row.
Falls back to the illegal value if no value is set.
 */
public
String getStringVal(
 int			row
)
{
    String retVal = null;
	// A row beyond the value vector throws here, before any fallback.
	Object retObj = _valueVec.elementAt(row);
    if(retObj != null)
	{
		retVal = retObj.toString();
	}
	else
	{
		// A row without an address shows its illegal text, which may also be null.
		retVal = getIllegalVal(row);
	}
	return retVal;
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
	// A null or non-IPAddress value never matches.
	if(value instanceof IPAddress)
	{
		IPAddress val = (IPAddress) value;
		if(val.equals(getVal(row)))
		{
			retVal = true;
		}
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
	// Null sorts before any address; two nulls also count as less.
	if (o1 == null)
	{
		return true;
	}

	if (o2 == null)
	{
		return false;
	}

	return ((IPAddress)o1).lessThan((IPAddress)o2);
}
}
