/*
 * Checked exception that carries only a reason message.
 */
package com.cisco.nm.dcm.app.appbase.beans;

public class ConfirmationException extends Exception {

	public ConfirmationException(String reason) {
		super(reason);
	}
	
}
