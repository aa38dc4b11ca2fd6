/*
 * Callback receiving session data as a slice of a byte array.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

public interface SessionDataCallback {
	public void sessionDataAvailable(byte[] data, int offset, int len);
}
