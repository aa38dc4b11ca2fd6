/*
 * Holds one CannotProceed in a public mutable field so CORBA marshalling can fill or send it, and
 * every stream and type call is forwarded to CannotProceedHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CannotProceedHolder
	implements Streamable
{
	/**
	 * Null until set by the constructor or by _read.
	 */
	public CannotProceed value = null;

	public CannotProceedHolder ()
	{
	}

	public CannotProceedHolder (CannotProceed initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = CannotProceedHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		CannotProceedHelper.write (o,value);
	}

	public TypeCode _type ()
	{
		return CannotProceedHelper.type ();
	}

}
