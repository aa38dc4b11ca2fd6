/*
 * Checked exception for XFT handling, with an optional wrapped cause.
 */
package com.cisco.nm.util.unit.xft;

public class XftException extends Exception {
	private static final long serialVersionUID = 1L;

	public XftException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public XftException(String msg) {
		super(msg);
	}
}
