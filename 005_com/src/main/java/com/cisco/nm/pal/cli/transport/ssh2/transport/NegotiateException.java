/*
 * Checked exception type that adds no fields or constructors of its own.
 */
package com.cisco.nm.pal.cli.transport.ssh2.transport;

public class NegotiateException extends Exception {

	private static final long serialVersionUID = 3689910669428143157L;
	
}
