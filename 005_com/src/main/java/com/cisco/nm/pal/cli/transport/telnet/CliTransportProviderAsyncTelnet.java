/*
 * Runs a telnet CLI session over a Netty channel. connect passes a channel initializer that adds
 * no handlers to the base class's proxy-aware connect, and postConnectSetup then builds the
 * package's TelnetClient with its option handlers and appends a TelnetInputStream decoder and a
 * byte-array encoder to the pipeline. Inbound bytes are decoded into the shared read buffer;
 * outbound bytes go through TelnetOutputStream.encode before writeAndFlush. Write and disconnect
 * report their outcome through the given callbacks from Netty future listeners. The tc field is
 * set only once setup succeeds, so it gates isConnected.
 */
package com.cisco.nm.pal.cli.transport.telnet;

import com.cisco.nm.pal.cli.CliException;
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

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.bytes.ByteArrayEncoder;
import io.netty.util.concurrent.GenericFutureListener;

import org.apache.commons.net.telnet.EchoOptionHandler;
import org.apache.commons.net.telnet.SuppressGAOptionHandler;
import org.apache.commons.net.telnet.TerminalTypeOptionHandler;

public class CliTransportProviderAsyncTelnet extends CliTransportProviderAsyncNettyBased {
	/**
	 * Created in postConnectSetup; setNotificationCallback dereferences it, so that call needs
	 * setup to have run first.
	 */
	private TelnetInputStream telnetInputStream;
	private TelnetOutputStream telnetOutputStream;
	private CliTransportCommunicatorBuffer readBuffer;
	private TelnetClient tc;

	public CliTransportProviderAsyncTelnet() {
	}

	@Override
	public void setNotificationCallback(final CliTransportProviderAsyncNotificationCallback notificationCallback) {
		telnetInputStream.setNotificationCallback(notificationCallback);
	}

	@Override
	public void connect(CliTransportProviderAsyncConnectionCallback callback,
			CliTransportThreadServices transportThreadServices, CliSessionDescription cliSession,
			CliCredentials credentials, CliTransportCommunicatorBuffer readBuffer) {
		this.setCliSession(cliSession);
		// Kept so postConnectSetup, which runs once the channel exists, can hand it to the
		// decoder.
		this.readBuffer = readBuffer;
		super.connectWithProxying(credentials, transportThreadServices,
				new TelnetClientInitializer(), callback);
	}

	@Override
	public void start(CliTransportProviderAsyncLifeCycleCallback callback,
			CliTransportThreadServices transportThreadServices, CliSessionDescription cliSession,
			CliCredentials cliCredentials, CliTransportCommunicatorBuffer readBuffer)
	{
		// Reports success right after delegating; no telnet-specific start-up happens here.
		super.start(callback, transportThreadServices, cliSession, cliCredentials, readBuffer);
		callback.startSuccess();
	}

	@Override
	public void stop(CliTransportProviderAsyncLifeCycleCallback callback)
	{
		// Nothing is released here; the callback is told of success unconditionally.
		callback.stopSuccess();
	}

