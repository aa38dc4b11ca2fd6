/*
 * Callback for connection and channel events: established, success, failure with a cause, and
 * closing with a cause.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import java.io.IOException;

public interface ConnectionEstablishedCallback {
	
	public void connectionEstablished() throws IOException;

	public void channelEstablished() throws IOException;

	public void channelClosed(Throwable th) throws IOException;

	public void channelSuccess() throws IOException;

	public void channelFailure(Throwable th) throws IOException;
}
