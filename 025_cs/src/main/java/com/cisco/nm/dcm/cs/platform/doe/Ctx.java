/*
 * A plain data pair of a string name and a CORBA object reference, both public and null by
 * default.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

/**
 * struct Ctx 
 * publish context
 */
public final class Ctx implements IDLEntity
{
	public String name = null;
	public org.omg.CORBA.Object value = null;

	public Ctx()
	{
	}

	public Ctx(final String _name, final org.omg.CORBA.Object _value)
	{
		name = _name;
		value = _value;
	}

}
