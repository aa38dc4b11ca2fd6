package com.cisco.nm.xms.xdi.transport.ssh;

public class SSHServicesException extends Exception {
	/**
	 * Empty ssh exception constructor
	 */
	public SSHServicesException() {}

	/**
	 * SSH exception constructor that takes a string for the error message.
	 */
	public SSHServicesException( String s) {
		// Passes the message to Exception so getMessage() returns it.
		super(s);
	}

}
