/*
 * Checked exception for params-generator failures. Each of its four constructors passes the
 * message and cause straight to Exception, and ParamsGeneratorFactory wraps load errors in it.
 */
package com.cisco.nm.workflow.unit;

public class ParamsGeneratorException extends Exception {
	private static final long serialVersionUID = 1L;

	public ParamsGeneratorException()
	{
		super();
	}

	public ParamsGeneratorException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public ParamsGeneratorException(String message)
	{
		super(message);
	}
	
	public ParamsGeneratorException(Throwable cause)
	{
		super(cause);
	}
	
}
