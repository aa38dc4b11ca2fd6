/*
 * Lets a Ctx array travel as a CORBA out or inout argument. Reading, writing and the type code all
 * delegate to CtxListHelper, and value stays null until assigned or filled by _read.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for a list of Ctx
 */
public final class CtxListHolder implements Streamable
{
	public Ctx value [] = null;

	public CtxListHolder()
	{
	}

	public CtxListHolder (Ctx[] initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = com.cisco.nm.dcm.cs.platform.doe.CtxListHelper.read(i);
	}

	public void _write (OutputStream o)
	{
		com.cisco.nm.dcm.cs.platform.doe.CtxListHelper.write(o,value);
	}

	public TypeCode _type ()
	{
		return com.cisco.nm.dcm.cs.platform.doe.CtxListHelper.type();
	}
}
