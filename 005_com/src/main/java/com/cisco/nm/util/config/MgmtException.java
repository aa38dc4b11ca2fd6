/*
 * Unchecked exception that MgmtServer throws for registration failures, wrapping the cause with
 * the bean type.
 */
package com.cisco.nm.util.config;

public class MgmtException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public MgmtException() {
	}

	public MgmtException(String message) {
		super(message);
	}

	public MgmtException(Throwable cause) {
		super(cause);
	}

	public MgmtException(String message, Throwable cause) {
		super(message, cause);
	}
}