	@Override
	public void write(final CliTransportProviderAsyncWriteCallback callback, byte[] bytes) {
		if (getChannel() != null && getChannel().isOpen()) {
			// Doubles 255 bytes and, when the client reports having requested WONT BINARY, adds LF
			// after a lone CR; the resulting byte[] is turned into a buffer by the
			// ByteArrayEncoder in the pipeline.
			bytes = telnetOutputStream.encode(bytes);
			ChannelFuture writeFuture = getChannel().writeAndFlush(bytes);
			// The callback fires when the future completes, so it may run later and on a thread
			// other than the caller's.
			writeFuture.addListener(new GenericFutureListener<ChannelFuture>() {
				@Override
				public void operationComplete(ChannelFuture future) throws Exception {

					if (future.isSuccess()) {
						callback.writeSuccess();
					} else {
						Throwable e = future.cause();

						callback.writeFailure(
								buildException(e, CliException.CliErrorCode.UNSPECIFIED_ERROR,
										"Unspecified error when writing to telnet device"));
					}

				}
			});

		} else {
			// A closed or absent channel fails at once with ERROR_CONNECTION_CLOSED and nothing is
			// written.
			CliException ce = getCredentials().buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED,
					"Connection closed when writing to telnet device", null, CliCredentials.CLI_LOG_CREDENTIALS,
					getCliSession());
			callback.writeFailure(ce);
		}
	}

	@Override
	public void disconnect(final CliTransportProviderAsyncConnectionCallback callback) {
		// When not connected, including before postConnectSetup has set tc, no disconnect is
		// attempted but success is still reported.
		if (isConnected()) {
			ChannelFuture disconnectFuture = getChannel().disconnect();
			disconnectFuture.addListener(new GenericFutureListener<ChannelFuture>() {
				@Override
				public void operationComplete(ChannelFuture future) throws Exception {
					if (future.isSuccess()) {
						callback.disconnectSuccess();
					} else {
						Throwable e = future.cause();

						callback.disconnectFailure(
								buildException(e, CliException.CliErrorCode.UNSPECIFIED_ERROR,
										"Unspecified error when disconnecting from telnet device"));
					}
				}
			});

		} else {
			callback.disconnectSuccess();
		}
	}

	@Override
	public boolean isConnected() {
		// tc is assigned only inside postConnectSetup, so an open channel still counts as
		// unconnected until setup has built the client.
		if (tc == null) 
		{
			return false;
		}
	    return super.isConnected();
	}

	private class TelnetClientInitializer extends ChannelInitializer<SocketChannel> implements CliTransportHandlerInitializer {

		@Override
		public void initChannel(SocketChannel ch) {
			initHandlers(ch);
		}

		/**
		 * Adds no handlers when the channel is created; the telnet decoder and encoder are
		 * appended in postConnectSetup instead.
		 */
		@Override
		public void initHandlers(SocketChannel ch) {
		}
		
	}

	@Override
	public String getNewlineSequence() {
		return "\r\n";
	}

	@Override
	protected void postConnectSetup() throws CliException {
		try
		{
	        tc = new TelnetClient(getCredentials().getTerminalEmulation());
	        // Commons Net argument order is initlocal, initremote, acceptlocal, acceptremote: the
	        // terminal type, taken from the credentials, is not proposed up front but is accepted
	        // when the server asks for it.
	        TerminalTypeOptionHandler ttopt = new TerminalTypeOptionHandler(getCredentials().getTerminalEmulation(), false, false, true, false);
	        // Echo and suppress-go-ahead are both proposed and accepted in each direction.
	        EchoOptionHandler echoopt = new EchoOptionHandler(true, true, true, true);
	        SuppressGAOptionHandler gaopt = new SuppressGAOptionHandler(true, true, true, true);
			tc.addOptionHandler(ttopt);
			tc.addOptionHandler(echoopt);
			tc.addOptionHandler(gaopt);
			
			this.telnetInputStream = new TelnetInputStream(tc, this.readBuffer);
			this.telnetOutputStream = new TelnetOutputStream(tc);
			// The decoder goes last on the inbound side; the ByteArrayEncoder lets write pass a
			// plain byte[] to writeAndFlush.
			ChannelPipeline pipeline = getChannel().pipeline();
			pipeline.addLast(this.telnetInputStream);
			pipeline.addLast(new ByteArrayEncoder());
			
			// Reached only when every step above succeeded; any exception is instead wrapped as
			// ERROR_CONNECTION with its message.
			connectionSuccess();
		}
		catch (Exception e)
		{
			throw buildException(e, CliException.CliErrorCode.ERROR_CONNECTION, "Unable to init Telnet client: " + e.getMessage());
		}
	}

}
