/*
 * Adds one shared SocksProtocolHandler, under a fixed name, to the end of each new Netty socket
 * channel's pipeline, so every channel set up by this initializer uses that same handler instance.
 */
package com.cisco.nm.pal.cli.transport.socks;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;

public class SocksChannelInitializer extends ChannelInitializer<SocketChannel>{

    private SocksProtocolHandler socksProtocolHandler;

    public SocksChannelInitializer( SocksProtocolHandler  socksProtocolHandler ){
        this.socksProtocolHandler = socksProtocolHandler;
    }

    @Override
    public void initChannel(SocketChannel ch) {
        ch.pipeline().addLast(
                "com.cisco.nm.pal.sessionmanager.impl.transport.socks",
                socksProtocolHandler );
    }
}
