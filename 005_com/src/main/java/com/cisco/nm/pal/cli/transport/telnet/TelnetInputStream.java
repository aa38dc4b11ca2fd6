/*
 * Turns raw telnet bytes from the Netty pipeline into plain data. A byte-by-byte state machine
 * strips IAC sequences, passes WILL/WONT/DO/DONT option codes, subnegotiation payloads and other
 * commands to the shared TelnetClient, and appends each remaining data byte to the read buffer.
 * The state and suboption buffer are fields, so a sequence split across two reads resumes where it
 * stopped. After a decode that added data, and on channel close or error, the callback set through
 * setNotificationCallback is informed. Nothing is added to out, so no inbound message reaches
 * later handlers.
 */
package com.cisco.nm.pal.cli.transport.telnet;

import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorBuffer;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNotificationCallback;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

import org.apache.commons.net.telnet.TelnetCommand;
import org.apache.commons.net.telnet.TelnetOption;

/**
 * Decodes the telnet protocol stream, handling option negotiation, and appends the plain data
 * received from the server to the read buffer.
 */
final class TelnetInputStream extends ByteToMessageDecoder  {
	

	/**
	 * DATA passes bytes through, IAC means the last byte was 255, WILL to DONT await an option
	 * code, SB collects subnegotiation bytes, IAC_SB saw 255 inside one, and CR follows a carriage
	 * return.
	 */
	static final int _STATE_DATA = 0, _STATE_IAC = 1, _STATE_WILL = 2,
		_STATE_WONT = 3, _STATE_DO = 4, _STATE_DONT = 5, _STATE_SB = 6,
		_STATE_SE = 7, _STATE_CR = 8, _STATE_IAC_SB = 9;
	
	private int __receiveState;
	private final TelnetClient __client;

	/**
	 * Holds one subnegotiation's bytes; past 512, further bytes are dropped and the count stays at
	 * 512.
	 */
	private final int[] __suboption = new int[512];
	private int  __suboption_count = 0;
	
	private CliTransportCommunicatorBuffer readBuffer;
	private CliTransportProviderAsyncNotificationCallback notificationCallback;

	TelnetInputStream(TelnetClient client, CliTransportCommunicatorBuffer readBuffer)
	{
		__client = client;
		__receiveState = _STATE_DATA;
		this.readBuffer = readBuffer;
	}
	

    void setNotificationCallback(final CliTransportProviderAsyncNotificationCallback notificationCallback)
    {
        this.notificationCallback = notificationCallback; 
    }

