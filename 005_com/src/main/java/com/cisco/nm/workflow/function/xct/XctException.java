/*
 * Checked exception for failures reading a constants file, with an optional cause.
 */
package com.cisco.nm.workflow.function.xct;

public class XctException extends Exception {
	private static final long serialVersionUID = 1L;

	public XctException(String message) {
		super(message);
	}
	
	public XctException(String message, Throwable cause) {
		super(message, cause);
	}
}
