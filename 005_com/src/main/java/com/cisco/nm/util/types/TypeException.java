package com.cisco.nm.util.types;

import com.cisco.nm.expression.function.FunctionException;

/**
 * Type exception
 */
public class TypeException extends FunctionException {

	private static final long serialVersionUID = 1L;

	/**
	 * Construct a new TypeException from an error name and a message
	 * @param name the error name
	 * @param message the error message
	 */
	public TypeException(String name, String message) {
		// No cause is attached, so the stack trace shows only where the exception was raised.
		super(name, message, null);
	}

	/**
	 * Construct a new TypeException from an error name, a message, and a
	 * cause for the error
	 * @param name the error name
	 * @param message the error message
	 * @param cause an origin exception
	 */
	public TypeException(String name, String message, Throwable cause) {
		super(name, message, cause);
	}

}
