/*
 * Boxes a SubscriptionExistsException in a Streamable for use as a CORBA out or inout parameter,
 * and stream reads, stream writes and type queries all pass to SubscriptionExistsExceptionHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe.ScopePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SubscriptionExistsExceptionHolder
	implements Streamable
{
	/**
	 * Starts null, _read replaces it and _write sends it unchanged.
	 */
	public SubscriptionExistsException value = null;

	public SubscriptionExistsExceptionHolder ()
	{
	}

	public SubscriptionExistsExceptionHolder (SubscriptionExistsException initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = SubscriptionExistsExceptionHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		SubscriptionExistsExceptionHelper.write (o,value);
	}

	public TypeCode _type ()
	{
		return SubscriptionExistsExceptionHelper.type ();
	}

}