	public void decode(ChannelHandlerContext ctx, ByteBuf buffer, List<Object> out) throws Exception {
		Channel channel = ctx.channel();
		int added = 0;
		// The lock covers the whole batch, so a reader synchronizing on the same buffer sees all
		// or none of this call's bytes.
		synchronized(readBuffer)
		{
			while (buffer.isReadable()) {
				int ch = buffer.readByte();
				// readByte sign-extends, so masking restores the 0 to 255 value the telnet
				// constants are compared with; 0xFF read as -1 becomes 255.
				ch = (ch & 0xff);
				__client._processAYTResponse(); // Processed AYT stuff if any
	
				switch (__receiveState) {
				case _STATE_CR:
					
					// A NUL right after CR is dropped, so CR NUL arrives as just CR; any other
					// byte is handled as ordinary data.
					if (ch == '\0') {
						// Strip null
						continue;
					}
					// How do we handle a true '\r' ???
					// Fall through
				case _STATE_DATA:
					// Normal data processing
					if (ch == TelnetCommand.IAC) {
						// Interpret as command next time
						__receiveState = _STATE_IAC;
						continue;
					}
	
					if (ch == '\r') {
						// CR enters CR state only when the client reports having requested DONT
						// BINARY; otherwise the next byte is plain data.
						if (__client._requestedDont(TelnetOption.BINARY))
						{
							__receiveState = _STATE_CR;
						}
						else
						{
							__receiveState = _STATE_DATA;	
						}
					}
					else {
						__receiveState = _STATE_DATA;
					}
					break;
	
				case _STATE_IAC:
					switch (ch) {
					case TelnetCommand.WILL:
						__receiveState = _STATE_WILL;
						continue;
						
					case TelnetCommand.WONT:
						__receiveState = _STATE_WONT;
						continue;
						
					case TelnetCommand.DO:
						__receiveState = _STATE_DO;
						continue;
						
					case TelnetCommand.DONT:
						__receiveState = _STATE_DONT;
						continue;
						
					case TelnetCommand.SB:
						__suboption_count = 0;
						__receiveState = _STATE_SB;
						continue;
						
					// IAC IAC is an escaped 255: break leaves the switch and one 255 is stored, so
					// bytes FF FF yield a single 0xFF in the buffer.
					case TelnetCommand.IAC:
						__receiveState = _STATE_DATA;
						break;
						
					case TelnetCommand.SE:
						__receiveState = _STATE_DATA;
						continue;
						
					// Any other command byte after IAC goes to _processCommand and adds no data.
					default:
						__receiveState = _STATE_DATA;
						__client._processCommand(ch);
						continue;
					}
					break;
	
				case _STATE_WILL:
					// The byte after WILL, WONT, DO or DONT is the option code, passed with the
					// channel to the matching client method; none of these bytes reach the buffer.
					__client._processWill(channel, ch);
					__receiveState = _STATE_DATA;
					continue;
					
				case _STATE_WONT:
					__client._processWont(channel, ch);
					__receiveState = _STATE_DATA;
					continue;
					
				case _STATE_DO:
					__client._processDo(channel, ch);
					__receiveState = _STATE_DATA;
					continue;
					
				case _STATE_DONT:
					__client._processDont(channel, ch);
					__receiveState = _STATE_DATA;
					continue;
					
				case _STATE_SB:
					switch (ch) {
					case TelnetCommand.IAC:
						__receiveState = _STATE_IAC_SB;
						continue;
						
					default:
						if (__suboption_count < __suboption.length)
							__suboption[__suboption_count++] = ch;
						__receiveState = _STATE_SB;
						continue;
					}
					
				case _STATE_IAC_SB:
					switch (ch) {
					case TelnetCommand.SE:
						// IAC SE ends a subnegotiation: the collected bytes, without the IAC SB
						// and IAC SE framing, go to the client, and the next SB resets the count.
						__client._processSuboption(channel, __suboption, __suboption_count);
						__receiveState = _STATE_DATA;
						continue;
						
					case TelnetCommand.IAC:
						// IAC IAC inside a subnegotiation stores one 255 and stays in SB state.
						if (__suboption_count < __suboption.length)
							__suboption[__suboption_count++] = ch;
						// Fall through
					default:
						// Handle corrupt or erroneous data by treating it as data
						__receiveState = _STATE_SB;
						continue;
					}
				}
				// Only bytes reaching this point, data bytes and escaped 255s, count toward added.
				added++;
				
				readBuffer.addToBuffer((byte) ch);
				
			}
		}
		// The callback runs after the lock is released and only when data was added; the local
		// copy stops a concurrent setNotificationCallback from nulling it between the check and
		// the call.
		if (added > 0)
		{
			CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
			if (null != performCallback)
			{
				performCallback.transportDataAvailable();
			}
		}
	}
	

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		super.channelInactive(ctx);
        // A peer close is reported as an IOException after the superclass has handled the inactive
        // event.
        CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
        if (null != performCallback)
        {
            performCallback.transportDisconnected(new IOException("Closed by remote peer"));
        }
	}
	

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		super.exceptionCaught(ctx, cause);
        CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
        if (null != performCallback)
        {
            performCallback.transportDisconnected(cause);
        }
        // The channel is closed after reporting, so any caught exception ends the session.
        ctx.close();
	}
	

}
