/*
 * Defines the asynchronous contract the communicator uses to drive a transport. Start, stop,
 * connect, disconnect and write report their outcome through a callback instead of returning it.
 * The notification callback carries incoming data and disconnect events, and getNewlineSequence
 * supplies the bytes the send engine appends after a command. By default, credential updates are
 * reported as unsupported.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;

abstract public class CliTransportProviderAsync
{
	public abstract void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback);
	
	public abstract void start(CliTransportProviderAsyncLifeCycleCallback callback,CliTransportThreadServices services, CliSessionDescription cliSession, CliCredentials cliCredentials, CliTransportCommunicatorBuffer buffer);
	
	public abstract void stop(CliTransportProviderAsyncLifeCycleCallback callback);
	
	public abstract void connect(CliTransportProviderAsyncConnectionCallback callback,CliTransportThreadServices services, CliSessionDescription cliSession, CliCredentials cliCredentials, CliTransportCommunicatorBuffer buffer);
	
	public abstract void disconnect(CliTransportProviderAsyncConnectionCallback callback);
	
	public abstract void write(CliTransportProviderAsyncWriteCallback callback, byte[] bytes);
	
	/**
	 * The send engine encodes and writes this after a string when the newline send option is set.
	 */
	public abstract String getNewlineSequence();
	
	public abstract boolean isConnected();
	
	/**
	 * Can this transport accept updated credentials midstream?
	 * For example, can the username and password be changed during an active session?
	 */
	public boolean supportsCredentialsUpdates()
	{
		// Subclasses that return true should also override updateCredentials, since the default
		// here does nothing.
		return false;
	}
	
	/**
	 * Update the credentials for an active session
	 */
	public void updateCredentials(CliTransportThreadServices threadServices, CliSessionDescription cliSession, CliCredentials credentials)
	{
	    
	}
}
