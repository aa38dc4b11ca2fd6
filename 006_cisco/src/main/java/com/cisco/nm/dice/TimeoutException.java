/*
 * Checked exception with an optional message and no state of its own.
 */
package com.cisco.nm.dice;

public class TimeoutException extends Exception {
	public TimeoutException() { }
	public TimeoutException(String msg) { super(msg); }
}
