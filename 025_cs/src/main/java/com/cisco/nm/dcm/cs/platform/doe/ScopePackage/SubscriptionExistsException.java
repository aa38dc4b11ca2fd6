/*
 * CORBA user exception whose message always starts with the helper's id.
 */
package com.cisco.nm.dcm.cs.platform.doe.ScopePackage;

import org.omg.CORBA.UserException;

public final class SubscriptionExistsException extends UserException
{
	public SubscriptionExistsException ()
	{
		super(SubscriptionExistsExceptionHelper.id());
	}

	/**
	 * @param s <code>String</code> message text describing the exception
	 */
	public SubscriptionExistsException (String s)
	{
		// Caller text follows the id after two spaces, so text busy yields the id, two spaces,
		// then busy.
		super(SubscriptionExistsExceptionHelper.id() + "  " + s);
	}
}
