/*
 * Lets a transport signal arriving data or a dropped connection.
 */
package com.cisco.nm.pal.cli.transport;

public interface CliTransportProviderAsyncNotificationCallback
{
	public void transportDataAvailable();
	
	public void transportDisconnected(Throwable ex);
}
