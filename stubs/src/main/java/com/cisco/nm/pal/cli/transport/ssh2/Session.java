/*
 * Stand-in: the SSH-2 protocol engine that this transport runs over a netty channel (key exchange,
 * packet ciphers, channels) is not part of the sources, and no served package runs SSH-2 over an
 * existing netty channel. This stand-in keeps the asynchronous SSH-2 transport building; a
 * connection through it fails at once with an IOException. The synchronous SSH-2 transports
 * (JSch based) do the real work.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import com.cisco.nm.pal.cli.transport.ssh2.transport.TransportManager;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for an SSH-2 session channel.
 */
public class Session
{
	public void requestPTY(String term, int columns, int rows, int width, int height, byte[] modes) throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}

	public void startSubSystem(String name) throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}

	public void startShell() throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}

	public OutputStream getStdin() throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}

	public void close()
	{
	}
}
