/*
 * Stand-in: the SSH-2 protocol engine that this transport runs over a netty channel (key exchange,
 * packet ciphers, channels) is not part of the sources, and no served package runs SSH-2 over an
 * existing netty channel. This stand-in keeps the asynchronous SSH-2 transport building; a
 * connection through it fails at once with an IOException. The synchronous SSH-2 transports
 * (JSch based) do the real work.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import com.cisco.nm.pal.cli.transport.ssh2.transport.TransportManager;

import io.netty.channel.Channel;

import java.io.IOException;

/**
 * Stand-in for an SSH-2 connection over a netty channel.
 */
public class Connection
{
	public void initializeSSHConnection(String softwareVersion, ConnectionEstablishedCallback callback, Channel channel,
			ServerHostKeyVerifier verifier) throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}

	public void setPublicKeyAuth(String user, char[] privateKey, String passphrase)
	{
	}

	public void setPasswordAuth(String user, String password)
	{
	}

	public void setInteractiveAuth(String user, String[] submethods, InteractiveCallback callback)
	{
	}

	public void autheticate(ConnectionAuthenticatedCallback callback) throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}

	public Session openSession(SessionDataCallback callback) throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}

	public void close()
	{
	}
}
