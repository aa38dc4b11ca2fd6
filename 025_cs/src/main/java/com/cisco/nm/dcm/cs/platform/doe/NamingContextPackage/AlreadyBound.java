package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.UserException;

/**
 * NamingContext exception AlreadyBound.
 * In the form the IDL-to-Java compiler gives.
 */
public final class AlreadyBound extends UserException
{
	public AlreadyBound ()
	{
		super(AlreadyBoundHelper.id());
	}

	public AlreadyBound (String s)
	{
		super(AlreadyBoundHelper.id() + "  " + s);
	}
}
