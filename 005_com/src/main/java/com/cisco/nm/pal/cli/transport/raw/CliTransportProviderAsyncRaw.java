/*
 * Asynchronous raw TCP transport built on Netty. connect stores the session, credentials and
 * shared read buffer, then hands a pipeline initializer to the base class's proxy-aware connect.
 * Inbound bytes are copied into the shared read buffer and the notification callback is told that
 * data is available; a closed channel or a pipeline exception is reported as a disconnect. Writes
 * and disconnects go through the channel and report to the caller's callback when the Netty future
 * completes. start and stop do no work of their own and report success at once.
 */
package com.cisco.nm.pal.cli.transport.raw;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorBuffer;
import com.cisco.nm.pal.cli.transport.CliTransportHandlerInitializer;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncConnectionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncLifeCycleCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNettyBased;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNotificationCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncWriteCallback;
import com.cisco.nm.pal.cli.transport.CliTransportThreadServices;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.util.List;

public class CliTransportProviderAsyncRaw extends CliTransportProviderAsyncNettyBased {
	
	/**
	 * Each handler copies this field into a local before testing it, so the null check and the
	 * call use the same reference even if the field is replaced in between.
	 */
	private CliTransportProviderAsyncNotificationCallback notificationCallback;
	
	/**
	 * Supplied by connect and shared with the session; the decoder appends to it only while
	 * holding its monitor.
	 */
	private CliTransportCommunicatorBuffer readBuffer;
	
	/**
	 * Kept from connect so that write can build a connection-closed exception; connect must
	 * therefore run before write.
	 */
	private CliCredentials credentials;
	
	private class RawClientInitializer implements CliTransportHandlerInitializer  {
	
		@Override
		public void initHandlers(SocketChannel ch) {
			ChannelPipeline pipeline = ch.pipeline();
			// The decoder handles inbound bytes, and ByteArrayEncoder turns the byte[] given to
			// writeAndFlush into outbound buffers.
			pipeline.addLast(new ChannelHandler[]{new RawClientDecoder()});
			pipeline.addLast(new ChannelHandler[]{new ByteArrayEncoder()});
		}
	}
	
	private class RawClientDecoder extends ByteToMessageDecoder {
			
		@Override
		public void decode(ChannelHandlerContext ctx, ByteBuf buffer, List<Object>
		out) throws Exception {
			// Every readable byte is drained and nothing is added to out, so ByteToMessageDecoder
			// keeps no leftover bytes and data reaches consumers only through readBuffer.
			synchronized (readBuffer) {
				while (buffer.isReadable()) {
					byte b = buffer.readByte();
					readBuffer.addToBuffer(b);
				}
			}
			// Notification happens after the buffer lock is released, so the callback can read the
			// buffer without contending with this thread.
			CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
			if (performCallback != null) {
				performCallback.transportDataAvailable();
			}
		}
		
		@Override
		public void channelInactive(ChannelHandlerContext ctx) throws Exception {
			// Calling super first lets ByteToMessageDecoder finish its own inactive handling
			// before the session hears of the disconnect.
			super.channelInactive(ctx);
			CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
			if (performCallback != null) {
				performCallback.transportDisconnected(new IOException("Closed by remote peer"));
			}
		}
		
		@Override
		public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
			super.exceptionCaught(ctx, cause);
			CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
			if (performCallback != null) {
				// The original cause is passed on, so the session sees the real error rather than
				// a generic close.
				performCallback.transportDisconnected(cause);
			}
			// If the channel was still active, closing it fires channelInactive, which reports a
			// second transportDisconnected with the peer-closed exception.
			ctx.close();
		}
	}
	
	@Override
	public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback) {
		this.notificationCallback = notificationCallback;
	}

	@Override
	public void connect(CliTransportProviderAsyncConnectionCallback callback, CliTransportThreadServices threadServices,
			CliSessionDescription cliSession, CliCredentials credentials, 
			CliTransportCommunicatorBuffer readBuffer) {
		// These fields must be set before connecting, because the handlers and write read them as
		// soon as the channel exists.
		setCliSession(cliSession);
		this.credentials = credentials;
		this.readBuffer = readBuffer;
		
		RawClientInitializer rawClientInitializer = new RawClientInitializer();
		
		// The base class opens the channel, installs this initializer on it and reports the
		// outcome through callback.
		super.connectWithProxying(credentials, threadServices, rawClientInitializer, callback);
	}

	@Override
	protected void postConnectSetup() {
		/* No additional steps in this scenario */
		connectionSuccess();
	}
	
	@Override
	public void start(CliTransportProviderAsyncLifeCycleCallback callback,
			CliTransportThreadServices threadServices,
			CliSessionDescription cliSession, CliCredentials cliCredentials,
			CliTransportCommunicatorBuffer readBuffer) {
		
		super.start(callback, threadServices, cliSession, cliCredentials, readBuffer);
		// Success is reported straight after the base start; no raw-specific resources exist to
		// prepare.
		callback.startSuccess();
	}
	
	@Override
	public void stop(CliTransportProviderAsyncLifeCycleCallback callback) {
		
		// Nothing is closed here; the channel is released only by disconnect.
		callback.stopSuccess();
	}

	@Override
	public void write(final CliTransportProviderAsyncWriteCallback callback, final byte[] bytes) {

		// A null channel (before connect) or a closed one fails at once with
		// ERROR_CONNECTION_CLOSED instead of queueing the write.
		if (getChannel() != null && getChannel().isOpen()) {
			ChannelFuture writeFuture = getChannel().writeAndFlush(bytes);
			writeFuture.addListener(new GenericFutureListener<ChannelFuture>() {

				@Override
				public void operationComplete(ChannelFuture future)
						throws Exception {

					// Netty runs this listener on the channel's event loop, so write callbacks
					// arrive on that thread.
					if (future.isSuccess()) {

						callback.writeSuccess();

					} else {

						Throwable e = future.cause();
						callback.writeFailure(buildException(e, CliErrorCode.UNSPECIFIED_ERROR, "Unspecified error when writing to raw device"));
					}
				}
			});
		} else {

			CliException ce = credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED, 
					"Connection closed when writing to raw device", null, 
					CliCredentials.CLI_LOG_CREDENTIALS, getCliSession());
			callback.writeFailure(ce);
		}
	}

	@Override
	public void disconnect(final CliTransportProviderAsyncConnectionCallback callback) {

		// An unconnected transport counts as already disconnected, so a repeated disconnect still
		// reports success.
		if (isConnected()) {

			ChannelFuture disconnectFuture = getChannel().disconnect();
			disconnectFuture.addListener(new GenericFutureListener<ChannelFuture>() {

				@Override
				public void operationComplete(ChannelFuture future)	throws Exception {

					if (future.isSuccess()) {

						callback.disconnectSuccess();

					} else {

						Throwable e = future.cause();
						callback.disconnectFailure(buildException(e, CliErrorCode.UNSPECIFIED_ERROR, "Unspecified error when disconnecting from raw device"));
					}
				}
			});
		} else {

			callback.disconnectSuccess();
		}

	}

	@Override
	public String getNewlineSequence() {

		// Commands sent over this transport end with CRLF.
		return "\r\n";
	}
}
