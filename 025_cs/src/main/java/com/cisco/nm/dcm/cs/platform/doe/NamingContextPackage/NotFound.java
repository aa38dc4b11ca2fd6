package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.UserException;

/**
 * An Exception; If the name isn't found or if the name points to a Context object instead of an application object, the Naming Service will raise this exception.
 */
public final class NotFound extends UserException
{
	public NotFound ()
	{
		super(NotFoundHelper.id());
	}

	/**
	 * @param s <code>String</code> message text describing the exception
	 */
	public NotFound (String s)
	{
		// Message is the repository id, two spaces, then s; a null s yields the text "null".
		super(NotFoundHelper.id() + "  " + s);
	}
}
