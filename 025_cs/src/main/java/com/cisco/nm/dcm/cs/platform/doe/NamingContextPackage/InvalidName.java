package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.UserException;

/**
 * NamingContext exception InvalidName.
 * In the form the IDL-to-Java compiler gives.
 */
public final class InvalidName extends UserException
{
	public InvalidName ()
	{
		super(InvalidNameHelper.id());
	}

	public InvalidName (String s)
	{
		super(InvalidNameHelper.id() + "  " + s);
	}
}
