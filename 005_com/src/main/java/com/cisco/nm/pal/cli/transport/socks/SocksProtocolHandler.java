package com.cisco.nm.pal.cli.transport.socks;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.nio.charset.StandardCharsets;

/**
 * Opens the way to the device through a SOCKS 5 proxy (no authentication, CONNECT by host name)
 * on a channel connected to the proxy. Once the proxy has connected, the handler leaves the
 * pipeline, passes on any bytes that followed the proxy's reply and reports success; a refusal or
 * a malformed reply is reported as a connection failure.
 */
public class SocksProtocolHandler extends ChannelInboundHandlerAdapter {

    private final CliCredentials credentials;
    private SocksProtocolConnectionCallback callback;
    private ByteBuf received = Unpooled.buffer();
    private boolean greeted = false;
    private boolean done = false;

    public SocksProtocolHandler(CliCredentials credentials) {
        this.credentials = credentials;
    }

    public void setConnectionCallback(SocksProtocolConnectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the handshake on a channel connected to the proxy.
     */
    public void init(Channel channel) {
        channel.writeAndFlush(Unpooled.wrappedBuffer(new byte[] { 5, 1, 0 }));
    }

    private void fail(String message, Throwable cause) {
        done = true;
        received.release();
        callback.socksConnectionFailure(credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION,
                "SOCKS proxy: " + message, cause));
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (done) {
            ctx.fireChannelRead(msg);
            return;
        }
        ByteBuf in = (ByteBuf) msg;
        received.writeBytes(in);
        in.release();
        if (!greeted) {
            if (received.readableBytes() < 2)
                return;
            if (received.readByte() != 5 || received.readByte() != 0) {
                fail("the proxy accepts no unauthenticated connection", null);
                ctx.close();
                return;
            }
            greeted = true;
            byte[] host;
            int port;
            try {
                host = credentials.getHost().getBytes(StandardCharsets.US_ASCII);
                port = credentials.getPort();
            } catch (CliException e) {
                fail("no device address", e);
                ctx.close();
                return;
            }
            ByteBuf request = Unpooled.buffer(7 + host.length);
            request.writeBytes(new byte[] { 5, 1, 0, 3, (byte) host.length });
            request.writeBytes(host);
            request.writeShort(port);
            ctx.writeAndFlush(request);
        }
        if (received.readableBytes() < 5)
            return;
        int addressType = received.getByte(received.readerIndex() + 3);
        int addressLength = addressType == 1 ? 4 : addressType == 4 ? 16
                : (received.getByte(received.readerIndex() + 4) & 0xff) + 1;
        int replyLength = 4 + addressLength + 2;
        if (received.readableBytes() < replyLength)
            return;
        int status = received.getByte(received.readerIndex() + 1);
        if (received.getByte(received.readerIndex()) != 5 || status != 0) {
            fail("the proxy refused the connection (reply " + status + ")", null);
            ctx.close();
            return;
        }
        received.skipBytes(replyLength);
        done = true;
        ctx.pipeline().remove(this);
        callback.socksConnectionSuccess();
        if (received.isReadable())
            ctx.fireChannelRead(received);
        else
            received.release();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        if (!done)
            fail(cause.getMessage(), cause);
        ctx.close();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        if (!done)
            fail("the proxy closed the connection", null);
        ctx.fireChannelInactive();
    }
}
