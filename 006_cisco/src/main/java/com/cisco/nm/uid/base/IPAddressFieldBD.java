package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;

public class IPAddressFieldBD 
extends FieldBD
{
/**
The stored value.
 */
public IPAddress _value;

/**
The illegal value, shown as text when no legal value is stored.
 */
public String _illegalValue;
//@{ Methods to get/set this UID component's value.

public IPAddress setVal(
 IPAddress 		v
)
{
	IPAddress
	ov = _value;

	_value = v;
	// Setting null always notifies, even when the value was already null, and clears the illegal
	// text; other values notify only on change.
	if(v == null)
	{
		notifyChange();
		/**
		 * Set illegalValue to null, since the value of the
		 * IPAddressField has been set to null.
		 */ 
		_illegalValue = null;
	}
	else if(!Helper.areEqual(v, ov))
	{
		notifyChange();
	}
	return ov;
}

public IPAddress getVal()
{
	return _value;
}

public String getStringVal() 
{
	// With no address, the illegal text is shown instead.
	if (_value == null)
	{
		return _illegalValue;
	} 
	return _value.toString();
}

public String getIllegalVal()
{
	return _illegalValue;
}

public static
IPAddressFieldBD create(
 String 		alias, 
 IPAddress 	value
)
{
	IPAddressFieldBD f = new IPAddressFieldBD();
	f.setAlias(alias);
	f.setVal(value);
	return f;
}
} // End class
