/*
 * Carries a single NotFound exception through CORBA streams as a Streamable, while the helper does
 * the actual encoding, decoding and type code lookup.
 */
package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NotFoundHolder
	implements Streamable
{
	public NotFound value = null;

	public NotFoundHolder ()
	{
	}

	public NotFoundHolder (NotFound initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = NotFoundHelper.read (i);
	}

	/**
	 * Sends value as held, null included.
	 */
	public void _write (OutputStream o)
	{
		NotFoundHelper.write (o,value);
	}

	public TypeCode _type ()
	{
		return NotFoundHelper.type ();
	}

}
