/*
 * Checked exception for initializer failures. Each of its four constructors passes the message and
 * cause straight to Exception, and TestInitializerFactory wraps load errors in it.
 */
package com.cisco.nm.workflow.unit;

public class TestInitializerException extends Exception {
	private static final long serialVersionUID = 1L;

	public TestInitializerException()
	{
		super();
	}

	public TestInitializerException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public TestInitializerException(String message)
	{
		super(message);
	}
	
	public TestInitializerException(Throwable cause)
	{
		super(cause);
	}
	
}
