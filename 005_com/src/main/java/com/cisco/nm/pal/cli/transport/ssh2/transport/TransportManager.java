package com.cisco.nm.pal.cli.transport.ssh2.transport;

import ch.ethz.ssh2.crypto.cipher.BlockCipher;
import ch.ethz.ssh2.crypto.digest.MAC;
import ch.ethz.ssh2.packets.PacketDisconnect;
import ch.ethz.ssh2.packets.Packets;
import ch.ethz.ssh2.packets.TypesReader;
import com.cisco.nm.pal.cli.transport.ssh2.ConnectionEstablishedCallback;
import com.cisco.nm.pal.cli.transport.ssh2.SSH2Logger;

import io.netty.channel.Channel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The SSH-2 transport layer of one connection: it hands the decoded messages on (key exchange
 * messages to the KexManager, the others to the message handlers registered for their types) and
 * sends messages, holding back all but the key exchange's own while a key exchange runs.
 */
public abstract class TransportManager
{
	private final static Logger log = SSH2Logger.logger;

	private static class HandlerEntry
	{
		final MessageHandler handler;
		final int low;
		final int high;

		HandlerEntry(MessageHandler handler, int low, int high)
		{
			this.handler = handler;
			this.low = low;
			this.high = high;
		}
	}

	private TransportConnection tc;
	private KexManager km;
	private final List<HandlerEntry> messageHandlers = new ArrayList<HandlerEntry>();
	private final List<byte[]> heldMessages = new ArrayList<byte[]>();
	private boolean kexOngoing = false;
	private boolean closed = false;

	protected void init(TransportConnection tc, KexManager km) throws IOException
	{
		this.tc = tc;
		this.km = km;
	}

	/** The exchange hash of the first key exchange. */
	public byte[] getSessionIdentifier()
	{
		return km.sessionId;
	}

	TransportConnection getTransportConnection()
	{
		return tc;
	}

	/**
	 * Messages of types low to high (inclusive) go to the handler.
	 */
	public synchronized void registerMessageHandler(MessageHandler handler, int low, int high)
	{
		messageHandlers.add(new HandlerEntry(handler, low, high));
	}

	/**
	 * Called by the decoder with each message; the buffer is reused for the next one.
	 */
	public void recievedMessage(byte[] message, int length) throws IOException
	{
		int type = message[0] & 0xff;
		switch (type) {
		case Packets.SSH_MSG_DISCONNECT:
			TypesReader reader = new TypesReader(message, 1, length - 1);
			int reason = reader.readUINT32();
			throw new IOException("Peer sent DISCONNECT message (reason code " + reason + "): " + reader.readString());
		case Packets.SSH_MSG_IGNORE:
		case Packets.SSH_MSG_UNIMPLEMENTED:
		case Packets.SSH_MSG_DEBUG:
			return;
		default:
		}
		if (type >= 20 && type <= 49) {
			km.handleMessage(message, length);
			return;
		}
		MessageHandler handler = null;
		synchronized (this) {
			for (HandlerEntry entry : messageHandlers)
				if (type >= entry.low && type <= entry.high)
					handler = entry.handler;
		}
		if (handler == null)
			throw new IOException("Unexpected SSH message (type " + type + ")");
		handler.handleMessage(type, message, length);
	}

	/**
	 * Sends a message, or holds it back until the running key exchange is over.
	 */
	public void sendMessage(byte[] message) throws IOException
	{
		synchronized (this) {
			if (closed)
				throw new IOException("The SSH-2 connection is closed");
			if (kexOngoing) {
				heldMessages.add(message);
				return;
			}
			tc.sendMessage(message);
		}
	}

	/**
	 * Sends a message of the key exchange; from the first one on, other messages are held back.
	 */
	synchronized void sendKexMessage(byte[] message) throws IOException
	{
		kexOngoing = true;
		tc.sendMessage(message);
	}

	/**
	 * The key exchange is over: the messages held back go out.
	 */
	synchronized void kexFinished() throws IOException
	{
		kexOngoing = false;
		for (byte[] message : heldMessages)
			tc.sendMessage(message);
		heldMessages.clear();
	}

	void changeRecvCipher(BlockCipher bc, MAC mac)
	{
		tc.changeRecvCipher(bc, mac);
	}

	void changeSendCipher(BlockCipher bc, MAC mac)
	{
		tc.changeSendCipher(bc, mac);
	}

	public void close(Throwable t)
	{
		close(t, false);
	}

	public abstract void close(Throwable t, boolean useDisconnect);

	/**
	 * Closes the connection once: sends DISCONNECT if asked, closes the channel and reports the
	 * cause to the callback.
	 */
	protected void close(Channel channel, ConnectionEstablishedCallback callback, Throwable t, boolean useDisconnect)
	{
		synchronized (this) {
			if (closed)
				return;
			if (useDisconnect && tc != null) {
				try {
					tc.sendMessage(new PacketDisconnect(Packets.SSH_DISCONNECT_BY_APPLICATION, String.valueOf(t.getMessage()), "").getPayload());
				} catch (IOException e) {
					// the connection is closed either way
				}
			}
			closed = true;
		}
		log.debug("SSH-2 connection closed: " + t.getMessage());
		if (channel != null)
			channel.eventLoop().execute(new Runnable() {
				public void run()
				{
					channel.close();
				}
			});
		if (callback != null) {
			try {
				callback.channelClosed(t);
			} catch (IOException e) {
				// the connection is closed either way
			}
		}
	}
}
