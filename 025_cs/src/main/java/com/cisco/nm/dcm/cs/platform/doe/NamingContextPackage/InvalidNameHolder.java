/*
 * Boxes one InvalidName for CORBA out and inout parameters: reading overwrites value from the
 * stream, writing sends value, and both go through InvalidNameHelper, as does the type code.
 */
package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidNameHolder
	implements Streamable
{
	public InvalidName value = null;

	public InvalidNameHolder ()
	{
	}

	public InvalidNameHolder (InvalidName initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = InvalidNameHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		InvalidNameHelper.write (o,value);
	}

	public TypeCode _type ()
	{
		return InvalidNameHelper.type ();
	}

}
