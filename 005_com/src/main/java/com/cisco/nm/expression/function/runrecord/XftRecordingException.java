package com.cisco.nm.expression.function.runrecord;

/**
 * An exception thrown by this package.
 */
public class XftRecordingException extends Exception
{

	public XftRecordingException(String message)
	{
		super(message);
	}
	/**
	 * Keeps the cause, so callers can log the underlying failure.
	 */
	public XftRecordingException(String message, Throwable th)
	{
		super(message, th);
	}
}
