package com.cisco.nm.dcm.cs.platform.doe.ScopePackage;

import org.omg.CORBA.UserException;

public final class CouldNotCreateException extends UserException
{
	public CouldNotCreateException ()
	{
		super(CouldNotCreateExceptionHelper.id());
	}

	/**
	 * @param s <code>String</code> message text describing the exception
	 */
	public CouldNotCreateException (String s)
	{
		// Message is the repository id, two spaces, then s, so the id always comes first.
		super(CouldNotCreateExceptionHelper.id() + "  " + s);
	}
}
