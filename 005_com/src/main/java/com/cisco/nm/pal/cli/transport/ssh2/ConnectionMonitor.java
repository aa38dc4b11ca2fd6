/*
 * Callback told the cause when an established connection is lost.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

public interface ConnectionMonitor {
	public void connectionLost(Throwable th);
}
