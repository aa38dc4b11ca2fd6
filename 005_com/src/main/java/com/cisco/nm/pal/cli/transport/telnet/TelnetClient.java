package com.cisco.nm.pal.cli.transport.telnet;

import io.netty.channel.Channel;

import java.io.ByteArrayOutputStream;

import org.apache.commons.net.telnet.TelnetCommand;
import org.apache.commons.net.telnet.TelnetOptionHandler;

/**
 * The option negotiation of a telnet client whose bytes travel over a netty channel. Options are
 * off until the server asks for them; an option is agreed when a handler for it accepts it, and
 * refused otherwise. Suboption requests are answered by the option's handler.
 */
final class TelnetClient
{
	private final String terminalType;
	private final TelnetOptionHandler[] handlers = new TelnetOptionHandler[256];
	/** Options this side performs (agreed by WILL) */
	private final boolean[] localEnabled = new boolean[256];
	/** Options the server performs (agreed by DO) */
	private final boolean[] remoteEnabled = new boolean[256];

	TelnetClient(String terminalType)
	{
		this.terminalType = terminalType;
	}


	void addOptionHandler(TelnetOptionHandler handler)
	{
		handlers[handler.getOptionCode() & 0xff] = handler;
	}

	private static void send(Channel channel, int... bytes)
	{
		byte[] out = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			out[i] = (byte) bytes[i];
		channel.writeAndFlush(out);
	}

	private static void sendSuboption(Channel channel, int[] data)
	{
		if (data == null)
			return;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(TelnetCommand.IAC);
		out.write(TelnetCommand.SB);
		for (int b : data)
		{
			out.write(b);
			// A data byte 255 is doubled so it is not read as IAC
			if ((b & 0xff) == TelnetCommand.IAC)
				out.write(b);
		}
		out.write(TelnetCommand.IAC);
		out.write(TelnetCommand.SE);
		channel.writeAndFlush(out.toByteArray());
	}

	/** No "are you there" request is ever sent, so there is no answer to wait for. */
	void _processAYTResponse()
	{
	}

	/** Commands other than negotiation (NOP, GA, AYT answers) need no action. */
	void _processCommand(int command)
	{
	}

	/** The server asks this side to perform the option. */
	void _processDo(Channel channel, int option)
	{
		TelnetOptionHandler handler = handlers[option];
		if (handler != null && handler.getAcceptLocal())
		{
			if (!localEnabled[option])
			{
				localEnabled[option] = true;
				send(channel, TelnetCommand.IAC, TelnetCommand.WILL, option);
			}
			sendSuboption(channel, handler.startSubnegotiationLocal());
		}
		else
		{
			send(channel, TelnetCommand.IAC, TelnetCommand.WONT, option);
		}
	}

	/** The server asks this side to stop performing the option. */
	void _processDont(Channel channel, int option)
	{
		if (localEnabled[option])
		{
			localEnabled[option] = false;
			send(channel, TelnetCommand.IAC, TelnetCommand.WONT, option);
		}
	}

	/** The server offers to perform the option. */
	void _processWill(Channel channel, int option)
	{
		TelnetOptionHandler handler = handlers[option];
		if (handler != null && handler.getAcceptRemote())
		{
			if (!remoteEnabled[option])
			{
				remoteEnabled[option] = true;
				send(channel, TelnetCommand.IAC, TelnetCommand.DO, option);
			}
			sendSuboption(channel, handler.startSubnegotiationRemote());
		}
		else
		{
			send(channel, TelnetCommand.IAC, TelnetCommand.DONT, option);
		}
	}

	/** The server stops performing the option. */
	void _processWont(Channel channel, int option)
	{
		if (remoteEnabled[option])
		{
			remoteEnabled[option] = false;
			send(channel, TelnetCommand.IAC, TelnetCommand.DONT, option);
		}
	}

	/** A suboption request: the first byte names the option, the handler gives the answer. */
	void _processSuboption(Channel channel, int[] suboption, int suboptionLength)
	{
		if (suboptionLength <= 0)
			return;
		TelnetOptionHandler handler = handlers[suboption[0] & 0xff];
		if (handler != null)
			sendSuboption(channel, handler.answerSubnegotiation(suboption, suboptionLength));
	}

	/** @return true unless this side agreed to perform the option */
	boolean _requestedWont(int option)
	{
		return !localEnabled[option];
	}

	/** @return true unless the server agreed to perform the option */
	boolean _requestedDont(int option)
	{
		return !remoteEnabled[option];
	}
}
