/*
 * Checked exception for TL1 message errors; its four constructors hand any message and cause
 * unchanged to Exception.
 */
package com.cisco.nm.pal.cli.session.tl1.message;

public class TL1MessageException extends Exception
{
	public TL1MessageException()
	{
		super();
	}
	
	/**
	 * Keeps the underlying failure as the cause, so its stack trace is reported along with this
	 * one.
	 */
	public TL1MessageException(String message, Throwable cause)
	{
		super(message, cause);
	}
	
	public TL1MessageException(String message)
	{
		super(message);
	}
	
	public TL1MessageException(Throwable cause)
	{
		super(cause);
	}
}
