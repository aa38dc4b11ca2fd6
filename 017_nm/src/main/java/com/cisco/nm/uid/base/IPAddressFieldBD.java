/*
 * Holds an address field's value in one of two forms, chosen by the _option bit 0x400. When the
 * bit is clear it uses an SnmpIpAddress, and when set it uses a raw string. getStringVal reads
 * whichever form the bit selects.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

public class IPAddressFieldBD extends FieldBD
{
 SnmpIpAddress _value;
 String _v6Val;
public String getKindName() { return "IPAddressField"; }

// the IPv6 string value is only kept when option bit 0x400 is set
public String setVal(String v6Val) { 
	// With the bit clear, this returns null rather than the previous string, and the stored string
	// stays as it was.
	if ((_option & 0x400L) == 0L)
		return null;
	String ov = _v6Val;
	_v6Val = v6Val;
	return ov; 
}

public SnmpIpAddress setVal(SnmpIpAddress v) { 
  SnmpIpAddress ov = _value;
  _value = v;
  return ov; 
}

public SnmpIpAddress getVal() { 
 return _value;
}

public String getStringVal() { 
	String value = null;
	if ((_option & 0x400L) == 0L) {
		if(_value != null)
			value = _value.toString();
	} else {
		if(_v6Val != null)
			value = _v6Val.toString();
	}
  return value; 
}

static Class classCache;
	public static final Class _Class = (classCache == null) ? (classCache = classForName("com.cisco.nm.uid.base.IPAddressFieldBD")) : classCache;
static Class classForName(String className)
{
	Class result = null;
	try {
		result = Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	return result;
}
}
