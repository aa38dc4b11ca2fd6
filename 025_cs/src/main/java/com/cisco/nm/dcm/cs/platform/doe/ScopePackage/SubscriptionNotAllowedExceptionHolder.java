/*
 * Holds one SubscriptionNotAllowedException in a public field so CORBA can marshal it as an out or
 * inout argument, and each Streamable method forwards to SubscriptionNotAllowedExceptionHelper
 * with no logic of its own.
 */
package com.cisco.nm.dcm.cs.platform.doe.ScopePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SubscriptionNotAllowedExceptionHolder
	implements Streamable
{
	public SubscriptionNotAllowedException value = null;

	public SubscriptionNotAllowedExceptionHolder ()
	{
	}

	public SubscriptionNotAllowedExceptionHolder (SubscriptionNotAllowedException initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		// Overwrites value with the decoded exception.
		value = SubscriptionNotAllowedExceptionHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		SubscriptionNotAllowedExceptionHelper.write (o,value);
	}

	public TypeCode _type ()
	{
		return SubscriptionNotAllowedExceptionHelper.type ();
	}

}
