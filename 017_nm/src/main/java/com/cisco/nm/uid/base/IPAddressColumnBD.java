/*
 * A table column of SnmpIpAddress values held in _valueVec by row, plus a separate single value
 * with its own getVal and setVal.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

public class IPAddressColumnBD extends ColumnBD
{
	public static final Class _Class = IPAddressColumnBD.ipAddressColumnBDClass == null ? (IPAddressColumnBD.ipAddressColumnBDClass = loadClass("com.cisco.nm.uid.base.IPAddressColumnBD")) : IPAddressColumnBD.ipAddressColumnBDClass;
public String getKindName()
{
    return "IPAddressColumn";
}

    public SnmpIpAddress appVal(SnmpIpAddress v)
	{
		_valueVec.addElement(v);
		return v;
	}

    public SnmpIpAddress setVal(int row, SnmpIpAddress v)
	{
		// Writing past the end grows the vector with null rows; setting row 3 of a 1-row column
		// leaves rows 1 and 2 null.
		if (row >= _valueVec.size()){
			_valueVec.setSize(row+1);
		}
		// Stores a new SnmpIpAddress built from v, while appVal stores v as given; the previous
		// row value, or null, is returned.
		Object o = _valueVec.set(row,new SnmpIpAddress(v));
		if (o != null ){
			return (SnmpIpAddress)o;
		}	else {
			return null;
		}
	}

    /**
     * Returns null for a grown row that was never written, and an index at or past the size
     * throws.
     */
    public SnmpIpAddress getVal(int row)
	{
		return (SnmpIpAddress)_valueVec.elementAt(row);
	}
	public String getStringVal(int row)
	{
		return _valueVec.elementAt(row).toString();
	}
	SnmpIpAddress value = null;

	public SnmpIpAddress getVal()
	{
		return value;
	}

	public void setVal(SnmpIpAddress val)
	{
		value = val;
	}

static Class ipAddressColumnBDClass;
static Class	loadClass(String className)
{
	try{
		return Class.forName(className);
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
