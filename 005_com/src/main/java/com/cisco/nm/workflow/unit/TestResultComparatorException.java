/*
 * Checked exception for comparator failures. Each of its four constructors passes the message and
 * cause straight to Exception, and TestResultComparatorFactory wraps load errors in it.
 */
package com.cisco.nm.workflow.unit;

public class TestResultComparatorException extends Exception {
	private static final long serialVersionUID = 1L;

	public TestResultComparatorException()
	{
		super();
	}

	public TestResultComparatorException(String message)
	{
		super(message);
	}
	
	public TestResultComparatorException(Throwable cause)
	{
		super(cause);
	}
	
	public TestResultComparatorException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
