/*
 * Installs a transport's handlers on a connected Netty socket channel.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;

import io.netty.channel.socket.SocketChannel;

public interface CliTransportHandlerInitializer	{
	public void initHandlers(SocketChannel ch) throws CliException;
}
