/*
 * Checked exception for HA administration failures, carrying a message and optionally a cause
 * through DcmException.
 */
package com.cisco.nm.dcm.cs.platform.ha.ng;

import com.cisco.nm.dcm.cs.exception.DcmException;

public class AdminException extends DcmException {
	private static final long serialVersionUID = 42L;

	public AdminException(String msg, Throwable t) {
		super(msg, t);
	}
	public AdminException(String msg) {
		super(msg);
	}
	
}
