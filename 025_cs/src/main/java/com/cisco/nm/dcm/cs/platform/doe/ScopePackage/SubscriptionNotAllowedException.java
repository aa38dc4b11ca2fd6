/*
 * CORBA user exception; both constructors build the message from
 * SubscriptionNotAllowedExceptionHelper's id.
 */
package com.cisco.nm.dcm.cs.platform.doe.ScopePackage;

import org.omg.CORBA.UserException;

public final class SubscriptionNotAllowedException extends UserException
{
	public SubscriptionNotAllowedException ()
	{
		super(SubscriptionNotAllowedExceptionHelper.id());
	}

	/**
	 * @param s <code>String</code> message text describing the exception
	 */
	public SubscriptionNotAllowedException (String s)
	{
		// Caller text follows the id after two spaces, so text denied yields the id, two spaces,
		// then denied.
		super(SubscriptionNotAllowedExceptionHelper.id() + "  " + s);
	}
}
