/*
 * Stand-in: the SSH-2 protocol engine that this transport runs over a netty channel (key exchange,
 * packet ciphers, channels) is not part of the sources, and no served package runs SSH-2 over an
 * existing netty channel. This stand-in keeps the asynchronous SSH-2 transport building; a
 * connection through it fails at once with an IOException. The synchronous SSH-2 transports
 * (JSch based) do the real work.
 */
package com.cisco.nm.pal.cli.transport.ssh2.transport;

import com.cisco.nm.pal.cli.transport.ssh2.ConnectionEstablishedCallback;

import io.netty.channel.Channel;

import java.io.IOException;

/**
 * Stand-in for the SSH-2 transport layer of one connection.
 */
public abstract class TransportManager
{
	public static final String UNAVAILABLE = "SSH-2 over the asynchronous transport is not available in this build; use the ssh2sync transport";

	protected void init(TransportConnection tc, KexManager km) throws IOException
	{
		throw new IOException(UNAVAILABLE);
	}

	public void recievedMessage(byte[] message, int length) throws IOException
	{
		throw new IOException(UNAVAILABLE);
	}

	public void close(Throwable t)
	{
		close(t, false);
	}

	public abstract void close(Throwable t, boolean useDisconnect);

	/**
	 * Closes the channel and reports the cause to the callback.
	 */
	protected void close(Channel channel, ConnectionEstablishedCallback callback, Throwable t, boolean useDisconnect)
	{
		if (channel != null)
			channel.close();
		if (callback != null)
		{
			try
			{
				callback.channelClosed(t);
			}
			catch (IOException e)
			{
				// the connection is closed either way
			}
		}
	}
}
