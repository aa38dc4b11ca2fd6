/*
 * Receives the asynchronous outcome, success or failure, of a transport connect or disconnect.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;

public interface CliTransportProviderAsyncConnectionCallback
{
	public void connectionSuccess();
	
	public void connectionFailure(CliException ce);
	
	public void disconnectSuccess();
	
	public void disconnectFailure(CliException ce);
}
