package com.cisco.nm.pal.cli.transport.ssh2;

import ch.ethz.ssh2.packets.PacketChannelWindowAdjust;
import ch.ethz.ssh2.packets.PacketSessionPtyRequest;
import ch.ethz.ssh2.packets.PacketSessionStartShell;
import ch.ethz.ssh2.packets.PacketSessionSubsystemRequest;
import ch.ethz.ssh2.packets.Packets;
import ch.ethz.ssh2.packets.TypesReader;
import ch.ethz.ssh2.packets.TypesWriter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A session channel of a Connection: its requests (PTY, shell, subsystem), the data that the
 * server sends, which goes to the SessionDataCallback, and the data sent through its standard
 * input, within the window that the server grants.
 */
public class Session
{
	static final int LOCAL_WINDOW = 256 * 1024;
	static final int MAX_PACKET = 32 * 1024;

	final int localId;
	private final Connection connection;
	private final SessionDataCallback callback;
	private int remoteId = -1;
	private long remoteWindow = 0;
	private int remoteMaxPacket = MAX_PACKET;
	private int localWindow = LOCAL_WINDOW;
	private boolean closed = false;

	Session(Connection connection, int localId, SessionDataCallback callback)
	{
		this.connection = connection;
		this.localId = localId;
		this.callback = callback;
	}

	synchronized void opened(int remoteId, int window, int maxPacket)
	{
		this.remoteId = remoteId;
		this.remoteWindow = window & 0xffffffffL;
		this.remoteMaxPacket = Math.max(1, Math.min(maxPacket, MAX_PACKET));
		notifyAll();
	}

	public void requestPTY(String term, int columns, int rows, int width, int height, byte[] modes) throws IOException
	{
		connection.sendMessage(new PacketSessionPtyRequest(remoteId, true, term, columns, rows, width, height,
				modes != null ? modes : new byte[] { 0 }).getPayload());
	}

	public void startSubSystem(String name) throws IOException
	{
		connection.sendMessage(new PacketSessionSubsystemRequest(remoteId, true, name).getPayload());
	}

	public void startShell() throws IOException
	{
		connection.sendMessage(new PacketSessionStartShell(remoteId, true).getPayload());
	}

	/**
	 * The channel's standard input: each write goes out as data messages, waiting while the
	 * server's window is used up.
	 */
	public OutputStream getStdin() throws IOException
	{
		return new OutputStream() {
			public void write(int b) throws IOException
			{
				write(new byte[] { (byte) b }, 0, 1);
			}

			public void write(byte[] b, int off, int len) throws IOException
			{
				while (len > 0) {
					int chunk = reserve(len);
					TypesWriter data = new TypesWriter();
					data.writeByte(Packets.SSH_MSG_CHANNEL_DATA);
					data.writeUINT32(remoteId);
					data.writeString(b, off, chunk);
					connection.sendMessage(data.getBytes());
					off += chunk;
					len -= chunk;
				}
			}
		};
	}

	/** Takes up to len bytes of the server's window, waiting for the window to open. */
	private synchronized int reserve(int len) throws IOException
	{
		long deadline = System.currentTimeMillis() + 60000;
		while (!closed && remoteWindow == 0) {
			long left = deadline - System.currentTimeMillis();
			if (left <= 0)
				throw new IOException("Timed out waiting for the SSH-2 channel's window");
			try {
				wait(left);
			} catch (InterruptedException e) {
				throw new IOException("Interrupted while waiting for the SSH-2 channel's window", e);
			}
		}
		if (closed)
			throw new IOException("The SSH-2 channel is closed");
		int chunk = (int) Math.min(Math.min(len, remoteMaxPacket), remoteWindow);
		remoteWindow -= chunk;
		return chunk;
	}

	void handleMessage(int type, byte[] msg, int len) throws IOException
	{
		TypesReader reader = new TypesReader(msg, 5, len - 5);
		switch (type) {
		case Packets.SSH_MSG_CHANNEL_WINDOW_ADJUST:
			synchronized (this) {
				remoteWindow += reader.readUINT32() & 0xffffffffL;
				notifyAll();
			}
			break;
		case Packets.SSH_MSG_CHANNEL_DATA:
			received(msg, 9, reader.readUINT32());
			break;
		case Packets.SSH_MSG_CHANNEL_EXTENDED_DATA:
			// standard error goes with the output, as on a terminal
			reader.readUINT32();
			received(msg, 13, reader.readUINT32());
			break;
		case Packets.SSH_MSG_CHANNEL_REQUEST:
			// exit-status, keepalive and the like: refused when a reply is wanted
			reader.readString();
			if (reader.readBoolean()) {
				TypesWriter reply = new TypesWriter();
				reply.writeByte(Packets.SSH_MSG_CHANNEL_FAILURE);
				reply.writeUINT32(remoteId);
				connection.sendMessage(reply.getBytes());
			}
			break;
		default:
			// EOF: the close follows
		}
	}

	private void received(byte[] msg, int offset, int length) throws IOException
	{
		if (length < 0 || offset + length > msg.length)
			throw new IOException("Bad channel data length " + length);
		localWindow -= length;
		if (localWindow < LOCAL_WINDOW / 2) {
			connection.sendMessage(new PacketChannelWindowAdjust(remoteId, LOCAL_WINDOW - localWindow).getPayload());
			localWindow = LOCAL_WINDOW;
		}
		callback.sessionDataAvailable(msg, offset, length);
	}

	/**
	 * Closes the channel: the server is told once.
	 */
	public void close()
	{
		synchronized (this) {
			if (closed)
				return;
			closed = true;
			notifyAll();
		}
		TypesWriter close = new TypesWriter();
		close.writeByte(Packets.SSH_MSG_CHANNEL_CLOSE);
		close.writeUINT32(remoteId);
		try {
			connection.sendMessage(close.getBytes());
		} catch (IOException e) {
			// the connection is gone, and the channel with it
		}
	}
}
