package com.cisco.nm.discovery.util;

import java.io.IOException;
import java.net.InetAddress;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.savarese.rocksaw.net.RawSocket;
import org.savarese.vserv.tcpip.ICMPEchoPacket;
import org.savarese.vserv.tcpip.OctetConverter;

/**
 * java Ping, sends an ICMP echo request to one destination over a raw socket
 */
public class MPing{
	/**
	 * One MPing per pending sequence. Each reuses a single 84-byte buffer for every send.
	 */
	private int retry;
	private ICMPEchoPacket packet;
	private int offset, length;
	private int dataOffset;
	private byte[] data;
	private Integer  sequence;
	private int identifier;
	private MEchoReplyListener listener;
	private RawSocket socket = null;
	private InetAddress destAddress=null;
	private static Log _log = LogFactory.getLog(MPing.class);

	
	/**
	 *
	 * @param sc : socket to write into
	 * @param pId : process id
	 * @param ia : dest IP
	 */
	public MPing(RawSocket sc, int pId,InetAddress ia) {
		identifier = pId;
		// Retries start at 1, so with MAXRETRY 1 the first resend attempt drops the ping instead
		// of sending.
		retry=1;
		packet = new ICMPEchoPacket(1);
		data = new byte[84];

		packet.setData(data);
		packet.setIPHeaderLength(5);
		packet.setICMPDataByteLength(56);
		// The IP header is skipped on write: offset 20, ICMP data at 28, and length 64 is 8 header
		// bytes plus 56 data bytes.
		offset = packet.getIPHeaderByteLength();
		dataOffset = offset + packet.getICMPHeaderByteLength();
		length = packet.getICMPPacketByteLength();
		
		socket=sc;
		destAddress=ia;
	}
	public Integer getSequnce(){
		return sequence;
	}
	public ICMPEchoPacket getICMPPacket() {
		return packet;
	}
	public byte[] getData() {
		return (data);
	}
	public InetAddress getDestAddress() {
		return destAddress;
	}
	/**
	 * get retry count
	 */
	public int getRetry() {
		return retry;
	}
	/**
	 * update retry count
	 */
	public int incRetry() {
		// Returns the count before incrementing.
		return retry++;
	}
	/**
	 * sets the listener notified when an echo reply is received
	 */
	public void setEchoReplyListener(MEchoReplyListener listener) {
		this.listener = listener;
	}

	/**
	 * Packet should be initailised before call this method
	 */
	public void sendEchoRequest(Integer seq) throws IOException{
		packet.setType(8);
		packet.setCode(0);
		packet.setIdentifier(identifier);
		packet.setSequenceNumber(seq);
		sequence=seq;
		// The send time at the start of the ICMP data is what ping measures elapsed time from.
		OctetConverter.longToOctets(System.currentTimeMillis(), data,dataOffset);
	
		// Computed last because the checksum covers every field set above.
		packet.computeICMPChecksum();
		int wr=socket.write(destAddress, data, offset, length);
		// A short write is only logged, so the caller treats the ping as sent.
		if(wr!=length) {
			if (_log.isFatalEnabled()) {
				_log.fatal(" data not sent for ip "+destAddress+" ret "+wr+" reqested"+length);
			}
			System.out.println(" data not sent for ip "+destAddress+" ret "+wr+" reqested"+length);
		}
			
		
	}
	public void retryInit() {
		
		data = new byte[84];

		packet.setData(data);
		packet.setIPHeaderLength(5);
		packet.setICMPDataByteLength(56);
		offset = packet.getIPHeaderByteLength();
		dataOffset = offset + packet.getICMPHeaderByteLength();
		length = packet.getICMPPacketByteLength();

	}
	/**
	 * Reads an ICMP packet from a raw socket.
	 *
	 * @param buffer the byte[] which should be used for reading
	 * @exception IOException If an I/O error occurs reading from the
	 * raw socket.
	 */
	public void receive(byte []buffer) throws IOException {
		 socket.read(destAddress, buffer);
	}
	public void setSequence(Integer tm) {
		sequence=tm;
	}
	/**
	 * reads until a reply for this identifier and destination arrives, then notifies the listener
	 */
	public void receiveEchoReply() throws IOException {
		byte[] rcv = new byte[84];
		ICMPEchoPacket rcvPacket = new ICMPEchoPacket(1);

		do {
			receive(rcv);
			rcvPacket.setData(rcv);
		} while(rcvPacket.getIdentifier() != identifier ||
				!rcvPacket.getSourceAsInetAddress().equals(destAddress));
		if (listener != null) {
			listener.notifyEchoReply(packet, data, dataOffset, destAddress);
		}
	}

	/**
	 * returns the time elapsed since the last echo request was sent
	 */
	public long ping(InetAddress destAddress) throws IOException {
		return(System.currentTimeMillis()-OctetConverter.octetsToLong(data, dataOffset));

	}

	
	/** Returns the length of the ICMP data. */
	public int getDataLength() {
		return(packet.getICMPDataByteLength());
	}

	/** Returns the length of the entire IP packet. */
	public int getPacketLength() {
		return(packet.getIPPacketLength());
	}

}
