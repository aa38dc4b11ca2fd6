/*
 * Checked exception for profile provider failures, carrying a message and, optionally, the
 * underlying cause.
 */
package com.cisco.nm.profile;

public class ProfileProviderException extends Exception {

	private static final long serialVersionUID = 123179723823401371L;

	public ProfileProviderException(String message) {
		super(message);
	}
	
	public ProfileProviderException(String message, Throwable th) {
		super(message, th);
	}

}
