/*
 * Checked exception that carries only a message, with a fixed serialization id.
 */
package com.cisco.nm.workflow.client;

public class XDEException extends Exception {
	private static final long serialVersionUID = 6214409730986905290L;


	public XDEException(String message) {
        super(message);
    }
	
}
