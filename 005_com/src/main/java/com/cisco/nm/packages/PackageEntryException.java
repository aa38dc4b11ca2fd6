/*
 * Checked exception thrown by PackageEntry.create, carrying a message and, optionally, the
 * underlying cause.
 */
package com.cisco.nm.packages;

public class PackageEntryException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public PackageEntryException(String message) {
		super(message);
	}

	/**
	 * Constructor
	 */
	public PackageEntryException(String message, Throwable cause) {
		super(message, cause);
	}

}
