package com.cisco.nm.pal.cli.transport.ssh2.transport;

import ch.ethz.ssh2.crypto.cipher.BlockCipher;
import ch.ethz.ssh2.crypto.cipher.NullCipher;
import ch.ethz.ssh2.crypto.digest.MAC;
import ch.ethz.ssh2.util.StringEncoder;
import com.cisco.nm.pal.cli.transport.ssh2.ClientMessageDecoder;

import io.netty.channel.Channel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.security.SecureRandom;

/**
 * The sending half of the SSH-2 binary packet protocol over a netty channel: it pads, encrypts and
 * MACs each message and writes the packet. The receiving half is the ClientMessageDecoder, whose
 * cipher is changed through this class.
 */
public class TransportConnection
{
	private final Channel channel;
	private final ClientMessageDecoder decoder;
	private final SecureRandom rnd;

	private BlockCipher sendCipher;
	private MAC sendMac;
	private int sendSeqNumber = 0;

	public TransportConnection(Channel channel, ClientMessageDecoder decoder, SecureRandom rnd)
	{
		this.channel = channel;
		this.decoder = decoder;
		this.rnd = rnd;
		// Until the first key exchange ends, packets go in the clear, in blocks of 8.
		sendCipher = new NullCipher();
		decoder.changeRecvCipher(new NullCipher(), null);
	}

	public void changeRecvCipher(BlockCipher bc, MAC mac)
	{
		decoder.changeRecvCipher(bc, mac);
	}

	public synchronized void changeSendCipher(BlockCipher bc, MAC mac)
	{
		sendCipher = bc;
		sendMac = mac;
	}

	/**
	 * Sends the identification line, which goes before any packet.
	 */
	public synchronized void sendIdentification(String identification)
	{
		write(StringEncoder.GetBytes(identification + "\r\n"));
	}

	/**
	 * Sends one message as a packet. Packets are numbered, encrypted and queued on the channel's
	 * event loop in the order of the calls, so that they reach the wire in that order.
	 */
	public synchronized void sendMessage(byte[] message) throws IOException
	{
		if (!channel.isOpen())
			throw new IOException("The SSH-2 connection is closed");
		int blockSize = Math.max(8, sendCipher.getBlockSize());
		// At least 4 bytes of padding, so that length, padding length, payload and padding fill
		// whole blocks.
		int padding = blockSize - ((5 + message.length) % blockSize);
		if (padding < 4)
			padding += blockSize;
		int packetLength = 1 + message.length + padding;
		byte[] clear = new byte[4 + packetLength];
		clear[0] = (byte) (packetLength >> 24);
		clear[1] = (byte) (packetLength >> 16);
		clear[2] = (byte) (packetLength >> 8);
		clear[3] = (byte) packetLength;
		clear[4] = (byte) padding;
		System.arraycopy(message, 0, clear, 5, message.length);
		byte[] random = new byte[padding];
		rnd.nextBytes(random);
		System.arraycopy(random, 0, clear, 5 + message.length, padding);

		int macSize = sendMac != null ? sendMac.size() : 0;
		byte[] packet = new byte[clear.length + macSize];
		for (int i = 0; i < clear.length; i += sendCipher.getBlockSize())
			sendCipher.transformBlock(clear, i, packet, i);
		if (sendMac != null) {
			sendMac.initMac(sendSeqNumber);
			sendMac.update(clear, 0, clear.length);
			sendMac.getMac(packet, clear.length);
		}
		sendSeqNumber++;
		write(packet);
	}

	/** The host name or address of the peer. */
	public String getRemoteHost()
	{
		SocketAddress remote = channel.remoteAddress();
		return remote instanceof InetSocketAddress ? ((InetSocketAddress) remote).getHostString() : String.valueOf(remote);
	}

	private void write(final byte[] bytes)
	{
		channel.eventLoop().execute(new Runnable() {
			public void run()
			{
				channel.writeAndFlush(bytes);
			}
		});
	}
}
