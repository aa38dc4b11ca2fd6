/*
 * Checked exception for canned-response loading, parsing and storage; its constructors are
 * protected, so only this package or subclasses can create it.
 */
package com.cisco.nm.canned;

public class CannedResponseException extends Exception {
	private static final long serialVersionUID = 1L;

	protected CannedResponseException() {
		super();
	}

	protected CannedResponseException(String message, Throwable cause) {
		super(message, cause);
	}

	protected CannedResponseException(String message) {
		super(message);
	}

	protected CannedResponseException(Throwable cause) {
		super(cause);
	}
}
