/*
 * Lets a CouldNotCreateException travel as a CORBA out or inout parameter by holding it in the
 * public value field, and the three Streamable methods only delegate to
 * CouldNotCreateExceptionHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe.ScopePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CouldNotCreateExceptionHolder
	implements Streamable
{
	public CouldNotCreateException value = null;

	public CouldNotCreateExceptionHolder ()
	{
	}

	public CouldNotCreateExceptionHolder (CouldNotCreateException initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		// Discards any earlier value.
		value = CouldNotCreateExceptionHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		CouldNotCreateExceptionHelper.write (o,value);
	}

	public TypeCode _type ()
	{
		return CouldNotCreateExceptionHelper.type ();
	}

}
