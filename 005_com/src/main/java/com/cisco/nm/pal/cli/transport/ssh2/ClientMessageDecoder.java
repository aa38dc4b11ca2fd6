/*
 * Turns bytes arriving on a Netty channel into SSH-2 messages for the TransportManager. It first
 * scans text lines for the server's identification string, gives both identifiers to the
 * KexManager and starts key exchange. After that it decrypts each packet one cipher block at a
 * time, checks the MAC if one is set, and passes the payload to tm.recievedMessage. Parsing state
 * lives in fields, so a packet split across several reads resumes where it stopped.
 * changeRecvCipher must be called before binary packets arrive, because the packet path sizes its
 * reads from that cipher's block size.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import ch.ethz.ssh2.DHGexParameters;
import ch.ethz.ssh2.crypto.CryptoWishList;
import ch.ethz.ssh2.crypto.cipher.BlockCipher;
import ch.ethz.ssh2.crypto.digest.MAC;
import ch.ethz.ssh2.packets.Packets;
import com.cisco.nm.pal.cli.transport.ssh2.transport.ClientServerHello;
import com.cisco.nm.pal.cli.transport.ssh2.transport.KexManager;
import com.cisco.nm.pal.cli.transport.ssh2.transport.TransportManager;
import ch.ethz.ssh2.util.StringEncoder;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

public class ClientMessageDecoder extends ByteToMessageDecoder {
	private final static Logger log = SSH2Logger.logger;
	private String localIdentifier;
	private TransportManager tm;
	private KexManager km;
	private CryptoWishList cwl;
	private DHGexParameters dhgex;
	/**
	 * Holds the decrypted bytes of the packet in progress; 35000 is also the limit checked on the
	 * decoded size and on packet_length.
	 */
	private final byte[] decodedBytes = new byte[35000];
	/**
	 * Receives only the payload, copied from offset 5, so tm sees the message type at index 0.
	 */
	private final byte[] decodedBytesCopy = new byte[35000];
	private boolean decodeHelloMsg = true;
	/**
	 * Fed to the MAC and incremented once per delivered packet, whether or not a MAC is set.
	 */
	private int recv_seq_number = 0;
	private MAC recv_mac;

	public ClientMessageDecoder(String localIdentifier, TransportManager tm, KexManager km, CryptoWishList cwl,
			DHGexParameters dhgex) {
		this.localIdentifier = localIdentifier;
		this.tm = tm;
		this.km = km;
		this.cwl = cwl;
		this.dhgex = dhgex;
	}

	/**
	 * Sizes currentBlock and both MAC buffers to the new cipher and MAC; a null MAC makes packets
	 * be delivered without a MAC step.
	 */
	public void changeRecvCipher(BlockCipher bc, MAC mac) {
		this.bc = bc;
		currentBlock = new byte[bc.getBlockSize()];
		this.recv_mac = mac;
		recv_mac_buffer = (recv_mac != null) ? new byte[recv_mac.size()] : null;
		recv_mac_buffer_cmp = (recv_mac != null) ? new byte[recv_mac.size()] : null;

	}

	/**
	 * Any Throwable from parsing closes the transport through tm instead of propagating into the
	 * pipeline.
	 */
	public void decode(ChannelHandlerContext ctx, ByteBuf buffer, List<Object> out) throws Exception {
		try {
			decodeInternal(ctx, buffer, out);
		} catch (Throwable th) {
			tm.close(th);
		}
	}

	private void decodeInternal(ChannelHandlerContext ctx, ByteBuf buffer, List<Object> out) throws Exception {

		while (buffer.isReadable()) {
			if (decodeHelloMsg) {
				while (buffer.isReadable()) {
					byte b = buffer.readByte();
					// A CR is not stored; it only marks that the next byte must be an LF.
					if (b == 13) {
						need10 = true;
						continue;
					}
					// On LF the collected line is checked, and lines before the one starting with
					// SSH- are discarded.
					if (b == 10) {
						String remoteIdentifier = StringEncoder.GetString(remoteData, 0, remotePos);
						if (remoteIdentifier.startsWith("SSH-")) {
							log.debug("--Recieved Hello-- " + remoteIdentifier);
							decodeHelloMsg = false;
							if (!(remoteIdentifier.startsWith("SSH-1.99-") || remoteIdentifier.startsWith("SSH-2.0-")))
								throw new IOException("Remote party uses incompatible protocol, it is not SSH-2 compatible.");
							km.setCsh(new ClientServerHello(localIdentifier, remoteIdentifier));
							km.initiateKEX(cwl, dhgex, null, null);
							// Leaving the inner loop lets the outer loop parse any bytes after the
							// identification line as binary packets.
							break;
						} else {
							// The counter is tested before it is incremented, so 50 discarded
							// lines pass and the 51st fails.
							if (lineCount++ >= 50)
								throw new IOException(
										"Malformed SSH identification string. There was no line starting with 'SSH-' amongst the first 50 lines.");
							remotePos = 0;
							need10 = false;
							continue;
						}
					} else {
						if (need10)
							throw new IOException("Malformed line received, the line does not end correctly.");

						remoteData[remotePos++] = b;

						// remoteData holds 1024 bytes, so a line that fills it is rejected.
						if (remotePos >= remoteData.length)
							throw new IOException(
									"The server sent a too long line: " + StringEncoder.GetString(remoteData, 0, remotePos));
					}
				}
				continue;
			}

			if (!readingMac) {

				// Returning leaves unread bytes in the decoder's buffer, and the fields keep the
				// partial packet for the next call.
				if (buffer.readableBytes() < currentBlock.length)
					return; // not yet ...

				buffer.readBytes(currentBlock);

				if (decodedBytesSize + currentBlock.length > 35000) {

					throw new IOException("Illegal decoded packet size! (" + (decodedBytesSize + currentBlock.length) + ")");
				}

				bc.transformBlock(currentBlock, 0, decodedBytes, decodedBytesSize);

				decodedBytesSize += currentBlock.length;

				// The header is the first 5 decrypted bytes: a 4-byte big-endian packet_length
				// followed by one padding_length byte.
				if (readingHeader) {
					if (decodedBytesSize < 5)
						return;

					readingHeader = false;

					packet_length = ((decodedBytes[0] & 0xff) << 24) | ((decodedBytes[1] & 0xff) << 16)
							| ((decodedBytes[2] & 0xff) << 8) | (decodedBytes[3] & 0xff);

					padding_length = decodedBytes[4] & 0xff;

					if (packet_length > 35000 || packet_length < 12) {
						throw new IOException("Illegal packet size! (" + packet_length + ")");

					}

					// Example: packet_length 28 and padding_length 10 give a payload of 28 - 10 -
					// 1 = 17 bytes.
					payload_length = packet_length - padding_length - 1;

					if (payload_length < 0) {
						throw new IOException("Illegal padding_length in packet from remote (" + padding_length + ")");
					}
				}

				// With 8-byte blocks and that packet, the threshold 17 + 10 = 27 is first met
				// after the fourth block, when 32 bytes are decrypted.
				if (decodedBytesSize < payload_length + padding_length)
					return;

				System.arraycopy(decodedBytes, 5, decodedBytesCopy, 0, payload_length);

				// With a MAC set, delivery waits until the MAC bytes that follow the packet have
				// been read and checked.
				if (recv_mac != null) {
					readingMac = true;
					continue;
				}
			} else {
				if (buffer.readableBytes() < recv_mac_buffer.length)
					return;

				buffer.readBytes(recv_mac_buffer);

				// The MAC is computed over the sequence number plus the decrypted header, payload
				// and padding, then compared byte by byte with the received one.
				recv_mac.initMac(recv_seq_number);

				recv_mac.update(decodedBytes, 0, 5);
				recv_mac.update(decodedBytes, 5, payload_length);
				recv_mac.update(decodedBytes, payload_length + 5, padding_length);
				recv_mac.getMac(recv_mac_buffer_cmp, 0);

				// Test mac

				for (int i = 0; i < recv_mac_buffer.length; i++) {
					if (recv_mac_buffer[i] != recv_mac_buffer_cmp[i])
						throw new IOException("Remote sent corrupt MAC.");
				}

			}


			// Reached after a packet without a MAC, or after a MAC that matched.
			recv_seq_number++;

			if (log.isDebugEnabled())
				log.debug("Received " + Packets.getMessageName(decodedBytesCopy[0] & 0xff) + " " + payload_length + " bytes payload");

			tm.recievedMessage(decodedBytesCopy, payload_length);

			// Resetting these makes the next block be read as the start of a new packet header.
			readingHeader = true;
			readingMac = false;
			decodedBytesSize = 0;
		}
	}

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    	// Passes the event on, then closes the transport with an IOException naming the remote
    	// peer.
    	super.channelInactive(ctx);
    	tm.close(new IOException("Closed by remote peer"));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    	// Passes the exception on, then closes the transport with it as the cause.
    	super.exceptionCaught(ctx, cause);
    	tm.close(cause);
    }
    

	/**
	 * readingHeader stays true until the current packet's header is parsed; readingMac is true
	 * while waiting for the MAC bytes.
	 */
	private boolean readingHeader = true;
	private boolean readingMac = false;
	private int packet_length;
	private int padding_length;
	private int payload_length;
	private byte[] currentBlock;
	private byte[] recv_mac_buffer;
	private byte[] recv_mac_buffer_cmp;

	private int decodedBytesSize = 0;
	private BlockCipher bc;

	/* Identification string exchange */

	private byte[] remoteData = new byte[1024];
	/**
	 * remotePos is the length of the line collected so far; need10 is set after a CR; lineCount
	 * counts discarded lines.
	 */
	private int remotePos = 0;
	private boolean need10 = false;
	private int lineCount = 0;

}
