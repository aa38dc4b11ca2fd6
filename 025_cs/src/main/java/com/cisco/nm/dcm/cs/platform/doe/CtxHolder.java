/*
 * Lets one Ctx travel as a CORBA out or inout argument. Reading, writing and the type code all
 * delegate to CtxHelper, and value stays null until assigned or filled by _read.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for struct Ctx
 */
public final class CtxHolder implements Streamable
{
	public Ctx value = null;

	public CtxHolder()
	{
	}

	public CtxHolder (Ctx initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = com.cisco.nm.dcm.cs.platform.doe.CtxHelper.read(i);
	}

	public void _write (OutputStream o)
	{
		com.cisco.nm.dcm.cs.platform.doe.CtxHelper.write(o,value);
	}

	public TypeCode _type ()
	{
		return com.cisco.nm.dcm.cs.platform.doe.CtxHelper.type();
	}
}
